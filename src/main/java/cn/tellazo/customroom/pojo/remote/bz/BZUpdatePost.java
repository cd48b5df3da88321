/*
 * Request body for updating a standard wardrobe scheme under scheme_id; door type, id and type are
 * fixed at construction, and only the scheme can be swapped afterwards through a setter returning
 * this.
 */
package cn.tellazo.customroom.pojo.remote.bz;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

/**
 * Body of updating a standard wardrobe (BZ) scheme.
 */
public class BZUpdatePost {

    private int door_type;
    private SchemesBean scheme;
    private String scheme_id;
    private int type;

    public BZUpdatePost(int door_type, SchemesBean scheme, String scheme_id, int type) {
        this.door_type = door_type;
        this.scheme = scheme;
        this.scheme_id = scheme_id;
        this.type = type;
    }

    public BZUpdatePost setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }
}
