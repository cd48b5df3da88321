package cn.tellazo.dklibrary.dkutil.download;

import android.content.Context;
import android.net.Uri;

import cn.tellazo.dklibrary.cache.CacheManager;
import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.dkbase.DKCallBack;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.PakageUtil;
import cn.tellazo.dklibrary.dkutil.SPUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Updates of the app and of the 3D resources (the web pages under SDCacheDir's "threeD" folder).
 * Both ask the API's {@value #VERSION_PATH} for
 * {"data": {"version_code": n, "url": apk, "three_d_version": n, "three_d_url": zip}} and
 * download with the API's OkHttp client.
 */
public class DownloadHelper {

    static final String VERSION_PATH = "index/getVersion";

    /**
     * SPUtils key of the newest app version the server named; DKApplication keeps it over logout.
     */
    static final String CHECK_VERSION_CODE = "check_version_code";

    /**
     * SPUtils key of the version of the unzipped 3D resources.
     */
    static final String THREE_D_VERSION = "three_d_version";

    /**
     * Downloads the newer app when the server names a version above the installed one, then hands
     * its file:// URI to onDownloadComplete. When the installed app is current, only current runs
     * (it may be null).
     */
    public static void downloadSoftVersion(Context context, DownloadCallback callback, DKCallBack current, BaseView view) {
        File apk = new File(SDCacheDir.getInstance(context).filesDir + "update.apk");
        checkVersion(view).subscribe(data -> {
            int versionCode = data.get("version_code").getAsInt();
            SPUtils.getInstance().put(CHECK_VERSION_CODE, versionCode);
            if (versionCode <= PakageUtil.getVersionCode()) {
                if (current != null) {
                    current.action();
                }
                return;
            }
            callback.onStart();
            Schedulers.io().createWorker().schedule(() -> {
                if (download(data.get("url").getAsString(), apk, callback)) {
                    callback.onDownloadComplete(Uri.fromFile(apk).toString());
                }
            });
        }, DownloadHelper::checkFailed);
    }

    /**
     * Downloads and unzips the 3D resources into SDCacheDir's "threeD" folder when the folder is
     * missing or older than the server's three_d_version. done runs when they are current, and
     * on the main thread after a successful unzip, so a caller waiting for the files goes on.
     */
    public static void downloadThreeD(Context context, DownloadCallback callback, DKCallBack done, BaseView view) {
        String filesDir = SDCacheDir.getInstance(context).filesDir;
        File dir = new File(filesDir + "threeD");
        File zip = new File(filesDir + "threeD.zip");
        checkVersion(view).subscribe(data -> {
            int version = data.get("three_d_version").getAsInt();
            if (dir.exists() && SPUtils.getInstance().getInt(THREE_D_VERSION) >= version) {
                if (done != null) {
                    done.action();
                }
                return;
            }
            callback.onStart();
            Schedulers.io().createWorker().schedule(() -> {
                if (!download(data.get("three_d_url").getAsString(), zip, callback)) {
                    return;
                }
                callback.onDownloadComplete(zip.getAbsolutePath());
                callback.unZipStart();
                try {
                    unzip(zip, dir, callback);
                } catch (IOException e) {
                    Logger.e("unzip threeD: " + e.getMessage());
                    callback.unZipError("解压失败");
                    return;
                }
                zip.delete();
                SPUtils.getInstance().put(THREE_D_VERSION, version);
                callback.unZipComplete("解压完成");
                if (done != null) {
                    AndroidSchedulers.mainThread().createWorker().schedule(done::action);
                }
            });
        }, DownloadHelper::checkFailed);
    }

    private static Observable<JsonObject> checkVersion(BaseView view) {
        Observable<JsonObject> observable = Observable.fromCallable(() -> {
            Retrofit retrofit = BaseApi.getRetrofitInstance();
            Request request = new Request.Builder().url(retrofit.baseUrl().resolve(VERSION_PATH)).build();
            try (Response response = retrofit.callFactory().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("version request failed: " + response.code());
                }
                return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            }
        }).subscribeOn(Schedulers.io());
        if (view != null) {
            observable = observable.compose(view.bindToLifecycle());
        }
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes url to file, reporting progress; on failure reports onDownloadError and returns false.
     */
    private static boolean download(String url, File file, DownloadCallback callback) {
        Call call = BaseApi.getRetrofitInstance().callFactory().newCall(new Request.Builder().url(url).build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: " + response.code());
            }
            file.getParentFile().mkdirs();
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent && percent >= 0) {
                        lastPercent = percent;
                        callback.onUpdate("已下载 " + percent + "%");
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Logger.e("download " + url + ": " + e.getMessage());
            file.delete();
            callback.onDownloadError("下载失败");
            return false;
        }
    }

    /**
     * Replaces the contents of dir with the entries of zip; an entry whose name leads out of dir
     * fails the unzip.
     */
    private static void unzip(File zip, File dir, DownloadCallback callback) throws IOException {
        CacheManager.deleteFolderFile(dir.getAbsolutePath());
        dir.mkdirs();
        try (ZipFile zipFile = new ZipFile(zip)) {
            int total = zipFile.size();
            int count = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
                count++;
                callback.unZipUpdate("正在解压 " + count + "/" + total);
            }
        }
    }

    /**
     * The callback has not started then, so the failure is only shown as a toast.
     */
    private static void checkFailed(Throwable throwable) {
        Logger.e("version check: " + throwable.getMessage());
        DkToastUtil.toToast("检查更新失败");
    }
}
