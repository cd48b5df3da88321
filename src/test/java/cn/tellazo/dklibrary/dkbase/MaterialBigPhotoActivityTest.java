/*
 * Robolectric tests that launch MaterialBigPhotoActivity through AppHost.start with an image, a
 * title and an optional 3D address in the intent extras. They then check the title text, whether
 * the 3D button is shown, and which activity a click on it starts. Each test builds its own
 * activity through open, so the tests share nothing but the application.
 */
package cn.tellazo.dklibrary.dkbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.dklibrary.R;

import com.symemex.design.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A material's big photo as the designers' door menu opens it: its title, and the 3D view offered
 * only when the material has one, opening that view's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialBigPhotoActivityTest {

    /**
     * The url and title extras are fixed. A null shapeSparkUrl is still put as an extra, and the
     * second test relies on that to hide the 3D button.
     */
    private static MaterialBigPhotoActivity open(String shapeSparkUrl) {
        Application app = RuntimeEnvironment.getApplication();
        return AppHost.start(MaterialBigPhotoActivity.class, new Intent(app, MaterialBigPhotoActivity.class)
                .putExtra("url", "file:///door.png").putExtra("title", "平开门").putExtra("shapeSparkUrl", shapeSparkUrl));
    }

    @Test
    public void threeDViewOpensTheMaterialsPage() throws Exception {
        AppHost.agree();
        MaterialBigPhotoActivity photo = open("https://example.invalid/3d/door");
        assertEquals("平开门", ((TextView) photo.findViewById(R.id.tv_page_index)).getText().toString());

        photo.findViewById(R.id.tv_shape_spark).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The start is awaited for up to 5000 ms, so the click may start the next activity later.
        // peek leaves the intent in place for getNextStartedActivity to take.
        assertTrue(AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The target is compared by its fully qualified class name, and the 3D address must arrive
        // unchanged as the url extra.
        assertEquals("com.symemex.design.mvp.ui.ShapeSparkActivity", next.getComponent().getClassName());
        assertEquals("https://example.invalid/3d/door", next.getStringExtra("url"));
    }

    @Test
    public void noThreeDViewWithoutItsAddress() {
        // Without an address the button is GONE, not INVISIBLE, so it also takes no space.
        assertEquals(View.GONE, open(null).findViewById(R.id.tv_shape_spark).getVisibility());
    }
}
