/*
 * Tests the send-order management screen. The first test waits for its three tabs and clicks the
 * second one. The pager must move to page 1 and only that tab's title must be bold. The second
 * test seeds one placed order and stores a company locally. It picks the company on the order's
 * row through the dialog list and checks that the server's order now has the company id and name.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.service.ServiceTestSupport;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 寄件管理: clicking the 已揽收 tab turns the pager to its page and the screen bolds that tab alone; a placed order's company is chosen in the list. */
@RunWith(RobolectricTestRunner.class)
public class StationSendOrderManagerActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void aTabClickSwitchesThePage() {
        StationSendOrderManagerActivity screen = Robolectric.buildActivity(StationSendOrderManagerActivity.class).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.stl_tab);
        ServiceTestSupport.await(() -> tabs.getTabCount() == 3);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        // Typeface.defaultFromStyle returns shared default instances, so assertSame can compare
        // them.
        assertSame(Typeface.defaultFromStyle(Typeface.BOLD), tabs.getTitleView(1).getTypeface());
        assertSame(Typeface.defaultFromStyle(Typeface.NORMAL), tabs.getTitleView(0).getTypeface());
    }

    @Test
    public void placedOrdersCompanyIsChosenFromTheList() {
        // Stores a local company so the picker dialog has an entry to choose.
        ServiceTestSupport.storeCompany(1);
        try {
            station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "上海市黄浦区2号");
            StationSendOrderManagerActivity screen = Robolectric.buildActivity(StationSendOrderManagerActivity.class).setup().get();
            ServiceTestSupport.await(() -> screen.findViewById(R.id.recycler_view) != null);
            RecyclerView placed = screen.findViewById(R.id.recycler_view);
            ServiceTestSupport.await(() -> placed.getAdapter() != null && placed.getAdapter().getItemCount() == 1);
            FuncRestSupport.clickRow(placed, 0, R.id.courierCompany);
            // Picks the first entry in the dialog's company list; the id 0 passed to clickRow
            // makes it click the row itself.
            FuncRestSupport.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 0, 0);
            // Waits for the server's order to carry a company id, which shows the choice was sent.
            ServiceTestSupport.await(() -> station.server.stationSendOrders().get(0).has("ExpressCompanyId"));
            assertEquals("中通快递", station.server.stationSendOrders().get(0).get("ExpressCompanyName").getAsString());
        } finally {
            // Removes company 1001 from local storage whatever the outcome, so later tests do not
            // see it.
            ExpressCompanyDaoManager.deletePostExpress("1001");
        }
    }
}
