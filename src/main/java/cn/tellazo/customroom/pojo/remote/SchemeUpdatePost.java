package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

/**
 * Body of a scheme update: the scheme and the id of the scheme it replaces.
 */
public class SchemeUpdatePost {

    private String scheme_id;
    private SchemesBean scheme;
    private String scheme_door_have_hcq;

    public SchemeUpdatePost setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
        return this;
    }

    public SchemeUpdatePost setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }

    public SchemeUpdatePost setScheme_door_have_hcq(String scheme_door_have_hcq) {
        this.scheme_door_have_hcq = scheme_door_have_hcq;
        return this;
    }
}
