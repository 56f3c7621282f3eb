/*
 * Checks the device center and the OCR error report, each through its own screen or repository,
 * against the station rule's backend. The device test binds a device over the main API and then
 * waits for DeviceCenterActivity to list it under a header. The report test calls
 * OcrErrorRepository twice and turns its callback into a boolean through report().
 */
package com.brirafen.admin.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.DeviceInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.device.DeviceCenterActivity;
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter;
import com.brirafen.admin.view.activity.function.warehouse.ocrerror.OcrErrorRepository;

import app.net.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Arrival, pick-code rules, the device center and the OCR error report, each through its own screen or repository. */
@RunWith(RobolectricTestRunner.class)
public class FuncTopJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** A device bound by scan is listed under its category's header. */
    @Test
    public void deviceCenterListsBoundDevice() {
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", "PR-0001");
        d.put("DeviceName", "前台打印机");
        // Category 2 decides which header the device is listed under.
        d.put("Category", 2);
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        DeviceCenterActivity activity = Robolectric.buildActivity(DeviceCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two items: the category header at position 0 and the device at position 1.
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        DeviceListAdapter adapter = (DeviceListAdapter) list.getAdapter();
        assertTrue(adapter.isHeaderPosition(0));
        DeviceInfoBean device = adapter.getItem(1);
        assertEquals("PR-0001", device.getDeviceSN());
    }

    /** A report needs the uploaded picture; with it the station keeps the report. */
    @Test
    public void ocrErrorReportNeedsPicture() {
        HashMap<String, String> params = new HashMap<>();
        params.put("OcrDetail", "13912345678");
        assertFalse(report(params));
        params.put("Url", "ocr/err-1.jpg");
        assertTrue(report(params));
    }

    private static boolean report(HashMap<String, String> params) {
        // A one-slot array lets the callback set the answer; null means no answer has come yet.
        Boolean[] ok = new Boolean[1];
        new OcrErrorRepository().uploadOcrError(params, new DataCallback<ResponseBooleanBean>() {
            // Success counts only when the station says the report was executed.
            @Override public void onSuccess(ResponseBooleanBean t) { ok[0] = t.isExcuteResult(); }
            // Any error code counts as a refused report.
            @Override public void onError(int code, String msg) { ok[0] = false; }
        });
        ServiceTestSupport.await(() -> ok[0] != null);
        // Unboxes the answer, set by one of the two callbacks before the await above returned.
        return ok[0];
    }
}
