package cn.tellazo.dklibrary.dkbase.base;

import cn.tellazo.dklibrary.dkutil.download.DownloadCallback;

/**
 * Download callback for screens that show no progress of their own: every step is ignored, and
 * only the completion action given to the download helper matters.
 */
public class SelfDownloadListener implements DownloadCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onUpdate(String update) {
    }

    @Override
    public void onDownloadError(String error) {
    }

    @Override
    public void onDownloadComplete(String path) {
    }

    @Override
    public void unZipStart() {
    }

    @Override
    public void unZipUpdate(String updateMsg) {
    }

    @Override
    public void unZipComplete(String completeMsg) {
    }

    @Override
    public void unZipError(String errorMsg) {
    }
}
