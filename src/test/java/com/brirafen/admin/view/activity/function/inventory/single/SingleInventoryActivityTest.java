/*
 * Opens single-item inventory under the test station and checks that tapping the pull handle
 * drives the container's BottomSheetBehavior to STATE_EXPANDED.
 */
package com.brirafen.admin.view.activity.function.inventory.single;

import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Single-item inventory opens with its list in a bottom sheet; the pull handle expands it. */
@RunWith(RobolectricTestRunner.class)
public class SingleInventoryActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void pullHandleExpandsTheSheet() {
        SingleInventoryActivity screen = Robolectric.buildActivity(SingleInventoryActivity.class).setup().get();
        // BottomSheetBehavior.from reads the behavior from the container's layout params, so the
        // container must be a direct child of a CoordinatorLayout with a bottom-sheet behavior.
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(screen.findViewById(R.id.container));
        screen.findViewById(R.id.ivPull).performClick();
        // The state is polled rather than asserted at once, because the sheet reaches
        // STATE_EXPANDED only after the tap has been handled.
        ServiceTestSupport.await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED, 50);
    }
}
