package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

/**
 * Body of updating a sliding-door (YM) scheme: the scheme and the id of the scheme it replaces.
 */
public class YMUpdatePost {

    private String scheme_id;
    private SchemesBean scheme;
    private String scheme_door_have_hcq;

    public YMUpdatePost setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
        return this;
    }

    public YMUpdatePost setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }

    public YMUpdatePost setScheme_door_have_hcq(String scheme_door_have_hcq) {
        this.scheme_door_have_hcq = scheme_door_have_hcq;
        return this;
    }
}
