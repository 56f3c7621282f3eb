/*
 * Sets up a building with two enterprise orders on the station's server and works through them on
 * the company-mail screens. From the building list it opens the building's orders and refuses the
 * second row through its dialog. It then opens the remaining order's detail, changes the weight
 * with the add button and the weight field, and watches the total. A cleared weight is refused on
 * collect. After collecting, the button turns to printing and the detail shows the kept order's
 * number.
 */
package com.brirafen.admin.view.activity.function.send.jd;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A building's two enterprise orders; one refused, the other weighed and collected at the building's rate. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMailJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void refuseOneCollectTheOther() {
        // Returns the building's id, which both orders are attached to.
        String b = station.server.addBuilding("科技大厦", "北京市海淀区1号", "12", "2");
        station.server.addEnterpriseOrder(b, "甲公司", "EP0101", "张三", "13900000011", "李四", "13900000012", "上海市1号");
        station.server.addEnterpriseOrder(b, "甲公司", "EP0102", "王五", "13900000013", "赵六", "13900000014", "上海市2号");
        CompanyMailActivity towers = Robolectric.buildActivity(CompanyMailActivity.class).setup().get();
        TextView top = towers.findViewById(R.id.tv_topContent);
        // The heading counts the building's orders waiting for pickup, 2 here.
        await(() -> "待上门取件订单：2".contentEquals(top.getText()), 50);
        FuncRestSupport.clickRow(towers.findViewById(R.id.recyclerView), 0, 0);
        CompanyMailListActivity orders = FuncRestSupport.next(towers, CompanyMailListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2, 50);
        // Refuses the second row; its confirm dialog's enter button carries it out.
        FuncRestSupport.clickRow(list, 1, R.id.btn_rejection);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // One row remains after the refusal.
        await(() -> list.getAdapter().getItemCount() == 1);
        FuncRestSupport.clickRow(list, 0, R.id.btn_collect);
        CompanyMailDetailActivity detail = FuncRestSupport.next(orders, CompanyMailDetailActivity.class);
        Button ok = detail.findViewById(R.id.btn_ok);
        // The detail is loaded once the main button reads as collect.
        await(() -> "揽收包裹".contentEquals(ok.getText()));
        TextView total = detail.findViewById(R.id.tv_totalPrice);
        // Going from 1 kg to 2 kg makes the total read 14.00.
        detail.findViewById(R.id.iv_addWeight).performClick(); // 1kg to 2kg; each fee is awaited before the next change
        await(() -> "14.00".contentEquals(total.getText()));
        ((EditText) detail.findViewById(R.id.et_weight)).setText("");
        // An empty weight is refused on the spot with a toast, before any request.
        ok.performClick();
        assertEquals("包裹重量不能小于1kg", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.iv_addWeight).performClick();
        // One add after clearing the field brings the total to 12.00, below the 2 kg figure.
        await(() -> "12.00".contentEquals(total.getText()));
        ok.performClick();
        // A successful collect turns the same button into the print-label step.
        await(() -> "打印面单".contentEquals(ok.getText()));
        // The collected order is EP0101, so the refused row was EP0102.
        assertEquals("EP0101", ((TextView) detail.findViewById(R.id.tv_itemNumber)).getText().toString());
    }
}
