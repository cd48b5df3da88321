package cn.tellazo.customroom.pojo.local;

/**
 * One dimension line of the size overlay. Direction 1 is horizontal (at midY, from beiginX to
 * endX), direction 2 vertical (at beiginX + midX, from beiginY to endY).
 */
public class DrawViewBean {

    private int direction;
    private float beiginX;
    private float beiginY;
    private float endX;
    private float endY;
    private float midX;
    private float midY;
    private String text;

    /**
     * A vertical line at x from beiginY to endY, labelled text.
     */
    public void setVertical(float x, float beiginY, float endY, String text) {
        this.direction = 2;
        this.midX = x;
        this.beiginY = beiginY;
        this.endY = endY;
        this.text = text;
    }

    public int getDirection() {
        return direction;
    }

    public float getBeiginX() {
        return beiginX;
    }

    public float getBeiginY() {
        return beiginY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public float getMidX() {
        return midX;
    }

    public float getMidY() {
        return midY;
    }

    public String getText() {
        return text;
    }
}
