/*
 * Shows the courier's withdrawable balance and bound Alipay account, previews the fee for a typed
 * amount, and submits a withdrawal. Each onResume fetches withdrawal info through CourierApi. On
 * success, showWithdrawInfo fills the views, attaches click listeners and installs a TextWatcher
 * on the amount field that recomputes the fee and toggles the submit button. Tapping the account
 * text while no number is bound opens BindZFBActivity. Coming back from it resumes this screen and
 * reloads the info. Submitting posts the typed amount and closes the screen when the server
 * reports result 1. One lazily created LoadingDialog is shared by both requests.
 */
package com.brirafen.courier.view.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.BindZFBActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.courier.bean.ResponseBean;
import com.brirafen.courier.bean.WithdrawBean;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.Map;

import okhttp3.RequestBody;

public class WithDrawActivity extends BaseManyActivity implements View.OnClickListener {
    @BindView(R.id.with_draw_zfb_number)
    TextView zfbNumber;
    @BindView(R.id.with_draw_zfb_img)
    ImageView withDrawZfbImg;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.tv_pmoney)
    TextView tvPmoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.btn_out_money)
    Button btnOutMoney;
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * Holds the last bean passed to showWithdrawInfo; it is assigned before that method's null
     * check, so it can hold null.
     */
    private WithdrawBean withdrawBean;
    /**
     * Created on the first showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so the previous watcher can be removed before a new one is added; otherwise each reload
     * on resume would stack another watcher on etMoney.
     */
    private TextWatcher moneyWatcher;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; both requests are made directly from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is what makes a newly bound account appear after returning
        // from BindZFBActivity.
        loadWithdrawInfo();
    }

    private void showWithdrawInfo(WithdrawBean bean) {
        withdrawBean = bean;
        // A null zfbNumber means the views are not bound, so the response is dropped; a null bean
        // likewise leaves the views as they were.
        if (zfbNumber == null || bean == null) return;
        // The submit listener is attached only after info has loaded, so tapping the button before
        // the first successful response does nothing.
        btnOutMoney.setOnClickListener(this);
        // With no Alipay number, a placeholder is shown in the highlight colour and the text
        // becomes the way into the bind screen.
        if (StringUtils.isEmpty(bean.getAlipayNumber())) {
            zfbNumber.setOnClickListener(this);
            zfbNumber.setText("暂未绑定");
            zfbNumber.setTextColor(getResources().getColor(R.color.tab_bar_blue));
        } else {
            zfbNumber.setText(bean.getAlipayNumber());
            zfbNumber.setTextColor(getResources().getColor(R.color.primarytext));
        }

        tvMoney.setText("当前可提金额：" + bean.getIncomeFunds() + "元");
        // The service charge is a fraction turned into a percent, so a rate of 0.01 is shown as 1
        // percent.
        tvPoundage.setText("手续费" + bean.getServiceCharge() * 100 + "%");
        // On the first load moneyWatcher is still null; on later loads this removes the watcher
        // that captured the older bean.
        etMoney.removeTextChangedListener(moneyWatcher);
        moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button; otherwise the fee is amount times rate, e.g.
                // "200" at rate 0.01 puts 2.0 in tvPmoney and enables the button.
                if (StringUtils.isNotEmpty(s.toString())) {
                    try {
                        // Partial input such as "." makes valueOf throw, which the catch below
                        // absorbs.
                        float value = Float.valueOf(s.toString());
                        tvPmoney.setText(String.valueOf(value * bean.getServiceCharge()));
                        btnOutMoney.setEnabled(true);
                    } catch (NumberFormatException e) {
                        // not a number yet: keep the current fee and button state
                    }
                } else {
                    btnOutMoney.setEnabled(false);
                }
            }
        };
        etMoney.addTextChangedListener(moneyWatcher);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.with_draw_zfb_number:
                startBindZfbActivity();
                break;
            case R.id.btn_out_money:
                submitWithdraw(); //提现
                break;
            default:
                break;
        }
    }

    private void showLoading() {
        // Built lazily because context is needed and one dialog serves every request.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // The null and isShowing checks let hideLoading be called even when no dialog was ever
        // shown or it is already dismissed.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void startBindZfbActivity() {
        Intent intent = new Intent(WithDrawActivity.this, BindZFBActivity.class);
        startActivity(intent);
    }

    private void loadWithdrawInfo() {
        showLoading();
        // Only the base parameters are signed and sent; this query takes no fields of its own.
        Map<String, String> paramMap = CommonParams.getBaseParams(context);
        RequestBody requestBody = RequestBodyBuilder.build(paramMap, CommonParams.getSignKey());
        CourierApi.getService(context)
                .getCourierGetMoney(requestBody)
                .compose(CourierApi.ioScheduler())
                .compose(CourierApi.mainScheduler())
                .subscribe(new ResponseCallback<WithdrawBean>() {
                    @Override
                    public void onSuccess(WithdrawBean withdrawBean) {
                        // The views are filled before the dialog is dismissed.
                        showWithdrawInfo(withdrawBean);
                        hideLoading();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Failure only dismisses the dialog and logs, so the screen keeps whatever
                        // values it showed before.
                        hideLoading();
                        Log.e("TGA", errCode + "-getCourierGetMoney-" + errMsg);

                    }
                });
    }

    private void submitWithdraw() {
        showLoading();
        Map<String, String> paramMap = CommonParams.getBaseParams(context);
        // The amount goes out exactly as typed, without parsing, and Way is fixed at "1".
        paramMap.put("Amount", etMoney.getText().toString());
        paramMap.put("Way", "1");
        RequestBody requestBody = RequestBodyBuilder.build(paramMap, CommonParams.getSignKey());
        CourierApi.getService(context)
                .withdraw(requestBody)
                .compose(CourierApi.ioScheduler())
                .compose(CourierApi.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        // Any non-empty server message is shown whether or not the withdrawal
                        // succeeded; only result 1 closes the screen.
                        hideLoading();
                        if (StringUtils.isNotEmpty(responseBean.getMessage())) {
                            ToastUtils.show(context, responseBean.getMessage());
                        }
                        if (responseBean.getResult() == 1) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        hideLoading();
                        // A failed request keeps the screen open so the amount can be resubmitted.
                        ToastUtils.show(context, errMsg);
                    }
                });
    }

}
