/*
 * Opens the intake screen with index 0 and checks one path. A four-digit waybill gets the length
 * toast and never reaches the server. Then a full waybill with shelf A-1-1 and a mobile is taken
 * in with no button press, after which the shelf steps to A-1-2 and the waybill field empties.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older intake screen, shelf tab: a short waybill is refused; a full one with shelf and mobile goes to the station at once. */
@RunWith(RobolectricTestRunner.class)
public class PackageInActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        ServiceTestSupport.storeCompany(0);
    }

    @Test
    public void shelfParcelIsTakenIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageInActivity.class).putExtra("index", 0);
        PackageInActivity screen = Robolectric.buildActivity(PackageInActivity.class, intent).setup().get();
        // The screen settles before the first typing.
        ServiceTestSupport.settle(500);
        EditText express = screen.findViewById(R.id.et_express_no);
        express.setText("1234");
        screen.findViewById(R.id.btn_insert).performClick();
        assertEquals("快递单号必须大于等于10位", ShadowToast.getTextOfLatestToast());
        // The server has not taken in the waybill used next, so the later wait proves the second
        // entry did it.
        assertFalse(ServiceTestSupport.status("ZT0000000001").isExpressIn());

        // Work left by the refused attempt runs before the new text is typed.
        shadowOf(Looper.getMainLooper()).idle();
        express.setText("ZT0000000001");
        ((EditText) screen.findViewById(R.id.et_huohao)).setText("A-1-1");
        ((EditText) screen.findViewById(R.id.et_phone_no)).setText("13912345678");
        // No insert click follows this entry, so the parcel is sent once all three fields are
        // filled.
        ServiceTestSupport.await(() -> ServiceTestSupport.status("ZT0000000001").isExpressIn(), 100);
        // After the parcel is taken in, the shelf field steps from A-1-1 to A-1-2.
        ServiceTestSupport.await(() -> "A-1-2".equals(((EditText) screen.findViewById(R.id.et_huohao)).getText().toString()), 100);
        assertTrue(((EditText) screen.findViewById(R.id.et_express_no)).getText().toString().isEmpty());
    }
}
