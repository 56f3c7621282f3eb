package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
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

/** 智能柜信息 (J10): the work grid's locker list shows the lockers bound to the station. */
@RunWith(RobolectricTestRunner.class)
public class SmartBoxListActivityTest {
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

    @Test
    public void listsTheBoundLockers() {
        HttpApiHelper.Companion.getInstance().getApiV2()
                .addDeviceByScan("DY0001", "1", "M1", "一号柜", true, true, "G1").blockingFirst();
        HttpApiHelper.Companion.getInstance().getApiV2()
                .addDeviceByScan("DY0002", "1", "M1", "二号柜", true, true, "G2").blockingFirst();
        SmartBoxListActivity activity = Robolectric.buildActivity(SmartBoxListActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
