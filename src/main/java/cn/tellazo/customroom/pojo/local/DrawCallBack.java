/*
 * Declares the painting calls of a room view's size overlay; an implementation gets its content
 * through initBean and draws onto the canvas it is handed.
 */
package cn.tellazo.customroom.pojo.local;

import android.graphics.Canvas;
import android.util.SparseArray;

import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;

import java.util.List;

/**
 * Draws the size overlay of a room view.
 */
public interface DrawCallBack {

    void initBean(E_Draw_Bean bean);

    void dispatchDraw(Canvas canvas, int statusBarH, int toolBarH);

    void drawVerticalBoard(Canvas canvas);

    void drawView(Canvas canvas);

    /**
     * The overloads below take the dimension lines directly, as a SparseArray or a List, instead
     * of the tool bar height.
     */
    void drawAllSize(Canvas canvas, int statusBarH, int toolBarH);

    void drawAllSize(Canvas canvas, SparseArray<DrawViewBean> drawViewBeans, int statusBarH);

    void drawAllSize(Canvas canvas, List<DrawViewBean> drawViewBeans, int statusBarH);
}
