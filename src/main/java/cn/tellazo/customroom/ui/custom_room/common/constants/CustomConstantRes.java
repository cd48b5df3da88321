/*
 * Holds constants for cabinet code in nested interfaces: drag flags, part names with name groups,
 * and drawable ids. Interface fields are implicitly public static final, so callers read them
 * directly, as CustomConstantRes.Name.BZ_BB and the like.
 */
package cn.tellazo.customroom.ui.custom_room.common.constants;

import cn.tellazo.customroom.R;

/**
 * Flags, product names and pictures of the standard and in-wall wardrobes.
 */
public interface CustomConstantRes {

    /**
     * 标志
     */
    interface Flag {
        /**
         * Side boards that can be dragged.
         */
        int FLAG_SCROLL = 1;
        /**
         * Side boards that stay in place.
         */
        int FLAG_FIXED = 2;
    }

    /**
     * 名称
     */
    interface Name {
        String OW_ZZ = "衣柜顶底板";
        String OW_DD_HGB = "顶底横隔板";
        String KC = "裤抽";

        String BZ_BB = "标准衣柜背板";
        String ZDY_BB = "自定义衣柜背板";
        String ZHG_BB = "综合柜背板";

        String BZ_HGB = "标准衣柜横隔板";
        String ZDY_HGB = "自定义衣柜横隔板";

        String BZ_YTG = "标准衣柜衣通杆";
        String ZDY_YTG = "自定义衣柜横隔板衣通杆";

        String BZ_KC = "标准衣柜裤抽";
        String ZDY_KC = "自定义衣柜裤抽";

        String BZ_LL = "标准衣柜拉篮";
        String ZDY_LL = "自定义衣柜拉篮";

        /**
         * Holds the three *_BB names.
         */
        String[] BB_GROUP = {ZHG_BB, ZDY_BB, BZ_BB};

        /**
         * BZ_HGB_GROUP plus both *_YTG names, in a different order.
         */
        String[] BZ_ALL_HGB_GROUP = {ZDY_YTG, ZDY_HGB, BZ_YTG, BZ_HGB, OW_ZZ, OW_DD_HGB};

        /**
         * OW_ZZ and OW_DD_HGB belong here along with the two *_HGB names.
         */
        String[] BZ_HGB_GROUP = {ZDY_HGB, BZ_HGB, OW_ZZ, OW_DD_HGB};

        String[] BZ_YTG_GROUP = {ZDY_YTG, BZ_YTG};

        /**
         * Includes KC as well as ZDY_KC and BZ_KC.
         */
        String[] BZ_KC_GROUP = {ZDY_KC, BZ_KC, KC};

        String[] BZ_LL_GROUP = {ZDY_LL, BZ_LL};
    }

    /**
     * Drawable resource ids from R, fixed when the module is built.
     */
    interface Res {
        int ACC = R.drawable.custom_res_acc;
        int BOARD_BG = R.drawable.custom_res_board_bg;
        int DB = R.drawable.custom_res_db;
        int MD = R.drawable.custom_res_md;
        int ZZ = R.drawable.custom_res_zz;
        int MWC3 = R.drawable.custom_res_mwc3;
        int IC_DT_HORIZONTAL = R.drawable.custom_res_dt_horizontal;
        int IC_DT_VERTICAL = R.drawable.custom_res_dt_vertical;
        int NOTEBOOK = R.drawable.custom_res_notebook;
        int NOTEBOOK2 = R.drawable.custom_res_notebook2;
        int LAMP2 = R.drawable.custom_res_lamp2;
        int CHAIR = R.drawable.custom_res_chair;
        int CHAIR2 = R.drawable.custom_res_chair2;
    }
}
