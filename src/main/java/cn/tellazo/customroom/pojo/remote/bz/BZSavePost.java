/*
 * Request body for storing a standard wardrobe scheme; door type and type are fixed at
 * construction, while the scheme can be replaced through the chained setter.
 */
package cn.tellazo.customroom.pojo.remote.bz;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

/**
 * Body of storing a standard wardrobe (BZ) scheme.
 */
public class BZSavePost {

    private int door_type;
    private SchemesBean scheme;
    private int type;

    public BZSavePost(int door_type, SchemesBean scheme, int type) {
        this.door_type = door_type;
        this.scheme = scheme;
        this.type = type;
    }

    public BZSavePost setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }
}
