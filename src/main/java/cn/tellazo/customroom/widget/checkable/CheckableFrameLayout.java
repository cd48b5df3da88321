/*
 * A FrameLayout that keeps a checked flag and shows it in two ways: it adds state_checked to its
 * own drawable state, and it restyles each direct CheckedTextView child. Checked children get a
 * bold 16sp font; unchecked ones get a normal 13sp font. When the layout goes from checked to
 * unchecked, it calls resetStatue on any listener set through setMenuStateCallback.
 */
package cn.tellazo.customroom.widget.checkable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnMenuStateCallback;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnStateListener;
import cn.tellazo.dklibrary.R;

/**
 * Does nothing unless the value changes, so repeated calls with the same value do not refresh the
 * drawables or restyle the children.
 */
public class CheckableFrameLayout extends FrameLayout implements Checkable, OnMenuStateCallback{

    private OnStateListener mOnStateListener;

    private boolean mChecked = false;

    /**
     * This is the extra drawable state that onCreateDrawableState merges in while the layout is
     * checked.
     */
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    public CheckableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public CheckableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckableFrameLayout, defStyleAttr, defStyleRes);
        // mChecked starts false, so only a true attribute takes effect here. At construction no
        // children have been added yet, so only the drawable state changes.
        setChecked(array.getBoolean(R.styleable.CheckableFrameLayout_state_checked, false));
        array.recycle();
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            // Walks the direct children only. Nested views and children that are not
            // CheckedTextView are left unchanged.
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                if (view instanceof Checkable && view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setChecked(checked);
                    ((CheckedTextView) view).setTypeface(checked ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                    ((CheckedTextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP,checked ? 16 : 13);
                }
            }
            // The listener fires only on uncheck, so checking the layout never calls resetStatue.
            if (!checked && null != mOnStateListener){
                mOnStateListener.resetStatue();
            }
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setMenuStateCallback(OnStateListener callback) {
        this.mOnStateListener = callback;
    }
}
