/*
 * Holds the home page's data in fields that are read through getters. The only writers in this
 * code are the two setCase_list methods, one on the outer class and one on CaseListNew, which let
 * a caller swap a case list after the object is filled. Until set, any list here is null and any
 * number is 0. The nested classes describe a banner item, one category's group of cases and one
 * pop-up image.
 */
package com.symemex.design.bean;

import java.util.List;

/**
 * The home page: video and image banners, the design cases and the promotion pop-up images.
 */
public class HomeData {
    /**
     * Video banners; the getter keeps the same spelling, getVideo_lis.
     */
    private List<Video> video_lis;
    /**
     * Image banners use the same Video type as the video banners.
     */
    private List<Video> image_list;
    /**
     * An ungrouped list of cases, while case_list_new holds the cases split by category.
     */
    private List<ShowSchemeList.ShowScheme> case_list;
    private List<CaseListNew> case_list_new;
    private long last_message_id;
    private List<HomePopRes> commission_dialog_image_list;
    /**
     * Held as a float, so it can store a fraction of an hour.
     */
    private float commission_dialog_hours;

    public List<Video> getVideo_lis() {
        return video_lis;
    }

    public List<Video> getImage_list() {
        return image_list;
    }

    public List<ShowSchemeList.ShowScheme> getCase_list() {
        return case_list;
    }

    /**
     * Stores the list that is passed in, so later changes to that list show through this getter
     * too.
     */
    public void setCase_list(List<ShowSchemeList.ShowScheme> case_list) {
        this.case_list = case_list;
    }

    public List<CaseListNew> getCase_list_new() {
        return case_list_new;
    }

    public long getLast_message_id() {
        return last_message_id;
    }

    public List<HomePopRes> getCommission_dialog_image_list() {
        return commission_dialog_image_list;
    }

    public float getCommission_dialog_hours() {
        return commission_dialog_hours;
    }

    /**
     * A banner item (image or video); jump_type 1 opens jump_param as a web page.
     */
    public static class Video {
        private int id;
        private String title;
        private String resource;
        private String resource_cover;
        private int jump_type;
        private String jump_param;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getResource() {
            return resource;
        }

        public String getResource_cover() {
            return resource_cover;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_param() {
            return jump_param;
        }
    }

    /**
     * The design cases of one category.
     */
    public static class CaseListNew {
        private String category_name;
        private List<ShowSchemeList.ShowScheme> case_list;

        public String getCategory_name() {
            return category_name;
        }

        public List<ShowSchemeList.ShowScheme> getCase_list() {
            return case_list;
        }

        /**
         * As with the outer setter, the list is stored rather than copied.
         */
        public void setCase_list(List<ShowSchemeList.ShowScheme> case_list) {
            this.case_list = case_list;
        }
    }

    /**
     * An image of the promotion pop-up.
     */
    public static class HomePopRes {
        private String resource;

        public String getResource() {
            return resource;
        }
    }
}
