/*
 * Tests the update-log and complaint screens reached from the about screen. open() clicks a row,
 * checks which screen the click started, and builds that screen from the same intent. The tests
 * then check the release list order, a complaint arriving at the server, and the empty-complaint
 * message.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** About → update logs lists the released versions, newest first; a complaint reaches the operator, an empty one gets the code's message. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * The assertion fails the test early if the row opens a different screen than expected.
     * Building from the captured intent keeps whatever extras the about screen put on it.
     */
    private <T extends Activity> T open(int row, Class<T> type) {
        AppDetailActivity about = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class)).setup().get();
        about.findViewById(row).performClick();
        Intent i = shadowOf(about).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void updateLogsShowTheReleases() {
        // Two releases are published in this order, so 2.1.0 is the newer one.
        station.server.release("2.0.1", "修复取件码打印");
        station.server.release("2.1.0", "新增短信模板审核");
        AppUpdateLogsActivity logs = open(R.id.app_detail_update_log, AppUpdateLogsActivity.class);
        RecyclerView rv = logs.findViewById(R.id.rv);
        // Waits for both releases to be loaded before any rows are laid out.
        ServiceTestSupport.await(() -> rv.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls, getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // Row 0 must hold the release published second, which shows the list is ordered newest
        // first.
        assertEquals("新增短信模板审核", ((TextView) rv.getChildAt(0).findViewById(R.id.item_version_content)).getText().toString());
    }

    @Test
    public void typedComplaintReachesTheOperator() {
        // Storage permissions are granted before the complaint screen opens, so the submit is not
        // held up asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComplaintActivity complaint = open(R.id.app_detail_complaint, ComplaintActivity.class);
        ((EditText) complaint.findViewById(R.id.et_content)).setText("取件码打印不清楚");
        complaint.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after a successful submit, so the toast and the server's record
        // are checked after that point.
        ServiceTestSupport.await(complaint::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first feedback entry held by the server must carry the typed text in its Suggest
        // field.
        assertEquals("取件码打印不清楚", station.server.feedback().get(0).get("Suggest").getAsString());
    }

    @Test
    public void emptyComplaintGetsTheCodesMessage() {
        ComplaintActivity complaint = open(R.id.app_detail_complaint, ComplaintActivity.class);
        // The assertion follows the click directly, so the empty-content check happens during the
        // click, without a request.
        complaint.findViewById(R.id.btn_submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
