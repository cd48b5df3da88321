/*
 * A floor option shown in a pop grid: its name and floor picture serve as the grid title and
 * thumbnail, and the bean itself is the extras handed on when it is picked. Its id, name and
 * picture travel through a Parcel after the parent's fields.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * 描述: 地板颜色. One floor option with the picture laid under the room.
 */
public class FloorColorBean extends PopBean<FloorColorBean> implements Parcelable {
    private int id;
    private String name;
    private String floor_img_src;

    public FloorColorBean() {
    }

    public int getId() {
        return id;
    }

    public String getFloor_img_src() {
        return floor_img_src;
    }

    @Override
    public String getDkTitleName() {
        return name;
    }

    @Override
    public String getDkThumbUrl() {
        return floor_img_src;
    }

    /**
     * Returns this, so a picked grid item gives back the whole floor option, id and picture
     * included.
     */
    @Override
    public FloorColorBean getDkExtras() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name and picture after the parent's fields; the Parcel constructor reads them
        // back in the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(floor_img_src);
    }

    protected FloorColorBean(Parcel in) {
        super(in);
        id = in.readInt();
        name = in.readString();
        floor_img_src = in.readString();
    }

    public static final Creator<FloorColorBean> CREATOR = new Creator<FloorColorBean>() {
        @Override
        public FloorColorBean createFromParcel(Parcel in) {
            return new FloorColorBean(in);
        }

        @Override
        public FloorColorBean[] newArray(int size) {
            return new FloorColorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
