/*
 * Stand-in for the unserved library com.ziyeyouhu.library (a number keyboard helper): set on an
 * EditText, a touch on it opens the KeyboardUtil digit keyboard for that field instead of the
 * system keyboard.
 */
package com.ziyeyouhu.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class KeyboardTouchListener implements View.OnTouchListener {
    private final KeyboardUtil keyboardUtil;
    private final int keyboardType;
    private final int scrollTo;

    public KeyboardTouchListener(KeyboardUtil keyboardUtil, int keyboardType, int scrollTo) {
        this.keyboardUtil = keyboardUtil;
        this.keyboardType = keyboardType;
        this.scrollTo = scrollTo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The field still gets the touch, for focus and the cursor position.
        if (event.getAction() == MotionEvent.ACTION_UP && keyboardUtil != null) {
            keyboardUtil.showKeyBoardLayout((EditText) v, keyboardType, scrollTo);
        }
        return false;
    }
}
