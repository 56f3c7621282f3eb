/*
 * Tests the replacement sign-out screen after two parcels for one mobile are taken in. type opens
 * the waybill entry dialog, enters a number, confirms and returns the latest toast, so the signing
 * tests judge each entry only by that text. Two further tests switch the shared SettingBean into
 * phone mode and restore the earlier value in finally. Both inspect the camera permission dialog,
 * which cameraDialog finds among the screen's fragments.
 */
package com.brirafen.admin.view.activity.function.replace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.widget.dialog.PermissionInfoDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A typed waybill of a parcel in the station is signed for its owner once; a short number is refused; the camera dialog answers. */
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
        // The reset makes the await below wait for this entry's toast rather than one left by an
        // earlier call.
        ShadowToast.reset();
        screen.findViewById(R.id.btnEditExpressNumber).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etExpressNumber)).setText(expressNo);
        d.findViewById(R.id.btnConfirm).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Main-looper work queued up to 3000 ms ahead runs first, so the text returned is the
        // latest toast after that work.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signsOnceForTheOwner() {
        // Both waybills belong to the mobile taken in during setUp, and each signs on its first
        // entry.
        assertEquals("代签收成功", type("YT0000000031"));
        assertEquals("代签收成功", type("YT0000000032"));
        // Entering the first waybill again gets the already-signed toast instead of a second
        // signing.
        assertEquals("该包裹已代签收", type("YT0000000031"));
    }

    @Test
    public void shortNumberIsRefused() {
        // Nine digits is one short of the ten-digit minimum named in the toast.
        assertEquals("快递单号必须大于等于10位", type("123456789"));
    }

    /** In phone mode, the camera not yet allowed: its dialog stands at phone size; 取消 closes it, 同意 (on a new screen) asks for the camera. */
    @Test
    @Config(qualifiers = "w392dp-h872dp-xxhdpi")
    public void theCameraDialogShowsAndAnswers() {
        ServiceTestSupport.startMlKit();
        SettingBean setting = SettingBean.getInstance(RuntimeEnvironment.getApplication());
        boolean before = setting.isPhoneModel(); // a static, shared by later tests
        setting.setPhoneModel(true);
        try {
            ReplacementSignOutActivity first = Robolectric.buildActivity(ReplacementSignOutActivity.class).setup().get();
            Dialog d = cameraDialog(first);
            View cancel = d.findViewById(R.id.btn_cancel);
            // The cancel button must be laid out with a non-zero size, and the dialog must be no
            // wider than the screen set by the phone-size qualifiers.
            assertTrue(cancel.getWidth() > 0 && cancel.getHeight() > 0
                    && d.getWindow().getDecorView().getWidth() <= first.getWindow().getDecorView().getWidth());
            cancel.performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(d.isShowing());

            // A fresh screen shows the dialog again for the agree path.
            ReplacementSignOutActivity again = Robolectric.buildActivity(ReplacementSignOutActivity.class).setup().get();
            cameraDialog(again).findViewById(R.id.btn_commit).performClick();
            ShadowLooper.idleMainLooper();
            // The last permission request must contain exactly the camera permission.
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(again).getLastRequestedPermission().requestedPermissions);
        } finally {
            // The earlier mode is restored even when an assertion fails, since the setting
            // outlives this test.
            setting.setPhoneModel(before);
        }
    }

    /** In phone mode, the screen is recreated (a rotation) while the camera dialog stands, and comes back. */
    @Test
    public void screenWithTheCameraDialogIsRecreated() {
        ServiceTestSupport.startMlKit();
        SettingBean setting = SettingBean.getInstance(RuntimeEnvironment.getApplication());
        boolean before = setting.isPhoneModel();
        setting.setPhoneModel(true);
        try {
            ActivityController<ReplacementSignOutActivity> controller = Robolectric.buildActivity(ReplacementSignOutActivity.class).setup();
            cameraDialog(controller.get());
            // The activity is recreated while the camera dialog is showing, and the new instance
            // must not be finishing.
            controller.recreate();
            ShadowLooper.idleMainLooper();
            assertFalse(controller.get().isFinishing());
        } finally {
            setting.setPhoneModel(before);
        }
    }

    /**
     * Runs pending main-looper work, then returns the Dialog of the first PermissionInfoDialog
     * among the screen's fragments, and fails the test if there is none.
     */
    private static Dialog cameraDialog(ReplacementSignOutActivity on) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : on.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionInfoDialog) return ((PermissionInfoDialog) f).getDialog();
        }
        throw new AssertionError("no camera dialog");
    }
}
