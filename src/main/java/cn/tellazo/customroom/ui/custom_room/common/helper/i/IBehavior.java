package cn.tellazo.customroom.ui.custom_room.common.helper.i;

/**
 * A board or good that can be dragged inside a cabinet: where it may move, the free space it needs
 * and the hint shown when that space is missing.
 */
public interface IBehavior {

    /**
     * The free space in mm the element has now.
     */
    int space();

    /**
     * The free space in mm the element needs.
     */
    int minSpace();

    void setMinSpace(int minSpace);

    boolean canHorizonalScroll();

    boolean canVerticalScroll();

    void setCanHorizontalScroll(boolean canHorizontalScroll);

    void setCanVerticalScroll(boolean canVerticalScroll);

    String tips();

    Action getAction();

    void setDraw(boolean draw);

    boolean getDraw();
}
