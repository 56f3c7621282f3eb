/*
 * Searches orders by a keyword and shows the results in one list, either express orders (type 0)
 * or parcels (type 1), each with its own adapter and result list. initViews reads the keyword and
 * type from the fragment arguments, and initData starts a first search when the keyword is not
 * empty. The presenter fetches results and calls back showExpressOrders or showParcels, and it can
 * read the requested page through getPage; page 1 replaces the list and later pages append.
 * Pull-to-refresh resets to page 1 and load-more advances the page, and hideLoading ends both
 * refresh states and closes the dialog.
 */
package com.brirafen.admin.view.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.OrderSearchContract;
import com.brirafen.admin.mvp.presenter.OrderSearchPresenter;
import app.adapter.ExpressOrderAdapter;
import app.adapter.SendOrderAdapter;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchFragment2 extends BaseFragment implements OrderSearchContract.ContractView {

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout srRefresh;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    /**
     * The result lists for type 1 and type 0. They are only cleared and filled in place, and the
     * matching adapter is notified after each change.
     */
    List<JiJianBean> parcels = new ArrayList<>();
    List<ExpressOrderBean> expressOrders = new ArrayList<>();
    private SendOrderAdapter parcelAdapter;
    private ExpressOrderAdapter expressOrderAdapter;
    private LoadingDialog loadingDialog;
    /**
     * The page last requested. search and refresh reset it to 1, load-more raises it, and getPage
     * exposes it.
     */
    private int page = 1;
    /**
     * 0 selects express orders and 1 selects parcels; with any other value, search and loadOrders
     * store it but request nothing.
     */
    private int searchType = 0;
    private String keyword = "";

    public OrderSearchFragment2() {
        // Required empty public constructor
    }

    @Override
    public BasePresenter createPresenter() {
        return newSearchPresenter();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param pageType Search type.
     * @return A new instance of fragment OrderSearchFragment2.
     */
    public static OrderSearchFragment2 newInstance(String param1, int pageType) {
        // The keyword goes under "param1" and the type under "page_type", the two keys that
        // initViews reads back.
        OrderSearchFragment2 fragment = new OrderSearchFragment2();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Relies on the arguments set by newInstance; a fragment built with the bare constructor
        // has none to read.
        keyword = getArguments().getString("param1");
        searchType = getArguments().getInt("page_type");
    }

    public OrderSearchContract.ContractPresenter<OrderSearchContract.ContractView> newSearchPresenter() {
        return new OrderSearchPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_search;
    }

    public int getToolbarId() {
        return -1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapters are built before the first search, because search attaches them to the list
        // view.
        expressOrderAdapter = new ExpressOrderAdapter(context, expressOrders);
        parcelAdapter = new SendOrderAdapter(context, parcels);
        if (StringUtils.isNotEmpty(keyword)) {
            search(keyword, searchType);
        }
        srRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the request so getPage returns the next page and
                // the results are appended, not replaced. With no keyword the load-more state is
                // finished without a request.
                if (StringUtils.isEmpty(keyword)) {
                    srRefresh.finishLoadMore();
                    return;
                }
                page++;
                loadOrders(keyword, searchType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page makes the reply replace the current results instead of
                // appending to them.
                page = 1;
                if (StringUtils.isEmpty(keyword)) {
                    srRefresh.finishRefresh();
                    return;
                }
                loadOrders(keyword, searchType);
            }
        });
        // The express adapter gets the companies of type 0 and the parcel adapter those of type 1,
        // matching the two search types.
        expressOrderAdapter.setExpressCompanies(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
        parcelAdapter.setExpressCompanies(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    }

    /**
     * The keyword and type are stored first, even when empty, so later refresh and load-more use
     * them; an empty keyword stops here and leaves the current list as it is.
     */
    public void search(String orderNo, int orderType) {
        keyword = orderNo;
        searchType = orderType;
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        page = 1;
        // Clearing here empties the old results at once; the show callbacks clear again at page 1.
        if (orderType == 0) {
            expressOrders.clear();
            rv_search.setLayoutManager(new LinearLayoutManager(context));
            rv_search.setAdapter(expressOrderAdapter);
            rv_search.setHasFixedSize(true);
        } else if (orderType == 1) {
            parcels.clear();
            rv_search.setLayoutManager(new LinearLayoutManager(context));
            rv_search.setAdapter(parcelAdapter);
            rv_search.setHasFixedSize(true);
        }
        loadOrders(orderNo, orderType);
    }


    /**
     * The page is not passed here; it is exposed through getPage instead.
     */
    private void loadOrders(String keyword, int orderType) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        if (orderType == 0) {
            ((OrderSearchContract.ContractPresenter) getPresenter()).searchExpressOrders(keyword);
        } else if (orderType == 1) {
            ((OrderSearchContract.ContractPresenter) getPresenter()).searchParcels(keyword);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and the isShowing check avoids a second show when
        // requests overlap.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showParcels(List<JiJianBean> data) {
        Log.e("TGA", new Gson().toJson(data));
        // For example, a search shows 10 rows at page 1; load-more sets page 2 and appends the
        // next 10, giving 20.
        if (page == 1) {
            parcels.clear();
        }
        parcels.addAll(data);
        parcelAdapter.notifyDataSetChanged();
        // The no-result toast appears only for an empty first page, so an empty later page adds
        // nothing and shows no message.
        if (data.size() == 0 && page == 1) {
            ToastUtils.show(context, "暂无此订单信息");
        }
    }

    @Override
    public void showExpressOrders(List<ExpressOrderBean> data) {
        if (page == 1) {
            expressOrders.clear();
        }
        expressOrders.addAll(data);
        expressOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Both animations are ended, whichever one started the request, and then the dialog is
        // closed if it is open.
        srRefresh.finishLoadMore();
        srRefresh.finishRefresh();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getPage() {
        return page;
    }
}
