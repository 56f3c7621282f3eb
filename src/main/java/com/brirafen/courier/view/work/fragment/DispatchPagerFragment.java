package com.brirafen.courier.view.work.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.courier.bean.DispatchOrderBean;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.courier.view.work.activity.DispatchInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The courier's dispatched parcels of one state (-1 all, 1 waiting, 2 overdue, 3 returned); a row opens its detail. */
public class DispatchPagerFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lv_refresh)
    SmartRefreshLayout refreshLayout;
    private final List<DispatchOrderBean> orders = new ArrayList<>();
    private BaseRecycleAdapter<DispatchOrderBean> adapter;
    private int page = 1;

    public static DispatchPagerFragment newInstance(String title, int type) {
        DispatchPagerFragment fragment = new DispatchPagerFragment();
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
        adapter = new BaseRecycleAdapter<DispatchOrderBean>(mContext, orders, R.layout.item_dispatch_order) {
            @Override
            protected void convert(Context context, BaseViewHolder holder, DispatchOrderBean item, int position) {
                holder.setText(R.id.tv_express_no, item.getExpressCompanyName() + " " + item.getExpressNo());
                holder.setText(R.id.tv_phone, item.getReceiverMobile());
                holder.setText(R.id.tv_time, item.getExpressInTime());
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(context, DispatchInfoActivity.class)
                        .putExtra("SendOrderId", item.getSendOrderId())));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadOrders();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                loadOrders();
            }
        });
        loadOrders();
    }

    private void loadOrders() {
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("Type", String.valueOf(getArguments().getInt("page_type")));
        map.put("Page", String.valueOf(page));
        CourierApi.getApi(mContext).getCourierSendOrderList(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.schedulerTransformer()).compose(CourierApi.resultTransformer())
                .subscribe(new ResponseCallback<List<DispatchOrderBean>>() {
                    @Override
                    public void onSuccess(List<DispatchOrderBean> list) {
                        if (page == 1) orders.clear();
                        if (list != null && !list.isEmpty()) {
                            orders.addAll(list);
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
