/*
 * Records both stored toggles, flips each on the intake-settings screen, and checks the printer
 * row's visibility. It then checks that pausing the screen saved both flipped values.
 */
package com.brirafen.admin.view.activity.sendphone;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Intake settings: turning on auto print shows the printer row, and leaving the screen stores both toggles. */
@RunWith(RobolectricTestRunner.class)
public class PackageInSettingActivityTest {
    @Test
    public void togglesAreSavedWhenLeaving() {
        ActivityController<PackageInSettingActivity> c = Robolectric.buildActivity(PackageInSettingActivity.class).setup();
        boolean again = SettingBean.getInstance(c.get()).isHuoHaoAgain();
        boolean print = SettingBean.getInstance(c.get()).isPrintInput();
        c.get().findViewById(R.id.tb_scan_express_phone).performClick();
        c.get().findViewById(R.id.setting_auto_print).performClick();
        // If auto print was off, turning it on shows the printer row, and the reverse hides it.
        assertEquals(print ? View.GONE : View.VISIBLE, c.get().findViewById(R.id.rl_choose_print).getVisibility());
        // The values are expected in SettingBean only after pause, which is when leaving the
        // screen stores them.
        c.pause();
        assertEquals(!again, SettingBean.getInstance(c.get()).isHuoHaoAgain());
        assertEquals(!print, SettingBean.getInstance(c.get()).isPrintInput());
    }
}
