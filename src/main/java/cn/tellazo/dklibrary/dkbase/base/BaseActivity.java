/*
 * Base activity that runs a fixed setup sequence in onCreate, where subclasses supply the layout,
 * title, components and data through abstract and overridable hooks, and that undoes the same
 * pieces in onDestroy. It registers itself with ActivityManager through a weak reference and
 * listens for network changes with a broadcast receiver. It also drives an optional
 * LoadStateManager whose loading, content, retry and empty views are switched by the show methods
 * and by error(). The error overloads all end in error(Throwable). onResume and onStop detect the
 * app moving between foreground and background, store start and end times in seconds, and report
 * them through EventUtils.
 */
package cn.tellazo.dklibrary.dkbase.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.DkNetBroadCastReciver;
import cn.tellazo.dklibrary.dkotto.DKHandler;
import cn.tellazo.dklibrary.dkotto.event.E_NetWorkError;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkui.OnLoadStateListener;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.dkui.loading.NormalDialog;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.dkutil.EventUtils;
import cn.tellazo.dklibrary.dkutil.KeyboardChangeListener;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIStatusBarHelper;
import cn.tellazo.dklibrary.pojo.EventInfo;
import cn.tellazo.dklibrary.throwable.LocalException;
import cn.tellazo.dklibrary.widget.FullUserBuildDialog;
import cn.zero.lib.CheckLogin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CustomAdapt;

import rx.Subscription;

/**
 * 基类
 */

public abstract class BaseActivity extends BaseAutoRxActivity implements
        View.OnClickListener, SupportBaseView, CustomAdapt {

    /**
     * Assigned to this in onCreate, so it is null before onCreate runs.
     */
    public Context mContext;
    /**
     * A subclass may store its subscription here; onDestroy unsubscribes it if it is still active.
     */
    public Subscription subscription;
    /**
     * Created lazily by showProgressDialog and then reused; hideProgressDialog and error dismiss
     * it.
     */
    public NormalDialog normalDialog;
    /**
     * Subclasses that use pull-to-refresh set this; closeSwipeLoayout stops both refreshing and
     * loading-more on it and does nothing while it is null.
     */
    protected SwipeToLoadLayout baseSwipeToLoadLayout;
    /**
     * Created and registered at the end of onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver netBroadCastReciver;
    protected KeyboardChangeListener keyboardChangeListener;
    /**
     * Non-null only when getLayoutId() is not 0 and generateView() returns non-null; every show
     * method checks for null first.
     */
    protected LoadStateManager mLoadingAndRetryManager;
    /**
     * Starts true, so the first onResume after creation does not write star_time. onStop sets it
     * false when the app goes to the background, and the next onResume records a new start time.
     */
    private boolean isActive = true;

    /**
     * 在setContentView之前调用
     */
    protected void beforeSetContentView() {
    }

    /**
     * The order matters. beforeSetContentView runs before any content is set, so window features
     * can still be requested there. ButterKnife binds right after setContentView, so initViews,
     * addTitleType and the load-state wrapper see bound fields. initComponents and initData run
     * after the status bar is set up, and the network receiver is registered last. When
     * getLayoutId() returns 0, the whole view branch is skipped: bind stays null and no load-state
     * manager is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        Logger.e("当前页", getLocalClassName());
        // ActivityManager holds only this weak reference, and onDestroy passes the same reference
        // object to removeActivity.
        softActivity = new WeakReference<>(this);
        mContext = this;
        ActivityManager.getAppManager().addActivity(softActivity);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            bind = ButterKnife.bind(this);
            initViews();
            if (canInnitARouter()) {
                ARouter.getInstance().inject(this);
            }
            addTitleType();
            if (generateView() != null) {
                // generateView() is called a second time here. The object it returns is wrapped,
                // and listener connects the state views to onRetryClick, onEmptyClick and
                // onLoadingClick.
                mLoadingAndRetryManager = LoadStateManager.generate(generateView(), listener);
            }
        }
        initStatusBar();
        initComponents();
        initData();
        setBreoadcast();
    }

    WeakReference<Activity> softActivity;

    /**
     * 是否初始化化Arouter
     */
    protected boolean canInnitARouter() {
        // Defaults to true; a subclass returning false skips ARouter.inject in onCreate.
        return true;
    }

    /**
     * Set only when a layout is bound in onCreate; onDestroy unbinds it only when it is non-null.
     */
    private Unbinder bind;

    /**
     * 设置单点登入的内容
     */
    protected void showLogoutDialog() {
        // The dialog callback navigates to /user/SalesActivity when index is 1; any other index
        // does nothing here.
        FullUserBuildDialog dialog = new FullUserBuildDialog(mContext, index -> {
            if (index == 1) {
                ARouter.getInstance().build("/user/SalesActivity").navigation();
            }
        });
        dialog.setDataView("提示", "该账号已在其它设备登录，当前设备将自动退出！", "知道了", "联系客服");
        dialog.show();
    }


    private void setBreoadcast() {
        // Listens for connectivity changes and both Wi-Fi state and Wi-Fi network state changes.
        netBroadCastReciver = new DkNetBroadCastReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netBroadCastReciver, filter);// 注册网络监听的广播
    }

    /**
     * Otto subscriber: when the link is up, initData reloads the screen; otherwise the retry view
     * is shown, which does nothing without a load-state manager.
     */
    @Subscribe
    public void onNetWorkError(E_NetWorkError e) {
        if (e.isLink())
            initData();
        else
            showRetry();
    }

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        // Puts the status bar in light mode by default; override to change it.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    public abstract void addTitleType();

    /**
     * Hook returning the object to wrap in LoadStateManager. The default null means no load-state
     * views, so the show methods do nothing.
     */
    protected Object generateView() {
        return null;
    }

    /**
     * 初始化注解,需要在initData 之前提早
     */
    protected void initViews() {

    }

    /**
     * 设置layoutId
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化 控件等
     */
    public abstract void initComponents();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 全屏控件
     */
    public void setFullScreen() {
        // Android rejects requestWindowFeature once content has been set, so this must be called
        // before setContentView, for example from beforeSetContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    public void hideSoftKeyboard(View view) {
        // A null view returns at once; otherwise the keyboard is hidden for the window the view
        // belongs to.
        if (view == null)
            return;
        InputMethodManager imm = (InputMethodManager) getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    protected LinearLayout titleLayout;

    /**
     * 增加普通标题
     *
     * @param commonTitle 标题文字
     */
    public View addTextTitle(@NonNull String commonTitle) {
        // Inflates the title into the activity at the top of ActivityManager, which is this one
        // once onCreate has registered it. It reassigns titleLayout, which resetTitleText relies
        // on.
        titleLayout = (LinearLayout) CustomTitleUtils.init(ActivityManager.getAppManager()
                .currentActivity(), R.layout.common_title_with_icon);
        // The back icon is handled by onClick, which finishes the activity.
        titleLayout.findViewById(R.id.iv_onback).setOnClickListener(this);
        TextView tvTitle = titleLayout.findViewById(R.id.tv_title);
        // isbold is read at this point, so setIsbold must be called before the title is added to
        // take effect.
        tvTitle.getPaint().setFakeBoldText(isbold);
        tvTitle.setText(commonTitle);
        return titleLayout;
    }

    /**
     * 重新设置标题文字
     *
     * @param commonTitle 标题文字
     */
    public void resetTitleText(@NonNull String commonTitle) {
        // Requires titleLayout to have been set by addTextTitle or addIconTitle first.
        TextView tvTitle = titleLayout.findViewById(R.id.tv_title);
        tvTitle.setText(commonTitle);
    }

    boolean isbold = false;

    /**
     * 标题是否加粗
     *
     * @param isbold 是否加粗
     */
    public void setIsbold(boolean isbold) {
        this.isbold = isbold;
    }

    /**
     * 增加图标标题
     *
     * @param commonTitle 标题文字
     */
    public View addIconTitle(@NonNull String commonTitle, View addView, View.OnClickListener clickListener) {
        titleLayout = (LinearLayout) CustomTitleUtils.init(ActivityManager.getAppManager()
                .currentActivity(), R.layout.common_title_with_icon);
        titleLayout.findViewById(R.id.iv_onback).setOnClickListener(this);
        TextView tvTitle = titleLayout.findViewById(R.id.tv_title);
        tvTitle.getPaint().setFakeBoldText(isbold);
        tvTitle.setText(commonTitle);
        // A null addView leaves a plain title; otherwise the view is placed in ll_right and given
        // clickListener.
        if (addView != null) {
            LinearLayout linearLayout = (LinearLayout) titleLayout.findViewById(R.id.ll_right);
            linearLayout.addView(addView);
            addView.setOnClickListener(clickListener);
        }
        return titleLayout;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled. A subclass that overrides onClick loses this unless it
        // calls super.
        if (v.getId() == R.id.iv_onback) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        ActivityManager.getAppManager().removeActivity(softActivity);
        // Pairs with the registerReceiver call made at the end of onCreate.
        unregisterReceiver(netBroadCastReciver);
        super.onDestroy();
        // fixInputMethod runs after super.onDestroy, and the ButterKnife unbind comes last, only
        // when a layout was bound.
        DkViewUtil.fixInputMethod(BaseActivity.this);
        if (bind != null)
            bind.unbind();
    }

    protected void destoryWebview(WebView dkWebView) {
        if (dkWebView != null) {
            // The view is detached from its parent before removeAllViews and destroy, so it has
            // left the hierarchy when destroyed.
            ViewParent parent = dkWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(dkWebView);
            }
            dkWebView.removeAllViews();
            dkWebView.destroy();
        }
    }

    /**
     * 显示普通进度条
     */
    public void showProgressDialog() {
        try {
            // One dialog per activity, created on the first call.
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }
            normalDialog.show();
        } catch (Exception e) {
            // Any failure while showing is printed and swallowed, so callers never see an
            // exception.
            e.printStackTrace();
        }

    }

    /**
     * 隐藏普通进度条
     */
    public void hideProgressDialog() {
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showLoading();
        }
    }

    public void showContent() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showContent();
        }
    }

    public void showRetry() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showRetry();
        }
    }

    public void showEmpty() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showEmpty();
        }
    }

    /**
     * texts holds string resource ids. texts[0] is always read, so at least one id is needed, and
     * the second is optional. For example, showEmpty(icon, R.string.a) sets tv_title to a and
     * tv_title2 to "".
     */
    public void showEmpty(int resId, int... texts) {
        if (mLoadingAndRetryManager != null) {
            View emptyView = mLoadingAndRetryManager.mLoadingAndRetryLayout.getEmptyView();
            ((ImageView) emptyView.findViewById(R.id.iv_holder)).setImageResource(resId);
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText(getText(texts[0]));
            ((TextView) emptyView.findViewById(R.id.tv_title2)).setText(texts.length > 1 ? getText(texts[1]) : "");
            mLoadingAndRetryManager.showEmpty();
        }
    }

    /**
     * Initialised with the instance, so it already exists when onCreate passes it to
     * LoadStateManager.generate. Each callback forwards its state view to an overridable hook.
     */
    protected OnLoadStateListener listener = new OnLoadStateListener() {
        @Override
        public void setRetryEvent(View retryView) {
            onRetryClick(retryView);
        }

        @Override
        public void setEmptyEvent(View emptyView) {
            onEmptyClick(emptyView);
        }

        @Override
        public void setLoadingEvent(View loadingView) {
            onLoadingClick(loadingView);
        }
    };


    protected void onRetryClick(View retryView) {
        // The whole retry view becomes clickable and reruns initData.
        retryView.setOnClickListener(v -> initData());
    }

    protected void onEmptyClick(View emptyView) {
    }

    protected void onLoadingClick(View loadingView) {
    }

    @CheckLogin
    protected boolean isLogin() {
        // The result is just DKApplication.isLogin().
        if (DKApplication.isLogin()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session is paused, and any pending toast is cancelled when the activity
        // leaves the foreground.
        MobclickAgent.onPause(this);
        DkToastUtil.cancle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Only true after onStop has found the app in the background and set isActive false.
        if (!isActive) {
            isActive = true;
            // Stored in seconds since the epoch; onStop later reads it back as the session start.
            SPUtils.getInstance().put("star_time", System.currentTimeMillis() / 1000);
            Logger.e("程序进入到前台");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The background branch runs only when the application reports it is not in the
        // foreground.
        DKApplication application = (DKApplication) DKApplication.getContext();
        if (!application.isForeground()) {
            Logger.e("程序进入到后台");
            isActive = false;
            /** 进入后台的事件*/
            EventInfo.Data data = new EventInfo.Data();
            data.setTime(System.currentTimeMillis() / 1000);
            EventUtils.retrunEventData("000002", data);
            // end_time is stored first and then read back, together with star_time, for the second
            // event, so both values are in seconds.
            SPUtils.getInstance().put("end_time", System.currentTimeMillis() / 1000);
            EventInfo.Data data2 = new EventInfo.Data();
            data2.setStart_time(SPUtils.getInstance().getLong("star_time"));
            data2.setEnd_time(SPUtils.getInstance().getLong("end_time"));
            /** 打开和关闭软件事件*/
            EventUtils.retrunEventData("000004", data2);
        }
    }

    /**
     * First shows a toast, stops swipe refresh and hides the progress dialog. The retry view
     * appears only for a LocalException whose code is not -1; a code of -1 or any other throwable
     * leaves the current state view as it is.
     */
    @Override
    public void error(Throwable throwable) {
        DkToastUtil.throwableToast(throwable);
        closeSwipeLoayout();
        hideProgressDialog();
        if (throwable instanceof LocalException) {
            int code = ((LocalException) throwable).getCode();
            if (code != -1) {
                showRetry();
            }
        }
    }

    @Override
    public void error(String msg) {
        // The message is wrapped so it takes the same path; the code that LocalException(String)
        // sets decides whether retry is shown.
        error(new LocalException(msg));
    }

    @Override
    public void error(@StringRes int errorResource) {
        error(new LocalException(getString(errorResource)));
    }

    protected void closeSwipeLoayout() {
        if (baseSwipeToLoadLayout != null) {
            baseSwipeToLoadLayout.setLoadingMore(false);
            baseSwipeToLoadLayout.setRefreshing(false);
        }
    }

    protected boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //得到软件盘的高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Example: a decor height of 2000 with a visible bottom of 1200 gives 800, which means
        // showing; a decor height of 2000 with a bottom of 2000 gives 0, which means hidden.
        int keyboardHeight = screenHeight - rect.bottom;//输入法的高度
        return keyboardHeight != 0;
    }

    protected void postDelayedToFinish() {
        DKHandler handler = new DKHandler(this);
        // Finishes the activity 1000 ms later through a DKHandler built with this activity.
        handler.postDelayed(this::finish, 1000);
    }

    /**
     * 隐藏虚拟按键
     */
    @SuppressLint("NewApi")
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // API 12 to 18 only hides the navigation bar. API 19 and up adds fullscreen and
            // immersive sticky, so a swipe shows the bars briefly before they hide again. API 11
            // and below does nothing.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * google设置刘海
     */
    protected void setGoogleNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On API 28 and up, lets the window lay out into the display cutout on the short
            // edges; earlier versions are left unchanged.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * AndroidAutoSize scales by screen width against a design width of 375 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
