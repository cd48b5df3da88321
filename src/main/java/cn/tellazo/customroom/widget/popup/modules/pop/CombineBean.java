/*
 * Describes a product combination shown as one popup entry, with the fixed title "组合", the
 * thumbnail img_src, a width taken from min_width and a height from the inherited height field.
 * The member products are kept as a list. Its parcel holds img_src, img_src_original, min_width,
 * max_width, height and products in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

public class CombineBean extends PopBean<CombineBean> implements Parcelable {

    private String img_src;
    private String img_src_original;
    private int min_width;
    private int max_width;
    private List<SchemeProductsBean> products;

    public List<SchemeProductsBean> getProducts() {
        return products;
    }



    @Override
    public String getDkThumbUrl() {
        return img_src;
    }

    /**
     * The width reported to the popup is min_width; for a range of 600 to 900 it returns 600.0.
     */
    @Override
    public float getDkWidth() {
        return min_width;
    }
    /**
     * height is declared on the parent and is written into this class's parcel alongside its own
     * fields.
     */
    @Override
    public float getDkHeight() {
        return height;
    }

    @Override
    public String getDkTitleName() {
        return "组合";
    }


    public String getImg_src_original() {
        return img_src_original;
    }

    public void setImg_src_original(String img_src_original) {
        this.img_src_original = img_src_original;
    }

    /**
     * Every combination reports this same fixed type string.
     */
    @Override
    public String getDkProductType() {
        return "grounpComponent";
    }

    public CombineBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_src);
        dest.writeString(this.img_src_original);
        dest.writeInt(this.min_width);
        dest.writeInt(this.max_width);
        dest.writeInt(this.height);
        dest.writeTypedList(this.products);
    }

    protected CombineBean(Parcel in) {
        this.img_src = in.readString();
        this.img_src_original = in.readString();
        this.min_width = in.readInt();
        this.max_width = in.readInt();
        this.height = in.readInt();
        this.products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
    }

    public static final Creator<CombineBean> CREATOR = new Creator<CombineBean>() {
        @Override
        public CombineBean createFromParcel(Parcel source) {
            return new CombineBean(source);
        }

        @Override
        public CombineBean[] newArray(int size) {
            return new CombineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the bean itself, so PopBean callers get the typed combination.
     */
    @Override
    public CombineBean getDkExtras() {
        return this;
    }
}
