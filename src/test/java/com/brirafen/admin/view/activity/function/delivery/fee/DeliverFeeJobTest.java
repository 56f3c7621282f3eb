/*
 * Exercises the delivery-fee screens against the stub station. It covers couriers applying,
 * building the station's card once a settlement method is picked, and agreeing or unbinding
 * couriers in the agree-courier tab. It also checks the balance charged per parcel and the saved
 * intake limit. The helpers measure and lay out a list at a fixed size before reading a row's view
 * holder, because holders exist only for laid-out rows. unbindDialog picks the confirm dialog out
 * of any shown dialogs by its button text.
 */
package com.brirafen.admin.view.activity.function.delivery.fee;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.delivery.fee.agreecourier.DeliveryAgreeCourierFragment;
import com.brirafen.admin.view.activity.function.delivery.fee.settlement.DeliveryFeeSettlementSettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The station builds its card, agrees with a courier, and his balance pays the fee of each parcel taken in. */
@RunWith(RobolectricTestRunner.class)
public class DeliverFeeJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void agreedCourierPaysPerParcel() {
        // Two applications with different figures: 0.5 and 10 for 甲, 0.8 and 5 for 乙.
        station.server.applyDeliveryFee("快递员甲", "13700000001", "1001", "0.5", "10");
        station.server.applyDeliveryFee("快递员乙", "13700000002", "1002", "0.8", "5");
        DeliverFeeActivity screen = Robolectric.buildActivity(DeliverFeeActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.tv_count);
        RecyclerView methods = screen.findViewById(R.id.recyclerViewType);
        // tv_count shows the two pending applications, and the method list must be loaded before
        // the build-card tap.
        await(() -> "2".contentEquals(count.getText()) && methods.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.btnBuildCard).performClick();
        // Building the card with no settlement method chosen is refused with a dialog asking for
        // one.
        assertEquals("请选择快递员结算方式", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_jd)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // Clicks the radio button inside row 0, not the row itself.
        FuncRestSupport.clickRow(methods, 0, R.id.radioButton);
        screen.findViewById(R.id.btnBuildCard).performClick();
        TextView name = screen.findViewById(R.id.tvStationName);
        // The card counts as built once the station name is shown.
        await(() -> "测试驿站".contentEquals(name.getText()));

        screen.findViewById(R.id.tv_right).performClick();
        // Idling the main looper lets the fragment change started by tv_right finish before the
        // tab is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DeliveryAgreeCourierFragment tab = (DeliveryAgreeCourierFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeliveryAgreeCourierFragment).findFirst().get();
        RecyclerView couriers = tab.getView().findViewById(R.id.recyclerView);
        await(() -> couriers.getAdapter().getItemCount() == 2);
        // Agreeing with row 1 and confirming drops the pending count shown in tv_count from 2 to
        // 1.
        FuncRestSupport.clickRow(couriers, 1, R.id.tvAgree);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        await(() -> "1".contentEquals(count.getText()));
        FuncRestSupport.intake("13912345678", "A-1-1", "ZT0000000301", "ZT0000000302");
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        // autoRefresh returns whether it started, so await keeps calling it until a refresh is
        // accepted.
        await(refresh::autoRefresh); // a refresh still running from the agree click would refuse a new one
        // Two parcels at 0.5 each take row 1's balance from 10 to 9.0, while row 0, not agreed,
        // keeps its 5.0.
        await(() -> balance(couriers, 1).equals("9.0元"));
        assertEquals("5.0元", balance(couriers, 0));
    }

    /** Unbinding a courier after a second page was loaded lists page 1 once, not appended to what is shown. */
    @Test
    public void unbindAfterASecondPageListsPageOneOnce() {
        // i runs from 10 to 30, giving 21 applicants with mobiles 13700000010 to 13700000030.
        for (int i = 10; i < 31; i++) {
            station.server.applyDeliveryFee("快递员" + i, "137000000" + i, "1001", "0.5", "10");
        }
        DeliverFeeActivity screen = Robolectric.buildActivity(DeliverFeeActivity.class).setup().get();
        screen.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeliveryAgreeCourierFragment tab = (DeliveryAgreeCourierFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeliveryAgreeCourierFragment).findFirst().get();
        RecyclerView couriers = tab.getView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        // The first page shows 20 of the 21.
        await(() -> couriers.getAdapter().getItemCount() == 20);
        FuncRestSupport.clickRow(couriers, 0, R.id.tvAgree);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // Waits for the agree refresh to end and for row 0 to offer unbinding, so the pull below
        // isn't refused.
        await(() -> !refresh.isRefreshing() && row(couriers, 0).findViewById(R.id.tvAllowUnbound).getVisibility() == View.VISIBLE);
        // all 20 rows laid out at once, so the list is at its end and a pull up loads the next page
        couriers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        couriers.layout(0, 0, 1080, 20000);
        // Down at y 300, move to y 10, up at y 10: a 290-pixel upward drag at the list's end asks
        // for the next page.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 10, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 10, 0));
        // 21 is page 1's 20 plus the one courier on page 2.
        await(() -> couriers.getAdapter().getItemCount() == 21);
        FuncRestSupport.clickRow(couriers, 0, R.id.tvAllowUnbound);
        await(() -> unbindDialog() != null); // a loading dialog may show after it
        unbindDialog().findViewById(R.id.dialog_msg_enter).performClick();
        await(() -> "解约成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list must settle at page 1's 20 rows rather than 21 plus a reloaded page.
        await(() -> couriers.getAdapter().getItemCount() == 20);
    }

    /** The settings screen loads its lists on opening and saves the intake limit; a screen opened later reads it back. */
    @Test
    public void intakeLimitIsKept() {
        DeliverFeeActivity screen = Robolectric.buildActivity(DeliverFeeActivity.class).setup().get();
        screen.findViewById(R.id.tvSetting).performClick();
        // next picks up the settings screen started by tvSetting.
        DeliveryFeeSettlementSettingActivity settings = FuncRestSupport.next(screen, DeliveryFeeSettlementSettingActivity.class);
        RecyclerView methods = settings.findViewById(R.id.recyclerView);
        RecyclerView limits = settings.findViewById(R.id.recyclerView1);
        // Both lists load when the screen opens, and the limit list offers two options.
        await(() -> methods.getAdapter().getItemCount() > 0 && limits.getAdapter().getItemCount() == 2);
        FuncRestSupport.clickRow(limits, 1, 0);
        await(() -> checked(limits, 1));
        // A separately built settings screen must read the saved choice back from the server.
        DeliveryFeeSettlementSettingActivity again = Robolectric.buildActivity(DeliveryFeeSettlementSettingActivity.class).setup().get();
        RecyclerView read = again.findViewById(R.id.recyclerView1);
        await(() -> read.getAdapter().getItemCount() == 2);
        assertTrue(checked(read, 1));
    }

    /**
     * Reads a row's tvUserBalance text, for example 9.0元.
     */
    private static String balance(RecyclerView list, int row) {
        return ((TextView) row(list, row).findViewById(R.id.tvUserBalance)).getText().toString();
    }

    /**
     * The selected state of ivCheck marks the chosen option.
     */
    private static boolean checked(RecyclerView list, int row) {
        return row(list, row).findViewById(R.id.ivCheck).isSelected();
    }

    /**
     * Lays the list out at 1080×4000 so that view holders exist; findViewHolderForAdapterPosition
     * returns null for a row outside that height, and reading itemView would then throw.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns the showing dialog whose enter button reads 我要解约, or null while none shows, so it
     * also serves as an await condition.
     */
    private static Dialog unbindDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.dialog_msg_enter) instanceof TextView
                && "我要解约".contentEquals(((TextView) d.findViewById(R.id.dialog_msg_enter)).getText())).findFirst().orElse(null);
    }
}
