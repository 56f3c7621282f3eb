/*
 * Lets the user choose express companies for one of two modes, dispatch (type 0) or send (type 1),
 * and save them to the server. The companies already configured for that mode are loaded from the
 * local database into typeCompanies. The server's company list, minus any names already
 * configured, goes into candiCompanies. On confirm, submit collects the selected candidates, sets
 * their fee and category, and posts them to the endpoint for the current mode. A successful
 * response also writes them to the local database. Both lists feed RecyclerView adapters, so each
 * change is followed by a notify call.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.adapter.ExpressCompanyDetailNameAdpater;
import com.brirafen.admin.adapter.ExpressCompanyDetailPriceAdpater;
import com.brirafen.admin.db.bean.ExpressCompanyJijianUpdate;
import com.brirafen.admin.db.bean.ExpressCompanyUpdate;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DecimalInputFilter;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.FlowLayoutManager;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 派件公司和寄件公司
 */


public class ExpressCompanyDetailActivity extends BaseManyActivity {
    // 1 寄件 0 是派件
    int type;
    @BindView(R.id.rv_ex_lists)
    RecyclerView rvExLists;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.et_paijian_price)
    EditText etPaijianPrice;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rv_prices)
    RecyclerView rvPrices;
    private ExpressCompanyDetailNameAdpater nameAdapter;
    private ExpressCompanyDetailPriceAdpater priceAdapter;
    /**
     * Companies already configured for this type, read from the local database; backs priceAdapter
     * and is searched by name in findCompanyByName.
     */
    List<ExpressCompany> typeCompanies = new ArrayList<>();
    /**
     * Server companies not yet configured; backs nameAdapter, and each entry's select flag marks
     * whether submit will include it.
     */
    List<ExpressCompany> candiCompanies = new ArrayList<>();
    /**
     * Created on first showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog;
    private UserInfo userInfo;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected String getTitleText() {
        return type == 0 ? "派件公司" : "寄件公司";
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra defaults to 0, so the screen opens in dispatch mode; the title is set
        // again here once type is known.
        type = getIntent().getIntExtra("type", 0);
        setTitleText(type == 0 ? "派件公司" : "寄件公司");
        userInfo = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        btnConfirm.setEnabled(true);
        rvExLists.setLayoutManager(new FlowLayoutManager());
        // 设置输入框数字格式
        etPaijianPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // Both adapters wrap the activity's own lists, so later addAll calls only need a notify to
        // show up.
        nameAdapter = new ExpressCompanyDetailNameAdpater(this, candiCompanies);
        rvExLists.setAdapter(nameAdapter);
        // 我已配置的快递公司
        rvPrices.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new ExpressCompanyDetailPriceAdpater(this, typeCompanies);
        rvPrices.setAdapter(priceAdapter);
        // In send mode the price row is hidden; the field then stays as it is and submit reads its
        // text as usual.
        if (type == 1) {
            rlPrice.setVisibility(View.GONE);
        }
        // Must run after both adapters exist, because loading notifies priceAdapter and the fetch
        // that follows notifies nameAdapter.
        loadLocalCompanies();
    }

    @OnClick({R.id.btn_confirm})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                submit();
                break;
        }
    }

    private void loadLocalCompanies() {
        // addAll appends, so calling this more than once would list the configured companies
        // twice.
        typeCompanies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(type));
        priceAdapter.notifyDataSetChanged();
        fetchCompanies();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already closed, so every callback can
     * call it unconditionally.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void fetchCompanies() {
        showLoading();
        // Only the base parameters are sent; the second argument is an empty string.
        RequestBody requestBody = RequestBodyBuilder.build(CommonParams.getBaseParams(mContext), "");
        // 服务器获取的快递公司，需要过滤掉已经配置的快递公司
        ApiClient.getApi(mContext).getExpressCompanies(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<List<ExpressCompany>>() {
                    @Override
                    public void onSuccess(List<ExpressCompany> result) {
                        hideLoading();
                        // A null or empty result leaves the candidate list and its adapter
                        // unchanged.
                        if (result != null && result.size() > 0) {
                            // Drops any server entry whose name equals a configured company's
                            // name, so the same company is not offered twice.
                            for (int i = 0; i < typeCompanies.size(); i++) {
                                for (int j = 0; j < result.size(); j++) {
                                    if (typeCompanies.get(i).getExpressName().equals(result.get(j).getExpressName())) {
                                        result.remove(j);
                                    }
                                }
                            }
                            candiCompanies.addAll(result);
                            // The first candidate starts selected, so pressing confirm with no
                            // other choice still submits one company.
                            if (candiCompanies.size() > 0) {
                                candiCompanies.get(0).setSelect(true);
                            }
                            nameAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are logged and shown, and the candidate list stays empty.
                        Log.e("TGA", msg + "-----a-->" + code);
                        hideLoading();
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    private void submit() {
        // One price applies to every selected company in this submit.
        String price = etPaijianPrice.getText().toString();
        List<ExpressCompany> companies = new ArrayList<>();
        for (int i = 0; i < candiCompanies.size(); i++) {
            if (candiCompanies.get(i).isSelect()) {
                // If a configured entity with the same name exists, that object is updated and
                // sent instead of the candidate.
                ExpressCompany company = findCompanyByName(candiCompanies.get(i).getExpressName());
                if (company == null) {
                    company = candiCompanies.get(i);
                }
                // An empty price field gives a fee of 0.
                if (StringUtils.isEmpty(price)) {
                    company.setSendFee(0);
                }
                try {
                    if (!StringUtils.isEmpty(price)) {
                        // The fee is stored in hundredths: "12.5" moves the point two places to
                        // 1250, and intValue drops any further digits, so "1.239" gives 123.
                        company.setSendFee(new BigDecimal(price.trim()).movePointRight(2).intValue());
                    }
                    company.setCategory(type);
                    companies.add(company);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(mContext,"输入的价格不合法");
                }
            }
        }
        // Nothing selected, or every selected company skipped for a bad price, means no request is
        // sent.
        if (companies.size() == 0) {
            ToastUtils.showToast(mContext, "您未选择快递公司");
        } else {
            // Dispatch mode posts to the receive-companies endpoint and send mode to the
            // send-companies endpoint.
            if (type == 0) {
                submitReceiveCompanies(companies);
            } else {
                submitSendCompanies(companies);
            }
        }
    }

    /**
     * Linear search by exact name; returns the first match, or null when no configured company has
     * that name.
     */
    private ExpressCompany findCompanyByName(String name) {
        for (int i = 0; i < typeCompanies.size(); i++) {
            if (typeCompanies.get(i).getExpressName().equals(name)) {
                return typeCompanies.get(i);
            }
        }
        return null;
    }

    /**
     * The companies are converted by ExpressCompanyJijianUpdate, wrapped with the common
     * parameters and app key, serialized to JSON with Gson, and posted.
     */
    private void submitSendCompanies(List<ExpressCompany> companies) {
        showLoading();
        Map maps =CommonParams.getParamMap(mContext);
        ExpressCompanyJijianUpdate expressCompanyJianJiUpdate = new ExpressCompanyJijianUpdate();
        List updateExps = expressCompanyJianJiUpdate.getDatas(companies);
        UpdateServicsToList jijian = new UpdateServicsToList<ExpressCompanyJijianUpdate>(maps, updateExps, CommonParams.getAppKey());
        String json = new Gson().toJson(jijian);
        RequestBody requestBody = JsonBodyBuilder.build(json);
        ApiClient.getApi(mContext).updateSendCompanies(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        hideLoading();
                        ToastUtils.showToast(mContext, result.getExcuteMsg());
                        // Companies are stored locally only when the server reports success; the
                        // on-screen lists are not changed here.
                        if (result.isExcuteResult()) {
                            ExpressCompanyDaoManager.insertExppress(companies);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.showToast(mContext, msg);
                    }
                });
    }

    /**
     * Same flow as the send path, but the conversion also receives type, and the error toast shows
     * the code before the message.
     */
    private void submitReceiveCompanies(List<ExpressCompany> companies) {
        showLoading();
        Map maps = CommonParams.getParamMap(mContext);
        ExpressCompanyUpdate expressCompanyUpdate = new ExpressCompanyUpdate();
        List updateExps = expressCompanyUpdate.getDatas(companies, type);
        UpdateServicsToList updateBean = new UpdateServicsToList<ExpressCompanyUpdate>(maps, updateExps, CommonParams.getAppKey());
        String json = new Gson().toJson(updateBean);
        RequestBody requestBody = JsonBodyBuilder.build(json);
        ApiClient.getApi(mContext).updateReceiveCompanies(requestBody)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        hideLoading();
                        ToastUtils.showToast(mContext, result.getExcuteMsg());
                        if (result.isExcuteResult()) {
                            ExpressCompanyDaoManager.insertExppress(companies);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.showToast(mContext, code + "-" + msg);
                    }
                });
    }
}
