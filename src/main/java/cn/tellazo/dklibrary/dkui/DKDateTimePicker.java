/*
 * Compound view that inflates a layout of five NumberPickers and works in one of two modes chosen
 * at construction. In mode 0 the year and month pickers are hidden and the date picker shows a
 * seven-day window of labels centred on mDate, beside hour and minute pickers; each step moves
 * mDate by days and rebuilds the window. In any other mode hour and minute are hidden and year,
 * month and day pickers choose a date whose day range follows the month's length. Every change
 * ends in onDateTimeChanged, which reports to the one registered listener.
 */
package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import cn.tellazo.dklibrary.R;

import java.util.Calendar;

public class DKDateTimePicker extends FrameLayout {

    private static final int MIN_MONTH = 1;

    private static final int MAX_MONTH = 12;

    private final NumberPicker yearNp;

    private final NumberPicker monthNp;

    private final NumberPicker mDateSpinner;

    /**
     * Labels for date spinner indices 0 to 6, refilled by updateDateControl so index 3 always
     * shows mDate.
     */
    private String[] mDateDisplayValues = new String[7];

    private final NumberPicker mHourSpinner;

    private final NumberPicker mMinuteSpinner;

    /**
     * Day chosen in mode 0; it starts at the current moment and is moved by the date listener,
     * while the time is kept in mHour and mMinute.
     */
    private Calendar mDate;

    private int mHour;

    private int mMinute;

    /**
     * 返回日期和小时、分的回调接口
     */
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DKDateTimePicker view, int yearStart, int monthOfYearStart, int dayOfMonthStart, int hourOfDayStart, int minuteOfHourStart);
    }

    private OnDateTimeChangedListener mOnDateTimeChangedListener;

    /**
     * The callback used to indicate the user changes the date.
     */
    private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // After updateDateControl the spinner sits at index 3, so the index change is a day
            // offset: 3 to 4 adds one day, 3 to 2 removes one, then the window is rebuilt around
            // the new day.
            mDate.add(Calendar.DATE, newVal - oldVal);
            updateDateControl();
            onDateTimeChanged();
        }
    };

    /**
     * The callback used to indicate the user changes the hour.
     */
    private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mHour = mHourSpinner.getValue();
            onDateTimeChanged();
        }
    };

    /**
     * The callback used to indicate the user changes the minute.
     */
    private NumberPicker.OnValueChangeListener mOnMinuteChangedListener = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mMinute = mMinuteSpinner.getValue();
            onDateTimeChanged();
        }
    };

    public DKDateTimePicker(Context context) {
        // Defaults to mode 0, the day-and-time layout.
        this(context, 0);
    }

    public DKDateTimePicker(Context context, int mode) {
        super(context);
        //加载布局文件
        inflate(context, R.layout.dialog_date_time_picker, this);
        mDate = Calendar.getInstance();
        mHour = mDate.get(Calendar.HOUR_OF_DAY);
        mMinute = mDate.get(Calendar.MINUTE);

        //找到年份控件，并设置最小最大年份
        yearNp = (NumberPicker) findViewById(R.id.year_np);
        //设置取消聚焦
        yearNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Years from one before to five after the current one, e.g. Y-1 to Y+5.
        setNpMinValAndMaxVal(yearNp, year - 1, year + 5);

        //找到月份控件，并设置最小最大月份
        monthNp = (NumberPicker) findViewById(R.id.month_np);
        monthNp.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNpMinValAndMaxVal(monthNp, MIN_MONTH, MAX_MONTH);

        mDateSpinner = (NumberPicker) findViewById(R.id.np_date);
        mDateSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mHourSpinner = (NumberPicker) findViewById(R.id.np_hour);
        // Hour and minute ranges and values are set in both modes, even where these pickers end up
        // hidden.
        setNpMinValAndMaxVal(mHourSpinner, 0, 23);
        mHourSpinner.setValue(mHour);

        mMinuteSpinner = (NumberPicker) findViewById(R.id.np_minute);
        setNpMinValAndMaxVal(mMinuteSpinner, 0, 59);
        mMinuteSpinner.setValue(mMinute);

        // Any mode other than 0 gives the year-month-day layout.
        if (mode == 0) {//如果不是年月模式

            yearNp.setVisibility(GONE);
            monthNp.setVisibility(GONE);
            // set the minimum and maximum days
            setNpMinValAndMaxVal(mDateSpinner, 0, 6);
            //给日期监听设置回调
            mDateSpinner.setOnValueChangedListener(mOnDateChangedListener);

            //更新日期显示
            updateDateControl();

            mMinuteSpinner.setOnValueChangedListener(mOnMinuteChangedListener);

            mHourSpinner.setOnValueChangedListener(mOnHourChangedListener);

        } else {//是年月模式，月份 年改变了填充需要更改
            mHourSpinner.setVisibility(GONE);
            mMinuteSpinner.setVisibility(GONE);

            monthNp.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {

                // Day maximum follows the newly chosen month; when it drops below the current day,
                // NumberPicker pulls the day down to the new maximum.
                mDateSpinner.setMaxValue(getDaysInMonthAndYear(yearNp.getValue(), newVal));

                onDateTimeChanged();
            });
            yearNp.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {

                mDateSpinner.setMaxValue(getDaysInMonthAndYear(newVal, monthNp.getValue()));

                onDateTimeChanged();
            });

            mDateSpinner.setOnValueChangedListener((numberPicker, i, i1) -> {
                onDateTimeChanged();
            });
            //设置最小的天值在1~getDaysInMonth(yearTemp,monthTemp))天之间
            setDisplayValue(c.getTimeInMillis());
        }
    }

    private void setNpMinValAndMaxVal(NumberPicker np, int min, int max) {
        np.setMinValue(min);
        np.setMaxValue(max);
    }

    /**
     * 设置默认的时间
     *
     * @param time
     */
    public void setDisplayValue(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        yearNp.setValue(c.get(Calendar.YEAR));
        monthNp.setValue(c.get(Calendar.MONTH) + 1);
        // The day range is set for the chosen month before the day itself, so the day value lands
        // inside it.
        setNpMinValAndMaxVal(mDateSpinner, 1, getDaysInMonthAndYear(yearNp.getValue(), monthNp.getValue()));
        mDateSpinner.setValue(c.get(Calendar.DATE));
    }

    /**
     * 根据年月返回实际天数
     *
     * @param year 年
     * @param mont 月
     * @return 返回当前月份的实际天
     */
    private int getDaysInMonthAndYear(int year, int mont) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, year);
        // Calendar months count from 0, so the picker's 1 to 12 is shifted down by one.
        calendar1.set(Calendar.MONTH, mont - 1);
        return calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 更新DateControl
     */
    private void updateDateControl() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTimeInMillis());
        // three days before and after
        cal.add(Calendar.DAY_OF_YEAR, -4);
        mDateSpinner.setDisplayedValues(null);
        //循环创建填充的数据
        for (int i = 0; i < 7; ++i) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            mDateDisplayValues[i] = (String) DateFormat.format("MM.dd EEEE", cal);
        }
        mDateSpinner.setDisplayedValues(mDateDisplayValues);
        // Recentres on index 3 so the next step's old and new values again give a day offset from
        // mDate.
        mDateSpinner.setValue(3);
        mDateSpinner.invalidate();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener callBack) {
        mOnDateTimeChangedListener = callBack;
    }

    private void onDateTimeChanged() {
        if (mOnDateTimeChangedListener != null) {
            // Visibility tells the mode: the year picker is GONE only in mode 0, where Calendar's
            // 0-based month is passed on.
            if (yearNp.getVisibility() == GONE) {
                mOnDateTimeChangedListener.onDateTimeChanged(this, mDate.get(Calendar.YEAR),
                        mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH), mHour, mMinute);
                return;
            }
            // Month is shifted back to 0-based to match Calendar, the day is the 1-based picker
            // value, and the time is fixed at 23:59, the end of the chosen day.
            mOnDateTimeChangedListener.onDateTimeChanged(this, yearNp.getValue(),
                    (monthNp.getValue()) - 1, mDateSpinner.getValue() , 23, 59);
        }
    }

}
