package cn.tellazo.operation.pojo;

import java.util.List;

/**
 * The banner pictures of a scheme type (SchemeRQS/image_list).
 */
public class ImageListBean {

    private List<ImageBean> list;

    public List<ImageBean> getList() {
        return list;
    }

    public static class ImageBean {

        private String image_src;

        public String getImage_src() {
            return image_src;
        }
    }
}
