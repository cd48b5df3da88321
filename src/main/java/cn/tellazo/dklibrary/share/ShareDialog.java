package cn.tellazo.dklibrary.share;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Share dialog of the design screens: the design share dialog with its chat and moments buttons.
 */
public class ShareDialog extends DesignShareDialog {

    public ShareDialog(@NonNull Context context) {
        super(context);
    }
}
