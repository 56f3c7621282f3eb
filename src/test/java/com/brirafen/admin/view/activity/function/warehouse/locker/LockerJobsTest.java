package com.brirafen.admin.view.activity.function.warehouse.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.DeliverDeskSelectActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.SingleBoxDeliverDeskSelectActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.robot.RobotEmptyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The work grid's locker and robot deliveries (J07-J09), each started by its grid label. */
@RunWith(RobolectricTestRunner.class)
public class LockerJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** Replays a grid label through the function page (its "more" screen's result), returns the screen it opens. */
    private static Intent grid(String label) {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceTestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("FUNCTION_FRAGMENT") != null);
        ServiceTestSupport.settle(500);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        main.getSupportFragmentManager().findFragmentByTag("FUNCTION_FRAGMENT")
            .onActivityResult(200, 403, new Intent().putExtra("contentText", label));
        ServiceTestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** J07: with no robot bound, 无人车配送 opens the robot empty screen. */
    @Test
    public void robotDeliveryWithNoRobotShowsEmptyScreen() {
        Intent open = grid("无人车配送");
        assertEquals(RobotEmptyActivity.class.getName(), open.getComponent().getClassName());
        Activity empty = Robolectric.buildActivity(RobotEmptyActivity.class, open).setup().get();
        assertTrue(shows(empty.getWindow().getDecorView(), "你的驿站未添加无人车"));
    }

    /** J08 批量投柜: the bound locker is the main desk with its desk 1; a locker with no free cell can't start. */
    @Test
    public void batchDeliveryShowsTheLockerAndRefusesWithNoFreeCell() {
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan("DY0001", "1", "M1", "一号柜", true, true, "DY0001").blockingFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent open = grid("批量投柜");
        assertEquals(DeliverDeskSelectActivity.class.getName(), open.getComponent().getClassName());
        DeliverDeskSelectActivity desk = Robolectric.buildActivity(DeliverDeskSelectActivity.class, open).setup().get();
        TextView main = desk.findViewById(R.id.tv_zhugui);
        ServiceTestSupport.await(() -> "主 DY0001".contentEquals(main.getText()));
        assertEquals("副柜 1", ((TextView) desk.findViewById(R.id.tv_fugui)).getText().toString());
        desk.findViewById(R.id.btn_open_box).performClick();
        ServiceTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前副柜无可用格口，请选择其他副柜"));
    }

    /** J09 多人投柜: the multi-courier desk screen takes the bound locker as its main desk. */
    @Test
    public void multiCourierDeliveryShowsTheLocker() {
        HttpApiHelper.Companion.getInstance().getApiV2().addDeviceByScan("DY0002", "1", "M1", "二号柜", true, true, "DY0002").blockingFirst();
        Intent open = grid("多人投柜");
        assertEquals(SingleBoxDeliverDeskSelectActivity.class.getName(), open.getComponent().getClassName());
        Activity desk = Robolectric.buildActivity(SingleBoxDeliverDeskSelectActivity.class, open).setup().get();
        TextView main = desk.findViewById(R.id.tv_zhugui);
        ServiceTestSupport.await(() -> "主 DY0002".contentEquals(main.getText()));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
