package cn.tellazo.customroom.pojo.remote;

import java.util.List;

/**
 * The cabinet colours with their row pictures (dark and light), cached at start-up.
 */
public class CabinetColor {

    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public static class Data {
        private String img_src_row_dark;
        private String img_src_row_light;

        public String getImg_src_row_dark() {
            return img_src_row_dark;
        }

        public String getImg_src_row_light() {
            return img_src_row_light;
        }
    }
}
