/*
 * Binds ZHColorFragment's views by id from its layout and sends clicks on both color-type cards to
 * onCheckColorType. The constructor fills these fields after the base binding has run. unbind
 * works in reverse: it clears the fields, removes the two click listeners and then calls the base
 * unbind. A second unbind call throws, because target is set to null on the first call.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment_ViewBinding;
import cn.tellazo.customroom.widget.checkable.CheckableCardView;

public class ZHColorFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
    private ZHColorFragment target;

    /**
     * The two clickable card views are kept here so that unbind can remove their listeners after
     * the target's fields have been cleared.
     */
    private View view7f0c004d;
    private View view7f0c004e;

    @UiThread
    public ZHColorFragment_ViewBinding(ZHColorFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup fails with the quoted field description when the id is missing from
        // the layout or the view has a different type.
        target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", ViewGroup.class);
        target.colorCategory = Utils.findRequiredViewAsType(source, R.id.color_category, "field 'colorCategory'", ViewGroup.class);
        target.llInlay = Utils.findRequiredViewAsType(source, R.id.ll_inlay, "field 'llInlay'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.check_color_type, "field 'check_color_type' and method 'onCheckColorType'");
        target.check_color_type = Utils.castView(view, R.id.check_color_type, "field 'check_color_type'", CheckableCardView.class);
        view7f0c004d = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap calls onCheckColorType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckColorType(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_color_type_mine, "field 'check_color_type_mine' and method 'onCheckColorType'");
        target.check_color_type_mine = Utils.castView(view, R.id.check_color_type_mine, "field 'check_color_type_mine'", CheckableCardView.class);
        view7f0c004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckColorType(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ZHColorFragment target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentV = null;
        target.colorCategory = null;
        target.llInlay = null;
        target.check_color_type = null;
        target.check_color_type_mine = null;

        view7f0c004d.setOnClickListener(null);
        view7f0c004d = null;
        view7f0c004e.setOnClickListener(null);
        view7f0c004e = null;

        super.unbind();
    }
}
