package cn.tellazo.dklibrary.dkutil.qiniu;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.DKApplication;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads pictures with Picasso. A picture is named by a full URL, a local file path (starting with
 * "/") or a key on the picture host, which gets the host in front. The "normal" loads ask the
 * host for a quality-90 copy (imageView2/1/q/90, as MainActivity downloads the colour pictures);
 * the NoReducePic loads and the bitmaps take the original.
 */
public class PicUtil {

    public interface LoadListener {
        void loadfinish(Bitmap bitmap);

        void loaderror(Throwable e);
    }

    /**
     * Host of the picture keys the server sends, unless the system property "pic.host" names
     * another one (e.g. a local backend), read on every call as BaseApi reads "api.base.url".
     */
    static final String PIC_HOST = "https://cdn.cabinet-assets.example/";

    public static String getPicHost() {
        return System.getProperty("pic.host", PIC_HOST);
    }

    static final String REDUCE = "imageView2/1/q/90";

    /**
     * Escapes the characters a URL cannot hold as they are (spaces, Chinese file names), keeping
     * the URL's own punctuation and existing escapes.
     */
    public static String translateUrl(String url) {
        return Uri.encode(url, ":/?&=#%@+,;~!$'()*-._");
    }

    /**
     * The URL to load for a picture name; null for an empty name.
     */
    static String toUrl(String name, boolean reduce) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (name.startsWith("/")) {
            return Uri.fromFile(new File(name)).toString();
        }
        if (name.contains("://")) {
            boolean network = name.startsWith("http://") || name.startsWith("https://");
            return network && reduce ? reduce(translateUrl(name)) : name;
        }
        String url = translateUrl(getPicHost() + name);
        return reduce ? reduce(url) : url;
    }

    private static String reduce(String url) {
        return url + (url.contains("?") ? "&" : "?") + REDUCE;
    }

    private static RequestCreator load(Context context, String name, boolean reduce) {
        return Picasso.with(context).load(toUrl(name, reduce));
    }

    public static void setNormalPhoto(ImageView imageView, String url) {
        load(imageView.getContext(), url, true).into(imageView);
    }

    public static void setNormalPhoto(String url, ImageView imageView) {
        setNormalPhoto(imageView, url);
    }

    /**
     * errorRes is shown when loading fails; -1 for none.
     */
    public static void setNormalPhoto(ImageView imageView, String url, @DrawableRes int errorRes) {
        RequestCreator request = load(imageView.getContext(), url, true);
        if (errorRes > 0) {
            request.error(errorRes);
        }
        request.into(imageView);
    }

    /**
     * res is shown while loading and when loading fails.
     */
    public static void setNormalPhotoWithPlaceHolder(ImageView imageView, String url, @DrawableRes int res) {
        load(imageView.getContext(), url, true).placeholder(res).error(res).into(imageView);
    }

    public static void setNormalPhotoWitchTransformation(ImageView imageView, String url, @DrawableRes int res,
                                                         Transformation transformation) {
        load(imageView.getContext(), url, true).placeholder(res).error(res).transform(transformation).into(imageView);
    }

    public static void setNormalPhotoNoReducePic(ImageView imageView, String url) {
        load(imageView.getContext(), url, false).into(imageView);
    }

    public static void setNormalPhotoNoReducePic(String url, ImageView imageView) {
        setNormalPhotoNoReducePic(imageView, url);
    }

    /**
     * res is shown while loading and when loading fails.
     */
    public static void setNormalPhotoNoReducePic(String url, ImageView imageView, @DrawableRes int res) {
        load(imageView.getContext(), url, false).placeholder(res).error(res).into(imageView);
    }

    /**
     * An avatar, with the default head while loading and when there is none.
     */
    public static void setHeadPhoto(ImageView imageView, String url) {
        load(imageView.getContext(), url, true)
                .placeholder(R.drawable.dk_head_default)
                .error(R.drawable.dk_head_default)
                .into(imageView);
    }

    /**
     * A picture file on the device.
     */
    public static void setLocalPhoto(ImageView imageView, String path) {
        Picasso.with(imageView.getContext()).load(TextUtils.isEmpty(path) ? null : new File(path)).into(imageView);
    }

    /**
     * Loads the original picture in the background and hands it to listener on the main thread.
     */
    public static void getBitmap(String url, LoadListener listener) {
        getBitmap2(url, listener, false);
    }

    /**
     * Like getBitmap; with fromSdCard, a copy already downloaded to DKApplication.SD_CARD_FILE under
     * the same key (see MainActivity) is used instead of the network.
     */
    public static void getBitmap2(String url, LoadListener listener, boolean fromSdCard) {
        Observable.fromCallable(() -> loadBitmap(url, fromSdCard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::loadfinish, listener::loaderror);
    }

    /**
     * Hands listener the inlay picture first and the door picture second, each from the SD card
     * copy when there is one.
     */
    public static void getDoorAndInlayBitmap(String doorUrl, String inlayUrl, LoadListener listener) {
        Observable.concat(Observable.fromCallable(() -> loadBitmap(inlayUrl, true)),
                Observable.fromCallable(() -> loadBitmap(doorUrl, true)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::loadfinish, listener::loaderror);
    }

    private static Bitmap loadBitmap(String url, boolean fromSdCard) throws java.io.IOException {
        Picasso picasso = Picasso.with(DKApplication.getContext());
        if (fromSdCard && !TextUtils.isEmpty(url)) {
            File local = new File(DKApplication.SD_CARD_FILE + url);
            if (local.isFile()) {
                return picasso.load(local).get();
            }
        }
        return picasso.load(toUrl(url, false)).get();
    }
}
