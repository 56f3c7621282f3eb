package com.brirafen.admin.view.activity.function.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J30 闸机: the brake machine tapped in the device center shows its state and direction, and its button opens it. */
@RunWith(RobolectricTestRunner.class)
public class BrakeMachineInfoTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void tappedBrakeMachineShowsItselfAndOpens() {
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", "ZJ-0001");
        d.put("DeviceName", "出口闸机");
        d.put("Category", 10);
        d.put("InOrOut", 2);
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        DeviceCenterActivity center = Robolectric.buildActivity(DeviceCenterActivity.class).setup().get();
        RecyclerView list = center.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        DeviceInfoDetailsActivityV2 screen = Robolectric.buildActivity(DeviceInfoDetailsActivityV2.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        ServiceTestSupport.await(() -> screen.findViewById(R.id.tv_devicestate) != null
                && "在线".contentEquals(((TextView) screen.findViewById(R.id.tv_devicestate)).getText()));
        assertEquals("出站", ((TextView) screen.findViewById(R.id.tv_doortype)).getText().toString());
        screen.findViewById(R.id.btn_opendoor).performClick();
        ServiceTestSupport.await(() -> "开闸成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
