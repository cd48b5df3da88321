package cn.tellazo.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellazo.operation.OperateKeyboardChangeListener;
import cn.tellazo.operation.R;

import com.zhy.autolayout.support.AutoCardView;

/**
 * Card with a title, a number field, a seek bar, minus/plus buttons and a hint line. The value
 * stays within [minValue, maxValue] (attributes minValue and maxValue); typed values out of range
 * are brought back to the nearest bound.
 */
public class AutoSetParamsView extends AutoCardView implements OperateKeyboardChangeListener.KeyBoardListener {

    public interface OnTouchUpListener {
        void onUp();
    }

    private OnTouchUpListener mUpListener;

    private OperateKeyboardChangeListener mOperateKeyboardChangeListener;

    private String title;
    private int value;
    protected int minValue;
    protected int maxValue;

    private TextView mTvTitle;
    private TextView mTvHint;
    private EditText mEtNumber;
    private SeekBar mSebNumber;

    public AutoSetParamsView(Context context) {
        this(context, null);
    }

    public AutoSetParamsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSetParamsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoSetParamsView, defStyleAttr, 0);
        title = ta.getString(R.styleable.AutoSetParamsView_title);
        value = ta.getInt(R.styleable.AutoSetParamsView_valueT, 0);
        minValue = ta.getInt(R.styleable.AutoSetParamsView_minValue, 0);
        maxValue = ta.getInt(R.styleable.AutoSetParamsView_maxValue, 0);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvHint = findViewById(R.id.tv_params_hint);
        mEtNumber = findViewById(R.id.et_number);
        mSebNumber = findViewById(R.id.seb_number);
        if (title != null) {
            mTvTitle.setText(title);
        }
        findViewById(R.id.iv_minus).setOnClickListener(v -> {
            updateProgressFormClick(0, value - 1);
            notifyUp();
        });
        findViewById(R.id.iv_plus).setOnClickListener(v -> {
            updateProgressFormClick(0, value + 1);
            notifyUp();
        });
        mSebNumber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setValueInternal(minValue + Math.round(progress * (maxValue - minValue) / 100f));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                notifyUp();
            }
        });
        setValueInternal(value);
    }

    public int getValue() {
        return value;
    }

    public AutoSetParamsView setmUpListener(OnTouchUpListener mUpListener) {
        this.mUpListener = mUpListener;
        return this;
    }

    public void setHintText(String hintText) {
        mTvHint.setText(hintText);
    }

    /**
     * Typed values are committed when the keyboard closes.
     */
    public void setOnKeyboardChangeListener(Activity activity) {
        mOperateKeyboardChangeListener = new OperateKeyboardChangeListener(activity);
        mOperateKeyboardChangeListener.setKeyBoardListener(this);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (!isShow && mEtNumber.isFocused()) {
            mEtNumber.clearFocus();
            try {
                updateProgressFormClick(3, Integer.parseInt(mEtNumber.getText().toString()));
                notifyUp();
            } catch (NumberFormatException e) {
                updateProgressFormClick(3, value);
                Toast.makeText(getContext(), "请输入有效值", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mOperateKeyboardChangeListener != null) {
            mOperateKeyboardChangeListener.destroy();
        }
    }

    /**
     * Shows the value, brought into [minValue, maxValue], in the field and on the seek bar. type
     * tells where the value comes from (0 code, 3 typed input); both are handled alike.
     */
    public void updateProgressFormClick(int type, int value) {
        setValueInternal(value);
    }

    private void setValueInternal(int newValue) {
        value = Math.min(maxValue, Math.max(minValue, newValue));
        onValueChanged(value);
        if (maxValue > minValue) {
            mSebNumber.setProgress(Math.round((value - minValue) * 100f / (maxValue - minValue)));
        }
        String valueString = String.valueOf(value);
        mEtNumber.setText(valueString);
        mEtNumber.setSelection(valueString.length());
    }

    /**
     * Called with every new value; subclasses derive their own state from it.
     */
    protected void onValueChanged(int value) {
    }

    /**
     * The layout inflated into the card; it holds tv_title, tv_params_hint, et_number, seb_number,
     * iv_minus and iv_plus.
     */
    protected int getLayoutRes() {
        return R.layout.step_layout_set_params;
    }

    /**
     * Called when the user has finished a change: a minus/plus tap, the end of a drag or a typed
     * value.
     */
    protected void notifyUp() {
        if (mUpListener != null) {
            mUpListener.onUp();
        }
    }
}
