package cn.tellazo.operation.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellazo.operation.widget.choice_door_num.BottomSheetDialogAdapter;

/**
 * Door-width card of the sliding-door screen: besides the width it keeps the number of doors the
 * width takes (the first door count whose width range holds it; 0 when none does).
 */
public class AutoSetParamsViewMoveDoor extends AutoSetParamsView {

    private int doorCount = -1;

    public AutoSetParamsViewMoveDoor(Context context) {
        this(context, null);
    }

    public AutoSetParamsViewMoveDoor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSetParamsViewMoveDoor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getDoorCount() {
        return doorCount;
    }

    @Override
    protected void onValueChanged(int value) {
        doorCount = 0;
        for (BottomSheetDialogAdapter.BottomBean bean : BottomSheetDialogAdapter.DOOR_NUM_MAP.values()) {
            if (bean.getCode() > 0 && value >= bean.getMin() && value <= bean.getMax()) {
                doorCount = bean.getCode();
                break;
            }
        }
    }
}
