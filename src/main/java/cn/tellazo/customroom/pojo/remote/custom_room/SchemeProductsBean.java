/*
 * Holds one product placed in a room scheme: its position, its size in two units, its type and
 * colour, its product number, and nested combo and accessory product lists, and it can be passed
 * through an Android Parcel. The Parcel constructor and writeToParcel handle the same fields in
 * the same order, after the base class state. The transient fields are left out of the Parcel, and
 * Gson skips them in toString. setProductBeanParams builds product_no from product_type, the
 * millimetre sizes from BaseProperty, the colour and the static scheme type held by
 * BZCustomRoomActivity.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SchemeProductsBean extends BaseProperty {


    /**
     * Nested com_products and acc_products are also rebuilt through this creator, so every level
     * of the tree goes through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SchemeProductsBean> CREATOR = new Parcelable.Creator<SchemeProductsBean>() {
        @Override
        public SchemeProductsBean createFromParcel(Parcel source) {
            return new SchemeProductsBean(source);
        }

        @Override
        public SchemeProductsBean[] newArray(int size) {
            return new SchemeProductsBean[size];
        }
    };
    /**
     * m_left is kept in step with the base millimetre value by setM_left_mm, which stores one
     * eighth of it.
     */
    private int m_left;
    private int m_top;
    private float s_width;
    private float s_height;
    private String product_type;
    private String ct_type;
    protected String type;
    private float deep;
    public int height;
    public int width;
    /**
     * color_no starts as "000", so product numbers that include the colour get that suffix until a
     * colour is set.
     */
    private String color_no = "000";
    private String product_no = "";
    private String product_pic = "";
    private String product_direction;
    /**
     * product_picI is transient and never written to the Parcel, so it comes back as 0 after a
     * Parcel round trip and is left out of the Gson output.
     */
    private transient int product_picI;

    public int getProduct_picI() {
        return product_picI;
    }

    public SchemeProductsBean setProduct_picI(int product_picI) {
        this.product_picI = product_picI;
        return this;
    }

    private int z_axis;
    /**
     * no400 is transient, so it is reset to false when the bean is rebuilt from a Parcel.
     */
    private transient boolean no400;

    //这个字段不能序列化
    private transient BaseProperty dependProperty;

    public void setNo400(boolean no400) {
        this.no400 = no400;
    }

    public boolean isNo400() {
        return no400;
    }

    public BaseProperty getDependProperty() {
        return dependProperty;
    }

    public BaseProperty setDependProperty(BaseProperty dependProperty) {
        this.dependProperty = dependProperty;
        return this;
    }

    /**
     * dcIndex starts at -1 and is written to the Parcel, so it survives a round trip.
     */
    private int dcIndex = -1;

    public int getDcIndex() {
        return dcIndex;
    }

    public void setDcIndex(int dcIndex) {
        this.dcIndex = dcIndex;
    }

    public String getType() {
        return type;
    }

    public SchemeProductsBean setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Both lists start empty but the setters can replace them. A null list written with
     * writeTypedList comes back as null from createTypedArrayList.
     */
    private List<SchemeProductsBean> com_products = new ArrayList<>();
    private List<SchemeProductsBean> acc_products = new ArrayList<>();

    public int getM_left() {
        return m_left;
    }

    public SchemeProductsBean setM_left(int m_left) {
        this.m_left = m_left;
        return this;
    }

    public int getM_top() {
        return m_top;
    }

    public SchemeProductsBean setM_top(int m_top) {
        this.m_top = m_top;
        return this;
    }

    public float getS_width() {
        return s_width;
    }

    public SchemeProductsBean setS_width(float s_width) {
        this.s_width = s_width;
        return this;
    }

    public float getS_height() {
        return s_height;
    }

    public SchemeProductsBean setS_height(float s_height) {
        this.s_height = s_height;
        return this;
    }

    /**
     * m_left is set before the base class stores the millimetre value. The int cast truncates:
     * 1205 mm gives 150.625, which becomes 150. The return type is BaseProperty, so a chain after
     * this call loses the SchemeProductsBean setters.
     */
    @Override
    public BaseProperty setM_left_mm(float m_left_mm) {
        setM_left((int) (m_left_mm / 8));
        return super.setM_left_mm(m_left_mm);
    }

    public String getProduct_type() {
        return product_type;
    }

    public SchemeProductsBean setProduct_type(String product_type) {
        this.product_type = product_type;
        return this;
    }

    public String getCt_type() {
        return ct_type;
    }

    public void setCt_type(String ct_type) {
        this.ct_type = ct_type;
    }

    public float getDeep() {
        return deep;
    }

    public SchemeProductsBean setDeep(float deep) {
        this.deep = deep;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public SchemeProductsBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SchemeProductsBean setWidth(int width) {
        this.width = width;
        return this;
    }

    public String getColor_no() {
        return color_no;
    }

    public SchemeProductsBean setColor_no(String color_no) {
        this.color_no = color_no;
        return this;
    }

    public String getProduct_no() {
        return product_no;
    }

    public SchemeProductsBean setProduct_no(String product_no) {
        this.product_no = product_no;
        return this;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public SchemeProductsBean setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
        return this;
    }

    public String getProduct_direction() {
        return product_direction;
    }

    public SchemeProductsBean setProduct_direction(String product_direction) {
        this.product_direction = product_direction;
        return this;
    }

    public int getZ_axis() {
        return z_axis;
    }

    public SchemeProductsBean setZ_axis(int z_axis) {
        this.z_axis = z_axis;
        return this;
    }

    public List<SchemeProductsBean> getCom_products() {
        return com_products;
    }

    public SchemeProductsBean setCom_products(List<SchemeProductsBean> com_products) {
        this.com_products = com_products;
        return this;
    }

    public List<SchemeProductsBean> getAcc_products() {
        return acc_products;
    }

    public SchemeProductsBean setAcc_products(List<SchemeProductsBean> acc_products) {
        this.acc_products = acc_products;
        return this;
    }




    /**
     * Overwrites product_no, and for some types also product_type, product_name and color_no, from
     * the current fields. It should be called after the type, sizes and colour are set. The
     * branches compare exact strings, so "ZH" never matches "ZH-YTG". A null type matches no
     * branch and reaches the final else.
     */
    public void setProductBeanParams() {
        String productType = getProduct_type();
        if ("ZH".equals(productType)) {
            // A ZH item with this exact product name returns early and keeps its existing product
            // number.
            if("衣柜顶底板".equals(getProduct_name())){
                return;
            }
            // In the BZ scheme, ZH is retyped to MH and numbered "MH-<width>-00-<colour>".
            // Otherwise the number is "ZH<width>-00-<colour>", with no dash after the type.
            if("BZ".equals(BZCustomRoomActivity.schemeType)){
                setProduct_type("MH");
                setProduct_no("MH-"+getS_width_mm()+"-00-"+getColor_no());
            }else{
                setProduct_no(productType + getS_width_mm() + "-00-" + getColor_no());
            }
        } else if ("MH-YTG".equals(productType)) {
            // The YTG variants ignore color_no and always end in the fixed "000ytg" suffix.
            setProduct_no("MH-" + getS_width_mm() + "-00-" + "000ytg");
        } else if ("ZH-YTG".equals(productType)) {
            setProduct_no("ZH" + getS_width_mm() + "-00-" + "000ytg");
        } else if ("MH".equals(productType)) {
            setProduct_no("MH-" + getS_width_mm() + "-00-" + "000");
        } else if ("ZC".equals(productType)){
            // ZC is numbered by height only in the RQS scheme. In any other scheme it returns and
            // keeps its existing number.
            if("RQS".equals(BZCustomRoomActivity.schemeType)){
                setProduct_no("ZC" + getS_height_mm()  + "-00-"  + "000");
            }else{
                return;
            }
        } else if ("L00".equals(productType)) {
            // The basket and trouser-drawer types clear color_no and set a fixed name before
            // numbering, so their numbers end in "-00-00" with no colour part.
            setProduct_name("拉篮");
            setColor_no("");
            setProduct_no("L-"+getS_width_mm() + "-00-00" );
        } else if ("K".equals(productType)) {
            setColor_no("");
            setProduct_name("裤抽");
            setProduct_no(productType + "-" + getS_width_mm() + "-00-00" );
        } else if ("ZZ".equals(productType)) {
            setProduct_no(productType + getS_height_mm() + "-00-" + "000");
        } else if ("MZCB".equals(productType)) {
            // MZCB is numbered under the MH prefix, with a "-Z-" segment in place of "-00-".
            setProduct_no("MH-" + getS_width_mm() + "-Z-" + "000");
        } else if ("YTG".equals(productType)) {
            setProduct_no(productType + "-" + getS_width_mm() + "-00-" + "000ytg");
        } else if ("ZB".equals(productType) || "MB".equals(productType)) {
            // ZB and MB put width and height together, as "<type><width>-<height>-00-000".
            setProduct_no(productType + getS_width_mm() + "-" + getS_height_mm() + "-00-" + "000");
        } else {
            // The default form is "<type>-<width>-<height>-<deep>-<colour>". deep is cast to int,
            // so 580.9 becomes 580.
            setProduct_no(productType + "-" + getS_width_mm() + "-" + getS_height_mm() + "-" + (int) getDeep() + "-" + getColor_no());
        }
    }


  public SchemeProductsBean() {
  }

    @Override
    public String toString() {
        // A new Gson instance builds the JSON each time. It includes the nested lists recursively
        // and skips the transient fields, dependProperty among them.
        return new Gson().toJson(this);
    }


    /**
     * The base state is read first, then each field in the same order writeToParcel wrote it.
     * Adding, removing or reordering a field here without the same change in writeToParcel
     * misreads every later value.
     */
    protected SchemeProductsBean(Parcel in) {
        super(in);
        this.m_left = in.readInt();
        this.m_top = in.readInt();
        this.s_width = in.readFloat();
        this.s_height = in.readFloat();
        this.product_type = in.readString();
        this.ct_type = in.readString();
        this.type = in.readString();
        this.deep = in.readFloat();
        this.height = in.readInt();
        this.width = in.readInt();
        this.color_no = in.readString();
        this.product_no = in.readString();
        this.product_pic = in.readString();
        this.product_direction = in.readString();
        this.z_axis = in.readInt();
        this.dcIndex = in.readInt();
        // Each nested product is read through CREATOR, so its own nested lists are rebuilt
        // recursively.
        this.com_products = in.createTypedArrayList(CREATOR);
        this.acc_products = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.m_left);
        dest.writeInt(this.m_top);
        dest.writeFloat(this.s_width);
        dest.writeFloat(this.s_height);
        dest.writeString(this.product_type);
        dest.writeString(this.ct_type);
        dest.writeString(this.type);
        dest.writeFloat(this.deep);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.color_no);
        dest.writeString(this.product_no);
        dest.writeString(this.product_pic);
        dest.writeString(this.product_direction);
        dest.writeInt(this.z_axis);
        dest.writeInt(this.dcIndex);
        // The lists are written last to match the read order. The transient fields are not written
        // at all.
        dest.writeTypedList(this.com_products);
        dest.writeTypedList(this.acc_products);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }
}
