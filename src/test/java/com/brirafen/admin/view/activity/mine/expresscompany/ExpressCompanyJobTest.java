/*
 * Drives the receiving-company screen under Robolectric. The list loads three companies. The first
 * row opens its detail screen, where the report dialog's 一键报备 is clicked. After a pause/resume,
 * the same row's state text is read again. The Station rule gives the screens their backend state.
 * firstState forces a layout before each read, because rows are only bound once the RecyclerView
 * has been measured and laid out.
 */
package com.brirafen.admin.view.activity.mine.expresscompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.mine.expresscompany.details.ExpressCompanyDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The receiving list holds the station's companies; 一键报备 reports one, and the list shows it enabled. */
@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyJobTest {
    /**
     * JUnit applies this non-static rule around each test method, and the screens below fetch
     * their data while it is in force.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void reportedCompanyShowsEnabledInTheList() {
        ActivityController<ExpressCompanyActivity> c = Robolectric.buildActivity(ExpressCompanyActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.express_company_me_recy);
        // Reading row 0 before the adapter holds all three items could find no bound row or a
        // stale one.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("未报备", firstState(list));
        FuncRestSupport.clickRow(list, 0, R.id.cardView);
        // The detail screen is the activity the list screen started from the cardView click,
        // obtained through FuncRestSupport.next.
        ExpressCompanyDetailsActivity details = FuncRestSupport.next(c.get(), ExpressCompanyDetailsActivity.class);
        details.findViewById(R.id.tvDeliveryReportSetting).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(FuncRestSupport.clickText(report.getWindow().getDecorView(), "一键报备"));
        TextView state = details.findViewById(R.id.tvDeliveryReportState);
        // The detail screen's own state text must reach 已报备 before the list is checked, so the
        // report has completed first.
        ServiceTestSupport.await(() -> "已报备".contentEquals(state.getText()));
        // The final wait for 已启用 comes only after this pause/resume cycle of the list screen.
        c.pause().resume();
        ServiceTestSupport.await(() -> "已启用".equals(firstState(list)));
    }

    /**
     * Measures the list at an exact 1080 by 4000 size and lays it out before every read, since
     * findViewHolderForAdapterPosition returns null for rows not laid out; it then returns row 0's
     * tvDeliveryState text.
     */
    private static String firstState(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDeliveryState)).getText().toString();
    }
}
