package cn.tellazo.user.ui.personalinfo.becomedesigner;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Contract of the designer application: pictures go to Qiniu, then the form goes to the server.
 */
public interface VerifyContract {

    interface View extends BaseView {
        void uploadQiniuSuccess(String localPath, String qiuniuPath);

        void uploadMsgSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void uploadQiniu(String path);

        void uploadVerifyMsg(String name, String idNumber, String frontPath, String oppositePath, String certificateSrc, String desc);
    }
}
