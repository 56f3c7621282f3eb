/*
 * Hosts the courier's main screen: a bottom tab bar that swaps two fragments inside one container,
 * plus work done at startup and on resume. On setup it restores or creates the fragments and shows
 * the courier tab. For active accounts it registers a push alias and caches the express companies,
 * and it offers a notification-settings prompt. Every resume refreshes the account status from the
 * server. The currentTab field is shared by tab switching, the scan-result dispatch and
 * saved-state handling, so it decides which fragment receives a scanned code along the path
 * openScanner, then onActivityResult, then dispatchSearch.
 */
package com.brirafen.courier.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.UserIsAuthenticationBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.NotificationUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.function.OrderSearchScanActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.courier.view.mine.fragment.MineCourierFragment;
import com.brirafen.courier.view.user.BoxLoginActivity;
import com.brirafen.courier.view.work.fragment.CourierFragment;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class CourierMainActivity extends BaseManyActivity {
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.rb_express)
    RadioButton rb_express;
    @BindView(R.id.rb_login)
    RadioButton rb_login;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    private FragmentManager fragmentManager;
    private CourierFragment courierFragment;
    private MineCourierFragment mineFragment;
    private String TAG = "CourierMainActivity";
    /**
     * Tab code shared across methods: 0 before any tab is shown, 1 for the courier tab, 3 for the
     * mine tab; it is saved under "position" and re-applied on resume.
     */
    private int currentTab = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_courier;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserStatus();
        // Re-clicking the saved tab's button routes through onClick, so the fragment, status bar
        // colour and currentTab are all set again; with 0 nothing is clicked.
        switch (currentTab) {
            case 1:
                rb_express.performClick();
                break;
            case 3:
                rb_mine.performClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        initFragments();
        setStatusBarColor("#1274F7");
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Only an account whose status is "1" gets a push alias and the company list; the account
        // id must parse as an int because it also serves as the alias request's sequence number.
        if (userInfo != null && userInfo.getAccountStatus().equals("1")) {
            JPushInterface.setAlias(MyApplication.getInstance(), Integer.parseInt(userInfo.getAccountId()), userInfo.getAccountId());
            loadExpressCompanies();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // When notifications are off, the user is offered a shortcut to this app's settings
            // page.
            if (!NotificationUtils.isNotificationEnabled(context)) {
                showNotificationDialog();
            }
        }
    }

    private void initFragments() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        fragmentManager = getSupportFragmentManager();
        // Fragments left in the manager after recreation are looked up by tag, so switchTab shows
        // them instead of adding a second copy to the container.
        courierFragment = (CourierFragment) fragmentManager.findFragmentByTag(CourierFragment.TAG);
        mineFragment = (MineCourierFragment) fragmentManager.findFragmentByTag(MineCourierFragment.TAG);

        rb_express.setChecked(true);
        switchTab(1);
    }

    @OnClick({R.id.rb_express, R.id.rb_login, R.id.rb_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_login:
                // When CommonParams.canClick returns false the tap is dropped; the login entry
                // opens a separate screen and leaves currentTab and the visible fragment
                // unchanged.
                if (!CommonParams.canClick())
                    return;
                startActivity(new Intent(context, BoxLoginActivity.class).putExtra("isMain", true));
                break;
            case R.id.rb_express:
                setStatusBarColor("#1274f7");
                switchTab(1);
                currentTab = 1;
                break;
            case R.id.rb_mine:
                setStatusBarColor("#579CFC");
                switchTab(3);
                currentTab = 3;
                break;
        }
    }

    /**
     * Hides whichever fragments exist, then shows or lazily adds the one for type (1 courier, 3
     * mine) in a single transaction; any other value leaves every fragment hidden. Example: the
     * first switchTab(3) after the courier tab adds a new MineCourierFragment tagged
     * MineCourierFragment.TAG and hides courierFragment.
     */
    public void switchTab(int type) {
        currentTab = type;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (type) {
            case 1:
                setStatusBarColor("#1274f7");
                if (courierFragment == null) {
                    courierFragment = new CourierFragment();
                    transaction.add(R.id.fl_container, courierFragment, CourierFragment.TAG);
                } else {
                    transaction.show(courierFragment);
                }
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineCourierFragment();
                    transaction.add(R.id.fl_container, mineFragment, MineCourierFragment.TAG);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Allowing state loss lets the switch commit even when it runs after the activity's state
        // has been saved.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hiding both first leaves only the requested fragment visible after the transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (courierFragment != null)
            transaction.hide(courierFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
    }

    /**
     * Posts the common parameters with an empty token and, on the main thread, stores a non-empty
     * result through ExpressCompanyDaoManager; an empty or null list stores nothing, and a failure
     * is only logged.
     */
    private void loadExpressCompanies() {
        List<ExpressCompany> companyList = new ArrayList();
        RequestBody body = RequestBodyBuilder.build(CommonParams.getParams(context), "");
        ApiClient.getApi(context).getExpressCompanies(body)
                .compose(ApiClient.ioThread())
                .compose(ApiClient.mainThread())
                .subscribe(new ResponseCallback<List<ExpressCompany>>() {
                    @Override
                    public void onSuccess(List<ExpressCompany> expressCompanies) {
                        if (expressCompanies != null && expressCompanies.size() > 0) {
                            companyList.addAll(expressCompanies);
                            ExpressCompanyDaoManager.insertExppress(companyList);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("TGA", msg + "-----a-->" + code);
                    }
                });

    }

    /**
     * Requests the camera permission and, only when it is granted, opens the scan screen flagged
     * as courier with request code 100, which onActivityResult matches; a denial or an error does
     * nothing.
     */
    public void openScanner() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent it = new Intent(context, OrderSearchScanActivity.class);
                    it.putExtra("isCourier", true);
                    startActivityForResult(it, 100);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String code = bundle.getString("result_string");

                    // A scan is forwarded only if it is non-empty and wholly matches up to 30
                    // letters, digits or hyphens: "SF1234-56" passes, "SF 123" fails on the space,
                    // and a 31-character code fails on length. search_type reads as 0 when absent.
                    if (!StringUtils.isEmpty(code)) {
                        Pattern pattern = Pattern.compile("[a-zA-Z0-9-]{0,30}");
                        int src = bundle.getInt("search_type");
                        if (pattern.matcher(code).matches()) {
                            dispatchSearch(code, src);
                        }

                    }
                }
            }
        }
    }

    /**
     * Only the courier tab handles searches; on any other tab, or before courierFragment exists,
     * the code is dropped.
     */
    public void dispatchSearch(String code, int type) {
        switch (currentTab) {
            case 1:
                if (courierFragment != null)
                    courierFragment.search(code, type);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the tab saved by onSaveInstanceState so onResume can re-select it.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("position");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentTab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回
            // Double-press to exit: a press more than 2000 ms after the last recorded one shows
            // the toast and is consumed, and a second press within that window exits the app and
            // ends the process. Example: presses at 10,000 and 11,500 ms exit, but a second press
            // at 12,500 would only show the toast again. Other keys go to the default handling.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(context, "再按一次退出" + context.getResources().getString(R.string.app_name));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                MyApplication.getInstance().exitApp();
                System.exit(0);//退出
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on every resume. It sends the account parameters plus AccountID with the token, then
     * writes the returned status as a string into the cached UserInfo, the database, shared
     * preferences under "userinfo" as JSON, and the application instance. Without a cached user,
     * or on failure, nothing changes.
     */
    private void refreshUserStatus() {
        Map<String, String> map = CommonParams.getAccountParams(context);
        map.put("AccountID", CommonParams.getAccountId());
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getToken());
        ApiClient.getApi(context).getUserIsAuthentication(body)
                .compose(ApiClient.ioThread())
                .compose(ApiClient.mainThread())
                .subscribe(new ResponseCallback<UserIsAuthenticationBean>() {
                    @Override
                    public void onSuccess(UserIsAuthenticationBean userIsAuthenticationBean) {
                        Log.i("TGA", "-getUserIsAuthentication-" + new Gson().toJson(userIsAuthenticationBean));
                        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                        if (userInfo != null) {
                            userInfo.setAccountStatus(userIsAuthenticationBean.getAccountStatus() + "");
                            UserInfoController.updateUserState(userInfo);
                            userInfo.setAccountStatus(userIsAuthenticationBean.getAccountStatus() + "");
                            SpUtils.put(context, "userinfo", new Gson().toJson(userInfo));
                            MyApplication.getInstance().setUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /**
     * Confirming the dialog opens this app's system settings page.
     */
    private void showNotificationDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
        confirmDialog.show();
        confirmDialog.setTitleText("温馨提示");
        confirmDialog.setContentText("您未开启通知权限，将收不到推送消息，是否前去设置开启通知权限");
        confirmDialog.setConfirmText("确定").setCancelText("取消").setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm() {
                openAppSettings();
            }
        });
    }

    /**
     * On API 9 and above this opens the application-details settings for this package; the
     * new-task flag lets it start as its own task.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

}
