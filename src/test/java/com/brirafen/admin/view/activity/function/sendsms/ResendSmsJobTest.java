/*
 * Takes in two parcels for a ten-digit mobile so both notices fail, then opens the resend list and
 * waits for both rows. One test mends the first row's mobile through the API, picks all and
 * resends; only the mended row leaves the list. Another mends the mobile on a row's edit screen
 * and reads the parcel back to see the new mobile and send status. The last resends with nothing
 * picked and expects a toast.
 */
package com.brirafen.admin.view.activity.function.sendsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.warehouse.OrderInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.sendsms.adapter.ResendSmsAdapter;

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

/** Parcels whose notice failed are listed; after a mobile is mended (by the API, or on a row's edit screen) a resend reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ResendSmsJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private ResendSMSActivity screen;
    private View root;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Ten-digit mobile, so both notices fail and both parcels are listed.
        FuncRestSupport.intake("1391234567", "A-1-1", "YT0000000051", "YT0000000052");
        screen = Robolectric.buildActivity(ResendSMSActivity.class).setup().get();
        root = screen.getSupportFragmentManager().getFragments().get(0).getView();
        list = root.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void resendsAllSelected() {
        // The first row's send order, the one mended below.
        String id = ((ResendSmsAdapter) list.getAdapter()).getItems().get(0).getSendOrderId();
        HttpApiHelper.Companion.getInstance().getMainApi().updateOrder(RequestParams.buildBody(
                new HashMap<>(Map.of("SendOrderId", id, "ReceiverMobile", "13912345678")), "")).blockingFirst();
        // All rows picked, but only the mended one can be reached.
        root.findViewById(R.id.ll_checkAll).performClick();
        root.findViewById(R.id.tv_resendAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // The mended parcel leaves the list; the other, still on the short mobile, stays.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void rowsEditScreenResendsToTheMendedMobile() {
        // The row's edit icon opens the edit screen for that parcel.
        FuncRestSupport.clickRow(list, 0, R.id.iv_editMobile);
        ResendSmsEditActivity edit = FuncRestSupport.next(screen, ResendSmsEditActivity.class);
        // The pick code field shows the shelf code given at intake.
        assertEquals("A-1-1", ((TextView) edit.findViewById(R.id.et_quhuo_code)).getText().toString());
        // The express number shown, used below to look the parcel up.
        String no = ((TextView) edit.findViewById(R.id.et_sms_number)).getText().toString();
        ((TextView) edit.findViewById(R.id.et_phone_number)).setText("13912345678");
        // Saves the new mobile and resends; the screen finishes when done.
        edit.findViewById(R.id.btn_send_again).performClick();
        ServiceTestSupport.await(edit::isFinishing);
        OrderInfo.OrderInfoBean parcel = HttpApiHelper.Companion.getInstance().getMainApi().getOrderInfo(RequestParams.buildBody(
                new HashMap<>(Map.of("ExpressNumber", no)), "")).blockingFirst().getData().getOrderInfo();
        assertEquals("13912345678", parcel.getReceiverMobile());
        // The resend leaves the parcel's send status at 1.
        assertEquals(Integer.valueOf(1), parcel.getSmsSendStatus());
    }

    @Test
    public void resendWithNothingPickedIsRefused() {
        // Lays the rows out so the child height below can be read.
        FuncRestSupport.rowsShown(list);
        assertTrue(list.getChildAt(0).getHeight() > 0); // an unpicked row is shown, not hidden
        // With no row picked the resend is refused by a toast.
        root.findViewById(R.id.tv_resendAll).performClick();
        ServiceTestSupport.await(() -> "没有选中订单!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
