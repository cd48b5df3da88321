package cn.tellazo.dklibrary.dkutil;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Log output of the app. Nothing is logged or written unless DEBUG is true.
 */
public class Logger {

    /**
     * Debug build switch: turns on logging, file dumps and the router's debug mode.
     */
    public static final boolean DEBUG = false;

    /**
     * Test server switch: pages loaded in web views get test=1.
     */
    public static final boolean TEST = false;

    private static final String TAG = "DK";

    /**
     * Folder of the files saveFile writes, in the app's folder on the SD card (see
     * DKApplication.SD_CARD_FILE); ends with a separator.
     */
    public static final String LOG_FILE_DIR = Environment.getExternalStorageDirectory() + File.separator
            + ".MOFANG" + File.separator + "log" + File.separator;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    /**
     * Writes content to the file at path, replacing what it held.
     */
    public static void saveFile(String content, String path) {
        if (!DEBUG) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "saveFile " + path, e);
        }
    }
}
