/*
 * Builds a title from an optional fixed prefix followed by the label for one category code.
 */
package cn.tellazo.operation;

public class CommonTitleUtil {

    public static String getaddCommonTitle(boolean showTitle, int prefix) {
        StringBuilder builder = new StringBuilder();
        if (showTitle) {
            builder.append("发布需求-");
        }
        // Only the eight single-bit values 0x2 through 0x100 have labels. 0x1 or a combined value
        // such as 0x6 adds nothing, so getaddCommonTitle(true, 0x6) returns just the prefix and
        // getaddCommonTitle(false, 0x6) returns an empty string.
        switch (prefix) {
            case 0x2:
                builder.append("洞内（壁）衣柜");
                break;
            case 0x4:
                builder.append("独立移门衣柜");
                break;
            case 0x8:
                builder.append("平板开门衣柜");
                break;
            case 0x10:
                builder.append("移门定制");
                break;
            case 0x20:
                builder.append("书柜+写字桌");
                break;
            case 0x40:
                builder.append("书柜酒柜餐边柜");
                break;
            case 0x80:
                builder.append("客厅电视柜组合");
                break;
            case 0x100:
                builder.append("玄关洞内鞋柜");
                break;
            default:
                builder.append("");
        }
        return builder.toString();
    }
}
