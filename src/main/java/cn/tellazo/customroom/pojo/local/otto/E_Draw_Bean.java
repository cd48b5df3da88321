package cn.tellazo.customroom.pojo.local.otto;

import cn.tellazo.customroom.pojo.local.DrawViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the size overlay (vernier) draws: a label at a point, the two distances beside a vertical
 * board, and the dimension lines. A new bean draws nothing.
 */
public class E_Draw_Bean {

    private String text;
    private int[] point = new int[2];
    private int y;
    private String leftmm;
    private String rightmm;
    private float leftX;
    private float rightX;
    private List<DrawViewBean> drawViewBeans = new ArrayList<>();

    public String getText() {
        return text;
    }

    public int[] getPoint() {
        return point;
    }

    public int getY() {
        return y;
    }

    public String getLeftmm() {
        return leftmm;
    }

    public String getRightmm() {
        return rightmm;
    }

    public float getLeftX() {
        return leftX;
    }

    public float getRightX() {
        return rightX;
    }

    public List<DrawViewBean> getDrawViewBeans() {
        return drawViewBeans;
    }
}
