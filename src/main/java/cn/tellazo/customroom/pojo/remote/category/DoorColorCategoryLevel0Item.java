/*
 * Holds a top door colour category's id, name and enterprise id as a list row; its children are
 * DoorColorCategory entries kept by AbstractExpandableItem, and the adapter tells the two levels
 * apart by item type.
 */
package cn.tellazo.customroom.pojo.remote.category;

import cn.tellazo.customroom.pojo.remote.DoorColorCategory;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The first level of the door colour category list; its sub categories follow it when expanded.
 */
public class DoorColorCategoryLevel0Item extends AbstractExpandableItem<DoorColorCategory> implements MultiItemEntity {

    private int category_id;
    private String category_name;
    private int enterprise_id;

    public DoorColorCategoryLevel0Item(int category_id, String category_name, int enterprise_id) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.enterprise_id = enterprise_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    /**
     * TYPE_LEVEL_0 marks this as a top-level row, distinct from the sub category type.
     */
    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
