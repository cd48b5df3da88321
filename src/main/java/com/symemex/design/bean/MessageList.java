/*
 * Holds a list of YdMessage records behind a getter and a setter.
 */
package com.symemex.design.bean;

import cn.tellazo.dklibrary.dkdao.YdMessage;

import java.util.List;

public class MessageList {
    private List<YdMessage> list;
    public List<YdMessage> getList() {
        return list;
    }

    public void setList(List<YdMessage> list) {
        this.list = list;
    }
}
