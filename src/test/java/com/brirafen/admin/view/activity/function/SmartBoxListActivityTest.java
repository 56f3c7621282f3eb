package com.brirafen.admin.view.activity.function;

import static com.brirafen.admin.service.ServiceTestSupport.await;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 智能柜信息 (J10): the work grid's locker list shows the lockers bound to the station; a pull down reloads it. */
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

        bind("DY0003", "三号柜");
        View refresh = activity.findViewById(R.id.refresh_layout);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 300, 0));
        await(() -> list.getAdapter().getItemCount() == 3, 50);
    }

    private static void bind(String sn, String name) {
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan(sn, "1", "M1", name, true, true, "G" + sn).blockingFirst();
    }
}
