package cn.tellazo.dklibrary.pojo.home.remote;

/**
 * Popular brands for the shop home page.
 */
public class ShopHotResult {
}
