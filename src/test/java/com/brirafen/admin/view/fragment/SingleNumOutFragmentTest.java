/*
 * Takes a parcel in through ServiceTestSupport.intake plus an express company row, then opens
 * PackageOutActivity with the parcel's number and the signing page as extras. One test follows the
 * listed parcel through upload until the station reports it out and the list is empty. The other
 * turns on outbound photos, makes the package manager resolve an image-capture intent, and checks
 * that the screen asks for the camera permission and starts the capture once it is granted.
 */
package com.brirafen.admin.view.fragment;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.intake;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.PackageOutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Out by express number on PackageOutActivity: the scanned parcel is listed as signed, then uploaded on 提交. */
@RunWith(RobolectricTestRunner.class)
public class SingleNumOutFragmentTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void aScannedParcelIsListedThenGoesOutOnUpload() {
        // The parcel must be in the station before the screen opens, or there is nothing to list
        // for this number.
        intakeYuantong("YT1234567890");

        // EXPRESS_NO picks the parcel and EXPRESS_PAGE the signing page of the screen.
        PackageOutActivity screen = Robolectric.buildActivity(PackageOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageOutActivity.class)
                        .putExtra("EXPRESS_NO", "YT1234567890").putExtra("EXPRESS_PAGE", "EXPRESS_PAGE_SIGN"))
                .setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_single_order);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 50);

        // The station is polled first and the list second, since the row is removed only after the
        // upload went through.
        screen.findViewById(R.id.start_up).performClick();
        await(() -> status("YT1234567890").isExpressOut(), 50);
        await(() -> list.getAdapter().getItemCount() == 0, 50);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withOutboundPhotosOnTheCameraIsAskedForThenOpened() {
        intakeYuantong("YT1234567890");
        // Set before the screen is built, because the permission request is awaited straight after
        // setup().
        SettingBean.getInstance(RuntimeEnvironment.getApplication()).setOutPackageCamera(true);
        // A resolvable activity for ACTION_IMAGE_CAPTURE is registered so the shadow package
        // manager has a camera to offer.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        PackageOutActivity screen = Robolectric.buildActivity(PackageOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageOutActivity.class)
                        .putExtra("EXPRESS_NO", "YT1234567890").putExtra("EXPRESS_PAGE", "EXPRESS_PAGE_SIGN"))
                .setup().get();
        await(() -> shadowOf(screen).getLastRequestedPermission() != null, 50);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Clears earlier starts so getNextStartedActivity returns the intent started by the grant
        // below.
        shadowOf(screen).clearNextStartedActivities();
        // Feeds back the same request code and permissions with a grant, as the system would after
        // the user agrees.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** A parcel taken in under 圆通, with JD's forced arrival off. */
    private static void intakeYuantong(String expressNo) {
        // The parcel comes from the intake helper; the company row uses id "1002".
        intake(expressNo);
        ExpressCompany company = new ExpressCompany();
        company.setExpressId("1002");
        company.setExpressName("圆通");
        ExpressCompanyDaoManager.insertExppress(company);
        // The compulsory-arrival setting for that express type is switched off here, in the same
        // helper that adds the company.
        SettingBean.getInstance(RuntimeEnvironment.getApplication()).setJDPackageCompulsoryArrival(false);
    }
}
