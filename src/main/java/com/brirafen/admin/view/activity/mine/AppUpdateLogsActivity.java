/*
 * Fetches the app's version change log from the server and lists it in a RecyclerView. The list
 * field is shared with the adapter: initContent sets up the view and starts the request, and a
 * successful response appends entries to that same list and refreshes the adapter.
 */
package com.brirafen.admin.view.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.adapter.VersionLogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AppUpdateLogsActivity extends BaseManyActivity{

    /**
     * This same list instance is handed to the adapter. Adding to it and calling
     * notifyDataSetChanged updates the view without creating a new adapter.
     */
    private List<VersionBean> logs = new ArrayList<>();
    private VersionLogAdapter adapter;

    RecyclerView rv;

    @Override
    public String getTitleText() {
        return "更新日志";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_update_logs;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initContent() {

        rv = (RecyclerView)findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VersionLogAdapter(this,logs);
        rv.setAdapter(adapter);
        loadUpdateLogs();
    }

    private void loadUpdateLogs(){

        // The request body is built from the signed parameters plus the application's token2.
        Map<String, String> map = UserGuard.getSignedParams(hostContext);

        RequestBody rb = RequestParams.buildBody(map,MyApplication.getInstance().getToken2());

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getVersionLogs(rb)
        ).subscribe(new ApiErrorObserver<List<VersionBean>>() {
            @Override
            public void onSuccess(List<VersionBean> t) {

                // A null or empty response leaves the list unchanged. Entries are appended, not
                // replacing anything, so each successful load adds to whatever the list already
                // holds.
                if(t!=null && t.size()>0){
                    logs.addAll(t);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int code, String msg) {
                // On failure the server message is shown as a toast and the list stays as it was.
                ToastUtils.showSafe(hostContext,msg);
            }
        });

    }

}
