/*
 * Runs PackageDeliverSocketActivity under Robolectric against SocketLocker servers on one random
 * loopback subnet, with the station backend supplied by the ServiceTestSupport.Station rule. Each
 * locker test starts lockers through locker() and may bind them to the station. It then calls
 * open(), which syncs station data, puts the shadowed Wi-Fi on the same subnet and launches the
 * screen. Assertions poll with await until the asynchronous search or socket exchange shows up in
 * views, dialogs or the locker's own records. close() undoes the screen, the lockers and the
 * synced smart-box codes; the last test drives SocketTask alone against a ServerSocket that never
 * answers.
 */
package com.brirafen.admin.view.fragment;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.StationSmartBoxController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.PackageDeliverSocketActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.print.template.SocketTask;
import app.print.template.SyncDataTask;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import stubs.server.SocketLocker;
import stubs.server.StationServer;

/** 包裹投柜 (old lockers on the LAN): search, overdue take-back and delivery against socket lockers on a loopback net. */
@RunWith(RobolectricTestRunner.class)
public class PackageDeliverSocketFragmentsTest {
    /**
     * JUnit applies this rule around each test; the HTTP calls in locker() and open() go through
     * it.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private final Random random = new Random();
    private final String net = "127." + (2 + random.nextInt(250)) + "." + (2 + random.nextInt(250)) + ".";
    /**
     * Every locker started by locker() is added here so close() can stop it even when an assertion
     * failed.
     */
    private final List<SocketLocker> lockers = new ArrayList<>();
    /**
     * Stays null in tests that never call open(), such as anUnansweredCommandClosesItsConnection,
     * which is why close() checks it.
     */
    private ActivityController<PackageDeliverSocketActivity> screen;

    @After
    public void close() throws Exception {
        if (screen != null) {
            // Walks the activity down in lifecycle order before the lockers it talks to are
            // stopped.
            screen.pause().stop().destroy();
        }
        for (SocketLocker l : lockers) {
            l.stop();
        }
        // Clears the smart-box codes the sync stored, so the size wait in the next test's open()
        // starts from an empty list.
        StationSmartBoxController.dropAllStationSmartBoxCode();
    }

    @Test
    public void theSearchOffersTheBoundLockersOnTheNetThePickedOneFirst() throws Exception {
        // Two bound lockers at hosts 9 and 10; the screen is opened for the group of the second,
        // so two codes must be synced.
        locker("DY1001", 9, true);
        locker("DY1002", 10, true);
        PackageDeliverSocketActivity a = open("GDY1002", 2);
        await(() -> text(a, R.id.fragment_package_zhugui).equals("GDY1002主柜") && text(a, R.id.fragment_package_small).equals("4"));
        assertEquals("1,2", text(a, R.id.fragment_package_fugui_sum));
        assertEquals("8", text(a, R.id.fragment_package_small_zhu));
        assertEquals(net + "10;" + net + "9;", SpUtils.getPdaString(a, "currentIPList", ""));
    }

    @Test
    public void aLockerTheStationHasNotBoundIsRefused() throws Exception {
        // bound is false, so the station never hears of this locker, and open(null, 0) passes no
        // group and waits for zero codes.
        locker("DY1009", 13, false);
        PackageDeliverSocketActivity a = open(null, 0);
        // text(Dialog, id) returns "" while the dialog lacks the view, so the poll keeps waiting
        // instead of throwing.
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.tv_search_content).equals("ERP未配置智能柜,或设备离线"));
    }

    @Test
    public void anOverdueParcelIsTakenBackFromTheLocker() throws Exception {
        SocketLocker l = locker("DY1003", 11, true);
        // The time passed is now minus 4 * 24 * 3600 * 1000 = 345,600,000 ms, four days back,
        // which the screen then counts as overdue; the L keeps the product in long.
        l.store(1, "SF1234567890", "13912345678", StationServer.PHONE, System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
        PackageDeliverSocketActivity a = open("GDY1003", 1);
        await(() -> text(a, R.id.fragment_package_small).equals("4"));
        // The overdue count is shown when the open-box button is tapped, before any cell is
        // opened.
        a.findViewById(R.id.fragment_package_open_box).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.dialog_msg_content).equals("你有1件超期包裹待回收！"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // The take-back fragment is added only after the dialog is confirmed, so the view may be
        // missing at first and is checked for null.
        await(() -> a.findViewById(R.id.fragment_deliver_back_stop) != null && text(a, R.id.fragment_deliver_back_stop).equals("继续投件"));
        assertEquals(1, ((ListView) a.findViewById(R.id.fragment_deliver_back_list)).getAdapter().getCount());
        assertEquals("等待回收包裹：0件！", text(a, R.id.fragment_deliver_back_waiting));
        // The locker itself recorded the taken-back parcel, which proves the command reached it
        // over the socket.
        assertEquals("SF1234567890", l.recycled.get(0).get("OrderId").getAsString());
        a.findViewById(R.id.fragment_deliver_back_stop).performClick();
        // Tapping the stop button removes the take-back fragment by its tag.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("PackageDeliverBackFragment") == null);
    }

    @Test
    public void aParcelGoesIntoACellTheLockerOpens() throws Exception {
        SocketLocker l = locker("DY1004", 12, true);
        PackageDeliverSocketActivity a = open("GDY1004", 1);
        await(() -> text(a, R.id.fragment_package_small).equals("4"));
        a.findViewById(R.id.fragment_package_open_box).performClick();
        // The second await argument here and below is passed to the ServiceTestSupport helper as
        // it stands.
        await(() -> a.findViewById(R.id.open_box_count) != null && text(a, R.id.open_box_count).equals("开启格口数：8"), 100);
        ((EditText) a.findViewById(R.id.open_box_input_no)).setText("YT1234567890");
        ((EditText) a.findViewById(R.id.open_box_input_phone)).setText("13912345678");
        // The output line fills in once both the waybill and the mobile have been typed.
        await(() -> text(a, R.id.open_box_output_number).equals("快递单号：YT1234567890"), 100);
        l.shut();
        // The screen names the cell only after the locker's shut() call.
        await(() -> text(a, R.id.open_box_number).equals("1副柜1号"), 100);
        a.findViewById(R.id.fragment_deliver_open_finish).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog(), R.id.dialog_msg_content).equals("此次包裹共投递1件"), 100);
        // The store reaches the locker after the finish dialog shows, so its first cell is polled
        // until it holds "Stored".
        await(() -> l.desks.get(0).get(0).has("Stored"));
        assertEquals("YT1234567890", l.desks.get(0).get(0).get("OrderId").getAsString());
    }

    /** A locker that takes a command and never answers: when the wait for its answer ends, the connection is closed. */
    @Test
    public void anUnansweredCommandClosesItsConnection() throws Exception {
        // try-with-resources closes the listener even when an assertion fails.
        try (ServerSocket silent = new ServerSocket()) {
            // SocketTask gets only the host, so it must connect on port 9000 for accept() to
            // return.
            silent.bind(new InetSocketAddress(InetAddress.getByName(net + 14), 9000));
            // accept() throws after 5 s instead of hanging the test when no connection comes.
            silent.setSoTimeout(5000);
            // The result callback is empty; only what the peer sees on the socket is checked.
            new SocketTask(net + 14, "AA1000BB", result -> { }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            try (Socket c = silent.accept()) {
                c.setSoTimeout(8000); // the task gives up on an answer after 5 s
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                assertEquals("AA1000BB", in.readLine());
                // -1 means the task closed its end; had it stayed open, the 8 s read timeout would
                // throw instead.
                assertEquals(-1, in.read());
            }
        }
    }

    /**
     * The group code is "G" plus the serial, so "DY1002" becomes "GDY1002", the value the tests
     * pass to open(); blockingFirst makes the binding finish before the screen syncs.
     */
    private SocketLocker locker(String sn, int host, boolean bound) throws Exception {
        SocketLocker l = new SocketLocker(sn, 2, 1, 1, 2, 4).start(net + host);
        lockers.add(l);
        if (bound) {
            HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan(sn, "1", "M1", sn, true, true, "G" + sn).blockingFirst();
        }
        return l;
    }

    /** The station's data synced as after login, the device on the lockers' Wi-Fi, the screen opened as a smart-box row opens it. */
    private PackageDeliverSocketActivity open(String groupSn, int bound) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The sync data is fetched synchronously, but SyncDataTask stores it in the background,
        // hence the wait that follows.
        new SyncDataTask(app).execute(HttpApiHelper.Companion.getInstance().getMainApi().getSyncData(
                RequestParams.buildBody(UserGuard.getBaseParamsHaveUserInfo(app), UserGuard.getDeviceId())).blockingFirst().getData());
        // bound is how many smart-box codes the sync must store: one per locker bound in locker(),
        // or 0.
        await(() -> StationSmartBoxController.getSmartBoxCodeList().size() == bound);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The device address is host 1 of the lockers' subnet, so the screen searches the same net
        // the lockers listen on.
        shadowOf(wifi).setInetAddress(InetAddress.getByName(net + "1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Intent intent = new Intent(app, PackageDeliverSocketActivity.class);
        if (groupSn != null) {
            // Without this extra the screen is opened with no group picked, as in the
            // unbound-locker test.
            intent.putExtra("params_one", groupSn);
        }
        // setup() runs create, start and resume; the controller is kept so close() can destroy the
        // activity.
        screen = Robolectric.buildActivity(PackageDeliverSocketActivity.class, intent).setup();
        return screen.get();
    }

    private static String text(PackageDeliverSocketActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Dialog views may not exist yet, so a missing one reads as "" and never fails an await.
     */
    private static String text(Dialog d, int id) {
        TextView v = d.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }
}
