/*
 * Screen for editing one express company's dispatch fee. initData reads the company from a JSON
 * intent extra and the logged-in user from the application, and initView shows the stored fee
 * divided by 100. On submit, the typed decimal is turned back into a whole number 100 times larger
 * and sent to the server with the common parameters and the user's token. When the server accepts
 * it, the new fee is saved to the local company record before the screen closes. With no company
 * extra, the form stays empty and submit does nothing.
 */
package com.brirafen.admin.view.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DecimalInputFilter;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyPriceActivity extends BaseManyActivity {

    @BindView(R.id.iv_back_this)
    ImageView ivBack;

    @BindView(R.id.tv_atitle)
    TextView tvATitle;
    @BindView(R.id.item_express_company_price)
    EditText itemExpressCompanyPrice;

    private LoadingDialog loadingDialog;
    private UserInfo userInfo;
    private ExpressCompany expressCompany;


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the network call is made directly in submitFee.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company_price;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        // Without this extra, expressCompany stays null, so initView skips filling the form and
        // submitPrice ignores the button.
        if (getIntent().hasExtra("ExpressCompany")) {
            expressCompany = new Gson().fromJson(getIntent().getStringExtra("ExpressCompany"), ExpressCompany.class);
        }
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        setTitleBarColor("#ffffff");

        if (expressCompany != null) {
            tvATitle.setText(expressCompany.getExpressName());
            itemExpressCompanyPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
            // The fee is stored as a whole number of hundredths; for example, 1250 is divided by
            // 100 as a float and shown as "12.5".
            itemExpressCompanyPrice.setText(expressCompany.getSendFee() / 100f + "");
            // Puts the cursor after the prefilled amount so typing continues at the end.
            itemExpressCompanyPrice.setSelection(itemExpressCompanyPrice.getText().length());
        }
    }

    @OnClick({R.id.iv_back_this, R.id.express_company_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_this:
                finish();
                break;
            case R.id.express_company_submit:
                submitPrice();
                break;
            default:
                break;
        }
    }

    private void submitPrice() {
        if (expressCompany != null) {
            String strFee = itemExpressCompanyPrice.getText().toString();
            if (StringUtils.isEmpty(strFee)) {
                ToastUtils.show(mContext, "派件价格不能为空");
            } else {
                try {
                    // Converts back to hundredths through BigDecimal rather than float arithmetic:
                    // "12.5" times 100 gives 1250. intValue drops any fraction left over, so
                    // "12.345" would send 1234. Text that BigDecimal cannot parse, such as ".",
                    // throws NumberFormatException and lands in the catch below.
                    int fee = new BigDecimal(strFee).multiply(new BigDecimal(100)).intValue();
                    submitFee(fee);
                } catch (NumberFormatException e) {
                    ToastUtils.show(mContext, "请输入合法的派件价格");
                }

            }
        }
    }

    private void submitFee(final int fee) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams(this.mContext));
        params.put("ExpressCompanyId", expressCompany.getExpressId());
        params.put("DispatchFee", String.valueOf(fee));
        RequestBody body = RequestBodyBuilder.build(params, userInfo.getToken());
        ApiClient.getApi(mContext).setDispatchFee(body).compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                ToastUtils.show(mContext, responseBooleanBean.getExcuteMsg());
                // The server message is shown either way, but only an accepted change is written
                // into the company object and stored through the DAO.
                if (responseBooleanBean.isExcuteResult()) {
                    expressCompany.setSendFee(fee);
                    ExpressCompanyDaoManager.insertExppress(expressCompany);
                }
                // The screen closes after any answer from the server, accepted or not; only the
                // onError path keeps it open.
                hideLoading();
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The screen stays open here, so the user can submit again.
                hideLoading();
                ToastUtils.show(mContext, errorCode + "-" + msg);
            }
        });
    }

    private void showLoading() {
        // The dialog is created once and reused on later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
