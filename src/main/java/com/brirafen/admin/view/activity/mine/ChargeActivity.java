/*
 * Runs a recharge screen where the user picks an amount and either Alipay or WeChat, then asks the
 * presenter to act on it through the PaymentView callbacks below. The amount lives in the shared
 * text field money, which the six option buttons, the adapter grid, the custom-amount watcher and
 * getPayParams all overwrite, so the last writer wins. The confirm button passes it through
 * isAmountValid before calling the presenter's stopBoxLoad. Of the callbacks, showPayMessage
 * stores orderNo and branches on the checked payment radio, showAliOrder starts the Alipay SDK on
 * a worker thread that reports back through handler, and showWxOrder stores wxOrder. A local
 * broadcast carrying wx_pay_result "OK" closes the screen, and the receiver is registered in
 * initContent and released in onDestroy.
 */
package com.brirafen.admin.view.activity.mine;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.RechargePresenter;
import com.brirafen.admin.databinding.ActivityChargeBinding;
import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ChargeMoneyBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.alipay.AliAuthResult;
import com.brirafen.admin.utils.alipay.AliPayResult;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;

import app.adapter.ChargeMoneyAdapter;
import app.express.contract.BoxPresenter;
import app.express.contract.PaymentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeActivity extends BaseMany1Activity<PaymentView, BoxPresenter<PaymentView>, ActivityChargeBinding>
        implements PaymentView, View.OnClickListener {

    /**
     * Six options built in initContent in display order, and only the first gets true as its third
     * constructor argument.
     */
    private List<ChargeMoneyBean> moneyList = new ArrayList<>();

    private LocalBroadcastManager localBroadcastManager;

    private PayResultReceiver payResultReceiver;
    private IntentFilter intentFilter;

    /**
     * Set by showPayMessage and handed back unchanged by getPayOrderNo.
     */
    private String orderNo;

    /**
     * Amount as entered text, defaulting to "10"; every writer falls back to "10" on empty input,
     * so isAmountValid never sees an empty string from those paths.
     */
    private String money = "10";
    /**
     * Assigned in showWxOrder even when the result is null, so a null result clears any earlier
     * order.
     */
    private WXOrderBean wxOrder;        //微信生成的订单

    /**
     * Created on first use in clearPayState and reused afterwards; refreshPayState only dismisses
     * it.
     */
    private LoadingDialog loadingDialog16;

    private ChargeMoneyAdapter moneyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected String getTitleText() {
        return "充值";
    }

    @Override
    public BoxPresenter<PaymentView> createPresenter() {
        return new RechargePresenter(hostContext);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initContent() {
        // The receiver listens only on this app's local broadcast manager and is unregistered in
        // onDestroy; skipping that would leave it holding this activity.
        localBroadcastManager = LocalBroadcastManager.getInstance(hostContext);
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.brirafen.admin.payresult");// 添加接收的广播action
        payResultReceiver = new PayResultReceiver();
        localBroadcastManager.registerReceiver(payResultReceiver, intentFilter);

        //设置支付方式
        binding.chargeZfb.setOnClickListener(this);
        // WeChat starts checked, so showPayMessage takes the finishBox branch unless the user taps
        // the Alipay option.
        binding.chargeWx.setChecked(true);
        binding.chargeWx.setOnClickListener(this);
        binding.chargeEnter.setOnClickListener(this);
        binding.chargeMoneyOne.setOnClickListener(this);
        binding.chargeMoneyTwo.setOnClickListener(this);
        binding.chargeMoneyThree.setOnClickListener(this);
        binding.chargeMoneyFour.setOnClickListener(this);
        binding.chargeMoneyFive.setOnClickListener(this);
        binding.chargeMoneySix.setOnClickListener(this);
        // 第一个金额选项可获取焦点
        binding.chargeMoneyOne.setFocusable(true);
        //显示账号手机号
        binding.chargeUser.setText(MyApplication.getInstance().getUserInfo().getAccountMobile());
        // 设置布局管理器
        binding.chargeRecycler.setLayoutManager(new GridLayoutManager(hostContext, 3));
        // Labels only; the amount itself comes from money, whose default "10" matches this first
        // entry.
        moneyList.add(new ChargeMoneyBean("10元", false, true));
        moneyList.add(new ChargeMoneyBean("20元", false, false));
        moneyList.add(new ChargeMoneyBean("30元", false, false));
        moneyList.add(new ChargeMoneyBean("50元", false, false));
        moneyList.add(new ChargeMoneyBean("100元", false, false));
        moneyList.add(new ChargeMoneyBean("其他金额", false, false));
        moneyAdapter = new ChargeMoneyAdapter(hostContext, moneyList);
        binding.chargeRecycler.setAdapter(moneyAdapter);
        // Grid input callback: an empty string falls back to "10", so clearing the input gives
        // money "10" and the button "确认支付(10元)".
        moneyAdapter.setListener(new ChargeMoneyAdapter.InputChangeListener() {
            @Override
            public void onInputChanged(String money) {
                // Qualified with ChargeActivity.this because the parameter named money shadows the
                // field.
                ChargeActivity.this.money = OrderValidator.isEmpty(money) ? "10" : money;
                binding.chargeEnter.setText("确认支付(" + ChargeActivity.this.money + "元)");
            }
        });
        // 其他金额输入
        binding.chargeMoneySix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "25" gives money "25" and "确认支付(25元)", and deleting every
                // character gives "10".
                money = s.toString();
                if (OrderValidator.isEmpty(money))
                    money = "10";
                binding.chargeEnter.setText("确认支付(" + money + "元)");
            }
        });
        // 点击其他金额输入框
        binding.chargeMoneySix.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!binding.chargeMoneySix.isFocused()) {
                    selectMoneyOption(6);
                }
                return false;
            }
        });
        // When ContextUtilsKt.isDgjCdl() is true the Alipay row is hidden, leaving the preselected
        // WeChat option as the only visible choice.
        if (ContextUtilsKt.isDgjCdl()) {
            binding.rlAliPay.setVisibility(View.GONE);
        }
    }

    /**
     * 支付宝支付
     *
     * @param info
     */
    private void alipayAuth(String info) {
        // payV2 waits for the Alipay flow to finish, so it runs on a new thread, and its result
        // map is posted to handler under SDK_PAY_FLAG so the toast is shown on the main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                com.alipay.sdk.app.PayTask authTask = new com.alipay.sdk.app.PayTask(ChargeActivity.this);
                /**
                 * 调用支付接口，获取结果
                 */
                Map<String, String> result = authTask.payV2(info, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built with the no-argument constructor during field setup on the main thread, so
     * handleMessage runs there; msg.obj is cast to the result map put there by alipayAuth.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as paid; any other status, including a missing
                    // one, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                        ToastUtils.showSafe(hostContext, "支付成功");
                    } else {
                        ToastUtils.showSafe(hostContext, "支付失败");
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
                        ToastUtils.showSafe(hostContext, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showSafe(hostContext, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 验证输入的充值金额
     *
     * @return
     */
    private boolean isAmountValid() {
        // Parses as float, so "12.5" passes here; "0" or "-3" is rejected as not positive, and
        // "abc" is rejected through NumberFormatException, each with its own toast.
        String amountText = money;

        try {
            float amount = Float.parseFloat(amountText);
            if (amount <= 0) {
                ToastUtils.showSafe(hostContext, "充值金额必须大于0");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showSafe(hostContext, "请输入合法充值金额");
            return false;
        }
        return true;
    }

    /**
     * 选择了充值金额
     *
     * @param chooseMoney
     */
    private void selectMoneyOption(int chooseMoney) {
        // 背景重置为白色
        binding.chargeMoneyOne.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        binding.chargeMoneyTwo.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        binding.chargeMoneyThree.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        binding.chargeMoneyFour.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        binding.chargeMoneyFive.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        binding.chargeMoneySix.setBackgroundResource(R.drawable.bg_white_radius_5dp);
        // 文字重置为默认颜色
        binding.chargeMoneyOne.setTextColor(getResources().getColor(R.color.primarytext));
        binding.chargeMoneyTwo.setTextColor(getResources().getColor(R.color.primarytext));
        binding.chargeMoneyThree.setTextColor(getResources().getColor(R.color.primarytext));
        binding.chargeMoneyFour.setTextColor(getResources().getColor(R.color.primarytext));
        binding.chargeMoneyFive.setTextColor(getResources().getColor(R.color.primarytext));
        binding.chargeMoneySix.setTextColor(getResources().getColor(R.color.primarytext));

        // 清除“其他”充值金额
        if (chooseMoney != 6) {
            // Clearing triggers the watcher, which writes "10" into money; this step runs before
            // the switch so the chosen amount overwrites that value.
            binding.chargeMoneySix.getText().clear();
            // 焦点交给主布局
            binding.llMain.setFocusable(true);
        }
        // Values 1 to 5 map to 10, 20, 30, 50 and 100; any other value except 6 only resets the
        // styles and clears the custom field.
        switch (chooseMoney) {
            case 1: {
                money = "10";
                binding.chargeMoneyOne.requestFocus();
                binding.chargeMoneyOne.setFocusable(true);
                //边框和背景
                binding.chargeMoneyOne.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                //字体颜色
                binding.chargeMoneyOne.setTextColor(getResources().getColor(R.color.white));
                binding.chargeEnter.setText("确认支付(10元)");
                KeyboardUtils.showKeyboard(hostContext);
                break;
            }
            case 2: {
                money = "20";
                binding.chargeMoneyTwo.requestFocus();
                binding.chargeMoneyTwo.setFocusable(true);
                //边框和背景
                binding.chargeMoneyTwo.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                //字体颜色
                binding.chargeMoneyTwo.setTextColor(getResources().getColor(R.color.white));
                binding.chargeEnter.setText("确认支付(20元)");
                KeyboardUtils.showKeyboard(hostContext);
                break;
            }
            case 3: {
                money = "30";
                binding.chargeMoneyThree.requestFocus();
                binding.chargeMoneyThree.setFocusable(true);
                //边框和背景
                binding.chargeMoneyThree.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                //字体颜色
                binding.chargeMoneyThree.setTextColor(getResources().getColor(R.color.white));
                binding.chargeEnter.setText("确认支付(30元)");
                KeyboardUtils.showKeyboard(hostContext);
                break;
            }
            case 4: {
                money = "50";
                binding.chargeMoneyFour.requestFocus();
                binding.chargeMoneyFour.setFocusable(true);
                //边框和背景
                binding.chargeMoneyFour.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                //字体颜色
                binding.chargeMoneyFour.setTextColor(getResources().getColor(R.color.white));
                binding.chargeEnter.setText("确认支付(50元)");
                KeyboardUtils.showKeyboard(hostContext);
                break;
            }
            case 5: {
                money = "100";
                binding.chargeMoneyFive.requestFocus();
                binding.chargeMoneyFive.setFocusable(true);
                //边框和背景
                binding.chargeMoneyFive.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                //字体颜色
                binding.chargeMoneyFive.setTextColor(getResources().getColor(R.color.white));
                binding.chargeEnter.setText("确认支付(100元)");
                KeyboardUtils.showKeyboard(hostContext);
                break;
            }
            case 6: {
                // Takes whatever the custom field holds, with empty text falling back to "10", and
                // then enables and focuses the field so the user can type.
                money = binding.chargeMoneySix.getText().toString();
                if (OrderValidator.isEmpty(money))
                    money = "10";
                binding.chargeMoneySix.setEnabled(true);
                binding.chargeMoneySix.setFocusable(true);
                binding.chargeMoneySix.setFocusableInTouchMode(true);
                //获焦和弹出输入法
                binding.chargeMoneySix.requestFocus();
                binding.chargeMoneySix.findFocus();
                KeyboardUtils.showKeyboard();
                //边框和背景
                binding.chargeMoneySix.setBackgroundResource(R.drawable.bg_blue_radius_5dp);
                //字体颜色
                binding.chargeMoneySix.setTextColor(getResources().getColor(R.color.white));
                binding.chargeEnter.setText("确认充值(" + money + "元)");
                break;
            }
        }
    }

    //表示支付宝支付的消息
    private static final int SDK_PAY_FLAG = 1;
    //表示支付宝授权的消息
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 选择付款方式
     *
     * @param type 1  支付宝     2 微信
     */
    public void selectPayType(int type) {
        // Any type other than 1 or 2 leaves both checks unchanged; showPayMessage later reads
        // chargeZfb.isChecked() to pick the payment path.
        switch (type) {
            // 支付宝
            case 1:
                binding.chargeZfb.setChecked(true);
                binding.chargeWx.setChecked(false);
                break;
            // 微信
            case 2:
                binding.chargeZfb.setChecked(false);
                binding.chargeWx.setChecked(true);
                break;
        }
    }

    @Override
    public void showWxOrder(WXOrderBean t) {
        // Stored before the null check so getWxOrder reflects the latest result; only a non-null
        // order goes on to retryBox.
        this.wxOrder = t;
        if (t == null) {
            return;
        }
        getPresenter().retryBox();
    }

    @Override
    public void showAliOrder(AliResult result) {
        // A null result or an empty execution string does nothing; otherwise that string is passed
        // unchanged to the Alipay SDK.
        if (result != null && OrderValidator.isNotEmpty(result.getExcuteResult())) {
            alipayAuth(result.getExcuteResult());
        }
    }

    @Override
    public void showPayMessage(String message) {
        // The message is kept as the order number even when empty, but only a non-empty one
        // continues: with Alipay checked it calls startBoxLoad, otherwise finishBox.
        this.orderNo = message;
        if (OrderValidator.isNotEmpty(orderNo)) {
            if (binding.chargeZfb.isChecked()) {
                getPresenter().startBoxLoad();
            } else {
                //微信支付
                getPresenter().finishBox();
            }
        }
    }

    @Override
    public String getPayOrderNo() {
        return this.orderNo;
    }

    @Override
    public void clearPayState() {
        // Lazily created once and then reshown on later calls.
        if (loadingDialog16 == null) {
            loadingDialog16 = new LoadingDialog(hostContext);
        }
        loadingDialog16.show();
    }

    @Override
    public void refreshPayState() {
        // Does nothing if clearPayState never ran or the dialog is already hidden.
        if (loadingDialog16 != null && loadingDialog16.isShowing()) {
            loadingDialog16.dismiss();
        }
    }

    @Override
    public Map<String, String> getPayParams() {
        // 充值金额
        try {
            // Normalizes whole numbers, so "010" becomes "10"; "12.5" throws, the exception is
            // swallowed, and "12.5" is sent as is.
            money = Integer.parseInt(money) + "";
        } catch (Exception e) {
        }
        Map<String, String> map = new HashMap<>();
        // The request carries a single entry under key "Amount".
        map.put("Amount", money);
        return map;
    }

    @Override
    public WXOrderBean getWxOrder() {
        return wxOrder;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reaches the presenter, and only after isAmountValid accepts
        // money; the other ids just update the selection.
        switch (v.getId()) {
            case R.id.charge_zfb:
                selectPayType(1);
                break;
            case R.id.charge_wx:
                selectPayType(2);
                break;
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
            case R.id.charge_enter:
                if (isAmountValid()) {
                    getPresenter().stopBoxLoad();
                }
                break;
        }
    }

    /**
     * Reacts only to "OK", which closes the screen; "cancel", "final" and any other value leave it
     * open.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("wx_pay_result")) {
                String status = intent.getStringExtra("wx_pay_result");
                switch (status) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters once and nulls both fields, so the guard skips a second unregister.
        if (localBroadcastManager != null && payResultReceiver != null) {
            localBroadcastManager.unregisterReceiver(payResultReceiver);
            localBroadcastManager = null;
            payResultReceiver = null;
        }
    }


}
