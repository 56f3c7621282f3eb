/*
 * Covers the logistics exception list. Parcels are taken in, and then a failed push is reported
 * for some of them through the API's channel-push call, signed like any request. One test filters
 * the list by a typed partial number and checks the work tab's count. The other narrows the date
 * range to yesterday and then to today. openWithFailedPushes does the reporting and waits until
 * the list shows every reported number.
 */
package com.brirafen.admin.view.activity.function.logistics;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Parcels whose inbound logistics push failed are listed, counted on the work tab, and found by a typed number. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsExceptionJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void listsFailedPushesAndSearches() {
        // Three parcels are taken in but only two are reported, so the third must stay off both
        // the list and the count.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000081", "YT0000000082", "YT0000000083");
        LogisticsExceptionActivity screen = openWithFailedPushes("YT0000000081", "YT0000000082");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ((EditText) screen.findViewById(R.id.et_content)).setText("0000000082");
        screen.findViewById(R.id.tv_search).performClick();
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // The work tab shows 2, the number of failed pushes, not the filtered 1.
        FuncRestSupport.awaitWorkTabFigures(R.id.tvLogisticsExceptionCount, "2");
    }

    @Test
    public void oneDayRangeKeepsThatDaysParcels() {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000091", "YT0000000092");
        LogisticsExceptionActivity screen = openWithFailedPushes("YT0000000091", "YT0000000092");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // A one-day range passes the same start and end date; yesterday holds none of the parcels
        // taken in today.
        screen.onRangeConfirmed(day.format(yesterday.getTime()), day.format(yesterday.getTime()));
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        String today = day.format(Calendar.getInstance().getTime());
        // A range from today to today must bring back both parcels, so the range's end has to
        // cover the whole day.
        screen.onRangeConfirmed(today, today);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Reports a failed inbound push for each number, then opens the list and waits until it shows them. */
    private static LogisticsExceptionActivity openWithFailedPushes(String... numbers) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String no : numbers) {
            // Adds one entry per number with a fixed push type, status and remark; Map.of is
            // wrapped in a HashMap because a Map.of result is immutable.
            data.add(new HashMap<>(Map.of("BillCode", no, "PushType", 1, "PushStatus", 2, "Remarks", "网点不存在")));
        }
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        // The result of sign is not used, so the signing must land in body itself before it is
        // sent.
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().handleChannelPush(body).blockingFirst();
        LogisticsExceptionActivity screen = Robolectric.buildActivity(LogisticsExceptionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waiting until the count equals the number of reported numbers ensures every report is
        // listed before the screen is returned.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == numbers.length);
        return screen;
    }
}
