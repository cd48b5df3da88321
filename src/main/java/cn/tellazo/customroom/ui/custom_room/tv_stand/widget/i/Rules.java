package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import android.view.View;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;

import java.util.List;

/**
 * The placing rules of a component: the 32 mm holes it covers, the holes of its container, where
 * it may move and how it snaps to a hole.
 */
public interface Rules<T extends BaseProperty> {

    void calculateHoles(List<Hole> horizontalHoles, List<Hole> verticalHoles);

    HoleCollection getSelfHoles();

    HoleCollection getAllHoles();

    void updateComponent(List<Hole> horizontalHoles, List<Hole> verticalHoles, float leftMm, float topMm);

    void bondingRule(MyRectF currentRectF, List<T> dependOnBrothers, HoleCollection builtInHoleCollection);

    void calculateVerticalCanMoveRectF(MyRectF currentRectF, List<T> dependOnBrothers, Object param);

    int alignmentVerticalMove(MyRectF rectF, ZAction<T> action, int newTop, int initTop);

    /**
     * Makes the component depend on another one (e.g. a drawer on the board above it).
     */
    <D extends View & ActionHolder> void setDependOnComponent(D component, int direction);

    View getDependOnComponent();

    void restoreHoles();
}
