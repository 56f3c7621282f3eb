/*
 * Takes parcels in through the intake API before each test, then opens single inventory the way a
 * user does, from the inventory home and its button. One test types both waybills into the number
 * sheet and watches the waiting count fall from 2 to 0. It then confirms, which opens the
 * waiting-parcel screen, and checks that the server reports 2 processed. The other test adds a
 * third parcel whose notice fails, opens the waiting list from the count, and resends that notice.
 * typeNumber settles the screen before each entry.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.view.activity.function.inventory.InventoryActivity;
import com.brirafen.admin.view.activity.function.inventory.InventoryWaitPackageActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 单件盘点: from the inventory screen, two typed numbers of the station's parcels are counted down and confirmed; the waiting list resends a failed notice. */
@RunWith(RobolectricTestRunner.class)
public class InventoryStartActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Both parcels go to shelf A-1-1 with a full mobile; their YT prefix makes intake send
        // them as company 1002.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000031", "YT0000000032");
    }

    private static void typeNumber(InventoryStartActivity screen, String no) {
        // Settles pending work before the sheet opens, as is also done before the confirm and
        // count clicks below.
        ServiceTestSupport.settle(600);
        screen.findViewById(R.id.editOrderNo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etOrderNo)).setText(no);
        // The sheet's positive button submits the typed number, and each submitted number lowers
        // the waiting count by one.
        d.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
    }

    /** 盘库 → 逐单盘点, as the user opens it. */
    private static InventoryStartActivity openSingleInventory() {
        // The camera permission is granted before any inventory screen is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InventoryActivity home = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        home.findViewById(R.id.but_single_inventory).performClick();
        // next waits for the intent the home screen started, asserts it targets
        // InventoryStartActivity, and builds the screen from it.
        InventoryStartActivity screen = FuncRestSupport.next(home, InventoryStartActivity.class);
        // This empties the new screen's queue of started activities, so later peek and next calls
        // on it see only screens it starts afterwards.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        return screen;
    }

    @Test
    public void twoTypedParcelsAreCheckedOnConfirm() {
        InventoryStartActivity screen = openSingleInventory();
        TextView wait = screen.findViewById(R.id.txtNumMsg);
        // The two parcels from setUp make the count start at 2.
        ServiceTestSupport.await(() -> "待盘点 2 件".contentEquals(wait.getText()));
        typeNumber(screen, "YT0000000031");
        ServiceTestSupport.await(() -> "待盘点 1 件".contentEquals(wait.getText()));
        typeNumber(screen, "YT0000000032");
        ServiceTestSupport.await(() -> "待盘点 0 件".contentEquals(wait.getText()));
        ServiceTestSupport.settle(600);
        screen.findViewById(R.id.confirm).performClick();
        // Confirming with nothing left to count starts the waiting-parcel screen, and the wait
        // covers the delay before that start.
        ServiceTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(InventoryWaitPackageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Asked straight from the server, both typed parcels count as processed.
        assertEquals(2, HttpApiHelper.Companion.getInstance().getMainApi()
                .getInventoryCount(RequestParams.buildBody(new HashMap<>(), "")).blockingFirst().getData().getProcessedNumber());
    }

    /** 待盘点 of the single inventory (every shelf, as its title 逐单盘点 says): a parcel whose notice failed gets it sent again. */
    @Test
    public void waitingListResendsAFailedNotice() {
        FuncRestSupport.intake("1391234567", "B-1-1", "YT0000000033"); // a mobile no SMS reaches
        InventoryStartActivity screen = openSingleInventory();
        TextView wait = screen.findViewById(R.id.txtNumMsg);
        // With the extra parcel on B-1-1 the waiting count covers three parcels across both
        // shelves, as the title 逐单盘点 implies.
        ServiceTestSupport.await(() -> "待盘点 3 件".contentEquals(wait.getText()));
        ServiceTestSupport.settle(600);
        wait.performClick();
        InventoryWaitPackageActivity waiting = FuncRestSupport.next(screen, InventoryWaitPackageActivity.class);
        RecyclerView list = waiting.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // Laying the list out creates view holders for positions 0 to 2, so
        // findViewHolderForAdapterPosition does not return null.
        FuncRestSupport.rowsShown(list);
        for (int i = 0; i < 3; i++) {
            View resend = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.infoState);
            if (resend.getVisibility() == View.VISIBLE) {
                resend.performClick(); // only the failed notice's row offers it
            }
        }
        // Confirms the resend dialog that the click on the visible infoState opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // The text 已发送1条 shows exactly one notice was resent, from the one row that offered it.
        ServiceTestSupport.await(() -> "已发送1条".equals(ShadowToast.getTextOfLatestToast()));
    }
}
