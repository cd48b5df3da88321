package com.youth.banner;

/**
 * Stand-in for the unserved library banner (com.youth): the banner style the callers pick.
 */
public class BannerConfig {

    /** Pages only, no page indicator. */
    public static final int NOT_INDICATOR = 0;
}
