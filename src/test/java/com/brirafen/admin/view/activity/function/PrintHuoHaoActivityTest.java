/*
 * Tests the shelf-number print screen. Shelf numbers are added one at a time through
 * CreateHuoJiaActivity, opened for result from the grid's add tile, and each result is fed back to
 * the print screen. The link dialog's save button then starts PrintShelfNumberActivity, whose
 * extras carry the numbers and the print URL built on the station server's address.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.shelfprint.PrintShelfNumberActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 货架号打印: shelf numbers made on 生成货架号 go, with the station's print link, to the shelf-label page. */
@RunWith(RobolectricTestRunner.class)
public class PrintHuoHaoActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private PrintHuoHaoActivity screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(PrintHuoHaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintHuoHaoActivity.class)).setup().get();
    }

    /**
     * The grid has no size under Robolectric until it is measured and laid out, and without that
     * it has no children. The add tile is the last child. The request code must be 1009, and the
     * create screen is built from the exact intent the print screen started.
     */
    private CreateHuoJiaActivity openCreate() {
        RecyclerView grid = screen.findViewById(R.id.rv_print);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.rl_add).performClick();
        ShadowActivity.IntentForResult i = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1009, i.requestCode);
        return Robolectric.buildActivity(CreateHuoJiaActivity.class, i.intent).setup().get();
    }

    /**
     * Robolectric does not route a result between separately built activities. So the create
     * screen's result code and intent are handed to the print screen with receiveResult, as if the
     * create screen had finished.
     */
    private void add(String shelf) {
        CreateHuoJiaActivity create = openCreate();
        ((EditText) create.findViewById(R.id.et_input)).setText(shelf);
        create.findViewById(R.id.btn_add_view).performClick();
        shadowOf(screen).receiveResult(new Intent(screen, CreateHuoJiaActivity.class),
                shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
    }

    @Test
    public void shelfNumbersGoToTheLabelPage() {
        add("A1");
        add("B2");
        screen.findViewById(R.id.btn_create_link).performClick();
        ServiceTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_save) != null);
        Dialog link = ShadowDialog.getLatestDialog();
        link.findViewById(R.id.tv_save).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(PrintShelfNumberActivity.class.getName(), page.getComponent().getClassName());
        // The numbers come newest first: A1 then B2 were added, so the array is B2, A1, and the
        // URL joins them in that order with an ampersand.
        assertArrayEquals(new String[]{"B2", "A1"}, page.getStringArrayExtra("numbers"));
        assertEquals(station.server.url() + "PrintShelf/1?q=B2&A1", page.getStringExtra("url"));
    }

    @Test
    public void emptyShelfNumberIsRefused() {
        // Clicking add with nothing typed must be refused with a toast, and no result is fed back.
        openCreate().findViewById(R.id.btn_add_view).performClick();
        assertEquals("请输入货架号", ShadowToast.getTextOfLatestToast());
    }
}
