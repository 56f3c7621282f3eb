/*
 * Saves two waybills as intercepted through the main API, then takes in three parcels for one
 * mobile, two of them those waybills. The intercept screen's list is expected to reach exactly two
 * rows, so YT0000000043, which was never intercepted, must stay off it.
 */
package com.brirafen.admin.view.activity.function.overdueexpress;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parcels stopped at intake because they are intercepted are listed in today's history. */
@RunWith(RobolectricTestRunner.class)
public class InterceptHistoryJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void listsTodaysBlockedParcels() {
        for (String no : new String[]{"YT0000000041", "YT0000000042"}) {
            // blockingFirst makes each save complete before the next step, so both intercepts
            // exist before the intake runs.
            HttpApiHelper.Companion.getInstance().getMainApi()
                    .saveIntercept(RequestParams.buildBody(new HashMap<>(Map.of("ExpressNo", no)), "")).blockingFirst();
        }
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000041", "YT0000000042", "YT0000000043");
        InterceptExpressActivity screen = Robolectric.buildActivity(InterceptExpressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
