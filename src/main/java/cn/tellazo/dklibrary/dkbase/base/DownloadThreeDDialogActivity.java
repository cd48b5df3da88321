/*
 * Acts as a gateway screen with an empty layout. It first requests storage read and write
 * permissions. Once they are granted, it downloads the "threeD" entry under the cache files
 * directory through DownloadHelper if it is absent. It then routes with ARouter to the "path"
 * extra, forwarding all intent extras, and finishes itself. If permission is refused, it shows a
 * missing-permission dialog and does not navigate.
 */
package cn.tellazo.dklibrary.dkbase.base;

import android.Manifest;
import android.content.Context;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.dkutil.SettingUtils;
import cn.tellazo.dklibrary.dkutil.download.DownloadHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 3D 模型空界面
 */
@Route(path = "/base/DownloadThreeDDialogActivity")
public class DownloadThreeDDialogActivity extends BaseActivity implements BaseView, CancelAdapt {

    /**
     * Filled from the "path" route parameter; it names the destination route.
     */
    @Autowired(name = "path")
    String path;

    @Override
    public int getLayoutId() {
        return R.layout.empty_acitivty;
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void addTitleType() {

    }

    @Override
    public void initData() {
        // A reference to this activity for the permission callback.
        DownloadThreeDDialogActivity activity = getActivity();
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        SettingUtils.showMissingPermissionDialog(activity, 250);
                    } else {
                        downLoad();
                    }
                });

    }

    private void downLoad() {
        // Only existence is checked: if anything is already at this path, no download happens and
        // navigation follows at once.
        File file = new File(SDCacheDir.getInstance(getContext()).filesDir + "threeD");
        if (!file.exists()) {
            // jumpTragetActivity is passed as a callback, so after a download, navigation is left
            // to DownloadHelper.
            DownloadHelper.downloadThreeD(getContext(), new SelfDownloadListener() {
            }, this::jumpTragetActivity, this);
        } else {
            jumpTragetActivity();
        }
    }

    final void jumpTragetActivity() {
        ARouter.getInstance().build(path).with(getIntent().getExtras()).navigation();

        // Finishing after navigation removes this screen from the back stack.
        finish();
    }


    final DownloadThreeDDialogActivity getActivity() {
        return this;
    }

    private Context getContext() {
        return this;
    }
}
