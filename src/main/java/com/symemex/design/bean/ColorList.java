/*
 * Holds a list of ColorInfo records. Each record carries ids, a name and a number, an image
 * string, a creation time, and a set of named color strings used for borders, handles, alloy,
 * material and figure parts. It also has one untyped material value. The classes only store
 * values: nothing is parsed, checked or converted here, so an absent string stays null and an
 * absent number stays 0.
 */
package com.symemex.design.bean;

import java.util.List;

public class ColorList  {

    /**
     * The accessors are named getList and setList, while the field is named color_list.
     */
    private List<ColorInfo> color_list;

    public List<ColorInfo> getList() {
        return color_list;
    }

    public void setList(List<ColorInfo> list) {
        this.color_list = list;
    }

    /**
     * A plain record with getters and setters only. Every color field is kept as the raw string it
     * was given, with no format checking.
     */
    public static class ColorInfo {
        private String category_name;
        private int color_id;
        private String color_name;
        private String color_no;
        private int category_id;
        private String color_image;
        /**
         * Stored as a long, so large epoch values fit. The unit is whatever the supplier used,
         * since this class does no conversion.
         */
        private long create_time;
        private String border_color;
        private String handle_color;
        private String alloy_color;
        /**
         * A separate string from alloy_color. Neither one is derived from the other.
         */
        private String alloy_color_black;
        private String material_color;
        private String figure_color;
        /**
         * Like alloy_color_black, this is a second value for the same part and is set
         * independently of figure_color.
         */
        private String figure_color_dark;
        private String figure_border_color;
        private String figure_metal_color;
        /**
         * Declared as Object, so it can hold any structure. Callers must check or cast its runtime
         * type before use.
         */
        private Object material;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getColor_id() {
            return color_id;
        }

        public void setColor_id(int color_id) {
            this.color_id = color_id;
        }

        public String getColor_name() {
            return color_name;
        }

        public void setColor_name(String color_name) {
            this.color_name = color_name;
        }

        public String getColor_no() {
            return color_no;
        }

        public void setColor_no(String color_no) {
            this.color_no = color_no;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getColor_image() {
            return color_image;
        }

        public void setColor_image(String color_image) {
            this.color_image = color_image;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getBorder_color() {
            return border_color;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }

        public String getHandle_color() {
            return handle_color;
        }

        public void setHandle_color(String handle_color) {
            this.handle_color = handle_color;
        }

        public String getAlloy_color() {
            return alloy_color;
        }

        public void setAlloy_color(String alloy_color) {
            this.alloy_color = alloy_color;
        }

        public String getAlloy_color_black() {
            return alloy_color_black;
        }

        public void setAlloy_color_black(String alloy_color_black) {
            this.alloy_color_black = alloy_color_black;
        }

        public String getMaterial_color() {
            return material_color;
        }

        public void setMaterial_color(String material_color) {
            this.material_color = material_color;
        }

        public String getFigure_color() {
            return figure_color;
        }

        public void setFigure_color(String figure_color) {
            this.figure_color = figure_color;
        }

        public String getFigure_color_dark() {
            return figure_color_dark;
        }

        public void setFigure_color_dark(String figure_color_dark) {
            this.figure_color_dark = figure_color_dark;
        }

        public String getFigure_border_color() {
            return figure_border_color;
        }

        public void setFigure_border_color(String figure_border_color) {
            this.figure_border_color = figure_border_color;
        }

        public String getFigure_metal_color() {
            return figure_metal_color;
        }

        public void setFigure_metal_color(String figure_metal_color) {
            this.figure_metal_color = figure_metal_color;
        }

        /**
         * Returns the stored object unchanged, with its runtime type decided by whoever set it.
         */
        public Object getMaterial() {
            return material;
        }

        public void setMaterial(Object material) {
            this.material = material;
        }
    }
}
