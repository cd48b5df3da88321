/*
 * Shows a menu page of door styles fetched from a remote service and lets the user save a bundled
 * image to the device gallery. loadingData requests the style config and groups its three door
 * lists into labelled sections, each tagged with a cabinet-structure key, then binds them to the
 * list adapter or switches to the no-data or error state. A long press opens a full-size preview
 * screen with the item's image and 3D link. The "check more" link opens a tips dialog, and its
 * confirm button writes the image to external storage on a background thread before registering it
 * with the media store.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ZHDoorConfig;
import cn.tellazo.customroom.pojo.remote.ZHDoorConfigWithType;
import cn.tellazo.customroom.pojo.remote.ZHDoorList;
import cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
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
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base menu fragment specialised to PopBean items, so the long-press handler below receives items
 * as PopBean and has to check for DoorStyleBean itself.
 */
public class ZHDoorComponentFragment extends BaseMenuFragment<PopBean> {

    /**
     * The same instance that createAdapter returns, kept here with its concrete type.
     */
    private ZHDoorComponentAdapter zhDoorComponentAdapter;

    /**
     * Stores customType under the "custom_type" argument key; no code in this class reads it back.
     */
    public static ZHDoorComponentFragment newInstance(String customType){
        ZHDoorComponentFragment zhDoorComponentFragment = new ZHDoorComponentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type",customType);
        zhDoorComponentFragment.setArguments(bundle);
        return zhDoorComponentFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_zh_door_type_fragment;
    }

    @Override
    public void setLayoutManger(RecyclerView.LayoutManager manager) {
        // Ignores the manager argument and always installs a vertical LinearLayoutManager; fixed
        // size tells RecyclerView that content changes will not resize the list.
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setHasFixedSize(true);
    }

    @Override
    protected void init() {
        super.init();
        findViewById(R.id.tv_check_more).setOnClickListener(view -> onCheckMoreDoorClick(view));
    }

    @Override
    protected void loadingData() {
        // Sets the retry text ("load failed, tap to retry") before each request, so the error view
        // shows it whenever this load fails.
        mTvRetry.setText("加载失败，点击重试");
        // The request runs on the IO scheduler, and bindToLifecycle ends delivery when the
        // fragment's lifecycle ends, so no callback reaches a finished fragment.
        CustomServiceFactory.getDoorStyleZH("ZH","")
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .compose(this.bindToLifecycle())
                .subscribe(new RxSubscriber<ZHDoorList<DoorStyleBean>>() {
                    @Override
                    public void _next(ZHDoorList<DoorStyleBean> doorConfigDoorConfigWithTypeZHDoorList) {
                        ZHDoorConfig zhDoorConfig = doorConfigDoorConfigWithTypeZHDoorList.getConfig_data();
                        List<ZHDoorConfigWithType> result = new ArrayList<>();
                        if (zhDoorConfig != null) {

                            // A list becomes a section only if it is non-null and non-empty, and
                            // sections keep the fixed order door, door_door, door_ct. For example,
                            // if door is empty and the other two have items, result holds two
                            // sections: door_door, then door_ct.
                            if (zhDoorConfig.getDoor()!=null && zhDoorConfig.getDoor().size()>0){
                                ZHDoorConfigWithType<ZHDoorConfig.ZHDoorData> zhDoorConfigWithType=new ZHDoorConfigWithType<>("单门结构",zhDoorConfig.getDoor());
                                zhDoorConfigWithType.setCabinetStructure("door");
                                result.add(zhDoorConfigWithType);
                            }
                            if (zhDoorConfig.getDoor_door()!=null && zhDoorConfig.getDoor_door().size()>0){
                                ZHDoorConfigWithType<ZHDoorConfig.ZHDoorData> zhDoorConfigWithType=new ZHDoorConfigWithType<>("门门结构",zhDoorConfig.getDoor_door());
                                zhDoorConfigWithType.setCabinetStructure("door_door");
                                result.add(zhDoorConfigWithType);
                            }

                            if (zhDoorConfig.getDoor_ct()!=null && zhDoorConfig.getDoor_ct().size()>0){
                                ZHDoorConfigWithType<ZHDoorConfig.ZHDoorData> zhDoorConfigWithType=new ZHDoorConfigWithType<>("门抽组合",zhDoorConfig.getDoor_ct());
                                zhDoorConfigWithType.setCabinetStructure("door_ct");
                                result.add(zhDoorConfigWithType);
                            }
                        }

                        // A null config and a config whose three lists are all empty both end in
                        // the no-data state.
                        if (zhDoorConfig == null || result.size() == 0) {
                            setHasNoData();
                        } else {
                            setHasError(false);
                            adapter.bind(result);
                            // The "check more" link is shown only after a successful load with at
                            // least one section.
                            findViewById(R.id.tv_check_more).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        // Passes the throwable to the base class's error handling, then switches
                        // to the error view, which shows the retry text set above.
                        error(throwable);
                        setHasError(true);
                    }



                });
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder originHolder, PopBean item,int outPos) {
        // Non-door items fall back to their thumbnail URL and send an empty 3D link.
        String url = "";
        String shapeSparkUrl="";
        if (item instanceof DoorStyleBean) {
            DoorStyleBean doorStyleBean = ((DoorStyleBean) item);
            url = doorStyleBean.getImage_big();
            shapeSparkUrl=doorStyleBean.getShapespark_url();
        } else {
            url = item.getDkThumbUrl();
        }
        startActivity(new Intent(getActivity(), MaterialBigPhotoActivity.class)
                .putExtra("url", url)
                .putExtra("title",item.getDkTitleName())
                .putExtra("shapeSparkUrl",shapeSparkUrl));
        // Returning true marks the long press as handled, so the item adapter's long-click
        // listener reports it as consumed.
        return true;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
         zhDoorComponentAdapter=new ZHDoorComponentAdapter();
        return zhDoorComponentAdapter;
    }

    @Override
    protected String getclipdatalabel() {
        return "door";
    }


    private void onCheckMoreDoorClick(View view) {
        // The dialog is built once and reused on later clicks.
        if (dialog == null) {
            dialog = new CustomRoomTipsDialog(mContext, (dialog, which) -> {
                // Only button index 1 dismisses the dialog and starts the save; any other index
                // leaves it open.
                if (which == 1) {
                    dialog.dismiss();

                    saveImageToGallery("平台微信客服.jpg");

                }
            }, R.layout.dialog_custom_more_door_tips);
        }
        dialog.show();
    }

    /**
     * Cached tips dialog, created lazily by onCheckMoreDoorClick.
     */
    private CustomRoomTipsDialog dialog;

    private void saveImageToGallery(String fileName) {
        showProgressDialog();
        Observable
                .just(fileName)
                .map((name) -> {
                    File extStore = new File(Environment.getExternalStorageDirectory(),"示例应用");
                    if (!extStore.exists()){
                        extStore.mkdir();
                    }

                    // Saving again with the same name overwrites the earlier file, because
                    // FileOutputStream truncates an existing file.
                    File file = new File(extStore,fileName);

                    Bitmap qrcode = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.custom_ic_wx_qrcode);

                    // try-with-resources closes the stream even when compress or flush throws.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        qrcode.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                        fileOutputStream.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Wrapping in RuntimeException sends the failure to onError, which hides
                        // the progress dialog and shows the failure toast.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new RuntimeException(e);
                    }

                    String path = file.getAbsolutePath();

                    return path;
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
                        // The fragment may have detached while the file was being written; this
                        // returns before anything needs a Context.
                        if (getContext() == null) {
                            return;
                        }
                        DkToastUtil.toToast("图片已保存至相册");
                        try {
                            // Copies the saved file into the system image store under fileName; if
                            // the path can no longer be found, it only logs the error.
                            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), path, fileName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Asks the media scanner to index the new file so gallery apps can list
                        // it.
                        getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
                    }
                });
    }


}
