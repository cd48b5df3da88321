package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list layout manager for the library's popups and sheets.
 */
public class DKLinearLayoutManager extends LinearLayoutManager {

    public DKLinearLayoutManager(Context context) {
        super(context);
    }
}
