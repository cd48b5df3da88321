package cn.tellazo.dklibrary.dkutil.qiniu;

import android.text.TextUtils;

import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dkutil.SPUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads pictures to the Qiniu store: asks the app's API for an upload token, then puts the file
 * with the Qiniu SDK. The store names the file (key) by the token's rules.
 * <p>
 * The upload host is a setting: the system property {@value #UPLOAD_HOST_PROPERTY}, else the
 * preference {@value #UPLOAD_HOST_PREF} in SPUtils' default file, as "host[:port]" (HTTPS) or with
 * an "http://" or "https://" prefix. Unset, the SDK finds the store's host itself.
 */
public class UploadHelper2 {

    public static final String UPLOAD_HOST_PROPERTY = "qiniu.upload.host";

    public static final String UPLOAD_HOST_PREF = "qiniu_upload_host";

    /**
     * API path answering {"data": {"token": "..."}} with an upload token.
     */
    static final String TOKEN_PATH = "qiniu/getToken";

    private final UploadManager uploadManager;

    public UploadHelper2() {
        Configuration.Builder builder = new Configuration.Builder();
        String host = System.getProperty(UPLOAD_HOST_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            host = SPUtils.getInstance().getString(UPLOAD_HOST_PREF);
        }
        if (!TextUtils.isEmpty(host)) {
            builder.zone(new FixedZone(new String[]{host.replaceFirst("^https?://", "")}))
                    .useHttps(!host.startsWith("http://"));
        }
        uploadManager = new UploadManager(builder.build());
    }

    /**
     * Uploads the file at filePath. Progress and the result reach listener on the main thread;
     * any failure, of the token request or of the upload, goes to onError(String).
     */
    public void uploadQiniuPic(QiniuUpload.UploadPicListener listener, String filePath) {
        Observable.fromCallable(UploadHelper2::requestToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> uploadManager.put(new File(filePath), null, token,
                        (key, info, response) -> {
                            if (info.isOK()) {
                                listener.onSucess(filePath, response != null ? response.optString("key", key) : key);
                            } else {
                                listener.onError(TextUtils.isEmpty(info.error) ? "上传出错" : info.error);
                            }
                        },
                        new UploadOptions(null, null, false, (key, percent) -> listener.onUpload(percent), null)),
                        throwable -> listener.onError("上传出错"));
    }

    private static String requestToken() throws IOException {
        Retrofit retrofit = BaseApi.getRetrofitInstance();
        Request request = new Request.Builder().url(retrofit.baseUrl().resolve(TOKEN_PATH)).build();
        try (Response response = retrofit.callFactory().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("token request failed: " + response.code());
            }
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.getAsJsonObject("data").get("token").getAsString();
        }
    }
}
