package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of MyHomeBuildings/lists: the user's buildings.
 */
public class PropertyInfo {
}
