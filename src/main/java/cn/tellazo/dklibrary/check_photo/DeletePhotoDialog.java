/*
 * Builds a full-width dialog anchored to the bottom of the screen with delete and cancel actions.
 * Delete runs the registered onDeleteListener, if there is one, and then closes the dialog.
 * Cancel, or a touch outside, only closes it. Callers attach the listener with the chaining setter
 * before showing the dialog.
 */
package cn.tellazo.dklibrary.check_photo;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.R2;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.zero.lib.onSingleClick;

/**
 * 删除图片的弹框
 */
public class DeletePhotoDialog extends Dialog {

    private onDeleteListener listener;

    /**
     * Returns the dialog so that creation and listener setup can be chained in one expression.
     */
    public DeletePhotoDialog setListener (onDeleteListener listener) {
        this.listener = listener;
        return this;
    }

    public DeletePhotoDialog (@NonNull Context context) {
        this(context, R.style.Theme_Light_Dialog);
    }

    public DeletePhotoDialog (@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Must come before setContentView below, since the window rejects feature requests once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Zero decor padding plus a MATCH_PARENT width lets the dialog span the screen edge to
            // edge.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            //动画
            window.setWindowAnimations(R.style.dialogWindowAnim_for_bottom);
        }
        setCanceledOnTouchOutside(true);
        // Inflated without a parent, so the root's own layout params are ignored and the window
        // attributes above decide the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_photo, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @onSingleClick
    @OnClick(R2.id.tv_delete)
    public void onMTvDeleteClicked (View view) {
        // With no listener the click is only logged, and the dialog still closes.
        if (listener != null) {
            listener.onDelete();
        } else {
            Logger.e("listener can not be null .");
        }
        dismiss();
    }

    @onSingleClick
    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked (View view) {
        dismiss();
    }

    /**
     * 删除图片图片成功 删除的回调
     */
    public interface onDeleteListener {
        void onDelete ();
    }
}
