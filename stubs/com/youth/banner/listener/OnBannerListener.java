package com.youth.banner.listener;

/**
 * Stand-in for the unserved library banner (com.youth): told which page of a Banner was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
