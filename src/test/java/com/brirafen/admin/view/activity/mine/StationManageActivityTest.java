package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static com.brirafen.admin.view.activity.function.FuncRestSupport.next;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J44: station settings → station info → contact: the new contact reaches the server and the info row. */
@RunWith(RobolectricTestRunner.class)
public class StationManageActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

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
        assertEquals("王五 13912340000", held.getContactName() + " " + held.getContactPhone());
        StationInfoActivity info = Robolectric.buildActivity(StationInfoActivity.class).setup().get();
        assertEquals("王五   13912340000", ((TextView) info.findViewById(R.id.station_info_phone_tv)).getText().toString());
    }

    @Test
    public void emptyNameGetsTheCodesMessage() {
        ContactInfoActivity contact = contactScreen();
        ((EditText) contact.findViewById(R.id.contact_info_name)).setText("");
        ((EditText) contact.findViewById(R.id.contact_info_phone)).setText("13912340000");
        contact.findViewById(R.id.contact_info_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输出正确的姓名", ShadowToast.getTextOfLatestToast());
    }
}
