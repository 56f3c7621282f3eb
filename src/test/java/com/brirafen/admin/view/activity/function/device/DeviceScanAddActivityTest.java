/*
 * Drives the add-by-scan flow end to end. The device add screen's type list leads to a description
 * screen, then to the scan screen, where a number is typed into a dialog, and then to the bind
 * screen, which registers the recorder with the station's server. Each screen is built from the
 * intent its predecessor started, so the steps must run in this order. The test first checks that
 * empty input is refused with a toast. It then reads the camera list back through the app's own
 * API client, and finally checks that the device center lists the recorder and opens its camera
 * details when tapped.
 */
package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.device.DHCameraInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter;
import com.brirafen.admin.view.activity.function.device.dh.AddDHDeviceActivity;
import com.brirafen.admin.view.activity.function.device.dh.AddDHDeviceDescActivity;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 扫描添加: a Dahua recorder's number typed on the scan screen is bound with its channels and listed in the device center; an empty number is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanAddActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Camera permission is granted before any screen starts, so the scan screen's permission
        // check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void typedRecorderIsBoundWithItsChannels() {
        // Registers the recorder number with a name and two channel names on the station's server;
        // the camera count and channel name asserted below come from these values.
        station.server.registerDahua("DH-7001", "仓库录像机", "入口", "货架");
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceAddActivity.class)).setup().get();
        // Drains every for-result start queued so far, so that the next
        // getNextStartedActivityForResult call returns the activity started by the type row tap.
        while (shadowOf(add).getNextStartedActivityForResult() != null) {
            // what the sign-in started before
        }
        RecyclerView types = add.findViewById(R.id.recyclerView);
        DeviceListAdapter adapter = (DeviceListAdapter) types.getAdapter();
        int dahua = 0;
        // Skips header positions and walks forward until a row carries the wanted device name; the
        // loop has no upper bound, so it relies on that row being present.
        while (adapter.isHeaderPosition(dahua) || !"大华".equals(adapter.getItem(dahua).getDeviceName())) {
            dahua++;
        }
        // Measuring and laying out at a fixed 1000 by 5000 size gives the RecyclerView real
        // children; child index equals adapter position only while the list is unscrolled.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 5000);
        types.getChildAt(dahua).performClick();
        AddDHDeviceDescActivity desc = Robolectric.buildActivity(AddDHDeviceDescActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        desc.findViewById(R.id.btnAdd).performClick();
        DeviceScanAddActivity scan = Robolectric.buildActivity(DeviceScanAddActivity.class,
                shadowOf(desc).getNextStartedActivityForResult().intent).setup().get();
        scan.findViewById(R.id.btn_edit_deviceid).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // Confirming with the field still empty must raise the toast and keep the dialog open,
        // which is why the same dialog is filled and confirmed again below.
        input.findViewById(R.id.dialog_msg_enter).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.ed_content)).setText("DH-7001");
        input.findViewById(R.id.dialog_msg_enter).performClick();
        // The lookup after confirming is not immediate, so the test polls with peek, which leaves
        // the intent queued, and only then takes it with get.
        ServiceTestSupport.await(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        AddDHDeviceActivity bind = Robolectric.buildActivity(AddDHDeviceActivity.class,
                shadowOf(scan).getNextStartedActivityForResult().intent).setup().get();
        bind.findViewById(R.id.btnAdd).performClick();
        // The bind screen finishing is the signal that binding completed.
        ServiceTestSupport.await(bind::isFinishing);
        // The list is read back through the app's own API client, blocking, so the check sees what
        // the server stored rather than what a screen shows.
        List<DHCameraInfo> cams = HttpApiHelper.Companion.getInstance().getMainApi()
                .getDHCameraList(RequestParams.buildBody(new HashMap<>(), "")).blockingFirst().getData();
        // There is one entry per channel, and index 1 carries the second registered channel name,
        // so registration order is expected to be kept.
        assertEquals(2, cams.size());
        assertEquals("DH-7001", cams.get(1).getDeviceId());
        assertEquals("货架", cams.get(1).getChannelName());
        // the center lists it under 大华; tapped, it opens its cameras
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceCenterActivity.class)).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // The wait for exactly two items and the read of item 1 rely on the recorder sitting at
        // position 1.
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("仓库录像机", ((DeviceListAdapter) list.getAdapter()).getItem(1).getDeviceName());
        // Taps row 1 through the shared helper; the next line expects the details screen to be
        // started as a plain activity, not for result.
        FuncRestSupport.clickRow(list, 1, 0);
        assertEquals(DeviceCameraDetailsActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }
}
