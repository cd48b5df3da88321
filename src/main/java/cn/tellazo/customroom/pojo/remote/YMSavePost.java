package cn.tellazo.customroom.pojo.remote;

/**
 * Body of storing a sliding-door (YM) scheme.
 */
public class YMSavePost {
}
