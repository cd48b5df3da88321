package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A component view of a scheme: it holds its data action, its placing rules, its operator
 * call-back and (optionally) its colour listener.
 */
public interface ActionHolder<T extends BaseProperty> {

    @NonNull
    ZAction<T> getAction();

    Rules<T> getRules();

    OnOperatorCallBack getCallBack();

    @Nullable
    OnColorListener getColorlListener();
}
