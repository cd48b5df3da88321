package cn.tellazo.dklibrary.pojo.home;

/**
 * Design pictures of a unit or of houses like the user's.
 */
public class HouseCase {
}
