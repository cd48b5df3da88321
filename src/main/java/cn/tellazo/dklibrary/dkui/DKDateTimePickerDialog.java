/*
 * AlertDialog wrapping a DKDateTimePicker: each picker change is written into mDate, the positive
 * button passes mDate to OnDateTimeSetListener as whole seconds, and the negative button only
 * dismisses. The constructor taking a date builds the picker in mode 0 (day and time); the one
 * without builds it in mode 1 (year, month, day with time 23:59). If nothing changes before the
 * positive button is pressed, mDate still holds the time the dialog was created.
 */
package cn.tellazo.dklibrary.dkui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * 此控件通过AlertDialog的setView方法给dialog设置显示的view
 * 在onclick的时候通过回调将数据返回给调用者
 */
public class DKDateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private DKDateTimePicker mDateTimePicker;
    private OnDateTimeSetListener mOnDateTimeSetListener;
    private Calendar mDate = Calendar.getInstance();

    public interface OnDateTimeSetListener {
        void onDateTimeSet(AlertDialog dialog, long date);
    }

    public DKDateTimePickerDialog(Context context, long date, OnDateTimeSetListener callBack) {
        super(context);
        mDateTimePicker = new DKDateTimePicker(context);
        setView(mDateTimePicker);
        //更新
        mDateTimePicker.setOnDateTimeChangedListener((view, yearStart, monthOfYearStart, dayOfMonthStart, hourOfDayStart, minuteOfHourStart) -> {
            mDate.set(Calendar.YEAR, yearStart);
            mDate.set(Calendar.MONTH, monthOfYearStart);
            mDate.set(Calendar.DAY_OF_MONTH, dayOfMonthStart);
            mDate.set(Calendar.HOUR_OF_DAY, hourOfDayStart);
            mDate.set(Calendar.MINUTE, minuteOfHourStart);
            // Seconds are zeroed; milliseconds stay but vanish in the division by 1000 in onClick.
            mDate.set(Calendar.SECOND, 0);
        });
        // The positive button calls onClick below; the negative button has its own handler, so
        // onClick never sees it.
        setButton("完成",  this);
        setButton2("取消", (dialog, which) -> DKDateTimePickerDialog.this.dismiss());
        mOnDateTimeSetListener = callBack;
    }


    public DKDateTimePickerDialog(Context context, OnDateTimeSetListener callBack) {
        super(context);
        mDateTimePicker = new DKDateTimePicker(context, 1);
        setView(mDateTimePicker);
        //更新
        mDateTimePicker.setOnDateTimeChangedListener((view, yearStart, monthOfYearStart, dayOfMonthStart, hourOfDayStart, minuteOfHourStart) -> {
            mDate.set(Calendar.YEAR, yearStart);
            mDate.set(Calendar.MONTH, monthOfYearStart);
            mDate.set(Calendar.DAY_OF_MONTH, dayOfMonthStart);
            mDate.set(Calendar.HOUR_OF_DAY, hourOfDayStart);
            mDate.set(Calendar.MINUTE, minuteOfHourStart);
            mDate.set(Calendar.SECOND, 0);
        });
        setButton("确定", this);
        setButton2("取消", (dialog, which) -> DKDateTimePickerDialog.this.dismiss());
        mOnDateTimeSetListener = callBack;
    }

    /**
     * Replaces the listener given to the constructor and returns this for chaining.
     */
    public DKDateTimePickerDialog setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
        return this;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mOnDateTimeSetListener != null) {
            // Milliseconds divided by 1000 give whole seconds, e.g. 1500 ms becomes 1.
            mOnDateTimeSetListener.onDateTimeSet(this, mDate.getTimeInMillis() / 1000);
        }
    }

}
