/*
 * Sets up the application process. The constructor publishes a static context. onCreate creates
 * storage folders and sets up caches, the database and UI state, and it calls the third-party SDK
 * setup in iniSDK only when a stored agreement flag is true. User-account calls are forwarded to
 * an IUserManager that is looked up through ARouter inside iniSDK, so they need iniSDK to have run
 * first. Lifecycle callbacks count started activities for isForeground.
 */
package cn.tellazo.dklibrary.dkbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;

import cn.tellazo.ali.IUserManager;
import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.dkdao.DBManager;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.service.LocationService;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.stetho.Stetho;
import com.mob.MobSDK;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import me.jessyan.autosize.AutoSizeConfig;

public class DKApplication extends Application {
    /**
     * Assigned in the constructor, before onCreate, so getContext() returns the application as
     * soon as it exists.
     */
    protected static Context context;
    private static IUserManager navigation;
    /**
     * Both paths are built when the class loads: a hidden folder under the external storage root
     * and a "video/" subfolder inside it.
     */
    public static String SD_CARD_FILE = Environment.getExternalStorageDirectory() + File.separator + ".MOFANG" + File.separator;
    public static String SD_CARD_VIDEO_FILE = Environment.getExternalStorageDirectory() + File.separator + ".MOFANG" + File.separator + "video/";
    public static int IS_DEMAND = -1;
    public static String PRODUCT_ID = "";
    //推送id
    public static String registrationID;
    //定位服务
    public LocationService locationService;
    public Vibrator mVibrator;
    private HttpProxyCacheServer proxy;
    public static Context getContext() {
        return context;
    }

    /**
     * Equals started activities minus stopped ones. It is changed only by the lifecycle callbacks
     * registered below.
     */
    private int activityCount = 0;

    public DKApplication() {
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV is initialized first, before any later step in this method runs.
        MMKV.initialize(this);
        createDir(SD_CARD_FILE);
        createDir(SD_CARD_VIDEO_FILE);
        /***
         * 初始化定位服务
         */
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Passes the files folder of SDCacheDir to the compat singleton as its root cache folder.
        SDCacheDirCompat.getInstance().setRootCacheFile(SDCacheDir.getInstance(this).filesDir);
        initServerConfig();
        initLoadStateManager();
        DkToastUtil.register(context);
        initCamera();
        DBManager.getInstance().init(context);
        // SDKs start only after the "isAgree" flag is saved. Otherwise iniSDK must be called
        // later, and until then navigation is null and the static user methods throw
        // NullPointerException.
        if (SPUtils.getInstance("yd_app_info").getBoolean("isAgree")) {
            iniSDK();
        }
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        initActivityLifecycleCallbacks();
    }

    /**
     * Order matters: ARouter must be initialized before initIUserManager looks up the user
     * manager, and initUmeng reads the user id through that manager.
     */
    public void iniSDK() {
        MobSDK.submitPolicyGrantResult(true, null);
        initARouter();
        initIUserManager();
        initStetho();
        MobSDK.init(this);
        initUmeng();
        initPush();
        initX5WebView();
    }

    /**
     * Creates the proxy on first use without locking. The context's application context must be a
     * DKApplication, or the cast fails.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        DKApplication app = (DKApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * The cache is capped at 500 × 1024 × 1024 = 524,288,000 bytes and at most 10 files.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(500 * 1024 * 1024)       // 500 MB for cache
                .maxCacheFilesCount(10)
                .build();
    }

    /**
     * Recursive mkdir. If the parent exists, it creates the folder and returns the absolute path.
     * If not, it first creates the parent chain and then returns the input string unchanged. For
     * example, "/sd/.MOFANG/video/" with only "/sd" present first creates "/sd/.MOFANG". At the
     * root, getParentFile() is null, so the NullPointerException is caught and the input path is
     * returned.
     */
    public static String createDir(String path) {
        try {
            File file = new File(path);
            if (file.getParentFile().exists()) {
                file.mkdir();
                return file.getAbsolutePath();
            } else {
                createDir(file.getParentFile().getAbsolutePath());
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * The base URLs are stored in preferences so that resetUserInfo can read them back and restore
     * them.
     */
    private void initServerConfig() {
        SPUtils.getInstance().put("baseUrl", BaseUrlApi.getBaseHttpApiUrl());
        SPUtils.getInstance().put("THREE_INFFUR", BaseUrlApi.getBase3DUrl());
        SPUtils.getInstance().put("EZONE_URL", BaseUrlApi.getBaseH5Url());

    }

    private void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调
                Log.e("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // On API 28 and above, the process name is used as the WebView data-folder suffix, so each
        // process gets its own WebView data folder.
        if (Build.VERSION.SDK_INT >= 28) {
            // 28 以上 Android p
            String processName = getProcessName();
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initCamera() {
        //重置为空的 VmPolicy
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    private void initPush() {
        // Debug mode is on in every build, since Logger.DEBUG is not consulted here.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }

    private void initIUserManager() {
        // The host app must register a route at this path. If nothing is found, startup stops with
        // the exception below.
        navigation = (IUserManager) ARouter.getInstance().build("/Iuser/user_manager").navigation();
        if (navigation == null) {
            throw new NullPointerException("app must set :/Iuser/user_manager, to manager userinfo.");
        }
    }

    private void initARouter() {
        if (Logger.DEBUG) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(this);
    }


    /**
     * Sets the static default layouts used for the retry, loading and empty states.
     */
    private void initLoadStateManager() {
        LoadStateManager.BASE_RETRY_LAYOUT_ID = cn.tellazo.dklibrary.R.layout.base_retry;
        LoadStateManager.BASE_LOADING_LAYOUT_ID = cn.tellazo.dklibrary.R.layout.base_loading;
        LoadStateManager.BASE_EMPTY_LAYOUT_ID = cn.tellazo.dklibrary.R.layout.base_empty;
    }

    private void initUmeng() {
        //友盟统计
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Signs the analytics profile in with the user id as a string, for example 42 becomes
        // "42".
        MobclickAgent.onProfileSignIn(getUserId_2());
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load in onCreate.
        MultiDex.install(this);
    }


    //*****************用户管理*****************

    public static void saveUserInfo(Object object, boolean saveToLocal){
        // Only a User saved locally gets push targeting. The alias is the user id (sequence 101),
        // and the tags are ALL_USER and ENTERPRISE_<enterprise id> (sequence 1000). The save
        // itself is always passed on to navigation.
        if (saveToLocal&&object instanceof User){
            JPushInterface.setAlias(context,101,String.valueOf(((User) object).getUser_id()));
            Set<String> strings = new HashSet<>();
            strings.add("ALL_USER");
            strings.add("ENTERPRISE_"+((User) object).getEnterprise_id());
            JPushInterface.setTags(context,1000,strings);
        }
        navigation.saveUserInfo(object,saveToLocal);

    }

    public static boolean isLogin(){
        return navigation.isLogin();
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
     * assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getUserInfo(){
        return (T) navigation.getUserInfo();
    }

    /**
     * The URLs, version code, user id and that user's dialog flag are read before
     * navigation.resetUserInfo() and written back after it, so they survive whatever the reset
     * clears. For example, version 12 sets "12_is_notice_version" to true.
     */
    public static void resetUserInfo(){
        String domain3D = SPUtils.getInstance().getString("THREE_INFFUR");
        String ezoneUrl = SPUtils.getInstance().getString("EZONE_URL");
        String baseUrl = SPUtils.getInstance().getString("baseUrl");
        int version = SPUtils.getInstance().getInt("check_version_code");
        // The user id is captured before the reset, so the dialog key is rebuilt with the user who
        // was logged in.
        String userId = getUserId_2();
        int isShowActiveDialog = SPUtils.getInstance().getInt(getUserId_2() + "isShowActiveDialog", 0);

        navigation.resetUserInfo();

        SPUtils.getInstance().put("isInit", true);
        SPUtils.getInstance().put("isShowInit", true);
        SPUtils.getInstance().put("baseUrl", baseUrl);
        SPUtils.getInstance().put("THREE_INFFUR", domain3D);
        SPUtils.getInstance().put("EZONE_URL", ezoneUrl);
        SPUtils.getInstance().put(userId + "isShowActiveDialog", isShowActiveDialog);
        SPUtils.getInstance().put(version + "_is_notice_version", true);

    }

    public static String getToken(){
        return navigation.getToken();
    }

    public static String getUserId_2(){
        return String.valueOf(navigation.getUserId());
    }

    public static int getUserIdI(){
        return navigation.getUserId();
    }


    //*****************环境区分*****************

    /**
     * 获取3D渲染地址
     */
    public static String getDomain3DUrl() {
        // Reads BaseUrlApi directly, not the copy stored in preferences by initServerConfig.
        return BaseUrlApi.getBase3DUrl();
    }

    /**
     * 获取H5地址
     */
    public static String getDomainEZONE_URL() {
        return BaseUrlApi.getBaseH5Url();
    }

    /**
     * Only the started and stopped events change state. For example, A starts (1), B starts (2),
     * then A stops (1), so isForeground stays true.
     */
    private void initActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isForeground() {
        return activityCount > 0;
    }

}
