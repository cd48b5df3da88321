/*
 * Checks what the out-wall wardrobe's set-params screen passes to the case picker after a size out
 * of range is typed. setUp starts a server and signs a user in for each test, and tearDown stops
 * it. affirmWith launches the screen, types into one row, reports the keyboard closed, taps
 * confirm and waits for the started intent. The tests read plain int extras for the sizes and, for
 * the height, the JSON text under params_map, which Gson turns into a Map.
 */
package cn.tellazo.operation.out_wall_movedoor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;

import com.google.gson.Gson;
import com.symemex.design.host.AppHost;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * The out-wall wardrobe's sizes: a typed width or height out of its range is not passed on; the
 * case picker gets the nearest bound (width 1451 to 2475, height 2033 to 2892, sent less 6 mm).
 */
@RunWith(RobolectricTestRunner.class)
public class OutWallSetCabinetParamsActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, "13612340063");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void widthOverTheRangeGoesOnAsTheMaximum() throws Exception {
        // 3000 is above the 2475 top, so user_width is 2475.
        Intent next = affirmWith(R.id.asp_cabinet_width, "3000");
        assertEquals(2475, next.getIntExtra("user_width", 0));
        // The height row is not typed in this test, so 2400 is the height the screen goes on with
        // untouched.
        assertEquals(2400, next.getIntExtra("user_height", 0));
    }

    @Test
    public void heightUnderTheRangeGoesOnAsTheMinimum() throws Exception {
        // 1800 is below the 2033 floor, so user_height is 2033.
        Intent next = affirmWith(R.id.asp_cabinet_height, "1800");
        assertEquals(2033, next.getIntExtra("user_height", 0));
        // The map carries the height less 6 mm, as a string: 2033 - 6 = 2027.
        assertEquals("2027", new Gson().fromJson(next.getStringExtra("params_map"), Map.class).get("height"));
    }

    /** Types the size into the row, closes the keyboard and confirms; returns the picker's intent. */
    private Intent affirmWith(int row, String size) throws Exception {
        // Demand type 4 and is_publish false are the extras this screen is launched with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutWallSetCabinetParamsActivity.class)
                .putExtra("demand_type", 4).putExtra("is_publish", false);
        OutWallSetCabinetParamsActivity activity = AppHost.start(OutWallSetCabinetParamsActivity.class, intent);
        // A condition that never holds, so the whole 200 allowance is run before typing.
        AppHost.advanceUntil(() -> false, 200);
        SetCabinetParamsView view = activity.findViewById(row);
        EditText number = view.findViewById(R.id.et_number);
        number.requestFocus();
        number.setText(size);
        // Typing alone is not acted on; the row handles the text when it is told the keyboard
        // closed.
        view.onKeyboardChange(false, 0);
        activity.findViewById(R.id.tv_affirm).performClick();
        // Waits up to 5000 for the screen to start the picker; peek keeps the intent for the get
        // below.
        AppHost.advanceUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        return shadowOf(activity).getNextStartedActivity();
    }
}
