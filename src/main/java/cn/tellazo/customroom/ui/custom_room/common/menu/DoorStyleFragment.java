/*
 * Lists door styles from CustomServiceFactory.getDoorStyle in a two-column grid and routes touches
 * through one GestureDetector. A tap marks the item in BZMoveDoorAdapter and passes it to the
 * OnDoorStyleSelectListener. A long press opens MaterialBigPhotoActivity with the item's large
 * image. For "RQS" with a nonzero InWallActivity.userWidth under 1182, no request is made and a
 * message is shown instead. The check-more link opens a tips dialog whose button 1 writes a
 * bundled image as a JPEG on an IO thread, then registers it with the media store on the main
 * thread.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnDoorStyleSelectListener;
import cn.tellazo.customroom.ui.custom_room.in_wall.InWallActivity;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.customroom.widget.popup.modules.BZMoveDoorAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorStyleBean;
import cn.tellazo.dklibrary.dkbase.MaterialBigPhotoActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DoorStyleFragment extends BaseMenuFragment<PopBean> {

    private OnDoorStyleSelectListener mOnSelectListener;
    private GestureDetector mGestureDetector;

    private boolean notDoor = false;

    public static DoorStyleFragment newInstance(String customType){
        DoorStyleFragment fragment = new DoorStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type",customType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DoorStyleFragment setOnSelectListener(OnDoorStyleSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        return this;
    }

    @Override
    protected void init() {
        // Set before super.init and read by loadingData: "RQS" with userWidth 1000 gives true,
        // while a userWidth of 0 or 1182 gives false.
        notDoor=TextUtils.equals(customTypel,"RQS") &&  InWallActivity.userWidth!=0 && InWallActivity.userWidth<1182;
        super.init();
        setLayoutManger(new GridLayoutManager(getContext(),2));
        //初始化绑定点击事件
        mRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener(){
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                return mGestureDetector.onTouchEvent(e);
            }
        });
        mRv.setHasFixedSize(true);
        //手势检测实例化
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                //传递点击的的子view及位置
                View childViewUnder = mRv.findChildViewUnder(e.getX(), e.getY());
                if (childViewUnder != null){
                    int childAdapterPosition = mRv.getChildLayoutPosition(childViewUnder);
                    PopBean item = (PopBean) adapter.getDataList().get(childAdapterPosition);
                    //跳转图片详情
                    String bigImage_url = "";
                    String shapespark_url = "";
                    // Door styles supply a big image and a Shapespark URL; any other PopBean falls
                    // back to its thumbnail and an empty Shapespark URL.
                    if(item instanceof DoorStyleBean){
                        bigImage_url = ((DoorStyleBean) item).getImage_big();
                        shapespark_url = ((DoorStyleBean) item).getShapespark_url();
                    }else{
                        bigImage_url = item.getDkThumbUrl();
                    }

                    startActivity(new Intent(getActivity(),
                            MaterialBigPhotoActivity.class)
                            .putExtra("url",bigImage_url)
                            .putExtra("title",item.getDkTitleName())
                            .putExtra("shapeSparkUrl",shapespark_url));

                }

            }
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //传递点击的的子view及位置
                View childViewUnder = mRv.findChildViewUnder(e.getX(), e.getY());
                if (childViewUnder != null){
                    int childAdapterPosition = mRv.getChildLayoutPosition(childViewUnder);
                    //选中第几条
                    bzMoveDoorAdapter.setSelect(childAdapterPosition);
                    //传递选中的数据
                    if (mOnSelectListener != null)
                        mOnSelectListener.onDoorStyleSel((DoorStyleBean) adapter.getItem(childAdapterPosition));
                    // Returning true makes onInterceptTouchEvent claim the tap from the item
                    // views.
                    return true;
                }
                // Taps outside any item fall through to the default, which returns false, so
                // nothing is intercepted.
                return super.onSingleTapUp(e);
            }
        });

        //点击查看

        findViewById(R.id.tv_check_more).setOnClickListener(v->onCheckMoreDoorClick(v));

    }



    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_move_door_fragment;
    }

    /**
     * Built on the first check-more click and reused after that.
     */
    private CustomRoomTipsDialog dialog;
    private void onCheckMoreDoorClick(View v) {
        //弹窗提示
        if(dialog==null){
            dialog = new CustomRoomTipsDialog(mContext, (dialog1, which) -> {
                // Only button index 1 closes the dialog and starts the save; other indices do
                // nothing here.
                if(which==1){

                    dialog1.dismiss();
                    saveImageToGallery("平台微信客服.jpg");
                }

            }, R.layout.dialog_custom_more_door_tips);
        }

        dialog.show();
    }

    private void saveImageToGallery(String fileName) {
        showProgressDialog();
        // The application context is taken on the main thread and used both in the background step
        // and in onNext.
        final Context appContext = getContext().getApplicationContext();
        //保存相册
        Observable.just(fileName)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {

                        // The target folder sits under the external storage root and is created if
                        // absent; the file name comes from the caller.
                        File file = new File(Environment.getExternalStorageDirectory(),"示例商城");
                        if(!file.exists()){
                            file.mkdir();
                        }

                        File myCaptureFile = new File(file, fileName);
                        // The image written is always the bundled custom_ic_wx_qrcode mipmap,
                        // whatever fileName is.
                        Bitmap bmp = BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.custom_ic_wx_qrcode);

                        // IO failures are printed and rethrown so they reach onError. Exceptions
                        // thrown outside this try, such as a null bitmap, reach onError too.
                        try {
                            FileOutputStream bos = new FileOutputStream(myCaptureFile);
                            // JPEG at quality 100; FileOutputStream overwrites any earlier file of
                            // the same name.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                        // This absolute path is handed to onNext on the main thread.
                        return myCaptureFile.getAbsolutePath();

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the map step ends here: the progress dialog closes and a
                        // failure toast shows.
                        e.printStackTrace();
                        hideProgressDialog();
                        DkToastUtil.toToast("图片保存失败");
                    }

                    @Override
                    public void onNext(String absolutePath) {
                        // The success toast appears before the media store insert, and an insert
                        // failure is only printed.
                        hideProgressDialog();
                        DkToastUtil.toToast("图片已保存至相册");

                        try {
                            MediaStore.Images.Media.insertImage(appContext.getContentResolver(), absolutePath, fileName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Also asks the media scanner to index the written file by its file URI.
                        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(absolutePath)));
                        appContext.sendBroadcast(intentBc);
                    }
                });


    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Kept in bzMoveDoorAdapter as well as returned, so onSingleTapUp can call setSelect on
        // it.
        bzMoveDoorAdapter = new BZMoveDoorAdapter(0,AutoUtils.getPercentWidthSize(0), ImageView.ScaleType.FIT_XY);
        bzMoveDoorAdapter.setAdapterType(10001);
        return bzMoveDoorAdapter;
    }

    @Override
    protected void loadingData() {
        // With notDoor set, no request goes out and the retry area shows a fixed message in the
        // error state.
        if(notDoor){
            mTvRetry.setText("您已选择不安装移门");
            setHasError(true);
            return;
        }
        // Restores the load-failure retry text before each request.
        mTvRetry.setText("加载失败，点击重试");
        // The request runs on an IO thread, its response passes through HttpResultFunc, and
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        CustomServiceFactory.getDoorStyle()
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList<DoorStyleBean>>() {
                    @Override
                    public void _next(ColorList<DoorStyleBean> datas) {
                        // Leaves the error state first, then binds the list and shows the
                        // check-more link.
                        setHasError(false);
                        setDoorStyleList(datas.getList());
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Runs the base error handling, shows the error state and hides the
                        // check-more link.
                        DoorStyleFragment.this.error(e);
                        setHasError(true);
                        findViewById(R.id.tv_check_more).setVisibility(View.GONE);
                    }
                });

    }

    private BZMoveDoorAdapter bzMoveDoorAdapter;
    /**
     * Binds the fetched list into adapter, which is also bzMoveDoorAdapter, and shows the
     * check-more link again after a failure has hidden it.
     */
    private void setDoorStyleList(List<DoorStyleBean> doorStyleBeanList) {
        adapter.bind(doorStyleBeanList);
        findViewById(R.id.tv_check_more).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getclipdatalabel() {
        // No clip-data label; nothing in this fragment starts a drag.
        return null;
    }
}
