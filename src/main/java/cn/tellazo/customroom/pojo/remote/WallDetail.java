/*
 * Holds one wall texture's colour bean under the key info.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.widget.popup.modules.pop.WallColorBean;

/**
 * One wall texture.
 */
public class WallDetail {

    private WallColorBean info;

    public WallColorBean getInfo() {
        return info;
    }
}
