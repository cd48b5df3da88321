package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of MyHomeBuildings/getBuildingsInfo: the house types of a building.
 */
public class BuildingType {

    public static class BuildingInfo {

        /**
         * One house configuration entry.
         */
        public static class Data {
        }
    }
}
