/*
 * Tests the camera intake screen opened on its shelf tab with index 0. A scan that carries a
 * waybill and a mobile must record the parcel as taken in on the server, and then advance the
 * shelf field from B-2-1 to B-2-2.
 */
package com.brirafen.admin.view.activity.sendphone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera intake screen, shelf tab: a waybill and mobile read by the camera go to the station on the shelf shown. */
@RunWith(RobolectricTestRunner.class)
public class PackageInPhoneActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        ServiceTestSupport.storeCompany(0);
    }

    @Test
    public void cameraReadParcelIsTakenIn() {
        // The index extra of 0 selects the tab whose title the test then expects to read 货架.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageInPhoneActivity.class).putExtra("index", 0);
        PackageInPhoneActivity screen = Robolectric.buildActivity(PackageInPhoneActivity.class, intent).setup().get();
        ServiceTestSupport.settle(500);
        assertEquals("货架", ((TextView) screen.findViewById(R.id.tv_title_in)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_huohao)).setText("B-2-1");
        screen.onScanResult("ZT0000000002", "13912345679");
        ServiceTestSupport.await(() -> ServiceTestSupport.status("ZT0000000002").isExpressIn(), 100);
        // After intake the shelf number's last part goes up by one, from B-2-1 to B-2-2.
        ServiceTestSupport.await(() -> "B-2-2".equals(((EditText) screen.findViewById(R.id.et_huohao)).getText().toString()), 100);
    }
}
