/*
 * Holds the user's gift list. Each gift carries an activity id, a title and an end time.
 */
package cn.tellazo.user.pojo;

import java.util.List;

/**
 * The user's gifts (user/getMyGift).
 */
public class MyGiftInfo {

    private List<Gift> gift_list;

    public List<Gift> getGift_list() {
        return gift_list;
    }

    public static class Gift {
        private int activity_id;
        private String title;
        /**
         * The end time is a String here, unlike the long creation times of the benefit records.
         */
        private String end_time;

        public int getActivity_id() {
            return activity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
