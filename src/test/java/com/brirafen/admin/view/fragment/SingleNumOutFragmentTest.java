package com.brirafen.admin.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.view.activity.function.PackageOutActivity;
import com.brirafen.dynetlib.http.DyRequestApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** Out by express number on PackageOutActivity: the scanned parcel is listed as signed, then uploaded on 提交. */
@RunWith(RobolectricTestRunner.class)
public class SingleNumOutFragmentTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = new StationServer().start(0);
        DyRequestApi.Companion.getInstance().setBaseUrl(server.url());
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
    public void aScannedParcelIsListedThenGoesOutOnUpload() {
        intake("YT1234567890");
        ExpressCompany company = new ExpressCompany();
        company.setExpressId("1002");
        company.setExpressName("圆通");
        ExpressCompanyDaoManager.insertExppress(company);
        SettingBean.getInstance(RuntimeEnvironment.getApplication()).setJDPackageCompulsoryArrival(false);

        PackageOutActivity screen = Robolectric.buildActivity(PackageOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageOutActivity.class)
                        .putExtra("EXPRESS_NO", "YT1234567890").putExtra("EXPRESS_PAGE", "EXPRESS_PAGE_SIGN"))
                .setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_single_order);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        screen.findViewById(R.id.start_up).performClick();
        idleUntil(() -> status("YT1234567890").isExpressOut());
        assertTrue(status("YT1234567890").isExpressOut());
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static void intake(String expressNo) {
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", expressNo, "A", "1", "13912345678", "A-1-1",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
    }

    private static IsExpressInBean status(String expressNo) {
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNo", expressNo);
        return HttpApiHelper.Companion.getInstance().getShortTimeoutApi().getOrderStatus(RequestParams.buildBody(p, ""))
                .blockingFirst().getData();
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
