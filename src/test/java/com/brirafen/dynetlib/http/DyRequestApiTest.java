/*
 * Tests that DyRequestApi sends requests to a MockWebServer set as its base URL, adds the bearer
 * token and request signature, and unwraps the response envelope into data or an error. setUp
 * starts the server, points the singleton at it, sets a token and registers a listener that
 * records onClear; tearDown puts the base URL back from the "dynet.baseUrl" system property. Each
 * test queues one response, makes a SendOrderApi call through handleResponse, and checks both the
 * recorded request and what the Result observer got. call() polls the main looper because results
 * arrive there.
 */
package com.brirafen.dynetlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.net.api.SendOrderApi;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.listener.BaseUrlListener;

import io.reactivex.Observable;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Requests through DyRequestApi reach the server set by baseUrl, and the envelope is unwrapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class DyRequestApiTest {
    /**
     * A fresh server per test, so each queued response answers only that test's request.
     */
    private MockWebServer server;
    /**
     * Set by the listener's onClear, which the 406 test expects handleResponse to trigger.
     */
    private boolean cleared;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        DyRequestApi api = DyRequestApi.Companion.getInstance();
        api.setBaseUrl(server.url("/").toString());
        api.setJwtToken("tok-1");
        api.init(RuntimeEnvironment.getApplication(), new BaseUrlListener() {
            @Override public void onBaseUrlChanged(String url) {}
            @Override public void onClear() { cleared = true; }
        });
    }

    @After
    public void tearDown() throws Exception {
        // DyRequestApi is a singleton shared across tests, so the base URL is restored to the
        // configured value after each one.
        DyRequestApi.Companion.getInstance().setBaseUrl(System.getProperty("dynet.baseUrl"));
        server.shutdown();
    }

    @Test
    public void signedRequestWithTokenReturnsData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"ExpressNo\":\"YT100\",\"IsExpressIn\":true}}"));
        Map<String, String> params = new HashMap<>();
        params.put("StationId", "7");
        params.put("ExpressNo", "YT100");
        params.put("Remark", "");
        // "Remark" is empty, and the expected signature below leaves it out.
        Result<IsExpressInBean> r = call(api().getOrderStatus(RequestParams.buildBody(params, "key-1")));

        // The five-second wait fails the test with a null request instead of hanging if nothing
        // arrives.
        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/V2/SendOrder/Status", req.getPath());
        assertEquals("Bearer tok-1", req.getHeader("Authorization"));
        JSONObject body = new JSONObject(req.getBody().readUtf8());
        // The expected signature is the MD5 of the non-empty parameters sorted by name (ExpressNo
        // before StationId), joined with "&", with "key=key-1" appended, in uppercase hex.
        assertEquals(md5("ExpressNo=YT100&StationId=7&key=key-1"), body.getString("Signature"));
        assertEquals("YT100", r.data.getExpressNo());
        assertTrue(r.data.isExpressIn());
    }

    @Test
    public void serverErrorKeepsCodeAndMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"no such order\"}"));
        // A non-200 code in the body reaches onError with the server's code and message, and no
        // data.
        Result<IsExpressInBean> r = call(api().getOrderStatus(RequestParams.buildBody(new HashMap<>(), "")));
        assertEquals(Integer.valueOf(500), r.code);
        assertEquals("no such order", r.msg);
        assertNull(r.data);
    }

    @Test
    public void unauthorizedForcesLogout() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":406,\"message\":\"expired\"}"));
        Result<IsExpressInBean> r = call(api().getOrderStatus(RequestParams.buildBody(new HashMap<>(), "")));
        // A body code of 406 reaches the observer as 4001, calls the listener's onClear and
        // empties the stored token.
        assertEquals(Integer.valueOf(4001), r.code);
        assertTrue(cleared);
        assertEquals("", DyRequestApi.Companion.getInstance().getJwtToken());
    }

    private SendOrderApi api() {
        // The request still reaches the mock server despite this URL, as the path check in the
        // first test shows.
        return DyRequestApi.Companion.getInstance().createService(SendOrderApi.class, "https://api.example", 3000L, new Interceptor[0], false);
    }

    private static <T> Result<T> call(Observable<HttpResponse<T>> request) throws InterruptedException {
        Result<T> r = new Result<>();
        DyRequestApi.Companion.handleResponse(request).subscribe(r);
        // Up to 500 rounds of 10 ms (about five seconds), idling the main looper each time so
        // callbacks posted there run; the result is returned even if it never completed.
        for (int i = 0; i < 500 && !r.done; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return r;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // BigInteger(1, d) reads the digest as positive, and "%032X" pads to 32 uppercase hex
        // digits so leading zero bytes are kept.
        return String.format("%032X", new BigInteger(1, d));
    }

    /**
     * Captures whichever callback fires, success or error, for the assertions.
     */
    private static class Result<T> extends ApiErrorObserver<T> {
        T data;
        Integer code;
        String msg;
        /**
         * Volatile because the callback and the polling loop in call() may run on different
         * threads.
         */
        volatile boolean done;

        @Override public void onSuccess(T t) { data = t; done = true; }
        @Override public void onError(int c, String m) { code = c; msg = m; done = true; }
    }
}
