/*
 * Declares the callback contracts through which the four navigation bars (top, bottom, right and
 * left) report user actions to the screen that hosts them. Every listener extends the empty
 * BaseBehavorListener, so OnNavigationCall can be typed by any one of them, and
 * OnNavigationMangerCallBackImpl passes each bar its own listener through initilize. The top and
 * bottom listeners share onGetRecomendWorkPost, onSelectDataMode and onScale, and the right and
 * left listeners receive PopBean data for colour choices. Methods with empty default bodies are
 * optional for implementers; all the others must be written.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.view.View;

import cn.tellazo.customroom.pojo.remote.RecommendWorkPost;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * Has no members of its own; it only groups the listener interfaces, so they are referred to as
 * NavigationOperate.OnTopNavigationListener and so on.
 */
public interface NavigationOperate {


    /**
     * 基础行为监听器
     */
    interface BaseBehavorListener {

    }

    /**
     * 上层导航栏操作接口方法
     */
    interface OnTopNavigationListener extends BaseBehavorListener {

        /**
         * 获取推荐实体方法
         */
        RecommendWorkPost onGetRecomendWorkPost();

        /**
         * 执行首页点击方法
         *
         * @param msg 消息
         */
        void onHome(String msg);

        /**
         * 执行撤销点击触发方法
         */
        void onUndo();

        /**
         * 执行重做点击触发方法
         */
        void onRedo();

        /**
         * 处理新增左墙按钮是否可点击
         *
         * @param status 布尔状态，true时可以点击
         */
        void onLeftWall(boolean status);

        /**
         * 处理新增右墙按钮是否可点击
         *
         * @param status 布尔状态，true时可以点击
         */
        void onRightWall(boolean status);

        /**
         * 执行步骤点击触发方法
         */
        void onStep();

        /**
         * 执行保存点击触发方法
         *
         * @param msg 消息
         */
        void onSave(String msg);

        /**
         * 执行咨询点击触发方法
         *
         * @param msg 消息
         */
        void onBigbang(String msg);

        /**
         * 执行完成点击触发方法
         *
         * @param msg 消息
         */
        void onComplete(String msg);

        /**
         * 执行方案分享点击触发方法
         */
        void onShare();


        /**
         * @param type 查看方案方式 0：本人方案，1：推荐方案，-1或-2：新建方案
         */
        void onSelectDataMode(SchemesBean schemesBean, int type);

        /**
         * Receives the View itself rather than a value, so the implementer reads what it needs
         * from that view; the bottom listener declares the same method with the same signature.
         */
        void onScale(View tag);

    }

    /**
     * 底部导航栏操作接口方法
     */
    interface OnBotoomNavigationListener extends BaseBehavorListener {

        /**
         * 本人方案
         */
        static final int TYPE_MYCASE = 0;
        /**
         * 推荐方案
         */
        static final int TYPE_RECOMMEND = 1;
        /**
         * 新建方案
         */
        static final int TYPE_NEW = -1;

        /**
         * 新建方案中其他区域
         */
        static final int TYPE_NEW_OTHER = -2;


        /**
         * 获取推荐实体方法
         */
        RecommendWorkPost onGetRecomendWorkPost();

        /**
         * 执行底部-我要提问点击触发方法
         */
        void onQuestion();

        /**
         * @param type 查看方案方式 0：本人方案，1：推荐方案，-1或-2：新建方案
         */
        void onSelectDataMode(SchemesBean schemesBean, int type);

        /**
         * The TYPE_ constants above give names to the type values 0, 1, -1 and -2 that
         * onSelectDataMode takes; the top listener documents the same values but declares no
         * constants of its own.
         */
        void onScale(View view);


    }

    /**
     * 右侧导航栏操作接口方法
     */
    interface OnRightNavigationListener extends BaseBehavorListener {

        //以下为橱柜右边sheet

        /**
         * 添加商品
         */
        void addGoods();


        /**
         * 橱柜设置门色
         */
        void onDoorColor(final PopBean popData);

        /**
         * 橱柜门板类型设置
         */
        void onSetDoorColor(final PopBean popData);

        /**
         * 橱柜设置框体和踢脚线颜色
         */
        void onCabinetColor(final PopBean popData, boolean isTypeExists);

        /**
         * 橱柜门板镶嵌颜色
         */
        default void onDoorInlayColor(final PopBean popData, boolean isTypeExists) {

        }

        /**
         * 右导航触发当前类型的风格
         *
         * @param techCode 门板/台面的风格值
         */
        default void onDoorStyle(int techCode) {

        }

        /**
         * Has no default body, unlike onDoorInlayColor, onDoorStyle and onXGGDoorStyle, so every
         * right-navigation implementer must provide it.
         */
        void clearGoods();


        /**
         * 隐藏门板color fragment
         */
        void onHideDoorColorFragment();

        /**
         * 门板型材风格选择触发方法
         *
         * @param styleName 香归格门板型材风格名称
         * @param code      香归格门板型材风格code
         */
        default void onXGGDoorStyle(String styleName, String code) {

        }

    }

    /**
     * 左侧导航栏操作接口方法
     */
    interface OnLeftNavigationListener extends BaseBehavorListener {


        /**
         * 执行个人中心点击触发方法
         */
        void onPersonal();

        /**
         * 执行首页点击触发方法
         *
         * @param msg 消息
         */
        void onHome(String msg);


        /**
         * 执行保存点击触发方法
         *
         * @param msg 消息
         */
        void onSave(String msg);


        /**
         * 执行完成点击触发方法
         *
         * @param msg 消息
         */
        void onComplete(String msg);

        /**
         * 执行平面调整点击触发方法
         */
        void upDown();

        /**
         * 执行显示板尺寸点击触发方法
         */
        void onShowSize();

        /**
         * 执行板移动点击触发方法
         */
        void onBoardMove();

        /**
         * 执行点击墙面颜色触发方法
         */
        void onWallColor(PopBean popData);

        /**
         * 执行点击地板颜色触发方法
         */
        void onFloorColor(PopBean popData);

        /**
         * 取消点击触发方法
         */
        void cancelBoardControl(boolean isChanged);

        /**
         * 橱柜智能匹配切换
         */
        default void onSmartMatching() {

        }
    }

}
