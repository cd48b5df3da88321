/*
 * Drives the hinged-door wardrobe's set-params screen end to end and reads what it hands to the
 * next screen. setUp gives each test a fresh server and a signed-in user, and tearDown stops that
 * server. Both tests go through affirmWith, which launches the screen, types one size, closes the
 * keyboard, confirms and returns the intent the screen started. The tests then read the
 * CustomModel parcelled in that intent under key_custom_mode.
 */
package cn.tellazo.operation.open_standar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.tellazo.operation.R;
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
 * The hinged-door wardrobe's sizes: a typed width or height out of its range is not passed on;
 * the case picker gets the nearest bound (width 456 to 5016, height 2025 to 2892).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenStandardAffirmSetParamsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, "13612340065");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void widthOverTheRangeGoesOnAsTheMaximum() throws Exception {
        // 6000 is above the 5016 top, so the model the picker gets carries 5016.
        CustomModel model = affirmWith(R.id.asp_cabinet_width, "6000").getParcelableExtra("key_custom_mode");
        assertEquals(5016, model.getUserWidth());
    }

    @Test
    public void heightUnderTheRangeGoesOnAsTheMinimum() throws Exception {
        // 1900 is below the 2025 floor, so the model carries 2025.
        CustomModel model = affirmWith(R.id.asp_cabinet_height, "1900").getParcelableExtra("key_custom_mode");
        assertEquals(2025, model.getUserHeight());
    }

    /** Types the size into the row, closes the keyboard and confirms; returns the picker's intent. */
    private Intent affirmWith(int row, String size) throws Exception {
        // The screen is launched with demand type 8 and is_publish false as its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenStandardAffirmSetParamsActivity.class)
                .putExtra("demand_type", 8).putExtra("is_publish", false);
        OpenStandardAffirmSetParamsActivity activity = AppHost.start(OpenStandardAffirmSetParamsActivity.class, intent);
        // The condition never holds, so this runs the whole 200 allowance and lets the screen's
        // start-up work run before anything is typed.
        AppHost.advanceUntil(() -> false, 200);
        SetCabinetParamsView view = activity.findViewById(row);
        EditText number = view.findViewById(R.id.et_number);
        number.requestFocus();
        number.setText(size);
        // The row acts on typed text when the keyboard is reported closed, so this call comes
        // after setText and before the confirm tap.
        view.onKeyboardChange(false, 0);
        activity.findViewById(R.id.tv_affirm).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it; the wait allows up to 5000 for the start to happen.
        AppHost.advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        return shadowOf(activity).getNextStartedActivity();
    }
}
