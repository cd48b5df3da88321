package cn.tellazo.dklibrary.cache;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of cache folders.
 */
public class CacheManager {

    /**
     * The total size of the files under dir (or of the file itself), as text such as "0B",
     * "12.50KB" or "3.20MB".
     */
    public static String getFolderSizeTxt(File dir) {
        return formatSize(getFolderSize(dir));
    }

    /**
     * Deletes the file at path, or everything inside the folder at path while keeping the folder.
     * A relative path is taken under SDCacheDirCompat's root.
     */
    public static void deleteFolderFile(String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(SDCacheDirCompat.getInstance().getRootCacheFile(), path);
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteAll(child);
                }
            }
        } else {
            file.delete();
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024d;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }
}
