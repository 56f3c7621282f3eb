/*
 * Adds three send orders through the station rule's server before each test, two of type 1 and one
 * of type 2, then opens the station or the door send-order screen. Each test waits with shownList
 * until the first tab holds exactly its own type's rows: two for the station screen, one for the
 * door screen.
 */
package com.brirafen.admin.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.DoorSendOrderManagerActivity;
import com.brirafen.admin.view.activity.function.StationSendOrderManagerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The send-order screens' first tab lists the customers' new orders of its own type from the stand-in, with their kind or expected door time. */
@RunWith(RobolectricTestRunner.class)
public class SendOrderListFragmentTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        station.server.addSendOrder(1, "王五", "13900000003", "赵六", "13900000004", "上海市浦东区2号");
        station.server.addSendOrder(2, "钱七", "13900000005", "孙八", "13900000006", "广州市天河区3号");
    }

    /**
     * Polls until the adapter reports exactly rows items and at least one row view exists, so the
     * getChildAt(0) calls that follow find a view.
     */
    private static RecyclerView shownList(Activity screen, int rows) {
        ServiceTestSupport.await(() -> {
            RecyclerView rv = screen.findViewById(R.id.recycler_view);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() > 0;
        });
        return screen.findViewById(R.id.recycler_view);
    }

    @Test
    public void stationSendOrdersShowInTheirScreen() {
        Activity screen = Robolectric.buildActivity(StationSendOrderManagerActivity.class).setup().get();
        RecyclerView rv = shownList(screen, 2);
        // The first row is the second type-1 order added, so the later order is listed first.
        assertEquals("王五", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_send_people)).getText().toString());
        assertEquals("自送站点-人工", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void doorSendOrdersShowInTheirScreen() {
        Activity screen = Robolectric.buildActivity(DoorSendOrderManagerActivity.class).setup().get();
        RecyclerView rv = shownList(screen, 1);
        assertEquals("钱七", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_send_people)).getText().toString());
        String time = ((TextView) rv.getChildAt(0).findViewById(R.id.tv_type)).getText().toString();
        // The door screen shows an expected visit date in place of a kind, only its digit pattern
        // is checked, and the text is the failure message.
        assertTrue(time, time.matches("期望上门时间：\\d{4}-\\d{2}-\\d{2}"));
    }
}
