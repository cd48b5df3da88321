package cn.tellazo.customroom.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView laid over the back wall; it shows a snapshot of the wall (see
 * DKImageView.getAllBitmap) so goods dragged behind it stay covered.
 */
public class DKImageViewCanvas extends AppCompatImageView {

    public DKImageViewCanvas(Context context) {
        super(context);
    }

    public DKImageViewCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DKImageViewCanvas(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
