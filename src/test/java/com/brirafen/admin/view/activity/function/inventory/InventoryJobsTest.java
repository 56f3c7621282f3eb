/*
 * Exercises shelf inventory starting from the inventory start screen, with two parcels taken in at
 * A-1-1 and A-2-1 before each test. shelfOf opens the shelf screen and waits until both storeys
 * are listed. The first test confirms both storeys and checks the start screen's finished count.
 * The second opens a storey's single inventory and types a parcel number to lower the waiting
 * count. The third checks the extras handed to single inventory, including those for a storey
 * whose orders have been cleared.
 */
package com.brirafen.admin.view.activity.function.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InventoryShelfAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.InventoryStartActivity;
import com.brirafen.admin.view.activity.function.inventory.shelf.InventoryShelfActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/** Shelf inventory lists shelf A's storeys; confirming them one after the other counts their parcels as checked today, as does typing one on its storey's single inventory. */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Two parcels at different locations give shelf A two storey rows, which is the count
        // shelfOf waits for.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000021");
        FuncRestSupport.intake("13912345679", "A-2-1", "YT0000000022");
    }

    /** Opens shelf inventory from the start screen and waits for shelf A's two storeys. */
    private static InventoryShelfActivity shelfOf(InventoryActivity start) {
        start.findViewById(R.id.but_shelf_inventory).performClick();
        InventoryShelfActivity shelf = FuncRestSupport.next(start, InventoryShelfActivity.class);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        // Waiting for exactly two rows ensures both intakes reached the list before a test acts on
        // it.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        return shelf;
    }

    @Test
    public void confirmsTwoStoreysOfShelfInARow() {
        ActivityController<InventoryActivity> c = Robolectric.buildActivity(InventoryActivity.class).setup();
        InventoryActivity start = c.get();
        TextView wait = start.findViewById(R.id.tv_today_wait_inventory);
        // The count text ends with two tabs and then the number; before any confirmation, both
        // parcels are waiting.
        ServiceTestSupport.await(() -> wait.getText().toString().endsWith("\t\t2"));
        InventoryShelfActivity shelf = shelfOf(start);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        assertEquals("A货架盘点", ((TextView) shelf.findViewById(R.id.tvTitle)).getText().toString());
        // Confirming a storey removes its row, so the list shrinks from two rows to one, and the
        // second confirm again targets position 0.
        FuncRestSupport.clickRow(list, 0, R.id.but_confirm_correct);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        FuncRestSupport.clickRow(list, 0, R.id.but_confirm_correct); // the row left, now first
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        // The test relies on pause and resume to make the start screen refresh the figures it
        // loaded at setup.
        c.pause().resume();
        TextView done = start.findViewById(R.id.tv_today_finish_inventory);
        ServiceTestSupport.await(() -> done.getText().toString().endsWith("\t\t2"));
    }

    @Test
    public void storeysParcelTypedOnItsSingleInventoryIsCounted() {
        // The single inventory screen opened below needs the camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        InventoryActivity start = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        InventoryShelfActivity shelf = shelfOf(start);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        FuncRestSupport.clickRow(list, 0, R.id.but_single_inventory);
        InventoryStartActivity single = FuncRestSupport.next(shelf, InventoryStartActivity.class);
        TextView wait = single.findViewById(R.id.txtNumMsg);
        // Only storey 1's parcel belongs to this single inventory, so the waiting count starts at
        // 1.
        ServiceTestSupport.await(() -> "待盘点 1 件".contentEquals(wait.getText()));
        // Gives the screen time to settle before the manual entry is opened.
        ServiceTestSupport.settle(600);
        single.findViewById(R.id.editOrderNo).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etOrderNo)).setText("YT0000000021");
        // Typing the bill code of the storey's parcel counts it, so the waiting figure drops to 0.
        d.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        ServiceTestSupport.await(() -> "待盘点 0 件".contentEquals(wait.getText()));
    }

    @Test
    public void singleInventoryOfAStoreyWithNoOrdersCarriesNoCodesOfTheStoreyBefore() {
        InventoryActivity start = Robolectric.buildActivity(InventoryActivity.class).setup().get();
        InventoryShelfActivity shelf = shelfOf(start);
        RecyclerView list = shelf.findViewById(R.id.recyclerView);
        FuncRestSupport.clickRow(list, 0, R.id.but_single_inventory);
        // The first storey's single inventory receives cabinetStorey "1" inside the "bundle"
        // extra.
        assertEquals("1", shadowOf(shelf).getNextStartedActivity().getBundleExtra("bundle").getString("cabinetStorey"));
        // a storey with no orders listed (the stand-in leaves such storeys out, so its orders are emptied here)
        ((InventoryShelfAdapter) list.getAdapter()).getData().get(1).getOrders().clear();
        // Row 1 now has no orders, so its bundle must carry empty billCode and SendOrderId lists;
        // codes from row 0 must not carry over into it.
        FuncRestSupport.clickRow(list, 1, R.id.but_single_inventory);
        Bundle second = shadowOf(shelf).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals("2", second.getString("cabinetStorey"));
        assertEquals(0, second.getStringArrayList("billCode").size());
        assertEquals(0, second.getStringArrayList("SendOrderId").size());
    }
}
