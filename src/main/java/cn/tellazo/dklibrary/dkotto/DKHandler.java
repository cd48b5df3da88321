package cn.tellazo.dklibrary.dkotto;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread, for delayed work of screens and views. Screens make it in a field
 * initialiser, before the context is attached, so the context itself is not asked for its looper.
 */
public class DKHandler extends Handler {

    public DKHandler(Context context) {
        super(Looper.getMainLooper());
    }
}
