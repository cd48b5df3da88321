/*
 * Settings screen that shows the image cache size and the app version, and for a logged-in
 * non-master user whose status is 2 it also shows a row for leaving the enterprise. One click
 * handler sends each row to its task: clearing the cache, logout, quitting the enterprise, account
 * safety, advice, privacy, or a version check. initData sets path, and both getCacheSize and the
 * clear-cache dialog read it. Logout and quitting the enterprise each ask for confirmation first,
 * then make a network call whose success handler updates shared app state and posts a bus event.
 * The two download flows drive the progress dialog opened by showProgressDialog in onStart.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.dklibrary.cache.CacheManager;
import cn.tellazo.dklibrary.dkbase.AppController;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.DKCallBack;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_LogOut;
import cn.tellazo.dklibrary.dkotto.event.E_UserStatusChange;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.PakageUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.download.DownloadCallback;
import cn.tellazo.dklibrary.dkutil.download.DownloadHelper;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.dklibrary.throwable.LocalException;
import cn.tellazo.dklibrary.widget.SystemBuildDialog;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.ui.personalinfo.safe.AccountSafeActivity;
import cn.jpush.android.api.JPushInterface;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

/**
 * ARouter opens this screen through this path string, as the other screens here are opened by
 * their own paths.
 */
@Route(path = "/user/SettingActivity")
public class SettingActivity extends BaseActivity implements BaseView {

    @BindView(R2.id.tv_cache_value)
    TextView tvCacheValue;
    @BindView(R2.id.tv_logout)
    TextView mTvLogout;
    @BindView(R2.id.current_version_tv) TextView mCuurentVersionTV;
    @BindView(R2.id.quit_enterprise)
    ViewGroup quitEnterPrise;
    @BindView(R2.id.account_safe_cancellation)
    ViewGroup accountCancellation;
    @BindView(R2.id.tv_account_enterprise_info)
    TextView tvEnterPriseInfo;

    
    /**
     * Picasso cache folder under the app cache directory, and the only folder this screen measures
     * or clears; it is null until initData assigns it.
     */
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void addTitleType() {
        addTextTitle("设置");
    }

    @Override
    public void initData() {
        // With a cache directory of <cacheDir>, this gives "<cacheDir>/picasso-cache" using the
        // platform separator.
        path = getCacheDir() + File.separator + "picasso-cache";
        getCacheSize();
        // The quit row starts hidden and is shown only if the login and user checks below pass, so
        // logged-out users and master users never see it.
        quitEnterPrise.setVisibility(View.GONE);
        mCuurentVersionTV.setText(StringUtil.fromHtml(getString(R.string.version, PakageUtil.getVersionName())));
        if (DKApplication.isLogin()) {
            mTvLogout.setVisibility(View.VISIBLE);
            User user = (User) DKApplication.getUserInfo();
            // The null check covers a login with no stored user. The enterprise name written into
            // tvEnterPriseInfo here is read back later to build the quit confirmation message.
            if (null != user && !user.isMaster() && user.getStatus() == 2) {
                tvEnterPriseInfo.setText(getString(R.string.quit_enterprise_info, user.getEnterprise_name()));
                quitEnterPrise.setVisibility(View.VISIBLE);
            }
        }else{
            mTvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initComponents() {

    }

    /**
     * Writes the formatted size of path into tvCacheValue. If anything throws, the error is logged
     * and passed to error as a LocalException, and the label keeps its previous text.
     */
    private void getCacheSize() {
        try {
            tvCacheValue.setText(CacheManager.getFolderSizeTxt(new File(path)));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("图片缓存大小获取失败");
            error(new LocalException("图片缓存大小获取失败"));
        }
    }

    /**
     * Built on the first clear-cache tap and reused after that, so every later tap shows a dialog
     * with the same title and buttons.
     */
    private AlertDialog.Builder clearCacheSize;

    /**
     * A single handler serves seven rows and picks the action by comparing the clicked view's id
     * with R.id values.
     */
    @OnClick({R2.id.ll_clear, R2.id.tv_logout, R2.id.ll_advice, R2.id.ll_version_check, R2.id.privacy_check, R2.id.quit_enterprise, R2.id.account_safe_cancellation})
    @onSingleClick
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.ll_clear) {
            if (clearCacheSize == null) {
                clearCacheSize = new AlertDialog.Builder(this).setTitle("是否要清除图片缓存？")
                        .setNegativeButton("确定", (dialogInterface, i) -> {
                            // The size is read again right after deleting, so the label shows what
                            // remains in the folder.
                            CacheManager.deleteFolderFile(path);
                            getCacheSize();
                            dialogInterface.dismiss();
                        }).setNeutralButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            }

            clearCacheSize.show();
        } else if (id == R.id.tv_logout) {
            // Logout starts only when the dialog reports choice 1; any other choice does nothing
            // here.
            SystemBuildDialog dialog = new SystemBuildDialog(this, (choice) -> {
                if (choice == 1) {
                    UserServiceFactory.logOut(this)
                            .map(new HttpResultFunc2<>())
                            .subscribe(new RxSubscriber<BaseResponseBody>() {
                                @Override
                                public void _next(BaseResponseBody baseResponseBody) {
                                    // On success the JPush alias is set to "0" and local user info
                                    // is reset. Then E_LogOut is posted, every activity except the
                                    // top one is finished, and AppController receives false for
                                    // the shop car refresh.
                                    JPushInterface.setAlias(mContext, 103, "0");
                                    DKApplication.resetUserInfo();
                                    AppBus.getInstance().post(new E_LogOut());
                                    ActivityManager.getAppManager().finishAllWithoutTopActivity();
                                    AppController.getInstance().postOnRefreshShopCarListener(false);
                                }

                                @Override
                                public void _error(Throwable e) {
                                    // On failure the stack trace is printed and error(e) is
                                    // called; the user stays logged in and no state is reset.
                                    e.printStackTrace();
                                    error(e);
                                }
                            });
                }
            });
            dialog.setDataView("系统提示", "确定退出当前登录用户?", "取消", "退出");
            dialog.show();
        } else if (id == R.id.quit_enterprise) {
            SystemBuildDialog dialog = new SystemBuildDialog(this, (choice) -> {
                if (choice == 1) {
                    // The request is composed with DialogShowFunc for this activity and
                    // bindToLifecycle, so the subscription follows this activity's lifecycle.
                    UserServiceFactory.quitEnterprise()
                            .map(new HttpResultFunc2<>())
                            .compose(new DialogShowFunc<>(this))
                            .compose(bindToLifecycle())
                            .subscribe(new RxSubscriber<BaseResponseBody>() {
                                @Override
                                public void _next(BaseResponseBody baseResponseBody) {
                                    // Hides the row here and posts E_UserStatusChange so that
                                    // other subscribers can update their own state.
                                    quitEnterPrise.setVisibility(View.GONE);
                                    AppBus.getInstance().post(new E_UserStatusChange());
                                    DkToastUtil.toToast("退出企业成功");
                                }

                                @Override
                                public void _error(Throwable e) {
                                    error(e);
                                }
                            });
                }
            });
            // The message embeds the enterprise text that initData wrote, so it names the
            // enterprise the user is leaving.
            dialog.setDataView("提示", getString(R.string.tips_quit_enterprise_info, tvEnterPriseInfo.getText()), "取消", "退出");
            dialog.show();
        } else if (id == R.id.account_safe_cancellation) {
            startActivity(new Intent(mContext, AccountSafeActivity.class));
        } else if (id == R.id.ll_advice) {
            ARouter.getInstance().build("/user/AdviceActivity").navigation();
        } else if (id == R.id.privacy_check) {
            ARouter.getInstance().build("/base/LawActivity").withInt("type", 1).navigation();
        } else if (id == R.id.ll_version_check) {
            // The last lambda shows a toast when no newer version exists. Of this callback's
            // methods, only start, download complete and download error do anything; the unzip
            // methods are left empty.
            DownloadHelper.downloadSoftVersion(this, new DownloadCallback() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onDownloadComplete(String path) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The installer takes the package through the app's file provider, with its type.
                    intent.setDataAndType(FileProvider.getUriForFile(SettingActivity.this, getPackageName() + ".dkfileprovider",
                            new File(Uri.parse(path).getPath())), "application/vnd.android.package-archive");
                    // Without this flag the receiving installer could not read the content URI
                    // that FileProvider returns.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }

                @Override
                public void onUpdate(String update) {

                }

                @Override
                public void onDownloadError(String error) {
                    // The dismiss is posted to the UI thread so it runs there, whichever thread
                    // reports the error.
                    runOnUiThread(() -> normalDialog.dismiss());
                }

                @Override
                public void unZipStart() {

                }

                @Override
                public void unZipUpdate(String updateMsg) {

                }

                @Override
                public void unZipComplete(String completeMsg) {

                }

                @Override
                public void unZipError(String errorMsg) {

                }
            }, () -> DkToastUtil.toToast("当前应用已是最新版本"), this);
        }

    }

    /**
     * Follows the same pattern as the version check, but shows the text of every download and
     * unzip stage in the progress dialog. The dialog closes on download error, unzip error or
     * unzip completion; a finished download alone leaves it open for the unzip stages.
     */
    @OnClick({R2.id.ll_check3d})
    public void onCheck3dClicked(){
        DownloadHelper.downloadThreeD(this, new DownloadCallback() {
            @Override
            public void onStart() {
                showProgressDialog();
                normalDialog.setContent("开始下载");
            }

            @Override
            public void onUpdate(String update) {

                // Each progress string is applied on the UI thread, because the dialog is a view
                // and callbacks may arrive on other threads.
                runOnUiThread(()->{
                    normalDialog.setContent(update);

                });
            }

            @Override
            public void onDownloadError(String error) {
                runOnUiThread(()->{
                    // The error text is set and the dialog is then dismissed right away, so the
                    // message is not left on screen.
                    normalDialog.setContent(error);
                    normalDialog.dismiss();
                });
            }

            @Override
            public void onDownloadComplete(String path) {

            }

            @Override
            public void unZipStart() {
                runOnUiThread(()->{
                    normalDialog.setContent("开始解压");
                });

            }

            @Override
            public void unZipUpdate(String updateMsg) {
                runOnUiThread(()->{
                    normalDialog.setContent(updateMsg);
                });
            }

            @Override
            public void unZipComplete(String completeMsg) {
                runOnUiThread(()->{
                    normalDialog.setContent(completeMsg);
                    normalDialog.dismiss();
                });

            }

            @Override
            public void unZipError(String errorMsg) {
                runOnUiThread(()->{
                    normalDialog.setContent(errorMsg);
                    normalDialog.dismiss();
                });
            }
        }, new DKCallBack() {
            // Runs in place of the download when the check finds nothing newer, and only shows a
            // toast.
            @Override
            public void action() {
                DkToastUtil.toToast("已是最新版本");
            }
        },this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
