package cn.tellazo.dklibrary.pojo.home;

/**
 * A page of activities (all activities or the user's own).
 */
public class GameResult {
}
