package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo;

import android.graphics.RectF;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An area of a cabinet where a door may be added: kept in mm relative to the cabinet and as a rect
 * in px (moved into the door layout by offset). Blue areas are tall enough for the door, red ones
 * are not, none are not offered.
 */
public class DoorRectF extends RectF {
    private static final int NONE = 0, BLUE = 1, RED = 2;
    private final float leftMm;
    private final float topMm;
    private final float widthMm;
    private final float heightMm;
    private int state = NONE;
    private boolean auto;
    private float autoHeight;
    private int autoDirection = -1;

    public DoorRectF(float leftMm, float topMm, float widthMm, float heightMm) {
        super(CustomRoomUtil.getScreenPx(leftMm), CustomRoomUtil.getScreenPx(topMm),
                CustomRoomUtil.getScreenPx(leftMm + widthMm), CustomRoomUtil.getScreenPx(topMm + heightMm));
        this.leftMm = leftMm;
        this.topMm = topMm;
        this.widthMm = widthMm;
        this.heightMm = heightMm;
    }

    public float getLeftMm() {
        return leftMm;
    }

    public float getTopMm() {
        return topMm;
    }

    public float getWidthMm() {
        return widthMm;
    }

    public float getHeightMm() {
        return heightMm;
    }

    public float getBottomMm() {
        return topMm + heightMm;
    }

    public float getRightMm() {
        return leftMm + widthMm;
    }

    public DoorRectF blue() {
        state = BLUE;
        return this;
    }

    public DoorRectF red() {
        state = RED;
        return this;
    }

    public DoorRectF none() {
        state = NONE;
        return this;
    }

    public boolean isBlue() {
        return state == BLUE;
    }

    public boolean isRed() {
        return state == RED;
    }

    public boolean isNone() {
        return state == NONE;
    }

    public boolean isAuto() {
        return auto;
    }

    public float getAutoHeight() {
        return autoHeight;
    }

    public int getAutoDirection() {
        return autoDirection;
    }

    private DoorRectF mark(float doorHeightMm) {
        return heightMm >= doorHeightMm ? blue() : red();
    }

    /**
     * A piece of this area (same offset in px) from topMm to bottomMm and leftMm to rightMm.
     */
    private DoorRectF piece(float l, float t, float r, float b) {
        DoorRectF p = new DoorRectF(l, t, r - l, b - t);
        p.offset(left - CustomRoomUtil.getScreenPx(leftMm), top - CustomRoomUtil.getScreenPx(topMm));
        p.autoDirection = autoDirection;
        return p;
    }

    /**
     * Cuts out of the area, top to bottom, the runs that the given parts (doors or components)
     * already cover, keeping the free pieces.
     */
    private static <T extends BaseProperty> List<DoorRectF> cut(DoorRectF rectF, List<T> parts, float doorHeightMm) {
        List<DoorRectF> result = new ArrayList<>();
        List<T> sorted = new ArrayList<>();
        if (parts != null) {
            for (T p : parts) {
                boolean overX = p.getM_left_mm() < rectF.getRightMm() && p.getM_left_mm() + p.getS_width_mm() > rectF.leftMm;
                boolean overY = p.getM_top_mm() < rectF.getBottomMm() && p.getM_top_mm() + p.getS_height_mm() > rectF.topMm;
                if (overX && overY) sorted.add(p);
            }
        }
        Collections.sort(sorted, (a, b) -> a.getM_top_mm() - b.getM_top_mm());
        float from = rectF.topMm;
        for (T p : sorted) {
            if (p.getM_top_mm() > from)
                result.add(rectF.piece(rectF.leftMm, from, rectF.getRightMm(), p.getM_top_mm()).mark(doorHeightMm));
            from = Math.max(from, p.getM_top_mm() + p.getS_height_mm());
        }
        if (from < rectF.getBottomMm())
            result.add(rectF.piece(rectF.leftMm, from, rectF.getRightMm(), rectF.getBottomMm()).mark(doorHeightMm));
        return result;
    }

    /**
     * Splits the area around the doors already in it.
     */
    public static List<DoorRectF> spiltRectByDoor(DoorRectF rectF, List<SchemeDoorBean> doors, float doorHeightMm) {
        return cut(rectF, doors, doorHeightMm);
    }

    /**
     * Splits the area around the hardware components (exclude) in it; null when none lies in it.
     */
    public static List<DoorRectF> spiltRectByComponent(DoorRectF rectF, float doorHeightMm,
                                                       List<SchemeProductsBean> exclude, List<SchemeProductsBean> others) {
        List<DoorRectF> pieces = cut(rectF, exclude, doorHeightMm);
        if (pieces.size() == 1 && pieces.get(0).topMm == rectF.topMm && pieces.get(0).heightMm == rectF.heightMm)
            return null;
        return pieces;
    }

    /**
     * Splits at a middle side panel the areas it crosses into a left and a right area; with
     * autoDirection the left door opens to the left (0) and the right one to the right (1).
     */
    public static List<DoorRectF> spiltRectByZcb3(SchemeProductsBean zcb, List<DoorRectF> rects, float doorHeightMm,
                                                  List<SchemeDoorBean> doors, boolean autoDirection) {
        List<DoorRectF> result = new ArrayList<>();
        for (DoorRectF r : rects) {
            float zl = zcb.getM_left_mm(), zr = zcb.getM_left_mm() + zcb.getS_width_mm();
            boolean crosses = zl > r.leftMm && zr < r.getRightMm()
                    && zcb.getM_top_mm() < r.getBottomMm() && zcb.getM_top_mm() + zcb.getS_height_mm() > r.topMm;
            if (!crosses || r.isNone()) {
                result.add(r);
                continue;
            }
            DoorRectF leftPiece = r.piece(r.leftMm, r.topMm, zl, r.getBottomMm());
            DoorRectF rightPiece = r.piece(zr, r.topMm, r.getRightMm(), r.getBottomMm());
            leftPiece.state = rightPiece.state = r.state;
            if (autoDirection) {
                leftPiece.autoDirection = 0;
                rightPiece.autoDirection = 1;
            }
            result.add(leftPiece);
            result.add(rightPiece);
        }
        return result;
    }

    /**
     * Like spiltRectByZcb3, but the areas split are taken out of the given list, and only the
     * pieces are returned.
     */
    public static List<DoorRectF> spiltRectByZcb2(SchemeProductsBean zcb, List<DoorRectF> rects, float doorHeightMm) {
        List<DoorRectF> result = new ArrayList<>();
        List<DoorRectF> split = new ArrayList<>();
        for (DoorRectF r : rects) {
            List<DoorRectF> one = new ArrayList<>();
            one.add(r);
            List<DoorRectF> pieces = spiltRectByZcb3(zcb, one, doorHeightMm, null, false);
            if (pieces.size() > 1) {
                split.add(r);
                result.addAll(pieces);
            }
        }
        rects.removeAll(split);
        return result;
    }

    /**
     * A component standing in the area's top part limits the door: the door then takes the height
     * from the area's top to that component.
     */
    public void calculateProductRectF(List<SchemeProductsBean> all) {
        float limit = getBottomMm();
        for (SchemeProductsBean p : all) {
            boolean overX = p.getM_left_mm() < getRightMm() && p.getM_left_mm() + p.getS_width_mm() > leftMm;
            if (overX && p.getM_top_mm() > topMm && p.getM_top_mm() < limit) limit = p.getM_top_mm();
        }
        if (limit < getBottomMm()) {
            auto = true;
            autoHeight = limit - topMm;
        }
    }

    public void calculateProductRectF2(List<SchemeProductsBean> all) {
        calculateProductRectF(all);
    }
}
