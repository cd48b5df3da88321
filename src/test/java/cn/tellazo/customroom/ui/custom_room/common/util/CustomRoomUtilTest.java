/*
 * Checks helpers of the custom-room drawing code: snapping a board height in millimetres to the
 * hole grid and back through screen pixels, turning hole-type codes into {left, right} wall flags,
 * ordering trim boards by their left offset, and recolouring scheme parts. CustomRoomUtil.rate is
 * static state that one test changes, so it is put back after each test.
 */
package cn.tellazo.customroom.ui.custom_room.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomRoomUtilTest {

    @After
    public void resetZoom() {
        // Without this reset the 1.3 set below would stay in the static field for any later test.
        CustomRoomUtil.rate = 1.0f;
    }

    @Test
    public void boardsSnapToTheNearestHoleAndSurviveTheTripThroughPixels() {
        // Both heights lie between the holes at 320 and 352: 340 is 12 from 352 but 20 from 320,
        // while 335 is 15 from 320 but 17 from 352.
        assertEquals(352, CustomRoomUtil.getBoardTopHorizonFromMM(340));
        assertEquals(320, CustomRoomUtil.getBoardTopHorizonFromMM(335));
        // At rate 1.3, 704 mm goes to pixels and back and must still read 704, so rounding in the
        // two conversions may not shift it to a neighbouring hole.
        CustomRoomUtil.rate = 1.3f;
        int px = CustomRoomUtil.getScreenPx(704);
        assertEquals(704, CustomRoomUtil.getBoardTopHorizonMM(px));
    }

    @Test
    public void holeTypesComeInGroupsOfLeftNoneRightBoth() {
        // Codes 1, 6, 11 and 16 give left only, neither, right only and both.
        assertArrayEquals(new int[]{1, 0}, CustomRoomUtil.getWall("1"));
        assertArrayEquals(new int[]{0, 0}, CustomRoomUtil.getWall("6"));
        assertArrayEquals(new int[]{0, 1}, CustomRoomUtil.getWall("11"));
        assertArrayEquals(new int[]{1, 1}, CustomRoomUtil.getWall("16"));
    }

    @Test
    public void trimsAreSortedLeftTopRight() {
        BaseProperty right = new BaseProperty().setM_left_mm(2354);
        BaseProperty left = new BaseProperty().setM_left_mm(0);
        BaseProperty top = new BaseProperty().setM_left_mm(46);
        List<BaseProperty> trims = new ArrayList<>(Arrays.asList(right, left, top));
        // The sort works in place by m_left_mm, ascending: 0, 46, 2354.
        CustomRoomUtil.sortList(trims);
        assertEquals(Arrays.asList(left, top, right), trims);
    }

    @Test
    public void cabinetColourPassesOverTheWineRackOnly() {
        List<SchemeProductsBean> parts = new ArrayList<>();
        // The wine rack sits between two shelves, so only the part at index 1 should keep its
        // colour.
        for (String name : new String[]{"综合柜横隔板", "综合柜酒架", "综合柜横隔板"}) {
            SchemeProductsBean part = new SchemeProductsBean();
            part.setProduct_name(name);
            part.setColor_no("001");
            part.setProduct_no("DH800-00-001");
            parts.add(part);
        }
        CustomViewUtil.changeColor(parts, "045");
        assertEquals("001", parts.get(1).getColor_no());
        assertEquals("DH800-00-001", parts.get(1).getProduct_no());
        // The new colour replaces both the colour number and the product number's last group, 001
        // becoming 045.
        assertEquals("045", parts.get(2).getColor_no());
        assertEquals("DH800-00-045", parts.get(2).getProduct_no());
    }
}
