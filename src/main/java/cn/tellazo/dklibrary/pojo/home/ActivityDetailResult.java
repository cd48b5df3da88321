package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of Activity/getInfo: the detail of one activity.
 */
public class ActivityDetailResult {
}
