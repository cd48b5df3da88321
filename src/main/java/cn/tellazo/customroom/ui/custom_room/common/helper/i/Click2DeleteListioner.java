package cn.tellazo.customroom.ui.custom_room.common.helper.i;

import android.view.View;

/**
 * Told when a board or good is clicked, so the screen can offer to delete it.
 */
public interface Click2DeleteListioner {

    void click2delete(View view, boolean drawAllSize);
}
