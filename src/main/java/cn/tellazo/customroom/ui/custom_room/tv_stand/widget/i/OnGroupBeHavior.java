package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;

/**
 * A group view that hands its managers on to its children.
 */
public interface OnGroupBeHavior {

    void relateMangers(@NonNull OnComponentManager operatorManager,
                       @NonNull OnRequestManager focusManager,
                       OnInCabinetGoodsManager goodsManager);

    /**
     * Whether the group holds accessories (goods) of its own.
     */
    boolean hasAccessories();
}
