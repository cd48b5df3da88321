/*
 * Binds TipsDialog's image view and yes button for ButterKnife. The constructor looks both up in
 * the dialog's view tree, assigns the image field and routes yes clicks to onViewClicked; unbind
 * clears the field and the listener again.
 */
package cn.tellazo.customroom.widget.dialog.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;

    private View btYesView;

    @UiThread
    public TipsDialog_ViewBinding(TipsDialog target) {
        // The dialog window's decor view serves as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the current layout, naming the
        // field or method in the message.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_yes, "method 'onViewClicked'");
        btYesView = view;
        // The debouncing listener drops a click that arrives before the previous one has finished
        // being posted, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TipsDialog target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;

        btYesView.setOnClickListener(null);
        btYesView = null;
    }
}
