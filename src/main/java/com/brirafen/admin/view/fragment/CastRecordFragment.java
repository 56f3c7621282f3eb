/*
 * Shows a paged, pull-to-refresh list of message records with per-row and select-all checkboxes,
 * and lets the user resend messages for the checked rows. The fragment is the view side of a
 * presenter: it calls loadRecords, the presenter reads filters and paging back through
 * getRequestParams, and results come back to showRecords or onLoadFailed. The records list, the
 * page number and the loadingMore flag are shared by the refresh callbacks and those result
 * handlers, which decide whether to replace the list or append to it. Selection is held in each
 * bean's select flag (1 checked, 0 not), and selectCount and allSelected are kept in step with it
 * for the header and button labels.
 */
package com.brirafen.admin.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.CastRecordAdapter;
import com.brirafen.admin.db.bean.CastRecordBean;
import com.brirafen.admin.mvp.contract.CastRecordContract;
import com.brirafen.admin.mvp.presenter.CastRecordPresenter;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.EditMessageActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.ResendDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.solbelix.framelibrary.adapter.listener.OnItemViewClickListener;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CastRecordFragment extends BaseFragment implements View.OnClickListener, CastRecordContract.View {

  @BindView(R.id.btn_send_again)
  Button btn_send_again;
  @BindView(R.id.iv_select_state)
  ImageView iv_select_state;
  @BindView(R.id.rv_list)
  RecyclerView recyclerView;
  @BindView(R.id.sml)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.tv_count_cast)
  TextView tvCount;
  @BindView(R.id.tv_select_count)
  TextView tv_select_count;
  /**
   * Sent as ExpressCompanyId; it starts at -1 and only search changes it.
   */
  private int expressCompanyId = -1;
  private String keyword = "";
  /**
   * Replaced in initViews by the "page_type" argument. Unlike the other filters, search()
   * never changes it.
   */
  private int sendOrderType = 8;
  /**
   * One-based page index. onLoadMore raises it before loading, and the result handlers step it
   * back when that page fails or comes back empty.
   */
  private int page = 1;
  /**
   * Set from the third argument of search, not from sendOrderType.
   */
  private int smsSendStatus = -1;
  private int expressInType = -1;
  /**
   * Handed to the adapter constructor in initData. It is only cleared and appended to, never
   * reassigned, and each change is followed by notifyDataSetChanged.
   */
  List<CastRecordBean> records = new ArrayList<>();
  /**
   * Reused as the return value of getSelectedRecords, so each call clears what the previous call
   * returned.
   */
  List<CastRecordBean> selectedRecords = new ArrayList<>();
  private Boolean allSelected = false;
  private ResendDialog resendDialog;
  /**
   * Parsed from the first bean of a page-1 response and used to renumber every row.
   */
  private int totalCount;
  /**
   * Number of beans whose select flag is 1. It is recomputed on row taps and select-all, and reset
   * to 0 on a replacing load.
   */
  private int selectCount;
  private CastRecordAdapter adapter;
  /**
   * True only between onLoadMore and the next showRecords or onLoadFailed, which read it to append
   * instead of replace and then clear it.
   */
  private boolean loadingMore;
  private LoadingDialog loadingDialog;

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * The "page_type" value is read back in initViews as sendOrderType.
   */
  public static CastRecordFragment newInstance(String param1, int pageType) {
    CastRecordFragment fragment = new CastRecordFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putInt("page_type", pageType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initViews() {
    super.initViews();
    // getArguments() is null unless the fragment was built by newInstance, and this line would
    // then throw; a missing key falls back to 8.
    sendOrderType = getArguments().getInt("page_type", 8);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_cast_record;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Creates the dialog and the adapter, then requests page 1 at once. initListeners dereferences
    // adapter, so it has to run after this method.
    resendDialog = new ResendDialog(context);
    adapter = new CastRecordAdapter(context, records);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView
        .addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(context));
    recyclerView.setAdapter(adapter);
    ((CastRecordContract.Presenter) getPresenter()).loadRecords();
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // Refresh restarts at page 1 and replaces the list; load-more asks for the next page and
    // appends it.
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadingMore = false;
        ((CastRecordContract.Presenter) getPresenter()).loadRecords();
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadingMore = true;
        ((CastRecordContract.Presenter) getPresenter()).loadRecords();
      }
    });

    //单选
    adapter.setOnItemViewClickListener(R.id.card_view, new OnItemViewClickListener() {
      @Override
      public void onItemClicked(View view, int position) {
        // A row without a receiver mobile, or with send status 2, 5, 6 or 7, cannot be toggled and
        // only shows a toast.
        CastRecordBean castRecordBean = records.get(position);
        if (StringUtils.isEmpty(castRecordBean.getReceiverMobile())) {
          ToastUtils.showToast(context, "该运单状态无法重新发送消息!");
          return;
        }
        switch (castRecordBean.getSmsSendStatus()) {
          case 2:
          case 5:
          case 6:
          case 7:
            ToastUtils.showToast(context, "该运单状态无法重新发送消息!");
            break;
          default:
            if (castRecordBean.getSelect() == 0) {
              castRecordBean.setSelect(1);
            } else {
              castRecordBean.setSelect(0);
            }
            // Recounts from scratch instead of adjusting by one. allSelected becomes true only
            // when every row is checked, for example 3 of 3.
            selectCount = 0;
            for (int i = 0; i < records.size(); i++) {
              if (records.get(i).getSelect() == 1) {
                selectCount++;
              }
            }
            allSelected = selectCount == records.size() ? true : false;
            refreshSelectViews();
            break;
        }
      }
    });
    //单选编辑
    adapter.setOnItemViewClickListener(R.id.iv_edit, new OnItemViewClickListener() {
      @Override
      public void onItemClicked(View view, int position) {
        // Same status block as the row toggle, but here a missing mobile does not prevent editing.
        switch (records.get(position).getSmsSendStatus()) {
          case 2:
          case 5:
          case 6:
          case 7:
            ToastUtils.showToast(context, "该运单状态无法重新编辑!");
            break;
          default:
            // Passes the record's fields to the editor. The company id goes as a String, and 1001
            // is the request code.
            CastRecordBean castRecordBean = records.get(position);
            Intent intent = new Intent(context, EditMessageActivity.class);
            intent.putExtra("company", castRecordBean.getExpressCompanyId() + "");
            intent.putExtra("smsNumber", castRecordBean.getExpressNo());
            intent.putExtra("quhuoCode", castRecordBean.getPassword());
            intent.putExtra("phoneNumber", castRecordBean.getReceiverMobile());
            intent.putExtra("distributeWay", castRecordBean.getExpressInType());
            intent.putExtra("stationId", castRecordBean.getStationId());
            startActivityForResult(intent, 1001);
            break;
        }
      }
    });
  }

  @OnClick({R.id.ll_all_check, R.id.btn_send_again})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_all_check:
        toggleSelectAll();
        break;
      case R.id.btn_send_again:
        // Does nothing when no row is checked. Confirm calls resendMessages, whose success comes
        // back through onResendSuccess; cancel only dismisses the dialog.
        if (resendDialog != null && selectCount > 0) {
          resendDialog.show();
          resendDialog.setTitleText("消息重发确认").setMessageText("你有" + selectCount + "件包裹需要重发消息").setCancelText("取消").setConfirmText
              ("确认重发");
          resendDialog.setOnDialogClickListener(new ResendDialog.DialogClickListener() {
            @Override
            public void OnEnterClick(View i) {
              switch (i.getId()) {
                case R.id.btn_search_again:
                  ((CastRecordContract.Presenter) getPresenter()).resendMessages();
                  break;
                case R.id.btn_cancel_search:
                  resendDialog.dismiss();
                  break;
              }
            }
          });
        }
        break;
    }
  }

  /**
   * Replaces the keyword and filters, then reloads from page 1. A null or empty keyword becomes
   * "", and the third argument is stored as smsSendStatus.
   */
  public void search(String expressOrBoxNo, int expressCompanyId, int SendOrderType,
      int expressInType) {
    if (StringUtils.isEmpty(expressOrBoxNo)) {
      keyword = "";
    } else {
      keyword = expressOrBoxNo;
    }

    this.expressCompanyId = expressCompanyId;
    this.smsSendStatus = SendOrderType;
    this.expressInType = expressInType;
    page = 1;
    ((CastRecordContract.Presenter) getPresenter()).loadRecords();
  }

  @Override
  public Map<String, String> getRequestParams() {
    // Starts from the shared base parameters and adds the current filters. Type and Category are
    // fixed, and filters that search has never set go out as -1.
    Map<String, String> params = ParamUtils.getBaseParams(context);
    params.put("ExpressCompanyId", expressCompanyId + "");
    params.put("Time", TimeUtil.getCurrentTime());
    params.put("Keyword", keyword);
    params.put("Type", "1");
    params.put("Category", "-1");
    params.put("SendOrderType", String.valueOf(sendOrderType));
    params.put("Page", String.valueOf(page));
    params.put("SmsSendStatus", smsSendStatus+"");
    params.put("ExpressInType", expressInType+"");
    return params;
  }

  @Override
  public List<CastRecordBean> getSelectedRecords() {
    // Rebuilt from the select flags on every call, in list order.
    selectedRecords.clear();
    for (int i = 0; i < records.size(); i++) {
      if (records.get(i).getSelect() == 1) {
        selectedRecords.add(records.get(i));
      }
    }
    return selectedRecords;
  }


  @Override
  public void showLoading() {
    // The loading dialog is created on first use and reused after that.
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
  public void showRecords(List<CastRecordBean> values) {
    // Stops both spinners, since either a refresh or a load-more may have started this request.
    smartRefreshLayout.finishLoadMore();
    smartRefreshLayout.finishRefresh();
    // A result that is not a load-more replaces the list. New beans are always unchecked when they
    // arrive.
    if (!loadingMore) {
      records.clear();
    }
    if (values != null && values.size() > 0) {
      if (page == 1) {
        // Integer.parseInt throws NumberFormatException if the first bean carries a non-numeric
        // count.
        totalCount = Integer.parseInt(values.get(0).getTodatTotalCount());
      }
      for (CastRecordBean value : values) {
        value.setSelect(0);
      }
      records.addAll(values);
      // Renumbers every row as totalCount minus its index. With totalCount 50 and 25 rows loaded,
      // the rows read 50 down to 26, and the label shows the first row's value, 50.
      for (int i = 0; i < records.size(); i++) {
        records.get(i).setTodatTotalCount("" + (totalCount - i));
      }
    } else if (page > 1) {
      page--;
    }

    // Appending keeps the existing selection count; only a replacing load resets it.
    if (!loadingMore) {
      selectCount = 0;
    }
    updateSelectState();
    adapter.notifyDataSetChanged();
    loadingMore = false;
    if (records.size() > 0) {
      tvCount.setText(records.get(0).getTodatTotalCount() + "条");
    } else {
      tvCount.setText("0条");
    }
  }

  @Override
  public void onLoadFailed() {
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishLoadMore();
      smartRefreshLayout.finishRefresh();
    }
    // A failed refresh empties the list. A failed load-more keeps the rows and undoes the page
    // increment.
    if (!loadingMore) {
      records.clear();
      selectCount = 0;
    } else if (page > 1) {
      page--;
    }
    updateSelectState();
    loadingMore = false;
  }

  private void updateSelectState() {
    // An empty list is never reported as all selected.
    if (selectCount == records.size() && selectCount != 0) {
      allSelected = true;
    } else {
      allSelected = false;
    }
    refreshSelectViews();
  }

  @Override
  public void onResendSuccess() {
    ToastUtils.showToast(context, "已请求发送");
    // Clears the selection and reloads page 1. The labels are refreshed now rather than after the
    // reload.
    selectCount = 0;
    allSelected = false;
    page = 1;
    loadingMore = false;
    ((CastRecordContract.Presenter) getPresenter()).loadRecords();
    refreshSelectViews();
  }

  public CastRecordContract.Presenter<CastRecordContract.View> newPresenter() {
    return new CastRecordPresenter(context);
  }

  private void refreshSelectViews() {
    // Skips every view update while context is null.
    if (context == null) {
      return;
    }
    if (!allSelected) {
      iv_select_state.setImageResource(R.drawable.oval_5);
    } else {
      iv_select_state.setImageResource(R.drawable.checked);
    }
    adapter.notifyDataSetChanged();
    tv_select_count.setText("全选(" + selectCount + ")");
    btn_send_again.setText("重发消息(" + selectCount + ")");

  }

  private void toggleSelectAll() {
    if (records.size() == 0) {
      ToastUtils.showToast(context, "没有可以选择的条目");
      return;
    }

    // Select-all checks only rows that have a receiver mobile and send status 1, 3 or 4, but it
    // counts every row already checked. With rows {status 1 with mobile, status 2, status 0
    // already checked by tap}, selectCount becomes 2 and allSelected is still set true.
    if (!allSelected) {
      selectCount = 0;
      for (int index = 0; index < records.size(); index++) {
        CastRecordBean castRecordBean = records.get(index);
        if(StringUtils.isNotEmpty(castRecordBean.getReceiverMobile())){//有电话号码
          if(castRecordBean.getSmsSendStatus() ==1 ||
              castRecordBean.getSmsSendStatus() ==3 || castRecordBean.getSmsSendStatus() ==4){
            castRecordBean.setSelect(1);
          }
        }
        if (castRecordBean.getSelect() == 1) {
          selectCount++;
        }
      }
      allSelected = true;
      iv_select_state.setImageResource(R.drawable.checked);

    } else {
      // Clearing unchecks every row whatever its status.
      for (int index = 0; index < records.size(); index++) {
        records.get(index).setSelect(0);
      }
      iv_select_state.setImageResource(R.drawable.oval_5);
      allSelected = false;
      selectCount = 0;
    }
    adapter.notifyDataSetChanged();
    tv_select_count.setText("全选(" + selectCount + ")");
    btn_send_again.setText("重发消息(" + selectCount + ")");
  }
}
