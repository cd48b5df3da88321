/*
 * Builds the save request for a scheme: the scheme object, a pay flag, and the door colour id and
 * door hcq value copied from the scheme.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

public class RuQiangShiSavePost {
    private int is_pay;

    private SchemesBean scheme;
    private String scheme_door_have_hcq;

    public String getScheme_door_have_hcq() {
        return scheme_door_have_hcq;
    }

    public RuQiangShiSavePost setScheme_door_have_hcq(String scheme_door_have_hcq) {
        this.scheme_door_have_hcq = scheme_door_have_hcq;
        return this;
    }

    private int door_color_id;//门板颜色id

    public RuQiangShiSavePost setIsPay(int is_pay) {
        this.is_pay = is_pay;
        return this;
    }

    /**
     * Copies door_color_id and scheme_door_have_hcq from the scheme, so a value set earlier with
     * setScheme_door_have_hcq is overwritten; call that setter afterwards to change it. scheme
     * must be non-null.
     */
    public RuQiangShiSavePost setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        door_color_id = scheme.getDoor_color_id();
        scheme_door_have_hcq = scheme.getScheme_door_have_hcq();
        return this;
    }


}
