/*
 * Searches messages by a keyword that is typed, scanned or picked from history, and lists the
 * results page by page so resend-eligible entries can be selected and resent. History is saved as
 * a JSON list in preferences by onPause and read back by initData. Each search calls
 * presenter.search(keyword, pageNum), and the presenter answers through showMessages; pageNum and
 * isLoadingMore decide whether results replace the list or are added to it. Selection lives in
 * each bean's isSelect flag together with selectedCount and allSelected. A confirmed resend passes
 * selectedMessages to the presenter, and onSendRequested resets the selection and searches again.
 */
package com.brirafen.admin.view.activity.function;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.MessageEditContract;
import com.brirafen.admin.mvp.presenter.MessageSearchPresenter;
import com.brirafen.admin.adapter.MessageStateAdapter;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.ResendDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.adapter.listener.OnItemViewClickListener;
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
 * 搜索页面
 * isSelect 0.普通 1.选中
 */

public class MessageSearchActivity extends BaseScanActivity<MessageEditContract.View2, MessageEditContract.Presenter<MessageEditContract.View2>> implements MessageEditContract.View2 {
    //发送短信订单
    List<MessageBean> selectedMessages = new ArrayList<>();
    /**
     * Backs messageAdapter and is indexed by adapter position in the item click handler; replaced
     * or extended only in showMessages.
     */
    private List<MessageBean> messages = new ArrayList<>();
    /**
     * Newest entries come first because new keywords are inserted at index 0; it backs
     * historyAdapter.
     */
    private List<String> historyKeywords = new ArrayList<>();
    SenderSearchOrderAdapter historyAdapter;
    private LoadingDialog loadingDialog;
    private ResendDialog resendDialog;
    private MessageStateAdapter messageAdapter;
    /**
     * Recounted from the isSelect flags on each item tap, set by toggleSelectAll, and shown in the
     * labels and the resend dialog.
     */
    private int selectedCount = 0;
    /**
     * Taken from the first item of page 1 and used to number rows in descending order.
     */
    private int totalCount = 0;
    /**
     * The last accepted search; while it is empty, load-more and refresh send no request.
     */
    private String keyword = "";
    int pageNum = 1;
    /**
     * True only between onLoadMore and the next showMessages call, telling that call to add
     * results instead of replacing them.
     */
    private boolean isLoadingMore = false;
    /**
     * Decides whether the select-all control selects or clears.
     */
    private Boolean allSelected = false;
    @BindView(R.id.order_search_et)
    EditText orderSearchEt;
    @BindView(R.id.order_search_clear)
    Button orderSearchClear;
    @BindView(R.id.tv_search)
    TextView orderSearchSearch;
    @BindView(R.id.order_search_his)
    RecyclerView orderSearchHis;
    @BindView(R.id.order_search_recy)
    RecyclerView orderSearchRecy;
    @BindView(R.id.rl_search_list)
    LinearLayout rl_seach;
    @BindView(R.id.rl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.btn_send_again)
    Button btnSendAgain;
    /**
     * Hidden as soon as any response arrives, empty or not.
     */
    @BindView(R.id.order_search_foot)
    RelativeLayout orderSearchFoot;
    @BindView(R.id.order_search_line2)
    View orderSearchLine2;
    @BindView(R.id.iv_back_search_message)
    ImageView ivBack;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @BindView(R.id.iv_select_state)
    ImageView ivSelectState;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @Override
    public MessageEditContract.Presenter<MessageEditContract.View2> createPresenter() {
        // Delegates to a public, overridable method that supplies the presenter.
        return createSearchPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // If parsing yields null, history stays empty; empty entries in a stored list are dropped.
        List<String> historyList = new Gson().fromJson(SpUtils.getString(context, "sender_message_history_search", ""), new TypeToken<List<String>>() {
        }.getType());
        if (historyList != null) {
            for (int i = 0; i < historyList.size(); i++) {
                if (StringUtils.isNotEmpty(historyList.get(i))) {
                    historyKeywords.add(historyList.get(i));
                }
            }
        }
    }

    @Override
    protected void initView() {
        orderSearchHis.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new SenderSearchOrderAdapter(context, historyKeywords);
        orderSearchHis.setAdapter(historyAdapter);
        resendDialog = new ResendDialog(context);
        messageAdapter = new MessageStateAdapter(context, messages);
        orderSearchRecy.setLayoutManager(new LinearLayoutManager(this));
        orderSearchRecy.setAdapter(messageAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no keyword, both finish calls stop the spinners and pageNum is left
                // unchanged.
                if (StringUtils.isEmpty(keyword)) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // The page number goes up before the request, so after page 1 the next call asks
                // for page 2.
                pageNum++;
                isLoadingMore = true;
                getPresenter().search(keyword, pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 in replace mode.
                pageNum = 1;
                isLoadingMore = false;
                if (StringUtils.isNotEmpty(keyword)) {
                    getPresenter().search(keyword, pageNum);
                }
            }
        });

        messageAdapter.setOnItemViewClickListener(R.id.card_view, new OnItemViewClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                //有手机号且状态允许时：如果未选中、改为选中；如果选中、改为未选中
                MessageBean bean = messages.get(position);
                if (StringUtils.isEmpty(bean.getReceiverMobile())) {
                    ToastUtils.showToast(context, "该运单状态无法重新发送消息!");
                    return;
                }
                // Messages with status 2, 5, 6 or 7 cannot be toggled by a tap.
                switch (bean.getMsgStatus()) {
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.showToast(context, "该运单状态无法重新发送消息!");
                        return;
                }
                if (bean.isSelect == 0) {
                    bean.setSelect(1);
                } else {
                    bean.setSelect(0);
                }

                // The count is rebuilt from every flag rather than adjusted by one, so it always
                // matches the list.
                selectedCount = 0;
                for (int i = 0; i < messages.size(); i++) {
                    MessageBean message = messages.get(i);
                    if (message.isSelect == 1) {
                        selectedCount++;
                    }
                }
                // For example, 3 selected out of 3 rows sets allSelected, which switches the
                // select-all icon to checked.
                allSelected = selectedCount == messages.size();
                refreshSelectState();
            }
        });
    }

    public MessageEditContract.Presenter<MessageEditContract.View2> createSearchPresenter() {
        return new MessageSearchPresenter(context);
    }

    @OnClick({R.id.btn_send_again, R.id.ll_all_check, R.id.tv_search, R.id.order_search_clear, R.id.iv_scan, R.id.iv_back_search_message})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_send_again:
                // The resend list is rebuilt from the isSelect flags on every tap of the resend
                // button.
                selectedMessages.clear();
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).isSelect == 1) {
                        selectedMessages.add(messages.get(i));
                    }
                }
                if (selectedMessages.size() == 0) {
                    ToastUtils.showToast(context, "未选中任何消息");
                    return;
                } else {
                    hideKeyboard();
                    if (resendDialog != null) {
                        resendDialog.show();
                        // The message text uses selectedCount rather than the size of the list
                        // just built.
                        resendDialog.setTitleText("消息重发确认").setMessageText("你有" + selectedCount + "件包裹需要重发消息").setCancelText("取消").setConfirmText("确认重发");
                        // A new listener is set on each tap and replaces the previous one.
                        resendDialog.setOnDialogClickListener(new ResendDialog.DialogClickListener() {
                            @Override
                            public void OnEnterClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn_cancel_search:
                                        resendDialog.dismiss();
                                        break;
                                    case R.id.btn_search_again:
                                        // Confirming does not close the dialog here; the
                                        // presenter's reply arrives through onSendRequested.
                                        getPresenter().resendMessages(selectedMessages);
                                        break;
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.ll_all_check:
                toggleSelectAll();
                break;
            case R.id.tv_search:
                if (StringUtils.isEmpty(orderSearchEt.getText().toString().trim())) {
                    showTip(0, "无搜索内容");
                    return;
                }
                String search = orderSearchEt.getText().toString().trim();
                // Trimmed input longer than 30 characters is rejected, so 30 passes and 31 does
                // not.
                if (search.length() > 30) {
                    showTip(0, "搜索内容不符合规则");
                    return;
                }
                keyword = search;
                hideKeyboard();
                // A keyword already in history keeps its place; only new keywords go to the front.
                if (historyKeywords.indexOf(keyword) == -1 && StringUtils.isNotEmpty(keyword)) {
                    historyKeywords.add(0, keyword);
                    historyAdapter.notifyDataSetChanged();
                }
                // Searching from the button always starts again at page 1.
                pageNum = 1;
                getPresenter().search(search, pageNum);
                break;
            case R.id.order_search_clear:
                // Only the in-memory history is cleared; the stored copy is overwritten on the
                // next onPause.
                historyKeywords.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_scan:
                this.requestCameraAndCapture(0);
                break;
            case R.id.iv_back_search_message:
                finish();
                break;
        }
    }

    /**
     * 全选/取消全选
     */
    private void toggleSelectAll() {
        // With an empty list there is nothing to select, so allSelected and the labels stay as
        // they are.
        if (messages.size() == 0) {
            ToastUtils.showToast(context, "没有可以选择的条目");
            return;
        }
        // Only rows that have a mobile number and status 1, 3 or 4 are selected.
        if (!allSelected) {
            selectedCount = 0;
            for (int i = 0; i < messages.size(); i++) {
                MessageBean bean = messages.get(i);
                if (StringUtils.isNotEmpty(bean.getReceiverMobile())) {
                    //状态允许
                    if (bean.getMsgStatus() == 1 || bean.getMsgStatus() == 3 || bean.getMsgStatus() == 4) {
                        bean.setSelect(1);
                        selectedCount++;
                    }
                }
            }
            // allSelected is set only when every row qualified: with 5 rows of which 4 qualify, 4
            // are selected but allSelected stays false, so the next tap selects again instead of
            // clearing.
            if (selectedCount == messages.size()) {
                allSelected = true;
                ivSelectState.setImageResource(R.drawable.checked);
            }
        } else {
            // Clearing resets every row, whatever its status.
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setSelect(0);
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
     * 同步全选状态
     */
    private void refreshSelectState() {
        // Redraws from the current allSelected and selectedCount without recounting, so callers
        // must update both first.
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
    protected void initListeners() {
        super.initListeners();
        historyAdapter.setListener(new SenderSearchOrderAdapter.OnSearchItemListener() {
            @Override
            public void onItemClick(int position) {
                // A history tap goes through onScanResult, so it fills the box and searches just
                // as a scan does.
                onScanResult(historyKeywords.get(position));
            }

            @Override
            public void onArrowClick(int position) {
                // Removing an entry here is saved only on the next onPause.
                historyKeywords.remove(position);
                historyAdapter.notifyDataSetChanged();
            }
        });

        orderSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //弹出软键盘设为数字键盘
        orderSearchEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        orderSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes everything except ASCII letters, digits and hyphens and then trims, so
                // "AB 12#3" becomes "AB123".
                String edit = orderSearchEt.getText().toString();// 得到输入框的内容
                String regEx = "[^a-zA-Z0-9-]";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(edit);
                String s2 = matcher.replaceAll("").trim();
                if (!edit.equals(s2)) {
                    // setText fires this watcher again, but the second pass finds nothing to
                    // remove, so the loop stops.
                    orderSearchEt.setText(s2);
                    // Puts the cursor back at the end, since setText resets it.
                    orderSearchEt.setSelection(s2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        orderSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Send or Enter triggers the search button. Empty input only hides the keyboard.
                // Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    KeyboardUtils.hideKeyboard(context);
                    // 处理事件
                    if (StringUtils.isEmpty(orderSearchEt.getText().toString())) {
                        return true;
                    }
                    // Goes through the search button so the same empty and length checks apply.
                    orderSearchSearch.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onScanResult(String keyword) {
        orderSearchEt.setText(keyword);
        orderSearchEt.setSelection(keyword.length());

        // A keyword longer than 30 characters stays in the box but is not searched, made active or
        // added to history.
        if (keyword.length() > 30) {
            showTip(0, "搜索内容不符合规则");
            return;
        }
        this.keyword = keyword;
        // Unlike the button path, there is no empty check before adding to history.
        if (historyKeywords.indexOf(this.keyword) == -1) {
            historyKeywords.add(0, this.keyword);
            historyAdapter.notifyDataSetChanged();
        }
        pageNum = 1;
        getPresenter().search(keyword, pageNum);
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
    protected void onPause() {
        super.onPause();
        // History is written as JSON on every pause under the key initData reads.
        SpUtils.putString(context, "sender_message_history_search", new Gson().toJson(historyKeywords));
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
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
        // A result that arrives without a context is ignored.
        if (context == null) {
            return;
        }
        // A fresh search clears both the rows and the selection; loading more keeps existing
        // selections.
        if (!isLoadingMore) {
            messages.clear();
            selectedCount = 0;
            allSelected = false;
            ivSelectState.setImageResource(R.drawable.oval_5);
            tvSelectCount.setText("全选(" + selectedCount + ")");
            btnSendAgain.setText("重发消息(" + selectedCount + ")");
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            // totalCount is read only on page 1; every row is then numbered totalCount minus its
            // index, so with 25 in total the rows read 25, 24, 23 and so on, continuing across
            // later pages.
            if (pageNum == 1) {
                totalCount = list.get(0).getTotalCount();
            }
            orderSearchFoot.setVisibility(View.GONE);
            rl_seach.setVisibility(View.VISIBLE);
            llAllCheck.setVisibility(View.VISIBLE);
            messages.addAll(list);
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setTotalCount(totalCount - i);
            }
            messageAdapter.notifyDataSetChanged();
        } else {
            // An empty page while loading more shows no toast, because earlier results are still
            // listed.
            if (!isLoadingMore) {
                ToastUtils.showToast(context, "无此消息信息");
            }
            orderSearchFoot.setVisibility(View.GONE);
            rl_seach.setVisibility(View.VISIBLE);
            llAllCheck.setVisibility(View.VISIBLE);
            if (list != null) {
                messages.addAll(list);
            }
            messageAdapter.notifyDataSetChanged();
        }

        // Reset here so the next response replaces the list unless onLoadMore sets the flag again.
        isLoadingMore = false;
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        // Only the shared base parameters are sent; the screen adds nothing of its own.
        params.putAll(ParamUtils.getBaseParams(context));
        return params;
    }

    @Override
    public List<MessageBean> getSelectedMessages() {
        // Returns the list itself, which is filled when the resend button is tapped.
        return selectedMessages;
    }

    @Override
    public void onSendRequested() {
        // After a send, the selection is cleared and the search runs again through the button,
        // which needs the text box to still hold the keyword.
        selectedCount = 0;
        allSelected = false;
        ToastUtils.showToast(context, "已请求发送");
        orderSearchSearch.performClick();
        refreshSelectState();
    }
}
