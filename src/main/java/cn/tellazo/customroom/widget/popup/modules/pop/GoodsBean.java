package cn.tellazo.customroom.widget.popup.modules.pop;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

/**
 * 描述: 配物. A good placed in or beside a cabinet. position names the places it may take. Unless
 * set otherwise, it shows under its product name and picture at its product size, and its kind is
 * its product type.
 */
public class GoodsBean extends PopBean<GoodsBean> implements Parcelable, Cloneable {
    private int id;
    private int is_show;
    private List<String> position;
    private int componentViewHashCode;

    public GoodsBean() {
    }

    @Override
    public String getDkProductName() {
        String name = super.getDkProductName();
        return name != null ? name : getProduct_name();
    }

    @Override
    public String getDkProductType() {
        String type = super.getDkProductType();
        return type != null && !type.isEmpty() ? type : getProduct_type();
    }

    @Override
    public String getDkThumbUrl() {
        String url = super.getDkThumbUrl();
        return url != null ? url : getProduct_pic();
    }

    @Override
    public String getDkProductUrl() {
        String url = super.getDkProductUrl();
        return url != null ? url : getProduct_pic();
    }

    @Override
    public float getDkWidth() {
        float dkWidth = super.getDkWidth();
        return dkWidth >= 0 ? dkWidth : width;
    }

    @Override
    public float getDkHeight() {
        float dkHeight = super.getDkHeight();
        return dkHeight >= 0 ? dkHeight : height;
    }

    public int getId() {
        return id;
    }

    public List<String> getPosition() {
        return position;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    /**
     * Hash code of the cabinet view the good was placed in.
     */
    public int getComponentViewHashCode() {
        return componentViewHashCode;
    }

    /**
     * Shallow copy, used to queue the same good once per place.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeInt(is_show);
        dest.writeStringList(position);
        dest.writeInt(componentViewHashCode);
    }

    protected GoodsBean(Parcel in) {
        super(in);
        id = in.readInt();
        is_show = in.readInt();
        position = in.createStringArrayList();
        componentViewHashCode = in.readInt();
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
