/*
 * Shows a dialog without a title that offers two choices and passes each tap to the listener along
 * with the dialog, without closing it. The two constants are the values passed for the right and
 * left buttons.
 */
package cn.tellazo.customroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import cn.tellazo.customroom.R;

/**
 * Asks which way a door opens: right (0) or left (1). The listener gets the dialog and the choice
 * and decides whether to close it.
 */
public class DoorDirectionDialog extends Dialog {

    public static final int DIRECTION_RIGHT = 0;
    public static final int DIRECTION_LEFT = 1;

    public interface OnDirectionListener {
        void onDirection(DoorDirectionDialog dialog, int direction);
    }

    /**
     * listener must not be null, because the click lambdas call it without a check.
     */
    public DoorDirectionDialog(@NonNull Context context, OnDirectionListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_door_direction, null);
        setContentView(contentView);
        contentView.findViewById(R.id.tv_direction_right).setOnClickListener(v -> listener.onDirection(this, DIRECTION_RIGHT));
        contentView.findViewById(R.id.tv_direction_left).setOnClickListener(v -> listener.onDirection(this, DIRECTION_LEFT));
    }
}
