package cn.tellazo.dklibrary.dkbase.uploadpic;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Contract of a screen that uploads one picked picture to Qiniu.
 */
public interface UploadPicContract {

    interface View extends BaseView {
        /**
         * The upload finished; qiniuPath is the stored picture's path.
         */
        void uploadPicSuccess(String qiniuPath);

        /**
         * Upload progress from 0 to 1.
         */
        void updateProgress(double progress);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Uploads the local file at path.
         */
        void uploadQiniu(String path);
    }
}
