package cn.tellazo.dklibrary.dkotto;

import android.content.Context;
import android.os.Handler;

/**
 * A Handler on the main thread of the given context, for delayed work of screens and views.
 */
public class DKHandler extends Handler {

    public DKHandler(Context context) {
        super(context.getMainLooper());
    }
}
