/*
 * Binds the title, the serial number and the inner recycler of a ZHDoorComponentAdapter row by id.
 * The holder constructor reads recyclerView and mTvTitle right after super(view), so these fields
 * have to be bound by then. unbind clears them once and throws on a second call.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class ZHDoorComponentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ZHDoorComponentAdapter.ViewHolder target;

    @UiThread
    public ZHDoorComponentAdapter$ViewHolder_ViewBinding(ZHDoorComponentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the row layout lacks that id.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZHDoorComponentAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.tvSerialNumber = null;
        target.recyclerView = null;
    }
}
