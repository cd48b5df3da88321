package cn.tellazo.customroom.ui.custom_room.writing_table.widget;

/**
 * A cabinet of a writing-table scheme as its size and place in mm.
 */
public interface ICustomLayoutModelDataManager {

    float getM_width_mm();

    float getM_height_mm();

    float getM_top_mm();
}
