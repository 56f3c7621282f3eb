/*
 * Shows the dispatch price of one express company, received as a JSON extra, and saves an edited
 * price to the server and to the local database. Prices are stored as whole hundredths of the
 * displayed value, so the view divides by 100 and the submit path multiplies by 100. If the
 * database has no category-0 entry for the company yet, submit first registers it with the server
 * and stores it locally, and only the success of that call triggers the price save.
 */
package com.brirafen.admin.view.activity.mine;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressCompanyUpdate;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.request.JsonEncryptor;
import com.brirafen.admin.net.request.RequestSigner;
import com.brirafen.admin.utils.DecimalInputFilter;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyPriceActivity extends BaseManyActivity {

    @BindView(R.id.iv_back_this)
    ImageView ivBack;
    @BindView(R.id.tv_atitle)
    TextView tvATitle;
    @BindView(R.id.item_express_company_price)
    EditText itemExpressCompanyPrice;

    /**
     * Null when the launching Intent lacks the ExpressCompany extra; initView and the submit
     * button then do nothing with it.
     */
    private ExpressCompany expressCompany;
    /**
     * Its token signs the dispatch fee request; the company registration request takes its token
     * from ParamUtils instead.
     */
    private UserInfo userInfo;
    private LoadingDialog loadingDialog;

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company_price;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("ExpressCompany")) {
            expressCompany = new Gson().fromJson(getIntent().getStringExtra("ExpressCompany"), ExpressCompany.class);
        }
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        setStatusBarColor("#ffffff");
        if (expressCompany != null) {
            tvATitle.setText(expressCompany.getExpressName());
            InputFilter[] filter = new InputFilter[1];
            filter[0] = new DecimalInputFilter();
            itemExpressCompanyPrice.setFilters(filter);
            // A stored fee of 1250, for example, is shown as 12.5; the cursor is then moved to the
            // end of that text.
            itemExpressCompanyPrice.setText(expressCompany.getSendFee() / 100f + "");
            itemExpressCompanyPrice.setSelection(itemExpressCompanyPrice.getText().length());
        }
    }

    @OnClick({R.id.express_company_submit, R.id.iv_back_this})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.express_company_submit:
            if (expressCompany == null) break;
            // The lookup is by name in category 0, and only a -1 result sends the flow through
            // registration before the price is saved.
            if (ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany.getExpressName(), 0).equals("-1")) {
                //说明一级快递公司不存在,先创建一级快递公司
                updateExpressCompany();
            } else {
                submitPrice();
            }
                break;
            case R.id.iv_back_this:
                finish();
                break;
        }
    }


    private void submitPrice() {
        if (expressCompany == null) return;
        String tempPrice = itemExpressCompanyPrice.getText().toString();
        if (StringUtils.isEmpty(tempPrice)) {
            ToastUtils.show(mContext, "派件价格不能为空");
            return;
        }
        try {
            // BigDecimal avoids float rounding: 12.5 becomes 1250.0 and intValue gives 1250, while
            // a third decimal is cut off, so 12.345 gives 1234. Non-numeric text throws
            // NumberFormatException, which is caught below.
            BigDecimal price = new BigDecimal(tempPrice).multiply(new BigDecimal(100));
            savePrice(price.intValue());
        } catch (NumberFormatException e) {
            //金额无效
            ToastUtils.show(mContext, "请输入合法的派件价格");
        }
    }

    private void savePrice(final int price) {
        showLoadingDialog();
        // The base params are copied into a new map, so adding the two fee keys leaves the map
        // returned by ParamUtils unchanged.
        final Map<String, String> params = new HashMap<>();
        params.putAll(ParamUtils.getBaseParams(mContext));
        params.put("ExpressCompanyId", expressCompany.getExpressId() );
        params.put("DispatchFee", String.valueOf(price));
        RequestBody body = RequestSigner.create(params, userInfo.getToken());
        ApiClient.getApi(mContext).updateDispatchFee(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                ToastUtils.show(mContext, bean.getExcuteMsg());
                // The new fee and the company are written locally only on success; either way the
                // screen closes once the server answers, while an error keeps it open.
                if (bean.isExcuteResult()) {
                    //成功
                    expressCompany.setSendFee(price);
                    ExpressCompanyDaoManager.insertExppress(expressCompany);
                }
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                ToastUtils.show(mContext, code + "-" + msg);
            }
        });
    }


    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog was created or when it is already hidden.
     */
    private void hideLoadingDialog() {
        if ((loadingDialog != null) && (loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
    }


    private void updateExpressCompany() {
        showLoadingDialog();
        // The single company is sent as a list in category 0, wrapped with the base params and
        // token, serialized by Gson and encrypted by JsonEncryptor.
        final List<ExpressCompany> companyList = new ArrayList<>();
        companyList.add(expressCompany);
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        List strings = new ExpressCompanyUpdate().getDatas(companyList, 0);
        UpdateServicsToList express = new UpdateServicsToList<>(params, strings, ParamUtils.getToken());
        RequestBody body = JsonEncryptor.create(new Gson().toJson(express));
        ApiClient.getApi(mContext).updateExpressCompany(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                // If the activity is already finishing, the response is ignored, so no dialog
                // change or toast reaches a closing screen.
                if (isFinishing()) return;
                hideLoadingDialog();
                ToastUtils.show(mContext, bean.getExcuteMsg());
                if (bean.isExcuteResult()) {
                    // The company is stored locally before submitPrice runs, so a later submit
                    // finds it and skips registration.
                    ExpressCompanyDaoManager.insertExppress(companyList);
                    submitPrice();
                }
            }
            @Override
            public void onError(int code, String msg) {
                if (isFinishing()) return;
                hideLoadingDialog();
                ToastUtils.show(mContext, code + "-" + msg);
            }
        });
    }

}
