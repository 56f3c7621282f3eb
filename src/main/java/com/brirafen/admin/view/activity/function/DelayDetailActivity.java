/*
 * Shows the operation log for one shipment without a presenter. It reads three identifiers from
 * the launching intent and attaches a list adapter with swipe-aware touch handling. It then builds
 * a signed JSON request and appends the returned entries to the list. The loading dialog is shown
 * before any work and dismissed on each exit path: no logged-in user, success and error.
 */
package com.brirafen.admin.view.activity.function;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityDelayDetailBinding;
import com.brirafen.admin.db.bean.DelayBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.adapter.DelayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DelayDetailActivity extends BaseMany1Activity<MvpView,Presenter<MvpView>, ActivityDelayDetailBinding> {
    /**
     * Shared with the adapter. Rows are added in place and then announced with
     * notifyDataSetChanged, so the list must not be replaced by a new instance.
     */
    List<DelayBean> delayList = new ArrayList<>();
    private DelayAdapter adapter;
    private LoadingDialog loadingDialog5;
    String expressNo;
    String expressCompanyId;
    String sendOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delay_detail;
    }

    @Override
    protected void initContent() {
        // The extra named "OrderId" is stored as expressNo and later sent under "ExpressNo"; a
        // missing extra becomes a null value in the request map.
        expressNo = getIntent().getStringExtra("OrderId");
        expressCompanyId = getIntent().getStringExtra("ExpressCompanyId");
        sendOrderId = getIntent().getStringExtra("SendOrderId");
        binding.rlDelay.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelayAdapter(hostContext, delayList);
        // Lets rows built on SwipeItemLayout react to swipe gestures inside the recycler.
        binding.rlDelay.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(this));
        binding.rlDelay.setAdapter(adapter);
        // Called only after the adapter is attached, so the notify in the success callback reaches
        // a bound list.
        loadDelayDetail();
    }

    @Override
    public Presenter createPresenter() {
        // No presenter is created; the request is made directly in loadDelayDetail.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "操作日志";
    }

    private void loadDelayDetail() {
        // The dialog is shown before the user check, which is why the early return below has to
        // hide it again.
        showLoading();
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Without a logged-in user nothing is requested and the list stays empty.
        if (userInfo == null) {
            hideLoading4();
            return;
        }

        Map<String,String> params=UserGuard.getRequestParams(hostContext);
        params.put("ExpressNo", expressNo);
        params.put("ExpressCompanyId", expressCompanyId);
        params.put("SendOrderId", sendOrderId);
        // Signing runs on the same map just before serialisation, so anything it adds to params
        // goes into the JSON body along with the three identifiers.
        RequestSigner.sign(params, userInfo.getToken());

        String json = JsonBodies.toJson(params);
        RequestBody requestBody = JsonBodies.toRequestBody(json);

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getDelayList(requestBody)).subscribe(new ApiErrorObserver<List<DelayBean>>() {
            @Override
            public void onSuccess(List<DelayBean> delayBeans) {
                // When the context is gone the callback returns early, and the dialog is not
                // touched.
                if (hostContext == null) {
                    return;
                }
                hideLoading4();
                // A null result is treated like an empty log: the dialog closes and no rows are
                // added.
                if (delayBeans != null) {
                    delayList.addAll(delayBeans);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                hideLoading4();
                // The error text from the observer is shown as a toast through showNotNull.
                ToastUtils.showNotNull(hostContext,msg);
            }
        });
    }

    public void showLoading() {
        // Created lazily on first use and reused on later calls.
        if (loadingDialog5 == null) {
            loadingDialog5 = new LoadingDialog(hostContext);
        }
        loadingDialog5.show();
    }

    public void hideLoading4() {
        if ((loadingDialog5 != null) && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
    }
}
