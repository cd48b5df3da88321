package cn.tellazo.customroom.widget.popup.modules.pop;

/**
 * Answer of the door-colour-by-number request: the door colour in detail.
 */
public class CabinetDoorColorInitBean {
    private DoorColorBean detail;

    public DoorColorBean getDetail() {
        return detail;
    }
}
