package cn.tellazo.customroom.widget.popup.modules.pop;

import java.util.List;

/**
 * One goods category with its goods, as sent by the all-items request.
 */
public class ItemClassifys {
    private String name;
    private List<GoodsBean> items;

    public String getName() {
        return name;
    }

    public List<GoodsBean> getItems() {
        return items;
    }
}
