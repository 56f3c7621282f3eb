/*
 * Turns on the station and door send modes on the mode-setting screen and checks that a second,
 * freshly built screen shows both still on. The second screen reads them back from the station,
 * not from the first one. It also shows a start time ending in 09:00. Tapping the door mode there
 * while on opens a confirmation dialog instead of switching it off.
 */
package com.brirafen.admin.view.activity.function.send.modesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.widget.ToggleButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Switching on the station and door send modes is kept by the station; the screen shows them on reopening; closing one asks first. */
@RunWith(RobolectricTestRunner.class)
public class PostModeSettingJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void bothModesStayOn() {
        PostModeSettingActivity screen = Robolectric.buildActivity(PostModeSettingActivity.class).setup().get();
        ToggleButton station = screen.findViewById(R.id.tbStationEnable);
        ToggleButton door = screen.findViewById(R.id.tbDoorEnable);
        // The first tap waits until the station's current mode has loaded, so it toggles from the
        // stored state.
        ServiceTestSupport.await(() -> screen.getViewModel().getGetStationTypeSuccess().getValue() != null);
        screen.findViewById(R.id.rlStationEnable).performClick();
        // Each toggle is awaited before the next tap, so the two changes do not overlap.
        ServiceTestSupport.await(station::isToggleOn);
        screen.findViewById(R.id.rlDoorEnable).performClick();
        ServiceTestSupport.await(door::isToggleOn);
        // A new activity instance, so the on states must come from the station.
        PostModeSettingActivity again = Robolectric.buildActivity(PostModeSettingActivity.class).setup().get();
        ServiceTestSupport.await(() -> ((ToggleButton) again.findViewById(R.id.tbDoorEnable)).isToggleOn()
                && ((ToggleButton) again.findViewById(R.id.tbStationEnable)).isToggleOn());
        assertTrue(((TextView) again.findViewById(R.id.tvStartTime)).getText().toString().endsWith("09:00"));
        // Door mode is on, so this tap asks to close it and opens the dialog.
        again.findViewById(R.id.rlDoorEnable).performClick();
        assertEquals("点错了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter)).getText().toString());
    }
}
