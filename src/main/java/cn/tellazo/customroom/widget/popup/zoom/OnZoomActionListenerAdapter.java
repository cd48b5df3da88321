package cn.tellazo.customroom.widget.popup.zoom;

import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Zoom listener with defaults, for callers outside ZoomPopupWindow: nothing happens on dismiss,
 * no zoom is allowed and there is no prompt, unless overridden.
 */
public abstract class OnZoomActionListenerAdapter implements ZoomPopupWindow.OnZoomActionListener {

    @Override
    public void onDismiss() {

    }

    @Override
    public boolean canZoom(Map<String, Object> reqMap) {
        return false;
    }

    @Nullable
    @Override
    public String promptMsg(Map<String, Object> reqMap) {
        return null;
    }
}
