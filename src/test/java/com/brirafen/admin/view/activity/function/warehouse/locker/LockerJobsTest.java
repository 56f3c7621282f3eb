/*
 * Robolectric tests for the locker and robot delivery flows that the main screen's function grid
 * starts, run against the Station rule's stub server. grid() turns a grid label into the intent of
 * the screen it opens. openCells and multiCourierDesk go further: they bind a locker, press the
 * desk's open button and return the intent of the screen that follows. The stub locker's received
 * list records the MQTT commands: type() returns the OrderInfoInput a typed parcel produced,
 * finish() counts ExitInStorage commands, and shelf() asks the server where a parcel was stored.
 * The phone-mode setting, the company row and the MQTT service outlive a test, so stopMqtt puts
 * them back.
 */
package com.brirafen.admin.view.activity.function.warehouse.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.MqttFunctionService;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.DeliverConfirmPhoneActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.DeliverDeskSelectActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle.RecycleDelayDeliveryActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.SingleBoxDeliverDeskSelectActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.pdamode.SingleBoxDeliverPdaActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleBoxDeliverPhoneActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker.SingleDeliverConfirmPhoneActivity;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.warehouse.into.robot.RobotEmptyActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress.DeliveryAddressActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.robot.pdamode.WarehouseIntoRobotByPdaModeActivity;
import com.elvaren.orderhandler.net.interceptor.SignUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The work grid's locker and robot deliveries, each started by its grid label. */
@RunWith(RobolectricTestRunner.class)
public class LockerJobsTest {
    /**
     * Each test gets its own stub station, whose locker() records every command the app sends it.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Set only by openCells; stopMqtt destroys the service when it is set.
     */
    private ServiceController<MqttFunctionService> mqtt;

    /** Replays a grid label through the function page (its "more" screen's result), returns the screen it opens. */
    private static Intent grid(String label) {
        // A fresh main screen for each call; the function fragment is added under the tag
        // "FUNCTION_FRAGMENT".
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceTestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("FUNCTION_FRAGMENT") != null);
        // Lets the main screen's startup work run before its started activities are drained.
        ServiceTestSupport.settle(500);
        // Drains every activity the main screen started on its own, so the one read afterwards is
        // the one the label opens.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Hands the fragment the result its "more" screen would return, with the label as
        // contentText.
        main.getSupportFragmentManager().findFragmentByTag("FUNCTION_FRAGMENT")
            .onActivityResult(200, 403, new Intent().putExtra("contentText", label));
        // peek waits without consuming; the next line then takes that intent.
        ServiceTestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** With no robot bound, 无人车配送 opens the robot empty screen. */
    @Test
    public void robotDeliveryWithNoRobotShowsEmptyScreen() {
        Intent open = grid("无人车配送");
        // With no robot bound, the label leads to the empty screen.
        assertEquals(RobotEmptyActivity.class.getName(), open.getComponent().getClassName());
        Activity empty = Robolectric.buildActivity(RobotEmptyActivity.class, open).setup().get();
        // shows() searches the whole window for a visible TextView with exactly this text.
        assertTrue(shows(empty.getWindow().getDecorView(), "你的驿站未添加无人车"));
    }

    /** With the seeded robot RB-0001 bound, the drop-off picker lists its places, narrowed by a search; the one tapped goes back. */
    @Test
    public void robotPlacesArePickedForDelivery() {
        // Registers the robot on the stub server before the picker loads its places.
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan("RB-0001", "100", "ZS01", "无人车", true, true, "").blockingFirst();
        DeliveryAddressActivity places = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        RecyclerView list = places.findViewById(R.id.recyclerView);
        // The bound robot has two places.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        ServiceTestSupport.settle(1000); // the load on open and the one on resume both land first
        EditText search = places.findViewById(R.id.et_search);
        // The search "2号" narrows the list to one place.
        search.setText("2号");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Taps the first cell of the only row left.
        FuncRestSupport.clickRow(list, 0, 0);
        assertTrue(places.isFinishing());
        // Picking finishes the picker with the place as JSON in the "address" extra; code A02 is
        // the place the search kept.
        assertTrue(shadowOf(places).getResultIntent().getStringExtra("address").contains("\"code\":\"A02\""));
    }

    /** With the robot RB-0001 bound, at phone size: the robot form takes two parcels, each with a place picked at 配送地址; 批量上传 takes them in. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void robotDeliveryTakesTwoParcels() {
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan("RB-0001", "100", "ZS01", "无人车", true, true, "").blockingFirst();
        Intent open = grid("无人车配送");
        assertEquals(WarehouseIntoRobotByPdaModeActivity.class.getName(), open.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(WarehouseIntoRobotByPdaModeActivity.class, open).setup().get();
        for (int id : new int[] {R.id.etExpressNumber, R.id.etPhone, R.id.rlDeliverAddress, R.id.btnBatchUpload}) {
            // Waits until each field and button is shown with a height above zero, because tap()
            // asserts visibility.
            ServiceTestSupport.await(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown() && screen.findViewById(id).getHeight() > 0);
        }
        RecyclerView orders = screen.findViewById(R.id.recyclerView);
        for (int i = 1; i <= 2; i++) {
            EditText express = screen.findViewById(R.id.etExpressNumber);
            // Waybills YT0012345678941 and YT0012345678942.
            express.setText("YT001234567894" + i);
            express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            // The company is filled in from the number; the mobile is typed only after it appears.
            ServiceTestSupport.await(() -> ((TextView) screen.findViewById(R.id.tvExpressCompany)).length() > 0);
            EditText phone = screen.findViewById(R.id.etPhone);
            phone.setText("1351234567" + i);
            phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            tap(screen.findViewById(R.id.rlDeliverAddress));
            // The address row starts the picker, which Robolectric records instead of launching.
            Intent pick = shadowOf(screen).getNextStartedActivity();
            DeliveryAddressActivity places = Robolectric.buildActivity(DeliveryAddressActivity.class, pick).setup().get();
            RecyclerView list = places.findViewById(R.id.recyclerView);
            ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
            // Row i - 1, so parcel 1 gets the first place and parcel 2 the second; the final loop
            // checks A01 and A02.
            FuncRestSupport.clickRow(list, i - 1, 0);
            // Robolectric does not deliver the picker's result on its own, so it is handed back to
            // the form here.
            shadowOf(screen).receiveResult(pick, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
            // The lambda needs an effectively final copy of the loop index.
            int n = i;
            // The order list grows by one once the parcel with its place is added.
            ServiceTestSupport.await(() -> orders.getAdapter().getItemCount() == n);
        }
        for (int i = 1; i <= 2; i++) { // the mobile check's answer stores each order again, half a second on
            String no = "YT001234567894" + i;
            // Waits until a stored order for the number has a customer name, so the upload sends
            // the later version.
            ServiceTestSupport.await(() -> OrderController.searchOrderByExpressNoAndBetween(no).stream().anyMatch(o -> !TextUtils.isEmpty(o.getCustomerName())));
        }
        // Batch upload empties the list; the periodic task then sends the orders to the server.
        tap(screen.findViewById(R.id.btnBatchUpload));
        ServiceTestSupport.await(() -> orders.getAdapter().getItemCount() == 0);
        new TimeTaskJobViewModel().updatePackageOrder(); // TimeTaskJobService's periodic upload
        // Both parcels must be in storage on the server.
        ServiceTestSupport.await(() -> ServiceTestSupport.status("YT0012345678941").isExpressIn() && ServiceTestSupport.status("YT0012345678942").isExpressIn());
        for (int i = 1; i <= 2; i++) { // the place each went to: the last place of its mobile
            Map<String, String> p = new HashMap<>(Map.of("Mobile", "1351234567" + i));
            // Parcel i went to A0i, which matches the row picked for it.
            assertEquals("A0" + i, HttpApiHelper.Companion.getInstance().getMainApi().getRecentUsedLocation(RequestParams.buildBody(p, "")).blockingFirst().getData().getCode());
        }
    }

    /** 批量投柜: 开始投柜 opens the desk's free cells over MQTT; two parcels typed in and shut in cells 1 and 2 are stored there. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void batchDeliveryStoresTwoParcelsInTheOpenedCells() throws Exception {
        // A distinct locker sn per test keeps each test's server records apart.
        DeliverConfirmPhoneActivity screen = Robolectric.buildActivity(DeliverConfirmPhoneActivity.class, openCells("DY0001", "批量投柜")).setup().get();
        for (int cell = 1; cell <= 2; cell++) {
            // type() returns the OrderInfoInput's Con; its AppClientId names the screen's client
            // for the close report.
            JsonObject con = type(screen, "ZT12345678900" + cell, "1391234567" + cell);
            JsonArray shut = new JsonArray();
            JsonObject box = new JsonObject();
            // Desk 1, with the cell number used both as DeskBoxNo and as BoxNo.
            box.addProperty("DeskNo", 1);
            box.addProperty("DeskBoxNo", cell);
            box.addProperty("BoxNo", cell);
            shut.add(box);
            // The stub locker reports this cell's door shut to the screen's client.
            station.server.locker().closeBoxes(con.get("AppClientId").getAsString(), "DY0001", "1", shut);
            // Confirm status 1 marks this parcel bound, which must happen before the next parcel
            // is typed.
            ServiceTestSupport.await(() -> Integer.valueOf(1).equals(screen.getViewModel().getConfirmpInfoStatusLiveData().getValue()));
        }
        finish(screen, "ZT123456789002");
        // Shelf numbers read sn-desk-cell, so cells 1 and 2 of desk 1.
        assertEquals("DY0001-1-1", shelf("ZT123456789001"));
        assertEquals("DY0001-1-2", shelf("ZT123456789002"));
    }

    /** 批量投柜: the OrderInfoInput a typed parcel sends the locker is signed over all its fields, the parcel's too. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void batchDeliveryOrderSignCoversTheParcel() throws Exception {
        DeliverConfirmPhoneActivity screen = Robolectric.buildActivity(DeliverConfirmPhoneActivity.class, openCells("DY0006", "批量投柜")).setup().get();
        JsonObject con = type(screen, "ZT123456789301", "13912345671");
        Map<String, String> signed = new HashMap<>();
        // Takes every field except the two signature keys, as strings, in the same form the check
        // below signs.
        for (String key : con.keySet()) {
            if (!"Sign".equals(key) && !"Signature".equals(key)) signed.put(key, con.get(key).getAsString());
        }
        assertEquals("ZT123456789301", signed.get("PackageId"));
        // Sign must equal computeSignature over every other field, so any field left out of the
        // signature fails here.
        assertEquals(SignUtils.computeSignature(signed, ""), con.get("Sign").getAsString());
    }

    /** 单线锁投柜: the cells open under one lock; each parcel is bound by scanning the cell it went in. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void singleLockDeliveryStoresTwoParcelsInTheScannedCells() throws Exception {
        SingleDeliverConfirmPhoneActivity screen = Robolectric.buildActivity(SingleDeliverConfirmPhoneActivity.class, openCells("DY0003", "单线锁投柜")).setup().get();
        for (int cell = 3; cell <= 4; cell++) {
            type(screen, "ZT12345678910" + cell, "1381234567" + cell);
            // Passes the cell number as the scan result, binding the typed parcel to that cell.
            screen.onExpressResult(String.valueOf(cell), null);
            // Status 1 means the parcel is bound, before the next cell is scanned.
            ServiceTestSupport.await(() -> Integer.valueOf(1).equals(screen.getViewModel().getConfirmpInfoStatusLiveData().getValue()));
        }
        finish(screen, "ZT123456789104");
        // Each parcel lands in the cell that was scanned for it.
        assertEquals("DY0003-1-3", shelf("ZT123456789103"));
        assertEquals("DY0003-1-4", shelf("ZT123456789104"));
    }

    /** 单线锁投柜: a parcel shut in cell 4 stays bound while the picker's first cell is set faulty (its reopen answered), and is taken in at cell 4. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void singleLockParcelStaysBoundWhenAnotherCellIsSetFaulty() throws Exception {
        SingleDeliverConfirmPhoneActivity screen = Robolectric.buildActivity(SingleDeliverConfirmPhoneActivity.class, openCells("DY0007", "单线锁投柜")).setup().get();
        type(screen, "ZT123456789401", "13812345671");
        // The parcel is bound to cell 4, which is not the cell set faulty below.
        screen.onExpressResult("4", null);
        ServiceTestSupport.await(() -> Integer.valueOf(1).equals(screen.getViewModel().getConfirmpInfoStatusLiveData().getValue()));
        tap(screen.findViewById(R.id.btn_set_bad));
        // Kept, because getLatestDialog points to the cell picker once rl_box opens it.
        Dialog bad = ShadowDialog.getLatestDialog();
        bad.findViewById(R.id.rl_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick(); // the first cell, picked from the start
        bad.findViewById(R.id.tv_submit).performClick();
        // Setting a cell faulty sends the locker a ReOpenClosedBox command.
        ServiceTestSupport.await(() -> station.server.locker().received.stream().anyMatch(c -> "ReOpenClosedBox".equals(c.get("Met").getAsString())));
        ServiceTestSupport.settle(1000); // the locker's answer lands
        // Status is still 1: the bound parcel survives the other cell's fault and reopen.
        assertEquals(Integer.valueOf(1), screen.getViewModel().getConfirmpInfoStatusLiveData().getValue());
        finish(screen, "ZT123456789401");
        // Stored in cell 4, where it was bound.
        assertEquals("DY0007-1-4", shelf("ZT123456789401"));
    }

    /** Binds a locker and opens its desk from the grid label (the desk starts MQTT); the confirm screen's intent once the cells opened. */
    private Intent openCells(String sn, String label) {
        // The locker's group sn is the sn itself, so shelf numbers start with it.
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan(sn, "1", "M1", sn, true, true, sn).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Also records the previous setting, so stopMqtt can put it back.
        phoneMode();
        // The company row stored here is the one stopMqtt deletes.
        ServiceTestSupport.storeCompany(0);
        ServiceTestSupport.bindPahoService();
        DeliverDeskSelectActivity desk = Robolectric.buildActivity(DeliverDeskSelectActivity.class, grid(label)).setup().get();
        Intent service; // Robolectric records the start; the test runs the service it names
        // Skips every started service that has no component or is not the MQTT service; stops when
        // none are left.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && (service.getComponent() == null
                || !MqttFunctionService.class.getName().equals(service.getComponent().getClassName())));
        assertTrue("the desk starts the MQTT service", service != null);
        // Robolectric does not run started services, so the test creates it and delivers one start
        // command itself.
        mqtt = Robolectric.buildService(MqttFunctionService.class, service).create().startCommand(0, 1);
        // The service must be connected before the open button, or the locker would not get the
        // commands.
        ServiceTestSupport.await(() -> mqtt.get().isConnected());
        TextView main = desk.findViewById(R.id.tv_zhugui);
        // The desk shows "主 " + sn once its locker has loaded.
        ServiceTestSupport.await(() -> ("主 " + sn).contentEquals(main.getText()));
        tap(desk.findViewById(R.id.btn_open_box));
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        ServiceTestSupport.await(() -> {
            // Consumes started-for-result intents until one has request code 1001; others are
            // dropped.
            ShadowActivity.IntentForResult next = shadowOf(desk).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 1001) started[0] = next.intent;
            return started[0] != null;
        });
        // The open button must have sent an open-all command to the locker.
        assertTrue(station.server.locker().received.stream().anyMatch(c -> c.get("Met").getAsString().endsWith("OpenAllBox")));
        return started[0];
    }

    /** Types a parcel on the confirm screen; returns the OrderInfoInput command the locker got for it. */
    private JsonObject type(Activity screen, String expressNo, String mobile) {
        // The command count before typing, so only commands sent for this parcel are searched.
        int sent = station.server.locker().received.size();
        ((TextView) screen.findViewById(R.id.et_input_no)).setText(expressNo);
        ((TextView) screen.findViewById(R.id.tv_input_company)).setText("中通快递");
        ((TextView) screen.findViewById(R.id.et_input_phone)).setText(mobile);
        // Filling the three fields is enough to send OrderInfoInput; no button is pressed.
        ServiceTestSupport.await(() -> station.server.locker().received.stream().skip(sent)
                .anyMatch(c -> "OrderInfoInput".equals(c.get("Met").getAsString())));
        // Returns the Con object of the first OrderInfoInput after the mark.
        return station.server.locker().received.stream().skip(sent)
                .filter(c -> "OrderInfoInput".equals(c.get("Met").getAsString())).findFirst().get().getAsJsonObject("Con");
    }

    /** 完成投递, confirmed: the last parcel is uploaded, and the screen ends (back to the desk) after one exit command. */
    private void finish(Activity screen, String last) {
        tap(screen.findViewById(R.id.btn_open_finish));
        ServiceTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter));
        // The last parcel in storage on the server shows the confirm uploaded it.
        ServiceTestSupport.await(() -> ServiceTestSupport.status(last).isExpressIn());
        ServiceTestSupport.await(screen::isFinishing);
        ServiceTestSupport.await(() -> exits() > 0);
        // Exactly one exit command; a second one sent by the finish would fail the test.
        assertEquals(1, exits());
    }

    private long exits() {
        // Counts every ExitInStorage command the stub locker has received in this test.
        return station.server.locker().received.stream().filter(c -> c.get("Met").getAsString().endsWith("ExitInStorage")).count();
    }

    @After
    public void stopMqtt() {
        // mqtt is null in tests that never called openCells.
        if (mqtt != null) mqtt.destroy();
        // the local database outlives the test: the company added for the confirm screens goes
        ExpressCompanyDaoManager.getExpressCompanyDao().deleteExpressByExpressIdAndCategory("1001", 0);
        if (phoneModeBefore != null) { // SettingBean is a static, shared by later tests
            SettingBean setting = SettingBean.getInstance(RuntimeEnvironment.getApplication());
            setting.setPhoneModel(phoneModeBefore);
            SettingBean.putSettingBean(RuntimeEnvironment.getApplication(), setting);
        }
    }

    /**
     * The server's order info gives the shelf as sn-desk-cell.
     */
    private static String shelf(String expressNo) {
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNumber", expressNo);
        return HttpApiHelper.Companion.getInstance().getMainApi().getOrderInfo(RequestParams.buildBody(p, ""))
                .blockingFirst().getData().getOrderInfo().getShelfNo();
    }

    /**
     * Stays null unless phoneMode ran, so stopMqtt leaves the setting alone in that case.
     */
    private Boolean phoneModeBefore;

    private void phoneMode() {
        SettingBean setting = SettingBean.getInstance(RuntimeEnvironment.getApplication());
        // Records the value before overwriting it, for stopMqtt to restore.
        phoneModeBefore = setting.isPhoneModel();
        setting.setPhoneModel(true);
        // Saves the changed setting, so screens built later see phone mode.
        SettingBean.putSettingBean(RuntimeEnvironment.getApplication(), setting);
    }

    /** 多人投柜: 开始投柜 from the locker's desk; each parcel typed gets a held cell, 确定 (its door shut) takes it in there. */
    @Test
    public void multiCourierDeliveryStoresTwoParcelsInTheirCells() {
        // Turns phone mode on for this test; stopMqtt restores the earlier value.
        phoneMode();
        SingleBoxDeliverPhoneActivity screen = Robolectric.buildActivity(SingleBoxDeliverPhoneActivity.class, multiCourierDesk("DY0002")).setup().get();
        for (int i = 1; i <= 2; i++) {
            deliverOne(screen, screen.getViewModel(), "ZT12345678920" + i, "1371234567" + i);
        }
        // The stub desk's held cells come out as 5 and then 6, in typing order.
        assertEquals("DY0002-1-5", shelf("ZT123456789201"));
        assertEquals("DY0002-1-6", shelf("ZT123456789202"));
    }

    /** On the screen a phone opens by default (the PDA input page): 确定 shows only once a cell is held. */
    @Test
    public void multiCourierDeliveryOnTheDefaultScreenConfirmsOnlyAHeldCell() {
        SingleBoxDeliverPdaActivity screen = Robolectric.buildActivity(SingleBoxDeliverPdaActivity.class, multiCourierDesk("DY0005")).setup().get();
        // Before any parcel is typed no cell is held, so 确定 is hidden.
        assertFalse(screen.findViewById(R.id.btnConfirm).isShown());
        deliverOne(screen, screen.getViewModel(), "ZT123456789211", "13712345671");
        // On this screen too the parcel goes into cell 5.
        assertEquals("DY0005-1-5", shelf("ZT123456789211"));
    }

    /** Binds a locker and opens its desk from 多人投柜; the input screen's intent once 开始投柜 held the desk. */
    private Intent multiCourierDesk(String sn) {
        // Unlike openCells, no MQTT service is started here.
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan(sn, "1", "M1", sn, true, true, sn).blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ServiceTestSupport.storeCompany(0);
        Intent open = grid("多人投柜");
        assertEquals(SingleBoxDeliverDeskSelectActivity.class.getName(), open.getComponent().getClassName());
        Activity desk = Robolectric.buildActivity(SingleBoxDeliverDeskSelectActivity.class, open).setup().get();
        TextView main = desk.findViewById(R.id.tv_zhugui);
        // The desk shows "主 " + sn once its locker has loaded.
        ServiceTestSupport.await(() -> ("主 " + sn).contentEquals(main.getText()));
        // performClick, not tap(), so this click skips the visibility assertion.
        desk.findViewById(R.id.btn_open_box).performClick();
        Intent[] started = new Intent[1];
        // Consumes started-for-result intents until one has request code 1001.
        ServiceTestSupport.await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(desk).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 1001) started[0] = next.intent;
            return started[0] != null;
        });
        return started[0];
    }

    /** Types one parcel; once its cell is held 确定 shows, and tapping it takes the parcel in. */
    private static void deliverOne(Activity screen, SingleDeliveryViewModel model, String expressNo, String mobile) {
        for (int id : new int[] {R.id.etExpressNumber, R.id.etPhone}) {
            EditText field = screen.findViewById(id);
            // Each field gets its own value: the mobile for etPhone and the number for the other
            // one.
            field.setText(id == R.id.etPhone ? mobile : expressNo);
            field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            // Half a second after each field lets the screen act on it before the next one.
            ServiceTestSupport.settle(500);
        }
        // Page type 1 means a cell is held for the parcel.
        ServiceTestSupport.await(() -> Integer.valueOf(1).equals(model.getPageType().getValue()));
        assertTrue(screen.findViewById(R.id.btnConfirm).isShown());
        screen.findViewById(R.id.btnConfirm).performClick();
        ServiceTestSupport.await(() -> ServiceTestSupport.status(expressNo).isExpressIn());
        // Page type goes back to 0 after the parcel is taken in, ready for the next one.
        ServiceTestSupport.await(() -> Integer.valueOf(0).equals(model.getPageType().getValue()));
    }

    /** 滞留回收: two parcels past the station's days in a locker; 开始投柜 on its desk warns of them, 进入回收 lists both, 开始回收 takes them out. */
    @Test
    public void overdueParcelsAreRecoveredFromTheDesk() {
        Map<String, String> p = new HashMap<>(Map.of("IsOpenRetentionSet", "true", "RetentionStorageTime", "0")); // overdue at once
        HttpApiHelper.Companion.getInstance().getMainApi().setRetentionSettings(RequestParams.buildBody(p, "")).blockingFirst();
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan("DY0004", "1", "M1", "DY0004", true, true, "DY0004").blockingFirst();
        for (int cell = 1; cell <= 2; cell++) {
            Map<String, String> box = new HashMap<>(Map.of("SmartBoxSn", "DY0004", "CellId", "" + cell, "SubsidiaryCode", "1",
                    "ExpressNo", "ZT12345678930" + cell, "ExpressCompany", "1001", "RecvPhone", "1361234567" + cell));
            // Uploads each parcel as stored in its cell, so the server counts both as overdue.
            HttpApiHelper.Companion.getInstance().getMainApi().uploadOpenBox(RequestParams.buildBody(box, "")).blockingFirst();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        boolean warned = MyApplication.getInstance().enabled; // the reminder shows once a run
        MyApplication.getInstance().enabled = false;
        // finally puts the flag back even when an assertion fails.
        try {
            DeliverDeskSelectActivity desk = Robolectric.buildActivity(DeliverDeskSelectActivity.class, grid("批量投柜")).setup().get();
            ServiceTestSupport.await(() -> "主 DY0004".contentEquals(((TextView) desk.findViewById(R.id.tv_zhugui)).getText()));
            desk.findViewById(R.id.btn_open_box).performClick();
            ServiceTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // dump() gathers all the dialog's text, so the count of 2 can be found anywhere in it.
            assertTrue(dump(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你有2件滞留包裹待回收！"));
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
            ShadowActivity.IntentForResult open = shadowOf(desk).getNextStartedActivityForResult();
            // Entering recovery starts the recovery screen for result with request code 1111.
            assertEquals(1111, open.requestCode);
            RecycleDelayDeliveryActivity screen = Robolectric.buildActivity(RecycleDelayDeliveryActivity.class, open.intent).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
            TextView button = screen.findViewById(R.id.btnRecycle);
            button.performClick();
            // Back during recovery is refused with a toast.
            screen.onBackPressed();
            assertEquals("请先停止回收", ShadowToast.getTextOfLatestToast());
            ServiceTestSupport.await(() -> "进入投递".contentEquals(button.getText()), 500); // 2 s between cells
            assertTrue(ServiceTestSupport.status("ZT123456789301").isExpressOut() && ServiceTestSupport.status("ZT123456789302").isExpressOut());
            // Splitting with limit -1 keeps a trailing empty piece, so pieces minus one is the
            // exact number of 回收成功 entries: 2.
            assertEquals(2, dump(list).split("回收成功", -1).length - 1);
        } finally {
            MyApplication.getInstance().enabled = warned;
        }
    }

    /**
     * Depth-first: each TextView adds its text plus "|", groups add their children in order, and
     * other views add nothing.
     */
    static String dump(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** A tap on a view that is on screen. */
    private static void tap(View v) {
        // getGlobalVisibleRect returns false when the view is clipped entirely off screen, so a
        // hidden or off-screen view fails the test.
        assertTrue(v.isShown() && v.getGlobalVisibleRect(new Rect()));
        v.performClick();
    }

    private static boolean shows(View v, String text) {
        // Depth-first; true at the first visible TextView whose text matches exactly.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
