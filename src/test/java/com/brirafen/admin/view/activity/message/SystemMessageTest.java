package com.brirafen.admin.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.courier.view.message.activity.MessageActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StationServer;

/** J48: the work tab's message icon lists the station's system messages; opening one marks it read on the server. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject message(int row) {
        return server.systemMessages().get(row);
    }

    @Test
    public void headerIconListsMessagesAndOpeningOneMarksItRead() {
        ServiceTestSupport.login();
        for (String amount : new String[]{"12.50", "30"}) {
            server.markPaid(HttpApiHelper.Companion.getInstance().getApiV2().createRechargeOrder(amount).blockingFirst().getData().getExcuteMsg());
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceTestSupport.await(() -> main.findViewById(R.id.iv_function_message) != null);
        main.findViewById(R.id.iv_function_message).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        ServiceTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertEquals("账户充值   ￥30.00", ((TextView) rv.getChildAt(0).findViewById(R.id.item_message_model_content)).getText().toString());

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        SystemMessageInfoActivity info = Robolectric.buildActivity(SystemMessageInfoActivity.class, detail).setup().get();
        ServiceTestSupport.await(() -> message(1).get("MsgStatus").getAsBoolean());
        assertEquals("+30.00", ((TextView) info.findViewById(R.id.smi_money)).getText().toString());
        assertFalse(message(0).get("MsgStatus").getAsBoolean());
    }
}
