/*
 * Wraps a single ColorInfo, the same type that ColorList holds per entry.
 */
package com.symemex.design.bean;

public class ColorDetail {

    public ColorList.ColorInfo color_info;
}
