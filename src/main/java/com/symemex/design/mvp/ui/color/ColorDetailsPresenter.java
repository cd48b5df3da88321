/*
 * Loads one color's details, uploads a picture and saves edited color fields, reporting each
 * outcome to the attached view. getData requests the stored id, so setColor_id must be called
 * before onRefresh. uploadPic uses the helper created in attachView, so it must follow attachView.
 * Both network calls map the response, bind to the view's lifecycle and show a dialog while
 * running. They then parse the loosely typed data field by hand.
 */
package com.symemex.design.mvp.ui.color;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.qiniu.QiniuUpload;
import cn.tellazo.dklibrary.dkutil.qiniu.UploadHelper2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.ColorList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorDetailsPresenter implements ColorDetailsContract.Presenter {

    private int pageIndex = 1;

    private boolean isRefresh = false;

    private ColorDetailsContract.View view;

    private UploadHelper2 uploadHelper;

    /**
     * The id whose details getData fetches; it stays 0 until setColor_id is called.
     */
    private int color_id;

    @Override
    public void attachView(@NonNull ColorDetailsContract.View view) {
        this.view = view;
        // A new upload helper is made on each attach, and uploadPic depends on it.
        uploadHelper = new UploadHelper2();
    }

    @Override
    public void detachView() {
        // After this, the upload callbacks see null and skip reporting.
        view = null;
    }


    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        getData();
    }


    public void uploadPic(String filePath) {
        // The listener passes the returned url, the error text or the progress percent to the view
        // while one is attached; the no-argument onError does nothing.
        uploadHelper.uploadQiniuPic(new QiniuUpload.UploadPicListener() {
            @Override
            public void onSucess(String key, String url) {
                if (view != null) {
                    view.uploadPicSuccess(url);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.error(error);
                }
            }

            @Override
            public void onUpload(double percent) {
                if (view != null) {
                    view.updateProgress(percent);
                }
            }

            @Override
            public void onError() {
            }
        }, filePath);

    }


    private void getData() {
        SymeMexServiceFactory.getColorDetail(color_id)
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody info) {
                        // info.data has no fixed type, so it is converted to a Gson tree and read
                        // as an object; its nested color_info object is mapped to a ColorInfo.
                        JsonObject jsonObject = new Gson().toJsonTree(info.data).getAsJsonObject();
                        if(jsonObject != null && jsonObject.has("color_info")){
                            JsonObject colorInfoObject = jsonObject.getAsJsonObject("color_info");
                            ColorList.ColorInfo colorInfo = new Gson().fromJson(colorInfoObject, ColorList.ColorInfo.class);
                            // The nested material object is handed to the bean as a raw
                            // JsonObject.
                            JsonObject materialJsonObject = colorInfoObject.getAsJsonObject("material");
                            colorInfo.setMaterial(materialJsonObject);
                            if(colorInfo != null){
                                view.showInfo(colorInfo);
                            }else{
                                view.showDataEmpty(0);
                            }
                        }else{
                            // Type 0 is the empty state used when the response has no color_info.
                            view.showDataEmpty(0);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // On a request failure, the view gets both the error and the type 0 empty
                        // state.
                        view.error(e);
                        view.showDataEmpty(0);
                    }
                });
    }

    public void saveColorInfo(Map<String, Object> param) {
        SymeMexServiceFactory.colorEdit(param)
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody info) {
                        try {
                            // data is parsed again from its string form with org.json. For
                            // example, a data value of {"color_id": 12} calls saveSuccess(12), and
                            // data without color_id calls saveSuccess(0).
                            JSONObject jsonObject = new JSONObject(info.data.toString());
                            if(jsonObject.has("color_id")){
                                view.saveSuccess(jsonObject.getInt("color_id"));
                            }else{
                                view.saveSuccess(0);
                            }
                        } catch (JSONException e) {
                            // Data that cannot be parsed is reported to the view as an error.
                            e.printStackTrace();
                            view.error(e);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                       view.error(e);
                    }
                });
    }


}
