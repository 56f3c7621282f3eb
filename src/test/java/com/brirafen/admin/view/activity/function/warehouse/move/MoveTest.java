/*
 * Robolectric tests of the warehouse-move screen, run against the station that the
 * ServiceTestSupport.Station rule provides. setUp registers express company 1002 and uploads two
 * parcels on shelf A. The first test expects the shelf numbers of these parcels to move away from
 * Z-9. It types both parcels onto the move list, uploads the batch and runs the periodic
 * move-order upload, then polls the server. The second test swaps the ShelfManager singleton's
 * rule for an auto-number rule, scans shelf A and checks the next number, then restores the rule.
 */
package com.brirafen.admin.view.activity.function.warehouse.move;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.constant.ShelfRuleEnum;
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.utils.shelf.ShelfManager;
import com.brirafen.admin.view.activity.function.warehouse.move.phonemode.WarehouseMoveActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parcels in the station scanned on the move screen get the new shelf's pick code on the station.server. */
@RunWith(RobolectricTestRunner.class)
public class MoveTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Registers company 1002 with the station; both parcels below carry that id as their
        // second argument.
        List<Map<String, Object>> set = new ArrayList<>();
        Map<String, Object> company = new HashMap<>();
        company.put("ExpressId", "1002");
        set.add(company);
        Map<String, Object> body = new HashMap<>();
        body.put("stationExpressSetList", set);
        // blockingFirst waits for the first response, so the company is in place before the
        // parcels are uploaded.
        HttpApiHelper.Companion.getInstance().getMainApi().addStationExpress(body).blockingFirst();
        List<OrderInUploadBean> data = new ArrayList<>();
        // The two parcels have distinct tracking numbers and phones; the test below types these
        // same pairs and looks the parcels up by tracking number.
        data.add(new OrderInUploadBean("1", "1002", "YT1234567890", "A", "1", "13912345678", "Z-9-1",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        data.add(new OrderInUploadBean("1", "1002", "YT1234567891", "A", "1", "13812345678", "Z-9-2",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        body = new HashMap<>();
        body.put("Data", data);
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
    }

    @Test
    public void scannedParcelsTakeTheNewShelf() {
        // setup() drives the activity through create, start and resume; the await still polls for
        // the number field before typing.
        WarehouseMoveActivity screen = Robolectric.buildActivity(WarehouseMoveActivity.class).setup().get();
        await(() -> screen.findViewById(R.id.etExpressNumber) != null);
        // Each tracking number is followed by its phone; after both pairs the list should hold one
        // row per parcel, so two.
        type(screen, R.id.etExpressNumber, "YT1234567890");
        type(screen, R.id.etPhone, "13912345678");
        type(screen, R.id.etExpressNumber, "YT1234567891");
        type(screen, R.id.etPhone, "13812345678");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        screen.findViewById(R.id.btnBatchUpload).performClick();
        // The list emptying is the sign that the batch upload was taken.
        await(() -> list.getAdapter().getItemCount() == 0);
        // the periodic upload task of TimeTaskJobService
        new TimeTaskJobViewModel().updateMoveOrder();
        // Passes once neither parcel reports a shelf number starting with Z-9; each poll makes two
        // getOrderInfo requests.
        await(() -> !shelf("YT1234567890").startsWith("Z-9") && !shelf("YT1234567891").startsWith("Z-9"));
    }

    @Test
    public void scannedShelfPrefixContinuesItsOwnNumbering() {
        // Saved so that the finally block can put the singleton's rule back.
        ShelfInfo before = ShelfManager.Companion.getInstance().getShelfInfo();
        try {
            ShelfInfo rule = new ShelfInfo();
            // The configured prefix is B but the scan is A, so the result shows that the scanned
            // prefix is the one that gets numbered.
            rule.setShelfRuleName(ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.name());
            rule.setShelfPrefix("B");
            ShelfManager.Companion.getInstance().setShelfInfo(rule);
            WarehouseMoveActivity screen = Robolectric.buildActivity(WarehouseMoveActivity.class).setup().get();
            await(() -> screen.findViewById(R.id.etShelfNumber) != null);
            EditText shelf = screen.findViewById(R.id.etShelfNumber);
            // shelf A already holds the parcels numbered 1 (see setUp)
            screen.onScanResultReady("A", null, null, false);
            // Waits for any A- value first, then pins it: number 1 on A is already taken, so the
            // next number is 2, which gives A-2.
            await(() -> shelf.getText().toString().startsWith("A-"));
            assertEquals("A-2", shelf.getText().toString());
        } finally {
            ShelfManager.Companion.getInstance().setShelfInfo(before); // the singleton outlives the test
        }
    }

    /**
     * Types into the field and presses Next, which is how the screen takes input. It then waits
     * one second of wall time, so each call costs about a second and gives the screen time to
     * process the entry.
     */
    private static void type(WarehouseMoveActivity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Requests the parcel's order info from the station and returns its shelf number; it is called
     * inside await, so every poll sends a fresh request.
     */
    private static String shelf(String expressNo) {
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNumber", expressNo);
        return HttpApiHelper.Companion.getInstance().getMainApi().getOrderInfo(RequestParams.buildBody(p, ""))
                .blockingFirst().getData().getOrderInfo().getShelfNo();
    }
}
