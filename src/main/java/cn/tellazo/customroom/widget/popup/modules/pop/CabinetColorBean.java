/*
 * Holds one cabinet color option. Gson fills it from JSON, the popup lists use it through the
 * PopBean overrides, and it travels between Android components as a Parcelable. The popup takes
 * its title from color_name, its thumbnail from origin_img_src and its door style images from
 * door_style_image_config, while getDkExtras hands back the typed bean itself. Parceling writes
 * the parent's fields first and then this class's fields in one fixed order, which the Parcel
 * constructor reads back in exactly the same order.
 */
package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.pojo.remote.custom_room.DoorCTImageConfig;
import cn.tellazo.customroom.pojo.remote.custom_room.DoorNetImageBean;
import cn.tellazo.customroom.widget.popup.modules.PopBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述: 橱柜颜色
 */
public class CabinetColorBean extends PopBean<CabinetColorBean> implements Parcelable {
    /**
     * Gson fills this from either an "id" or a "color_id" key, and writes it back out under "id".
     */
    @SerializedName(value = "id", alternate = {"color_id"})
    private int color_id;
    /**
     * 柜体颜色名称
     */
    @SerializedName(value = "name", alternate = {"color_name"})
    private String color_name;
    /**
     * 浅色图片href
     */
    private String img_src_row_light;
    /**
     * 深色图片href
     */
    private String img_src_row_dark;

    private int is_show;
    /**
     * 是否为默认 0 1
     */
    private int is_default;
    /**
     *柜体	边条	1A3651,FFFF00,00FFFF,2AFFAE
     */
    private String border_color;
    /**
     * 柜体	拉把	1A3651,FFFF00,00FFFF,2AFFAE
     */
    private String handle_color;
    /**
     * 原始缩略图地址
     */
    private String origin_img_src;
    /**
     * 门板样式配置地址
     */
    private List<DoorNetImageBean> door_style_image_config;
    /**
     * 门扇内立面色彩·图片地址
     */
    private List<DoorCTImageConfig> door_ct_image_config;
    /**
     * 支持双屏色彩·左侧
     */
    private String side_cabinet_left_image;
    /**
     * 支持双屏色彩·右侧
     */
    private String side_cabinet_right_image;
    /**
     * 颜色系列：柜体色彩的名称在全选中柜体色彩时的提示显示
     */
    private String material_color;
    private int color_level;
    /**
     * 金属色
     */
    private String alloy_color;
    /**
     * 是否为纯色
     */
    private int is_monochrome;
    /**
     *柜体 大图
     * */
    private String origin_img_src_big;


    /**
     * 黑色 金属色
     */
    private String alloy_color_black;
    /**
     * 边条色
     */
    private String door_border_color;
    /**
     * 门铰色
     */
    private String door_alloy_color;
    /**
     * 是否为只用于做柜类颜色  只用于做柜类颜色
     * 0:可用于做橱柜
     * 1：只用于做柜类
     */
    private int just4zz = 0;

    /**
     * 仅内芯需要
     */
    private String figure_color;
    /**
     * Together with figure_color, these three fields are the last four values in the parcel, in
     * declaration order.
     */
    private String figure_color_dark;
    private String figure_border_color;
    private String figure_metal_color;

    public String getFigure_color() {
        return figure_color;
    }

    public void setFigure_color(String figure_color) {
        this.figure_color = figure_color;
    }

    public String getFigure_color_dark() {
        return figure_color_dark;
    }

    public void setFigure_color_dark(String figure_color_dark) {
        this.figure_color_dark = figure_color_dark;
    }

    public String getFigure_border_color() {
        return figure_border_color;
    }

    public void setFigure_border_color(String figure_border_color) {
        this.figure_border_color = figure_border_color;
    }

    public String getFigure_metal_color() {
        return figure_metal_color;
    }

    public void setFigure_metal_color(String figure_metal_color) {
        this.figure_metal_color = figure_metal_color;
    }

    public int getJust4zz() {
        return just4zz;
    }

    public void setJust4zz(int just4zz) {
        this.just4zz = just4zz;
    }

    /**
     * Gson uses this constructor when building from JSON, so fields missing from the JSON keep
     * their Java defaults, just4zz included.
     */
    public CabinetColorBean() {
    }

    /**
     * Reads the parent's fields through super(in) first, then each field in the order
     * writeToParcel writes them; adding, removing or moving a field on one side only shifts every
     * later value onto the wrong field.
     */
    protected CabinetColorBean(Parcel in) {
        super(in);
        color_id = in.readInt();
        color_name = in.readString();
        img_src_row_light = in.readString();
        img_src_row_dark = in.readString();
        is_show = in.readInt();
        is_default = in.readInt();
        border_color = in.readString();
        handle_color = in.readString();
        origin_img_src = in.readString();
        // Each typed list is rebuilt with its element class's CREATOR; a null list written by
        // writeTypedList comes back as null, not as an empty list.
        door_style_image_config = in.createTypedArrayList(DoorNetImageBean.CREATOR);
        door_ct_image_config = in.createTypedArrayList(DoorCTImageConfig.CREATOR);
        side_cabinet_left_image = in.readString();
        side_cabinet_right_image = in.readString();
        material_color = in.readString();
        color_level = in.readInt();
        alloy_color = in.readString();
        alloy_color_black = in.readString();
        door_border_color = in.readString();
        door_alloy_color = in.readString();
        // just4zz and origin_img_src_big sit here in parcel order, not declaration order, so check
        // the parcel layout against writeToParcel rather than against the field list.
        just4zz = in.readInt();
        origin_img_src_big = in.readString();
        figure_color = in.readString();
        figure_color_dark = in.readString();
        figure_border_color = in.readString();
        figure_metal_color = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild the bean from a Parcel, and newArray
     * supplies typed arrays when arrays of beans are parceled.
     */
    public static final Creator<CabinetColorBean> CREATOR = new Creator<CabinetColorBean>() {
        @Override
        public CabinetColorBean createFromParcel(Parcel in) {
            return new CabinetColorBean(in);
        }

        @Override
        public CabinetColorBean[] newArray(int size) {
            return new CabinetColorBean[size];
        }
    };

    public int getColor_level() {
        return color_level;
    }

    /**
     * Returns this so calls can be chained, as setIs_show and setMaterial_color also do; every
     * other setter here returns nothing.
     */
    public CabinetColorBean setColor_level(int color_level) {
        this.color_level = color_level;
        return this;
    }

    public void setImg_src_row_light(String img_src_row_light) {
        this.img_src_row_light = img_src_row_light;
    }

    public void setImg_src_row_dark(String img_src_row_dark) {
        this.img_src_row_dark = img_src_row_dark;
    }

    public String getAlloy_color() {
        return alloy_color;
    }

    public void setAlloy_color(String alloy_color) {
        this.alloy_color = alloy_color;
    }

    public String getAlloy_color_black() {
        return alloy_color_black;
    }

    public void setAlloy_color_black(String alloy_color_black) {
        this.alloy_color_black = alloy_color_black;
    }

    public String getDoor_border_color() {
        return door_border_color;
    }

    public void setDoor_border_color(String door_border_color) {
        this.door_border_color = door_border_color;
    }

    public String getDoor_alloy_color() {
        return door_alloy_color;
    }

    public void setDoor_alloy_color(String door_alloy_color) {
        this.door_alloy_color = door_alloy_color;
    }

    public int getIs_monochrome() {
        return is_monochrome;
    }

    public void setIs_monochrome(int is_monochrome) {
        this.is_monochrome = is_monochrome;
    }

    public String getOrigin_img_src_big() {
        return origin_img_src_big;
    }

    public void setOrigin_img_src_big(String origin_img_src_big) {
        this.origin_img_src_big = origin_img_src_big;
    }

    public List<DoorNetImageBean> getDoor_style_image_config() {
        return door_style_image_config;
    }

    public void setDoor_style_image_config(List<DoorNetImageBean> door_style_image_config) {
        this.door_style_image_config = door_style_image_config;
    }

    public String getSide_cabinet_left_image() {
        return side_cabinet_left_image;
    }

    public void setSide_cabinet_left_image(String side_cabinet_left_image) {
        this.side_cabinet_left_image = side_cabinet_left_image;
    }

    public String getSide_cabinet_right_image() {
        return side_cabinet_right_image;
    }

    public void setSide_cabinet_right_image(String side_cabinet_right_image) {
        this.side_cabinet_right_image = side_cabinet_right_image;
    }

    public List<DoorCTImageConfig> getDoor_ct_image_config() {
        return door_ct_image_config;
    }

    public void setDoor_ct_image_config(List<DoorCTImageConfig> door_ct_image_config) {
        this.door_ct_image_config = door_ct_image_config;
    }

    /**
     * The popup title is the raw color name, with no fallback when it is null.
     */
    @Override
    public String getDkTitleName() {
        return color_name;
    }

    /**
     * The thumbnail comes from origin_img_src; the light, dark and big image fields play no part
     * in it.
     */
    @Override
    public String getDkThumbUrl() {
        return origin_img_src;
    }

    /**
     * Door style images for the popup come straight from door_style_image_config, the same list
     * that getDoor_style_image_config returns.
     */
    @Override
    public List<DoorNetImageBean> getDkDoorStyleImage() {
        return door_style_image_config;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getImg_src_row_light() {
        return img_src_row_light;
    }

    public String getImg_src_row_dark() {
        return img_src_row_dark;
    }

    public int getIs_show() {
        return is_show;
    }

    public CabinetColorBean setIs_show(int is_show) {
        this.is_show = is_show;
        return this;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public String getBorder_color() {
        return border_color;
    }

    public void setBorder_color(String border_color) {
        this.border_color = border_color;
    }

    public String getHandle_color() {
        return handle_color;
    }

    public void setHandle_color(String handle_color) {
        this.handle_color = handle_color;
    }

    public String getOrigin_img_src() {
        return origin_img_src;
    }

    public void setOrigin_img_src(String origin_img_src) {
        this.origin_img_src = origin_img_src;
    }

    public String getMaterial_color() {
        return material_color;
    }

    public CabinetColorBean setMaterial_color(String material_color) {
        this.material_color = material_color;
        return this;
    }

    /**
     * Writes the parent's fields first, then this class's fields in the order the Parcel
     * constructor reads them. The two lists go through writeTypedList, which matches
     * createTypedArrayList on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(color_id);
        dest.writeString(color_name);
        dest.writeString(img_src_row_light);
        dest.writeString(img_src_row_dark);
        dest.writeInt(is_show);
        dest.writeInt(is_default);
        dest.writeString(border_color);
        dest.writeString(handle_color);
        dest.writeString(origin_img_src);
        dest.writeTypedList(door_style_image_config);
        dest.writeTypedList(door_ct_image_config);
        dest.writeString(side_cabinet_left_image);
        dest.writeString(side_cabinet_right_image);
        dest.writeString(material_color);
        dest.writeInt(color_level);
        dest.writeString(alloy_color);
        dest.writeString(alloy_color_black);
        dest.writeString(door_border_color);
        dest.writeString(door_alloy_color);
        dest.writeInt(just4zz);
        dest.writeString(origin_img_src_big);
        dest.writeString(figure_color);
        dest.writeString(figure_color_dark);
        dest.writeString(figure_border_color);
        dest.writeString(figure_metal_color);

    }

    /**
     * Serializes the bean to JSON with a new Gson on each call, so every toString costs a full
     * serialization. Annotated fields appear under their SerializedName values, such as "id" and
     * "name".
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the bean itself, so code holding a PopBean can get the typed CabinetColorBean
     * without a cast.
     */
    @Override
    public CabinetColorBean getDkExtras() {
        return this;
    }
}
