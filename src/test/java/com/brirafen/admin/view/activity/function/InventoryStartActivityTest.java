package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

/** J16 单件盘点: from the inventory screen, two typed numbers of the station's parcels are counted down and confirmed; a storey's waiting list resends a failed notice. */
@RunWith(RobolectricTestRunner.class)
public class InventoryStartActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000031", "YT0000000032");
    }

    private static void typeNumber(InventoryStartActivity screen, String no) {
        ServiceTestSupport.settle(600);
        screen.findViewById(R.id.editOrderNo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etOrderNo)).setText(no);
        d.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
    }

    @Test
    public void twoTypedParcelsAreCheckedOnConfirm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InventoryActivity home = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        home.findViewById(R.id.but_single_inventory).performClick();
        InventoryStartActivity screen = FuncRestSupport.next(home, InventoryStartActivity.class);
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        TextView wait = screen.findViewById(R.id.txtNumMsg);
        ServiceTestSupport.await(() -> "待盘点 2 件".contentEquals(wait.getText()));
        typeNumber(screen, "YT0000000031");
        ServiceTestSupport.await(() -> "待盘点 1 件".contentEquals(wait.getText()));
        typeNumber(screen, "YT0000000032");
        ServiceTestSupport.await(() -> "待盘点 0 件".contentEquals(wait.getText()));
        ServiceTestSupport.settle(600);
        screen.findViewById(R.id.confirm).performClick();
        ServiceTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(InventoryWaitPackageActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, HttpApiHelper.Companion.getInstance().getMainApi()
                .getInventoryCount(RequestParams.buildBody(new HashMap<>(), "")).blockingFirst().getData().getProcessedNumber());
    }

    /** 待盘点 of a storey, as the storey's inventory opens it: a parcel whose notice failed gets it sent again. */
    @Test
    public void storeysWaitingListResendsAFailedNotice() {
        FuncRestSupport.intake("1391234567", "B-1-1", "YT0000000033"); // a mobile no SMS reaches
        Bundle storey = new Bundle();
        storey.putString("shelfNo", "B");
        storey.putString("cabinetStorey", "1");
        InventoryWaitPackageActivity waiting = Robolectric.buildActivity(InventoryWaitPackageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InventoryWaitPackageActivity.class).putExtra("bundle", storey)).setup().get();
        RecyclerView list = waiting.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        FuncRestSupport.clickRow(list, 0, R.id.infoState);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(() -> "已发送1条".equals(ShadowToast.getTextOfLatestToast()));
    }
}
