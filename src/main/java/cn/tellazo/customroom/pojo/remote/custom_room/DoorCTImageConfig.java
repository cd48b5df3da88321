/*
 * Carries a door type, a ct_image string and a list of DoorNetImageBean entries, and can travel
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (door_type, ct_image, then the list) because a Parcel is read back in sequence,
 * with no field names. CREATOR is what Android uses to rebuild single instances and arrays.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <pre>
 * 门拼接配置
 * </pre>
 */
public class DoorCTImageConfig implements Parcelable {

    private String door_type;
    private String ct_image;

    private List<DoorNetImageBean> door_image;

    public String getDoor_type() {
        return door_type;
    }

    public void setDoor_type(String door_type) {
        this.door_type = door_type;
    }

    public String getCt_image() {
        return ct_image;
    }

    public void setCt_image(String ct_image) {
        this.ct_image = ct_image;
    }

    public List<DoorNetImageBean> getDoor_image() {
        return door_image;
    }

    public void setDoor_image(List<DoorNetImageBean> door_image) {
        this.door_image = door_image;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.door_type);
        dest.writeString(this.ct_image);
        // Each element is written by DoorNetImageBean's own writeToParcel and read back through
        // its CREATOR. A null list is written as a null marker and comes back as null.
        dest.writeTypedList(this.door_image);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
     * one.
     */
    public DoorCTImageConfig() {
    }

    protected DoorCTImageConfig(Parcel in) {
        this.door_type = in.readString();
        this.ct_image = in.readString();
        this.door_image = in.createTypedArrayList(DoorNetImageBean.CREATOR);
    }

    public static final Parcelable.Creator<DoorCTImageConfig> CREATOR = new Parcelable.Creator<DoorCTImageConfig>() {
        @Override
        public DoorCTImageConfig createFromParcel(Parcel source) {
            return new DoorCTImageConfig(source);
        }

        @Override
        public DoorCTImageConfig[] newArray(int size) {
            return new DoorCTImageConfig[size];
        }
    };
}
