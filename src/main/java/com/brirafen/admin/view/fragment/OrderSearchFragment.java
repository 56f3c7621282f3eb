/*
 * Searches orders by keyword and shows the results in a RecyclerView with refresh and load-more
 * paging. pageType picks the kind: 0 attaches ExpressOrderAdapter over expressList and calls
 * showNameError, 1 attaches SendOrderAdapter over jiJianList and calls showPhoneError, and other
 * values attach nothing and send nothing. searchKeyword stores the keyword and type, resets to
 * page 1 and searches; the gestures reuse the stored keyword, with refresh resetting pageNo and
 * load-more advancing it. Among the view callbacks, clearOrders shows a loading dialog,
 * showExpressOrders and showJiJianOrders fill the lists, and refreshOrders ends the animations and
 * closes the dialog.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.ExpressSearchPresenter;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.ExpressOrderAdapter;
import app.adapter.SendOrderAdapter;
import app.express.contract.ExpressOrderView;
import app.express.contract.InputPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchFragment extends BaseMvpFragment<ExpressOrderView, InputPresenter<ExpressOrderView>> implements ExpressOrderView {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Both lists are passed to their adapters in initData and are then changed in place by the
     * show methods.
     */
    List<JiJianBean> jiJianList = new ArrayList<>();
    List<ExpressOrderBean> expressList = new ArrayList<>();

    private ExpressOrderAdapter expressAdapter;
    private SendOrderAdapter jiJianAdapter;

    private LoadingDialog loadingDialog;
    /**
     * Page being requested. getOrderCount exposes it, refresh sets it to 1 and load-more adds 1.
     */
    private int pageNo = 1;

    private int pageType = 0;

    private String keyword = "";

    /**
     * The keyword is stored under "param1" and the type under "page_type"; initView reads both
     * back.
     */
    public static OrderSearchFragment newInstance(String keyword, int pageType) {
        OrderSearchFragment fragment = new OrderSearchFragment();
        Bundle args = new Bundle();
        args.putString("param1", keyword);
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing for an empty keyword. Otherwise it calls the presenter method for type 0 or 1,
     * and any other type sends no request.
     */
    private void doSearch(String keyword, int pageType) {
        if (OrderValidator.isEmpty(keyword)) {
            return;
        }
        if (pageType == 0) {
            getPresenter().showNameError(keyword);
        } else if (pageType == 1) {
            getPresenter().showPhoneError(keyword);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // initData uses these values for the first search, so they must be set before it runs.
        keyword = getArguments().getString("param1");
        pageType = getArguments().getInt("page_type");
    }


    @Override
    public void showExpressOrders(List<ExpressOrderBean> orders) {
        // Page 1 replaces the contents and later pages append. Example: 10 orders on page 1 and
        // then 10 on page 2 leave 20 rows.
        if (pageNo == 1) {
            expressList.clear();
        }
        expressList.addAll(orders);
        expressAdapter.notifyDataSetChanged();
    }

    @Override
    public int getOrderCount() {
        return pageNo;
    }

    @Override
    public void showJiJianOrders(List<JiJianBean> orders) {
        // Logs the reply as JSON under the tag "TGA".
        Log.e("TGA", new Gson().toJson(orders));
        if (pageNo == 1) {
            jiJianList.clear();
        }
        jiJianList.addAll(orders);
        jiJianAdapter.notifyDataSetChanged();
        // The "no order" toast appears only for an empty first page; an empty later page adds
        // nothing and shows nothing.
        if (orders.size() == 0 && pageNo == 1) {
            ToastUtils.showNotNull(context, "暂无此订单信息");
        }
    }

    @Override
    public void clearOrders() {
        // One dialog is created lazily and reused. It is shown only when hidden, so repeated calls
        // do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.sr_refresh);
        recyclerView = (RecyclerView) getView().findViewById(R.id.rv_search);

        // Both adapters must exist before searchKeyword runs, because it attaches one of them to
        // the RecyclerView found above.
        expressAdapter = new ExpressOrderAdapter(context, expressList);
        jiJianAdapter = new SendOrderAdapter(context, jiJianList);

        // The first search uses the keyword from the arguments.
        if (OrderValidator.isNotEmpty(keyword)) {
            searchKeyword(keyword, pageType);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts from page 1. With no keyword it calls finishRefresh() on the layout and
                // returns without searching.
                pageNo = 1;
                if (OrderValidator.isEmpty(keyword)) {
                    refreshLayout.finishRefresh();
                    return;
                }
                doSearch(keyword, pageType);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // A load-more moves to the next page before searching. With no keyword it finishes the
                // layout and returns without searching or advancing pageNo.
                if (OrderValidator.isEmpty(keyword)) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    return;
                }
                pageNo++;
                doSearch(keyword, pageType);
            }
        });

        // Express companies of type 0 go to the express adapter and those of type 1 go to the
        // send-order adapter.
        expressAdapter.setExpressCompanies(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
        jiJianAdapter.setExpressCompanies(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    }

    @Override
    public void refreshOrders() {
        // Ends both animations whichever one is running, and dismisses the dialog only if it is
        // showing.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public InputPresenter<ExpressOrderView> createPresenter() {
        return new ExpressSearchPresenter(context);
    }

    public void searchKeyword(String keyword, int pageType) {
        // The keyword is stored even when it is empty, so later gestures see the empty keyword and
        // only end the animations.
        this.keyword = keyword;
        this.pageType = pageType;
        if (OrderValidator.isEmpty(keyword)) {
            return;
        }
        pageNo = 1;
        // Each new search clears that type's list and attaches a fresh LinearLayoutManager and the
        // matching adapter before requesting page 1.
        if (pageType == 0) {
            expressList.clear();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(expressAdapter);
            recyclerView.setHasFixedSize(true);
        } else if (pageType == 1) {
            jiJianList.clear();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(jiJianAdapter);
            recyclerView.setHasFixedSize(true);
        }
        doSearch(keyword, pageType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_search;
    }

    @Override
    public int getPageIndex() {
        return -1;
    }
}
