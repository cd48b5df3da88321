/*
 * Shows a centered two-button confirmation dialog whose confirm tap is reported through
 * OnConfirmListener before the dialog closes. The constructors chain from the listener form down
 * to the themed one, which inflates the layout and routes both buttons to onClick.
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
import android.widget.TextView;

import cn.tellazo.dklibrary.dkui.NotchScreenUtil;

import com.symemex.design.R;

/**
 * 描述:操作提醒弹窗
 */
public class WarningDialog extends Dialog implements  View.OnClickListener{
    private OnConfirmListener listener;

    public WarningDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }
    /**
     * The listener is set only after the chained constructors have built the views, and this is
     * the only path that applies the notch-screen layout.
     */
    public WarningDialog(Context context, OnConfirmListener listener) {
        this(context);
        this.listener = listener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(this.getWindow());
    }

    public WarningDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_warning, null);
        setContentView(view);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                this.cancel();
                break;
            case R.id.tv_confirm:
                // Without a listener, a confirm tap does nothing and the dialog stays open; with
                // one, the callback runs before the dialog closes.
                if(listener!=null){
                    listener.onConfirmClick();
                    this.dismiss();
                    this.cancel();
                }
                break;
        }
    }

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence). It
     * writes into the layout's title view, since the window has no title bar.
     */
    public void setTitle(String title) {
        ((TextView)findViewById(R.id.tv_title)).setText(title);
    }

    public interface OnConfirmListener {
        void onConfirmClick();
    }
}
