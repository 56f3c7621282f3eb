/*
 * Transaction-history screen that shows a paged list of wallet trades for a date range and type,
 * along with the period's income and expense totals. A WalletTradePresenter is created through
 * createPresenter and is cast to PagePresenter for paging calls. The WalletView2 getters expose
 * the query state (start date, end date, type key and page number), and showWalletHistory,
 * showWalletMoney and showWalletIcons take results back in. The type and time dropdowns and the
 * refresh gesture change those shared fields and the page counter, then call the presenter again.
 */
package com.brirafen.courier.view.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.WalletTradePresenter;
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

import app.express.contract.PagePresenter;
import app.express.contract.WalletView2;

/**
 * 交易记录
 */
public class TransactionActivity extends BaseManyActivity implements WalletView2 {

    @BindView(R.id.activity_transaction_top)
    RelativeLayout rl_top;
    @BindView(R.id.activity_transaction_recy)
    RecyclerView recyclerView;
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

    private LoadingDialog loadingDialog;
    private TransactionTypeDialog typeDialog;
    private TransactionTimeDialog timeDialog;

    private LinearLayoutManager layoutManager;
    private TransactionAdpater adapter;

    /**
     * Empty means no type filter, which showTypeDialog turns into -1. Any other value goes through
     * Integer.parseInt, so keys must be numeric strings.
     */
    private String typeKey = "";// 类型
    /**
     * One-based page number exposed through getWalletTitle. It is reset to 1 when the query
     * changes or a refresh starts, and it goes up by one after each non-empty page in
     * showWalletHistory.
     */
    private int pageIndex = 1;
    private int pendingCount = 0;
    /**
     * True when the time dialog was last used in mode 0; it decides how showWalletMoney formats
     * the period label.
     */
    private boolean isMonthMode = true;
    private boolean canLoadMore = true;
    /**
     * Defaults to the current month's bounds from DateUtils; concatenating "" yields a String
     * whatever type DateUtils returns.
     */
    private String startDate = DateUtils.getMonthStart() + "";
    private String endDate = DateUtils.getMonthEnd() + "";

    /**
     * The adapter built in initView holds this same list. showWalletHistory changes it in place
     * and then calls notifyDataSetChanged, so the field must not be replaced with a new list.
     */
    private List<WalletTradeHistoryBean> tradeList = new ArrayList<>();// 收支明细列表
    private List<IconBean> incomeTypes = new ArrayList<>();
    private List<IconBean> expenseTypes = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which is public and can be overridden to supply another
        // presenter.
        return buildPresenter();
    }

    public WalletTradePresenter buildPresenter() {
        return new WalletTradePresenter(mContext);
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
    protected void initView() {
        // recyclerview
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAdpater(mContext, tradeList);
        recyclerView.setAdapter(adapter);
        // 上下刷新
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (canLoadMore) ((PagePresenter) getPresenter()).setHasMorePages(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the next showWalletHistory clears the list
                // before adding the response.
                pageIndex = 1;
                if (canLoadMore) ((PagePresenter) getPresenter()).setHasMorePages(false);
            }
        });

        // The type label starts blank, matching the empty typeKey, which means no filter.
        tv_type.setText("");
        ((PagePresenter) getPresenter()).goToPage(2);
        ((PagePresenter) getPresenter()).goToPage(3);
        ((PagePresenter) getPresenter()).setHasMorePages(true);
        ((PagePresenter) getPresenter()).resetPaging();

    }


    //--------------------------------------------CLICK-----------------------------------------------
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
    public void resetWalletView() {
        // The loading dialog is created on first use and reused after that.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    @Override
    public void closeWalletView() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }


    @Override
    public void showWalletHistory(List<WalletTradeHistoryBean> list) {
        // Both the refresh and the load-more indicators are stopped whichever gesture started the
        // request; the null check covers a call after the views have been unbound.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        canLoadMore = true;
        // Example: after a refresh pageIndex is 1, so the list is cleared; a page of 20 items is
        // added and pageIndex becomes 2; a later empty page adds nothing and pageIndex stays at 2.
        if (pageIndex == 1) tradeList.clear();//  刷新
        if (list != null && list.size() > 0) {
            pageIndex++;
            tradeList.addAll(list);
        }
        // The toast appears whenever the combined list is empty, for example after a refresh that
        // returns no rows.
        if (tradeList == null || tradeList.size() == 0) {
            ToastUtils.showMessage(mContext, "");
        }
        adapter.notifyDataSetChanged();
    }

    private void showTypeDialog() {
        // A new dialog is built on each click, preselecting the current type key, or -1 when none
        // is set.
        typeDialog = new TransactionTypeDialog(mContext, typeKey.isEmpty() ? -1 : Integer.parseInt(typeKey), expenseTypes);
        typeDialog.showAsDropDown(rl_top);
        typeDialog.setOnSelectListener(new TransactionTypeDialog.TransactionTypeSelectListener() {
            @Override
            public void onSelect(IconBean bean) {
                // Choosing a type restarts at page 1 with the new key before paging is reset on
                // the presenter.
                pageIndex = 1;
                tv_type.setText(bean.getName());
                typeKey = bean.getKey();
                ((PagePresenter) getPresenter()).setHasMorePages(true);
                ((PagePresenter) getPresenter()).resetPaging();
            }
        });
    }


    private void showTimeDialog() {
        timeDialog = new TransactionTimeDialog(mContext);
        timeDialog.showAsDropDown(rl_top);
        timeDialog.setOnQueryListener(new TransactionTimeDialog.TransactionTimeQueryListener() {
            @Override
            public void onQuery(int mode, String startText, String endText) {
                pageIndex = 1;
                // Mode 0 covers a single month: for a yyyy-MM-dd start, the end becomes the
                // start's first seven characters plus "-" and that month's last day from
                // DateUtils.
                isMonthMode = mode == 0;
                if (mode == 0) {
                    startDate = startText + "";
                    endDate = startText.substring(0, 7) + "-" + DateUtils.getMonthLastDay(startText) + "";
                } else {
                    startDate = startText + "";
                    endDate = endText + "";
                }
                ((PagePresenter) getPresenter()).setHasMorePages(true);
                ((PagePresenter) getPresenter()).resetPaging();
            }
        });
    }

    @Override
    public void showWalletMoney(WalletTradeMoneyBean bean) {
        // Month mode needs startDate to have at least 7 characters and range mode needs both dates
        // to have at least 10, or subSequence throws. Month mode strips the hyphens from the first
        // seven characters, so yyyy-MM becomes yyyyMM; range mode joins the two ten-character
        // dates directly.
        tv_datetime.setText(isMonthMode ? startDate.subSequence(0, 7).toString().replace("-", "") + "" : startDate.subSequence(0, 10) + "" + endDate.subSequence(0, 10));
        // With no totals, or with the views already unbound, the amounts are blanked if the views
        // still exist, and the method returns early.
        if (bean == null || tv_in == null) {
            if (tv_in != null) {
                tv_in.setText("");
                tv_out.setText("");
            }
            return;
        }
        tv_in.setText("" + MoneyUtils.formatMoney(bean.getGetMoney()));
        tv_out.setText("" + MoneyUtils.formatMoney(bean.getOutMoney()));
    }

    //--------------------------------------------DATA-----------------------------------------------
    @Override
    public String getWalletRemark() {
        // The four getters carry the query: this one returns the start date, getWithdrawAccount
        // the end date, getWalletCurrency the type key and getWalletTitle the page number.
        return startDate;
    }

    @Override
    public String getWithdrawAccount() {
        return endDate;
    }

    @Override
    public String getWalletCurrency() {
        return String.valueOf(typeKey);
    }

    @Override
    public String getWalletTitle() {
        return String.valueOf(pageIndex);
    }

    @Override
    public void showWalletIcons(int type, List<IconBean> list) {
        if (list == null) return;
        // A list for type 2 replaces incomeTypes and is passed to the adapter. A list for any
        // other type replaces expenseTypes, which supplies the type dropdown's choices. A null
        // list leaves both unchanged.
        if (type == 2) {
            incomeTypes.clear();
            incomeTypes.addAll(list);
            adapter.updateIconList(incomeTypes);
        } else {
            expenseTypes.clear();
            expenseTypes.addAll(list);
        }
    }
}
