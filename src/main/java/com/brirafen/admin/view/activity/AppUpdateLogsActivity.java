/*
 * Screen that lists version update entries. initViews attaches a vertical list whose adapter wraps
 * versionList, then posts a request built from the common parameters. On success the returned
 * VersionBean entries are appended to that same list and the adapter is notified. On failure the
 * server's message is shown as an error toast.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.UpdateLogAdpater;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AppUpdateLogsActivity extends BaseManyActivity{
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in the constructor so the adapter can share this list before any data arrives;
     * entries are only ever appended to it.
     */
    private List<VersionBean> versionList;
    private UpdateLogAdpater logAdapter;

    public AppUpdateLogsActivity() {
        this.versionList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_update_logs;
    }

    @Override
    public String getTitleText() {
        return "更新日志";
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        logAdapter = new UpdateLogAdpater(this, versionList);
        rv.setAdapter(logAdapter);
        loadUpdateLogs();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void loadUpdateLogs() {
        RequestBody body = RequestBodyBuilder.build(CommonParams.getParams(context), "");
        ApiClient.getInstance(context)
                .post(body)
                .compose(ApiClient.ioThread())
                .compose(ApiClient.mainThread())
                .subscribe(new ResponseCallback<List<VersionBean>>() {
                    @Override
                    public void onSuccess(List<VersionBean> versionBeanList) {
                        // A null or empty response leaves the list as it is; otherwise the entries
                        // are added after any already present.
                        if(null!=versionBeanList&&versionBeanList.size()>0) {
                            versionList.addAll(versionBeanList);
                            logAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(int statuscode, String errormessage) {
                        ToastUtils.showError(AppUpdateLogsActivity.this.context, errormessage);
                    }
                });
    }
}
