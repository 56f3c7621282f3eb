/*
 * Collects the phone number, SMS code, password pair and registration code, plus a carrier choice
 * for role 30, checks them, and starts registration through a PhonePasswordPresenter built with
 * this activity as its PhonePasswordContract.View2. The role code comes from the "character"
 * extra. It decides which fields show and whether Next calls register (20) or registerCourier
 * (30). getPhone, getRegisterParams and getRegisterJson expose the input, while showLoading,
 * hideLoading, startCountdown and onRegisterSuccess are the view callbacks. A private Handler runs
 * the resend countdown on the code button. The carrier is picked in RegistCodeActivity and comes
 * back through onActivityResult under request code 100.
 */
package com.brirafen.entrance.regist;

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
import com.brirafen.admin.mvp.contract.PhonePasswordContract;
import com.brirafen.admin.mvp.presenter.PhonePasswordPresenter;
import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ExpressCompanyId;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseTitleActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.db.bean.UpdateServicesToRegister;
import com.brirafen.courier.view.user.RegistCodeActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseTitleActivity implements View.OnClickListener, PhonePasswordContract.View2 {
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

    private String phone;
    private LoadingDialog loadingDialog;
    /**
     * Gate for the send-code tap: false while a countdown runs, and set back to true when it ends.
     */
    private boolean canSendCode = true;
    /**
     * Seconds left. Each tick lowers it by one, and the end message resets it to 60.
     */
    public int countdown = 60;//倒计时时间
    /**
     * One handler per screen; onDestroy clears it. The next startCountdown creates a new one.
     */
    private CountdownHandler handler;
    /**
     * Role code. It stays 20 when the intent has no "character" extra; 30 adds the carrier row and
     * routes Next to registerCourier.
     */
    private int character = 20;
    /**
     * Registration code taken from a scan result; initData puts it into registerMa.
     */
    private String scanResult = "";
    /**
     * Carrier id as text from RegistCodeActivity. It stays empty until a carrier is chosen, and
     * getRegisterJson parses it as an integer.
     */
    private String expressId = "";
    private String expressName = "";
    @Override
    public BasePresenter createPresenter() {
        return createPhonePasswordPresenter();
    }

    public PhonePasswordContract.Presenter<PhonePasswordContract.View2> createPhonePasswordPresenter() {
        return new PhonePasswordPresenter(this);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public String getTitleText() {
        return "注册";
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both extras read here are used later by initData and the click handling.
        if (getIntent().hasExtra("character")) {
            character = getIntent().getIntExtra("character",character);
        }
        if (getIntent().hasExtra("result_string")) {
            scanResult = getIntent().getStringExtra("result_string");
            // Keeps only the last six characters, e.g. "ABCDEFGH12" becomes "EFGH12"; shorter
            // results are kept whole.
            if (scanResult.length()>=6){
                scanResult = scanResult.substring(scanResult.length()-6,scanResult.length());
            }
        }
    }

    @Override
    public void initData() {
        registerMa.setText(scanResult);
        // Only role 30 shows the carrier row; other roles leave it as the layout sets it.
        switch (character){
            case 30:
                registerExpressCompany.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    @OnClick({R.id.get_code,R.id.btn_next,R.id.register_express_company_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // Taps are ignored while a countdown runs; the Handler also disables the button.
                if (canSendCode) {
                    ((PhonePasswordContract.Presenter) getPresenter()).sendCode();
                }
                break;
            case R.id.btn_next:
                // Both roles validate the same way through checkInput, then call a different
                // presenter method; any other role makes Next do nothing.
                switch (character){
                    case 20:
                        if (checkInput()){
                            ((PhonePasswordContract.Presenter) getPresenter()).register();
                        }
                        break;
                    case 30:
                        if (checkInput()){
                            ((PhonePasswordContract.Presenter) getPresenter()).registerCourier();
                        }
                        break;
                }
                break;
            case R.id.register_express_company_name:
                // Request code 100 must match the case in onActivityResult that reads the picked
                // carrier.
                this.startActivityForResult(new Intent(mContext, RegistCodeActivity.class), 100);
                break;
        }
    }

    @Override
    public String getPhone() {
        // Reads the field again on each call and keeps the latest value in phone.
        phone = et_phone.getText().toString();
        return phone;
    }

    @Override
    public void showLoading() {
        // The dialog is built on the first show and reused afterwards.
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
     * 开始倒计时
     */
    @Override
    public void startCountdown() {
        // Reuses the existing handler; only the first call, or the first after onDestroy, creates
        // one. Message 1 starts the tick loop at once.
        if (handler == null) {
            handler = new RegisterActivity.CountdownHandler();
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public int getAccountType() {
        return 1;
    }

    @Override
    public Map<String, String> getRegisterParams() {
        String phone = et_phone.getText().toString();
        // Same entries as getRegisterJson but without the common params or carrier ids. Both
        // passwords are stored as ParamSigner.sign of the phone and the typed text, and
        // AccountType is the role as text, e.g. "30".
        Map map = new HashMap<>();
        map.put("Phone", phone);
        map.put("CheckCode", registerCode.getText().toString());
        map.put("Password", ParamSigner.sign(phone,
                registerPasswordOne.getText().toString()));
        map.put("Password2", ParamSigner.sign(phone,
                registerPasswordTwo.getText().toString()));
        map.put("RegisterCode", registerMa.getText().toString());
        map.put("AccountType",character+"");
        return map;
    }

    @Override
    public String getRegisterJson() {
        String phone = et_phone.getText().toString();
        Map map = new HashMap<>();
        map.put("Phone", phone);
        map.put("CheckCode", registerCode.getText().toString());
        map.put("Password", ParamSigner.sign(phone,
                registerPasswordOne.getText().toString()));
        map.put("Password2", ParamSigner.sign(phone,
                registerPasswordTwo.getText().toString()));
        map.put("RegisterCode", registerMa.getText().toString());
        map.put("AccountType",character+"");

        // The common entries go in last, so any key they share with the fields above replaces that
        // field's value.
        map.putAll(CommonParams.getParams(mContext));
        String json = "";
        // An empty or non-numeric expressId makes parseInt throw; the method then shows a toast
        // and returns an empty string. A chosen id such as "7" becomes a one-element carrier list
        // wrapped with the map and turned into JSON.
        try {
            List carrierIds = new ArrayList();
            carrierIds.add(new ExpressCompanyId(Integer.parseInt(expressId)));
            UpdateServicesToRegister svs = new UpdateServicesToRegister(map,carrierIds);
            json = new Gson().toJson(svs);
        }catch (NumberFormatException e){
            ToastUtils.show(mContext,"请选择快递公司");
        }
        return json;
    }

    @Override
    public void onRegisterSuccess(Account account) {
        // A null account is ignored: there is no toast and the screen stays open.
        if (account != null){
            ToastUtils.show(mContext,"注册成功");
            finish();
        }
    }

    @Override
    public void onResponseBoolean(ResponseBooleanBean statusBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops the tick loop, so no tick touches the button after
        // destroy.
        if (handler != null) {
            handler.sendEmptyMessage(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Checks the fields in order and stops at the first failure with one toast. Role 30 must also
     * have a registration code and a chosen carrier.
     */
    private boolean checkInput() {
        String phone = et_phone.getText().toString();
        if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(mContext, "手机号不合法");
            return false;
        }
        String code = registerCode.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "验证码不合法");
            return false;
        }
        String passwordOne = registerPasswordOne.getText().toString();
        if (StringUtils.isEmpty(passwordOne)) {
            ToastUtils.show(mContext, "密码不合法");
            return false;
        }
        String passwordTwo = registerPasswordTwo.getText().toString();
        if (StringUtils.isEmpty(passwordTwo)) {
            ToastUtils.show(mContext, "确认密码不合法");
            return false;
        }
        if (!passwordOne.equals(passwordTwo)) {
            ToastUtils.show(mContext, "两次密码输入不一致");
            return false;
        }
        if(character == 30){
            String url = registerMa.getText().toString();
            if (StringUtils.isEmpty(url)){
                ToastUtils.show(mContext,"注册码不能为空");
                return false;
            }
            if (StringUtils.isEmpty(expressId)){
                ToastUtils.show(mContext,"快递公司不能为空");
                return false;
            }
        }

        return true;
    }

    /**
     * Drives the resend countdown: message 1 is one tick and message 2 restores the button.
     * Starting from 60, the first tick shows 59 at once. Ticks repeat every second until countdown
     * reaches 0 about 59 s later, and message 2 runs one second after that.
     */
    private class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 倒计时中
                case 1:
                    canSendCode = false;
                    getCode.setEnabled(false);
                    countdown--;
                    getCode.setText(countdown + "s后重发");
                    getCode.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
                    if (countdown == 0) {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // The reset makes the next startCountdown begin from 60 again.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            /** 快递公司选择结果回调 */
            case 100:
                // A result without an "express_id" extra leaves the earlier choice in place.
                if (data != null && data.hasExtra("express_id")) {
                    expressId = data.getStringExtra("express_id");
                    expressName = data.getStringExtra("express_name");
                    registerExpressCompanyName.setText(expressName);
                }
                break;
        }
    }
}
