/*
 * Shows the result of a user's identity verification: a success page with name and ID number, a
 * failure page with the reason, or a loading page. onViewsReady reads the page state, tenant,
 * account and texts from the intent, falling back to the logged-in user where possible.
 * initContent then asks the server for the account's verification status. A successful reply
 * updates the cached and stored user info and overwrites the fields before the page is redrawn.
 * The buttons finish the screen, restart verification or go to the main screen, depending on login
 * state and account type.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.UserIsAuthenticationBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.MainActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class AuthResultActivity extends BaseManyActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    @BindView(R.id.auth_result_enter)
    Button authResultEnter;
    @BindView(R.id.auth_result_page_success)
    LinearLayout authResultPageSuccess;
    @BindView(R.id.auth_result_fail_content)
    TextView authResultFailContent;
    @BindView(R.id.auth_result_again)
    Button authResultAgain;
    @BindView(R.id.auth_result_page_fail)
    LinearLayout authResultPageFail;
    @BindView(R.id.auth_result_goto_home)
    Button authResultGotoHome;
    @BindView(R.id.auth_result_page_loading)
    LinearLayout authResultPageLoading;


    private int pageState = 3;// 1:审核通过，4：认证失败 3：加载中
    private String realName;
    private String idCard;
    private String failContent;
    /**
     * Filled from the "AccountId" extra or else the logged-in user. It stays "" when neither
     * exists, and is still sent as AccountID.
     */
    private String accountId = "";
    /**
     * -9999 means no tenant was supplied, and loadAuthentication then omits TenantID from the
     * request.
     */
    private int tenantId = -9999;

    private LoadingDialog loadingDialog;

    @Override
    public String getTitleText() {
        return "身份信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authresult;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        if (getIntent().hasExtra("page")) {
            int page = getIntent().getIntExtra("page", 3);
            // Values other than 1, 3 and 4 leave pageState at its default of 3.
            switch (page) {
                case 1:
                    pageState = 1;
                    break;
                case 3:
                    pageState = 3;
                    break;
                case 4:
                    pageState = 4;//失败进到此界面
                    break;
            }
        }

        if (getIntent().hasExtra("TenantID")) {
            tenantId = getIntent().getIntExtra("TenantID", -9999);
        }

        if (getIntent().hasExtra("name")) {
            // The ID number is read only when the "name" extra is present.
            realName = getIntent().getStringExtra("name");
            idCard = getIntent().getStringExtra("idCard");
        }
        if (getIntent().hasExtra("failContent")) {
            failContent = getIntent().getStringExtra("failContent");
        }
        if (getIntent().hasExtra("AccountId")) {
            accountId = getIntent().getStringExtra("AccountId");
        } else if (MyApplication.getInstance().getUserInfo() != null) {
            accountId = MyApplication.getInstance().getUserInfo().getAccountId();
        }

        // With no logged-in user, the bottom button acts as a login prompt. Its click handler then
        // just finishes the screen.
        if (MyApplication.getInstance().getUserInfo() != null) {
            authResultGotoHome.setText("返回主页");
        } else {
            authResultGotoHome.setText("立即登录");
        }
    }

    @Override
    public void initContent() {
        loadAuthentication();
    }


    /**
     * @param page 1:审核通过 3：加载中   4：认证失败
     */
    private void showPage(int page) {
        // All three pages are hidden first, so at most one is visible afterwards. A value other
        // than 1, 3 or 4 leaves all of them hidden.
        authResultPageSuccess.setVisibility(View.GONE);
        authResultPageFail.setVisibility(View.GONE);
        authResultPageLoading.setVisibility(View.GONE);
        switch (page) {
            case 1:
                authResultPageSuccess.setVisibility(View.VISIBLE);
                tvName.setText(realName);
                tvIdNo.setText(idCard);
                break;
            case 3:
                authResultPageLoading.setVisibility(View.VISIBLE);
                break;
            case 4:
                authResultPageFail.setVisibility(View.VISIBLE);
                authResultFailContent.setText(failContent);
                break;
        }
    }

    private void refreshView() {
        showPage(pageState);
        switch (pageState) {
            case 1:
                tvName.setText(realName);
                tvIdNo.setText(idCard);
                break;
            case 4:
                authResultFailContent.setText(failContent);
                break;
        }
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    private void showLoading() {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext);
        }
        loadingDialog.show();

    }

    public void hideLoading() {

        // Safe to call when the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private void loadAuthentication() {

        showLoading();

        Map<String, String> map = UserGuard.getSignedParams(hostContext);
        map.put("AccountID", accountId);
        if (tenantId != -9999) {
            map.put("TenantID", tenantId + "");
        }
        // Unlike the logs request, this body is built with the device id rather than a token.
        RequestBody rb = RequestParams.buildBody(map, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getUserIsAuthentication(rb)
        ).subscribe(new ApiErrorObserver<UserIsAuthenticationBean>() {
            @Override
            public void onSuccess(UserIsAuthenticationBean t) {
                hideLoading();
                // The logged-in user, if any, takes the verified real name and the status, stored
                // as text, and is saved before the page fields are set.
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.setIDCardRealName(t.getRealName());
                    userInfo.setAccountStatus(t.getAccountStatus() + "");
                    UserInfoController.updateUserState(userInfo);
                    MyApplication.getInstance().setUserInfo(userInfo);
                }
                realName = t.getRealName();
                idCard = t.getIdCard();
                failContent = t.getRemark(); //备注
                // The server's status becomes the page directly. For example, a status of 4 shows
                // the failure page with the remark as its reason.
                pageState = t.getAccountStatus();//1:审核通过 4：认证失败
                refreshView();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showSafe(hostContext, msg);
                Log.i("TGA", code + "-getUserIsAuthentication-" + msg);
                hideLoading();
            }

        });

    }

    @OnClick({R.id.auth_result_enter, R.id.auth_result_again, R.id.auth_result_goto_home})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.auth_result_enter://审核通过确定按钮
                finish();
                break;
            case R.id.auth_result_again://失败重新认证
                // Verification restarts only for a logged-in user, but the screen is finished
                // either way.
                if (MyApplication.getInstance().getUserInfo() != null) {// 有用户
                    startActivity(new Intent(hostContext, AuthenticationActivity.class));
                }
                finish();
                break;
            case R.id.auth_result_goto_home:
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    int t = userInfo.getAccountType();
                    // Only account types 20 and 21 open MainActivity, brought forward with
                    // FLAG_ACTIVITY_SINGLE_TOP. A logged-in user of any other type sees nothing
                    // happen.
                    if (t == 21 || t == 20) {
                        Intent intent1 = new Intent(hostContext, MainActivity.class);
                        startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    }

                } else {
                    finish();
                }
                break;
        }
    }
}
