package com.brirafen.courier.view.work.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.courier.adapter.MyLeaseAdpater;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.brirafen.courier.net.CourierApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The courier's cell leases of one kind (type 1 not yet expired, 2 expired), a page at a time. */
public class MyLeaseFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lv_refresh)
    SmartRefreshLayout refreshLayout;
    private final List<LeaseOrderBean> leases = new ArrayList<>();
    private MyLeaseAdpater adapter;
    private int page = 1;

    public static MyLeaseFragment newInstance(String title, int type) {
        MyLeaseFragment fragment = new MyLeaseFragment();
        Bundle args = new Bundle();
        args.putString("param1", title);
        args.putInt("page_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_courier_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new MyLeaseAdpater(mContext, leases);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadLeases();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadLeases();
            }
        });
        loadLeases();
    }

    private void loadLeases() {
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("Type", String.valueOf(getArguments().getInt("page_type")));
        map.put("Page", String.valueOf(page));
        CourierApi.getApi(mContext).getMyLeaseList(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.schedulerTransformer()).compose(CourierApi.resultTransformer())
                .subscribe(new ResponseCallback<List<LeaseOrderBean>>() {
                    @Override
                    public void onSuccess(List<LeaseOrderBean> list) {
                        if (page == 1) leases.clear();
                        if (list != null && !list.isEmpty()) {
                            leases.addAll(list);
                            page++;
                        }
                        finishLoading();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        finishLoading();
                        onResult(0, msg);
                    }
                });
    }

    private void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.l();
            refreshLayout.m();
        }
    }
}
