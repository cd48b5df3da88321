package cn.tellazo.customroom.ui.custom_room.writing_table.widget;

import cn.tellazo.customroom.R;

/**
 * The constants of the combined cabinet (tv_stand) with those the writing table and the goods in
 * it add: desk and accessory pictures, goods types and fixed goods.
 */
public interface CustomConstantRes {

    interface Flag extends cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Flag {
        /**
         * Catalogue ids of the goods put into a writing table 1145 mm / 889 mm wide and into a
         * TV stand (cds / bws).
         */
        Integer[] WRITING_FIXATION_GOOD_ID_1145MM = {433, 434, 435, 436};
        Integer[] WRITING_FIXATION_GOOD_ID_889MM = {433, 434, 437, 436};
        Integer[] TV_STAND_FIXATION_GOOD_ID_CDS = {431, 432, 434};
        Integer[] TV_STAND_FIXATION_GOOD_ID_BWS = {433, 434, 431, 432};
    }

    interface Name extends cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Name {
        /**
         * Types of goods whose height does not bound the moving of a board.
         */
        String[] GOODS_INSIDE_MISMATCH_HEIGHT_TYPES = {"photo", "decoration_other"};
        /**
         * Names of goods a wall pressing in keeps.
         */
        String[] PAREASS_WALL_FILTER_GOODS = {};
    }

    interface Res extends cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Res {
        /**
         * Computer on a vertical / parallel desk.
         */
        int DN_V = R.drawable.custom_res_notebook;
        int DN_P = R.drawable.custom_res_notebook2;
        /**
         * Desk lamp.
         */
        int TD = R.drawable.custom_res_lamp2;
        /**
         * Chair at a vertical / parallel desk.
         */
        int YZ_V = R.drawable.custom_res_chair;
        int YZ_P = R.drawable.custom_res_chair2;
        /**
         * Top of the parallel desk, and the vertical desk.
         */
        int ZM = R.drawable.custom_res_zm;
        int ZZ = R.drawable.custom_res_zz;
    }
}
