/*
 * Starts WarehouseIntoActivity through ServiceTestSupport.intakeOnScreen with one waybill, types a
 * second waybill and a mobile, and moves both through the batch-upload screen. It then runs the
 * shelf upload that TimeTaskJobViewModel performs on a timer and checks the station holds both
 * parcels. A rescan of the first waybill is then expected to end in a duplicate toast.
 * settle(1000) separates the steps that depend on the work before them.
 */
package com.brirafen.admin.warehouse;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.settle;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.view.activity.function.warehouse.into.batchupload.BatchUploadActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.phonemode.WarehouseIntoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Intake to shelf through the warehouse-in screen the work grid opens. */
@RunWith(RobolectricTestRunner.class)
public class FuncRestJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** Scanned waybills with typed mobiles land in the shelf page's waiting list and are in the station after the upload; a rescan is refused. */
    @Test
    public void shelfIntakeOfTwoParcels() {
        WarehouseIntoActivity activity = ServiceTestSupport.intakeOnScreen("YT0012345678901");
        EditText express = activity.findViewById(R.id.etExpressNumber);
        EditText phone = activity.findViewById(R.id.etPhone);
        express.setText("YT0012345678902");
        // IME_ACTION_NEXT submits the field as the keyboard's next key does, moving on to the
        // mobile.
        express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle(1000);
        phone.setText("13812345678");
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle(1000);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two rows: the waybill given to intakeOnScreen and the one typed here.
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btnBatchUpload).performClick();
        // Robolectric does not launch the started activity, so the batch screen is built from the
        // intent the button produced.
        BatchUploadActivity batch = Robolectric.buildActivity(BatchUploadActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        settle(1000);
        batch.findViewById(R.id.btnUpload).performClick();
        settle(1000);
        // the periodic upload task of TimeTaskJobService
        new TimeTaskJobViewModel().updatePackageOrderBySmartShelf();
        settle(1000);
        // Both waybills are checked in one assertion, so a failure does not show which one is
        // missing.
        assertTrue(status("YT0012345678901").isExpressIn() && status("YT0012345678902").isExpressIn());
        // the same waybill again: the station already holds it
        express.setText("YT0012345678901");
        express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The toast is polled because the duplicate check answers asynchronously.
        await(() -> "入库失败，重复入库".equals(ShadowToast.getTextOfLatestToast()));
    }
}
