package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;

import java.util.List;
import java.util.Map;

/**
 * 漫游视图进入前期之后的监听导航器的行为的接口回调
 * <p>
 */
public interface OnNavigationMangerCallBack {

    /**
     * 打开所欲的侧边栏
     */
    void openAll();

    /**
     * 关闭所有的侧边栏
     */
    void closeAll();

    /**
     * 打开侧边栏的方法
     *
     * @param direction direction 方位,left,bottom,right
     */
    void openNavigation(int direction);

    /**
     * 关闭侧边栏的方法
     *
     * @param direction 方位,left,bottom,right
     */
    void closeNavigation(int direction);


    /**
     * 打开侧边栏菜单的方法
     *
     * @param menu      选中的菜单
     * @param direction 方位,left,bottom,right
     */
    void openNavigationMenu(int direction, int menu, Map<String, Object> params);

    /**
     * 关闭侧边栏指定的一个菜单
     *
     * @param menu      选中的菜单
     * @param direction 方位,left,bottom,right
     */
    void closeNavigationMenu(int direction, int menu);


    /**
     * 设置view可见
     *
     * @param direction 需要显示视图的侧边栏
     * @param viewIds   viewId数组
     */
    void onVisibleView(int direction, int... viewIds);


    /**
     * 设置view不可见
     *
     * @param direction 需要隐藏的侧边栏的视图变成不可见
     * @param viewIds   viewId数组
     */
    void onGoneView(int direction, int... viewIds);

    /**
     * 处理步骤的点击触发
     */
    void onStep();

    /**
     * 显示第一个层级的菜单时的回调
     */
    default void onShowFirstMenu() {

    }

    /**
     * 右侧菜单出现时触发
     *
     * @param type 菜单类型
     */
    default void onRightMenuNavShow(int type) {

    }

    /**
     * Data source supplied by the roaming-view fragment. The implementation throws
     * NullPointerException when it is null and passes it to every bar's initilize.
     */
    interface OnCustomRoomModelListener {

        /**
         * Current scheme. Unlike getDataModelList, it has no documented reload case.
         */
        SchemesBean getDataModel();


        /**
         * 场景1(查看本人和推荐方案)：只需要返回及时的当前的数据即可；
         * 场景2（本人和推荐方案页面内部的步骤2或者步骤三修改产生新的元数据对象）：此时获取的数据为最新的数据；
         * 场景3（查看转储方案）:此时需要把最新的查看方案的对象封装成视图到上层导航和左侧导航中，此时需要重新加载数据
         *
         * @return 目前最新的模型数据
         */
        List<Object> getDataModelList();


        //------------------------------------以下子类定制的属性视图数组添加方法------------------------------------

        List<GoodsBean> getOutsideGoodsModels();

        /**
         * The getters below expose the host's view lists to the bars. With the wildcard types, a
         * bar can read from those lists but cannot add to them.
         */
        List<WallBean> getWallModels();

        /**
         * 获取厨房布局矮柜的List数组
         */
        List<? extends View> getNcbViewList();

        /**
         * 获取厨房布局高柜的List数组
         */
        List<? extends View> getGbViewList();

        /**
         * 获取厨房布局挂柜的List数组
         */
        List<? extends View> getWcbViewList();

        /**
         * 获取定制容器定制子空间的容器的List数组
         */
        List<? extends ViewGroup> getCustomLViewList();

        /**
         * 垂直板容器
         */
        List<VerticalBoardLayout> getVerticalBoardLViewList();

        /**
         * 当刷新控件需要调用的方法
         */
        void onRefreshView();

        /**
         * 橱柜标签界面适用标签类型
         */
        int getCabinetType();
    }
}
