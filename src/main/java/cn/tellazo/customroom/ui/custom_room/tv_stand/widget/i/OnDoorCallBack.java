package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;

import java.util.List;

/**
 * The editing of doors.
 */
public interface OnDoorCallBack {

    /**
     * Edits the focused door: taller/shorter, up/down, delete.
     */
    interface OnEditListener {

        void requestFouseView(View fouseView, ViewGroup parent, SchemeProductsBean bbProduct, List<SchemeDoorBean> schemeDoorBeans);

        void onPlus();

        void onMinus();

        void onUp();

        void onDown();

        void onDelete();

        void onColse();

        boolean canPlus();

        boolean canEdit();

        boolean canMinus();
    }

    /**
     * Sets the opening direction of the focused door.
     */
    interface OnDirectionListener {

        void direction(int doorDirection);
    }
}
