package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo;

import java.util.List;

/**
 * The holes of a component or a cabinet: horizontal and vertical, with the size in mm they belong
 * to, and the top offset and remainder of the vertical run.
 */
public class HoleCollection {
    private float widthMm;
    private float heightMm;
    private List<Hole> horizonalHoles;
    private List<Hole> verticalHoles;
    private float verticalTopOffSet;
    private float verticalRemainder;

    public HoleCollection(float widthMm, float heightMm, List<Hole> horizonalHoles, List<Hole> verticalHoles) {
        this.widthMm = widthMm;
        this.heightMm = heightMm;
        this.horizonalHoles = horizonalHoles;
        this.verticalHoles = verticalHoles;
    }

    public List<Hole> getHorizonalHoles() {
        return horizonalHoles;
    }

    public List<Hole> getVerticalHoles() {
        return verticalHoles;
    }

    public float getWidthMm() {
        return widthMm;
    }

    public float getHeightMm() {
        return heightMm;
    }

    public void setSize(float widthMm, float heightMm) {
        this.widthMm = widthMm;
        this.heightMm = heightMm;
    }

    public void setVerticalOffSet(float topOffSet, float remainder) {
        this.verticalTopOffSet = topOffSet;
        this.verticalRemainder = remainder;
    }

    public float getVerticalTopOffSet() {
        return verticalTopOffSet;
    }

    public float getVerticalRemainder() {
        return verticalRemainder;
    }
}
