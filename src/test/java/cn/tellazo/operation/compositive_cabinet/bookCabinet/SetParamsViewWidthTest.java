/*
 * Inflates the secretaire params layout under the app theme and finds its SetParamsViewWidth. It
 * records every value passed to onUpdate, sets the bounds, and feeds two clicked values outside
 * them.
 */
package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import cn.tellazo.operation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The writing-table width (1387 to 4861): a width out of range is brought to the bound before the
 * scheme counts are asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SetParamsViewWidthTest {

    @Test
    public void widthOutOfRangeIsAskedForAtTheBound() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.symemex.design.R.style.AppTheme))
                .inflate(R.layout.step_activity_secretaire_set_cabinet_params_activity, null);
        SetParamsViewWidth width = root.findViewById(R.id.asp_cabinet_width);
        List<Integer> asked = new ArrayList<>();
        width.setValueListener(new SetParamsViewWidth.OnValueUpdateListener() {
            @Override
            public void onUpdate(int value) {
                asked.add(value);
            }

            @Override
            public void onSelect(int range) {
            }
        });
        // setMinAndMaxValue reports nothing to the listener, so the first recorded value comes
        // from the 6000 click.
        width.setMinAndMaxValue(1387, 4861);

        // 6000 is above 4861 and is reported as 4861. 500 is below 1387 and is reported as 1387,
        // which also becomes getValue.
        width.updateProgressFormClick(6000);
        width.updateProgressFormClick(500);

        assertEquals(4861, (int) asked.get(0));
        assertEquals(1387, width.getValue());
        assertEquals(1387, (int) asked.get(1));
    }
}
