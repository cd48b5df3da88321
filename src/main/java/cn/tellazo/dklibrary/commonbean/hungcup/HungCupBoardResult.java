/*
 * Defines a public class with no members; instances hold no data and expose only inherited
 * behaviour.
 */
package cn.tellazo.dklibrary.commonbean.hungcup;

public class HungCupBoardResult {
}
