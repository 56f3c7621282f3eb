/*
 * Tests the send-order list, the send-order search and the send-order detail screens under
 * Robolectric, against send orders seeded on the station server. Each test seeds orders with
 * addSendOrder. Some then patch the seeded JSON objects from stationSendOrders before building the
 * screen, because the screen fetches them during setup. The test waits through rows or await for
 * the load, then checks row text, the next started activity or the last permission request. The
 * print tests follow the Bluetooth permission sequence: BLUETOOTH is asked alone first, then
 * BLUETOOTH_ADMIN, and grantAsked answers each in turn.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.PackageSendFragmentAdapter;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.SpUtils;
import com.google.gson.JsonObject;
import com.printer.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The older send screens: the send list's tab and the send-order search, against the stand-in's send orders. */
@RunWith(RobolectricTestRunner.class)
public class PackageSendActivityTest {
    /**
     * Gives each test station.server, whose send orders the screens load when they are built, so
     * seeding must come before buildActivity.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Polls until the list has an adapter with exactly count items and at least one laid-out
     * child, then returns it. The child check matters because the callers read rows by child
     * index, which would fail on a list whose data has arrived but whose rows are not yet laid
     * out.
     */
    private static RecyclerView rows(Activity screen, int id, int count) {
        ServiceTestSupport.await(() -> {
            RecyclerView rv = screen.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0;
        });
        return screen.findViewById(id);
    }

    /**
     * Reads the sender text of a laid-out child row, so row is a child index, not an adapter
     * position.
     */
    private static String sender(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.item_send_package_people)).getText().toString();
    }

    @Test
    public void sendListTabListsTheStationsSendOrders() {
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        station.server.addSendOrder(1, "王五", "13900000003", "赵六", "13900000004", "上海市浦东区2号");
        Activity screen = Robolectric.buildActivity(PackageSendActivity.class).setup().get();
        RecyclerView rv = rows(screen, R.id.rv_list, 2);
        // Two orders were added and the first row holds the one added second.
        assertEquals("王五", sender(rv, 0));
        // Gives the second tab's fragment time to load before its list is read; neither seeded
        // order, both with status 1, appears on it.
        ServiceTestSupport.settle(1000);
        RecyclerView finished = ((PackageSendActivity) screen).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        assertEquals(0, finished.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsTheSendOrderOfOnePhone() {
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        // Only the second order carries sender phone 13900000003, so a search for it must return
        // exactly one row.
        station.server.addSendOrder(2, "王五", "13900000003", "赵六", "13900000004", "上海市浦东区2号");
        SendOrderSearchActivity screen = Robolectric.buildActivity(SendOrderSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.order_search_et)).setText("13900000003");
        screen.findViewById(R.id.order_search_search).performClick();
        RecyclerView rv = rows(screen, R.id.order_search_recy, 1);
        assertEquals("王五", sender(rv, 0));
        screen.findViewById(R.id.order_search_et).performClick(); // the box takes focus: the history comes back
        // After the search, the history list holds one entry, the searched phone, shown in
        // tv_me_name.
        RecyclerView history = rows(screen, R.id.order_search_his, 1);
        assertEquals("13900000003", ((TextView) history.getChildAt(0).findViewById(R.id.tv_me_name)).getText().toString());
    }

    @Test
    public void searchRowOfAnOrderWithOnlyItsCompanyIdShowsTheCompanyName() {
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        // The row must look the company name up by this id in the adapter's company list.
        station.server.stationSendOrders().get(0).addProperty("ExpressCompanyId", "2"); // no ExpressCompanyName
        SendOrderSearchActivity screen = Robolectric.buildActivity(SendOrderSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.order_search_et)).setText("13900000001");
        screen.findViewById(R.id.order_search_search).performClick();
        RecyclerView rv = rows(screen, R.id.order_search_recy, 1);
        ExpressCompany yt = new ExpressCompany();
        yt.setExpressId("2");
        yt.setExpressName("圆通速递");
        ((PackageSendFragmentAdapter) rv.getAdapter()).updateExpressCompanies(Collections.singletonList(yt));
        FuncRestSupport.rowsShown(rv);
        assertEquals("圆通速递", ((TextView) rv.getChildAt(0).findViewById(R.id.item_send_package_company)).getText().toString());
    }

    @Test
    public void emptySearchIsRefused() {
        SendOrderSearchActivity screen = Robolectric.buildActivity(SendOrderSearchActivity.class).setup().get();
        // The box is left empty, so the search is refused before any request.
        screen.findViewById(R.id.order_search_search).performClick();
        // Runs posted main-thread work so the toast is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(((RecyclerView) screen.findViewById(R.id.order_search_recy)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void printOnASearchRowSendsThatOrdersLabel() {
        // Permissions are granted, the adapter is enabled and a saved printer address is set, so
        // the print path needs no dialog and no printer choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).setName("SPRT-1234");
        SpUtils.putString(RuntimeEnvironment.getApplication(), "default_bluetooth_adress", "00:11:22:33:44:55");
        // Clearing the static printer means the await below only passes once this click has
        // created a printer instance.
        PrinterInstance.mPrinter = null;
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        JsonObject order = station.server.stationSendOrders().get(0);
        // These fields are set on the seeded JSON before the screen loads, so the row and its
        // label carry them.
        order.addProperty("PaymentType", 2);
        order.addProperty("ExpressNo", "YT1234567890");
        order.addProperty("ExpressCompanyName", "圆通速递");
        SendOrderSearchActivity screen = Robolectric.buildActivity(SendOrderSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.order_search_et)).setText("13900000001");
        screen.findViewById(R.id.order_search_search).performClick();
        rows(screen, R.id.order_search_recy, 1).getChildAt(0).findViewById(R.id.item_send_package_print).performClick();
        // Copies the printer's sent commands before streaming, so the check reads a snapshot
        // rather than the live list. It passes once some BARCODE command ends with the express
        // number.
        ServiceTestSupport.await(() -> PrinterInstance.mPrinter != null
                && new ArrayList<>(PrinterInstance.mPrinter.sent).stream().anyMatch(l -> l.startsWith("BARCODE") && l.endsWith(" YT1234567890")));
    }

    @Test
    public void printOnTheDetailWithoutBluetoothPermissionAsksForIt() {
        // addSendOrder returns the order id, which the detail screen gets as its OrderNo extra.
        String id = station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        JsonObject order = station.server.stationSendOrders().get(0);
        order.addProperty("PostOrderStatus", 2);
        order.addProperty("ExpressNo", "YT1234567890");
        SendOrderInfoActivity screen = Robolectric.buildActivity(SendOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendOrderInfoActivity.class).putExtra("OrderNo", id)).setup().get();
        // Waits until the detail has loaded and shows the express number, so the print click acts
        // on a loaded order.
        ServiceTestSupport.await(() -> "YT1234567890".equals(((TextView) screen.findViewById(R.id.sender_order_info_miandan)).getText().toString()));
        screen.findViewById(R.id.sender_order_info_enter).performClick();
        // No Bluetooth permission was granted in this test, so the first request names BLUETOOTH
        // alone.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Once both are granted in turn, printing goes on: with no printer saved, to the printer choice.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        grantAsked(screen, Manifest.permission.BLUETOOTH);
        grantAsked(screen, Manifest.permission.BLUETOOTH_ADMIN);
        // No printer address is saved in this test, so after both grants the screen opens the
        // printer choice.
        assertEquals(BlueToothManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void printOnASearchRowWithoutBluetoothPermissionGoesOnOnceGranted() {
        // Only the adapter is enabled; no permission is granted and no printer is saved.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        JsonObject order = station.server.stationSendOrders().get(0);
        order.addProperty("PaymentType", 2);
        order.addProperty("ExpressNo", "YT1234567890");
        SendOrderSearchActivity screen = Robolectric.buildActivity(SendOrderSearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.order_search_et)).setText("13900000001");
        screen.findViewById(R.id.order_search_search).performClick();
        rows(screen, R.id.order_search_recy, 1).getChildAt(0).findViewById(R.id.item_send_package_print).performClick();
        // Each grant must be answered before the next check, because the screen asks for
        // BLUETOOTH_ADMIN only after BLUETOOTH is granted.
        grantAsked(screen, Manifest.permission.BLUETOOTH);
        grantAsked(screen, Manifest.permission.BLUETOOTH_ADMIN);
        assertEquals(BlueToothManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Checks that the screen last asked for this permission alone, and answers that it is granted. */
    private static void grantAsked(Activity screen, String permission) {
        // Reads the request the activity made last. Its requestCode is passed back below so the
        // activity's handler recognises the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        // Grants on the application first, so a later self-permission check in the handler also
        // sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void printOnTheSendListWithoutBluetoothPermissionAsksForIt() {
        // The list must be built after seeding, because rows fetches what the list loaded on
        // setup.
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        JsonObject order = station.server.stationSendOrders().get(0);
        order.addProperty("PostOrderStatus", 2);
        order.addProperty("ExpressNo", "YT1234567890");
        Activity screen = Robolectric.buildActivity(PackageSendActivity.class).setup().get();
        rows(screen, R.id.rv_list, 1).getChildAt(0).findViewById(R.id.item_send_package_print).performClick();
        // As in the search and detail tests, BLUETOOTH is asked alone first.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH}, asked.requestedPermissions);
        // Once granted, the list's own handler goes on to ask for Bluetooth admin.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_ADMIN}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }
}
