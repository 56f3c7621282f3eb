/*
 * Change-password screen with a field for the old password and two fields for the new one; the
 * change itself is handed to ChangePasswordPresenter, created with this activity as its
 * AddressView. The view methods return the fields: getName2 gives the old password, getPhone the
 * first new one and getAddress the second. The enter button calls the presenter's startScan. Three
 * eye buttons switch their own field between hidden and plain text, each with its own flag.
 * clearInput ends the session: it opens the login screen, wipes stored user data and closes every
 * other activity.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.ChangePasswordPresenter;
import com.brirafen.admin.databinding.ActivityResetPswWithOldBinding;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ActivityStack;
import com.brirafen.admin.view.base.BaseMany1Activity;

import app.express.contract.AddressView;
import app.express.contract.CameraPresenter;

public class ResetPswWithOldActivity extends BaseMany1Activity<AddressView, CameraPresenter<AddressView>, ActivityResetPswWithOldBinding> implements AddressView, View.OnClickListener {

    /**
     * Each flag is true while its field shows plain text; all start false, so the first tap on an
     * eye reveals its field.
     */
    private boolean oldPswVisible = false, newPswVisible = false, confirmPswVisible = false;


    @Override
    public CameraPresenter<AddressView> createPresenter() {
        return new ChangePasswordPresenter(this);
    }


    @Override
    public void clearInput() {
        startActivity(new Intent(hostContext, LoginActivity.class));
        UserInfoController.removeAll();
        SpUtils.removePrivacyPhoneSmsKey(hostContext);
        MyApplication.getInstance().setUserInfo(null);
        ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
    }

    @Override
    public String getPhone() {
        return binding.passwordNewOne.getText().toString();
    }

    @Override
    public String getName2() {
        return binding.passwordOld.getText().toString();
    }

    @Override
    public String getAddress() {
        return binding.passwordNewTwo.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_enter:
                // Only this button hands control to the presenter; the eye buttons change the view
                // alone.
                getPresenter().startScan();
                break;
            case R.id.password_new_one_eye:
                if (!newPswVisible) {
                    binding.passwordNewOneEye.setImageResource(R.drawable.eye_open);
                    // HideReturnsTransformationMethod shows the characters as typed;
                    // PasswordTransformationMethod in the else branch masks them again.
                    binding.passwordNewOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.passwordNewOneEye.setImageResource(R.drawable.eye);
                    binding.passwordNewOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After the switch the cursor is put back after the last character.
                binding.passwordNewOne.setSelection(binding.passwordNewOne.getText().length());
                // The flag flips after the view change, so the if above tests the state before
                // this tap: hidden to shown on the first tap, back to hidden on the second.
                newPswVisible = !newPswVisible;
                break;
            case R.id.password_new_two_eye:
                if (!confirmPswVisible) {
                    binding.passwordNewTwoEye.setImageResource(R.drawable.eye_open);
                    binding.passwordNewTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.passwordNewTwoEye.setImageResource(R.drawable.eye);
                    binding.passwordNewTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.passwordNewTwo.setSelection(binding.passwordNewTwo.getText().length());
                confirmPswVisible = !confirmPswVisible;
                break;
            case R.id.password_old_eye:
                if (!oldPswVisible) {
                    binding.passwordOldEye.setImageResource(R.drawable.eye_open);
                    binding.passwordOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.passwordOldEye.setImageResource(R.drawable.eye);
                    binding.passwordOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.passwordOld.setSelection(binding.passwordOld.getText().length());
                oldPswVisible = !oldPswVisible;
                break;
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    protected void initContent() {

        // All four clicks go to the same onClick, which tells them apart by view id.
        binding.passwordEnter.setOnClickListener(this);
        binding.passwordNewOneEye.setOnClickListener(this);
        binding.passwordNewTwoEye.setOnClickListener(this);
        binding.passwordOldEye.setOnClickListener(this);
    }

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_psw_with_old;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

}
