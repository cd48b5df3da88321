/*
 * Checks how addMoveCabinetViews fills a container with one arrow group per cabinet and how a
 * tapped arrow reports back the cabinet's index, its direction and the two views to exchange.
 */
package cn.tellazo.customroom.ui.custom_room.common.bottomtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The end cabinets get one arrow each (outward moves are not offered) and an arrow reports the
 * cabinet and its neighbour.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomViewMoveCabinet2Test {

    @Test
    public void endCabinetsOnlyMoveInwardAndArrowsReportTheNeighbour() {
        Context context = RuntimeEnvironment.getApplication();
        // Three cabinets give two ends and one middle, so both the one-arrow and the two-arrow
        // case are covered.
        List<View> cabinets = Arrays.asList(new View(context), new View(context), new View(context));
        LinearLayout moveCabinet = new LinearLayout(context);
        // Each callback is recorded as index, offset, current view and exchange view; the list
        // argument is not kept.
        List<Object[]> moves = new ArrayList<>();

        BottomView_MoveCabinet2.addMoveCabinetViews(moveCabinet, cabinets,
                (index, offset, list, current, exchange) -> moves.add(new Object[]{index, offset, current, exchange}));

        assertEquals(3, moveCabinet.getChildCount());
        assertEquals(1, ((ViewGroup) moveCabinet.getChildAt(0)).getChildCount());
        // The middle cabinet can move either way, so it gets two arrows.
        assertEquals(2, ((ViewGroup) moveCabinet.getChildAt(1)).getChildCount());
        assertEquals(1, ((ViewGroup) moveCabinet.getChildAt(2)).getChildCount());

        ((ViewGroup) moveCabinet.getChildAt(2)).getChildAt(0).performClick();

        // The last cabinet (index 2) has only its inward arrow, so the offset is -1 and its
        // exchange partner is the cabinet at index 1.
        assertEquals(2, moves.get(0)[0]);
        assertEquals(-1, moves.get(0)[1]);
        assertSame(cabinets.get(2), moves.get(0)[2]);
        assertSame(cabinets.get(1), moves.get(0)[3]);
    }
}
