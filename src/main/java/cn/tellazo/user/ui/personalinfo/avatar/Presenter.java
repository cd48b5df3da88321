/*
 * Uploads a picked avatar file through UploadHelper2, and on success sends the returned remote URL
 * to changeAvatar. Only after the server accepts it does the view get uploadPicSuccess with that
 * URL. Upload progress is forwarded to the view. Every callback checks for a detached view,
 * because results can arrive after detachView.
 */
package cn.tellazo.user.ui.personalinfo.avatar;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkbase.uploadpic.UploadPicContract;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.QiniuUpload;
import cn.tellazo.dklibrary.dkutil.qiniu.UploadHelper2;
import cn.tellazo.user.api.UserServiceFactory;

/**
 * Uploads the picked avatar to Qiniu, then saves the stored path as the user's avatar.
 */
public class Presenter implements UploadPicContract.Presenter {

    private UploadPicContract.View view;

    @Override
    public void attachView(@NonNull UploadPicContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void uploadQiniu(String path) {
        // The listener is handed to UploadHelper2 together with the local path, and receives the
        // upload outcome through its callbacks.
        new UploadHelper2().uploadQiniuPic(new QiniuUpload.UploadPicListener() {
            @Override
            public void onSucess(String localUrl, String remoteUrl) {
                // Saves the avatar only after the upload has produced a remote URL;
                // HttpResultFunc2 checks the save response.
                UserServiceFactory.changeAvatar(remoteUrl)
                        .map(new HttpResultFunc2<>())
                        .subscribe(body -> {
                            if (view != null) {
                                view.uploadPicSuccess(remoteUrl);
                            }
                        }, e -> {
                            if (view != null) {
                                // On a failed save the view's progress dialog is hidden before the
                                // error is shown.
                                view.hideProgressDialog();
                                view.error(e);
                            }
                        });
            }

            @Override
            public void onError() {
                // The argumentless error falls back to a fixed message.
                onError("上传失败");
            }

            @Override
            public void onError(String err) {
                if (view != null) {
                    view.hideProgressDialog();
                }
                // The toast is shown even when the view has already detached.
                DkToastUtil.toToast(err);
            }

            @Override
            public void onUpload(double percent) {
                // The percent is passed on unchanged.
                if (view != null) {
                    view.updateProgress(percent);
                }
            }
        }, path);
    }
}
