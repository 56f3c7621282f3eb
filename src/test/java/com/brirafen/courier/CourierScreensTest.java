/*
 * Robolectric tests that build each courier screen, drive it through its views or direct calls,
 * and check what it shows against data put on the test server first through the app's own HTTP
 * APIs. Most tests seed data (a recharge, lockers, an intake, an address or an out-order), build
 * the activity with setup(), then poll through ServiceTestSupport.await until the asynchronously
 * loaded text or list appears. The station rule gives every test the server whose state these
 * seeds change. The private helpers open the dispatch detail from the list, find a courier tab
 * only once its view exists, and create and mark a recharge paid.
 */
package com.brirafen.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expressout.OrderOutRequestBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.widget.dialog.TransactionTypeDialog;
import com.brirafen.courier.expressscan.PreviewCourier2Activity;
import com.brirafen.courier.view.CourierMainActivity;
import com.brirafen.courier.view.mine.activity.MyWalletActivity;
import com.brirafen.courier.view.mine.activity.SystemSetupActivity;
import com.brirafen.courier.view.mine.activity.TransactionActivity;
import com.brirafen.courier.view.mine.fragment.MineCourierFragment;
import com.brirafen.courier.view.work.activity.ChoiceLatticeLeaseActivity;
import com.brirafen.courier.view.work.activity.DispatchInfoActivity;
import com.brirafen.courier.view.work.activity.DispatchPagerActivity;
import com.brirafen.courier.view.work.activity.LeaseBoxSearchActivity;
import com.brirafen.courier.view.work.activity.MessageSearchActivity3;
import com.brirafen.courier.view.work.fragment.CourierFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The courier screens, each started by its own intent, show what the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class CourierScreensTest {
    /**
     * The rule's server is where recharge() marks orders paid, so balances shown on screen come
     * from that server's state.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void mainScreenShowsTheAccountOnTheWorkTabAndTheBalanceOnTheMineTab() {
        // The order is paid before the screen is built, so the first balance load already sees 30.
        recharge("30");
        CourierMainActivity main = Robolectric.buildActivity(CourierMainActivity.class).setup().get();
        // tab() stays null until the fragment is added and has a view, so waiting on it keeps the
        // findViewById call below from failing on a null view.
        ServiceTestSupport.await(() -> tab(main, CourierFragment.TAG) != null);
        assertEquals("站长", ((TextView) tab(main, CourierFragment.TAG).getView().findViewById(R.id.tv_name)).getText().toString());
        // Clicking the mine radio button switches tabs; the balance check below waits for the mine
        // fragment's view as well as its text.
        main.findViewById(R.id.rb_mine).performClick();
        // Both parts sit in one condition because tab() can still be null; the recharge of "30" is
        // expected back with two decimals as "30.00".
        ServiceTestSupport.await(() -> tab(main, MineCourierFragment.TAG) != null
                && "30.00".equals(((TextView) tab(main, MineCourierFragment.TAG).getView().findViewById(R.id.tv_me_money)).getText().toString()));
    }

    @Test
    public void walletShowsTheBalanceAndWhatWasRecharged() {
        recharge("30");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The remaining balance loads asynchronously, so it is awaited; once it shows, the
        // recharged total is already filled and is checked directly.
        ServiceTestSupport.await(() -> "30.00".equals(((TextView) wallet.findViewById(R.id.tv_remain_sum)).getText().toString()));
        assertEquals("30.00", ((TextView) wallet.findViewById(R.id.tv_remain_recharge)).getText().toString());
    }

    /** 格口租赁: the right arrow moves to the next locker and titles the screen with it. */
    @Test
    public void latticeLeaseRightArrowTitlesTheNextLocker() {
        ChoiceLatticeLeaseActivity lease = Robolectric.buildActivity(ChoiceLatticeLeaseActivity.class).setup().get();
        // One tap on the right arrow moves from the first locker to the second, whose title reads
        // "副柜2".
        lease.findViewById(R.id.iv_right_two).performClick();
        assertEquals("副柜2", ((TextView) lease.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void leaseBoxSearchListsOnlyTheLockersMatchingTheText() {
        HttpApiHelper api = HttpApiHelper.Companion.getInstance();
        // Two lockers whose names share no text, so "幸福" below matches only SB-01 and "光明" only
        // SB-02.
        api.getApiV2().addDeviceByScan("SB-01", "1", "M1", "幸福路快递柜", true, true, "").blockingFirst();
        api.getApiV2().addDeviceByScan("SB-02", "1", "M1", "光明街快递柜", true, true, "").blockingFirst();
        // The permission is granted before the activity is built, because setup() runs its whole
        // start-up at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        LeaseBoxSearchActivity search = Robolectric.buildActivity(LeaseBoxSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext)).setText("幸福");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The adapter count is awaited rather than the children, since results arrive
        // asynchronously.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("SB-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_station)).getText().toString());

        // A new search after loading more lists the new text's lockers, not a later page of them added to the old ones.
        SmartRefreshLayout refresh = search.findViewById(R.id.refresh_layout);
        // A synthetic drag from y=300 up to y=10 (290 px upward) is the load-more gesture on the
        // refresh layout; the up event ends it.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 10, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 10, 0));
        // The second search starts only after load-more finishes, so both requests cannot overlap.
        ServiceTestSupport.await(() -> !refresh.isLoading());
        ((EditText) search.findViewById(R.id.edittext)).setText("光明");
        search.findViewById(R.id.iv_search).performClick();
        // Measure and layout run on every poll so the children reflect the adapter's latest rows;
        // a child count of exactly 1 proves the old SB-01 row did not stay behind.
        ServiceTestSupport.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 1 && "SB-02".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_station)).getText());
        });
    }

    @Test
    public void leaseBoxSearchWithNoTextAsksForIt() {
        LeaseBoxSearchActivity search = Robolectric.buildActivity(LeaseBoxSearchActivity.class).setup().get();
        // Tapping search with the text box empty must show the prompt toast rather than run a
        // search.
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    /** 系统设置 with the app's notifications turned off leaves the notifications box unchecked. */
    @Test
    public void systemSetupWithNotificationsOffLeavesTheBoxUnchecked() {
        // Notifications are turned off on the shadow NotificationManager before the screen is
        // built; the box is checked straight after setup, with no wait.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        SystemSetupActivity setup = Robolectric.buildActivity(SystemSetupActivity.class).setup().get();
        assertFalse(((CheckBox) setup.findViewById(R.id.sys_setup)).isChecked());
    }

    /** 交易记录: the type filter opens before any type was picked. */
    @Test
    public void transactionTypeFilterOpensBeforeAnyTypeIsPicked() {
        TransactionActivity trades = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        // A 300 ms settle after setup lets start-up work run before the tap, so the filter is
        // opened with no type picked.
        ServiceTestSupport.settle(300);
        trades.findViewById(R.id.activity_transaction_type).performClick();
        // The dialog shows as a popup window, so the shadow application's latest popup is the one
        // the tap opened.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TransactionTypeDialog);
    }

    /** The courier's SMS resend search opens, and a waybill typed and searched lists its notice. */
    @Test
    public void messageSearchListsTheNoticeOfTheWaybill() {
        // The waybill is taken in first so the search has a notice to list.
        ServiceTestSupport.intake("YT5000000001");
        MessageSearchActivity3 search = Robolectric.buildActivity(MessageSearchActivity3.class).setup().get();
        ((EditText) search.findViewById(R.id.order_search_et)).setText("YT5000000001");
        search.findViewById(R.id.order_search_search).performClick();
        RecyclerView list = search.findViewById(R.id.order_search_recy);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // isShown also requires every ancestor to be visible, so a list hidden behind an empty
        // state would fail here.
        assertTrue(list.isShown());
    }

    /** 派件: a row of the dispatch list opens the parcel's detail, with the station's name and address. */
    @Test
    public void dispatchDetailShowsTheStationsNameAndAddress() {
        // The address is signed with an empty key and sent before intake, so the detail later
        // reads it back with the "快递柜地址：" prefix.
        HttpApiHelper.Companion.getInstance().getMainApi().updateSiteAddress(RequestParams.buildBody(new HashMap<>(Map.of(
                "ProvinceCode", "11", "CityCode", "1101", "AreaCode", "110101", "Address", "幸福路1号")), "")).blockingFirst();
        ServiceTestSupport.intake("YT5000000002");
        DispatchInfoActivity detail = openFirstDispatchDetail();
        ServiceTestSupport.await(() -> "快递柜地址：幸福路1号".equals(((TextView) detail.findViewById(R.id.tv_address)).getText().toString()));
        assertEquals("站点名称：测试驿站", ((TextView) detail.findViewById(R.id.tv_station)).getText().toString());
    }

    /** 派件 by camera: an 8-character waybill (the least the scan pattern takes) and its mobile go back to the locker screen. */
    @Test
    public void deliveryScanHandsBackAnEightCharacterWaybill() {
        // ML Kit is started before the scan screen is built.
        ServiceTestSupport.startMlKit();
        // The scan screen is started with its Entrance extra set to 202.
        PreviewCourier2Activity scan = Robolectric.buildActivity(PreviewCourier2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewCourier2Activity.class).putExtra("Entrance", 202)).setup().get();
        // Eight characters is the shortest waybill the scan pattern accepts, so this checks that
        // lower edge.
        scan.onScanResult("ZT123456", "ZT123456", 2); // as the camera's scan controller hands a waybill on
        ((EditText) scan.findViewById(R.id.et_phone_number)).setText("13912345678");
        // No button is pressed: the result code 400 and both extras are read straight after the
        // mobile is typed.
        assertEquals(400, shadowOf(scan).getResultCode());
        assertEquals("ZT123456", shadowOf(scan).getResultIntent().getStringExtra("ExpressNo"));
        assertEquals("13912345678", shadowOf(scan).getResultIntent().getStringExtra("ReceiverMobile"));
    }

    /** 派件: a parcel picked up (out type 301) names its receiver as the one who took it. */
    @Test
    public void dispatchDetailOfAPickedUpParcelShowsWhoTookIt() {
        ServiceTestSupport.intake("YT5000000003");
        Map<String, Object> out = new HashMap<>();
        // One out-order for the taken-in waybill with out type 301, wrapped in the "Data" list the
        // upload expects.
        out.put("Data", Collections.singletonList(new OrderOutRequestBean("YT5000000003", null, 0, "", "", "1767268800", 301, 0, 0)));
        // The body is signed with an empty key before upload.
        RequestSigner.sign(out, "");
        HttpApiHelper.Companion.getInstance().getMainApi().uploadOutOrders(out).blockingFirst();
        DispatchInfoActivity detail = openFirstDispatchDetail();
        // The state text "已完成" is awaited first, as it shows once the detail has loaded; the
        // collector line is then read without waiting.
        ServiceTestSupport.await(() -> "已完成".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("取件人：13912345678", ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString());
    }

    /** 派件: opens the dispatch list and taps its one row, which opens the parcel's detail. */
    private static DispatchInfoActivity openFirstDispatchDetail() {
        DispatchPagerActivity pager = Robolectric.buildActivity(DispatchPagerActivity.class).setup().get();
        // The pager's first fragment holds the dispatch list.
        RecyclerView list = pager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // Exactly one row is expected, since each test that calls this takes in a single waybill.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1, 50);
        // Tapping row 0 starts the detail activity, which next() then returns from the pager.
        FuncRestSupport.clickRow(list, 0, 0);
        return FuncRestSupport.next(pager, DispatchInfoActivity.class);
    }

    private static Fragment tab(CourierMainActivity main, String tag) {
        // Null is returned both when no fragment has the tag and when its view is not created yet,
        // so a non-null result always has a view.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getView() == null ? null : f;
    }

    /** A recharge order through the app's own call; the test marks it paid (the payment stand-in never does). */
    private void recharge(String amount) {
        // The order's ExcuteMsg from the createOrder response is what markPaid takes to settle
        // that order on the server.
        station.server.markPaid(HttpApiHelper.Companion.getInstance().getApiV2().createOrder(amount).blockingFirst().getData().getExcuteMsg());
    }
}
