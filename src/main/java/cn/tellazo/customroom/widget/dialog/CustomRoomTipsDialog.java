/*
 * Builds a two-button dialog without a title from a layout and reports taps to one listener. The
 * shorter constructors chain down to the four-argument one with the default layout and step -1.
 * That constructor inflates the layout, wires tv_negative and tv_positive to onButton with which 0
 * or 1, and sets tv_content's text from step. The button label setters return the dialog so they
 * can be chained before show.
 */
package cn.tellazo.customroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.tellazo.customroom.R;

/**
 * Tip dialog with two buttons. The layout holds tv_negative (reported as which 0) and tv_positive
 * (which 1) and, when it has one, tv_content. The listener decides whether the dialog closes.
 */
public class CustomRoomTipsDialog extends Dialog {

    /**
     * May be null; taps then do nothing.
     */
    private final DialogInterface.OnClickListener mListener;
    private final View mContentView;

    public CustomRoomTipsDialog(@NonNull Context context, DialogInterface.OnClickListener listener) {
        this(context, listener, R.layout.custom_dialog_room_tips);
    }

    public CustomRoomTipsDialog(@NonNull Context context, DialogInterface.OnClickListener listener, @LayoutRes int layoutId) {
        this(context, listener, layoutId, -1);
    }

    /**
     * step picks the text of tv_content: 0 before a trial, 1 after it; -1 keeps the layout's text.
     */
    public CustomRoomTipsDialog(@NonNull Context context, DialogInterface.OnClickListener listener, @LayoutRes int layoutId, int step) {
        super(context, R.style.Theme_Light_Dialog);
        this.mListener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only touches outside are blocked; cancelability is left unchanged.
        setCanceledOnTouchOutside(false);
        // With a null root the layout is inflated without parent layout params, and the dialog's
        // window takes it as its content.
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mContentView);
        // Any layout passed in must contain both button ids, or findViewById returns null and this
        // line throws.
        mContentView.findViewById(R.id.tv_negative).setOnClickListener(v -> onButton(0));
        mContentView.findViewById(R.id.tv_positive).setOnClickListener(v -> onButton(1));
        // tv_content is optional; a layout without it skips the text step.
        TextView content = mContentView.findViewById(R.id.tv_content);
        if (content != null && step == 0) {
            content.setText(R.string.custom_no_vip_tips_before_trial);
        } else if (content != null && step == 1) {
            content.setText(R.string.custom_no_vip_tips_after_trial);
        }
    }

    /**
     * The dialog never dismisses itself here; the listener decides whether it closes.
     */
    private void onButton(int which) {
        if (mListener != null) {
            mListener.onClick(this, which);
        }
    }

    public CustomRoomTipsDialog setNegativeButton(CharSequence text) {
        ((TextView) mContentView.findViewById(R.id.tv_negative)).setText(text);
        return this;
    }

    public CustomRoomTipsDialog setPositiveButton(CharSequence text) {
        ((TextView) mContentView.findViewById(R.id.tv_positive)).setText(text);
        return this;
    }
}
