/*
 * Drives the right-hand panel of the room editor: a column of checkable tab buttons whose clicks
 * pick one menu fragment, build it once per type, and show it in a shared container while
 * reporting the choice to the navigation manager. Selections made inside the menus travel back out
 * through the listener given to initilize, so it must be called before the menus that read it are
 * created or report a selection. Step, complete, open and clear clicks go through the single-click
 * aspect. Each public handler builds a join point, packs its arguments into a closure, and lets
 * the aspect decide whether the static body runs. The panel itself slides in and out horizontally
 * by a fixed width.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Checkable;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.CabinetOutsideThingsFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.ComponentFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.DoorStyleFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.MoudleFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.MoveDoorColorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.OnStateListener2;
import cn.tellazo.customroom.ui.custom_room.common.menu.OpenDoorCabinetColorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.OpenDoorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.SmartThingsFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.ZHCabinetColorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.ZHDoorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.combine_conponent.CombineFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnDoorInlayColorSelectListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnDoorStyleSelectListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnMenuStateCallback;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnSelectCabinetColorListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnStateListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.WithHideFragmentListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.onSelectListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.onSelectListenerSpecial;
import cn.tellazo.customroom.ui.custom_room.common.menu.zh.ZHColorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.zh.ZHDoorComponentFragment;
import cn.tellazo.customroom.ui.custom_room.porch.XGGDoorFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.widget.SelectorImageView;
import cn.tellazo.customroom.widget.checkable.CheckableFrameLayout;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorStyleBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ZHDoorStyleBean;
import cn.tellazo.dklibrary.Constant;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseRightNavigationFragment extends BaseFragment implements OnNavigationCall<NavigationOperate.OnRightNavigationListener> {
    //柜门样式
    public static final int DOOR_STYLE = 10001;
    //背板门板颜色
    public static final int BG_MOVE_DOOR_COLOR = 10002;
    //背板组件模块
    public static final int BZ_COM_MODULE = Constant.OFFSET++;
    //极简组件模块
    public static final int ZH_COM_MODULE = Constant.OFFSET++;
    //组合模块
    public static final int BZ_GROUP_MODULE = Constant.OFFSET++;
    //组合板块
    public static final int BZ_GROUP_BOARD = Constant.OFFSET++;
    //移动门颜色
    public static final int BZ_MOVE_DOORS = Constant.OFFSET++;
    //背板开柜颜色
    public static final int BZ_OPEN_DOORS = Constant.OFFSET++;
    //极简开柜颜色
    public static final int ZH_OPEN_DOORS = Constant.OFFSET++;
    //玄关柜开柜颜色
    public static final int XGG_OPEN_DOORS = Constant.OFFSET++;
    //组合柜颜色
    public static final int ZH_CABINET_COLOR = Constant.OFFSET++;
    //组合柜其它颜色
    public static final int ZH_CABINET_COLOR_TEMP = Constant.OFFSET++;
    //组合柜柜门颜色
    public static final int ZH_CABINET_DOOR_COLOR = Constant.OFFSET++;
    //组合柜其它颜色
    public static final int OPEN_DOOR_CABINET_COLOR = Constant.OFFSET++;
    //外部商品
    public static final int ENVIRONMENT_GOODS = Constant.OFFSET++;
    //内部配物
    public static final int IN_CABINET_THINGS = Constant.OFFSET++;

    // 单击防抖切面所需的连接点与注解缓存
    private static Annotation ajc$anno$0;
    /**
     * ajc$anno$0 to ajc$anno$4 each cache one handler's onSingleClick annotation, and index n
     * pairs with ajc$tjp_n. A handler reads its annotation by reflection on its first click and
     * reuses it after that.
     */
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    private static Annotation ajc$anno$3;
    private static Annotation ajc$anno$4;
    /**
     * Static join point descriptions, one per wrapped handler, built once by ajc$preClinit;
     * Factory.makeJP combines one of them with the target and the clicked view on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Must run at class load, before any handler can pass a still-null static part to makeJP.
        ajc$preClinit();
    }


    /**
     * Every use of these buttons in this class guards against null, so code that meets an unbound
     * button skips it instead of failing.
     */
    @BindView(R2.id.custom_right_nav_components_off) public CheckableFrameLayout navMenuComponents;
    @BindView(R2.id.custom_right_nav_clothes_off) public CheckableFrameLayout navMenuClothes;
    @BindView(R2.id.custom_right_nav_door_style_off) public CheckableFrameLayout navMenuDoorStyle;
    @BindView(R2.id.custom_right_nav_door_color_off) public CheckableFrameLayout navMenuDoorColor;
    @BindView(R2.id.custom_right_nav_cabinet_color_off) public CheckableFrameLayout navMenuCabinetColor;
    @BindView(R2.id.custom_right_nav_complete_off) public CheckableFrameLayout navMenuComplete;
    @BindView(R2.id.tv_menu_func) public TextView tvMenuFunc;
    @BindView(R2.id.tv_menu_door_color) public TextView tvMenuDooColor;

    /**
     * Menu fragments keyed by menu type, created in init. createFragment fills it and closeMenu
     * walks it, so each type has at most one instance.
     */
    private SparseArray<BaseMenuFragment> mFragments;
    /**
     * Root of the button column, looked up in initViews; setup fails there if the layout lacks it.
     */
    protected View mRightNavigation;
    /**
     * Distance the panel slides out in open(false): 384 dp converted to pixels, for example 768 px
     * at a display density of 2.0.
     */
    private int mWidth = QMUIDisplayHelper.dpToPx(384);

    //回调接口
    private OnNavigationMangerCallBack.OnCustomRoomModelListener mRoomModelListener; //回调商品界面逻辑
    /**
     * Receives every selection made in the menus. It is non-null once initilize has run, and the
     * menu callbacks call it without checks.
     */
    private NavigationOperate.OnRightNavigationListener mNavigationListener;
    /**
     * Optional manager; every use of it in this class is null-checked.
     */
    private OnNavigationMangerCallBack mNavigationMangerCallBack;
    //回调上一步下一步操作接口
    private OnRequestManager mOnRequestManager;
    /**
     * Passed to each menu's newInstance when that menu is first built; changing it later does not
     * reach menus already cached.
     */
    private String mCustomType;
    private boolean onNavMenuClothesClick;


    /**
     * Builds the five static join point parts, one per onSingleClick handler, from each method's
     * name, parameter type and return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseRightNavigationFragment.java", BaseRightNavigationFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMTvClearThingsClicked", "cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment", "android.view.View", "view", "", "void"), 502);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "mTvNextStepClick", "cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment", "android.view.View", "view", "", "void"), 510);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "mTvLastStepClick", "cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment", "android.view.View", "view", "", "void"), 522);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMIvOpenClicked", "cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment", "android.view.View", "view", "", "void"), 534);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMTvCompleteClicked", "cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment", "android.view.View", "view", "", "void"), 747);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_cabinet_base_right_navigation;
    }

    @Override
    protected void init() {
        // The cache has to exist before initViews wires the clicks, since any tab click ends in
        // createFragment.
        mFragments = new SparseArray<>();
        initViews();
    }

    @Override
    public void onShowFirstMenu() {
        // Opens on the components tab by replaying its click, which also checks that button and
        // shows its menu.
        onNavMenuClick(navMenuComponents);
    }


    /**
     * Verifies that the menu container and the button column exist, then sends the five tab
     * buttons to onNavMenuClick. The complete button goes to onMTvCompleteClicked, so its clicks
     * also pass through the single-click aspect.
     */
    private void initViews() {
        View frameLayout = findViewById(R.id.frame_menu_container);
        // Fails at setup rather than later, when setShowMenuFragment adds menus into this
        // container.
        if (frameLayout == null) throw new NullPointerException("R.id.frame_menu_container can be null");

        mRightNavigation = findViewById(R.id.ll_right_navigation);
        if (mRightNavigation == null) throw new NullPointerException("mRightNavigation can be null");

        if (navMenuComponents != null) {
            navMenuComponents.setOnClickListener(this::onNavMenuClick);
        }

        if (navMenuClothes != null) {
            navMenuClothes.setOnClickListener(this::onNavMenuClick);
        }

        if (navMenuDoorStyle != null) {
            navMenuDoorStyle.setOnClickListener(this::onNavMenuClick);
        }

        if (navMenuDoorColor != null) {
            navMenuDoorColor.setOnClickListener(this::onNavMenuClick);
        }

        if (navMenuCabinetColor != null) {
            navMenuCabinetColor.setOnClickListener(this::onNavMenuClick);
        }

        if (navMenuComplete != null) {
            navMenuComplete.setOnClickListener(this::onMTvCompleteClicked);
        }
    }

    /**
     * True once the clothes tab has been opened; onNavMenuClick sets it, and no code in this class
     * sets it back to false.
     */
    public boolean isOnNavMenuClothesClick() {
        return onNavMenuClothesClick;
    }

    /**
     * Switches tabs. It leaves only v checked among the buttons, reports a tab number to the
     * manager, and then shows that tab's menu. A null or GONE view is ignored; any other view must
     * implement Checkable, or the cast throws. Door color and cabinet color both report tab 4.
     */
    public void onNavMenuClick(View v) {
        if (v == null || v.getVisibility() == View.GONE) return;

        int viewId = v.getId();

        // Unchecks the others before checking v, so a repeated click on the current tab keeps it
        // checked.
        resetOtherMenuCheckStatus(v);
        ((Checkable) v).setChecked(true);

        if (viewId == R.id.custom_right_nav_components) {

            onRightMenuNavChange(1);
            onComponentsClicked(v);
            AppBus.getInstance().post(new E_Good_Drag());

        } else if (viewId == R.id.custom_right_nav_clothes) {

            onNavMenuClothesClick = true;
            onRightMenuNavChange(2);
            setShowMenuFragment(IN_CABINET_THINGS, v);
            // Dereferences mNavigationListener without a check, so initilize must have run before
            // the clothes tab is used.
            mNavigationListener.addGoods();
            AppBus.getInstance().post(new E_Good_Drag());

        } else if (viewId == R.id.custom_right_nav_door_style) {// 柜门样式

            onRightMenuNavChange(3);
            onDoorStyleClicked(v);

        } else if (viewId == R.id.custom_right_nav_door_color) {
            onRightMenuNavChange(4);
            onDoorColorClicked(v);

        } else if (viewId == R.id.custom_right_nav_cabinet_color) {

            onRightMenuNavChange(4);
            setShowMenuFragment(ZH_CABINET_COLOR, v);
        }
    }

    /**
     * Overridable hook, so a subclass can map the components button to another menu type; the two
     * hooks below work the same way for their buttons.
     */
    protected void onComponentsClicked(View v) {
        setShowMenuFragment(BZ_COM_MODULE, v);
    }

    protected void onDoorStyleClicked(View v) {
        setShowMenuFragment(DOOR_STYLE, v);
    }

    protected void onDoorColorClicked(View v) {
        setShowMenuFragment(BG_MOVE_DOOR_COLOR, v);
    }

    /**
     * Forwards the tab number to the manager; with no manager set, the change is not reported.
     */
    private void onRightMenuNavChange(int type) {
        if (mNavigationMangerCallBack != null) {
            mNavigationMangerCallBack.onRightMenuNavShow(type);
        }
    }

    /**
     * 重置其它选项状态为 未选中
     */
    private void resetOtherMenuCheckStatus(View v) {
        // A null argument matches no button, so every button is unchecked; hindOtherFragment
        // relies on this.
        if (navMenuComponents != null && navMenuComponents != v) {
            navMenuComponents.setChecked(false);
        }

        if (navMenuClothes != null && navMenuClothes != v) {
            navMenuClothes.setChecked(false);
        }

        if (navMenuDoorStyle != null && navMenuDoorStyle != v) {
            navMenuDoorStyle.setChecked(false);
        }

        if (navMenuDoorColor != null && navMenuDoorColor != v) {
            navMenuDoorColor.setChecked(false);
        }

        if (navMenuCabinetColor != null && navMenuCabinetColor != v) {
            navMenuCabinetColor.setChecked(false);
        }
    }

    /**
     * Returns the cached menu for type, or builds it once and caches it. Any type not matched
     * below, including OPEN_DOOR_CABINET_COLOR, gets the default cabinet-color menu. Requires init
     * to have run. ZH_OPEN_DOORS and XGG_OPEN_DOORS also need initilize, because they read the
     * scheme height from mRoomModelListener while being built.
     */
    public BaseFragment createFragment(int type) {
        BaseMenuFragment fragment = mFragments.get(type);
        if (fragment == null) {
            // BZ_COM_MODULE through IN_CABINET_THINGS take consecutive OFFSET values in
            // declaration order at class load, N to N+13 if OFFSET starts at N. They are not
            // compile-time constants and cannot be switch labels, so types are matched by this if
            // chain.
            if (BZ_COM_MODULE == type) {
                fragment = ComponentFragment.newInstance(mCustomType);
            } else if (ZH_COM_MODULE == type) {
                fragment = ZHDoorComponentFragment.newInstance(mCustomType);
            } else if (BZ_GROUP_MODULE == type) {
                fragment = CombineFragment.newInstance(mCustomType);
            } else if (BZ_GROUP_BOARD == type) {
                fragment = MoudleFragment.newInstance(mCustomType);
            } else if (IN_CABINET_THINGS == type) {
                // When the goods type changes inside the menu, the clothes tab click is replayed.
                // That rechecks the button, reports tab 2, reshows this menu, calls addGoods and
                // posts E_Good_Drag again.
                fragment = SmartThingsFragment.newInstance(mCustomType).setOnZhgGodsTypeChangeListener(s -> onNavMenuClick(navMenuClothes));
            } else if (DOOR_STYLE == type) {// 柜门样式
                fragment = DoorStyleFragment.newInstance(mCustomType).setOnSelectListener(new OnDoorStyleSelectListener() {
                    @Override
                    public void onDoorStyleSel(DoorStyleBean bean) {
                        // After a style is chosen, the panel moves straight on to the door color
                        // tab.
                        mNavigationListener.onDoorStyle(bean.getDoor_style());
                        onNavMenuClick(navMenuDoorColor);
                    }

                    @Override
                    public void onSelect(PopBean bean) {

                    }
                });
            } else if (BG_MOVE_DOOR_COLOR == type) {//背板门板颜色
                fragment = MoveDoorColorFragment.newInstance(mCustomType).setOnSelectListener(new OnDoorInlayColorSelectListener() {
                    @Override
                    public void onDoorInlayColorSel(PopBean bean, boolean continueSelect) {
                        mNavigationListener.onDoorInlayColor(bean, continueSelect);
                    }

                    @Override
                    public void hideFragment() {
                        mNavigationListener.onHideDoorColorFragment();
                    }


                    @Override
                    public void onSelect(PopBean bean) {
                        mNavigationListener.onDoorColor(bean);
                    }
                });
            } else if (BZ_MOVE_DOORS == type) {
                // Color type 1 and menu type BZ_MOVE_DOORS set this instance apart from the
                // default branch, which uses the same fragment class with color type 0.
                fragment = OpenDoorCabinetColorFragment.newInstance(mCustomType).setColorType(1).setMenuType(BZ_MOVE_DOORS).setOnSelectListener(new WithHideFragmentListener() {
                    @Override
                    public void hideFragment() {
                        mNavigationListener.onHideDoorColorFragment();
                    }


                    @Override
                    public void onSelect(PopBean bean) {
                        mNavigationListener.onDoorColor(bean);
                    }
                });
            } else if (BZ_OPEN_DOORS == type) {
                fragment = OpenDoorFragment.newInstance(mCustomType).setOnSelectListener(bean -> {
                    // Style beans go to onDoorStyle and every other bean to onDoorColor; either
                    // way, the door color tab is opened next.
                    if (bean instanceof DoorStyleBean) {
                        mNavigationListener.onDoorStyle(((DoorStyleBean) bean).getDoor_style());
                    } else {
                        mNavigationListener.onDoorColor(bean);
                    }
                    onNavMenuClick(navMenuDoorColor);
                });
            } else if (ZH_OPEN_DOORS == type) {
                // The scheme height is read only here, when the menu is first built, so later
                // height changes do not reach the cached instance.
                fragment = ZHDoorFragment.newInstance(mCustomType, mRoomModelListener.getDataModel().getScheme_height()).setOnSelectListener(bean -> {
                    mNavigationListener.onDoorColor(bean);
                });
            } else if (XGG_OPEN_DOORS == type) {
                fragment = XGGDoorFragment.newInstance(mCustomType, mRoomModelListener.getDataModel().getScheme_height()).setOnSelectListener(new onSelectListener() {
                    @Override
                    public void onSelect(PopBean bean) {
                        // Only ZHDoorStyleBean selections are forwarded; null and any other bean
                        // are dropped.
                        if (bean != null && bean instanceof ZHDoorStyleBean) {
                            ZHDoorStyleBean b = (ZHDoorStyleBean) bean;
                            mNavigationListener.onXGGDoorStyle(bean.getDkProductName(), b.getDoor_style());
                        }
                    }
                });
            } else if (ZH_CABINET_COLOR_TEMP == type) {
                // Uses color type 0 like ZH_CABINET_COLOR but a different fragment class; a plain
                // onSelect maps to onCabinetColor with isShow false.
                fragment = ZHCabinetColorFragment.newInstance(mCustomType).setColorType(0).setOnSelectListener(new OnSelectCabinetColorListener() {
                    @Override
                    public void onSelectCabinetColor(PopBean bean, boolean isShow) {
                        mNavigationListener.onCabinetColor(bean, isShow);
                    }

                    @Override
                    public void onSpecialSelect(PopBean bean) {
                        mNavigationListener.onSetDoorColor(bean);
                    }

                    @Override
                    public void onSelect(PopBean bean) {
                        mNavigationListener.onCabinetColor(bean, false);
                    }
                });
            } else if (ZH_CABINET_COLOR == type || ZH_CABINET_DOOR_COLOR == type) {
                // One class serves two keys: cabinet color gets color type 0 and cabinet door
                // color gets 1, each cached as its own instance. A plain onSelect is ignored.
                fragment = ZHColorFragment.newInstance(mCustomType).setColorType(ZH_CABINET_COLOR == type ? 0 : 1).setOnSelectListener(new OnSelectCabinetColorListener() {
                    @Override
                    public void onSelectCabinetColor(PopBean bean, boolean isShow) {
                        mNavigationListener.onCabinetColor(bean, isShow);
                    }

                    @Override
                    public void onSpecialSelect(PopBean bean) {
                        mNavigationListener.onSetDoorColor(bean);
                    }

                    @Override
                    public void onSelect(PopBean bean) {

                    }
                });
            } else if (ENVIRONMENT_GOODS == type) {
                fragment = CabinetOutsideThingsFragment.newInstance(mCustomType);
            } else {
                // 默认组合柜其它颜色
                fragment = OpenDoorCabinetColorFragment.newInstance(mCustomType).setColorType(0).setOnSelectListener(new onSelectListenerSpecial() {
                    @Override
                    public void onSpecialSelect(PopBean bean) {
                        mNavigationListener.onSetDoorColor(bean);
                    }

                    @Override
                    public void onSelect(PopBean bean) {
                        mNavigationListener.onCabinetColor(bean, false);
                    }
                });
            }
            // Cached even for unmatched types, so a later call with the same key returns the same
            // default menu.
            mFragments.put(type, fragment);
        }

        return fragment;
    }

    /**
     * Body of the clear-goods click, run only when the single-click aspect proceeds. It is static
     * and takes the fragment explicitly so a closure can call it.
     */
    static final void onMTvClearThingsClicked_aroundBody0(BaseRightNavigationFragment fragment, View view, JoinPoint joinPoint) {
        Logger.e("清除商品");
        fragment.mNavigationListener.clearGoods();
    }

    /**
     * 清除商品
     */
    @onSingleClick
    public void onMTvClearThingsClicked(View view) {
        // Instead of running the body directly, the handler builds a join point for this call and
        // packs this, view and the join point into a closure. It then hands the closure, with the
        // method's annotation, to SingleClickProcess, which decides whether to proceed into the
        // body. The other four handlers repeat this pattern.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BaseRightNavigationFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // If the method is renamed without updating this string, getDeclaredMethod throws
                // NoSuchMethodException, and the catch below rethrows it.
                annotation = BaseRightNavigationFragment.class.getDeclaredMethod("onMTvClearThingsClicked", View.class).getAnnotation(onSingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Moves the request manager one step forward, then tells the manager a step happened; each
     * call is skipped if its target is unset.
     */
    static final void mTvNextStepClick_aroundBody2(BaseRightNavigationFragment fragment, View v, JoinPoint joinPoint) {
        if (fragment.mOnRequestManager != null)
            fragment.mOnRequestManager.next();

        if (fragment.mNavigationMangerCallBack != null) {
            fragment.mNavigationMangerCallBack.onStep();
        }
    }

    @onSingleClick(0L)
    public void mTvNextStepClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BaseRightNavigationFragment$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = BaseRightNavigationFragment.class.getDeclaredMethod("mTvNextStepClick", View.class).getAnnotation(onSingleClick.class);
                ajc$anno$1 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Mirror of the next-step body using previous(); onStep is reported for both directions.
     */
    static final void mTvLastStepClick_aroundBody4(BaseRightNavigationFragment fragment, View v, JoinPoint joinPoint) {
        if (fragment.mOnRequestManager != null)
            fragment.mOnRequestManager.previous();

        if (fragment.mNavigationMangerCallBack != null) {
            fragment.mNavigationMangerCallBack.onStep();
        }
    }

    @onSingleClick(0L)
    public void mTvLastStepClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, v);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BaseRightNavigationFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = BaseRightNavigationFragment.class.getDeclaredMethod("mTvLastStepClick", View.class).getAnnotation(onSingleClick.class);
                ajc$anno$2 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows the sliding-door color menu. Passing v lets v receive the hide callback if it
     * implements OnMenuStateCallback and the menu is being added for the first time.
     */
    static final void onMIvOpenClicked_aroundBody6(BaseRightNavigationFragment fragment, View v, JoinPoint joinPoint) {
        //显示移动门菜单
        fragment.setShowMenuFragment(BZ_MOVE_DOORS, v);
    }

    @onSingleClick(0L)
    public void onMIvOpenClicked(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, v);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BaseRightNavigationFragment$AjcClosure7(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$3;
            if (annotation == null) {
                annotation = BaseRightNavigationFragment.class.getDeclaredMethod("onMIvOpenClicked", View.class).getAnnotation(onSingleClick.class);
                ajc$anno$3 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Default state listener: when the menu asks to reset its bottom bar, the manager's openAll is
     * called if a manager is set; resetStatue does nothing.
     */
    protected void setShowMenuFragment(int type, View v) {
        setShowMenuFragment(type, new OnStateListener2() {
            @Override
            public void resetButtom() {
                if (mNavigationMangerCallBack != null)
                    mNavigationMangerCallBack.openAll();
            }

            @Override
            public void resetStatue() {

            }
        }, v);
    }

    /**
     * Adds the menu on first use, or shows it if hidden, after asking the manager to close its
     * other menus. If the menu is already visible, an empty transaction is committed.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of the change not
     * being restored.
     */
    protected void setShowMenuFragment(int type, OnStateListener2 onStateListener2, View v) {
        BaseFragment fragment = createFragment(type);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The setup below runs once per cached menu, since later calls find it already added.
        if (!fragment.isAdded()) {//未添加时添加到容器
            //检测view的宽度

            checkViewWidth();

            // Hide callback handed to the tab button. It hides this menu only when it is visible
            // and commits its own transaction.
            OnStateListener listener = () -> {
                if (fragment.isVisible())
                    getFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            };
            // Non-menu fragments, or a null onStateListener2, skip this step.
            if (fragment instanceof BaseMenuFragment && onStateListener2 != null) {
                ((BaseMenuFragment) fragment).setOnStateListener(onStateListener2);
            }

            //如果是 OnMenuStateCallback ，设置 OnMenuStateCallback回调
            if (v instanceof OnMenuStateCallback) {
                ((OnMenuStateCallback) v).setMenuStateCallback(listener);
            }
            hideOtherMenuFragments();
            ft.add(R.id.frame_menu_container, fragment);
        } else if (fragment.isHidden()) {
            hideOtherMenuFragments();
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 检测view的宽度
     */
    private void checkViewWidth() {
        // Records the width before the menu is added, then waits one layout pass. If the panel
        // grew, for example from 300 to 420 px, its minimum width becomes 420 so it cannot shrink
        // back; a shrink leaves it unchanged.
        int width = getView().getWidth();
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newWidth = getView().getWidth();
                Logger.e("checkViewWidth", "mWidth=" + mWidth);
                if (newWidth > width) {//宽度增加了就更新
                    getView().setMinimumWidth(newWidth);
                }
                // removeOnGlobalLayoutListener exists from API 16; older versions only have
                // removeGlobalOnLayoutListener. Removing the listener keeps it to a single layout
                // pass.
                if (Build.VERSION.SDK_INT >= 16) {
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Asks the manager to close its menus at indices 0, 2 and 3, passing 0 each time; without a
     * manager nothing is closed. This panel's own cached menus are not touched here.
     */
    private void hideOtherMenuFragments() {
        if (mNavigationMangerCallBack != null) {
            //隐藏其它 menu fragment
            mNavigationMangerCallBack.closeNavigationMenu(0, 0);
            mNavigationMangerCallBack.closeNavigationMenu(2, 0);
            mNavigationMangerCallBack.closeNavigationMenu(3, 0);
        }
    }

    /**
     * Only changes button state, unchecking every tab through the null argument; no fragment is
     * hidden or shown.
     */
    protected void hindOtherFragment() {
        resetOtherMenuCheckStatus(null);
    }

    /**
     * Unchecks every button other than v; v's own checked state is left as it is.
     */
    protected void toggleButtomState(SelectorImageView v) {
        boolean checked = false;
        if (v != null) {
            checked = v.isChecked();
        }
        resetOtherMenuCheckStatus(v);
    }

    @Override
    public void initilize(OnRequestManager onRequestManager, OnNavigationMangerCallBack.OnCustomRoomModelListener OnNavigationMangerCallBack, NavigationOperate.OnRightNavigationListener NavigationListener, String type) {
        // The model and navigation listeners are required and throw if null. onRequestManager may
        // be null, because both step bodies check it.
        if (OnNavigationMangerCallBack == null) {
            throw new NullPointerException("OnNavigationMangerCallBack.OnCustomRoomModelListener : mlistener can not be null.");
        }
        if (NavigationListener == null) {
            throw new NullPointerException("NavigationOperate.OnLeftNavigationListener : blistener can not be null.");
        }
        this.mRoomModelListener = OnNavigationMangerCallBack;
        this.mNavigationListener = NavigationListener;
        this.mCustomType = type;
        this.mOnRequestManager = onRequestManager;
    }

    @Override
    public void setNavigationMangerCallBack(OnNavigationMangerCallBack callBack) {
        mNavigationMangerCallBack = callBack;
    }

    @Override
    public void open() {
        // Translation 0 puts the panel back at its laid-out position.
        open(true);
    }


    @Override
    public void close() {
        // Slides the panel out and hides its menus.
        open(false);
        // closeMenu does not use its argument; it hides every visible cached menu.
        closeMenu(0);
    }

    @Override
    public void openMenu(int menutype, Map<String, Object> params) {
        // The two TAG_RQS checks are independent ifs, and their constants come from
        // OnNavigationCall.
        if (TAG_RQS_DOOR_STYLE == menutype && navMenuDoorStyle != null) {//打开门类型
            onNavMenuClick(navMenuDoorStyle);
        }
        if (TAG_RQS_DOOR_COLOR == menutype && navMenuDoorColor != null) {//打开门颜色
            onNavMenuClick(navMenuDoorColor);
        }
        // Both module types open the components tab; which menu it then shows is decided by
        // onComponentsClicked.
        if (menutype == BZ_COM_MODULE) {//组合柜组件菜单
            if (navMenuComponents != null) {
                onNavMenuClick(navMenuComponents);
            }
        } else if (menutype == ZH_COM_MODULE) {//极简组件菜单
            if (navMenuComponents != null) {
                onNavMenuClick(navMenuComponents);
            }
        }
    }

    @Override
    public void closeMenu(int menutype) {
        // Hides each visible cached menu in its own transaction, whatever menutype is.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.valueAt(i).isVisible())
                getFragmentManager().beginTransaction().hide(mFragments.valueAt(i)).commitAllowingStateLoss();
        }
    }


    private void open(boolean open) {
        // Slides horizontally over 250 ms: 0 returns to place, and mWidth moves the panel right by
        // that many pixels. Requires the fragment's view to exist.
        getView().animate().translationX(open ? 0 : mWidth).setDuration(250).start();
    }

    @Override
    public void onGoneView(int... viewId) {
        goneViews(viewId);
    }

    @Override
    public void onVisibleView(int... viewId) {
        visibleViews(viewId);
    }

    /**
     * Asks the manager to open its menu at index 0 with TAG_COMPLETE and an immutable one-entry
     * map of complete to true; with no manager, nothing happens.
     */
    static final void onMTvCompleteClicked_aroundBody8(BaseRightNavigationFragment fragment, View view, JoinPoint joinPoint) {
        if (fragment.mNavigationMangerCallBack != null) {
            fragment.mNavigationMangerCallBack.openNavigationMenu(0, OnNavigationCall.TAG_COMPLETE, Collections.singletonMap("complete", true));
        }
    }

    @onSingleClick(0L)
    public void onMTvCompleteClicked(View view) {
        // Same wrapper pattern as the clear handler; the complete button wired in initViews also
        // reaches the aspect through here.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new BaseRightNavigationFragment$AjcClosure9(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$4;
            if (annotation == null) {
                annotation = BaseRightNavigationFragment.class.getDeclaredMethod("onMTvCompleteClicked", View.class).getAnnotation(onSingleClick.class);
                ajc$anno$4 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The three step hooks from OnNavigationCall do nothing in this panel.
     */
    @Override
    public void onFirstStep() {

    }

    @Override
    public void onSecondStep() {

    }

    @Override
    public void onThirdStep() {

    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
