/*
 * Wraps the config_data object of a door list, which holds a ZHDoorConfig.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

public class ZHDoorList<T extends PopBean> {
    private ZHDoorConfig config_data;

    public ZHDoorConfig getConfig_data() {
        return config_data;
    }

    public void setConfig_data(ZHDoorConfig config_data) {
        this.config_data = config_data;
    }
}
