/*
 * Stand-in for the unserved library me.jessyan.autosize: marks a screen that keeps the system
 * density. The stand-in adapts no screen by itself (only explicit AutoSizeCompat calls do), so the
 * mark has no effect here.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
