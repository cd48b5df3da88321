/*
 * Holds one tutorial video entry's picture source, title and synopsis, exposed only through
 * getters; strings missing from the data stay null.
 */
package cn.tellazo.dklibrary.pojo.social.course;

/**
 * Tutorial videos.
 */
public class CourseCase {


    public static class TutorialListBean {

        private String img_src;
        private String title;
        private String synopsis;

        public String getImg_src() {
            return img_src;
        }

        public String getTitle() {
            return title;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
