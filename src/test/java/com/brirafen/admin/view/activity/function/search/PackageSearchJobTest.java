/*
 * Covers the package search and what opens from its rows, against two parcels taken in for one
 * mobile. The first test searches by that mobile and opens the second row's details. From there it
 * follows the notice record, the pick-code reprint and the edit screen, then reads the saved
 * mobile back from the server. The second test opens the main screen's package tab, finds its
 * all-parcels list through allList, lays it out and taps a row's button. That opens the search
 * prefilled with the customer's mobile, which lists both parcels.
 */
package com.brirafen.admin.view.activity.function.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.PackageManagerInfoActivity;
import com.brirafen.admin.view.activity.function.packagedetails.EditPackageManagerActivity;
import com.brirafen.admin.view.activity.function.packagemanage.message.MessageSendRecordActivity;
import com.brirafen.admin.view.activity.function.pirntshelf.PrintShelfCodeActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search by mobile, open a parcel's details, its notice record and pick-code reprint, edit its mobile; the 包裹 tab. */
@RunWith(RobolectricTestRunner.class)
public class PackageSearchJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Both parcels share one mobile, so a search by it lists two and each row's customer has
        // two parcels.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000001", "YT0000000002");
    }

    @Test
    public void searchDetailsAndEdit() {
        PackageManagerSearchActivity search = Robolectric.buildActivity(PackageManagerSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText("13912345678");
        // The results sit in the first fragment of the search activity.
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // Taps the express-info area of the second row to open its details.
        FuncRestSupport.clickRow(list, 1, R.id.rl_expressInfo);
        PackageManagerInfoActivity info = FuncRestSupport.next(search, PackageManagerInfoActivity.class);
        RecyclerView buttons = info.findViewById(R.id.recycler_button);
        // The details screen's action buttons load asynchronously; the first is used below as
        // edit.
        ServiceTestSupport.await(() -> buttons.getAdapter().getItemCount() > 0);
        // The notice status opens the send record, which holds the one notice sent at intake.
        info.findViewById(R.id.tv_msg_status).performClick();
        RecyclerView notices = FuncRestSupport.next(info, MessageSendRecordActivity.class).findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> notices.getAdapter().getItemCount() == 1);
        // The shelf code opens the reprint screen for the pick code A-1-1.
        info.findViewById(R.id.tv_shelf_no).performClick();
        PrintShelfCodeActivity reprint = FuncRestSupport.next(info, PrintShelfCodeActivity.class);
        // the reprint field keeps letters and digits (limit type 4)
        assertEquals("A11", ((TextView) reprint.findViewById(R.id.moudle_one_article_number)).getText().toString());
        // The first action button opens the edit screen for this parcel.
        FuncRestSupport.clickRow(buttons, 0, 0);
        EditPackageManagerActivity edit = FuncRestSupport.next(info, EditPackageManagerActivity.class);
        EditText phone = edit.findViewById(R.id.et_receiver_phone);
        // A seven-digit number fails the check, and the toast is read at once, so the check runs
        // on the click itself.
        phone.setText("1391234");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13987654321");
        edit.findViewById(R.id.btn_save).performClick();
        // Saving finishes the edit screen once the server accepts the change.
        ServiceTestSupport.await(edit::isFinishing);
        Map<String, String> p = new HashMap<>();
        p.put("SendOrderId", edit.getSendOrderId());
        // Reads the parcel back by its send order id to prove the new mobile was stored.
        assertEquals("13987654321", HttpApiHelper.Companion.getInstance().getMainApi()
                .getPackageManagerInfo(RequestParams.buildBody(p, "")).blockingFirst().getData().getReceiverMobile());
    }

    /** The 包裹 tab lists the station's parcels when opened; a row's 全部 (the customer has two) opens the search on the customer. */
    @Test
    public void packageTabListsParcelsAndOpensTheCustomersParcels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the package tab loads the store fragment and its child lists.
        main.findViewById(R.id.rb_package).performClick();
        // One-slot array so the lambda can hand the found list out of the wait.
        RecyclerView[] all = new RecyclerView[1];
        // Retries until the type-0 list exists and holds both parcels.
        ServiceTestSupport.await(() -> (all[0] = allList(main)) != null && all[0].getAdapter().getItemCount() == 2);
        // Empties the record of activities started so far, so the next one read is the one the row
        // button starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // The list is measured and laid out by hand so its first row has a view holder to look up.
        all[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        all[0].layout(0, 0, 1080, 4000);
        // The row's all-parcels button, expected visible because the customer has two parcels.
        View button = all[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_package_all_package);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        PackageManagerSearchActivity search = FuncRestSupport.next(main, PackageManagerSearchActivity.class);
        // The search is opened prefilled with the customer's mobile.
        assertEquals("13912345678", ((EditText) search.findViewById(R.id.et_content)).getText().toString());
        RecyclerView found = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> found.getAdapter().getItemCount() == 2);
    }

    /**
     * Looks under the STORE_FRAGMENT tab for the child fragment whose type argument is 0 and whose
     * view exists. It returns null while the tab or that view is not there yet, so the await above
     * can keep trying.
     */
    private static RecyclerView allList(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("STORE_FRAGMENT");
        for (Fragment f : tab == null ? java.util.List.<Fragment>of() : tab.getChildFragmentManager().getFragments()) {
            if (f.requireArguments().getInt("type") == 0 && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
