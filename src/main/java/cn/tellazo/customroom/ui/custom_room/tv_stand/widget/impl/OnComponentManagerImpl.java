/*
 * Coordinates the operator callbacks of one parent view group. It keeps them in a list, makes the
 * chosen one draw its shadow while every other one cancels, and remembers the chosen one as the
 * focus. requestFocus lets the callback calculate and tells the edit listener. When the view has
 * rules and the request manager allows capture, it also moves the request manager into edit focus
 * with the view and its movable rect. bindListeners must run first, since requestFocus does
 * nothing while either listener is null. A separate sparse array maps int keys to adjust-point
 * callbacks for onAdjustPoint.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnEditComponentModuleListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;
import cn.tellazo.dklibrary.dkutil.Logger;

import java.util.ArrayList;
import java.util.List;

public class OnComponentManagerImpl implements OnComponentManager {
    private List<OnOperatorCallBack> mCallBackList = new ArrayList<>();
    /**
     * Keyed by the int given to addCallBack but read in onAdjustPoint with its direction argument,
     * so both callers must use the same numbering.
     */
    private SparseArray<OnAdjustPointCallBack> mCallBackMap = new SparseArray<>();
    private ViewGroup mParent;
    /**
     * Set by requestFocus and cleared by cancelFocus; getFocusView reads its view.
     */
    private OnOperatorCallBack mFoucsCall;
    private OnEditComponentModuleListener mEditModuleListner;
    private OnRequestManager mOnRequestManager;

    public OnComponentManagerImpl(ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent can not be null.");
        }
        mParent = parent;
    }

    @Override
    public void bindListeners(OnEditComponentModuleListener editComponentListner, OnRequestManager onRequestManager) {
        this.mEditModuleListner = (OnEditComponentModuleListener) CustomRoomViewUtils2.checkNotNull(editComponentListner, "editComponentListner can not be null.");
        this.mOnRequestManager = (OnRequestManager) CustomRoomViewUtils2.checkNotNull(onRequestManager, "onRequestManager can not be null.");
    }

    @Override
    public void addCallBack(OnOperatorCallBack callBack) {
        // Duplicates are found by equals and only logged, so onBind never runs twice for one
        // callback.
        if (mCallBackList.contains(callBack)) {
            Logger.w("callback alreary add.");
            return;
        }
        callBack.onBind(this);
        mCallBackList.add(callBack);
    }

    @Override
    public void onDrawShadow(OnOperatorCallBack mCall) {
        // A null argument leaves every callback's shadow as it was, rather than cancelling them
        // all.
        if (mCall == null) return;
        for (OnOperatorCallBack call : mCallBackList) {
            // Matches by identity: if mCall was never added, every registered callback cancels and
            // none draws.
            if (call == mCall) {
                call.onDrawShadow();
                continue;
            }
            call.cancelDraw();
        }
    }


    @Override
    public void cancelDrawShadow() {
        for (OnOperatorCallBack callBack : mCallBackList) {
            callBack.cancelDraw();
        }
    }

    @Override
    public void onDrawShadow() {

    }

    @Override
    public void cancelFocus() {
        if (mFoucsCall != null) {
            // Only the focused callback's shadow is cancelled here; in OnRequestManagerImpl the
            // clearFocus below also resets the flag to 1 and drops the focused view and extras.
            mFoucsCall.cancelDraw();
            mFoucsCall = null;
        }
        if (mOnRequestManager != null)
            mOnRequestManager.clearFocus();
    }

    @Override
    public void requestFocus(OnOperatorCallBack mCall, MyRectF rectF) {
        if (mEditModuleListner != null && mOnRequestManager != null) {
            // getView must return an ActionHolder or this cast throws; the full path runs only
            // when its rules exist and canTryCaptureView allows capture.
            if (((ActionHolder) mCall.getView()).getRules() != null && mOnRequestManager.canTryCaptureView()) {
                mCall.calculate();
                // Flag 2 is the value OnRequestManagerImpl reports as component edit; the view is
                // stored along with it.
                mOnRequestManager.onFocus(2, mCall.getView());
                mOnRequestManager.putExtra("component_can_move_rectf", rectF);
                mEditModuleListner.onEditModule(mCall);
                ((ViewGroup) mCall.getView().getParent()).invalidate();
                requestCallBack(mCall);

            } else {
                // Without capture the callback still gets focus and a shadow, but the request
                // manager's flag and extras stay unchanged.
                mCall.calculate();
                mEditModuleListner.onEditModule(mCall);
                requestCallBack(mCall);
            }
        }
    }

    private void requestCallBack(OnOperatorCallBack mCall) {
        // The shadow switch runs before the field changes, so the previously focused callback is
        // cancelled along with every other one in the list.
        onDrawShadow(mCall);
        this.mFoucsCall = mCall;
    }

    @Override
    public View getFocusView() {
        return mFoucsCall != null ? mFoucsCall.getView() : null;
    }

    @Override
    public void addCallBack(int viewId, OnAdjustPointCallBack callBack) {
        // indexOfValue compares by identity, so this warns when the same callback object is
        // already mapped under any id; the put still replaces whatever was stored under viewId.
        if (mCallBackMap.indexOfValue(callBack) != -1) {
            Logger.w("mCallBackMap alearly have key:" + viewId);
        }
        mCallBackMap.put(viewId, callBack);
    }

    @Override
    public int onAdjustPoint(int direction, View v, int which) {
        // Returns -1 when nothing is mapped under that key.
        OnAdjustPointCallBack callBack = mCallBackMap.get(direction);
        if (callBack != null)
            return callBack.onAdjust(v, which);
        return -1;
    }
}
