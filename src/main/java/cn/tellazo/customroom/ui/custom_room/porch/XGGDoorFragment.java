/*
 * Menu fragment that lists door styles in a two-column grid, loaded from getZHDoorStyle. Tapping a
 * style maps its door_style code to a product name, stores that name on the bean and passes the
 * bean to the select listener. A long press opens a large image of the item. A "check more" link,
 * shown once data arrives, opens a tips dialog. Its confirm button writes a bundled QR image to
 * external storage on an IO thread, then registers the file with the gallery.
 */
package cn.tellazo.customroom.ui.custom_room.porch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.onSelectListener;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.customroom.widget.popup.modules.OpenDoorStyleAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorStyleBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ZHDoorStyleBean;
import cn.tellazo.dklibrary.dkbase.MaterialBigPhotoActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The grid's adapter is kept in zhDoorAdapter so item clicks can update its selection.
 */
public class XGGDoorFragment extends BaseMenuFragment<PopBean> {

    private OpenDoorStyleAdapter zhDoorAdapter;

    /**
     * The int cabinetHeight is stored with putFloat, so it must be read back with getFloat under
     * "cabinet_height".
     */
    public static XGGDoorFragment newInstance(String s, int cabinetHeight) {
        Logger.e("ZHDoorFragment", "type=" + s);
        XGGDoorFragment instance = new XGGDoorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type", s);
        bundle.putFloat("cabinet_height", cabinetHeight);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Returns this for chaining. Without a listener, taps only move the selection highlight.
     */
    public XGGDoorFragment setOnSelectListener(onSelectListener select) {
        this.mOnSelectListener = select;
        return this;
    }

    private onSelectListener mOnSelectListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_xgg_door_type_fragment;
    }

    @Override
    protected void init() {
        super.init();

        // The link stays as the layout sets it until loadingData receives a non-empty list and
        // makes it visible.
        findViewById(R.id.tv_check_more).setOnClickListener(v -> onCheckMoreDoorClick(v));
    }


    @Override
    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        // The passed manager is not used; the list always gets a two-column GridLayoutManager with
        // fixed size.
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRv.setHasFixedSize(true);
    }

    @Override
    protected void loadingData() {

        // The retry text is set before the request, so it is ready if the error state is shown.
        mTvRetry.setText("加载失败，点击重试");

        // The request runs on an IO thread, and HttpResultFunc unwraps the ColorList.
        // bindToLifecycle ties the subscription to the fragment's lifecycle.
        CustomServiceFactory.getZHDoorStyle(customTypel, "")
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList<ZHDoorStyleBean>>() {
                    @Override
                    public void _next(ColorList<ZHDoorStyleBean> list) {
                        // A null or empty list shows the no-data state and leaves the "check more"
                        // link hidden.
                        if (list.getList() == null || list.getList().size() == 0) {
                            setHasNoData();
                        } else {
                            setHasError(false);
                            adapter.bind(list.getList());
                            findViewById(R.id.tv_check_more).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        XGGDoorFragment.this.error(e);
                        setHasError(true);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Keeping the adapter in a field lets onItemClick call setSelect, which the base adapter
        // type does not offer.
        zhDoorAdapter = new OpenDoorStyleAdapter(0.66f, 0, ImageView.ScaleType.FIT_XY);
        return zhDoorAdapter;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder holder, PopBean item, int position) {
        // Only ZHDoorStyleBean items reach the listener. Any other item only changes the
        // selection.
        if (item instanceof ZHDoorStyleBean) {
            ZHDoorStyleBean zhDoorStyleBean = (ZHDoorStyleBean) item;
            String doorStyle = zhDoorStyleBean.getDoor_style();
            // This default applies to any code other than "02", "03" or "04", including null,
            // since each equals check is null-safe.
            String xggName = "综合柜木板门";
            if ("02".equals(doorStyle)) {
                xggName = "玄关柜中式门";
            } else if ("03".equals(doorStyle)) {
                xggName = "玄关柜欧式门";
            } else if ("04".equals(doorStyle)) {
                xggName = "玄关柜欧式门04";


            }
            if (mOnSelectListener != null) {
                //设置当前标准件为玄关柜
                zhDoorStyleBean.setDkProductName(xggName);
                mOnSelectListener.onSelect(zhDoorStyleBean);
            }
        }
        // The selection moves whether or not the item was reported.
        zhDoorAdapter.setSelect(position);
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, PopBean item, int position) {
        // Prefers a DoorStyleBean's big image and falls back to its thumbnail when that is empty.
        // Other item types always use the thumbnail and send an empty shapeSpark URL.
        String image_big;
        String shapeSparkUrl = "";
        if (item instanceof DoorStyleBean) {
            DoorStyleBean d = (DoorStyleBean) item;
            image_big = d.getImage_big();
            shapeSparkUrl = d.getShapespark_url();
            if (TextUtils.isEmpty(image_big)) {
                image_big = item.getDkThumbUrl();
            }
        } else {
            image_big = item.getDkThumbUrl();
        }
        // With no image URL nothing opens, but the long press is still reported as handled.
        if (!TextUtils.isEmpty(image_big)) {
            Intent intent = new Intent(getActivity(), MaterialBigPhotoActivity.class).putExtra("url", image_big)
                    .putExtra("title", item.getDkTitleName())
                    .putExtra("shapeSparkUrl", shapeSparkUrl);
            startActivity(intent);
        }
        return true;
    }

    @Override
    protected void hideFragmentAnim() {
        super.hideFragmentAnim();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    private CustomRoomTipsDialog dialog;

    private void onCheckMoreDoorClick(View v) {
        // The dialog is built once, on the first click, and reused after that.
        if (dialog == null) {
            dialog = new CustomRoomTipsDialog(mContext, (dialog1, which) -> {
                // Only the button reported as 1 dismisses the dialog and saves the image.
                if (which == 1) {
                    dialog1.dismiss();
                    saveImageToGallery("平台微信客服.jpg");
                }
            }, R.layout.dialog_custom_more_door_tips);
        }

        dialog.show();
    }

    @Override
    protected String getclipdatalabel() {
        return "door";
    }

    private void saveImageToGallery(String photoName) {

        // The progress dialog is hidden again in both onNext and onError.
        showProgressDialog();
        Observable
                .just(photoName)
                .map(it -> {

                    // mkdir creates only this one folder. If that fails, FileOutputStream throws
                    // FileNotFoundException and the flow goes to onError.
                    File appDir = new File(Environment.getExternalStorageDirectory(), "易道导购");
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    String fileName = it;
                    // FileOutputStream truncates an existing file, so a second save overwrites the
                    // same name.
                    File file = new File(appDir, fileName);
                    Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.custom_ic_wx_qrcode);

                    // Write errors are rethrown here, so they reach onError and no path is
                    // emitted.
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        // The image is encoded as JPEG at quality 100.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    // The absolute path is passed to the main thread, where onNext uses it for the
                    // media store and the scanner.
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgressDialog();
                        DkToastUtil.toToast("图片保存失败");
                    }

                    @Override
                    public void onNext(String path) {
                        hideProgressDialog();
                        // The success toast appears before insertImage, so it shows even if that
                        // insert then fails.
                        DkToastUtil.toToast("图片已保存至相册");
                        try {
                            // insertImage adds the file to the media store under photoName. A
                            // FileNotFoundException here is only logged.
                            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), path, photoName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The scan broadcast lets gallery apps index the newly written file.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
                        getContext().sendBroadcast(intent);
                    }
                });
    }
}
