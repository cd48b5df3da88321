/*
 * Shows door styles for the custom type in a two-column grid, loaded from the door-style service.
 * A tap records single or double opening in OpenStandardActivity.schemeDoorType, forwards the item
 * to the select listener, marks it selected and closes the panel. A long press opens a large-image
 * viewer. The "check more" button is revealed only after a non-empty list loads; it opens a tips
 * dialog whose button with code 1 writes a bundled image to external storage and registers it with
 * the media store.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.content.Context;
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
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.onSelectListener;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.customroom.widget.popup.modules.OpenDoorStyleAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorStyleBean;
import cn.tellazo.dklibrary.dkbase.MaterialBigPhotoActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenDoorFragment extends BaseMenuFragment<PopBean> {

    /**
     * Created on the first "check more" tap and reused afterwards.
     */
    private CustomRoomTipsDialog dialog;

    public static OpenDoorFragment newInstance(String customTypel) {
        OpenDoorFragment fragment = new OpenDoorFragment();
        Bundle b = new Bundle();
        b.putString("custom_type",customTypel);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected String getclipdatalabel() {
        return "door";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_open_door_type_fragment;
    }

    private onSelectListener mOnSelectListener;

    public OpenDoorFragment setOnSelectListener(onSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        return this;
    }

    /**
     * Ignores the layout manager it is given and always installs a two-column grid with a fixed
     * size.
     */
    @Override
    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRv.setHasFixedSize(true);
    }

    @Override
    protected void init() {
        super.init();
        findViewById(R.id.tv_check_more).setOnClickListener(v -> {
            onCheckMoreDoorClick(v);
        });
    }

    /**
     * Sets the retry text, then requests door styles for customTypel, with an empty second
     * argument, on the io scheduler. A null or empty list shows the no-data state and does not
     * reveal the "check more" button; otherwise the list is bound and the button is made visible.
     */
    @Override
    protected void loadingData() {
        mTvRetry.setText("加载失败，点击重试");
        CustomServiceFactory.getDoorStyle(customTypel, "")
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<ColorList<DoorStyleBean>>())
                .compose(this.<ColorList<DoorStyleBean>>bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList<DoorStyleBean>>() {
                    @Override
                    public void _next(ColorList<DoorStyleBean> base) {
                        if (base.getList() == null || base.getList().size() == 0) {
                            setHasNoData();
                        } else {
                            setHasError(false);
                            adapter.bind(base.getList());
                            findViewById(R.id.tv_check_more).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void _error(Throwable errorMsg) {
                        error(errorMsg);
                        setHasError(true);
                    }
                });
    }

    /**
     * Prefers a DoorStyleBean's big image and falls back to its thumbnail when the big image is
     * empty; other items use their thumbnail. The 3D link is filled only for DoorStyleBean and is
     * an empty string otherwise. With no usable path nothing opens, but the press still counts as
     * handled because true is returned.
     */
    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder viewHolder, PopBean openDoorResult, int position) {
        String threeD = "";
        String path = "";
        if (openDoorResult instanceof DoorStyleBean) {
            DoorStyleBean doorStyleBean = ((DoorStyleBean) openDoorResult);
            path = doorStyleBean.getImage_big();
            threeD = doorStyleBean.getShapespark_url();

            if(TextUtils.isEmpty(path)) { // 没有大图时使用缩略图
                path = openDoorResult.getDkThumbUrl() ;
            }
        } else {
            path = openDoorResult.getDkThumbUrl();
        }
        if(TextUtils.isEmpty(path)) {
            return true ;
        }
        startActivity(new Intent(getActivity(), MaterialBigPhotoActivity.class).putExtra("url",path).putExtra("title",openDoorResult.getDkTitleName()).putExtra("shapeSparkUrl", threeD));
        return true;
    }

    /**
     * door_style 1 sets schemeDoorType to 0 and any other value sets it to 1, while items that are
     * not a DoorStyleBean leave it unchanged. mOnSelectListener is called without a null check, so
     * it must be set first.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder baseViewHolder, PopBean openDoorResult, int position) {
        if (openDoorResult instanceof DoorStyleBean) { // 单开门和双开门
            if (((DoorStyleBean) openDoorResult).getDoor_style() == 1) {// 平开门转 单开门
                OpenStandardActivity.schemeDoorType = 0;
            } else {
                OpenStandardActivity.schemeDoorType = 1;
            }
        }

        mOnSelectListener.onSelect(openDoorResult);
        modulesAdapter3.setSelect(position);
        hideFragmentAnim();
    }

    /**
     * The same object that createAdapter returns, kept with its own type so that onItemClick can
     * call setSelect.
     */
    private OpenDoorStyleAdapter modulesAdapter3;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        modulesAdapter3 = new OpenDoorStyleAdapter(0, 0, ImageView.ScaleType.FIT_XY);
        return modulesAdapter3;
    }

    /**
     * The dialog callback receives the dialog and a button code, and only code 1 dismisses the
     * dialog and starts the save.
     */
    private void onCheckMoreDoorClick(View view) {
        if (dialog == null) {
            dialog = new CustomRoomTipsDialog(mContext,(d,w)->{
                if(w == 1) {
                    d.dismiss();
                    saveImageToGallery("平台微信客服.jpg");
                }
            },R.layout.dialog_custom_more_door_tips);
        }
        dialog.show();
    }

    /**
     * 保存图片到相册
     *
     * @param filename
     */
    private void saveImageToGallery(String filename) {
        // Shows progress, then on the io scheduler decodes the bundled image and writes it as a
        // quality-100 JPEG into a folder under external storage, creating the folder when it is
        // absent. It emits the file's absolute path, and results are delivered on the main thread.
        // The application context is captured up front, and the background work and callbacks use
        // only that context.
        showProgressDialog();
        final Context appContext = getContext().getApplicationContext();
        Observable.just(filename)
                .map(fileName -> {
                    File appDir = new File(Environment.getExternalStorageDirectory(), "易道导购");
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    File file = new File(appDir, fileName);
                    Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.custom_ic_wx_qrcode);
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Rethrows as unchecked so a write failure reaches onError, which hides
                        // the progress and shows the failure toast.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideProgressDialog();
                        DkToastUtil.toToast("图片保存失败");
                    }

                    @Override
                    public void onNext(String path) {
                        hideProgressDialog();
                        DkToastUtil.toToast("图片已保存至相册");
                        // The success toast is shown before the media store step. insertImage adds
                        // the saved file to the gallery under the given name, and the scan
                        // broadcast asks the media scanner to index the written file as well.
                        try {
                            MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                                    path, filename, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    }
                });
    }
}
