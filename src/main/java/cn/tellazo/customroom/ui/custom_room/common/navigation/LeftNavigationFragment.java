/*
 * Runs a left side panel in which two checkable tabs each show a settings fragment inside an inner
 * container. The panel forwards wall and floor colour picks, save, complete and home choices to a
 * navigation listener. initilize supplies the listeners and must come before any path that uses
 * them without a null check, such as the save dialog, menu requests and the state reset. Settings
 * fragments are created once per tab and then shown or hidden, and opening one closes the
 * manager's other menus. open and close slide the whole panel sideways by the measured width of
 * mFl.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.os.Build;
import android.support.annotation.IntRange;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.ui.custom_room.common.menu.OnStateListener2;
import cn.tellazo.customroom.ui.custom_room.common.menu.left.EnvironmentSettingFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.widget.checkable.CheckableFrameLayout;
import cn.tellazo.customroom.widget.dialog.BackToHomeChoiceDialog;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.zero.lib.onSingleClick;

import com.zhy.autolayout.AutoFrameLayout;

import java.util.Map;

public class LeftNavigationFragment extends BaseFragment implements OnNavigationCall<NavigationOperate.OnLeftNavigationListener> {

  @BindView(R2.id.fl)
  AutoFrameLayout mFl;
  @BindView(R2.id.custom_left_nav_environment)
  CheckableFrameLayout navEnvironment;
  @BindView(R2.id.custom_left_nav_other)
  CheckableFrameLayout navOther;
  /**
   * Set by initilize, which rejects a null room model or navigation listener; the request manager
   * and custom type may be null.
   */
  private OnNavigationMangerCallBack.OnCustomRoomModelListener mRoomModelListener;
  private OnRequestManager mOnRequestManager;
  private OnNavigationMangerCallBack mNavigationMangerCallBack;
  private NavigationOperate.OnLeftNavigationListener mNavigationListener;
  /**
   * Width of mFl, read once after its first layout; until then it is 0, so a slide before layout
   * moves nothing. For example, with a width of 300, closing translates to -300.
   */
  private int mLlLeftNavigationWidth;
  private int mLlLeftNavigationColorWidth;
  private String mCustomType;
  /**
   * One cached instance per tab, created lazily by createEnvironmentFragment.
   */
  private EnvironmentSettingFragment environmentSettingFragment;
  private EnvironmentSettingFragment otherEnvironmentSettingFragment;
  private BackToHomeChoiceDialog mBackToHomeChoiceDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.custom_fragment_left_navigation_new;
  }

  @Override
  protected void init() {
    initView();
    initEvent();
    initDatas();
    // Opens the environment tab by default; mNavigationListener may still be null here if
    // initilize has not run, which showEnvironmentSettingFragment guards against.
    showEnvironmentSettingFragment(0);
  }

  private void initDatas() {
  }

  private void initEvent() {
  }

  /**
   * resetStatue slides mFl back into view, asks the manager to open everything and re-enables
   * board control; it needs both the manager callback and the listener set.
   */
  private OnStateListener2 onStateListener = new OnStateListener2() {
    @Override
    public void resetStatue() {
      LlLeftNavigationAnim(true);
      mNavigationMangerCallBack.openAll();
      mNavigationListener.cancelBoardControl(true);
    }

    @Override
    public void resetButtom() {
    }
  };

  @OnClick({R2.id.custom_left_nav_environment, R2.id.custom_left_nav_other})
  @onSingleClick
  public void onLeftNavClick(View view) {
    // Checks are swapped so that exactly one of the two tabs is marked checked.
    int id = view.getId();
    if (id == R.id.custom_left_nav_environment) {
      navEnvironment.setChecked(true);
      navOther.setChecked(false);
      showEnvironmentSettingFragment(0);
    } else if (id == R.id.custom_left_nav_other) {
      navEnvironment.setChecked(false);
      navOther.setChecked(true);
      showEnvironmentSettingFragment(1);
    }
  }

  private void showEnvironmentSettingFragment(@EnvironmentSettingFragment.EnvironmentType int type) {
    // Board control is turned off while a settings panel is shown; this is skipped if no listener
    // is set yet.
    if (mNavigationListener != null) {
      mNavigationListener.cancelBoardControl(false);
    }
    EnvironmentSettingFragment fragment = createEnvironmentFragment(type);
    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    // The first show adds the fragment to the container, and later shows reuse the same instance
    // through show so that its state is kept.
    if (!fragment.isAdded()) {
      // Records the current panel width before the add, so the panel can widen if the new content
      // needs more room.
      checkViewWidth();
      fragmentTransaction.add(R.id.fragment_environment_container, fragment);
    } else {
      fragmentTransaction.show(fragment);
    }
    hideOtherMenuFragments();
    // Hides the other tab's fragment only if it is visible; for example, switching from type 0 to
    // type 1 hides environmentSettingFragment.
    if (fragment == otherEnvironmentSettingFragment) {
      if (environmentSettingFragment != null && environmentSettingFragment.isVisible()) {
        fragmentTransaction.hide(environmentSettingFragment);
      }
    } else {
      if (otherEnvironmentSettingFragment != null && otherEnvironmentSettingFragment.isVisible()) {
        fragmentTransaction.hide(otherEnvironmentSettingFragment);
      }
    }
    // Commits even after the state has been saved, at the cost of the change possibly being lost
    // on restore.
    fragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * Type 0 returns the colour-picking fragment, wired to the listener; any other value returns the
   * second fragment, which is built without a select listener.
   */
  private EnvironmentSettingFragment createEnvironmentFragment(@IntRange(from = 0, to = 1) @EnvironmentSettingFragment.EnvironmentType int type) {
    if (type == 0) {
      if (environmentSettingFragment == null) {
        environmentSettingFragment = EnvironmentSettingFragment.newInstance(type)
            .setEnvironmentInfoSelectListener((bean, index) -> {
              // 0: 墙面颜色, 1: 地板颜色
              if(index == 0){
                mNavigationListener.onWallColor(bean);
              }else if(index == 1){
                mNavigationListener.onFloorColor(bean);
              }
            });
      }
      return environmentSettingFragment;
    } else {
      if (otherEnvironmentSettingFragment == null) {
        otherEnvironmentSettingFragment = EnvironmentSettingFragment
            .newInstance(type);
      }
      return otherEnvironmentSettingFragment;
    }
  }

  private void initView() {
    // Waits for the first layout to read the width of mFl, then removes itself so that it runs
    // only once; older APIs use the deprecated removal method.
    mFl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mLlLeftNavigationWidth = mFl.getWidth();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mFl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          mFl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      }
    });
  }

  /**
   * 左侧面板的动画 侧拉效果
   */
  private void LlLeftNavigationAnim(boolean isOpen) {
    // Uses a 250 ms slide, shifting left by the full measured width to hide and returning to 0 to
    // show.
    mFl.animate().translationX(isOpen ? 0 : -mLlLeftNavigationWidth)
        .setDuration(250)
        .start();
  }

  private void showSaveDialog() {
    // The dialog is built once and reused, so the cabinet type 2048 text change is applied only at
    // creation.
    if (mBackToHomeChoiceDialog == null) {
      // The choice made in the dialog is passed straight to onHome.
      mBackToHomeChoiceDialog = new BackToHomeChoiceDialog(getContext(), type -> mNavigationListener.onHome(type));
      if (mRoomModelListener.getCabinetType() == 2048) {
        mBackToHomeChoiceDialog.setBackHomeText("返回上一页");
      }
    }
    mBackToHomeChoiceDialog.show();
  }

  /**
   * 判断是完成还是保存
   *
   * @param b true 完成 false 保存
   */
  private void showCompleteDialog(boolean b) {
    // Neither path opens a dialog here; each calls the listener directly with a null argument.
    if (b) {
      mNavigationListener.onComplete(null);
    } else {
      mNavigationListener.onSave(null);
    }
  }


  @Override
  public void initilize(OnRequestManager onRequestManager, OnNavigationMangerCallBack.OnCustomRoomModelListener listener,
                        NavigationOperate.OnLeftNavigationListener blistener, String custom) {
    if (listener == null) {
      throw new NullPointerException("OnNavigationMangerCallBack.OnCustomRoomModelListener : mlistener can not be null.");
    }
    if (blistener == null) {
      throw new NullPointerException("NavigationOperate.OnLeftNavigationListener : blistener can not be null.");
    }
    this.mRoomModelListener = listener;
    this.mNavigationListener = blistener;
    this.mCustomType = custom;
    this.mOnRequestManager = onRequestManager;
    // For cabinet type 2048 the rela_person view is hidden.
    if (mRoomModelListener.getCabinetType() == 2048) {
      findViewById(R.id.rela_person).setVisibility(View.GONE);
    }
  }

  public void hideMoveBoard(boolean open) {
  }

  private void checkViewWidth() {
    // Captures the width before the next layout; if the view grows, for example from 200 to 320,
    // its layout params are pinned to 320, and the listener then removes itself after this single
    // pass.
    int width = getView().getWidth();
    getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int newWidth = getView().getWidth();
        if (newWidth > width) {
          ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
          layoutParams.width = newWidth;
          getView().setLayoutParams(layoutParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
          getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
      }
    });
  }

  private void open(boolean isOpen) {
    // Moves the whole fragment view, but by the width of mFl rather than its own width.
    getView().animate().translationX(isOpen ? 0 : -mLlLeftNavigationWidth)
        .setDuration(250)
        .start();
  }

  @Override
  public void setNavigationMangerCallBack(OnNavigationMangerCallBack callBack) {
    this.mNavigationMangerCallBack = callBack;
  }

  @Override
  public void open() {
    open(true);
  }

  @Override
  public void close() {
    // closeMenu is empty in this class, so in practice only the slide-out happens.
    closeMenu(0);
    open(false);
  }

  @Override
  public void closeMenu(int is) {

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public static boolean isShowSizeLineByClickLeftMemu = false;

  @Override
  public void openMenu(int menu, Map<String, Object> objs) {
    // Complete calls the listener at once, save opens the home choice dialog, and other menu
    // values do nothing.
    if (TAG_COMPLETE == menu) {
      //完成
      showCompleteDialog(true);
    } else if (TAG_SAVE == menu) {
      //保存
      showSaveDialog();
    }
  }

  @Override
  public void onGoneView(int... ids) {
    goneViews(ids);
  }

  @Override
  public void onVisibleView(int... ids) {
    visibleViews(ids);
  }

  @Override
  public void onFirstStep() {

  }

  @Override
  public void onSecondStep() {

  }

  @Override
  public void onThirdStep() {

  }

  private void hideOtherMenuFragments() {
    // Closes navigation menus 1, 2 and 3 with argument 0 so they do not overlap this panel; this
    // does nothing before the manager callback is set.
    if (mNavigationMangerCallBack != null) {
      mNavigationMangerCallBack.closeNavigationMenu(1, 0);
      mNavigationMangerCallBack.closeNavigationMenu(2, 0);
      mNavigationMangerCallBack.closeNavigationMenu(3, 0);
    }
  }

  public void setPersonalNum(int pNum) {
  }
}
