package cn.tellazo.customroom.ui.custom_room.common.helper.i;

/**
 * A group of boards that can check its spacing rule and be taken out of its cabinet.
 */
public interface IActionHelper {

    void remove();

    void removeAll();

    boolean rule();
}
