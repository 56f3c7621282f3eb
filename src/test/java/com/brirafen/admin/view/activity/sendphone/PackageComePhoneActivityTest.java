/*
 * Tests the camera arrival screen, with settings reset before each test and defaults restored
 * after. The test waits for the default company to show and scans two waybills. It checks that the
 * first reaches the server once the second is scanned. Closing the screen and choosing "上传" in the
 * dialog sends the second waybill and finishes the screen.
 */
package com.brirafen.admin.view.activity.sendphone;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The camera arrival screen: each scanned waybill goes up when the next is scanned, the last one on leaving with "上传". */
@RunWith(RobolectricTestRunner.class)
public class PackageComePhoneActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        ServiceTestSupport.storeCompany(0);
        // the settings are held in a static; each test starts from and leaves the defaults
        ServiceTestSupport.settings(s -> {
            // Three settings flags are turned off so the screen's behavior does not depend on
            // values another test left behind.
            s.setGetinPhone(false);
            s.setCompanyAuto(false);
            s.setCompanyVioce(false);
        });
    }

    @After
    public void tearDown() {
        // Restoring a fresh SettingBean after the test brings the static back to its defaults.
        SettingBean.setSettingBean(new SettingBean());
    }

    @Test
    public void scannedWaybillsArriveOnTheServer() {
        PackageComePhoneActivity screen = Robolectric.buildActivity(PackageComePhoneActivity.class).setup().get();
        // Scans begin only once the screen shows 中通快递 as the selected company.
        await(() -> "中通快递".contentEquals(((TextView) screen.findViewById(R.id.tv_select_com)).getText()));
        screen.onScanResult("ZT1234567892", "");
        screen.onScanResult("ZT1234567893", "");
        // Only the first waybill is awaited here; the second is sent by the close flow below.
        await(() -> status("ZT1234567892").isArrive());
        screen.findViewById(R.id.btn_close_come).performClick();
        // clickText reports whether a "上传" view was found and clicked in the dialog, so a missing
        // button fails the test.
        assertTrue(FuncRestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传"));
        await(() -> status("ZT1234567893").isArrive() && screen.isFinishing());
    }
}
