/*
 * Tests the price-setting screen of a newly picked sending company. priceScreen walks from the
 * post screen through the pick screen to the price screen. editor opens one step's add-price
 * editor, types the prices, optionally picks areas and commits. saved closes that round by
 * delivering the result and awaiting the list reload. editor keeps its start request in the add
 * field and saved reuses it, so each editor call needs its saved call before the next editor call.
 * Stored prices are then read back through the API using query's parameters.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo;
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.mine.AllExpressCompanyActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.post.ExpressCompanyPostActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas.AreaAdapter;
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas.SelectAreasActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editbox.EditPostExpressPriceByBoxActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editnormal.EditPostExpressPriceByNormalActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A new sending company's prices by weight and by locker cell, each for provinces picked on the area screen. */
@RunWith(RobolectricTestRunner.class)
public class PostExpressPriceSettingActivityTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Each screen is built from the Intent its predecessor recorded, so the price screen receives
     * the picked company's extras, later read back as expressCompany.
     */
    private PostExpressPriceSettingActivity priceScreen() {
        ExpressCompanyPostActivity post = Robolectric.buildActivity(ExpressCompanyPostActivity.class).setup().get();
        post.findViewById(R.id.express_company_me_bottom).performClick();
        AllExpressCompanyActivity pick = Robolectric.buildActivity(AllExpressCompanyActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().visible().get();
        RecyclerView rv = pick.findViewById(R.id.rv);
        ServiceTestSupport.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        ServiceTestSupport.await(pick::isFinishing);
        return Robolectric.buildActivity(PostExpressPriceSettingActivity.class, shadowOf(pick).getNextStartedActivity()).setup().visible().get();
    }

    /** The add row of the shown step's list opens the editor; its prices typed, the area picked by the rows clicked. */
    private ShadowActivity.IntentForResult add;

    /**
     * step indexes the price screen's fragments: 0 is the weight list and 1 the cell list, as
     * saved's casts show. A prices array of length 2 fills the first and second weight fields; any
     * other length selects the four level fields and must hold four values. An empty areaRows
     * skips area picking.
     */
    private <T extends Activity> T editor(PostExpressPriceSettingActivity price, int step, Class<T> type, String[] prices, int... areaRows) {
        Fragment list = price.getSupportFragmentManager().getFragments().get(step);
        list.getView().findViewById(R.id.llAddPrice).performClick();
        // Stored in the field so saved can answer the same request after the editor finishes.
        add = shadowOf(price).getNextStartedActivityForResult();
        T edit = Robolectric.buildActivity(type, add.intent).setup().visible().get();
        int[] ids = prices.length == 2 ? new int[]{R.id.etFirstWeightPrice, R.id.etSecondWeightPrice}
                : new int[]{R.id.etBoxPriceByLevel1, R.id.etBoxPriceByLevel2, R.id.etBoxPriceByLevel3, R.id.etBoxPriceByLevel4};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(prices[i]);
        }
        if (areaRows.length > 0) {
            edit.findViewById(R.id.tvArea).performClick();
            ShadowActivity.IntentForResult open = shadowOf(edit).getNextStartedActivityForResult();
            SelectAreasActivity areas = Robolectric.buildActivity(SelectAreasActivity.class, open.intent).setup().visible().get();
            RecyclerView rv = areas.findViewById(R.id.recyclerViewAreas);
            // Waits until the area list has a child past the last requested row, so rows must be
            // given in ascending order; for rows 1 and 3 it waits for more than 3 children.
            ServiceTestSupport.await(() -> rv.getChildCount() > areaRows[areaRows.length - 1]);
            for (int row : areaRows) {
                rv.getChildAt(row).performClick();
            }
            areas.findViewById(R.id.tvNextStep).performClick();
            // The area screen's result is handed to the editor by hand, because Robolectric does
            // not route results between activities built separately.
            shadowOf(edit).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        }
        // Clears earlier toasts, so a caller's getTextOfLatestToast sees only what this commit
        // shows.
        ShadowToast.reset();
        edit.findViewById(R.id.tvCommit).performClick();
        return edit;
    }

    /** The editor closed saved: the price list it came from reloads. */
    private void saved(PostExpressPriceSettingActivity price, Activity edit, int step) {
        // Answers the stored request with RESULT_OK and no data, then awaits one item in the
        // step's fragment; step 0 is cast to the weight fragment, and any other step to the cell
        // fragment.
        ServiceTestSupport.await(edit::isFinishing);
        shadowOf(price).receiveResult(add.intent, Activity.RESULT_OK, null);
        Fragment list = price.getSupportFragmentManager().getFragments().get(step);
        ServiceTestSupport.await(() -> step == 0 ? ((ExpressPriceByNormalFragment) list).getAdapterItemCount() == 1
                : ((ExpressPriceByBoxFragment) list).getAdapterItemCount() == 1);
    }

    /**
     * Starts from the user's base parameters and adds the company id and BizType; this test passes
     * 1 for weight prices and 2 for cell prices.
     */
    private static HashMap<String, String> query(String expressId, int bizType) {
        HashMap<String, String> p = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication());
        p.put("ExpressId", expressId);
        p.put("BizType", String.valueOf(bizType));
        return p;
    }

    @Test
    public void pricesByWeightAndByCellAreSetForTheAreasPicked() {
        PostExpressPriceSettingActivity price = priceScreen();
        // rows of the area screen: 0 the header A, 1 安徽, 2 the header B, 3 北京
        Activity weight = editor(price, 0, EditPostExpressPriceByNormalActivity.class, new String[]{"8", "2.5"}, 1, 3);
        saved(price, weight, 0);
        // The price screen's commit, followed by an idle of the main looper, comes between the two
        // editors and before fragment index 1 is driven.
        price.findViewById(R.id.tvCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cell editor gets four level prices and picks only row 1.
        Activity box = editor(price, 1, EditPostExpressPriceByBoxActivity.class, new String[]{"3", "4", "5", "6"}, 1);
        saved(price, box, 1);

        // The company id comes from the expressCompany extra that the pick screen passed to this
        // screen.
        String id = ((com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo.Data)
                price.getIntent().getSerializableExtra("expressCompany")).getExpressId();
        PostExpressPriceByNormalInfo w = HttpApiHelper.Companion.getInstance().getMainApi().getPriceByNormalList(
                RequestParams.buildBody(query(id, 1), UserGuard.getDeviceId())).blockingFirst().getData().get(0);
        // Provinces come back joined by a comma, and prices come back as numbers, so the typed 8
        // reads as 8.0.
        assertEquals("安徽,北京 8.0 2.5", w.getProvinceNames() + " " + w.getFirstWeightPrice() + " " + w.getRenewedCostPrice());
        PostExpressPriceByBoxInfo b = HttpApiHelper.Companion.getInstance().getMainApi().getPriceByBoxList(
                RequestParams.buildBody(query(id, 2), UserGuard.getDeviceId())).blockingFirst().getData().get(0);
        // Only the first and fourth levels are checked: 3 as SmallPostFee and 6 as HugePostFee.
        assertEquals("安徽 3.0 6.0", b.getProvinceNames() + " " + b.getSmallPostFee() + " " + b.getHugePostFee());
    }

    @Test
    public void priceWithoutAreaGetsTheAreasHint() {
        // No area rows are passed, so tvArea is never clicked and the commit is made with no area
        // chosen.
        editor(priceScreen(), 0, EditPostExpressPriceByNormalActivity.class, new String[]{"8", "2.5"});
        assertEquals("请选择寄件区域", ShadowToast.getTextOfLatestToast());
    }

    /** An area already priced comes in picked; it and one more picked stay picked when the area screen is shown again. */
    @Test
    public void pickedAreasStayPickedWhenTheAreaScreenIsShownAgain() {
        // provinceIds brings in 12 as an already-priced area, the id the row note below gives for
        // 安徽.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectAreasActivity.class).putExtra("type", 1)
                .putExtra("expressCompanyId", "1001").putIntegerArrayListExtra("provinceIds", new ArrayList<>(List.of(12)));
        ActivityController<SelectAreasActivity> c = Robolectric.buildActivity(SelectAreasActivity.class, open).setup().visible();
        RecyclerView rv = c.get().findViewById(R.id.recyclerViewAreas);
        ServiceTestSupport.await(() -> rv.getChildCount() > 3);
        rv.getChildAt(3).performClick(); // rows: 0 the header A, 1 安徽 (id 12), 2 the header B, 3 北京 (id 1)
        // Keeps row 1's data object so a later identity check can tell that new data was put in.
        Object shown = ((AreaAdapter) rv.getAdapter()).getData().get(1);
        c.pause().resume();
        // A different object at index 1 shows the list was rebuilt after resume.
        ServiceTestSupport.await(() -> ((AreaAdapter) rv.getAdapter()).getData().get(1) != shown);
        c.get().findViewById(R.id.tvNextStep).performClick();
        // The result keeps the incoming id 12 first, then 1 for the 北京 row clicked.
        assertEquals(List.of(12, 1), shadowOf(c.get()).getResultIntent().getIntegerArrayListExtra("provinceIds"));
    }
}
