/*
 * Seeds the station's test server with two send orders and one enterprise order, then opens the
 * daily report screen for today. The test waits for the screen to fill its figures, then checks
 * the counts and the money total.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 日报表: today's report counts the day's send orders and enterprise mail orders. */
@RunWith(RobolectricTestRunner.class)
public class DataDaysActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void todaysReportCountsTheDaysOrders() {
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区");
        station.server.addSendOrder(2, "王五", "13900000003", "赵六", "13900000004", "上海市浦东新区");
        station.server.addEnterpriseOrder("EP0001", "企业甲", "13900000005", "钱七", "13900000006", "广州市天河区");
        DataDaysActivity screen = Robolectric.buildActivity(DataDaysActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataDaysActivity.class)).setup().get();
        TextView send = screen.findViewById(R.id.tv_sender_count);
        // The figures arrive after the screen starts, so the send count of 2 is awaited first, and
        // only then are the other figures read.
        ServiceTestSupport.await(() -> "2".contentEquals(send.getText()));
        // The single enterprise order seeded above gives a post count of 1.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_post_count)).getText().toString());
        // None of the seeded orders carries an amount, so the money figure reads 0.00.
        assertEquals("0.00", ((TextView) screen.findViewById(R.id.tv_hush_money)).getText().toString());
    }
}
