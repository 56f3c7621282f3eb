/*
 * Lists the express companies used for sending parcels, lets the user edit, delete or add them,
 * and in one mode picks one and returns it to the caller. Each onResume shows the locally stored
 * category-1 companies at once, then asks the server for the current list and, on success,
 * replaces both the shown list and the stored rows. Deletions go to the server first and reach the
 * database and the list only when the server reports success. The adapter and every callback share
 * the expressCompanies list, so each change to it is followed by notifyDataSetChanged().
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.ExpressCompanyAdapter2;
import com.brirafen.admin.db.bean.RemoveExpressCompany;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.request.JsonEncryptor;
import com.brirafen.admin.net.request.RequestSigner;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.listener.OnItemClickListener;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyPostActivity extends BaseManyActivity implements View.OnClickListener {


    @BindView(R.id.express_company_me_recy)
    RecyclerView expressCompanyMeRecy;
    /**
     * Handed to the adapter by reference; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the current contents.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();

    @BindView(R.id.express_company_me_bottom)
    LinearLayout expressCompanyBottom;
    @BindView(R.id.express_company_me_add_iv)
    ImageView addIv;
    @BindView(R.id.express_company_me_add_tv)
    TextView addTv;
    private ExpressCompanyAdapter2 adapter;
    //编辑状态
    private boolean inEditMode; //true已经编辑
    private boolean editable = true;
    /**
     * Read from the launching Intent: 2 turns item taps into a selection result, while any other
     * value, including 0 when the extra is absent, leaves taps without effect.
     */
    private int pageType;
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_me_company;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        pageType = getIntent().getIntExtra("pageType", 0);
        expressCompanyBottom.setOnClickListener(this);
        adapter = new ExpressCompanyAdapter2(mContext, expressCompanies);
        expressCompanyMeRecy.setLayoutManager(new LinearLayoutManager(mContext));
        expressCompanyMeRecy.setAdapter(adapter);
        // Edit opens ExpressCompanyElectronActivity with the tapped company as a Gson JSON extra;
        // delete wraps the single tapped company in a list so it takes the same server removal
        // path as a multi-select delete.
        adapter.setOnItemActionListener(new ExpressCompanyAdapter2.OnItemActionListener() {
            @Override
            public void onEditClick(int position) {
                //edit
                startActivity(new Intent(mContext, ExpressCompanyElectronActivity.class)
                        .putExtra("ExpressCompany", new Gson().toJson(expressCompanies.get(position))));

            }
            @Override
            public void onDeleteClick(int position) {
                //delete
                List<ExpressCompany> companyList = new ArrayList<>();
                companyList.add(expressCompanies.get(position));
                removeCompanies(companyList);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                // In selection mode the caller receives the company's name and its position in
                // this list under the key ExpressId, with result code 800, and this screen then
                // closes.
                if (pageType == 2) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("ExpressName", expressCompanies.get(position).getExpressName());
                    mIntent.putExtra("ExpressId", position);
                    setResult(800, mIntent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, and not only in initView, picks up companies added or changed in the
        // screens this one starts.
        loadExpressCompanies();
    }

    @Override
    protected String getTitleText() {
        return "寄件快递公司";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        loadingDialog = null;
        // Clears the edit flag on every listed company as the screen goes away.
        for (int i = 0; i < expressCompanies.size(); i++) {
            expressCompanies.get(i).setEdit(false);
        }
    }

    private void loadExpressCompanies() {
        // Cached rows are shown immediately so the list is not empty while the network call runs;
        // fetchExpressCompanies then overwrites them.
        expressCompanies.clear();
        expressCompanies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
        adapter.notifyDataSetChanged();
        fetchExpressCompanies();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.express_company_me_bottom: {
                //快递公司，添加、删除
                if (inEditMode) {
                    deleteSelected();
                } else {
                    //跳转到新增快递公司界面
                    startActivity(new Intent(this, AllExpressCompanyActivity.class).putExtra("type", 2));
                }
            }
            break;
        }
    }

    /**
     * The dialog is created on first use and reused afterwards; hideLoadingDialog does nothing
     * when it was never created or is already hidden.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    private void hideLoadingDialog() {
        if ((loadingDialog != null) && (loadingDialog.isShowing())) {
            loadingDialog.dismiss();
        }
    }


    private void deleteSelected() {
        // Collects the companies whose select flag is set; an empty selection is still sent to the
        // server as an empty list.
        List<ExpressCompany> selectedCompanies = new ArrayList<>();
        for (int i = 0; i < expressCompanies.size(); i++) {
            if (expressCompanies.get(i).isSelect()) {
                selectedCompanies.add(expressCompanies.get(i));
            }
        }
        removeCompanies(selectedCompanies);
    }

    /**
     * 根据选择的快递公司，进行公司移除
     */
    private void removeCompanies(final List<ExpressCompany> companies) {
        showLoadingDialog();
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        // The companies are converted for category 1, wrapped with the base params and token,
        // serialized by Gson and passed through JsonEncryptor to form the request body.
        List strings = new RemoveExpressCompany().getDatas(companies, 1);
        UpdateServicsToList express = new UpdateServicsToList<>(params, strings, ParamUtils.getToken());
        RequestBody body = JsonEncryptor.create(new Gson().toJson(express));
        ApiClient.getApi(mContext).removeExpressCompany(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                hideLoadingDialog();
                ToastUtils.show(mContext, bean.getExcuteMsg());
                // Only a true execute result changes local state; otherwise the server message is
                // shown and the list stays as it was.
                if (bean.isExcuteResult()) {
                    ExpressCompanyDaoManager.deleteExpress(companies);
                    //remove from the list
                    for (int i = 0; i < companies.size(); i++) {
                        // The entries are the same objects taken from expressCompanies, so
                        // remove(Object) finds them.
                        expressCompanies.remove(companies.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


    /**
     * 加载寄件快递公司
     */
    private void fetchExpressCompanies() {
        showLoadingDialog();
        RequestBody body = RequestSigner.create(ParamUtils.getBaseParams(mContext), ParamUtils.getToken());
        ApiClient.getApi(mContext).getSendExpressCompanies(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> companies) {
                hideLoadingDialog();
                if (companies != null) {
                    try {
                        expressCompanies.clear();
                        for (int i = 0; i < companies.size(); i++) {
                            // A local id is made by appending the digit 1 to the express id and
                            // parsing the result, so express id 35 becomes 351. Category 1 marks
                            // the row as a sending company, the same type used when loading and
                            // deleting the cache.
                            companies.get(i).setId(Long.parseLong(companies.get(i).getExpressId() + "1"));
                            companies.get(i).setCategory(1);
                        }
                        expressCompanies.addAll(companies);
                        // Stored category-1 rows are deleted before the new list is inserted, so
                        // companies the server no longer returns do not stay in the cache.
                        ExpressCompanyDaoManager.deleteByType(1);
                        ExpressCompanyDaoManager.insertExppress(companies);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


}
