package com.brirafen.admin.warehouse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J06: intake to shelf through the warehouse-in screen the work grid opens. */
@RunWith(RobolectricTestRunner.class)
public class FuncRestJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** A scanned waybill with a typed mobile lands in the shelf page's waiting list. */
    @Test
    public void shelfIntakeListsTheTypedOrder() {
        RecyclerView list = ServiceTestSupport.intakeOnScreen("YT0012345678901").findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
