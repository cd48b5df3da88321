package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

/**
 * Given the door manager (edit or direction) when a door is picked, to open its edit module.
 */
public interface OnDoorListner<T> {

    void onModule(T back);
}
