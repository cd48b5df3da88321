package cn.tellazo.customroom.ui.onekey_addgoods.i;

import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Puts the goods (books, vases, ...) into the cells of the cabinets in one step, and keeps them in
 * place when cabinets are swapped, resized or deleted.
 */
public interface OnInCabinetGoodsManager {

    void bind(@Nonnull CustomLayoutF customParent, @Nonnull OnRequestManager onRequestMansger, String cabinetType);

    void addAllGoods(List<CustomRoomLayout> views);

    void swapCabinetPosition(int pos);

    void deleteAllGoods(List<CustomRoomLayout> views);

    void bindData(ColorList<ItemClassifys> list);

    void requestFocusView(@Nonnull View ch);

    void onCabinetHeightAlter(List<CustomRoomLayout> customRoomLayouts, ViewGroup parent, List<GoodsBean> replaDatas, boolean enlarge, int position);

    void onSetVisibleGoods(List<CustomRoomLayout> views, int visible);

    void addCallBack(int cabinetPos, CallBack callBack, View parent);

    void onDelete();

    /**
     * Told about the goods of one cabinet.
     */
    interface CallBack {
    }
}
