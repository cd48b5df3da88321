/*
 * Adds four wall-picture paths to a cabinet colour and carries them through a Parcel after the
 * parent's fields. An instance is either built empty by the no-argument constructor or read back
 * from a parcel by CREATOR.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 门板颜色. A cabinet colour that also carries the wall pictures shown beside a sliding
 * door, so colour lists can hand it on wherever a CabinetColorBean is expected.
 */
public class DoorColorBean extends CabinetColorBean implements Parcelable {
    private String app_left_bottom_wall_img_src;
    private String app_left_middle_wall_img_src;
    private String app_right_bottom_wall_img_src;
    private String app_right_middle_wall_img_src;

    public DoorColorBean() {
    }

    public String getApp_left_bottom_wall_img_src() {
        return app_left_bottom_wall_img_src;
    }

    public String getApp_left_middle_wall_img_src() {
        return app_left_middle_wall_img_src;
    }

    public String getApp_right_bottom_wall_img_src() {
        return app_right_bottom_wall_img_src;
    }

    public String getApp_right_middle_wall_img_src() {
        return app_right_middle_wall_img_src;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first, and the constructor below calls super(in) first, so both sides
        // keep the same field order.
        super.writeToParcel(dest, flags);
        dest.writeString(app_left_bottom_wall_img_src);
        dest.writeString(app_left_middle_wall_img_src);
        dest.writeString(app_right_bottom_wall_img_src);
        dest.writeString(app_right_middle_wall_img_src);
    }

    protected DoorColorBean(Parcel in) {
        super(in);
        // The four strings must be read back in exactly the order they were written (left bottom,
        // left middle, right bottom, right middle), or the pictures end up on the wrong walls.
        app_left_bottom_wall_img_src = in.readString();
        app_left_middle_wall_img_src = in.readString();
        app_right_bottom_wall_img_src = in.readString();
        app_right_middle_wall_img_src = in.readString();
    }

    public static final Creator<DoorColorBean> CREATOR = new Creator<DoorColorBean>() {
        @Override
        public DoorColorBean createFromParcel(Parcel in) {
            return new DoorColorBean(in);
        }

        @Override
        public DoorColorBean[] newArray(int size) {
            return new DoorColorBean[size];
        }
    };
}
