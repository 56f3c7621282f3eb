package com.brirafen.admin.warehouse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.warehouse.into.phonemode.WarehouseIntoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J06: intake to shelf through the warehouse-in screen the work grid opens. */
@RunWith(RobolectricTestRunner.class)
public class FuncRestJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** A scanned waybill with a typed mobile lands in the shelf page's waiting list. */
    @Test
    public void shelfIntakeListsTheTypedOrder() {
        RecyclerView list = intakeOnScreen("YT0012345678901").findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Types the waybill and mobile on the shelf intake screen; settles after each step. */
    public static WarehouseIntoActivity intakeOnScreen(String expressNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarehouseIntoActivity.class)
                .putExtra("warehouseIntoType", 0);
        WarehouseIntoActivity activity = Robolectric.buildActivity(WarehouseIntoActivity.class, intent).setup().get();
        ServiceTestSupport.settle(1000);
        EditText express = activity.findViewById(R.id.etExpressNumber);
        express.setText(expressNo);
        express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ServiceTestSupport.settle(1000);
        EditText phone = activity.findViewById(R.id.etPhone);
        phone.setText("13912345678");
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        ServiceTestSupport.settle(1000);
        return activity;
    }
}
