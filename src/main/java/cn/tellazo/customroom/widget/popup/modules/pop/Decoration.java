package cn.tellazo.customroom.widget.popup.modules.pop;

import java.util.List;

/**
 * One decoration category with its goods, as sent by the all-decorations request.
 */
public class Decoration {
    private String name;
    private List<GoodsBean> items;

    public String getName() {
        return name;
    }

    public List<GoodsBean> getItems() {
        return items;
    }
}
