package cn.tellazo.operation.porch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.tellazo.operation.R;
import cn.tellazo.operation.widget.SetCabinetParamsView;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/**
 * The porch set-params screen's size rules: a typed height outside 2100-2700 mm is brought to the
 * bound the moment the keyboard closes, and that bound is what the case picker is asked for; a
 * typed height that is no number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class XGGSetParamsActivityTest {

    private BackendServer server;
    private XGGSetParamsActivity activity;
    private SetCabinetParamsView height;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        AppHost.agree();
        AppHost.signIn(server, "13612340055");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XGGSetParamsActivity.class)
                .putExtra("demand_type", 256).putExtra("is_publish", false);
        activity = AppHost.start(XGGSetParamsActivity.class, intent);
        height = activity.findViewById(R.id.asp_cabinet_height);
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's tap guard open again for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Types into the height field and closes the keyboard, as the keyboard listener reports it. */
    private EditText type(String text) {
        EditText number = height.findViewById(R.id.et_number);
        number.requestFocus();
        number.setText(text);
        height.onKeyboardChange(false, 0);
        return number;
    }

    @Test
    public void heightAboveTheRangeIsBroughtToTheTop() throws Exception {
        EditText number = type("3000");

        assertEquals("2700", number.getText().toString());
        activity.findViewById(R.id.tv_affirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2700, shadowOf(activity).getNextStartedActivity().getIntExtra("user_height", 0));
    }

    @Test
    public void heightThatIsNoNumberIsRefused() {
        EditText number = type("abc");

        assertEquals("请输入有效值", ShadowToast.getTextOfLatestToast());
        assertEquals("2100", number.getText().toString());
    }
}
