/*
 * Tests the channel push of taken-in parcels: each test starts with one parcel uploaded as taken
 * in, which the push order list then shows as due. The outcome is driven through the view model's
 * report call or through the sync screen with the upload service running and 我要推送 tapped, and each
 * test checks which page of the push list the parcel ends on and what the 兔喜 side holds. page()
 * reads one page of the list straight from the API, so checks do not depend on the screen. Failed
 * logins are counted through EventBus, registered only for the test that needs them.
 */
package com.elvaren.orderhandler.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.elvaren.orderhandler.bean.event.LoginEvent;
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData;
import com.elvaren.orderhandler.bean.reponse.self.SelfOrderList;
import com.elvaren.orderhandler.service.UploadDataService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stubs.server.StationServer;

/** A parcel taken in is due for the channel push; the reported outcome moves it to the failed page or off the list. */
@RunWith(RobolectricTestRunner.class)
public class PushOrderTest {
    /**
     * The rule's server holds both the station data and the 兔喜 side that tests read through
     * station.server.tuxi.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // One inbound record for waybill YT7001 with receiver mobile 13912345678, which the push
        // tests later find on the 兔喜 side.
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", "YT7001", "A", "1", "13912345678", "A-1-3",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        // The body is signed with an empty key before it is uploaded.
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
    }

    /**
     * Reads the first page of the push list for one status, with both text filters empty.
     */
    private List<PushOrderData> page(int pushStatus) {
        SelfOrderList list = HttpApiHelper.Companion.getInstance().getApiV2()
                .getPushOrderList("", "", pushStatus, 1).blockingFirst().getData();
        return list.getListData();
    }

    @Test
    public void failedInboundPushMovesToTheFailedPage() {
        // The idle page is the due list, which holds only the one parcel taken in by setUp.
        PushOrderData due = page(OrderUploadFragment.Companion.getSTATE_IDLE()).get(0);
        assertEquals("YT7001", due.getBillCode());
        // Reports the outcome with the arguments 1 and 2 and a message that must then show as the
        // failed row's remarks.
        new PushOrderViewModel().reportChannelPushResult(due, 1, 2, "模拟入库失败");
        // The report is applied asynchronously, so the failed page is awaited; after that the
        // parcel must be gone from the due page.
        ServiceTestSupport.await(() -> page(OrderUploadFragment.Companion.getSTATE_LOADED()).size() == 1);
        assertEquals(0, page(OrderUploadFragment.Companion.getSTATE_IDLE()).size());
        assertEquals("模拟入库失败", page(OrderUploadFragment.Companion.getSTATE_LOADED()).get(0).getRemarks());
    }

    @Test
    public void syncScreenOpensOnTheDueParcel() {
        OrderHandlerActivity screen = Robolectric.buildActivity(OrderHandlerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHandlerActivity.class)).setup().visible().get();
        // The screen shows exactly two tabs.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        // Page 0 of the pager holds the due list.
        RecyclerView due = ((OrderPagerAdapter) screen.getViewPager().getAdapter()).getItem(0).getView().findViewById(R.id.rv_datas);
        ServiceTestSupport.await(() -> due.getAdapter().getItemCount() == 1);
    }

    /** Opening the sync screen starts the upload service. */
    @Test
    public void syncScreenStartsTheUploadService() {
        Robolectric.buildActivity(OrderHandlerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHandlerActivity.class)).setup();
        // Any started service intent whose component names UploadDataService passes; intents
        // without a component are skipped.
        assertTrue("the screen starts UploadDataService", shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> i.getComponent() != null && UploadDataService.class.getName().equals(i.getComponent().getClassName())));
    }

    /** From its screen, the upload service running: 我要推送 signs in to 兔喜 and takes the due parcel into its depot; the parcel leaves 待同步. */
    @Test
    public void pushTakesTheParcelIntoTuxi() {
        push(screen -> {
            // The waybill appears on the 兔喜 side asynchronously after the tap, so it is awaited
            // before its fields are read.
            ServiceTestSupport.await(() -> station.server.tuxi.waybill("YT7001") != null);
            JsonObject waybill = station.server.tuxi.waybill("YT7001");
            assertEquals("在库", waybill.get("state").getAsString());
            assertEquals("13912345678", waybill.get("receiveManMobile").getAsString());
            RecyclerView due = ((OrderPagerAdapter) screen.getViewPager().getAdapter()).getItem(0).getView().findViewById(R.id.rv_datas);
            // After a successful push the due list empties and its tab title shows the count in
            // brackets as 0.
            ServiceTestSupport.await(() -> due.getAdapter().getItemCount() == 0);
            assertEquals("待同步(0)", ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
        });
    }

    /** The 兔喜 password was changed on its side: the login is refused and nothing is pushed; the parcel stays due. */
    @Test
    public void refusedTuxiLoginPushesNothing() {
        // The 兔喜 password is changed for the station's phone, so the push's login with the
        // station's credentials is refused.
        station.server.tuxi.changePassword(StationServer.PHONE, "654321");
        LoginFailures failures = new LoginFailures();
        EventBus.getDefault().register(failures);
        try {
            push(screen -> {
                // At least one login failure event must arrive before the absence checks mean
                // anything.
                ServiceTestSupport.await(() -> failures.count > 0);
                ServiceTestSupport.settle(7000); // longer than a push's paging takes
                // No waybill reached 兔喜, and the parcel is still first on the due page.
                assertNull(station.server.tuxi.waybill("YT7001"));
                assertEquals("YT7001", page(OrderUploadFragment.Companion.getSTATE_IDLE()).get(0).getBillCode());
            });
        } finally {
            EventBus.getDefault().unregister(failures);
        }
    }

    /**
     * Counts login events whose status is LOGINFAIL; public so EventBus can call its subscriber.
     */
    public static class LoginFailures {
        /**
         * Volatile because events may be posted off the test thread while await reads the count.
         */
        volatile int count;

        @Subscribe
        public void on(LoginEvent event) {
            if (event.getStatus() == LoginEvent.LOGINFAIL) count++;
        }
    }

    /** The sync screen open on the due parcel, the upload service started as the program starts it, 我要推送 tapped; then the checks. */
    private void push(java.util.function.Consumer<OrderHandlerActivity> checks) {
        // The screen is made visible so its pager pages and their lists are laid out.
        ActivityController<OrderHandlerActivity> controller = Robolectric.buildActivity(OrderHandlerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHandlerActivity.class)).setup().visible();
        // The service is created and given one start command (flags 0, start id 1) alongside the
        // screen.
        ServiceController<UploadDataService> service = Robolectric.buildService(UploadDataService.class).create().startCommand(0, 1);
        try {
            OrderHandlerActivity screen = controller.get();
            RecyclerView due = ((OrderPagerAdapter) screen.getViewPager().getAdapter()).getItem(0).getView().findViewById(R.id.rv_datas);
            // The tap waits until the due parcel is listed, so the push has something to send.
            ServiceTestSupport.await(() -> due.getAdapter().getItemCount() == 1);
            ServiceTestSupport.settle(1000); // the service's account list lands
            // The screen's right text view is the 我要推送 button.
            screen.getRightTextView().performClick();
            checks.accept(screen);
        } finally {
            // Torn down in finally so a failed check still stops the service and destroys the
            // screen before the next test.
            service.destroy();
            controller.pause().stop().destroy();
        }
    }
}
