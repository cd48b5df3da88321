/*
 * Request body for storing a sliding-door scheme; both setters return this, so the scheme and the
 * flag can be set in one chain.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

/**
 * Body of storing a sliding-door (YM) scheme.
 */
public class YMSavePost {

    private SchemesBean scheme;
    private String scheme_door_have_hcq;

    public YMSavePost setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }

    public YMSavePost setScheme_door_have_hcq(String scheme_door_have_hcq) {
        this.scheme_door_have_hcq = scheme_door_have_hcq;
        return this;
    }
}
