/*
 * A text view preset as a title row, with mainColor 17sp text, vertical centering, a pressed-state
 * background, and AutoUtils-scaled height and side padding.
 */
package cn.tellazo.dklibrary.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellazo.dklibrary.R;

import com.zhy.autolayout.utils.AutoUtils;

public class TitleTextView extends AppCompatTextView {

    public TitleTextView(Context context) {
        this(context,null);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 96 and 24 are design-size units that AutoUtils scales to the screen; a parent that adds
        // this view with its own layout params replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoUtils.getPercentHeightSize(96)));
        setTextColor(getResources().getColor(R.color.mainColor));
        int padding = AutoUtils.getPercentWidthSize(24);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.drawable.title_view_press_style);
        setGravity(Gravity.CENTER_VERTICAL);
        // With one argument, setTextSize uses sp, so the size follows the user's font scale.
        setTextSize(17);
    }
}
