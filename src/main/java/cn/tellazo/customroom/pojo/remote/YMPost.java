package cn.tellazo.customroom.pojo.remote;

/**
 * Body of the first step of a sliding-door (YM) scheme.
 */
public class YMPost {
}
