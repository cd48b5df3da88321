/*
 * Keeps the editing state shared by the scheme editor in one lazily created instance. That state
 * is a step counter moved in powers of two, a primary focus flag with its previous value, a second
 * flag read only for zoom, the focused view and a map of extras. Flags are single-bit values
 * tested by equality, such as 1 for none, 2 for component edit, 8 for drag move and 64 for size
 * drawing. Setting the primary flag to 1 drops the focused view and every extra.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.view.View;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责方案的部件的编辑事务的调度,操作
 */
public class OnRequestManagerImpl implements OnRequestManager {
    private int mStep;
    private int mState = 1;
    private int mPreviousState = 1;
    private View mOnFocusView;
    private Map<String, Object> mExtraMap;
    private static OnRequestManagerImpl newInstance;
    private String cabinetType;

    private OnRequestManagerImpl() {
        // The step starts at 2, the same lower bound that previous keeps.
        this.mStep = 2;

    }

    public void setCabinetType(String type) {
        this.cabinetType = type;
    }

    public String getCabinetType() {
        return cabinetType;
    }

    @Override
    public void next() {
        // For type "bz" the step doubles without a cap (2, 4, 8, 16); any other type goes 2, 4, 8
        // and then stays at 8.
        if ("bz".equals(getCabinetType())) {
            mStep <<= 1;
        } else {
            if (2 == mStep) {
                this.mStep = 4;
            } else {
                mStep = Math.min(8, mStep << 1);
            }
        }
    }

    @Override
    public void previous() {

        // Halves down to a floor of 2: 16 gives 8, 8 gives 4, and 2 stays 2.
        if (8 == mStep) {
            this.mStep = 4;
        } else {
            mStep = Math.max(2, mStep >> 1);
        }
    }

    @Override
    public int getStep() {
        return mStep;
    }

    @Override
    public void setStep(int mStep) {
        this.mStep = mStep;
    }

    @Override
    public boolean decideStep(int step) {
        // Step 1 matches whatever step is current.
        return step == mStep || 1 == step;
    }


    @Override
    public void onFocus(@OnFocusFlag int mState) {
        // The previous flag is overwritten even when the new flag equals the current one, so
        // repeating a flag loses the older value.
        this.mPreviousState = this.mState;
        this.mState = mState;
        if (1 == mState) {
            clear();
        }
    }

    /**
     * Independent of mState; only the values 2048 and 4096 are read from it, by isZoomPrepare and
     * isZoom.
     */
    private int mState2 = 1;

    @Override
    public void onFocus2(@OnFocusFlag2 int mState) {
        this.mState2 = mState;
    }

    @Override
    public void onFocus(int state, View onFocusView) {
        // The view is stored before the flag changes, so with state 1 it is cleared again at once.
        this.mOnFocusView = onFocusView;
        onFocus(state);
    }

    @Override
    public void onFocus(int mState, Map<String, Object> params) {
        // Params are merged before the flag changes, so a state of 1 discards them along with any
        // older extras.
        savaExtra(params);
        onFocus(mState);
    }

    @Override
    public void savaExtra(Map<String, Object> mMap) {
        if (mExtraMap == null)
            mExtraMap = new HashMap<>();
        mExtraMap.putAll(mMap);
    }

    @Override
    public void putExtra(String key, Object value) {
        if (mExtraMap == null)
            mExtraMap = new HashMap<>();
        mExtraMap.put(key, value);
    }

    @Override
    public void clearExtra() {
        if (mExtraMap != null)
            mExtraMap.clear();
    }

    private void clear() {
        this.mOnFocusView = null;
        clearExtra();
    }

    @Override
    public void clearFocus() {
        onFocus(1);
    }

    @Override
    public View getOnFocusView() {
        return this.mOnFocusView;
    }

    @Override
    public <T> T getExtra(String key) {
        // Unchecked cast: a wrong T fails at the caller's assignment, not here; the result is null
        // if no extra was ever stored or the key is absent.
        return mExtraMap == null ? null : (T) mExtraMap.get(key);
    }

    @Override
    public Map<String, Object> getExtras() {
        // Null until the first extra is stored; after that it is the live map, so changes made by
        // callers show up here.
        return this.mExtraMap;
    }

    @Override
    public int getFocusFlag() {
        return this.mState;
    }

    @Override
    public int getPreviousFocusFlag() {
        return this.mPreviousState;
    }

    @Override
    public boolean canTryCaptureView() {
        // Capture needs both flags at rest, so an active zoom flag also blocks it.
        return mState == 1 && mState2 == 1;
    }

    @Override
    public boolean canTryCaptureViewOnZoom() {
        return mState == 1 && isZoom();
    }

    @Override
    public boolean isComponentDagerMove() {
        return mState == 8;
    }

    @Override
    public boolean isComponentEdit() {
        return this.mState == 2;
    }

    @Override
    public boolean isDragAddComponentStartEd() {
        return this.mState == 128;
    }

    @Override
    public boolean isDragAddComponentSucceed() {
        return this.mState == 256;
    }

    @Override
    public boolean isDragAddComponentFailure() {
        return this.mState == 512;
    }

    @Override
    public boolean isDragAddDoor() {
        return this.mState == 1024;
    }

    @Override
    public boolean isDrawComponentSize() {
        return this.mState == 64;
    }

    @Override
    public boolean isZoom() {
        return this.mState2 == 4096;
    }

    @Override
    public boolean isZoomPrepare() {
        return this.mState2 == 2048;
    }

    @Override
    public boolean isNone() {
        return this.mState == 1;
    }


    public static OnRequestManagerImpl getInstance() {
        // Double-checked creation; the field is not volatile.
        if (newInstance == null) {
            synchronized (OnRequestManagerImpl.class) {
                if (newInstance == null) {
                    newInstance = new OnRequestManagerImpl();
                }
            }
        }
        return newInstance;
    }

    public static void destory() {
        // The next getInstance builds a fresh instance with step 2, both flags at 1 and no extras;
        // holders of the old instance keep using it.
        newInstance = null;
    }
}
