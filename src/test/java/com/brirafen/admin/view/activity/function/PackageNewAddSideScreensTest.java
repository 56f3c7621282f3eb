/*
 * Robolectric tests of the screens reached from the new send order form: the ID card list, the
 * picture order entry, the package edit for a placed order and for a new one, and the placed
 * order's detail with its company change. The helpers chain together: newOrder builds the form and
 * lets 600 ms of start-up work run, fill picks the package type and fakes both party results, and
 * tap idles the main looper before every click. pick then confirms the latest dialog, and submit
 * clicks next and waits for the form to finish. Tests that place an order read it back through
 * station.server.stationSendOrders().
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.After;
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

/** The new send order's side screens: the ID-card book, the picture order, the package edit, the order's detail and its company. */
@RunWith(RobolectricTestRunner.class)
public class PackageNewAddSideScreensTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() {
        // Stores company 1 before each test; it is the company a placed order shows until the
        // detail changes it.
        ServiceTestSupport.storeCompany(1);
    }

    @After
    public void tearDown() {
        // Removes the express company records 1001 and 1002, the second of which is inserted by
        // detailChangesTheOrdersCompany, so a later test does not see it in the company list.
        ExpressCompanyDaoManager.deletePostExpress("1001");
        ExpressCompanyDaoManager.deletePostExpress("1002");
        PCAController.deleteAll();
    }

    private static PackageNewAddActivity newOrder() {
        PackageNewAddActivity screen = Robolectric.buildActivity(PackageNewAddActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return screen;
    }

    /** The package type, sender and receiver as the order test gives them; the ID card is left to the caller. */
    private static void fill(PackageNewAddActivity screen) {
        tap(screen, R.id.ll_package_type);
        pick("确定");
        // One result Intent carries both the sender keys and the receiver keys, so the same extras
        // can answer either the sender request or the receiver request.
        for (int id : new int[]{R.id.ll_send_info, R.id.ll_get_info}) {
            tap(screen, id);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("sendPeopleName", "张三").putExtra("sendPhoneNumber", "13900000001").putExtra("senderProvinceName", "北京市")
                    .putExtra("senderCityName", "北京市").putExtra("senderExpAreaName", "东城区").putExtra("sendDetailAddress", "1号")
                    .putExtra("getName", "李四").putExtra("getPhone", "13900000002").putExtra("receiverProvinceName", "上海市")
                    .putExtra("receiverCityName", "上海市").putExtra("receiverExpAreaName", "黄浦区").putExtra("getDetailAddress", "2号"));
        }
    }

    private static void submit(PackageNewAddActivity screen) {
        tap(screen, R.id.btn_next);
        ServiceTestSupport.await(screen::isFinishing);
    }

    /** Confirms the latest picker dialog with its button. */
    private static void pick(String button) {
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        // clickText returns whether a button with that text was found, so a picker missing the
        // button fails here and not at a later step.
        assertTrue(FuncRestSupport.clickText(picker.getWindow().getDecorView(), button));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks after the main looper has run (ButterKnife lets one click through per looper turn). */
    private static void tap(Activity a, int id) {
        // The looper is run before the click, as the method comment explains.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void idCardPickedFromTheBookGoesWithTheOrder() {
        PackageNewAddActivity screen = newOrder();
        fill(screen);
        tap(screen, R.id.iv_xia1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        IDCardListActivity book = Robolectric.buildActivity(IDCardListActivity.class, open).setup().get();
        RecyclerView rv = book.findViewById(R.id.rv_address_list);
        // Two cards are added in turn; after each one the test waits for the adapter and the
        // laid-out list to hold that many rows.
        String[][] cards = {{"王五", "110101199003074514"}, {"赵六", "11010519491231002X"}};
        for (int i = 0; i < cards.length; i++) {
            tap(book, R.id.ll_add_id_card);
            ((EditText) book.editIdCardDialog.findViewById(R.id.et_id_card_name)).setText(cards[i][0]);
            ((EditText) book.editIdCardDialog.findViewById(R.id.et_id_card_number)).setText(cards[i][1]);
            book.editIdCardDialog.findViewById(R.id.dialog_msg_enter).performClick();
            // The count is copied into a final local so that the lambda can read the value for
            // this pass of the loop.
            int n = i + 1;
            ServiceTestSupport.await(() -> rv.getAdapter().getItemCount() == n && rv.getChildCount() == n);
        }
        // The card added last, 赵六, is at row 0, so the list shows the newest card first.
        assertEquals("赵六", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rv.getChildAt(0).performClick();
        assertTrue(book.isFinishing());
        // The book's result is handed back for the Intent the form started, which fills the form's
        // ID card field.
        shadowOf(screen).receiveResult(open, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("11010519491231002X", text(screen, R.id.tv_card_number_1));
        submit(screen);
        // The picked card, not the one typed earlier, is the one sent as SenderIdCardNo.
        assertEquals("11010519491231002X", station.server.stationSendOrders().get(0).get("SenderIdCardNo").getAsString());
    }

    @Test
    public void pictureOrderFillsBothParties() {
        FuncRestSupport.syncPlaces();
        PackageNewAddActivity screen = newOrder();
        tap(screen, R.id.btn_picture_next);
        Intent open = shadowOf(screen).getNextStartedActivity();
        NewAddPictureActivity picture = Robolectric.buildActivity(NewAddPictureActivity.class, open).setup().get();
        type(picture, R.id.et_real_name, "王五");
        type(picture, R.id.et_number_send, "13900000005");
        // Both area pickers are confirmed with their preset first place, which gives the 北京市北京市东城区
        // prefix checked below.
        tap(picture, R.id.rl_get_area);
        pick("确认");
        type(picture, R.id.et_detail_address, "1号");
        type(picture, R.id.et_get_name, "赵六");
        type(picture, R.id.et_number_get, "13900000006");
        tap(picture, R.id.rl_get_choose);
        pick("确认");
        type(picture, R.id.et_detail_address_get, "2号");
        tap(picture, R.id.btn_next);
        ServiceTestSupport.await(picture::isFinishing);
        // The picture screen's result is handed back for its opening Intent, so that the form
        // shows both parties from one result.
        shadowOf(screen).receiveResult(open, shadowOf(picture).getResultCode(), shadowOf(picture).getResultIntent());
        assertEquals("王五  13900000005", text(screen, R.id.tv_send_info));
        assertEquals("北京市北京市东城区1号", text(screen, R.id.et_send_address));
        assertEquals("赵六  13900000006", text(screen, R.id.tv_get_info_dian));
    }

    @Test
    public void packageEditOfAPlacedOrderReachesTheServer() {
        FuncRestSupport.syncPlaces();
        PackageNewAddActivity screen = newOrder();
        fill(screen);
        type(screen, R.id.tv_card_number_1, "110101199003074514");
        submit(screen);
        // as the send order's detail opens the edit of an order placed (status 1)
        Intent open = new Intent(screen, EditSendPackageActivity.class)
                .putExtra("OrderNo", station.server.stationSendOrders().get(0).get("PostOrderId").getAsString()).putExtra("ArrayType", 1);
        EditSendPackageActivity edit = Robolectric.buildActivity(EditSendPackageActivity.class, open).setup().get();
        // The edit screen loads the order asynchronously; the wait on the sender name ensures the
        // fields are filled before any are changed.
        ServiceTestSupport.await(() -> "张三".equals(text(edit, R.id.et_real_name)));
        tap(edit, R.id.tl_company_choose_package);
        pick("确定");
        type(edit, R.id.et_weight_dianzi, "2.5");
        type(edit, R.id.et_postage, "12");
        tap(edit, R.id.btn_next);
        ServiceTestSupport.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A weight of 2.5 arrives as "2500", whole grams: 2.5 × 1000 = 2500.
        assertEquals("2500", station.server.stationSendOrders().get(0).get("Weight").getAsString());
        // A postage typed as "12" is stored as the decimal amount "12.0".
        assertEquals("12.0", station.server.stationSendOrders().get(0).get("Amount").getAsString());
    }

    @Test
    public void packageEditFromTheNewOrderAsksForTheIdCard() {
        FuncRestSupport.syncPlaces();
        PackageNewAddActivity screen = newOrder();
        // The form's right-hand button opens the package edit screen for a new order, with no
        // order id.
        tap(screen, R.id.tv_right);
        EditSendPackageActivity edit = Robolectric.buildActivity(EditSendPackageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        type(edit, R.id.et_real_name, "王五");
        type(edit, R.id.et_number_send, "13900000005");
        tap(edit, R.id.rl_choose_area_jiajin);
        pick("确认");
        type(edit, R.id.et_detail_address, "1号");
        // The sender is complete but no ID card number was given, so the next button is refused.
        tap(edit, R.id.btn_next);
        // The toast is read right after the click, without any wait, so the refusal comes before
        // any call to the server.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
    }

    /** A new order placed: the detail screen it opens, once loaded. */
    private NewSendOrderInfoActivity placedOrderDetail() {
        // Places an order, checks that the form then opened the detail with the order's
        // PostOrderId as its "orderId" extra, builds that detail screen, and waits until the
        // sender name has loaded.
        FuncRestSupport.syncPlaces();
        PackageNewAddActivity screen = newOrder();
        fill(screen);
        type(screen, R.id.tv_card_number_1, "110101199003074514");
        submit(screen);
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The detail is opened for the very order the server holds, not for some other id.
        assertEquals(station.server.stationSendOrders().get(0).get("PostOrderId").getAsString(), open.getStringExtra("orderId"));
        NewSendOrderInfoActivity info = Robolectric.buildActivity(NewSendOrderInfoActivity.class, open).setup().get();
        ServiceTestSupport.await(() -> "张三".equals(text(info, R.id.tv_send_name)));
        return info;
    }

    @Test
    public void newOrderDetailShowsTheServersOrder() {
        NewSendOrderInfoActivity info = placedOrderDetail();
        assertEquals("13900000002", text(info, R.id.tv_receive_phone));
        assertEquals("上海市上海市黄浦区2号", text(info, R.id.tv_receive_address));
        assertEquals("中通快递", text(info, R.id.tv_company));
        // The expected text of the tv_ti field for an order placed from this form is "自送站点-人工".
        assertEquals("自送站点-人工", text(info, R.id.tv_ti));
    }

    @Test
    public void detailChangesTheOrdersCompany() {
        // A second company, 1002, is stored before the order is placed, so that the company dialog
        // has a row besides company 1.
        ExpressCompany other = new ExpressCompany();
        other.setExpressId("1002");
        other.setExpressName("圆通速递");
        other.setCategory(1);
        ExpressCompanyDaoManager.insertExppress(other);
        NewSendOrderInfoActivity info = placedOrderDetail();
        tap(info, R.id.card_company);
        // The second row of the dialog's list is picked, which is the company inserted above.
        FuncRestSupport.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1, 0);
        ServiceTestSupport.await(() -> "圆通速递".equals(text(info, R.id.tv_company)));
        // The change reaches the server, whose order now carries ExpressCompanyId "1002".
        assertEquals("1002", station.server.stationSendOrders().get(0).get("ExpressCompanyId").getAsString());
    }
}
