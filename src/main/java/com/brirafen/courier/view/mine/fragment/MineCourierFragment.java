/*
 * Shows the logged-in courier's profile and balance, and routes taps to wallet, help, settings,
 * version and account screens. Each onResume starts a wallet request, then draws the UserInfo
 * already held by MyApplication. When the wallet response arrives, its account money is written
 * into that shared UserInfo. The record is saved through UserInfoController and as JSON in shared
 * preferences, and the views are redrawn. The userInfo field mirrors the application's copy and is
 * what updateUserInfo reads, so it must be set before that method runs.
 */
package com.brirafen.courier.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.AppUtils;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.mine.AppDetailActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.courier.view.mine.activity.MyWalletActivity;
import com.brirafen.courier.view.mine.activity.SystemSetupActivity;
import com.brirafen.courier.view.user.AccountDetailActicity;
import com.brirafen.courier.view.work.activity.OnlineHelpActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.Map;

import okhttp3.RequestBody;

public class MineCourierFragment extends BaseFragment implements View.OnClickListener {

    public static String TAG = "MineCourierFragment";


    @BindView(R.id.rl_me_money)
    RelativeLayout rl_me_money; //余额
    @BindView(R.id.rl_online_help)
    RelativeLayout rl_online_help;//在线帮助
    @BindView(R.id.rl_system_setup)
    RelativeLayout rl_system_setup; //系统设置
    @BindView(R.id.rl_version)
    RelativeLayout rl_version; //版本信息
    @BindView(R.id.user_head)
    RelativeLayout user_head; //点击头部

    //头像信息
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.mine_frag_name)
    TextView mineFragName;
    @BindView(R.id.tv_station_mannager)
    TextView tvStationMannager;
    @BindView(R.id.ll_name_region)
    LinearLayout llNameRegion;
    @BindView(R.id.tv_edit_personal_info)
    TextView tvEditPersonalInfo;
    @BindView(R.id.tv_me_money)
    TextView tvMeMoney;
    @BindView(R.id.tv_me_version)
    TextView tvMeVersion;


    /**
     * Replaced both in onResume and in the wallet callback; updateUserInfo dereferences it without
     * a null check.
     */
    private UserInfo userInfo; //本地信息

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_head: //点击头部 用户详情
                startActivity(new Intent(getActivity(), AccountDetailActicity.class));
                break;
            case R.id.rl_me_money: //余额
                // When not logged in, the tap is silently ignored.
                if (CommonParams.isLoggedIn()) {//判断登录
                    Intent intent = new Intent(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_online_help:// 在线帮助
                startActivity(new Intent(getActivity(), OnlineHelpActivity.class));
                break;
            case R.id.rl_system_setup:  //系统设置
                startActivity(new Intent(getActivity(), SystemSetupActivity.class));
                break;
            case R.id.rl_version:// 版本信息
                startActivity(new Intent(getActivity(), AppDetailActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courier_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The switch in onClick handles exactly these five ids; any other view falls to the
        // default branch.
        rl_me_money.setOnClickListener(this);
        rl_online_help.setOnClickListener(this);
        rl_system_setup.setOnClickListener(this);
        rl_version.setOnClickListener(this);
        user_head.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The request starts before the cached info is drawn, so the stored balance shows first
        // and is redrawn once the response arrives.
        loadWalletInfo();
        userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            updateUserInfo();
        }
    }


    private void updateUserInfo() {
        // Both callers check userInfo for null before calling this.
        ImageLoader.loadImage(context, userInfo.getHeadImg(), ivPortrait);//头像
        tvStationMannager.setText(userInfo.getAccountTypeName());
        // Falls back to the ID card real name when the account name is empty.
        mineFragName.setText(StringUtils.isEmpty(userInfo.getAccountName()) ? userInfo.getIDCardRealName() : userInfo.getAccountName());
        tvMeMoney.setText(MoneyUtils.format(userInfo.getFunds())); //可用余额
        tvMeVersion.setText(AppUtils.getVersionName(context));
    }

    private void loadWalletInfo() {
        // Only the signed base parameters are sent; the wallet query needs nothing else.
        Map<String, String> paramMap = CommonParams.getBaseParams(context);
        RequestBody requestBody = RequestBodyBuilder.build(paramMap, CommonParams.getSignKey());
        CourierApi.getService(context)
                .getWalletTradeInfo(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<com.brirafen.admin.db.bean.WalletTradeInfoBean>() {
                    @Override
                    public void onSuccess(WalletTradeInfoBean WalletTradeInfoBean) {
                        // Reads the application's current copy rather than the field, so the
                        // update lands on whatever UserInfo the app holds now; with no user, the
                        // response is ignored.
                        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                        if (userInfo != null) {
                            userInfo.setFunds(WalletTradeInfoBean.getAccountMoney());
                            // The new balance is stored in three places: the database, shared
                            // preferences under "userinfo", and the application instance. Later
                            // reads from any of them see it.
                            UserInfoController.updateUserState(userInfo);///更新用户资金
                            String temp = new Gson().toJson(userInfo);
                            SpUtils.putString(context, "userinfo", temp);
                            MyApplication.getInstance();
                            MyApplication.getInstance().setUserInfo(userInfo);
                            // The field is pointed at the updated object before redrawing, since
                            // updateUserInfo reads only the field.
                            MineCourierFragment.this.userInfo = userInfo;
                            updateUserInfo();
                        }

                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        Log.e("TGA", errCode + "-getWalletTradeInfo-" + errMsg);
                        // Unlike the withdrawal screen's load, a failure here is also shown to the
                        // user; the cached balance stays on screen.
                        ToastUtils.show(context, errMsg);
                    }
                });
    }

}
