/*
 * Builds a row of smart-matching tap targets, one per cabinet, lined up under the cabinets the
 * same way as the move-cabinet controls. Cabinet window positions minus the parent's are sorted by
 * x. Each view then gets its cabinet's width and x offset as width and leftMargin. A tap reports
 * its sorted index to the OnSmartMatchingListener.
 */
package cn.tellazo.customroom.ui.custom_room.common.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavContract;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartMatchingView extends AutoLinearLayout {

    public SmartMatchingView(Context context) {
        super(context);
    }

    public SmartMatchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartMatchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initialize() {

    }

    public static void addSmartMatchViews(ViewGroup moveCabinet, ViewGroup parent, List<ViewGroup> layoutList, BottomNavContract.OnSmartMatchingListener listener) {

        // Unlike the move-cabinet builder, there are no parameter checks here. An empty list
        // simply leaves moveCabinet empty after removeAllViews.
        int[] parentXY = new int[2];
        parent.getLocationInWindow(parentXY);


        List<int[]> lefts = new ArrayList<>();
        for (ViewGroup layout : layoutList) {
            int[] xy = new int[2];
            layout.getLocationInWindow(xy);
            xy[0] -= parentXY[0];
            xy[1] -= parentXY[1];
            lefts.add(xy);
        }

        CustomRoomViewUtils2.sortListBy(layoutList, lefts, new CustomRoomViewUtils2.OnSortCallBack<int[]>() {
            @Override
            public int sortBykey(int[] xy) {
                return xy[0];
            }
        }, new CustomRoomViewUtils2.OnSortCallBack2<ViewGroup, int[]>() {
            @Override
            public int sortBykey(ViewGroup viewGroup, int[] xy) {
                return xy[0];
            }
        });
        // Old views are removed only after positions are measured. Index i of layoutList and lefts
        // is then read as the same cabinet.
        moveCabinet.removeAllViews();
        List<SmartMatchingView> moveList = new ArrayList<>();
        final int moveCabinetViewCount = layoutList.size();
        for (int i = 0; i < moveCabinetViewCount; i++) {
            ViewGroup view = layoutList.get(i);

            SmartMatchingView moveCabinetView = new SmartMatchingView(moveCabinet.getContext());
            moveCabinetView.setAIViewLayout(i, listener);
            moveCabinet.addView(moveCabinetView);
            moveList.add(moveCabinetView);
            // The cast needs the moveCabinet container to give MarginLayoutParams. No extra width
            // is added here, unlike the move-cabinet controls.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) moveCabinetView.getLayoutParams();
            mlp.width = view.getWidth();
            mlp.leftMargin = lefts.get(i)[0];
        }
        moveCabinet.requestLayout();
    }

    private void setAIViewLayout(int i, BottomNavContract.OnSmartMatchingListener listener) {
        // Zero width with weight 1 makes the frame fill the whole view, so the image is centred
        // over the cabinet's width.
        LinearLayout.LayoutParams wlp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.CENTER;
        wlp.weight = 1;

        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams wlp2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wlp2.gravity = Gravity.CENTER;
        View cabinetImageView = LayoutInflater.from(getContext()).inflate(R.layout.custom_layout_ai_image_view, null);
        // The captured i is the sorted position, not the cabinet's original index.
        cabinetImageView.setOnClickListener((v) -> {
            listener.onSmartMatchingClick(i);
        });
        frameLayout.addView(cabinetImageView, wlp2);
        addView(frameLayout, wlp);
    }
}
