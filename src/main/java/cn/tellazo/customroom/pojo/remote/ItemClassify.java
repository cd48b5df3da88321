package cn.tellazo.customroom.pojo.remote;

import java.util.List;

/**
 * The classifications of the goods that can be put into a cabinet.
 */
public class ItemClassify {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String classify_id;
        private String name;

        public String getClassify_id() {
            return classify_id;
        }

        public String getName() {
            return name;
        }
    }
}
