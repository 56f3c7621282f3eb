package com.brirafen.courier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.widget.dialog.OrderDialog;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.brirafen.courier.bean.SmartBox;
import com.brirafen.courier.db.dao.CourierOrderOperator;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.courier.view.CourierMainActivity;
import com.brirafen.courier.view.mine.activity.MyWalletActivity;
import com.brirafen.courier.view.work.activity.CourierPackageComeActivity;
import com.brirafen.courier.view.work.activity.LeaseBoxSearchActivity;
import com.brirafen.courier.view.work.activity.SmartBoxInfoActivity;
import com.brirafen.courier.view.work.fragment.CourierFragment;
import com.brirafen.dynetlib.http.DyRequestApi;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** The courier screens, each started by its own intent, against the station stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourierScreensTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = new StationServer().start(0);
        DyRequestApi.Companion.getInstance().setBaseUrl(server.url());
        // the login call the login screen's model makes, and what it keeps of the answer
        Map<String, String> p = new HashMap<>();
        p.put("Phone", StationServer.PHONE);
        p.put("Password", RequestSigner.encryptPassword(StationServer.PHONE, StationServer.PASSWORD));
        UserLogo user = HttpApiHelper.Companion.getInstance().getMainApi().getUserLogo(RequestParams.buildBody(p, ""))
                .blockingFirst().getData();
        UserInfoController.insertUserInfo(user);
        DyRequestApi.Companion.getInstance().setJwtToken(user.getToken());
    }

    @After
    public void tearDown() {
        DyRequestApi.Companion.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void mainScreenOpensOnTheWorkTabAndItsMineTabShowsTheBalance() {
        recharge("30");
        CourierMainActivity main = Robolectric.buildActivity(CourierMainActivity.class).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(CourierFragment.TAG) != null);
        Fragment work = main.getSupportFragmentManager().findFragmentByTag(CourierFragment.TAG);
        assertEquals("站长", ((TextView) work.getView().findViewById(R.id.tv_name)).getText().toString());

        main.findViewById(R.id.rb_mine).performClick();
        idleUntil(() -> main.findViewById(R.id.tv_me_money) != null
                && "30.000".equals(((TextView) main.findViewById(R.id.tv_me_money)).getText().toString()));
    }

    @Test
    public void walletShowsTheBalanceAndWhatWasRecharged() {
        recharge("30");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        idleUntil(() -> "30.000".equals(((TextView) wallet.findViewById(R.id.tv_remain_sum)).getText().toString()));
        assertEquals("30.000", ((TextView) wallet.findViewById(R.id.tv_remain_recharge)).getText().toString());
    }

    @Test
    public void leaseBoxSearchListsOnlyTheLockersMatchingTheText() {
        HttpApiHelper api = HttpApiHelper.Companion.getInstance();
        api.getApiV2().addDeviceByScan("SB-01", "1", "M1", "幸福路快递柜", true, true, "").blockingFirst();
        api.getApiV2().addDeviceByScan("SB-02", "1", "M1", "光明街快递柜", true, true, "").blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        LeaseBoxSearchActivity search = Robolectric.buildActivity(LeaseBoxSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext)).setText("幸福");
        search.findViewById(R.id.iv_search).performClick();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("SB-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_station)).getText().toString());
    }

    @Test
    public void leasingACellOfALockerPaysItFromTheBalance() {
        recharge("30");
        HttpApiHelper api = HttpApiHelper.Companion.getInstance();
        api.getApiV2().addDeviceByScan("SB-01", "1", "M1", "幸福路快递柜", true, true, "").blockingFirst();
        Map<String, String> terms = new HashMap<>();
        terms.put("DeviceSN", "SB-01");
        terms.put("SmallCellCount", "2");
        terms.put("SmallFee", "1.5");
        terms.put("LeaseDays", "1,7");
        api.getMainApi().updateDevice(RequestParams.buildBody(terms, "")).blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        SmartBox box = CourierApi.getService(app).getSmartBoxList(RequestParams.buildBody(new HashMap<>(), ""))
                .blockingFirst().getData().get(0);

        SmartBoxInfoActivity screen = Robolectric.buildActivity(SmartBoxInfoActivity.class, new Intent(app, SmartBoxInfoActivity.class)
                .putExtra("params_one", String.valueOf(box.getDeviceGroupId())).putExtra("params_two", "1")
                .putExtra("params_three", "SB-01")).setup().get();
        RecyclerView sizes = screen.findViewById(R.id.recycler_box);
        idleUntil(() -> sizes.getAdapter().getItemCount() == 4);
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1000, 2000);
        sizes.getChildAt(3).findViewById(R.id.tv_add).performClick();
        screen.findViewById(R.id.tv_lease).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        idleUntil(() -> shadowOf(screen).getNextStartedActivity() != null);

        Map<String, String> mine = new HashMap<>();
        mine.put("Type", "1");
        LeaseOrderBean lease = CourierApi.getService(app).getMyLeaseList(RequestParams.buildBody(mine, "")).blockingFirst().getData().get(0);
        assertEquals(2, lease.getOrderStatus());
        assertEquals(1, lease.getSmallGridNumber());
    }

    @Test
    public void parcelsEnteredByHandArriveAtTheStationWhenUploaded() {
        UserInfo me = MyApplication.getInstance().getUserInfo();
        me.setExpressId(1001); // the stand-in's first company, 中通快递
        me.setExpressName("中通快递");
        CourierPackageComeActivity screen = Robolectric.buildActivity(CourierPackageComeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_express_no)).setText("ZT1234567890");
        ((EditText) screen.findViewById(R.id.et_phone_no)).setText("13900000001");
        assertEquals(1, CourierOrderOperator.queryAll().size());

        screen.findViewById(R.id.start_up).performClick();
        idleUntil(() -> CourierOrderOperator.queryAll().isEmpty());
        Map<String, String> q = new HashMap<>();
        q.put("ExpressNo", "ZT1234567890");
        assertTrue(HttpApiHelper.Companion.getInstance().getQuickApi().getOrderStatus(RequestParams.buildBody(q, ""))
                .blockingFirst().getData().isArrive());
    }

    /** A recharge order through the app's own call; the test marks it paid (the payment stand-in never does). */
    private void recharge(String amount) {
        String orderNo = HttpApiHelper.Companion.getInstance().getApiV2().createRechargeOrder(amount).blockingFirst()
                .getData().getExcuteMsg();
        server.markPaid(orderNo);
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
