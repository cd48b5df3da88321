package cn.tellazo.dklibrary.pojo.home.remote;

/**
 * A page of the existing cases.
 */
public class EZoneListResult {
}
