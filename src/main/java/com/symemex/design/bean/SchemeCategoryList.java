/*
 * Holds a list of scheme categories, each with a name, a type string and an int id.
 */
package com.symemex.design.bean;

import java.util.List;

public class SchemeCategoryList {

    private List<SchemeCategory> list;

    public List<SchemeCategory> getList() {
        return list;
    }

    public void setList(List<SchemeCategory> list) {
        this.list = list;
    }

    /**
     * A plain record. category_id defaults to 0 and the strings to null until they are set.
     */
    public static class SchemeCategory{
        private String category_name;
        /**
         * Kept as a string, not a number, so any value can be stored as given.
         */
        private String scheme_type;
        private int category_id;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getScheme_type() {
            return scheme_type;
        }

        public void setScheme_type(String scheme_type) {
            this.scheme_type = scheme_type;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }
    }
}
