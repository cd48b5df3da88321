package cn.tellazo.dklibrary.dkui.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.tellazo.dklibrary.R;

/**
 * Loading dialog: a spinner with an optional line of text. It stays up on outside touches; a
 * double tap on it is reported to the double-touch listener when one is set.
 */
public class NormalDialog extends Dialog {

    private final TextView mTvContent;
    private OnDoubleTouchListener mOnDoubleTouchListener;
    private final GestureDetector mGestureDetector;

    public interface OnDoubleTouchListener {
        void onDoubleTouch();
    }

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dk_dialog_normal);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        mTvContent = findViewById(R.id.tv_content);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleTouchListener != null) {
                    mOnDoubleTouchListener.onDoubleTouch();
                }
                return true;
            }
        });
    }

    /**
     * Shows text under the spinner; empty text hides the line.
     */
    public void setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setOnDoubleTouchListener(OnDoubleTouchListener listener) {
        mOnDoubleTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the navigation bar while the dialog shows (immersive: a swipe brings it back for a
     * moment).
     */
    public void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
