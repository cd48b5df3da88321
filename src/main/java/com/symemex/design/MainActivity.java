/*
 * Hosts the three-tab home screen and reacts to app-wide bus events. The bound tab views call
 * showItemTab, which resets all three icons, sets the status bar, passes the index to
 * HomeFragmentGroup and highlights the chosen icon. The activity registers on AppBus in initData
 * and unregisters in onDestroy, so its @Subscribe handlers for tab switches, material updates,
 * account-offline and coupon changes only fire between those two calls. Each resume starts a
 * package update check, and a material update asks for storage permission, fetches the cabinet
 * color list and queues downloads for any image files not yet on storage.
 */
package com.symemex.design;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.local.TaskManager;
import cn.tellazo.customroom.pojo.remote.CabinetColor;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_AccountOffline;
import cn.tellazo.dklibrary.dkotto.event.E_SwitchHomeTab;
import cn.tellazo.dklibrary.dkotto.event.E_UpdateImg;
import cn.tellazo.dklibrary.dkotto.event.E_UserCouponsChange;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.dkutil.SettingUtils;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.download.DownloadCallback;
import cn.tellazo.dklibrary.dkutil.download.DownloadHelper;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;
import cn.tellazo.user.ui.personalinfo.SalesActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.symemex.design.widget.HomeFragmentGroup;
import com.symemex.design.widget.dialog.WarningDialog;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * Registered under this ARouter path so other modules can open the activity by path instead of by
 * class.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements BaseView {

    /**
     * Time of the last material update that was let through; updateImg ignores events that arrive
     * within 60 seconds of it.
     */
    private long lastUpdateTime;

    @BindView(R.id.iv_home_tab_customizing)
    ImageView ivCustomizing;
    @BindView(R.id.iv_home_tab_inspiring)
    ImageView ivInspiring;
    @BindView(R.id.iv_home_tab_mine)
    ImageView ivMine;
    @BindView(R.id.home_tab_customizing)
    ViewGroup homeTabCustomizing;

    /**
     * Created once in initComponents; showItemTab and switchHomeTab dereference it, so they must
     * not run before that call.
     */
    private HomeFragmentGroup homeFragmentGroup;
    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;

    private boolean onResume;
    /**
     * Built on the first offline event and reused for every later one.
     */
    private WarningDialog warningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addTitleType() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Registering here is what lets the @Subscribe methods below receive events; onDestroy
        // unregisters.
        AppBus.getInstance().register(this);
    }

    @Override
    public void initComponents() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        StatusUtil.setSystemStatus(this, false, false);
        // The guard keeps an existing fragment group if initComponents runs again, so its
        // fragments are not rebuilt.
        if (homeFragmentGroup == null) {
            homeFragmentGroup = new HomeFragmentGroup(getSupportFragmentManager(), R.id.frame_content);
        }
        Logger.e("initComponents----");
        showItemTab(0);
    }

    @OnClick({R.id.home_tab_mine, R.id.home_tab_inspiring, R.id.home_tab_customizing})
    public void onBottomNavClick(View v) {
        switch (v.getId()) {
            case R.id.home_tab_customizing:
                showItemTab(0);
                break;
            case R.id.home_tab_inspiring:
                showItemTab(1);
                break;
            case R.id.home_tab_mine:
                showItemTab(2);
                break;
        }
    }

    protected void setStatusColor(int color) {
        StatusUtil.setUseStatusBarColor(this, color);
    }

    /**
     * All three icons go back to their normal image first, so only the chosen one ends up
     * selected; an index outside 0 to 2 leaves all three normal and selects no fragment.
     */
    public void showItemTab(int index) {
        ivCustomizing.setImageResource(R.mipmap.tab_discover_normal);
        ivMine.setImageResource(R.mipmap.tab_me_normal);
        ivInspiring.setImageResource(R.mipmap.tab_inspiring_normal);
        switch (index) {
            case 0:
                setStatusColor(Color.parseColor("#EAEAEA"));
                StatusUtil.setSystemStatus(this, false, true);
                homeFragmentGroup.onItemSelect(0);
                ivCustomizing.setImageResource(R.mipmap.tab_discover_sel);
                break;
            case 1:
                setStatusColor(Color.parseColor("#EAEAEA"));
                StatusUtil.setSystemStatus(this, false, true);
                homeFragmentGroup.onItemSelect(1);
                ivInspiring.setImageResource(R.mipmap.tab_inspiring_sel);
                break;
            case 2:
                setStatusColor(Color.parseColor("#EAEAEA"));
                StatusUtil.setSystemStatus(this, false, true);
                homeFragmentGroup.onItemSelect(2);
                ivMine.setImageResource(R.mipmap.tab_me_sel);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An active video player gets the back key first and consumes it; otherwise two presses
        // are needed to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) return true;
            // Example: a press at 10000 ms stores exitTime; a second press at 11500 ms differs by
            // 1500, which is not over 2000, so the app finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                DkToastUtil.toToast(getString(R.string.backsure));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                MainActivity activity = this;
                // After finish, the whole app is exited 500 ms later, with the isShowWifi flag
                // reset to false just before.
                new Handler().postDelayed(() -> {
                    SPUtils.getInstance().put("isShowWifi", false);
                    ActivityManager.getAppManager().AppExit(activity);
                }, 500);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the update check repeats each time the screen comes back.
        checkVersion();
        onResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        onResume = false;
    }

    @Subscribe
    public void switchHomeTab(E_SwitchHomeTab switchHomeTab) {
        // Only indexes 0, 1 and 2 are handled; any other index is ignored.
        switch (switchHomeTab.tabIndex) {
            case 0:
            case 1:
            case 2:
                // Tab 2 is shown after an 800 ms delay; tabs 0 and 1 are posted with no delay.
                homeTabCustomizing.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view binding sets this field to null when it unbinds, so a post that
                        // runs after that does nothing.
                        if (homeTabCustomizing != null) {
                            showItemTab(switchHomeTab.tabIndex);
                            homeFragmentGroup.onItemSelect(switchHomeTab.tabIndex);
                        }
                    }
                }, switchHomeTab.tabIndex == 2 ? 800 : 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e("onDestroy", "asdasd ");
        AppBus.getInstance().unregister(this);
        if (homeFragmentGroup != null) {
            homeFragmentGroup.onDestroyed();
        }
    }

    @Subscribe
    public void updateImg(E_UpdateImg img) {
        // Example: with the last update at 100000 ms, an event at 130000 ms is dropped (30000 is
        // not over 60000), while one at 170000 ms goes through and resets the time.
        if ((System.currentTimeMillis() - lastUpdateTime) > 60 * 1000) {
            lastUpdateTime = System.currentTimeMillis();
            if (!img.isHideTips()) {
                DkToastUtil.toToast("素材更新...");
            }
            // A null message makes getCabinetColor show its progress dialog if any download is
            // queued.
            getCabinetColor(null);
        }
    }

    /**
     * msg decides the dialog handling: empty or null shows a progress dialog when downloads are
     * queued; non-empty shows none and only dismisses an open dialog when nothing needs
     * downloading.
     */
    public void getCabinetColor(String msg) {
        MainActivity activity = this;
        new RxPermissions(this).request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    // On denial the settings prompt uses request code 250, which onActivityResult
                    // checks to retry this method.
                    if (!aBoolean) {
                        SettingUtils.showMissingPermissionDialog(activity, 250);
                    } else {
                        // The storage directory is created first, because the existence checks
                        // below look for files inside it.
                        if (!new File(DKApplication.SD_CARD_FILE).exists()) {
                            DKApplication.createDir(DKApplication.SD_CARD_FILE);
                        }
                        CustomServiceFactory.getCabinetColorList()
                                .map(new HttpResultFunc<>())
                                .subscribe(new RxSubscriber<CabinetColor>() {
                                    @Override
                                    public void _next(CabinetColor colorList) {
                                        // Each color yields up to four download tasks: the dark
                                        // and light images, each also in a 90-degree rotated form
                                        // saved with a rotate90_ prefix.
                                        List<CabinetColor.Data> list = colorList.getList();
                                        TaskManager taskManager = new TaskManager();
                                        String url;
                                        String fileName;
                                        for (CabinetColor.Data data : list) {
                                            // The URL is the picture host, then the image path,
                                            // then the shared quality query; the local file name
                                            // is the bare image path.
                                            url = PicUtil.getPicHost() + data.getImg_src_row_dark() + "?imageView2/1/q/90";
                                            fileName = data.getImg_src_row_dark();
                                            // Files already on storage are skipped, so only
                                            // missing images are downloaded again.
                                            if (!new File(DKApplication.SD_CARD_FILE + fileName).exists()) {
                                                taskManager.queue.add(initQueMsgList(fileName, url));
                                            }
                                            // Same image with a rotate step appended to the query,
                                            // stored under a separate prefixed name so it does not
                                            // overwrite the unrotated file.
                                            url = PicUtil.getPicHost() + data.getImg_src_row_dark() + "?imageView2/1/q/90" + "&imageMogr2/rotate/90";
                                            fileName = "rotate90_" + data.getImg_src_row_dark();
                                            if (!new File(DKApplication.SD_CARD_FILE + fileName).exists()) {
                                                taskManager.queue.add(initQueMsgList(fileName, url));
                                            }
                                            url = PicUtil.getPicHost() + data.getImg_src_row_light() + "?imageView2/1/q/90";
                                            fileName = data.getImg_src_row_light();
                                            if (!new File(DKApplication.SD_CARD_FILE + fileName).exists()) {
                                                taskManager.queue.add(initQueMsgList(fileName, url));
                                            }
                                            url = PicUtil.getPicHost() + data.getImg_src_row_light() + "?imageView2/1/q/90" + "&imageMogr2/rotate/90";
                                            fileName = "rotate90_" + data.getImg_src_row_light();
                                            if (!new File(DKApplication.SD_CARD_FILE + fileName).exists()) {
                                                taskManager.queue.add(initQueMsgList(fileName, url));
                                            }
                                        }
                                        Logger.e("待下载队列条数：" + taskManager.queue.size());
                                        // Example: three colors with nothing cached queue 12 tasks
                                        // and show the dialog; with every file present the queue
                                        // is empty and no download starts.
                                        if (!taskManager.queue.isEmpty()) {
                                            if (TextUtils.isEmpty(msg)) {
                                                showProgressDialog();
                                                normalDialog.setContent("素材更新中");
                                            }
                                            // The completion callback hands the dismissal to the
                                            // UI thread through runOnUiThread, so the dialog is
                                            // never touched from a worker thread.
                                            taskManager.execute(() -> {
                                                if (normalDialog != null) {
                                                    try {
                                                        runOnUiThread(() -> normalDialog.dismiss());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } else {
                                            // With a non-empty message and nothing to download,
                                            // the caller's dialog is dismissed here, since no
                                            // download callback will close it.
                                            if (!TextUtils.isEmpty(msg) && normalDialog != null) {
                                                runOnUiThread(() -> normalDialog.dismiss());
                                            }
                                        }
                                    }

                                    @Override
                                    public void _error(Throwable throwable) {
                                        throwable.printStackTrace();
                                        // A failed color request also closes any progress dialog
                                        // so the screen is not left blocked.
                                        if (normalDialog != null) {
                                            normalDialog.dismiss();
                                        }
                                    }
                                });
                    }
                });
    }


    /**
     * 初始化队列中的数据实体
     *
     * @param fileName 文件名
     * @param fileUrl  文件下载地址
     */
    TaskManager.Message initQueMsgList(String fileName, String fileUrl) {
        // Each task is marked to run on a child thread, so the downloads happen off the UI thread.
        TaskManager.Message message = new TaskManager.Message();
        message.fileName = fileName;
        message.fileUrl = fileUrl;
        message.type = TaskManager.ThreadType.CHILD_THREAD;
        return message;
    }

    @Override
    public void onBackPressed() {
        // Same rule as onKeyDown: an active video player takes the back press before the activity
        // does.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    /**
     * Called from onResume, so a version download and its install prompt can start on any return
     * to this screen.
     */
    public void checkVersion() {
        // onStart shows the progress dialog, which closes when the download completes or fails.
        // On completion the path is opened with ACTION_VIEW. The unzip and progress callbacks do
        // nothing.
        DownloadHelper.downloadSoftVersion(this, new DownloadCallback() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            //下载完成
            @Override
            public void onDownloadComplete(String path) {
                if (normalDialog != null) {
                    runOnUiThread(() -> normalDialog.dismiss());
                }
                // Uri.parse(path).getPath() turns both a plain path and a file URI into a file
                // path before the provider builds a content URI for it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The installer takes the package through the app's file provider, with its type.
                intent.setDataAndType(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".dkfileprovider",
                        new File(Uri.parse(path).getPath())), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }

            @Override
            public void unZipStart() {//解压开始
            }

            @Override
            public void unZipUpdate(String progress) {
            }

            @Override
            public void unZipComplete(String localApk) {//解压完成
            }

            @Override
            public void unZipError(String throwable) {
            }

            @Override
            public void onUpdate(String progress) {

            }

            @Override
            public void onDownloadError(String throwable) {
                if (normalDialog != null) {
                    runOnUiThread(() -> normalDialog.dismiss());
                }
            }
        }, null, this);
    }

    @Subscribe
    public void offline(E_AccountOffline offline) {
        // Every activity except the top one is finished before the warning dialog is shown.
        ActivityManager.getAppManager().finishAllWithoutTopActivity();
        showWarningDialog();
    }

    private void showWarningDialog() {
        // The dialog and its listener are created once; later offline events show the same
        // instance again.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(mContext, new WarningDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick() {
                    // Confirming opens SalesActivity and does not close the dialog here.
                    startActivity(new Intent(mContext, SalesActivity.class));
                }
            });
        }
        warningDialog.show();
    }

    /**
     * The width adaptation is applied only when called on the main thread; calls from other
     * threads get the resources unchanged.
     */
    @Override
    public Resources getResources() {
        // 按375宽度进行屏幕适配
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 375);
        }
        return super.getResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 250 is the request code passed to the missing-permission prompt, so returning from it
        // retries the material download.
        if (requestCode == 250) {
            getCabinetColor(null);
        }
    }

    @Subscribe
    public void E_UserCouponsChange(E_UserCouponsChange change) {
        refreshCouponsInfo();
    }

    /**
     * 刷新用户信息
     */
    private void refreshCouponsInfo() {
        // Fetches the user info again and saves it locally; nothing is shown to the user.
        UserServiceFactory.getUserInfo()
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<TokenResult>() {
                    @Override
                    public void _next(TokenResult tokenResult) {
                        User user = tokenResult.user_info;
                        if (user != null) {
                            // When the returned user has a valid token it is replaced with the
                            // response's top-level token; otherwise the token already stored by
                            // DKApplication is kept.
                            if (StringUtil.isValid(user.getToken())) {
                                user.setToken(tokenResult.token);
                            } else {
                                user.setToken(DKApplication.getToken());
                            }
                            DKApplication.saveUserInfo(user, false);
                        }
                    }

                    @Override
                    public void _error(Throwable throwable) {
                    }
                });
    }
}
