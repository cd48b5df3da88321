/*
 * Shows a popup with four zoom choices and a close button, and turns a tap into a zoom factor for
 * the caller. A zoom tap asks the listener whether zooming is allowed, highlights the chosen
 * label, writes the factor into the shared static CustomRoomUtil.rate and passes it to action. The
 * close tap resets that rate to 1.0. setActionListener must run before any tap, because the
 * handlers call the listener without a null check.
 */
package cn.tellazo.customroom.widget.popup.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.zero.lib.onSingleClick;

import java.util.Map;

public class ZoomPopupWindow extends DKPopWindow{

    @BindView(R2.id.tv_zoom1)
    TextView mTvZoom1;
    @BindView(R2.id.tv_zoom2)
    TextView mTvZoom2;
    @BindView(R2.id.tv_zoom3)
    TextView mTvZoom3;
    @BindView(R2.id.tv_zoom4)
    TextView mTvZoom4;
    @BindView(R2.id.tv_cancel)
    ImageView mTvCancel;

    /**
     * setActionListener also registers this object as the window's dismiss listener, so one object
     * gets both zoom events and dismissal.
     */
    @NonNull
    private OnZoomActionListener actionListener;

    public ZoomPopupWindow(Context context) {
        this(context, null);
    }

    public ZoomPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_popup_zoom, null);
        // Must run before any colour change, since it fills the label fields that those methods
        // use.
        ButterKnife.bind(this, view);
        setContentView(view);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    @OnClick(R2.id.tv_zoom1)
    @onSingleClick
    public void onMTvZoom1Clicked(View view) {
        // The listener is asked with a null request map. If it refuses, its prompt is toasted and
        // neither the highlight nor the shared rate changes.
        if(!actionListener.canZoom(null)){
            DkToastUtil.toToast(actionListener.promptMsg(null));
            return;
        }

        // Example: when canZoom is true, this tap sets all four labels to black9b and then this
        // one to blue_2ff, sets rate to 1.1 and calls action(1.1).
        setTvColor(mTvZoom1);
        CustomRoomUtil.rate = 1.1f;
        actionListener.action(CustomRoomUtil.rate);
    }

    @OnClick(R2.id.tv_zoom2)
    @onSingleClick
    public void onMTvZoom2Clicked(View view) {
        if(!actionListener.canZoom(null)){
            DkToastUtil.toToast(actionListener.promptMsg(null));
            return;
        }

        setTvColor(mTvZoom2);
        // Same path as the first button with 1.2; the last two handlers differ only in their label
        // and factor (1.3, 1.4).
        CustomRoomUtil.rate = 1.2f;
        actionListener.action(CustomRoomUtil.rate);
    }

    @OnClick(R2.id.tv_zoom3)
    @onSingleClick
    public void onMTvZoom3Clicked(View view) {
        if(!actionListener.canZoom(null)){
            DkToastUtil.toToast(actionListener.promptMsg(null));
            return;
        }

        setTvColor(mTvZoom3);
        CustomRoomUtil.rate = 1.3f;
        actionListener.action(CustomRoomUtil.rate);
    }

    @OnClick(R2.id.tv_zoom4)
    @onSingleClick
    public void onMTvZoom4Clicked(View view) {
        if(!actionListener.canZoom(null)){
            DkToastUtil.toToast(actionListener.promptMsg(null));
            return;
        }

        setTvColor(mTvZoom4);
        CustomRoomUtil.rate = 1.4f;
        actionListener.action(CustomRoomUtil.rate);
    }

    @OnClick(R2.id.tv_cancel)
    @onSingleClick
    public void onMTvCancelClicked(View view) {
        // Closing skips the canZoom check; the rate returns to 1.0 and every label is
        // un-highlighted, and cancel reaches the listener before dismiss runs.
        CustomRoomUtil.rate = 1.0f;
        resetTvsColor();
        actionListener.cancel();
        dismiss();
    }

    /**
     * Resetting first means at most one label is highlighted at a time.
     */
    private void setTvColor(TextView tv) {
        resetTvsColor();
        tv.setTextColor(tv.getResources().getColor(R.color.blue_2ff));
    }

    public void setActionListener(OnZoomActionListener listener) {
        // A later call replaces both the dismiss listener and the action listener.
        setOnDismissListener(listener);
        this.actionListener = listener;
    }

    private void resetTvsColor() {
        mTvZoom1.setTextColor(mTvZoom1.getResources().getColor(R.color.black9b));
        mTvZoom2.setTextColor(mTvZoom2.getResources().getColor(R.color.black9b));
        mTvZoom3.setTextColor(mTvZoom3.getResources().getColor(R.color.black9b));
        mTvZoom4.setTextColor(mTvZoom4.getResources().getColor(R.color.black9b));
    }

    /**
     * Supplies defaults for the dismiss and query methods, while action and cancel stay abstract.
     * Because canZoom returns false here, a subclass that does not override it only ever shows the
     * prompt toast and never zooms.
     */
    public abstract class OnZoomActionListenerAdapter implements OnZoomActionListener{

        @Override
        public void onDismiss() {

        }

        @Override
        public boolean canZoom(Map<String, Object> reqMap) {
            return false;
        }

        @Nullable
        @Override
        public String promptMsg(Map<String, Object> reqMap) {
            return null;
        }
    }

    public interface OnZoomActionListener extends PopupWindow.OnDismissListener {

        boolean canZoom(Map<String, Object> reqMap);

        @Nullable
        String promptMsg(Map<String, Object> reqMap);

        void action(float rate);

        void cancel();
    }

}
