/*
 * A callback taking an int type, next to the constants YES = 1 and NO = 0.
 */
package cn.tellazo.dklibrary.dkbase;

public interface DKCallBack2 {

    static final int YES = 1;
    static final int NO = 0;
    void action(int type);
}
