/*
 * A card that offers a choice of three: a left option, a right option and a "not set" option. Each
 * click restyles the three buttons so that only the chosen one has white text on the blue
 * background, stores a code in skcolor ("000" for left, "004" for right, "-1" for not set) and
 * notifies the optional listener. Callers read the choice back through getColors, getColorsTxt and
 * isSet. Labels come from setTextShow, since the constructor reads no attributes.
 */
package cn.tellazo.operation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.customroom.R;

import com.zhy.autolayout.support.AutoCardView;

public class AutoStripView extends AutoCardView {


    private String left;
    private String right;
    private String unSet;

    /**
     * Starts true and becomes false only through the not-set button; choosing left or right makes
     * it true again.
     */
    private boolean isSet = true;
    /**
     * Starts as "000", so the first click on the left option returns early without restyling or
     * notifying.
     */
    private String skcolor = "000";


    public AutoStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public AutoStripView(Context context) {
        this(context, null);
    }

    public AutoStripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @BindView(cn.tellazo.operation.R.id.tv_title)
    TextView mTvTitle;
    @BindView(cn.tellazo.operation.R.id.tv_left)
    TextView mTvLeft;
    @BindView(cn.tellazo.operation.R.id.tv_right)
    TextView mTvRight;
    @BindView(cn.tellazo.operation.R.id.tv_is_set)
    TextView mTvIsSet;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The two-argument inflate attaches the layout to this card, so the bind that follows
        // finds its children.
        LayoutInflater.from(getContext()).inflate(cn.tellazo.operation.R.layout.step_layout_strip, this);
        ButterKnife.bind(this);
        // left and right are still null here unless setTextShow ran before inflation; setTextShow
        // fills the text later by itself.
        mTvLeft.setText(left);
        mTvRight.setText(right);
    }

    @OnClick(cn.tellazo.operation.R.id.tv_left)
    public void onMTvColorWhiteClicked(View view) {
        // Clicking the option that is already chosen changes nothing, and the listener is not
        // called.
        if ("000".equals(skcolor)) return;
        isSet = true;
        mTvIsSet.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.black99));
        mTvIsSet.setBackgroundResource(cn.tellazo.operation.R.drawable.step_rectangle_greyf4_transparent_8cor);
        skcolor = "000";
        mTvRight.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.black97));
        mTvRight.setBackgroundDrawable(getResources().getDrawable(cn.tellazo.operation.R.drawable.step_rectangle_black97_white_8cor));
        mTvLeft.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.white));
        mTvLeft.setBackgroundDrawable(getResources().getDrawable(cn.tellazo.operation.R.drawable.step_rectangle_transparent_blue_2ff_8cor));
        if (mUpListener != null) {
            mUpListener.onUp();
        }
    }

    @OnClick(cn.tellazo.operation.R.id.tv_right)
    public void onMTvColorBlackClicked(View view) {
        // Mirror of the left handler: it stores "004", highlights the right option and resets the
        // other two.
        if ("004".equals(skcolor)) return;
        isSet = true;
        mTvIsSet.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.black99));
        mTvIsSet.setBackgroundResource(cn.tellazo.operation.R.drawable.step_rectangle_greyf4_transparent_8cor);
        skcolor = "004";
        mTvLeft.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.black97));
        mTvLeft.setBackgroundDrawable(getResources().getDrawable(cn.tellazo.operation.R.drawable.step_rectangle_black97_white_8cor));
        mTvRight.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.white));
        mTvRight.setBackgroundDrawable(getResources().getDrawable(cn.tellazo.operation.R.drawable.step_rectangle_transparent_blue_2ff_8cor));
        if (mUpListener != null) {
            mUpListener.onUp();
        }
    }

    @OnClick(cn.tellazo.operation.R.id.tv_is_set)
    public void onTvIsSet(View view) {
        // Restyling happens only when an option is currently set. A second click while unset skips
        // it but still notifies the listener below.
        if (isSet) {
            mTvIsSet.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.white));
            mTvIsSet.setBackgroundResource(cn.tellazo.operation.R.drawable.step_rectangle_transparent_blue_2ff_8cor);
            skcolor = "-1";
            mTvLeft.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.black97));
            mTvLeft.setBackgroundDrawable(getResources().getDrawable(cn.tellazo.operation.R.drawable.step_rectangle_black97_white_8cor));
            mTvRight.setTextColor(getResources().getColor(cn.tellazo.operation.R.color.black97));
            mTvRight.setBackgroundDrawable(getResources().getDrawable(cn.tellazo.operation.R.drawable.step_rectangle_black97_white_8cor));
            // isSet is true inside this block, so this always makes it false.
            isSet = !isSet;
        }
        if (mUpListener != null) {
            mUpListener.onUp();
        }
    }


    public void setTextShow(String left, String right, String unSet) {
        this.left = left;
        this.right = right;
        this.unSet = unSet;

        // The fields are stored at once, so getColorsTxt sees the new labels before the posted
        // text update is drawn.
        post(() -> {
            mTvLeft.setText(this.left);
            mTvRight.setText(this.right);
            mTvIsSet.setText(this.unSet);
        });
    }

    public boolean isSet() {
        return isSet;
    }

    public String getColors() {
        return skcolor;
    }

    /**
     * Maps the current code to its label: "000" gives left, "004" gives right, and any other code,
     * including "-1", gives unSet.
     */
    public String getColorsTxt() {
        if ("000".equals(skcolor)) {
            return left;
        } else if ("004".equals(skcolor)) {
            return right;
        }

        return unSet;
    }

    /**
     * The listener type is AutoSetParamsView's nested interface. The view is returned so calls can
     * be chained.
     */
    public AutoStripView setmUpListener(AutoSetParamsView.OnTouchUpListener mUpListener) {
        this.mUpListener = mUpListener;
        return this;
    }

    private AutoSetParamsView.OnTouchUpListener mUpListener;

}
