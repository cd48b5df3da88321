package cn.tellazo.customroom.ui.custom_room.common.helper;

/**
 * What the standard wardrobe screen allows now: while locked (size lines or board cancelling are
 * open) the cabinet takes no edits; clicks and scrolling of the room can be switched off apart.
 */
public class BZRequestManager {

    private static BZRequestManager instance;

    private boolean lock = false;
    private boolean canClick = true;
    private boolean canScroll = true;

    private BZRequestManager() {
    }

    public static BZRequestManager getInstance() {
        if (instance == null) {
            instance = new BZRequestManager();
        }
        return instance;
    }

    /**
     * Drops the state when the screen closes; the next screen starts unlocked.
     */
    public static void destory() {
        instance = null;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
