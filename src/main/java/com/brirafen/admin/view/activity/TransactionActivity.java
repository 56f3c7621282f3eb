/*
 * Lists wallet transactions with paged loading and shows income and outflow totals for a chosen
 * date range and type. The activity holds the filter state (type key, start and end dates, page
 * index) and exposes it through the View2 getters. TransactionPresenter performs the requests and
 * reports back through onHistoryLoaded, showMoneySummary and onIconsLoaded. Changing the type or
 * the dates resets pageIndex to 1 before history and summary are requested again, so the next
 * history result replaces the list instead of extending it.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.TransactionContract;
import com.brirafen.admin.mvp.presenter.TransactionPresenter;
import com.brirafen.admin.adapter.TransactionAdpater;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.TransactionTimeDialog;
import com.brirafen.admin.widget.dialog.TransactionTypeDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseManyActivity implements TransactionContract.View2 {

    @BindView(R.id.activity_transaction_recy)
    RecyclerView recyclerView;
    @BindView(R.id.activity_transaction_top)
    RelativeLayout rl_top;
    @BindView(R.id.activity_transaction_datetime)
    TextView tv_datetime;
    @BindView(R.id.activity_transaction_type)
    TextView tv_type;
    @BindView(R.id.activity_transaction_in)
    TextView tv_in;
    @BindView(R.id.activity_transaction_out)
    TextView tv_out;
    @BindView(R.id.activity_transaction_refresh)
    SmartRefreshLayout refresh;

    private LinearLayoutManager layoutManager;
    private TransactionTypeDialog typeDialog;
    private TransactionTimeDialog timeDialog;
    private TransactionAdpater adapter;

    /**
     * Empty means no type filter; a non-empty key is parsed as an int when the type dialog opens.
     */
    private String typeKey = "";
    private String startDate;
    private String endDate;
    /**
     * The page to request next. It is reset to 1 on refresh or filter change, and onHistoryLoaded
     * advances it only when a page has rows.
     */
    private int pageIndex = 1;
    private int totalPages = 0;
    /**
     * True after a month pick, which changes how showMoneySummary formats the date label.
     */
    private boolean isMonthMode = true;
    /**
     * Gates both refresh and load-more; it starts true, and onHistoryLoaded sets it to true again.
     */
    private boolean canLoadMore = true;

    private LoadingDialog loadingDialog;
    private List<WalletTradeHistoryBean> historyItems = new ArrayList<>();
    private List<IconBean> iconItems = new ArrayList<>();
    private List<IconBean> typeOptions = new ArrayList<>();

    /**
     * The default range runs from the start of the current month to today.
     */
    public TransactionActivity() {
        startDate = DateUtils.getMonthStart() + "";
        endDate = DateUtils.getToday() + "";
    }

    @Override
    public BasePresenter createPresenter() {
        return createTransactionPresenter();
    }

    public TransactionContract.Presenter<TransactionContract.View2> createTransactionPresenter() {
        return new TransactionPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAdpater(mContext, historyItems);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh reuses the load-more request after resetting pageIndex, so the returned
        // page is treated as page 1 and replaces the list.
        refresh.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {   //加载更多
                if (canLoadMore) ((TransactionContract.Presenter) getPresenter()).requestHistory(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {   //刷新
                pageIndex = 1;
                if (canLoadMore) ((TransactionContract.Presenter) getPresenter()).requestHistory(false);
            }
        });

        // Icons of type 2 feed the list adapter and type 3 fills the type dialog's options. Then
        // the first history page and the totals are requested.
        tv_type.setText("");
        ((TransactionContract.Presenter) getPresenter()).requestIcons(2);
        ((TransactionContract.Presenter) getPresenter()).requestIcons(3);
        ((TransactionContract.Presenter) getPresenter()).requestHistory(true);
        ((TransactionContract.Presenter) getPresenter()).requestSummary();
    }

    @OnClick({R.id.activity_transaction_type, R.id.activity_transaction_date})
    public void OnClickLins(View view) {
        switch (view.getId()) {
            case R.id.activity_transaction_type:
                showTypeDialog();
                break;
            case R.id.activity_transaction_date:
                showTimeDialog();
                break;
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once, on first use, and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing guard lets hideLoading be called safely when nothing is on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onHistoryLoaded(List<WalletTradeHistoryBean> datas) {
        // refresh is null once the views are unbound, so a late callback skips the refresh layout
        // calls.
        if (refresh != null) {
            refresh.l();
            refresh.m();
        }

        canLoadMore = true;

        // For page 1 the old rows are dropped first. For example, after a filter change a 20-row
        // result replaces the list and pageIndex becomes 2, so the next load-more appends page 2.
        if (pageIndex == 1) {
            historyItems.clear();
        }

        if (datas != null && datas.size() > 0) {
            pageIndex++;
            historyItems.addAll(datas);
        }

        // The toast fires only when the merged list is empty, not when a later page comes back
        // empty.
        if (historyItems == null || historyItems.size() == 0) {
            ToastUtils.showToast(mContext, "");
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * A new dialog is built each time from the current key and the options supplied by
     * onIconsLoaded; a key that is not a number would throw from parseInt.
     */
    private void showTypeDialog() {
        // no type chosen yet: the key is still empty
        typeDialog = new TransactionTypeDialog(mContext, typeKey.isEmpty() ? 0 : Integer.parseInt(typeKey), typeOptions);
        typeDialog.showAsDropDown(rl_top);
        typeDialog.setTypeSelectListener(new TransactionTypeDialog.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(IconBean type) {
                // Resetting pageIndex makes the next history result replace the list.
                pageIndex = 1;
                tv_type.setText(type.getName());
                typeKey = type.getKey();
                ((TransactionContract.Presenter) getPresenter()).requestHistory(true);
                ((TransactionContract.Presenter) getPresenter()).requestSummary();
            }
        });
    }

    private void showTimeDialog() {
        timeDialog = new TransactionTimeDialog(mContext);
        timeDialog.showAsDropDown(rl_top);
        timeDialog.setTimeSelectListener(new TransactionTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(int state, String begin, String end) {
                pageIndex = 1;
                // State 0 is a month pick: start is begin, and end is begin's first seven
                // characters joined by a dash to the day from DateUtils.getMonthEnd. Any other
                // state is a range, with the ends swapped if begin is later than end.
                isMonthMode = state == 0;

                if (state == 0) {
                    startDate = begin + "";
                    endDate = begin.substring(0, 7) + "-" + DateUtils.getMonthEnd(begin) + "";
                } else {
                    boolean reversed = DateUtils.compare(begin, end) > 0;
                    startDate = (reversed ? end : begin) + "";
                    endDate = (reversed ? begin : end) + "";
                }

                ((TransactionContract.Presenter) getPresenter()).requestHistory(true);
                ((TransactionContract.Presenter) getPresenter()).requestSummary();
            }
        });
    }

    @Override
    public void showMoneySummary(WalletTradeMoneyBean bean) {
        //开始时间和结束时间交换，
        if (DateUtils.compare(startDate, endDate) > 0) {
            String temp = startDate;
            startDate = endDate;
            endDate = temp;
        }

        // Month mode shows startDate's first seven characters without dashes; range mode joins the
        // first ten characters of both dates, so the dates must be at least that long.
        tv_datetime.setText(isMonthMode ? startDate.subSequence(0, 7).toString().replace("-", "") + ""
                : startDate.subSequence(0, 10) + "" + endDate.subSequence(0, 10));

        // tv_in is null once the views are unbound, so this check keeps a late response from
        // touching released views. A null bean clears both totals.
        if (bean != null && tv_in != null) {
            tv_in.setText("" + MoneyUtils.format(bean.getGetMoney()));
            tv_out.setText("" + MoneyUtils.format(bean.getOutMoney()));
        } else if (tv_in != null) {
            tv_in.setText("");
            tv_out.setText("");
        }
    }

    /**
     * These getters are how the View2 contract hands the current filter and page to the presenter;
     * all of them return strings.
     */
    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public String getEndDate() {
        return endDate;
    }

    @Override
    public String getTypeKey() {
        return String.valueOf(typeKey);
    }

    @Override
    public String getPageIndex() {
        return String.valueOf(pageIndex);
    }

    @Override
    public void onIconsLoaded(int type, List<IconBean> datas) {
        // A null list leaves the previous entries in place. Type 2 replaces the adapter's icons
        // through updateIconList; any other type replaces the dialog's options.
        if (datas != null) {
            if (type == 2) {
                iconItems.clear();
                iconItems.addAll(datas);
                adapter.updateIconList(iconItems);
            } else {
                typeOptions.clear();
                typeOptions.addAll(datas);
            }
        }
    }

}
