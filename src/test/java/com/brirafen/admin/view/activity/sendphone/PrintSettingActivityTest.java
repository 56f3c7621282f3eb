/*
 * Starts the stub server and logs in by hand, with no Station rule, and stops the server after
 * each test. The test opens the print-setting screen and waits for it to load. It checks that
 * style 2 is preselected from the backend's default, then selects style 1 and backs out. It then
 * reads the templates from the server and checks that only the one with ID 1 is marked default.
 */
package com.brirafen.admin.view.activity.sendphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** The pick-code print setting shows the backend's default template and makes the chosen one the default on leaving. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingActivityTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = com.brirafen.admin.service.ServiceTestSupport.startServer();
        com.brirafen.admin.service.ServiceTestSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sleeps 50 ms and drains the main looper 40 times, about 2 s of real time, so results from
     * background threads can post back and be handled.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void chosenStyleBecomesTheDefault() throws Exception {
        ActivityController<PrintSettingActivity> c = Robolectric.buildActivity(PrintSettingActivity.class).setup();
        idle();
        // Style 2 is expected selected on load, matching the backend's default template.
        assertTrue(c.get().findViewById(R.id.iv_style_2).isSelected());
        c.get().findViewById(R.id.iv_style_1).performClick();
        // Choosing a style does not save it; the save is expected on leaving, so back is pressed
        // and the test idles again.
        c.get().onBackPressed();
        idle();
        PrintNumberAppLinkBean links = HttpApiHelper.Companion.getInstance().getMainApi()
                .getPrintNumberAppLink(RequestParams.buildBody(new HashMap<>(), UserGuard.getToken())).blockingFirst().getData();
        for (PrintNumberAppLinkBean.PrintNumberBean b : links.getPrintNumberAppLink()) {
            // Every template is checked: only ID 1 may be default and every other one must not be.
            assertEquals(b.getID() == 1, b.isDefault());
        }
    }
}
