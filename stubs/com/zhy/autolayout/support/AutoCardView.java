package com.zhy.autolayout.support;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Stand-in for the unserved library autolayout (com.zhy): the CardView variant. Its subclasses
 * scale their sizes in code through AutoUtils, so this is a CardView.
 */
public class AutoCardView extends CardView {

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
