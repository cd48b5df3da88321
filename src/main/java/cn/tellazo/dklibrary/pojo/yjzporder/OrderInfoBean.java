package cn.tellazo.dklibrary.pojo.yjzporder;

/**
 * An order row, handed to a list as the payload of an item change.
 */
public class OrderInfoBean {
}
