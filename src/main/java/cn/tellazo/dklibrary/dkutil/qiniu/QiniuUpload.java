package cn.tellazo.dklibrary.dkutil.qiniu;

/**
 * Callbacks of a picture upload to the Qiniu store (see UploadHelper2).
 */
public class QiniuUpload {

    public interface UploadPicListener {
        /**
         * localUrl is the uploaded file's path, remoteUrl the key the store keeps it under, which
         * PicUtil turns into a picture URL.
         */
        void onSucess(String localUrl, String remoteUrl);

        void onError();

        void onError(String err);

        /**
         * percent runs from 0 to 1.
         */
        void onUpload(double percent);
    }
}
