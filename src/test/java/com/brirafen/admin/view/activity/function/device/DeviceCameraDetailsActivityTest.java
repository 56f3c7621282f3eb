/*
 * Adds two camera monitors through the main API, taps the second one in the device center and
 * checks that its details screen lists its own two cameras. It then taps the second camera and
 * checks that the live view screen shows 通道2 and hosts a CameraPlayFragment. monitor() builds each
 * device body with nested camera entries.
 */
package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter;
import com.brirafen.admin.view.activity.function.device.dh.CameraInfoDetailsActivity;
import com.brirafen.admin.view.activity.function.device.dh.CameraPlayFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 摄像头详情: the monitor tapped in the device center shows its own cameras; a tapped camera opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCameraDetailsActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * For example, monitor("HK-0002", 2) adds cameras HK-0002-C1 named 通道1 and HK-0002-C2 named
     * 通道2 under device 监控HK-0002.
     */
    private static void monitor(String sn, int cameras) {
        List<Map<String, Object>> cams = new ArrayList<>();
        for (int i = 1; i <= cameras; i++) {
            Map<String, Object> c = new HashMap<>();
            c.put("DeviceSN", sn + "-C" + i);
            c.put("DeviceName", "通道" + i);
            cams.add(c);
        }
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", sn);
        d.put("DeviceName", "监控" + sn);
        d.put("Category", 1);
        d.put("ModelNumber", "海康");
        d.put("CameraInfos", cams);
        // blockingFirst waits for the stub's answer, so the device exists before the center loads.
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
    }

    @Test
    public void tappedMonitorShowsItsCameras() {
        monitor("HK-0001", 1);
        monitor("HK-0002", 2);
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceCenterActivity.class)).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // With both monitors added the list holds three rows, and HK-0002 sits at position 2.
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("HK-0002", ((DeviceListAdapter) list.getAdapter()).getItem(2).getDeviceSN());
        // Measuring and laying out creates the child views, so row 2 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(2).performClick();
        DeviceCameraDetailsActivity screen = Robolectric.buildActivity(DeviceCameraDetailsActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        TextView code = screen.findViewById(R.id.tv_deviceCode);
        // Waiting for the serial shows that the tapped monitor, not HK-0001, was opened.
        ServiceTestSupport.await(() -> "HK-0002".contentEquals(code.getText()));
        RecyclerView cameras = screen.findViewById(R.id.recyclerView);
        // Two cameras, HK-0002's, not HK-0001's one.
        ServiceTestSupport.await(() -> cameras.getAdapter().getItemCount() == 2);
        // Row 1 is the second camera, 通道2.
        com.brirafen.admin.view.activity.function.FuncRestSupport.clickRow(cameras, 1, 0);
        CameraInfoDetailsActivity live = Robolectric.buildActivity(CameraInfoDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("通道2", ((TextView) live.findViewById(R.id.tvDeviceName)).getText().toString());
        assertEquals(CameraPlayFragment.class, live.getSupportFragmentManager().findFragmentById(R.id.llContent).getClass());
    }
}
