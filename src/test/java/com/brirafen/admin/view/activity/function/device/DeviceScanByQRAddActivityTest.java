/*
 * Covers the QR add screen for two kinds of device, each reached by tapping the device add list
 * row that matches a category and, optionally, a name. A robot's code typed in binds the robot at
 * once, and the screen finishes with RESULT_OK; this is checked by reading the robots back from
 * the server. A typed gate number first appears on the screen, and binding without a name is
 * refused with a toast. After a name is entered through a bottom-sheet dialog, the bind succeeds
 * and the server returns that name for the number. scanFor and typeCode hold the steps shared by
 * both tests.
 */
package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.DeviceInfoBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 添加设备: a gate's number typed on the QR add screen, named, is bound to the station; unnamed it is refused; a robot's code binds it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanByQRAddActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Granted before each test so the scan screen that scanFor opens is not held up by a
        // camera permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The device add screen's row of the category (and name, when given) tapped: the scan screen it opens. */
    private static DeviceScanByQRAddActivity scanFor(int category, String name) {
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceAddActivity.class)).setup().get();
        RecyclerView types = add.findViewById(R.id.recyclerView);
        DeviceListAdapter adapter = (DeviceListAdapter) types.getAdapter();
        int row = 0;
        // A row matches on category first; a null name accepts the first row of that category,
        // while a given name must also equal the row's device name. For example, scanFor(100,
        // name) skips every row whose category is not 100 and every category-100 row with another
        // name.
        while (adapter.isHeaderPosition(row) || adapter.getItem(row).getCategory() != category
                || (name != null && !name.equals(adapter.getItem(row).getDeviceName()))) {
            row++;
        }
        // A forced layout gives the list children that getChildAt can reach; child index equals
        // adapter position only while the list is unscrolled.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 5000);
        types.getChildAt(row).performClick();
        // Polls with peek, which leaves the intent queued, until the tap has started the scan
        // screen; the intent is then consumed to build it.
        ServiceTestSupport.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        return Robolectric.buildActivity(DeviceScanByQRAddActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Fills and confirms the latest dialog, so it must run right after the entry button opens that
     * dialog and before any other dialog appears.
     */
    private static void typeCode(DeviceScanByQRAddActivity scan, String code) {
        scan.findViewById(R.id.btn_edit_deviceid).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_content)).setText(code);
        input.findViewById(R.id.dialog_msg_enter).performClick();
    }

    /** The robot that robot delivery needs: the 无人车 row's QR code (its sn and model) typed in binds it; the device center lists it. */
    @Test
    public void robotCodeBindsTheRobot() {
        // Category 100 together with the name picks out the robot row among other rows of the same
        // category.
        DeviceScanByQRAddActivity scan = scanFor(100, "智梭robot");
        // The typed text is the robot's QR payload; its sn and diyibox query values become the
        // bound robot's serial and model, as the last assertion checks.
        typeCode(scan, "https://robot.example/bind?sn=RB-0001&diyibox=ZS1");
        ServiceTestSupport.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        DeviceInfoBean robot = HttpApiHelper.Companion.getInstance().getMainApi().getDeviceParentInfo(RequestParams.buildBody(
                new HashMap<>(), "")).blockingFirst().getData().getRobots().get(0);
        assertEquals("RB-0001 ZS1", robot.getDeviceSN() + " " + robot.getModelNumber());
    }

    @Test
    public void typedGateIsBoundWithItsName() {
        // A first device is added directly through the API before the screen opens, so the new
        // gate is bound alongside an existing one.
        Map<String, Object> bound = new HashMap<>();
        bound.put("DeviceSN", "MJ-0001");
        bound.put("DeviceName", "后门门禁");
        bound.put("Category", 8);
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(bound).blockingFirst();
        DeviceScanByQRAddActivity scan = scanFor(DeviceInfoBean.Companion.getCATEGORY_GATE(), null);
        typeCode(scan, "MJ-1001");
        // The number appears in tv_deviceCode only after the screen handles the typed code; the
        // view may not exist yet, hence the null check.
        ServiceTestSupport.await(() -> scan.findViewById(R.id.tv_deviceCode) != null
                && "MJ-1001".contentEquals(((TextView) scan.findViewById(R.id.tv_deviceCode)).getText()));
        scan.findViewById(R.id.btn_bind).performClick();
        // Binding while no name is set must be refused with this toast and leave the screen open.
        ServiceTestSupport.await(() -> "请输入设备名称".equals(ShadowToast.getTextOfLatestToast()));
        scan.findViewById(R.id.tv_deviceName).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) name.findViewById(R.id.flCommonBottomSheetContent)).getChildAt(0)).setText("前门门禁");
        name.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        scan.findViewById(R.id.btn_bind).performClick();
        ServiceTestSupport.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The server returns the typed name for the new number, which shows that this name was
        // saved, not the earlier device's name.
        assertEquals("前门门禁", HttpApiHelper.Companion.getInstance().getApiV2().getDiYiGateInfo("MJ-1001")
                .blockingFirst().getData().getDeviceName());
    }
}
