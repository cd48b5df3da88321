/*
 * A door colour sub category as read from the server, shown as a second-level row of the
 * expandable category list because of its item type.
 */
package cn.tellazo.customroom.pojo.remote;

import cn.tellazo.customroom.pojo.remote.category.ExpandableItemAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A sub category of door colours, the second level of the category list.
 */
public class DoorColorCategory implements MultiItemEntity {

    private int category_id;
    private String category_name;
    private int enterprise_id;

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
     * Tells the multi-type adapter to treat this entry as a sub category row, apart from
     * TYPE_LEVEL_0 used by the top level.
     */
    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_DOOR_COLOR_CATEGORY;
    }
}
