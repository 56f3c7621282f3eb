package com.brirafen.admin.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.view.activity.function.warehouse.into.batchupload.BatchUploadActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.phonemode.WarehouseIntoActivity;
import com.brirafen.dynetlib.http.DyRequestApi;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StationServer;

/** J06: intake to shelf through the warehouse-in screen the work grid opens. */
@RunWith(RobolectricTestRunner.class)
public class FuncRestJobsTest {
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
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Scanned waybills with typed mobiles land in the shelf page's waiting list and are in the station after the upload; a rescan is refused. */
    @Test
    public void shelfIntakeOfTwoParcels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarehouseIntoActivity.class)
                .putExtra("warehouseIntoType", 0);
        WarehouseIntoActivity activity = Robolectric.buildActivity(WarehouseIntoActivity.class, intent).setup().get();
        settle();
        EditText express = activity.findViewById(R.id.etExpressNumber);
        EditText phone = activity.findViewById(R.id.etPhone);
        for (String[] p : new String[][] {{"YT0012345678901", "13912345678"}, {"YT0012345678902", "13812345678"}}) {
            express.setText(p[0]);
            express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            settle();
            phone.setText(p[1]);
            phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
            settle();
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btnBatchUpload).performClick();
        BatchUploadActivity batch = Robolectric.buildActivity(BatchUploadActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        batch.findViewById(R.id.btnUpload).performClick();
        settle();
        // the periodic upload task of TimeTaskJobService
        new TimeTaskJobViewModel().updatePackageOrderBySmartShelf();
        settle();
        assertTrue(in("YT0012345678901") && in("YT0012345678902"));
        // the same waybill again: the station already holds it
        express.setText("YT0012345678901");
        express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle();
        assertEquals("入库失败，重复入库", ShadowToast.getTextOfLatestToast());
    }

    private static boolean in(String expressNo) {
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNo", expressNo);
        return HttpApiHelper.Companion.getInstance().getShortTimeoutApi().getOrderStatus(RequestParams.buildBody(p, ""))
                .blockingFirst().getData().isExpressIn();
    }
}
