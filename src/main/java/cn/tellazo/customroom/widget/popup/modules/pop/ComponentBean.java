package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * A single component of the components menu (board, rail, drawer ...), built locally. A board
 * also carries its depth, kept as the product depth so it travels with the dragged bean.
 */
public class ComponentBean extends PopBean<ComponentBean> implements Parcelable {

    public ComponentBean(String titleName, @DrawableRes int thumbRes) {
        super(titleName, thumbRes);
    }

    public ComponentBean(String productName, String titleName) {
        setDkProductName(productName);
        setDkTitleName(titleName);
    }

    public ComponentBean(String productName, String titleName, @DrawableRes int thumbRes) {
        super(productName, titleName, thumbRes);
    }

    /**
     * 横隔板深度, in mm.
     */
    public ComponentBean setHgbDeep(int deep) {
        setDeep(deep);
        return this;
    }

    protected ComponentBean(Parcel in) {
        super(in);
    }

    public static final Creator<ComponentBean> CREATOR = new Creator<ComponentBean>() {
        @Override
        public ComponentBean createFromParcel(Parcel in) {
            return new ComponentBean(in);
        }

        @Override
        public ComponentBean[] newArray(int size) {
            return new ComponentBean[size];
        }
    };
}
