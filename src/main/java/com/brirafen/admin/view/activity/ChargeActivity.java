/*
 * Recharge screen where the user picks an amount and a payment method, then pays through a chain
 * of presenter callbacks. The amount tiles and the custom-amount field all write the shared amount
 * string, and the three check boxes behave as one radio group. The confirm button either opens the
 * balance-based recharge screen or asks the presenter for an auth code. onAuthCode then requests
 * an Alipay order or a WeChat order, and the replies come back through onAliResult or onWxOrder.
 * Alipay runs on a worker thread and reports through payHandler, while the WeChat outcome arrives
 * as a local broadcast.
 */
package com.brirafen.admin.view.activity;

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

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PayContract;
import com.brirafen.admin.mvp.presenter.ChargePresenter;
import com.brirafen.admin.adapter.ChargeAdpater;
import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ChargeMoneyBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.utils.alipay.AliAuthResult;
import com.brirafen.admin.utils.alipay.AliPayResult;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.bean.WithdrawBean;
import com.brirafen.courier.view.mine.activity.AccountRechargeActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值界面
 */

public class ChargeActivity extends BaseManyActivity implements View.OnClickListener, PayContract.View2 {

    @BindView(R.id.charge_zfb)
    CheckBox chargeZfb;
    @BindView(R.id.charge_wx)
    CheckBox chargeWx;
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
    @BindView(R.id.charge_balance)
    CheckBox chargeBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;//收益余额扣费隐藏区域
    /**
     * Registered in initViews and unregistered in onDestroy, where both it and the manager are
     * nulled.
     */
    private PayResultReceiver payResultReceiver;
    private IntentFilter intentFilter;
    private LocalBroadcastManager localBroadcastManager;
    private List<ChargeMoneyBean> chargeMoneyList = new ArrayList<>();
    private ChargeAdpater chargeAdapter;

    /**
     * Message codes for payHandler: SDK_PAY_FLAG carries a payment result map and SDK_AUTH_FLAG an
     * authorization result map; only SDK_PAY_FLAG is posted within this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private LoadingDialog loadingDialog;
    /**
     * Amount in yuan as a string, picked from a tile or typed; it starts at "10" and falls back to
     * "10" whenever the custom field is empty, so it is never empty, but it can hold decimals or
     * text that checkAmountValid must reject.
     */
    private String amount = "10";
    /**
     * Set by onAuthCode and exposed through getAuthCode for the follow-up order request.
     */
    private String authCode;
    /**
     * Set by onWxOrder before startWxPay is requested and exposed through getWxOrder.
     */
    private WXOrderBean wxOrder;
    /**
     * Latest balance info from onWithdrawInfo; it stays null until the first reply, and the
     * balance payment path does nothing while it is null.
     */
    private WithdrawBean withdrawBean;

    @Override
    public BasePresenter createPresenter() {
        return createChargePresenter();
    }

    /**
     * Typed factory so createPresenter hands the base class a presenter built for this View2
     * contract.
     */
    public PayContract.Presenter<PayContract.View2> createChargePresenter() {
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
    protected void initViews() {
        // The receiver is registered before any payment can start, so a WeChat result broadcast
        // cannot arrive unheard while the screen is alive.
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.brirafen.admin.payresult");
        payResultReceiver = new PayResultReceiver();
        localBroadcastManager.registerReceiver(payResultReceiver, intentFilter);//注册本地广播监听
        chargeZfb.setOnClickListener(this);
        // WeChat is checked up front, so a third-party method is already selected when the user
        // first presses confirm.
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
        chargeUser.setText(MyApplication.getInstance().getUserInfo().getAccountMobile());
        chargeRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Grid options for the adapter; its input callback below only relabels the confirm button,
        // while amount itself is written by the tiles and the custom-amount field.
        chargeMoneyList.add(new ChargeMoneyBean("10元", false, true));
        chargeMoneyList.add(new ChargeMoneyBean("20元", false, false));
        chargeMoneyList.add(new ChargeMoneyBean("30元", false, false));
        chargeMoneyList.add(new ChargeMoneyBean("50元", false, false));
        chargeMoneyList.add(new ChargeMoneyBean("100元", false, false));
        chargeMoneyList.add(new ChargeMoneyBean("其他金额", false, false));
        chargeAdapter = new ChargeAdpater(mContext, chargeMoneyList);
        chargeRecycler.setAdapter(chargeAdapter);
        chargeAdapter.setInputListener(new ChargeAdpater.InputListener() {
            @Override
            public void onInputChanged(String input) {
                chargeEnter.setText("确认支付(" + input + "元)");
            }
        });

        // Only afterTextChanged acts: each edit copies the field into amount and relabels the
        // button, e.g. typing 25 gives amount "25" and label 确认支付(25元); clearing the field falls
        // back to "10".
        chargeMoneySix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                amount = editable.toString();
                if (StringUtils.isEmpty(amount)) {
                    amount = "10";
                }
                chargeEnter.setText("确认支付(" + amount + "元)");
            }
        });
    }

    @Override
    protected void onResume() {
        // Balance is reloaded on every resume, so coming back from the recharge screen refreshes
        // withdrawBean and the balance row.
        super.onResume();
        //获取余额信息
        ((PayContract.Presenter) getPresenter()).loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a repeated call from unregistering the receiver twice.
        if (localBroadcastManager != null && payResultReceiver != null) {
            localBroadcastManager.unregisterReceiver(payResultReceiver);//释放广播接收器
            localBroadcastManager = null;
            payResultReceiver = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    // The return value is discarded; only the status string decides which toast
                    // appears.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功");
                    } else {
                        ToastUtils.show(mContext, "支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show(mContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(mContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Tiles map to positions 1 to 6, and the three check boxes map to pay types 1 to 3
        // (Alipay, WeChat, balance).
        switch (view.getId()) {
            case R.id.charge_money_one:
                selectMoneyOption(1);
                break;
            case R.id.charge_money_two:
                selectMoneyOption(2);
                break;
            case R.id.charge_money_three:
                selectMoneyOption(3);
                break;
            case R.id.charge_money_four:
                selectMoneyOption(4);
                break;
            case R.id.charge_money_five:
                selectMoneyOption(5);
                break;
            case R.id.charge_money_six:
                selectMoneyOption(6);
                break;
            case R.id.charge_zfb:
                selectPayType(1);
                break;
            case R.id.charge_wx:
                selectPayType(2);
                break;
            case R.id.charge_balance: //余额
                selectPayType(3);
                break;
            case R.id.charge_enter: //支付
                //余额
                if (chargeBalance.isChecked()) {
                    if (withdrawBean == null) {
                        break;
                    }
                    startActivity(new Intent(mContext, AccountRechargeActivity.class).putExtra("Amount", amount).putExtra("TotalAmount", "" + withdrawBean.getIncomeFunds()));
                } else {
                    // Third-party payment starts only for a positive number; the presenter's reply
                    // continues in onAuthCode.
                    if (checkAmountValid()) {
                        //微信支付宝支付
                        ((PayContract.Presenter) getPresenter()).requestAuthCode();
                    }
                }
                break;
        }
    }

    /**
     * Resets all six tiles to the unselected style, then highlights one tile and sets amount. For
     * example, position 4 gives amount "50" and the label 确认支付(50元). Any other position leaves
     * every tile unselected and amount unchanged.
     */
    private void selectMoneyOption(int position) {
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

        switch (position) {
            case 1:
                amount = "10";
                chargeMoneyOne.requestFocus();
                chargeMoneyOne.setFocusable(true);
                chargeMoneyOne.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyOne.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(10元)");
                break;
            case 2:
                amount = "20";
                chargeMoneyTwo.requestFocus();
                chargeMoneyTwo.setFocusable(true);
                chargeMoneyTwo.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyTwo.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(20元)");
                break;
            case 3:
                amount = "30";
                chargeMoneyThree.requestFocus();
                chargeMoneyThree.setFocusable(true);
                chargeMoneyThree.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyThree.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(30元)");
                break;
            case 4:
                amount = "50";
                chargeMoneyFour.requestFocus();
                chargeMoneyFour.setFocusable(true);
                chargeMoneyFour.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyFour.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(50元)");
                break;
            case 5:
                amount = "100";
                chargeMoneyFive.requestFocus();
                chargeMoneyFive.setFocusable(true);
                chargeMoneyFive.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneyFive.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(100元)");
                break;
            // The custom field keeps whatever was typed, and an empty field counts as 10 yuan; it
            // is also made focusable in touch mode and focused so input goes to it.
            case 6:
                amount = chargeMoneySix.getText().toString();
                if (StringUtils.isEmpty(amount)) {
                    amount = "10";
                }
                chargeMoneySix.setEnabled(true);
                chargeMoneySix.setFocusable(true);
                chargeMoneySix.setFocusableInTouchMode(true);
                chargeMoneySix.requestFocus();
                chargeMoneySix.findFocus();
                chargeMoneySix.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                chargeMoneySix.setTextColor(getResources().getColor(R.color.white));
                chargeEnter.setText("确认支付(" + amount + "元)");
                break;
        }
    }

    /**
     * Keeps the three check boxes mutually exclusive. Clicking an already checked box leaves it
     * checked, because its case checks it again. A value outside 1 to 3 changes nothing.
     */
    public void selectPayType(int a) {
        switch (a) {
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
        // The dialog is created lazily on first use and reused afterwards.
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

    @Override
    public Map<String, String> getRequestParams() {
        // Whole-yuan amounts are normalized, e.g. "010" becomes "10"; a value like "12.5" fails
        // the int parse and is sent unchanged.
        try {
            int a = Integer.parseInt(amount);
            amount = a + "";
        } catch (Exception ex) {

        }
        Map<String, String> map = new HashMap<>();
        map.put("Amount", amount);
        return map;
    }

    @Override
    public void onAuthCode(String authCode) {
        // The code is stored before branching, so getAuthCode already returns it when the
        // follow-up request is made. An empty code ends the chain with no message. Otherwise
        // Alipay is used if chargeZfb is checked, and WeChat in every other case.
        this.authCode = authCode;
        if (StringUtils.isNotEmpty(authCode)) {
            if (chargeZfb.isChecked()) {
                ((PayContract.Presenter) getPresenter()).requestAliPay();
            } else {
                ((PayContract.Presenter) getPresenter()).requestWxOrder();
            }
        }
    }

    @Override
    public String getAuthCode() {
        return authCode;
    }

    @Override
    public void onWxOrder(WXOrderBean wxOrder) {
        // Stored before startWxPay is requested so getWxOrder returns this order; a null order
        // ends the chain with no message.
        this.wxOrder = wxOrder;
        if (wxOrder != null) {
            ((PayContract.Presenter) getPresenter()).startWxPay();
        }
    }

    @Override
    public void onAliResult(AliResult aliResult) {
        // The execute result is the order string handed to payByAlipay; a null result or an empty
        // string does nothing.
        if (aliResult != null && StringUtils.isNotEmpty(aliResult.getExcuteResult())) {
            //调用支付宝支付页面
            payByAlipay(aliResult.getExcuteResult());
        }
    }

    @Override
    public WXOrderBean getWxOrder() {
        return wxOrder;
    }

    @Override
    public void onWithdrawInfo(WithdrawBean withdrawInfo) {
        this.withdrawBean = withdrawInfo;
        // The balance row is shown only for a positive income balance; nothing here hides it
        // again, so a later zero value leaves the earlier row and text in place.
        if (withdrawInfo != null && withdrawInfo.getIncomeFunds() > 0) {
            rlBalance.setVisibility(View.VISIBLE);
            tvBalance.setText("收益余额(" + withdrawInfo.getIncomeFunds() + "元)");
        }
    }

    /**
     * Parses as float so decimals pass; zero or negative values and unparsable text each show
     * their own toast and return false.
     */
    private boolean checkAmountValid() {
        String value = amount;
        boolean isValid = false;
        try {
            float amount = Float.parseFloat(value);
            if (amount <= 0) {
                ToastUtils.show(mContext, "充值金额必须大于0");
            } else {
                isValid = true;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show(mContext, "请输入合法充值金额");
        }
        return isValid;
    }

    /**
     * 支付宝支付，在子线程中调用并把结果交给 payHandler
     */
    private void payByAlipay(final String orderInfo) {

        // The SDK call returns the result map directly, so it runs on a new thread and passes the
        // map to payHandler instead of touching views itself.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                com.alipay.sdk.app.b alipay = new com.alipay.sdk.app.b(ChargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.b(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Finishes the screen only when the WeChat result extra is "OK"; "final" and "cancel" keep it
     * open, and an intent without the extra is ignored.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("wx_pay_result")) {
                String result = intent.getStringExtra("wx_pay_result");
                switch (result) {
                    case "OK":
                        finish();
                        break;
                    case "final":
                        break;
                    case "cancel":
                        break;
                }
            }
        }
    }
}
