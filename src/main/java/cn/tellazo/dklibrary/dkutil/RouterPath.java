package cn.tellazo.dklibrary.dkutil;

import cn.tellazo.dklibrary.ArouterConstant;

/**
 * Router paths used outside their own module.
 */
public class RouterPath {

    /**
     * The order list screen; it takes the tab to open as the int extra "page_index".
     */
    public static final String USER_ORDER_PATH = ArouterConstant.Store.MYORDER;
}
