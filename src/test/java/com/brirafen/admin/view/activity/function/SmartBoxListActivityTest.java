/*
 * Tests the locker list screen. Lockers are bound to the station through the device API. The list
 * is built, and a third locker is bound after the first load, so only a pull to refresh can bring
 * the count to 3. The first row is then laid out and its online state, counter and enabled button
 * are checked, and its click must start PackageDeliverSocketActivity.
 */
package com.brirafen.admin.view.activity.function;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.PackageDeliverSocketActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 智能柜信息: the work grid's locker list shows the lockers bound to the station; a pull down reloads it; an online one opens the LAN locker screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartBoxListActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void listsTheBoundLockersAndAPullShowsANewOne() {
        bind("DY0001", "一号柜");
        bind("DY0002", "二号柜");
        SmartBoxListActivity activity = Robolectric.buildActivity(SmartBoxListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2, 50);

        // Bound after the list has loaded, so three rows can only come from a reload.
        bind("DY0003", "三号柜");
        View refresh = activity.findViewById(R.id.refresh_layout);
        // A down at y 10, a move to y 300 and an up give a 290-pixel downward drag inside the
        // refresh layout, which the refresh layout takes as a pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 300, 0));
        await(() -> list.getAdapter().getItemCount() == 3, 50);

        // a locker online: its row opens the LAN locker screen
        View row = layOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("在线", ((TextView) row.findViewById(R.id.tv_wifi)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_supersmall)).getText().toString());
        assertTrue(row.findViewById(R.id.btn_confirm).isEnabled());
        row.findViewById(R.id.btn_confirm).performClick();
        assertEquals(PackageDeliverSocketActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Measures the list at an exact 1080 by 4000 so it has a size and lays out its rows.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void bind(String sn, String name) {
        // blockingFirst waits for the server's reply, so the locker is bound before the next step
        // runs.
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan(sn, "1", "M1", name, true, true, "G" + sn).blockingFirst();
    }
}
