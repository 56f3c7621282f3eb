/*
 * Drives the retention list in Robolectric against the station's server. setUp switches retention
 * on with a time of 0, takes in two parcels for one mobile, opens the list and waits until its
 * fragment shows both rows. Each test then works only through the screen's views and dialogs.
 * Results are checked by asking the server through out, and by reading toasts and the work-tab
 * figures. The first test goes on through the problem sign-out screen, a third intake and the
 * resend list opened from the main screen.
 */
package com.brirafen.admin.view.activity.function.retention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.sendsms.ResendSMSActivity;
import com.brirafen.admin.view.activity.function.sendsms.adapter.ResendSmsAdapter;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.ProblemOrderOutActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The retention list shows parcels kept past the station's days; a picked one, or all of them, are signed out from it; the work tab counts them. */
@RunWith(RobolectricTestRunner.class)
public class RetentionJobsTest {
    /**
     * Station rule whose setup the intake and API calls below run against.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private RecyclerView list;
    private View root;

    @Before
    public void setUp() throws Exception {
        Map<String, String> p = new HashMap<>();
        // Both settings go to the server before any parcel is taken in or the screen opened, so
        // the list is built with retention already on.
        p.put("IsOpenRetentionSet", "true");
        // A time of 0 lets the parcels taken in just below count as retained at once, which is
        // what the wait for two rows needs.
        p.put("RetentionStorageTime", "0");
        HttpApiHelper.Companion.getInstance().getMainApi().setRetentionSettings(RequestParams.buildBody(p, "")).blockingFirst();
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000011", "YT0000000012");
        // The list lives in the first fragment of the activity, so rows and the footer buttons are
        // looked up in that fragment's view.
        RetentionListActivity screen = Robolectric.buildActivity(RetentionListActivity.class).setup().get();
        root = screen.getSupportFragmentManager().getFragments().get(0).getView();
        list = root.findViewById(R.id.recyclerView);
        // The rows load asynchronously; tests start only once both parcels are listed.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** One picked is signed out; the work tab counts it, then a problem parcel apart from it and a parcel whose notice failed, whose row opens 消息重发 with it. */
    @Test
    public void picksOneAndSignsItOut() {
        // Picks the first row; which of the two parcels it holds is not fixed, so the checks below
        // do not name one.
        FuncRestSupport.clickRow(list, 0, 0);
        root.findViewById(R.id.tv_oneKeyOut).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The signed-out parcel leaves the list, one row remains.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // Exclusive or: exactly one of the two is out, whichever row was picked.
        assertTrue(out("YT0000000011") ^ out("YT0000000012"));
        // the work tab: one lingering as listed, and today's two in and one signed out
        FuncRestSupport.awaitWorkTabFigures(R.id.tv_number_in, "1", R.id.tvTodayExpressInCount, "2", R.id.tvTodaySignInCount, "1",
                R.id.tvTodayArrivalCount, "0", R.id.tvWaitExpressOutCount, "1");

        // The parcel still in, taken to the problem sign-out screen next.
        String left = out("YT0000000011") ? "YT0000000012" : "YT0000000011";
        ProblemOrderOutActivity problem = Robolectric.buildActivity(ProblemOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProblemOrderOutActivity.class).putExtra("EXPRESS_NO", left)).setup().get();
        // Confirm is pressed only once the three problem types are loaded and the courier field
        // holds the parcel's number.
        ServiceTestSupport.await(() -> problem.getViewModel().getProblemOutTypeList().size() == 3
                && left.equals(problem.getViewModel().getViewEditModel().getCourier()), 50);
        problem.findViewById(R.id.btnConfirm).performClick();
        ServiceTestSupport.await(() -> out(left), 50);
        // Ten-digit mobile, so this parcel's notice fails and it is counted under tv_field.
        FuncRestSupport.intake("1391234567", "A-1-2", "YT0000000013");
        // The problem sign-out shows as one abnormal, while the sign-in count stays at 1.
        Activity main = FuncRestSupport.awaitWorkTabFigures(R.id.tvTodaySignInCount, "1", R.id.tvTodayAbnormalCount, "1", R.id.tv_field, "1");
        main.findViewById(R.id.ll_message_field).performClick();
        ResendSMSActivity resend = FuncRestSupport.next(main, ResendSMSActivity.class);
        RecyclerView failed = resend.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> failed.getAdapter().getItemCount() == 1);
        // The only failed-notice row is the third parcel, not the two signed out.
        assertEquals("YT0000000013", ((ResendSmsAdapter) failed.getAdapter()).getItems().get(0).getExpressNo());
    }

    /**
     * Asks the server for the parcel's status and blocks until it answers; true when the parcel is
     * marked out.
     */
    private static boolean out(String expressNo) {
        return HttpApiHelper.Companion.getInstance().getShortTimeoutApi()
                .getOrderStatus(RequestParams.buildBody(new HashMap<>(Map.of("ExpressNo", expressNo)), "")).blockingFirst().getData().isExpressOut();
    }

    @Test
    public void signWithNothingPickedIsRefused() {
        // No row is picked, so the sign-out button must refuse with a toast rather than a dialog.
        root.findViewById(R.id.tv_oneKeyOut).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有选中订单!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allPickedSignsOutEveryLingeringParcel() {
        // Check-all picks every listed row, both parcels here.
        root.findViewById(R.id.ll_checkAll).performClick();
        root.findViewById(R.id.tv_oneKeyOut).performClick();
        // With all picked a custom dialog comes first; its enter button leads on to the
        // AlertDialog confirmed below.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // Runs pending main-thread work before the AlertDialog is looked up as the latest dialog.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast reports the count signed out, 2 for the two rows picked.
        ServiceTestSupport.await(() -> "出库2件".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(out("YT0000000011") && out("YT0000000012"));
    }
}
