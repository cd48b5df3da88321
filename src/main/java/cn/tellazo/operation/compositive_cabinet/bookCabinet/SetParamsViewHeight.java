package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.tellazo.operation.R;

import com.zhy.autolayout.support.AutoCardView;

/**
 * Cabinet-height card for screens where the height follows from the choices made: it shows the
 * height and takes no input.
 */
public class SetParamsViewHeight extends AutoCardView {

    private String title;
    private TextView mTvTitle;
    private TextView mTvValue;

    public SetParamsViewHeight(Context context) {
        this(context, null);
    }

    public SetParamsViewHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetParamsViewHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoSetParamsView, defStyleAttr, 0);
        title = ta.getString(R.styleable.AutoSetParamsView_title);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.step_layout_params_height, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvValue = findViewById(R.id.tv_value);
        if (title != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * The height is shown only: the card takes no taps.
     */
    public void setClickable2() {
        setClickable(false);
        setEnabled(false);
    }

    public void setVaule(int value) {
        mTvValue.setText(value + "mm");
    }

    /**
     * Shows the given text in place of the height.
     */
    public void onlySetText(String text) {
        mTvValue.setText(text);
    }
}
