package cn.tellazo.dklibrary.dkutil.download;

/**
 * Steps of a download by DownloadHelper. onStart comes on the main thread, the others may come
 * from a background thread.
 */
public interface DownloadCallback {

    void onStart();

    /**
     * update is a progress text such as "已下载 45%".
     */
    void onUpdate(String update);

    void onDownloadError(String error);

    /**
     * path is the downloaded file: for the app, a file:// URI to hand to the installer.
     */
    void onDownloadComplete(String path);

    void unZipStart();

    void unZipUpdate(String updateMsg);

    void unZipComplete(String completeMsg);

    void unZipError(String errorMsg);
}
