/*
 * Lets the user pick express companies from the full server list and submit them either as
 * dispatch companies (type 1) with a fee or as sending companies (type 2). The type comes from the
 * "type" intent extra in initData. It decides the title, whether the price row is shown and which
 * update call submitSelectedCompanies makes. allCompanies backs the tag list and selectedCompanies
 * backs the price list; the tag click handler keeps the second in step with the select flags of
 * the first. A successful update also writes the submitted companies to the local database through
 * ExpressCompanyDaoManager.
 */
package com.brirafen.admin.view.activity.mine;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.adapter.ExpressTagAdapter;
import com.brirafen.admin.adapter.PriceAdapter;
import com.brirafen.admin.db.bean.ExpressCompanyJijianUpdate;
import com.brirafen.admin.db.bean.ExpressCompanyUpdate;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.RequestBodies;
import com.brirafen.admin.utils.DecimalInputFilter;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.FlowLayoutManager;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.base.OnItemClickListener;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyDetailActivity extends BaseManyActivity {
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
    /************************成员变量区*********************/
    private ExpressTagAdapter expressAdapter;
    private PriceAdapter priceAdapter;
    /**
     * Companies currently picked, in the order they were picked; these are the same objects as in
     * allCompanies and are matched by express name.
     */
    List<ExpressCompany> selectedCompanies = new ArrayList<>();
    /**
     * Every company returned by the server, in server order; each entry's select flag drives the
     * tag view.
     */
    List<ExpressCompany> allCompanies = new ArrayList<>();
    private UserInfo user;
    //     是派件界面还是寄件界面
    int expressType;
    private LoadingDialog progressDialog;

    /**
     * If this runs before initData, expressType is still 0 and the type-2 title is returned;
     * initData sets the title again once the type is known.
     */
    @Override
    protected String getTitleText() {
        return expressType == 1 ? "派件公司" : "寄件公司";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra defaults to 1, the dispatch screen.
        expressType = getIntent().getIntExtra("type", 1);
        setTitleText(expressType == 1 ? "派件公司" : "寄件公司");
        user = MyApplication.getInstance().getUserInfo();
    }

    @Override
    protected void initViews() {
        btnConfirm.setEnabled(true);
        rvExLists.setLayoutManager(new FlowLayoutManager());
//        设置输入框输入的数格式
        etPaijianPrice.setFilters(new InputFilter[]{new DecimalInputFilter()});

        // Both adapters get the live lists, so later changes only need notifyDataSetChanged.
        expressAdapter = new ExpressTagAdapter(this, allCompanies);
        rvExLists.setAdapter(expressAdapter);

        rvPrices.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new PriceAdapter(this, selectedCompanies);
        rvPrices.setAdapter(priceAdapter);

        expressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the tapped item's select flag. It then removes the first picked entry with
                // the same express name or, if none matches, adds the tapped item, so a second tap
                // undoes the first; tapping A while [A, B] are picked leaves [B].
                boolean bool;
                if (allCompanies.get(position).isSelect()) {
                    allCompanies.get(position).setSelect(false);
                } else {
                    allCompanies.get(position).setSelect(true);
                }
                bool = false;
                for (int i = 0; i < selectedCompanies.size(); i++) {
                    if (StringUtils.isEqual(selectedCompanies.get(i).getExpressName(), allCompanies.get(position).getExpressName())) {
                        bool = true;
                        selectedCompanies.remove(i);
                        break;
                    }
                }
                if (!bool) {
                    selectedCompanies.add(allCompanies.get(position));
                }
                expressAdapter.notifyDataSetChanged();
                priceAdapter.notifyDataSetChanged();
            }
        });

        // The price row stays visible only for type 1.
        if (expressType == 2) {
            rlPrice.setVisibility(View.GONE);
        }
        loadData();
    }

    @OnClick({R.id.btn_confirm})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                submitSelectedCompanies();
                break;
            default:
                break;
        }
    }

    /**********请求数据区********************/
    private void loadData() {
        fetchExpressCompanies();
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Loads the full company list with the base params; it is called only from loadData, which
     * runs once from initViews.
     */
    private void fetchExpressCompanies() {
        showProgress();
        Map<String, String> parames = ParamUtils.getBaseParams(context);
        RequestBody body = RequestBodies.RequestSigner.create(parames, "");
        ApiClient.getApi(mContext).getExpressCompanies(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> companies) {
                dismissProgress();
                if (companies != null && companies.size() > 0) {
                    for (int i = 0; i < companies.size(); i++) {
                        if (expressType == 2) {
                            companies.get(i).setCategory(1);
                        }
                    }
                    allCompanies.clear();
                    allCompanies.addAll(companies);
                    // The first company starts selected and is also put into selectedCompanies, so
                    // the tag and price lists agree; a null or empty result leaves both lists
                    // empty.
                    allCompanies.get(0).setSelect(true);
                    selectedCompanies.add(allCompanies.get(0));
                    expressAdapter.notifyDataSetChanged();
                    priceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("TGA", s + "-----a-->" + i);
                dismissProgress();
                ToastUtils.show(context, s);
            }
        });
    }

    /**
     * Applies the one fee from the price field to every selected company, then sends them with the
     * update call for expressType.
     */
    private void submitSelectedCompanies() {

        String priceStr = etPaijianPrice.getText().toString();
        List<ExpressCompany> update = new ArrayList<>();

        for (int i = 0; i < allCompanies.size(); i++) {
            if (allCompanies.get(i).isSelect()) {
                // Prefers the same-name entry from selectedCompanies and falls back to the
                // allCompanies item if none is found.
                ExpressCompany company = findCompanyByName(allCompanies.get(i).getExpressName());
                if (company == null) {
                    company = allCompanies.get(i);
                }
                if (StringUtils.isEmpty(priceStr)) {
                    company.setSendFee(0);
                }
                try {
                    if (!StringUtils.isEmpty(priceStr)) {
                        // The fee is stored in hundredths and truncated, so "12.5" becomes 1250
                        // and "1.239" becomes 123; an empty field gives 0.
                        company.setSendFee(new BigDecimal(priceStr.trim()).movePointRight(2).intValue());
                    }
                    company.setCategory(expressType);
                    update.add(company);
                } catch (NumberFormatException e) {
                    ToastUtils.show(context, "输入的价格不合法");
                }
            }
        }
        // Nothing is sent when no company was added above.
        if (update.size() == 0) {
            ToastUtils.show(context, "您未选择快递公司");
            return;
        }
        if (expressType == 1) {
            submitUpdateCompanies(update);
        } else {
            submitJijianCompanies(update);
        }
    }

    /**
     * Linear search by exact name; returns the first match or null.
     */
    private ExpressCompany findCompanyByName(String name) {
        for (int i = 0; i < selectedCompanies.size(); i++) {
            if (selectedCompanies.get(i).getExpressName().equals(name)) {
                return selectedCompanies.get(i);
            }
        }
        return null;
    }

    /**
     * Sends the companies converted by ExpressCompanyJijianUpdate, which takes no type argument,
     * to updateJijianCompanies. The local insert happens only when the server's result flag is
     * true.
     */
    private void submitJijianCompanies(final List<ExpressCompany> update1) {
        showProgress();
        Map<String, String> parames1 = ParamUtils.getCommonParams(context);
        List datas = new ExpressCompanyJijianUpdate().getDatas(update1);
        UpdateServicsToList updateServicsToList = new UpdateServicsToList<>(parames1, datas, ParamUtils.getSignKey());

        Gson gson = new Gson();
        String json = gson.toJson(updateServicsToList);
        RequestBody body = RequestBodies.JsonEncryptor.create(json);
        ApiClient.getApi(mContext).updateJijianCompanies(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                dismissProgress();
                ToastUtils.show(context, responseBooleanBean.getExcuteMsg());
                if (responseBooleanBean.isExcuteResult()) {
                    ExpressCompanyDaoManager.insertExppress(update1);
                }
            }

            @Override
            public void onError(int i, String s) {
                dismissProgress();
                ToastUtils.show(context, s);
            }
        });
    }

    /**
     * Same flow as submitJijianCompanies, but it converts with ExpressCompanyUpdate for
     * expressType and calls updateExpressCompanies; its error toast also shows the code, as
     * "code-message".
     */
    private void submitUpdateCompanies(final List<ExpressCompany> update) {
        showProgress();
        Map<String, String> parames1 = ParamUtils.getCommonParams(context);
        List datas = new ExpressCompanyUpdate().getDatas(update, expressType);
        UpdateServicsToList updateServicsToList = new UpdateServicsToList<>(parames1, datas, ParamUtils.getSignKey());

        Gson gson = new Gson();

        String json = gson.toJson(updateServicsToList);
        RequestBody body = RequestBodies.JsonEncryptor.create(json);
        ApiClient.getApi(mContext).updateExpressCompanies(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                dismissProgress();
                ToastUtils.show(context, responseBooleanBean.getExcuteMsg());
                if (responseBooleanBean.isExcuteResult()) {
                    ExpressCompanyDaoManager.insertExppress(update);
                }
            }

            @Override
            public void onError(int i, String s) {
                dismissProgress();
                ToastUtils.show(context, i + "-" + s);
            }
        });

    }
}
