/*
 * Presenter for the designer application screen. uploadQiniu sends one picture through
 * UploadHelper2 and hands both the local and remote paths back to the view. uploadVerifyMsg sends
 * the filled form to toBeDesigner. On success it opens the success screen and passes the server's
 * message to the view. A view must be attached before either call.
 */
package cn.tellazo.user.ui.personalinfo.becomedesigner;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.QiniuUpload;
import cn.tellazo.dklibrary.dkutil.qiniu.UploadHelper2;
import cn.tellazo.user.api.UserServiceFactory;

/**
 * Presenter of the designer application: pictures go to Qiniu; a form the server takes opens the
 * success screen.
 */
public class VerifyPersenter implements VerifyContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; upload callbacks check it for null.
     */
    private VerifyContract.View view;

    @Override
    public void attachView(@NonNull VerifyContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void uploadQiniu(String path) {
        // Called without a null check, so the view must be attached when an upload starts.
        view.showProgressDialog();
        new UploadHelper2().uploadQiniuPic(new QiniuUpload.UploadPicListener() {
            @Override
            public void onSucess(String localUrl, String remoteUrl) {
                if (view != null) {
                    view.hideProgressDialog();
                    // Both paths go back to the view; it keeps the remote path for the form.
                    view.uploadQiniuSuccess(localUrl, remoteUrl);
                }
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
                DkToastUtil.toToast(err);
            }

            // Progress is ignored; the dialog shown at the start stays up until success or error.
            @Override
            public void onUpload(double percent) {
            }
        }, path);
    }

    @Override
    public void uploadVerifyMsg(String name, String idNumber, String frontPath, String oppositePath, String certificateSrc, String desc) {
        // Both DialogShowFunc and bindToLifecycle are bound to the view, so the request ties to
        // the view's lifecycle and needs an attached view.
        UserServiceFactory.toBeDesigner(name, idNumber, frontPath, oppositePath, certificateSrc, desc)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(view))
                .compose(view.bindToLifecycle())
                .subscribe(body -> {
                    // The success screen opens on top; uploadMsgSuccess then closes the screens under it.
                    Activity activity = (Activity) view;
                    // The cast requires the view to be an Activity.
                    activity.startActivity(new Intent(activity, CommitDesignerSuccessActivity.class));
                    // Forwards the server's message text from the response body.
                    view.uploadMsgSuccess(body.message);
                }, e -> view.error(e));
    }
}
