/*
 * Wraps the detail of one shared case in works_detail; the nested bean holds the author, text, the
 * scene and scheme sources, the user's collect and praise flags and three counts, all read through
 * getters only.
 */
package cn.tellazo.dklibrary.pojo.store.remote;

/**
 * Detail of one shared case.
 */
public class CaseShowDetails {

    /**
     * Null when the data has no detail; getWorks_detail returns it as it is.
     */
    private WorksDetailBean works_detail;

    public WorksDetailBean getWorks_detail() {
        return works_detail;
    }

    public static class WorksDetailBean {

        private String username;
        private String avatar;
        private String title;
        private String content;
        private String scene_src;
        private String scheme_src;
        /**
         * Collect and praise flags are strings, not booleans, so they are compared as text.
         */
        private String is_collect;
        private String is_praise;
        /**
         * Counts are ints and stay 0 when the data leaves them out.
         */
        private int praise_count;
        private int comment_count;
        private int collect_count;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getScene_src() {
            return scene_src;
        }

        public String getScheme_src() {
            return scheme_src;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getCollect_count() {
            return collect_count;
        }
    }
}
