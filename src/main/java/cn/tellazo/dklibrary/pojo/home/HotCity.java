package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of the city list queries.
 */
public class HotCity {
}
