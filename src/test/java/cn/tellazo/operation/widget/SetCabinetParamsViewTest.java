/*
 * Tests SetCabinetParamsView on its own, with no backend and no screen code: the out-wall layout
 * is inflated into a bare Activity. The width row is given its range by hand, and each step types
 * text, reports the keyboard closed and reads the value and the field back.
 */
package cn.tellazo.operation.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.tellazo.operation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The out-wall screen's cabinet width (1451 to 2475): a typed size out of range is brought back to
 * the nearest bound when the keyboard closes, and text that is no number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SetCabinetParamsViewTest {

    @Test
    public void typedWidthOutOfRangeIsBroughtToTheBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is inflated under the design library's AppTheme so its views get that theme
        // rather than the bare activity's.
        View root = LayoutInflater.from(new ContextThemeWrapper(activity, com.symemex.design.R.style.AppTheme))
                .inflate(R.layout.step_activity_out_wall_set_cabinet_params, null);
        activity.setContentView(root);
        SetCabinetParamsView width = root.findViewById(R.id.asp_cabinet_width);
        width.setOnKeyboardChangeListener(activity);
        // A bare activity sets no range, so the test sets the out-wall width range itself.
        width.setMinValue(1451);
        width.setMaxValue(2475);
        EditText number = width.findViewById(R.id.et_number);

        // 9999 is above 2475, so both the value and the shown text become 2475.
        type(width, number, "9999");
        assertEquals(2475, width.getValue());
        assertEquals("2475", number.getText().toString());

        // 100 is below 1451, so the value becomes 1451.
        type(width, number, "100");
        assertEquals(1451, width.getValue());

        // Empty text is no number; the field shows 1451 again, which here is both the last value
        // and the minimum.
        type(width, number, "");
        assertEquals("1451", number.getText().toString());
        assertEquals("请输入有效值", ShadowToast.getTextOfLatestToast());
    }

    private static void type(SetCabinetParamsView view, EditText number, String text) {
        number.requestFocus();
        number.setText(text);
        // The view handles the typed text only on this keyboard-closed report, so every step ends
        // with it.
        view.onKeyboardChange(false, 0);
    }
}
