package cn.tellazo.dklibrary.dkutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times from the server are Unix times in seconds.
 */
public class TimeUtil {

    /**
     * seconds formatted with pattern, e.g. "yyyy-MM-dd", in the device's time zone.
     */
    public static String getTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * How long ago seconds was: under a minute (or in the future) "刚刚", then "N分钟前" and
     * "N小时前"; a day or more gives the date as yyyy-MM-dd.
     */
    public static String friendly_time(long seconds) {
        long ago = System.currentTimeMillis() / 1000 - seconds;
        if (ago < 60) {
            return "刚刚";
        }
        if (ago < 60 * 60) {
            return ago / 60 + "分钟前";
        }
        if (ago < 24 * 60 * 60) {
            return ago / (60 * 60) + "小时前";
        }
        return getTime(seconds, "yyyy-MM-dd");
    }
}
