package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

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

/** J16 单件盘点: from the inventory screen, two typed numbers of the station's parcels are counted down and confirmed. */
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
}
