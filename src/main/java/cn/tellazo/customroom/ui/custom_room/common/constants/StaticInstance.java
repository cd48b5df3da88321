package cn.tellazo.customroom.ui.custom_room.common.constants;

import cn.tellazo.customroom.ui.custom_room.common.helper.i.Click2DeleteListioner;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IDrawVernier;

/**
 * The screen that is open now, as the widgets of a cabinet reach it. Each screen sets itself here
 * when it opens and clears it when it closes.
 */
public class StaticInstance {

    public static IDrawVernier idrawVernier;

    public static Click2DeleteListioner click2DeleteListioner;
}
