package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.support.annotation.IntDef;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * The editing state of a scheme: the step of the design, the focus flag with its view and extras,
 * and the zoom flag.
 */
public interface OnRequestManager {

    /**
     * 1 none, 2 edit, 4 click focus, 8 drag move, 64 draw size, 128/256/512 drag-add
     * start/success/failure, 1024 door, 8192 goods in cabinet.
     */
    @IntDef({1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 8192})
    @Retention(RetentionPolicy.SOURCE)
    @interface OnFocusFlag {
    }

    /**
     * 1 none, 2048 zoom prepare, 4096 zoom.
     */
    @IntDef({1, 2048, 4096})
    @Retention(RetentionPolicy.SOURCE)
    @interface OnFocusFlag2 {
    }

    void next();

    void previous();

    int getStep();

    void setStep(int mStep);

    boolean decideStep(int step);

    void onFocus(@OnFocusFlag int mState);

    void onFocus2(@OnFocusFlag2 int mState);

    void onFocus(int state, View onFocusView);

    void onFocus(int mState, Map<String, Object> params);

    void savaExtra(Map<String, Object> mMap);

    void putExtra(String key, Object value);

    void clearExtra();

    void clearFocus();

    View getOnFocusView();

    <T> T getExtra(String key);

    Map<String, Object> getExtras();

    int getFocusFlag();

    int getPreviousFocusFlag();

    boolean canTryCaptureView();

    boolean canTryCaptureViewOnZoom();

    boolean isComponentDagerMove();

    boolean isComponentEdit();

    boolean isDragAddComponentStartEd();

    boolean isDragAddComponentSucceed();

    boolean isDragAddComponentFailure();

    boolean isDragAddDoor();

    boolean isDrawComponentSize();

    boolean isZoom();

    boolean isZoomPrepare();

    boolean isNone();
}
