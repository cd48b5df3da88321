/*
 * Shows a dialog offering share, join-VIP and close actions. The constructor inflates the layout,
 * sizes the window to the screen width minus 30 dp and routes all three views to onClick. Share
 * and join-VIP call the matching listener method and close the dialog only when a listener was
 * set. Close always dismisses. Only the listener constructor sets clickListener and applies the
 * cutout layout.
 */
package com.symemex.design.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.symemex.design.R;

public class PromoteShareDialog extends Dialog implements View.OnClickListener {
    private OnclickListener clickListener;

    public PromoteShareDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);

    }

    /**
     * Chains through the themed constructor so the layout exists before the listener is stored and
     * the cutout layout is applied.
     */
    public PromoteShareDialog(Context context, OnclickListener onclickListener) {
        this(context);
        clickListener = onclickListener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(this.getWindow());
    }

    public PromoteShareDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promote_share, null);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(context, 30);
        getWindow().setAttributes(lp);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_join_vip).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                // With no listener the tap does nothing and the dialog stays open.
                if (clickListener != null) {
                    clickListener.onShareClick();
                    dismiss();
                    cancel();
                }
                break;
            case R.id.tv_join_vip:
                if (clickListener != null) {
                    clickListener.onJoinVipClick();
                    dismiss();
                    cancel();
                }
                break;
            // Closes without notifying the listener.
            case R.id.iv_close:
                dismiss();
                cancel();
                break;
            default:
                break;
        }
    }

    public interface OnclickListener {
        void onShareClick();

        void onJoinVipClick();
    }
}
