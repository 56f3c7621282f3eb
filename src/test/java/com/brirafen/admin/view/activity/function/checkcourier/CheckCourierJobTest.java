/*
 * Seeds parcels for two mobiles and uses the setup screen to start the query kiosk in
 * search-by-mobile mode. Each test then drives the kiosk that setUp leaves in the field. Two tests
 * type into the search box through search(), and the third checks the stored password value and
 * the exit path through the password dialog back to MainActivity.
 */
package com.brirafen.admin.view.activity.function.checkcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** The kiosk set to query by mobile finds a customer's parcels; a short mobile is refused. */
@RunWith(RobolectricTestRunner.class)
public class CheckCourierJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    /**
     * A fresh kiosk is built for each test, because JUnit creates a new test instance per test
     * method.
     */
    private CheckCourierActivity kiosk;

    @Before
    public void setUp() throws Exception {
        // Mobile 13912345678 gets two parcels and 13987654321 gets one, so searching the first
        // must list 2 rows, not 3.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000101", "ZT0000000102");
        FuncRestSupport.intake("13987654321", "A-1-2", "YT0000000103");
        CheckCourierSetUpActivity setup = Robolectric.buildActivity(CheckCourierSetUpActivity.class).setup().get();
        // The setup choices are clicked before FuncRestSupport.next picks up the kiosk screen that
        // they start.
        setup.findViewById(R.id.but4).performClick();
        setup.findViewById(R.id.toggleBtn).performClick();
        kiosk = FuncRestSupport.next(setup, CheckCourierActivity.class);
        // Picks the mobile query mode before any text is searched.
        kiosk.findViewById(R.id.phoneCheck).performClick();
    }

    /**
     * Sets the query and taps the search button; callers wait for the outcome themselves.
     */
    private void search(String text) {
        ((EditText) kiosk.findViewById(R.id.et_content)).setText(text);
        kiosk.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void findsTheMobilesParcels() {
        search("13912345678");
        RecyclerView list = kiosk.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // Besides the adapter count, the rows the list actually shows must also number two.
        assertEquals(2, FuncRestSupport.rowsShown(list));
    }

    @Test
    public void shortMobileIsRefused() {
        // Seven digits, against the eleven of a real mobile above, must be refused with a toast.
        search("1391234");
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginPasswordIsNotKeptAsTypedYetStillExits() {
        // The password is also passed as the fallback, so the assertion fails both when the stored
        // value equals the typed password and when the fallback comes back.
        assertNotEquals(StationServer.PASSWORD, SpUtils.getString(kiosk, "HIDE_USER_PASS", StationServer.PASSWORD));
        FuncRestSupport.clickRightButton(kiosk);
        // The password dialog appears asynchronously after the right button is clicked.
        ServiceTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_content)).setText(StationServer.PASSWORD);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // assert on it.
        ServiceTestSupport.await(() -> shadowOf(kiosk).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(kiosk).getNextStartedActivity().getComponent().getClassName());
    }
}
