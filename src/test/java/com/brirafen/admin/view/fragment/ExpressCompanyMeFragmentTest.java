/*
 * Tests fee setting for express companies. The first test hosts ExpressCompanyMeFragment in a bare
 * FragmentActivity, opens the fee screen from the first row, and checks that an empty fee is
 * refused. It then checks that 2.5 yuan is stored on the server as 250 and shown on the row after
 * a reload. The second test adds a company through the detail screen with a fee of 2.1 and expects
 * 210 on the server.
 */
package com.brirafen.admin.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.ExpressCompanyDetailActivity;
import com.brirafen.admin.view.activity.ExpressCompanyPriceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The company list's price cell opens the fee screen; the fee saved there is the server's and the row's. */
@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyMeFragmentTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Measures and lays out the list at 1080×1920 so view holders exist; without a layout,
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dispatchFeeSetFromTheList() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ExpressCompanyMeFragment.newInstance("", 0)).commitNow();
        RecyclerView list = host.get().findViewById(R.id.express_company_me_recy);
        // Waits for the list to load its five companies before a row is clicked.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 5);
        row(list, 0).findViewById(R.id.item_express_company_price).performClick();
        Intent i = shadowOf(host.get()).getNextStartedActivity();
        ExpressCompanyPriceActivity price = Robolectric.buildActivity(ExpressCompanyPriceActivity.class, i).setup().get();
        EditText fee = price.findViewById(R.id.item_express_company_price);
        fee.setText("");
        price.findViewById(R.id.express_company_submit).performClick();
        // An empty fee is refused with a toast, and the screen stays open for the next attempt.
        assertEquals("派件价格不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        fee.setText("2.5");
        price.findViewById(R.id.express_company_submit).performClick();
        ServiceTestSupport.await(price::isFinishing);
        // A fee typed as 2.5 yuan is expected on the server as 250, so the stored value is in
        // cents.
        assertEquals(250f, HttpApiHelper.Companion.getInstance().getMainApi().getAllExpressCompanies(RequestParams.buildBody(
                UserGuard.getRequestParams(RuntimeEnvironment.getApplication()), UserGuard.getDeviceId()))
                .blockingFirst().getData().get(0).getSendFee(), 0f);
        // Pausing and resuming reloads the list, and the row then shows the fee in yuan as 2.5元/件.
        host.pause().resume();
        assertEquals("派件价格：2.5元/件",
                ((TextView) row(list, 0).findViewById(R.id.item_express_company_price)).getText().toString());
    }

    @Test
    public void companyAddedWithItsFeeInCents() {
        // The database outlives each test; companies an earlier test configured would leave none to add.
        ExpressCompanyDaoManager.deleteAll();
        // The list's bottom button opens this screen with the list's type.
        ExpressCompanyDetailActivity detail = Robolectric.buildActivity(ExpressCompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressCompanyDetailActivity.class).putExtra("type", 0)).setup().get();
        RecyclerView candidates = detail.findViewById(R.id.rv_ex_lists);
        // The confirm button is pressed only after the candidate list has loaded at least one
        // company.
        ServiceTestSupport.await(() -> candidates.getAdapter().getItemCount() > 0);
        ((EditText) detail.findViewById(R.id.et_paijian_price)).setText("2.1");
        detail.findViewById(R.id.btn_confirm).performClick();
        ServiceTestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // 2.1 yuan is expected as 210 cents on at least one of the server's companies.
        assertTrue(HttpApiHelper.Companion.getInstance().getMainApi().getAllExpressCompanies(RequestParams.buildBody(
                UserGuard.getRequestParams(RuntimeEnvironment.getApplication()), UserGuard.getDeviceId()))
                .blockingFirst().getData().stream().anyMatch(c -> c.getSendFee() == 210f));
    }
}
