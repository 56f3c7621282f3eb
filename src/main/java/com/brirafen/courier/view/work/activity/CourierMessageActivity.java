/*
 * Shows a courier's SMS records as a paged list that can be filtered by send status, lets the user
 * select eligible rows, and asks the server to resend texts to them. initData fills the status
 * names, builds the status picker and requests the first page. The refresh, load-more and picker
 * handlers each set pageIndex and isLoadingMore before calling loadMessages, whose callbacks
 * either replace or append to the messages list that the adapter also reads. Selection is stored
 * on each MessageBean's isSelect flag. selectCount and allChecked are derived from those flags,
 * and refreshSelectUi pushes them to the header check icon, the counter text and the resend
 * button. A confirmed resend collects the selected rows, signs the request, and on success reloads
 * from page one.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.adapter.MessageStateAdapter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SmsSendAgainUpBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.function.EditMessageActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.SwipeItemLayout;
import com.brirafen.admin.widget.dialog.ConfirmDialog4;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.net.CourierApi;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CourierMessageActivity extends BaseManyActivity {
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.btn_send_again)
    Button btnSendAgain;
    @BindView(R.id.iv_select_state)
    ImageView ivSelectState;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ll_all_check)
    LinearLayout llAllCheck;
    @BindView(R.id.message_state_recy)
    RecyclerView messageStateRecy;
    @BindView(R.id.sml_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_distribute)
    TextView tvDistribute;

    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.iv_xia1)
    ImageView ivXia1;
    @BindView(R.id.rl_select_distribute)
    RelativeLayout rlSelectDistribute;
    @BindView(R.id.ll_select_state)
    RelativeLayout llSelectState;

    private LoadingDialog loadingDialog;
    private MessageStateAdapter messageStateAdapter;
    /**
     * The same list object is passed to MessageStateAdapter in initView and is afterwards only
     * cleared, appended to or modified per item, so the positions the adapter reports index
     * straight into it.
     */
    private List<MessageBean> messages = new ArrayList<>();
    private OptionsPickerView statePicker;
    private List<String> stateNames = new ArrayList<>();
    /**
     * The label and the status code start as the same pair the picker's "全部" case sets, so the
     * first load asks for every status.
     */
    private String selectedState = "全部";
    private String statusFilter = "-1";
    /**
     * Pages are 1-based. isLoadingMore tells the load callbacks whether to append to the list
     * (true) or replace it (false).
     */
    private int pageIndex = 1;
    private boolean isLoadingMore = false;
    /**
     * totalCount is read from the first row of page one and kept for later pages, where it is used
     * to number rows.
     */
    private int totalCount = 0;
    /**
     * selectCount and allChecked are derived from the rows' isSelect flags. Every handler that
     * changes those flags recomputes or resets them.
     */
    private int selectCount = 0;
    private Boolean allChecked = false;
    private ConfirmDialog4 resendDialog;
    /**
     * Only shown in tvDistribute. The edit screen is given the fixed int 202 instead of this
     * string.
     */
    private String distributeWay = "智能柜";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courier_message;
    }

    @Override
    protected String getTitleText() {
        return "短信重发";
    }

    @Override
    protected void initData() {
        super.initData();
        // The order matters because the picker reports an index into this list. onOptionsSelect
        // reads the label at that index and then maps the label to a status code.
        stateNames.add("全部");
        stateNames.add("发送中");
        stateNames.add("成功");
        stateNames.add("失败");
        stateNames.add("重新发送中");
        stateNames.add("重发成功");
        stateNames.add("重发失败");
        initStatePicker();
        loadMessages();
    }

    @Override
    protected void initView() {
        setRightIcon(true, R.drawable.search_icon);
        tvSelectType.setText(selectedState);
        tvDistribute.setText(distributeWay);
        // Start and end dates both default to today's date as formatted by DateUtils.
        tvStartTime.setText(DateUtils.getCurrentDate());
        tvEndTime.setText(DateUtils.getCurrentDate());
        messageStateRecy.setLayoutManager(new LinearLayoutManager(this));
        messageStateAdapter = new MessageStateAdapter(this, messages);
        // This lets rows be swiped open horizontally, which exposes the per-row edit icon that
        // initListeners handles.
        messageStateRecy.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        messageStateRecy.setAdapter(messageStateAdapter);
        setRightIcon(true, R.drawable.search_icon);
        resendDialog = new ConfirmDialog4(mContext);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request. If the request fails, onError steps
                // it back so the next pull asks for the same page again.
                pageIndex++;
                isLoadingMore = true;
                loadMessages();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at page one and replaces the list.
                pageIndex = 1;
                isLoadingMore = false;
                loadMessages();
            }
        });


    }

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
        startActivity(new Intent(mContext, MessageSearchActivity3.class));
    }

    /**
     * No presenter is used; this activity makes its network calls directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // The dialog is created lazily on first use and then reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // Checking isShowing makes this call harmless when nothing is shown, as can happen from
        // onDestroy or from repeated callbacks.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        messageStateAdapter.setOnItemViewClickListener(R.id.card_view, new BaseRecycleAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int pos) {
                MessageBean messageBean = messages.get(pos);
                // A row with no receiver mobile can never be selected, whatever its status.
                if (StringUtils.isEmpty(messageBean.getReceiverMobile())) {
                    ToastUtils.show(mContext, "该运单状态无法重新发送短信!");
                    return;
                }
                // Statuses 2, 5, 6 and 7 are blocked. Any other status can be toggled by hand,
                // which is wider than toggleSelectAll allows: it only picks 1, 3 and 4. For
                // example, a row with status 0 can be ticked here but is skipped by select-all.
                switch (messageBean.getSmsSendStatus()) {
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.show(mContext, "该运单状态无法重新发送短信!");
                        break;
                    default:
                        if (messageBean.isSelect == 0) {
                            messageBean.setSelect(1);
                        } else {
                            messageBean.setSelect(0);
                        }
                        // The count is rebuilt from every row rather than adjusted by one, so it
                        // always matches the flags.
                        selectCount = 0;
                        for (int i = 0; i < messages.size(); i++) {
                            if (messages.get(i).isSelect == 1) {
                                selectCount++;
                            }
                        }
                        // allChecked is set only when every row is selected. Example: 10 rows, 3
                        // of them eligible, all 3 ticked gives selectCount 3 and allChecked false.
                        allChecked = selectCount == messages.size();
                        refreshSelectUi();
                        break;
                }
            }
        });
        // The edit icon opens the edit screen for the same set of allowed statuses as row
        // selection. The receiver mobile is not checked here.
        messageStateAdapter.setOnItemViewClickListener(R.id.iv_edit, new BaseRecycleAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int pos) {
                switch (messages.get(pos).getSmsSendStatus()) {
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        ToastUtils.show(mContext, "该运单状态无法重新编辑!");
                        break;
                    default:
                        MessageBean messageBean = messages.get(pos);
                        Intent intent = new Intent(mContext, EditMessageActivity.class);
                        intent.putExtra("company", messageBean.getExpressCompanyId());
                        intent.putExtra("smsNumber", messageBean.getExpressNo());
                        intent.putExtra("quhuoCode", messageBean.getPickupCode());
                        intent.putExtra("phoneNumber", messageBean.getReceiverMobile());
                        intent.putExtra("distributeWay", 202);
                        intent.putExtra("stationId", messageBean.getStationId());
                        // The screen is started for a result with request code 1001.
                        startActivityForResult(intent, 1001);
                        break;
                }
            }
        });
    }

    private void loadMessages() {
        showLoading();
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Without a logged-in user no request is sent, but the spinner and both refresh indicators
        // are still stopped so the UI does not hang.
        if (userInfo != null) {
            // The base params gain the status filter, an empty keyword and the page number. The
            // whole map is signed with the user's token and sent as a JSON body.
            Map<String, String> map = CommonParams.getBaseParams(mContext);
            map.put("SmsSendStatus", statusFilter);
            map.put("Keyword", "");
            map.put("Page", pageIndex + "");
            RequestBody requestBody = JsonBodyBuilder.createJsonBody(JsonBodyBuilder.toJson(ParamSigner.signParams(map, userInfo.getToken())));

            CourierApi.getService(mContext).getSmsSendList(requestBody).compose(ApiClient.applySchedulers()).compose(ApiClient.handleResult()).subscribe(new ResponseCallback<List<MessageBean>>() {
                @Override
                public void onSuccess(List<MessageBean> response) {
                    // This guard skips the update when the view has already been torn down before
                    // the response arrives.
                    if (mContext != null && smartRefreshLayout != null) {
                        hideLoading();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        Log.e("TTTTT", "-----" + response.size());
                        // A refresh, the first load or a filter change discards the old rows
                        // before the new page is added.
                        if (!isLoadingMore) {
                            messages.clear();
                        }
                        if (response != null && response.size() > 0) {
                            if (pageIndex == 1) {
                                // Example of the row numbering: with totalCount 50, a first page
                                // of 20 rows gets 50 down to 31. After a second page of 20, the 40
                                // rows read 50 down to 11. totalCount is overwritten with this
                                // display number on every row.
                                totalCount = response.get(0).getTotalCount();
                            }
                            for (MessageBean message : response) {
                                // New rows always arrive unselected, so earlier selections stay
                                // valid and selectCount stays correct when a page is appended.
                                message.setSelect(0);
                            }
                            messages.addAll(response);
                            // 按总数倒序为条目编号
                            for (int i = 0; i < messages.size(); i++) {
                                messages.get(i).setTotalCount(totalCount - i);
                            }
                        }
                        // When a page is appended, the existing count is kept. updateSelectState
                        // then clears allChecked, because the new unselected rows make the count
                        // smaller than the list.
                        if (!isLoadingMore) {
                            selectCount = 0;
                        }
                        updateSelectState();
                        messageStateAdapter.notifyDataSetChanged();
                        // The flag is reset after use so the next plain reload replaces the list.
                        isLoadingMore = false;
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (mContext != null) {
                        hideLoading();
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                        // A failed refresh leaves the list empty. A failed load-more keeps the
                        // rows already shown and undoes the page step.
                        if (!isLoadingMore) {
                            messages.clear();
                            selectCount = 0;
                        } else {
                            pageIndex--;
                        }
                        updateSelectState();
                        isLoadingMore = false;
                        ToastUtils.show(mContext, errorCode + "-" + errorMsg);
                    }
                }

            });

        } else {
            hideLoading();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            isLoadingMore = false;
        }
    }

    /**
     * This field is reused by each resend and cleared at its start, so it only ever holds the
     * current selection.
     */
    List<MessageBean> selectedMessages = new ArrayList<>();

    private void resendSelected() {
        selectedMessages.clear();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isSelect == 1) {
                selectedMessages.add(messages.get(i));
            }
        }
        // The empty check is here because the dialog can be confirmed after the selection has
        // changed.
        if (selectedMessages.size() == 0) {
            ToastUtils.show(mContext, "未选中任何短信");
        } else {
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            Map<String, String> map = CommonParams.getBaseParams(mContext);
            SmsSendAgainUpBean bean = new SmsSendAgainUpBean(map);
            bean.setDataToString(selectedMessages);
            // Data is put into the map before signing, so the signature covers the base params
            // plus the serialized selection. The body sent is the bean's JSON, not the map.
            map.put("Data", bean.getDataToString());
            Log.e("TAG", bean.getDataToString() + "===getSmsSendAgain: " + new Gson().toJson(map));
            bean.setSignature(ParamSigner.getSignature(map, userInfo.getToken()));

            RequestBody requestBody = JsonBodyBuilder.createJsonBody(new Gson().toJson(bean));

            ApiClient.getService(mContext).resendSms(requestBody).compose(ApiClient.applySchedulers()).compose(ApiClient.handleResult()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
                @Override
                public void onSuccess(ResponseBooleanBean response) {
                    // When the server reports success, the selection state is cleared and page one
                    // is reloaded. refreshSelectUi runs straight away so the counters read zero
                    // before the reload returns.
                    if (response.isExcuteResult()) {
                        ToastUtils.show(mContext, "已请求发送");
                        selectCount = 0;
                        pageIndex = 1;
                        allChecked = false;
                        loadMessages();
                        refreshSelectUi();
                    } else {
                        ToastUtils.show(mContext, "请求发送失败");
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    ToastUtils.show(mContext, errorMsg);
                }
            });
        }

    }

    @OnClick({R.id.ll_select_state, R.id.ll_all_check, R.id.btn_send_again, R.id.rl_select_distribute, R.id.tv_start_time, R.id.btn_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_state:
                // The picker is only built in initData, so a tap before that is ignored.
                if (statePicker != null) {
                    // The keyboard is hidden first so it does not cover the bottom picker.
                    KeyboardUtils.hideKeyboard(this);
                    statePicker.show();
                }
                break;
            case R.id.ll_all_check:
                toggleSelectAll();
                break;
            case R.id.btn_send_again:
                // With nothing selected, the tap does nothing and shows no message.
                if (resendDialog != null && selectCount > 0) {
                    resendDialog.show();
                    // The texts are applied after show(), and the count comes from selectCount at
                    // the moment of the tap.
                    resendDialog.setTitleText("短信重发确认").setMessageText("你有" + selectCount + "件包裹需要重发短信").setCancelText("取消").setConfirmText("确认重发");
                    // The listener is replaced on every opening, so only the latest one handles
                    // the buttons. btn_search_again is the confirm button and btn_cancel_search
                    // the cancel button.
                    resendDialog.setOnButtonClickListener(new ConfirmDialog4.ConfirmDialogListener() {
                        @Override
                        public void onButtonClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_cancel_search:
                                    resendDialog.dismiss();
                                    break;
                                case R.id.btn_search_again:
                                    resendSelected();
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    private void toggleSelectAll() {
        if (messages.size() == 0) {
            ToastUtils.show(mContext, "没有可以选择的条目");
        } else {
            // This is a two-state toggle driven by allChecked. The first press selects only
            // eligible rows, and the next press clears every row.
            if (!allChecked) {
                selectCount = 0;
                // 只选中有手机号且状态为 1、3、4 的短信
                for (int i = 0; i < messages.size(); i++) {
                    MessageBean messageBean = messages.get(i);
                    // Eligible means a non-empty mobile and status 1, 3 or 4. Example: rows with
                    // statuses 1, 2, 3, 4 and 7, all with mobiles, give selectCount 3.
                    if (StringUtils.isNotEmpty(messageBean.getReceiverMobile()) && (messageBean.getSmsSendStatus() == 1 || messageBean.getSmsSendStatus() == 3 || messageBean.getSmsSendStatus() == 4)) {
                        messageBean.setSelect(1);
                        selectCount++;
                    }
                }
                // allChecked becomes true here even when some rows were skipped or none qualified.
                // That differs from updateSelectState, which needs every row selected.
                allChecked = true;
                ivSelectState.setImageResource(R.drawable.checked);
            } else {
                for (int i = 0; i < messages.size(); i++) {
                    messages.get(i).setSelect(0);
                }
                ivSelectState.setImageResource(R.drawable.oval_5);
                allChecked = false;
                selectCount = 0;
            }
            messageStateAdapter.notifyDataSetChanged();
            tvSelectCount.setText("全选(" + selectCount + ")");
            btnSendAgain.setText("重发短信(" + selectCount + ")");
        }
    }

    private void updateSelectState() {
        // An empty list never counts as all checked: 0 of 0 rows gives false.
        if (selectCount == messages.size() && selectCount != 0) {
            allChecked = true;
        } else {
            allChecked = false;
        }
        refreshSelectUi();
    }

    /**
     * The header icon, the adapter rows and both counters are redrawn together from the current
     * selectCount and allChecked.
     */
    private void refreshSelectUi() {
        if (!allChecked) {
            ivSelectState.setImageResource(R.drawable.oval_5);
        } else {
            ivSelectState.setImageResource(R.drawable.checked);
        }
        messageStateAdapter.notifyDataSetChanged();
        tvSelectCount.setText("全选(" + selectCount + ")");
        btnSendAgain.setText("重发短信(" + selectCount + ")");
    }

    private void initStatePicker() {
        statePicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectedState = stateNames.get(options1);
                tvSelectType.setText(stateNames.get(options1));
                // Each label is mapped to the status code sent as SmsSendStatus. The select-all
                // row is disabled and tinted for "发送中" and the three resend states, and enabled on
                // white for the rest.
                switch (selectedState) {
                    case "全部":
                        llAllCheck.setEnabled(true);
                        statusFilter = "-1";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.primarywhite));
                        break;
                    case "发送中":
                        llAllCheck.setEnabled(false);
                        statusFilter = "2";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                    case "成功":
                        llAllCheck.setEnabled(true);
                        statusFilter = "3";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.primarywhite));
                        break;
                    case "失败":
                        llAllCheck.setEnabled(true);
                        statusFilter = "4";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.primarywhite));
                        break;
                    case "重新发送中":
                        llAllCheck.setEnabled(false);
                        statusFilter = "5";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                    case "重发成功":
                        llAllCheck.setEnabled(false);
                        statusFilter = "6";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                    case "重发失败":
                        llAllCheck.setEnabled(false);
                        statusFilter = "7";
                        llAllCheck.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                }
                // A new filter reloads from page one and replaces the list.
                pageIndex = 1;
                isLoadingMore = false;
                loadMessages();
            }
        }).setTitleText("短信状态").build();
        statePicker.setPicker(stateNames);
        // Tapping outside the picker closes it without changing the filter.
        statePicker.setCancelable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed so it does not outlive the activity's window.
        hideLoading();
    }

}
