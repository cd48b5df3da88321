package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 拖拽物品: posted when a drag from a menu starts (tag names the menu, one of the
 * BaseRightNavigationFragment types) and when it ends (end true). hideDoor asks to keep the doors
 * hidden while dragging.
 */
public class E_Good_Drag extends BusEventData {
    private int tag;
    private boolean end;
    private boolean hideDoor;

    public static E_Good_Drag newInstance() {
        return new E_Good_Drag();
    }

    public int getTag() {
        return tag;
    }

    public E_Good_Drag setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public boolean isEnd() {
        return end;
    }

    public E_Good_Drag setEnd(boolean end) {
        this.end = end;
        return this;
    }

    public boolean isHideDoor() {
        return hideDoor;
    }

    public E_Good_Drag setHideDoor(boolean hideDoor) {
        this.hideDoor = hideDoor;
        return this;
    }
}
