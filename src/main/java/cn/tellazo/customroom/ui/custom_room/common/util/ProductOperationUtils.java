package cn.tellazo.customroom.ui.custom_room.common.util;

/**
 * Builds the product numbers of side boards and back panels from their sizes (mm) and colour.
 * The numbers read TYPE + size(s) + "-" + thickness or "00" + "-00-" + colour, like the other
 * product numbers of a scheme.
 */
public class ProductOperationUtils {

    /**
     * Back panel: type, width and height, e.g. ("ZB", 1200, 924) gives "ZB924-1200-00-000".
     */
    public static String produceBBProduct_No(String type, int height, int width) {
        return type + width + "-" + height + "-00-000";
    }

    /**
     * Inner side board of a combined cabinet.
     */
    public static String produceProduct_No(int height, int width, String colorNo) {
        return "NCB" + height + "-" + width + "-00-" + colorNo;
    }

    /**
     * Linking side board of a combined cabinet component.
     */
    public static String produceZHG_XJCBProduct_no(int height, int width, String colorNo) {
        return "XJCB" + height + "-" + width + "-00-" + colorNo;
    }

    /**
     * Outer side board of a combined cabinet component (16 mm thick).
     */
    public static String produceZHG_ZJWCBProduct_no(int height, String colorNo) {
        return "ZJWCB" + height + "-16-00-" + colorNo;
    }

    /**
     * Inner side board of a TV cabinet link component.
     */
    public static String produceTVX_NCBProduct_no(int height, int width, String colorNo) {
        return "TVXNCB" + height + "-" + width + "-00-" + colorNo;
    }

    /**
     * Outer side board of a TV cabinet link component (16 mm thick).
     */
    public static String produceTVX_WCBProduct_no(int height, String colorNo) {
        return "TVXWCB" + height + "-16-00-" + colorNo;
    }
}
