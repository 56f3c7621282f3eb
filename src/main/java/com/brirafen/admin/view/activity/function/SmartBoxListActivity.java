/*
 * Lists smart boxes page by page from the server in a pull-to-refresh list and opens
 * DySmartInfoActivity for the tapped box. A refresh resets pageIndex to 1 and a load-more
 * increments it; both then call loadBoxList. loadBoxList posts the page with the user's request
 * parameters and appends the result to boxInfoList, the same list the adapter shows. A first page
 * that holds exactly one box also opens that box's details at once. On an error the page counter
 * is stepped back, so the next load-more asks for the same page again.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.BoxInfoBean;
import com.brirafen.admin.db.bean.BoxInfoBeanParent;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.function.smartInfo.DySmartInfoActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.BoxInfoAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmartBoxListActivity extends BaseManyActivity {
    /**
     * The adapter was given this same list object, so the list is changed in place and then
     * notifyDataSetChanged is called; it is never replaced.
     */
    private List<BoxInfoBean> boxInfoList = new ArrayList<>();
    private BoxInfoAdapter adapter;
    /**
     * 1-based page number sent as Page; the refresh and load-more listeners change it before each
     * request.
     */
    private int pageIndex = 1;
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private void loadBoxList() {
        HashMap<String, String> params = UserGuard.getRequestParams(hostContext);
        // The page goes out as a string; for example, pageIndex 3 is sent as "3".
        params.put("Page", "" + pageIndex);
        params.put("Version", "1");
        HttpApiHelper.Companion
                .handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getBoxInfoList(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<BoxInfoBeanParent>() {

                    @Override
                    public void onSuccess(BoxInfoBeanParent result) {
                        // The response can arrive after the activity has started finishing; in
                        // that case the list and the refresh layout are left untouched.
                        if (!SmartBoxListActivity.this.isFinishing()) {
                            if (pageIndex == 1) {
                                // The list is cleared only on page 1, so a refresh replaces it and
                                // later pages append; for example, pages 1 and 2 of 10 boxes each
                                // give 20 rows.
                                boxInfoList.clear();
                                // a single box opens its details directly
                                if (result.getData().size() == 1) {
                                    Intent intent = new Intent(hostContext, DySmartInfoActivity.class);
                                    intent.putExtra("boxInfoBean", (Serializable) result.getData().get(0));
                                    startActivity(intent);
                                }
                            }
                            boxInfoList.addAll(result.getData());
                            // Both finish calls run whichever action started the load, because one
                            // handler serves both refresh and load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {
                        if (!SmartBoxListActivity.this.isFinishing()) {
                            ToastUtils.showSafe(hostContext, msg);
                            // This undoes the load-more increment: a failed load of page 3 sets
                            // pageIndex back to 2, so the next load-more asks for 3 again; page 1
                            // is never lowered.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    protected void initContent() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new BoxInfoAdapter(hostContext, boxInfoList);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(hostContext, DySmartInfoActivity.class);
            // position indexes boxInfoList directly, which matches the rows because the adapter
            // shows that same list.
            intent.putExtra("boxInfoBean", boxInfoList.get(position));
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadBoxList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            loadBoxList();
        });
        // Starts the first load through the refresh listener after 200 ms, so page 1 is loaded
        // without a direct call to loadBoxList here.
        refreshLayout.autoRefresh(200);

    }

    @Override
    public Presenter createPresenter() {
        // No presenter is used; data comes straight from loadBoxList.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_box_list;
    }

    @Override
    protected String getTitleText() {
        return "智能柜信息";
    }
}
