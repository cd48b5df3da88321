package cn.tellazo.dklibrary.pojo.home;

/**
 * Answer of MyHomeBuildings/getDecoratesVideo: the designs made for the user.
 */
public class CaseVideoInfo {
}
