package cn.tellazo.customroom.pojo.remote;

/**
 * Body of updating a sliding-door (YM) scheme.
 */
public class YMUpdatePost {
}
