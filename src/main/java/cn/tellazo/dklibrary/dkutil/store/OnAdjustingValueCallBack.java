package cn.tellazo.dklibrary.dkutil.store;

/**
 * Steps and clamps a value that the user adjusts with plus and minus buttons or by typing.
 * OnAdjustingValueCallBackAdapter holds the default rules.
 */
public interface OnAdjustingValueCallBack {

    float nextValue(float value);

    float previousValue(float value);

    float toAdjusting(int value, int min, int max);

    float toAdjusting(float lastValue, float value, float min, float max, float step);

    float nextValue(float lastValue, float value, float max, float step);

    float previousValue(float lastValue, float value, float min, float step);

    float saveLastValue(float lastValue);

    float getLastValue();

    float getMin();

    float getMax();

    float getStep();
}
