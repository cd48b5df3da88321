package cn.tellazo.customroom.pojo.remote.ymj;

/**
 * The room area a whole-room scheme is created for.
 */
public class YMJAreaDataBean {
}
