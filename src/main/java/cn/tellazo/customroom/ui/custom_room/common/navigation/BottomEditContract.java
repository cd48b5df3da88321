/*
 * Groups the callbacks the edit module fires at its host for board, door and cabinet editing
 * steps; it holds no logic, only the listener contract.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;

/**
 * 编辑模块的二层作用
 */

public interface BottomEditContract {

    /**
     * Implementers must supply every abstract callback, while onCabinetMoveChange,
     * onSwitchOperatorCabinet and onRightMenuNavShow do nothing unless overridden.
     */
    interface OnBaseEditActionListener extends NavigationOperate.BaseBehavorListener {

        //展示删除板件  首要的
        void onEditBoard(int type, CustomLayoutParent tag);

        //开启取消板件
        void onCancelBoard();

        //关闭取消板件
        void onCloseCancelBoard();

        void onCloseEditMoudule();

        //开启移动柜体
        void onOpenMoveCabinet(boolean on);

        //切换柜体移动方式
        default void onCabinetMoveChange() {

        }

        void onCloseEditdoor();

        //开启编辑门方向
        void onShowDoor(boolean on);

        //关闭编辑门方向
        void onAffirmDoorDirection(int position);

        //删除板件连带的调整线和空位
        void onCloseLine();

        //显示组合柜操作按钮
        void onOpenOperatorCabinet();

        //隐藏组合柜操作按钮 底部导航消失控制
        void onCloseOperatorCabinet();

        //删除柜门(编辑模块 编辑柜门后)
        void onDeleteDoor();

        //柜体切换
        default void onSwitchOperatorCabinet() {

        }

        //右边底部菜单展示
        default void onRightMenuNavShow(int position) {


        }

    }

}
