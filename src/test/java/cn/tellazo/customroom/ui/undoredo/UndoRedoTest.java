package cn.tellazo.customroom.ui.undoredo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Undo and redo of a part added to a cabinet, recorded as DoorLayout records a drawer (naming its
 * own layout, not the cabinet it added the part to): the view, the scheme's products and the holes
 * the part took all come back.
 */
@RunWith(RobolectricTestRunner.class)
public class UndoRedoTest {

    @After
    public void tearDown() {
        UndoManagerImpl.getInstance().destory();
    }

    private static SchemeProductsBean board(float top) {
        SchemeProductsBean p = new SchemeProductsBean();
        p.setProduct_name("综合柜横隔板");
        p.setM_top_mm(top);
        p.setS_width_mm(800);
        p.setS_height_mm(25);
        return p;
    }

    /** Where a board dropped at 600 mm would go: its holes snap it to the nearest free line. */
    private static float topTaken(CustomRoomLayout cabinet) {
        SchemeProductsBean next = board(600);
        assertNull(cabinet.checkCanAdd(next));
        return next.getM_top_mm();
    }

    @Test
    public void undoRemovesTheAddedPartAndRedoPutsItBack() {
        DkToastUtil.register(RuntimeEnvironment.getApplication());
        FrameLayout doorLayout = new FrameLayout(RuntimeEnvironment.getApplication());
        CustomRoomLayout cabinet = new CustomRoomLayout(RuntimeEnvironment.getApplication());
        doorLayout.addView(cabinet);
        SchemeSchemesBean scheme = new SchemeSchemesBean();
        scheme.setScheme_width(800);
        scheme.setScheme_height(1600);
        scheme.setScheme_products(new ArrayList<SchemeProductsBean>());
        cabinet.getAction().bindData(scheme);
        cabinet.setDdHeight(100);

        SchemeProductsBean first = board(600);
        View part = cabinet.addComponent(first);
        assertNotNull(part);
        new UndoBeanImpl(part, doorLayout, UndoBeanImpl.TYPE_ADD).add();
        assertNotEquals(first.getM_top_mm(), topTaken(cabinet), 0);

        UndoManagerImpl.getInstance().undo();
        assertNull(part.getParent());
        assertEquals(0, scheme.getScheme_products().size());
        assertEquals(first.getM_top_mm(), topTaken(cabinet), 0);

        UndoManagerImpl.getInstance().redo();
        assertSame(cabinet, part.getParent());
        assertEquals(1, scheme.getScheme_products().size());
        assertNotEquals(first.getM_top_mm(), topTaken(cabinet), 0);

        // nothing left to redo
        UndoManagerImpl.getInstance().redo();
        assertSame(cabinet, part.getParent());
    }
}
