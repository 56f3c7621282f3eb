/*
 * Robolectric tests of the message screens, run against a station server that each test starts in
 * setUp and stops in tearDown. The tests log in and seed the server with paid recharges or
 * announcements. They open MessageActivity from the main screen's icon or directly, and follow
 * clicks into the detail screen through the Intents that Robolectric records. Announcement rows
 * are found by walking the window's view tree, and paging is driven by a pull-up gesture on the
 * SmartRefreshLayout. The last tests check that the detail screen stays open without extras and
 * that a denied storage permission starts no service.
 */
package com.brirafen.admin.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SystemMessageAdapter2;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.fragment.MessageListFragment;
import com.brirafen.courier.view.message.activity.MessageActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StationServer;

/** The work tab's message icon lists the station's system messages; opening one marks it read on the server. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
    /**
     * Started before each test and stopped after it; message() reads its system-message records.
     */
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is always stopped.
        server.stop();
    }

    /**
     * Returns the server's record at that index; the first test reads its MsgStatus to see whether
     * it has been marked read.
     */
    private JsonObject message(int row) {
        return server.systemMessages().get(row);
    }

    @Test
    public void headerIconListsMessagesAndOpeningOneMarksItRead() {
        ServiceTestSupport.login();
        // Creates two recharge orders and marks each one paid; the list below then expects two
        // rows.
        for (String amount : new String[]{"12.50", "30"}) {
            server.markPaid(HttpApiHelper.Companion.getInstance().getApiV2().createRechargeOrder(amount).blockingFirst().getData().getExcuteMsg());
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceTestSupport.await(() -> main.findViewById(R.id.iv_function_message) != null);
        main.findViewById(R.id.iv_function_message).performClick();
        // The click only records an Intent in Robolectric, so the next screen is built from that
        // Intent by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Waits for two laid-out children as well as the adapter count, because rows are read
        // below by child index.
        ServiceTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // Row 0 shows the 30 payment, which was made second, so the list shows the later message
        // first.
        assertEquals("账户充值   ￥30.00", ((TextView) rv.getChildAt(0).findViewById(R.id.item_message_model_content)).getText().toString());

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        SystemMessageInfoActivity info = Robolectric.buildActivity(SystemMessageInfoActivity.class, detail).setup().get();
        // Clicking row 0 opened the 30.00 message, which is server index 1; it becomes read while
        // index 0, the 12.50 one, stays unread.
        ServiceTestSupport.await(() -> message(1).get("MsgStatus").getAsBoolean());
        assertEquals("+30.00", ((TextView) info.findViewById(R.id.smi_money)).getText().toString());
        assertFalse(message(0).get("MsgStatus").getAsBoolean());
    }

    /**
     * Depth-first search for the first RecyclerView with a SystemMessageAdapter2. It returns null
     * while none is attached, and the awaits treat that as not ready yet.
     */
    private static RecyclerView announcements(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof SystemMessageAdapter2) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = announcements(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void announcementOpensOnItsTextAlone() {
        ServiceTestSupport.login();
        server.announce("停电通知", "明日九点停电");
        Activity list = Robolectric.buildActivity(MessageActivity.class).setup().visible().get();
        ((ViewPager) list.findViewById(R.id.main_fragment_container)).setCurrentItem(1);
        ServiceTestSupport.await(() -> {
            RecyclerView rv = announcements(list.getWindow().getDecorView());
            return rv != null && rv.getChildCount() == 1;
        });
        announcements(list.getWindow().getDecorView()).getChildAt(0).performClick();
        SystemMessageInfoActivity info = Robolectric.buildActivity(SystemMessageInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        TextView text = info.findViewById(R.id.tv_notice);
        assertTrue(text.isShown());
        // trim() drops any whitespace around the body before the compare.
        assertEquals("明日九点停电", text.getText().toString().trim());
        // An announcement's detail shows only its body; the name and time views are hidden.
        assertFalse(info.findViewById(R.id.smi_name).isShown());
        assertFalse(info.findViewById(R.id.smi_time).isShown());
    }

    /** Lays all rows out at once, so the list is at its end, pulls up once and gives the row count once the load is done. */
    private static int rowsAfterLoadingMore(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        // Down at y 300, then move and up at y 10: a 290-pixel upward drag within 20 ms, which the
        // layout reads as a pull-up to load more.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 10, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 10, 0));
        // Waits until loading ends, so the count includes the second page.
        ServiceTestSupport.await(() -> !refresh.isLoading());
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void loadingMoreAnnouncementsListsTheSecondPage() {
        ServiceTestSupport.login();
        // 21 announcements: the first page shows 20, so loading more adds the one left and gives
        // 21.
        for (int i = 1; i <= 21; i++) {
            server.announce("通知" + i, "内容" + i);
        }
        Activity list = Robolectric.buildActivity(MessageActivity.class).setup().visible().get();
        ((ViewPager) list.findViewById(R.id.main_fragment_container)).setCurrentItem(1);
        ServiceTestSupport.await(() -> {
            RecyclerView rv = announcements(list.getWindow().getDecorView());
            return rv != null && rv.getAdapter().getItemCount() == 20;
        });
        assertEquals(21, rowsAfterLoadingMore(announcements(list.getWindow().getDecorView())));
    }

    @Test
    public void messageListLoadingMoreListsTheSecondPage() {
        ServiceTestSupport.login();
        for (int i = 1; i <= 21; i++) {
            server.announce("通知" + i, "内容" + i);
        }
        // Hosts the fragment in a bare FragmentActivity, so its paging is tested apart from
        // MessageActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow attaches the fragment synchronously, so its rv can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MessageListFragment.newInstance(1)).commitNow();
        RecyclerView rv = host.findViewById(R.id.rv);
        ServiceTestSupport.await(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals(21, rowsAfterLoadingMore(rv));
    }

    @Test
    public void detailOpensWithoutItsMessageOrAnnouncement() {
        ServiceTestSupport.login();
        // Built with no extras at all; the only check is that the screen does not finish itself.
        SystemMessageInfoActivity message = Robolectric.buildActivity(SystemMessageInfoActivity.class).setup().get();
        assertFalse(message.isFinishing());
        // Carries only come_page, with no message or announcement attached.
        Intent notice = new Intent(message, SystemMessageInfoActivity.class).putExtra("come_page", 1);
        SystemMessageInfoActivity info = Robolectric.buildActivity(SystemMessageInfoActivity.class, notice).setup().get();
        assertFalse(info.isFinishing());
    }

    @Test
    public void updateNoticeWithStorageDeniedStartsNoUpdate() {
        ServiceTestSupport.login();
        SystemMessageBean update = new SystemMessageBean();
        // A bare message with only type 9 set, passed under the SystemMessageBean key to the
        // courier package's detail class, not the one in this package.
        update.setMsgType(9);
        Activity info = Robolectric.buildActivity(com.brirafen.courier.view.message.activity.SystemMessageInfoActivity.class,
                new Intent().putExtra("SystemMessageBean", update)).setup().get();
        // Clears services started earlier, so the final check sees only what this click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        info.findViewById(R.id.smi_button_right).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // Answers the recorded permission request by denying both entries.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
