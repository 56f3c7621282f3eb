package com.brirafen.admin.view.activity.function.warehouse.out;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.intake;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.ProblemOrderOutActivity;
import com.brirafen.admin.view.activity.function.warehouse.out.problem.viewmodel.ProblemOrderOutViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11 single-order out and J12 problem-parcel out, each started with the intent the program sends, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderOutTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void aScannedParcelLeavesSelfSigned() {
        intake("YT1234567890");
        SingleOrderOutActivity screen = Robolectric.buildActivity(SingleOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleOrderOutActivity.class).putExtra("EXPRESS_NO", "YT1234567890"))
                .setup().get();
        await(() -> "YT1234567890".equals(screen.getViewModel().getViewEditModel().getCourier()), 50);
        screen.findViewById(R.id.btnConfirm).performClick();
        await(() -> status("YT1234567890").isExpressOut(), 50);
        await(() -> screen.getViewModel().getViewEditModel().getCourier().isEmpty(), 50);
    }

    @Test
    public void aProblemParcelLeavesUnderTheChosenTypeAndAnUnknownNumberStaysUnsent() {
        intake("ZT1234567891");
        ShadowToast.reset();
        ProblemOrderOutActivity screen = Robolectric.buildActivity(ProblemOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProblemOrderOutActivity.class).putExtra("EXPRESS_NO", "ZT0000000001"))
                .setup().get();
        ProblemOrderOutViewModel model = screen.getViewModel();
        await(() -> model.getProblemOutTypeList().size() == 3, 50);
        // the number is not in the station: nothing is located, so confirm sends nothing
        await(() -> ShadowToast.getTextOfLatestToast() != null, 50);
        assertEquals("", model.getViewEditModel().getCourier());

        model.setOutType(1);
        await(() -> model.getPreExpressNo().isEmpty(), 50);
        model.getOrderInformationWithTakePic("ZT1234567891", false);
        await(() -> "ZT1234567891".equals(model.getViewEditModel().getCourier()), 50);
        screen.findViewById(R.id.btnConfirm).performClick();
        await(() -> status("ZT1234567891").isExpressOut(), 50);
        await(() -> model.getViewEditModel().getCourier().isEmpty(), 50);
    }

    /** J11 settings (from the out screen's menu): the fast-out toggle is kept in the station's settings. */
    @Test
    public void theFastOutToggleIsKept() {
        boolean before = SettingBean.getInstance(RuntimeEnvironment.getApplication()).isFastOutWareHouse();
        OutWareHouseSettingActivity screen = Robolectric.buildActivity(OutWareHouseSettingActivity.class).setup().get();
        screen.findViewById(R.id.toggleFastWareHouse).performClick();
        assertEquals(!before, SettingBean.getInstance(RuntimeEnvironment.getApplication()).isFastOutWareHouse());
    }
}
