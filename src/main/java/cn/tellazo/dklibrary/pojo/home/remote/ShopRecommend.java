package cn.tellazo.dklibrary.pojo.home.remote;

/**
 * Answer of ShopIndex/home.
 */
public class ShopRecommend {
}
