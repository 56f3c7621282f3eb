package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** J37/J38: a send order typed on the new-order screen (SendOrderPresenter) is held by the server and found by the search. */
@RunWith(RobolectricTestRunner.class)
public class PackageNewAddActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        ServiceTestSupport.storeCompany(1);
    }

    private static PackageNewAddActivity openForm() {
        PackageNewAddActivity screen = Robolectric.buildActivity(PackageNewAddActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        screen.findViewById(R.id.ll_package_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        FuncRestSupport.clickText(picker.getWindow().getDecorView(), "确定");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.ll_send_info).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("sendPeopleName", "张三").putExtra("sendPhoneNumber", "13900000001").putExtra("senderProvinceName", "北京市")
                .putExtra("senderCityName", "北京市").putExtra("senderExpAreaName", "朝阳区").putExtra("sendDetailAddress", "1号"));
        ((EditText) screen.findViewById(R.id.tv_card_number_1)).setText("110101199003074514");
        return screen;
    }

    private static void receiver(PackageNewAddActivity screen, String phone) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.ll_get_info).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("getName", "李四").putExtra("getPhone", phone).putExtra("receiverProvinceName", "上海市")
                .putExtra("receiverCityName", "上海市").putExtra("receiverExpAreaName", "浦东新区").putExtra("getDetailAddress", "2号"));
    }

    @Test
    public void newSendOrderIsHeldAndFound() {
        PackageNewAddActivity screen = openForm();
        receiver(screen, "13900000002");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_next).performClick();
        ServiceTestSupport.await(screen::isFinishing);
        assertEquals(1, station.server.stationSendOrders().size());
        JsonObject order = station.server.stationSendOrders().get(0);
        assertEquals("李四", order.get("ReceiverName").getAsString());
        assertEquals("中通快递", order.get("ExpressCompanyName").getAsString());

        station.server.addSendOrder(1, "王五", "13900000003", "赵六", "13900000004", "广州市天河区3号");
        Activity search = Robolectric.buildActivity(OrderSearchActivitySecond.class).setup().get();
        ((EditText) search.findViewById(R.id.order_search_et)).setText("13900000002");
        search.findViewById(R.id.tv_search).performClick();
        ServiceTestSupport.await(() -> {
            RecyclerView rv = search.findViewById(R.id.rv_search);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1;
        });
        RecyclerView rv = search.findViewById(R.id.rv_search);
        assertEquals("张三", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_send_people)).getText().toString());
    }

    @Test
    public void emptyReceiverPhoneIsRefused() {
        PackageNewAddActivity screen = openForm();
        receiver(screen, "");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入收件人手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(station.server.stationSendOrders().isEmpty());
    }
}
