/*
 * Checks under Robolectric that resource ids from several packages point at the same resources. It
 * reads the app_name string through two R classes, compares a view id held in both R and R2, and
 * inflates an appcompat layout under the app theme to find dklibrary's title id in it.
 */
package cn.tellazo.ali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void literalIdsAndLibraryLayoutsResolveFromTheResourceApk() {
        Context context = RuntimeEnvironment.getApplication();
        // cn.tellazo.ali.R is written by hand with the literal value; public.xml pins the same value.
        assertEquals(context.getString(com.symemex.design.R.string.app_name),
                context.getString(R.string.app_name));
        // This compares the id numbers themselves, not the resources they name, so it passes only
        // if both classes hold the same constant.
        assertEquals(cn.tellazo.user.R.id.bt_commit, cn.tellazo.user.R2.id.bt_commit);
        // abc_ layouts read appcompat theme attributes, so the inflater uses a context with
        // AppTheme applied.
        Context themed = new ContextThemeWrapper(context, com.symemex.design.R.style.AppTheme);
        View item = LayoutInflater.from(themed)
                .inflate(android.support.v7.appcompat.R.layout.abc_list_menu_item_layout, null);
        // Non-null only if the appcompat layout's title id and dklibrary's R.id.title are the same
        // number.
        assertNotNull(item.findViewById(cn.tellazo.dklibrary.R.id.title));
    }
}
