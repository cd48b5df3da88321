package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the unserved library banner (com.youth): builds the view of one Banner page and
 * loads one image (path) into it. Banner calls createImageView and then displayImage for each page.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
