package com.brirafen.admin.view.activity.mine.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.api.BankAccountApi;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.mine.MyWalletActivity;
import com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail.WithDrawDetailActivity;
import com.brirafen.admin.view.activity.mine.withdraw.withdrawlist.WithDrawListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J42: with 50 yuan and a bank card, 20 withdrawn from the wallet's withdraw screen; its list and detail show it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityV2Test {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    @Test
    public void withdrawalIsListedWithItsDetail() {
        station.server.markPaid(HttpApiHelper.Companion.getInstance().getApiV2().createOrder("50").blockingFirst().getData().getExcuteMsg());
        BankAccountApi pay = HttpApiHelper.Companion.getInstance().getPaycenterApi();
        pay.sendAccountCode("13912345678").blockingFirst();
        pay.bindBankInfo("01020000", "工商银行", "张三", "6222020200112233445", "102100000001", "工商银行北京中关村支行",
                "13912345678", "110101199003071234", station.server.sentCode("13912345678"), "01", "", "", 1, "1", "1").blockingFirst();

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.my_wallet_out_money).performClick();
        WithdrawActivityV2 withdraw = next(wallet, WithdrawActivityV2.class);
        TextView card = withdraw.findViewById(R.id.tv_bank_number);
        ServiceTestSupport.await(() -> card.getText().toString().endsWith("3445"));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("20");
        ServiceTestSupport.await(() -> withdraw.findViewById(R.id.btn_out_money).isEnabled());
        withdraw.findViewById(R.id.btn_out_money).performClick();
        ServiceTestSupport.await(() -> withdraw.getSupportFragmentManager().findFragmentByTag("operationtip") != null);

        withdraw.getRightTextView().performClick();
        WithDrawListActivity list = next(withdraw, WithDrawListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        ServiceTestSupport.await(() -> rv.getChildCount() == 1, 100);
        rv.getChildAt(0).performClick();
        WithDrawDetailActivity detail = next(list, WithDrawDetailActivity.class);
        TextView amount = detail.findViewById(R.id.tv_withdrawAmount);
        ServiceTestSupport.await(() -> "20.00".contentEquals(amount.getText()));
        assertEquals("审核中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }
}
