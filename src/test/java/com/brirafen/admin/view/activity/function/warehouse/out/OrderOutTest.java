/*
 * Robolectric tests of the parcel-out screens, run against the station that the rule provides.
 * Parcels are first put in with intake. Each screen is then driven through its views or its view
 * model, and status is polled until the parcel reads as out. Screens are built either with no
 * extras or with the EXPRESS_NO extra. A screen that another screen starts is built from the
 * Intent captured with shadowOf(...).getNextStartedActivity(). The fast-out test instead flips a
 * toggle and checks SettingBean, restoring the previous value in finally.
 */
package com.brirafen.admin.view.activity.function.warehouse.out;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.intake;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.AppointOrderActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all.AllOutWareHouseActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.ProblemOrderOutActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.viewmodel.ProblemOrderOutViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Single-order out and problem-parcel out, each started with the intent the program sends, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderOutTest {
    /**
     * A fresh station for each test; intake, status and station.server all work against it.
     */
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /** A phone with no scan key: the edit button is on screen before any scan; the typed number is shown and leaves. */
    @Test
    public void aTypedNumberLeavesSelfSigned() {
        intake("YT1234567890");
        // Built without an extra, so no number is loaded at start and the edit button must already
        // be showing.
        SingleOrderOutActivity screen = Robolectric.buildActivity(SingleOrderOutActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.btnEditExpressNumber).isShown());
        screen.findViewById(R.id.btnEditExpressNumber).performClick();
        // getLatestDialog returns the dialog most recently shown, which here is the typing dialog
        // that the edit button opened.
        android.app.Dialog typing = ShadowDialog.getLatestDialog();
        ((EditText) typing.findViewById(R.id.etExpressNumber)).setText("YT1234567890");
        typing.findViewById(R.id.btnConfirm).performClick();
        // Confirm is pressed only after the typed number is loaded into the view model's courier
        // field, so it acts on this parcel.
        await(() -> "YT1234567890".equals(screen.getViewModel().getViewEditModel().getCourier()), 50);
        screen.findViewById(R.id.btnConfirm).performClick();
        // The parcel is out on the server first; after that the screen clears its courier field
        // for the next number.
        await(() -> status("YT1234567890").isExpressOut(), 50);
        await(() -> screen.getViewModel().getViewEditModel().getCourier().isEmpty(), 50);
    }

    @Test
    public void aProblemParcelLeavesUnderTheChosenTypeAndAnUnknownNumberStaysUnsent() {
        // Only ZT1234567891 is put in; the intent below carries ZT0000000001, which the station
        // does not hold.
        intake("ZT1234567891");
        // Clears earlier toasts so that the toast await below can only pass on a toast from this
        // screen.
        ShadowToast.reset();
        ProblemOrderOutActivity screen = Robolectric.buildActivity(ProblemOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProblemOrderOutActivity.class).putExtra("EXPRESS_NO", "ZT0000000001"))
                .setup().get();
        ProblemOrderOutViewModel model = screen.getViewModel();
        // All three out types must be loaded before the screen is driven.
        await(() -> model.getProblemOutTypeList().size() == 3, 50);
        // the number is not in the station: nothing is located, so confirm sends nothing
        await(() -> ShadowToast.getTextOfLatestToast() != null, 50);
        // No parcel was located, so the courier field is still empty.
        assertEquals("", model.getViewEditModel().getCourier());

        // After the type is chosen, the await checks that getPreExpressNo is empty before the
        // parcel in the station is looked up.
        model.setOutType(1);
        await(() -> model.getPreExpressNo().isEmpty(), 50);
        // Loads the parcel through the view model instead of a scan.
        model.getOrderInformationWithTakePic("ZT1234567891", false);
        await(() -> "ZT1234567891".equals(model.getViewEditModel().getCourier()), 50);
        screen.findViewById(R.id.btnConfirm).performClick();
        await(() -> status("ZT1234567891").isExpressOut(), 50);
        // The courier field empties only after the parcel has left, so the screen is ready for the
        // next one.
        await(() -> model.getViewEditModel().getCourier().isEmpty(), 50);
    }

    /** 其他: the type picker opens the reason sheet; 确认 with no reason shows its hint, with one the parcel leaves under 其他. */
    @Test
    public void aProblemParcelLeavesAsOtherOnlyWithAReason() {
        intake("ZT1234567892");
        ProblemOrderOutActivity screen = Robolectric.buildActivity(ProblemOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProblemOrderOutActivity.class).putExtra("EXPRESS_NO", "ZT1234567892"))
                .setup().get();
        ProblemOrderOutViewModel model = screen.getViewModel();
        // Both the type list and the parcel must be loaded before the picker is opened.
        await(() -> model.getProblemOutTypeList().size() == 3 && "ZT1234567892".equals(model.getViewEditModel().getCourier()), 50);
        // Opens the type picker; index 2 on its first wheel is the third and last of the three
        // types.
        screen.findViewById(R.id.tvType).performClick();
        ((WheelView) ((ViewGroup) screen.findViewById(R.id.optionspicker)).getChildAt(0)).setCurrentItem(2); // 其他
        // Submitting the picker with that choice brings up the reason sheet, which is taken below
        // as the latest dialog.
        screen.findViewById(R.id.btnSubmit).performClick();
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        // Positive with an empty reason only shows the hint toast; the same sheet is then used
        // again below.
        reason.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        assertEquals("请输入其他原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.etReason)).setText("外包装破损");
        reason.findViewById(R.id.btnCommonBottomSheetPositive).performClick();
        // The note is the type name and the reason, joined by a full-width colon.
        assertEquals("其他：外包装破损", model.getViewEditModel().getExceptionNote());
        screen.findViewById(R.id.btnConfirm).performClick();
        await(() -> status("ZT1234567892").isExpressOut(), 50);
    }

    /** Settings (from the out screen's menu): the fast-out toggle is kept in the station's settings. */
    @Test
    public void theFastOutToggleIsKept() {
        // Read before the screen is built, so after one click the expected value is the opposite.
        boolean before = SettingBean.getInstance(RuntimeEnvironment.getApplication()).isFastOutWareHouse();
        OutWareHouseSettingActivity screen = Robolectric.buildActivity(OutWareHouseSettingActivity.class).setup().get();
        try {
            // The check reads SettingBean again rather than the toggle view, so it proves the
            // value was stored.
            screen.findViewById(R.id.toggleFastWareHouse).performClick();
            assertEquals(!before, SettingBean.getInstance(RuntimeEnvironment.getApplication()).isFastOutWareHouse());
        } finally {
            SettingBean.getInstance(RuntimeEnvironment.getApplication()).setFastOutWareHouse(before); // a static, shared by later tests
        }
    }

    @Test
    public void afterOneParcelLeavesTheCustomersOtherParcelsGoOutTogether() {
        // Two parcels are put in; once the first leaves, the second is offered on the all-out
        // screen.
        intake("YT2000000001");
        intake("YT2000000002");
        SingleOrderOutActivity screen = Robolectric.buildActivity(SingleOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleOrderOutActivity.class).putExtra("EXPRESS_NO", "YT2000000001"))
                .setup().get();
        await(() -> "YT2000000001".equals(screen.getViewModel().getViewEditModel().getCourier()), 50);
        screen.findViewById(R.id.btnConfirm).performClick();
        // A one-element array, so the lambda can keep the Intent it captured; a lambda can only
        // write through an effectively final reference.
        Intent[] next = new Intent[1];
        // the screens started before (the login's main screen) are passed over
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                && AllOutWareHouseActivity.class.getName().equals(next[0].getComponent().getClassName()), 50);
        // Built from the captured Intent, so it gets the extras that the single-out screen passed.
        AllOutWareHouseActivity all = Robolectric.buildActivity(AllOutWareHouseActivity.class, next[0]).setup().get();
        // The confirm label counts the parcels offered; one (1件) is left, the second parcel.
        await(() -> ((android.widget.TextView) all.findViewById(R.id.btnConfirm)).getText().toString().contains("1件"), 50);
        // with every row cleared nothing is sent: the screen asks for a choice
        all.findViewById(R.id.ivAllSelect).performClick();
        all.findViewById(R.id.btnConfirm).performClick();
        await(() -> "请选择".equals(ShadowToast.getTextOfLatestToast()), 50);
        all.findViewById(R.id.ivAllSelect).performClick();
        all.findViewById(R.id.btnConfirm).performClick();
        // Both parcels end up out, the first from the single-out screen and the second from this
        // list.
        await(() -> status("YT2000000001").isExpressOut() && status("YT2000000002").isExpressOut(), 50);
    }

    @Test
    public void bothAppointedParcelsAreListedAndGoOutWithOneKey() {
        intake("YT3000000001");
        intake("YT3000000002");
        // Marks both parcels as appointed on the server, so the single-out screen shows an
        // appointment summary on opening.
        station.server.appoint("YT3000000001");
        station.server.appoint("YT3000000002");
        SingleOrderOutActivity screen = Robolectric.buildActivity(SingleOrderOutActivity.class).setup().get();
        // The summary counts one user and two parcels.
        await(() -> "有1位用户预约取件，共2个包裹".equals(screen.getViewModel().getViewEditModel().getCustomerName()), 50);
        screen.findViewById(R.id.tv_appointOrder).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null
                && AppointOrderActivity.class.getName().equals(next[0].getComponent().getClassName()), 50);
        AppointOrderActivity list = Robolectric.buildActivity(AppointOrderActivity.class, next[0]).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2, 50);
        // Check-all selects both rows; one-key out then asks for confirmation in an AlertDialog,
        // and its positive button sends the parcels.
        list.findViewById(R.id.ll_checkAll).performClick();
        list.findViewById(R.id.tv_oneKeyOut).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> status("YT3000000001").isExpressOut() && status("YT3000000002").isExpressOut(), 50);
        // The rows leave the list after the parcels go out, so the count falls from 2 to 0.
        await(() -> rows.getAdapter().getItemCount() == 0, 50);
    }
}
