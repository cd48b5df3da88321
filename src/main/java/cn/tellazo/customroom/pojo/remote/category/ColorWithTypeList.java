/*
 * Holds door colors grouped by category, a list of inlay entries of a caller-chosen PopBean
 * subtype, and a default color and a default inlay color. Each category is an instance of the
 * inner ColorWithType class, so it belongs to an enclosing ColorWithTypeList and shares its type
 * parameter T.
 */
package cn.tellazo.customroom.pojo.remote.category;

import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 门色和种类
 * </pre>
 */
public class ColorWithTypeList<T extends PopBean> {

    /**
     * Each element is an instance of the non-static inner class, so code that builds one by hand
     * needs an existing outer object, as in outer.new ColorWithType().
     */
    private List<ColorWithTypeList<T>.ColorWithType> category_list;
    /**
     * The element type is the class's type parameter T, which is bounded to PopBean.
     */
    private List<T> inlay_list;
    private DoorColorBean default_color;
    private DoorColorBean default_inlay_color;

    public List<ColorWithTypeList<T>.ColorWithType> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<ColorWithTypeList<T>.ColorWithType> category_list) {
        this.category_list = category_list;
    }

    public List<T> getInlay_list() {
        return inlay_list;
    }

    public void setInlay_list(List<T> inlay_list) {
        this.inlay_list = inlay_list;
    }

    public DoorColorBean getDefault_color() {
        return default_color;
    }

    public void setDefault_color(DoorColorBean default_color) {
        this.default_color = default_color;
    }

    public DoorColorBean getDefault_inlay_color() {
        return default_inlay_color;
    }

    public void setDefault_inlay_color(DoorColorBean default_inlay_color) {
        this.default_inlay_color = default_inlay_color;
    }


    /**
     * Non-static, so every ColorWithType keeps an implicit reference to the ColorWithTypeList that
     * created it.
     */
    public class ColorWithType {

        private int category_id;
        private String category_name;
        /**
         * None of the getters check for null, so each returns exactly what was last set, including
         * null.
         */
        private List<DoorColorBean> color_list;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<DoorColorBean> getColor_list() {
            return color_list;
        }

        public void setColor_list(List<DoorColorBean> color_list) {
            this.color_list = color_list;
        }

    }

}
