/*
 * Exercises the pick-code screen through save(), which opens DeliverCodeActivity, types a start
 * code and presses save. The accepted case checks that the code reaches the ShelfManager
 * singleton's shelf info and that the screen finishes. The refused case checks that a code ending
 * in a letter raises the format toast and leaves the screen open.
 */
package com.brirafen.admin.view.activity.mine.pickcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo;
import com.brirafen.admin.utils.shelf.ShelfManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Pick-code rule setting: under the default auto-number rule a start code must end in a digit. */
@RunWith(RobolectricTestRunner.class)
public class DeliverCodeActivityTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Builds the screen from an explicit intent, then idles the main looper 1000 ms so work posted
     * during setup runs before the code is typed and saved.
     */
    private DeliverCodeActivity save(String code) {
        DeliverCodeActivity a = Robolectric.buildActivity(DeliverCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliverCodeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(1000);
        ((EditText) a.findViewById(R.id.et_deliver_code)).setText(code);
        a.findViewById(R.id.btn_save).performClick();
        return a;
    }

    @Test
    public void aStartCodeIsSavedAndTheScreenCloses() {
        // Snapshot of the shared shelf info, put back in the finally block so later tests see the
        // state from before this one.
        ShelfInfo before = ShelfManager.Companion.getInstance().getShelfInfo();
        try {
            DeliverCodeActivity a = save("28A0001");
            // Saving may finish after the click returns, so the test waits for the screen to close
            // before it reads the stored code.
            ServiceTestSupport.await(a::isFinishing);
            assertEquals("28A0001", ShelfManager.Companion.getInstance().getShelfInfo().getShelfCache());
        } finally {
            ShelfManager.Companion.getInstance().setShelfInfo(before); // the singleton outlives the test
        }
    }

    @Test
    public void codeNotEndingInDigitIsRefused() {
        DeliverCodeActivity a = save("28A");
        // "28A" ends in the letter A, so it is refused, and the toast points to 28A0001 as a valid
        // example.
        assertEquals("格式错误，最后一位必须是数字，请参考示例:28A0001", ShadowToast.getTextOfLatestToast());
        // A refused code must leave the screen open for correction.
        assertTrue(!a.isFinishing());
    }
}
