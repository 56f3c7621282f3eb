package com.brirafen.admin.view.activity.function.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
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

/** J17: search by mobile, open a parcel's details, its notice record and pick-code reprint, edit its mobile. */
@RunWith(RobolectricTestRunner.class)
public class PackageSearchJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000001", "YT0000000002");
    }

    @Test
    public void searchDetailsAndEdit() {
        PackageManagerSearchActivity search = Robolectric.buildActivity(PackageManagerSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_content)).setText("13912345678");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        FuncRestSupport.clickRow(list, 1, R.id.rl_expressInfo);
        PackageManagerInfoActivity info = FuncRestSupport.next(search, PackageManagerInfoActivity.class);
        RecyclerView buttons = info.findViewById(R.id.recycler_button);
        ServiceTestSupport.await(() -> buttons.getAdapter().getItemCount() > 0);
        info.findViewById(R.id.tv_msg_status).performClick();
        RecyclerView notices = FuncRestSupport.next(info, MessageSendRecordActivity.class).findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> notices.getAdapter().getItemCount() == 1);
        info.findViewById(R.id.tv_shelf_no).performClick();
        PrintShelfCodeActivity reprint = FuncRestSupport.next(info, PrintShelfCodeActivity.class);
        // the reprint field keeps letters and digits (limit type 4)
        assertEquals("A11", ((TextView) reprint.findViewById(R.id.moudle_one_article_number)).getText().toString());
        FuncRestSupport.clickRow(buttons, 0, 0);
        EditPackageManagerActivity edit = FuncRestSupport.next(info, EditPackageManagerActivity.class);
        EditText phone = edit.findViewById(R.id.et_receiver_phone);
        phone.setText("1391234");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13987654321");
        edit.findViewById(R.id.btn_save).performClick();
        ServiceTestSupport.await(edit::isFinishing);
        Map<String, String> p = new HashMap<>();
        p.put("SendOrderId", edit.getSendOrderId());
        assertEquals("13987654321", HttpApiHelper.Companion.getInstance().getMainApi()
                .getPackageManagerInfo(RequestParams.buildBody(p, "")).blockingFirst().getData().getReceiverMobile());
    }
}
