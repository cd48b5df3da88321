package cn.tellazo.dklibrary.widget;

import android.content.Context;

/**
 * The notice shown when the account has been signed in on another device. It is the system
 * notice dialog: setDataView fills it, and the listener gets TAG_CONFORM (1) for the second
 * button and TAG_CANCEL (0) for the first.
 */
public class FullUserBuildDialog extends SystemBuildDialog {

    public FullUserBuildDialog(Context context, OnclickListener listener) {
        super(context, listener);
    }
}
