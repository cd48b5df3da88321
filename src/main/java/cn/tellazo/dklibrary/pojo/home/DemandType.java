/*
 * Describes one selectable home-screen option: a title, a drawable resource, an integer type and a
 * scheme code string. The type constants are single bits from 2 to 512, so they can be combined
 * with OR. IN_DETAIL and the two VIP constants sit outside that shift pattern. The two static
 * factory methods build fixed four-item lists, one for each group of options.
 */
package cn.tellazo.dklibrary.pojo.home;

import android.support.annotation.DrawableRes;

import cn.tellazo.dklibrary.R;

import java.util.ArrayList;
import java.util.List;

public class DemandType {
    /**
     * Starts at 1 << 1, so no type constant uses bit 0 or the value 0. That leaves 0, the default
     * from the two-argument constructor, free to mean no type.
     */
    public static final int IN_WALL_MOVE_DOOR = 1 << 1;
    public static final int OUT_WALL_MOVEDOOR = 1 << 2;
    public static final int OPEN_STANDARD_DOOR = 1 << 3;
    public static final int MOVE_DOOR = 1 << 4;
    public static final int WRITING_TABLE = 1 << 5;
    public static final int BOOK_CABINET = 1 << 6;
    public static final int TV_STAND = 1 << 7;
    public static final int PORCH_ARK = 1 << 8;
    public static final int TTM = 1 << 9;

    public static final int IN_DETAIL = 10086;

    public static final int VIP_ON_TRIAL = 10087;
    public static final int VIP_ON_PROMOTE = 10088;
    private String title;
    /**
     * Holds an Android drawable resource id, which is why the annotation sits on the int.
     */
    private @DrawableRes
    int drawableResId;
    /**
     * Has a getter but no setter, so it is fixed once constructed.
     */
    private int type;
    /**
     * ZH-CWSN
     * ZH-YYST
     * ZH-SJSC
     * QW
     * RQS
     * BZ
     */
    private String  scheme_type;


    public int getType() {
        return type;
    }

    public DemandType(String title, @DrawableRes int drawableResId, int type) {
        // Uses an empty string rather than null as the scheme code, so getScheme_type never
        // returns null for objects built this way.
        this(title, drawableResId, type, "");
    }

    public DemandType(String title, @DrawableRes int drawableResId, int type, String scheme_type) {
        this.title = title;
        this.drawableResId = drawableResId;
        this.type = type;
        this.scheme_type = scheme_type;
    }

    public DemandType(String title, @DrawableRes int drawableResId) {
        // Uses type 0, which matches none of the bit constants.
        this(title, drawableResId, 0);
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public DemandType setDrawableResId(@DrawableRes int drawableResId) {
        this.drawableResId = drawableResId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DemandType setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public DemandType setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
        return this;
    }

    /**
     * 设计意向
     *
     * @return DemandType list
     */
    public static List<DemandType> mockDatas1() {
        List<DemandType> datas = new ArrayList<>();
        // MOVE_DOOR also uses scheme code "RQS", so the scheme code alone does not tell this entry
        // from that one; the type does.
        datas.add(new DemandType("入墙式移门壁柜", R.mipmap.ic_into_the_wall_closet_door, IN_WALL_MOVE_DOOR, "RQS"));
        datas.add(new DemandType("墙外独立移门壁柜", R.mipmap.ic_independent_wardrobe, OUT_WALL_MOVEDOOR, "QW"));
        datas.add(new DemandType("平开门标准衣柜", R.mipmap.ic_flat_door_standard_wardrobe, OPEN_STANDARD_DOOR, "BZ"));
        datas.add(new DemandType("移门定制", R.mipmap.ic_flat_door_wardrobe, MOVE_DOOR, "RQS"));
        return datas;
    }

    /**
     * 设计组合
     **/
    public static List<DemandType> mockDatas2() {
        List<DemandType> datas = new ArrayList<>();
        datas.add(new DemandType("书柜及综合柜类", R.mipmap.ic_bookcase_and_door_classification, BOOK_CABINET, "ZH-CWSN"));
        datas.add(new DemandType("书桌+写字桌", R.mipmap.ic_bookcase_and_desk, WRITING_TABLE, "ZH-SJSC"));
        datas.add(new DemandType("客厅电视柜组合", R.mipmap.ic_tv_cabinet, TV_STAND, "ZH-YYST"));
        // Built with the two-argument constructor, so this item has type 0 and an empty scheme
        // code, unlike the other three.
        datas.add(new DemandType("壁挂吊柜", R.mipmap.ic_wall_hanging_cabinet));
        return datas;
    }
}
