/*
 * Shows a card with a title, an optional round rank badge, a numeric value and a round question
 * button that opens or closes a hint image by animating its height. The constructor reads the XML
 * attributes into fields. onFinishInflate then inflates the children, binds them, fills them from
 * those fields and builds the animator. The first layout pass records the hint image's natural
 * height and collapses it to 0. Each click on the question button runs a 250 ms animation that
 * grows or shrinks the image by that height, and flips the open/closed state when it ends. The
 * value setters post their text change to the view's message queue.
 */
package cn.tellazo.operation.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.customroom.R;

import com.zhy.autolayout.support.AutoCardView;

public class AutoSetParamsView2 extends AutoCardView {

    @BindView(cn.tellazo.operation.R.id.tv_rank)
    TextView mTvRank;
    @BindView(cn.tellazo.operation.R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(cn.tellazo.operation.R.id.tv_value)
    TextView mTvValue;
    @BindView(cn.tellazo.operation.R.id.tv_question)
    TextView mTvQuestion;
    @BindView(cn.tellazo.operation.R.id.iv_hint_view)
    ImageView mIvHintView;
    private int rankColor;
    private String title;
    private String rankTxt;
    private int value;
    private ValueAnimator valueAnimator;
    /**
     * True while the hint image is open; it flips only when an animation ends, so it still names
     * the state the running animation started from.
     */
    boolean isShowed;
    /**
     * Set when the animation starts and cleared when it ends; clicks that arrive in between are
     * ignored.
     */
    boolean isAnimaing;
    /**
     * Height of the hint image when the current animation started; the update listener measures
     * from it.
     */
    int startHeight;
    /**
     * Natural height of the hint image, taken on the first layout pass; it is the distance each
     * animation covers.
     */
    int hintViewHeight;

    private void initAnimation() {
        valueAnimator = ValueAnimator.ofInt(0, 100);

        valueAnimator.setDuration(250).addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = mIvHintView.getLayoutParams();
            // Closing runs from startHeight down by the full height, and opening runs up from it.
            // With hintViewHeight 300 at fraction 0.5: opening gives 0 + 300 * 0.5 = 150, and
            // closing gives 300 - 150 = 150.
            layoutParams.height = (int) (startHeight + hintViewHeight * (isShowed ? -animation.getAnimatedFraction() : animation.getAnimatedFraction()));
            mIvHintView.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isShowed = !isShowed;
                isAnimaing = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimaing = true;
                // The start height is read again at each run, so every animation begins from the
                // image's current size.
                startHeight = mIvHintView.getHeight();
                int color;
                // isShowed has not flipped yet, so false means the image is opening and the button
                // takes mainColor; closing returns it to black99.
                if (!isShowed) {
                    color = ContextCompat.getColor(getContext(), cn.tellazo.operation.R.color.mainColor);
                    mTvQuestion.setTextColor(color);
                } else {
                    color = ContextCompat.getColor(getContext(), cn.tellazo.operation.R.color.black99);
                    mTvQuestion.setTextColor(color);
                }
                // Redraws the button's ring outline in the same color as its text.
                setTvBackground(mTvQuestion, color, Paint.Style.STROKE);
            }
        });
    }


    public AutoSetParamsView2(Context context) {
        this(context, null);
    }

    public AutoSetParamsView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSetParamsView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, cn.tellazo.operation.R.styleable.AutoSetParamsView, defStyleAttr, 0);
        title = ta.getString(cn.tellazo.operation.R.styleable.AutoSetParamsView_title);
        // title is required: inflating without it throws here.
        if (title == null) throw new NullPointerException("you must set attr:title.");
        rankTxt = ta.getString(cn.tellazo.operation.R.styleable.AutoSetParamsView_rank_txt);
        // rankColor is read only when rank text is given; otherwise it stays 0, and
        // onFinishInflate hides the badge anyway.
        if (rankTxt != null)
            rankColor = ta.getColor(cn.tellazo.operation.R.styleable.AutoSetParamsView_rank_color, -11908534);

        // The initial value defaults to 0 and is shown as a plain number, with no string
        // formatting.
        value = ta.getInt(cn.tellazo.operation.R.styleable.AutoSetParamsView_valueT, 0);
        ta.recycle();
    }

    @OnClick(cn.tellazo.operation.R.id.tv_question)
    public void onMTvQuestionClicked(View view) {
        // Ignoring clicks during an animation keeps startHeight and isShowed consistent with the
        // run in progress.
        if (isAnimaing) return;
        valueAnimator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is attached to this card, and it must exist before ButterKnife.bind looks up
        // the child views.
        LayoutInflater.from(getContext()).inflate(cn.tellazo.operation.R.layout.step_layout_set_params2, this, true);
        ButterKnife.bind(this);
        mTvTitle2.setText(title);
        // The listener measures the image at full size once, collapses it to 0 and removes itself,
        // so it runs only on the first layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                hintViewHeight = mIvHintView.getHeight();
                ViewGroup.LayoutParams layoutParams = mIvHintView.getLayoutParams();
                layoutParams.height = 0;
                mIvHintView.setLayoutParams(layoutParams);
                if (Build.VERSION_CODES.N >= Build.VERSION.SDK_INT) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        if (rankTxt != null) {
            mTvRank.setVisibility(View.VISIBLE);
            mTvRank.setText(rankTxt);
            setTvBackground(mTvRank, rankColor, Paint.Style.FILL);
        } else {
            mTvRank.setVisibility(View.GONE);
        }

        mTvValue.setText(String.valueOf(value));
        // The animator is built after binding because its listeners use mIvHintView and
        // mTvQuestion.
        initAnimation();

        // The question button starts with a black99 ring, matching the closed state.
        int color = ContextCompat.getColor(getContext(), cn.tellazo.operation.R.color.black99);
        setTvBackground(mTvQuestion, color, Paint.Style.STROKE);
    }

    /**
     * Makes the view visible and gives it a circle background, filled or outlined in the given
     * color. The circle is centred in the shape's rect with radius half the smaller side: a 40x30
     * rect gives radius 15 at (20, 15).
     */
    private void setTvBackground(View targetView, int color, Paint.Style style) {
        targetView.setVisibility(View.VISIBLE);
        Shape shape = (new OvalShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                paint.setColor(color);
                paint.setStyle(style);
                RectF r = this.rect();

                float radius = Math.min(r.width(), r.height()) / 2;
                canvas.drawCircle(r.width() / 2, r.height() / 2, radius, paint);
            }
        });
        shape.resize(1000, 1000);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            targetView.setBackground(shapeDrawable);
        } else {
            targetView.setBackgroundDrawable(shapeDrawable);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Formats the value through step_door_way_depth2. The field is updated inside the posted
     * runnable, so getValue returns the old value until that runnable runs.
     */
    public AutoSetParamsView2 setValue(final int value) {
        post(() -> {
            mTvValue.setText(getResources().getString(cn.tellazo.operation.R.string.step_door_way_depth2, value));
            AutoSetParamsView2.this.value = value;
        });

        return this;
    }

    /**
     * Like setValue, but the caller chooses the format string, which must accept one int argument.
     */
    public AutoSetParamsView2 setValueTxt(@StringRes int resId, int value) {
        post(() -> {
            mTvValue.setText(getResources().getString(resId, value));
            AutoSetParamsView2.this.value = value;
        });
        return this;
    }

    /**
     * Shows valueTxt exactly as given and stores value separately, so the text and getValue can
     * differ.
     */
    public AutoSetParamsView2 setValueTxt(int value, String valueTxt) {
        post(() -> {
            mTvValue.setText(valueTxt);
            AutoSetParamsView2.this.value = value;
        });
        return this;
    }

    /**
     * Not posted: this needs onFinishInflate to have bound mIvHintView first.
     */
    public void setHintViewImage(int resID) {
        mIvHintView.setImageResource(resID);
    }

}
