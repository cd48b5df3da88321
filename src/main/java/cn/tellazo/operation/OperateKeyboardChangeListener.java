package cn.tellazo.operation;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.tellazo.dklibrary.dkutil.DkViewUtil;

/**
 * Tells a set-params view when the activity's keyboard opens or closes, judged from how much of
 * the window the visible frame leaves uncovered. destroy() stops listening.
 */
public class OperateKeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    /**
     * A covered strip lower than this is taken for the navigation bar, not the keyboard.
     */
    private static final int MIN_KEYBOARD_DP = 100;

    private View contentView;

    private KeyBoardListener keyBoardListener;

    private boolean showing;

    public OperateKeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int covered = contentView.getRootView().getHeight() - rect.bottom;
        boolean show = covered > DkViewUtil.dip2px(contentView.getContext(), MIN_KEYBOARD_DP);
        if (show != showing) {
            showing = show;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(show, show ? covered : 0);
            }
        }
    }

    public void destroy() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            contentView = null;
        }
        keyBoardListener = null;
    }
}
