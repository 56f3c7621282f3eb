/*
 * Follows the wallet's withdraw path against the stub station server. A 50-yuan paid order gives
 * the balance, then a bank card is bound from the withdraw screen and 20 is withdrawn. The
 * withdrawal is then followed into the withdraw list and its detail. Shorter tests check that the
 * withdraw button starts disabled with no card, that the fee floor is the configured minimum fee,
 * and that a result tip survives recreation. next() and findList() are local helpers: the first
 * builds the activity the previous one started, the second finds the list inside a popup.
 */
package com.brirafen.admin.view.activity.mine.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.mine.MyWalletActivity;
import com.brirafen.admin.view.activity.mine.withdraw.bindbank.BindBankCardActivity;
import com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail.WithDrawDetailActivity;
import com.brirafen.admin.view.activity.mine.withdraw.withdrawlist.WithDrawListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.StationServer;

/** With 50 yuan, a bank card bound from the withdraw screen, 20 withdrawn there; its list and detail show it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityV2Test {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Idles the main looper so a pending start is recorded, checks the started class, then builds
     * it with setup() and visible() so dialogs and popups have a window to attach to.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().visible().get();
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under v, or null when there is
     * none; the loop runs only while v is a ViewGroup.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void withdrawalIsListedWithItsDetail() {
        // Creates a 50-yuan order and marks it paid on the stub server using the excuteMsg the
        // order returned, which gives the wallet its balance.
        station.server.markPaid(HttpApiHelper.Companion.getInstance().getApiV2().createOrder("50").blockingFirst().getData().getExcuteMsg());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.my_wallet_out_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Built directly rather than through next() because the controller c is kept for the
        // pause/resume later.
        ActivityController<WithdrawActivityV2> c = Robolectric.buildActivity(WithdrawActivityV2.class,
                shadowOf(wallet).getNextStartedActivity()).setup().visible();
        WithdrawActivityV2 withdraw = c.get();
        withdraw.findViewById(R.id.btn_withdraw_way_bank).performClick();
        BindBankCardActivity bank = next(withdraw, BindBankCardActivity.class);
        // the bank from the picker, the branch from the matches of the name typed
        // (the first dialog up may be another one, e.g. the bank list's loading)
        ArrayList<View> ok = new ArrayList<>();
        // The picker is clicked again on every poll until a showing dialog has a "确定" view;
        // findViewsWithText adds to ok, so the loop ends once any match is found.
        ServiceTestSupport.await(() -> {
            bank.findViewById(R.id.btn_chose_banklist).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                d.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
            }
            return !ok.isEmpty();
        });
        ok.get(0).performClick();
        ((EditText) bank.findViewById(R.id.et_bank_name)).setText("中关村");
        // Searching with 中关村 typed shows the matches in a popup; the test waits for the popup,
        // finds its list, and waits for exactly one match before clicking it.
        bank.findViewById(R.id.btn_banklistv2).performClick();
        ServiceTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView branches = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        ServiceTestSupport.await(() -> branches.getChildCount() == 1);
        branches.getChildAt(0).performClick();
        ((EditText) bank.findViewById(R.id.et_bank_number)).setText("6222020200112233445");
        ((EditText) bank.findViewById(R.id.etPhone)).setText(StationServer.PHONE);
        ((EditText) bank.findViewById(R.id.et_username)).setText("张三");
        ((EditText) bank.findViewById(R.id.et_idcard)).setText("110101199003071234");
        bank.findViewById(R.id.btn_message).performClick();
        // The stub server records the code it sent, which the test then types back in.
        ServiceTestSupport.await(() -> station.server.sentCode(StationServer.PHONE) != null);
        ((EditText) bank.findViewById(R.id.et_message)).setText(station.server.sentCode(StationServer.PHONE));
        bank.findViewById(R.id.cb_check_permission).performClick();
        bank.findViewById(R.id.btn_bindbank).performClick();
        // Binding is taken as done once the id-card field no longer holds the value typed into it.
        ServiceTestSupport.await(() -> !((EditText) bank.findViewById(R.id.et_idcard)).getText().toString().equals("110101199003071234"));

        // Pausing and resuming reloads the withdraw screen, which should then show the card ending
        // in 3445.
        c.pause().resume();
        TextView card = withdraw.findViewById(R.id.tv_bank_number);
        ServiceTestSupport.await(() -> card.getText().toString().endsWith("3445"));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("20");
        // The button enables only once an amount is present, so the test waits for that before
        // clicking.
        ServiceTestSupport.await(() -> withdraw.findViewById(R.id.btn_out_money).isEnabled());
        withdraw.findViewById(R.id.btn_out_money).performClick();
        // The withdrawal's result appears as the fragment tagged operationtip.
        ServiceTestSupport.await(() -> withdraw.getSupportFragmentManager().findFragmentByTag("operationtip") != null);

        withdraw.getRightTextView().performClick();
        WithDrawListActivity list = next(withdraw, WithDrawListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The list must hold exactly the one withdrawal just made before it is opened.
        ServiceTestSupport.await(() -> rv.getChildCount() == 1, 100);
        rv.getChildAt(0).performClick();
        WithDrawDetailActivity detail = next(list, WithDrawDetailActivity.class);
        TextView amount = detail.findViewById(R.id.tv_withdrawAmount);
        // The detail shows the amount with two decimals, 20 as 20.00, and the status 审核中.
        ServiceTestSupport.await(() -> "20.00".contentEquals(amount.getText()));
        assertEquals("审核中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void withdrawStaysOffUntilAnAmountIsTyped() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.my_wallet_out_money).performClick();
        WithdrawActivityV2 withdraw = next(wallet, WithdrawActivityV2.class);
        TextView card = withdraw.findViewById(R.id.tv_bank_number);
        // With no card bound the card field shows 暂未绑定, and the withdraw button stays disabled.
        ServiceTestSupport.await(() -> "暂未绑定".contentEquals(card.getText()));
        assertFalse(withdraw.findViewById(R.id.btn_out_money).isEnabled());
    }

    /** The fee shown is raised to the station's minimum fee (0 here), not to its minimum amount (1). */
    @Test
    public void feeIsRaisedToTheMinimumFeeOnly() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.my_wallet_out_money).performClick();
        WithdrawActivityV2 withdraw = next(wallet, WithdrawActivityV2.class);
        TextView available = withdraw.findViewById(R.id.tv_money);
        EditText money = withdraw.findViewById(R.id.et_money);
        TextView fee = withdraw.findViewById(R.id.tv_pmoney);
        // Waits for both the available balance and the withdraw config, since the fee depends on
        // the config's minimum fee, "0" here.
        ServiceTestSupport.await(() -> available.length() > 0
                && "0".equals(withdraw.getViewModel().getEventWithdrawConfig().getValue().getWithdrawProcedureFeeMin()));
        // With a minimum fee of 0, an amount of 20 shows a fee of 0.00 and not 1.
        money.setText("20");
        assertEquals("0.00", fee.getText().toString());
    }

    /** A withdraw result tip on screen is still there, with its text, after the screen is recreated (e.g. rotated). */
    @Test
    public void withdrawTipOutlivesRecreation() {
        ActivityController<WithdrawActivityV2> c = Robolectric.buildActivity(WithdrawActivityV2.class).setup();
        // The tip is set straight on the view model, so this test needs neither the server flow
        // nor a card.
        c.get().getViewModel().getEventWithdrawTip().setValue(new ResponseBooleanBean(false, "余额不足"));
        ServiceTestSupport.await(() -> c.get().getSupportFragmentManager().findFragmentByTag("operationtip") != null);
        // recreate() rebuilds the activity; the fragment is found again by its tag and must show
        // the same text.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View tip = c.get().getSupportFragmentManager().findFragmentByTag("operationtip").requireView();
        assertEquals("余额不足", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
    }
}
