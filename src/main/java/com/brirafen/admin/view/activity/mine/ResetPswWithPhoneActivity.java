/*
 * Forgot-password screen where the user requests a code for a phone number, then submits that code
 * with a new password typed twice. VerifyCodePresenter is started by the code button through
 * loadSearchResults, and by the reset button through clearSearchResults once validateInputs
 * passes. The CodeView methods supply the phone, the resend countdown, a loading dialog, the reset
 * body and the handling of the result. A CountdownHandler ticks the code button once a second and
 * is torn down in onDestroy.
 */
package com.brirafen.admin.view.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.VerifyCodePresenter;
import com.brirafen.admin.databinding.ActivityResetPswWithPhoneBinding;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;

import app.express.contract.CodeView;
import app.express.contract.SearchPresenter;

import java.util.HashMap;
import java.util.Map;

public class ResetPswWithPhoneActivity extends BaseMany1Activity<CodeView, SearchPresenter<CodeView>, ActivityResetPswWithPhoneBinding> implements CodeView {
    /**
     * Counts down from 60 by one per tick and is set back to 60 when the countdown ends.
     */
    public int secondsLeft = 60;
    private boolean canResend;
    /**
     * Holds the number read by the last getCode call; validateInputs compares the typed phone
     * against it, so a number changed after the code was sent is rejected. Before any getCode call
     * it is null and that comparison fails.
     */
    private String phone;
    /**
     * Each instance of this screen owns its handler. onDestroy clears it and showReport creates a new
     * one on the next code request.
     */
    private CountdownHandler countdownHandler;

    // Message 1 ticks the resend countdown once a second, message 2 re-enables the button.
    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 does nothing; it is the message sent from onDestroy.
                case 0:
                    return;

                case 1:

                    // Every tick disables the button and greys it, so it cannot be tapped until
                    // message 2 arrives.
                    canResend = false;
                    binding.getCode.setEnabled(false);
                    secondsLeft--;
                    binding.getCode.setText(secondsLeft + "s后重发");
                    binding.getCode.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
                    // Example: the first tick turns 60 into 59 and shows "59s后重发" at once; after
                    // sixty ticks the text reads "0s后重发" and message 2 follows a second later.
                    // Reaching zero stops rescheduling message 1.
                    if (secondsLeft == 0) {
                        countdownHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // Resetting the count lets the next showReport start again from 60.
                    secondsLeft = 60;
                    canResend = true;
                    binding.getCode.setEnabled(true);
                    binding.getCode.setText("重新发送");
                    binding.getCode.setBackground(getResources().getDrawable(R.drawable.blue_gradient_shape));
                    break;
            }
        }
    }

    private boolean validateInputs() {
        String number = binding.resetPswPhone.getText().toString();
        // Checks run in order and the first failure shows its toast and returns false, so only one
        // message appears per tap.
        if (OrderValidator.isEmpty(number) || !OrderValidator.isValidMobile(number)) {
            ToastUtils.showSafe(hostContext, "手机号不合法");
            return false;
        }
        if (!number.equals(phone)) {
            ToastUtils.showSafe(hostContext, "发送验证码手机号与所填手机号不一致");
            return false;
        }
        if (OrderValidator.isEmpty(binding.resetPswCode.getText().toString())) {
            ToastUtils.showSafe(hostContext, "验证码不合法");
            return false;
        }

        String pswOne = binding.resetPswPasswordOne.getText().toString();
        if (OrderValidator.isEmpty(pswOne)) {
            ToastUtils.showSafe(hostContext, "密码不合法");
            return false;
        }
        String pswTwo = binding.resetPswPasswordTwo.getText().toString();
        if (OrderValidator.isEmpty(pswTwo)) {
            ToastUtils.showSafe(hostContext, "确认密码不合法");
            return false;
        }
        if (!pswOne.equals(pswTwo)) {
            ToastUtils.showSafe(hostContext, "两次密码输入不一致");
            return false;
        }
        return true;
    }

    @Override
    public Map<String, String> getParamsMap() {
        String phone = binding.resetPswPhone.getText().toString();
        Map<String, String> param = new HashMap<>();
        param.put("Phone", phone);
        param.put("CheckCode", binding.resetPswCode.getText().toString());
        // Both password fields are passed to encryptPassword together with the phone that is sent
        // as Phone.
        param.put("Password", RequestSigner.encryptPassword(phone, binding.resetPswPasswordOne.getText().toString()));
        param.put("Password2", RequestSigner.encryptPassword(phone, binding.resetPswPasswordTwo.getText().toString()));
        return param;
    }

    @Override
    public void showReport() {

        if (countdownHandler == null) {
            // Created on the first code request and reused; the no-argument Handler constructor
            // binds it to the calling thread's Looper.
            countdownHandler = new CountdownHandler();
        }
        // Message 1 is sent with no delay, so the first decrement shows at once.
        countdownHandler.sendEmptyMessage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw_with_phone;
    }

    @Override
    public SearchPresenter<CodeView> createPresenter() {
        return new VerifyCodePresenter(hostContext);
    }


    private LoadingDialog loadingDialog19;

    @Override
    public void clearCache() {
        if (loadingDialog19 == null) {
            loadingDialog19 = new LoadingDialog(hostContext);
        }
        loadingDialog19.show();
    }

    @Override
    public void reset() {
        if (loadingDialog19 != null && loadingDialog19.isShowing()) {
            loadingDialog19.dismiss();
        }
    }

    @Override
    protected String getTitleText() {
        return "忘记密码";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks and drops the handler, so no later message reaches this
        // screen's views.
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }

    @Override
    protected void initContent() {
        binding.getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().loadSearchResults();
            }
        });
        binding.btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only input that passes every check in validateInputs reaches the presenter.
                if (validateInputs()) {
                    getPresenter().clearSearchResults();
                }
            }
        });
    }

    @Override
    public void showResult(ResponseBooleanBean data) {
        // A false result leaves the screen open and shows no message here.
        if (data.isExcuteResult()) {
            ToastUtils.showSafe(hostContext, "密码修改成功");
            finish();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public String getCode() {
        // Besides returning the number, this stores it in phone for the later comparison in
        // validateInputs.
        phone = binding.resetPswPhone.getText().toString();
        return phone;
    }
}
