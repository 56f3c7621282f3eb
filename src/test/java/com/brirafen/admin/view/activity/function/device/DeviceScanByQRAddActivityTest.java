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

/** J30 添加设备: a gate's number typed on the QR add screen, named, is bound to the station; unnamed it is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanByQRAddActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void typedGateIsBoundWithItsName() {
        Map<String, Object> bound = new HashMap<>();
        bound.put("DeviceSN", "MJ-0001");
        bound.put("DeviceName", "后门门禁");
        bound.put("Category", 8);
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(bound).blockingFirst();
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceAddActivity.class)).setup().get();
        RecyclerView types = add.findViewById(R.id.recyclerView);
        DeviceListAdapter adapter = (DeviceListAdapter) types.getAdapter();
        int gate = 0;
        while (adapter.isHeaderPosition(gate) || adapter.getItem(gate).getCategory() != DeviceInfoBean.Companion.getCATEGORY_GATE()) {
            gate++;
        }
        types.measure(0, 0);
        types.layout(0, 0, 1000, 5000);
        types.getChildAt(gate).performClick();
        ServiceTestSupport.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        DeviceScanByQRAddActivity scan = Robolectric.buildActivity(DeviceScanByQRAddActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        scan.findViewById(R.id.btn_edit_deviceid).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_content)).setText("MJ-1001");
        input.findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(() -> scan.findViewById(R.id.tv_deviceCode) != null
                && "MJ-1001".contentEquals(((TextView) scan.findViewById(R.id.tv_deviceCode)).getText()));
        scan.findViewById(R.id.btn_bind).performClick();
        ServiceTestSupport.await(() -> "请输入设备名称".equals(ShadowToast.getTextOfLatestToast()));
        scan.findViewById(R.id.tv_deviceName).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) name.findViewById(R.id.flCommonBottomSheetContent)).getChildAt(0)).setText("前门门禁");
        name.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        scan.findViewById(R.id.btn_bind).performClick();
        ServiceTestSupport.await(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("前门门禁", HttpApiHelper.Companion.getInstance().getApiV2().getDiYiGateInfo("MJ-1001")
                .blockingFirst().getData().getDeviceName());
    }
}
