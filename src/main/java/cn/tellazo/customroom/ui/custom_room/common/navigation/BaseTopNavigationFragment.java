/*
 * Runs the top bar of the custom-room editor. It turns door display on and off, adds or removes
 * the side walls, and shows a recommended-case popup filled by two network requests. It also opens
 * the back dialog and slides the bar in or out. Callers must call initilize before clicks arrive,
 * because most handlers use mNavigationListener or mRoomModelListener without a null check. Door
 * and wall buttons keep their on/off state in view tags, and the click handlers read those tags
 * back to choose the next state. The bar height measured on first layout is the slide distance for
 * both the bar and the whole fragment view.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.RecommendCase;
import cn.tellazo.customroom.pojo.remote.RecommendWorkPost;
import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.ui.custom_room.common.menu.OnStateListener2;
import cn.tellazo.customroom.ui.custom_room.common.menu.OpenDoorCabinetColorFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.widget.dialog.BackToHomeChoiceDialog;
import cn.tellazo.customroom.widget.dialog.CustomRoomCompleteDialog;
import cn.tellazo.customroom.widget.popup.recommend_case.RecommendCasePopupWindow;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.zero.lib.onSingleClick;

import java.util.List;
import java.util.Map;

/**
 * A is the edit-action listener that receives door show/hide requests. The class itself reports
 * everything else through the top-navigation listener passed to initilize.
 */
public class BaseTopNavigationFragment<A extends BottomEditContract.OnBaseEditActionListener> extends BaseFragment
        implements OnNavigationCall<NavigationOperate.OnTopNavigationListener>, BaseView {

    public static final int NOTCHINSCREEN_LEFT_MARGIN = 50;

    /**
     * Right-menu modes passed to onRightMenuNavShow. The last one is kept in rightMenuType, and
     * only TITLE_TYPE_FUNCTION changes how setNextHideDoorButtonState behaves.
     */
    public static final int TITLE_TYPE_FUNCTION = 1; //  功能
    public static final int TITLE_TYPE_STORAGE = 2; // 收纳
    public static final int TITLE_TYPE_DOOR_STYLE = 3; // 门板款式
    public static final int TITLE_TYPE_DOOR_COLOR = 4; // 门板颜色

    @BindView(R.id.base_fl)
    FrameLayout mFl;
    @BindView(R.id.base_ll_top_navigation)
    ViewGroup mLlTopNavigation;
    @BindView(R.id.iv_big_bang_choice)
    ImageView mIvBigBangChoice;
    /**
     * Not bound by ButterKnife. initView looks it up, so it stays null when the layout lacks the
     * view.
     */
    public ImageView mTvAddLeftWall;
    public ImageView mTvAddRightWall;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Its tag holds a Boolean that mirrors the eye icon. onDoorVisible casts the tag back, so only
     * Boolean tags may be set on it.
     */
    public ImageView ivShowDoor;
    protected ImageView ivRecommended;

    protected A mActonListener;


    private boolean isShowLeftWall;
    private boolean isShowRightWall;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;
    private RecommendCasePopupWindow mRecommendCasePopupWindow;
    private RecommendWorkPost recommdWorkPost;
    /**
     * Height of mFl captured on the first layout pass. It is zero before that pass, so a slide
     * requested earlier moves by 0.
     */
    private int mRlLeftNavigationHeight;


    NavigationOperate.OnTopNavigationListener mNavigationListener;
    private OnNavigationMangerCallBack.OnCustomRoomModelListener mRoomModelListener;
    private String mCustomType;
    private int rightMenuType;
    private OnRequestManager mOnRequestManager;
    private AlertDialog.Builder mHomeSamHomeSaveDialogveDialog;
    private OnNavigationMangerCallBack mNavigationMangerCallBack;
    private BackToHomeChoiceDialog mBackToHomeChoiceDialog;
    private CustomRoomCompleteDialog mCompleteDialog;
    /**
     * resetStatue slides the bar up by the measured height and reopens every navigation panel, so
     * mNavigationMangerCallBack must already be set when it fires.
     */
    private OnStateListener2 onStateListener = new OnStateListener2() {
        @Override
        public void resetStatue() {
            RlLeftNavigationAnim(false);
            mNavigationMangerCallBack.openAll();
        }

        @Override
        public void resetButtom() {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_top_navigation_new;
    }


    @Override
    protected void init() {
        initView();
        initEvent();
        initDatas();
    }

    private void initDatas() {

    }

    private void initEvent() {


    }

    /**
     * Optional buttons are looked up by id and null-checked, so one layout can omit any of them.
     */
    private void initView() {
        ivShowDoor = (ImageView) findViewById(R.id.iv_show_door);
        if (ivShowDoor != null) {
            ivShowDoor.setOnClickListener(this::onDoorVisible);
        }
        ivRecommended = (ImageView) findViewById(R.id.iv_recommended);
        if (ivRecommended != null) {
            ivRecommended.setOnClickListener(this::onMIvRecommendedClicked);
        }
        if (mIvShare != null) {
            mIvShare.setVisibility(View.GONE);
        }
        mTvAddLeftWall = (ImageView) findViewById(R.id.tv_add_left_wall);
        if (mTvAddLeftWall != null) {
            mTvAddLeftWall.setOnClickListener(this::onAddLeftWall);
        }
        mTvAddRightWall = (ImageView) findViewById(R.id.tv_add_right_wall);
        if (mTvAddRightWall != null) {
            mTvAddRightWall.setOnClickListener(this::onAddRightWall);
        }
        // Fires after the first layout, when mFl has a real height. The listener then removes
        // itself so the height is read only once. API levels below 16 only offer the older
        // removeGlobalOnLayoutListener name.
        mLlTopNavigation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRlLeftNavigationHeight = mFl.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mLlTopNavigation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mLlTopNavigation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public A getActonListener() {
        return mActonListener;
    }

    public BaseTopNavigationFragment setActonListener(A actonListener) {
        this.mActonListener = actonListener;
        return this;
    }

    @onSingleClick(0L)
    public void onDoorVisible(View view) {
        // A null tag reads as false; otherwise the Boolean tag is the state. For example, tag true
        // calls onShowDoor(true), then the icon switches to the hide eye with tag false. The next
        // click sends false and restores the show eye with tag true.
        Object tag = view.getTag();
        boolean state = tag != null;
        if (tag != null) state = (boolean) tag;
        if (mActonListener != null) mActonListener.onShowDoor(state);
        setNextHideDoorButtonState2(!state);
    }

    public void setNextHideDoorButtonState(boolean visible) {
        // In function mode a request to hide is turned into true, so the button never rests in the
        // hidden-eye state there. Every other mode passes the value through unchanged.
        if (rightMenuType == BaseTopNavigationFragment.TITLE_TYPE_FUNCTION) {
            if (visible == false) {
                setNextHideDoorButtonState2(true);
                return;
            }
        }

        setNextHideDoorButtonState2(visible);
    }

    /**
     * Sets icon and tag together so the next onDoorVisible reads the same state the user sees. It
     * also forces the button visible.
     */
    private void setNextHideDoorButtonState2(boolean visible) {
        if (ivShowDoor != null) {
            ivShowDoor.setImageResource(visible ? R.drawable.custom_show_door_eye : R.drawable.custom_hide_door_eye);
            ivShowDoor.setTag(visible);
            ivShowDoor.setVisibility(View.VISIBLE);
        }

    }

    private void closeAllNavigation() {
        if (mNavigationMangerCallBack != null) {
            mNavigationMangerCallBack.closeAll();
        }
    }


    @Override
    public void openMenu(int i, Map<String, Object> map) {
        // The map argument is not read by any branch.
        if (OnNavigationCall.TAG_COMPLETE == i) {
            showCompleteDialog(true);
        } else if (OnNavigationCall.TAG_SAVE == i) {
            // A save request while the recommend popup is open only dismisses the popup and does
            // not open the save dialog.
            if (mRecommendCasePopupWindow != null && mRecommendCasePopupWindow.isShowing()) {
                mRecommendCasePopupWindow.dismiss();
                return;
            }
            showSaveDialog();
        } else if (OnNavigationCall.TAG_RECOMMEND == i) {
            // The recommend button is the popup's anchor, so without it nothing is shown. The
            // first model from the room listener, or null when the list is empty, goes to the
            // popup.
            if (ivRecommended != null) {
                initRecommendCaseDialog();
                List<Object> dataModelList = mRoomModelListener.getDataModelList();
                if (dataModelList != null && dataModelList.size() > 0) {
                    mRecommendCasePopupWindow.show(ivRecommended, dataModelList.get(0));
                } else {
                    mRecommendCasePopupWindow.show(ivRecommended, null);
                }
            }
        }
    }

    public void initRecommendCaseDialog() {
        // The popup is built once per fragment, and loadData runs only here, so the case list is
        // requested only when the popup is first created.
        if (mRecommendCasePopupWindow == null) {
            mRecommendCasePopupWindow = new RecommendCasePopupWindow(getContext());
            BaseTopNavigationFragment fragment = this;
            // Picking a case fetches its detail. The serial array is stamped with the picked id as
            // a string, then handed to onSelectDataMode with mode 1.
            mRecommendCasePopupWindow.setOnclickListener(sId -> {
                CustomServiceFactory.getRecommendCaseDetail(sId, this)
                        .map(new HttpResultFunc<CaseDetailBean>())
                        .compose(fragment.bindToLifecycle())
                        .subscribe(new RxSubscriber<CaseDetailBean>() {

                            @Override
                            public void _next(CaseDetailBean schemes) {
                                if (schemes != null&&schemes.getSerial_array() != null) {
                                    schemes.getSerial_array().setFrom_scheme_id("" + sId);
                                }
                                mNavigationListener.onSelectDataMode(schemes.getSerial_array(), 1);
                            }

                            @Override
                            public void _error(Throwable throwable) {
                                DkToastUtil.toToast("数据出错");
                                throwable.printStackTrace();
                            }
                        });


            });
            // Closing the popup reopens every navigation panel.
            mRecommendCasePopupWindow.setOnDismissListener(() -> {
                if (mNavigationMangerCallBack != null) {
                    mNavigationMangerCallBack.openAll();
                }
            });
            loadData();
        }
    }

    @OnClick(R.id.iv_recommended)
    @onSingleClick
    public void onMIvRecommendedClicked(View view) {
        // Stores the current work post before opening, so the first loadData sends it. A null post
        // fails in setRecommdWorkPost.
        setRecommdWorkPost(mNavigationListener.onGetRecomendWorkPost());

        openMenu(OnNavigationCall.TAG_RECOMMEND, null);
    }

    public RecommendWorkPost getRecommdWorkPost() {
        return this.recommdWorkPost;
    }

    /**
     * Requires a non-null post. The width is clamped in place on the passed object: 6000 becomes
     * 4861, and 3000 stays 3000.
     */
    public BaseTopNavigationFragment setRecommdWorkPost(RecommendWorkPost recommdWorkPost) {
        this.recommdWorkPost = recommdWorkPost;
        //推荐作品宽度有上限
        this.recommdWorkPost.setWidth(Math.min(this.recommdWorkPost.getWidth(), 4861));
        return this;
    }

    private void loadData() {
        // Requests cases for the stored work post; this runs only after initRecommendCaseDialog
        // has created the popup.
        CustomServiceFactory.getRecommendCase(getRecommdWorkPost(), this)
                .map(new HttpResultFunc<RecommendCase>())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<RecommendCase>() {
                    @Override
                    public void _next(RecommendCase recommendCase) {
                        mRecommendCasePopupWindow.loadData(recommendCase.getList());
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        // On failure the popup receives null in place of a list.
                        mRecommendCasePopupWindow.loadData(null);
                    }
                });

    }

    /**
     * Position 0 targets the left-wall button and any other value the right one. Despite the name,
     * true shows the button and false hides it.
     */
    public void setAddWallBtnGone(int outPutPosition, boolean visible) {
        if (outPutPosition == 0) {
            if (mTvAddLeftWall != null) {
                mTvAddLeftWall.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        } else {
            if (mTvAddRightWall != null) {
                mTvAddRightWall.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Puts both walls back to the add state. The tags must equal the strings compared in
     * onAddLeftWall and onAddRightWall, or those handlers take the other branch. Both wall buttons
     * must exist here.
     */
    public void resetWallBtn() {
        mNavigationListener.onLeftWall(false);
        mTvAddLeftWall.setTag("添加左墙");
        mTvAddLeftWall.setImageResource(R.drawable.custom_left_add_wall);
        mNavigationListener.onRightWall(false);
        mTvAddRightWall.setTag("添加右墙");
        mTvAddRightWall.setImageResource(R.drawable.custom_right_add_wall);
    }

    public void onAddLeftWall(View view) {
        // The tag text is the state. "添加左墙" means the wall is absent, so a click adds it and
        // switches to the delete tag and icon; any other tag removes it. The view must already
        // carry a tag, or toString fails.
        if ("添加左墙".equals(view.getTag().toString())) {
            mNavigationListener.onLeftWall(true);
            view.setTag("删除左墙");
            mTvAddLeftWall.setImageResource(R.drawable.custom_left_del_wall);
        } else {
            mNavigationListener.onLeftWall(false);
            view.setTag("添加左墙");
            mTvAddLeftWall.setImageResource(R.drawable.custom_left_add_wall);
        }
    }

    public void onAddRightWall(View view) {
        // Same tag-driven toggle as the left wall, keyed on "添加右墙".
        if ("添加右墙".equals(view.getTag().toString())) {
            mNavigationListener.onRightWall(true);
            mTvAddRightWall.setImageResource(R.drawable.custom_right_del_wall);
            view.setTag("删除右墙");
        } else {
            mNavigationListener.onRightWall(false);
            view.setTag("添加右墙");
            mTvAddRightWall.setImageResource(R.drawable.custom_right_add_wall);
        }
    }

    @OnClick(R.id.iv_back)
    @onSingleClick
    public void onBackClick(View view) {
        // Back opens the same choice dialog as a save request, but without first checking the
        // recommend popup.
        showSaveDialog();
    }

    @OnClick(R.id.iv_scale)
    @onSingleClick
    public void onMIvScaleClicked(View view) {
        // Panels are closed first so the scale action runs with no menu open.
        closeAllNavigation();
        mNavigationListener.onScale(view);
    }

    @OnClick(R.id.iv_big_bang_choice)
    public void onMIvBigbangChoiceClicked(View view) {
        mNavigationListener.onBigbang("3d");
    }

    /**
     * true slides the bar back to 0, and false moves it up by the measured mFl height, over 250
     * ms.
     */
    private void RlLeftNavigationAnim(boolean b) {
        mLlTopNavigation.animate()
                .translationY(b ? 0 : -mRlLeftNavigationHeight)
                .setDuration(250L)
                .start();
    }


    private void showColorFragment(OpenDoorCabinetColorFragment choiceFragment) {
        // The first time, the color fragment is added into mFl after checkViewWidth records the
        // current width; later calls only show it again. Other menu panels are closed before the
        // commit. commitAllowingStateLoss lets this run after state has been saved, at the cost of
        // losing the change if the activity is restored.
        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
        if (choiceFragment.isAdded() == false) {
            checkViewWidth();
            beginTransaction.add(mFl.getId(), choiceFragment);
        } else {
            beginTransaction.show(choiceFragment);
        }
        hideOtherMenuFragments();
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * 在下一次布局后，若视图变宽，则把布局参数的宽度固定为新的宽度
     */
    private void checkViewWidth() {
        // Width is read before the transaction is committed. On the next layout, a wider view has
        // its layout width fixed to the new size; for example, 300 growing to 420 fixes 420, while
        // 250 leaves it unchanged.
        int width = getView().getWidth();
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int curwidth = getView().getWidth();
                if (curwidth > width) {
                    ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
                    layoutParams.width = curwidth;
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


    /**
     * Same slide as RlLeftNavigationAnim, but it moves the whole fragment view.
     */
    private void open(boolean isOpen) {
        getView().animate()
                .translationY(isOpen ? 0 : -mRlLeftNavigationHeight)
                .setDuration(250L)
                .start();
    }


    private void hideOtherMenuFragments() {
        if (mNavigationMangerCallBack != null) {
            // Asks the manager to close menus 1, 2 and 3, each with argument 0; it does nothing
            // when no manager is set.
            mNavigationMangerCallBack.closeNavigationMenu(1, 0);
            mNavigationMangerCallBack.closeNavigationMenu(2, 0);
            mNavigationMangerCallBack.closeNavigationMenu(3, 0);
        }
    }


    @Override
    public void initilize(OnRequestManager onRequest, OnNavigationMangerCallBack.OnCustomRoomModelListener listener, NavigationOperate.OnTopNavigationListener onNavigationListener, String customType) {
        // Both listeners are required and a null one throws at once. onRequest and customType may
        // be null.
        if (listener == null)
            throw new NullPointerException("OnNavigationMangerCallBack.OnCustomRoomModelListener : mlistener can not be null.");
        if (onNavigationListener == null)
            throw new NullPointerException("NavigationOperate.OnLeftNavigationListener : blistener can not be null.");
        this.mRoomModelListener = listener;
        this.mNavigationListener = onNavigationListener;
        mCustomType = customType;
        this.mOnRequestManager = onRequest;
    }

    @Override
    public void setNavigationMangerCallBack(OnNavigationMangerCallBack onNavigationMangerCallBack) {
        mNavigationMangerCallBack = onNavigationMangerCallBack;
    }


    @Override
    public void open() {
        open(true);
    }

    @Override
    public void close() {
        // Runs closeMenu before sliding the view up.
        closeMenu(0);
        open(false);
    }

    @Override
    public void closeMenu(int menu) {
        getFragmentManager().beginTransaction().commitAllowingStateLoss();
    }

    @Override
    public void onGoneView(int... views) {
        goneViews(views);
    }

    @Override
    public void onVisibleView(int... views) {
        visibleViews(views);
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

    private void showSaveDialog() {
        if (mBackToHomeChoiceDialog == null) {
            BaseTopNavigationFragment fragment = this;
            // The dialog is built once and reused, and the type the user picks is forwarded to
            // onHome.
            mBackToHomeChoiceDialog = new BackToHomeChoiceDialog(getContext(), type -> {
                fragment.mNavigationListener.onHome(type);
            });
            // For cabinet type 2048 the back option reads "返回上一页". The label is decided only when
            // the dialog is first built.
            if (mRoomModelListener.getCabinetType() == 2048) {
                mBackToHomeChoiceDialog.setBackHomeText("返回上一页");
            }
        }
        mBackToHomeChoiceDialog.show();
    }

    private void showCompleteDialog(boolean fromSave) {
        // openMenu always passes true, so that path always reports completion; false would report
        // a save instead.
        if(fromSave) {
            mNavigationListener.onComplete(null);
        } else {
            mNavigationListener.onSave(null);
        }

    }

    @Override
    public void onRightMenuNavShow(int type) {
        // The type is stored before the titles change, so setNextHideDoorButtonState applies the
        // new mode. Function and storage reset the door icon to shown. Door style and color keep
        // the icon as it is, and unknown types only store the value.
        rightMenuType = type;
        //功能
        if (type == BaseTopNavigationFragment.TITLE_TYPE_FUNCTION) {
            tvTitle.setText(getString(R.string.custom_title_function));
            tvSubTitle.setText(getString(R.string.custom_sub_title_function));
            switchShowDoorStatus(true);
        } else if (type == BaseTopNavigationFragment.TITLE_TYPE_STORAGE) {
            tvTitle.setText(getString(R.string.custom_title_storage));
            tvSubTitle.setText(getString(R.string.custom_sub_title_storage));
            switchShowDoorStatus(true);
        } else if (type == BaseTopNavigationFragment.TITLE_TYPE_DOOR_STYLE) {
            tvTitle.setText(getString(R.string.custom_title_door_style));
            tvSubTitle.setText(getString(R.string.custom_sub_title_door_style));
        } else if (type == BaseTopNavigationFragment.TITLE_TYPE_DOOR_COLOR) {
            tvTitle.setText(getString(R.string.custom_title_door_color));
            tvSubTitle.setText(getString(R.string.custom_sub_title_door_color));
        }
    }

    public void switchShowDoorStatus(boolean visible) {
        // Only a visible button is updated, so a hidden one keeps its old icon and tag.
        if (ivShowDoor != null && ivShowDoor.getVisibility() == View.VISIBLE) {
            ivShowDoor.setImageResource(visible ? R.drawable.custom_show_door_eye : R.drawable.custom_hide_door_eye);
            ivShowDoor.setTag(visible);
        }
    }
}
