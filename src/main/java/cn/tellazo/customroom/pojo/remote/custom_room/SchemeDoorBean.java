/*
 * Models one door in a scheme, adding size, spec, color, picture, type, direction, grid count and
 * door count to the SchemeProductsBean base. Most setters return this so calls can be chained.
 * setScheme_color_no also rebuilds scheme_no from width, height, door type and color number, so
 * those three must be set before it. Parceling writes the base class first and then this class's
 * fields, and the Parcel constructor reads them back in the same order.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * <pre>
 *     desc   : 单扇门
 * </pre>
 */
public class SchemeDoorBean extends SchemeProductsBean {

    private String scheme_name;
    private String scheme_no;
    private String scheme_count;
    private int scheme_width;
    private int scheme_height;
    private int scheme_s_width;
    private int scheme_s_height;
    private String scheme_spec;
    private String scheme_color_no;
    private String scheme_color_name;
    private String scheme_pic;
    private String scheme_type;
    /**
     * Starts at -1 rather than 0, so a direction that was never set stays distinct from direction
     * 0. The -1 also survives parceling.
     */
    private int scheme_door_direction = -1;
    private int scheme_girdCount;
    private String door_type;
    private int scheme_door_count;


    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
     * one.
     */
    public SchemeDoorBean() {
    }

    public String getDoor_type() {
        return door_type;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit in a setter chain. Set it before
     * setScheme_color_no, which reads it.
     */
    public void setDoor_type(String door_type) {
        this.door_type = door_type;
    }

    public String getScheme_name() {
        return scheme_name;
    }

    public SchemeDoorBean setScheme_name(String scheme_name) {
        this.scheme_name = scheme_name;
        return this;
    }

    public String getScheme_no() {
        return scheme_no;
    }

    public SchemeDoorBean setScheme_no(String scheme_no) {
        this.scheme_no = scheme_no;
        return this;
    }

    public String getScheme_count() {
        return scheme_count;
    }

    /**
     * Held as a String, unlike the int size fields.
     */
    public SchemeDoorBean setScheme_count(String scheme_count) {
        this.scheme_count = scheme_count;
        return this;
    }


    public int getScheme_width() {
        return scheme_width;
    }

    /**
     * Changing the width later does not update scheme_no. That happens only when
     * setScheme_color_no runs again.
     */
    public SchemeDoorBean setScheme_width(int scheme_width) {
        this.scheme_width = scheme_width;
        return this;
    }

    public int getScheme_height() {
        return scheme_height;
    }

    public SchemeDoorBean setScheme_height(int scheme_height) {
        this.scheme_height = scheme_height;
        return this;
    }

    public int getScheme_s_width() {
        return scheme_s_width;
    }

    public SchemeDoorBean setScheme_s_width(int scheme_s_width) {
        this.scheme_s_width = scheme_s_width;
        return this;
    }

    public int getScheme_s_height() {
        return scheme_s_height;
    }

    public SchemeDoorBean setScheme_s_height(int scheme_s_height) {
        this.scheme_s_height = scheme_s_height;
        return this;
    }

    public String getScheme_spec() {
        return scheme_spec;
    }

    public SchemeDoorBean setScheme_spec(String scheme_spec) {
        this.scheme_spec = scheme_spec;
        return this;
    }

    public String getScheme_color_no() {
        return scheme_color_no;
    }

    public SchemeDoorBean setScheme_color_no(String scheme_color_no) {
        this.scheme_color_no = scheme_color_no;
        // Door type "99" replaces whatever color number was passed with "099". The isEmpty check
        // keeps equals from running on a null door type.
        if (!TextUtils.isEmpty(getDoor_type()) && getDoor_type().equals("99"))
            this.scheme_color_no = "099";

        // The code is "DM" + (width - 22) + "-" + height + "-" + door type + "-" + color number.
        // For example, width 822, height 2000, type "12" and color "05" give "DM800-2000-12-05".
        // An unset door type appears as "null" in the string.
        setScheme_no("DM" + (getScheme_width() - 22) + "-" + getScheme_height()
                + "-" + getDoor_type() + "-" + getScheme_color_no());

        return this;
    }

    public String getScheme_color_name() {
        return scheme_color_name;
    }

    public SchemeDoorBean setScheme_color_name(String scheme_color_name) {
        this.scheme_color_name = scheme_color_name;
        return this;
    }

    public String getScheme_pic() {
        return scheme_pic;
    }

    public SchemeDoorBean setScheme_pic(String scheme_pic) {
        this.scheme_pic = scheme_pic;
        return this;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public SchemeDoorBean setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
        return this;
    }

    public int getScheme_girdCount() {
        return scheme_girdCount;
    }

    public SchemeDoorBean setScheme_girdCount(int scheme_girdCount) {
        this.scheme_girdCount = scheme_girdCount;
        return this;
    }

    public int getScheme_door_direction() {
        return scheme_door_direction;
    }

    public SchemeDoorBean setScheme_door_direction(int scheme_door_direction) {
        this.scheme_door_direction = scheme_door_direction;
        return this;
    }

    public int getScheme_door_count() {
        return scheme_door_count;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setScheme_door_count(int scheme_door_count) {
        this.scheme_door_count = scheme_door_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in), which reads them
        // before this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.scheme_name);
        dest.writeString(this.scheme_no);
        dest.writeString(this.scheme_count);
        dest.writeInt(this.scheme_width);
        dest.writeInt(this.scheme_height);
        dest.writeInt(this.scheme_s_width);
        dest.writeInt(this.scheme_s_height);
        dest.writeString(this.scheme_spec);
        dest.writeString(this.scheme_color_no);
        dest.writeString(this.scheme_color_name);
        dest.writeString(this.scheme_pic);
        dest.writeString(this.scheme_type);
        // Grid count is written before direction, which is not the declaration order. The Parcel
        // constructor mirrors this order, and any new field must be added at the same point in
        // both.
        dest.writeInt(this.scheme_girdCount);
        dest.writeInt(this.scheme_door_direction);
        dest.writeString(this.door_type);
        dest.writeInt(this.scheme_door_count);
    }

    protected SchemeDoorBean(Parcel in) {
        super(in);
        this.scheme_name = in.readString();
        this.scheme_no = in.readString();
        this.scheme_count = in.readString();
        this.scheme_width = in.readInt();
        this.scheme_height = in.readInt();
        this.scheme_s_width = in.readInt();
        this.scheme_s_height = in.readInt();
        this.scheme_spec = in.readString();
        this.scheme_color_no = in.readString();
        this.scheme_color_name = in.readString();
        this.scheme_pic = in.readString();
        this.scheme_type = in.readString();
        this.scheme_girdCount = in.readInt();
        this.scheme_door_direction = in.readInt();
        this.door_type = in.readString();
        this.scheme_door_count = in.readInt();
    }

    /**
     * Builds SchemeDoorBean, so unparceling through this creator restores the subclass together
     * with its base fields.
     */
    public static final Parcelable.Creator<SchemeDoorBean> CREATOR = new Parcelable.Creator<SchemeDoorBean>() {
        @Override
        public SchemeDoorBean createFromParcel(Parcel source) {
            return new SchemeDoorBean(source);
        }

        @Override
        public SchemeDoorBean[] newArray(int size) {
            return new SchemeDoorBean[size];
        }
    };
}
