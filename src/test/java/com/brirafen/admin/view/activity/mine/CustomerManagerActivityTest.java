/*
 * Tests the customer manager end to end. A customer is added from the first label fragment's add
 * button, found in that fragment's list after the screen resumes, and renamed on its details
 * screen. The final state is read back from the server by the customer id carried in the edit
 * intent.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.CustomerBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A customer added under a label from the label's list, listed there, then renamed on its details. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagerActivityTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Opens the details screen for the given intent. It waits until the label flow holds three
     * children, so callers can click a label or read fields once it returns.
     */
    private static CustomerInfoActivity info(Intent i) {
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, i).setup().get();
        ServiceTestSupport.await(() -> ((ViewGroup) info.findViewById(R.id.flow_view)).getChildCount() == 3);
        return info;
    }

    /**
     * The toast is reset first, so a toast from an earlier save cannot satisfy the wait.
     */
    private static void save(CustomerInfoActivity info) {
        ShadowToast.reset();
        info.findViewById(R.id.btn_save).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerIsAddedUnderALabelAndRenamed() {
        // visible() attaches the window, so the fragments get views that can be searched and
        // clicked.
        ActivityController<CustomerManagerActivity> c = Robolectric.buildActivity(CustomerManagerActivity.class).setup().visible();
        CustomerManagerActivity manager = c.get();
        ServiceTestSupport.await(() -> manager.getSupportFragmentManager().getFragments().size() > 0);
        // Runs the work still queued on the main looper, so the fragment's view exists before it
        // is used.
        shadowOf(Looper.getMainLooper()).idle();
        manager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_add).performClick();
        // Clicks the first label in the flow, so the customer is saved under that label.
        CustomerInfoActivity add = info(shadowOf(manager).getNextStartedActivity());
        ((ViewGroup) add.findViewById(R.id.flow_view)).getChildAt(0).performClick();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        save(add);

        // Pausing and resuming the screen makes the list show the customer saved on the other
        // screen.
        c.pause().resume();
        RecyclerView list = manager.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // Both counts are needed: the adapter can hold the row before the RecyclerView has created
        // a child view to click.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(manager).getNextStartedActivity();
        CustomerInfoActivity info = info(edit);
        EditText name = info.findViewById(R.id.et_name);
        // The details load asynchronously. Editing before the saved name arrives would let that
        // load overwrite the new name.
        ServiceTestSupport.await(() -> "张三".contentEquals(name.getText()));
        name.setText("张三丰");
        save(info);

        Map<String, String> p = UserGuard.getRequestParams(manager);
        // The customer id comes from the edit intent's "customer" extra. If the extra is missing,
        // the default 0 would not match the saved customer, and the lookup would not return it.
        p.put("CustomerId", String.valueOf(edit.getLongExtra("customer", 0)));
        CustomerBean held = HttpApiHelper.Companion.getInstance().getMainApi()
                .requestCustomerInfo(RequestParams.buildBody(p, UserGuard.getDeviceId())).blockingFirst().getData();
        // Checks the new name, the unchanged mobile, and the first label name on the server's
        // record, all in one string.
        assertEquals("张三丰 13912345678 普通用户", held.getCustomerName() + " " + held.getCustomerMobile() + " " + held.getLables().get(0).getLableName());
    }
}
