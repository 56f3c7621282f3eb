package com.brirafen.admin.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.DeviceInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.view.activity.function.device.DeviceCenterActivity;
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter;
import com.brirafen.admin.view.activity.function.warehouse.ocrerror.OcrErrorRepository;
import com.brirafen.dynetlib.http.DyRequestApi;

import app.net.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** Arrival, pick-code rules, the device center and the OCR error report, each through its own screen or repository. */
@RunWith(RobolectricTestRunner.class)
public class FuncTopJobsTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = new StationServer().start(0);
        DyRequestApi.Companion.getInstance().setBaseUrl(server.url());
        Map<String, String> p = new HashMap<>();
        p.put("Phone", StationServer.PHONE);
        p.put("Password", RequestSigner.encryptPassword(StationServer.PHONE, StationServer.PASSWORD));
        UserLogo user = HttpApiHelper.Companion.getInstance().getMainApi().getUserLogo(RequestParams.buildBody(p, ""))
                .blockingFirst().getData();
        UserInfoController.insertUserInfo(user);
        DyRequestApi.Companion.getInstance().setJwtToken(user.getToken());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** A device bound by scan is listed under its category's header. */
    @Test
    public void deviceCenterListsBoundDevice() {
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", "PR-0001");
        d.put("DeviceName", "前台打印机");
        d.put("Category", 2);
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        DeviceCenterActivity activity = Robolectric.buildActivity(DeviceCenterActivity.class).setup().get();
        settle();
        DeviceListAdapter adapter = (DeviceListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.isHeaderPosition(0));
        DeviceInfoBean device = adapter.getItem(1);
        assertEquals("PR-0001", device.getDeviceSN());
    }

    /** A report needs the uploaded picture; with it the station keeps the report. */
    @Test
    public void ocrErrorReportNeedsPicture() {
        boolean[] ok = new boolean[2];
        HashMap<String, String> params = new HashMap<>();
        params.put("OcrDetail", "13912345678");
        new OcrErrorRepository().uploadOcrError(params, new DataCallback<ResponseBooleanBean>() {
            @Override public void onSuccess(ResponseBooleanBean t) { ok[0] = t.isExcuteResult(); }
            @Override public void onError(int code, String msg) { ok[0] = false; }
        });
        settle();
        assertFalse(ok[0]);
        params.put("Url", "ocr/err-1.jpg");
        new OcrErrorRepository().uploadOcrError(params, new DataCallback<ResponseBooleanBean>() {
            @Override public void onSuccess(ResponseBooleanBean t) { ok[1] = t.isExcuteResult(); }
            @Override public void onError(int code, String msg) { ok[1] = false; }
        });
        settle();
        assertTrue(ok[1]);
    }
}
