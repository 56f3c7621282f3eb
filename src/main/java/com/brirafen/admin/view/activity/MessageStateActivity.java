/*
 * Shows a paged list of sent message records, filtered by send status and distribution type, and
 * lets the user select records and ask the server to send their messages again. initData fills the
 * two pickers' labels, builds the pickers and starts the first load. Picker choices,
 * pull-to-refresh, load-more, a successful resend and a matching return from the edit screen all
 * end in loadMessages, which posts signed parameters and either replaces or extends the shared
 * messages list. Selection is stored in each MessageBean's isSelect flag, while selectedCount and
 * isAllSelected are counters kept in step by card taps, the select-all row and load results;
 * refreshSelectionView redraws the check icon and both count labels. The resend button opens a
 * confirmation dialog, and its confirm button calls resendSelected.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.SwipeItemLayout;
import com.brirafen.admin.widget.dialog.ConfirmDialog4;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 消息重发
 * 消息状态
 */
public class MessageStateActivity extends BaseManyActivity {

    @BindView(R.id.tv_select_type)
    TextView tv_select_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rl_select_distribute)
    RelativeLayout rl_select_distribute;
    @BindView(R.id.tv_distribute)
    TextView tv_distribute;
    /**
     * Select-all row; the status picker enables it and paints it white for the all, success and
     * failed statuses, and disables it and paints it in the toolbar colour for the others.
     */
    @BindView(R.id.ll_all_check)
    RelativeLayout ll_all_check;
    @BindView(R.id.iv_select_state)
    ImageView iv_select_state;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.btn_send_again)
    Button btn_send_again;
    @BindView(R.id.message_state_recy)
    RecyclerView recyclerview;
    @BindView(R.id.ll_select_state)
    RelativeLayout ll_select_state;
    @BindView(R.id.sml_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Rows shown by the list; handed to the adapter at construction and only changed in place
     * (clear, addAll, flag edits), never reassigned, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<MessageBean> messages = new ArrayList<>();
    private MessageStateAdapter adapter;

    private OptionsPickerView statusPicker;
    /**
     * Label order here sets the picker index, and the listener switches on these exact strings, so
     * a label changed here must be changed in the switch too.
     */
    private List<String> statusOptions = new ArrayList<>();
    /**
     * Label and request code are a pair: "失败" matches code "4", the same mapping the status picker
     * switch applies, so the two defaults must change together.
     */
    private String selectedStatus = "失败";
    private String statusCode = "4"; // 默认失败

    private OptionsPickerView distributePicker;
    private List<String> distributeOptions = new ArrayList<>();
    /**
     * Label "全部" matches distribution code "-1", the same value the distribution picker switch
     * gives that label.
     */
    private String selectedDistribute = "全部";
    private String distributeCode = "-1"; // 默认全部

    // 时间相关
    private Long startTime;
    private Long endTime;

    // 分页相关
    private int pageNumber = 1;

    private ConfirmDialog4 confirmDialog;

    private LoadingDialog loadingDialog;

    /**
     * True only while a load-more request is in flight; it makes loadMessages append instead of
     * replace and keep the current selection count, and both callbacks reset it to false.
     */
    private boolean isLoadingMore = false;

    /**
     * True when the select-all row shows as checked; derived from selectedCount and the list size,
     * or set directly by toggleSelectAll.
     */
    private Boolean isAllSelected = false;

    /**
     * Number of rows whose isSelect is 1; shown in the select-all and resend labels and used to
     * decide whether the resend dialog opens.
     */
    private int selectedCount = 0;

    /**
     * Total record count read from the first row of page 1; used to number the rows in descending
     * order.
     */
    private int totalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_state;
    }

    @Override
    protected String getTitleText() {
        return "消息重发";
    }

    @Override
    protected void initData() {
        super.initData();
        // 初始化状态选项
        statusOptions.add("全部");
        statusOptions.add("发送中");
        statusOptions.add("成功");
        statusOptions.add("失败");
        statusOptions.add("重新发送中");
        statusOptions.add("重发成功");
        statusOptions.add("重发失败");

        setupStatusPicker();

        // 初始化分配方式选项
        distributeOptions.add("全部");
        distributeOptions.add("货架");
        distributeOptions.add("智能柜");
        distributeOptions.add("外送");

        setupDistributePicker();

        // 默认时间
        startTime = DateUtils.getDayStartTime(new Date());
        endTime = DateUtils.getDayEndTime(new Date());
        // First load uses the defaults: failed status, all distribution types, page 1.
        loadMessages();
    }

    @Override
    protected void initViews() {

        tv_select_type.setText(selectedStatus);
        tv_distribute.setText(selectedDistribute);
        tv_start_time.setText(DateUtils.getCurrentDate());
        tv_end_time.setText(DateUtils.getCurrentDate());

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageStateAdapter(this, messages);
        // Lets rows using SwipeItemLayout respond to swipe gestures inside the RecyclerView.
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerview.setAdapter(adapter);

        setRightIcon(true, R.drawable.search_icon);

        confirmDialog = new ConfirmDialog4(mContext);

        // Pull-to-refresh and load-more both go through loadMessages; only pageNumber and
        // isLoadingMore differ.
        smartRefreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; loadMessages rolls it back if that page
                // comes back empty or fails, so the next load-more asks for the same page again.
                pageNumber++;
                isLoadingMore = true;
                loadMessages();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page 1 and replaces the list.
                pageNumber = 1;
                isLoadingMore = false;
                loadMessages();
            }
        });

    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        startActivity(new Intent(mContext, MessageSearchActivity.class));
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        adapter.setOnItemChildClickListener(R.id.card_view, new BaseRecycleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, int position) {
                MessageBean message = messages.get(position);
                // A row without a receiver mobile number can never be selected.
                if (!StringUtils.isEmpty(message.getReceiverMobile())) {
                    // Statuses 2, 5, 6 and 7 are treated as not resendable, so tapping such a row
                    // only shows a toast.
                    switch (message.getMsgStatus()) {
                        case 2:// 发送中
                        case 5:// 重新发送中
                        case 6://重新发送成功
                        case 7:
                            ToastUtils.showToast(mContext, "该运单状态无法重新发送消息!");
                            break;
                        default:
                            // isSelect works as a 0/1 flag: 0 becomes 1 and any other value
                            // becomes 0.
                            if (message.isSelect == 0) {
                                message.setSelect(1);
                            } else {
                                message.setSelect(0);
                            }

                            // The count is rebuilt by scanning the whole list rather than adjusted
                            // by one, so it always matches the flags.
                            selectedCount = 0;
                            for (int i = 0; i < messages.size(); i++) {
                                if (messages.get(i).isSelect == 1) {
                                    selectedCount++;
                                }
                            }
                            // All-selected only when every loaded row is selected, e.g. 3 selected
                            // of 3 loaded; 3 of 4 leaves it false.
                            isAllSelected = selectedCount == messages.size() ? true : false;
                            refreshSelectionView();
                            break;
                    }
                } else {
                    ToastUtils.showToast(mContext, "该运单状态无法重新发送消息!");
                }

            }
        });

        adapter.setOnItemChildClickListener(R.id.iv_edit, new BaseRecycleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View v, int position) {
                // Editing is blocked for the same statuses that block selection.
                switch (messages.get(position).getMsgStatus()) {
                    case 2:// 发送中
                    case 5:// 重新发送中
                    case 6://重新发送成功
                    case 7:
                        ToastUtils.showToast(mContext, "该运单状态无法重新编辑!");
                        break;

                    default:
                        MessageBean message = messages.get(position);
                        Intent intent = new Intent(mContext, EditMessageActivity.class);
                        // 传递选中消息的参数
                        intent.putExtra("company", message.getExpressCompanyId());
                        intent.putExtra("smsNumber", message.getExpressNo());
                        intent.putExtra("quhuoCode", message.getPickupCode());
                        intent.putExtra("phoneNumber", message.getReceiverMobile());
                        intent.putExtra("distributeWay", message.getExpressInType());
                        intent.putExtra("stationId", message.getStationId());
                        // Request code 1001 is the one onActivityResult checks, together with
                        // result code 1002, before it reloads the list.
                        startActivityForResult(intent, 1001);
                        break;
                }


            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.ll_select_state, R.id.rl_select_distribute, R.id.ll_all_check, R.id.btn_send_again, R.id.btn_search1, R.id.tv_reset, R.id.btn_search})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ll_select_state:
                if (statusPicker != null) {
                    // The soft keyboard is hidden before a picker opens so it does not cover the
                    // picker.
                    KeyboardUtils.hideSoftInput(this);
                    statusPicker.e();
                }
                break;
            case R.id.rl_select_distribute:
                if (distributePicker != null) {
                    KeyboardUtils.hideSoftInput(this);
                    distributePicker.e();
                }
                break;

            case R.id.ll_all_check:
                toggleSelectAll();
                break;

            case R.id.btn_send_again:
                if (confirmDialog != null) {
                    // With nothing selected the button does nothing at all; no dialog and no
                    // toast.
                    if (selectedCount > 0) {
                        // The dialog is shown before its texts are set, and the same dialog
                        // instance has its texts and listener set again on every open.
                        confirmDialog.show();
                        confirmDialog.setTitleText("消息重发确认");
                        // The message contains the current selectedCount, e.g. 2 selected rows
                        // give "你有2件包裹需要重发消息".
                        confirmDialog.setMessage("你有" + selectedCount + "件包裹需要重发消息");
                        confirmDialog.setCancelText("取消");
                        confirmDialog.setConfirmText("确认重发");
                        confirmDialog.setOnButtonClickListener(new ConfirmDialog4.ConfirmDialogListener() {
                            @Override
                            public void onButtonClick(View touchView) {
                                switch (touchView.getId()) {
                                    case R.id.btn_cancel_search:
                                        confirmDialog.dismiss();
                                        break;
                                    case R.id.btn_search_again:
                                        // Confirming calls resendSelected without closing the
                                        // dialog here.
                                        resendSelected();
                                        break;
                                }
                            }
                        });

                    }
                }
                break;
        }
    }

    // 切换全选状态
    private void toggleSelectAll() {

        if (messages.size() == 0) {
            ToastUtils.showToast(mContext, "没有可以选择的条目");
        } else {
            if (!isAllSelected) {
                // 全选
                selectedCount = 0;
                for (int i = 0; i < messages.size(); i++) {
                    MessageBean item = messages.get(i);
                    if (StringUtils.isNotEmpty(item.getReceiverMobile())) {
                        // Only rows with a mobile number and status 1, 3 or 4 are selected; e.g.
                        // statuses 4, 2 and 3 all with mobiles give a count of 2.
                        if (item.getMsgStatus() == 1 || item.getMsgStatus() == 3 || item.getMsgStatus() == 4) {
                            item.setSelect(1);
                            selectedCount++;
                        }
                    }

                }
                // Set to true even when some rows were skipped as not resendable, so the icon
                // shows checked while the count may be lower than the list size.
                isAllSelected = true;
                iv_select_state.setImageResource(R.drawable.checked);
            } else {
                // 取消全选
                for (int i = 0; i < messages.size(); i++) {
                    messages.get(i).setSelect(0);
                }
                iv_select_state.setImageResource(R.drawable.oval_5);
                isAllSelected = false;
                selectedCount = 0;
            }

            adapter.notifyDataSetChanged();
            tv_select_count.setText("全选(" + selectedCount + ")");
            btn_send_again.setText("重发消息(" + selectedCount + ")");
        }

    }

    private void setupStatusPicker() {
        // Each pick stores the label, maps it to the MsgSendStatus request code, sets how the
        // select-all row looks and whether it is enabled, then reloads from page 1.
        statusPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedStatus = statusOptions.get(options1);
                tv_select_type.setText(statusOptions.get(options1));
                // Picking index 3, "失败", gives code "4" and enables the select-all row; picking
                // index 1, "发送中", gives code "2" and disables it.
                switch (selectedStatus) {
                    case "全部":
                        ll_all_check.setEnabled(true);
                        statusCode = "-1";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
                        break;
                    case "发送中":
                        ll_all_check.setEnabled(false);
                        statusCode = "2";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                    case "成功":
                        ll_all_check.setEnabled(true);
                        statusCode = "3";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
                        break;
                    case "失败":
                        ll_all_check.setEnabled(true);
                        statusCode = "4";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
                        break;
                    case "重新发送中":
                        ll_all_check.setEnabled(false);
                        statusCode = "5";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                    case "重发成功":
                        ll_all_check.setEnabled(false);
                        statusCode = "6";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                    case "重发失败":
                        ll_all_check.setEnabled(false);
                        statusCode = "7";
                        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
                        break;
                }
                // A new filter always starts again from page 1; isLoadingMore is not changed here.
                pageNumber = 1;
                loadMessages();
            }
        }).c("消息状态").a();

        statusPicker.setPicker(statusOptions);
        statusPicker.c(true);
    }


    private void setupDistributePicker() {
        // Maps each distribution label to the ExpressInType request code ("-1", "201", "202" or
        // "203") and reloads from page 1.
        distributePicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_distribute.setText(distributeOptions.get(options1));
                selectedDistribute = distributeOptions.get(options1);
                switch (selectedDistribute) {
                    case "全部":
                        distributeCode = "-1";
                        break;
                    case "货架":
                        distributeCode = "201";
                        break;
                    case "智能柜":
                        distributeCode = "202";
                        break;
                    case "外送":
                        distributeCode = "203";
                        break;
                }
                pageNumber = 1;
                loadMessages();
            }
        }).c("分配方式").a();
        distributePicker.setPicker(distributeOptions);
        distributePicker.c(true);
    }

    public void showLoading() {
        // One LoadingDialog is created lazily and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Safe to call when nothing is showing, so both callbacks can call it without checking
        // first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadMessages() {
        // 显示加载状态
        showLoading();

        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Without a logged-in user no request is sent and the loading dialog stays open.
        if (userInfo != null) {
            Map<String, String> signerparams = CommonParams.getBaseParams(mContext);

            // Filters come from fields set by the pickers: status code, distribution code, an
            // empty keyword, and the 1-based page number as a string.
            signerparams.put("MsgSendStatus", statusCode);

            signerparams.put("ExpressInType", distributeCode);

            signerparams.put("Keyword", "");

            signerparams.put("Page", pageNumber + "");

            // The parameter map is signed with the user's token, serialized to JSON and sent as
            // the request body.
            RequestBody requestBody = JsonBodyBuilder.createBody(
                    JsonBodyBuilder.toJson(
                            ParamSigner.sign(
                                    signerparams, userInfo.getToken())));

            ApiClient.getService(mContext).getMessageStateList(requestBody)
                    .compose(ApiClient.applySchedulers()).compose(ApiClient.handleResult())
                    .subscribe(new ResponseCallback<List<MessageBean>>() {
                        @Override
                        public void onSuccess(List<MessageBean> datas) {
                            hideLoading();
                            if (mContext != null) {
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.m();
                                    smartRefreshLayout.l();
                                    Log.e("TTTTT", "-----" + (datas == null ? 0 : datas.size()));
                                    // A refresh or filter change replaces the old rows; load-more
                                    // keeps them.
                                    if (!isLoadingMore) {
                                        messages.clear();
                                    }
                                    if (datas != null && datas.size() > 0) {
                                        // The total is taken only from page 1, from its first row,
                                        // and is then reused while later pages are appended.
                                        if (pageNumber == 1) {
                                            totalCount = datas.get(0).getTotalCount();
                                        }
                                        for (MessageBean messageBean : datas) {
                                            // Incoming rows start unselected, so flags from the
                                            // server never count toward selectedCount.
                                            messageBean.setSelect(0);
                                        }
                                        messages.addAll(datas);
                                        // 按总数倒序给每条记录编号
                                        for (int i = 0; i < messages.size(); i++) {
                                            // Rows are numbered down from the total: with a total
                                            // of 25 and 10 rows loaded, the numbers run from 25 to
                                            // 16; after a second page of 10, all 20 rows are
                                            // renumbered from 25 to 6.
                                            messages.get(i).setTotalCount(MessageStateActivity.this.totalCount - i);
                                        }
                                    } else if (pageNumber > 1) {
                                        // An empty page past the first undoes the increment made
                                        // by onLoadMore.
                                        pageNumber--;
                                    }

                                    // After a replace, no row is selected, so the count goes back
                                    // to 0; on load-more the earlier count stays valid because new
                                    // rows arrive unselected.
                                    if (!isLoadingMore) {
                                        selectedCount = 0;
                                    }
                                    // Recomputes isAllSelected against the new list size, so
                                    // appending unselected rows turns the select-all check off.
                                    updateSelectAllState();
                                    adapter.notifyDataSetChanged();
                                    isLoadingMore = false;
                                }

                            }

                        }

                        @Override
                        public void onError(int code, String message) {
                            hideLoading();
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.m();
                                smartRefreshLayout.l();
                            }
                            // A failed refresh empties the list and clears the selection; a failed
                            // load-more keeps the rows and undoes the page increment.
                            if (!isLoadingMore) {
                                messages.clear();
                                selectedCount = 0;
                            } else if (pageNumber > 1) {
                                pageNumber--;
                            }
                            updateSelectAllState();
                            isLoadingMore = false;


                            ToastUtils.showToast(mContext, message);
                        }
                    });
        }

    }


    // 重发选中的消息
    List<MessageBean> selectedMessages = new ArrayList<>();

    private void resendSelected() {

        // The field list is reused between calls, so it is cleared before it is filled again.
        selectedMessages.clear();

        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isSelect == 1) {
                selectedMessages.add(messages.get(i));
            }
        }

        if (selectedMessages.size() == 0) {
            ToastUtils.showToast(mContext, "未选中任何消息");
        } else {

            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            Map<String, String> signerparams = CommonParams.getBaseParams(mContext);

            // The request bean is built from the same base parameters that are then signed.
            SmsSendAgainUpBean sendAgain = new SmsSendAgainUpBean(signerparams);

            sendAgain.setDataToString(selectedMessages);

            // The serialized selection is added to the parameter map under "Data" so the signature
            // covers the chosen rows.
            signerparams.put("Data", sendAgain.getDataToString());

            Log.e("TAG", sendAgain.getDataToString() + "===getSmsSendAgain: " + new Gson().toJson(signerparams));

            // The signature is computed over the map including "Data" and stored on the bean; the
            // bean itself, not the map, becomes the request body.
            sendAgain.setSignature(ParamSigner.getSignature(signerparams, userInfo.getToken()));

            RequestBody requestBody = JsonBodyBuilder.createBody(new Gson().toJson(sendAgain));

            ApiClient.getService(mContext).sendSmsAgain(requestBody)
                    .compose(ApiClient.applySchedulers()).compose(ApiClient.handleResult())
                    .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                        @Override
                        public void onSuccess(ResponseBooleanBean data) {
                            // A reply can succeed at the transport level and still report failure
                            // through isExcuteResult; only a true result resets the selection and
                            // reloads.
                            if(data.isExcuteResult()){
                                ToastUtils.showToast(mContext, "已请求发送");
                                selectedCount = 0;
                                pageNumber = 1;
                                isAllSelected = false;
                                // The reload replaces the list with page 1, and
                                // refreshSelectionView then shows zero selected.
                                loadMessages();
                                refreshSelectionView();
                            }else{
                                ToastUtils.showToast(mContext, "请求发送失败");
                            }

                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtils.showToast(mContext, message);
                        }
                    });

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理从 EditMessageActivity 返回的结果
        if (requestCode == 1001 && resultCode == 1002) {
            // 刷新消息列表
            pageNumber = 1;
            loadMessages();
        }
    }

    private void updateSelectAllState() {
        // All-selected requires a non-empty selection that covers every row, e.g. 5 of 5; 0 of 0
        // stays false.
        if (selectedCount == messages.size() && selectedCount != 0) {
            isAllSelected = true;
        } else {
            isAllSelected = false;
        }
        refreshSelectionView();
    }

    private void refreshSelectionView() {
        // Redraws the check icon from isAllSelected and writes selectedCount into both labels,
        // e.g. a count of 3 gives "全选(3)" and "重发消息(3)".
        if (mContext != null) {
            if (!isAllSelected) {
                iv_select_state.setImageResource(R.drawable.oval_5);
            } else {
                iv_select_state.setImageResource(R.drawable.checked);
            }

            adapter.notifyDataSetChanged();
            tv_select_count.setText("全选(" + selectedCount + ")");
            btn_send_again.setText("重发消息(" + selectedCount + ")");
        }
    }
}
