/*
 * Tests the record screen's first tab. Parcels are taken in on the server through
 * ServiceTestSupport.intake. The screen is opened, and the first attached fragment's view is used
 * as the tab. Its rows are selected together and their notices resent. Results are checked both in
 * the list and on the server, whose message list is queried directly for each parcel's notice
 * status. The second test loads a second page by a pull-up gesture before the resend. It then
 * checks that the list returns to one page of 20 afterwards.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 派件记录: the first tab lists the parcels waiting in the station; select-all and resend sends their notices again. */
@RunWith(RobolectricTestRunner.class)
public class CastRecordActivityTest {
    /**
     * The rule field must be public for JUnit to apply it.
     */
    @Rule
    public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Queries the server's message list by waybill and reads the first row's status; get(0) throws
     * if nothing matches.
     */
    private static int msgStatus(String expressNo) {
        Map<String, String> p = new HashMap<>();
        p.put("Keyword", expressNo);
        MessageBean m = HttpApiHelper.Companion.getInstance().getMainApi().getMessageStateList(RequestParams.buildBody(p, ""))
                .blockingFirst().getData().get(0);
        return m.getMsgStatus();
    }

    /** Selects every row of the tab, resends their notices and waits for the request to be sent. */
    private static void selectAllAndResend(View tab) {
        // Idling before each click lets the tab's pending work run, so each click acts on the
        // current rows.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.ll_all_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.btn_send_again).performClick();
        // The resend asks for confirmation in a dialog, which is confirmed here.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_search_again).performClick();
        // String.valueOf turns a missing toast into "null", so the poll does not throw before any
        // toast is shown.
        ServiceTestSupport.await(() -> "已请求发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void waitingTabListsParcelsAndResendsTheirNotices() {
        ServiceTestSupport.intake("CR20260001");
        ServiceTestSupport.intake("CR20260002");
        CastRecordActivity screen = Robolectric.buildActivity(CastRecordActivity.class).setup().get();
        View tab = screen.getSupportFragmentManager().getFragments().get(0).getView();
        TextView count = tab.findViewById(R.id.tv_count_cast);
        // The count label updates after the list loads, so this waits for two entries.
        ServiceTestSupport.await(() -> "2条".contentEquals(count.getText()));
        selectAllAndResend(tab);
        // The statuses are read from the server, so they show the resend request reached it.
        assertEquals(6, msgStatus("CR20260001"));
        assertEquals(6, msgStatus("CR20260002"));
    }

    @Test
    public void aResendAfterLoadingMoreListsTheFirstPageAgain() {
        // i runs from 10 to 30, giving 21 two-digit waybills, one more than the 20 rows the first
        // page holds.
        for (int i = 10; i < 31; i++) {
            ServiceTestSupport.intake("CR202600" + i);
        }
        CastRecordActivity screen = Robolectric.buildActivity(CastRecordActivity.class).setup().get();
        View tab = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tab.findViewById(R.id.rv_list);
        // Only the first 20 rows load at first.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 20);
        // all 20 rows laid out at once, so the list is at its end and a pull up loads the next page
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // The 20000 px height leaves room for every row, so the list sits at its end.
        list.layout(0, 0, 1080, 20000);
        View refresh = tab.findViewById(R.id.sml);
        // A touch going down at y 300, moving to y 10 and lifting pulls the refresh layout up by
        // 290 px, which asks for the next page.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 10, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 10, 0));
        // The second page adds the 21st row.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 21);
        selectAllAndResend(tab);
        // the reload after the resend starts again from page 1, not from the page loaded last
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 20);
    }
}
