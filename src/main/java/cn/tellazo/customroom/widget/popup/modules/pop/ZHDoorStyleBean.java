/*
 * Holds one door style record for a popup list and passes it between Android components as a
 * Parcelable. The PopBean base gets its title from name and its thumbnail from image. The integer
 * flags support_inlay and support_change_color come in as numbers, and isSupportInlay turns the
 * inlay flag into a boolean. Writing to and reading from a Parcel must use the same field order.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

public class ZHDoorStyleBean extends PopBean<ZHDoorStyleBean> implements Parcelable {
    private String door_style;
    private String name;
    private String image;
    private String image_big;
    /**
     * 是否支持"嵌"
     */
    private int support_inlay;

    private String shapespark_url;
    /**
     * 是否支持修改颜色：
     */
    private int support_change_color;

    public String getDoor_style() {
        return door_style;
    }

    public void setDoor_style(String door_style) {
        this.door_style = door_style;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Only the value 1 counts as supported, so 0, 2 or any other number gives false.
     */
    public boolean isSupportInlay() {
        return support_inlay == 1;
    }

    @Override
    public String getDkTitleName() {
        return name;
    }

    @Override
    public String getDkThumbUrl() {
        return image;
    }

    public ZHDoorStyleBean() {
    }

    /**
     * Android looks up this CREATOR to rebuild beans from a Parcel. It delegates to the protected
     * Parcel constructor below.
     */
    public static final Creator<ZHDoorStyleBean> CREATOR = new Creator<ZHDoorStyleBean>() {
        @Override
        public ZHDoorStyleBean createFromParcel(Parcel in) {
            return new ZHDoorStyleBean(in);
        }

        @Override
        public ZHDoorStyleBean[] newArray(int size) {
            return new ZHDoorStyleBean[size];
        }
    };

    /**
     * Returns 0 because every field is a String or an int, and none of them is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is door_style, name, image, image_big, support_inlay, shapespark_url,
        // support_change_color. The Parcel constructor reads in exactly this order. Adding or
        // moving a field means changing both places together, or values land in the wrong fields.
        dest.writeString(door_style);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(image_big);
        dest.writeInt(support_inlay);
        dest.writeString(shapespark_url);
        dest.writeInt(support_change_color);
    }

    /**
     * Restores a bean written by writeToParcel, reading strings and ints in the same sequence.
     * CREATOR uses it.
     */
    protected ZHDoorStyleBean(Parcel in) {
        door_style = in.readString();
        name = in.readString();
        image = in.readString();
        image_big = in.readString();
        support_inlay = in.readInt();
        shapespark_url = in.readString();
        support_change_color = in.readInt();
    }
}
