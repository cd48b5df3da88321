/*
 * A module item of a pop grid: its picture is the grid thumbnail, its height is the raw height
 * field, and it carries its width range, adjust type and product list. All five of its own fields
 * travel through a Parcel after the parent's, with products written as a typed list of
 * SchemeProductsBean.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

/**
 * A component module: a group of products placed together, with its picture, the width range it
 * can be stretched to and how it adjusts.
 */
public class ModuleBean extends PopBean<ModuleBean> implements Parcelable {
    private String img_src;
    private int adjust_type;
    private int max_width;
    private int min_width;
    private List<SchemeProductsBean> products;

    public ModuleBean() {
    }

    @Override
    public String getDkThumbUrl() {
        return img_src;
    }

    /**
     * The module's height, as sent with it (height of the product bean).
     */
    @Override
    public float getDkHeight() {
        return height;
    }

    public int getAdjust_type() {
        return adjust_type;
    }

    public int getMax_width() {
        return max_width;
    }

    public int getMin_width() {
        return min_width;
    }

    public List<SchemeProductsBean> getProducts() {
        return products;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here (picture, adjust type, max, min, products) must match the reads in the
        // Parcel constructor.
        dest.writeString(img_src);
        dest.writeInt(adjust_type);
        dest.writeInt(max_width);
        dest.writeInt(min_width);
        // writeTypedList pairs with createTypedArrayList(SchemeProductsBean.CREATOR) below, so a
        // null list is read back as null and each element is rebuilt by that creator.
        dest.writeTypedList(products);
    }

    protected ModuleBean(Parcel in) {
        super(in);
        img_src = in.readString();
        adjust_type = in.readInt();
        max_width = in.readInt();
        min_width = in.readInt();
        products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
    }

    public static final Creator<ModuleBean> CREATOR = new Creator<ModuleBean>() {
        @Override
        public ModuleBean createFromParcel(Parcel in) {
            return new ModuleBean(in);
        }

        @Override
        public ModuleBean[] newArray(int size) {
            return new ModuleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
