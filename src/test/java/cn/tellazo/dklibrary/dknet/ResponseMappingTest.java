/*
 * Checks how server replies and failures become the library's error types. HttpResultFunc unwraps
 * a BaseResponseBody or throws ApiException, and ExceptionHandle turns a Throwable into a
 * LocalException with a code. RxSubscriber.onError posts a re-login event on AppBus for one server
 * code and still passes the error to _error. The only shared state is the AppBus singleton, which
 * the last test registers on and unregisters from in finally.
 */
package cn.tellazo.dklibrary.dknet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_ReLogin;
import cn.tellazo.dklibrary.throwable.ApiException;
import cn.tellazo.dklibrary.throwable.ExceptionHandle;
import cn.tellazo.dklibrary.throwable.LocalException;

import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseMappingTest {

    /**
     * Sets the public fields directly, so each test picks its code, message and data without going
     * through JSON.
     */
    private static <T> BaseResponseBody<T> body(int code, String message, T data) {
        BaseResponseBody<T> body = new BaseResponseBody<>();
        body.code = code;
        body.message = message;
        body.data = data;
        return body;
    }

    @Test
    public void successCodePassesTheDataOn() {
        // Code 200 makes call return the data field itself rather than the wrapper.
        assertEquals("data", new HttpResultFunc<String>().call(body(200, "ok", "data")));
    }

    @Test
    public void otherCodeBecomesApiExceptionWithCodeAndMessage() {
        try {
            // fail() is reached only if call returns normally, so a 403 body must throw.
            new HttpResultFunc<String>().call(body(403, "没有权限", "data"));
            fail();
        } catch (ApiException e) {
            assertEquals(403, e.responseCode);
            assertEquals("没有权限", e.getMessage());
        }
    }

    @Test
    public void serverErrorKeepsItsCodeAndMessageAndLocalErrorsPassUnchanged() {
        // An ApiException keeps its responseCode and message, which come back as getCode and
        // getMsg.
        LocalException server = ExceptionHandle.handleException(new ApiException(405, "请先购买"));
        assertEquals(405, server.getCode());
        assertEquals("请先购买", server.getMsg());

        LocalException local = new LocalException("手机号不能为空");
        // An existing LocalException is returned as the same instance, not wrapped again.
        assertSame(local, ExceptionHandle.handleException(local));
    }

    @Test
    public void networkFailuresGetDistinctRetryCodes() {
        // Builds a real retrofit HttpException from a 502 error response, and that HTTP status
        // becomes the mapped code.
        HttpException http = new HttpException(Response.error(502,
                ResponseBody.create(MediaType.parse("text/plain"), "bad gateway")));
        assertEquals(502, ExceptionHandle.handleException(http).getCode());

        int parse = ExceptionHandle.handleException(new JsonSyntaxException("x")).getCode();
        int timeout = ExceptionHandle.handleException(new SocketTimeoutException()).getCode();
        int unknown = ExceptionHandle.handleException(new IllegalStateException()).getCode();
        // Parse, timeout and unknown failures are not pinned to fixed codes. The test only
        // requires that parse and timeout are not -1 and that all three differ, so a caller can
        // tell them apart.
        assertNotEquals(-1, parse);
        assertNotEquals(-1, timeout);
        assertNotEquals(parse, timeout);
        assertNotEquals(parse, unknown);
        assertNotEquals(timeout, unknown);
    }

    /**
     * Records each E_ReLogin that Otto delivers to onReLogin, so the test can count them.
     */
    public static class ReLoginListener {
        final List<E_ReLogin> received = new ArrayList<>();

        @Subscribe
        public void onReLogin(E_ReLogin e) {
            received.add(e);
        }
    }

    @Test
    public void invalidTokenAnswerAsksForNewSignInOthersDoNot() {
        ReLoginListener listener = new ReLoginListener();
        AppBus.getInstance().register(listener);
        List<Throwable> errors = new ArrayList<>();
        // Only the _next and _error hooks are filled in. onError is called directly, with no
        // Observable behind it.
        RxSubscriber<String> subscriber = new RxSubscriber<String>() {
            @Override
            public void _next(String s) {
            }

            @Override
            public void _error(Throwable e) {
                errors.add(e);
            }
        };
        try {
            // A 403 still reaches _error but is not the re-login case, so no event is posted.
            subscriber.onError(new ApiException(403, "没有权限"));
            assertEquals(0, listener.received.size());
            ApiException expired = new ApiException(401, "登录已失效");
            // A 401 posts exactly one E_ReLogin and still reaches _error as the same object. It is
            // the second error recorded, so it sits at index 1.
            subscriber.onError(expired);
            assertEquals(1, listener.received.size());
            assertSame(expired, errors.get(1));
        } finally {
            // Unregistering in finally keeps the listener off the singleton bus for later tests,
            // even when an assertion fails.
            AppBus.getInstance().unregister(listener);
        }
    }
}
