/*
 * Runs CustomServiceFactory and StoreServiceFactory calls against a local AppBackend, blocking on
 * each Observable. One test checks that the floor colour list has more than one entry. The other
 * signs a user in, expects a 403 ApiException when storing a scheme, then grants VIP and one
 * coupon, expects the save to be deducted, and expects that scheme to be the only one listed for
 * the user.
 */
package cn.tellazo.customroom.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.dklibrary.api.store.StoreServiceFactory;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.tellazo.dklibrary.throwable.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppBackend;

/**
 * CustomServiceFactory against the stand-in server: a catalogue list, and storing a scheme, which
 * the server allows only to a VIP user with a save coupon left.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceBackendTest {

    /**
     * Created fresh before each test and closed after it, so login, VIP and coupon state never
     * carries over between tests.
     */
    private AppBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AppBackend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void floorColoursComeAsTheAppsColorList() {
        // toBlocking().single() waits for exactly one emission and throws if the call errors or
        // emits none or more than one.
        assertTrue(CustomServiceFactory.floorColor().toBlocking().single().data.getList().size() > 1);
    }

    @Test
    public void storingASchemeNeedsVipThenListsItForTheUser() {
        backend.login("13900000002");
        SchemesBean scheme = new SchemesBean();
        scheme.setScheme_name("主卧衣柜");
        RuQiangShiSavePost post = new RuQiangShiSavePost().setScheme(scheme);
        try {
            // Mapping through HttpResultFunc is what lets the refusal arrive as the ApiException
            // the catch below inspects for its response code.
            CustomServiceFactory.storeRQS(post, backend.view).map(new HttpResultFunc<>()).toBlocking().single();
            fail("a user who is not VIP may not store a scheme");
        } catch (ApiException e) {
            assertEquals(403, e.responseCode);
        }

        // The same post is sent again after VIP is switched on and the coupon count is set to
        // exactly one.
        backend.server.setVip("13900000002", true);
        backend.server.setCoupons("13900000002", 1);
        SchemeSaveResult saved = CustomServiceFactory.storeRQS(post, backend.view).map(new HttpResultFunc<>()).toBlocking().single();
        assertEquals(SchemeSaveResult.DEDUCTION_SUCCESS, saved.getDeduction_fee());

        // Page 1, size 20, filter "all". Exactly one entry shows that the refused first attempt
        // stored nothing.
        MySchemesCase mine = StoreServiceFactory.getMySchemes("all", 1, 20).map(new HttpResultFunc<>()).toBlocking().single();
        assertEquals(1, mine.getList().size());
        // The save result's id is a String, so the listed scheme id goes through String.valueOf
        // before the compare.
        assertEquals(saved.getId(), String.valueOf(mine.getList().get(0).getScheme_id()));
        assertEquals("主卧衣柜", mine.getList().get(0).getScheme_name());
    }
}
