package cn.tellazo.operation.open_standar;

import java.util.ArrayList;
import java.util.List;

/**
 * Cabinet widths an open standard wardrobe can take: whole modules of MODULE_WIDTH mm, from one
 * module up to MAX_MODULES (456 to 5016, the range the width slider starts with).
 */
public class WidthCalculateUtil {

    private static final int MODULE_WIDTH = 456;
    private static final int MAX_MODULES = 11;

    /**
     * The module widths in ascending order that do not pass the given width; at least one module.
     * Both styles use the same module width.
     */
    public static List<Integer> getWidthWithType(int style, int width) {
        List<Integer> widths = new ArrayList<>();
        for (int modules = 1; modules <= MAX_MODULES; modules++) {
            int moduleWidth = modules * MODULE_WIDTH;
            if (modules > 1 && moduleWidth > width) {
                break;
            }
            widths.add(moduleWidth);
        }
        return widths;
    }
}
