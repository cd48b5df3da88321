package cn.tellazo.customroom.widget.plus_minus;

/**
 * Plus and minus buttons ask whether a step is allowed before making it.
 */
public interface OnPlusOrMinusListener {

    void onPlus();

    void onMinus();

    boolean canPlus();

    boolean canMinus();
}
