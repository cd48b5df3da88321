package cn.tellazo.dklibrary.pojo;

/**
 * Answer of banner/index: the banners of one module.
 */
public class BannerResult {
}
