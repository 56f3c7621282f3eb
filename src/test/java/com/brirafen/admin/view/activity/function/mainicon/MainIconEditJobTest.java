/*
 * Each test starts from a reset local menu, opens the icon editor, waits for its full list and
 * enters edit mode through the right title button. One test taps the first shown icon off, saves,
 * and checks that it is gone and ten icons remain. The other taps row 13 in and expects the save
 * to be refused with a toast at the limit of eleven.
 */
package com.brirafen.admin.view.activity.function.mainicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.FunctionInfo;
import com.brirafen.admin.db.controller.FunctionController;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The work grid's icon editor: in edit mode a tapped icon moves between the groups; save keeps the shown ones. */
@RunWith(RobolectricTestRunner.class)
public class MainIconEditJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private MainIconEditActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Deleting all functions and resetting the shown menu gives a known start;
        // removedIconStaysOffAfterSave relies on it holding eleven icons, since ten remain after
        // one is removed.
        FunctionController.deleteAll();
        FunctionController.getAndResetLocalShowMenu();
        screen = Robolectric.buildActivity(MainIconEditActivity.class).setup().get();
        list = screen.findViewById(R.id.rl_edit);
        // Waits until the adapter holds more than 13 rows, because twelfthIconIsRefused taps row
        // 13.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() > 13);
        // The first press of the right button enters edit mode; only in edit mode does tapping an
        // icon move it between groups.
        FuncRestSupport.clickRightButton(screen);
    }

    @Test
    public void removedIconStaysOffAfterSave() {
        String first = FunctionController.getLocalShowMenu().get(0).getContentText();
        // Row 1 holds the first shown icon, so tapping it moves that icon out of the shown group.
        FuncRestSupport.clickRow(list, 1, 0);
        FuncRestSupport.clickRightButton(screen);
        assertEquals(10, FunctionController.getLocalShowMenu().size());
        for (FunctionInfo f : FunctionController.getLocalShowMenu()) {
            assertFalse(first.equals(f.getContentText()));
        }
    }

    @Test
    public void twelfthIconIsRefused() {
        // Row 13 is taken from the hidden group; adding it would make twelve shown icons, one over
        // the limit, so the save shows the toast.
        FuncRestSupport.clickRow(list, 13, 0);
        FuncRestSupport.clickRightButton(screen);
        assertEquals("超过最大显示数量,最多11条", ShadowToast.getTextOfLatestToast());
    }
}
