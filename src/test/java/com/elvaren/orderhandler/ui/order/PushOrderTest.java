package com.elvaren.orderhandler.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData;
import com.elvaren.orderhandler.bean.reponse.self.SelfOrderList;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A parcel taken in is due for the channel push; the reported outcome moves it to the failed page or off the list. */
@RunWith(RobolectricTestRunner.class)
public class PushOrderTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", "YT7001", "A", "1", "13912345678", "A-1-3",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        RequestSigner.sign(body, "");
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
    }

    private List<PushOrderData> page(int pushStatus) {
        SelfOrderList list = HttpApiHelper.Companion.getInstance().getApiV2()
                .getPushOrderList("", "", pushStatus, 1).blockingFirst().getData();
        return list.getListData();
    }

    @Test
    public void failedInboundPushMovesToTheFailedPage() {
        PushOrderData due = page(OrderUploadFragment.Companion.getSTATE_IDLE()).get(0);
        assertEquals("YT7001", due.getBillCode());
        new PushOrderViewModel().reportChannelPushResult(due, 1, 2, "模拟入库失败");
        ServiceTestSupport.await(() -> page(OrderUploadFragment.Companion.getSTATE_LOADED()).size() == 1);
        assertEquals(0, page(OrderUploadFragment.Companion.getSTATE_IDLE()).size());
        assertEquals("模拟入库失败", page(OrderUploadFragment.Companion.getSTATE_LOADED()).get(0).getRemarks());
    }

    @Test
    public void syncScreenOpensOnTheDueParcel() {
        OrderHandlerActivity screen = Robolectric.buildActivity(OrderHandlerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderHandlerActivity.class)).setup().visible().get();
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView due = ((OrderPagerAdapter) screen.getViewPager().getAdapter()).getItem(0).getView().findViewById(R.id.rv_datas);
        ServiceTestSupport.await(() -> due.getAdapter().getItemCount() == 1);
    }
}
