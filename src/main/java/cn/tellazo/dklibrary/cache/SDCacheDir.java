package cn.tellazo.dklibrary.cache;

import android.content.Context;

import java.io.File;

/**
 * The app's files folder, on external storage when there is one, else in internal storage.
 */
public class SDCacheDir {

    private static SDCacheDir instance;

    /**
     * Absolute path ending with a separator, so names can be appended directly.
     */
    public final String filesDir;

    private SDCacheDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        filesDir = dir.getAbsolutePath() + File.separator;
    }

    public static synchronized SDCacheDir getInstance(Context context) {
        if (instance == null) {
            instance = new SDCacheDir(context.getApplicationContext());
        }
        return instance;
    }
}
