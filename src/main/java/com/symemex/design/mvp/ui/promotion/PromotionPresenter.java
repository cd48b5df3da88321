/*
 * Sends promotion-info and withdrawal requests through SymeMexServiceFactory and forwards the
 * results to an attached view. It also builds banner images locally by drawing a QR code and a
 * mobile string onto asset backgrounds and saving them as PNG files. loadInfo, withdrawal and
 * changeImageInfo all dereference view the moment they are called, so attachView must come first
 * and detachView last. Each chain is composed with the view's bindToLifecycle transformer.
 */
package com.symemex.design.mvp.ui.promotion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;
import cn.tellazo.dklibrary.throwable.LocalException;

import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.promote.PromoteInfo;
import com.symemex.design.util.PromoteShareImgUtil;
import com.symemex.design.util.QRCodeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class PromotionPresenter implements PromotionContract.Presenter {

    /**
     * Asset names of the four banner backgrounds. Each name is also used as its output file name,
     * and drawMobileText picks the text size by comparing against these literals.
     */
    private static final String IMG_BANNER_01 = "banner_01.png";
    private static final String IMG_BANNER_02 = "banner_02.png";
    private static final String IMG_BANNER_03 = "banner_03.png";
    private static final String IMG_BANNER_04 = "banner_04.png";


    private PromotionContract.View view;

    @Override
    public void attachView(@NonNull PromotionContract.View view) {
        this.view = view;
    }

    @Override
    public void loadInfo() {
        SymeMexServiceFactory.getPromoteInfo()
                .map(new HttpResultFunc<PromoteInfo>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<PromoteInfo>() {
                    @Override
                    public void _next(PromoteInfo promoteInfo) {
                        view.showInfo(promoteInfo);
                    }

                    @Override
                    public void _error(Throwable ex) {
                        // Failure is reported as showInfo(null), so the view must accept a null
                        // info object. No error message reaches the view.
                        view.showInfo(null);
                    }
                });
    }

    /**
     * On success the view gets an empty message. On failure ExceptionHandle turns the throwable
     * into the message that is shown.
     */
    public void withdrawal(String tel, String telRealName, float amount) {
        SymeMexServiceFactory.withdrawal(tel, telRealName, amount)
                .map(new HttpResultFunc2())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponseBody>() {
                    @Override
                    public void _next(BaseResponseBody baseResponseBody) {
                        view.showWithdrawResult(true, "");
                    }

                    @Override
                    public void _error(Throwable ex) {
                        LocalException localException = ExceptionHandle.handleException(ex);
                        view.showWithdrawResult(false, localException.getMsg());
                    }
                });
    }


    //本地banner处理
    public void changeImageInfo(String mobileStr, String qrContentStr, String rootPath) {

        final ArrayList<String> infoList = new ArrayList<>();
        // concat subscribes to each save in turn, so images are made one at a time and their paths
        // arrive in the order banner_02, 03, 04, then 01. The three numbers are the QR code's x, y
        // and size in the background's pixels.
        Observable.concat(
                saveImageToGallery(mobileStr, qrContentStr, IMG_BANNER_02, rootPath, 1041, 208, 295),
                saveImageToGallery(mobileStr, qrContentStr, IMG_BANNER_03, rootPath, 1179, 86, 180),
                saveImageToGallery(mobileStr, qrContentStr, IMG_BANNER_04, rootPath, 556, 5975, 390),
                saveImageToGallery(mobileStr, qrContentStr, IMG_BANNER_01, rootPath, 136, 1090, 257)

        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        view.showBannerInfo(infoList);
                    }

                    // concat stops at the first failing image. The view still gets the paths saved
                    // before the failure, or showInfo(null) if there are none.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (infoList.size() > 0) {
                            view.showBannerInfo(infoList);
                        } else {
                            view.showInfo(null);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        Logger.e("path", s + "---");
                        infoList.add(s);

                    }
                });
    }

    /**
     * Returns a lazy Observable that does nothing until it is subscribed. On subscription it
     * renders and writes one image, then emits the file's absolute path.
     */
    private Observable<String> saveImageToGallery(String mobileStr, String qrContentStr, String assertFileName, String rootPath, int qrPosX, int qrPosY, int qrSize) {
        return Observable.just(assertFileName)
                .map(s -> {
                    // The asset is copied as a mutable ARGB_8888 bitmap because a Canvas can only
                    // draw into a mutable bitmap.
                    Bitmap bgb = PromoteShareImgUtil.getAssetsBitmap(DKApplication.getContext(), assertFileName).copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap qrBitmap = QRCodeUtil.createQRCode(qrContentStr, qrSize, qrSize);
                    Canvas canvas = new Canvas(bgb);
                    //求二维码偏移量
                    int qrOffset = (qrSize - qrBitmap.getWidth()) >> 1;
                    // The offset centres the code inside the requested square when it comes out
                    // narrower. For example, with size 295 and a 289-pixel code, the offset is 6
                    // >> 1 = 3, so banner_02 draws the code at 1044, 211.
                    int qrX = qrPosX + qrOffset;
                    int qrY = qrPosY + qrOffset;
                    canvas.drawBitmap(qrBitmap, qrX, qrY, null);
                    drawMobileText(canvas, mobileStr, qrX, qrY, qrBitmap.getWidth(), s);
                    File appDir = new File(rootPath);
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    File file = new File(appDir, assertFileName);
                    // The file is overwritten on each call. Checked IO exceptions are wrapped with
                    // Exceptions.propagate because the map function cannot throw them, and they
                    // reach the subscriber as onError.
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        bgb.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        throw Exceptions.propagate(e);
                    } catch (IOException e) {
                        throw Exceptions.propagate(e);
                    }
                    return file.getAbsolutePath();
                });

    }

    /**
     * Draws mobileStr in white, centred horizontally over the QR code, with its baseline half the
     * text height above the code's top edge so the text sits just above the code.
     */
    private void drawMobileText(Canvas canvas, String mobileStr, int qrPosX, int qrPosY, int qrImageWidth, String resName) {
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Text size depends on resName: 30 for banner_03, 60 for banner_04, and 48 for the other
        // two.
        if ("banner_03.png" == resName) {
            paint.setTextSize(30);
        } else if ("banner_04.png" == resName) {
            paint.setTextSize(60);
        } else {
            paint.setTextSize(48);
        }
        paint.setAntiAlias(true);
        paint.getTextBounds(mobileStr, 0, mobileStr.length(), rect);
        float measureText = paint.measureText(mobileStr);
        int halfHeight = rect.height() >> 1;
        // Both branches give the same x, which is qrPosX plus half the width difference. A
        // 300-pixel code with a 240-pixel string puts the text 30 pixels right of qrPosX. A
        // 200-pixel code with the same string puts it 20 pixels left.
        if (qrImageWidth > measureText) {
            float offset = (qrImageWidth - measureText) / 2;
            float mobilePosX = qrPosX + offset;
            canvas.drawText(mobileStr, mobilePosX, qrPosY - halfHeight, paint);
        } else {
            float offset = (measureText - qrImageWidth) / 2;
            float mobilePosX = qrPosX - offset;
            canvas.drawText(mobileStr, mobilePosX, qrPosY - halfHeight, paint);
        }
    }


    @Override
    public void detachView() {
        // After this the view field is null, so any later load, withdrawal or banner call fails on
        // its first view access.
        view = null;
    }
}
