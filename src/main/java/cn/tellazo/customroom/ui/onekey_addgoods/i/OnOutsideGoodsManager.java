package cn.tellazo.customroom.ui.onekey_addgoods.i;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.ZHDragViewListen;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;

import java.util.List;

/**
 * The goods that stand outside the cabinets (on the floor, at the walls): where they may be
 * dropped and dragged, and the side walls they depend on.
 */
public interface OnOutsideGoodsManager {

    void computeArea(float leftMaring, float topMaring, float rightMaring, float frontMaring,
                     float wallTop, float wallBottom);

    boolean tryCapture(View view);

    boolean onDragHorv(DragEvent event);

    boolean onDragDrop(DragEvent event);

    int onDragVertical(View child, int top, int dy);

    int onDragHorizontal(View child, int left, int dx);

    void onViewReleased(View releasedChild);

    void onLeftWall(boolean isShow);

    void onRightWall(boolean isShow);

    void onCabinetHeightAlter(ViewGroup group, List<GoodsBean> goods, boolean flag);

    void onSetVisibleGoods(ZHDragViewListen viewGroup, int visibility);
}
