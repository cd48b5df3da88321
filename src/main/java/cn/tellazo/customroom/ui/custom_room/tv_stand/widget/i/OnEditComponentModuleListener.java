package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

/**
 * Told which component is being edited.
 */
public interface OnEditComponentModuleListener {

    void onEditModule(OnOperatorCallBack callBack);
}
