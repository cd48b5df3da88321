/*
 * Holds the post list of one help category. Each ListBean entry carries its own id, the id of its
 * category and a title.
 */
package cn.tellazo.user.pojo.helper_center;

import java.util.List;

/**
 * The posts of one help-centre category (help_center/getClassifyPosts).
 */
public class ClassifyPosts {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * Each post repeats its category id, matching HelpClassify.getId.
         */
        private int classify_id;
        private String title;

        public int getId() {
            return id;
        }

        public int getClassify_id() {
            return classify_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
