/*
 * Change-password screen that asks for the old password and the new one twice. The presenter reads
 * the three inputs through the getter methods, and the confirm button starts its changePassword
 * call. On success the activity clears the login data, stored user records and shared preferences,
 * opens LoginActivity and finishes. A toolbar icon switches all three fields between masked and
 * plain text together.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.OldPasswordContract;
import com.brirafen.admin.mvp.presenter.OldPasswordPresenter;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.entrance.login.LoginActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

/**
 * 修改密码
 */
public class ResetPswWithOldActivity extends BaseManyActivity implements View.OnClickListener, OldPasswordContract.View2 {

    @BindView(R.id.password_old)
    EditText passwordOld;
    @BindView(R.id.password_new_one)
    EditText passwordNewOne;
    @BindView(R.id.password_new_two)
    EditText passwordNewTwo;
    @BindView(R.id.password_enter)
    Button passwordEnter;
    /**
     * Starts false to match the closed-eye icon set in initView; initData sets it back to false.
     */
    private boolean passwordVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw_with_old;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @Override
    protected void initView() {
        setRightIcon(true, R.drawable.eye);
        passwordEnter.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        passwordVisible = false;
    }

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
        // The flag is flipped first, and both the icon and the masking of all three fields follow
        // its new value.
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            setRightIcon(true, R.drawable.eye_open);
            passwordOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordNewOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordNewTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            setRightIcon(true, R.drawable.eye);
            passwordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordNewOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordNewTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves each cursor to the end of its text after the masking has been switched.
        passwordOld.setSelection(passwordOld.getText().length());
        passwordNewOne.setSelection(passwordNewOne.getText().length());
        passwordNewTwo.setSelection(passwordNewTwo.getText().length());
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, whose return type is the contract's presenter bound to this
        // View2.
        return newPresenter();
    }

    public OldPasswordContract.Presenter<OldPasswordContract.View2> newPresenter() {
        // The presenter is built with this activity as its view, and it reads the inputs through
        // the getters below.
        return new OldPasswordPresenter(this);
    }

    @Override
    public String getOldPassword() {
        return passwordOld.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return passwordNewOne.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return passwordNewTwo.getText().toString();
    }

    @Override
    public void onPasswordResetSuccess() {// 页面的跳转
        // The login state is cleared before the login screen starts, and finish() comes last so
        // this screen cannot be returned to.
        MyApplication.getInstance().clearLoginData();
        startActivity(new Intent(mContext, LoginActivity.class));// 跳转到Login
        UserInfoController.removeAll();
        SpUtils.clear(mContext);
        MyApplication.getInstance();
        MyApplication.getInstance().setUserInfo(null);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The only click source is the confirm button; getPresenter's result is cast to the
            // contract type that newPresenter returns.
            case R.id.password_enter:
                ((OldPasswordContract.Presenter) getPresenter()).changePassword();
                break;
        }
    }
}
