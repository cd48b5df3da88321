/*
 * Holds a list of door colour categories and a flag for whether customised colours are enabled.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryParent;

import java.util.List;

public class ColorCategoryList {

    private int customized_color;
    private List<DoorColorCategoryParent> category_list;

    public List<DoorColorCategoryParent> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<DoorColorCategoryParent> category_list) {
        this.category_list = category_list;
    }

    /**
     * True only when the raw value is 1; 0 and every other value give false.
     */
    public boolean isCustomizedColor() {
        return customized_color == 1;
    }
}
