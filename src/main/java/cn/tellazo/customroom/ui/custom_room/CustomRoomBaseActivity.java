/*
 * Base editor screen for custom rooms, typed by its presenter, which is created in initComponents
 * and detached in onDestroy. Non-VIP users get a 180-second trial countdown driven by an RxJava
 * interval. When it completes, or when the screen resumes after that time has passed, a tips
 * dialog appears whose upgrade button goes through the AspectJ-woven checkVip. The class also
 * keeps screen-capture state built from the media projection permission result. It routes scheme
 * saving to the presenter by 3D or 2D and demand mode, and loads wall, floor and door colors. On
 * destroy it releases capture, timer, bus, handler and undo state.
 */
package cn.tellazo.customroom.ui.custom_room;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;
import cn.tellazo.customroom.ui.undoredo.UndoManagerImpl;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.FloorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.DKHandler;
import cn.tellazo.dklibrary.dkotto.event.E_SwitchHomeTab;
import cn.tellazo.dklibrary.dkotto.event.E_UserCouponsChange;
import cn.tellazo.dklibrary.dkui.loading.NormalDialog;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.share.ShareDialog;
import cn.zero.aop.CheckVipAspect;
import cn.zero.lib.CheckVip;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class CustomRoomBaseActivity<T extends CommonContract.Presenter> extends BaseActivity {
    ///////////////////////////////////////////////////////////////////////////
    // properties and constructors
    ///////////////////////////////////////////////////////////////////////////
    private static Annotation ajc$anno$0;
    /**
     * Static join point for executing checkVip. ajc$preClinit fills it in the static initializer,
     * before any instance can call checkVip.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomRoomBaseActivity.java", CustomRoomBaseActivity.class);
        // Signature arguments: modifier mask 4 (protected), declaring type, parameter type and
        // name, no exceptions, and a void return. The trailing argument is the source line
        // recorded for the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "checkVip", "cn.tellazo.customroom.ui.custom_room.CustomRoomBaseActivity",
                        "android.content.DialogInterface", "dialog", "", "void"), 375);
    }

    /**
     * Null before initComponents and after onDestroy, so code that runs outside that window checks
     * it first.
     */
    protected T mIPresenter;
    /**
     * Static, so every editor instance shares it; onCreate sets it back to 0.
     */
    public static int FREE_STEP_COUNT = 0;// 免费步数, 试用
    protected DKHandler handler = new DKHandler(this);
    protected SchemesBean customModel;
    /**
     * Subclasses set this when setup finishes. createVirtualEnvironment saves a bitmap right away
     * only when it is true.
     */
    protected boolean initCompleteBoolean;
    protected SchemesBean initSchemeBean;
    protected Runnable r;
    protected String mStoreId;// 传过来的 方案ID

    public Bitmap getCaptureBitmap() {
        return null;
    }

    protected long mShareExpiredTime;
    public ShareDialog mShareDialog;
    public String mImgKey;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addTitleType() {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 截屏 相关参数
    ///////////////////////////////////////////////////////////////////////////
    private int result = 0;
    private Intent intent = null;
    /**
     * Request code onActivityResult matches to pick out the screen-capture permission result.
     */
    private int REQUEST_MEDIA_PROJECTION = 1;
    private MediaProjectionManager mMediaProjectionManager;
    // 方式2 开始
    private MediaProjection mMediaProjection = null;
    private VirtualDisplay mVirtualDisplay = null;
    private MediaProjectionManager mMediaProjectionManager1 = null;
    private WindowManager mWindowManager1 = null;
    private int windowWidth = 0;
    private int windowHeight = 0;
    private ImageReader mImageReader = null;
    private DisplayMetrics metrics = null;
    private int mScreenDensity = 0;
    //方式2 结束
    // protected 是否获取到权限
    protected boolean getPermissionSuccess;

    ///////////////////////////////////////////////////////////////////////////
    // override && callback
    ///////////////////////////////////////////////////////////////////////////

    /**
     * manager 大管家 模式 销毁
     */
    protected abstract void finishwithClear();
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void createVirtualEnvironment() {
        // Runs once the projection permission is granted. It reads the default display's pixel
        // size and density so the ImageReader matches the screen.
        mMediaProjectionManager1 = (MediaProjectionManager) getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mWindowManager1 = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        // display metrics
        metrics = new DisplayMetrics();
        mWindowManager1.getDefaultDisplay().getMetrics(metrics);
        windowWidth = metrics.widthPixels;
        windowHeight = metrics.heightPixels;
        mScreenDensity = metrics.densityDpi;
        // RGBA_8888 frames at full screen size, with at most 2 images held by the reader at once.
        mImageReader = ImageReader.newInstance(windowWidth, windowHeight, PixelFormat.RGBA_8888, 2);
        // If setup is already complete, the save happens now and the flag is cleared. Otherwise
        // the flag stays true for later code to act on.
        getPermissionSuccess = true;
        if (initCompleteBoolean) {// 如果完成了 初始化 则 立即保存
            saveBitmap(false, true);
            getPermissionSuccess = false;// 重置回false
        }
    }

    /**
     * 配置 投影服务  需要 用户同意设备截取屏幕 权限
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setUpMediaProjection() {
        // Uses the result code and Intent that onActivityResult stored, so it has to run after a
        // granted permission result.
        mMediaProjection = mMediaProjectionManager1.getMediaProjection(result, intent);
    }

    /**
     * create virtual
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void virtualDisplay() {
        // Depends on setUpMediaProjection having set mMediaProjection. Frames are mirrored into
        // the ImageReader's surface at the screen's width, height and density.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror", windowWidth, windowHeight, mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);
    }

    /**
     * 保存截取的 图片
     *
     * @param isTemp 是否是 临时保存
     */
    protected abstract void saveBitmap(boolean isTemp, boolean themeViewBitmap);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startVirtual() {
    }

    /**
     * 停止截屏
     */
    public void stopVirtual() {
        // Returns early when nothing is mirrored, so repeated calls do nothing.
        if (mVirtualDisplay == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mVirtualDisplay.release();
        }
        mVirtualDisplay = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // activity callback
    ///////////////////////////////////////////////////////////////////////////
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refused permission closes the screen through finishwithClear. A granted one with data
        // stores the code and Intent for setUpMediaProjection, then builds the capture
        // environment.
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            if (resultCode != Activity.RESULT_OK) {
                finishwithClear();
            } else if (data != null && resultCode != 0) {
                result = resultCode;
                intent = data;
                // 获得权限后 创建虚拟环境 用于截图
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    createVirtualEnvironment();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Hardware acceleration and full screen are applied before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setFullScreen();// 是否全屏
        super.onCreate(savedInstanceState);
        // Each new editor screen posts a coupon-change event on the bus and restarts the shared
        // free-step count.
        AppBus.getInstance().post(new E_UserCouponsChange());
        FREE_STEP_COUNT = 0;// 默认免费步数为0
    }

    @Override
    public void initComponents() {
        mIPresenter = createPresenter();
        AppBus.getInstance().register(this);

        // Only user status 2 counts as VIP. Everyone else gets the trial countdown.
        User user = (User) DKApplication.getUserInfo();
        isVip = user.getStatus() == 2;
        tvTrailTime = findViewById(R.id.tv_trail_time);
        if (isVip) {
            if (tvTrailTime != null) tvTrailTime.setVisibility(View.GONE);
        } else {
            if (tvTrailTime != null) {
                // The label starts at "0". The interval's first tick fires at once and replaces it
                // with the full count.
                tvTrailTime.setText(getString(R.string.custom_free_trail_time_tips, "0"));
                tvTrailTime.post(() -> {
                });
                tvTrailTime.setVisibility(View.VISIBLE);
            }
            startTrailTimer();
        }

    }
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        hideBottomUIMenu();
    }
    private Subscription disposable;
    private long curTime;
    private void startTrailTimer() {
        // Default trial length is 180 seconds, the same span as the 180000 ms check in onResume.
        startTrailTimer(180);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isVip) {
            // Elapsed realtime since noVipStartTime. Once 180000 ms have passed, the label is
            // hidden and the upgrade dialog shows with step 1.
            if ((SystemClock.elapsedRealtime() - noVipStartTime) >= 180000) {
                if (tvTrailTime != null) tvTrailTime.setVisibility(View.GONE);
                if (disposable != null && disposable.isUnsubscribed())
                    disposable.unsubscribe();
                showNoVipTips(1);
            } else {
                // Restarts the countdown with 180 - curTime. For example, curTime 100 restarts
                // with a count of 80.
                if (disposable != null && disposable.isUnsubscribed()) {
                    startTrailTimer(180 - curTime);
                }
            }
        }
    }

    private long noVipStartTime;
    private CustomRoomTipsDialog noVipDialog;
    private TextView tvTrailTime;

    private void startTrailTimer(long count) {
        // Backdates the start by count seconds: count 60 sets noVipStartTime 60000 ms before now.
        // A count of 180 or more starts from now.
        if (count < 180) {
            noVipStartTime = SystemClock.elapsedRealtime() - count * 1000;
        } else {
            noVipStartTime = SystemClock.elapsedRealtime();
        }

        // Emits 0, 1, 2 and so on every second on the computation scheduler. take(count + 1) stops
        // after count + 1 values, and map turns each into remaining seconds. For example, count 3
        // delivers 3, 2, 1, 0 on the main thread and then completes.
        disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take((int) count + 1)//设置总共发送的次数
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return count - aLong;//时间递减，例如从2到0，必须有这个步骤，否则时间会错乱
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Completion means the countdown reached 0, so the label is hidden and the
                        // step-1 upgrade dialog shows.
                        if (tvTrailTime != null) tvTrailTime.setVisibility(View.GONE);
                        showNoVipTips(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Keeps the latest remaining-seconds value, which onResume uses to restart
                        // the timer.
                        curTime = aLong;
                        Logger.e("curTime=" + curTime);
                        String s = String.valueOf(aLong);
                        if (tvTrailTime != null)
                            tvTrailTime.setText(getString(R.string.custom_free_trail_time_tips, s));
                    }
                });
    }

    protected void showNoVipTips(int step) {
        // Dismisses a dialog that is still showing before building the new one.
        if (noVipDialog != null && noVipDialog.isShowing())
            noVipDialog.dismiss();
        noVipDialog = new CustomRoomTipsDialog(mContext, (dialog, which) -> {
            // Button 1 runs checkVip only when a presenter exists and the top activity is not
            // CheckSoftPermissionsActivity, then dismisses either way. Button 0 finishes every
            // activity but the top one and posts a switch to home tab 2.
            if (which == 1) {
                if (mIPresenter != null && !TextUtils.equals(ActivityManager.getAppManager().currentActivity()
                        .getLocalClassName(), "CheckSoftPermissionsActivity")) {
                    checkVip(dialog);
                }
                dialog.dismiss();
            } else if (which == 0) {
                ActivityManager.getAppManager().finishAllWithoutTopActivity();
                AppBus.getInstance().post(new E_SwitchHomeTab(2));
            }
        }, R.layout.custom_dialog_no_vip_trial_tips, step);
        noVipDialog.show();
    }
    protected boolean isVip = false;
    protected boolean isSaving = true;// 是否需要保存 如果保存 在大爆炸完成后直接 跳转
    /**
     * Marks the user as VIP, hides the label and unsubscribes a running countdown, so its
     * onCompleted no longer shows the dialog.
     */
    protected void stopTimer() {
        isVip = true;
        if (tvTrailTime != null) tvTrailTime.setVisibility(View.GONE);
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
    }

    /**
     * Woven body of checkVip, run by the closure when the aspect proceeds. It marks the user VIP
     * and dismisses the dialog if one was passed.
     */
    static final void checkVip_aroundBody0(CustomRoomBaseActivity activity, DialogInterface dialog, JoinPoint joinPoint) {
        activity.isVip = true;
        if (dialog != null) dialog.dismiss();
    }

    // 会员校验交由 CheckVipAspect 处理
    @CheckVip(demandType = 10087)
    protected void checkVip(DialogInterface dialog) {
        // Builds the join point, packs the activity, dialog and join point into the closure, and
        // passes it with the CheckVip annotation to CheckVipAspect.checkVipProcess. The body runs
        // if the aspect proceeds on that join point.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog);
            CheckVipAspect aspect = CheckVipAspect.aspectOf();
            Object[] state = {this, dialog, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CustomRoomBaseActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection on first use and cached in the static
            // field.
            if (annotation == null) {
                annotation = CustomRoomBaseActivity.class.getDeclaredMethod("checkVip", DialogInterface.class)
                        .getAnnotation(CheckVip.class);
                ajc$anno$0 = annotation;
            }
            aspect.checkVipProcess(proceedingJoinPoint, (CheckVip) annotation);
        } catch (Throwable throwable) {
            // rethrow$ lets any Throwable, checked ones included, leave this method unwrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * 是否已经支付过 优惠券, 如果支付过, 则无需判断  优惠券个数
     */
    private boolean hasPayCoupons = false;

    /**
     * Once set, checkCoupons returns true without looking at the user's remaining times; onDestroy
     * clears it.
     */
    protected void setHasPayCoupons() {
        this.hasPayCoupons = true;
    }


    /**
     * Returns true if coupons were already paid or the user has available times above 0. Otherwise
     * it shows a dialog whose button 1 opens the coupon purchase screen, and returns false. A null
     * user also falls through to the dialog.
     */
    protected boolean checkCoupons() {
        if (hasPayCoupons) // 已经支付过一次优惠券, 下次直接返回true
            return true;
        // 正常情况
        User user = (User) DKApplication.getUserInfo();
        if (user != null) {
            if (user.getAvailable_times() > 0) {
                return true;
            }
        }

        CustomRoomTipsDialog noCouponDialog = new CustomRoomTipsDialog(mContext, (dialog, which) -> {
            if (which == 1) {
                ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
                dialog.dismiss();
            }
        }, R.layout.dialog_custom_no_coupons_tips);
        noCouponDialog.show();
        return false;
    }

    public void upDown() {
    }

    @Override
    public void error(Throwable throwable) {
        DkToastUtil.throwableToast(throwable);
        hideProgressDialog();
        // Clears the 3D and completion flags so a failed request does not leave the big-bang flow
        // marked as active.
        is3D = false;
        isComplete = false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void tearDownMediaProjection() {
        // Stops and drops the projection; a second call does nothing.
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    String mText;

    /**
     * 在按住向前或者向后移动时的回调函数，告诉操作者当前操作的数量(步长|or|厘米|or|毫米)
     */
    public void onStep() {
    }

    public void onBoardMove() {
    }

    @Override
    protected void onDestroy() {
        // stopTimer cancels the countdown, so no dialog is raised on a destroyed screen.
        stopTimer();
        hasPayCoupons = false;
        AppBus.getInstance().unregister(this);
        // 停止服务
        tearDownMediaProjection();
        if (mImageReader != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mImageReader.close();
            mImageReader = null;
        }
        if (mIPresenter != null) {
            mIPresenter.detachView();
            mIPresenter = null;
        }
        // Resets the shared demand mode so operateScheme on a later screen does not take the
        // update branch unless the mode is set to 1 again.
        DKApplication.IS_DEMAND = -1;
        // A null token removes every pending callback and message, including Runnable r.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        UndoManagerImpl.getInstance().destory();
        super.onDestroy();
    }

    public void onShare() {
        DkToastUtil.toToast("功能完善中");
    }

    /**
     * 作用：保存到服务器成功的回调 -> 弹出分享框
     */
    public void onSaveShareSuccess(String imgUrl, int schemeId) {
        showShareDialog(imgUrl, schemeId);
    }

    private void showShareDialog(String imgUrl, int schemeId) {
        // Created on the first share and reused afterwards; each call replaces the image and URL
        // data.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }
        // Passes the scheme id as text, together with the current token and mImgKey.
        mShareDialog.setImg(imgUrl).setUrl(String.valueOf(schemeId), DKApplication.getToken(), mImgKey);
        mShareDialog.show();
    }

    public boolean isShare;

    public void onUndo() {
        UndoManagerImpl.getInstance().undo();
    }

    public void onRedo() {
        UndoManagerImpl.getInstance().redo();
    }

    protected abstract T createPresenter();

    /**
     * 处理 保存  WEB传入 消息
     *
     * @param reTaken 是否需要重新截屏
     */
    protected abstract void onSave(String reTaken);


    protected void operateScheme() {
        // In 3D mode, a double tap on the progress dialog hides it and unsubscribes the
        // presenter's work. Any dismissal removes the pending Runnable r from the handler.
        // normalDialog must already exist, for example from showProgressDialog.
        if (is3D) {
            normalDialog.setContent("(保存中)双击取消...");
            normalDialog.setOnDismissListener(dialog -> {
                handler.removeCallbacks(r);
            });
            normalDialog.setOnDoubleTouchListener(() -> {
                hideProgressDialog();
                mIPresenter.unSubScribe();
            });
        } else {
            normalDialog.setContent("");
        }
        // 保存方案
        if (isSaving) {
            // 3D stores a temporary scheme, which storeTempSuccess answers. In 2D, demand mode 1
            // with a valid mStoreId updates that stored scheme; anything else saves a new scheme
            // under its own name.
            if (is3D) {
                mIPresenter.storeTemp(customModel);
            } else {
                // 这里需要保存 1.自己的方案 2. 修改 别人的方案
                if (DKApplication.IS_DEMAND == 1 && StringUtil.isValid(mStoreId)) {
                    mIPresenter.updateScheme(customModel, customModel.getScheme_name(), mStoreId);
                } else {
                    mIPresenter.storeScheme(customModel, customModel.getScheme_name());
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 客厅 & 卧室 加载 地板 背景色
    ///////////////////////////////////////////////////////////////////////////
    protected abstract void onWallColor(PopBean popBean);

    protected abstract void onFloorColor(PopBean popBean);


    protected void initWallAndFloor() {
        // 墙地漆
        int wallColorId = customModel.getScheme_wall_color_id();
        // Id 0 means no wall color is saved. The subclass then gets an empty WallColorBean at once
        // instead of waiting on a presenter request.
        if (wallColorId != 0) {
            mIPresenter.getWallDetail(wallColorId);
        } else {
            WallColorBean wallColorBean = new WallColorBean();
            PopBean<WallColorBean> wallBean = new PopBean<>();
            wallBean.setDkExtras(wallColorBean);
            onWallColor(wallBean);
        }
        // 地板
        int floorColorId = customModel.getScheme_floor_color_id();
        // Same rule for the floor: id 0 hands the subclass an empty FloorColorBean straight away.
        if (floorColorId != 0) {
            mIPresenter.getFloorDetail(floorColorId);
        } else {
            FloorColorBean floorColorBean = new FloorColorBean();
            PopBean<FloorColorBean> floorBean = new PopBean<>();
            floorBean.setDkExtras(floorColorBean);
            onFloorColor(floorBean);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 柔性定制门
    ///////////////////////////////////////////////////////////////////////////
    protected void initDoor() {
        // 门
        String doorId = customModel.getScheme_door_color_no();
        // No request is made when the door color number is not valid.
        if (StringUtil.isValid(doorId)) {
            mIPresenter.getDoorColorByColorNo(doorId, customModel.getScheme_type());
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // 大爆炸 判断 还是 正方体方案
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 是否 是 P体
     */
    protected boolean is3D;
    protected boolean isComplete;//大爆炸是否完成

    /**
     * @param type 3d || 2d
     */
    public void onBigbang(String type) {
        isComplete = false;
        // Only "3d" starts a save; any other type just clears isComplete. A null type throws a
        // NullPointerException.
        if (type.equals("3d")) {// 3D || 2D
            is3D = true;
            operateScheme();
        }
    }


    public void storeTempSuccess(String tempId) {
        if (is3D) {
            // Opens the big-bang screen with the temporary id, type and token. It then clears is3D
            // so later saves take the 2D path again.
            ARouter.getInstance().build("/custom/BigBangActivity")
                    .withString("scheme_id", tempId)
                    .withString("type", "3d")
                    .withString("user_token", DKApplication.getToken())
                    .navigation();
            is3D = false;
        }
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is created once and reused. Exceptions from showing it are printed, not
            // thrown.
            if (normalDialog == null)
                normalDialog = new NormalDialog(this);
            normalDialog.show();
            normalDialog.hideBottomUIMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The unchecked generic cast lets any Throwable escape. The RuntimeException return type lets
     * callers write throw rethrow$(...) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
