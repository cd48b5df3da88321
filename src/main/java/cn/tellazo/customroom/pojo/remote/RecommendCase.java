/*
 * Wraps a list of recommended cases, each with a works id, a scheme picture and a shapespark URL.
 */
package cn.tellazo.customroom.pojo.remote;

import java.util.List;

public class RecommendCase {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One recommended case. Its fields are read and written only through these accessors, with no
     * checks on the values.
     */
    public static class ListBean {

        private int works_id;
        private String scheme_pic;
        private String shapespark_url;

        public int getWorks_id() {
            return works_id;
        }

        public void setWorks_id(int works_id) {
            this.works_id = works_id;
        }

        public String getScheme_pic() {
            return scheme_pic;
        }

        public void setScheme_pic(String scheme_pic) {
            this.scheme_pic = scheme_pic;
        }

        public String getShapespark_url() {
            return shapespark_url;
        }

        public void setShapespark_url(String shapespark_url) {
            this.shapespark_url = shapespark_url;
        }
    }
}
