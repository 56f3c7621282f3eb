/*
 * Tests the station settings screens. The test walks from station settings to station info to the
 * contact form. A changed contact must reach the server and the station-info row. An empty name
 * gets a message, and a contact change must keep the station name the server sent. The test also
 * checks that the face-sheet style chosen in the print settings reaches the server when the screen
 * is left.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static com.brirafen.admin.view.activity.function.FuncRestSupport.next;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Station settings → station info → contact: the new contact reaches the server and the info row; 打印设置 keeps the style chosen. */
@RunWith(RobolectricTestRunner.class)
public class StationManageActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Opens the contact form by clicking through station settings and station info, so each
     * screen's row must start the next screen.
     */
    private ContactInfoActivity contactScreen() {
        StationManageActivity manage = Robolectric.buildActivity(StationManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StationManageActivity.class)).setup().get();
        manage.findViewById(R.id.station_manage_info).performClick();
        StationInfoActivity info = next(manage, StationInfoActivity.class);
        info.findViewById(R.id.station_info_phone).performClick();
        ContactInfoActivity contact = next(info, ContactInfoActivity.class);
        ServiceTestSupport.await(() -> true);
        return contact;
    }

    @Test
    public void contactIsChangedOnTheServer() {
        ContactInfoActivity contact = contactScreen();
        ((EditText) contact.findViewById(R.id.contact_info_name)).setText("王五");
        ((EditText) contact.findViewById(R.id.contact_info_phone)).setText("13912340000");
        contact.findViewById(R.id.contact_info_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        SiteInfo held = HttpApiHelper.Companion.getInstance().getMainApi().getStationInfo(
                RequestParams.buildBody(UserGuard.getRequestParams(contact), UserGuard.getDeviceId())).blockingFirst().getData();
        // Reads the station back from the server to show the new contact was stored there, not
        // only in the form.
        assertEquals("王五 13912340000", held.getContactName() + " " + held.getContactPhone());
        StationInfoActivity info = Robolectric.buildActivity(StationInfoActivity.class).setup().get();
        // A fresh station-info screen shows the held contact, with three spaces between the name
        // and the phone.
        assertEquals("王五   13912340000", ((TextView) info.findViewById(R.id.station_info_phone_tv)).getText().toString());
    }

    @Test
    public void emptyNameGetsTheCodesMessage() {
        ContactInfoActivity contact = contactScreen();
        ((EditText) contact.findViewById(R.id.contact_info_name)).setText("");
        ((EditText) contact.findViewById(R.id.contact_info_phone)).setText("13912340000");
        contact.findViewById(R.id.contact_info_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The empty name is refused with this message, with the phone number still filled in.
        assertEquals("请输出正确的姓名", ShadowToast.getTextOfLatestToast());
    }

    /** The phone holds an older station name than the server: after a contact change the held station keeps the server's name. */
    @Test
    public void contactChangeKeepsTheStationTheServerSent() {
        // Renames the held station locally, so it no longer matches the name the server holds.
        SiteInfo older = StationController.findStation();
        String name = older.getStationName();
        older.setStationName("旧站名");
        StationController.insertStation(older);
        ContactInfoActivity contact = Robolectric.buildActivity(ContactInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivity.class).putExtra("page_type", "update_phone")).setup().get();
        // Opening the contact form must bring the server's station name back into the held
        // station. The test waits for that before typing.
        ServiceTestSupport.await(() -> name.equals(StationController.findStation().getStationName()));
        ((EditText) contact.findViewById(R.id.contact_info_name)).setText("王五");
        ((EditText) contact.findViewById(R.id.contact_info_phone)).setText("13912340000");
        contact.findViewById(R.id.contact_info_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the save, the held station keeps the server's name and carries the new contact
        // name.
        assertEquals(name + " 王五", StationController.findStation().getStationName() + " " + StationController.findStation().getContactName());
    }

    /** 打印设置 as station settings opens it, with a printer bound: the second face-sheet style, left with the title's back, is kept. */
    @Test
    public void printStyleChosenIsKeptOnLeaving() {
        Map<String, String> printer = new HashMap<>();
        printer.put("EquipmentNo", "YP-0001");
        printer.put("EquipmentName", "前台打印机");
        // Binds a printer first, so the print-setting screen has a printer when it loads.
        HttpApiHelper.Companion.getInstance().getMainApi().addPrintEquipment(RequestParams.buildBody(printer, "")).blockingFirst();
        PrintSettingFirstActivity screen = Robolectric.buildActivity(PrintSettingFirstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintSettingFirstActivity.class)).setup().get();
        RecyclerView styles = screen.findViewById(R.id.rv_print_list);
        // Waits until at least two styles are listed, so the second style can be chosen.
        ServiceTestSupport.await(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() >= 2);
        screen.findViewById(R.id.rl_style_two).performClick();
        // Leaves the screen with the title's back button, so the style must be saved on leaving.
        screen.findViewById(R.id.iv_back).performClick();
        ServiceTestSupport.await(screen::isFinishing);
        // The server's default style must be 2, the second style chosen above.
        assertEquals(2, HttpApiHelper.Companion.getInstance().getMainApi().getPrintStyle(RequestParams.buildBody(
                UserGuard.getRequestParams(screen), UserGuard.getDeviceId())).blockingFirst().getData().getDefaultStyle());
    }
}
