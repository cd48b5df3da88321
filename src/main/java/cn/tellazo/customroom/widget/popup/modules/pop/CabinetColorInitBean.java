package cn.tellazo.customroom.widget.popup.modules.pop;

/**
 * Answer of the colour-by-number request: the cabinet colour in detail.
 */
public class CabinetColorInitBean {
    private CabinetColorBean detail;

    public CabinetColorBean getDetail() {
        return detail;
    }
}
