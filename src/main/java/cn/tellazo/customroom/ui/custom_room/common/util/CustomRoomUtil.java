package cn.tellazo.customroom.ui.custom_room.common.util;

import android.content.res.Resources;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Converts between millimetres of a scheme and screen pixels of the room view, and holds the
 * layout rules shared by the room screens.
 * <p>
 * At zoom rate 1 the room view shows {@link #SCREEN_MM} mm across the short side of the screen;
 * {@link #rate} scales that (zoom 1.0 to 1.4).
 */
public class CustomRoomUtil {

    /**
     * The mm the short side of the screen shows at zoom rate 1.
     */
    public static final float SCREEN_MM = 3000f;

    /**
     * Boards hang on the holes of the side boards, one every 32 mm.
     */
    public static final int BOARD_HOLE_STEP_MM = 32;

    /**
     * The zoom of the room view.
     */
    public static float rate = 1.0f;

    /**
     * Whether the zoom popup is showing.
     */
    public static boolean showZoomPop = false;

    /**
     * Screen pixels of one mm at the current zoom.
     */
    private static float pxPerMm() {
        android.util.DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels) / SCREEN_MM * rate;
    }

    public static float getScreenPx2(float mm) {
        return mm * pxPerMm();
    }

    /**
     * mm to px, rounded.
     */
    public static int getScreenPx(float mm) {
        return Math.round(getScreenPx2(mm));
    }

    /**
     * mm to px, truncated.
     */
    public static int getPx(float mm) {
        return (int) getScreenPx2(mm);
    }

    /**
     * mm to px, rounded up, so a view is never smaller than its mm size.
     */
    public static int getPx2(float mm) {
        return (int) Math.ceil(getScreenPx2(mm));
    }

    public static float getMMFromScreen2(float px) {
        return px / pxPerMm();
    }

    /**
     * px to mm, rounded.
     */
    public static int getMMFromScreen(float px) {
        return Math.round(getMMFromScreen2(px));
    }

    /**
     * px to mm, truncated.
     */
    public static int getMm(float px) {
        return (int) getMMFromScreen2(px);
    }

    public static float getMm2(float px) {
        return getMMFromScreen2(px);
    }

    /**
     * The top (mm) of a horizontal board put at the given mm: the nearest hole of the side boards.
     * For example 340 gives 352 and 335 gives 320.
     */
    public static int getBoardTopHorizonFromMM(float mm) {
        return Math.round(mm / BOARD_HOLE_STEP_MM) * BOARD_HOLE_STEP_MM;
    }

    /**
     * The top (mm) of a horizontal board dropped at the given px.
     */
    public static int getBoardTopHorizonMM(float px) {
        return getBoardTopHorizonFromMM(getMMFromScreen2(px));
    }

    /**
     * Which side walls a hole type has: {left, right}, 1 = wall. The hole types come in groups of
     * four: left wall, no wall, right wall, both walls (1 to 4, then again with side bars).
     */
    public static int[] getWall(String holeType) {
        int[] wall = new int[2];
        if (holeType == null || holeType.isEmpty()) {
            return wall;
        }
        int kind = (Integer.parseInt(holeType) - 1) % 4;
        wall[0] = kind == 0 || kind == 3 ? 1 : 0;
        wall[1] = kind == 2 || kind == 3 ? 1 : 0;
        return wall;
    }

    /**
     * Sorts products from left to right, so trims come as left, top, right.
     */
    public static void sortList(List<? extends BaseProperty> products) {
        Collections.sort(products, new Comparator<BaseProperty>() {
            @Override
            public int compare(BaseProperty o1, BaseProperty o2) {
                return Integer.compare(o1.getM_left_mm(), o2.getM_left_mm());
            }
        });
    }

    /**
     * The route of the design screen of a cabinet type.
     */
    public static String getPath(int cabinetType) {
        switch (cabinetType) {
            case 1:
                return "/custom/InWallActivity";
            case 2:
                return "/custom/OutWallMoveDoorActivity";
            case 4:
                return "/custom/OpenStandardActivity";
            case 8:
                return "/custom/MoveDoorActivity";
            case 16:
                return "/custom/ZHGActivity";
            case 32:
                return "/custom/PorchActivity";
            case 64:
                return "/custom/WritingTableActivity";
            case 128:
                return "/custom/TvStandActivity";
            case 256:
            case 512:
                return "/custom/HungCupBoardActivity";
            case 1024:
                return "/custom/CloakRoomActivity";
            default:
                return null;
        }
    }
}
