/*
 * Shows the wallet screen and fetches wallet figures from CourierApi every time it resumes. A
 * successful response fills the balance, SMS price, recharge and profit views, and also saves the
 * formatted account balance into the stored user info. A null response falls back to the cached
 * user info. The click handler routes back, detail, recharge and withdraw taps to their screens.
 * The price row and the withdraw row are hidden at setup.
 */
package com.brirafen.courier.view.mine.activity;

import android.content.Intent;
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
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import okhttp3.RequestBody;

/**
 * 类描述：我的钱包
 */

public class MyWalletActivity extends BaseManyActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_remain_sum)
    TextView tvRemainSum;
    @BindView(R.id.my_wallet_sms_price)
    TextView myWalletSmsPrice;
    @BindView(R.id.my_wallet_recharge)
    RelativeLayout myWalletRecharge;
    @BindView(R.id.tv_remain_recharge)
    TextView tvRemainRecharge;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_remain_profit)
    TextView tvRemainProfit;
    @BindView(R.id.my_wallet_out_money)
    RelativeLayout myWalletOutMoney;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.ll_my_wallet_price)
    LinearLayout llMyWalletPrice;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    /**
     * Refreshed from the application singleton on each successful load before its funds value is
     * updated and saved.
     */
    private UserInfo userInfo;

    /**
     * No presenter is used; this screen calls CourierApi directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initView() {
        // The price row and withdraw entry are hidden here before any data loads. Nothing in this
        // class makes them visible again.
        setStatusBarColor("#579CFC");
        llMyWalletPrice.setVisibility(View.GONE);
        myWalletOutMoney.setVisibility(View.GONE);
        tvBack.setOnClickListener(this);
        tvDetailed.setOnClickListener(this);
        myWalletRecharge.setOnClickListener(this);
        myWalletOutMoney.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so figures change after returning from the recharge screen.
        loadWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_detailed:
                startActivity(new Intent(mContext, TransactionActivity.class));
                break;
            case R.id.my_wallet_recharge:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.my_wallet_out_money:
                startActivity(new Intent(this, WithDrawActivity.class));
                break;
        }
    }

    private void showWalletInfo(WalletTradeInfoBean bean) {
        // Skips all work when the views are no longer bound, for example when a response arrives
        // after the screen has been torn down.
        if (tvRemainSum != null) {
            if (bean != null) {
                tvRemainSum.setText(MoneyUtils.format(bean.getAccountMoney()));
                myWalletSmsPrice.setText(MoneyUtils.format(bean.getShortMessagePrice()) + "元/条");
                tvRemainRecharge.setText(MoneyUtils.format(bean.getRechargeMoney()));
                tvRemainProfit.setText(MoneyUtils.format(bean.getProfitMoney()));
                // The new balance is written both to the database through UserInfoController and
                // back to the application singleton, so other screens read the same value.
                userInfo = MyApplication.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.setFunds(MoneyUtils.format(bean.getAccountMoney()));
                    UserInfoController.insertUserInfo(userInfo);
                    MyApplication.getInstance().setUserInfo(userInfo);
                }
            } else if (MyApplication.getInstance().getUserInfo() != null) {
                tvRemainSum.setText(MoneyUtils.format(MyApplication.getInstance().getUserInfo().getFunds()));

                myWalletSmsPrice.setText(MoneyUtils.format(MyApplication.getInstance().getUserInfo().getFundRate()) + "元/条");
            }

        }
    }

    private void loadWalletInfo() {
        // The request body is built from the common parameters and the signing key; the response
        // passes through the shared scheduler and result-handling transformers before it reaches
        // the callback.
        RequestBody body = RequestBodyBuilder.build(CommonParams.getParams(mContext), CommonParams.getSignKey());
        CourierApi.getApi(mContext).getWalletTradeInfo(body)
                .compose(CourierApi.applySchedulers()).compose(CourierApi.handleResult()).subscribe(new ResponseCallback<WalletTradeInfoBean>() {
            @Override
            public void onSuccess(WalletTradeInfoBean bean) {
                showWalletInfo(bean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the error code and message are joined with a hyphen and shown in both
                // the log and the toast, and the previous values stay on screen.
                Log.e("TGA", errorCode + "-" + msg);
                ToastUtils.showToast(mContext, errorCode + "-" + msg);
            }
        });

    }

}
