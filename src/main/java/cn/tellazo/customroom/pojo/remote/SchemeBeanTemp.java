package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

/**
 * Body of a temporary store: the scheme under the key "scheme".
 */
public class SchemeBeanTemp {

    private SchemesBean scheme;

    public SchemeBeanTemp(SchemesBean scheme) {
        this.scheme = scheme;
    }
}
