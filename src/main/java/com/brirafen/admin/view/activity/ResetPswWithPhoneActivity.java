/*
 * Password-reset screen that works with a phone number and an SMS verification code. The get-code
 * button asks the presenter to send a code, and the presenter reads the number through getPhone,
 * which also records it in sentPhone. startCountdown runs a handler that fires once a second,
 * disabling and relabelling the button until the count reaches zero and then enabling it again.
 * The reset button first runs validateInput, which also checks that the phone still matches
 * sentPhone. Only then does it call the presenter's resetPassword, which takes its values from
 * getRequestParams.
 */
package com.brirafen.admin.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PhonePasswordContract;
import com.brirafen.admin.mvp.presenter.PhonePasswordPresenter;
import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过手机找回密码
 */
public class ResetPswWithPhoneActivity extends BaseManyActivity implements PhonePasswordContract.View2 {

    @BindView(R.id.reset_psw_phone)
    EditText resetPswPhone;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.reset_psw_code)
    EditText resetPswCode;
    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.reset_psw_password_one)
    EditText resetPswPasswordOne;
    @BindView(R.id.reset_psw_password_two)
    EditText resetPswPasswordTwo;
    @BindView(R.id.btn_reset_password)
    Button btnResetPassword;

    /**
     * Each instance of this screen owns its handler. onDestroy nulls
     * it, so a later countdown creates a fresh one.
     */
    private CountdownHandler countdownHandler;
    private LoadingDialog loadingDialog;
    private boolean canSendCode = true;
    /**
     * Decremented before each display, so the first label reads 59s, and the handler puts it back
     * to 60 when the countdown ends.
     */
    public int countdownSeconds = 60;
    /**
     * Null until getPhone is first called, so validateInput rejects a reset attempted before any
     * code was requested.
     */
    private String sentPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw_with_phone;
    }

    @Override
    protected String getTitleText() {
        return "忘记密码";
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.get_code, R.id.btn_reset_password})
    public void OnClick(View view) {
        // Both buttons share this handler through ButterKnife's @OnClick; the id decides between
        // sending a code and resetting.
        switch (view.getId()) {
            case R.id.get_code:
                ((PhonePasswordContract.Presenter) getPresenter()).sendVerifyCode();
                break;
            case R.id.btn_reset_password:
                if (validateInput()) {// 验证通过
                    ((PhonePasswordContract.Presenter) getPresenter()).resetPassword();
                }
                break;
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PhonePasswordContract.Presenter<PhonePasswordContract.View2> newPresenter() {
        return new PhonePasswordPresenter(mContext);
    }

    @Override
    public String getPhone() {
        // Records the number as a side effect, and the reset step compares the field against this
        // value later.
        sentPhone = resetPswPhone.getText().toString();
        return sentPhone;
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused for every later showLoading call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this before showLoading
        // does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startCountdown() {
        // Reuses the existing handler, or creates one after onDestroy has cleared it; message 1
        // starts the per-second ticks.
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler();
        }
        countdownHandler.sendEmptyMessage(1);
    }

    @Override
    public int getCodeType() {
        return 2;
    }

    @Override
    public Map<String, String> getRequestParams() {
        // The phone is read from the field again here; validateInput has already checked that it
        // equals sentPhone before resetPassword is called.
        String phone = resetPswPhone.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("Phone", phone);
        params.put("CheckCode", resetPswCode.getText().toString());
        // Both password fields go through ParamSigner.sign with the phone as the first argument;
        // the plain text is never placed in the map.
        params.put("Password", ParamSigner.sign(phone, resetPswPasswordOne.getText().toString()));
        params.put("Password2", ParamSigner.sign(phone, resetPswPasswordTwo.getText().toString()));
        return params;
    }

    @Override
    public String getExtraParam() {
        return "";
    }

    @Override
    public void onAccountResult(Account account) {
    }

    @Override
    public void onResetResult(ResponseBooleanBean res) {
        // Only success shows a toast; a false result produces no message here.
        if (res.isExcuteResult()) {
            ToastUtils.showToast(mContext, "密码修改成功");
        }
    }

    /**
     * An inner class, so it reads and writes the activity's button and counters directly. Message
     * 1 is a tick and message 2 ends the countdown.
     */
    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 计数中
                    canSendCode = false;
                    getCode.setEnabled(false);
                    countdownSeconds--;
                    getCode.setText(countdownSeconds + "s后重发");
                    getCode.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
                    // Example: starting from 60, the sixtieth tick shows "0s后重发" and posts message
                    // 2 one second later. The button stays disabled for about 61 seconds in all.
                    if (countdownSeconds == 0) {
                        countdownHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:// 计数结束
                    // Puts the counter back so the next startCountdown counts again from 60.
                    countdownSeconds = 60;
                    canSendCode = true;
                    getCode.setEnabled(true);
                    getCode.setText("重新发送");
                    getCode.setBackground(getResources().getDrawable(R.drawable.blue_gradient_shape));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            countdownHandler.sendEmptyMessage(0);
            // Drops every pending tick, so no delayed message reaches the button after the
            // activity is gone.
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }

    /***
     * 根据字段判断输入的信息是否合法
     ****/
    private boolean validateInput() {
        // The checks run in order and only the first failure is shown as a toast; result becomes
        // true only when every check passes.
        boolean result = false;
        String inputPhone = resetPswPhone.getText().toString();
        if (StringUtils.isEmpty(inputPhone) || !StringUtils.isPhoneNumber(inputPhone)) {
            ToastUtils.showToast(mContext, "手机号不合法");
        } else if (!inputPhone.equals(sentPhone)) {
            ToastUtils.showToast(mContext, "发送验证码手机号与所填手机号不一致");
        } else if (StringUtils.isEmpty(resetPswCode.getText().toString())) {
            ToastUtils.showToast(mContext, "验证码不合法");
        } else {
            String password = resetPswPasswordOne.getText().toString();
            if (StringUtils.isEmpty(password)) {
                ToastUtils.showToast(mContext, "密码不合法");
            } else {
                String confirmPassword = resetPswPasswordTwo.getText().toString();
                if (StringUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast(mContext, "确认密码不合法");
                } else if (!password.equals(confirmPassword)) {
                    ToastUtils.showToast(mContext, "两次密码输入不一致");
                } else {
                    result = true;
                }
            }
        }
        return result;
    }
}
