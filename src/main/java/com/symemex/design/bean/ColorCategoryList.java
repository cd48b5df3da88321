/*
 * Holds a list of color categories, each with an int id and a name. Each entry is Parcelable, so
 * it can be passed between Android components.
 */
package com.symemex.design.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ColorCategoryList {

    private List<ColorCategory> category_list;

    public List<ColorCategory> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<ColorCategory> category_list) {
        this.category_list = category_list;
    }

    /**
     * The Parcel constructor and writeToParcel must keep the same field order: the int first, then
     * the string.
     */
    public static class ColorCategory implements Parcelable {
        private int category_id;
        private String category_name;

        public ColorCategory(int category_id, String category_name) {
            this.category_id = category_id;
            this.category_name = category_name;
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them. Reversing this order would
         * misread the data.
         */
        protected ColorCategory(Parcel in) {
            category_id = in.readInt();
            category_name = in.readString();
        }

        /**
         * Android uses CREATOR to rebuild single entries and to allocate typed arrays when a list
         * of categories is unparcelled.
         */
        public static final Creator<ColorCategory> CREATOR = new Creator<ColorCategory>() {
            @Override
            public ColorCategory createFromParcel(Parcel in) {
                return new ColorCategory(in);
            }

            @Override
            public ColorCategory[] newArray(int size) {
                return new ColorCategory[size];
            }
        };

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(category_id);
            dest.writeString(category_name);
        }
    }
}
