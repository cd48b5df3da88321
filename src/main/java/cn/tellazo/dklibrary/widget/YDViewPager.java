/*
 * A plain ViewPager subclass built from layout attributes; it adds no behaviour of its own.
 */
package cn.tellazo.dklibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the big-photo screen.
 */
public class YDViewPager extends ViewPager {

    public YDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
