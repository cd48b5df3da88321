/*
 * Drives InwallCabinetParamsActivity for a signed-in user against a BackendServer. It types an
 * out-of-range width or door height, closes the keyboard, confirms, and reads the CustomModel from
 * the intent started next. setUp starts the server, runs AppHost.agreeAnew and signs in a fixed
 * number; tearDown stops the server.
 */
package cn.tellazo.operation.in_wall_move_door;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.tellazo.operation.R;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleAdapter;
import cn.tellazo.operation.in_wall_move_door.set_cabinet_params.InwallCabinetParamsActivity;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.widget.SetCabinetParamsView;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The in-wall wardrobe's hole: a typed width or door height out of its range is not passed on; the
 * case picker gets the nearest bound (width 1182 to 5000, height 2036 to 2900).
 */
@RunWith(RobolectricTestRunner.class)
public class InwallCabinetParamsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, "13612340064");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void widthOverTheRangeGoesOnAsTheMaximum() throws Exception {
        // 6000 is over the upper width bound, so the model carries 5000.
        CustomModel model = affirmWith(R.id.asp_cabinet_width, "6000").getParcelableExtra("key_custom_mode");
        assertEquals(5000, model.getHoleWidth());
    }

    @Test
    public void heightUnderTheRangeGoesOnAsTheMinimum() throws Exception {
        // 1900 is under the lower height bound, so the model carries 2036.
        CustomModel model = affirmWith(R.id.asp_door_height, "1900").getParcelableExtra("key_custom_mode");
        assertEquals(2036, model.getDoorHeight());
    }

    /** Types the size into the row, closes the keyboard and confirms; returns the picker's intent. */
    private Intent affirmWith(int row, String size) throws Exception {
        // The intent is built from the third mock hole model with demand type 2, not publishing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InwallCabinetParamsActivity.class)
                .putExtra("demand_type", 2).putExtra("is_publish", false)
                .putExtra("custom_model", ChoiceTypeOfHoleAdapter.mockDatas().get(2).getModel());
        InwallCabinetParamsActivity activity = AppHost.start(InwallCabinetParamsActivity.class, intent);
        // The condition never holds, so this simply lets 200 ms of startup work run before the row
        // is touched.
        AppHost.advanceUntil(() -> false, 200);
        SetCabinetParamsView view = activity.findViewById(row);
        EditText number = view.findViewById(R.id.et_number);
        // Focus comes first, then the text. onKeyboardChange(false, 0) then acts as the keyboard
        // closing, and the tests read the value that results.
        number.requestFocus();
        number.setText(size);
        view.onKeyboardChange(false, 0);
        activity.findViewById(R.id.tv_affirm).performClick();
        // Waits up to 5000 ms for a start. If none comes, getNextStartedActivity returns null and
        // reading the extra fails with NullPointerException.
        AppHost.advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        return shadowOf(activity).getNextStartedActivity();
    }
}
