/*
 * Binds ComponentFragment's combination RecyclerView to rv_combination on top of the base menu
 * bindings, and clears it in unbind.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class ComponentFragment_ViewBinding extends BaseMenuFragment_ViewBinding {

    private ComponentFragment target;

    @UiThread
    public ComponentFragment_ViewBinding(ComponentFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no rv_combination or that view is not a RecyclerView.
        target.mCombinationRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_combination,"field 'mCombinationRecyclerView'",RecyclerView.class);
    }

    @Override
    public void unbind() {

        ComponentFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mCombinationRecyclerView = null;
        // The base bindings are cleared after this class's own field.
        super.unbind();
    }
}
