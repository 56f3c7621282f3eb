/*
 * Collects phone, SMS check code, password twice and a registration code, then asks the presenter
 * to register the account. The intent can preset the account type, which defaults to 20, and a
 * scanned code. Type 30 also shows an express company row, which is filled through
 * RegistCodeActivity with request code 100, and registers through registerWithCompany. The
 * contract methods getPhone, getRegisterParams and getRegisterJson read the form, while
 * showLoading, hideLoading, startCountdown and onRegisterSuccess update the screen. A Handler
 * counts down about sixty seconds after startCountdown, keeping the send button disabled until it
 * resets.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.RegisterContract;
import com.brirafen.admin.mvp.presenter.RegisterPresenter;
import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ExpressCompanyId;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicesToRegister;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseManyActivity implements RegisterContract.IView, View.OnClickListener {
    @BindView(R.id.register_phone)
    EditText et_phone;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.get_code)
    Button getCode;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_password_one)
    EditText registerPasswordOne;
    @BindView(R.id.register_password_two)
    EditText registerPasswordTwo;
    @BindView(R.id.register_ma)
    EditText registerMa;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.register_express_company_name)
    TextView registerExpressCompanyName;
    @BindView(R.id.register_express_company)
    LinearLayout registerExpressCompany;

    /**
     * False while a countdown runs; get_code clicks are ignored until message 2 sets it back to
     * true.
     */
    private boolean canSendCode = true;
    /**
     * Seconds left on the resend button; each tick decrements it before display, so the first
     * label shown is 59.
     */
    public int countdown = 60;

    private String phone;
    /**
     * Defaults to 20 when the intent has no character extra; only 20 and 30 submit on btn_next,
     * and 30 also needs an express company.
     */
    private int accountType = 20;
    /**
     * Registration code from the intent's result_string extra, preloaded into registerMa; stays
     * empty when the extra is absent.
     */
    private String resultCode = "";
    private LoadingDialog loadingDialog;
    /**
     * Set from RegistCodeActivity's reply; stays empty until a company is picked, and checkInput
     * rejects that for type 30.
     */
    private String expressCompanyId = "";
    private String expressCompanyName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        if (getIntent().hasExtra("character")) {
            accountType = getIntent().getIntExtra("character", accountType);
        }
        if (getIntent().hasExtra("result_string")) {
            resultCode = getIntent().getStringExtra("result_string");
            // 只取6位注册码
            if (resultCode.length() >= 6) {
                // Keeps the last six characters, so a scanned "ABCD123456" becomes "123456";
                // strings shorter than six are kept whole.
                resultCode = resultCode.substring(resultCode.length() - 6, resultCode.length());
            }
        }
    }

    @Override
    public void initView() {
        registerMa.setText(resultCode);
        // Types 20 and 22 keep the layout's default visibility for the company row; only 30 makes
        // it visible.
        if (accountType == 20 || accountType == 22) {

        } else if (accountType == 30) {
            registerExpressCompany.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createRegisterPresenter();
    }

    /**
     * 创建注册 Presenter
     */
    public RegisterContract.IPresenter<RegisterContract.IView> createRegisterPresenter() {
        return new RegisterPresenter(this);
    }

    @OnClick({R.id.get_code, R.id.btn_next, R.id.register_express_company_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // Ignored while the countdown runs, so another code cannot be requested until the
                // button resets.
                if (canSendCode) {
                    ((RegisterContract.IPresenter) getPresenter()).getCheckCode();
                }
                break;
            case R.id.btn_next:
                // Only types 20 and 30 submit, each after checkInput passes; for any other type,
                // 22 included, this button does nothing.
                if (accountType == 20) {
                    if (checkInput()) {
                        ((RegisterContract.IPresenter) getPresenter()).register();
                    }
                } else if (accountType == 30) {
                    if (checkInput()) {
                        ((RegisterContract.IPresenter) getPresenter()).registerWithCompany();
                    }
                }
                break;
            case R.id.register_express_company_name:
                // Request code 100 ties the reply to the check in onActivityResult.
                startActivityForResult(new Intent(mContext, RegistCodeActivity.class), 100);
                break;
        }
    }

    @Override
    public String getPhone() {
        // Also stores the number in the phone field each time it is read.
        phone = et_phone.getText().toString();
        return phone;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void onBooleanResult(ResponseBooleanBean bean) {

    }

    @Override
    public int getCodeType() {
        return 1;
    }

    @Override
    public void hideLoading() {
        // 关闭进度条
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startCountdown() {
        // The handler is created on first use and dropped again in onDestroy.
        if (handler == null) {
            handler = new CountdownHandler();
        }
        // Message 1 runs the first tick at once; each later tick schedules the next one itself.
        handler.sendEmptyMessage(1);
    }

    @Override
    public Map<String, String> getRegisterParams() {
        String phone = et_phone.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("CheckCode", registerCode.getText().toString());
        // Each password is passed to ParamSigner.encrypt together with the phone number before it
        // enters the map.
        map.put("Password", ParamSigner.encrypt(phone, registerPasswordOne.getText().toString()));
        map.put("Password2", ParamSigner.encrypt(phone, registerPasswordTwo.getText().toString()));
        map.put("RegisterCode", registerMa.getText().toString());
        // Sent as a decimal string, for example "30".
        map.put("AccountType", accountType + "");
        return map;
    }

    @Override
    public String getRegisterJson() {
        String phone = et_phone.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("CheckCode", registerCode.getText().toString());
        map.put("Password", ParamSigner.encrypt(phone, registerPasswordOne.getText().toString()));
        map.put("Password2", ParamSigner.encrypt(phone, registerPasswordTwo.getText().toString()));
        map.put("RegisterCode", registerMa.getText().toString());
        map.put("AccountType", accountType + "");
        Map<String, String> paramMap2 = ParamUtils.getBaseParams(mContext);
        // Base parameters are merged last, so any key they share with the form fields replaces the
        // form value.
        map.putAll(paramMap2);
        try {
            List<ExpressCompanyId> expressCompanyIds = new ArrayList<>();
            // An empty or non-numeric expressCompanyId makes parseInt throw; the catch below
            // handles that with a toast and an empty result.
            expressCompanyIds.add(new ExpressCompanyId(Integer.parseInt(expressCompanyId)));
            // The form map and a one-element company ID list are wrapped together and turned into
            // JSON with Gson.
            UpdateServicesToRegister<List<ExpressCompanyId>> updateServicesToRegister = new UpdateServicesToRegister<List<ExpressCompanyId>>(map, expressCompanyIds);
            return new Gson().toJson(updateServicesToRegister);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(mContext, "请选择快递公司");
            // Callers get an empty string instead of JSON when no valid company was chosen.
            return "";
        }
    }

    @Override
    public void onRegisterSuccess(Account account) {
        // A null account keeps the screen open without any message.
        if (account != null) {
            ToastUtils.showToast(mContext, "注册成功");
            finish();
        }
    }

    /**
     * Null until startCountdown first runs, and null again after onDestroy.
     */
    private CountdownHandler handler;

    private class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 does nothing, 1 is one countdown tick and 2 restores the button.
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    canSendCode = false;
                    getCode.setEnabled(false);
                    countdown--;
                    getCode.setText(countdown + "s后重发");
                    getCode.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
                    // Trace from 60: the labels run 59s down to 0s, one second apart; at 0,
                    // message 2 follows one second later, so the button stays locked about sixty
                    // seconds.
                    if (countdown == 0) {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // Reset to 60 so the next countdown starts over.
                    countdown = 60;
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
        if (handler != null) {
            handler.sendEmptyMessage(0);
            // Removing every callback and message, including the message 0 just queued, stops
            // pending ticks from touching the button after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * 判断输入是否合法
     */
    private boolean checkInput() {
        // Checks run in screen order and stop at the first failure, so at most one toast is shown.
        String phone = et_phone.getText().toString();
        if (StringUtils.isEmpty(phone) || !StringUtils.isPhone(phone)) {
            ToastUtils.showToast(mContext, "手机号不合法");
            return false;
        }
        String verifyCode = registerCode.getText().toString();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(mContext, "验证码不合法");
            return false;
        }
        String passwordOne = registerPasswordOne.getText().toString();
        if (StringUtils.isEmpty(passwordOne)) {
            ToastUtils.showToast(mContext, "密码不合法");
            return false;
        }
        String passwordTwo = registerPasswordTwo.getText().toString();
        if (StringUtils.isEmpty(passwordTwo)) {
            ToastUtils.showToast(mContext, "确认密码不合法");
            return false;
        }
        // Compares the raw entries, before either one is encrypted.
        if (!passwordOne.equals(passwordTwo)) {
            ToastUtils.showToast(mContext, "两次密码输入不一致");
            return false;
        }
        // Only type 30 requires a registration code and a chosen company; type 20 may submit with
        // an empty registration code.
        if (accountType == 30) {
            if (StringUtils.isEmpty(registerMa.getText().toString())) {
                ToastUtils.showToast(mContext, "注册码不能为空");
                return false;
            } else if (StringUtils.isEmpty(expressCompanyId)) {
                ToastUtils.showToast(mContext, "快递公司不能为空");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted. A null intent, as when the picker is left without choosing,
        // or an intent without express_id leaves the current choice unchanged. Here resultCode is
        // the parameter, which hides the field of the same name.
        if (requestCode == 100 && data != null && data.hasExtra("express_id")) {
            expressCompanyId = data.getStringExtra("express_id");
            expressCompanyName = data.getStringExtra("express_name");
            registerExpressCompanyName.setText(expressCompanyName);
        }
    }

    @Override
    public String getTitleText() {
        return "注册";
    }

}
