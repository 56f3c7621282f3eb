/*
 * Shows the user's wallet: current balance, per-message SMS price, recharged amount and profit,
 * plus links to the transaction list, recharge and withdrawal screens. Each time the activity
 * resumes, loadWalletData sends one request and passes a successful result to showWalletInfo.
 * showWalletInfo fills the views and writes the new balance into the cached user record, the
 * database and the application object. Only one request is live at a time, because both a new load
 * and onDestroy dispose the previous one.
 */
package com.brirafen.admin.view.activity;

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
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import okhttp3.RequestBody;

/**我的钱包
 */

public class MyWalletActivity extends BaseManyActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.my_wallet_recharge)
    RelativeLayout myWalletRecharge;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.my_wallet_out_money)
    RelativeLayout myWalletOutMoney;
    @BindView(R.id.tv_remain_sum)
    TextView tvRemainSum;
    @BindView(R.id.my_wallet_sms_price)
    TextView myWalletSmsPrice;
    @BindView(R.id.tv_remain_recharge)
    TextView tvRemainRecharge;
    @BindView(R.id.tv_remain_profit)
    TextView tvRemainProfit;
    @BindView(R.id.ll_my_wallet_price)
    LinearLayout llMyWalletPrice;

    /**
     * Holds the user record last written back by showWalletInfo; it is fetched again from the
     * application on each successful load.
     */
    private UserInfo userInfo;
    /**
     * Handle of the in-flight wallet request, kept so it can be disposed; null until the first
     * resume.
     */
    private ResponseCallback request;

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
        // Listeners are attached here rather than in the binding class, which only looks the views
        // up.
        setStatusBarColor("#579CFC");
        tvBack.setOnClickListener(this);
        tvDetailed.setOnClickListener(this);
        myWalletRecharge.setOnClickListener(this);
        myWalletOutMoney.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not once in initView, refreshes the figures when the user comes
        // back from the screens opened in onClick.
        loadWalletData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the callback from calling showWalletInfo after the activity is gone.
        if (request != null)
            request.dispose();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_detailed:
                startActivity(new Intent(context, TransactionActivity.class));
                break;
            case R.id.my_wallet_recharge:
                startActivity(new Intent(this, ChargeActivity.class));
                break;
            case R.id.my_wallet_out_money:
                startActivity(new Intent(this, WithDrawActivity.class));
                break;
            default:
                break;
        }
    }

    private void showWalletInfo(WalletTradeInfoBean tradeInfoBean) {
        // unbind clears the bound views, so a null balance view means the screen is torn down and
        // the result is ignored instead of throwing on setText.
        if (tvRemainSum == null) {
            return;
        }

        if (tradeInfoBean != null) {
            // All four amounts go through MoneyUtils.format, and the SMS price also gets a
            // per-message unit suffix.
            tvRemainSum.setText(MoneyUtils.format(tradeInfoBean.getAccountMoney()));
            myWalletSmsPrice.setText(MoneyUtils.format(tradeInfoBean.getShortMessagePrice()) + "元/条");
            tvRemainRecharge.setText(MoneyUtils.format(tradeInfoBean.getRechargeMoney()));
            tvRemainProfit.setText(MoneyUtils.format(tradeInfoBean.getProfitMoney()));

            // Only the balance is copied into the user record. The record is saved to the database
            // and set back on the application, so other screens read the same funds.
            userInfo = MyApplication.getInstance().getUserInfo();
            userInfo.setFunds(MoneyUtils.format(tradeInfoBean.getAccountMoney()));//更新数据库
            UserInfoController.insertUserInfo(userInfo);
            //更新MyApplication里面的对象
            MyApplication.getInstance().setUserInfo(userInfo);
        } else if (MyApplication.getInstance().getUserInfo() != null) {
            // With no result but a cached user, the balance and SMS price fall back to the stored
            // funds and fund rate, while the recharge and profit views keep whatever they showed
            // before.
            tvRemainSum.setText(MoneyUtils.format(MyApplication.getInstance().getUserInfo().getFunds()));
            myWalletSmsPrice.setText(MoneyUtils.format(MyApplication.getInstance().getUserInfo().getFundRate()) + "元/条");
        }
    }

    private void loadWalletData() {

        RequestBody body = RequestBodyBuilder.build(CommonParams.getParams(context), CommonParams.getToken());
        // Disposing the previous request first means a quick pause and resume cannot leave two
        // callbacks updating the same views.
        if (request != null)
            request.dispose();
        request = ApiClient.getService(context).as(body)
                .compose(ApiClient.applySchedulers())
                .compose(ApiClient.handleResult())
                .subscribeWith(new ResponseCallback<WalletTradeInfoBean>() {

                    @Override
                    public void onSuccess(WalletTradeInfoBean walletTradeInfoBean) {
                        showWalletInfo(walletTradeInfoBean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure is both logged and shown as a toast in the form code, dash,
                        // message; for example, code 401 with message expired shows 401-expired.
                        Log.e("TGA", code + "-" + msg);
                        ToastUtils.show(context, code + "-" + msg);
                    }
                });

    }
}
