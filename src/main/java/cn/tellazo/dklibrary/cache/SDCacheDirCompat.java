package cn.tellazo.dklibrary.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.tellazo.dklibrary.dkutil.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Files under a root folder set once at start (DKApplication sets SDCacheDir's filesDir): scheme
 * captures in the CAPTURE folder and small saved objects at paths relative to the root.
 */
public class SDCacheDirCompat {

    /**
     * Folder of the captured scheme pictures, under the root.
     */
    public static final String CAPTURE = "capture";

    private static final SDCacheDirCompat INSTANCE = new SDCacheDirCompat();

    private String rootCacheFile;

    public static SDCacheDirCompat getInstance() {
        return INSTANCE;
    }

    public void setRootCacheFile(String rootCacheFile) {
        this.rootCacheFile = rootCacheFile;
    }

    public String getRootCacheFile() {
        return rootCacheFile;
    }

    private static File captureFile(String fileName) {
        return new File(INSTANCE.rootCacheFile + File.separator + CAPTURE + File.separator + fileName);
    }

    /**
     * Writes bitmap as PNG to CAPTURE/fileName in the background, replacing an older file, and
     * reports on the main thread.
     */
    public static void saveCaptureBitmap(Bitmap bitmap, String fileName, SaveCallBack callBack) {
        Observable.fromCallable(() -> {
            File file = captureFile(fileName);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("cannot write " + file);
                }
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> callBack.saveSuccess(), callBack::saveError);
    }

    /**
     * Decodes CAPTURE/fileName in the background and hands the bitmap to callBack on the main
     * thread; a missing or unreadable file gives null.
     */
    public static void getCaptureBitmap(String fileName, Action1<Bitmap> callBack) {
        Observable.fromCallable(() -> BitmapFactory.decodeFile(captureFile(fileName).getAbsolutePath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack, throwable -> callBack.call(null));
    }

    /**
     * The object serialized at path under the root, or null when there is none or it cannot be
     * read.
     */
    public static Object readObject(String path) {
        File file = new File(INSTANCE.rootCacheFile, path);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Serializes object to path under the root, making folders as needed.
     */
    public static void writeObject(String path, Object object) {
        File file = new File(INSTANCE.rootCacheFile, path);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        } catch (IOException e) {
            Logger.e("writeObject " + path + ": " + e.getMessage());
        }
    }
}
