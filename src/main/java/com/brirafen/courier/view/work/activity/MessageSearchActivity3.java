/*
 * Searches messages by keyword, shows the results page by page in a pull-to-refresh list, and lets
 * the user pick rows and ask the presenter to resend them. A keyword can be typed, chosen from the
 * history list, or scanned. The history is read from shared preferences as JSON in initData and
 * written back in onPause. The presenter answers each search through showMessages, and loadingMore
 * decides whether that page replaces the list or is appended to it. Selection is kept in each
 * MessageBean's isSelect flag, with selectedCount and allChecked recounted and shown in the footer
 * by refreshSelectState.
 */
package com.brirafen.courier.view.work.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.MessageStateAdapter;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog4;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.mvp.contract.MessageSearchContract;
import com.brirafen.courier.mvp.presenter.SenderMessageSearchPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSearchActivity3 extends BaseScanActivity implements MessageSearchContract.View2 {
    /**
     * Backing list for stateAdapter. It is changed in place and then notified, so it must stay
     * this same instance.
     */
    private List<MessageBean> messageList = new ArrayList();
    /**
     * Rebuilt from the isSelect flags on each resend click. This same instance goes to sendAgain
     * and is returned by getSelectedList.
     */
    List<MessageBean> selectedList = new ArrayList();
    private LoadingDialog loadingDialog;
    @BindView(R.id.order_search_search)
    ImageView orderSearchSearch;
    @BindView(R.id.order_search_et)
    EditText orderSearchEt;
    @BindView(R.id.order_search_cancel)
    ImageView orderSearchCancel;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.order_search_his)
    RecyclerView orderSearchHis;
    @BindView(R.id.order_search_line1)
    View orderSearchLine1;
    @BindView(R.id.order_search_more)
    Button orderSearchMore;
    @BindView(R.id.order_search_line2)
    View orderSearchLine2;
    @BindView(R.id.order_search_clear)
    Button orderSearchClear;
    @BindView(R.id.order_search_foot)
    RelativeLayout orderSearchFoot;
    @BindView(R.id.order_search_recy)
    RecyclerView orderSearchRecy;
    @BindView(R.id.iv_select_state)
    ImageView ivSelectState;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.btn_send_again)
    Button btnSendAgain;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shared with historyAdapter, so each change needs notifyDataSetChanged. It is persisted in
     * onPause.
     */
    private List<String> historyList = new ArrayList();
    SenderSearchOrderAdapter historyAdapter;
    /**
     * Last accepted search term. While it is empty, load-more and refresh send no request.
     */
    private String keyword = "";
    private MessageStateAdapter stateAdapter;

    /**
     * One-based page number. It is reset to 1 by each new search or refresh and raised by one on
     * each load-more.
     */
    int pageIndex = 1;
    /**
     * True only from a load-more request until the next showMessages, which then appends instead
     * of replacing.
     */
    private boolean loadingMore = false;
    private ConfirmDialog4 confirmDialog;

    /**
     * Sets the select-all icon and decides whether toggleSelectAll selects or clears.
     */
    private Boolean allChecked = false;
    private int selectedCount = 0;
    /**
     * Taken from the first bean of page 1 and used to number rows in descending order.
     */
    private int totalCount = 0;

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_search;
    }

    @Override
    protected String getTitleText() {
        return "短信重发";
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is stored on first run, so parsing can give null, which the check below covers.
        String historyStr = SpUtils.getString(mContext, "sender_message_history_search", "");
        Gson gson = new Gson();
        List<String> tempList = gson.fromJson(historyStr, new TypeToken<List<String>>(){}.getType());
        if (tempList != null) historyList.addAll(tempList);
    }

    @Override
    protected void initView() {
        // The layout is shared with the station's message search, which shows this list itself
        // once results come; this screen never toggles it, so it shows it from the start.
        findViewById(R.id.rl_search_list).setVisibility(View.VISIBLE);
        orderSearchHis.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new SenderSearchOrderAdapter(mContext, historyList);
        orderSearchHis.setAdapter(historyAdapter);

        confirmDialog = new ConfirmDialog4(mContext);

        //包裹列表
        stateAdapter = new MessageStateAdapter(mContext, messageList);
        orderSearchRecy.setLayoutManager(new LinearLayoutManager(this));
        orderSearchRecy.setAdapter(stateAdapter);


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no keyword both indicators are stopped here, so the spinner does not stay
                // open.
                if (StringUtils.isEmpty(keyword)) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // The page is raised before the request, and loadingMore makes showMessages append
                // the result.
                pageIndex++;
                loadingMore = true;
                ((MessageSearchContract.Presenter) getPresenter()).search(keyword, pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. With an empty keyword no request is sent.
                pageIndex = 1;
                loadingMore = false;
                if (StringUtils.isNotEmpty(keyword)) ((MessageSearchContract.Presenter) getPresenter()).search(keyword, pageIndex);
            }
        });


        // Tapping a card toggles its selection unless the row has no receiver mobile or a refused
        // status.
        stateAdapter.setOnItemViewClickListener(R.id.card_view, new BaseRecycleAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                MessageBean bean = messageList.get(position);
                //收件人电话号码为空，提示无法重新发送
                if (StringUtils.isEmpty(bean.getReceiverMobile())) {
                    ToastUtils.show(mContext, "该运单状态无法重新发送短信!");
                    return;
                }
                // Statuses 2, 5, 6 and 7 are refused. Any other status can be toggled.
                switch (bean.getSmsSendStatus()) {
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.show(mContext, "该运单状态无法重新发送短信!");
                        break;
                    default:
                        if (bean.isSelect == 0) {
                            bean.setSelect(1);
                        } else {
                            bean.setSelect(0);
                        }

                        // The count is rebuilt from every flag rather than adjusted by one.
                        // Example: with 4 rows all selected, allChecked becomes true; with 3 of 4
                        // it is false.
                        selectedCount = 0;
                        //检查是否全部选中
                        for (int i = 0; i < messageList.size(); i++) {
                            if (messageList.get(i).isSelect == 1) selectedCount++;
                        }
                        allChecked = selectedCount == messageList.size();
                        //刷新状态
                        refreshSelectState();
                        break;
                }
            }
        });

    }

    /**
     * Builds the presenter that initPresenter returns and that the search and sendAgain calls are
     * cast from.
     */
    public MessageSearchContract.Presenter<MessageSearchContract.View2> createPresenter() {
        return new SenderMessageSearchPresenter(mContext);
    }

    @OnClick({R.id.ll_all_check, R.id.btn_send_again, R.id.order_search_clear,
            R.id.order_search_search, R.id.order_search_cancel})
    @Override
    public void onViewClicked(View view) {
        // The base class handles the click first, then this switch acts on the view id.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.order_search_cancel:
                orderSearchEt.setText("");
                break;
            case R.id.order_search_search:
                // The trimmed text must be non-empty and at most 30 characters. Example: a
                // 31-character entry shows a tip and leaves keyword unchanged.
                if (StringUtils.isEmpty(orderSearchEt.getText().toString().trim())) {
                    showTip(0, "无搜索内容");
                    return;
                }
                String nText = orderSearchEt.getText().toString().trim();
                if (nText.length() > 30) {
                    showTip(0, "搜索内容不符合规则");
                    return;
                }
                keyword = nText;
                hideSoftInput(orderSearchEt);
                // The keyword goes into history once, so repeat searches add nothing. The search
                // starts again from page 1.
                if (historyList.indexOf(keyword) == -1) {
                    historyList.add(keyword);
                    historyAdapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                loadingMore = false;
                ((MessageSearchContract.Presenter) getPresenter()).search(nText, pageIndex);
                break;
            case R.id.order_search_clear:
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_send_again:
                // Only rows flagged 1 at this moment are collected, so the list matches what is on
                // screen.
                selectedList.clear();
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).isSelect == 1) {
                        selectedList.add(messageList.get(i));
                    }
                }
                if (selectedList.size() == 0) {
                    ToastUtils.show(mContext, "未选中任何短信");
                    return;
                }

                hideSoftInput(orderSearchEt);
                // The listener is set again on every show. Confirming dismisses the dialog and
                // passes selectedList to the presenter.
                if (confirmDialog != null) {
                    confirmDialog.show();
                    // The count shown here comes from selectedCount, not from selectedList.size().
                    confirmDialog.setTitle("短信重发确认")
                            .setContent("你有" + selectedCount + "件包裹需要重发短信")
                            .setLeftButton("取消")
                            .setRightButton("确认重发");
                    confirmDialog.setListener(new ConfirmDialog4.ConfirmDialogListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_cancel_search:
                                    confirmDialog.dismiss();
                                    break;
                                case R.id.btn_search_again:
                                    confirmDialog.dismiss();
                                    ((MessageSearchContract.Presenter) getPresenter()).sendAgain(selectedList);
                                    break;
                                default:

                                    break;
                            }
                        }
                    });
                }


                break;
            // Select-all is handled by toggleSelectAll.
            case R.id.ll_all_check:
                toggleSelectAll();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        //包裹列表点击效果
        stateAdapter.setOnItemViewClickListener(R.id.iv_express_icon_sms, new BaseRecycleAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                MessageBean bean = messageList.get(position);
                if (StringUtils.isEmpty(bean.getReceiverMobile()) || bean.getSmsSendStatus() == 2 || bean.getSmsSendStatus() == 5 || bean.getSmsSendStatus() == 6 || bean.getSmsSendStatus() == 7) {
                    ToastUtils.show(mContext, "该运单状态无法重新发送短信!");
                    return;
                }
                if (bean.isSelect == 0) {
                    bean.setSelect(1);
                } else {
                    bean.setSelect(0);
                }
                selectedCount = 0;
                //检查是否全部选中
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).isSelect == 1) selectedCount++;
                }
                allChecked = selectedCount == messageList.size();
                //刷新状态
                refreshSelectState();
            }
        });

        // Tapping a history entry searches it again through setKeyword. Tapping its arrow removes
        // the entry.
        historyAdapter.setListener(new SenderSearchOrderAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(int position) {
                MessageSearchActivity3.this.setKeyword(historyList.get(position));
            }

            @Override
            public void onArrowClick(int position) {
                historyList.remove(position);
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * If allChecked is false, every row with a receiver mobile and status 1, 3 or 4 is flagged,
     * and selectedCount becomes the number of those rows. The icon turns checked only if that
     * number equals the full row count. Example: with 5 rows of which 4 qualify, selectedCount is
     * 4 and allChecked stays false, so the next tap selects again instead of clearing. If
     * allChecked is true, every row is cleared. An empty list only shows a toast.
     */
    private void toggleSelectAll() {
        //States : 0.Normal  1.checked

        if (messageList.size() == 0) {
            ToastUtils.show(mContext, "没有可以选择的条目");
        } else {
            if (!allChecked) {
                //未全选  或 已部分选中
                selectedCount = 0;
                for (int i = 0; i < messageList.size(); i++) {
                    MessageBean bean = messageList.get(i);
                    if (StringUtils.isNotEmpty(bean.getReceiverMobile()) && (bean.getSmsSendStatus() == 1 || bean.getSmsSendStatus() == 3 || bean.getSmsSendStatus() == 4)) {
                        bean.setSelect(1);
                        selectedCount++;
                    }
                }
                if (selectedCount == messageList.size()) {
                    allChecked = true;
                    ivSelectState.setImageResource(R.drawable.checked);
                }
            } else {
                //已经全选
                for (int i = 0; i < messageList.size(); i++) {
                    messageList.get(i).setSelect(0);
                }
                ivSelectState.setImageResource(R.drawable.oval_5);
                allChecked = false;
                selectedCount = 0;
            }

            // Both footer labels show the new count after the rows are redrawn.
            stateAdapter.notifyDataSetChanged();
            tvSelectCount.setText("全选(" + selectedCount + ")");
            btnSendAgain.setText("重发短信(" + selectedCount + ")");
        }


    }

    /**
     * Redraws the icon, the list and both labels from allChecked and selectedCount, so callers
     * must set those two first.
     */
    private void refreshSelectState() {
        if (!allChecked) {
            ivSelectState.setImageResource(R.drawable.oval_5);

        } else {
            ivSelectState.setImageResource(R.drawable.checked);
        }

        stateAdapter.notifyDataSetChanged();
        tvSelectCount.setText("全选(" + selectedCount + ")");
        btnSendAgain.setText("重发短信(" + selectedCount + ")");
    }


    /**
     * Used for history taps and scan results. The text is put in the field with the cursor at the
     * end before the length check, so an overlong value is shown but not searched. Unlike a typed
     * search, nothing is trimmed or checked for emptiness, and loadingMore is left as it is.
     */
    @Override
    public void setKeyword(String keyword) {
        orderSearchEt.setText(keyword);
        orderSearchEt.setSelection(keyword.length());
        if (keyword.length() > 30) {
            showTip(0, "搜索内容不符合规则");
            return;
        }
        this.keyword = keyword;
        if (historyList.indexOf(this.keyword) == -1) {
            historyList.add(this.keyword);
            historyAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        ((MessageSearchContract.Presenter) getPresenter()).search(keyword, pageIndex);
    }

    /** A scanned waybill is searched like a typed one. */
    @Override
    public void onScanResult(String result) {
        setKeyword(result);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * When not appending, the list and the selection are cleared first, so a new search drops any
     * earlier picks. Both indicators are then stopped whatever the result.
     */
    @Override
    public void showMessages(List<MessageBean> messages) {
        if (!loadingMore) {
            messageList.clear();
            selectedCount = 0;
            allChecked = false;
            refreshSelectState();
        }

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (messages != null && messages.size() > 0) {
            if (pageIndex == 1) {
                // On page 1 the total comes from the first bean. Every row is then renumbered as
                // totalCount minus its index. Example: with a total of 25, rows read 25, 24, 23,
                // and so on, so appended pages continue the countdown.
                totalCount = messages.get(0).getTotalCount();
            }
            orderSearchFoot.setVisibility(View.GONE);
            messageList.addAll(messages);

            for (int i = 0; i < messageList.size(); i++) {
                MessageBean bean = messageList.get(i);
                bean.setTotalCount(totalCount - i);
            }

            stateAdapter.notifyDataSetChanged();
        } else {
            // An empty or null page shows a toast. When appending, the rows already shown stay.
            ToastUtils.show(mContext, "无此短信信息");
            orderSearchFoot.setVisibility(View.GONE);
            if (messages != null) messageList.addAll(messages);
            stateAdapter.notifyDataSetChanged();
        }
        // Cleared so the next response replaces the list unless another load-more has started.
        loadingMore = false;

    }

    @Override
    public Map<String, String> getRequestParams() {
        // A new map is filled from the shared common parameters on each call.
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.getParams(mContext));
        return params;
    }

    @Override
    public List<MessageBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Resets the selection counters, then runs the search again by clicking the search icon. That
     * re-reads the text field, so an empty field shows the tip instead of reloading.
     */
    @Override
    public void onSendRequested() {
        //刷新页面
        selectedCount = 0;
        allChecked = false;
        ToastUtils.show(mContext, "已请求发送");
        orderSearchSearch.performClick();
        refreshSelectState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause under the same key that initData reads.
        SpUtils.putString(mContext, "sender_message_history_search", new Gson().toJson(historyList));
    }
}
