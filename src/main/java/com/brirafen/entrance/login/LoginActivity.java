/*
 * Login screen: initViews restores the saved account, remembered password, tenant name and logo
 * from preferences. If no user with an account id is cached, it requests storage permission and
 * starts UpdateService; otherwise it passes the cached user straight to showUserLogo.
 * getUserNickname and getUserAvatarUrl read and check the two input fields into the shared account
 * and password fields, which showUserLogo later saves. showUserLogo then routes on account type. A
 * second back press within two seconds exits the process.
 */
package com.brirafen.entrance.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.LoginPresenter;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.service.impl.UpdateService;
import com.brirafen.admin.utils.ActivityUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.ResetPswWithPhoneActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LaunchGuideDialog;
import app.express.contract.HomePresenter;
import app.express.contract.UserInfoView;
import com.brirafen.entrance.regist.ChooseCharacterActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 登录 Activity
 */

public class LoginActivity extends BaseManyActivity<UserInfoView, HomePresenter<UserInfoView>> implements UserInfoView {


    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_choose_remember)
    RelativeLayout rl_remember;
    @BindView(R.id.iv_remember)
    ImageView iv_remember;
    @BindView(R.id.iv_icon_logo)
    ImageView iv_icon_logo;
    private String account;
    private String password;
    /**
     * Set from the launching intent's "type" extra; the default "none" makes showUserLogo open
     * MainActivity for account types 20 and 21.
     */
    private String loginType = "none";

    /**
     * 欢迎语弹框
     */
    private LaunchGuideDialog welcomeDialog;

    @Override
    public HomePresenter<UserInfoView> createPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * initViews calls this first, so loginType is set before anything reads it.
     */
    protected void initIntent() {
        if (getIntent().hasExtra("type")) {
            loginType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void initViews() {
        initIntent();
        setStatusBarColor("#579CFC");
        // The shared login layout hides tv_register (the current login has no registration); this version opens it.
        tvRegister.setVisibility(View.VISIBLE);
        // A non-empty saved account fills the field, and the cursor is placed at its end.
        if (!SpUtils.getString(this, "USER_ACCOUNT", "").isEmpty()) {
            account = SpUtils.getString(this, "USER_ACCOUNT", "");
            editText.setText(account);
            editText.setSelection(account.length());
        }
        // With remember on, the saved password is filled in and the account field is made
        // unfocusable so input goes to the password field; the touch listener in initListeners
        // makes the account field editable again.
        if (SpUtils.getBoolean(this, "REMEMBER_PASS", false)) {
            iv_remember.setSelected(true);
                password = SpUtils.getString(this, "USER_PASS", "");
                etPassword.setText(password);
                etPassword.setSelection(password.length());
                etPassword.setFocusable(true);
            editText.setFocusable(false);
        } else iv_remember.setSelected(false);
        MyApplication.loginState = null;
        // 如果已登录，则直接跳转
        UserInfo info = MyApplication.getInstance().getUserInfo();
        if (!SpUtils.getString(this, "TenantFullName", "").isEmpty())
            tvCompanyName.setText(SpUtils.getString(this, "TenantFullName", ""));
        if (!SpUtils.getString(this, "LoginLogo", "").isEmpty()) {
            // A local logo file under external storage is tried first; when decoding yields null,
            // the stored LoginLogo URL is loaded instead.
            Bitmap bitmap = ImageLoader.decodeBitmap(ImageLoader.getFile(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/diyiadmin/glide/logo.png"));
            if (bitmap != null) {
                iv_icon_logo.setImageBitmap(bitmap);
            } else {
                ImageLoader.load(mContext, SpUtils.getString(this, "LoginLogo", ""), iv_icon_logo);
            }

        }
        // No cached user, or one without an account id: request storage permissions, then start
        // UpdateService with type 10 and page 1 whatever the grant result.
        if (info == null || !StringUtils.isNotEmpty(info.getAccountId())) {
            new RxPermissions(this).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new PermissionObserver() {
                        @Override
                        public void onNext(Object o) {
                            onPermissionResult((Boolean) o);
                        }

                        public void onPermissionResult(Boolean granted) {
                            startService(new Intent(mContext, UpdateService.class)
                                    .putExtra("type", 10).putExtra("page", 1));
                        }
                    });
        } else {
            // The cached user is copied into a UserLogo by a JSON round trip, so fields with
            // matching names carry over. The saved logo and tenant name are added before the login
            // result path runs.
            Gson gson = new Gson();
            UserLogo bean = gson.fromJson(gson.toJson(info), UserLogo.class);
            bean.setMainLogo(SpUtils.getString(this, "LoginLogo", ""));
            bean.setTenantName(SpUtils.getString(this, "TenantFullName", ""));
            showUserLogo(bean);
        }
        // showWelcomeDialog sets FIRST_ENTER to "yes", so the guide appears only while that
        // preference is unset.
        if (!SpUtils.getString(mContext, "FIRST_ENTER", "").equals("yes"))
            showWelcomeDialog();
    }

    private void showWelcomeDialog() {
        // The flag is written before the dialog is shown, so closing it at once still counts as
        // seen; the null check stops a repeat call from building a second dialog.
        SpUtils.putString(mContext, "FIRST_ENTER", "yes");
        if (welcomeDialog == null) {
            welcomeDialog = new LaunchGuideDialog(mContext);
            welcomeDialog.show();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Restores touch focus that initViews may have removed; returning false lets the
                // EditText handle the touch as usual.
                editText.setFocusableInTouchMode(true);
                return false;
            }
        });

    }

    /**
     * Trims the account field into account and accepts exactly 11 characters. Other input gets a
     * warning (empty or wrong length), but the text is still returned; for example, "12345" warns
     * and returns "12345".
     */
    @Override
    public String getUserNickname() {
        account = editText.getText().toString().trim();
        boolean isPhone = !account.isEmpty() && account.length() == 11;
        if (!isPhone) {
            if (account.isEmpty())
                ToastUtils.showWarning(this, "请输入账号");
            else ToastUtils.showWarning(this, "请输入正确的账号");
        }
        return account;
    }

    @Override
    public String getUserAvatarUrl() {
        // Trims the password field into password; under 4 characters warns but still returns the
        // text, so "abc" warns and returns "abc".
        password = etPassword.getText().toString().trim();
        boolean isPass = password.length() >= 4;
        if (!isPass) {
            if (password.length() == 0)
                ToastUtils.showWarning(this, "请输入密码");
            else ToastUtils.showWarning(this, "密码必须大于等于4位");
        }
        return password;
    }

    @Override
    public void updateUserNickname(String text) {
        // Writes to the password field; showUserLogo passes "" to clear it after a refused login.
        etPassword.setText(text);
    }

    /**
     * 账号注册
     */
    public void navigateToRegister() {
        ActivityUtils.start(mContext, ChooseCharacterActivity.class);
    }

    /**
     * 登录成功
     */
    @Override
    public void showUserLogo(UserLogo macBean) {
        // 保存数据
        SpUtils.putString(this, "USER_ACCOUNT", account);
        // Bugly 添加用户区分
        CrashReport.setUserId(account);
        // Uses the account and password last read into the fields. The password is stored only
        // while remember is selected; otherwise an empty string overwrites it.
        if (iv_remember.isSelected())
            SpUtils.putString(this, "USER_PASS", password);
        else
            SpUtils.putString(this, "USER_PASS", "");
        // 获取上次登陆类型
        String lastType = SpUtils.getString(mContext, "user_type", String.valueOf(20));

        // Types 20 and 21 log in, 30 is sent to the courier app, and any other type is refused.
        // lastType falls back to "20" when none is stored.
        switch (macBean.getAccountType()) {
            case 20:
            case 21:
                // 保存 MainLogo
                SpUtils.putString(this, "LoginLogo", macBean.getMainLogo());
                SpUtils.putString(this, "TenantFullName", macBean.getTenantName());
                ImageLoader.saveImage(mContext, macBean.getMainLogo(), "logo.png");
                // 登陆类型为none或与上次登陆类型不同时，跳转主界面
                Log.e("TGA", loginType + "------------->none");
                // For example, loginType "none" always opens MainActivity. A non-none loginType
                // opens it only when the type differs from lastType, such as last "20" and now 21;
                // the same type just finishes this screen.
                if (loginType.equals("none") || !StringUtils.isEqual(lastType, String.valueOf(macBean.getAccountType()))) {
                    ActivityUtils.startWithOptions(mContext, MainActivity.class, null, true);
                }
                // A changed account type clears the cached user info and stores the new type for
                // the next comparison.
                if (!StringUtils.isEqual(lastType, String.valueOf(macBean.getAccountType()))) {
                    MyApplication.getInstance().clearUserInfo();
                    // 保存当前登陆类型
                    SpUtils.putString(mContext, "user_type", String.valueOf(macBean.getAccountType()));
                }
                finish();
                break;
            case 30:
                ToastUtils.showMessage(mContext, "快递员请登录快递员APP");
                break;
            default:
                ToastUtils.showMessage(mContext, "该用户无登录权限");
                updateUserNickname("");
                break;
        }
    }

    public void navigateToResetPassword() {
        startActivity(new Intent(mContext, ResetPswWithPhoneActivity.class));
    }

    public HomePresenter<UserInfoView> createLoginPresenter() {
        return new LoginPresenter(mContext);
    }

    @Override
    @OnClick({ R.id.tv_register, R.id.tv_login, R.id.rl_reset_password,R.id.rl_choose_remember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_remember:
                // Turning remember off deletes the stored password at once. Turning it on only
                // sets the flag; the password is written at the next showUserLogo.
                if (iv_remember.isSelected()) {
                    SpUtils.remove(this, "USER_PASS");
                    iv_remember.setSelected(false);
                    SpUtils.putBoolean(this, "REMEMBER_PASS", false);
                } else {
                    iv_remember.setSelected(true);
                    SpUtils.putBoolean(this, "REMEMBER_PASS", true);
                }
                break;
            case R.id.rl_reset_password:
              navigateToResetPassword();
                break;
            case R.id.tv_register:
                navigateToRegister();
                break;
            case R.id.tv_login:
                getPresenter().refreshHome();
                break;
            default:
                break;
        }
    }


    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: hint at t=10000, then back at t=11500 (1500 ms later) clears the user and login
        // state, finishes and ends the process; back at t=12500 would show the hint again and
        // reset the time. Other keys go to the superclass, and back always returns true.
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showTip(mContext, "再按一次退出" + mContext.getResources().getString(R.string.app_name));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                try {
                    MyApplication.getInstance().clearUserInfo();
                    MyApplication.getInstance().loginState = null;
                    finish();
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        else b = super.onKeyDown(keyCode, event);
        return b;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (welcomeDialog != null) {
            welcomeDialog.dismiss();
        }
    }
}
