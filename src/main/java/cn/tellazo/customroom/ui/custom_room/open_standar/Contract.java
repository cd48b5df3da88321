package cn.tellazo.customroom.ui.custom_room.open_standar;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.CommonContract;

/**
 * Standard wardrobe schemes: saving, updating and temp-storing also carry the door direction
 * (type) and the door type.
 */
public interface Contract {

    interface Presenter extends CommonContract.Presenter {

        void storeScheme(SchemesBean schemesBean, String name, int type, int doorType);

        void updateScheme(SchemesBean schemesBean, String name, String schemeId, int type, int doorType);

        void storeSchemeTemp(SchemesBean schemesBean, String name, int type, int doorType);
    }
}
