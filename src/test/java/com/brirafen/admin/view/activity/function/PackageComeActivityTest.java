/*
 * Drives the arrival list screen with phone input switched on. The type helper fills the waybill
 * and phone fields and waits for the screen to clear them. Clicking start_up uploads the listed
 * parcels, after which each waybill's server state is read through status. setUp stores the
 * company and turns the phone setting on before the screen is built, and tearDown restores a
 * default SettingBean. The tests cover uploading, keeping the instead-pay amount across an edit,
 * and refusing an empty number.
 */
package com.brirafen.admin.view.activity.function;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older arrival list screen (phone input on): parcels typed with their receiver's phone, then uploaded, stand arrived on the server. */
@RunWith(RobolectricTestRunner.class)
public class PackageComeActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private PackageComeActivity screen;

    @Before
    public void setUp() throws Exception {
        // The company is stored before the screen is built, so the screen starts with it.
        ServiceTestSupport.storeCompany(0);
        // the settings are held in a static; each test starts from and leaves the defaults
        ServiceTestSupport.settings(s -> s.setGetinPhone(true));
        screen = Robolectric.buildActivity(PackageComeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageComeActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // Replacing the static settings with a new bean undoes setGetinPhone from setUp for later
        // tests.
        SettingBean.setSettingBean(new SettingBean());
    }

    @Test
    public void typedParcelsArriveOnTheServerAfterUpload() {
        RecyclerView list = screen.findViewById(R.id.rv);
        type("ZT1234567890", "13912345678");
        type("ZT1234567891", "13812345678");
        screen.findViewById(R.id.start_up).performClick();
        // An empty list shows the typed parcels left the local queue before the server is checked.
        await(() -> list.getAdapter().getItemCount() == 0);
        await(() -> status("ZT1234567890").isArrive() && status("ZT1234567891").isArrive());
    }

    @Test
    public void editingAParcelKeepsItsInsteadPayAmount() {
        RecyclerView list = screen.findViewById(R.id.rv);
        EditText daifu = screen.findViewById(R.id.et_daifu);
        // The amount 5 is set only while ZT1234567892 is typed and is then cleared, so
        // ZT1234567893 gets none.
        daifu.setText("5");
        type("ZT1234567892", "13912345678");
        daifu.setText("");
        type("ZT1234567893", "13812345678");
        // Opens the edit of row 1, and btn_insert saves it back; the cleared waybill field below
        // marks the save.
        FuncRestSupport.clickRow(list, 1, R.id.iv_edit);
        screen.findViewById(R.id.btn_insert).performClick();
        await(() -> ((EditText) screen.findViewById(R.id.et_express_no)).getText().length() == 0);
        String kept = null;
        // The stored amount is read from the local unsent orders before the upload empties them.
        for (Order o : OrderController.getDaoZhanOrderHaveNotUpdateYet()) {
            if ("ZT1234567892".equals(o.getExpressNo())) kept = o.getInsteadPayAmount();
        }
        screen.findViewById(R.id.start_up).performClick(); // the local database outlives the test
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("5", kept);
    }

    @Test
    public void anEmptyNumberIsRefused() {
        screen.findViewById(R.id.btn_insert).performClick();
        // The refusal is read at once with no await, since it follows the click directly.
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
    }

    private void type(String expressNo, String phone) {
        ((EditText) screen.findViewById(R.id.et_express_no)).setText(expressNo);
        // Idling between the two fields lets the waybill entry be handled before the phone is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_phone_no)).setText(phone);
        // the screen empties the fields once the parcel is listed
        await(() -> ((EditText) screen.findViewById(R.id.et_express_no)).getText().length() == 0);
    }
}
