package cn.tellazo.customroom.ui.custom_room.common.helper.i;

import android.view.ViewParent;

/**
 * Middle vertical boards (ZLB) and what moves with them.
 */
public interface IZLB {

    /**
     * Moves along when the board it hangs on is moved.
     */
    interface ZLBMOVE {

        void moveX(int dx);

        /**
         * True when moving by dX would make the part narrower than it may be; the move is then
         * refused.
         */
        boolean xIs400(int dX);

        void moveY(int startY, int endY, boolean onActionMove);

        ViewParent getParent();
    }
}
