package com.brirafen.admin.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.PackageManagerParentBean;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.bean.expressinput.OrderInFailBean;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean;
import com.brirafen.admin.db.bean.expressout.OrderOutRequestBean;
import com.brirafen.admin.net.api.SendOrderApi;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.listener.BaseUrlListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.http.Body;
import retrofit2.http.POST;
import stubs.server.StationServer;

/**
 * The app's client (DyRequestApi, its envelope handling and beans) against the station stand-in on a free
 * port. ApiService does not compile yet, so its four declarations used here are copied verbatim into
 * StationCalls; SendOrderApi is the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class StationServerTest {
    /** Same declarations as in ApiService. */
    interface StationCalls {
        @POST("Account/GetUserLogo")
        Observable<HttpResponse<UserLogo>> getUserLogo(@Body RequestBody body);

        @POST("V2/Order/RequestUploadIn")
        Observable<HttpResponse<List<OrderInFailBean>>> requestUploadIn(@Body Map<String, Object> params);

        @POST("V2/Order/GetPackageManager")
        Observable<HttpResponse<PackageManagerParentBean>> getPackageManager(@Body RequestBody body);

        @POST("V2/Order/UploadOutOrders")
        Observable<HttpResponse<List<OrderOutFailBean>>> uploadOutOrders(@Body Map<String, Object> params);
    }

    private StationServer server;
    private StationCalls api;
    private boolean cleared;

    @Before
    public void setUp() throws Exception {
        server = new StationServer().start(0);
        DyRequestApi dy = DyRequestApi.Companion.getInstance();
        dy.setBaseUrl(server.url());
        dy.setJwtToken("");
        dy.init(RuntimeEnvironment.getApplication(), new BaseUrlListener() {
            @Override public void onBaseUrlChanged(String url) {}
            @Override public void onClear() { cleared = true; }
        });
        api = dy.createDefaultService(StationCalls.class, "https://api.example", new Interceptor[0], false);
    }

    @After
    public void tearDown() {
        DyRequestApi.Companion.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        Result<UserLogo> r = login("wrong-pass");
        assertEquals(Integer.valueOf(500), r.code);
        assertEquals("账号或密码错误", r.msg);
        assertNull(r.data);
    }

    @Test
    public void parcelTakenInIsFoundAndTakenOut() throws Exception {
        signIn();
        assertEquals(Collections.emptyList(), call(api.requestUploadIn(intake("YT9001", "A-1-3"))).data);

        ExpressOrderBean found = search("YT9001", 1, 1).data.getListData().get(0);
        assertEquals("A-1-3", found.getShelfNo());
        assertEquals("圆通速递", found.getExpressCompanyName());

        assertEquals(Collections.emptyList(), call(api.uploadOutOrders(out("YT9001", found.getSendOrderId()))).data);
        assertEquals(0, search("YT9001", 1, 1).data.getTotal());
        assertTrue(search("YT9001", 2, 1).data.getListData().get(0).isExpressOut());
    }

    @Test
    public void unknownParcelGetsTheError() throws Exception {
        signIn();
        SendOrderApi sendApi = DyRequestApi.Companion.getInstance()
                .createService(SendOrderApi.class, "https://api.example", 3000L, new Interceptor[0], false);
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNo", "NOPE404");
        Result<IsExpressInBean> r = call(sendApi.getOrderStatus(RequestParams.buildBody(p, "")));
        assertFalse(r.data.isArrive() || r.data.isExpressIn());

        List<OrderOutFailBean> failed = call(api.uploadOutOrders(out("NOPE404", ""))).data;
        assertEquals("该包裹未入库", failed.get(0).getErrorMessage());
    }

    @Test
    public void secondPageHoldsTheRest() throws Exception {
        signIn();
        for (int i = 0; i < 12; i++) {
            call(api.requestUploadIn(intake("ZT10" + i, "B-" + i)));
        }
        PackageManagerParentBean page2 = search("", 1, 2).data;
        assertEquals(12, page2.getTotal());
        assertEquals(2, page2.getListData().size());
    }

    @Test
    public void expiredTokenForcesLogout() throws Exception {
        signIn();
        server.expireTokens();
        Result<PackageManagerParentBean> r = search("", 1, 1);
        assertEquals(Integer.valueOf(4001), r.code);
        assertTrue(cleared);
    }

    private Result<UserLogo> login(String password) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("Phone", StationServer.PHONE);
        p.put("Password", RequestSigner.encryptPassword(StationServer.PHONE, password));
        return call(api.getUserLogo(RequestParams.buildBody(p, "")));
    }

    private void signIn() throws Exception {
        DyRequestApi.Companion.getInstance().setJwtToken(login(StationServer.PASSWORD).data.getToken());
    }

    private Result<PackageManagerParentBean> search(String keyword, int status, int page) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("Keyword", keyword);
        p.put("OrderStatus", String.valueOf(status));
        p.put("ExpressId", "0");
        p.put("Page", String.valueOf(page));
        p.put("PageSize", "10");
        return call(api.getPackageManager(RequestParams.buildBody(p, "")));
    }

    private static Map<String, Object> intake(String expressNo, String shelfNo) {
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", expressNo, shelfNo.split("-")[0], "1", "13912345678", shelfNo,
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        return signed(data);
    }

    private static Map<String, Object> out(String expressNo, String sendOrderId) {
        List<OrderOutRequestBean> data = new ArrayList<>();
        data.add(new OrderOutRequestBean(expressNo, null, 0, "", sendOrderId, "1767268800", 301, 0, 0));
        return signed(data);
    }

    private static Map<String, Object> signed(Object data) {
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        RequestSigner.sign(body, "");
        return body;
    }

    private static <T> Result<T> call(Observable<HttpResponse<T>> request) throws InterruptedException {
        Result<T> r = new Result<>();
        DyRequestApi.Companion.handleResponse(request).subscribe(r);
        for (int i = 0; i < 500 && !r.done; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return r;
    }

    private static class Result<T> extends ApiErrorObserver<T> {
        T data;
        Integer code;
        String msg;
        volatile boolean done;

        @Override public void onSuccess(T t) { data = t; done = true; }
        @Override public void onError(int c, String m) { code = c; msg = m; done = true; }
    }
}
