/*
 * Holds a cabinet as a node of a tree: besides the rounded mm geometry from BaseProperty, it keeps
 * its own integer size, three identifying strings, three product lists, a door list and a list of
 * child cabinets of the same type, so cabinets nest to any depth. Setters return this for
 * chaining. To pass between screens it parcels the base fields first and then its own in a fixed
 * order, and nested cabinets go through the same CREATOR.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One cabinet of a scheme: its size in mm, its products (boards, hangers, drawers), the side
 * boards, its doors and the cabinets nested in it. Position and size on screen come from
 * BaseProperty.
 */
public class SchemeSchemesBean extends BaseProperty {

    /**
     * Separate from the inherited s_width_mm: an int kept exactly as set, with no rounding.
     */
    private int scheme_width;
    private int scheme_height;
    private String scheme_no;
    private String scheme_b_type;
    private String scheme_color_no;
    /**
     * The lists start empty rather than null, so callers can add to a new bean at once; a setter
     * or unparcelling can replace them, even with null.
     */
    private List<SchemeProductsBean> scheme_products = new ArrayList<>();
    private List<SchemeProductsBean> scheme_wcb_products = new ArrayList<>();
    private List<SchemeProductsBean> scheme_ncb_products = new ArrayList<>();
    private List<SchemeDoorBean> scheme_door_schemes = new ArrayList<>();
    /**
     * Child cabinets of this same type; parcelling recurses into them.
     */
    private List<SchemeSchemesBean> scheme_schemes = new ArrayList<>();

    public SchemeSchemesBean() {
    }

    public int getScheme_width() {
        return scheme_width;
    }

    public SchemeSchemesBean setScheme_width(int scheme_width) {
        this.scheme_width = scheme_width;
        return this;
    }

    public int getScheme_height() {
        return scheme_height;
    }

    public SchemeSchemesBean setScheme_height(int scheme_height) {
        this.scheme_height = scheme_height;
        return this;
    }

    public String getScheme_no() {
        return scheme_no;
    }

    public SchemeSchemesBean setScheme_no(String scheme_no) {
        this.scheme_no = scheme_no;
        return this;
    }

    public String getScheme_b_type() {
        return scheme_b_type;
    }

    public SchemeSchemesBean setScheme_b_type(String scheme_b_type) {
        this.scheme_b_type = scheme_b_type;
        return this;
    }

    public String getScheme_color_no() {
        return scheme_color_no;
    }

    public SchemeSchemesBean setScheme_color_no(String scheme_color_no) {
        this.scheme_color_no = scheme_color_no;
        return this;
    }

    public List<SchemeProductsBean> getScheme_products() {
        return scheme_products;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up here.
     */
    public SchemeSchemesBean setScheme_products(List<SchemeProductsBean> scheme_products) {
        this.scheme_products = scheme_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_wcb_products() {
        return scheme_wcb_products;
    }

    public SchemeSchemesBean setScheme_wcb_products(List<SchemeProductsBean> scheme_wcb_products) {
        this.scheme_wcb_products = scheme_wcb_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_ncb_products() {
        return scheme_ncb_products;
    }

    public SchemeSchemesBean setScheme_ncb_products(List<SchemeProductsBean> scheme_ncb_products) {
        this.scheme_ncb_products = scheme_ncb_products;
        return this;
    }

    public List<SchemeDoorBean> getScheme_door_schemes() {
        return scheme_door_schemes;
    }

    public SchemeSchemesBean setScheme_door_schemes(List<SchemeDoorBean> scheme_door_schemes) {
        this.scheme_door_schemes = scheme_door_schemes;
        return this;
    }

    public List<SchemeSchemesBean> getScheme_schemes() {
        return scheme_schemes;
    }

    public SchemeSchemesBean setScheme_schemes(List<SchemeSchemesBean> scheme_schemes) {
        this.scheme_schemes = scheme_schemes;
        return this;
    }

    /**
     * Reads in exactly the order writeToParcel writes: BaseProperty's fields through super, then
     * sizes, strings and the five lists; changing one side alone shifts every later field.
     */
    protected SchemeSchemesBean(Parcel in) {
        super(in);
        this.scheme_width = in.readInt();
        this.scheme_height = in.readInt();
        this.scheme_no = in.readString();
        this.scheme_b_type = in.readString();
        this.scheme_color_no = in.readString();
        // Each list is rebuilt with its element type's CREATOR, which must match the type written
        // at the same place below.
        this.scheme_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        this.scheme_wcb_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        this.scheme_ncb_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        this.scheme_door_schemes = in.createTypedArrayList(SchemeDoorBean.CREATOR);
        // Nested cabinets are read with this class's own CREATOR, so each child runs this
        // constructor in turn.
        this.scheme_schemes = in.createTypedArrayList(SchemeSchemesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the reading constructor calls super(in) before anything
        // else.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.scheme_width);
        dest.writeInt(this.scheme_height);
        dest.writeString(this.scheme_no);
        dest.writeString(this.scheme_b_type);
        dest.writeString(this.scheme_color_no);
        // Each element is written by its own writeToParcel, so products and doors must stay
        // Parcelable.
        dest.writeTypedList(this.scheme_products);
        dest.writeTypedList(this.scheme_wcb_products);
        dest.writeTypedList(this.scheme_ncb_products);
        dest.writeTypedList(this.scheme_door_schemes);
        dest.writeTypedList(this.scheme_schemes);
    }

    /**
     * No file descriptors are parcelled, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild the bean, and by this class for nested cabinets.
     */
    public static final Parcelable.Creator<SchemeSchemesBean> CREATOR = new Parcelable.Creator<SchemeSchemesBean>() {
        @Override
        public SchemeSchemesBean createFromParcel(Parcel source) {
            return new SchemeSchemesBean(source);
        }

        @Override
        public SchemeSchemesBean[] newArray(int size) {
            return new SchemeSchemesBean[size];
        }
    };
}
