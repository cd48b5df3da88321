/*
 * Butter Knife view binding for OpenDoorCabinetColorFragment. The constructor first lets the base
 * binding wire the inherited views, then finds the required iv_close2 view, stores it as
 * mIvCloseRight and routes its debounced clicks to onMIvCloseRightClicked. unbind undoes this by
 * clearing the field and the listener before calling the base unbind, and it throws when the
 * bindings were already cleared.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class OpenDoorCabinetColorFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
    private OpenDoorCabinetColorFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131493100;

    @UiThread
    public OpenDoorCabinetColorFragment_ViewBinding(final OpenDoorCabinetColorFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close2, "field 'mIvCloseRight' and method 'onMIvCloseRightClicked'");
        target.mIvCloseRight = Utils.castView(view, R.id.iv_close2, "field 'mIvCloseRight'", ImageView.class);
        view2131493100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMIvCloseRightClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenDoorCabinetColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCloseRight = null;

        view2131493100.setOnClickListener(null);
        view2131493100 = null;

        super.unbind();
    }
}
