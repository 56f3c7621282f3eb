/*
 * Robolectric test for the phone-mode express-input screen. It types two waybills, each with its
 * receiver's mobile, confirms each one through the screen's dialog and waits for the success
 * toast. It then asks the stub server for each waybill and checks that the mobile stored is the
 * one typed with it. setUp puts the company with id 1002 into the local database before any screen
 * is built.
 */
package com.brirafen.admin.view.activity.function.station.expressinput.phonemode;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Waybills typed with their receivers' mobiles are uploaded; the station then knows each one's mobile. */
@RunWith(RobolectricTestRunner.class)
public class ExpressInputJobTest {
    /**
     * Each test runs against its own stub station server.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        ExpressCompany company = new ExpressCompany();
        company.setExpressId("1002");
        company.setExpressName("圆通速递");
        // The company row has to be in the local database before the screen reads it.
        ExpressCompanyDaoManager.insertExppress(company);
    }

    @Test
    public void typedWaybillsKeepTheirMobiles() {
        ExpressInputByPhoneModeActivity screen = Robolectric.buildActivity(ExpressInputByPhoneModeActivity.class).setup().get();
        String[][] typed = {{"YT0000000121", "13912345678"}, {"YT0000000122", "13987654321"}};
        for (String[] t : typed) {
            // Clears earlier toasts, so the first round's "录入成功1件" cannot satisfy the second
            // round's wait.
            ShadowToast.reset();
            EditText no = screen.findViewById(R.id.et_express_no);
            no.setText(t[0]);
            // leaving the waybill field looks the number up; its company comes back from its letters
            no.getOnFocusChangeListener().onFocusChange(no, false);
            // A fixed 1.5 s of wall-clock time, not a condition: it gives the lookup time to come
            // back before the mobile is typed.
            long looked = System.currentTimeMillis() + 1500;
            ServiceTestSupport.await(() -> System.currentTimeMillis() > looked);
            ((EditText) screen.findViewById(R.id.et_phone_no)).setText(t[1]);
            screen.findViewById(R.id.btnFinishScan).performClick();
            // The finish button raises a confirm dialog; its enter button is what submits the
            // entry.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
            ServiceTestSupport.await(() -> ShadowToast.showedToast("录入成功1件"));
        }
        for (String[] t : typed) {
            Map<String, String> p = new HashMap<>();
            p.put("ExpressNo", t[0]);
            // Each waybill must come back with its own mobile, not the other one's, which proves
            // the two entries stayed separate.
            assertEquals(t[1], HttpApiHelper.Companion.getInstance().getShortTimeoutApi()
                    .queryExpressCompanyByBody(RequestParams.buildBody(p, "")).blockingFirst().getData().getReceiverMobile());
        }
    }
}
