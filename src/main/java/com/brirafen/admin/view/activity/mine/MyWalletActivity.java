/*
 * Shows the wallet balance, recharge and profit amounts, and SMS and voice prices per message.
 * Each onResume fetches trade info through HttpApiHelper, keeping one subscription that is
 * disposed before a new request and on destroy. Success fills the views and writes the formatted
 * balance into the cached UserInfo and the local database. Buttons open transaction detail,
 * recharge and withdraw screens; no presenter is used.
 */
package com.brirafen.admin.view.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityMyWalletBinding;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.mine.charge.ChargeActivityV2;
import com.brirafen.admin.view.activity.mine.transaction.TransactionActivityNew;
import com.brirafen.admin.view.activity.mine.withdraw.WithdrawActivityV2;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import okhttp3.RequestBody;

public class MyWalletActivity extends BaseMany1Activity<MvpView, Presenter<MvpView>,ActivityMyWalletBinding> implements View.OnClickListener{
    /**
     * The only live request; replaced on each load.
     */
    private ApiErrorObserver<WalletTradeInfoBean> requestSubscription;
    private UserInfo userInfo;

    /**
     * A null result falls back to the cached user's funds and fund rate; with neither available
     * the views keep their text.
     */
    private void updateWalletView(WalletTradeInfoBean tradeInfo) {
        if (binding.tvRemainSum != null){
            if (tradeInfo != null) {
                binding.tvRemainSum.setText(NumberFormatUtils.formatNumberString(tradeInfo.getAccountMoney()));
                binding.myWalletSmsPrice.setText(NumberFormatUtils.formatFloat(tradeInfo.getShortMessagePrice()) + "元/条");
                binding.tvVoicePrice.setText(NumberFormatUtils.formatFloat(tradeInfo.getVoicePrice()) + "元/条");
                binding.tvRemainRecharge.setText(NumberFormatUtils.formatFloat(tradeInfo.getRechargeMoney()));
                binding.tvRemainProfit.setText(NumberFormatUtils.formatFloat(tradeInfo.getProfitMoney()));
                // The cached user takes the formatted balance, is saved through UserInfoController
                // and set back on the application.
                userInfo = MyApplication.getInstance().getUserInfo();
                userInfo.setFunds(NumberFormatUtils.formatNumberString(tradeInfo.getAccountMoney()));
                UserInfoController.insertUserInfo(userInfo);
                MyApplication.getInstance().setUserInfo(userInfo);
            } else if (MyApplication.getInstance().getUserInfo() != null) {
                binding.tvRemainSum.setText(NumberFormatUtils.formatNumberString(MyApplication.getInstance().getUserInfo().getFunds()));
                binding.myWalletSmsPrice.setText(NumberFormatUtils.formatDouble(MyApplication.getInstance().getUserInfo().getFundRate()) + "元/条");
            }

        }
    }

    private void loadWalletInfo() {
        RequestBody body = RequestParams.buildBody(UserGuard.getRequestParams(hostContext), UserGuard.getDeviceId());
        HttpApiHelper.Companion httpApiHelper = HttpApiHelper.Companion;
        // Disposing the previous request keeps repeated resumes from letting two responses update
        // the views.
        if (requestSubscription != null) {
            requestSubscription.dispose();
        }
        requestSubscription = httpApiHelper.handleResponse(httpApiHelper.getInstance().getMainApi().getWalletTradeInfo(body)).subscribeWith(new ApiErrorObserver<WalletTradeInfoBean>() {
            @Override
            public void onSuccess(WalletTradeInfoBean walletTradeInfoBean) {
                updateWalletView(walletTradeInfoBean);
            }

            @Override
            public void onError(int code, String msg) {
                // Error code and message are logged and shown as "code-msg".
                Log.e("TGA", code + "-" + msg);
                ToastUtils.showSafe(hostContext, code + "-" + msg);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_detailed:
                Intent intent= new Intent(hostContext,TransactionActivityNew.class);
                startActivity(intent);
                break;
            case R.id.my_wallet_recharge:
                startActivity(new Intent(this,ChargeActivityV2.class));
                break;
            case R.id.my_wallet_out_money:
                startActivity(new Intent(this,WithdrawActivityV2.class));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestSubscription != null) {
            requestSubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns, so changes made in recharge or withdraw show up.
        loadWalletInfo();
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
    protected void initContent() {

        setStatusBarColor("#579CFC");

        binding.tvBack.setOnClickListener(this);
        binding.tvDetailed.setOnClickListener(this);
        binding.myWalletRecharge.setOnClickListener(this);
        binding.myWalletOutMoney.setOnClickListener(this);
    }

    @Override
    public Presenter createPresenter() {
        // No presenter: this screen only uses direct API calls.
        return null;
    }
}
