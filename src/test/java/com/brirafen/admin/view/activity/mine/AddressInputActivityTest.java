/*
 * Tests the station-address screen. The place data is synced into the local database by
 * TakeServiceDataService. The place is picked level by level in a PickerDialog, and a street is
 * typed. The test then reads the station back from the server. Other tests cover a submit with no
 * held station and no place picked, and a touch on the picker's letter index once the list has
 * loaded.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.TakeServiceDataService;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.view.ScrollSideBar;
import com.brirafen.view.widget.picker.PickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Station info → address: a place picked from the synced place data and a typed street reach the station.server. */
@RunWith(RobolectricTestRunner.class)
public class AddressInputActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void pickedPlaceAndStreetReachTheServer() {
        // Clearing the place table forces the service to fill it again, so the wait below can only
        // pass after a real sync.
        PCAController.deleteAll();
        // Starts the sync service with no flags and start id 1, the same way the system would
        // deliver a start command.
        Robolectric.buildService(TakeServiceDataService.class).create().startCommand(0, 1);
        ServiceTestSupport.await(() -> !PCAController.findAllProvinces().isEmpty());
        StationInfoActivity info = Robolectric.buildActivity(StationInfoActivity.class).setup().get();
        info.findViewById(R.id.station_info_address).performClick();
        // Opens the address screen with the intent the station-info row started, so any extras the
        // row adds are carried over.
        Intent i = shadowOf(info).getNextStartedActivity();
        AddressInputActivity input = Robolectric.buildActivity(AddressInputActivity.class, i).setup().get();
        input.findViewById(R.id.address_input_pca).performClick();
        PickerDialog picker = (PickerDialog) ShadowDialog.getLatestDialog();
        // Three selections are made, one per level; the assertion at the end compares province,
        // city and area. Each selection takes the first entry of the list shown at that level.
        for (int level = 0; level < 3; level++) {
            long sorted = System.currentTimeMillis() + 500; // each level's list is sorted on a worker thread
            ServiceTestSupport.await(() -> System.currentTimeMillis() > sorted);
            picker.onItemSelected(0);
        }
        TextView pca = input.findViewById(R.id.address_input_pca);
        // The label stops showing its prompt text once a full place has been picked. Only then
        // does the label hold the text compared below.
        ServiceTestSupport.await(() -> !pca.getText().toString().contains("点击"));
        ((EditText) input.findViewById(R.id.address_input_address)).setText("中山路8号");
        input.findViewById(R.id.address_input_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        SiteInfo held = HttpApiHelper.Companion.getInstance().getMainApi().getStationInfo(
                RequestParams.buildBody(UserGuard.getRequestParams(input), UserGuard.getDeviceId())).blockingFirst().getData();
        // The label separates the levels with runs of four spaces. For example, a label "A    B
        // C" becomes "ABC", and with the street appended it must equal the server's province,
        // city, area and address joined together.
        assertEquals(pca.getText().toString().trim().replace("    ", "") + "中山路8号",
                held.getProvinceName() + held.getCityName() + held.getAreaName() + held.getAddress());
    }

    /** No station held on the phone, a street typed and no place picked: the screen asks for the place. */
    @Test
    public void noStationHeldAndNoPlacePickedAsksForThePlace() {
        // With no station held on the phone, the screen has no stored place to fall back on. A
        // typed street alone therefore cannot be submitted.
        StationController.getSiteInfoDao().deleteAll();
        AddressInputActivity input = Robolectric.buildActivity(AddressInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.address_input_address)).setText("中山路8号");
        input.findViewById(R.id.address_input_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
    }

    /** The picker's letter index, filled once the place list has loaded in the shown dialog, takes a touch on its middle row. */
    @Test
    public void placeIndexTakesTouchesOnItsRows() {
        PCAController.deleteAll();
        Robolectric.buildService(TakeServiceDataService.class).create().startCommand(0, 1);
        ServiceTestSupport.await(() -> !PCAController.findAllProvinces().isEmpty());
        AddressInputActivity input = Robolectric.buildActivity(AddressInputActivity.class).setup().get();
        input.findViewById(R.id.address_input_pca).performClick();
        PickerDialog picker = (PickerDialog) ShadowDialog.getLatestDialog();
        ScrollSideBar index = picker.findViewById(R.id.scrollSideBar);
        // The settle covers the sort on the worker thread. Idling the main looper afterwards runs
        // the list update that the sort posts back.
        ServiceTestSupport.settle(500); // the list is sorted on a worker thread
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Touches the right edge of the index at half its height. The call returns true only if
        // the index consumed the touch.
        assertTrue(index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                index.getWidth() - 1, index.getHeight() / 2f, 0)));
    }
}
