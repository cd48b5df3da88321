package cn.tellazo.dklibrary.dkutil;

public class DkVerifyUtil {

    /**
     * False for null and for empty text; true for any other object.
     */
    public static boolean isNotNull(Object o) {
        if (o == null) {
            return false;
        }
        return !(o instanceof CharSequence) || ((CharSequence) o).length() > 0;
    }
}
