/*
 * Robolectric tests for the arrival screen, in phone mode and in PDA mode. setUp registers two
 * express company ids with the station through the API. arrive() opens a screen, types two waybill
 * and mobile pairs through editor actions, and batch-uploads them. It then runs the periodic
 * upload task by hand and polls the server until both parcels are marked arrived. The screen field
 * holds the activity opened last, which type() acts on.
 */
package com.brirafen.admin.view.activity.function.warehouse.arrival;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.view.activity.function.warehouse.arrival.pdamode.ArrivalByPdaActivity;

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
import org.robolectric.shadows.ShadowToast;

/** Parcels scanned on the arrival screen (phone and PDA mode) are marked arrived on the server once the upload task runs. */
@RunWith(RobolectricTestRunner.class)
public class ArrivalTest {
    /**
     * Each test gets its own stub station server.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    /**
     * Replaced by every open(); type() always acts on this activity.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // the station dispatches for 中通 and 圆通, neither reported: the report prompt stores an ignore row for each
        List<Map<String, Object>> set = new ArrayList<>();
        // The ids the existing comment names as 中通 and 圆通; each becomes one entry of
        // stationExpressSetList.
        for (String id : new String[] {"1001", "1002"}) {
            Map<String, Object> e = new HashMap<>();
            e.put("ExpressId", id);
            set.add(e);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("stationExpressSetList", set);
        // blockingFirst stores the set on the server before any test opens a screen.
        HttpApiHelper.Companion.getInstance().getMainApi().addStationExpress(body).blockingFirst();
    }

    @Test
    public void scannedParcelsArriveOnTheServer() {
        // Each mode uses its own waybill numbers, so the second run's arrival checks cannot pass
        // on the first run's parcels.
        arrive(ArrivalActivity.class, "YT1234567890", "ZT1234567891");
        arrive(ArrivalByPdaActivity.class, "YT1234567892", "ZT1234567893");
    }

    private void arrive(Class<? extends Activity> mode, String first, String second) {
        open(mode);
        type(R.id.etExpressNumber, first);
        type(R.id.etPhone, "13912345678");
        type(R.id.etExpressNumber, second);
        type(R.id.etPhone, "13812345678");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Both typed parcels must be listed before the upload.
        assertEquals(2, list.getAdapter().getItemCount());
        screen.findViewById(R.id.btnBatchUpload).performClick();
        // The list empties once the screen has handed its rows to upload; only then is the task
        // run.
        await(() -> list.getAdapter().getItemCount() == 0);
        // the periodic upload task of TimeTaskJobService
        new TimeTaskJobViewModel().updateNewOrder();
        // status() asks the server, and both parcels must be arrived.
        await(() -> status(first).isArrive() && status(second).isArrive());
    }

    @Test
    public void anEmptyNumberIsRefusedWithTheCodesMessage() {
        open(ArrivalActivity.class);
        // An empty number is submitted through the same editor action as a real one.
        type(R.id.etExpressNumber, "");
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
    }

    private void open(Class<? extends Activity> mode) {
        screen = Robolectric.buildActivity(mode).setup().get();
        // Waits until the screen's layout is inflated, before any field is looked up.
        await(() -> screen.findViewById(R.id.etExpressNumber) != null);
    }

    private void type(int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
        // IME_ACTION_NEXT runs the field's editor-action handler, as the keyboard's next key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // A fixed one-second wait after each field, so the screen's handling of that entry
        // finishes before the next one.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }
}
