/*
 * Each test adds one device through the main API, opens it with openTappedDevice and reads the
 * details screen. Category 10 with InOrOut 2 must show 在线 and 出站 and open. Category 9, bound to
 * shelf A1 with TAG-01, must list its tags. Category 8 toggles business hours through a popup, and
 * a second change made after the device is removed on the server is refused.
 */
package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.device.info.DividerTagAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 闸机 and 分隔器: the device tapped in the device center shows its details (state and direction, or its shelf tags). */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoDetailsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void tappedBrakeMachineShowsItselfAndOpens() {
        Map<String, Object> d = device("ZJ-0001", "出口闸机", 10);
        // InOrOut 2 is expected to show as 出站.
        d.put("InOrOut", 2);
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        DeviceInfoDetailsActivityV2 screen = openTappedDevice();
        // The null check covers the state view not existing yet when the condition is first
        // tested.
        ServiceTestSupport.await(() -> screen.findViewById(R.id.tv_devicestate) != null
                && "在线".contentEquals(((TextView) screen.findViewById(R.id.tv_devicestate)).getText()));
        assertEquals("出站", ((TextView) screen.findViewById(R.id.tv_doortype)).getText().toString());
        screen.findViewById(R.id.btn_opendoor).performClick();
        ServiceTestSupport.await(() -> "开闸成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappedDividerListsItsTags() {
        HttpApiHelper h = HttpApiHelper.Companion.getInstance();
        h.getMainApi().addCameraDevice(device("FG-0001", "一号分隔器", 9)).blockingFirst();
        Map<String, String> shelf = new HashMap<>();
        shelf.put("ShelfNo", "A1");
        // Shelf A1 must exist before a tag can be bound to it.
        h.getMainApi().addKernelShelfBoxList(RequestParams.buildBody(shelf, "")).blockingFirst();
        h.getApiV2().bindSmartShelfNo("FG-0001", "A1", "TAG-01").blockingFirst();
        DeviceInfoDetailsActivityV2 screen = openTappedDevice();
        ServiceTestSupport.await(() -> screen.findViewById(R.id.rv_tags) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 2);
        DividerTagAdapter tags = (DividerTagAdapter) ((RecyclerView) screen.findViewById(R.id.rv_tags)).getAdapter();
        assertEquals("TAG-01", tags.getItem(1).getLabelId());
    }

    /** 营业时间: an accepted change shows on the label; after the gate is unbound meanwhile, the server refuses and the label keeps the gate's state. */
    @Test
    public void businessHoursFollowTheServersAnswer() {
        HttpApiHelper h = HttpApiHelper.Companion.getInstance();
        h.getMainApi().addCameraDevice(device("MJ-0001", "门禁", 8)).blockingFirst();
        DeviceInfoDetailsActivityV2 screen = openTappedDevice();
        ServiceTestSupport.await(() -> screen.findViewById(R.id.tv_deviceopendate) != null
                && "未开启".contentEquals(((TextView) screen.findViewById(R.id.tv_deviceopendate)).getText()));
        TextView hours = screen.findViewById(R.id.tv_deviceopendate);
        // Position 1 in the popup is expected to turn the label to 已开启.
        pickHours(hours, 1);
        ServiceTestSupport.await(() -> "已开启".contentEquals(hours.getText()));
        Map<String, String> gate = new HashMap<>();
        gate.put("DeviceSN", "MJ-0001");
        // Removing the device on the server between the two changes makes the next one fail.
        h.getMainApi().removeEquipment(RequestParams.buildBody(gate, "")).blockingFirst();
        pickHours(hours, 0);
        ServiceTestSupport.await(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the label keeps the value from the accepted change.
        assertEquals("已开启", hours.getText().toString());
    }

    /**
     * Opens the popup by tapping the label and clicks an item; the view is null, and the position
     * also serves as the id.
     */
    private static void pickHours(TextView hours, int position) {
        hours.performClick();
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
        items.performItemClick(null, position, position);
    }

    /**
     * Base device body; callers may add fields such as InOrOut before submitting it.
     */
    private static Map<String, Object> device(String sn, String name, int category) {
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", sn);
        d.put("DeviceName", name);
        d.put("Category", category);
        return d;
    }

    /** Taps the added device (the second row) in the device center and opens the details screen that starts. */
    private static DeviceInfoDetailsActivityV2 openTappedDevice() {
        // Two rows are awaited, so the caller must add exactly one device first.
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Measuring and laying out first creates the children, so getChildAt(1) exists.
        list.getChildAt(1).performClick();
        return Robolectric.buildActivity(DeviceInfoDetailsActivityV2.class, shadowOf(center).getNextStartedActivity()).setup().get();
    }
}
