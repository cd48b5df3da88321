/*
 * Holds one floor texture's colour bean under the key info.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.widget.popup.modules.pop.FloorColorBean;

/**
 * One floor texture.
 */
public class FloorDetail {

    private FloorColorBean info;

    public FloorColorBean getInfo() {
        return info;
    }
}
