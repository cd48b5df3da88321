package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of MyHomeBuildings/alls: the houses of a building type.
 */
public class HouseHoldBuilding {
}
