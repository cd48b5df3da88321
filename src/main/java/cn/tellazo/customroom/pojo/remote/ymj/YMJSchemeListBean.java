package cn.tellazo.customroom.pojo.remote.ymj;

/**
 * The cabinets of a whole-room scheme.
 */
public class YMJSchemeListBean {
}
