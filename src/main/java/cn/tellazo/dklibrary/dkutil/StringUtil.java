package cn.tellazo.dklibrary.dkutil;

import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;

import cn.tellazo.dklibrary.dkbase.DKApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 6 to 20 digits, letters and symbols (printable ASCII), without ` ' \ " and spaces.
     */
    private static final Pattern PASSWD = Pattern.compile("^[\\x21-\\x7E&&[^`'\\\\\"]]{6,20}$");

    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");

    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True when s holds something other than blanks.
     */
    public static boolean isValid(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * The text of o, or "" for null.
     */
    public static String safeString(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * s when it is valid, otherwise the fallback.
     */
    public static String safeString2(String s, String fallback) {
        return isValid(s) ? s : fallback;
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static Spanned fromHtml(@StringRes int resId) {
        return fromHtml(DKApplication.getContext().getString(resId));
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPasswd(String passwd) {
        return passwd != null && PASSWD.matcher(passwd).matches();
    }

    /**
     * A resident ID number: 15 digits, or 17 digits and a check character (digit or X) that
     * matches the weighted sum of the first 17.
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * The whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetsFileString(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.e("readAssetsFileString " + fileName + ": " + e.getMessage());
            return null;
        }
    }
}
