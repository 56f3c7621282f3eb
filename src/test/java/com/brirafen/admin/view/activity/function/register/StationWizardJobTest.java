/*
 * Walks the station setup wizard screens. One test opens step 1 directly, opens the JD station
 * kind dialog, expects four kinds and picks the second; step 2 must then receive jdStationId
 * 12801. The long test logs in with the wizard account and picks the normal kind. It fills step 3,
 * including a three-level address picker, passes the express company and SMS template steps and
 * reaches MainActivity, and a second login must then go straight to MainActivity. The last test
 * presses next on step 3 with no station name. Screens the app starts are taken from the shadow
 * application's queue of started intents by started and built from those intents by opened.
 */
package com.brirafen.admin.view.activity.function.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.mine.LoginActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.view.widget.picker.adapter.PickerAdapter;
import com.brirafen.view.widget.picker.model.PickerItem;

import java.util.List;
import com.brirafen.view.widget.picker.PickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** The JD station type lists its four kinds; the kind picked goes on to the report step. A new station's account runs the wizard from the login. */
@RunWith(RobolectricTestRunner.class)
public class StationWizardJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void pickedKindGoesToTheReportStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectStationInfoStep1Activity.class)
                .putExtra("fromRegister", true).putExtra("phoneNumber", "13800000000");
        PerfectStationInfoStep1Activity step1 = Robolectric.buildActivity(PerfectStationInfoStep1Activity.class, intent).setup().get();
        step1.findViewById(R.id.tv_jdStation).performClick();
        // The kind list lives in the latest dialog, not in the activity.
        RecyclerView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.rv_stationList);
        assertEquals(4, FuncRestSupport.rowsShown(kinds));
        // Row 1, the second kind, is expected to carry 12801 as its station id.
        FuncRestSupport.clickRow(kinds, 1, 0);
        PerfectStationInfoStep2Activity step2 = FuncRestSupport.next(step1, PerfectStationInfoStep2Activity.class);
        assertEquals(12801, step2.getIntent().getIntExtra("jdStationId", 0));
    }

    /** Station info (1), express companies (2), SMS templates (3), then the main screen; the next login goes straight there. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void newStationAccountIsLedThroughTheWizard() {
        login();
        PerfectStationInfoStep1Activity step1 = opened(PerfectStationInfoStep1Activity.class);
        // Picking the normal kind goes from step 1 straight to step 3: started accepts no other
        // screen in between except MainActivity.
        tap(step1, R.id.tv_normalStation);
        PerfectStationInfoStep3Activity info = opened(PerfectStationInfoStep3Activity.class);
        ((EditText) info.findViewById(R.id.et_stationName)).setText("新开驿站");
        TextView address = info.findViewById(R.id.tv_stationAddress);
        // performClick is repeated on every poll until a PickerDialog is the latest dialog shown.
        ServiceTestSupport.await(() -> address.performClick() && ShadowDialog.getLatestDialog() instanceof PickerDialog);
        RecyclerView places = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Province, city and district are picked in turn in the same RecyclerView; each name is
        // awaited before its row is clicked, and the address text is awaited once all three are
        // picked.
        for (String place : new String[]{"广东省", "广州市", "荔湾区"}) { // each once its level's list is shown
            ServiceTestSupport.await(() -> placeAt(places, place) >= 0);
            FuncRestSupport.clickRow(places, placeAt(places, place), 0);
        }
        ServiceTestSupport.await(() -> address.getText().length() > 0);
        ((EditText) info.findViewById(R.id.tv_stationAddressDetail)).setText("中山路8号");
        ((EditText) info.findViewById(R.id.et_contactsName)).setText("王站长");
        ((EditText) info.findViewById(R.id.et_phoneNumber)).setText(StationServer.WIZARD_PHONE);
        tap(info, R.id.btn_nextStep);
        ExpressCompanyActivity companies = opened(ExpressCompanyActivity.class);
        // The next button is awaited until it is enabled, because tap would still click it while
        // it is disabled.
        ServiceTestSupport.await(() -> companies.findViewById(R.id.btn_next).isEnabled());
        tap(companies, R.id.btn_next);
        MessageSMSModelActivity templates = opened(MessageSMSModelActivity.class);
        // The template screen's button is awaited until it exists, before tap checks that it is
        // shown.
        ServiceTestSupport.await(() -> templates.findViewById(R.id.btn_next) != null);
        tap(templates, R.id.btn_next);
        started(MainActivity.class);
        // The same account's second login must now reach MainActivity without any wizard screen in
        // between.
        login();
        started(MainActivity.class);
    }

    /** 下一步 with the station name left empty: the toast says so and no loading stays over the form. */
    @Test
    public void emptyStationNameLeavesNoLoading() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectStationInfoStep3Activity.class)
                .putExtra("phoneNumber", "13800000000");
        PerfectStationInfoStep3Activity info = Robolectric.buildActivity(PerfectStationInfoStep3Activity.class, intent).setup().get();
        // The province list is awaited so the form has finished loading before next is pressed.
        ServiceTestSupport.await(() -> info.getViewModel().getProvinceList().getValue() != null);
        tap(info, R.id.btn_nextStep);
        assertEquals("站点名称不能为空", ShadowToast.getTextOfLatestToast());
        // Every dialog shown is checked, so a LoadingDialog left showing anywhere fails the test.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** The wizard account's login, as after a fresh start (no user held from before). */
    private static void login() {
        // Clears the stored users so the login screen does not start with one held from an earlier
        // login.
        UserInfoController.removeAll();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText)).setText(StationServer.WIZARD_PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText(StationServer.PASSWORD);
        tap(login, R.id.tv_login);
    }

    /**
     * Fails if the view is not shown to the user and clicks it only after that check, since
     * performClick alone also works on hidden views.
     */
    private static void tap(Activity screen, int id) {
        View v = screen.findViewById(id);
        assertTrue(v.isShown());
        v.performClick();
    }

    /**
     * Returns the index of the picker row whose content equals name, or -1 while the current level
     * lacks it; the -1 keeps the await above polling.
     */
    private static int placeAt(RecyclerView places, String name) {
        List<? extends PickerItem> items = ((PickerAdapter<?>) places.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).content())) {
                return i;
            }
        }
        return -1;
    }

    /** The next start of a screen of the type given; any other start before it may only be the main screen of the rule's login. */
    private static Intent started(Class<?> type) {
        Intent[] found = {null};
        ServiceTestSupport.await(() -> {
            // Drains started intents until one of the requested type is found, and fails on any
            // start other than MainActivity. A match ends the loop, so later starts stay queued
            // for the next call.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                String name = i.getComponent().getClassName();
                if (name.equals(type.getName())) {
                    found[0] = i;
                } else {
                    assertEquals(MainActivity.class.getName(), name);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T opened(Class<T> type) {
        // Builds the activity from the very intent the app started, so that intent's extras reach
        // the new screen.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }
}
