/*
 * Groups the cabinet editor's fixed sizes, type codes, tip strings and image resource ids as
 * compile-time constants in nested interfaces. Other code reads them by qualified name without
 * creating any object.
 */
package cn.tellazo.customroom.ui.custom_room.common.helper;

import cn.tellazo.customroom.R;

public interface CabinetSizeConstant {

    interface InWall {

        int LL_height = 200;
        int LL_minWidth = 400;
        /**
         * Evaluates to 944, the figure quoted in _976tips and LL_tips. Those strings are not built
         * from this value, so changing it means editing them by hand.
         */
        int LL_maxWidth = 976 - 32;// 抽屉到边界距离
        int SK_WIDTH = 23;

        String KC_tips = "不能放在此处";
        String _976tips = "抽屉最大宽度为944mm!";

        int MK_W = 30;
        int YTG_space = 840;
        int YTG_height = 50;
        int YTG_minWidth = 400;
        int Drawer_hole = 24;
        int Drawer_DEEP = 60;
        int Beizi_maxHeight = 96;
        int SK_HEIGHT = 20;
        /**
         * Keeps the unreduced 976 from which LL_maxWidth subtracts 32.
         */
        int Drawer_maxWidth = 976;
        int Drawer_minWidth = 400;
        int Drawer_minSpace = 523;
        int Drawer_hole_between = 224;
        int LL_Change = 784;
        /**
         * Same text as _976tips, word for word; both quote the 944 limit.
         */
        String LL_tips = "抽屉最大宽度为944mm!";
    }

    interface ZhStructure {

        String ZH_CABINET_STRUCTURE_KEY = "zh_cabinet_structure_key";

        String ZH_CABINET_STRUCTURE_DOOR = "door";

        String ZH_CABINET_STRUCTURE_DOOR_DOOR = "door_door";
        String ZH_CABINET_STRUCTURE_DOOR_CT = "door_ct";
    }

    interface TYPE {

        // 被子
        String BEIZI = "被子";

        // 西裤夹 抽屉
        String LHJ = "LHJ";
        //领带格
        String PB = "PB";
        //纽扣盒
        String ZB = "ZB";
        //袖扣盒
        String XG_OS = "OS";
        //钟錶盒
        String XG_ZS = "ZS";

        // L00
        String LL = "L00";

        // ZH
        String ZH = "ZH";

        //ZH YTG
        String ZH_YTG = "ZH-YTG";

        /**
         * YTG and G_YTG hold the same string, so a match on the value cannot tell the two apart.
         */
        String YTG = "YTG";

        //G
        String G_YTG = "YTG";
        String G_KC = "KC";
        String G_FOLD = "fold";
        String G_OTHER = "other";
        //QW HGB
        String MH = "MH"; //门厚隔板

        String MH_YTG = "MH-YTG"; //门厚沿条杆
        //QW ZSGB
        String ZZ = "ZZ"; //纵向隔板

        //QW YG
        String BL = "BL"; //包邻
        String GAI = "GAI"; //盖
        String SGB = "竖隔板";
        // tie
        String TYPE_TIE = "tie";
        //shoe
        String TYPE_SHOE = "shoe";
        // kuchou
        String KUCHOU = "K";

        // 插座
        String ZC = "ZC";
    }

    // 底柜千三抽
    int LALAN_RESID = R.mipmap.custom_pic_component_basket;
    int HGB_Height = 25;
    // 高柜抽屉
    int KUCHOU_RESID = R.mipmap.custom_pic_component_pulling_pants;
    /**
     * Points at the same resource as KUCHOU_RESID.
     */
    int KUCHOU_RESID2 = R.mipmap.custom_pic_component_pulling_pants;


    // 横隔板
    int HGB_RESID = R.mipmap.custom_pic_component_diaphragm;
    // 挑杆
    int YTG_RESID = R.drawable.custom_pic_customizedroom_inwallcabinet_rod_horizontal;

    // 裤夹抽 竖隔板
    int SGB_RESID = R.mipmap.custom_pic_component_vertical_bulkhead;
}
