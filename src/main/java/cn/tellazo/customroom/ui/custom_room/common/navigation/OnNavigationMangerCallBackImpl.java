/*
 * Connects the four navigation panel fragments (left, right, bottom, top) held by a
 * FragmentManager and lets them control one another. The constructor, and later reset, looks up
 * each panel by its layout id. It passes the panel the request manager, the room model listener,
 * that panel's own listener and the mode tag, then registers this object as the panel's callback,
 * so a panel can call openNavigation, closeNavigationMenu and the like on its siblings. Most
 * methods pick a panel from a direction constant in OnNavigationCall and skip panels that were not
 * found. openAll and closeAll act on every panel found and also switch the BZRequestManager lock.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.helper.BZRequestManager;
import cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav.BottomNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;

import java.util.Map;

/**
 * 该对象提供给UI的fragment在调用导航fragment的行为
 * <p>
 * <p>
 * 需要 FragmentManager对象以及 {@link OnNavigationMangerCallBack} 漫游视图层处理侧边栏之间的交互逻辑
 */
public class OnNavigationMangerCallBackImpl implements OnNavigationMangerCallBack {
    /**
     * Top-level UI listener; set last in the constructor and in reset, and returned by
     * getmActionListener.
     */
    private BottomEditContract.OnBaseEditActionListener mActionListener;
    /**
     * Only checked against null: when it is set, openAll unlocks BZRequestManager and closeAll
     * locks it.
     */
    private NavigationOperate.BaseBehavorListener baseBehavorListener;
    /**
     * Each panel reference stays null when its fragment is missing from the layout, which is why
     * the direction dispatchers test for null.
     */
    private OnNavigationCall<NavigationOperate.OnRightNavigationListener> mRightNavigation;
    private OnNavigationCall<NavigationOperate.OnLeftNavigationListener> mLeftNavigation;
    private OnNavigationCall<NavigationOperate.OnBotoomNavigationListener> mBottomNavigation;
    private OnNavigationCall<NavigationOperate.OnTopNavigationListener> mTopNavigation;
    /**
     * Read by openAll to clear focus and by onStep to read the current step.
     */
    private OnRequestManager mOnRequestManager;

    /**
     * @param fragmentManager      页面的Fragment的管理器
     * @param onCustomRoomModelHor 各个侧边栏fragment获取数据的由漫游视图的Fragment实现的接口
     * @param lnl                  左侧边栏接口
     * @param bnl                  底部侧边栏接口
     * @param rnl                  右侧边栏接口
     * @param tnl                  顶部侧边栏接口
     * @param actionListener       漫游视图层数据的接口
     * @param tag                  当前方案模式-转储查看/查看自己的/查看推荐的
     * @param requestManager       请求数据的模式
     */
    public OnNavigationMangerCallBackImpl(FragmentManager fragmentManager, OnCustomRoomModelListener onCustomRoomModelHor, NavigationOperate.OnLeftNavigationListener lnl,
                                          NavigationOperate.OnBotoomNavigationListener bnl, NavigationOperate.OnRightNavigationListener rnl, NavigationOperate.OnTopNavigationListener tnl,
                                          NavigationOperate.BaseBehavorListener beBehavorListener,
                                          BottomEditContract.OnBaseEditActionListener actionListener, String tag, OnRequestManager requestManager) {
        // Fails before any panel is touched, so a null model listener leaves no panel
        // half-initialised.
        if (onCustomRoomModelHor == null) {
            throw new NullPointerException("OnCustomRoomModelListener : listener can not be null.");
        }
        //初始化左侧边栏
        mLeftNavigation = (LeftNavigationFragment) fragmentManager.findFragmentById(R.id.left_navigation);
        // Initialises the panel first and then registers this object as its callback; a missing
        // left fragment is skipped.
        if (mLeftNavigation != null) {
            //将漫游视图和接口传递到左侧边栏中初始化
            mLeftNavigation.initilize(requestManager, onCustomRoomModelHor, lnl, tag);
            //让左侧边栏持有本对象，来处理侧边栏之间的可见行为
            mLeftNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }

        //初始化右侧边栏
        if (mRightNavigation == null) {
            // Unlike the left, bottom and top panels, the right fragment is checked for null
            // before the cast, then treated through the OnNavigationCall interface.
            Fragment fragment = fragmentManager.findFragmentById(R.id.right_navigation);
            if (fragment != null) {
                mRightNavigation = (OnNavigationCall) fragment;
            }

            if (mRightNavigation != null) {
                //将漫游视图和接口传递到右侧边栏中初始化
                mRightNavigation.initilize(requestManager, onCustomRoomModelHor, rnl, tag);
                //让右侧边栏持有本对象，来处理侧边栏之间的可见行为
                mRightNavigation.setNavigationMangerCallBack(this);//传递回调监听器
            }
        }


        //初始化底部侧边栏
        mBottomNavigation = (BottomNavigationFragment) fragmentManager.findFragmentById(R.id.bottom_navigation);
        // Same two steps as the left panel: initilize with the bottom listener, then register this
        // object as the callback.
        if (mBottomNavigation != null) {
            //将漫游视图和接口传递到底部边栏中初始化
            mBottomNavigation.initilize(requestManager, onCustomRoomModelHor, bnl, tag);
            //让底部边栏持有本对象，来处理侧边栏之间的可见行为
            mBottomNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }

        //初始化顶部的侧边栏
        mTopNavigation = (OnNavigationCall) fragmentManager.findFragmentById(R.id.top_navigation);
        // The top panel receives tnl; the panel and the listener it receives always belong to the
        // same side.
        if (mTopNavigation != null) {
            //将漫游视图和接口传递到顶部边栏中初始化
            mTopNavigation.initilize(requestManager, onCustomRoomModelHor, tnl, tag);
            //让顶部边栏持有本对象，来处理侧边栏之间的可见行为
            mTopNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }
        //顶层UI接口
        this.mActionListener = actionListener;
        // Stored after all panels are initialised.
        this.baseBehavorListener = beBehavorListener;
        this.mOnRequestManager = requestManager;
    }

    /**
     * Re-binds the panels to new listeners, a new tag and a new request manager. Panels found
     * earlier are reused, and only those still null are looked up again, so a fragment missing at
     * construction can still be picked up here.
     */
    public void reset(FragmentManager fragmentManager, OnCustomRoomModelListener onCustomRoomModelHor, NavigationOperate.OnLeftNavigationListener lnl,
                      NavigationOperate.OnBotoomNavigationListener bnl, NavigationOperate.OnRightNavigationListener rnl, NavigationOperate.OnTopNavigationListener tnl,
                      NavigationOperate.BaseBehavorListener beBehavorListener,
                      BottomEditContract.OnBaseEditActionListener actionListener, String tag, OnRequestManager requestManager) {
        // Same precondition as the constructor: throws before changing any state.
        if (onCustomRoomModelHor == null) {
            throw new NullPointerException("OnCustomRoomModelListener : listener can not be null.");
        }
        //初始化左侧边栏
        if (mLeftNavigation == null) {
            mLeftNavigation = (LeftNavigationFragment) fragmentManager.findFragmentById(R.id.left_navigation);
        }
        if (mLeftNavigation != null) {
            //将漫游视图和接口传递到左侧边栏中初始化
            mLeftNavigation.initilize(requestManager, onCustomRoomModelHor, lnl, tag);
            //让左侧边栏持有本对象，来处理侧边栏之间的可见行为
            mLeftNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }

        //初始化右侧边栏
        if (mRightNavigation == null) {
            // Here the right fragment is cast to BaseRightNavigationFragment, whereas the
            // constructor casts it only to OnNavigationCall.
            mRightNavigation = (BaseRightNavigationFragment) fragmentManager.findFragmentById(R.id.right_navigation);
        }
        // Initialisation runs for every panel present, reused or newly found, so each one gets the
        // new listener and tag.
        if (mRightNavigation != null) {
            //将漫游视图和接口传递到右侧边栏中初始化
            mRightNavigation.initilize(requestManager, onCustomRoomModelHor, rnl, tag);
            //让右侧边栏持有本对象，来处理侧边栏之间的可见行为
            mRightNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }


        //初始化底部侧边栏
        if (mBottomNavigation == null) {
            mBottomNavigation = (BottomNavigationFragment) fragmentManager.findFragmentById(R.id.bottom_navigation);
        }
        if (mBottomNavigation != null) {
            //将漫游视图和接口传递到底部边栏中初始化
            mBottomNavigation.initilize(requestManager, onCustomRoomModelHor, bnl, tag);
            //让底部边栏持有本对象，来处理侧边栏之间的可见行为
            mBottomNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }

        //初始化顶部的侧边栏
        if (mTopNavigation == null) {
            mTopNavigation = (OnNavigationCall) fragmentManager.findFragmentById(R.id.top_navigation);
        }
        if (mTopNavigation != null) {
            //将漫游视图和接口传递到顶部边栏中初始化
            mTopNavigation.initilize(requestManager, onCustomRoomModelHor, tnl, tag);
            //让顶部边栏持有本对象，来处理侧边栏之间的可见行为
            mTopNavigation.setNavigationMangerCallBack(this);//传递回调监听器
        }
        //顶层UI接口
        this.mActionListener = actionListener;
        // Replaces the listeners from the constructor; later calls such as openAll and onStep use
        // these values.
        this.baseBehavorListener = beBehavorListener;
        this.mOnRequestManager = requestManager;
    }


    /**
     * 打开所欲的列表
     */
    @Override
    public void openAll() {
        // Before the panels reopen, the request manager's focus is cleared when it is in
        // zoom-prepare or is not in its none state; otherwise focus is kept.
        if (mOnRequestManager != null) {
            if (mOnRequestManager.isZoomPrepare() || !mOnRequestManager.isNone()) {
                mOnRequestManager.clearFocus();
            }
        }
        // Unlocks BZRequestManager; closeAll sets the lock back to true.
        if (baseBehavorListener != null) {
            BZRequestManager.getInstance().setLock(false);
        }
        // Panels open in the order right, bottom, left, top, and each one is skipped if its
        // fragment was not found.
        if (mRightNavigation != null) {
            mRightNavigation.open();
        }
        if (mBottomNavigation != null) {
            mBottomNavigation.open();
        }
        if (mLeftNavigation != null) {
            mLeftNavigation.open();
        }
        if (mTopNavigation != null) {
            mTopNavigation.open();
        }
    }

    /**
     * 关闭所有的侧边栏
     */
    @Override
    public void closeAll() {
        // Locks BZRequestManager before the panels close, the reverse of openAll; no focus is
        // cleared here.
        if (baseBehavorListener != null) {
            BZRequestManager.getInstance().setLock(true);
        }
        if (mRightNavigation != null) {
            mRightNavigation.close();
        }
        if (mBottomNavigation != null) {
            mBottomNavigation.close();
        }
        if (mLeftNavigation != null) {
            mLeftNavigation.close();
        }
        if (mTopNavigation != null) {
            mTopNavigation.close();
        }
    }


    @Override
    public void openNavigation(int direction) {
        // Only the first branch whose direction matches and whose panel exists runs, so an unknown
        // direction or a missing panel does nothing; for example, direction 2 with no bottom
        // fragment opens nothing.
        if (direction == OnNavigationCall.DIRECTION_LEFT && mLeftNavigation != null) {
            mLeftNavigation.open();
        } else if (direction == OnNavigationCall.DIRECTION_RIGHT && mRightNavigation != null) {
            mRightNavigation.open();
        } else if (direction == OnNavigationCall.DIRECTION_BOTTOM && mBottomNavigation != null) {
            mBottomNavigation.open();
        } else if (direction == OnNavigationCall.DIRECTION_TOP && mTopNavigation != null) {
            mTopNavigation.open();
        }
    }


    @Override
    public void closeNavigation(int direction) {
        // Same routing as openNavigation, but closes the selected panel.
        if (direction == OnNavigationCall.DIRECTION_LEFT && mLeftNavigation != null) {
            mLeftNavigation.close();
        } else if (direction == OnNavigationCall.DIRECTION_RIGHT && mRightNavigation != null) {
            mRightNavigation.close();
        } else if (direction == OnNavigationCall.DIRECTION_BOTTOM && mBottomNavigation != null) {
            mBottomNavigation.close();
        } else if (direction == OnNavigationCall.DIRECTION_TOP && mTopNavigation != null) {
            mTopNavigation.close();
        }
    }

    @Override
    public void openNavigationMenu(int direction, int menu, Map<String, Object> params) {
        // Passes menu and params unchanged to the chosen panel's openMenu; the panel decides what
        // the menu id means.
        if (direction == OnNavigationCall.DIRECTION_LEFT && mLeftNavigation != null) {
            mLeftNavigation.openMenu(menu, params);
        } else if (direction == OnNavigationCall.DIRECTION_RIGHT && mRightNavigation != null) {
            mRightNavigation.openMenu(menu, params);
        } else if (direction == OnNavigationCall.DIRECTION_BOTTOM && mBottomNavigation != null) {
            mBottomNavigation.openMenu(menu, params);
        } else if (direction == OnNavigationCall.DIRECTION_TOP && mTopNavigation != null) {
            mTopNavigation.openMenu(menu, params);
        }
    }


    @Override
    public void closeNavigationMenu(int direction, int menu) {
        // Routes the menu id to the closeMenu of one panel picked by direction.
        if (direction == OnNavigationCall.DIRECTION_LEFT && mLeftNavigation != null) {
            mLeftNavigation.closeMenu(menu);
        } else if (direction == OnNavigationCall.DIRECTION_RIGHT && mRightNavigation != null) {
            mRightNavigation.closeMenu(menu);
        } else if (direction == OnNavigationCall.DIRECTION_BOTTOM && mBottomNavigation != null) {
            mBottomNavigation.closeMenu(menu);
        } else if (direction == OnNavigationCall.DIRECTION_TOP && mTopNavigation != null) {
            mTopNavigation.closeMenu(menu);
        }
    }


    @Override
    public void onVisibleView(int direction, int... viewIds) {

    }

    /**
     * 设置view不可见
     *
     * @param viewIds viewId数组
     */
    @Override
    public void onGoneView(int direction, int... viewIds) {
        // Passes the whole viewIds array to the selected panel's onGoneView; an empty array is
        // passed through the same way.
        if (direction == OnNavigationCall.DIRECTION_LEFT && mLeftNavigation != null) {
            mLeftNavigation.onGoneView(viewIds);
        } else if (direction == OnNavigationCall.DIRECTION_RIGHT && mRightNavigation != null) {
            mRightNavigation.onGoneView(viewIds);
        } else if (direction == OnNavigationCall.DIRECTION_BOTTOM && mBottomNavigation != null) {
            mBottomNavigation.onGoneView(viewIds);
        } else if (direction == OnNavigationCall.DIRECTION_TOP && mTopNavigation != null) {
            mTopNavigation.onGoneView(viewIds);
        }
    }

    @Override
    public void onStep() {
        // Unlike the dispatchers above, this dereferences the request manager, and for step values
        // 2, 4 and 8 the right and top panels, without null checks, so these must exist before the
        // step callback fires.
        int step = mOnRequestManager.getStep();
        // Step 2 maps to onFirstStep, 4 to onSecondStep and 8 to onThirdStep, right panel first
        // and then top; any other value, for example 3, does nothing.
        switch (step) {
            case 2://第一步时的回调
                mRightNavigation.onFirstStep();
                mTopNavigation.onFirstStep();
                break;
            case 4://第二步时的回调
                mRightNavigation.onSecondStep();
                mTopNavigation.onSecondStep();
                break;
            case 8://第三步时的回调
                mRightNavigation.onThirdStep();
                mTopNavigation.onThirdStep();
                break;
        }
    }


    @Override
    public void onShowFirstMenu() {
        // Forwards only to the right panel, which must exist.
        mRightNavigation.onShowFirstMenu();
    }

    @Override
    public void onRightMenuNavShow(int type) {
        // Only the action listener is null-checked; the bottom and top panels must exist when this
        // is called.
        if (mActionListener != null) {
            mActionListener.onRightMenuNavShow(type);
        }
        mBottomNavigation.onRightMenuNavShow(type);
        mTopNavigation.onRightMenuNavShow(type);
        // After notifying the listeners, type 1 opens the bottom panel and any other type closes
        // it, so type 0 hides the bottom panel.
        if (type == 1) {
            mBottomNavigation.open();
        } else {
            mBottomNavigation.close();
        }
    }

    public BottomEditContract.OnBaseEditActionListener getmActionListener() {
        // Returns the listener from the constructor, or from the latest reset.
        return mActionListener;
    }
}
