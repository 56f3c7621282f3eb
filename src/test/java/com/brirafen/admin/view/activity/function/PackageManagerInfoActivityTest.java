package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StationServer;

/** J17 包裹详情: the info screen opened with a parcel's SendOrderId shows that parcel of the station's two. */
@RunWith(RobolectricTestRunner.class)
public class PackageManagerInfoActivityTest {
    private StationServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceTestSupport.startServer();
        ServiceTestSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheChosenParcel() {
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", "YT1234567890", "A", "1", "13912345678", "A-1-1",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        data.add(new OrderInUploadBean("1", "1002", "YT1234567891", "A", "2", "13912345679", "A-1-2",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNo", "YT1234567891");
        String id = String.valueOf(HttpApiHelper.Companion.getInstance().getMainApi()
                .requestOrderInfo(RequestParams.buildBody(p, "")).blockingFirst().getData().getOrderId());
        PackageManagerInfoActivity screen = Robolectric.buildActivity(PackageManagerInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageManagerInfoActivity.class)
                        .putExtra("SendOrderId", id)).setup().get();
        TextView no = screen.findViewById(R.id.tv_express_no);
        ServiceTestSupport.await(() -> "YT1234567891".contentEquals(no.getText()));
        assertEquals("13912345679", ((TextView) screen.findViewById(R.id.tv_receive_phone)).getText().toString());
    }
}
