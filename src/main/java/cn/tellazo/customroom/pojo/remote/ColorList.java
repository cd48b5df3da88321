package cn.tellazo.customroom.pojo.remote;

import java.util.List;

/**
 * The data of a list response: {"list": [...]}.
 */
public class ColorList<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
