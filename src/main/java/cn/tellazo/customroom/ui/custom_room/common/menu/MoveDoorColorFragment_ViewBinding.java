/*
 * Binds MoveDoorColorFragment's layout views into its fields and routes clicks on both category
 * cards to onCheckColorType, on top of the base menu bindings. The constructor requires every view
 * id to be present in source. The two card views are kept so their listeners can be removed later.
 * unbind reverses all of this, and calling it a second time throws IllegalStateException.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.checkable.CheckableCardView;

public class MoveDoorColorFragment_ViewBinding extends BaseMenuFragment_ViewBinding {

    private MoveDoorColorFragment target;
    /**
     * Holds the check_color_type view so unbind can remove its click listener.
     */
    private View view2131492941;
    /**
     * Holds the check_color_type_mine view for the same reason.
     */
    private View view2131492942;

    @UiThread
    public MoveDoorColorFragment_ViewBinding(MoveDoorColorFragment target, View source) {
        super(target, source);
        this.target = target;

        target.contentV        = Utils.findRequiredViewAsType(source, R.id.content,
                "field 'contentV'", ViewGroup.class);
        target.colorCategory   = Utils.findRequiredViewAsType(source, R.id.color_category,
                "field 'colorCategory'", ViewGroup.class);
        target.llInlay         = Utils.findRequiredViewAsType(source, R.id.ll_inlay,
                "field 'llInlay'", ViewGroup.class);
        target.inLayRv         = Utils.findRequiredViewAsType(source, R.id.inlay_rv,
                "field 'inLayRv'", RecyclerView.class);
        View view              = Utils.findRequiredView(source, R.id.check_color_type,
                "field 'check_color_type' and method 'onCheckColorType'");
        target.check_color_type = Utils.castView(view, R.id.check_color_type,
                "field 'check_color_type'", CheckableCardView.class);
        view2131492941 = view;
        // Debounced listeners filter out rapid repeat clicks before calling onCheckColorType.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckColorType(clicked);
            }
        });
        View view2             = Utils.findRequiredView(source, R.id.check_color_type_mine,
                "field 'check_color_type_mine' and method 'onCheckColorType'");
        target.check_color_type_mine = Utils.castView(view2, R.id.check_color_type_mine,
                "field 'check_color_type_mine'", CheckableCardView.class);
        view2131492942 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckColorType(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MoveDoorColorFragment target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentV           = null;
        target.colorCategory      = null;
        target.llInlay            = null;
        target.inLayRv            = null;
        target.check_color_type   = null;
        target.check_color_type_mine = null;

        // Removing the listeners stops the views from calling back into a fragment that is
        // unbound.
        view2131492941.setOnClickListener(null);
        this.view2131492941 = null;
        view2131492942.setOnClickListener(null);
        this.view2131492942 = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
