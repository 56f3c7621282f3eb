/*
 * Robolectric tests of the new send order form and of the screens around it: order search and its
 * history, the address book, the address editor, the sender edit, and the area picker. Screens
 * pass results to each other by hand. A test takes the next started Intent and either builds the
 * target activity itself or fakes its result, then hands the result back with receiveResult; relay
 * does this for a real activity that has finished. Saved state is checked through station.server
 * and through blocking main-API calls. setUp stores company 1 before each test, and tearDown
 * clears the place tables filled by syncPlaces or by the picker test.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.AddressBookBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A send order typed on the new-order screen (SendOrderPresenter) is held by the server and found by the search;
 * its address book and address editor; the sender edit of an order. */
@RunWith(RobolectricTestRunner.class)
public class PackageNewAddActivityTest {
    /**
     * JUnit applies this rule for each test; station.server is where the tests add and read send
     * orders.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Stores company 1 before each test; the name checked on a placed order is the one stored
        // here.
        ServiceTestSupport.storeCompany(1);
    }

    @After
    public void tearDown() {
        // Clears the province, city and area data so that the synced or reordered places of one
        // test do not reach the next.
        PCAController.deleteAll();
    }

    private static PackageNewAddActivity openForm() {
        return openForm(true);
    }

    /**
     * Builds the form and optionally picks the package type by confirming the picker's preset
     * choice. It fakes the sender screen's result and types an ID card number, so that only the
     * receiver is left to the caller.
     */
    private static PackageNewAddActivity openForm(boolean pickType) {
        PackageNewAddActivity screen = Robolectric.buildActivity(PackageNewAddActivity.class).setup().get();
        // Advances the main looper's clock by 600 ms and runs what is due, so that work the screen
        // schedules at start has run before the first click.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        if (pickType) {
            screen.findViewById(R.id.ll_package_type).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            FuncRestSupport.clickText(picker.getWindow().getDecorView(), "确定");
            ShadowLooper.idleMainLooper();
        }
        screen.findViewById(R.id.ll_send_info).performClick();
        // The sender screen is never built; its result is faked with the extras the form reads for
        // the sender and handed back for the Intent the form started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("sendPeopleName", "张三").putExtra("sendPhoneNumber", "13900000001").putExtra("senderProvinceName", "北京市")
                .putExtra("senderCityName", "北京市").putExtra("senderExpAreaName", "朝阳区").putExtra("sendDetailAddress", "1号"));
        ((EditText) screen.findViewById(R.id.tv_card_number_1)).setText("110101199003074514");
        return screen;
    }

    /**
     * An empty phone is allowed here so that the refusal test can use the same path as the other
     * tests.
     */
    private static void receiver(PackageNewAddActivity screen, String phone) {
        // The looper is idled before the click so that the click is not dropped right after the
        // previous one.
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
        // The next button submits the order, and the form finishes only when the server has
        // accepted it, which is what the wait below depends on.
        screen.findViewById(R.id.btn_next).performClick();
        ServiceTestSupport.await(screen::isFinishing);
        // Exactly one order must be held, so a double submit would fail here.
        assertEquals(1, station.server.stationSendOrders().size());
        JsonObject order = station.server.stationSendOrders().get(0);
        assertEquals("李四", order.get("ReceiverName").getAsString());
        assertEquals("中通快递", order.get("ExpressCompanyName").getAsString());

        // A second order from other parties is added, so the search must filter: only one of the
        // two rows may match the receiver phone 13900000002.
        station.server.addSendOrder(1, "王五", "13900000003", "赵六", "13900000004", "广州市天河区3号");
        Activity search = Robolectric.buildActivity(OrderSearchActivitySecond.class).setup().get();
        ((EditText) search.findViewById(R.id.order_search_et)).setText("13900000002");
        search.findViewById(R.id.tv_search).performClick();
        // Both counts are checked because the adapter can report the item before the RecyclerView
        // has laid out the child that is read below.
        ServiceTestSupport.await(() -> {
            RecyclerView rv = search.findViewById(R.id.rv_search);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1;
        });
        RecyclerView rv = search.findViewById(R.id.rv_search);
        assertEquals("张三", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_send_people)).getText().toString());
    }

    @Test
    public void historyEntrySearchesItsKeywordAgain() {
        station.server.addSendOrder(1, "张三", "13900000001", "李四", "13900000002", "北京市朝阳区1号");
        station.server.addSendOrder(1, "王五", "13900000003", "赵六", "13900000004", "广州市天河区3号");
        Activity search = Robolectric.buildActivity(OrderSearchActivitySecond.class).setup().get();
        EditText box = search.findViewById(R.id.order_search_et);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        for (String[] keywordAndSender : new String[][] {{"13900000002", "张三"}, {"13900000004", "王五"}}) {
            box.setText(keywordAndSender[0]);
            search.findViewById(R.id.tv_search).performClick();
            ServiceTestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1
                    && keywordAndSender[1].equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_send_people)).getText().toString()));
        }
        box.performClick(); // the box takes focus: the history shows, newest first
        RecyclerView history = search.findViewById(R.id.order_search_his);
        ServiceTestSupport.await(() -> history.getChildCount() == 2);
        // The history is newest first, so index 1 holds the first keyword, 13900000002.
        assertEquals("13900000002", ((TextView) history.getChildAt(1).findViewById(R.id.tv_me_name)).getText().toString());
        // Tapping a history row runs its keyword again; the wait checks for the sender of that
        // keyword's order.
        history.getChildAt(1).performClick();
        ServiceTestSupport.await(() -> rv.getChildCount() == 1
                && "张三".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_send_people)).getText().toString()));
        // The tapped keyword is also written back into the search box.
        assertEquals("13900000002", box.getText().toString());
    }

    @Test
    public void typedWeightIsSentInWholeGrams() {
        PackageNewAddActivity screen = openForm();
        receiver(screen, "13900000002");
        ((EditText) screen.findViewById(R.id.et_weight_dianzi)).setText("1.001");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_next).performClick();
        ServiceTestSupport.await(screen::isFinishing);
        assertEquals("1001", station.server.stationSendOrders().get(0).get("Weight").getAsString());
    }

    @Test
    public void emptyReceiverPhoneIsRefused() {
        PackageNewAddActivity screen = openForm();
        receiver(screen, "");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_next).performClick();
        // The looper is idled so that the toast the click posts is recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入收件人手机号", ShadowToast.getTextOfLatestToast());
        // The refusal happens before anything is sent, so the server holds no order.
        assertTrue(station.server.stationSendOrders().isEmpty());
    }

    /** The package type starts unpicked: an order without one is refused. */
    @Test
    public void packageTypeMustBePicked() {
        // openForm(false) leaves the package type unpicked while every other field is filled, so
        // the type is the only reason for the refusal.
        PackageNewAddActivity screen = openForm(false);
        receiver(screen, "13900000002");
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择物品类型", ShadowToast.getTextOfLatestToast());
        assertTrue(station.server.stationSendOrders().isEmpty());
    }

    /** Types into the address editor opened by i, picks the picker's first place, confirms; the editor as it closes. */
    private static AddEditAddressActivity address(Intent i, String name, String phone, String detail) {
        // The address editor is built from the Intent it was opened with, so it knows which screen
        // and request it serves.
        AddEditAddressActivity edit = Robolectric.buildActivity(AddEditAddressActivity.class, i).setup().get();
        ((EditText) edit.findViewById(R.id.et_real_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_number_send)).setText(phone);
        edit.findViewById(R.id.rl_get_area).performClick();
        // The picker is confirmed with its preset choice, its first place; after syncPlaces this
        // yields 北京市 东城区, as the address assertions below show.
        FuncRestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        ((EditText) edit.findViewById(R.id.et_detail_address)).setText(detail);
        ShadowLooper.idleMainLooper();
        ShadowToast.reset(); // the OCR sign-in's refusal
        edit.findViewById(R.id.btn_accomplish2).performClick();
        // Either outcome ends the wait: the editor finishes when it saves, or shows a toast when
        // it refuses. The editor is returned in both cases, so a caller can read the refusal.
        ServiceTestSupport.await(() -> edit.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return edit;
    }

    /**
     * Delivers the finished activity's result code and Intent to the waiting activity for the
     * request Intent i, as the system would when from finishes.
     */
    private static void relay(Activity to, Intent i, Activity from) {
        shadowOf(to).receiveResult(i, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Loads the saved address book with an empty Keyword, using the base parameters with user info
     * and the user's token; the call blocks until the list arrives.
     */
    private static List<AddressBookBean> held(Activity a) {
        Map<String, String> p = UserGuard.getBaseParamsHaveUserInfo(a);
        p.put("Keyword", "");
        return HttpApiHelper.Companion.getInstance().getMainApi().loadAddressBook(RequestParams.buildBody(p, UserGuard.getToken())).blockingFirst().getData();
    }

    @Test
    public void addressBookAddsEditsAndFillsTheReceiver() {
        // Loads the place data the area picker shows; without it the picker has nothing to
        // confirm.
        FuncRestSupport.syncPlaces();
        PackageNewAddActivity screen = Robolectric.buildActivity(PackageNewAddActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        screen.findViewById(R.id.ll_get_info).performClick();
        Intent i = shadowOf(screen).getNextStartedActivity();
        relay(screen, i, address(i, "李四", "13900000002", "2号"));
        // The receiver line is the name and the phone separated by two spaces.
        assertEquals("李四  13900000002", ((TextView) screen.findViewById(R.id.tv_get_info_dian)).getText().toString());

        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.iv_get_address_list).performClick();
        Intent bi = shadowOf(screen).getNextStartedActivity();
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, bi).setup().get();
        RecyclerView rv = book.findViewById(R.id.rv_address_list);
        // The book already holds one row, the receiver just saved, so the editor stores each
        // address it confirms.
        ServiceTestSupport.await(() -> rv.getChildCount() == 1);
        book.findViewById(R.id.ll_add_address).performClick();
        Intent ai = shadowOf(book).getNextStartedActivity();
        relay(book, ai, address(ai, "王五", "13900000003", "3号"));
        ServiceTestSupport.await(() -> rv.getChildCount() == 2);

        // The first row is edited by renaming it only; after the edit is relayed, the list must
        // show the new name.
        rv.getChildAt(0).findViewById(R.id.ll_edit).performClick();
        Intent ei = shadowOf(book).getNextStartedActivity();
        AddEditAddressActivity edit = Robolectric.buildActivity(AddEditAddressActivity.class, ei).setup().get();
        ((EditText) edit.findViewById(R.id.et_real_name)).setText("李小四");
        edit.findViewById(R.id.btn_accomplish2).performClick();
        ServiceTestSupport.await(edit::isFinishing);
        relay(book, ei, edit);
        ServiceTestSupport.await(() -> "李小四".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText()));
        List<AddressBookBean> held = held(book);
        assertEquals(2, held.size());
        // The edited entry keeps its picked city and area and its detail "2号", and only the name
        // changes, giving "李小四 北京市东城区2号".
        assertEquals("李小四 北京市东城区2号", held.get(0).getName() + " " + held.get(0).getCityName() + held.get(0).getAreaName() + held.get(0).getAddress());

        // Tapping a row picks that address and finishes the book at once, with no further step.
        rv.getChildAt(1).performClick();
        assertTrue(book.isFinishing());
        relay(screen, bi, book);
        assertEquals("王五  13900000003", ((TextView) screen.findViewById(R.id.tv_get_info_dian)).getText().toString());
        // The address line joins province, city, area and detail: 北京市 + 北京市 + 东城区 + 3号.
        assertEquals("北京市北京市东城区3号", ((TextView) screen.findViewById(R.id.et_get_address)).getText().toString());
    }

    /** The sender's address editor, its 地址簿 tapped: the book opens for the sender, and the address picked there fills the form's sender. */
    @Test
    public void senderEditorsAddressBookFillsTheSender() {
        FuncRestSupport.syncPlaces();
        // One address is saved first through an editor opened without a request, so the book has
        // exactly one row to pick.
        address(new Intent(RuntimeEnvironment.getApplication(), AddEditAddressActivity.class), "王五", "13900000003", "3号");
        PackageNewAddActivity screen = Robolectric.buildActivity(PackageNewAddActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        screen.findViewById(R.id.ll_send_info).performClick();
        Intent i = shadowOf(screen).getNextStartedActivity();
        AddEditAddressActivity edit = Robolectric.buildActivity(AddEditAddressActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        // The right-hand 地址簿 button finishes the editor at once and starts the book in its place.
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(edit.isFinishing());
        Intent bi = shadowOf(edit).getNextStartedActivity();
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class, bi).setup().get();
        RecyclerView rv = book.findViewById(R.id.rv_address_list);
        ServiceTestSupport.await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        // The book's result is handed to the form for the editor's original request i, since the
        // editor is already gone.
        relay(screen, i, book); // the book's result, forwarded past the finished editor to the form's request
        assertEquals("王五  13900000003", ((TextView) screen.findViewById(R.id.tv_send_info)).getText().toString());
        assertTrue("the book's result is forwarded to the form", (bi.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
    }

    @Test
    public void malformedAddressMobileIsRefused() {
        FuncRestSupport.syncPlaces();
        Activity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        book.findViewById(R.id.ll_add_address).performClick();
        // The mobile 11000000000 has eleven digits but is refused, with the sender-mobile message.
        address(shadowOf(book).getNextStartedActivity(), "李四", "11000000000", "2号");
        assertEquals("寄件人手机号码不合法", ShadowToast.getTextOfLatestToast());
        // The refused address is not stored, so the book stays empty.
        assertTrue(held(book).isEmpty());
    }

    @Test
    public void senderEditReturnsTheChangedOrder() {
        FuncRestSupport.syncPlaces();
        JiJianBean order = new JiJianBean();
        order.setSenderName("张三");
        order.setSenderMobile("13900000001");
        order.setSenderAddress("1号");
        order.setReceiverName("李四");
        order.setReceiverMobile("13900000002");
        order.setReceiverProvince("上海市");
        order.setReceiverCity("上海市");
        order.setReceiverArea("黄浦区");
        order.setReceiverAddress("2号");
        // The order goes in under the "params_one" extra; the editor changes the sender's name and
        // area and leaves the receiver as given.
        Activity edit = Robolectric.buildActivity(EditSendPeopleActivity.class,
                new Intent().putExtra("params_one", order)).setup().get();
        ((EditText) edit.findViewById(R.id.et_real_name)).setText("张小三");
        edit.findViewById(R.id.rl_choose_area_jiajin).performClick();
        FuncRestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.btn_enter).performClick();
        assertTrue(edit.isFinishing());
        // The screen returns its result with code 7777 and the changed order under "jiJianBean".
        assertEquals(7777, shadowOf(edit).getResultCode());
        JiJianBean back = (JiJianBean) shadowOf(edit).getResultIntent().getSerializableExtra("jiJianBean");
        // The sender gets the picked place in front of its kept detail "1号", while the receiver's
        // full address stays 上海市上海市黄浦区2号.
        assertEquals("张小三 北京市北京市东城区1号 上海市上海市黄浦区2号", back.getSenderName() + " " + back.getSenderFullAddress() + " " + back.getReceiverFullAddress());
    }

    /** A province with no cities (台湾省) held before the others: picking 北京市 gives 北京's own city and area. */
    @Test
    public void provinceWithoutCitiesKeepsThePickerInStep() {
        FuncRestSupport.syncPlaces();
        List<Province> places = PCAController.findAllProvinces();
        // All provinces are deleted and 台湾省 is inserted ahead of the synced list, so the province
        // with no cities is at index 0 and 北京市 is at index 1.
        PCAController.getProvinceDao().deleteAll();
        PCAController.insertProvinces(Collections.singletonList(new Province("71", "台湾省")));
        PCAController.insertProvinces(places);
        AddEditAddressActivity edit = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        edit.findViewById(R.id.rl_get_area).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        FuncRestSupport.first(picker, WheelView.class).setCurrentItem(1); // 北京市, after 台湾省
        FuncRestSupport.clickText(picker, "确认");
        // The city and area wheels must follow 北京市's own lists, giving 北京市 北京市 东城区, and must not
        // be shifted by the empty province before it.
        assertEquals("北京市 北京市 东城区", ((TextView) edit.findViewById(R.id.tv_head)).getText().toString());
    }
}
