/*
 * Shows the recharge amount and running total passed in through the intent, asks the server to
 * send a check code to the logged-in account's mobile number, and submits the recharge with the
 * code the user types. A send-code click starts a countdown that disables the send button and
 * relabels it once a second until 60 ticks pass, then enables it again; a failed send request ends
 * it early. A confirm click requires a non-empty code, posts phone, code and amount with a nonce,
 * and closes the screen when the server reports success. Network calls are made here directly,
 * with no presenter.
 */
package com.brirafen.admin.view.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class AccountRechargeActivity extends BaseManyActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.btn_message)
    Button btnMessage;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private LoadingDialog loadingDialog;
    private boolean canResend = true;
    /**
     * Counts down from 60 while the send button is locked; the handler resets it to 60 when it
     * enables the button again.
     */
    public int countdownSeconds = 60;
    /**
     * Static, so one handler is shared by every instance of this screen; startCountdown creates it
     * on first use and onDestroy clears it.
     */
    private static CountdownHandler countdownHandler;
    /**
     * These defaults are used when the intent carries no matching extra; amount is both shown and
     * sent unchanged as the Amount parameter.
     */
    private String amount = "10";
    private String totalAmount = "0";//合计

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_recharge;
    }

    @Override
    protected void initData() {
        super.initData();

        if (getIntent().hasExtra("Amount")) {
            amount = getIntent().getStringExtra("Amount");
        }
        if (getIntent().hasExtra("TotalAmount")) {
            totalAmount = getIntent().getStringExtra("TotalAmount");
        }
    }

    @Override
    protected String getTitleText() {
        return  "充值";
    }

    @Override
    protected void initViews() {
        tvMoney.setText(amount + "元");
        tvTotalMoney.setText(totalAmount + "元");

    }


    @OnClick({R.id.btn_message, R.id.btn_enter})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enter://确定
                // Nothing is sent when the code field is empty; isInputValid has already shown the
                // prompt toast.
                if (isInputValid()) {
                    submitRecharge();
                }
                break;
            case R.id.btn_message://发送验证码
                sendVerifyCode();
                break;
        }
    }

    private boolean isInputValid() {
        if (StringUtils.isEmpty(this.etCode.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入验证码");
            return false;
        }
        return true;
    }

    private void sendVerifyCode() {
        // The countdown starts before the request; a failed request ends it and enables the
        // button again.
        startCountdown();
        showLoading();
        Map<String, String> params = ParamUtils.getParams(mContext);
        // This request drops any TenantID entry from the common parameters before adding the phone
        // number.
        params.remove("TenantID");
        params.put("Phone", MyApplication.getInstance().getUserInfo().getAccountMobile());
        params.put("CheckCodeType", "4");
        RequestBody body = RequestParams.buildBody(params, "");
        ApiClient.getApi(mContext).sendCheckCode(body).compose(ApiClient.applySchedulers())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        hideLoading();
                        // A false result shows nothing and leaves the countdown running.
                        if (data.isExcuteResult()) {
                            ToastUtils.showToast(mContext, "验证码已发送");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        ToastUtils.showToast(mContext, message);
                        // The null check covers a response that arrives after onDestroy cleared
                        // the handler. Pending ticks are removed first so that reset message 2 is
                        // the last one handled and no queued tick locks the button again.
                        if (countdownHandler != null) {
                            countdownHandler.removeCallbacksAndMessages(null);
                            countdownHandler.sendEmptyMessage(2);
                        }
                    }
                });
    }

    /**
     * 显示加载框
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Dismissing only a dialog that is showing lets each callback call this without checking
        // its state.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void startCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler();
        }
        // Message 1 runs the first tick at once, so the button reads 59s right after the click.
        countdownHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed and the static field is cleared, so a later instance of the
        // screen builds its own handler.
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        showLoading();
        // Unlike the send-code request, this one uses the token-bearing parameter set and a fresh
        // nonce.
        Map<String, String> params = ParamUtils.getParamsWithToken(mContext);
        params.put("Phone", MyApplication.getInstance().getUserInfo().getAccountMobile());
        params.put("CheckCode", etCode.getText().toString());
        params.put("Amount", amount);
        String nonce = ParamUtils.getNonce();
        RequestBody body = RequestParams.buildBody(params, nonce);
        ApiClient.getApi(mContext).recharge(body).compose(ApiClient.applySchedulers())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        hideLoading();
                        if (StringUtils.isNotEmpty(data.getExcuteMsg())) {
                            ToastUtils.showToast(mContext, data.getExcuteMsg());
                        }
                        // On a false result the screen stays open, so the user can correct the
                        // code and try again.
                        if (data.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        ToastUtils.showToast(mContext, message);
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; both requests are issued from this activity.
        return null;
    }

    /**
     * Drives the send button from messages: 1 is one countdown tick and 2 restores the button.
     */
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    canResend = false;
                    btnMessage.setEnabled(false);
                    countdownSeconds--;
                    btnMessage.setText(countdownSeconds + "s后重发");
                    btnMessage.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
                    // Each tick decrements before this check, so starting from 60 the labels run
                    // from 59s down to 0s. After the tick that reaches 0, message 2 follows one
                    // second later, about 60 seconds after the click.
                    if (countdownSeconds == 0) {
                        countdownHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // The counter is reset here so the next send starts again from 60.
                    countdownSeconds = 60;
                    canResend = true;
                    btnMessage.setEnabled(true);
                    btnMessage.setText("重新发送");
                    btnMessage.setBackground(getResources().getDrawable(R.drawable.blue_gradient_shape));
                    break;
            }
        }
    }
}
