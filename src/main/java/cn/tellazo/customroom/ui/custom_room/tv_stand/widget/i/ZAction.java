/*
 * Describes the data side that component code reads and writes: a bound bean, its size and
 * position in millimetres, flags for moving, deleting, adding and focus, named saved states, and
 * the components that depend on it. The setters return the action itself, so calls can be chained
 * after bindData. Rules and operator callbacks reach a component's numbers through this interface.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import java.util.List;
import java.util.Map;

/**
 * The data side of a component view: its bean, its size and place in mm, and what it may do.
 */
public interface ZAction<T extends BaseProperty> {

    T getData();

    ZAction<T> bindData(T data);

    String getProductName();

    float getWidthMm();

    float getHeightMm();

    float getTopMm();

    float getLeftMm();

    ZAction<T> setWidthMm(float widthMm);

    ZAction<T> setHeightMm(float heightMm);

    ZAction<T> setTopMm(float topMm);

    float getTopOffSetMm(Map<String, Object> params);

    ZAction<T> setCanVerticalMove(boolean canVerticalMove);

    ZAction<T> setCanHorizontalMove(boolean canHorizontalMove);

    ZAction<T> setCanDelete(boolean canDelete);

    ZAction<T> setCanAdd(boolean canAdd);

    ZAction<T> setCanRequestFocus(boolean canRequestFocus);

    boolean canVerticalMove();

    boolean canHorizontalMove();

    boolean canRequestFocus();

    boolean canDeleteEable();

    boolean canAddEable();

    <V> V getRealState(String name);

    List<ActionHolder> getDependOnSelfZactions();

    void removeDependOnSelf(ActionHolder holder);

    List<String> getExcludeNames();

    String getPromptMsg(int tag, Map<String, Object> args);
}
