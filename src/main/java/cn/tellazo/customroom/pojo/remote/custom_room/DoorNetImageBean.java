/*
 * One door image entry: a single/double flag, an image string and a grids array, with Android
 * Parcel support. Gson fills door_image from the JSON key "door_image" or from the alternate key
 * "image". Parcel writing and reading both follow the order is_single, door_image, grids, and the
 * two must stay matched.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * 门网络图片bean
 * </pre>
 */
public class DoorNetImageBean implements Parcelable {

    private int is_single;
    @SerializedName(value = "door_image", alternate = "image")
    private String door_image;
    private String[] grids;

    public int getIs_single() {
        return is_single;
    }

    /**
     * 是否是双开
     */
    public boolean isDoubleDoor() {
        // Only 0 counts as double. Any other value, such as 1 or 2, returns false. A freshly built
        // bean holds 0, so it reports double until is_single is set.
        return is_single == 0;
    }

    public void setIs_single(int is_single) {
        this.is_single = is_single;
    }

    public String getDoor_image() {
        return door_image;
    }

    public void setDoor_image(String door_image) {
        this.door_image = door_image;
    }

    public String[] getGrids() {
        return grids;
    }

    public void setGrids(String[] grids) {
        this.grids = grids;
    }

    public DoorNetImageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_single);
        dest.writeString(this.door_image);
        // A null array is written with a -1 length, and createStringArray then returns null.
        dest.writeStringArray(this.grids);
    }

    protected DoorNetImageBean(Parcel in) {
        this.is_single = in.readInt();
        this.door_image = in.readString();
        this.grids = in.createStringArray();
    }

    public static final Parcelable.Creator<DoorNetImageBean> CREATOR = new Parcelable.Creator<DoorNetImageBean>() {
        @Override
        public DoorNetImageBean createFromParcel(Parcel source) {
            return new DoorNetImageBean(source);
        }

        @Override
        public DoorNetImageBean[] newArray(int size) {
            return new DoorNetImageBean[size];
        }
    };
}
