/*
 * Covers the designer application form. setUp starts the server, signs a number in and opens the
 * form; tearDown stops the server. fill types the name, ID number and comment, and uploadIdPhoto
 * handles one ID slot: tap, photo pick, and a wait until the upload's dialog is gone. The success
 * test uploads both sides before filling and committing and reads the started intent and toast;
 * the refusal test fills with an empty name and commits at once.
 */
package cn.tellazo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.tellazo.user.ui.personalinfo.becomedesigner.CommitDesignerSuccessActivity;
import cn.tellazo.user.ui.personalinfo.becomedesigner.VerifyDesignerActivity;

import com.symemex.design.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Applying to be a designer: with both ID photos uploaded the form goes to the server and the
 * success screen opens; without a name nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeDesignerTest {

    /**
     * The signed-in number the application is sent for.
     */
    private static final String MOBILE = "13812345671";

    private BackendServer server;
    /**
     * The form screen, launched anew in each setUp.
     */
    private VerifyDesignerActivity activity;

    @Before
    public void setUp() throws Exception {
        server = UserHost.start();
        UserHost.signIn(server, MOBILE);
        activity = AppHost.start(VerifyDesignerActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String name) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_idnumber)).setText("110105199001011232");
        ((EditText) activity.findViewById(R.id.et_comment)).setText("五年全屋定制设计经验");
    }

    /** Taps the ID slot, picks a photo and waits until its upload ended. */
    private void uploadIdPhoto(int slot) throws Exception {
        activity.findViewById(slot).performClick();
        // UserHost supplies the picked photo, so no real picker is shown.
        UserHost.pickPhoto(activity);
        // The upload shows a dialog while it runs; its going away marks the end of the upload,
        // with up to 10000 allowed.
        assertTrue(AppHost.waitFor(() -> !AppHost.latestDialog().isShowing(), 10000));
    }

    @Test
    public void applicationIsSentAndTheSuccessScreenOpens() throws Exception {
        // Both ID sides are uploaded before the form is sent.
        uploadIdPhoto(R.id.iv_id_frontal);
        uploadIdPhoto(R.id.iv_id_opposite);
        fill("王小明");
        activity.findViewById(R.id.bt_commit).performClick();

        // The success screen is started after the server answers, so its start is waited for; peek
        // keeps the intent for the get below.
        assertTrue(AppHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent is matched by class name against the success screen.
        assertEquals(CommitDesignerSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        // No photos are uploaded in this test, yet the name is what gets refused.
        fill("");
        activity.findViewById(R.id.bt_commit).performClick();

        // The whole 300 runs so a send, if any, could show before the checks.
        AppHost.waitFor(() -> false, 300);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        // Null: no activity was started, so the form did not go on.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
