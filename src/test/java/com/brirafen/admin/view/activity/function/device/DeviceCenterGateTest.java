/*
 * Adds two Category 8 devices through the main API and taps the second one in the device center.
 * It starts the details screen from the recorded intent, presses btn_opendoor and waits for the
 * 开闸成功 toast.
 */
package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 设备中心: of two bound gates, the one tapped opens its details, and 开门 opens it on the station. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCenterGateTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void tappedGateOpens() {
        // Both devices share Category 8 and differ only in serial and name.
        for (String sn : new String[]{"MJ-0001", "MJ-0002"}) {
            Map<String, Object> d = new HashMap<>();
            d.put("DeviceSN", sn);
            d.put("DeviceName", "门禁" + sn);
            d.put("Category", 8);
            HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        }
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceCenterActivity.class)).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // Three rows; asserting MJ-0002 at position 2 pins which device the tap below opens.
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        DeviceListAdapter adapter = (DeviceListAdapter) list.getAdapter();
        assertEquals("MJ-0002", adapter.getItem(2).getDeviceSN());
        // Measuring and laying out creates the children, so getChildAt(2) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(2).performClick();
        // The shadow records the started intent instead of launching it, so the test builds the
        // screen from it.
        Intent details = shadowOf(center).getNextStartedActivity();
        DeviceInfoDetailsActivityV2 screen = Robolectric.buildActivity(DeviceInfoDetailsActivityV2.class, details).setup().get();
        screen.findViewById(R.id.btn_opendoor).performClick();
        // The toast is the only sign the open request succeeded on the station.
        ServiceTestSupport.await(() -> "开闸成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
