/*
 * Groups decoration goods into four GoodsBean lists, wall and plant, each with an _other variant;
 * nothing in this class assigns them, and callers read them only through the getters.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

public class DecorationList extends PopBean {

    private List<GoodsBean> wall;
    private List<GoodsBean> wall_other;
    private List<GoodsBean> plant;
    private List<GoodsBean> plant_other;

    public List<GoodsBean> getWall() {
        return wall;
    }

    public List<GoodsBean> getWall_other() {
        return wall_other;
    }

    public List<GoodsBean> getPlant() {
        return plant;
    }

    public List<GoodsBean> getPlant_other() {
        return plant_other;
    }
}
