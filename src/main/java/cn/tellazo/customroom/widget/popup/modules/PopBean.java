/*
 * Holds display data for one popup item on top of the fields inherited from SchemeProductsBean: a
 * title, a thumbnail given as a URL or drawable id, module data, a size, an optional typed extra
 * and a group. Its own fields are transient, so Java serialization skips them and only the Parcel
 * path carries them. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, after the parent's data, or every later value is read from the wrong place. Most
 * setters return this so calls can be chained.
 */
package cn.tellazo.customroom.widget.popup.modules;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import cn.tellazo.customroom.pojo.remote.custom_room.DoorNetImageBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;

import java.util.List;

/**
 * T is the Parcelable type of the optional extra held in dkExtras.
 */
public class PopBean<T extends Parcelable> extends SchemeProductsBean implements Parcelable {

    /**
     * 模块信息
     */
    private transient String dkProductName;

    /**
     * 非模块信息
     */
    private transient String dkProductType = "";

    /**
     * 展示名
     */
    private transient String dkTitleName;

    /**
     * 需要展示的高度
     */
    private transient float dkHeight = -1;

    /**
     * 需要展示的宽度
     */
    private transient float dkWidth = -1;

    /**
     * 展示网络图片url
     */
    private transient String dkThumbUrl;

    /**
     * 展示本地图资源id
     */
    @DrawableRes
    private transient int dkThumbRes;

    /**
     * 门板图片
     */
    private transient List<DoorNetImageBean> dkDoorStyleImage;

    /**
     * 模块网络图片url
     */
    private transient String dkProductUrl;

    /**
     * 模块本地图资源id
     */
    @DrawableRes
    private transient int dkProductRes;

    /**
     * Written to the Parcel together with its class name so the reader can find a class loader for
     * it.
     */
    private transient T dkExtras;

    /**
     * The last value in the Parcel layout.
     */
    private transient String dkGroup;

    /**
     * Leaves dkHeight and dkWidth at -1 and dkProductType as an empty string; the other fields
     * keep Java defaults of null or 0.
     */
    public PopBean() {

    }

    public PopBean(String dkTitleName) {
        this.dkTitleName = dkTitleName;
    }

    /**
     * Sets only the title and local thumbnail; the size stays -1.
     */
    public PopBean(String dkTitleName, @DrawableRes int dkThumbRes) {
        this.dkTitleName = dkTitleName;
        this.dkThumbRes = dkThumbRes;
    }

    /**
     * Sets a remote thumbnail and module image; both drawable ids stay 0.
     */
    public PopBean(String productName, String titleName, float height, float width, String thumbUrl, String productUrl) {
        this.dkProductName = productName;
        this.dkTitleName = titleName;
        this.dkHeight = height;
        this.dkWidth = width;
        this.dkThumbUrl = thumbUrl;
        this.dkProductUrl = productUrl;
    }

    /**
     * 构造器
     *
     * @param productName 模块名
     * @param titleName   展示名
     * @param thumbRes    展示本地图资源id
     */
    public PopBean(String productName, String titleName, @DrawableRes int thumbRes) {
        this.dkProductName = productName;
        this.dkTitleName = titleName;
        this.dkThumbRes = thumbRes;
    }

    /**
     * Uses one drawable id for both the thumbnail and the module image.
     */
    public PopBean(String dkProductName, String dkTitleName, float dkHeight, float dkWidth, @DrawableRes int dkThumbRes) {
        this.dkProductName = dkProductName;
        this.dkTitleName = dkTitleName;
        this.dkHeight = dkHeight;
        this.dkWidth = dkWidth;
        this.dkThumbRes = dkThumbRes;
        this.dkProductRes = dkThumbRes;
    }

    public PopBean(String dkProductName, String dkTitleName, float dkHeight, float dkWidth, @DrawableRes int dkThumbRes, @DrawableRes int dkProductRes) {
        this.dkProductName = dkProductName;
        this.dkTitleName = dkTitleName;
        this.dkHeight = dkHeight;
        this.dkWidth = dkWidth;
        this.dkThumbRes = dkThumbRes;
        this.dkProductRes = dkProductRes;
    }

    /**
     * super(in) has to come first because the parent's fields were written first. The float pair,
     * for example, is read as height then width, matching the write order.
     */
    protected PopBean(Parcel in) {
        super(in);
        dkProductName = in.readString();
        dkProductType = in.readString();
        dkTitleName = in.readString();
        dkHeight = in.readFloat();
        dkWidth = in.readFloat();
        dkThumbUrl = in.readString();
        dkThumbRes = in.readInt();
        dkDoorStyleImage = in.createTypedArrayList(DoorNetImageBean.CREATOR);
        dkProductUrl = in.readString();
        dkProductRes = in.readInt();
        // The class name is read before the extra and used only to choose the class loader. If the
        // class can't be found, the stack trace is printed and dkExtras stays null.
        String clazz = in.readString();
        try {
            // 没有附加数据时类名为空
            dkExtras = in.readParcelable(clazz != null ? Class.forName(clazz).getClassLoader() : null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        dkGroup = in.readString();

    }

    public String getDkProductName() {
        return dkProductName;
    }

    /**
     * Setters return the raw PopBean type, so a chain no longer carries T.
     */
    public PopBean setDkProductName(String dkProductName) {
        this.dkProductName = dkProductName;
        return this;
    }

    public String getDkProductType() {
        return dkProductType;
    }

    public PopBean setDkProductType(String dkProductType) {
        this.dkProductType = dkProductType;
        return this;
    }

    public String getDkTitleName() {
        return dkTitleName;
    }

    public PopBean setDkTitleName(String dkTitleName) {
        this.dkTitleName = dkTitleName;
        return this;
    }

    public float getDkHeight() {
        return dkHeight;
    }

    public PopBean setDkHeight(float dkHeight) {
        this.dkHeight = dkHeight;
        return this;
    }

    public float getDkWidth() {
        return dkWidth;
    }

    public PopBean setDkWidth(float dkWidth) {
        this.dkWidth = dkWidth;
        return this;
    }

    public String getDkThumbUrl() {
        return dkThumbUrl;
    }

    public PopBean setDkThumbUrl(String dkThumbUrl) {
        this.dkThumbUrl = dkThumbUrl;
        return this;
    }

    public int getDkThumbRes() {
        return dkThumbRes;
    }

    public PopBean setDkThumbRes(int dkThumbRes) {
        this.dkThumbRes = dkThumbRes;
        return this;
    }

    public List<DoorNetImageBean> getDkDoorStyleImage() {
        return dkDoorStyleImage;
    }

    /**
     * Unlike the other setters, this one returns nothing and cannot be chained.
     */
    public void setDkDoorStyleImage(List<DoorNetImageBean> dkDoorStyleImage) {
        this.dkDoorStyleImage = dkDoorStyleImage;
    }

    public String getDkProductUrl() {
        return dkProductUrl;
    }

    public PopBean setDkProductUrl(String dkProductUrl) {
        this.dkProductUrl = dkProductUrl;
        return this;
    }

    public int getDkProductRes() {
        return dkProductRes;
    }

    public PopBean setDkProductRes(int dkProductRes) {
        this.dkProductRes = dkProductRes;
        return this;
    }

    public T getDkExtras() {
        return dkExtras;
    }

    public PopBean setDkExtras(T dkExtras) {
        this.dkExtras = dkExtras;
        return this;
    }

    public String getDkGroup() {
        return dkGroup;
    }

    public PopBean setDkGroup(String dkGroup) {
        this.dkGroup = dkGroup;
        return this;
    }

    /**
     * The order here defines the layout the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dkProductName);
        dest.writeString(dkProductType);
        dest.writeString(dkTitleName);
        dest.writeFloat(dkHeight);
        dest.writeFloat(dkWidth);
        dest.writeString(dkThumbUrl);
        dest.writeInt(dkThumbRes);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side then
        // returns null.
        dest.writeTypedList(dkDoorStyleImage);
        dest.writeString(dkProductUrl);
        dest.writeInt(dkProductRes);
        // Uses the runtime class of the extra rather than T, so a subclass is restored with its
        // own loader; null is written when there is no extra.
        dest.writeString(getDkExtras() != null ? getDkExtras().getClass().getName() : null);
        dest.writeParcelable(dkExtras, flags);
        dest.writeString(dkGroup);
    }

    @Override
    public String toString() {
        return "PopBean{" +
                "dkProductName='" + dkProductName + '\'' +
                ", dkProductType='" + dkProductType + '\'' +
                ", dkTitleName='" + dkTitleName + '\'' +
                ", dkHeight=" + dkHeight +
                ", dkWidth=" + dkWidth +
                ", dkThumbUrl='" + dkThumbUrl + '\'' +
                ", dkThumbRes=" + dkThumbRes +
                ", dkDoorStyleImage=" + dkDoorStyleImage +
                ", dkProductUrl='" + dkProductUrl + '\'' +
                ", dkProductRes=" + dkProductRes +
                ", dkExtras=" + dkExtras +
                ", dkGroup='" + dkGroup + '\'' +
                '}';
    }

    /**
     * Builds instances through the protected Parcel constructor; the raw PopBean type leaves T
     * unchecked.
     */
    public static final Parcelable.Creator<PopBean> CREATOR = new Parcelable.Creator<PopBean>() {
        @Override
        public PopBean createFromParcel(Parcel in) {
            return new PopBean(in);
        }

        @Override
        public PopBean[] newArray(int size) {
            return new PopBean[size];
        }
    };

    /**
     * 0 declares no file descriptors among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
