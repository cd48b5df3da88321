/*
 * Shared constants for the custom room editor, grouped into nested interfaces. Flag holds string
 * keys and small int flags, Name holds component labels and group arrays built from them, and Type
 * holds short type codes. Config holds sizes, offsets and step values, MaxValue holds width and
 * height limits, Res holds Android resource ids, and CabinetType holds bit flags. Every field is
 * implicitly public, static and final, so code reads them directly, as in Config.DOOR_STEP, with
 * no instance and no call order to keep.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import cn.tellazo.customroom.R;

public interface CustomConstantRes {

    int TIE_HE_VALUE = 224;

    /**
     * 标志
     */
    interface Flag {

        /**
         * These three int flags are distinct powers of two (1, 2, 4), so they can be combined with
         * | and tested with & without overlap; for example FLAG_SPECIAL_VALUE | ADD_SOMETHING is 1
         * | 4 = 5.
         */
        int ADD_SOMETHING = 4;

        int FLAG_SPECIAL_VALUE = 1;
        int FLAG_NONE = 2;
        @Deprecated
        String K_PRODUCT_PARAMS = "product_params";
        String K_PRODUCT = "product";

        /**
         * The value ends in an underscore, so any suffix joined to it stays visibly separated from
         * the prefix.
         */
        String K_BLUE_PATH = "blue_path_";

        String K_RED_PATH = "red_path_";

        String K_WIDTH = "width";

        String K_HEIGHT = "height";

        String K_CAN_ADD_DOOR_RECTFS = "can_add_door_rectfs2";

        String K_CAN_ADD_DOOR_BITMAP = "can_add_door_bitmap";

        String K_DOOR_HEIGHT = "door_height";

        String K_PRODUCT_DATAS = "product_datas";

        String K_PRODUCT_NAME = "product_name";

        String K_DEPENDONCOMPONENT_VERTICAL = "dependoncomponent_vertical";

        String K_DEPENDONCOMPONENT_HORIZONAL = "dependoncomponent_horizonal";

        String K_DEPENDONCOMPONENT_DELETE = "dependoncomponent_delete";

        String SINGLE_COMPONENT = "singleComponent";

        String MOUDLE_COMPONENT = "moudleComponent";

        String ZH_DOOR_COMPONENT = "zh_door_component";

        String DRAW_SPECIAL_DETAIL = "draw_specail_detail";

        String K_DOOR_PHOTO_RES = "door_photo_res";

        String K_DRAG_ACTION_DROP_POINT_PREFIX = "drag_action_drop_point_";

        String K_DRAG_ACTION_DRAG_STARTED_PREFIX = "drag_action_drag_started";

        String K_COMPONENT_CAN_MOVE_RECTF = "component_can_move_rectf";

        String K_PROMPT_MSG = "prompt_msg";

        String SMART_COMPONENT = "smartComponent";

        String GOODS = "goods";

        String DOOR = "door";

        String GOODS_OUTSIDE = "goods_outside";

        String GROUNP_COMPONENT = "grounpComponent";
    }

    /**
     * 名称
     */
    interface Name {

        String WALL_DIRECTION_LEFT = "leftWall";
        String WALL_DIRECTION_RIGHT = "rightWall";
        String OW_ZZ = "衣柜顶底板";
        String OW_DD_HGB = "顶底横隔板";
        String WALL_LEFT = "left";
        String WALL_RIGHT = "right";

        String YTG = "衣通杆";
        String PB = "综合柜木板门";
        String KC = "裤抽";
        String MOVE_DOOR = "move_door";
        String OPEN_DOOR = "open_door";
        String BL = "综合柜木框门";

        String CWSN = "CWSN";
        String TVX_NCB = "视听柜衔接组件-内侧板";
        String TVX_WCB = "视听柜衔接组件-外侧板";
        String TVX_HGB = "视听柜衔接组件-横隔板";

        String ZHG_CZXJZ = "垂直写字桌";
        String XGG_DOOR_STYLE_03 = "03";
        String XGG_DOOR_STYLE_04 = "04";
        String XGG_DOOR_STYLE_02 = "02";
        String XGG_DOOR_STYLE_00 = "00";
        String XGG_OS = "玄关柜欧式门";
        String XGG_ZS = "玄关柜中式门";
        String XGG_04 = "玄关柜欧式门04";
        String XGG_CT = "玄关柜抽屉";
        String XGG_CT_02 = "玄关柜抽屉02";
        String XGG_CT_03 = "玄关柜抽屉03";
        String XGG_CT_04 = "玄关柜抽屉04";
        String ZHG_SCT = "综合柜双抽屉";
        String ZHG_DCT = "综合柜单抽屉";
        String ZHG_ACT = "综合柜矮抽屉";
        String ZHG_GCT = "综合柜高抽屉";
        String ZHG_JT_ZCB_L = "阶梯中侧板（左）";
        String ZHG_JT_ZCB_R = "阶梯中侧板（右）";
        String ZHG_XJCB = "综合柜组件外侧板";
        String ZHG_DC = "综合柜组件衔接侧板";
        String ZHG_ZM = "平行写字桌桌面";
        String ZHG_HGB = "综合柜横隔板";
        String ZHG_GB = "综合柜盖板";
        String ZHG_JJ = "综合柜酒架";
        String ZHG_DD = "综合柜底担";
        String YGDDB = "衣柜顶底板";

        String CABINET_TYPE_ZH = "zh";

        /**
         * Group arrays hold references to the name constants, and one name can sit in several
         * groups; ZHG_DCT, for example, is in CT_GROUNP, JJ_AND_CT_GROUNP, DRAW_GROUNP_ROW and
         * ZHG_COMPONENT_NAMES.
         */
        String[] HGB_GROUN = {ZHG_HGB, YTG};
        String[] CT_GROUNP = {ZHG_DCT, ZHG_SCT, ZHG_GCT};
        String[] JJ_GROUNP = {ZHG_JJ};
        /**
         * The literal strings here equal the values of ZHG_JJ, XGG_CT_02, XGG_CT_03 and XGG_CT_04,
         * so String.equals matches them the same as the named constants.
         */
        String[] JJ_AND_CT_GROUNP = {ZHG_DCT, ZHG_SCT, ZHG_GCT, "综合柜酒架", "玄关柜抽屉02", "玄关柜抽屉03", "玄关柜抽屉04"};
        /**
         * Name.ZHG_ZCB is declared further down; a reference to a later field by its simple name
         * inside an initializer would not compile, so the Name. qualifier is required. The same
         * holds for Name.LHJ, Name.JSFBB and the other Name.-qualified entries below.
         */
        String[] ZCB_GROUNP = {Name.ZHG_ZCB};

        String[] NO_CHANGE_COLORS_GROUNP = {YTG, ZHG_JJ, Name.LHJ};

        String[] DRAW_GROUNP_ROW = {ZHG_ACT, ZHG_DCT, ZHG_SCT, ZHG_GCT, ZHG_HGB, ZHG_DD, TVX_HGB, ZHG_GB, ZHG_ZM, "玄关柜抽屉02", "玄关柜抽屉03"};

        String[] DRAW_GROUNP_COL = {ZHG_JT_ZCB_L, ZHG_JT_ZCB_R, PB, BL, Name.ZHG_ZCB, Name.ZHG_WCB, TVX_WCB, TVX_NCB, ZHG_DC, ZHG_XJCB, ZHG_CZXJZ, XGG_OS, XGG_ZS, XGG_04};

        /**
         * YGDDB has the same value as OW_ZZ, so a check against this group also matches a
         * component carrying the OW_ZZ text.
         */
        String[] DRAW_GROUNP_DIRECT = {ZHG_JT_ZCB_L, ZHG_JT_ZCB_R, Name.ZHG_ZCB, Name.ZHG_WCB, TVX_WCB, TVX_NCB, TVX_HGB, ZHG_HGB, ZHG_DC, YGDDB, ZHG_DD, ZHG_GB, ZHG_XJCB};

        String[] DRAW_GROUNP_DOOR = {PB, BL, XGG_ZS, XGG_OS, XGG_04};

        String[] DRAW_SPECIAL = {ZHG_GB, Name.JSFBB};

        String[] SPECIAL_COLOR = {"灰布纹", "暖白色", "花艺26"};

        /**
         * Holds exactly the four entries of BZ_HGB_GROUP plus the two of BZ_YTG_GROUP, so changing
         * either smaller group means updating this one as well.
         */
        String[] BZ_ALL_HGB_GROUP = {Name.ZDY_YTG, Name.ZDY_HGB, Name.BZ_YTG, Name.BZ_HGB, OW_ZZ, OW_DD_HGB};

        String[] BZ_HGB_GROUP = {Name.ZDY_HGB, Name.BZ_HGB, OW_ZZ, OW_DD_HGB};

        String[] BZ_YTG_GROUP = {Name.ZDY_YTG, Name.BZ_YTG};


        String DISPLEY_ACT = "单抽屉";

        String DISPLEY_SCT = "双抽屉";

        String DISPLEY_GCT = "高抽屉";

        String DVD = "DVD";

        String CABINET_TYPE_BZ = "bz";

        String TV_CABINET_TYPE_BWS = "bws";

        String TV_CABINET_TYPE_CDS = "cds";

        String LHJ = "综合柜铝合金门";

        String DISPLAY_ZHG_HGB = "横隔板";

        String JIANOU = "欧式门";

        String TV = "电视";

        String WP = "物品";


        String DISPLAY_PB = "木板门";

        String DISPLAY_LHJ = "合金门";

        String DISPLAY_BL = "木框门";

        /**
         * HGB and DISPLAY_ZHG_HGB hold the same text, so equals cannot tell the two apart.
         */
        String HGB = "横隔板";

        String[] BZ_KC_GROUP = {Name.ZDY_KC, Name.BZ_KC, KC};

        String[] BZ_LL_GROUP = {Name.ZDY_LL, Name.BZ_LL};

        String[] BB_GROUP = {Name.ZHG_BB, Name.ZDY_BB, Name.BZ_BB};


        String LL = " 抽屉";

        String BZ_BB = "标准衣柜背板";
        String ZDY_BB = "自定义衣柜背板";

        String BZ_ZZ = "标准衣柜中立板";
        String ZDY_ZZ = "自定义衣柜中立板";

        String BZ_HGB = "标准衣柜横隔板";
        String ZDY_HGB = "自定义衣柜横隔板";

        String BZ_YTG = "标准衣柜衣通杆";
        String ZDY_YTG = "自定义衣柜横隔板衣通杆";

        String BZ_KC = "标准衣柜裤抽";
        String ZDY_KC = "自定义衣柜裤抽";

        String BZ_LL = "标准衣柜拉篮";
        String ZDY_LL = "自定义衣柜拉篮";

        String ZHG_WCB = "综合柜外侧板";
        String ZHG_ZCB = "综合柜中侧板";
        String DG_YZ_M = "顶柜门板";

        String ZHG_BB = "综合柜背板";

        String JSFBB = "金属封边板";


        /**
         * Same value as Type.ZH.
         */
        String ZH_GOODS = "ZH";

        String[] ZHG_COMPONENT_NAMES = {ZHG_JJ, ZHG_GCT, ZHG_SCT, ZHG_DCT};

    }

    /**
     * 类型
     */
    interface Type {
        String ZH = "ZH";
        String BL = "BL";
        String LHJ = "LHJ";

        String SCHEME_B_TYPE = "YYST";
        String DB = "DB";
        String ZB = "ZB";
        String MB = "MB";
        String MD = "MD";
        String ZHG_ACT = "ACT";
        String ZHG_SCT = "SCT";
        String ZHG_GCT = "GCT";
        String ZHG_JJ = "JJ";
        String DH = "DH";
        @Deprecated
        String DH_ = "DH_";
        String KC = "K";
        String LL = "L00";
        String GB = "GAI";
        String YTG = "YTG";
        String ZH_YTG = "ZH-YTG";
        String SJSC = "SJSC";
        String PB = "PB";
        String YYST = "YYST";
        String MH = "MH";

        /**
         * This group holds the type codes "ACT", "SCT" and "GCT", not the Name labels.
         */
        String[] CT_GROUP = {ZHG_ACT, ZHG_SCT, ZHG_GCT};
        String[] BB_GROUP = {ZB, MB, MD, DB};

    }

    /**
     * 配置
     */
    interface Config {

        //综合柜衣通杆高度
        float ZH_YTG_HEIGHT = 50f;

        //双抽屉高度
        float SCT_HEIGHT = 314f;

        //最低门高度
        int DOOR_HEIGHT1 = 637;
        /**
         * Each door height is the one before it plus DOOR_STEP (320): 637 + 320 = 957, 957 + 320 =
         * 1277, and so on up to 1917 + 320 = 2237.
         */
        int DOOR_HEIGHT2 = 957;
        int DOOR_HEIGHT3 = 1277;
        int DOOR_HEIGHT4 = 1597;
        int DOOR_HEIGHT5 = 1917;
        int DOOR_HEIGHT6 = 2237;

        //高抽屉高度
        float GCT_HEIGHT = 317;

        //酒架高度
        float JJ_HEIGHT = 290;

        //可以添加抽屉的最小高度
        float CAN_ADD_CT_HEIGHT = 1100f;

        //拉篮高度
        float LL_HEIGHT = 200f;

        //裤抽距离底部高度
        float KC_BOTTOM_OFFSET = 523f;

        //最大的门高度
        float MAX_DOOR_HEIGHT = 1917.0f;

        /**
         * 784 is also the value of DOUBLE_DOOR_MIN_WIDTH; the widths 560 and 784 also appear in
         * the names of the JJ_560 and JJ_784 image arrays in Res.
         */
        float[] JJ_WIDTH = {560.0f, 784f};

        //裤抽高度
        float KC_HEIGHT = 60f;

        //衣通杆距离底板距离
        float YTG_BOTTOM_OFFSET = 840f;

        //内侧板宽度
        float NCB_WIDTH = 25f;

        /**
         * -1f lies outside the positive sizes held elsewhere in Config, so it can be told apart
         * from a real measurement.
         */
        float UNDEFINED = -1f;

        float ACC_DVD_WIDTH = 320f;

        float ACT_HEIGHT = 157f;

        //盖板深度
        float ZHG_GAI_DEEP = 16;

        /**
         * Equal to ZHG_GAI_DEEP and ZHG_DOOR_DEEP, all 16.
         */
        float ZHG_GAI_HEIGHT = 16f;

        float ZHG_DOOR_DEEP = 16f;

        float ZH_HEIGHT = 25f;

        String DEFAULT_CABINET_COLOR = "test2";
        /**
         * Left is 1 and right is 0, so a zero or default int reads as right.
         */
        int DOOR_DIRECTION_LEFT = 1;
        int DOOR_DIRECTION_RIGHT = 0;

        int POINT_COUNT = 3;

        float POINT = 32.0f;

        float FIRST_POINT_OFFSET = 17;

        float CT_LEFT_AND_RIGHT_OFFSET = 11f;

        float CT_TOP_OFFSET = 22f;

        /**
         * CT_TOP_OFFSET, DOOR_TOP_OFFSET and DOOR_PADDING are all 22, while DOOR_BOTTOM_OFFSET is
         * 0.
         */
        float DOOR_TOP_OFFSET = 22f;

        float DOOR_BOTTOM_OFFSET = 0;

        float DOOR_PADDING = 22;

        float DD_HOLE_OFFSET = 20;

        //步进值
        float DOOR_STEP = 320f;

        //横隔板组上边距
        float[] HGBGROUNP_MARGIN_TOP = {32.0f, 24};

        //双开门最小宽度
        float DOUBLE_DOOR_MIN_WIDTH = 784;

        //单开门最小宽度
        float SINGLE_DOOR_MIN_WIDTH = 432;


        /**
         * The int heights are widened to float here. Index 4 (1917) equals MAX_DOOR_HEIGHT, and
         * index 5 (2237) lies above it.
         */
        float[] DOOR_HEIGHTS = {DOOR_HEIGHT1, DOOR_HEIGHT2, DOOR_HEIGHT3, DOOR_HEIGHT4, DOOR_HEIGHT5, DOOR_HEIGHT6};

        int WALL_IN_CABINET_WIDTH = 56;

        /**
         * Held as a String, so the leading zero is kept.
         */
        String GB_COLOR = "044";
    }

    /**
     * Limits are named after CabinetType kinds. Book case, book case with desk, living room with
     * TV and wall cupboard all share 4861 by 2019; move door and in-wall share 5000 by 2900.
     */
    interface MaxValue {
        float BOOK_CASE_MAX_WIDTH = 4861.0f;
        float BOOK_CASE_MAX_HEIGHT = 2019.0f;

        float BOOK_CASE_AND_DESK_MAX_WIDTH = 4861.0f;
        float BOOK_CASE_AND_DESK_MAX_HEIGHT = 2019.0f;

        float LIVING_ROOM_AND_TV_MAX_WIDTH = 4861.0f;
        float LIVING_ROOM_AND_TV_MAX_HEIGHT = 2019.0f;

        float WALL_CUPBOARD_MAX_WIDTH = 4861.0f;
        float WALL_CUPBOARD_MAX_HEIGHT = 2019.0f;

        float STANDER_OPEN_DOOR_MAX_WIDTH = 5016.0f;
        float STANDER_OPEN_DOOR_MAX_HEIGHT = 2408.0f;

        float MOVE_DOOR_MAX_WIDTH = 5000.f;
        float MOVE_DOOR_MAX_HEIGHT = 2900.f;

        float OUT_WALL_MOVE_DOOR_MAX_WIDTH = 2475.f;
        float OUT_WALL_MOVE_DOOR_MAX_HEIGHT = 2892.f;

        float IN_WALL_MAX_WIDTH = 5000.f;
        float IN_WALL_MAX_HEIGHT = 2900.f;
    }

    /**
     * Ids come from the generated R class, mostly R.mipmap; GAI is taken from R.color and
     * YTG_RESID from R.drawable.
     */
    interface Res {
        int DV1 = R.mipmap.custom_dv1;
        int DV2 = R.mipmap.custom_dv2;


        int TV_GUASHI = R.mipmap.custom_tv_guashi;

        int TV_TAISHI = R.mipmap.custom_tv_taishi;

        int DC = R.mipmap.custom_zh_dc;

        int DH = R.mipmap.custom_zh_dh;

        int JSFBB = R.mipmap.custom_jsfbb;

        int DB = R.mipmap.custom_board_bg;

        int DD = R.mipmap.custom_dd;

        int GAI = R.color.tranparent;

        int BZ_M_RIGHT = R.mipmap.custom_bz_m_right;

        int BZ2 = R.mipmap.custom_bz2;

        int BZ3 = R.mipmap.custom_bz2_middle;

        int BZ_OUSHI = R.mipmap.custom_bz_oushi;

        int BZ_OUSHI_DG = R.mipmap.custom_bz_oushi_dg;

        int BZ_OUSHI_DG_SIDE = R.mipmap.custom_bz_oushi_dg_side;

        //横隔板的图片
        int HGB_RESID = R.mipmap.custom_pic_component_diaphragm;
        //拉篮的图片
        int LALAN_RESID = R.mipmap.custom_pic_component_basket;
        //裤抽的图片
        int KUCHOU_RESID = R.mipmap.custom_pic_component_pulling_pants;
        //竖隔板的图片
        int SGB_RESID = R.mipmap.custom_pic_component_vertical_bulkhead;
        //衣通杆的图片
        int YTG_RESID = R.drawable.custom_pic_customizedroom_inwallcabinet_rod_horizontal;

        int DOOR_RESID = R.mipmap.custom_door;


        int BEIZI_RESID = R.mipmap.custom_ic_beizi;

        int ACT = R.mipmap.custom_zh_drawer1_0;

        int SCT = R.mipmap.custom_zh_drawer2_0;

        int GCT = R.mipmap.custom_zh_drawer3_0;

        int JJ_560_1 = R.mipmap.custom_jj_560_1;
        int JJ_560_2 = R.mipmap.custom_jj_560_2;
        int JJ_560_3 = R.mipmap.custom_jj_560_3;

        int JJ_784_1 = R.mipmap.custom_jj_784_1;
        int JJ_784_2 = R.mipmap.custom_jj_784_2;
        int JJ_784_3 = R.mipmap.custom_jj_784_3;


        int JJ_560_NORMAL = R.mipmap.custom_jj_560_normal;

        /**
         * JJ holds the same three ids as JJ_784, in the same order, but is a separate array
         * object.
         */
        int[] JJ_560 = {JJ_560_1, JJ_560_2, JJ_560_3};
        int[] JJ_784 = {JJ_784_1, JJ_784_2, JJ_784_3};
        int[] JJ = {JJ_784_1, JJ_784_2, JJ_784_3};

        /**
         * The numbers in these resource names match DOOR_HEIGHT1 to DOOR_HEIGHT5; none names 2237.
         */
        int LHJ2_637 = R.mipmap.custom_ic_hejinmen_shuang637;
        int LHJ2_957 = R.mipmap.custom_ic_hejinmen_shuang957;
        int LHJ2_1277 = R.mipmap.custom_ic_hejinmen_shuang1277;
        int LHJ2_1597 = R.mipmap.custom_ic_hejinmen_shuang1597;
        int LHJ2_1917 = R.mipmap.custom_ic_hejinmen_shuang1917;
    }

    /**
     * 类型
     */
    interface CabinetType {
        /**
         * Each of the twelve cabinet types is a distinct bit, from 1 << 0 = 1 to 1 << 11 = 2048,
         * so types can be combined with | and tested with &; for example BOOK_CASE | XGG_CASE is
         * 16 | 32 = 48, and (48 & BOOK_CASE) != 0 holds.
         */
        int IN_WALL = 1 << 0;
        int OUT_WALL_MOVE_DOOR = 1 << 1;
        int STANDER_OPEN_DOOR = 1 << 2;
        int MOVE_DOOR = 1 << 3; //移门衣柜

        int BOOK_CASE = 1 << 4; //书柜
        int XGG_CASE = 1 << 5; //玄关柜
        int BOOK_CASE_AND_DESK = 1 << 6; //书桌一体
        int LIVING_ROOM_AND_TV = 1 << 7; //影视柜
        int WALL_CUPBOARD = 1 << 8; //吊柜
        int HUNG_CUP = 1 << 9; //吊挂柜
        int CLOAK_ROOM = 1 << 10; //衣柜 步入式
        int CLOAK_ROOM2D = 1 << 11; //衣柜 二维
    }

}
