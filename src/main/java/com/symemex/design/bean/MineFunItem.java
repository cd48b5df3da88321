/*
 * Pairs an action string with an int resource id for one function item.
 */
package com.symemex.design.bean;

public class MineFunItem {

    public String itemAction;
    public int resId;

    public MineFunItem(String itemAction,int resId){
        this.itemAction = itemAction;
        this.resId = resId;
    }
}
