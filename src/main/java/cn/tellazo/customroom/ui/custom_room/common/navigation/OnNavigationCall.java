package cn.tellazo.customroom.ui.custom_room.common.navigation;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.dklibrary.Constant;

import java.util.Map;

/**
 * 导航转接口
 * <p>
 * 该接口需要被Position太高层的fragment实现
 */
public interface OnNavigationCall<L extends NavigationOperate.BaseBehavorListener> {

    /**
     * 侧边栏方位
     **/
    int DIRECTION_LEFT = 0;
    /**
     * Selects a bar in OnNavigationMangerCallBack's direction-taking methods. The implementation
     * ignores any value other than these four.
     */
    int DIRECTION_RIGHT = 1;
    int DIRECTION_BOTTOM = 2;
    int DIRECTION_TOP = 3;

    /**
     * 完成按钮
     **/
    int TAG_COMPLETE = Constant.OFFSET++; //完成
    /**
     * 保存按钮
     **/
    int TAG_SAVE = Constant.OFFSET++;//保存
    /**
     * 咨询按钮
     **/
    int TAG_BIGBANG = Constant.OFFSET++;//大爆炸
    /**
     * Each tag takes the next value of the shared Constant.OFFSET counter when this interface is
     * initialized. The numbers therefore depend on what else has drawn from that counter, so
     * compare only against these fields. They are not compile-time constants and cannot be used as
     * switch case labels.
     */
    int TAG_WALL_COLOR = Constant.OFFSET++;//墙面颜色
    int TAG_FLOOR_COLOR = Constant.OFFSET++;//地板颜色
    int TAG_PROPOSAL = Constant.OFFSET++;//设计提议
    int TAG_RECOMMEND = Constant.OFFSET++;//点击推荐按钮
    int TAG_CANCEL_LINE = Constant.OFFSET++;//取消平移视线
    int TAG_DOOR_COLOR = Constant.OFFSET++;//橱柜门板色号
    int TAG_RQS_DOOR_STYLE = Constant.OFFSET++;//优兰德门板型材风格
    int TAG_RQS_DOOR_COLOR = Constant.OFFSET++;
    /**
     * Drawn from the same counter right after the tags, so it differs from each of them while
     * OFFSET only moves upward.
     */
    int OPEN_ALL = Constant.OFFSET++;//返回右边所有fragment

    /**
     * 初始化接口
     *
     * @param listener 侧边栏监听器
     */
    void initilize(OnRequestManager onRequestManager, OnNavigationMangerCallBack.OnCustomRoomModelListener onCustomRoomModelListener, L listener, String productType);

    /**
     * 打开方法
     */
    void open();

    /**
     * 关闭方法
     */
    void close();

    /**
     * 打开菜单方法
     *
     * @param menu   菜单
     * @param params 参数
     */
    void openMenu(int menu, Map<String, Object> params);

    /**
     * 关闭菜单方法
     *
     * @param menu 菜单
     */
    void closeMenu(int menu);

    /**
     * 当第一步时的回调
     */
    void onFirstStep();

    /**
     * 当第二步时回调
     */
    void onSecondStep();

    /**
     * 当第三步时的回调
     */
    void onThirdStep();

    /**
     * 设置导航管理回调
     *
     * @param callBack 回调
     */
    void setNavigationMangerCallBack(OnNavigationMangerCallBack callBack);

    /**
     * 设置view可见
     *
     * @param viewIds viewId数组
     */
    void onVisibleView(int... viewIds);

    /**
     * 设置view不可见
     *
     * @param viewIds viewId数组
     */
    void onGoneView(int... viewIds);

    /**
     * 显示第一个层级的菜单时的回调
     */
    default void onShowFirstMenu() {

    }

    /**
     * 当右侧导航点击后
     * 顶部和底部的导航对应点击高亮
     *
     * @param type {@link OnNavigationMangerCallBack#onRightMenuNavShow(int)}
     */
    default void onRightMenuNavShow(int type) {

    }
}
