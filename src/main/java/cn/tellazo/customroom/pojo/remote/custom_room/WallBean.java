package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A side wall of the room: which side ("left" or "right"), whether it is shown (1) or hidden (0)
 * and its margin to the cabinet in mm (a negative margin lets the wall reach into the cabinet).
 */
public class WallBean implements Parcelable {

    private String wall_type;
    private int is_show;
    private int m_margin_mm;

    public WallBean() {
    }

    public String getWall_type() {
        return wall_type;
    }

    public void setWall_type(String wall_type) {
        this.wall_type = wall_type;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getM_margin_mm() {
        return m_margin_mm;
    }

    public void setM_margin_mm(int m_margin_mm) {
        this.m_margin_mm = m_margin_mm;
    }

    protected WallBean(Parcel in) {
        this.wall_type = in.readString();
        this.is_show = in.readInt();
        this.m_margin_mm = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wall_type);
        dest.writeInt(this.is_show);
        dest.writeInt(this.m_margin_mm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WallBean> CREATOR = new Parcelable.Creator<WallBean>() {
        @Override
        public WallBean createFromParcel(Parcel source) {
            return new WallBean(source);
        }

        @Override
        public WallBean[] newArray(int size) {
            return new WallBean[size];
        }
    };
}
