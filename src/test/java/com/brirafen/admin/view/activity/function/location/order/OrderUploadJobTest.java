/*
 * Seeds two orders marked as failed uploads in the local database, opens the upload screen's
 * failed tab and checks that both are listed with today's time. Re-upload, confirmed in a dialog,
 * empties both the tab and the failed-order query. The timed job's two upload methods then send
 * both numbers to the station's server, whose stored DeviceTime must be today in two formats.
 */
package com.brirafen.admin.view.activity.function.location.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Orders whose upload failed are listed on the failed tab with their time; re-upload puts them back in the queue, and the timed job sends them with that time. */
@RunWith(RobolectricTestRunner.class)
public class OrderUploadJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void failedOrdersGoBackToTheQueue() {
        // This is the local date of the run; the seeded orders take their time from the clock, so
        // they fall on this day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Order> failed = new ArrayList<>();
        for (String no : new String[]{"YT0000000111", "YT0000000112"}) { // an arrival (0) and a smart-shelf intake (211)
            failed.add(new Order(null, no, "1002", "", "圆通速递", "圆通速递", "13912345678", "0", "0", "A-1-1",
                    System.currentTimeMillis() / 1000, "站长", no.endsWith("1") ? 0 : 211, 0, 8, null, null, null, null, null, 0, "该快递已被拦截"));
        }
        // Inserts both orders into the local database, which the failed tab and
        // getAllOrderWithUpFail read.
        OrderController.insertOrderListAndUpdate(failed);
        OrderUploadActivity screen = Robolectric.buildActivity(OrderUploadActivity.class).setup().get();
        screen.findViewById(R.id.tv_uploadFail).performClick();
        // After the tab click, the fragment at index 1 is taken as the failed page.
        View page = screen.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // Besides the adapter count, both rows must actually be shown.
        assertEquals(2, FuncRestSupport.rowsShown(list));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_packageTime)).getText().toString().startsWith(today));
        page.findViewById(R.id.btn_reUpload).performClick();
        // Re-upload asks for confirmation, and pressing enter on the latest dialog carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, OrderController.getAllOrderWithUpFail().size());
        TimeTaskJobViewModel job = new TimeTaskJobViewModel();
        // The two orders reach the server through separate job calls, which is why their
        // DeviceTime formats differ below: dashed for the 111 order and digits only for the 112
        // order.
        job.updateNewOrder();
        job.updatePackageOrderBySmartShelf();
        ServiceTestSupport.await(() -> station.server.parcel("YT0000000111") != null && station.server.parcel("YT0000000112") != null);
        assertTrue(station.server.parcel("YT0000000111").get("DeviceTime").getAsString().startsWith(today));
        // today.replace drops the dashes, so a yyyy-MM-dd date becomes eight digits.
        assertTrue(station.server.parcel("YT0000000112").get("DeviceTime").getAsString().startsWith(today.replace("-", "")));
    }
}
