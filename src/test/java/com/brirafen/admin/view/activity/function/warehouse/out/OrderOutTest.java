package com.brirafen.admin.view.activity.function.warehouse.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.ProblemOrderOutActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.viewmodel.ProblemOrderOutViewModel;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** J11 single-order out and J12 problem-parcel out, each started with the intent the program sends, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderOutTest {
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
    public void aScannedParcelLeavesSelfSigned() {
        intake("YT1234567890");
        SingleOrderOutActivity screen = Robolectric.buildActivity(SingleOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleOrderOutActivity.class).putExtra("EXPRESS_NO", "YT1234567890"))
                .setup().get();
        idleUntil(() -> "YT1234567890".equals(screen.getViewModel().getViewEditModel().getCourier()));
        screen.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> status("YT1234567890").isExpressOut());
        idleUntil(() -> screen.getViewModel().getViewEditModel().getCourier().isEmpty());
    }

    @Test
    public void aProblemParcelLeavesUnderTheChosenTypeAndAnUnknownNumberStaysUnsent() {
        intake("ZT1234567891");
        ProblemOrderOutActivity screen = Robolectric.buildActivity(ProblemOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProblemOrderOutActivity.class).putExtra("EXPRESS_NO", "ZT0000000001"))
                .setup().get();
        ProblemOrderOutViewModel model = screen.getViewModel();
        idleUntil(() -> model.getProblemOutTypeList().size() == 3);
        // the number is not in the station: nothing is located, so confirm sends nothing
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("", model.getViewEditModel().getCourier());

        model.setOutType(1);
        idleUntil(() -> model.getPreExpressNo().isEmpty());
        model.getOrderInformationWithTakePic("ZT1234567891", false);
        idleUntil(() -> "ZT1234567891".equals(model.getViewEditModel().getCourier()));
        screen.findViewById(R.id.btnConfirm).performClick();
        idleUntil(() -> status("ZT1234567891").isExpressOut());
        idleUntil(() -> model.getViewEditModel().getCourier().isEmpty());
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
        assertTrue(done.getAsBoolean());
    }
}
