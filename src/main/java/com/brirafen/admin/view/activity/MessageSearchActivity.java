/*
 * Provides a screen for searching sent messages by a code and re-sending chosen ones. A typed,
 * history-picked or scanned code sets keyword and page 1, and asks the presenter for results,
 * which arrive in showMessages. Load-more raises pageNum and appends; any other result replaces
 * the list. Row taps and the select-all row keep isSelect flags, selectedCount and allSelected in
 * step. The resend button copies the flagged rows into selectedMessages and, after confirmation,
 * hands them to the presenter. Search history is read from preferences on load and written back in
 * onPause.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.MessageContract;
import com.brirafen.admin.mvp.presenter.MessageSearchPresenter;
import com.brirafen.admin.adapter.MessageStateAdapter;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog4;
import com.brirafen.admin.widget.dialog.LoadingDialog;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the View2 side of the message contract; every presenter call goes through getPresenter()
 * cast to MessageContract.Presenter.
 */
public class MessageSearchActivity extends BaseScanActivity implements MessageContract.View2 {

    @BindView(R.id.tv_search)
    TextView orderSearchSearch;
    @BindView(R.id.order_search_et)
    EditText orderSearchEt;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_back_search_message)
    ImageView ivBack;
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
    @BindView(R.id.rl_search_list)
    LinearLayout rl_seach;

    private LoadingDialog loadingDialog;


    /**
     * Filled only when the resend button is pressed; the same list is passed to resendMessages and
     * returned by getMessageList.
     */
    List<MessageBean> selectedMessages = new ArrayList<>();
    SenderSearchOrderAdapter historyAdapter;

    /**
     * messageAdapter is built on this same list object, so results are cleared and appended in
     * place and never swapped for a new list.
     */
    private List<MessageBean> messageList = new ArrayList<>();
    /**
     * historyAdapter shares this list; it is saved as JSON in onPause and loaded again by
     * loadSearchHistory.
     */
    private List<String> historyList = new ArrayList<>();

    /**
     * Last code searched for; refresh and load-more do nothing while it is empty.
     */
    private String keyword = "";

    /**
     * One-based page index sent with each search; every new search resets it to 1.
     */
    int pageNum = 1;

    /**
     * Tells showMessages whether to append the incoming page (true) or replace the list (false);
     * it is reset after each result.
     */
    private boolean loadingMore = false;
    private Boolean allSelected = false;
    /**
     * Count of rows whose isSelect is 1, recounted after each toggle and shown in the select-all
     * label and the resend button.
     */
    private int selectedCount = 0;
    /**
     * Total taken from the first row of page 1 and used to number rows in descending order.
     */
    private int totalCount = 0;

    private MessageStateAdapter messageAdapter;
    private ConfirmDialog4 confirmDialog;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_search;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void loadSearchHistory() {
        super.loadSearchHistory();
        Gson gson = new Gson();
        // Gson returns null for the empty default string, so on a first launch history stays
        // empty.
        List<String> hids = gson.fromJson(SpUtils.getString(mContext, "sender_message_history_search", ""), new TypeToken<List<String>>() {
        }.getType());
        if (hids != null) {
            for (int i = 0; i < hids.size(); i++) {
                // Blank entries are skipped so they never appear as history rows.
                if (StringUtils.isNotEmpty(hids.get(i))) {
                    historyList.add(hids.get(i));
                }
            }
        }
    }

    @Override
    protected void initViews() {
        orderSearchHis.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new SenderSearchOrderAdapter(mContext, historyList);
        orderSearchHis.setAdapter(historyAdapter);

        confirmDialog = new ConfirmDialog4(mContext);


        messageAdapter = new MessageStateAdapter(mContext, messageList);
        orderSearchRecy.setLayoutManager(new LinearLayoutManager(this));
        orderSearchRecy.setAdapter(messageAdapter);
        // Pull-down starts again from page 1 and replaces the list; pull-up asks for the next page
        // and appends it.
        smartRefreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request, so the presenter gets the next page,
                // e.g. 1 becomes 2.
                pageNum += 1;
                loadingMore = true;
                if (StringUtils.isNotEmpty(keyword)) {
                    ((MessageContract.Presenter) getPresenter()).searchMessages(keyword, pageNum);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadingMore = false;
                if (StringUtils.isNotEmpty(keyword)) {
                    ((MessageContract.Presenter) getPresenter()).searchMessages(keyword, pageNum);
                }
            }
        });

        // Tapping a card toggles its selection, unless the row has no receiver mobile or its
        // status is 2, 5, 6 or 7, which only show a toast.
        messageAdapter.setOnChildViewClickListener(R.id.card_view, new BaseRecycleAdapter.OnChildViewClickListener() {
            @Override
            public void onChildViewClick(View v, int pos) {
                MessageBean bean = messageList.get(pos);
                if (StringUtils.isEmpty(bean.getReceiverMobile())) {
                    ToastUtils.showToast(mContext, "该运单状态无法重新发送消息!");
                } else {
                    switch (bean.getMsgStatus()) {
                        default:
                            if (bean.isSelect == 0) {
                                bean.setSelect(1);
                            } else {
                                bean.setSelect(0);
                            }
                            // Counting again over all rows, instead of adding or subtracting one,
                            // keeps selectedCount right even after select-all changed the flags.
                            selectedCount = 0;
                            for (int i = 0; i < messageList.size(); i++) {
                                if (messageList.get(i).isSelect == 1) {
                                    selectedCount++;
                                }
                            }
                            // allSelected is true only when every row is flagged; e.g. 3 of 4
                            // flagged gives false and the hollow icon.
                            allSelected = selectedCount == messageList.size() ? true : false;
                            refreshSelectState();
                            break;
                        // The default branch comes first, but Java still sends these four statuses
                        // here and not to the toggle.
                        case 2:
                        case 5:
                        case 6:
                        case 7:
                            ToastUtils.showToast(mContext, "该运单状态无法重新发送消息!");
                            break;
                    }
                }
            }
        });
    }

    public MessageContract.Presenter<MessageContract.View2> newPresenter() {
        return new MessageSearchPresenter(mContext);
    }


    @OnClick({R.id.ll_all_check, R.id.btn_send_again, R.id.iv_scan, R.id.iv_back_search_message, R.id.tv_search, R.id.order_search_clear})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_all_check://全选按钮
                toggleSelectAll();
                break;
            case R.id.btn_send_again://再次发送按钮
                // The list is rebuilt from the current flags on each press, so rows unflagged
                // since the last resend are dropped.
                selectedMessages.clear();
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).isSelect == 1) {
                        selectedMessages.add(messageList.get(i));
                    }
                }
                if (selectedMessages.size() == 0) {
                    ToastUtils.showToast(mContext, "未选中任何消息");
                    return;
                }
                closeKeyboard();
                if (confirmDialog != null) {
                    confirmDialog.show();
                    confirmDialog.setTitleText("消息重发确认")
                            .setMessageText("你有" + selectedCount + "件包裹需要重发消息")
                            .setCancelText("取消")
                            .setConfirmText("确认重发");
                    // The listener is set again on every press and now points at the freshly built
                    // selectedMessages.
                    confirmDialog.setOnButtonClickListener(new ConfirmDialog4.ConfirmDialogListener() {
                        @Override
                        public void onButtonClick(View view) {
                            switch (view.getId()) {
                                case R.id.btn_cancel_search:
                                    confirmDialog.dismiss();
                                    break;
                                case R.id.btn_search_again:
                                    // The dialog is closed before the presenter is called;
                                    // onRequestSent then reports the result.
                                    confirmDialog.dismiss();
                                    ((MessageContract.Presenter) getPresenter()).resendMessages(selectedMessages);
                                    break;
                            }
                        }
                    });
                }
                break;
            case R.id.iv_scan:
                startScan();
                break;
            case R.id.iv_back_search_message:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed, so input made only of spaces counts as empty.
                if (StringUtils.isEmpty(orderSearchEt.getText().toString().trim())) {
                    showTip(0, "无搜索内容");
                    return;
                }
                String text = orderSearchEt.getText().toString().trim();
                // Codes longer than 30 characters are refused; e.g. 31 characters show a tip and
                // keyword stays unchanged.
                if (text.length() > 30) {
                    showTip(0, "搜索内容不符合规则");
                    return;
                }
                keyword = text;
                closeKeyboard();
                // A new code goes to the top of the history; one already there keeps its place.
                if (historyList.indexOf(keyword) == -1
                        && StringUtils.isNotEmpty(keyword)) {
                    historyList.add(0, keyword);
                }
                // Starting at page 1 with loadingMore still false makes showMessages replace the
                // old results.
                pageNum = 1;
                ((MessageContract.Presenter) getPresenter()).searchMessages(text, pageNum);

                break;
            case R.id.order_search_clear:
                // Only the in-memory list is cleared; preferences are overwritten with the empty
                // list at the next onPause.
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Tapping the icon toggles selection with no status or mobile check, unlike a tap on the
        // card; initListeners uses both adapters, so it must run after initViews has created them.
        messageAdapter.setOnChildViewClickListener(R.id.iv_express_icon_sms, new BaseRecycleAdapter.OnChildViewClickListener() {
            @Override
            public void onChildViewClick(View v, int pos) {
                MessageBean bean = messageList.get(pos);
                if (bean.isSelect == 0) {
                    bean.setSelect(1);
                } else {
                    bean.setSelect(0);
                }
                selectedCount = 0;
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).isSelect == 1) {
                        selectedCount++;
                    }
                }
                allSelected = selectedCount == messageList.size() ? true : false;
                refreshSelectState();
            }
        });
        historyAdapter.setListener(new SenderSearchOrderAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int pos) {
                fillKeywordAndSearch(historyList.get(pos));
            }

            @Override
            public void onArrowClick(int pos) {
                // Removing by position moves later entries up, and notifyDataSetChanged redraws
                // all rows.
                historyList.remove(pos);
                historyAdapter.notifyDataSetChanged();
            }
        });
        orderSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Asks for a numeric keypad; letters and hyphens that still get in pass the filter below.
        orderSearchEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        orderSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes everything except ASCII letters, digits and hyphen, then trims; e.g. "AB
                // 12#" becomes "AB12".
                String str = orderSearchEt.getText().toString();
                //非字母数字-除外其他字符
                String regEx = "[^a-zA-Z0-9-]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                String replace = m.replaceAll("").trim();
                // setText fires this watcher again, but the cleaned text then matches, so the loop
                // ends after one extra pass; the cursor is moved to the end.
                if (!str.equals(replace)) {
                    orderSearchEt.setText(replace);
                    orderSearchEt.setSelection(replace.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        orderSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(mContext);
                    // A hardware key sends down and up events; acting only on down, or when there
                    // is no event, runs one search per press through the search button's click
                    // path.
                    if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                            && !StringUtils.isEmpty(orderSearchEt.getText().toString())) {
                        orderSearchSearch.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    // 全选 or 全不选
    private void toggleSelectAll() {
        // With no rows there is nothing to select, and the flags and counts stay as they are.
        if (messageList.size() == 0) {
            ToastUtils.showToast(mContext, "没有可以选择的条目");
            return;
        }
        // Selecting all flags only rows with a receiver mobile and status 1, 3 or 4; rows that
        // don't qualify keep their old flag.
        if (!allSelected) {
            selectedCount = 0;
            for (int i = 0; i < messageList.size(); i++) {
                MessageBean bean = messageList.get(i);
                if (StringUtils.isNotEmpty(bean.getReceiverMobile())
                        && (bean.getMsgStatus() == 1
                        || bean.getMsgStatus() == 3
                        || bean.getMsgStatus() == 4)) {
                    bean.setSelect(1);
                    selectedCount++;
                }
            }
            // allSelected becomes true and the checked icon is shown only when every row
            // qualified; e.g. 4 of 5 leaves both as they were.
            if (selectedCount == messageList.size()) {
                allSelected = true;
                ivSelectState.setImageResource(R.drawable.checked);
            }
        } else {
            // Clearing unflags every row whatever its status and resets the counter to zero.
            for (int i = 0; i < messageList.size(); i++) {
                messageList.get(i).setSelect(0);
            }
            ivSelectState.setImageResource(R.drawable.oval_5);
            allSelected = false;
            selectedCount = 0;
        }

        messageAdapter.notifyDataSetChanged();
        tvSelectCount.setText("全选(" + selectedCount + ")");
        btnSendAgain.setText("重发消息(" + selectedCount + ")");
    }

    /**
     * Draws the icon and labels from allSelected and selectedCount, so callers must update those
     * first.
     */
    private void refreshSelectState() {
        if (!allSelected) {
            ivSelectState.setImageResource(R.drawable.oval_5);
        } else {
            ivSelectState.setImageResource(R.drawable.checked);
        }
        messageAdapter.notifyDataSetChanged();
        tvSelectCount.setText("全选(" + selectedCount + ")");
        btnSendAgain.setText("重发消息(" + selectedCount + ")");
    }

    @Override
    public void fillKeywordAndSearch(String code) {
        orderSearchEt.setText(code);
        orderSearchEt.setSelection(code.length());
        if (code.length() > 30) {
            showTip(0, "搜索内容不符合规则");
        }
        keyword = code;
        if (historyList.indexOf(keyword) == -1) {
            historyList.add(keyword);
        }
        pageNum = 1;
        ((MessageContract.Presenter) getPresenter()).searchMessages(code, pageNum);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessages(List<MessageBean> list) {
        // Results that come back when there is no context are dropped, leaving the views
        // untouched.
        if (mContext == null) {
            return;
        }
        // A replacing result also clears the selection and resets the labels, since the old rows
        // are gone.
        if (!loadingMore) {
            messageList.clear();
            selectedCount = 0;
            allSelected = false;
            ivSelectState.setImageResource(R.drawable.oval_5);
            tvSelectCount.setText("全选(" + selectedCount + ")");
            btnSendAgain.setText("重发消息(" + selectedCount + ")");
        }
        smartRefreshLayout.l();
        smartRefreshLayout.m();
        if (list != null && list.size() > 0) {
            // Only page 1 sets the total; later pages keep the value read then.
            if (pageNum == 1) {
                totalCount = list.get(0).getTotalCount();
            }
            orderSearchFoot.setVisibility(View.GONE);
            rl_seach.setVisibility(View.VISIBLE);
            llAllCheck.setVisibility(View.VISIBLE);
            messageList.addAll(list);
            // Every row is numbered again from the total down; e.g. total 25 with 12 rows gives 25
            // down to 14.
            for (int i = 0; i < messageList.size(); i++) {
                messageList.get(i).setTotalCount(totalCount - i);
            }
            messageAdapter.notifyDataSetChanged();
        } else {
            // An empty page while loading more shows no toast; the existing rows stay and only the
            // list views are shown.
            if (!loadingMore)
                ToastUtils.showToast(mContext, "无此消息信息");
            orderSearchFoot.setVisibility(View.GONE);
            rl_seach.setVisibility(View.VISIBLE);
            llAllCheck.setVisibility(View.VISIBLE);
            if (list != null)
                messageList.addAll(list);
            messageAdapter.notifyDataSetChanged();
        }
        // Cleared here so that only the result of a load-more request is appended.
        loadingMore = false;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns a new map with a copy of the base parameters, so the caller can add keys without
        // changing CommonParams.
        Map<String, String> map = new HashMap<String, String>();
        map.putAll(CommonParams.getBaseParams(mContext));
        return map;
    }

    @Override
    public List<MessageBean> getMessageList() {
        // Returns the rows gathered at the last resend press, not the current flags.
        return selectedMessages;
    }

    @Override
    public void onRequestSent() {
        // The counters are reset before the new search, whose replacing result then clears the
        // flags on the rows.
        selectedCount = 0;
        allSelected = false;
        ToastUtils.showToast(mContext, "已请求发送");
        // Re-runs the current text through the search button's click path, including its empty and
        // length checks.
        orderSearchSearch.performClick();
        refreshSelectState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is saved on every pause, so edits and clears last even if the activity is killed
        // later.
        SpUtils.putString(mContext, "sender_message_history_search", new Gson().toJson(historyList));
    }
}
