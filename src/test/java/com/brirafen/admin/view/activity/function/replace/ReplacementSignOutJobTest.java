package com.brirafen.admin.view.activity.function.replace;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J13: a typed waybill of a parcel in the station is signed for its owner once; a short number is refused. */
@RunWith(RobolectricTestRunner.class)
public class ReplacementSignOutJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private ReplacementSignOutActivity screen;

    @Before
    public void setUp() throws Exception {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000031", "YT0000000032");
        screen = Robolectric.buildActivity(ReplacementSignOutActivity.class).setup().get();
    }

    private String type(String expressNo) {
        ShadowToast.reset();
        screen.findViewById(R.id.btnEditExpressNumber).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etExpressNumber)).setText(expressNo);
        d.findViewById(R.id.btnConfirm).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signsOnceForTheOwner() {
        assertEquals("代签收成功", type("YT0000000031"));
        assertEquals("代签收成功", type("YT0000000032"));
        assertEquals("该包裹已代签收", type("YT0000000031"));
    }

    @Test
    public void shortNumberIsRefused() {
        assertEquals("快递单号必须大于等于10位", type("123456789"));
    }
}
