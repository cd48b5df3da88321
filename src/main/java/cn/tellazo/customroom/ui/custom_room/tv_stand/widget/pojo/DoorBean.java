/*
 * Holds one door size of a series: its height, the resource ids of its single and double
 * drawables, and a product name and type, which only the setters fill. It implements Parcelable,
 * so it can travel in an Intent or Bundle and be rebuilt through CREATOR.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A door of one height in a door series, with its single and double door drawables. It is sent
 * with a drag so the drop side knows which door to add.
 */
public class DoorBean implements Parcelable {
    private float height;
    private int singleDrawableRes;
    private int doubleDrawableRes;
    private String productName;
    private String productType;

    public DoorBean(float height, int singleDrawableRes, int doubleDrawableRes) {
        this.height = height;
        this.singleDrawableRes = singleDrawableRes;
        this.doubleDrawableRes = doubleDrawableRes;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getSingleDrawableRes() {
        return singleDrawableRes;
    }

    public int getDoubleDrawableRes() {
        return doubleDrawableRes;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added or moved in
     * one must change in the other too, or the values land in the wrong fields.
     */
    protected DoorBean(Parcel in) {
        height = in.readFloat();
        singleDrawableRes = in.readInt();
        doubleDrawableRes = in.readInt();
        productName = in.readString();
        productType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(height);
        dest.writeInt(singleDrawableRes);
        dest.writeInt(doubleDrawableRes);
        dest.writeString(productName);
        dest.writeString(productType);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<DoorBean> CREATOR = new Creator<DoorBean>() {
        @Override
        public DoorBean createFromParcel(Parcel in) {
            return new DoorBean(in);
        }

        @Override
        public DoorBean[] newArray(int size) {
            return new DoorBean[size];
        }
    };
}
