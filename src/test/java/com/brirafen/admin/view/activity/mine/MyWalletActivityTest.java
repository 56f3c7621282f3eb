/*
 * Tests the wallet screen. A 50 order is created through the API and marked paid on the server,
 * and the wallet must then show a balance of 50.00. The trade list must show one recharge row with
 * its kind, signed amount and balance after it. A recharge started from the charge screen fails,
 * and the server balance stays at 50.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static com.brirafen.admin.view.activity.function.FuncRestSupport.next;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.mine.charge.ChargeActivityV2;
import com.brirafen.admin.view.activity.mine.transaction.TransactionActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The wallet shows the stand-in's balance and trades (kind, signed amount, balance after); a recharge through the app stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void walletShowsBalanceAndTradesAndRechargeStaysUnpaid() {
        // createOrder returns the new order number in the ExcuteMsg field. markPaid uses that
        // number to settle the order on the server.
        String orderNo = HttpApiHelper.Companion.getInstance().getApiV2().createOrder("50")
                .blockingFirst().getData().getExcuteMsg();
        station.server.markPaid(orderNo);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        TextView sum = wallet.findViewById(R.id.tv_remain_sum);
        // The balance is shown with two decimals, so the paid order of "50" must appear as
        // "50.00".
        ServiceTestSupport.await(() -> "50.00".contentEquals(sum.getText()));
        wallet.findViewById(R.id.tv_detailed).performClick();
        TransactionActivityNew trades = next(wallet, TransactionActivityNew.class);
        RecyclerView list = trades.findViewById(R.id.rv_datas);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        // The paid order must be the only trade listed.
        assertEquals(1, list.getAdapter().getItemCount());
        // Lays out the list so that row 0 exists as a view whose text fields can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        android.view.View row = list.getChildAt(0);
        assertEquals("充值", ((TextView) row.findViewById(R.id.tv_typeName)).getText().toString());
        // A recharge adds money, so its amount is shown with a plus sign.
        assertEquals("+50.00", ((TextView) row.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("余额50.00", ((TextView) row.findViewById(R.id.tv_balance)).getText().toString());
        wallet.findViewById(R.id.my_wallet_recharge).performClick();
        ChargeActivityV2 charge = next(wallet, ChargeActivityV2.class);
        // The pay button is pressed only after the payment methods have loaded.
        ServiceTestSupport.await(() -> ((RecyclerView) charge.findViewById(R.id.rv_chargeways)).getAdapter().getItemCount() > 0);
        charge.findViewById(R.id.charge_enter).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // the payment stand-in answers unpaid: the balance stays
        assertEquals(0, new java.math.BigDecimal(String.valueOf(HttpApiHelper.Companion.getInstance().getMainApi()
                .getWalletTradeInfo(RequestParams.buildBody(UserGuard.getRequestParams(charge), UserGuard.getDeviceId()))
                .blockingFirst().getData().getAccountMoney())).compareTo(new java.math.BigDecimal(50)));
    }
}
