package cn.tellazo.customroom.pojo.remote.ymj;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;

import java.util.List;

/**
 * The cabinets of a whole-room scheme.
 */
public class YMJSchemeListBean {

    private List<SchemesBean> list;

    public List<SchemesBean> getList() {
        return list;
    }
}
