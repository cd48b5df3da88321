/*
 * Draws a horizontal row of equal-width step labels and colours the first mStep of them blue and
 * the rest grey. setStepList rebuilds the labels and reapplies the remembered step, so setStep may
 * come before or after the list.
 */
package cn.tellazo.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of step labels; the steps up to the current one are highlighted.
 */
public class StepView extends LinearLayout {

    private List<String> mSteps = new ArrayList<>();
    private int mStep;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The three steps of the phone flows.
     */
    public List<String> mockData() {
        List<String> steps = new ArrayList<>();
        steps.add("1");
        steps.add("2");
        steps.add("3");
        return steps;
    }

    public void setStepList(List<String> steps) {
        // A null list becomes an empty one, leaving no labels; a non-null list is kept by
        // reference.
        mSteps = steps == null ? new ArrayList<>() : steps;
        removeAllViews();
        for (String step : mSteps) {
            TextView tv = new TextView(getContext());
            tv.setText(step);
            tv.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 shares the row evenly among the labels.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setStep(mStep);
    }

    /**
     * step counts from 1.
     */
    public void setStep(int step) {
        mStep = step;
        // Because steps count from 1, step 2 colours labels 0 and 1. A step of 0 or less colours
        // none, and a step past the count colours all of them.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < step ? Color.parseColor("#1E88E5") : Color.GRAY);
        }
    }

    public int getStep() {
        return mStep;
    }
}
