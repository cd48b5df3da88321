package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.dklibrary.dkutil.Logger;

/**
 * One 32 mm system hole on a cabinet side, at a point in mm from the top. Holes of one side are
 * linked to their neighbours; a hole is used by at most one component.
 */
public class Hole {
    private final float point;
    private final int postion;
    private Hole previousHole;
    private Hole nextHole;
    private ZAction user;

    public Hole(int postion, float point) {
        this.postion = postion;
        this.point = point;
    }

    public float getPoint() {
        return point;
    }

    public int getPostion() {
        return postion;
    }

    public Hole getPreviousHole() {
        return previousHole;
    }

    public Hole getNextHole() {
        return nextHole;
    }

    public void setPreviousHole(Hole previousHole) {
        this.previousHole = previousHole;
    }

    public void setNextHole(Hole nextHole) {
        this.nextHole = nextHole;
    }

    public boolean isUnused() {
        return user == null;
    }

    public ZAction getUser() {
        return user;
    }

    /**
     * Takes the hole for the action; a hole that another action holds stays with it (overlap).
     */
    public void usedOrOverLap(ZAction action) {
        if (user != null && user != action) {
            Logger.w("hole " + point + " overlap.");
            return;
        }
        user = action;
    }

    /**
     * Frees the hole if the action holds it.
     */
    public void release(ZAction action) {
        if (user == action) user = null;
    }
}
