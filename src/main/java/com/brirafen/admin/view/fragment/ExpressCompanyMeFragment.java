/*
 * Shows one of two express-company lists, chosen by the type argument. Type 0 loads and deletes
 * through the all-companies endpoints, and any other value uses the current user's company
 * endpoints. The first onResume fetches from the server, replaces that category's rows in the
 * local database and fills the expressCompanies list that the adapter draws. Later resumes reload
 * from the database instead. setEditMode flips each row's edit flag and turns the bottom bar from
 * an add button into a delete button. Its click sends the selected rows for removal and, when the
 * result succeeds, drops them from the database and the list.
 */
package com.brirafen.admin.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.ExpressCompanyMeAdpater;
import com.brirafen.admin.db.bean.RemoveExpressCompany;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.activity.ExpressCompanyDetailActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyMeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ExpressCompanyMeFragment_ViewBinding, and set back to null by its unbind.
     */
    @BindView(R.id.express_company_me_recy)
    RecyclerView expressCompanyMeRecy;

    private String param;
    private ExpressCompanyMeAdpater adapter;

    /**
     * The adapter holds this same list object, so every load clears and refills it in place rather
     * than replacing it.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();

    // 是否是编辑模式
    private boolean editMode;
    /**
     * Category of this list: 0 picks the all-companies endpoints and any other value the user's
     * own. It is also stored on each entity and appended to its id.
     */
    private int type;
    @BindView(R.id.express_company_me_bottom)
    LinearLayout expressCompanyBottom;
    @BindView(R.id.express_company_me_add_iv)
    ImageView addIv;
    @BindView(R.id.express_company_me_add_tv)
    TextView addTv;

    /**
     * True only until the first loadData, which starts a network fetch. It is cleared as soon as
     * that request is started, so later resumes read the database even if the request fails.
     */
    private boolean firstLoad = true;

    /**
     * Created lazily by showLoadingDialog and set to null in onDestroyView.
     */
    private LoadingDialog loadingDialog;

    public ExpressCompanyMeFragment() {}

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     * @return A new instance of fragment ExpressCompanyMeFragment.
     */
    public static ExpressCompanyMeFragment newInstance(String param1, int type) {
        ExpressCompanyMeFragment fragment = new ExpressCompanyMeFragment();
        Bundle args = new Bundle();
        // These keys must match the reads of param1 in initData and param2 in initViews.
        args.putString("param1", param1);
        args.putInt("param2", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_express_me_company;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() is null unless arguments were set, as newInstance does, so this read
        // depends on the fragment being built through newInstance.
        type = getArguments().getInt("param2");
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        param = (String) getArguments().get("param1");

        expressCompanyBottom.setOnClickListener(this);

        // The adapter is given the field list itself, which loadData and the fetch and delete
        // callbacks change before calling notifyDataSetChanged.
        adapter = new ExpressCompanyMeAdpater(context, expressCompanies);
        expressCompanyMeRecy.setLayoutManager(new LinearLayoutManager(context));
        expressCompanyMeRecy.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides a showing dialog before the view goes away, and drops the reference so the next
        // showLoadingDialog builds a new one.
        dismissLoadingDialog();
        loadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so rows written to the local database while another screen was
        // in front show up when the fragment returns.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the edit flag on each entity still held in the list.
        for (int j = 0;j<expressCompanies.size() ;j++ ) {
            expressCompanies.get(j).setEdit(false);
        }
    }

    private void loadData() {

        // For example, the first resume with type 0 calls fetchAllCompanies, while a later resume
        // with type 1 shows the rows that getExpressCompanyWithType(1) returns.
        if (firstLoad) {
            if (type == 0) {
                fetchAllCompanies();
            } else {
                fetchCompanies();
            }
            firstLoad = false;
        } else {
            expressCompanies.clear();
            expressCompanies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(type));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.express_company_me_bottom:
                // In edit mode the bottom bar deletes the selected rows. Otherwise it opens the
                // detail screen, passing the current type as the "type" extra.
                if (editMode) {
                    deleteSelected();
                } else {
                    startActivity(new Intent(getActivity(), ExpressCompanyDetailActivity.class).putExtra("type", type));
                }

                break;
        }
    }

    private void showLoadingDialog() {
        // Built on first use so that repeated calls reuse one dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // The null and isShowing checks make this do nothing when no dialog exists or it is
        // already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Public entry for switching modes from outside. It uses the adapter and the bound views, so
     * initData must have run first.
     */
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
        for (int j = 0;j<expressCompanies.size() ;j++ ) {
            expressCompanies.get(j).setEdit(isEdit);
        }
        adapter.notifyDataSetChanged();

        // Keeps the bottom bar's look in step with the mode just set.
        updateBottomBar(isEdit);
    }

    private void updateBottomBar(boolean isEdit) {
        // Edit mode gives an accent background, no add icon and white "删除" text. Normal mode gives
        // a white background, the add icon and "添加快递公司" in the primary text colour.
        if (isEdit) {
            expressCompanyBottom.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            addIv.setVisibility(View.GONE);
            addTv.setText("删除");
            addTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            expressCompanyBottom.setBackgroundColor(getResources().getColor(R.color.white));
            addIv.setVisibility(View.VISIBLE);
            addTv.setText("添加快递公司");
            addTv.setTextColor(getResources().getColor(R.color.primarytext));
        }
    }

    private void deleteSelected() {
        // This local list shadows the field, hence the this. prefix on reads of the field. Only
        // rows whose select flag is set are collected.
        List<ExpressCompany> expressCompanies = new ArrayList<>();
        for (int j = 0;j<this.expressCompanies.size() ;j++ ) {
            if (this.expressCompanies.get(j).isSelect()) {
                expressCompanies.add(this.expressCompanies.get(j));
            }
        }
        // Type 0 uses the basic-company removal endpoint and any other type the user's
        // express-company endpoint.
        if (type == 0) {
            deleteBasicCompanies(expressCompanies);
        }else {
            deleteExpressCompanies(expressCompanies);
        }
    }

    private void deleteExpressCompanies(final List<ExpressCompany> companies) {
        this.showLoadingDialog();
        Map<String,String> params = CommonParams.getParams(context);
        // Turns the chosen entities for this category into the request's data list, wraps it with
        // the common params and token, and serialises the whole object with Gson into a JSON body.
        List orgin = new RemoveExpressCompany().getDatas(companies,type);
        UpdateServicsToList updateServicsToList = new UpdateServicsToList(params, orgin, CommonParams.getToken());
        RequestBody json = JsonBodyBuilder.create(new Gson().toJson(updateServicsToList));
        // Runs through ApiClient's io and main scheduler transformers. The callback dismisses the
        // loading dialog on both success and failure.
        ApiClient.getApi(context).removeExpressCompanies(json)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean entry) {
                        dismissLoadingDialog();
                        // The server message is shown whatever the outcome, but the database and
                        // list change only when isExcuteResult is true.
                        ToastUtils.show(context,entry.getExcuteMsg());
                        if (entry.isExcuteResult()) {

                            // Deletes the rows from the database first, then removes the same
                            // instances from the list with remove(Object), then redraws once.
                            for (ExpressCompany company : companies) ExpressCompanyDaoManager.deleteExpress(company);

                            for (int k = 0;k<companies.size() ;k++) {

                                expressCompanies.remove(companies.get(k));

                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.show(context,msg);
                    }
                });
    }

    private void deleteBasicCompanies(final List<ExpressCompany> companies) {
        this.showLoadingDialog();
        Map<String,String> params = CommonParams.getParams(context);
        List orgin = new RemoveExpressCompany().getDatas(companies,type);
        UpdateServicsToList updateServicsToList = new UpdateServicsToList(params, orgin, CommonParams.getToken());
        RequestBody json = JsonBodyBuilder.create(new Gson().toJson(updateServicsToList));
        // Builds the body exactly as deleteExpressCompanies does, and differs only in calling
        // removeBasicCompanies.
        ApiClient.getApi(context).removeBasicCompanies(json)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean entry) {
                        dismissLoadingDialog();
                        ToastUtils.show(context,entry.getExcuteMsg());
                        // As with the other endpoint, the database and list change only when
                        // isExcuteResult is true.
                        if (entry.isExcuteResult()) {

                            for (ExpressCompany company : companies) ExpressCompanyDaoManager.deleteExpress(company);

                            for (int k = 0;k<companies.size() ;k++) {

                                expressCompanies.remove(companies.get(k));

                            }
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.show(context,msg);
                    }
                });
    }

    /**
     * 获取当前用户的快递公司列表
     */
    private void fetchCompanies() {

        RequestBody body = RequestBodyBuilder.create(CommonParams.getParams(context),CommonParams.getToken());
        ApiClient.getApi(context).getExpressCompanies(body)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<List<ExpressCompany>>() {
                    @Override
                    public void onSuccess(List<ExpressCompany> entry) {
                        // 先清空，再装入数据库
                        if (entry != null) {

                            try {
                                // The list is cleared before the ids are parsed, so an exception
                                // part-way through leaves it empty and the adapter is not
                                // notified.
                                expressCompanies.clear();
                                // 将获得的快递公司的ID转化为Long 存入ExpressCompany中，并且记录该数据的类别（因为有两个列表，都使用同一张数据库表）
                                for (int j = 0;j<entry.size();j++) {
                                    // Long.parseLong needs a String, so getExpressId is a String
                                    // and + type appends digits. For example, expressId "105" with
                                    // type 1 gives id 1051, and with type 0 gives 1050, so one
                                    // company stays distinct across the two categories that share
                                    // a table. A non-numeric id throws into the catch below.
                                    entry.get(j).setId(Long.parseLong(entry.get(j).getExpressId()+type));
                                    entry.get(j).setCategory(type);
                                }
                                expressCompanies.addAll(entry);

                                // Deleting this category's rows before inserting leaves the cache
                                // for this type matching the server response, while rows of the
                                // other type stay untouched.
                                ExpressCompanyDaoManager.deleteByType(type);

                                ExpressCompanyDaoManager.insertExppress(entry);
                                adapter.notifyDataSetChanged();
                            }catch (Exception e) {

                            }
                        }
                    }

                    // A failure leaves the list and cache as they were and shows nothing to the
                    // user.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 获取全部的快递公司
     */
    private void fetchAllCompanies() {

        RequestBody body = RequestBodyBuilder.create(CommonParams.getParams(context),CommonParams.getToken());
        ApiClient.getApi(context).getAllExpressCompanies(body)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainScheduler())
                .subscribe(new ResponseCallback<List<ExpressCompany>>() {
                    @Override
                    public void onSuccess(List<ExpressCompany> entry) {

                        // A null response leaves the list and cache as they were.
                        if (entry != null) {

                            try {
                                expressCompanies.clear();
                                // 将获得的快递公司的ID转化为Long 存入ExpressCompany中，并且记录该数据的类别（因为有两个列表，都使用同一张数据库表）
                                for (int j = 0;j<entry.size();j++) {
                                    entry.get(j).setId(Long.parseLong(entry.get(j).getExpressId()+type));
                                    entry.get(j).setCategory(type);
                                }
                                expressCompanies.addAll(entry);
                                // Replaces only the type 0 rows in the table, the same way
                                // fetchCompanies does for its own type.
                                ExpressCompanyDaoManager.deleteByType(type);

                                ExpressCompanyDaoManager.insertExppress(entry);
                                adapter.notifyDataSetChanged();
                            }catch (Exception e) {
                                // Unlike fetchCompanies, this catch logs the exception message.
                                Log.e("TGA",e.getMessage()+"-----error-------->");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
