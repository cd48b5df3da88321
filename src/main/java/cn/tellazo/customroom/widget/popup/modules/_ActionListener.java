package cn.tellazo.customroom.widget.popup.modules;

import android.widget.PopupWindow;

/**
 * Listener of a case list popup: a picked case, the request to create a new one, and the popup's
 * dismissal.
 */
public interface _ActionListener extends PopupWindow.OnDismissListener {

    void action(Object data);

    void create();
}
