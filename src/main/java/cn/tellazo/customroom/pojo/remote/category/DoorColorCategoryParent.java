/*
 * A top door colour category as the server sends it, with its sub categories nested in one list;
 * it has the same id, name and enterprise fields as DoorColorCategoryLevel0Item.
 */
package cn.tellazo.customroom.pojo.remote.category;

import cn.tellazo.customroom.pojo.remote.DoorColorCategory;

import java.util.List;

/**
 * A top category of door colours with its sub categories.
 */
public class DoorColorCategoryParent {

    private int category_id;
    private String category_name;
    private int enterprise_id;
    private List<DoorColorCategory> sub_category;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public List<DoorColorCategory> getSub_category() {
        return sub_category;
    }
}
