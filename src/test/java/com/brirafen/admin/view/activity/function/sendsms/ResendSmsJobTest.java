package com.brirafen.admin.view.activity.function.sendsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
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

/** J24: parcels whose notice failed are listed; after a mobile is mended, resending all leaves the other one. */
@RunWith(RobolectricTestRunner.class)
public class ResendSmsJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private View root;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        FuncRestSupport.intake("1391234567", "A-1-1", "YT0000000051", "YT0000000052");
        ResendSMSActivity screen = Robolectric.buildActivity(ResendSMSActivity.class).setup().get();
        root = screen.getSupportFragmentManager().getFragments().get(0).getView();
        list = root.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void resendsAllSelected() {
        String id = ((ResendSmsAdapter) list.getAdapter()).getItems().get(0).getSendOrderId();
        HttpApiHelper.Companion.getInstance().getMainApi().updateOrder(RequestParams.buildBody(
                new HashMap<>(Map.of("SendOrderId", id, "ReceiverMobile", "13912345678")), "")).blockingFirst();
        root.findViewById(R.id.ll_checkAll).performClick();
        root.findViewById(R.id.tv_resendAll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void resendWithNothingPickedIsRefused() {
        FuncRestSupport.rowsShown(list);
        assertTrue(list.getChildAt(0).getHeight() > 0); // an unpicked row is shown, not hidden
        root.findViewById(R.id.tv_resendAll).performClick();
        ServiceTestSupport.await(() -> "没有选中订单!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
