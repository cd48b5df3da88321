/*
 * Holds a list of ShowScheme entries for a multi-type list adapter. Each entry stores its id,
 * name, image, tags, a model URL, a click count, a category and a label. Its item type comes from
 * dataItemType, which starts at 2, so an adapter renders every entry with layout type 2 unless
 * setDataItemType is called. setRecommend_click_countAdd changes the count in place.
 */
package com.symemex.design.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShowSchemeList {
    private List<ShowScheme> list;

    public List<ShowScheme> getList() {
        return list;
    }

    public void setList(List<ShowScheme> list) {
        this.list = list;
    }

    /**
     * Implements MultiItemEntity so the adapter can ask each entry which layout to use.
     */
    public static class ShowScheme implements MultiItemEntity {
        private String scheme_id;
        private String recommend_name;
        private String recommend_image;
        private String recommend_tags;
        private String shapespark_url;
        private int recommend_click_count;
        private String category_name;

        private int category_id;
        private String scheme_label;

        public String getScheme_id() {
            return scheme_id;
        }

        public void setScheme_id(String scheme_id) {
            this.scheme_id = scheme_id;
        }

        public String getRecommend_name() {
            return recommend_name;
        }

        public void setRecommend_name(String recommend_name) {
            this.recommend_name = recommend_name;
        }

        public String getRecommend_image() {
            return recommend_image;
        }

        public void setRecommend_image(String recommend_image) {
            this.recommend_image = recommend_image;
        }

        public String getRecommend_tags() {
            return recommend_tags;
        }

        public void setRecommend_tags(String recommend_tags) {
            this.recommend_tags = recommend_tags;
        }

        public String getShapespark_url() {
            return shapespark_url;
        }

        public void setShapespark_url(String shapespark_url) {
            this.shapespark_url = shapespark_url;
        }

        public int getRecommend_click_count() {
            return recommend_click_count;
        }

        public void setRecommend_click_count(int recommend_click_count) {
            this.recommend_click_count = recommend_click_count;
        }
        /**
         * Adds one to the locally held count, so 5 becomes 6. It only changes this object.
         */
        public void setRecommend_click_countAdd() {
            this.recommend_click_count++;
        }

        /**
         * Returns dataItemType. For example, an entry left untouched returns 2, and one given
         * setDataItemType(1) returns 1.
         */
        @Override
        public int getItemType() {
            return dataItemType;
        }
        /**
         * Declared after the method, but it is still set to 2 when each instance is built.
         */
        private int dataItemType = 2;

        public int getDataItemType() {
            return dataItemType;
        }

        /**
         * Lets the caller pick a different layout type per entry. The same value is then reported
         * by getItemType and getDataItemType.
         */
        public void setDataItemType(int dataItemType) {
            this.dataItemType = dataItemType;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getScheme_label() {
            return scheme_label;
        }

        public void setScheme_label(String scheme_label) {
            this.scheme_label = scheme_label;
        }
    }
}
