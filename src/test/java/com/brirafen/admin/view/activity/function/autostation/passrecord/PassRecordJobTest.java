/*
 * Binds device GT0001 on the stub station and records three passes through it: two openGate calls
 * and one openBrakeMachine call. It then opens the pass-record screen and waits for its list to
 * show two rows.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's passes through the station's gate are split by the in-station and out-station tabs. */
@RunWith(RobolectricTestRunner.class)
public class PassRecordJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void listsTodaysGatePasses() {
        // blockingFirst waits for each response, so the device and its passes exist before the
        // screen asks for them.
        HttpApiHelper.Companion.getInstance().getApiV2()
                .addDeviceByScan("GT0001", "8", "G1", "入口闸机", true, true, "GT0001").blockingFirst();
        HttpApiHelper.Companion.getInstance().getApiV2().openGate("GT0001").blockingFirst();
        HttpApiHelper.Companion.getInstance().getApiV2().openGate("GT0001").blockingFirst();
        HttpApiHelper.Companion.getInstance().getApiV2().openBrakeMachine("GT0001").blockingFirst();
        // setup() runs the screen to resume, which starts its load of today's records.
        PassRecordActivity screen = Robolectric.buildActivity(PassRecordActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // This wait is the test's check: of three recorded passes, the opening list is expected to
        // hold two.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
