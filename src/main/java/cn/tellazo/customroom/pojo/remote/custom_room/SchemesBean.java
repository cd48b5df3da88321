/*
 * Holds one scheme's settings as a mutable bean: doors, opening, colours, sizes and several
 * product lists. The bean crosses two boundaries: Gson maps it to and from JSON by field name, and
 * an Android Parcel carries it between components. Most accessors just read or store one field
 * with no checks. getDoorType parses its stored string, and setColor_level also pushes the level
 * into a shared OnColorChangeManagerImpl instance. writeToParcel and the Parcel constructor both
 * handle the superclass fields first and then this class's fields in one fixed order, and toString
 * renders the bean as JSON.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.dklibrary.dknet.gsonconvert.ListTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseProperty supplies the superclass half of the parcel format: super(in) and
 * super.writeToParcel run before this class touches any of its own fields.
 */
public class SchemesBean extends BaseProperty {

    /**
     * 甩门方式
     * 1-左甩
     * 2-右甩
     * 3-左开
     * 4-右开
     */
    private int[] doorCoverScheme;

    /**
     * Gson can build the bean through this no-argument constructor, so the field initializers run
     * first. Any key missing from the JSON keeps its starting value, such as doorType "0" or
     * doorDirection -1. A key present with a JSON null still replaces a String or list field with
     * null.
     */
    public SchemesBean() {
    }

    /**
     * 五金颜色
     */
    private String figure_metal_color = "";

    public String getFigure_metal_color() {
        return figure_metal_color;
    }

    public void setFigure_metal_color(String figure_metal_color) {
        this.figure_metal_color = figure_metal_color;
    }

    /**
     * 是否虚拟门
     */
    private String doorType = "0";

    /**
     * 开门方向
     * 1-左
     * 2-右
     * 4-下
     * 5-上，用于转角柜
     * 6-左上，用于转角柜
     * 7-右上，用于转角柜
     */
    private int doorDirection = -1;

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this bean. It is
     * null until set, because the field has no initializer.
     */
    public int[] getDoorCoverScheme() {
        return doorCoverScheme;
    }

    /**
     * Keeps the caller's array by reference, so later changes to that array show through this bean
     * and are what writeToParcel writes.
     */
    public void setDoorCoverScheme(int[] doorCoverScheme) {
        this.doorCoverScheme = doorCoverScheme;
    }

    /**
     * Parses the stored string on each call. Null or "" gives 0, and "1" gives 1. Text that is not
     * a plain decimal integer, such as " 1" or "a", makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getDoorType() {
        if (!TextUtils.isEmpty(doorType)) {
            return Integer.valueOf(doorType);
        }
        return 0;
    }

    /**
     * Takes a String while the getter returns int, so the value is only checked when getDoorType
     * runs. Storing null here still reads back as 0.
     */
    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    /**
     * Stores the code as given with no range check. The field starts at -1, which is none of the
     * codes listed on the field.
     */
    public void setDoorDirection(int doorDirection) {
        this.doorDirection = doorDirection;
    }

    public int getDoorDirection() {
        return doorDirection;
    }


    /**
     * 原方案id(针对在同一方案里复制硬景生成新方案的时候用的)
     */
    private String from_scheme_id;

    public String getFrom_scheme_id() {
        return from_scheme_id;
    }

    public void setFrom_scheme_id(String from_scheme_id) {
        this.from_scheme_id = from_scheme_id;
    }

    /**
     * 是否需要执行自动优化
     */
    private transient boolean isOptimize = false;

    /**
     * The flag lives only on this object. Being transient, Gson leaves it out of both toString
     * output and JSON parsing, and writeToParcel does not write it.
     */
    public boolean isOptimize() {
        return isOptimize;
    }

    public void setOptimize(boolean optimize) {
        isOptimize = optimize;
    }

    /**
     * 方案编号
     */
    private String scheme_no;


    /**
     * 门洞类型
     * 1 开间
     * 2 平嵌
     * 3 半高
     */
    private String scheme_hole_type;


    /**
     * 门洞 宽度
     */
    private String scheme_hole_width;


    /**
     * 门洞 高度
     */
    private String scheme_hole_height = "0";


    /**
     * 踢脚线颜色
     */
    private String scheme_sk_color_no;


    /**
     * 宽
     */
    private Integer m_left;


    /**
     * 高
     */
    private Integer m_top;


    /**
     * 误差范围
     */
    private int scheme_error_range;


    /**
     * 电视-尺寸选择
     */
    private String scheme_tv_size;
    /**
     * 电视-适用机型
     */
    private String scheme_tv_type;
    /**
     * 当前门数量 (初始值)
     */
    private int scheme_door_count_init;


    /**
     * 当前门数量
     */
    private int scheme_door_count;


    /**
     * 当前门颜色编码
     */
    private String scheme_door_color_no = "044";


    /**
     * 推拉
     * 5 普通推拉
     * 6 自动化推拉
     */
    private int scheme_door_type = -1;


    /**
     * 单门宽度(实际)
     */
    private int scheme_door_width;


    /**
     * 单门宽度(第一个)
     */
    private int scheme_door_width_one;


    /**
     * 门的高度
     * 1  全高
     * 2  非全高
     * 3  中高
     */
    private int scheme_door_height;


    /**
     * 门的 是否 有合成门
     */
    private String scheme_door_have_hcq;


    /**
     * 门的颜色
     */
    private int door_color_id;


    /**
     * 地板光源色温id
     */
    private int scheme_floor_color_id;


    /**
     * 墙面光源色温id
     */
    private int scheme_wall_color_id;


    /**
     * Transient, so Gson skips it and writeToParcel does not write it. A bean rebuilt from JSON or
     * from a parcel has it null until setLocalPicUri is called.
     */
    private transient String localPicUri;
    /**
     * 页面被点击的时候用到,方案index
     */
    private String search_index;


    /**
     * 方案名称
     */
    private String scheme_name;


    /**
     * 方案图片
     */
    private String scheme_pic;

    /**
     * 方案安装图片
     */
    private String scheme_install_pic;

    /**
     * 硬景添加到优秀案例时
     * 添加案例里硬景示意图用到
     */
    private String scheme_internal_pic;


    /**
     * 硬景宽
     */
    private int scheme_width;


    /**
     * 硬景高
     */
    private int scheme_height;


    /**
     * 硬景深
     */
    private String scheme_deep;


    /**
     * 硬景类型(1-定制,2-床,3-满铺,4-于衣柜连接木作)
     */
    private String scheme_type;


    /**
     * 推拉门数量
     */
    private String scheme_b_type;


    /**
     * 开门门数量
     */
    private String scheme_s_type;


    /**
     * 主体颜色
     */
    private String scheme_color_no = "";


    /**
     * 颜色名字
     */
    private String scheme_color_name;

    /**
     * 边板颜色
     */
    private String border_color;

    /**
     * 拉手
     */
    private String handle_color;

    /**
     * 铝合金颜色
     */
    private String alloy_color;

    /**
     * 铰链
     */
    private String material_color;

    /**
     * 边板颜色（门）
     */
    private String door_border_color;

    /**
     * 铝合金颜色（门）
     */
    private String door_alloy_color;

    /**
     * 色温 颜色调节 0白色 1黄色
     */
    private int color_level;


    /**
     * 定制
     */
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<SchemeSchemesBean> scheme_schemes;

    /**
     * 地柜方案
     */
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<SchemeSchemesBean> scheme_dg;


    /**
     * 隔层产品
     */
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<SchemeProductsBean> scheme_g_products;


    /**
     * 挂柜产品
     */
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<SchemeProductsBean> scheme_wcb_products;


    /**
     * 中合柜产品（中柜）
     */
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<SchemeProductsBean> scheme_ncb_products;


    /**
     * 扫码产品
     */
    @JsonAdapter(ListTypeAdapterFactory.class)
    private List<SchemeProductsBean> scheme_sk_products;


    /**
     * 地柜产品
     */
    private List<SchemeProductsBean> scheme_dg_products;


    /**
     * 对插产品
     */
    private List<SchemeProductsBean> scheme_dt_products;


    /**
     * 外购产品
     */
    private List<GoodsBean> scheme_outside_goods;

    /**
     * 顶插数据
     */
    private List<SchemeProductsBean> scheme_dc_model = new ArrayList<>();

    /**
     * 墙壁柜区域
     */
    private List<WallBean> scheme_walls;


    /**
     * 门洞-左-间距
     */
    private int scheme_hole_left;


    /**
     * 门洞-右-间距
     */
    private int scheme_hole_right;


    /**
     * 踢脚线高度
     */
    private String scheme_hole_sl_height = "0";

    /**
     * 门模数款式id
     */
    private int door_style;

    /**
     * 是否有镶嵌
     */
    private String door_inlay_color_no = "";

    /**
     * 镶嵌类型图片
     */
    private String door_inlay_color_pic = "";

    /**
     * 推拉门用来保存初始进来的宽度
     */
    private int user_width;

    /**
     * 推拉门用来保存初始进来的高度
     * 用户选择的高度如果和门洞高度不符合不放大到指定高度
     */
    private int user_height;

    /**
     * 甩门边柜类型，保留原始的选择的边柜类型
     */
    private int side_cabinet_type;


    /**
     * The TV size and type have getters but no setters in this class. Here they are filled only by
     * Gson reflection or by the Parcel constructor.
     */
    public String getScheme_tv_type() {
        return scheme_tv_type;
    }

    public String getScheme_tv_size() {
        return scheme_tv_size;
    }

    public String getScheme_no() {
        return scheme_no;
    }

    /**
     * Returns this so calls can be chained, for example new
     * SchemesBean().setScheme_no(a).setScheme_name(b). Setters that return void, such as
     * setScheme_install_pic, can only end such a chain.
     */
    public SchemesBean setScheme_no(String scheme_no) {
        this.scheme_no = scheme_no;
        return this;
    }


    /**
     * Opening type, width and height are Strings even though the listed codes and sizes are
     * numbers, so no parse happens here and any text is accepted.
     */
    public String getScheme_hole_type() {
        return scheme_hole_type;
    }

    public SchemesBean setScheme_hole_type(String scheme_hole_type) {
        this.scheme_hole_type = scheme_hole_type;
        return this;
    }


    public String getScheme_hole_width() {
        return scheme_hole_width;
    }

    public SchemesBean setScheme_hole_width(String scheme_hole_width) {
        this.scheme_hole_width = scheme_hole_width;
        return this;
    }


    /**
     * Starts as "0", but a JSON null or a null argument leaves it null, so a parse of it can meet
     * either value.
     */
    public String getScheme_hole_height() {
        return scheme_hole_height;
    }

    public SchemesBean setScheme_hole_height(String scheme_hole_height) {
        this.scheme_hole_height = scheme_hole_height;
        return this;
    }


    public String getScheme_sk_color_no() {
        return scheme_sk_color_no;
    }

    public SchemesBean setScheme_sk_color_no(String scheme_sk_color_no) {
        this.scheme_sk_color_no = scheme_sk_color_no;
        return this;
    }


    /**
     * Boxed Integer, so it is null until set. writeToParcel passes it through writeValue to keep
     * that null, and unboxing a null into an int throws NullPointerException.
     */
    public Integer getM_left() {
        return m_left;
    }

    public SchemesBean setM_left(Integer m_left) {
        this.m_left = m_left;
        return this;
    }


    public Integer getM_top() {
        return m_top;
    }

    public SchemesBean setM_top(Integer m_top) {
        this.m_top = m_top;
        return this;
    }


    public int getScheme_error_range() {
        return scheme_error_range;
    }

    public SchemesBean setScheme_error_range(int scheme_error_range) {
        this.scheme_error_range = scheme_error_range;
        return this;
    }


    /**
     * This class has no setter for the initial door count. It is set by Gson reflection or by the
     * Parcel constructor, independently of setScheme_door_count.
     */
    public int getScheme_door_count_init() {
        return scheme_door_count_init;
    }

    public int getScheme_door_count() {
        return scheme_door_count;
    }

    public SchemesBean setScheme_door_count(int scheme_door_count) {
        this.scheme_door_count = scheme_door_count;
        return this;
    }


    /**
     * Keeps its initializer string until JSON, the parcel or this setter replaces it. A JSON null
     * replaces it with null.
     */
    public String getScheme_door_color_no() {
        return scheme_door_color_no;
    }

    public SchemesBean setScheme_door_color_no(String scheme_door_color_no) {
        this.scheme_door_color_no = scheme_door_color_no;
        return this;
    }


    /**
     * Starts at -1, which is neither of the push-pull codes listed on the field, until a value is
     * set.
     */
    public int getScheme_door_type() {
        return scheme_door_type;
    }

    public SchemesBean setScheme_door_type(int scheme_door_type) {
        this.scheme_door_type = scheme_door_type;
        return this;
    }


    public String getScheme_door_have_hcq() {
        return scheme_door_have_hcq;
    }

    public SchemesBean setScheme_door_have_hcq(String scheme_door_have_hcq) {
        this.scheme_door_have_hcq = scheme_door_have_hcq;
        return this;
    }


    public int getDoor_color_id() {
        return door_color_id;
    }

    public SchemesBean setDoor_color_id(int door_color_id) {
        this.door_color_id = door_color_id;
        return this;
    }


    public String getSearch_index() {
        return search_index;
    }

    public SchemesBean setSearch_index(String search_index) {
        this.search_index = search_index;
        return this;
    }


    public String getScheme_name() {
        return scheme_name;
    }

    public SchemesBean setScheme_name(String scheme_name) {
        this.scheme_name = scheme_name;
        return this;
    }


    public String getScheme_pic() {
        return scheme_pic;
    }

    public SchemesBean setScheme_pic(String scheme_pic) {
        this.scheme_pic = scheme_pic;
        return this;
    }

    public String getScheme_install_pic() {
        return scheme_install_pic;
    }

    public void setScheme_install_pic(String scheme_install_pic) {
        this.scheme_install_pic = scheme_install_pic;
    }

    public void setScheme_internal_pic(String scheme_internal_pic) {
        this.scheme_internal_pic = scheme_internal_pic;
    }

    public String getScheme_internal_pic() {
        return scheme_internal_pic;
    }

    /**
     * Width and height are ints while depth in getScheme_deep is a String, so combining the three
     * needs a parse of the depth.
     */
    public int getScheme_width() {
        return scheme_width;
    }

    public SchemesBean setScheme_width(int scheme_width) {
        this.scheme_width = scheme_width;
        return this;
    }


    public int getScheme_height() {
        return scheme_height;
    }

    public SchemesBean setScheme_height(int scheme_height) {
        this.scheme_height = scheme_height;
        return this;
    }


    public String getScheme_deep() {
        return scheme_deep;
    }

    public SchemesBean setScheme_deep(String scheme_deep) {
        this.scheme_deep = scheme_deep;
        return this;
    }


    /**
     * Returns the type code as stored text. Nothing here checks it against the codes listed on the
     * field.
     */
    public String getScheme_type() {
        return scheme_type;
    }

    public SchemesBean setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
        return this;
    }


    public String getScheme_b_type() {
        return scheme_b_type;
    }

    public SchemesBean setScheme_b_type(String scheme_b_type) {
        this.scheme_b_type = scheme_b_type;
        return this;
    }


    public String getScheme_s_type() {
        return scheme_s_type;
    }

    public SchemesBean setScheme_s_type(String scheme_s_type) {
        this.scheme_s_type = scheme_s_type;
        return this;
    }


    public String getScheme_color_no() {
        return scheme_color_no;
    }

    /**
     * Starts as "" rather than null for a new bean, but a JSON null or a null argument replaces
     * that.
     */
    public SchemesBean setScheme_color_no(String scheme_color_no) {
        this.scheme_color_no = scheme_color_no;
        return this;
    }


    public String getScheme_color_name() {
        return scheme_color_name;
    }

    public SchemesBean setScheme_color_name(String scheme_color_name) {
        this.scheme_color_name = scheme_color_name;
        return this;
    }

    /**
     * Returns the live list, not a copy. Adding to it changes this bean and what writeToParcel and
     * toString output.
     */
    public List<SchemeSchemesBean> getScheme_schemes() {
        return scheme_schemes;
    }

    public SchemesBean setScheme_schemes(List<SchemeSchemesBean> scheme_schemes) {
        this.scheme_schemes = scheme_schemes;
        return this;
    }

    /**
     * The accessor names carry a _dg suffix after scheme_schemes, but they read and write the
     * field scheme_dg, so the default Gson in toString writes it under the key scheme_dg.
     */
    public List<SchemeSchemesBean> getScheme_schemes_dg() {
        return scheme_dg;
    }

    public SchemesBean setScheme_schemes_dg(List<SchemeSchemesBean> scheme_dg) {
        this.scheme_dg = scheme_dg;
        return this;
    }

    public List<SchemeProductsBean> getScheme_g_products() {
        return scheme_g_products;
    }

    public SchemesBean setScheme_g_products(List<SchemeProductsBean> scheme_g_products) {
        this.scheme_g_products = scheme_g_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_wcb_products() {
        return scheme_wcb_products;
    }

    public SchemesBean setScheme_wcb_products(List<SchemeProductsBean> scheme_wcb_products) {
        this.scheme_wcb_products = scheme_wcb_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_ncb_products() {
        return scheme_ncb_products;
    }

    public SchemesBean setScheme_ncb_products(List<SchemeProductsBean> scheme_ncb_products) {
        this.scheme_ncb_products = scheme_ncb_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_sk_products() {
        return scheme_sk_products;
    }

    public SchemesBean setScheme_sk_products(List<SchemeProductsBean> scheme_sk_products) {
        this.scheme_sk_products = scheme_sk_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_dg_products() {
        return scheme_dg_products;
    }

    public SchemesBean setScheme_dg_products(List<SchemeProductsBean> scheme_dg_products) {
        this.scheme_dg_products = scheme_dg_products;
        return this;
    }

    public List<SchemeProductsBean> getScheme_dt_products() {
        return scheme_dt_products;
    }

    public SchemesBean setScheme_dt_products(List<SchemeProductsBean> scheme_dt_products) {
        this.scheme_dt_products = scheme_dt_products;
        return this;
    }


    public int getScheme_hole_left() {
        return scheme_hole_left;
    }

    public SchemesBean setScheme_hole_left(int scheme_hole_left) {
        this.scheme_hole_left = scheme_hole_left;
        return this;
    }


    public int getScheme_hole_right() {
        return scheme_hole_right;
    }

    public SchemesBean setScheme_hole_right(int scheme_hole_right) {
        this.scheme_hole_right = scheme_hole_right;
        return this;
    }


    public String getScheme_hole_sl_height() {
        return scheme_hole_sl_height;
    }

    public SchemesBean setScheme_hole_sl_height(String scheme_hole_sl_height) {
        this.scheme_hole_sl_height = scheme_hole_sl_height;
        return this;
    }


    public SchemesBean setScheme_floor_color_id(int scheme_floor_color_id) {
        this.scheme_floor_color_id = scheme_floor_color_id;
        return this;
    }

    public SchemesBean setScheme_wall_color_id(int scheme_wall_color_id) {
        this.scheme_wall_color_id = scheme_wall_color_id;
        return this;
    }

    public int getScheme_floor_color_id() {
        return scheme_floor_color_id;
    }

    public int getScheme_wall_color_id() {
        return scheme_wall_color_id;
    }


    public String getLocalPicUri() {
        return localPicUri;
    }

    public SchemesBean setLocalPicUri(String localPicUri) {
        this.localPicUri = localPicUri;
        return this;
    }

    public String getBorder_color() {
        return border_color;
    }

    public SchemesBean setBorder_color(String border_color) {
        this.border_color = border_color;
        return this;
    }

    public String getHandle_color() {
        return handle_color;
    }

    public SchemesBean setHandle_color(String handle_color) {
        this.handle_color = handle_color;
        return this;
    }

    public String getAlloy_color() {
        return alloy_color;
    }

    public SchemesBean setAlloy_color(String alloy_color) {
        this.alloy_color = alloy_color;
        return this;
    }

    public String getMaterial_color() {
        return material_color;
    }

    public SchemesBean setMaterial_color(String material_color) {
        this.material_color = material_color;
        return this;
    }

    public String getDoor_border_color() {
        return door_border_color;
    }

    public SchemesBean setDoor_border_color(String door_border_color) {
        this.door_border_color = door_border_color;
        return this;
    }

    public String getDoor_alloy_color() {
        return door_alloy_color;
    }

    public SchemesBean setDoor_alloy_color(String door_alloy_color) {
        this.door_alloy_color = door_alloy_color;
        return this;
    }

    public int getColor_level() {
        return color_level;
    }

    /**
     * Besides storing the level, writes it into the shared OnColorChangeManagerImpl instance, so
     * the last call on any bean wins there. Gson parsing and the Parcel constructor assign
     * color_level directly and do not reach that instance; within this class, only this setter
     * does.
     */
    public SchemesBean setColor_level(int color_level) {
        this.color_level = color_level;
        OnColorChangeManagerImpl.getInstance().color_level = color_level;
        return this;
    }

    public List<GoodsBean> getScheme_outside_goods() {
        return scheme_outside_goods;
    }

    public SchemesBean setScheme_outside_goods(List<GoodsBean> scheme_outside_goods) {
        this.scheme_outside_goods = scheme_outside_goods;
        return this;
    }

    /**
     * The list starts empty, so a new bean returns a non-null list. A null passed to
     * setScheme_dc_model, a JSON null, or a null list written to a parcel leaves it null.
     */
    public List<SchemeProductsBean> getScheme_dc_model() {
        return scheme_dc_model;
    }

    public void setScheme_dc_model(List<SchemeProductsBean> scheme_dc_model) {
        this.scheme_dc_model = scheme_dc_model;
    }

    /**
     * Null until set, since this field has no initializer, unlike scheme_dc_model.
     */
    public List<WallBean> getScheme_walls() {
        return scheme_walls;
    }

    public void setScheme_walls(List<WallBean> scheme_walls) {
        this.scheme_walls = scheme_walls;
    }

    public int getDoor_style() {
        return door_style;
    }

    public void setDoor_style(int door_style) {
        this.door_style = door_style;
    }

    /**
     * Both inlay fields start as "" for a new bean. Depending on the source, a caller can still
     * see "" from the initializer or null from a JSON null.
     */
    public String getDoor_inlay_color_no() {
        return door_inlay_color_no;
    }

    public void setDoor_inlay_color_no(String door_inlay_color_no) {
        this.door_inlay_color_no = door_inlay_color_no;
    }

    public String getDoor_inlay_color_pic() {
        return door_inlay_color_pic;
    }

    public void setDoor_inlay_color_pic(String door_inlay_color_pic) {
        this.door_inlay_color_pic = door_inlay_color_pic;
    }

    /**
     * user_width and user_height are plain ints that default to 0 until set. They pass through
     * JSON and the parcel like the other int fields.
     */
    public int getUser_width() {
        return user_width;
    }

    public void setUser_width(int user_width) {
        this.user_width = user_width;
    }

    public int getUser_height() {
        return user_height;
    }

    public void setUser_height(int user_height) {
        this.user_height = user_height;
    }

    public int getSide_cabinet_type() {
        return side_cabinet_type;
    }

    public void setSide_cabinet_type(int side_cabinet_type) {
        this.side_cabinet_type = side_cabinet_type;
    }

    /**
     * Rebuilds the bean from a parcel made by writeToParcel. Every read must mirror the write at
     * the same position and with the same type. Inserting, dropping or swapping one read shifts
     * every later field, and the error is not reported. Field initializers still run in this
     * constructor, so any field not read here keeps its declared starting value. For example,
     * isOptimize stays false.
     */
    protected SchemesBean(Parcel in) {
        // Superclass fields come first: BaseProperty consumes its own part of the parcel before
        // these reads start, matching super.writeToParcel at the top of writeToParcel.
        super(in);
        figure_metal_color = in.readString();
        from_scheme_id = in.readString();
        scheme_no = in.readString();
        scheme_hole_type = in.readString();
        scheme_hole_width = in.readString();
        scheme_hole_height = in.readString();
        scheme_sk_color_no = in.readString();
        // readValue reads the type tag that writeValue stored, so a null m_left comes back as
        // null. readValue uses the class loader argument to resolve that type.
        m_left = (Integer) in.readValue(Integer.class.getClassLoader());
        m_top = (Integer) in.readValue(Integer.class.getClassLoader());
        scheme_error_range = in.readInt();
        scheme_tv_size = in.readString();
        scheme_tv_type = in.readString();
        // scheme_door_count is read before scheme_door_count_init, the reverse of their
        // declaration order. The reads follow the write order, not the field order.
        scheme_door_count = in.readInt();
        scheme_door_count_init = in.readInt();
        scheme_door_color_no = in.readString();
        scheme_door_type = in.readInt();
        // The three door width and height ints have no accessors in this class. They still pass
        // through JSON and the parcel, so their slots must keep this position.
        scheme_door_width = in.readInt();
        scheme_door_width_one = in.readInt();
        scheme_door_height = in.readInt();
        // doorType travels as its raw string, so a non-numeric value survives the parcel and only
        // fails later, in getDoorType.
        doorType = in.readString();
        doorDirection = in.readInt();
        scheme_door_have_hcq = in.readString();
        door_color_id = in.readInt();
        scheme_floor_color_id = in.readInt();
        scheme_wall_color_id = in.readInt();
        search_index = in.readString();
        scheme_name = in.readString();
        scheme_pic = in.readString();
        scheme_install_pic = in.readString();
        scheme_internal_pic = in.readString();
        scheme_width = in.readInt();
        scheme_height = in.readInt();
        scheme_deep = in.readString();
        scheme_type = in.readString();
        scheme_b_type = in.readString();
        scheme_s_type = in.readString();
        scheme_color_no = in.readString();
        scheme_color_name = in.readString();
        border_color = in.readString();
        handle_color = in.readString();
        alloy_color = in.readString();
        material_color = in.readString();
        door_border_color = in.readString();
        door_alloy_color = in.readString();
        color_level = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList: -1 gives null, and
        // otherwise it returns a new ArrayList filled by the element type's CREATOR. Each CREATOR
        // here must match the type written at that slot, for example GoodsBean.CREATOR for
        // scheme_outside_goods.
        scheme_schemes = in.createTypedArrayList(SchemeSchemesBean.CREATOR);
        scheme_dg = in.createTypedArrayList(SchemeSchemesBean.CREATOR);
        scheme_g_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_wcb_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_ncb_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_sk_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_dg_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_dt_products = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_outside_goods = in.createTypedArrayList(GoodsBean.CREATOR);
        scheme_walls = in.createTypedArrayList(WallBean.CREATOR);
        scheme_dc_model = in.createTypedArrayList(SchemeProductsBean.CREATOR);
        scheme_hole_left = in.readInt();
        scheme_hole_right = in.readInt();
        scheme_hole_sl_height = in.readString();
        door_style = in.readInt();
        door_inlay_color_no = in.readString();
        door_inlay_color_pic = in.readString();
        user_width = in.readInt();
        user_height = in.readInt();
        side_cabinet_type = in.readInt();
        // createIntArray returns null when writeIntArray was given null, so doorCoverScheme can be
        // null after unparceling. As the final read, it pairs with the final write.
        doorCoverScheme = in.createIntArray();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run first because the Parcel constructor calls super(in) before any of its own
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(figure_metal_color);
        dest.writeString(from_scheme_id);
        dest.writeString(scheme_no);
        dest.writeString(scheme_hole_type);
        dest.writeString(scheme_hole_width);
        dest.writeString(scheme_hole_height);
        dest.writeString(scheme_sk_color_no);
        // writeValue stores a type tag before the number, so a null is preserved. m_top follows
        // the same path.
        dest.writeValue(m_left);
        dest.writeValue(m_top);
        dest.writeInt(scheme_error_range);
        dest.writeString(scheme_tv_size);
        dest.writeString(scheme_tv_type);
        dest.writeInt(scheme_door_count);
        dest.writeInt(scheme_door_count_init);
        dest.writeString(scheme_door_color_no);
        dest.writeInt(scheme_door_type);
        dest.writeInt(scheme_door_width);
        dest.writeInt(scheme_door_width_one);
        dest.writeInt(scheme_door_height);
        dest.writeString(doorType);
        dest.writeInt(doorDirection);
        dest.writeString(scheme_door_have_hcq);
        dest.writeInt(door_color_id);
        dest.writeInt(scheme_floor_color_id);
        dest.writeInt(scheme_wall_color_id);
        dest.writeString(search_index);
        dest.writeString(scheme_name);
        dest.writeString(scheme_pic);
        dest.writeString(scheme_install_pic);
        dest.writeString(scheme_internal_pic);
        dest.writeInt(scheme_width);
        dest.writeInt(scheme_height);
        dest.writeString(scheme_deep);
        dest.writeString(scheme_type);
        dest.writeString(scheme_b_type);
        dest.writeString(scheme_s_type);
        dest.writeString(scheme_color_no);
        dest.writeString(scheme_color_name);
        dest.writeString(border_color);
        dest.writeString(handle_color);
        dest.writeString(alloy_color);
        dest.writeString(material_color);
        dest.writeString(door_border_color);
        dest.writeString(door_alloy_color);
        dest.writeInt(color_level);
        // writeTypedList writes -1 for a null list, and otherwise the size followed by each
        // element through that element's own writeToParcel.
        dest.writeTypedList(scheme_schemes);
        dest.writeTypedList(scheme_dg);
        dest.writeTypedList(scheme_g_products);
        dest.writeTypedList(scheme_wcb_products);
        dest.writeTypedList(scheme_ncb_products);
        dest.writeTypedList(scheme_sk_products);
        dest.writeTypedList(scheme_dg_products);
        dest.writeTypedList(scheme_dt_products);
        dest.writeTypedList(scheme_outside_goods);
        dest.writeTypedList(scheme_walls);
        dest.writeTypedList(scheme_dc_model);
        dest.writeInt(scheme_hole_left);
        dest.writeInt(scheme_hole_right);
        dest.writeString(scheme_hole_sl_height);
        dest.writeInt(door_style);
        dest.writeString(door_inlay_color_no);
        dest.writeString(door_inlay_color_pic);
        dest.writeInt(user_width);
        dest.writeInt(user_height);
        dest.writeInt(side_cabinet_type);
        // Written last, so a field appended after it needs its read appended after createIntArray
        // in the constructor.
        dest.writeIntArray(doorCoverScheme);
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes this bean, its superclass fields and every
        // nested list, leaving out the transient isOptimize and localPicUri. The cost grows with
        // the list sizes, since the whole tree is serialized every time.
        return new Gson().toJson(this);
    }

    /**
     * Android uses this static CREATOR to rebuild the bean from a parcel, and createTypedArrayList
     * can use it for lists of SchemesBean.
     */
    public static final Parcelable.Creator<SchemesBean> CREATOR = new Parcelable.Creator<SchemesBean>() {
        @Override
        public SchemesBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new SchemesBean(in);
        }

        @Override
        public SchemesBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, for Parcel to fill slot by slot.
            return new SchemesBean[size];
        }
    };
}
