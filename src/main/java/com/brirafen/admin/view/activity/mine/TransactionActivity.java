/*
 * Lists wallet transactions filtered by a time range and a transaction type, loaded page by page
 * through a presenter. The filter state lives in fields (pageNum, typeKey, startTime, endTime) and
 * is exposed through the WalletView2 getters. The time and type drop-down dialogs change those
 * fields, reset pageNum to 1 and start a new query. Results come back through three methods:
 * showWalletMoney for the income and expense totals, showWalletHistory for a page of rows, and
 * showWalletIcons for the type icons. The adapter is built over historyList itself, so list
 * changes appear only after notifyDataSetChanged.
 */
package com.brirafen.admin.view.activity.mine;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.WalletTradePresenter;
import com.brirafen.admin.databinding.ActivityTransactionBinding;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.TransactionTimeDialog;
import com.brirafen.admin.widget.dialog.TransactionTypeDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter.WalletTradeAdapter;
import app.express.contract.PagePresenter;
import app.express.contract.WalletView2;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseMany1Activity<WalletView2, PagePresenter<WalletView2>, ActivityTransactionBinding> implements WalletView2, View.OnClickListener {

    /**
     * Exposed through getWalletCurrency. It must stay an integer string because showTypeDialog
     * parses it with Integer.parseInt. The initial -1 goes with the all-categories label that
     * initContent sets.
     */
    private String typeKey = "-1";//类型
    /**
     * Next page to request, exposed as a string through getWalletTitle. A value of 1 means the
     * next result replaces the list instead of extending it.
     */
    private int pageNum = 1;
    /**
     * Controls both how onQuery builds the range bounds and how showWalletMoney formats the date
     * label.
     */
    private boolean isMonthMode = true;//筛选模式,月/自定义
    private LinearLayoutManager layoutManager;
    private WalletTradeAdapter adapter;
    private boolean canLoadMore = true;
    private TransactionTimeDialog timeDialog;
    private TransactionTypeDialog typeDialog;

    private LoadingDialog loadingDialog20;
    /**
     * Both bounds are full date-time strings. showWalletMoney cuts their first 7 and first 10
     * characters as year-month and date, so the date part must keep that layout.
     */
    private String startTime = DateUtils.getDefaultStartDate() + " 00:00:00";
    private String endTime = DateUtils.getDefaultEndDate() + " 23:59:59";//结束时间

    private List<WalletTradeHistoryBean> historyList = new ArrayList<>();
    private List<IconBean> typeIcons = new ArrayList<>();
    //所有类型集合
    private List<IconBean> allTypeIcons = new ArrayList<>();

    //选择时间
    private void showTimeDialog() {
        timeDialog = new TransactionTimeDialog(hostContext);
        timeDialog.showAsDropDown(binding.activityTransactionTop);
        timeDialog.setOnQueryListener(new TransactionTimeDialog.TransactionTimeQueryListener() {
            @Override
            public void onQuery(int mode, String startTimeS, String endTimeS) {
                pageNum = 1;
                isMonthMode = mode == 0;
                if (isMonthMode) {
                    startTime = startTimeS + "-01 00:00:00";
                    endTime = startTimeS.substring(0, 7) + "-" + DateUtils.getLastDayOfMonth(startTimeS) + " 23:59:59";
                } else {
                    startTime = startTimeS + " 00:00:00";
                    endTime = endTimeS + " 23:59:59";
                }
                // The same presenter call pair that initContent uses for the first load. It comes
                // after the fields are updated, so the new query sees the new range.
                getPresenter().setHasMorePages(true);
                getPresenter().resetPaging();
            }
        });
    }

    //选择类型
    private void showTypeDialog() {
        // The dialog gets the current key to mark the selection, plus allTypeIcons. That list is
        // filled by showWalletIcons for any type other than 2 and is empty until then.
        typeDialog = new TransactionTypeDialog(hostContext, Integer.parseInt(typeKey), allTypeIcons);
        typeDialog.showAsDropDown(binding.activityTransactionTop);
        typeDialog.setOnSelectListener(new TransactionTypeDialog.TransactionTypeSelectListener() {
            @Override
            public void onSelect(IconBean bean) {
                pageNum = 1;
                binding.activityTransactionType.setText(bean.getName());
                typeKey = bean.getKey();
                getPresenter().setHasMorePages(true);
                getPresenter().resetPaging();
            }
        });

    }

    @Override
    public void showWalletMoney(WalletTradeMoneyBean bean) {
        // A range whose start compares later than its end is swapped in place. Later queries and
        // the label then use the ordered pair.
        int i = DateUtils.compareDate(startTime, endTime);
        if (i > 0) {
            String temp = startTime;
            startTime = endTime;
            endTime = temp;
        }
        // Month mode shows the first 7 characters with the dash replaced by the year character and
        // the month character appended. Custom mode shows both 10-character dates joined by the
        // "to" character.
        binding.activityTransactionDatetime.setText(isMonthMode ? startTime.subSequence(0, 7).toString().replace("-", "年") + "月" : startTime.subSequence(0, 10) + "至" + endTime.subSequence(0, 10));
        if (bean != null && binding.activityTransactionIn != null) {
            binding.activityTransactionIn.setText("收入：￥" + NumberFormatUtils.formatFloat(bean.getGetMoney()));
            binding.activityTransactionOut.setText("支出：￥" + NumberFormatUtils.formatFloat(bean.getOutMoney()));
        } else if (binding.activityTransactionIn != null) {
            binding.activityTransactionIn.setText("收入：￥0.00");
            binding.activityTransactionOut.setText("支出：￥0.00");
        }
    }

    @Override
    public void showWalletHistory(List<WalletTradeHistoryBean> list) {
        // Both finish calls run on every result, so the pull-to-refresh and load-more spinners
        // stop whether or not the page had rows.
        if (binding.activityTransactionRefresh != null) {
            binding.activityTransactionRefresh.finishRefresh();
            binding.activityTransactionRefresh.finishLoadMore();
        }
        canLoadMore = true;
        // Page 1 replaces the list. Only a non-empty page advances pageNum, so an empty page
        // leaves it at the same value for the next load.
        if (pageNum == 1) {
            historyList.clear();
        }
        if (list != null && list.size() > 0) {
            pageNum++;
            historyList.addAll(list);
        }
        // The toast is shown when the accumulated list is empty, not merely when the latest page
        // is empty.
        if (historyList == null || historyList.size() == 0) {
            ToastUtils.showSafe(hostContext, "查询无记录");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getWithdrawAccount() {
        return endTime;
    }

    @Override
    public String getWalletCurrency() {
        return String.valueOf(typeKey);
    }

    @Override
    public PagePresenter<WalletView2> createPresenter() {
        return new WalletTradePresenter(hostContext);
    }

    @Override
    public void showWalletIcons(int type, List<IconBean> iconBeans) {
        // Type 2 icons go to the adapter for drawing rows. Every other type fills the list that
        // the type dialog offers.
        if (iconBeans == null) {
            return;
        }
        if (type == 2) {//类型数据
            typeIcons.clear();
            typeIcons.addAll(iconBeans);
            adapter.setIconList(typeIcons);
        } else {
            allTypeIcons.clear();
            allTypeIcons.addAll(iconBeans);
        }
    }

    @Override
    public String getWalletRemark() {
        return startTime;
    }

    @Override
    public void resetWalletView() {
        // One loading dialog is created on first use and reused after that. closeWalletView
        // dismisses it only while it is showing.
        if (loadingDialog20 == null) {
            loadingDialog20 = new LoadingDialog(hostContext);
        }
        loadingDialog20.show();
    }

    @Override
    public void closeWalletView() {
        if (loadingDialog20 != null && loadingDialog20.isShowing()) {
            loadingDialog20.dismiss();
        }
    }

    @Override
    public String getWalletTitle() {
        return String.valueOf(pageNum);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_transaction_date://筛选按日期
                showTimeDialog();
                break;
            case R.id.activity_transaction_type://筛选按类型
                showTypeDialog();
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "交易明细";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void initContent() {
        layoutManager = new LinearLayoutManager(hostContext);
        binding.activityTransactionRecy.setLayoutManager(layoutManager);
        // The adapter keeps this same list object. That is why showWalletHistory clears and
        // refills historyList instead of assigning a new list.
        adapter = new WalletTradeAdapter(hostContext, historyList);
        binding.activityTransactionRecy.setAdapter(adapter);
        binding.activityTransactionRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike onRefresh, this leaves pageNum as showWalletHistory advanced it, so the
                // next result is appended to the list.
                if (canLoadMore) {
                    getPresenter().setHasMorePages(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting pageNum makes the next showWalletHistory call clear the list before
                // adding rows.
                pageNum = 1;
                if (canLoadMore) {
                    getPresenter().setHasMorePages(false);
                }
            }

        });
        binding.activityTransactionType.setText("全部类别");
        getPresenter().goToPage(2);
        getPresenter().goToPage(3);
        getPresenter().setHasMorePages(true);
        getPresenter().resetPaging();
        binding.activityTransactionType.setOnClickListener(this);
        binding.activityTransactionDate.setOnClickListener(this);

    }

}
