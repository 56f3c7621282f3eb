package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

/** J30 分隔器: the divider tapped in the device center lists the shelf tags bound through it. */
@RunWith(RobolectricTestRunner.class)
public class DividerInfoTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void tappedDividerListsItsTags() {
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", "FG-0001");
        d.put("DeviceName", "一号分隔器");
        d.put("Category", 9);
        HttpApiHelper h = HttpApiHelper.Companion.getInstance();
        h.getMainApi().addCameraDevice(d).blockingFirst();
        Map<String, String> shelf = new HashMap<>();
        shelf.put("ShelfNo", "A1");
        h.getMainApi().addKernelShelfBoxList(RequestParams.buildBody(shelf, "")).blockingFirst();
        h.getApiV2().bindSmartShelfNo("FG-0001", "A1", "TAG-01").blockingFirst();
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        DeviceInfoDetailsActivityV2 screen = Robolectric.buildActivity(DeviceInfoDetailsActivityV2.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        ServiceTestSupport.await(() -> screen.findViewById(R.id.rv_tags) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 2);
        DividerTagAdapter tags = (DividerTagAdapter) ((RecyclerView) screen.findViewById(R.id.rv_tags)).getAdapter();
        assertEquals("TAG-01", tags.getItem(1).getLabelId());
    }
}
