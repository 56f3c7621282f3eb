/*
 * Renames the station through the API, then opens the scan-to-send card and waits until its
 * station-name view shows the new name, proving the card reads the name when it opens.
 */
package com.brirafen.admin.view.activity.function.send.scan;

import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan-to-send card shows the station as it is named now. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeSendJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void cardShowsTheStationsName() {
        Map<String, String> p = new HashMap<>();
        p.put("StationName", "望京驿站");
        // The rename is done and awaited before the card is built.
        HttpApiHelper.Companion.getInstance().getMainApi().editStationName(RequestParams.buildBody(p, "")).blockingFirst();
        ScanCodeSendActivity card = Robolectric.buildActivity(ScanCodeSendActivity.class).setup().get();
        TextView name = card.findViewById(R.id.tvStationName);
        ServiceTestSupport.await(() -> "望京驿站".contentEquals(name.getText()));
    }
}
