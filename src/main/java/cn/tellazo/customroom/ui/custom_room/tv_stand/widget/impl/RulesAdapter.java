/*
 * Default placing rules for a component whose view also implements ActionHolder. The component's
 * own holes sit in a collection that is cleared and resized in place, and the container's holes
 * come from the nearest ActionHolder parent. updateComponent is the path that moves the component:
 * it releases the held holes, writes the new left and top into the bean, recomputes the holes and
 * sets the view's margins. bondingRule picks a target hole and then calls updateComponent.
 * alignmentVerticalMove clamps a dragged top in pixels.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Default rules of a component view (which must be an ActionHolder): it takes the 32 mm holes
 * its height covers, keeps to the area it may move in and snaps to the nearest free hole.
 */
public class RulesAdapter<T extends BaseProperty> implements Rules<T> {
    protected final View mView;
    protected HoleCollection allHoles;
    /**
     * Holes this component holds. restoreHoles releases them and empties the lists.
     */
    protected HoleCollection _selfHoles;
    private View mDependOnComponent;

    public RulesAdapter(View view) {
        this.mView = view;
    }

    private ZAction<T> action() {
        // Unchecked cast: the view must be an ActionHolder whose action uses the same bean type.
        return ((ActionHolder<T>) mView).getAction();
    }

    @Override
    public void calculateHoles(List<Hole> horizontalHoles, List<Hole> verticalHoles) {
        ZAction<T> action = action();
        if (action.getData() == null) return;
        createOrClearSelfHoles(action.getWidthMm(), action.getHeightMm());
    }

    protected void createOrClearSelfHoles(float widthMm, float heightMm) {
        // Reusing the same collection keeps any reference returned by getSelfHoles valid across
        // moves.
        if (_selfHoles == null) {
            _selfHoles = new HoleCollection(widthMm, heightMm, new ArrayList<Hole>(), new ArrayList<Hole>());
        } else {
            _selfHoles.getHorizonalHoles().clear();
            _selfHoles.getVerticalHoles().clear();
            _selfHoles.setSize(widthMm, heightMm);
        }
    }

    @Override
    public HoleCollection getSelfHoles() {
        if (_selfHoles == null) createOrClearSelfHoles(0, 0);
        return _selfHoles;
    }

    /**
     * The holes of the container: own ones when set, else those of the nearest ActionHolder parent.
     */
    @Override
    public HoleCollection getAllHoles() {
        if (allHoles != null) return allHoles;
        ViewParent parent = mView.getParent();
        // The parent's answer is not cached, so each call asks the parent again. An empty
        // collection is made and kept only when there is no such parent.
        if (parent instanceof ActionHolder && parent != mView) {
            return ((ActionHolder) parent).getRules().getAllHoles();
        }
        allHoles = new HoleCollection(0, 0, new ArrayList<Hole>(), new ArrayList<Hole>());
        return allHoles;
    }

    /**
     * Moves the component to leftMm/topMm: frees its holes, takes the ones at the new place and
     * lays the view out again.
     */
    @Override
    public void updateComponent(List<Hole> horizontalHoles, List<Hole> verticalHoles, float leftMm, float topMm) {
        ZAction<T> action = action();
        // Holes are released before new ones are taken, so the component never holds the old set
        // and the new set at once.
        restoreHoles();
        ((BaseProperty) action.getData()).setM_left_mm(leftMm);
        action.setTopMm(topMm);
        calculateHoles(horizontalHoles, verticalHoles);
        // Any drag translation is cleared, because the margins set below carry the whole new
        // position.
        mView.setTranslationY(0);
        if (mView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
            lps.leftMargin = CustomRoomUtil.getScreenPx(leftMm);
            lps.topMargin = CustomRoomUtil.getPx(topMm);
            mView.setLayoutParams(lps);
        }
    }

    /**
     * Snaps the component's top line to the nearest unused hole inside the area it may move in.
     */
    @Override
    public void bondingRule(MyRectF currentRectF, List<T> dependOnBrothers, HoleCollection builtInHoleCollection) {
        List<Hole> holes = builtInHoleCollection.getVerticalHoles();
        if (holes == null || holes.isEmpty()) return;
        ZAction<T> action = action();
        float offSet = action.getTopOffSetMm(null);
        float wanted = action.getTopMm() + offSet;
        Hole best = null;
        for (Hole hole : holes) {
            // A hole held by another component is skipped, but a hole already held by this
            // component stays a candidate.
            if (!hole.isUnused() && hole.getUser() != action) continue;
            float top = hole.getPoint() - offSet;
            if (currentRectF != null && (top < currentRectF.top || top + action.getHeightMm() > currentRectF.bottom))
                continue;
            // Example: holes at 0, 32, 64 and 96, offset 0 and top 40 give distances 40, 8, 24 and
            // 56, so 32 wins. On a tie the earlier hole is kept, because the test is strict.
            if (best == null || Math.abs(hole.getPoint() - wanted) < Math.abs(best.getPoint() - wanted))
                best = hole;
        }
        // With no free hole inside the area, the component stays where it is.
        if (best == null) return;
        updateComponent(builtInHoleCollection.getHorizonalHoles(), holes, action.getLeftMm(), best.getPoint() - offSet);
    }

    @Override
    public void calculateVerticalCanMoveRectF(MyRectF currentRectF, List<T> dependOnBrothers, Object param) {
    }

    /**
     * Keeps the new top (px) inside the rect (mm) the component may move in.
     */
    @Override
    public int alignmentVerticalMove(MyRectF rectF, ZAction<T> action, int newTop, int initTop) {
        int top = CustomRoomUtil.getScreenPx(rectF.top);
        int bottom = CustomRoomUtil.getScreenPx(rectF.bottom) - Math.max(CustomRoomUtil.getScreenPx(action.getHeightMm()), mView.getHeight());
        // Example in px: area top 0, bottom 500 and height 100 give a bottom limit of 400. A
        // newTop of 450 becomes 400 and -10 becomes 0. The larger of the bean height and the view
        // height is used.
        return Math.max(top, Math.min(bottom, newTop));
    }

    @Override
    public <D extends View & ActionHolder> void setDependOnComponent(D view, int direction) {
        // The component is first taken off the list of the component it depended on, which may
        // give that one its saved states back. Passing null only clears the link.
        if (mDependOnComponent instanceof ActionHolder) {
            ((ActionHolder) mDependOnComponent).getAction().removeDependOnSelf((ActionHolder) mView);
        }
        mDependOnComponent = view;
        // Registering needs a ZActionAdapter, since the interface has no add method.
        if (view instanceof ActionHolder && ((ActionHolder) view).getAction() instanceof ZActionAdapter) {
            ((ZActionAdapter) ((ActionHolder) view).getAction()).addDependOnSelf((ActionHolder) mView);
        }
    }

    @Override
    public View getDependOnComponent() {
        return mDependOnComponent;
    }

    /**
     * Frees the holes the component holds.
     */
    @Override
    public void restoreHoles() {
        if (_selfHoles == null) return;
        ZAction<T> action = action();
        for (Hole hole : _selfHoles.getVerticalHoles()) hole.release(action);
        for (Hole hole : _selfHoles.getHorizonalHoles()) hole.release(action);
        // The lists are emptied, so a second call releases nothing twice.
        _selfHoles.getVerticalHoles().clear();
        _selfHoles.getHorizonalHoles().clear();
    }
}
