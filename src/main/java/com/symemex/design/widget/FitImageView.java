/*
 * ImageView whose height is always 9/16 of the width it is offered, giving a 16:9 box.
 */
package com.symemex.design.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class FitImageView extends AppCompatImageView {
    public FitImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FitImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math truncates, e.g. width 1080 gives 9720 / 16 = 607; the parent's height spec
        // is ignored.
        setMeasuredDimension(width, 9*width/16);
    }

}
