/*
 * Shows a paged list of courier orders for one page type, which is passed in through the fragment
 * arguments. initViews reads that type, and initData attaches the adapter and the refresh and
 * load-more listener. onResume and pull-to-refresh reset the page counter to 1 before calling
 * loadOrders, while load-more keeps it. loadOrders sends the type and page number to the server.
 * Its success callback clears the shared orders list only on page 1, then appends the results and
 * advances the page, so the adapter, which holds the same list, only needs notifyDataSetChanged.
 */
package com.brirafen.courier.view.work.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.courier.adapter.CollectOrderAdapter;
import com.brirafen.courier.bean.JiJianOrder;
import com.brirafen.courier.listener.OnItemClickListener;
import com.brirafen.courier.net.CourierApi;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 揽件订单列表
 */
public class CollectPagerFragment extends BaseFragment {

    /**
     * Replaced by the "page_type" argument in initViews and sent as the Type parameter on every
     * request.
     */
    private int pageType = -1;

    private CollectOrderAdapter adapter;
    @BindView(R.id.lv_listview)
    ListView listView;
    @BindView(R.id.lv_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request. It is reset to 1 for a fresh list and incremented after each non-null
     * response, so successive load-more calls ask for page 2, then 3, and so on.
     */
    private int page = 1;
    private long lastUpdateTime = 0;

    /**
     * Shared by reference with the adapter, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<JiJianOrder> orders = new ArrayList<>();

    /**
     * Creates a new instance of this fragment with the given arguments.
     *
     * @param param1 Parameter 1.
     * @param type   Page type.
     * @return A new instance of fragment CollectPagerFragment.
     */
    public static CollectPagerFragment newInstance(String param1, int type) {
        CollectPagerFragment fragment = new CollectPagerFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        // The key must match the one read in initViews, or the page type stays at its default.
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
        return R.layout.fragment_package;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Relies on the fragment having been created through newInstance, since getArguments()
        // returns null when no arguments were set.
        pageType = getArguments().getInt("page_type");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from the first page, so the list is replaced rather
        // than extended.
        page = 1;
        loadOrders();
    }

    private void initListView() {
        adapter = new CollectOrderAdapter(getContext(), orders);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position, int type) {

            }
        });
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keeps the current page, which after a successful load already points to the next
                // page not yet fetched.
                loadOrders();
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadOrders();
            }
        });
    }


    private void loadOrders() {
        Log.e("", "-getCourierOrderList-");
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("Type", String.valueOf(pageType));
        map.put("Page", String.valueOf(page));
        RequestBody body = RequestBodyBuilder.build(map, CommonParams.getSignKey());
        CourierApi.getApi(mContext).getCourierOrderList(body).compose(CourierApi.schedulerTransformer())
                .compose(CourierApi.resultTransformer()).subscribe(new ResponseCallback<List<JiJianOrder>>() {
            @Override
            public void onSuccess(List<JiJianOrder> obj) {
                Log.e("", new Gson().toJson(obj) + "---->getCourierOrderList");
                // Example: after a refresh page is 1, so the old rows are dropped. A following
                // load-more runs with page 2, and its rows are appended.
                if (page == 1) {
                    orders.clear();
                }
                // A null result leaves page unchanged, so the next load-more asks for the same
                // page again. An empty list still advances it.
                if (obj != null) {
                    orders.addAll(obj);
                    page++;
                }
                // refreshLayout is set to null by the binding's unbind, and the response can
                // arrive after that, hence the guard.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On failure both spinners stop, but page and the list stay as they were, so the
                // next load repeats the same request.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                Log.e("", errorCode + "-getCourierOrderList-" + errorMsg);

            }
        });
    }
}
