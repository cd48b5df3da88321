package cn.tellazo.customroom.pojo.remote;

/**
 * Body of the first step of an in-wall (RQS) scheme.
 */
public class RuQiangShiPost {
}
