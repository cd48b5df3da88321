/*
 * Defines the values 1 and 2 as directions, plus an IntDef annotation that limits annotated ints
 * to those two. The annotation has source retention, so only lint checks it and it is gone at run
 * time.
 */
package cn.tellazo.dklibrary.dkbase;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DKAnnotion {

    public static final int DKHORIZONTAL = 1;
    public static final int DKVERTICAL = 2;

    @IntDef({DKAnnotion.DKHORIZONTAL,DKAnnotion.DKVERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DKDirection{}

}
