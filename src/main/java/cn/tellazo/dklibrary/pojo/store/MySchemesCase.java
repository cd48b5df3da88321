/*
 * Wraps the list of the user's schemes; each ListBean holds one scheme's id, name, picture, type,
 * creation time and read flag, all read through getters only.
 */
package cn.tellazo.dklibrary.pojo.store;

import java.util.List;

/**
 * A page of the user's own schemes.
 */
public class MySchemesCase {

    /**
     * Stays null, not empty, when the data carries no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int scheme_id;
        private String scheme_name;
        private String scheme_pic;
        private String scheme_type;
        private long create_time;
        /**
         * A string, not a boolean, so it must be compared as text.
         */
        private String is_read;

        public int getScheme_id() {
            return scheme_id;
        }

        public String getScheme_name() {
            return scheme_name;
        }

        public String getScheme_pic() {
            return scheme_pic;
        }

        public String getScheme_type() {
            return scheme_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}
