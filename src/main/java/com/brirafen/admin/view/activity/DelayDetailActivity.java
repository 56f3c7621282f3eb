/*
 * Shows the retention log of one shipment. initData reads the shipment number and company id from
 * the launching Intent, attaches a vertical list backed by logList and starts a single load.
 * loadData signs the base request parameters with the logged-in user's token, posts them as JSON
 * and, on success, appends the returned entries to logList and refreshes the adapter. A loading
 * dialog is shown for the whole request and hidden on success, on failure and when no user is
 * logged in.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.adapter.DelayDetailAdapter;
import com.brirafen.admin.db.bean.DelayBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.SwipeItemLayout;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 滞留快件日志
 */
public class DelayDetailActivity extends BaseManyActivity {
    
    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    
    private DelayDetailAdapter adapter;
    
    @BindView(R.id.rl_delay)
    RecyclerView recyclerView;
    
    /**
     * The same list object is handed to the adapter; loadData adds to it and then notifies the
     * adapter instead of creating a new list.
     */
    List<DelayBean> logList = new ArrayList<>();
    
    /**
     * Either extra is null if the launching Intent did not supply it, and is sent to the server as
     * it is.
     */
    String orderId;
    String expressCompanyId;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_delay_detail;
    }
    
    @Override
    protected String getTitleText() {
        return "滞留日志";
    }
    
    @Override
    protected void initData() {
        // The extra named OrderId is sent as the request's ExpressNo field.
        orderId = getIntent().getStringExtra("OrderId");
        expressCompanyId = getIntent().getStringExtra("ExpressCompanyId");
        
        
        // A LinearLayoutManager with no arguments lays the items out in one vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelayDetailAdapter(context, logList);
        //监听器
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        //绑定adapter
        
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so results that arrive are shown at
        // once.
        loadData();
    }
    
    private void loadData() {
        // Shown before the user check, so every branch below must hide it again.
        showLoading();
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // With no logged-in user no request is sent and the dialog is hidden again.
        if (userInfo != null) {
            // Both keys are added before signing, so the signature covers the shipment number and
            // company id together with the base parameters.
            Map<String, String> base = CommonParams.getBaseParams(context);
            base.put("ExpressNo", orderId);
            base.put("ExpressCompanyId", expressCompanyId);
            
            RequestBody requestBody = JsonBodyBuilder.createBody(JsonBodyBuilder
                    .toJson(ParamSigner.sign(base, userInfo.getToken())));
            
            // Results pass through the scheduler step and then the result-handling step before
            // reaching the callback's onSuccess or onFailure.
            ApiClient.getService(context)
                    .getDelayLogs(requestBody)
                    .compose(ApiClient.applySchedulers())
                    .compose(ApiClient.handleResult())
                    .subscribe(new ResponseCallback<List<DelayBean>>() {
                        @Override
                        public void onSuccess(List<DelayBean> data) {
                            // Hidden before the context check, so the dialog is closed even when
                            // the remaining work is skipped.
                            hideLoading();
                            if (context == null) {
                                return;
                            }
                            // Entries are appended rather than replacing the list; initData calls
                            // loadData only once, so the list starts empty for each screen. A null
                            // response leaves the list unchanged.
                            if (data != null) {
                                logList.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        
                        @Override
                        public void onFailure(int i, String msg) {
                            hideLoading();
                            // The server's message text is shown directly as the toast.
                            ToastUtils.show(context, msg);
                        }
                    });
        } else {
            hideLoading();
        }
    }
    
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }
    
    public void hideLoading() {
        // Skips dismiss when the dialog was never created or is already hidden, so repeated calls
        // are harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
    
    
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the request is made directly in loadData.
        return null;
    }
}
