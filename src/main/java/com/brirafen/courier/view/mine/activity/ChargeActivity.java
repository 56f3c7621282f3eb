/*
 * Lets the user pick a recharge amount and a payment channel, then either opens
 * AccountRechargeActivity to pay from the income balance or starts an order flow for Alipay or
 * WeChat through the presenter. The amount is kept as a string in chargeAmount. The preset
 * buttons, the free-input EditText and the adapter's input listener all write it, and
 * getRequestParams and isAmountValid read it. The confirm button calls createOrder, and each view
 * callback (onOrderCreated, onAliOrderResult, onWxOrderResult) triggers the next presenter or SDK
 * step. WeChat results come back as a local broadcast, and Alipay results come back through
 * payHandler.
 */
package com.brirafen.courier.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PayContract;
import com.brirafen.admin.mvp.presenter.ChargePresenter;
import com.brirafen.admin.adapter.ChargeAdpater;
import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ChargeMoneyBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.alipay.AliAuthResult;
import com.brirafen.admin.utils.alipay.AliPayResult;
import com.brirafen.admin.view.activity.mine.AccountRechargeActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.bean.WithdrawBean;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//充值
public class ChargeActivity extends BaseManyActivity implements View.OnClickListener, PayContract.View2 {

    @BindView(R.id.charge_zfb)
    CheckBox chargeZfb;
    @BindView(R.id.charge_wx)
    CheckBox chargeWx;
    @BindView(R.id.charge_balance)
    CheckBox chargeBalance;
    @BindView(R.id.charge_enter)
    Button chargeEnter;
    @BindView(R.id.charge_user)
    TextView chargeUser;
    @BindView(R.id.charge_recycler)
    RecyclerView chargeRecycler;
    @BindView(R.id.charge_money_one)
    TextView chargeMoneyOne;
    @BindView(R.id.charge_money_two)
    TextView chargeMoneyTwo;
    @BindView(R.id.charge_money_three)
    TextView chargeMoneyThree;
    @BindView(R.id.charge_money_four)
    TextView chargeMoneyFour;
    @BindView(R.id.charge_money_five)
    TextView chargeMoneyFive;
    @BindView(R.id.charge_money_six)
    EditText chargeMoneySix;
    /**
     * Created lazily on the first showLoading call and reused after that, so repeated loads never
     * stack dialogs.
     */
    private LoadingDialog loadingDialog;
    /**
     * Six entries given to the adapter; the last one is the free-amount slot rather than a fixed
     * value.
     */
    private List<ChargeMoneyBean> moneyList = new ArrayList();
    private ChargeAdpater chargeAdapter;
    /**
     * Always a string so it can be sent as is, shown in the button label and parsed later. "10" is
     * the fallback for every empty input and matches the first preset.
     */
    private String chargeAmount = "10";
    /**
     * Set by onWxOrderResult and read back through getWxOrder.
     */
    private WXOrderBean wxOrder;
    /**
     * Stored by onOrderCreated and exposed through getOrderNo, including when it is empty.
     */
    private String orderNo;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter resultFilter;
    private PayResultReceiver payResultReceiver;
    /**
     * Null until the first onWalletInfoResult arrives; the balance payment path does nothing while
     * it is null.
     */
    private WithdrawBean walletInfo;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;

    /**
     * Each call builds a new ChargePresenter through createPresenter.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public PayContract.Presenter<PayContract.View2> createPresenter() {
        return new ChargePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected String getTitleText() {
        return "充值";
    }

    @Override
    protected void initView() {
        // The receiver is registered here and unregistered in onDestroy; the two calls must stay
        // paired.
        tvTishi.setVisibility(View.VISIBLE);
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        resultFilter = new IntentFilter();
        resultFilter.addAction("com.brirafen.admin.payresult");
        payResultReceiver = new PayResultReceiver();
        localBroadcastManager.registerReceiver(payResultReceiver, resultFilter);
        chargeZfb.setOnClickListener(this);
        // WeChat starts as the checked channel, which is the same state selectPayType(2) produces.
        chargeWx.setChecked(true);
        chargeWx.setOnClickListener(this);
        chargeBalance.setOnClickListener(this);
        chargeEnter.setOnClickListener(this);
        chargeMoneyOne.setOnClickListener(this);
        chargeMoneyTwo.setOnClickListener(this);
        chargeMoneyThree.setOnClickListener(this);
        chargeMoneyFour.setOnClickListener(this);
        chargeMoneyFive.setOnClickListener(this);
        chargeMoneySix.setOnClickListener(this);
        chargeMoneyOne.setFocusable(true);

        // Assumes user info is already loaded; a null user here would throw before the screen
        // finishes setting up.
        chargeUser.setText(MyApplication.getInstance().getUserInfo().getAccountMobile());

        chargeRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Only the 10 entry passes true as the third argument, and 10 is also chargeAmount's
        // starting value.
        moneyList.add(new ChargeMoneyBean("10元", false, true));
        moneyList.add(new ChargeMoneyBean("20元", false, false));
        moneyList.add(new ChargeMoneyBean("30元", false, false));
        moneyList.add(new ChargeMoneyBean("50元", false, false));
        moneyList.add(new ChargeMoneyBean("100元", false, false));
        moneyList.add(new ChargeMoneyBean("其他金额", false, false));

        chargeAdapter = new ChargeAdpater(mContext, moneyList);
        chargeRecycler.setAdapter(chargeAdapter);

        chargeAdapter.setInputListener(new ChargeAdpater.InputListener() {
            @Override
            public void onInputChanged(String amount) {
                // The adapter's input sets chargeAmount and the button label; empty falls back to
                // "10".
                chargeAmount = StringUtils.isEmpty(amount) ? "10" : amount;
                chargeEnter.setText("确认支付(" + chargeAmount + "元)");
            }
        });
        // Typing overwrites chargeAmount whichever preset is highlighted. For example, typing "25"
        // gives "25", and deleting it again falls back to "10".
        chargeMoneySix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                chargeAmount = s.toString();
                if (StringUtils.isEmpty(chargeAmount)) {
                    chargeAmount = "10";
                }

                chargeEnter.setText("确认支付(" + chargeAmount + "元)");
            }
        });
    }

    @Override
    protected void onResume() {
        // The wallet is re-requested on every resume, so the income balance shown is refreshed
        // after returning from AccountRechargeActivity.
        super.onResume();
        ((PayContract.Presenter) getPresenter()).requestWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling both fields after unregistering means a second pass through here cannot
        // unregister the receiver again.
        if (localBroadcastManager != null && payResultReceiver != null) {
            localBroadcastManager.unregisterReceiver(payResultReceiver);
            localBroadcastManager = null;
            payResultReceiver = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.charge_money_one://10
                selectAmountOption(1);
                break;
            case R.id.charge_money_two://20
                selectAmountOption(2);
                break;
            case R.id.charge_money_three://30
                selectAmountOption(3);
                break;
            case R.id.charge_money_four://50
                selectAmountOption(4);
                break;
            case R.id.charge_money_five://100
                selectAmountOption(5);
                break;
            case R.id.charge_money_six://其他金额
                selectAmountOption(6);
                break;
            case R.id.charge_zfb://支付宝
                selectPayType(1);
                break;
            case R.id.charge_wx://微信
                selectPayType(2);
                break;
            case R.id.charge_balance://余额充值
                selectPayType(3);
                break;
            case R.id.charge_enter://确认充值
                // The balance checkbox takes priority: that path skips order creation and passes
                // the amount and income funds to AccountRechargeActivity as string extras.
                if (chargeBalance.isChecked()) {
                    // Before wallet info has arrived, the click is silently ignored.
                    if (walletInfo == null) {
                        break;
                    }
                    startActivity(new Intent(mContext, AccountRechargeActivity.class).putExtra("Amount", chargeAmount).putExtra("TotalAmount", walletInfo.getIncomeFunds() + ""));
                } else {
                    // The order is created only if the amount parses as a positive number;
                    // isAmountValid shows the reason otherwise.
                    if (isAmountValid())
                        ((PayContract.Presenter) getPresenter()).createOrder();
                }
                break;
        }
    }

    /**
     * All six amount views are first reset to the white style, and then only the chosen one is
     * highlighted. An opt outside 1 to 6 leaves every view reset and chargeAmount unchanged.
     */
    private void selectAmountOption(int opt) {
        chargeMoneyOne.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        chargeMoneyTwo.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        chargeMoneyThree.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        chargeMoneyFour.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        chargeMoneyFive.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        chargeMoneySix.setBackgroundResource(R.drawable.bg_white_radius_5dp);

        chargeMoneyOne.setTextColor(getResources().getColor(R.color.primarytext));
        chargeMoneyTwo.setTextColor(getResources().getColor(R.color.primarytext));
        chargeMoneyThree.setTextColor(getResources().getColor(R.color.primarytext));
        chargeMoneyFour.setTextColor(getResources().getColor(R.color.primarytext));
        chargeMoneyFive.setTextColor(getResources().getColor(R.color.primarytext));
        chargeMoneySix.setTextColor(getResources().getColor(R.color.primarytext));

        switch (opt) {
            case 1:
                chargeAmount = "10";

                chargeMoneyOne.requestFocus();
                chargeMoneyOne.setFocusable(true);

                chargeMoneyOne.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyOne.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(10元)");
                break;
            case 2:
                chargeAmount = "20";

                chargeMoneyTwo.requestFocus();
                chargeMoneyTwo.setFocusable(true);

                chargeMoneyTwo.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyTwo.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(20元)");
                break;
            case 3:
                chargeAmount = "30";

                chargeMoneyThree.requestFocus();
                chargeMoneyThree.setFocusable(true);

                chargeMoneyThree.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyThree.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(30元)");
                break;
            case 4:
                chargeAmount = "50";

                chargeMoneyFour.requestFocus();
                chargeMoneyFour.setFocusable(true);

                chargeMoneyFour.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyFour.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(50元)");
                break;
            case 5:
                chargeAmount = "100";

                chargeMoneyFive.requestFocus();
                chargeMoneyFive.setFocusable(true);

                chargeMoneyFive.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyFive.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(100元)");
                break;
            case 6:
                // Reads whatever is already typed, so reselecting this option keeps an earlier
                // entry. An empty box gives "10".
                chargeAmount = chargeMoneySix.getText().toString();
                if (StringUtils.isEmpty(chargeAmount)) {
                    chargeAmount = "10";
                }
                // Makes the EditText enabled, focusable and focused again so input goes to it once
                // it is selected.
                chargeMoneySix.setEnabled(true);
                chargeMoneySix.setFocusable(true);
                chargeMoneySix.setFocusableInTouchMode(true);
                chargeMoneySix.requestFocus();
                chargeMoneySix.findFocus();
                chargeMoneySix.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneySix.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(" + chargeAmount + "元)");
                break;
        }
    }

    /**
     * Keeps the three checkboxes mutually exclusive like a radio group. A click toggles a CheckBox
     * before its listener runs, so clicking the already-checked box unchecks it and this method
     * checks it again.
     */
    public void selectPayType(int opt) {
        switch (opt) {
            case 1:
                chargeZfb.setChecked(true);
                chargeWx.setChecked(false);
                chargeBalance.setChecked(false);
                break;
            case 2:
                chargeZfb.setChecked(false);
                chargeWx.setChecked(true);
                chargeBalance.setChecked(false);
                break;
            case 3:
                chargeZfb.setChecked(false);
                chargeWx.setChecked(false);
                chargeBalance.setChecked(true);
                break;
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The parsed integer replaces chargeAmount itself, so later readers see the normalized form.
     * For example, "010" becomes "10", while "10.5" fails to parse and stays "10.5".
     */
    @Override
    public Map<String, String> getRequestParams() {
        // 整数金额去掉前导零等多余格式，非整数保持原样
        try {
            chargeAmount = Integer.parseInt(chargeAmount) + "";
        } catch (NumberFormatException ignored) {}

        Map<String, String> params = new HashMap<>();
        params.put("Amount", chargeAmount);
        return params;
    }

    @Override
    public void onOrderCreated(String orderNO) {
        orderNo = orderNO;
        if (StringUtils.isNotEmpty(orderNO)) {
            if (chargeZfb.isChecked()) {
                ((PayContract.Presenter) getPresenter()).requestAliOrder();
            } else if (chargeWx.isChecked()) {
                ((PayContract.Presenter) getPresenter()).requestWxOrder();
            } else {
                ToastUtils.showToast(mContext, "余额充值");
            }
        }
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public void onWxOrderResult(WXOrderBean orderBean) {
        wxOrder = orderBean;
        if (wxOrder != null) {
            ((PayContract.Presenter) getPresenter()).startWxPay();
        }
    }

    @Override
    public void onAliOrderResult(AliResult oderString) {
        if (oderString != null && StringUtils.isNotEmpty(oderString.getExcuteResult())) {
            startAlipay(oderString.getExcuteResult());
        }
    }

    @Override
    public WXOrderBean getWxOrder() {
        return wxOrder;
    }

    @Override
    public void onWalletInfoResult(WithdrawBean walletInfo) {
        this.walletInfo = walletInfo;
        if (walletInfo != null) {
            if (walletInfo.getIncomeFunds() > 0) {
                rlBalance.setVisibility(View.VISIBLE);
                tvBalance.setText("收益余额(" + walletInfo.getIncomeFunds() + "元)");
            }
        }
    }

    /**
     * Reacts only to broadcasts carrying wx_pay_result. "OK" closes this screen, and "cancel" or
     * "final" leave the user on it.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("wx_pay_result")) {
                switch (intent.getStringExtra("wx_pay_result")) {
                    case "OK":
                        finish();
                        break;
                    case "cancel":
                        break;
                    case "final":
                        break;
                }
            }
        }
    }

    /**
     * Parses chargeAmount as a float and shows a different toast for each failure. For example,
     * "abc" gives the invalid-amount toast, "0" gives the must-be-greater-than-zero toast, and
     * "0.5" passes.
     */
    private boolean isAmountValid() {
        boolean isNumber = true;
        try {
            Float.parseFloat(chargeAmount);
        } catch (NumberFormatException e) {
            isNumber = false;
        }

        if (!isNumber) {
            ToastUtils.showToast(mContext, "请输入合法充值金额");
            return false;
        }

        if (Float.parseFloat(chargeAmount) <= 0) {
            ToastUtils.showToast(mContext, "充值金额必须大于0");
            return false;
        } else {
            return true;
        }
    }

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread. Its result map is posted to
     * payHandler so the toast is shown on the main thread.
     */
    private void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aLiPay = new PayTask(ChargeActivity.this);
                Map<String, String> result = aLiPay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALI_PAY;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message codes that payHandler switches on.
     */
    private static final int ALI_AUTH = 2;
    private static final int ALI_PAY = 1;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(mContext, "支付成功");
                    } else {
                        ToastUtils.showToast(mContext, "支付失败");
                    }
                    break;
                }
                case ALI_AUTH: {
                    AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        ToastUtils.showToast(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showToast(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
}
