/*
 * Shows a list of the courier's rows of one page type and grows it a page at a time. A subclass
 * supplies the adapter and the request. initData wires the list and the refresh layout, then
 * triggers the first load. Each load sends the common parameters, Type from the arguments and the
 * current page. A success on page 1 replaces the rows and a later one appends them; items is
 * shared with the adapter, which shows the rows after notifyDataSetChanged.
 */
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
import com.brirafen.courier.net.CourierApi;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/** The courier's rows of one kind (page_type) on fragment_courier_list, a page at a time: pull down reloads, pull up fetches the next page. */
public abstract class CourierPageFragment<T> extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lv_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared with the subclass's adapter, which shows this list directly; change it only on the
     * main thread and notify the adapter afterwards.
     */
    protected final List<T> items = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;
    /**
     * The next page to fetch, starting at 1; it advances only when a page brings rows.
     */
    private int page = 1;

    /**
     * Fragments built by newInstance must go through here, since load reads page_type from these
     * arguments and getInt on a null bundle throws.
     */
    static <F extends BaseFragment> F withArgs(F fragment, String title, int type) {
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

    protected abstract RecyclerView.Adapter<?> createAdapter();

    protected abstract Observable<HttpResponse<List<T>>> request(RequestBody body);

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                load();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-down resets to the first page, but the old rows are replaced only once that
                // page arrives, so they stay on screen until then.
                page = 1;
                load();
            }
        });
        load();
    }

    private void load() {
        Map<String, String> map = CommonParams.getCommonParams(mContext);
        map.put("Type", String.valueOf(getArguments().getInt("page_type")));
        map.put("Page", String.valueOf(page));
        request(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.schedulerTransformer()).compose(CourierApi.resultTransformer())
                .subscribe(new ResponseCallback<List<T>>() {
                    @Override
                    public void onSuccess(List<T> list) {
                        // Checked before page is advanced: if page 1 returns 20 rows, items is
                        // cleared and filled, page becomes 2, and the next pull-up asks for page
                        // 2.
                        if (page == 1) items.clear();
                        // An empty or null page leaves page unchanged, so the next pull-up asks
                        // for the same page again.
                        if (list != null && !list.isEmpty()) {
                            items.addAll(list);
                            page++;
                        }
                        finishLoading();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure, page and items are kept, so the next pull-up requests the
                        // same page again.
                        finishLoading();
                        onResult(0, msg);
                    }
                });
    }

    private void finishLoading() {
        // The view fields are cleared on unbind, so a reply that arrives after the view is gone
        // only skips this step.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
