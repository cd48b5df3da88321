/*
 * Shows a full-screen popup with a horizontal list of cases. Tapping a case reports it and closes
 * the popup, and a create button adds a case up to a limit of five. The constructor sizes the
 * window, binds the layout and builds the list with its adapter. setActionListener then supplies
 * the data and the listener, which also receives the dismiss event. The list given there feeds
 * both the adapter and the create-limit check, and setActionListener has to run before the create
 * button is tapped, because create() is called on the listener directly.
 */
package cn.tellazo.customroom.widget.popup.match_case;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.popup.modules._ActionListener;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.widget.DividerItemDecoration;
import cn.zero.lib.onSingleClick;

import java.util.ArrayList;
import java.util.List;

public class MyCasePopupWindow extends DKPopWindow {

    /**
     * Bound by ButterKnife in the constructor; null before that.
     */
    @BindView(R.id.rv_cases)
    RecyclerView mRvCases;
    @BindView(R.id.iv_close)
    ImageView mIvRecommended;

    private _ActionListener actionListener;
    private MyCaseAdapter myCaseAdapter;
    private List<Object> recommendSchemesBeen = new ArrayList<>();

    public MyCasePopupWindow(final Context context, int itemType, int count) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // On notched screens the width becomes the display's full real size and clipping is turned
        // off, so the window can reach into the area around the notch instead of stopping at the
        // usable width.
        if (NotchScreenUtil.hasNotchInScreen(context)) {

            WindowManager wm = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) :
                    (WindowManager) DKApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display disp = wm.getDefaultDisplay();
            Point outPoint = new Point();
            disp.getRealSize(outPoint);
            setWidth(outPoint.x);
            setClippingEnabled(false);
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_popup_my_case, null);
        // Binding has to happen before mRvCases is used below, since the field stays null until
        // then.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);

        // 设置弹出窗体可点击
        setTouchable(true);
        setOutsideTouchable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.custom_anim_for_bottom);


        mRvCases.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        mRvCases.addItemDecoration(new DividerItemDecoration(0, 0));
        // Gives every item a 17dp right gap and only the first item a 17dp left gap. Three items
        // lay out as 17|A|17|B|17|C|17, with equal spacing and no doubled gap.
        mRvCases.addItemDecoration(new RecyclerView.ItemDecoration() {

            int offset = DkViewUtil.dip2px(context, 17);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int i = parent.getChildAdapterPosition(view);
                if (i == 0) {
                    outRect.left = offset;
                }
                outRect.right = offset;
            }
        });

        myCaseAdapter = new MyCaseAdapter(itemType, count);
        // Until setActionListener has run, taps on items do nothing and the popup stays open;
        // otherwise the item is reported, highlighted, then the popup closes.
        myCaseAdapter.setOnItemClickListener((holder, data, position) -> {
            if (actionListener != null) {
                actionListener.action(data);
                MyCasePopupWindow.this.setCurrentIndex(position);
                MyCasePopupWindow.this.dismiss();
            }
        });

        mRvCases.setAdapter(myCaseAdapter);

    }

    public MyCaseAdapter getMyCaseAdapter() {
        return myCaseAdapter;
    }

    /**
     * The same listener is registered for dismiss, and the list kept here is the one the create
     * limit counts.
     */
    public void setActionListener(_ActionListener actionListener, List<Object> recommendSchemesBeen) {
        setOnDismissListener(actionListener);
        this.recommendSchemesBeen = recommendSchemesBeen;
        this.actionListener = actionListener;
        myCaseAdapter.bind(recommendSchemesBeen);
    }

    public void show(final View parentView) {
        showAtLocation(parentView, Gravity.TOP, 0, 0);
    }

    /**
     * 新建案例，最多5个
     */
    @OnClick(R.id.ll_create)
    @onSingleClick
    void onViewClicked(View view) {
        // size() > 4 blocks creation at five or more cases: with 4 the popup closes and create()
        // runs, with 5 the limit toast shows.
        if (recommendSchemesBeen.size()>4){
            DkToastUtil.toToast("最多只能新建5个案例");
        }else {
            this.dismiss();
            actionListener.create();
        }
    }

    @OnClick(R.id.iv_close)
    @onSingleClick
    void onPopWindDis(View view) {
            this.dismiss();
    }

    public void setCurrentIndex(int currentIndex) {
        myCaseAdapter.updateCurrentIndeX(currentIndex);
    }
}
