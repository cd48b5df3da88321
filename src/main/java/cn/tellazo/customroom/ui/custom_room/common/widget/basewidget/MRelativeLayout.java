/*
 * A RelativeLayout that is set up to run its own onDraw and holds layout values supplied by
 * callers: scheme and user dimensions, a reserved side width, a foot-height flag, a draw-all flag
 * and a side cabinet direction. Callers fill these through the setters, and only the direction can
 * be read back here.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MRelativeLayout extends RelativeLayout {


    public MRelativeLayout(Context context) {
        // Passes null attributes so every constructor ends in the three-argument one.
        this(context, null);
    }


    public MRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // A ViewGroup skips onDraw by default; clearing this flag lets drawing code in this view
        // or a subclass run.
        setWillNotDraw(false);
    }

    private int scheme_width;
    private int scheme_height;

    // 是否加了踢脚线的高
    private boolean isAddFootHeight;

    // 预留壁厚宽度
    private int leftBarWidth;
    /**
     * Stays false until setDrawAll is called.
     */
    private boolean draw = false;

    private Context mContext;

    /**
     * 是否全部绘制
     */
    public void setDrawAll(boolean visibility) {
        this.draw = visibility;
    }

    /**
     * Height comes before width here; this overload leaves user_height and user_width as they
     * were, which is 0 unless the six-argument overload set them.
     */
    public void setSchemesValue(int scheme_height, int scheme_width, int leftBarWidth, boolean isAddFootHeight) {
        this.scheme_height = scheme_height;
        this.scheme_width = scheme_width;
        this.leftBarWidth = leftBarWidth;
        this.isAddFootHeight = isAddFootHeight;
    }

    /**
     * Sets the user size along with every value the four-argument overload sets.
     */
    public void setSchemesValue(int user_height, int user_width, int scheme_height, int scheme_width, int leftBarWidth, boolean isAddFootHeight) {
        this.user_height = user_height;
        this.user_width = user_width;
        this.scheme_height = scheme_height;
        this.scheme_width = scheme_width;
        this.leftBarWidth = leftBarWidth;
        this.isAddFootHeight = isAddFootHeight;
    }

    private int user_height;
    private int user_width;

    /**
     * Starts at -1 until setSideCabinetDirection is called.
     */
    private int sideCabinetDirection = -1;

    public int getSideCabinetDirection() {
        return sideCabinetDirection;
    }

    public void setSideCabinetDirection(int sideCabinetDirection) {
        this.sideCabinetDirection = sideCabinetDirection;
    }

}
