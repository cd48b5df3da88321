/*
 * Describes one door style option for the popup, which shows name as the title and image as the
 * thumbnail. The support flags are plain ints, and isSupportInlay turns support_inlay into a
 * boolean. The bean parcels only its own eight fields, written and read in the same order.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

public class DoorStyleBean extends PopBean<DoorStyleBean> implements Parcelable {
    /**
     * door_style_code is a string and door_style an int; the parcel carries both, the code first.
     */
    private String door_style_code;
    private int door_style;
    private String name;
    private String image;
    private String image_big;
    /**
     * 是否支持嵌入式 1：是；0：否
     */
    private int support_inlay;
    /**
     * 立面3D模型地址
     */
    private String shapespark_url;
    /**
     * 是否支持换色
     */
    private int support_change_color;
    /**
     * Empty constructor for plain creation; fields keep their Java defaults, so support_inlay is 0
     * and isSupportInlay returns false.
     */
    public DoorStyleBean() {
    }

    public int getDoor_style() {
        return door_style;
    }

    public void setDoor_style(int door_style) {
        this.door_style = door_style;
    }

    @Override
    public String getDkTitleName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The thumbnail is the small image; image_big is kept separately and is returned only by its
     * own getter.
     */
    @Override
    public String getDkThumbUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSupport_inlay() {
        return support_inlay;
    }

    public void setSupport_inlay(int support_inlay) {
        this.support_inlay = support_inlay;
    }

    public int getSupport_change_color() {
        return support_change_color;
    }

    public void setSupport_change_color(int support_change_color) {
        this.support_change_color = support_change_color;
    }

    public String getImage_big() {
        return image_big;
    }

    public void setImage_big(String image_big) {
        this.image_big = image_big;
    }

    public String getShapespark_url() {
        return shapespark_url;
    }

    public void setShapespark_url(String shapespark_url) {
        this.shapespark_url = shapespark_url;
    }

    public String getDoor_style_code() {
        return door_style_code;
    }

    public void setDoor_style_code(String door_style_code) {
        this.door_style_code = door_style_code;
    }

    /**
     * Only exactly 1 counts as supported: 0, an unset field or any other value, such as 2, gives
     * false.
     */
    public boolean isSupportInlay() {
        return support_inlay == 1 ;
    }

    /**
     * Writes only this class's fields, not the parent's, in the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.door_style_code);
        dest.writeInt(this.door_style);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.image_big);
        dest.writeInt(this.support_inlay);
        dest.writeString(this.shapespark_url);
        dest.writeInt(this.support_change_color);
    }

    /**
     * Reads in writeToParcel's order; a change to one side has to be mirrored on the other, or
     * every later field gets the wrong value.
     */
    protected DoorStyleBean(Parcel in) {
        this.door_style_code = in.readString();
        this.door_style = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.image_big = in.readString();
        this.support_inlay = in.readInt();
        this.shapespark_url = in.readString();
        this.support_change_color = in.readInt();
    }

    public static final Creator<DoorStyleBean> CREATOR = new Creator<DoorStyleBean>() {
        @Override
        public DoorStyleBean createFromParcel(Parcel source) {
            return new DoorStyleBean(source);
        }

        @Override
        public DoorStyleBean[] newArray(int size) {
            return new DoorStyleBean[size];
        }
    };

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
