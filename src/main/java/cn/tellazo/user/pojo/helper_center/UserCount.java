package cn.tellazo.user.pojo.helper_center;

/**
 * Counts shown on the user's page (user/count).
 */
public class UserCount {

    private int collect_count;
    private int coupon_count;

    public int getCollect_count() {
        return collect_count;
    }

    public int getCoupon_count() {
        return coupon_count;
    }
}
