/*
 * Pairs a list of door options of any PopBean type with a display title and an optional cabinet
 * structure text.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

public class ZHDoorConfigWithType<T extends PopBean> {
    private List<T> door;
    private String titleName;//门板型号：
    private String cabinetStructure;//柜体结构：
    public String getCabinetStructure() {
        return cabinetStructure;
    }

    public void setCabinetStructure(String cabinetStructure) {
        this.cabinetStructure = cabinetStructure;
    }

    /**
     * Sets the title and the list; cabinetStructure stays null until setCabinetStructure is
     * called.
     */
    public ZHDoorConfigWithType(String titleName, List<T> door) {
        this.titleName = titleName;
        this.door = door;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public List<T> getDoor() {
        return door;
    }

    public void setDoor(List<T> door) {
        this.door = door;
    }
}
