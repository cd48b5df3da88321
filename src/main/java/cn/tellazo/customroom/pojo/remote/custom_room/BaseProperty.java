package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Position and size of a scheme element in millimetres, shared by schemes, cabinets, products and
 * walls. Sizes are kept as floats (views convert screen pixels to mm) and read back rounded to
 * whole millimetres.
 */
public class BaseProperty implements Parcelable {

    private float m_left_mm;
    private float m_top_mm;
    private float s_width_mm;
    private float s_height_mm;
    private String product_name;

    /**
     * hashCode of the view showing this element, to find the view again from the data. It means
     * nothing outside this screen, so it is neither sent to the server nor parcelled.
     */
    private transient int componentViewHashCode;

    public BaseProperty() {
    }

    public int getM_left_mm() {
        return Math.round(m_left_mm);
    }

    public BaseProperty setM_left_mm(float m_left_mm) {
        this.m_left_mm = m_left_mm;
        return this;
    }

    public int getM_top_mm() {
        return Math.round(m_top_mm);
    }

    public BaseProperty setM_top_mm(float m_top_mm) {
        this.m_top_mm = m_top_mm;
        return this;
    }

    public int getS_width_mm() {
        return Math.round(s_width_mm);
    }

    public BaseProperty setS_width_mm(float s_width_mm) {
        this.s_width_mm = s_width_mm;
        return this;
    }

    public int getS_height_mm() {
        return Math.round(s_height_mm);
    }

    public BaseProperty setS_height_mm(float s_height_mm) {
        this.s_height_mm = s_height_mm;
        return this;
    }

    /**
     * The drawing width of a product. Only products (SchemeProductsBean) keep one; it is here so
     * a size can be set in one chain, as in {@code product.setS_width_mm(w).setWidth(w)}.
     */
    public BaseProperty setWidth(int width) {
        return this;
    }

    public String getProduct_name() {
        return product_name;
    }

    public BaseProperty setProduct_name(String product_name) {
        this.product_name = product_name;
        return this;
    }

    public int getComponentViewHashCode() {
        return componentViewHashCode;
    }

    public void setComponentViewHashCode(int componentViewHashCode) {
        this.componentViewHashCode = componentViewHashCode;
    }

    protected BaseProperty(Parcel in) {
        this.m_left_mm = in.readFloat();
        this.m_top_mm = in.readFloat();
        this.s_width_mm = in.readFloat();
        this.s_height_mm = in.readFloat();
        this.product_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.m_left_mm);
        dest.writeFloat(this.m_top_mm);
        dest.writeFloat(this.s_width_mm);
        dest.writeFloat(this.s_height_mm);
        dest.writeString(this.product_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseProperty> CREATOR = new Parcelable.Creator<BaseProperty>() {
        @Override
        public BaseProperty createFromParcel(Parcel source) {
            return new BaseProperty(source);
        }

        @Override
        public BaseProperty[] newArray(int size) {
            return new BaseProperty[size];
        }
    };
}
