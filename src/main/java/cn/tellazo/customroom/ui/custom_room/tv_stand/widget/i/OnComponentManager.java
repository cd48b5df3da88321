package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.view.View;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;

/**
 * Holds the operator call-backs of the components of a layout and which one has focus.
 */
public interface OnComponentManager {

    void bindListeners(OnEditComponentModuleListener editComponentListner, OnRequestManager onRequestManager);

    void addCallBack(OnOperatorCallBack callBack);

    void onDrawShadow(OnOperatorCallBack mCall);

    void cancelDrawShadow();

    void onDrawShadow();

    void cancelFocus();

    void requestFocus(OnOperatorCallBack mCall, MyRectF rectF);

    View getFocusView();

    void addCallBack(int viewId, OnAdjustPointCallBack callBack);

    int onAdjustPoint(int direction, View v, int which);

    /**
     * Adjusts a component at one of its points; registered under the direction it serves.
     */
    interface OnAdjustPointCallBack {
        int onAdjust(View v, int which);
    }
}
