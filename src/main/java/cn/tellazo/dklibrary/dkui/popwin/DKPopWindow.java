/*
 * A PopupWindow that only hands its constructors on to the framework's and adds no behaviour of
 * its own.
 */
package cn.tellazo.dklibrary.dkui.popwin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

/**
 * Base of the app's popup windows.
 */
public class DKPopWindow extends PopupWindow {

    public DKPopWindow(Context context) {
        super(context);
    }

    public DKPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
