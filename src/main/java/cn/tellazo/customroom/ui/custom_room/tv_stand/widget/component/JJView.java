package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;

/**
 * A wine rack of a cabinet. It hangs under the board it depends on and shows the rack picture of
 * its depth.
 */
public class JJView extends ZImageView {

    public JJView(Context context) {
        this(context, null);
    }

    public JJView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JJView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getDrawable() == null && getAction().getData() != null)
            setImageResource(CustomRoomViewUtils2.getJJRes((int) getAction().getData().getDeep()));
    }
}
