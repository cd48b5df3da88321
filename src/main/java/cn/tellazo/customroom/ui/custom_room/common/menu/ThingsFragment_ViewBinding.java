/*
 * Binds mTab of ThingsFragment after the superclass has bound the base menu views; unbind clears
 * mTab before the superclass clears its own views.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.UiThread;
import android.view.View;

import android.support.design.widget.TabLayout;

import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

/**
 * Binds the views of ThingsFragment on top of the menu views bound by BaseMenuFragment_ViewBinding.
 */
public class ThingsFragment_ViewBinding extends BaseMenuFragment_ViewBinding {

    private ThingsFragment target;

    @UiThread
    public ThingsFragment_ViewBinding(ThingsFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the tab id is missing from source or the view there
        // is not a TabLayout.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ThingsFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        super.unbind();
    }
}
