/*
 * Stand-in for the unserved library com.ziyeyouhu.library (a number keyboard helper): a digit
 * keyboard shown in a popup at the bottom of the screen in place of the system keyboard, typing
 * into the EditText last touched through KeyboardTouchListener.
 */
package com.ziyeyouhu.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class KeyboardUtil {
    private static final String KEY_DELETE = "\u232B";
    private static final String KEY_DONE = "\u2713";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {KEY_DONE, "0", KEY_DELETE}};

    /** True while the keyboard is on screen. */
    public boolean isShow;

    private final Activity activity;
    private final ViewGroup rootView;
    private final NestedScrollView scrollView;
    private PopupWindow keyboardWindow;
    private LinearLayout keyboardView;
    private EditText editText;

    public KeyboardUtil(Activity activity, ViewGroup rootView, NestedScrollView scrollView) {
        this.activity = activity;
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    /**
     * Types into editText from now on and shows the keyboard. The stand-in has one digit keyboard
     * for every keyboardType. scrollTo >= 0 scrolls the scroll view to that y; a negative value
     * scrolls just enough to keep editText above the keyboard.
     */
    void showKeyBoardLayout(EditText editText, int keyboardType, int scrollTo) {
        this.editText = editText;
        editText.setShowSoftInputOnFocus(false);
        hideSystemKeyBoard();
        if (keyboardWindow == null) {
            keyboardView = createKeyboardView();
            keyboardWindow = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!isShow) {
            keyboardWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            isShow = true;
        }
        if (scrollView != null) {
            if (scrollTo >= 0) {
                scrollView.smoothScrollTo(0, scrollTo);
            } else {
                scrollAboveKeyboard(editText);
            }
        }
    }

    private void scrollAboveKeyboard(EditText editText) {
        keyboardView.measure(View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        int hidden = location[1] + editText.getHeight() - (visible.bottom - keyboardView.getMeasuredHeight());
        if (hidden > 0) {
            scrollView.smoothScrollBy(0, hidden);
        }
    }

    private LinearLayout createKeyboardView() {
        LinearLayout keyboard = new LinearLayout(activity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.parseColor("#D2D5DB"));
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                Button button = new Button(activity);
                button.setText(key);
                button.setTextColor(Color.BLACK);
                button.setOnClickListener(v -> onKey(key));
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            keyboard.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return keyboard;
    }

    private void onKey(String key) {
        if (KEY_DONE.equals(key)) {
            hideAllKeyBoard();
            hideKeyboardLayout();
            return;
        }
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        if (KEY_DELETE.equals(key)) {
            if (start != end) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            text.replace(start, end, key);
        }
    }

    public void hideSystemKeyBoard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    /** Stops the keys from typing into the last touched field. */
    public void hideAllKeyBoard() {
        editText = null;
    }

    /** Takes the keyboard off the screen. */
    public void hideKeyboardLayout() {
        if (keyboardWindow != null && keyboardWindow.isShowing()) {
            keyboardWindow.dismiss();
        }
        isShow = false;
    }
}
