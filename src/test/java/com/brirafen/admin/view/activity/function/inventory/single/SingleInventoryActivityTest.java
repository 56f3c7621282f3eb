package com.brirafen.admin.view.activity.function.inventory.single;

import static org.junit.Assert.assertEquals;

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
        screen.findViewById(R.id.ivPull).performClick();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(screen.findViewById(R.id.container)).getState());
    }
}
