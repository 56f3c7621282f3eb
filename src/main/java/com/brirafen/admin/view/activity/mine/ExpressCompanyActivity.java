/*
 * Shows the express companies stored for the dispatch type (expressType 1) and lets the user
 * delete some of them or open AllExpressCompanyActivity to add more. On each resume, the list is
 * filled at once from ExpressCompanyDaoManager. fetchExpressCompanies then replaces it with the
 * server list and rewrites the local rows for that type. The shared expressCompanies list backs
 * the adapter, and the editMode flag decides whether the bottom bar adds or deletes. setEditMode
 * copies that flag onto every item before refreshing the adapter. A delete goes to the server
 * first, and the database and list change only when the server reports success.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.ExpressCompanyAdapter;
import com.brirafen.admin.db.bean.RemoveExpressCompany;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.RequestBodies;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyActivity extends BaseManyActivity implements View.OnClickListener {
    @BindView(R.id.express_company_me_recy)
    RecyclerView expressCompanyMeRecy;
   
    @BindView(R.id.express_company_me_bottom)
    LinearLayout expressCompanyBottom;
    @BindView(R.id.express_company_me_add_iv)
    ImageView addIv;
    @BindView(R.id.express_company_me_add_tv)
    TextView addTv;
    /**
     * True while the bottom bar deletes selected items instead of opening the add screen;
     * loadExpressCompanies resets it to false on every resume.
     */
    private boolean editMode = false;
    private ExpressCompanyAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    private LoadingDialog progressDialog;
    private boolean firstLoad = true;
    /**
     * Category used for local queries, local deletes and the server payload; it stays 1 here, the
     * same value passed as the type extra to AllExpressCompanyActivity.
     */
    private int expressType = 1;

    @Override
    protected void initViews() {
        expressCompanyBottom.setOnClickListener(this);
        adapter = new ExpressCompanyAdapter(context, expressCompanies);
        expressCompanyMeRecy.setLayoutManager(new LinearLayoutManager(context));
        expressCompanyMeRecy.setAdapter(adapter);
       setRightText(true, "删除");
    }

    @Override
    protected String getTitleText() {
        return "派件快递公司";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_me_company;
    }

    /**
     * Runs the base handling, then flips editMode through setEditMode so the item flags, both
     * labels and the adapter change together.
     */
    @Override
    protected void toggleEditMode() {
        super.toggleEditMode();
        setEditMode(!editMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume rebuilds the list from the database and then the server, and
        // leaves edit mode off.
        loadExpressCompanies();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
        progressDialog = null;
        // Clears the edit flag on each item still held in the list.
        for (int i = 0; i < expressCompanies.size(); i++) {
            expressCompanies.get(i).setEdit(false);
        }
    }

    /**
     * Resets both labels to their non-edit text and shows the cached rows for expressType right
     * away. It then asks the server for the current list, which replaces them when it arrives.
     */
    private void loadExpressCompanies() {
        editMode = false;
        setRightText(true,"删除");
        addTv.setText("添加快递公司");
        expressCompanies.clear();
        expressCompanies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(expressType));
        adapter.notifyDataSetChanged();
        fetchExpressCompanies();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.express_company_me_bottom) {
            // In edit mode the bottom bar deletes the selected items; otherwise it opens the full
            // company list with type 1.
            if (editMode) {
                deleteSelected();
            } else {
                startActivity(new Intent(context, AllExpressCompanyActivity.class).putExtra("type", 1));
            }
        }
    }

    /**
     * Creates the dialog lazily and reuses it for later requests.
     */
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
     * Applies one edit state to the activity and to every item, then refreshes the list and the
     * labels through updateBottomButton.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (int i = 0; i < expressCompanies.size(); i++) {
            expressCompanies.get(i).setEdit(editMode);
        }
        adapter.notifyDataSetChanged();
        updateBottomButton(editMode);
    }

    private void updateBottomButton(boolean editMode) {
        if (editMode) {
            addTv.setText("删除");
            setRightText(true, "完成");
        } else {
            addTv.setText("添加快递公司");
            setRightText(true, "删除");
        }
    }

    /**
     * Collects the items whose select flag is set, in list order; with nothing selected, an empty
     * list is passed on.
     */
    private void deleteSelected() {
        List<ExpressCompany> companies = new ArrayList<>();
        for (int i = 0; i < expressCompanies.size(); i++) {
            if (expressCompanies.get(i).isSelect()) {
                companies.add(expressCompanies.get(i));
            }
        }
        deleteExpressCompanies(companies);
    }

    /**
     * Builds the common params and converts the companies with RemoveExpressCompany for
     * expressType. It wraps both with the sign key, serialises the wrapper with Gson and sends it
     * as a body built by RequestBodies.JsonEncryptor.
     */
    private void deleteExpressCompanies(final List<ExpressCompany> companies) {
        showProgress();
        Map<String, String> parames = ParamUtils.getCommonParams(context);
        List datas = new RemoveExpressCompany().getDatas(companies, expressType);
        UpdateServicsToList updateServicsToList = new UpdateServicsToList<>(parames, datas, ParamUtils.getSignKey());

        Gson gson = new Gson();
        String json = gson.toJson(updateServicsToList);
        RequestBody body = RequestBodies.JsonEncryptor.create(json);
        ApiClient.getApi(mContext).removeExpressCompanies(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                dismissProgress();
                ToastUtils.show(context, responseBooleanBean.getExcuteMsg());
                // The server message is shown either way, but the database rows and matching list
                // items are removed only when the result flag is true, so a refused delete leaves
                // both unchanged.
                if (responseBooleanBean.isExcuteResult()) {
                    ExpressCompanyDaoManager.deleteExpress(companies);
                    for (int i = 0; i < companies.size(); i++) {
                        // remove(Object) finds each entry by equals; the selected objects were
                        // taken from this same list.
                        expressCompanies.remove(companies.get(i));
                    }
                    adapter.notifyDataSetChanged();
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
     * Asks the server for the saved companies with a request body built from the common params and
     * sign key; a null result leaves the cached rows on screen.
     */
    private void fetchExpressCompanies() {

        Map<String, String> parames = ParamUtils.getCommonParams(context);
        RequestBody body = RequestBodies.RequestSigner.create(parames, ParamUtils.getSignKey());
        ApiClient.getApi(mContext).getMyExpressCompanies(body).compose(ApiClient.applySchedulers()).subscribe(new ResponseCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> companies) {
                if (companies != null) {
                    try {
                        expressCompanies.clear();
                        // getExpressId() is a String here, so adding expressType appends a digit:
                        // express id "12" with type 1 gives "121" and id 121. A non-numeric id
                        // throws NumberFormatException, which the catch below logs.
                        for (int i = 0; i < companies.size(); i++) {
                            // local id combines the express id with the category
                            companies.get(i).setId(Long.parseLong(companies.get(i).getExpressId()+expressType));
                            companies.get(i).setCategory(expressType);
                        }
                        expressCompanies.addAll(companies);
                        // Deleting every row of this type before inserting makes the local table
                        // match the server list, so the next resume shows that same list from the
                        // database first.
                        ExpressCompanyDaoManager.deleteByType(expressType);
                        ExpressCompanyDaoManager.insertExppress(companies);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.e("TGA", e.getMessage() + "-----error-------->");
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
