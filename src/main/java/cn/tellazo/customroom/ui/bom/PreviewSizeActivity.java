/*
 * Full-screen image preview reached through the router path shown. It picks its picture from
 * intent extras, either a locally captured bitmap path or a remote picture URL, and shows it in a
 * zoomable PhotoView. Tapping the back view closes the screen.
 */
package cn.tellazo.customroom.ui.bom;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.chrisbanes.photoview.PhotoView;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/custom/PreviewSizeActivity")
public class PreviewSizeActivity extends BaseActivity implements CancelAdapt {
    @BindView(R2.id.iv_bg)
    PhotoView mIvBackGround;


    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_preview_size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initComponents() {
        // Sets the shared preference flag isTargetModulePart to true each time the preview opens.
        SPUtils.getInstance().put("isTargetModulePart", true);
        String sizePath = getIntent().getStringExtra("bitmap_size");
        // The content of pic_info is never read, only whether it is empty. When it has text,
        // pic_url is logged and loaded; otherwise bitmap_size takes priority over pic_url.
        if (TextUtils.isEmpty(getIntent().getStringExtra("pic_info"))) {
            if (!TextUtils.isEmpty(sizePath)) {
                // The capture bitmap arrives through a callback and is then set on the PhotoView.
                SDCacheDirCompat.getCaptureBitmap(sizePath, bitmap -> mIvBackGround.setImageBitmap(bitmap));
            } else {
                String picUrl = getIntent().getStringExtra("pic_url");

                PicUtil.setNormalPhotoNoReducePic(picUrl, mIvBackGround);
            }
        } else {
            String picUrl = getIntent().getStringExtra("pic_url");
            Logger.e(picUrl);
            PicUtil.setNormalPhotoNoReducePic(picUrl, mIvBackGround);

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void addTitleType() {

    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
