/*
 * Lets the user either return to the cabinet delivery screen or log the current user in to the
 * cabinet whose id arrived in "result_string". initData reads that id and the stored user, and
 * initViews asks the presenter to query the device. getDeviceParams and getLoginParams supply the
 * request fields through the View2 contract, and showLoading and hideLoading bracket the requests.
 * A successful login opens BoxStateResultActivity with the result fields as strings, then finishes
 * this screen. requestSent stops a second login tap from firing while one is pending.
 */
package com.brirafen.courier.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VerificationBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.mvp.contract.LoginResultContract;
import com.brirafen.admin.mvp.presenter.LoginResultPresenter;
import com.brirafen.admin.net.request.CipherUtils;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.bean.BoxLoginBean;
import com.brirafen.courier.view.work.activity.CourierPackageNewDeliverActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.Map;

/**
 * 智能柜登录界面
 */
public class BoxLoginResultActivity extends BaseManyActivity implements LoginResultContract.View2 {
    private LoadingDialog loadingDialog;
    /**
     * Set when login parameters are built and cleared in hideLoading. While it is true, the login
     * button is ignored.
     */
    private boolean requestSent = false;
    private String resultString;
    private UserInfo userInfo;

    @Override
    public LoginResultContract.Presenter<LoginResultContract.View2> createPresenter() {
        return newPresenter();
    }

    public LoginResultContract.Presenter<LoginResultContract.View2> newPresenter() {
        return new LoginResultPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_login_result;
    }

    @Override
    protected String getTitleText() {
        return "智能柜安全保护";
    }

    @Override
    protected void initData() {
        super.initData();
        // The cabinet id as decoded by the scanner. It is used as DeviceSn and is also forwarded
        // to the delivery screen.
        resultString = getIntent().getStringExtra("result_string");
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initViews() {
        ((LoginResultContract.Presenter) getPresenter()).queryDevice();
    }

    @OnClick({R.id.btn_go_box, R.id.btn_go_login})
    public void OnClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_go_box:
                //返回智能柜存取界面
                Intent newDeliverIntent = new Intent(this, CourierPackageNewDeliverActivity.class);
                // Only result_string is forwarded here; unlike the scan screen, no result_type is
                // added.
                Bundle bundle = new Bundle();
                bundle.putString("result_string", resultString);
                newDeliverIntent.putExtras(bundle);
                startActivity(newDeliverIntent);
                finish();
                break;
            case R.id.btn_go_login:
                // A tap while a login is pending does nothing, and the flag clears when loading is
                // hidden.
                if (!requestSent) {
                    ((LoginResultContract.Presenter) getPresenter()).login();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Clearing the flag here is what re-enables the login button once a request ends.
        requestSent = false;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onVerificationResult(VerificationBean bean) {
        if (bean != null) {
            // Only logs the bean as JSON; nothing on screen changes.
            Log.e("TGA", new Gson().toJson(bean));
        }
    }

    @Override
    public Map<String, String> getLoginParams() {
        // Marks the login as pending as soon as its parameters are read.
        requestSent = true;
        Map<String, String> params = CommonParams.getCommonParams(mContext);
        params.put("DeviceSn", resultString);//要登录的智能柜标识
        params.put("UserPhone", userInfo.getAccountMobile());//登录人手机号
        // Needs an account mobile of at least eight characters, because substring(0, 8) throws
        // otherwise. The stored password is decrypted with those first eight characters as the
        // key, then signed with the full mobile before being sent.
        params.put("UserPassword", ParamSigner.sign(userInfo.getAccountMobile(), CipherUtils.decrypt(userInfo.getAccountMobile().substring(0, 8), userInfo.getPassword())));//登录密码
        params.put("UserName", userInfo.getIDCardRealName());//登录人名称
        return params;
    }

    @Override
    public Map<String, String> getDeviceParams() {
        Map<String, String> params = CommonParams.getCommonParams(mContext);
        params.put("DeviceSn", resultString);//要登录的智能柜标识
        return params;
    }

    @Override
    public void onBoxLoginSuccess(BoxLoginBean bean) {
        // A null bean leaves the screen as it is.
        if (bean != null) {
            // Boolean and numeric results become strings through + "". For example, true becomes
            // "true" and a type of 1 becomes "1", which is the value BoxStateResultActivity
            // compares against.
            startActivity(new Intent(mContext, BoxStateResultActivity.class)
                    .putExtra("ExcuteResult", bean.isExcuteResult() + "")
                    .putExtra("ExcuteMsg", bean.getExcuteMsg())
                    .putExtra("ExcuteType", bean.getExcuteType() + ""));
            finish();
        }
    }
}
