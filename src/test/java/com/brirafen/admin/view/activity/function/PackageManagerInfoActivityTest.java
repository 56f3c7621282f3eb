/*
 * Robolectric tests of the parcel info screen, which is opened with a SendOrderId extra. Each test
 * first puts parcels on the server, either through the main API or through FuncRestSupport.intake.
 * It then turns an express number into an order id with idOf, opens the screen with open, and
 * polls with ServiceTestSupport.await because the screen loads its data asynchronously. One test
 * checks the shown fields, one saves a new pick code through the edit screen and reads it back
 * from the server, and one goes from the video button through two bottom-sheet dialogs to the
 * player screen.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expressinput.OrderInUploadBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.autostation.passrecord.SelectDeviceMonitorDialogV2;
import com.brirafen.admin.view.activity.function.packagedetails.EditPackageManagerActivity;
import com.brirafen.admin.view.activity.function.autostation.passrecord.SelectMonitorTimeDialog;
import com.brirafen.admin.view.activity.function.play.HKPlayDeviceMonitorActivity;
import com.hikvision.open.app.model.PlayStatus;
import com.hikvision.open.app.ui.preview.PlayWindowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 包裹详情: the info screen opened with a parcel's SendOrderId shows that parcel of the station's two; its pick-up video. */
@RunWith(RobolectricTestRunner.class)
public class PackageManagerInfoActivityTest {
    /**
     * JUnit applies this rule around every test method; the tests talk to the station it provides.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void showsTheChosenParcel() {
        // The two parcels differ in express number, one further field, phone and shelf code, so a
        // screen that loaded the first parcel instead of the second would fail the phone assertion
        // below.
        List<OrderInUploadBean> data = new ArrayList<>();
        data.add(new OrderInUploadBean("1", "1002", "YT1234567890", "A", "1", "13912345678", "A-1-1",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        data.add(new OrderInUploadBean("1", "1002", "YT1234567891", "A", "2", "13912345679", "A-1-2",
                "20260101120000", "211", null, false, null, 1, null, false, null, ""));
        Map<String, Object> body = new HashMap<>();
        body.put("Data", data);
        // The result of sign is not kept, so the upload depends on sign's effect on the map it is
        // given; the empty string is passed as its second argument.
        RequestSigner.sign(body, "");
        // blockingFirst waits for the upload to finish, so both parcels exist before idOf looks
        // one up.
        HttpApiHelper.Companion.getInstance().getMainApi().requestUploadIn(body).blockingFirst();
        // The second parcel is opened on purpose, so that showing the first record cannot pass.
        PackageManagerInfoActivity screen = open(idOf("YT1234567891"));
        TextView no = screen.findViewById(R.id.tv_express_no);
        // The fields are filled only after the asynchronous load, so the test waits on the express
        // number before it reads any other view; contentEquals compares the String with the
        // CharSequence from the view.
        ServiceTestSupport.await(() -> "YT1234567891".contentEquals(no.getText()));
        // The phone 13912345679 belongs only to the second parcel, which confirms that the record
        // matching the id was shown.
        assertEquals("13912345679", ((TextView) screen.findViewById(R.id.tv_receive_phone)).getText().toString());
    }

    /** 编辑: a new pick code saved on the edit screen is the parcel's pick code afterwards. */
    @Test
    public void editedPickCodeIsSaved() {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT1234567893");
        String id = idOf("YT1234567893");
        PackageManagerInfoActivity screen = open(id);
        RecyclerView buttons = screen.findViewById(R.id.recycler_button);
        // The action buttons arrive with the loaded data, so clicking before the adapter has items
        // would find nothing to tap.
        ServiceTestSupport.await(() -> buttons.getAdapter().getItemCount() > 0);
        // The first entry of the button list is tapped; the next line expects it to have started
        // the edit screen.
        FuncRestSupport.clickRow(buttons, 0, 0);
        EditPackageManagerActivity edit = FuncRestSupport.next(screen, EditPackageManagerActivity.class);
        ((EditText) edit.findViewById(R.id.et_package_code)).setText("B-2-2");
        edit.findViewById(R.id.btn_save).performClick();
        // The edit screen finishes once the save completes, so waiting on isFinishing keeps the
        // server read below from running before the save.
        ServiceTestSupport.await(edit::isFinishing);
        Map<String, String> p = new HashMap<>();
        p.put("SendOrderId", id);
        // The parcel is read back by SendOrderId; its shelf number must equal the pick code typed
        // as "B-2-2", so the edited pick code is stored as the shelf number.
        assertEquals("B-2-2", HttpApiHelper.Companion.getInstance().getMainApi()
                .getPackageManagerInfo(RequestParams.buildBody(p, "")).blockingFirst().getData().getShelfNo());
    }

    /**
     * Looks up an order by express number with a blocking requestOrderInfo call and returns its
     * order id as a String, which is the form the SendOrderId extra takes.
     */
    private static String idOf(String expressNo) {
        Map<String, String> p = new HashMap<>();
        p.put("ExpressNo", expressNo);
        return String.valueOf(HttpApiHelper.Companion.getInstance().getMainApi()
                .requestOrderInfo(RequestParams.buildBody(p, "")).blockingFirst().getData().getOrderId());
    }

    /**
     * setup() runs the activity through create, start and resume, so the screen has begun its load
     * when this returns.
     */
    private static PackageManagerInfoActivity open(String id) {
        return Robolectric.buildActivity(PackageManagerInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageManagerInfoActivity.class)
                        .putExtra("SendOrderId", id)).setup().get();
    }

    /**
     * Waits until a dialog of the given type is showing, then returns the last dialog of that type
     * in the shown list; reduce keeps the later element, so an older instance still in the list is
     * passed over.
     */
    private static Dialog shown(Class<?> type) {
        ServiceTestSupport.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).reduce((a, b) -> b).get();
    }

    /** 查看监控: the parcel's intake time, then the station's Hikvision channel; the player shows the recording's address and its failed play. */
    @Test
    public void pickupVideoReachesThePlayer() {
        // One camera channel is nested under the device as its CameraInfos, and the device is
        // registered before the screen opens, so the device dialog has a channel to offer.
        Map<String, Object> cam = new HashMap<>();
        cam.put("DeviceSN", "HK-0001-C1");
        cam.put("DeviceName", "通道1");
        Map<String, Object> d = new HashMap<>();
        d.put("DeviceSN", "HK-0001");
        d.put("DeviceName", "前台监控");
        d.put("Category", 1);
        d.put("ModelNumber", "海康");
        d.put("CameraInfos", java.util.Collections.singletonList(cam));
        HttpApiHelper.Companion.getInstance().getMainApi().addCameraDevice(d).blockingFirst();
        FuncRestSupport.intake("13912345678", "A-1-1", "YT1234567892");
        PackageManagerInfoActivity screen = open(idOf("YT1234567892"));
        RecyclerView buttons = screen.findViewById(R.id.recycler_button);
        ServiceTestSupport.await(() -> buttons.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass the RecyclerView has no child views, and the loop
        // below would find no button to click; the size is a fixed 1080 by 2000 pixels.
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 1080, 2000);
        // The children are searched by their label text rather than by position, so the click does
        // not depend on where the video button sits in the list.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View b = buttons.getChildAt(i);
            if ("查看监控".contentEquals(((TextView) b.findViewById(R.id.tv_name)).getText())) {
                b.performClick();
            }
        }
        // The time dialog comes first and its positive button accepts its preset choice; the
        // device dialog opens only after that.
        shown(SelectMonitorTimeDialog.class).findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        shown(SelectDeviceMonitorDialogV2.class).findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        HKPlayDeviceMonitorActivity player = FuncRestSupport.next(screen, HKPlayDeviceMonitorActivity.class);
        // The operation time follows the "操作时间:" prefix in the form yyyy-MM-dd HH:mm:ss, for
        // example 操作时间:2026-01-01 12:00:00.
        assertTrue(player.viewBinding.tvOperationTime.getText().toString().matches("操作时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        TextView url = player.viewBinding.playbackControlView.viewBinding.playbackUrlEdit;
        ServiceTestSupport.await(() -> url.getText().toString().startsWith("rtsp://127.0.0.1:"));
        // The adapter's d() result is cast to PlayWindowView so that its play status can be read.
        PlayWindowView window = (PlayWindowView) player.viewBinding.windowGroup.getWindowGroupAdapter().d();
        // The test expects the play to end in FAIL; the assertion is that the recording's address
        // reached the player, not that the play succeeded.
        ServiceTestSupport.await(() -> window.getPlayStatus() == PlayStatus.FAIL);
    }
}
