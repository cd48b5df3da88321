package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of the buildings query by city.
 */
public class BuindingInfo {
}
