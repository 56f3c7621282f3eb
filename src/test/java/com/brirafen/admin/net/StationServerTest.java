/*
 * Calls the test server through the app's own ApiService and DyRequestApi's response handling, and
 * checks the server's rules that the app relies on. Before each test a fresh server is started and
 * the main API is fetched; after each test the server is stopped. Failed calls go through call(),
 * which feeds handleResponse into a Result observer and waits on the main looper until it ends.
 * Successful calls are read with blockingFirst.
 */
package com.brirafen.admin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.PackageManagerParentBean;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.bean.expressout.OrderOutRequestBean;
import com.brirafen.admin.net.api.ApiService;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StationServer;

/** The stand-in's rules the jobs rest on, through the app's client (HttpApiHelper's ApiService, DyRequestApi's envelope handling). */
@RunWith(RobolectricTestRunner.class)
public class StationServerTest {
    private StationServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.startServer();
        // The API is fetched after startServer has pointed the client's base URL at the new
        // server.
        api = HttpApiHelper.Companion.getInstance().getMainApi();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Map<String, String> p = new HashMap<>();
        p.put("Phone", StationServer.PHONE);
        // The password is encrypted with the phone number the same way the login sends it, so only
        // the wrong password makes the call fail.
        p.put("Password", RequestSigner.encryptPassword(StationServer.PHONE, "wrong-pass"));
        Result<UserLogo> r = call(api.getUserLogo(RequestParams.buildBody(p, "")));
        // 500 and the message come from the server's envelope, which handleResponse turns into
        // onError(code, msg).
        assertEquals(Integer.valueOf(500), r.code);
        assertEquals("账号或密码错误", r.msg);
    }

    @Test
    public void unknownParcelIsNotInAndCannotGoOut() {
        ServiceTestSupport.login();
        IsExpressInBean status = ServiceTestSupport.status("NOPE404");
        assertFalse(status.isArrive() || status.isExpressIn());
        Map<String, Object> out = new HashMap<>();
        // The out-order names a waybill the server has never taken in, and the request is signed
        // as the app signs it. The refusal comes back per item, in the first entry of the answer's
        // data, and not as an error.
        out.put("Data", Collections.singletonList(new OrderOutRequestBean("NOPE404", null, 0, "", "", "1767268800", 301, 0, 0)));
        RequestSigner.sign(out, "");
        assertEquals("该包裹未入库", api.uploadOutOrders(out).blockingFirst().getData().get(0).getErrorMessage());
    }

    @Test
    public void secondPageHoldsTheRest() {
        ServiceTestSupport.login();
        // With twelve parcels and a page size of 10, page 2 holds 12 - 10 = 2 of them, while the
        // total still counts all 12.
        for (int i = 0; i < 12; i++) {
            ServiceTestSupport.intake("ZT10" + i);
        }
        PackageManagerParentBean page2 = api.getPackageManager(search(2)).blockingFirst().getData();
        assertEquals(12, page2.getTotal());
        assertEquals(2, page2.getListData().size());
    }

    @Test
    public void expiredTokenEndsTheSession() {
        ServiceTestSupport.login();
        server.expireTokens();
        // After expireTokens, the next call answers code 4001, and handleResponse also clears the
        // stored JWT, which is the end of the session.
        assertEquals(Integer.valueOf(4001), call(api.getPackageManager(search(1))).code);
        assertEquals("", DyRequestApi.Companion.getInstance().getJwtToken());
    }

    private static RequestBody search(int page) {
        Map<String, String> p = new HashMap<>();
        p.put("Keyword", "");
        p.put("OrderStatus", "1");
        p.put("ExpressId", "0");
        p.put("Page", String.valueOf(page));
        p.put("PageSize", "10");
        return RequestParams.buildBody(p, "");
    }

    /**
     * Subscribes the Result before waiting; await idles the main looper, so callbacks posted there
     * are delivered.
     */
    private static <T> Result<T> call(Observable<HttpResponse<T>> request) {
        Result<T> r = new Result<>();
        DyRequestApi.Companion.handleResponse(request).subscribe(r);
        ServiceTestSupport.await(() -> r.done);
        return r;
    }

    /**
     * done is volatile because onSuccess or onError can run on another thread while await reads
     * it.
     */
    private static class Result<T> extends ApiErrorObserver<T> {
        Integer code;
        String msg;
        volatile boolean done;

        @Override public void onSuccess(T t) { done = true; }
        @Override public void onError(int c, String m) { code = c; msg = m; done = true; }
    }
}
