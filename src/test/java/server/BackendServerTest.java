/*
 * Exercises the app's request paths end to end against an AppBackend that is built before each
 * test and closed after it. Each call runs through toBlocking().single(), so the reply or the
 * error arrives on the test thread. Calls mapped through HttpResultFunc report a refused request
 * as an ApiException, and the tests check its responseCode or message. Some tests first set up
 * state through the backend (login, register) or its server (reading and expiring SMS codes)
 * before making the app-side call.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.tellazo.dklibrary.api.home.HomeService;
import cn.tellazo.dklibrary.api.store.StoreServiceFactory;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.throwable.ApiException;
import cn.tellazo.operation.api.SetParamsServiceFactory;
import cn.tellazo.user.api.UserServiceFactory;

import com.symemex.design.app.api.SymeMexServiceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests through the app's own service factories (its Retrofit instance, token interceptor and
 * envelope handling) against the stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    private AppBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own AppBackend, and tearDown closes it, so no backend outlives its
        // test.
        backend = new AppBackend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void catalogueListsReachTheAppThroughEachService() {
        // A size above one shows that a real list came back, not an empty reply or a single entry.
        assertTrue(SymeMexServiceFactory.getCategory().toBlocking().single().data.getList().size() > 1);
        assertTrue(SetParamsServiceFactory.getImageList("RQS", null).toBlocking().single().data.getList().size() > 1);
        // HomeService has no factory in the app; its Retrofit instance is the shared one.
        BaseResponseBody<?> banners = BaseApi.getRetrofitInstance().create(HomeService.class)
                .getBanners("1", HomeService.BANNER.HOME).toBlocking().single();
        assertEquals(200, banners.code);
    }

    @Test
    public void theUsersSchemesNeedTheTokenTheAppSends() {
        try {
            // This call comes before any login, so the request carries no token and must fail with
            // 401.
            StoreServiceFactory.getMySchemes("all", 1, 20).map(new HttpResultFunc<>()).toBlocking().single();
            fail("no token, no schemes");
        } catch (ApiException e) {
            assertEquals(401, e.responseCode);
        }
        // After backend.login the same call succeeds; the new user has no schemes yet, so the list
        // is empty.
        backend.login("13900000001");
        assertEquals(0, StoreServiceFactory.getMySchemes("all", 1, 20).map(new HttpResultFunc<>())
                .toBlocking().single().getList().size());
    }

    @Test
    public void wrongPasswordComesBackAsTheAppsApiError() {
        backend.register("13900000003", "0123456789abcdef");
        try {
            // The user was registered with one password, and this login uses a different one, so
            // it must be refused with 400.
            UserServiceFactory.appLogin("13900000003", "fedcba9876543210", backend.view)
                    .map(new HttpResultFunc<>()).toBlocking().single();
            fail("a wrong password must be refused");
        } catch (ApiException e) {
            assertEquals(400, e.responseCode);
            assertEquals("密码错误", e.getMessage());
        }
    }

    @Test
    public void expiredCodeIsRefused() {
        UserServiceFactory.sendSms("reg", "13900000004").toBlocking().single();
        // The code is read from the server's record and then expired before use, so only its age
        // can make register fail.
        String code = backend.server.smsCode("13900000004");
        backend.server.expireCodes();
        try {
            UserServiceFactory.register("13900000004", code, "0123456789abcdef")
                    .map(new HttpResultFunc<>()).toBlocking().single();
            fail("an expired code must be refused");
        } catch (ApiException e) {
            assertEquals("验证码已过期", e.getMessage());
        }
    }

    @Test
    public void aWithdrawalOverTheBalanceIsRefused() {
        backend.login("13900000005");
        // The sample income is 100; after 60 is withdrawn, 41 is more than is left.
        UserServiceFactory.withdraw(60, "张三", "建设银行", "6217000000000000", backend.view)
                .map(new HttpResultFunc<>()).toBlocking().single();
        try {
            UserServiceFactory.withdraw(41, "张三", "建设银行", "6217000000000000", backend.view)
                    .map(new HttpResultFunc<>()).toBlocking().single();
            fail("a withdrawal over the balance must be refused");
        } catch (ApiException e) {
            assertEquals("余额不足", e.getMessage());
        }
        // Only the withdrawal of 60 is listed; the refused 41 left no record.
        assertEquals(1, UserServiceFactory.getMyWithdrawRecord(null, backend.view)
                .map(new HttpResultFunc<>()).toBlocking().single().getList().size());
    }
}
