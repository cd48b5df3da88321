package cn.tellazo.customroom.pojo.local;

import android.content.ClipData;
import android.content.ClipDescription;
import android.view.DragEvent;

/**
 * A copy of a DragEvent whose coordinates can be moved (DragEvent is final and its x/y are fixed),
 * so a drop can be passed on in the coordinates of the layout that receives it.
 */
public class DKDragEvent {

    private final int action;
    private float x;
    private float y;
    private final ClipData clipData;
    private final ClipDescription clipDescription;
    private final Object localState;
    private final boolean result;

    public DKDragEvent(DragEvent event) {
        this.action = event.getAction();
        this.x = event.getX();
        this.y = event.getY();
        this.clipData = event.getClipData();
        this.clipDescription = event.getClipDescription();
        this.localState = event.getLocalState();
        this.result = event.getResult();
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public DKDragEvent setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public DKDragEvent setY(float y) {
        this.y = y;
        return this;
    }

    public ClipData getClipData() {
        return clipData;
    }

    public ClipDescription getClipDescription() {
        return clipDescription;
    }

    public Object getLocalState() {
        return localState;
    }

    public boolean getResult() {
        return result;
    }
}
