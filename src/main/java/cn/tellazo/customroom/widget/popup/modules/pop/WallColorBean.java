/*
 * Describes one wall color option: an id, a name, a thumbnail for the popup and seven wall images,
 * one each for the left top, middle and bottom, the right top, middle and bottom, and the back.
 * Most setters return this, so a bean can be built by chaining calls. The Parcel constructor reads
 * the parent's fields first and then this class's fields in a fixed order. getDkExtras returns the
 * bean itself.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

public class WallColorBean extends PopBean<WallColorBean> implements Parcelable {
    private int id;



    private String name;
    private String thumb_img_src;
    private String app_left_top_wall_img_src;
    private String app_left_middle_wall_img_src;
    private String app_left_bottom_wall_img_src;
    private String app_right_bottom_wall_img_src;
    private String app_right_top_wall_img_src;
    private String app_right_middle_wall_img_src;
    private String app_back_wall_img_src;


    public int getId() {
        return id;
    }

    public WallColorBean setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * The popup thumbnail is thumb_img_src; none of the wall region images is used for it.
     */
    @Override
    public String getDkThumbUrl() {
        return thumb_img_src;
    }

    public String getApp_left_top_wall_img_src() {
        return app_left_top_wall_img_src;
    }

    /**
     * Returns this so setters chain, as in new
     * WallColorBean().setId(3).setApp_left_top_wall_img_src(url).
     */
    public WallColorBean setApp_left_top_wall_img_src(String app_left_top_wall_img_src) {
        this.app_left_top_wall_img_src = app_left_top_wall_img_src;
        return this;
    }

    public String getApp_left_middle_wall_img_src() {
        return app_left_middle_wall_img_src;
    }

    public WallColorBean setApp_left_middle_wall_img_src(String app_left_middle_wall_img_src) {
        this.app_left_middle_wall_img_src = app_left_middle_wall_img_src;
        return this;
    }

    public String getApp_left_bottom_wall_img_src() {
        return app_left_bottom_wall_img_src;
    }

    public WallColorBean setApp_left_bottom_wall_img_src(String app_left_bottom_wall_img_src) {
        this.app_left_bottom_wall_img_src = app_left_bottom_wall_img_src;
        return this;
    }

    public String getApp_right_bottom_wall_img_src() {
        return app_right_bottom_wall_img_src;
    }

    public WallColorBean setApp_right_bottom_wall_img_src(String app_right_bottom_wall_img_src) {
        this.app_right_bottom_wall_img_src = app_right_bottom_wall_img_src;
        return this;
    }

    public String getApp_right_top_wall_img_src() {
        return app_right_top_wall_img_src;
    }

    public WallColorBean setApp_right_top_wall_img_src(String app_right_top_wall_img_src) {
        this.app_right_top_wall_img_src = app_right_top_wall_img_src;
        return this;
    }

    public String getApp_right_middle_wall_img_src() {
        return app_right_middle_wall_img_src;
    }

    /**
     * Unlike the other wall setters this one returns nothing, so it has to be a separate statement
     * and cannot sit inside a chain.
     */
    public void setApp_right_middle_wall_img_src(String app_right_middle_wall_img_src) {
        this.app_right_middle_wall_img_src = app_right_middle_wall_img_src;
    }

    public String getApp_back_wall_img_src() {
        return app_back_wall_img_src;
    }

    public WallColorBean setApp_back_wall_img_src(String app_back_wall_img_src) {
        this.app_back_wall_img_src = app_back_wall_img_src;
        return this;
    }

    /**
     * Empty constructor for plain creation; every image field starts as null.
     */
    public WallColorBean() {
    }


    /**
     * Returns the bean itself, so code holding a PopBean can get the typed WallColorBean without a
     * cast.
     */
    @Override
    public WallColorBean getDkExtras() {
        return this;
    }

    /**
     * Reads super(in) first, then id, name, the thumbnail and the wall images in the order left
     * top, left middle, left bottom, right bottom, right top, back. Whatever writes the parcel has
     * to follow this exact sequence.
     */
    protected WallColorBean(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.name = in.readString();
        this.thumb_img_src = in.readString();
        this.app_left_top_wall_img_src = in.readString();
        this.app_left_middle_wall_img_src = in.readString();
        this.app_left_bottom_wall_img_src = in.readString();
        this.app_right_bottom_wall_img_src = in.readString();
        this.app_right_top_wall_img_src = in.readString();
        this.app_back_wall_img_src = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a WallColorBean from a Parcel, and
     * newArray supplies typed arrays.
     */
    public static final Creator<WallColorBean> CREATOR = new Creator<WallColorBean>() {
        @Override
        public WallColorBean createFromParcel(Parcel source) {
            return new WallColorBean(source);
        }

        @Override
        public WallColorBean[] newArray(int size) {
            return new WallColorBean[size];
        }
    };
}
