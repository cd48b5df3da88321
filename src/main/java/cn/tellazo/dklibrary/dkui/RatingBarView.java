package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Star rating shown on the goods page.
 */
public class RatingBarView extends AppCompatRatingBar {

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
