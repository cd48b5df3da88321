/*
 * Connects the view to storage and remote work. It saves captured bitmaps into a capture cache
 * directory and uploads them to Qiniu by file name. It also fetches colors, wall and floor
 * details, item lists and share ids through CustomServiceFactory, handing the results to the view
 * or to singleton change managers. attachView must run before anything else, because it creates
 * the upload helper and resolves the Context used to build cache paths. detachView nulls the view,
 * so every asynchronous callback that checks for null drops late results. The static helpers walk
 * a scheme tree and subtract or add a parent product's m_left_mm to each of its com_products.
 */
package cn.tellazo.customroom.ui.custom_room.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.FloorDetail;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.ShareSaveResult;
import cn.tellazo.customroom.pojo.remote.WallDetail;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDGColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorInitBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetDoorColorInitBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.cache.SaveCallBack;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.QiniuUpload;
import cn.tellazo.dklibrary.dkutil.qiniu.UploadHelper2;

import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CommonPresenter implements CommonContract.Presenter {
    /**
     * Set by attachView and nulled by detachView, which is why the save and upload callbacks test
     * it before use.
     */
    public CommonContract.View view;
    /**
     * Created in attachView, so every upload method depends on attachView having run first.
     */
    UploadHelper2 uploadHelper2;
    /**
     * Shared by detachView and unSubScribe, and both skip it once it is already unsubscribed.
     * Under RxJava 1 rules, anything added to a CompositeSubscription after it is unsubscribed is
     * unsubscribed at once.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    /**
     * Resolved once in attachView. It is null when the view is not an Activity, a support Fragment
     * or a View, and the upload methods then report an error instead of building a path.
     */
    private Context mContext;

    @Override
    public void attachView(@NonNull CommonContract.View view) {
        uploadHelper2 = new UploadHelper2();
        this.view = view;
        mContext = getContext(view);
    }

    /**
     * Chooses the Context by the view's concrete type. An Activity is its own Context, a support
     * Fragment gives its host Activity (null while it is not attached), and a View gives its own
     * Context. Any other type yields null.
     */
    private Context getContext(CommonContract.View view) {
        if (view instanceof Activity) {
            return (Activity) view;
        } else if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        } else if (view instanceof View) {
            return ((View) view).getContext();
        }
        return null;
    }

    @Override
    public void detachView() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();

        // Nulled after unsubscribing, so upload and save callbacks that arrive later see null and
        // do nothing.
        view = null;
    }

    /**
     * 取消订阅
     */
    @Override
    public void unSubScribe() {
        // Unlike detachView, this keeps the view, so callbacks from uploads and saves can still
        // reach it.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void getMySchemes(String item_id, Integer page, Integer pageSize) {


    }

    @Override
    public void storeScheme(SchemesBean bean, String name) {

    }

    @Override
    public void updateScheme(SchemesBean bean, String schemeId, String name) {

    }

    @Override
    public void uploadQiniu(String fileName) {
        // Without a Context the cache path cannot be built, so the call fails at once. The view is
        // used here without a null check, so it must still be attached.
        if (mContext == null) {
            view.error("上传出错");
            return;
        }
        // The path is filesDir + CAPTURE + separator + fileName. For example, "a.png" resolves to
        // that directory plus "/a.png". The file must already be there, so the matching save step
        // has to finish before this upload starts.
        String filePath = SDCacheDir.getInstance(mContext)
                .filesDir
                + SDCacheDirCompat.CAPTURE
                + File.separator
                + fileName;

        // Only onSucess hides this dialog. The error callbacks report through view.error instead.
        view.showProgressDialog();

        uploadHelper2.uploadQiniuPic(new QiniuUpload.UploadPicListener() {
            @Override
            public void onSucess(String localUrl, String remoteUrl) {
                // The upload result may arrive after detachView, so a null view simply drops it.
                if (view == null) return;
                view.hideProgressDialog();
                view.uploadQiniuSuccess(remoteUrl);
            }

            @Override
            public void onError() {
                if (view != null)
                    view.error("上传出错");
            }

            @Override
            public void onError(String err) {
                if (view != null)
                    view.error(err);
            }

            @Override
            public void onUpload(double percent) {

            }
        }, filePath);
    }


    /**
     * Follows the same path-building and upload steps as uploadQiniu. Only the success callback
     * differs, calling uploadQiniuSizeSuccess so the view can tell this upload apart from the
     * others.
     */
    @Override
    public void uploadBitmapSizeQiniu(String fileName) {
        if (mContext == null) {
            view.error("上传出错");
            return;
        }
        String filePath = SDCacheDir.getInstance(mContext)
                .filesDir
                + SDCacheDirCompat.CAPTURE
                + File.separator
                + fileName;

        view.showProgressDialog();

        uploadHelper2.uploadQiniuPic(new QiniuUpload.UploadPicListener() {
            @Override
            public void onSucess(String localUrl, String remoteUrl) {
                if (view == null) return;
                view.hideProgressDialog();
                view.uploadQiniuSizeSuccess(remoteUrl);
            }

            @Override
            public void onError() {
                if (view != null)
                    view.error("上传出错");
            }

            @Override
            public void onError(String err) {
                if (view != null)
                    view.error(err);
            }

            @Override
            public void onUpload(double percent) {

            }
        }, filePath);
    }

    @Override
    public synchronized void saveBitmapLocal(final Bitmap bitmap, final String fileName, final boolean upload) {


        SDCacheDirCompat.saveCaptureBitmap(bitmap, fileName, new SaveCallBack() {
            @Override
            public void saveSuccess() {
                if (view != null)
                    view.saveBitmapLocalSuccess(fileName, upload);
            }

            @Override
            public void saveError(Throwable e) {
                if (view != null)
                    view.error(e);
            }
        });

    }

    @Override
    public void saveBitmapSizeLocal(final Bitmap bitmap, final String fileName) {

        SDCacheDirCompat.saveCaptureBitmap(bitmap, fileName, new SaveCallBack() {
            @Override
            public void saveSuccess() {
                Logger.e("fileName=" + fileName);
                // Besides a null view, this also drops the result when the Context is an Activity
                // that is finishing, so a closing screen is not asked to carry on with the saved
                // file.
                if (view != null && !(mContext instanceof Activity && ((Activity) mContext).isFinishing()))
                    view.saveBitmapSizeLocalSuccess(fileName);
            }

            @Override
            public void saveError(Throwable e) {
                if (view != null)
                    view.error(e);
            }
        });
    }


    /**
     * Same flow as uploadQiniu, but success is reported through uploadQiniuGoodsSuccess.
     */
    @Override
    public void uploadBitmapGoodsQiniu(String fileName) {
        if (mContext == null) {
            view.error("上传出错");
            return;
        }
        String filePath = SDCacheDir.getInstance(mContext)
                .filesDir
                + SDCacheDirCompat.CAPTURE
                + File.separator
                + fileName;

        view.showProgressDialog();

        uploadHelper2.uploadQiniuPic(new QiniuUpload.UploadPicListener() {
            @Override
            public void onSucess(String localUrl, String remoteUrl) {
                if (view == null) return;
                view.hideProgressDialog();
                view.uploadQiniuGoodsSuccess(remoteUrl);
            }

            @Override
            public void onError() {
                if (view != null)
                    view.error("上传出错");
            }

            @Override
            public void onError(String err) {
                if (view != null)
                    view.error(err);
            }

            @Override
            public void onUpload(double percent) {

            }
        }, filePath);
    }

    @Override
    public void saveBitmapGoodsLocal(final Bitmap bitmap, final String fileName) {

        SDCacheDirCompat.saveCaptureBitmap(bitmap, fileName, new SaveCallBack() {
            @Override
            public void saveSuccess() {
                Logger.e("fileName=" + fileName);
                // Uses the same finishing-Activity guard as saveBitmapSizeLocal before reporting
                // saveBitmapGoodsLocalSuccess.
                if (view != null && !(mContext instanceof Activity && ((Activity) mContext).isFinishing()))
                    view.saveBitmapGoodsLocalSuccess(fileName);
            }

            @Override
            public void saveError(Throwable e) {
                if (view != null)
                    view.error(e);
            }
        });
    }

    @Override
    public void getColorPicsByColorNo(String colorNo) {
        // The result does not go to the view. Its detail is fanned out to three singleton color
        // managers, and a response whose detail is null is ignored.
        CustomServiceFactory.getColorPicsByColorNo(colorNo, view)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<CabinetColorInitBean>() {
                    @Override
                    public void _next(CabinetColorInitBean initBean) {
                        CabinetColorBean bean = initBean.getDetail();
                        if (bean == null) {
                            return;
                        }
                        // Every listener registered with these three managers receives the same
                        // CabinetColorBean instance, in the order shown.
                        OnColorChangeManagerImpl.getInstance().dispathcColorChange(bean);
                        OnDGColorChangeManagerImpl.getInstance().dispathcColorChange(bean);
                        OnOpenStandardDoorChange.getInstance().dispathcColorChange(bean);

                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    @Override
    public void getDoorColorByColorNo(String door_color_no, String itemId) {
        // The door color reaches two places: the view gets it wrapped in a new PopBean through
        // setDkExtras, and the door color manager gets the bare bean.
        CustomServiceFactory.getDoorColorByColorNo(door_color_no, view, itemId)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<CabinetDoorColorInitBean>() {
                    @Override
                    public void _next(CabinetDoorColorInitBean initBean) {
                        DoorColorBean bean = initBean.getDetail();
                        if (bean == null) {
                            return;
                        }
                        view.onDoorColor2(new PopBean<DoorColorBean>().setDkExtras(bean));
                        OnDoorColorChangeManagerImpl.getInstance().dispathcColorChange(bean);

                    }

                    @Override
                    public void _error(Throwable e) {
                    }
                });


    }

    @Override
    public void storeTemp(SchemesBean schemesBean) {

        // operateZLB runs on a Gson deep copy. The caller's SchemesBean keeps its offsets, while
        // the stored copy has the parent's m_left_mm subtracted from each com_product of every
        // product named with the given string.
        CustomServiceFactory.storeTemp(operateZLB(schemesBean, "自定义衣柜中立板"), view).map(new HttpResultFunc<SchemeSaveResult>())
                .compose(new DialogShowFunc<SchemeSaveResult>(view))
                .subscribe(new RxSubscriber<SchemeSaveResult>() {
                    @Override
                    public void _next(SchemeSaveResult r) {
                        // Only the id returned by the server is passed on, so the view can refer
                        // to the stored scheme later.
                        view.storeTempSuccess(r.getId());
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    @Override
    public void getWallDetail(int wallId) {
        CustomServiceFactory.wallDetail(wallId, view).map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<WallDetail>() {
                    @Override
                    public void _next(WallDetail wallDetail) {
                        view.onWallColor(wallDetail.getInfo());
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    @Override
    public void getFloorDetail(int floorId) {
        CustomServiceFactory.floorDetail(floorId, view).map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<FloorDetail>() {
                    @Override
                    public void _next(FloorDetail floorDetail) {
                        view.onFloorColor(floorDetail.getInfo());
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    @Override
    public void saveShare(final String scheme_pic_two, long id, int shareType) {
        // scheme_pic_two is final so the success callback can hand the same picture URL back with
        // the share id.
        CustomServiceFactory.saveShare(scheme_pic_two, id, shareType, view).map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<ShareSaveResult>() {
                    @Override
                    public void _next(ShareSaveResult shareSaveResult) {
                        view.onSaveShareSuccess(scheme_pic_two, shareSaveResult.getShare_id());

                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    @Override
    public void getAllItems(String item_id) {
        CustomServiceFactory.getAllItems(item_id, view).map(new HttpResultFunc<ColorList<ItemClassifys>>())
                .subscribe(new RxSubscriber<ColorList<ItemClassifys>>() {
                    @Override
                    public void _next(ColorList<ItemClassifys> list) {
                        // A null body is ignored, so onAllItems never receives null.
                        if (list == null) return;
                        view.onAllItems(list);
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                    }
                });
    }

    /**
     * 橱柜柜孔物品接口
     *
     */
    @Override
    public void getZhgItems() {
        // Unlike the other requests, this one is tied to the view's lifecycle through
        // bindToLifecycle. The "0" sent with the request is passed again to bindData with the
        // list. A missing list, or a list with a null body, is ignored.
        CustomServiceFactory.getZhgItems("0")
                .map(new HttpResultFunc<ColorList<GoodsBean>>())
                .compose(view.<ColorList<GoodsBean>>bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList<GoodsBean>>() {
                    @Override
                    public void _next(ColorList<GoodsBean> list) {
                        if(list==null||list.getList()==null)return;
                        OnInCabinetGoodsManagerImpl.getInstans().bindData(list.getList(),"0");
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Works in place on res and returns the same object. For each top-level scheme, or for each of
     * its nested sub-schemes when it has them, it adds the parent's m_left_mm back to every
     * com_product of the products named zhonglibanZLB. For example, with a parent at 300, a child
     * at 50 becomes 350 again, undoing operateZLB. When nested sub-schemes exist, the top-level
     * scheme's own products are not visited.
     */
    public static SchemesBean recreateZLB(SchemesBean res, String zhonglibanZLB) {
        List<SchemeSchemesBean> scheme_schemes = res.getScheme_schemes();
        for (SchemeSchemesBean schemesBean : scheme_schemes) {
            if (schemesBean.getScheme_schemes() != null) {
                for (int k = 0; k < schemesBean.getScheme_schemes().size(); k++) {
                    zlbIncreaseMleftMM(zhonglibanZLB, schemesBean.getScheme_schemes().get(k));
                }
            } else {
                zlbIncreaseMleftMM(zhonglibanZLB, schemesBean);
            }
        }
        return res;
    }

    /**
     * Changes res in place. For each top-level scheme, every product whose type is in BB_GROUP
     * gets width and s_width_mm set to the scheme width plus 24 (for example 600 becomes 624),
     * followed by setProductBeanParams. Nested sub-schemes are not visited.
     */
    public static SchemesBean resetBBWidth(SchemesBean res) {
        int length = res.getScheme_schemes().size();
        List<String> typeList = Arrays.asList(CustomConstantRes.Type.BB_GROUP);
        for (int i = 0; i < length; i++) {
            SchemeSchemesBean schemesBean = res.getScheme_schemes().get(i);
            List<SchemeProductsBean> list = schemesBean.getScheme_products();

            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    if (typeList.contains(list.get(j).getProduct_type())) {
                        list.get(j).setWidth(schemesBean.getScheme_width()+24);
                        list.get(j).setS_width_mm(schemesBean.getScheme_width()+24);
                        list.get(j).setProductBeanParams();
                    }
                }
            }
        }
        return res;
    }

    public static SchemesBean operateZLB(SchemesBean res, String zhonglibanZLB) {

        // copy res
        Gson gson = new Gson();
        // The JSON round trip makes a deep copy, so the subtraction below never touches the
        // caller's bean. recreateZLB, by contrast, changes its argument directly.
        res = gson.fromJson(gson.toJson(res), SchemesBean.class);
        List<SchemeSchemesBean> scheme_schemes = res.getScheme_schemes();
        for (SchemeSchemesBean schemesBean : scheme_schemes) {
            // When a scheme has nested sub-schemes, only those are processed and the parent's own
            // products are left alone.
            if (schemesBean.getScheme_schemes() != null) {
                List<SchemeSchemesBean> list = schemesBean.getScheme_schemes();
                for (int k = 0; k < list.size(); k++) {
                    SchemeSchemesBean items = list.get(k);

                    zlbReduseMleftMM(zhonglibanZLB, items);
                }
            } else {
                zlbReduseMleftMM(zhonglibanZLB, schemesBean);
            }
        }
        return res;
    }

    /**
     * For each product whose name equals zhonglibanZLB, subtracts that product's m_left_mm from
     * each of its com_products. For example, a child at 350 under a parent at 300 becomes 50.
     * scheme_products must be non-null here, unlike in zlbIncreaseMleftMM, and a matching product
     * must have a non-null com_products list.
     */
    private static void zlbReduseMleftMM(String zhonglibanZLB, SchemeSchemesBean items) {
        List<SchemeProductsBean> itemsList = items.getScheme_products();
        for (SchemeProductsBean products : itemsList) {
            if (zhonglibanZLB.equals(products.getProduct_name())) {

                List<SchemeProductsBean> list2 = products.getCom_products();
                for (SchemeProductsBean comproduct : list2) {
                    comproduct.setM_left_mm(comproduct.getM_left_mm() - products.getM_left_mm());

                }
            }
        }
    }

    /**
     * Adds the matching product's m_left_mm to each com_product. A scheme with null products is
     * skipped, but a matching product still needs a non-null com_products list.
     */
    private static void zlbIncreaseMleftMM(String zhonglibanZLB, SchemeSchemesBean schemesBean) {
        List<SchemeProductsBean> list = schemesBean.getScheme_products();
        if (list != null) {
            for (SchemeProductsBean products : list) {
                if (zhonglibanZLB.equals(products.getProduct_name())) {

                    List<SchemeProductsBean> list2 = products.getCom_products();
                    for (SchemeProductsBean comproduct : list2) {
                        comproduct.setM_left_mm(comproduct.getM_left_mm() + products.getM_left_mm());

                    }
                }
            }

        }
    }
}
