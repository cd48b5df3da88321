package cn.tellazo.dklibrary.pojo.home.remote;

/**
 * Popular brands for the home page.
 */
public class PopularResult {
}
