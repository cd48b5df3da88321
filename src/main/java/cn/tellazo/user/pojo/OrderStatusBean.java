package cn.tellazo.user.pojo;

/**
 * One entry of the order-status row: icon, title and the count of unread items.
 */
public class OrderStatusBean {

    private int imgRes;
    private String titleStr;
    private int unreadSize;

    public OrderStatusBean(int imgRes, String titleStr, int unreadSize) {
        this.imgRes = imgRes;
        this.titleStr = titleStr;
        this.unreadSize = unreadSize;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public int getUnreadSize() {
        return unreadSize;
    }
}
