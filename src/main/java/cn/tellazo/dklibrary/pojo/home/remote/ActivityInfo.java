package cn.tellazo.dklibrary.pojo.home.remote;

/**
 * An activity the user takes part in.
 */
public class ActivityInfo {

    /**
     * Answer of activity/getMyAppInfo: the user's entry for an activity.
     */
    public static class AppInfoBean {
    }
}
