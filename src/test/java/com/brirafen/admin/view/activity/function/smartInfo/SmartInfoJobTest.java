/*
 * Robolectric tests for the locker info screen, reached from the locker list and run against the
 * stub station server that the Station rule provides. Every test starts with open(), which
 * registers two lockers through the API, lays out the list, taps the second row and builds the
 * info screen from the intent the list started. Tests then act through views, the view model's
 * live data or onBoxOpen. They check the stub server's record of opened cells, the latest toast,
 * or values read back through the API. The activity controller is kept in a field so that one test
 * can recreate the screen.
 */
package com.brirafen.admin.view.activity.function.smartInfo;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.cell.CellDetail;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.SmartBoxListActivity;
import com.brirafen.admin.widget.BoxState;
import com.brirafen.admin.widget.DyDeskBoxView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** 智能柜信息: a locker tapped in the list shows its cells; the button opens the cells the spinner picks; a cell locked from its dialog shows locked. */
@RunWith(RobolectricTestRunner.class)
public class SmartInfoJobTest {
    /**
     * Each test gets its own stub station; server.openedCells is its record of the cell-open
     * commands the app sent, in arrival order.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Set by open() and kept so anOpenCellDialogComesBackWhenTheScreenIsRecreated can recreate
     * this same activity through its controller.
     */
    private ActivityController<DySmartInfoActivity> screen;

    private DySmartInfoActivity open() {
        // Both lockers are registered with group "G" + sn, so the tapped second locker's group is
        // "GDY0002", the value later assertions expect.
        for (String sn : new String[]{"DY0001", "DY0002"}) {
            // blockingFirst makes each registration finish on the server before the list screen
            // loads.
            HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan(sn, "1", "M1", sn, true, true, "G" + sn).blockingFirst();
        }
        SmartBoxListActivity list = Robolectric.buildActivity(SmartBoxListActivity.class).setup().get();
        RecyclerView lockers = list.findViewById(R.id.recycler_view);
        // Tapping before both rows are listed would hit a missing child.
        await(() -> lockers.getAdapter().getItemCount() == 2, 50);
        // Without a measure and layout pass the RecyclerView creates no child views, so
        // getChildAt(1) would be null.
        lockers.measure(0, 0);
        lockers.layout(0, 0, 480, 2000);
        // Child 1 is the second row; the assertions on "GDY0002" show it is the DY0002 locker.
        lockers.getChildAt(1).performClick();
        // The list records the intent it started instead of launching it, and that intent carries
        // the tapped locker into the info screen; setup() runs create through resume.
        screen = Robolectric.buildActivity(DySmartInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        DySmartInfoActivity info = screen.get();
        RecyclerView desks = info.findViewById(R.id.recyclerView);
        // The tapped locker shows exactly one desk before any test goes on.
        await(() -> desks.getAdapter().getItemCount() == 1);
        return info;
    }

    @Test
    public void theTappedLockerShowsItsCellsAndEveryCellOpens() {
        DySmartInfoActivity info = open();
        // The stub locker's single desk holds eight cells.
        assertEquals(8, info.getViewModel().getDeskDataListLiveDate().getValue().get(0).getBoxes().size());
        // At the spinner's default choice, the button sends an open command for each of the eight
        // cells.
        info.findViewById(R.id.scanDropBox).performClick();
        // One recorded command per cell; entry 7 is the last, and its CellId "8" shows the cells
        // were sent in order.
        await(() -> station.server.openedCells.size() == 8);
        assertEquals("GDY0002", station.server.openedCells.get(7).get("SmartBoxSn").getAsString());
        assertEquals("8", station.server.openedCells.get(7).get("CellId").getAsString());
    }

    @Test
    public void noFaultyCellToOpenIsSaid() {
        DySmartInfoActivity info = open();
        ((Spinner) info.findViewById(R.id.sp_nullbox)).setSelection(2);
        // The third spinner choice (index 2) matches no cell of the stub desk, so the button only
        // shows a toast.
        info.findViewById(R.id.scanDropBox).performClick();
        // The toast text is compared exactly, including its two trailing spaces.
        await(() -> "无可用格口信息  ".equals(ShadowToast.getTextOfLatestToast()));
        // Zero recorded commands proves the empty case sends nothing to the server.
        assertEquals(0, station.server.openedCells.size());
    }

    @Test
    public void theOpenButtonStaysUsableAfterNothingToOpen() {
        DySmartInfoActivity info = open();
        ((Spinner) info.findViewById(R.id.sp_nullbox)).setSelection(2);
        info.findViewById(R.id.scanDropBox).performClick();
        await(() -> "无可用格口信息  ".equals(ShadowToast.getTextOfLatestToast()));
        // Runs any main-thread work still queued after the toast, so the check sees the button's
        // state once all pending UI updates have run.
        ShadowLooper.idleMainLooper();
        assertTrue(info.findViewById(R.id.scanDropBox).isEnabled());
    }

    /**
     * A phone-sized screen, so the reasons view is measured at that width and the size check below
     * means something.
     */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void aCellLockedFromItsDialogShowsLockedWithItsReason() {
        DySmartInfoActivity info = open();
        BoxState box = info.getViewModel().getDeskDataListLiveDate().getValue().get(0).getBoxes().get(0);
        // Calls the screen's box callback directly with the desk's first cell, rather than tapping
        // the drawn cell.
        info.onBoxOpen(0, 0, null, box);
        // The dialog fragment's transaction is posted; idling the looper commits it so the tag
        // lookup finds it.
        ShadowLooper.idleMainLooper();
        DialogFragment cell = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("boxDialog");
        // The lock icon leads to a reasons view, which is looked up again under the same
        // "boxDialog" tag.
        cell.getDialog().findViewById(R.id.iv_lock).performClick();
        ShadowLooper.idleMainLooper();
        View reasons = ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("boxDialog")).getView();
        View commit = reasons.findViewById(R.id.btn_commit);
        // The commit button must have a real size, and the reasons view must be no wider than the
        // window, or the button could fall off screen.
        assertTrue(commit.getWidth() > 0 && commit.getHeight() > 0 && reasons.getWidth() <= info.getWindow().getDecorView().getWidth());
        ((RadioButton) reasons.findViewById(R.id.rb_lock1)).setChecked(true);
        commit.performClick();
        // The view model marks the first cell locked (1) once the server accepts the lock.
        await(() -> info.getViewModel().getDeskDataListLiveDate().getValue().get(0).getBoxes().get(0).getLocked() == 1);
        Map<String, String> p = new HashMap<>();
        p.put("DeviceGroupSN", "GDY0002");
        p.put("CellId", String.valueOf(box.getCellId()));
        // Reads the cell back from the server by group and cell id, to see what the lock stored.
        CellDetail why = HttpApiHelper.Companion.getInstance().getMainApi().getCellDetail(RequestParams.buildBody(p, "")).blockingFirst().getData();
        // Lock remark and account mobile are joined into one string, so a single assertion checks
        // both: the chosen reason's label and the stub's PHONE.
        assertEquals(((RadioButton) reasons.findViewById(R.id.rb_lock1)).getText().toString() + " " + StationServer.PHONE,
                why.getLockRemark() + " " + why.getAccountMobile());
    }

    @Test
    public void aDeskWithAnEmptyFirstColumnStillShowsItsCells() {
        DySmartInfoActivity info = open();
        SmartInfoItem desk = info.getViewModel().getDeskDataListLiveDate().getValue().get(0);
        // buildDeskData starts the codes with ";" when the desk's first column has no cells
        info.getViewModel().getDeskDataListLiveDate().setValue(Collections.singletonList(
                new SmartInfoItem(desk.getDeskId(), desk.getCabinetNumber(), ";" + desk.getSubsidiaryCodes(), desk.getBoxes())));
        RecyclerView desks = info.findViewById(R.id.recyclerView);
        // EXACTLY specs give the list a fixed 480×2000 size, so it binds the first desk row even
        // though the data was swapped after open().
        desks.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        desks.layout(0, 0, 480, 2000);
        // All eight cells still reach the desk view even though the codes begin with an empty
        // column.
        assertEquals(8, ((DyDeskBoxView) desks.getChildAt(0).findViewById(R.id.dyDeskBoxView)).getBoxList().size());
    }

    @Test
    public void anOpenCellDialogComesBackWhenTheScreenIsRecreated() {
        DySmartInfoActivity info = open();
        // Opens the dialog for the second cell of the desk.
        info.onBoxOpen(0, 0, null, info.getViewModel().getDeskDataListLiveDate().getValue().get(0).getBoxes().get(1));
        ShadowLooper.idleMainLooper();
        DialogFragment cell = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("boxDialog");
        // The title is filled in asynchronously, so the test waits for non-empty text before
        // recording it.
        await(() -> cell.getDialog() != null && ((TextView) cell.getDialog().findViewById(R.id.tv_title)).getText().length() > 0);
        String title = ((TextView) cell.getDialog().findViewById(R.id.tv_title)).getText().toString();
        // recreate() destroys and rebuilds the activity; the fragment manager restores the dialog
        // fragment under its tag.
        screen.recreate();
        DialogFragment again = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("boxDialog");
        // The restored dialog must show the same title as before.
        await(() -> title.equals(((TextView) again.getDialog().findViewById(R.id.tv_title)).getText().toString()));
    }
}
