/*
 * Runs the login screen, which restores the saved account and, if chosen, the remembered password
 * from SpUtils, applies branding per app variant, and blocks the login button until a stored
 * privacy-agreement flag is set. Pressing login saves a device id on a background thread and asks
 * the presenter to refresh. The UserInfoView overrides read and check the typed account and
 * password, and showUserLogo handles an account result. It persists account, password and tenant
 * data, then either stays or routes through navigateAfterLogin, which picks the next screen by
 * registration step and finishes this activity.
 */
package com.brirafen.admin.view.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.LoginPresenter;
import com.brirafen.admin.databinding.ActivityLoginBinding;
import com.brirafen.admin.db.backup.OldDataSQLiteOpenHelper;
import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.AuthUtils;
import com.brirafen.admin.utils.DeviceIdUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ActivityStack;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.utils.shelf.ShelfManager;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.activity.function.checkcourier.CheckCourierActivity;
import com.brirafen.admin.view.activity.function.device.api.DeviceApi;
import com.brirafen.admin.view.activity.function.register.PerfectStationInfoStep1Activity;
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity;
import com.brirafen.admin.view.activity.mine.privacyauthority.PrivacyAuthorityViewModel;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LaunchGuideDialog;
import com.brirafen.admin.widget.dialog.PermissionInfoDialog;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.ocr.util.LogUtils2;
import app.express.contract.HomePresenter;
import app.express.contract.UserInfoView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Acts as its own UserInfoView and click listener, so the presenter and every button report back
 * into this one instance.
 */
public class LoginActivity extends BaseMany1Activity<UserInfoView, HomePresenter<UserInfoView>,ActivityLoginBinding> implements UserInfoView, View.OnClickListener {
    /**
     * Last values read from the inputs or restored from preferences; showUserLogo writes them to
     * preferences, so they must be filled before a result arrives.
     */
    private String phoneNumber, password;
    private LaunchGuideDialog firstEnterDialog;
    /**
     * Stays "none" unless the launching intent carries a "type" extra; any other value lets
     * showUserLogo skip navigation when the stored user type is unchanged.
     */
    private String loginType = "none";
    /**
     * Preference key for the privacy agreement, read on every click and in initContent.
     */
    private String privacyStatusKey = "privacyStatus";
    /**
     * Time of the last back press; starting at 0 makes the first press always only show the exit
     * hint.
     */
    private long lastBackPressTime = 0;

    public LoginActivity() {
        // 创建隐私授权ViewModel
        new PrivacyAuthorityViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * 异步保存设备id
     */
    private void saveDeviceId() {
        // Runs off the UI thread so the device id lookup does not block the screen.
        new Thread(() -> {
            DeviceIdUtils deviceIdUtils = new DeviceIdUtils();
            String deviceId = deviceIdUtils.getDeviceId(hostContext);
            String oldId = SpUtils.getString2(hostContext, "diyi_device_id", "");

            // When an id is already stored it wins: a differing fresh id is replaced by writing
            // the stored one back through DeviceIdUtils.
            if (!TextUtils.isEmpty(oldId)) {
                if (!oldId.equals(deviceId)) {
                    deviceIdUtils.writeDeviceId(oldId, hostContext);
                }
            } else {
                // With nothing stored, the fresh id is saved; if it came back empty, one more
                // lookup with this activity as context is tried first.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = deviceIdUtils.getDeviceId(this);
                    SpUtils.putString(this, "diyi_device_id", deviceId);
                } else {
                    SpUtils.putString(this, "diyi_device_id", deviceId);
                }
            }
        }).start();
    }

    /**
     * Step 1 opens station info, 2 the express company list and 3 the SMS template screen, each
     * marked fromRegister; any other value, such as the default 0, counts as fully registered.
     */
    private void navigateAfterLogin(int step) {
        if (step==1) {
            Intent toPerfectInformation = new Intent(this, PerfectStationInfoStep1Activity.class);
            toPerfectInformation.putExtra("fromRegister", true);
            toPerfectInformation.putExtra("phoneNumber", phoneNumber);
            startActivity(toPerfectInformation);
        } else if (step==2) {
            Intent toExpress = new Intent(this, ExpressCompanyActivity.class);
            toExpress.putExtra("fromRegister", true);
            startActivity(toExpress);
        } else if (step==3) {
            Intent toMessageSet = new Intent(this, MessageSMSModelActivity.class);
            toMessageSet.putExtra("fromRegister", true);
            startActivity(toMessageSet);
        } else {
            // On PDA devices the model is reported with type 3, but only once a device id has been
            // saved.
            if (ContextUtilsKt.isPdaDevice()) {
                String deviceId= SpUtils.getString2(this, "diyi_device_id", "");
                if (!TextUtils.isEmpty(deviceId)) {
                    new DeviceApi().updateDeviceModel(3,deviceId,android.os.Build.MODEL,null);
                }
            }
            // The self-query preference picks the courier check screen over the main screen; both
            // use FLAG_ACTIVITY_CLEAR_TOP.
            if (SpUtils.getBoolean2(this, getString(R.string.isSelfQueryModel), false)) {
                Intent toCheck = new Intent(this, CheckCourierActivity.class);
                toCheck.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toCheck);
            } else {
                Intent toMain = new Intent(this, MainActivity.class);
                toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toMain);
            }
        }
        // Runs after every branch, so the login screen never stays below the next screen.
        finish();
    }

    public void goResetPassword() {
        Intent checkPhoneIntent = new Intent(hostContext, ResetPswWithPhoneActivity.class);
        startActivity(checkPhoneIntent);
    }

    /**
     * 执行登录操作
     */
    private void doLogin() {
        // 保存设备ID
        saveDeviceId();
        //执行登录请求
        getPresenter().refreshHome();
    }

    private void showFirstEnterDialog() {
        // The flag is written before showing, so the guide appears on the first launch only; the
        // null check keeps a single dialog per activity.
        SpUtils.putString(hostContext, "FIRST_ENTER", "yes");
        if (firstEnterDialog == null) {
            firstEnterDialog = new LaunchGuideDialog(hostContext);
            firstEnterDialog.show();
        }
    }

    @Override
    public void showUserLogo(UserLogo userInfo) {
        // The previous account is read before being overwritten, so an account switch can be
        // detected further down; the overwrite happens even for types later rejected.
        String oldUserName = SpUtils.getString2(LoginActivity.this, "USER_ACCOUNT", "");
        SpUtils.putString(LoginActivity.this, "USER_ACCOUNT", phoneNumber);
        // 腾讯统计用户id
        CrashReport.setUserId(phoneNumber);
        // The password is kept only while remember is selected; otherwise an empty string replaces
        // it.
        if (binding.ivRemember.isSelected()) {
            SpUtils.putString(LoginActivity.this, "USER_PASS", password);
        } else {
            SpUtils.putString(LoginActivity.this, "USER_PASS", "");
        }
        // Stored user type defaults to "20" when none was saved.
        String userType = SpUtils.getString2(hostContext, "user_type", String.valueOf(20));
        switch (userInfo.getAccountType()) {
            case 20:
            case 21: {
                // Logo, tenant name and step are saved so initContent can show them on the next
                // launch.
                SpUtils.putString(this, "LoginLogo", userInfo.getMainLogo());
                SpUtils.putString(this, "TenantFullName", userInfo.getTenantName());
                SpUtils.putInt(this, "UserRegisterStep", userInfo.getStep());
                // 只有在未指定登录类型或账户类型发生变化时才执行跳转
                if (!loginType.equals("none") && OrderValidator.isSameString(userType, String.valueOf(userInfo.getAccountType()))) {
                    // 无需跳转
                } else {
                    // 执行页面跳转
                    DyRequestApi.Companion.getInstance().setJwtToken(userInfo.getToken());
                    // With loginType "none" this path always runs; with a given type it runs only
                    // when the account type differs from the stored one, e.g. stored "20" and
                    // account 21.
                    navigateAfterLogin(userInfo.getStep());
                }
                // 单独更新用户类型（如果发生变化）
                if (!OrderValidator.isSameString(userType, String.valueOf(userInfo.getAccountType()))) {
                    // Written after the navigation check, so that check compares against the
                    // previous type.
                    SpUtils.putString(hostContext, "user_type", String.valueOf(userInfo.getAccountType()));
                }
                if (!phoneNumber.equals(oldUserName)) {
                    // A different account from the last one clears shelf info and marks the
                    // printer cache invalid.
                    ShelfManager.Companion.getInstance().clearShelfInfo();
                    PrinterInfoCache.setCacheValid(false);
                }
                AuthUtils authUtilsCompanion= AuthUtils.INSTANCE;
                // Tenant id goes to the AuthUtils singleton for later use.
                authUtilsCompanion.setTenantId(userInfo.getTenantId());
                //至此，就无需登录页了，关闭。
                finish();
                break;
            }
            case 30: {
                // Type 30 is refused with a toast and the screen stays open.
                ToastUtils.showNotNull(hostContext, "快递员请登录快递员APP");
                break;
            }
            default: {
                // Any other type is refused and the password field is cleared.
                ToastUtils.showNotNull(hostContext, "该用户无登录权限");
                updateUserNickname("");
                break;
            }
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Optional extra; when absent loginType keeps "none".
        if (getIntent().hasExtra("type")) {
            loginType = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();
        // Re-enables touch focus on the account field, which initContent makes unfocusable when a
        // password is remembered; returning false lets the normal touch handling continue.
        binding.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                binding.editText.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public void initContent() {

        setStatusBarColor("#579CFC");

        binding.tvLogin.setOnClickListener(this);
        binding.rlChooseRemember.setOnClickListener(this);
        binding.rlResetPassword.setOnClickListener(this);
        binding.tvRegisterLine.setOnClickListener(this);
        binding.tvRegisterPrivacy.setOnClickListener(this);
        binding.ivAcceptCondition.setOnClickListener(this);

        // The agreement icon mirrors the stored flag on each setup.
        if (SpUtils.getBoolean2(this, privacyStatusKey, false)) {
            binding.ivAcceptCondition.setImageResource(R.drawable.checked);
        } else {
            binding.ivAcceptCondition.setImageResource(R.drawable.oval_5);
        }
        binding.tvRead.setText("已阅读并同意" + getString(R.string.app_name));
        // Variant checks run in order and the first match wins; the plain logo is the fallback.
        if (ContextUtilsKt.isDgjCdl()) {
            setStatusBarColor("#69416A");

            binding.tvLogin.setTextColor(ContextCompat.getColor(hostContext, R.color.kendlraThemeColor));
            binding.rlResetPassword.setTextColor(ContextCompat.getColor(hostContext, R.color.kendlraThemeColor));
            binding.tvLogin.setTextColor(ContextCompat.getColor(hostContext, R.color.kendlraThemeColor));
            binding.flTopBg.setBackgroundResource(R.color.kendlraThemeColor);

            binding.ivIconLogo.setImageResource(R.drawable.ic_kendra_login_logo);
        } else if (ContextUtilsKt.isDgjXmfOld()) {
            binding.tvCompanyName.setText("");
            binding.ivIconLogo.setImageResource(R.mipmap.logo_xmf_2);
        } else if (ContextUtilsKt.isDgjZj()) {
            binding.ivIconLogo.setImageResource(R.mipmap.ic_zj_login_logo);
        } else if (ContextUtilsKt.isDgjXy()) {
            binding.ivIconLogo.setImageResource(R.mipmap.icon_xiaoyuan);
        } else {
            binding.ivIconLogo.setImageResource(R.mipmap.diguanjia);
        }

        // Restores the last account and puts the cursor at its end.
        if (!SpUtils.getString2(this, "USER_ACCOUNT", "").isEmpty()) {
            String user_name = SpUtils.getString2(this, "USER_ACCOUNT", "");
            phoneNumber = user_name;
            binding.editText.setText(user_name);
            binding.editText.setSelection(user_name.length());
        }
        // With remember on, the stored password is filled and focus goes to the password field
        // instead of the account field.
        if (SpUtils.getBoolean2(this, "REMEMBER_PASS", false)) {
            binding.ivRemember.setSelected(true);
            String user_pass = SpUtils.getString2(this, "USER_PASS", "");
            password = user_pass;
            binding.etPassword.setText(user_pass);
            binding.etPassword.setSelection(user_pass.length());
            binding.etPassword.setFocusable(true);
            binding.editText.setFocusable(false);
        } else {
            binding.ivRemember.setSelected(false);
        }

        LogUtils2.INSTANCE.logInfo("db_log", "数据恢复开始");
        // Old database migration runs on each setup of this screen, between two log lines.
        OldDataSQLiteOpenHelper.Companion.getInstance(this).oldDatabaseMigration();
        LogUtils2.INSTANCE.logInfo("db_log", "数据恢复完成");

        //清理用户缓存信息
        MyApplication.getInstance().setUserInfo(null);

        // The cached user was just reset, so the block below runs only if getUserInfo still yields
        // a user with an account id.
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (!SpUtils.getString2(this, "TenantFullName", "").isEmpty()) {
            binding.tvCompanyName.setText(SpUtils.getString2(this, "TenantFullName", ""));
        }
        if (!SpUtils.getString2(this, "LoginLogo", "").isEmpty()) {
            // A stored logo URL, loaded with a cross-fade, replaces the variant logo set above.
            RequestBuilder<Drawable> builder = Glide.with(this).load(SpUtils.getString2(this, "LoginLogo", ""));
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.apply(ImageLoader.DEFAULT_OPTIONS);
            builder.into(binding.ivIconLogo);
        }
        if (userInfo != null && OrderValidator.isNotEmpty(userInfo.getAccountId())) {
            Gson gson = new Gson();
            // Gson round-trip copies matching fields from UserInfo into UserLogo; logo, tenant
            // name and step then come from preferences, and showUserLogo runs as after a login.
            UserLogo userLogo = gson.fromJson(gson.toJson(userInfo), com.brirafen.admin.db.bean.UserLogo.class);

            userLogo.setMainLogo(SpUtils.getString2(this, "LoginLogo", ""));
            userLogo.setTenantName(SpUtils.getString2(this, "TenantFullName", ""));
            userLogo.setStep(SpUtils.getInt2(this, "UserRegisterStep", 0));
            showUserLogo(userLogo);
        }

        /**
         * 判断是否第一次进入
         */
        if (!SpUtils.getString2(hostContext, "FIRST_ENTER", "").equals("yes")) {
            // Shown only while FIRST_ENTER is not "yes".
            showFirstEnterDialog();
        }

        AuthUtils authUtilsCompanion= AuthUtils.INSTANCE;
        // Auth info is loaded after all other setup.
        authUtilsCompanion.loadAuthInfo();
    }

    @Override
    public String getUserAvatarUrl() {
        // Returns the trimmed password in every case; four or more characters pass quietly, e.g.
        // "abc" shows the length toast yet is still returned.
        password = binding.etPassword.getText().toString().trim();
        if (password.length() >= 4) {
            return password;
        } else {
            if (password.length() == 0) {
                ToastUtils.showNonEmpty(this, "请输入密码");
            } else {
                ToastUtils.showNonEmpty(this, "密码必须大于等于4位");
            }
            return password;
        }
    }

    @Override
    public void updateUserNickname(String s) {
        // Sets the password field; showUserLogo uses it with "" to clear input.
        binding.etPassword.setText(s);
    }

    @Override
    public String getUserNickname() {
        // Valid only at exactly 11 characters; e.g. 10 digits shows "请输入正确的账号", and the value is
        // returned either way.
        phoneNumber = binding.editText.getText().toString().trim();
        if (!phoneNumber.isEmpty() && phoneNumber.length() == 11) {
            return phoneNumber;
        } else {
            if (phoneNumber.isEmpty()) {
                ToastUtils.showNonEmpty(this, "请输入账号");
            } else {
                ToastUtils.showNonEmpty(this, "请输入正确的账号");
            }
        }
        return phoneNumber;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Read once before the switch, so the agreement toggle acts on the state before this
        // click.
        boolean accepted = SpUtils.getBoolean2(this, privacyStatusKey, false);
        switch (v.getId()) {
            case R.id.rl_choose_remember:
                // Turning remember off also deletes the stored password at once.
                if (!binding.ivRemember.isSelected()) {
                    binding.ivRemember.setSelected(true);
                    SpUtils.putBoolean(LoginActivity.this, "REMEMBER_PASS", true);
                } else {
                    SpUtils.remove(this, "USER_PASS");
                    binding.ivRemember.setSelected(false);
                    SpUtils.putBoolean(LoginActivity.this, "REMEMBER_PASS", false);
                }
                break;
            case R.id.rl_reset_password:
                goResetPassword();
                break;
            case R.id.tv_login:

                // Login is blocked with a toast until the agreement is accepted.
                if (!accepted) {
                    ToastUtils.showSafe(hostContext,getString(R.string.tip_privacy));
                    return;
                }
                doLogin();

                break;

            case R.id.tv_register_line:
                // Agreement pages open in WebViewActivity; page_type 4 is the user protocol and 5
                // the privacy policy.
                Intent userIntent = new Intent(hostContext, WebViewActivity.class).putExtra("link", "https://static.stationapp.example/app/UserProtocol.html").putExtra("page_type", 4);
                startActivity(userIntent);
                break;
            case R.id.tv_register_privacy:
                Intent privacyIntent = new Intent(hostContext, WebViewActivity.class).putExtra("link", "https://static.stationapp.example/app/Privacy.html").putExtra("page_type", 5);
                startActivity(privacyIntent);
                break;
            case R.id.iv_accept_condition:
                if (accepted) {
                    binding.ivAcceptCondition.setImageResource(R.drawable.oval_5);
                    SpUtils.putBoolean(hostContext, privacyStatusKey, false);
                } else {
                    // Accepting saves the flag first, then asks for internet and phone-state
                    // permissions.
                    binding.ivAcceptCondition.setImageResource(R.drawable.checked);
                    SpUtils.putBoolean(hostContext, privacyStatusKey, true);

                    String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE};
                    String reason = "同意协议, 代表您将允许使用以下权限用于改进账户安全, 以及统计软件异常";

                    // SDKs start only when the permissions are granted; returning null satisfies
                    // the Kotlin Unit callback.
                    PermissionInfoDialog.Companion.show(this, permissions, reason, granted -> {
                        if (granted) {
                            MyApplication.getInstance().initSdkIfAgreed();
                        } else {
                            binding.ivAcceptCondition.setSelected(false);
                        }
                        return null;
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the guide dialog so it does not outlive the activity, then frees Glide's
        // memory cache.
        if (firstEnterDialog != null) {
            firstEnterDialog.dismiss();
        }
        Glide.get(this).clearMemory();
    }

    @Override
    public HomePresenter<UserInfoView> createPresenter() {
        // Presenter is built on the host context.
        return new LoginPresenter(hostContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press shows a hint and records the time; a second press within 2000 ms exits,
            // e.g. presses at 0 and 1500 ms exit, at 0 and 2500 ms only hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                ToastUtils.showSafe(hostContext,"再按一次退出" + hostContext.getResources().getString(R.string.app_name));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //退出程序
                try {
                    // Exit clears the cached user, finishes every stacked activity and kills the
                    // process.
                    MyApplication.getInstance().setUserInfo(null);
                    ActivityStack.getInstance().finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Consumes the back key in both cases, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
