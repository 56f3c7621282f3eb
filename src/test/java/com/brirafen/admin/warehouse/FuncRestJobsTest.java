package com.brirafen.admin.warehouse;

import static org.junit.Assert.assertEquals;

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

    /** A scanned waybill with a typed mobile lands in the shelf page's waiting list. */
    @Test
    public void shelfIntakeListsTheTypedOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarehouseIntoActivity.class)
                .putExtra("warehouseIntoType", 0);
        WarehouseIntoActivity activity = Robolectric.buildActivity(WarehouseIntoActivity.class, intent).setup().get();
        settle();
        EditText express = activity.findViewById(R.id.etExpressNumber);
        EditText phone = activity.findViewById(R.id.etPhone);
        express.setText("YT0012345678901");
        express.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle();
        phone.setText("13912345678");
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
