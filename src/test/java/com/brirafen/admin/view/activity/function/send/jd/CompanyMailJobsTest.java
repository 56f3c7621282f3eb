package com.brirafen.admin.view.activity.function.send.jd;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brirafen.admin.R;
import com.brirafen.admin.constant.ApiConstants;
import com.brirafen.admin.db.bean.CompanyMailDetail;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.dynetlib.http.DyRequestApi;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/**
 * Enterprise mail (企业寄件): refusing a waiting order from the list, collecting one from its detail. Status codes
 * are the app's (CompanyMailDetailActivity): 2 待揽收, 3 待打印, 4 已拒收.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyMailJobsTest {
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
        server.stop();
    }

    private static void settle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private CompanyMailDetail detail(String postOrderId) {
        Map<String, String> p = UserGuard.getRequestParams(MyApplication.getInstance());
        p.put("PostOrderId", postOrderId);
        RequestSigner.sign(p, UserGuard.getDeviceId());
        return HttpApiHelper.Companion.getInstance().getMainApi().getPostOrderDetail(
                ApiConstants.baseUrl + "/EnterprisePostOrder/GetDetail", JsonBodies.toRequestBody(JsonBodies.toJson(p)))
                .blockingFirst().getData();
    }

    /** The waiting list shows the new order; refusing it (confirmed in the dialog) leaves the list empty. */
    @Test
    public void refusedOrderLeavesTheWaitingList() {
        String id = server.addEnterpriseOrder("JD0000000001", "企业甲", "13900000001", "王五", "13700000000", "北京市");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyMailListActivity.class)
                .putExtra("buildingId", 0);
        CompanyMailListActivity activity = Robolectric.buildActivity(CompanyMailListActivity.class, intent).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_rejection).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_msg_enter).performClick();
        settle();
        assertEquals(4, detail(id).getPostOrderStatus());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_noOrder).getVisibility());
    }

    /** Collecting needs a weight of at least 1 kg; with one, the server holds the order as collected. */
    @Test
    public void collectNeedsAWeight() {
        String id = server.addEnterpriseOrder("JD0000000002", "企业乙", "13900000002", "赵六", "13700000001", "上海市");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyMailDetailActivity.class)
                .putExtra("postOrderId", Long.parseLong(id));
        CompanyMailDetailActivity activity = Robolectric.buildActivity(CompanyMailDetailActivity.class, intent).setup().get();
        settle();
        EditText weight = activity.findViewById(R.id.et_weight);
        View ok = activity.findViewById(R.id.btn_ok);
        weight.setText("");
        ok.performClick();
        settle();
        assertEquals(2, detail(id).getPostOrderStatus());
        weight.setText("3");
        ok.performClick();
        settle();
        CompanyMailDetail held = detail(id);
        assertEquals(3, held.getPostOrderStatus());
        assertEquals(3, held.getPackageWeight());
    }
}
