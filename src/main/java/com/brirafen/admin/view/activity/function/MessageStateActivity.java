/*
 * Lists message records for the signed-in user, filtered by send state, distribution type and
 * keyword, and lets the operator mark eligible records and ask the server to resend their
 * messages. Filter changes, searches, pull-to-refresh, load-more, scan results and a successful
 * return from editing all lead to loadMessages. It posts a signed request built from stateCode,
 * distributeCode, keyword and pageIndex, then either replaces or extends messageList. Selection is
 * kept on each MessageBean's isSelect flag, and selectedCount and allSelected mirror it for the
 * all-check row and the resend button, which refreshSelectUi redraws. Resending gathers the
 * flagged records into one signed request and reloads the list when the server accepts it.
 */
package com.brirafen.admin.view.activity.function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.ResendDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.brirafen.dynetlib.http.observer.HttpObserver;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息重发处理类
 */
public class MessageStateActivity extends BaseScanActivity {
  @BindView(R.id.tv_start_time)
  TextView tv_start_time;
  @BindView(R.id.tv_end_time)
  TextView tv_end_time;

  @BindView(R.id.sml_refresh)
  SmartRefreshLayout smartRefreshLayout;

  @BindView(R.id.iv_select_state)
  ImageView iv_select_state;

  @BindView(R.id.tv_select_type)
  TextView tv_select_type;
  @BindView(R.id.ll_select_state)
  RelativeLayout ll_select_state;


  @BindView(R.id.tv_distribute)
  TextView tv_distribute;
  @BindView(R.id.rl_select_distribute)
  RelativeLayout rl_select_distribute;

  @BindView(R.id.tv_select_count)
  TextView tv_select_count;
  @BindView(R.id.btn_send_again)
  Button btn_send_again;

  @BindView(R.id.iv_function_scan)
  ImageView ivScan;

  @BindView(R.id.iv_search)
  ImageView ivSearch;

  @BindView(R.id.et_message_search)
  EditText etMessage;


  @BindView(R.id.ll_all_check)
  RelativeLayout ll_all_check;


  @BindView(R.id.message_state_recy)
  RecyclerView recyclerview;

  @BindView(R.id.btn_search)
  Button btn_search;

  /**
   * Created on first use by showLoading and reused for every later request.
   */
  private LoadingDialog loadingDialog;

  private MessageStateAdapter adapter;
  /**
   * Shared with the adapter, so it is cleared and refilled in place rather than replaced, and
   * every change is followed by a notifyDataSetChanged call.
   */
  private List<MessageBean> messageList = new ArrayList<>();

  private List<String> stateItems = new ArrayList<>();
  private OptionsPickerView statePicker;
  /**
   * The default label and stateCode "4" are the same entry that onStateSelected maps together, so
   * the first load and the visible label agree.
   */
  private String selectedState = "失败";
  private String stateCode = "4";

  private List<String> distributeItems = new ArrayList<>();
  private OptionsPickerView distributePicker;

  private String distributeText = "全部";
  /**
   * "-1" is the code onDistributeSelected uses for the first, unfiltered picker entry.
   */
  private String distributeCode = "-1";
  /**
   * Count of records whose isSelect is 1, shown in both the all-check label and the resend button.
   */
  private int selectedCount = 0;
  private int totalCount = 0;
  List<MessageBean> selectedMessages = new ArrayList<>();


  /**
   * Pages are numbered from 1. A refresh or any filter change resets it to 1, and load-more raises
   * it by one.
   */
  private int pageIndex = 1;
  private String keyword = "";
  /**
   * True only while a load-more request is pending. loadMessages then appends instead of clearing
   * the list, and each response handler sets it back to false.
   */
  private boolean loadingMore = false;
  /**
   * Chooses whether a tap on the all-check row selects the eligible records or clears every
   * record.
   */
  private Boolean allSelected = false;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_message_state;
  }

  @Override
  protected void initData() {
    // Both pickers must be built before the first load, because the click handler shows them only
    // when they are non-null.
    super.initData();
    stateItems.add("全部");
    stateItems.add("发送中");
    stateItems.add("成功");
    stateItems.add("失败");
    stateItems.add("重新发送中");
    stateItems.add("重发成功");
    stateItems.add("重发失败");
    initStatePicker();

    distributeItems.add("全部");
    distributeItems.add("货架");
    distributeItems.add("智能柜");
    distributeItems.add("外送");
    initDistributePicker();

    // Issues the first request with the default filters: state code "4", all distribution types,
    // an empty keyword and page 1.
    loadMessages();

  }

  @Override
  protected void initView() {
    // The title bar's search icon (onRightImageClick) starts hidden in the base layout.
    setRightImage(true, R.drawable.search_icon);
    tv_select_type.setText(selectedState);
    tv_distribute.setText(distributeText);
    tv_start_time.setText(TimeUtil.getToday());
    tv_end_time.setText(TimeUtil.getToday());
    recyclerview.setLayoutManager(new LinearLayoutManager(this));

    adapter = new MessageStateAdapter(this, messageList);
    recyclerview.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(this));
    recyclerview.setAdapter(adapter);

    resendDialog = new ResendDialog(context);
    // Refresh restarts at page 1 and replaces the list, while load-more asks for the next page and
    // appends it.
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        pageIndex++;
        loadingMore = true;
        loadMessages();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        loadingMore = false;
        loadMessages();
      }
    });

  }

  @Override
  protected void onRightImageClick() {
    super.onRightImageClick();
    // Opens a separate search screen. Searching within this list goes through the text field
    // instead.
    Intent intent = new Intent(context, MessageSearchActivity.class);
    startActivity(intent);
  }

  @Override
  protected String getTitleText() {
    return "消息重发";
  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is used, so requests are made directly from this activity.
    return null;
  }

  @Override
  protected void initListeners() {
    super.initListeners();

    // Tapping a card toggles its selection, and the edit icon opens the editor for that record.
    adapter.setOnChildClickListener(R.id.card_view, (v, position) -> toggleSelect(v, position));
    adapter.setOnChildClickListener(R.id.iv_edit, (v, position) -> onEditClick(v, position));
    etMessage.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    // Only the raw input type is set to numeric, so the keyboard offers digits while the search
    // action set above still applies.
    etMessage.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    etMessage.addTextChangedListener(new EditTextWatcher(etMessage) {
      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the box searches with an empty keyword, which reloads the unfiltered list.
        // Non-empty text triggers a search only when StringUtils accepts it as a keyword.
        if (s.length() == 0) {
          keyword = s.toString();
          ivSearch.performClick();
        } else if (StringUtils.isValidKeyword(s.toString())) {
          keyword = s.toString();
          ivSearch.performClick();
        }
      }
    });

    etMessage.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

  }

  /**
   * Ignores taps on records with no receiver mobile or with a blocked status, then flips the
   * tapped record and recounts the whole list rather than adjusting the count by one.
   */
  private void toggleSelect(View v, int position) {
    MessageBean bean = messageList.get(position);
    if (StringUtils.isEmpty(bean.getReceiverMobile())) {
      ToastUtils.show(context, "该运单状态无法重新发送消息!");
      return;
    }
    // Statuses 2, 5, 6 and 7 cannot be selected. These are the codes onStateSelected gives the
    // four states whose picker choice also disables the all-check row.
    switch (bean.getMsgStatus()) {
      case 2:
      case 5:
      case 6:
      case 7:
        ToastUtils.show(context, "该运单状态无法重新发送消息!");
        return;
      default:
        break;
    }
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
    // For example, if 3 of 3 loaded records are flagged the check mark turns on. With 2 of 3 it
    // turns off.
    if (selectedCount == messageList.size()) {
      allSelected = true;
    } else {
      allSelected = false;
    }
    refreshSelectUi();
  }

  /**
   * Uses the same blocked statuses as toggleSelect, but it does not check the receiver mobile.
   */
  private void onEditClick(View v, int position) {

    switch (messageList.get(position).getMsgStatus()) {
      case 2:
      case 5:
      case 6:
      case 7:
        ToastUtils.show(context, "该运单状态无法重新编辑!");
        return;
      default:
        break;
    }

    MessageBean bean = messageList.get(position);
    Intent intent = new Intent(context, EditMessageActivity.class);
    intent.putExtra("company", bean.getExpressCompanyId());
    intent.putExtra("smsNumber", bean.getExpressNo());
    intent.putExtra("quhuoCode", bean.getPickupCode());
    intent.putExtra("phoneNumber", bean.getReceiverMobile());
    intent.putExtra("distributeWay", bean.getExpressInType());
    intent.putExtra("stationId", bean.getStationId());
    // Request code 1001 is matched in onActivityResult, where result code 1002 reloads the list.
    startActivityForResult(intent, 1001);
  }

  private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
    // Continues only for the search or send action or an Enter key. Any other action returns false, so the
    // editor's default handling still runs.
    if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
      return false;
    }
    KeyboardUtils.hideKeyboard(context);//点击搜索的时候隐藏软键盘
    // This local shadows the field. The field is set only once the text is known to be non-empty,
    // so pressing search on an empty box keeps the previous keyword and loads nothing.
    String keyword = etMessage.getText().toString();
    if (StringUtils.isEmpty(keyword)) {
      return true;
    }
    this.keyword = keyword;
    ivSearch.performClick();
    return true;
  }


  // resource ids of the clickable views handled below
  @OnClick({2131297163, 2131297416, 2131298322, 2131298102, 2131297087, 2131296466, 2131297031, 2131296985})
  public void OnClick(View v) {
    // Each case handles one of the views bound by the annotation above.
    switch (v.getId()) {
      case R.id.iv_function_scan:
        requestCameraAndCapture(0);
        break;
      case R.id.iv_search:
        // A keyword search always widens the state filter to all. The label is reset and the
        // all-check row is enabled again, as for the all choice in the picker.
        stateCode = "-1";
        ll_all_check.setEnabled(true);
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
        selectedState = "全部";
        tv_select_type.setText(selectedState);
        keyword = etMessage.getText().toString();
        pageIndex = 1;
        loadMessages();
        break;
      case R.id.rl_select_distribute:
        if (distributePicker != null) {
          KeyboardUtils.hideKeyboard(this);
          distributePicker.show();
        }
        break;
      case R.id.ll_select_state:
        if (statePicker != null) {
          KeyboardUtils.hideKeyboard(this);
          statePicker.show();
        }
        break;
      case R.id.btn_send_again:
        // The confirmation appears only when at least one record is flagged. With 3 flagged, the
        // message reports 3 parcels.
        if (resendDialog != null && selectedCount > 0) {
          resendDialog.show();
          resendDialog.setTitle("消息重发确认").setMessage("你有" + selectedCount + "件包裹需要重发消息").setNegativeText("取消").setPositiveText("确认重发");
          // The listener is set again each time the dialog opens, so it always calls
          // onResendConfirm in this activity.
          resendDialog.setOnConfirmListener(view -> onResendConfirm(view));
        }
        break;
      case R.id.ll_all_check:
        toggleSelectAll();
        break;
      default:
        break;
    }
  }

  private ResendDialog resendDialog;

  private void onResendConfirm(View view) {
    // The dialog's cancel button only closes it, and its confirm button sends the flagged records.
    switch (view.getId()) {
      case R.id.btn_cancel_search:
        resendDialog.dismiss();
        break;
      case R.id.btn_search_again:
        resendSelected();
        break;
    }
  }


  @SuppressLint("SetTextI18n")
  private void toggleSelectAll() {
    // With an empty list nothing can be selected, so the flags and labels are left unchanged.
    if (messageList.size() == 0) {
      ToastUtils.show(context, "没有可以选择的条目");
      return;
    }
    // Select-all flags only records that have a valid mobile number and status 1, 3 or 4.
    // allSelected still becomes true when some records stay unflagged, so the next tap clears
    // everything.
    if (!allSelected) {
      selectedCount = 0;
      for (int i = 0; i < messageList.size(); i++) {
        MessageBean bean = messageList.get(i);
        // For example, with statuses 4, 2 and 3 and valid mobiles on all three, the first and
        // third are flagged and selectedCount becomes 2.
        if (StringUtils.isMobileNumber(bean.getReceiverMobile()) && (bean.getMsgStatus() == 1 || bean.getMsgStatus() == 3 || bean.getMsgStatus() == 4)) {
          messageList.get(i).setSelect(1);
          selectedCount++;
        }
      }
      allSelected = true;

      iv_select_state.setImageResource(R.drawable.checked);
    } else {
      // Clearing resets every record, whether or not it was eligible.
      for (int i = 0; i < messageList.size(); i++) {
        messageList.get(i).setSelect(0);
      }
      iv_select_state.setImageResource(R.drawable.oval_5);
      allSelected = false;
      selectedCount = 0;
    }
    adapter.notifyDataSetChanged();
    tv_select_count.setText("全选(" + selectedCount + ")");
    btn_send_again.setText("重发消息(" + selectedCount + ")");
  }

  private void initStatePicker() {
    statePicker = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> onStateSelected(options1, options2, options3, v))
        .setTitleText("消息状态")
        .build();
    statePicker.setPicker(stateItems);
    statePicker.setCancelable(true);
  }

  /**
   * Changing the state filter restarts at page 1. States whose records can never be selected also
   * disable and grey out the all-check row.
   */
  private void onStateSelected(int options1, int options2, int options3, View v) {
    selectedState = stateItems.get(options1);
    tv_select_type.setText(stateItems.get(options1));

    // The switch compares the label text, so it works only while these strings match the entries
    // added in initData.
    switch (selectedState) {
      case "全部":
        ll_all_check.setEnabled(true);
        stateCode = "-1";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
        break;
      case "成功":
        ll_all_check.setEnabled(true);
        stateCode = "3";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
        break;
      case "失败":
        ll_all_check.setEnabled(true);
        stateCode = "4";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.primarywhite));
        break;
      case "发送中":
        ll_all_check.setEnabled(false);
        stateCode = "2";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
        break;
      case "重新发送中":
        ll_all_check.setEnabled(false);
        stateCode = "5";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
        break;
      case "重发成功":
        ll_all_check.setEnabled(false);
        stateCode = "6";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
        break;
      case "重发失败":
        ll_all_check.setEnabled(false);
        stateCode = "7";
        ll_all_check.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
        break;
    }
    pageIndex = 1;
    loadMessages();
  }


  private void initDistributePicker() {
    distributePicker = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> onDistributeSelected(options1, options2, options3, v))
        .setTitleText("分配方式")
        .build();
    distributePicker.setPicker(distributeItems);
    distributePicker.setCancelable(true);
  }


  /**
   * The chosen label is first stored in distributeCode, then swapped for its numeric code. For
   * example, the second entry becomes "201".
   */
  private void onDistributeSelected(int options1, int options2, int options3, View v) {
    tv_distribute.setText(distributeItems.get(options1));
    distributeCode = distributeItems.get(options1);
    switch (distributeCode) {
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
    // Like the state filter, a new distribution filter reloads from page 1.
    pageIndex = 1;
    loadMessages();
  }

  public void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(context);
    }
    loadingDialog.show();
  }

  /**
   * Checking isShowing lets this run after an early return or from either response handler without
   * dismissing a dialog twice.
   */
  public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  private void loadMessages() {
    // The loading dialog is shown before the user check, so the early return must hide it again.
    showLoading();
    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
    if (userInfo == null) {
      hideLoading();
      return;
    }

    // Starts from the shared base parameters and adds the four filter values. The map is then
    // signed with the user's token and sent as a JSON body.
    Map<String, String> map = ParamUtils.getBaseParams(this.context);
    map.put("MsgSendStatus", stateCode);
    map.put("ExpressInType", distributeCode);
    map.put("Keyword", keyword);
    map.put("Page", pageIndex + "");

    okhttp3.RequestBody encrypt = com.brirafen.admin.net.request.JsonBodyBuilder.createBody(
        com.brirafen.admin.net.request.JsonBodyBuilder.toJson(
            com.brirafen.admin.net.request.ParamSigner.sign(map, userInfo.getToken())));
    HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getMessageStateList(encrypt))
        .subscribe(new HttpObserver<List<MessageBean>>() {
          @Override
          public void onSuccess(List<MessageBean> messageBeans) {
            hideLoading();
            // The response can arrive after the screen is gone or its views are unbound, and then
            // it is dropped.
            if (context == null || smartRefreshLayout == null) {
              return;
            }

            // Both finish calls are made because this single path serves refresh, load-more and
            // plain reloads alike.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();

            Log.e("TTTTT", "-----" + messageBeans.size());
            // Unless this is a load-more response, the list is replaced rather than appended to.
            if (!loadingMore) {
              messageList.clear();
            }
            if (messageBeans.size() > 0) {

              // The total is read only from the first item of page 1. Later pages keep the value
              // taken from page 1.
              if (pageIndex == 1) {
                totalCount = messageBeans.get(0).getTotalCount();
              }
              for (MessageBean bean : messageBeans) {
                bean.setSelect(0);
              }
              messageList.addAll(messageBeans);
              // Records are numbered downward from the total. For example, with a total of 25 and
              // two pages of 10, the rows are numbered 25 to 6.
              for (int i = 0; i < messageList.size(); i++) {
                messageList.get(i).setTotalCount(totalCount - i);
              }
            } else {
              // An empty page steps pageIndex back. For example, if page 3 is empty it returns to
              // 2, so the next load-more asks for page 3 again.
              if (pageIndex > 1) {
                pageIndex--;
              }
            }
            // Appended records arrive unflagged, so selections made on earlier pages and their
            // count are kept. updateSelectState then clears the check mark because the count is
            // now smaller than the list.
            if (!loadingMore) {
              selectedCount = 0;
            }
            updateSelectState();
            adapter.notifyDataSetChanged();
            loadingMore = false;
          }

          @Override
          public void onError(int code, String message) {
            hideLoading();
            if (smartRefreshLayout != null) {
              smartRefreshLayout.finishLoadMore();
              smartRefreshLayout.finishRefresh();
            }
            // A failed refresh or filter load empties the list. A failed load-more keeps the rows
            // already shown and steps the page back so the same page is requested again.
            if (!loadingMore) {
              messageList.clear();
              selectedCount = 0;
            } else {
              if (pageIndex > 1) {
                pageIndex--;
              }
            }
            updateSelectState();
            loadingMore = false;
            ToastUtils.show(context, message);
          }
        });
  }

  /**
   * Collects the flagged records into selectedMessages, which is cleared first because it is
   * reused between calls.
   */
  private void resendSelected() {
    selectedMessages.clear();
    for (int i = 0; i < messageList.size(); i++) {
      if (messageList.get(i).isSelect == 1) {
        selectedMessages.add(messageList.get(i));
      }
    }
    if (selectedMessages.size() == 0) {
      ToastUtils.show(context, "未选中任何消息");
      return;
    }

    UserInfo userInfo = MyApplication.getInstance().getUserInfo();

    Map<String, String> map1 = ParamUtils.getBaseParams(this.context);
    SmsSendAgainUpBean upBean = new SmsSendAgainUpBean(map1);
    upBean.setDataToString(selectedMessages);
    // Data is added to the map before the signature is computed, so the signature covers the
    // selected records along with the base parameters.
    map1.put("Data", upBean.getDataToString());

    Log.e("TAG", upBean.getDataToString() + "===getSmsSendAgain: " + new Gson().toJson(map1));
    // The signature goes on the upload bean, and the bean itself is serialized as the request
    // body.
    upBean.setSignature(com.brirafen.admin.net.request.ParamSigner.getSignature(map1, userInfo.getToken()));
    okhttp3.RequestBody body = com.brirafen.admin.net.request.JsonBodyBuilder.createBody(new Gson().toJson(upBean));
    HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().resendSms(body))
        .subscribe(new HttpObserver<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean upBean1) {
            // The server's boolean result decides the outcome. On success the selection is reset
            // and the list reloads with the current page number, replacing its contents.
            if (upBean1.isExcuteResult()) {
              ToastUtils.show(context, "已请求发送");
              selectedCount = 0;
              allSelected = false;
              loadMessages();
              refreshSelectUi();
            } else {
              ToastUtils.show(context, "请求发送失败");
            }
          }

          @Override
          public void onError(int code, String message) {
            ToastUtils.show(context, message);
          }
        });

  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A reload here uses the current pageIndex, and because loadingMore is false the list is
    // replaced by that one page.
    if (requestCode == 1001 && resultCode == 1002) {
      loadMessages();
    }
  }


  /**
   * An empty list never shows the check mark, because a count of zero also matches a size of zero.
   */
  private void updateSelectState() {
    if (selectedCount == messageList.size() && selectedCount != 0) {
      allSelected = true;
    } else {
      allSelected = false;
    }
    refreshSelectUi();
  }

  @SuppressLint("SetTextI18n")
  private void refreshSelectUi() {
    // Returns early when the activity's context is gone, so the views are not touched.
    if (context == null) {
      return;
    }
    if (!allSelected) {
      iv_select_state.setImageResource(R.drawable.oval_5);
    } else {
      iv_select_state.setImageResource(R.drawable.checked);
    }
    adapter.notifyDataSetChanged();
    tv_select_count.setText("全选(" + selectedCount + ")");
    btn_send_again.setText("重发消息(" + selectedCount + ")");
  }


  @Override
  public void onScanResult(String keyword) {
    // Setting the text also fires the text watcher, which may start its own search. The click
    // below then searches with the scanned keyword.
    etMessage.setText(keyword);
    this.keyword = keyword;
    ivSearch.performClick();
  }
}
