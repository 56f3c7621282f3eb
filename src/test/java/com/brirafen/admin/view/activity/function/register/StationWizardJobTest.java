package com.brirafen.admin.view.activity.function.register;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J03: the JD station type lists its four kinds; the kind picked goes on to the report step. */
@RunWith(RobolectricTestRunner.class)
public class StationWizardJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void pickedKindGoesToTheReportStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectStationInfoStep1Activity.class)
                .putExtra("fromRegister", true).putExtra("phoneNumber", "13800000000");
        PerfectStationInfoStep1Activity step1 = Robolectric.buildActivity(PerfectStationInfoStep1Activity.class, intent).setup().get();
        step1.findViewById(R.id.tv_jdStation).performClick();
        RecyclerView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.rv_stationList);
        assertEquals(4, FuncRestSupport.rowsShown(kinds));
        FuncRestSupport.clickRow(kinds, 1, 0);
        PerfectStationInfoStep2Activity step2 = FuncRestSupport.next(step1, PerfectStationInfoStep2Activity.class);
        assertEquals(12801, step2.getIntent().getIntExtra("jdStationId", 0));
    }
}
