/*
 * Lays out one editable cabinet parameter as a title, an icon, a text field, a seek bar and
 * minus/plus buttons, and keeps one clamped value in step across all of them. Button taps, seek
 * bar drags, a posted default and the keyboard closing each lead into updateProgressFormClick or
 * updateProgressFormDrag. Those methods clamp through adjustingValue, notify the value listener,
 * refresh the bar and the text, and run the door check. When the door style is not NORMAL, that
 * check rebuilds doorBeens and doorCount from BottomSheetDialogAdapter.DOOR_NUM_MAP, and the
 * bottom sheet later offers those entries. The child views exist only after onFinishInflate, so
 * value updates must come after inflation.
 */
package cn.tellazo.operation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellazo.dklibrary.dkutil.store.OnAdjustingValueCallBack;
import cn.tellazo.dklibrary.dkutil.store.OnAdjustingValueCallBackAdapter;
import cn.tellazo.operation.OperateKeyboardChangeListener;
import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.choice_door_num.BottomSheetDialog;
import cn.tellazo.operation.widget.choice_door_num.BottomSheetDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetCabinetParamsView extends FrameLayout implements View.OnClickListener, OperateKeyboardChangeListener.KeyBoardListener {
    /**
     * Only the comparison against NORMAL is ever made, so any non-zero door_style turns on the
     * door-count check in checkWarning.
     */
    private static final int HAVE_SLDING_DOOR = 1;
    private static final int NORMAL = 0;

    /**
     * Click types for updateProgressFormClick; any other type, such as 0 from
     * setDefaultDoorNumValue or 3 from checkEtInputValue, skips the outWall shift.
     */
    private static final int TYPE_PLUS = 1;
    private static final int TYPE_MINUS = 2;

    private int style;


    /**
     * Starts at -1; checkDoorNum sets 0 when no range matches, while a bottom-sheet pick of code 0
     * is stored as -1.
     */
    protected int doorCount = -1;

    /**
     * Holds the entries whose range contains the current value, followed by the DOOR_NUM_MAP entry
     * under key -1; each checkDoorNum rebuilds it, and the bottom sheet is given it.
     */
    protected List<BottomSheetDialogAdapter.BottomBean> doorBeens = new ArrayList<>();

    private TextView tvTitle;

    public interface onDoorInfoChangeListener {
        void onDoorInfoChange(String doorInfo);
    }

    private onDoorInfoChangeListener onDoorInfoChangeListener;

    public interface OnTouchUpListener {
        void onUp();
    }

    public interface OnValueUpdateListener {
        void onUpdate(int newValue);
    }

    private OnValueUpdateListener mListener;

    private OnTouchUpListener mUpListener;

    private EditText mEtNumber;
    private SeekBar mSebNumber;
    private ImageView ivParams;

    /**
     * Current clamped value; 0 also acts as the unset state that makes the first minus or plus
     * start from minValue or maxValue.
     */
    private int value = 0;

    private int minValue;
    private int maxValue;

    private Drawable paramsIcon;

    private String paramsName;

    private OnAdjustingValueCallBack mOnAdjustingValueCallBack;

    private String hintInfo;

    private HintInfoPopupWindow hintInfoPopupWindow;

    private OperateKeyboardChangeListener mOperateKeyboardChangeListener;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * When true, plus and minus clicks that land strictly between 2508 and 2892 are moved by 3
     * after clamping.
     */
    private boolean  outWall=false;

    public int getValue() {
        return value;
    }

    public int getDoorCount() {
        return doorCount;
    }

    public SetCabinetParamsView(Context context) {
        this(context, null);
    }

    public SetCabinetParamsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetCabinetParamsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    public SetCabinetParamsView setValueListener(OnValueUpdateListener listener) {
        mListener = listener;
        return this;
    }

    public SetCabinetParamsView setmUpListener(OnTouchUpListener mUpListener) {
        this.mUpListener = mUpListener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hintInfoPopupWindow != null) {
            hintInfoPopupWindow.close();
        }
        if (mOperateKeyboardChangeListener != null) {
            mOperateKeyboardChangeListener.destroy();
        }
    }

    /**
     * Until this is called no keyboard listener is registered here, so text typed into the field
     * is not checked when the keyboard hides; onDetachedFromWindow destroys the listener.
     */
    public void setOnKeyboardChangeListener(Activity activity) {
        mOperateKeyboardChangeListener = new OperateKeyboardChangeListener(activity);
        mOperateKeyboardChangeListener.setKeyBoardListener(this);
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // Acts only when the keyboard closes while the field still has focus; clearing focus first
        // means a later hide event skips the check until the field is focused again.
        if (!isShow && mEtNumber.isFocused()) {
            mEtNumber.clearFocus();
            try {
                // A parse failure (empty text, non-digits or a number beyond int range) resets
                // only the text to minValue and shows a toast; value and the seek bar keep their
                // previous state.
                checkEtInputValue(Integer.parseInt(mEtNumber.getText().toString()));
            } catch (Exception e) {
                mEtNumber.setText(String.valueOf(minValue));
                Toast.makeText(getContext(), "请输入有效值", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * The cast holds because mOnAdjustingValueCallBack is only ever assigned the adapter built in
     * initialize; the new bound is passed on to it as well.
     */
    public SetCabinetParamsView setMinValue(int minValue) {
        this.minValue = minValue;
        if (mOnAdjustingValueCallBack != null) {
            ((OnAdjustingValueCallBackAdapter) mOnAdjustingValueCallBack).setMin(minValue);
        }
        return this;
    }

    public SetCabinetParamsView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (mOnAdjustingValueCallBack != null) {
            ((OnAdjustingValueCallBackAdapter) mOnAdjustingValueCallBack).setMax(maxValue);
        }
        return this;
    }

    /**
     * Clamps typed input into [minValue, maxValue], e.g. 9000 with max 3000 becomes 3000, then
     * applies it with type 3 so no outWall shift happens.
     */
    private void checkEtInputValue(int newValue) {
        if (newValue < minValue) {
            newValue = minValue;
        } else if (newValue > maxValue) {
            newValue = maxValue;
        }
        updateProgressFormClick(3, newValue);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        // minValue and maxValue default to 0 when the attributes are absent, and a missing
        // hintInfo attribute throws below, so the view cannot be built without it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetCabinetParamsView, defStyleAttr, 0);
        paramsIcon = typedArray.getDrawable(R.styleable.SetCabinetParamsView_paramsIcon);
        paramsName = typedArray.getString(R.styleable.SetCabinetParamsView_params_title);
        //默认为普通
        style = typedArray.getInt(R.styleable.SetCabinetParamsView_door_style, NORMAL);
        minValue = typedArray.getInt(R.styleable.SetCabinetParamsView_minValue, 0);
        maxValue = typedArray.getInt(R.styleable.SetCabinetParamsView_maxValue, 0);
        hintInfo = typedArray.getString(R.styleable.SetCabinetParamsView_hintInfo);
        if (hintInfo == null) {
            throw new NullPointerException("you must set attr:hintInfo.");
        }
        typedArray.recycle();
        // The override clamps its input to the min and max it is given; adjustingValue then clamps
        // again with the view's own bounds.
        mOnAdjustingValueCallBack = new OnAdjustingValueCallBackAdapter(minValue, maxValue) {
            @Override
            public float toAdjusting(int newValue, int min, int max) {
                return Math.min(max, Math.max(min, newValue));
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated into this view here rather than in the constructor, so the child
        // view fields stay null until inflation finishes.
        LayoutInflater.from(getContext()).inflate(R.layout.view_set_cabinet_params, this, true);
        ivParams = findViewById(R.id.iv_params_img);
        tvTitle = findViewById(R.id.tv_params_name);
        mEtNumber = findViewById(R.id.et_number);
        mSebNumber = findViewById(R.id.seb_number);
        ivParams.setOnClickListener(this);
        findViewById(R.id.iv_minus).setOnClickListener(this::onMinusClick);
        findViewById(R.id.iv_plus).setOnClickListener(this::onPlusClick);
        mSebNumber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled; setProgress calls from the update methods report
                // fromUser as false, so they do not loop back here.
                if (fromUser) {
                    updateProgressFormDrag(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (!TextUtils.isEmpty(paramsName)) {
            tvTitle.setText(paramsName);
        }
        if (paramsIcon != null) {
            ivParams.setImageDrawable(paramsIcon);
        }
        // The listener removes itself on the first layout pass and does nothing else.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_params_img) {
            showHintInfo();
        }
    }

    /**
     * With value still 0 the step starts from minValue; the callback's previousValue result is
     * floored at minValue, applied as TYPE_MINUS, and mUpListener is then told the press is over.
     */
    public void onMinusClick(View view) {
        if (value == 0) {
            value = minValue;
        }
        int newValue = (int) mOnAdjustingValueCallBack.previousValue(value);
        updateProgressFormClick(TYPE_MINUS, Math.max(minValue, newValue));
        if (mUpListener != null) {
            mUpListener.onUp();
        }
    }

    /**
     * Mirrors onMinusClick: an unset value starts from maxValue, and the nextValue result is
     * capped at maxValue before it is applied as TYPE_PLUS.
     */
    public void onPlusClick(View view) {
        if (value == 0) {
            value = maxValue;
        }
        int newValue = (int) mOnAdjustingValueCallBack.nextValue(value);
        updateProgressFormClick(TYPE_PLUS, Math.min(maxValue, newValue));
        if (mUpListener != null) {
            mUpListener.onUp();
        }
    }


    public void setOutWall(boolean outWall) {
        this.outWall = outWall;
    }

    /**
     * Progress is on a 0 to 100 scale: with min 1000 and max 3000, value 2500 gives (1500 / 2000)
     * * 100 = 75. If max equals min, the float division gives NaN, which casts to 0.
     */
    public void updateProgressFormClick(int type,int value) {
        this.value = adjustingValue(value);
        if(type==TYPE_PLUS){
            if(outWall){
                // The shift is applied after clamping and is capped at maxValue, e.g. 2600 with
                // plus becomes 2603.
                if(this.value>2508&&this.value<2892){
                    this.value=Math.min(maxValue, this.value+3);
                }
            }
        }else if (type==TYPE_MINUS){
            if(outWall){
                if(this.value>2508&&this.value<2892){
                    this.value-=3;
                }
            }
        }
        if (mListener != null) {
            mListener.onUpdate(this.value);
        }
        checkWarning(this.value);
        int progress = (int) (((float) (this.value - minValue) / (maxValue - minValue)) * 100);
        mSebNumber.setProgress(progress);
        String valueString = String.valueOf(this.value);
        mEtNumber.setText(valueString);
        // Moving the cursor to the end of the new text lets further typing append to it.
        mEtNumber.setSelection(valueString.length());
    }

    public void updateProgressFormDrag(int progress) {
        // Integer arithmetic truncates: with min 1000, max 3000 and progress 75, offset is 1500
        // and value 2500. Drags never get the outWall shift.
        int offset = (progress * (maxValue - minValue)) / 100;
        this.value = adjustingValue(minValue + offset);
        // The bar is reset to the progress of the truncated value, e.g. min 0, max 7 and progress
        // 50 give value 3, and the bar snaps back to 42.
        int newProgress = (int) (((float) (this.value - minValue) / (maxValue - minValue)) * 100);
        if (mListener != null) {
            mListener.onUpdate(this.value);
        }
        checkWarning(this.value);
        mSebNumber.setProgress(newProgress);
        String valueString = String.valueOf(this.value);
        mEtNumber.setText(valueString);
        mEtNumber.setSelection(valueString.length());
    }

    private void checkWarning(int newValue) {
        if (style != NORMAL) {
            checkDoorNum(newValue);
        }
    }

    private int adjustingValue(int newValue) {
        newValue = (int) mOnAdjustingValueCallBack.toAdjusting(newValue, minValue, maxValue);
        return Math.min(maxValue, Math.max(minValue, newValue));
    }

    /**
     * 设置默认值，并据此确定门板数量
     */
    public void setDefaultDoorNumValue(int value) {
        // Posted to the view's message queue, so it runs later on the UI thread rather than inside
        // the caller. doorCount takes the first positive key, in the map's key order, whose range
        // holds the raw value; the value is then applied with type 0, and when style is not NORMAL
        // checkDoorNum overwrites doorCount from the same map.
        post(() -> {
            for (Integer doorNum : BottomSheetDialogAdapter.DOOR_NUM_MAP.keySet()) {
                BottomSheetDialogAdapter.BottomBean bottomBean = BottomSheetDialogAdapter.DOOR_NUM_MAP.get(doorNum);
                if (doorNum>0&&value >= bottomBean.getMin() && value <= bottomBean.getMax()) {
                    doorCount = doorNum;
                    break;
                }
            }
            updateProgressFormClick(0,value);
        });
    }

    protected void checkDoorNum(int newValue) {
        // Every entry whose inclusive range holds newValue is collected in the map's key order;
        // the first one supplies both the text sent to the listener and doorCount, with a fixed
        // fallback text and a count of 0 when none match.
        doorBeens.clear();
        for (Integer doorNum : BottomSheetDialogAdapter.DOOR_NUM_MAP.keySet()) {
            BottomSheetDialogAdapter.BottomBean bottomBean = BottomSheetDialogAdapter.DOOR_NUM_MAP.get(doorNum);
            if (newValue >= bottomBean.getMin() && newValue <= bottomBean.getMax()) {
                doorBeens.add(bottomBean);
            }
        }
        if (onDoorInfoChangeListener != null) {
            String text="不安装";
                if(doorBeens.size()>0){
                    text=doorBeens.get(0).getText();
                }
            onDoorInfoChangeListener.onDoorInfoChange(text);
        }
        doorCount = doorBeens.size() > 0 ? doorBeens.get(0).getCode() : 0;
        // The key -1 entry is appended after the count is taken, so it always comes last in the
        // sheet's options but never sets the count here.
        BottomSheetDialogAdapter.BottomBean doorNoCover = BottomSheetDialogAdapter.DOOR_NUM_MAP.get(-1);
        doorBeens.add(doorNoCover);
    }

    public void setOnDoorInfoChangeListener(onDoorInfoChangeListener listener) {
        this.onDoorInfoChangeListener = listener;
    }

    public void onSelectDoorClicked() {
        // The dialog and its selection callback are built once and reused; each call refreshes its
        // data from the doorBeens of the latest checkDoorNum, which is still empty if no check has
        // run.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getContext());
            bottomSheetDialog.setNumberListener((text, code) -> {
                if (onDoorInfoChangeListener != null) {
                    onDoorInfoChangeListener.onDoorInfoChange(text);
                }
                doorCount = code;
                // A picked code of 0 is stored as -1, not 0.
                if (code == 0) {
                    doorCount = -1;
                }
            });
        }
        bottomSheetDialog.setDatas(doorBeens);
        bottomSheetDialog.show();
    }

    private void showHintInfo() {
        // The popup is created on the first tap and reused; onDetachedFromWindow closes it.
        if (hintInfoPopupWindow == null) {
            hintInfoPopupWindow = new HintInfoPopupWindow(getContext(), hintInfo);
        }
        hintInfoPopupWindow.showUp(ivParams);
    }
}
