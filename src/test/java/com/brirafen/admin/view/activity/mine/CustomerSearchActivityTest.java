/*
 * Tests the customer search screen. One customer is saved on the server before each test. The
 * search is started through the keyboard's search action, and the list count or the empty-text
 * view is checked after a fixed wait.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The customer search screen finds a saved customer by part of the mobile, and shows "no data" for a miss. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Before
    public void setUp() throws Exception {
        // Saves the customer through the API before each test, so every search runs against the
        // same record.
        Map<String, String> p = new HashMap<>();
        p.put("CustomerName", "李雷");
        p.put("CustomerMobile", "13912345678");
        HttpApiHelper.Companion.getInstance().getMainApi()
                .saveCustomer(RequestParams.buildBody(p, UserGuard.getToken())).blockingFirst();
    }

    /**
     * Presses the search action instead of a button, so the test goes through the editor-action
     * listener.
     */
    private CustomerSearchActivity search(String key) throws Exception {
        ActivityController<CustomerSearchActivity> c = Robolectric.buildActivity(CustomerSearchActivity.class).setup();
        EditText input = c.get().findViewById(R.id.et_search);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Fifty rounds of sleeping 50 ms and idling the main looper wait about 2.5 seconds in
        // total. This lets the request finish on its own thread and its result be delivered to the
        // main thread.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return c.get();
    }

    @Test
    public void customerIsFoundByPartOfTheMobile() throws Exception {
        // "12345678" is the last eight digits of the saved mobile 13912345678, so the search must
        // match on part of the number.
        RecyclerView list = search("12345678").findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void missShowsTheEmptyText() throws Exception {
        // A number that matches no saved customer must leave the empty-text view visible.
        TextView empty = search("13800009999").findViewById(R.id.tv_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
