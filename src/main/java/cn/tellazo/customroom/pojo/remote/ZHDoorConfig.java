/*
 * Holds three lists of door options from a remote config, for sliding doors, hanging doors and
 * door types. Each entry is a ZHDoorData, a PopBean that adds a scheme type and an image and can
 * travel through a Parcel. writeToParcel writes the parent's fields and then its own two strings.
 * The Parcel constructor reads them back in that same order, and CREATOR uses it to rebuild
 * entries.
 */
package cn.tellazo.customroom.pojo.remote;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

public class ZHDoorConfig {

    private List<ZHDoorData> door_ct;//推拉门
    private List<ZHDoorData> door_door;//吊门
    private List<ZHDoorData> door;//门类型

    public List<ZHDoorData> getDoor() {
        return door;
    }

    public void setDoor(List<ZHDoorData> door) {
        this.door = door;
    }

    public List<ZHDoorData> getDoor_door() {
        return door_door;
    }

    public void setDoor_door(List<ZHDoorData> door_door) {
        this.door_door = door_door;
    }

    public List<ZHDoorData> getDoor_ct() {
        return door_ct;
    }

    public void setDoor_ct(List<ZHDoorData> door_ct) {
        this.door_ct = door_ct;
    }

    /**
     * Extends PopBean with its own type as the extras type, so getDkExtras can return the entry
     * itself.
     */
    public static class ZHDoorData extends PopBean<ZHDoorData> {

        private String scheme_type;
        private String image;

        public String getScheme_type() {
            return scheme_type;
        }

        public void setScheme_type(String scheme_type) {
            this.scheme_type = scheme_type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * The no-arg constructor leaves both fields null, for building entries without a Parcel.
         */
        public ZHDoorData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parent fields are written first. These writes must stay in the same order as the
            // reads in the Parcel constructor, or fields would be read into the wrong members.
            super.writeToParcel(dest, flags);
            dest.writeString(this.scheme_type);
            dest.writeString(this.image);
        }

        protected ZHDoorData(Parcel in) {
            // Reads in the order writeToParcel wrote: parent fields, then scheme_type, then image.
            super(in);
            this.scheme_type = in.readString();
            this.image = in.readString();
        }

        /**
         * Android uses this CREATOR to unmarshal entries, and arrays of entries, from a Parcel.
         */
        public static final Parcelable.Creator<ZHDoorData> CREATOR = new Parcelable.Creator<ZHDoorData>() {
            @Override
            public ZHDoorData createFromParcel(Parcel source) {
                return new ZHDoorData(source);
            }

            @Override
            public ZHDoorData[] newArray(int size) {
                return new ZHDoorData[size];
            }
        };

        @Override
        public ZHDoorData getDkExtras() {
            return this;
        }
    }
}
