/*
 * Drives the network detection screen by a synthetic tap on its gauge view and waits for the run
 * to leave exactly one record in the list below it. The gauge is measured at 800 by 800 first, so
 * a down and up pair at 400,400 lands on its centre 50 ms apart. The wait is a hand-written loop
 * rather than ServiceTestSupport.await: it idles the main looper and sleeps 100 ms per round for
 * up to 90 seconds.
 */
package com.brirafen.admin.view.activity.function.network;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A tap on the gauge runs the 200 pings to the app's server and leaves one record on the list. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDetectionJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void tapRunsTheTestAndKeepsARecord() throws InterruptedException {
        NetworkDetectionActivity screen = Robolectric.buildActivity(NetworkDetectionActivity.class).setup().get();
        View gauge = screen.findViewById(R.id.networkView);
        gauge.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        long t = SystemClock.uptimeMillis();
        gauge.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 400, 0));
        gauge.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400, 400, 0));
        RecyclerView records = screen.findViewById(R.id.recyclerView);
        long end = System.currentTimeMillis() + 90000;
        // The loop ends as soon as a record appears or the deadline passes, and the assertions
        // below report which of the two happened.
        while (records.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(1, records.getAdapter().getItemCount());
        // The record must also be counted by FuncRestSupport.rowsShown, not only by the adapter's
        // item count.
        assertEquals(1, FuncRestSupport.rowsShown(records));
    }
}
