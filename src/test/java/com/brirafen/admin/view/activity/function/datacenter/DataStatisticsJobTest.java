/*
 * Drives the data-center statistics screens against the stub station. One test seeds three parcels
 * from two companies and reads the per-company rows. One pays an order of 50, switches the type
 * bar to 收支, then moves the date back a year and sees the income fall to 0.0. One checks the type
 * popup's kinds and that the filter bars stay visible. The last opens the detail list with extras
 * and searches it by typing.
 */
package com.brirafen.admin.view.activity.function.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.view.activity.function.DataListInfoActivity;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.datacenter.adapter.DeliveryStatisticsAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Today's delivery statistics list one row per company; 收支 shows the picked day's money; the filter bars open their lists and stay to be tapped again. */
@RunWith(RobolectricTestRunner.class)
public class DataStatisticsJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void countsTodaysIntakePerCompany() {
        // Two YT numbers and one ZT number give two company rows, expected as 圆通速递 2 then 中通快递 1.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000061", "YT0000000062", "ZT0000000063");
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_dateList);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        DeliveryStatisticsAdapter rows = (DeliveryStatisticsAdapter) list.getAdapter();
        // Name and count are joined with a space, so one assertion covers both fields and the row
        // order.
        assertEquals("圆通速递 2", rows.getItems().get(0).getBodyName() + " " + rows.getItems().get(0).getSendOrderCount());
        assertEquals("中通快递 1", rows.getItems().get(1).getBodyName() + " " + rows.getItems().get(1).getSendOrderCount());
        assertEquals(2, FuncRestSupport.rowsShown(list));
    }

    @Test
    public void incomeIsThePickedDays() {
        // The ExcuteMsg from the create response is handed to markPaid, so the stub counts the 50
        // as paid today.
        station.server.markPaid(HttpApiHelper.Companion.getInstance().getApiV2().createOrder("50").blockingFirst().getData().getExcuteMsg());
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        screen.findViewById(R.id.ll_typeSelect).performClick();
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        FuncRestSupport.clickRow(kinds.getContentView().findViewById(R.id.recyclerView), 1, 0); // 收支
        // The picked day's income is the second child of ll_tableValue; it reads 50.0 once 收支
        // loads for today.
        TextView income = (TextView) ((ViewGroup) screen.findViewById(R.id.ll_tableValue)).getChildAt(1);
        ServiceTestSupport.await(() -> "50.0".equals(income.getText().toString()));
        screen.findViewById(R.id.ll_dateSelect).performClick();
        View dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker years = dates.findViewById(R.id.wv_year);
        // The stored listener is called directly, so the screen sees the value change without the
        // picker moving.
        shadowOf(years).getOnValueChangeListener().onValueChange(years, 10, 9); // the same day a year before
        dates.findViewById(R.id.btn_confirm).performClick();
        // The order was paid today, so the earlier day shows 0.0.
        ServiceTestSupport.await(() -> "0.0".equals(income.getText().toString()));
    }

    @Test
    public void typeBarListsTheKindsAndTheBarsStay() {
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        screen.findViewById(R.id.ll_typeSelect).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView kinds = popup.getContentView().findViewById(R.id.recyclerView);
        // The type popup lists two kinds; row 1 is the one picked next.
        assertEquals(2, FuncRestSupport.rowsShown(kinds));
        FuncRestSupport.clickRow(kinds, 1, 0);
        // After a kind is chosen, each of the four filter bars must still be shown.
        for (int bar : new int[]{R.id.ll_typeSelect, R.id.ll_categoryKeySelect, R.id.ll_categoryValueSelect, R.id.ll_dateSelect}) {
            assertTrue(screen.findViewById(bar).isShown());
        }
    }

    /** 成功数's list searched by typing on past eight digits, the ninth before the eighth's answer: the parcel is listed once. */
    @Test
    public void typedSearchListsTheParcelOnce() {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000061");
        // The extras name today's date from TimeUtil, so the parcel taken in above is in range.
        DataListInfoActivity screen = Robolectric.buildActivity(DataListInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataListInfoActivity.class).putExtra("ExpressCompanyId", "-1")
                        .putExtra("Time", TimeUtil.getCurrentDay()).putExtra("Type", "1").putExtra("SendOrderType", 8)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The unfiltered list must hold its one parcel first, so the later count comes from the
        // search.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.iv_right).performClick();
        EditText search = screen.findViewById(R.id.et_search);
        // setText and then append fire two text changes, first 13912345 and then 139123456, so two
        // searches run.
        search.setText("13912345");
        search.append("6");
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        // Waiting on after the first non-empty answer lets a late answer to the earlier search
        // arrive, which would otherwise show as a second row.
        ServiceTestSupport.settle(1000);
        assertEquals(1, FuncRestSupport.rowsShown(list));
    }
}
