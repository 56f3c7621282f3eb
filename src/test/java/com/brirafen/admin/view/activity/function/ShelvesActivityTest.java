/*
 * Tests retention on the shelves screen. A local company with id 1002 is stored first. Two parcels
 * are put in the station by calling the upload-in API directly with a signed body. Typing their
 * numbers lists them, and the upload button empties the list. Afterwards the order-status API must
 * report each parcel as out. A second path confirms complete multi-bag parcels through
 * SingleOrderFragment's dialog.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.fragment.SingleOrderFragment;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 滞留: parcels in the station typed on the shelves screen are listed, then retained on 上传. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private ShelvesActivity screen;

    @Before
    public void setUp() throws Exception {
        ExpressCompany company = new ExpressCompany();
        company.setExpressId("1002");
        company.setExpressName("圆通");
        // Stored locally so parcels of company 1002 can be resolved to a name when typed.
        ExpressCompanyDaoManager.insertExppress(company);
        screen = Robolectric.buildActivity(ShelvesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShelvesActivity.class)).setup().get();
    }

    private void type(String no) {
        ((EditText) screen.findViewById(R.id.et_express_number)).setText(no);
        screen.findViewById(R.id.btn_insert).performClick();
    }

    @Test
    public void typedParcelsAreRetainedOnUpload() {
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", "YT1234567890", "A", "1", "13912345678", "A-1-1",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        data.add(new OrderInUploadBean("1", "1002", "YT1234567891", "A", "2", "13912345679", "A-1-2",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        // Signs the body in place before it is sent, as the upload-in API expects.
        RequestSigner.sign(body, "");
        // Blocks until the server has taken both parcels, so they are in the station before being
        // typed.
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
        RecyclerView list = screen.findViewById(R.id.rv_single_order);
        type("YT1234567890");
        // Waits for the first row before typing the second number, so each insert is checked on
        // its own.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        type("YT1234567891");
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.start_up).performClick();
        // An empty list after upload is the screen's sign that the upload finished; the server
        // status is then checked directly.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        for (String no : new String[]{"YT1234567890", "YT1234567891"}) {
            Map<String, String> p = new HashMap<>();
            p.put("ExpressNo", no);
            assertEquals(true, HttpApiHelper.Companion.getInstance().getShortTimeoutApi()
                    .getOrderStatus(RequestParams.buildBody(p, "")).blockingFirst().getData().isExpressOut());
        }
    }

    @Test
    public void shortNumberIsRefused() {
        // Nine characters is one short of the ten-character minimum, so the insert is refused.
        type("YT1234567");
        assertEquals("快递单号必须大于等于10位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingEachMultiBagParcelRetainsThatParcel() {
        // The shelves screen's first fragment handles single orders and their multi-bag
        // confirmations.
        SingleOrderFragment fragment = (SingleOrderFragment) screen.getSupportFragmentManager().getFragments().get(0);
        for (String no : new String[]{"YT1234567890", "YT1234567891"}) {
            // Puts the parcel in the station first, so the confirmation has a stored parcel to
            // retain.
            ServiceTestSupport.intake(no);
            Order order = new Order();
            order.setExpressNo(no);
            order.setExpressCompanyId("1002");
            order.setExpressName("圆通");
            BagInformationBean bag = new BagInformationBean();
            bag.setBagExpressNo(no);
            bag.setAllbagQuatity(2);
            // With entered bags equal to all bags, the parcel counts as complete and bindBagOrder
            // shows a confirm dialog.
            bag.setEnteredBagQuatity(2);
            fragment.bindBagOrder(bag, order);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
            // Each parcel is confirmed and checked before the next, so the latest dialog always
            // belongs to the current parcel.
            ServiceTestSupport.await(() -> ServiceTestSupport.status(no).isExpressOut());
        }
    }
}
