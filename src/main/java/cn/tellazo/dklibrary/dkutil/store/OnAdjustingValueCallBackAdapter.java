/*
 * Keeps a value inside a range and moves it one step at a time. The range and step come from the
 * constructor, and the range can be changed later through setMin and setMax. The single-argument
 * nextValue and previousValue fill in the stored lastValue, range and step, then call the five-
 * and four-argument overloads, which do the arithmetic. lastValue is stored by saveLastValue and
 * passed along, but the default arithmetic ignores it.
 */
package cn.tellazo.dklibrary.dkutil.store;

public abstract class OnAdjustingValueCallBackAdapter implements OnAdjustingValueCallBack {

    private float lastValue;

    private float min;

    private float max;

    private final float step;

    /**
     * Uses a step of 1, so nextValue(3) with max 10 gives 4.
     */
    public OnAdjustingValueCallBackAdapter(float min, float max) {
        this(min, max, 1f);
    }

    public OnAdjustingValueCallBackAdapter(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setMax(float max) {
        this.max = max;
    }

    @Override
    public float nextValue(float value) {
        return nextValue(lastValue, value, max, step);
    }

    @Override
    public float previousValue(float value) {
        return previousValue(lastValue, value, min, step);
    }

    @Override
    public float toAdjusting(int value, int min, int max) {
        // Clamps to the min and max given here, not to the stored fields. For example, value 12
        // with min 0 and max 10 gives 10.
        return toAdjusting(lastValue, value, min, max, step);
    }

    @Override
    public float toAdjusting(float lastValue, float value, float min, float max, float step) {
        // Clamps by flooring at min first and then capping at max, so if min is greater than max
        // the result is max.
        return Math.min(max, Math.max(min, value));
    }

    @Override
    public float nextValue(float lastValue, float value, float max, float step) {
        // Caps at max, so value 9.5 with step 1 and max 10 gives 10, not 10.5.
        return Math.min(max, value + step);
    }

    @Override
    public float previousValue(float lastValue, float value, float min, float step) {
        return Math.max(min, value - step);
    }

    @Override
    public float saveLastValue(float lastValue) {
        // Returns the value it has just stored, so the call can be used inline.
        return this.lastValue = lastValue;
    }

    @Override
    public float getLastValue() {
        return lastValue;
    }

    @Override
    public float getMin() {
        return min;
    }

    @Override
    public float getMax() {
        return max;
    }

    @Override
    public float getStep() {
        return step;
    }
}
