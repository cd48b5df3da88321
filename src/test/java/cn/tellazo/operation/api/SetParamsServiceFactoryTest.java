/*
 * Calls SetParamsServiceFactory.getSchemeZHGSJSC against an AppBackend that is created and closed
 * around each test. It unwraps each reply with HttpResultFunc and blocks for the single result.
 * The "50" entry of the count map for width 3600 must exceed the one for 1200.
 */
package cn.tellazo.operation.api;

import static org.junit.Assert.assertTrue;

import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.operation.pojo.SchemeCountWucha2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppBackend;

/**
 * SetParamsServiceFactory against the stand-in server: the scheme counts a width gives, computed
 * from the width sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SetParamsServiceFactoryTest {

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
    public void widerCabinetGivesMoreSchemes() {
        SchemeCountWucha2 narrow = SetParamsServiceFactory.getSchemeZHGSJSC(1, 1200)
                .map(new HttpResultFunc<>()).toBlocking().single();
        SchemeCountWucha2 wide = SetParamsServiceFactory.getSchemeZHGSJSC(1, 3600)
                .map(new HttpResultFunc<>()).toBlocking().single();
        // Both get("50") values are unboxed, so a missing key throws NullPointerException instead
        // of failing the assertion.
        assertTrue(wide.getCount().get("50") > narrow.getCount().get("50"));
    }
}
