/*
 * Stand-in for the unserved library me.jessyan.autosize: a screen's own design size. The stand-in
 * adapts no screen by itself (only explicit AutoSizeCompat calls do), so nothing reads it here.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: getSizeInDp is the design width; false: the design height. */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
