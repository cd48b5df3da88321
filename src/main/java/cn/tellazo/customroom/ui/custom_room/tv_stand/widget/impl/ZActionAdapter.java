/*
 * Backs a component view's action with a bound BaseProperty bean. Each size and position getter
 * and setter reads or writes that bean directly, so any other holder of the bean sees the changes.
 * The move, delete, add and focus flags live here and default to true. A map holds named values
 * for getRealState, and a list tracks the components that depend on this one. The first dependant
 * to arrive triggers saveStates, and the last to leave triggers restoreStates, which puts back the
 * move flags saved in the map.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.view.View;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default action of a component view: sizes and place come from the bound bean (a BaseProperty),
 * move flags and the components that depend on this one are kept here.
 */
public class ZActionAdapter<T extends BaseProperty> implements ZAction<T> {
    private final View mView;
    private T mData;
    private boolean canVerticalMove = true;
    private boolean canHorizontalMove = true;
    private boolean canDelete = true;
    private boolean canAdd = true;
    private boolean canRequestFocus = true;
    private final Map<String, Object> mRealData = new HashMap<>();
    /**
     * Created on the first addDependOnSelf. It is null until then, and getDependOnSelfZactions
     * returns it as it is.
     */
    private List<ActionHolder> mDependOnSelf;

    public ZActionAdapter(View view) {
        this.mView = view;
    }

    public View getComponentView() {
        return mView;
    }

    @Override
    public T getData() {
        return mData;
    }

    public void setData(T data) {
        this.mData = data;
    }

    @Override
    public ZAction<T> bindData(T data) {
        setData(data);
        return this;
    }

    private BaseProperty property() {
        // Getters and setters that use this throw NullPointerException while no bean is bound.
        // getProductName checks for that first.
        return mData;
    }

    @Override
    public String getProductName() {
        return mData == null ? null : property().getProduct_name();
    }

    @Override
    public float getWidthMm() {
        return property().getS_width_mm();
    }

    @Override
    public float getHeightMm() {
        return property().getS_height_mm();
    }

    @Override
    public float getTopMm() {
        return property().getM_top_mm();
    }

    @Override
    public float getLeftMm() {
        return property().getM_left_mm();
    }

    @Override
    public ZAction<T> setWidthMm(float widthMm) {
        property().setS_width_mm(widthMm);
        return this;
    }

    @Override
    public ZAction<T> setHeightMm(float heightMm) {
        property().setS_height_mm(heightMm);
        return this;
    }

    @Override
    public ZAction<T> setTopMm(float topMm) {
        property().setM_top_mm(topMm);
        return this;
    }

    public ZAction<T> setLeftMm(float leftMm) {
        property().setM_left_mm(leftMm);
        return this;
    }

    /**
     * Distance in mm from the component's top to the line that sits on its first hole.
     */
    @Override
    public float getTopOffSetMm(Map<String, Object> params) {
        // Returns zero here, so the top line itself is matched against the holes. Subclasses can
        // return another distance.
        return 0;
    }

    @Override
    public ZAction<T> setCanVerticalMove(boolean canVerticalMove) {
        this.canVerticalMove = canVerticalMove;
        return this;
    }

    @Override
    public ZAction<T> setCanHorizontalMove(boolean canHorizontalMove) {
        this.canHorizontalMove = canHorizontalMove;
        return this;
    }

    @Override
    public boolean canVerticalMove() {
        return canVerticalMove;
    }

    @Override
    public boolean canHorizontalMove() {
        return canHorizontalMove;
    }

    /**
     * The own vertical flag, as set, before any state is saved.
     */
    protected boolean canVerticalMove2() {
        return canVerticalMove;
    }

    protected boolean canHorizontalMove2() {
        return canHorizontalMove;
    }

    @Override
    public ZAction<T> setCanRequestFocus(boolean canRequestFocus) {
        this.canRequestFocus = canRequestFocus;
        return this;
    }

    @Override
    public ZAction<T> setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        return this;
    }

    @Override
    public ZAction<T> setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
        return this;
    }

    @Override
    public boolean canRequestFocus() {
        // An unbound component never takes focus, whatever the flag says.
        return canRequestFocus && mData != null;
    }

    @Override
    public boolean canDeleteEable() {
        return canDelete;
    }

    @Override
    public boolean canAddEable() {
        return canAdd;
    }

    public ZActionAdapter<T> putRealData(String name, Object value) {
        mRealData.put(name, value);
        return this;
    }

    @Override
    public <V> V getRealState(String name) {
        // Unchecked cast: a wrong expected type fails with ClassCastException where the caller
        // assigns the value, and an unknown name gives null.
        return (V) mRealData.get(name);
    }

    /**
     * Called when the first component comes to depend on this one: keeps the own states that the
     * dependency changes, so they come back when the last dependant goes.
     */
    protected void saveStates() {
    }

    protected void restoreStates() {
        // Removing the keys means the saved flags are applied only once. A missing key leaves the
        // current flag unchanged.
        Object vertical = mRealData.remove("dependoncomponent_vertical");
        Object horizonal = mRealData.remove("dependoncomponent_horizonal");
        if (vertical != null) canVerticalMove = (Boolean) vertical;
        if (horizonal != null) canHorizontalMove = (Boolean) horizonal;
    }

    public void addDependOnSelf(ActionHolder holder) {
        if (mDependOnSelf == null) mDependOnSelf = new ArrayList<>();
        // A holder that is already listed is ignored, so it cannot count twice.
        if (mDependOnSelf.contains(holder)) return;
        // States are saved only on the change from no dependants to one.
        if (mDependOnSelf.isEmpty()) saveStates();
        mDependOnSelf.add(holder);
    }

    @Override
    public List<ActionHolder> getDependOnSelfZactions() {
        return mDependOnSelf;
    }

    @Override
    public void removeDependOnSelf(ActionHolder holder) {
        // Nothing happens for a holder that was not listed, so restoreStates cannot run without a
        // matching add.
        if (mDependOnSelf == null || !mDependOnSelf.remove(holder)) return;
        if (mDependOnSelf.isEmpty()) restoreStates();
    }

    @Override
    public List<String> getExcludeNames() {
        return null;
    }

    @Override
    public String getPromptMsg(int tag, Map<String, Object> args) {
        return null;
    }

    /**
     * Free height in mm under the component, down to the bottom of its container.
     */
    public float bottomArea(Object param) {
        View parent = (View) mView.getParent();
        if (parent instanceof ActionHolder) {
            ZAction pa = ((ActionHolder) parent).getAction();
            // Example: a container 720 mm high, with top 200 and height 300, leaves 720 - 200 -
            // 300 = 220 mm. A component reaching past the bottom gives a negative number.
            if (pa.getData() != null) return pa.getHeightMm() - getTopMm() - getHeightMm();
        }
        // Zero when the parent is not an ActionHolder or has no bean.
        return 0;
    }
}
