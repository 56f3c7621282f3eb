/*
 * Shows one tab of station send orders in a paged, pull-to-refresh list, and keeps the tab chosen
 * by the page_type argument in completeStatus. The presenter built in createPresenter fetches
 * pages using buildSendOrderParams and reports back through the SendOrderView2 callbacks, which
 * replace or extend orderList and refresh the adapter. Row actions set selectedPosition, and later
 * callbacks use it to find the order they concern, so it must still point at the same row when a
 * reply arrives. Printing goes through the PrinterManager singleton, with this fragment registered
 * as its listener; isPrinting and pendingOrder carry one print job across connection and status
 * events.
 */
package com.brirafen.admin.view.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.JiJianPresenter;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.shelf.PrinterManager;
import com.brirafen.admin.view.activity.function.NewSendOrderInfoActivity;
import com.brirafen.admin.view.activity.function.StationSendOrderManagerActivity;
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog2;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.status.CommonEmptyLayout;
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum;
import com.brirafen.dyprintlib.entity.PrintResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.printer.callback.PrinterStatusListener;
import app.adapter.StationSendAdapter;
import app.express.contract.SendOrderPresenter;
import app.express.contract.SendOrderView2;
import app.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 驿站寄件管理下的Tab
 */
public class StationSendOrderFragment extends BaseMvpFragment<SendOrderView2, SendOrderPresenter<SendOrderView2>>
    implements SendOrderView2, PrinterStatusListener {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty)
  FrameLayout fr_empty;

  /**
   * Next page to request; reset to 1 on refresh and advanced in showSendOrders only when a page
   * returns rows.
   */
  private int pageIndex = 1;
  private StationSendAdapter adapter;
  /**
   * Tab kind read from page_type. Value 1 blocks printCurrent and marks prints as retries; values
   * 0 and 2 let a row be removed after a delete.
   */
  private int completeStatus = 0;
  private ExpressCompanyDialog2 expressCompanyDialog;
  CommonEmptyLayout emptyLayout;
  private LoadingDialog loadingDialog;

  /**
   * Backing list shared with the adapter, so it is changed in place and followed by notify calls
   * rather than replaced.
   */
  private List<JiJianBean> orderList = new ArrayList<>();
  private BindPrinterInfo printerInfo;
  private boolean hasPrinterConnected = false;
  private List<ExpressCompany> expressCompanyList = new ArrayList<>();
  /**
   * Order waiting for the printer connection; onResult prints it after a successful connect, and
   * onFinished clears it.
   */
  private JiJianBean pendingOrder;
  /**
   * True while a print started by connectAndPrint is in flight; printOrder refuses a second print
   * while it is set.
   */
  private boolean isPrinting = false;
  /**
   * Row index of the last print action; the filter, query and result callbacks read the order
   * through it.
   */
  private int selectedPosition = 0;

  /**
   * The host must be a StationSendOrderManagerActivity for the cast; with no activity the keyword
   * is empty.
   */
  private String getKeyword() {
    StationSendOrderManagerActivity activity = (StationSendOrderManagerActivity) mActivity;
    if (activity != null) {
      return activity.getSearchText();
    }
    return "";
  }

  private void printOrder(JiJianBean mCurrOrder) {
    if (isPrinting) {
      ToastUtils.showSafe(mActivity, "正在打印中...");
    } else {
      // On tab 1 the order is flagged as a retry before the presenter prints it.
      if (completeStatus == 1) {
        mCurrOrder.setRetry(true);
      }
      getPresenter().printSendOrder(mCurrOrder);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_station_send_order;
  }

  @Override
  public SendOrderPresenter<SendOrderView2> createPresenter() {
    return new JiJianPresenter(mActivity);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Loads the companies of type 1 once, as the choices for the courier dialog.
    expressCompanyList.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    Bundle bundle = getArguments();
    // Defaults to 0 when the key is missing; the arguments Bundle itself must exist, which
    // newInstance provides.
    completeStatus = bundle.getInt("page_type", 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    adapter = new StationSendAdapter(mActivity, orderList, completeStatus);
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 so showSendOrders clears the list; load-more keeps pageIndex,
        // which already points past the last page loaded.
        pageIndex = 1;
        getPresenter().setSendOrderRefreshing(false);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        getPresenter().setSendOrderRefreshing(false);
      }
    });
    // Starts the first load through the refresh listener above.
    refreshLayout.autoRefresh();
    adapter.setListener(new StationSendAdapter.OnSendActionListener() {

      @Override
      public void onCourierClick(JiJianBean order, int position) {
        showExpressCompanyDialog(position, order);

      }

      @Override
      public void onPrintClick(JiJianBean order, int position) {
        selectedPosition = position;
        // With no cached printer the user is sent to printer setup. A printer of equipType 1 must
        // report status 1 or be connected before the presenter reloads; other types print the
        // selected row directly.
        if (printerInfo == null) {
          startActivity(new Intent(mActivity, PrinterManagerActivity.class));
          return;
        } else if (printerInfo.getEquipType() == 1) {
          if (printerInfo.getStatus() != 1 && !hasPrinterConnected) {
            onResult(0, "打印机处于离线状态");
            return;
          }
          getPresenter().reloadSendOrders();
        } else {
          printOrder(orderList.get(selectedPosition));
        }

      }
    });
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Maps the tab to a detail-page mode: 0 gives 1, 2 gives 2, and any other value, such as
        // 1, gives 3.
        int status = 1;
        if (completeStatus == 0) {
          status = 1;
        } else if (completeStatus == 2) {
          status = 2;
        } else {
          status = 3;
        }
        startActivity(new Intent(mActivity, NewSendOrderInfoActivity.class).putExtra("orderId", orderList.get(position).getPostOrderId())
            .putExtra("page", status));
      }
    });
    emptyLayout = new CommonEmptyLayout(mActivity);
    emptyLayout.setText("暂无相关订单");
    fr_empty.addView(emptyLayout);
  }

  /**
   * The chosen company is written into the order object itself, which is then passed to the
   * presenter with false and the row position.
   */
  private void showExpressCompanyDialog(final int position, final JiJianBean order) {
    expressCompanyDialog = new ExpressCompanyDialog2(mActivity);
    expressCompanyDialog.show();
    expressCompanyDialog.appendCompanies(expressCompanyList);
    expressCompanyDialog.setOnCompanySelectListener(new ExpressCompanyDialog2.ExpressCompanyListener() {
      @Override
      public void onCompanySelected(ExpressCompany expressCompany) {
        order.setExpressCompanyName(expressCompany.getExpressName());
        order.setExpressCompanyId(expressCompany.getExpressId());
        getPresenter().handleSendOrderResult(order, false, position);

      }
    });
  }

  /**
   * When the printer is not connected, the order is parked in pendingOrder and a connect starts;
   * onResult prints it once the connection succeeds. The listener is added before either path so
   * that status events reach this fragment.
   */
  private void connectAndPrint(JiJianBean order) {
    pendingOrder = order;
    PrinterManager.Companion.getInstance().addOnPrintConnectListener(this);
    if (!PrinterManager.Companion.getInstance().isConnected()) {
      ToastUtils.showNotNull(mActivity.getApplicationContext(), "正在连接蓝牙打印机");
      PrinterManager.Companion.getInstance().connect();
    } else {
      resetSendOrderForm();
      // isPrinting takes printJiJianBean()'s return value. When it is false, the loading dialog is closed at
      // once.
      isPrinting = PrinterManager.Companion.getInstance().printJiJianBean(requireActivity(), order, success -> {
        // A successful print saves the selected row through printCurrent; the lambda returns null
        // because the callback must return a value.
        if (success) {
          printCurrent(selectedPosition);
        }
        return null;
      });
      if (!isPrinting) {
        closeSendOrderPage();
      }
    }
  }

  @Override
  public void onStatusChanged(PrinterStatusEnum value) {
    // Every status change closes the loading dialog. During a print, NORMAL saves the selected row
    // and ends the print; any other status asks the printer to flush after 300 ms, unless the
    // fragment has been detached by then.
    closeSendOrderPage();
    if (isPrinting) {
      if (value == PrinterStatusEnum.NORMAL) {
        printCurrent(selectedPosition);
        isPrinting = false;
      } else {
        rootView.postDelayed(() -> {
          if (!StationSendOrderFragment.this.isDetached()) {
            PrinterManager.Companion.getInstance().flush();
          }
        }, 300);
      }
    }
  }

  @Override
  public void showSendOrders(List<JiJianBean> orders) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // Trace: on page 1 with 0 rows, the list empties and the empty view shows. On page 1 with 5
    // rows, the list is replaced and pageIndex becomes 2. A later empty page leaves the rows and
    // pageIndex unchanged and hides the empty view.
    if (pageIndex == 1) {
      orderList.clear();
    }
    if (orders.size() == 0 && pageIndex == 1) {// empty
      adapter.notifyDataSetChanged();
      fr_empty.setVisibility(View.VISIBLE);
    } else {
      fr_empty.setVisibility(View.GONE);
      if (orders.size() > 0) {
        pageIndex++;
      }
      orderList.addAll(orders);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showSendOrderDetail(JiJianBean order) {
    // Removal uses JiJianBean equality; nothing is removed if no listed item equals order.
    orderList.remove(order);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showEmptySendOrders() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    fr_empty.setVisibility(View.VISIBLE);
  }

  @Override
  public Map<String, String> buildSendOrderParams() {
    // Adds the search keyword, the current page, the tab and a fixed order type to the common
    // request parameters.
    Map<String, String> paramsMap = UserGuard.getRequestParams(mActivity);
    paramsMap.put("Keyword", getKeyword());
    paramsMap.put("Page", String.valueOf(pageIndex));
    paramsMap.put("CompleteStatus", String.valueOf(completeStatus));
    paramsMap.put("OrderType", "1");
    return paramsMap;
  }

  @Override
  public void resetSendOrderForm() {
    // The dialog is built on first use and reused; closeSendOrderPage only dismisses it.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(mActivity);
    }
    loadingDialog.show();
  }

  @Override
  public void closeSendOrderPage() {
    if (loadingDialog != null && loadingDialog.isShowing())
      loadingDialog.dismiss();
  }

  @Override
  public void onFinished() {
    closeSendOrderPage();
    isPrinting = false;
    pendingOrder = null;
  }

  @Override
  public void updateSendOrderItem(JiJianBean order, boolean autoPrint) {
    if (autoPrint) {
      connectAndPrint(order);
    }
  }

  @Override
  public Map<String, String> getSendOrderFilters() {
    Map<String, String> paramsMap = UserGuard.getRequestParams(mActivity);
    // Reads the order at selectedPosition, so the list must still hold that row when the presenter
    // asks.
    paramsMap.put("PostOrderId", orderList.get(selectedPosition).getPostOrderId());
    return paramsMap;
  }

  @Override
  public Map<String, String> getSendOrderQuery() {
    Map<String, String> paramsMap = UserGuard.getRequestParams(mActivity);
    paramsMap.put("PostOrderId", orderList.get(selectedPosition).getPostOrderId());
    // Needs printerInfo, which onResume loads from the cache.
    paramsMap.put("EquipmentNo", printerInfo.getEquipmentNo());
    return paramsMap;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters from the printer manager singleton so it stops calling back into this fragment.
    PrinterManager.Companion.getInstance().removeOnPrintConnectListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the cached printer each time the fragment resumes, so a printer set up in
    // PrinterManagerActivity is seen on return; the list refreshes as well.
    printerInfo = PrinterInfoCache.getPrinterInfo();
    refreshLayout.autoRefresh();
  }

  @Override
  public void showSendOrderResult(ResponseBooleanBean body) {
    // Status 8 keeps the row; any other status removes the row at selectedPosition.
    if (orderList.get(selectedPosition).getPostOrderStatus() != 8) {
      orderList.remove(selectedPosition);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onResult(PrintResult result) {
    closeSendOrderPage();
    // After a successful connection the parked order goes through connectAndPrint again, and
    // pendingOrder is then cleared; a failed result leaves it in place.
    if (result.getSuccess()) {
      if (pendingOrder != null) {
        connectAndPrint(pendingOrder);
      }
      pendingOrder = null;
    }
  }

  @Override
  public void showSendOrderStatus(String message, boolean success) {
    if (!success) {
      ToastUtils.showNotNull(mActivity, message);
    }
  }

  @Override
  public void showSendOrderDeleted(ResponseBooleanBean body) {
    // Only a successful result changes the list, while the server message is shown either way.
    // Type 8 clears the orders through the presenter; otherwise tabs 0 and 2 drop the selected
    // row.
    if (body.isExcuteResult()) {
      if (orderList.get(selectedPosition).getPostOrderType() == 8) {
        getPresenter().clearSendOrders();
      } else {
        if (completeStatus == 0 || completeStatus == 2) {
          orderList.remove(selectedPosition);
          adapter.notifyDataSetChanged();
        }
      }
    }
    ToastUtils.showSafe(mActivity, body.getExcuteMsg());
  }

  public void printCurrent(int position) {
    // Tab 1 skips saving; other tabs save the order at selectedPosition.
    if (this.completeStatus == 1) {
      return;
    }
    getPresenter().saveSendOrder(this.orderList.get(selectedPosition));
  }

  @Override
  public void showSendOrderSaved(ResponseBooleanBean bean, JiJianBean order, boolean needPrint, int position) {
    // Both outcomes end in a list refresh. A success with needPrint hands the order to the
    // presenter for printing, and a success without it redraws only that row.
    if (bean.isExcuteResult()) {
      if (needPrint) {
        getPresenter().printSendOrder(order);
      } else {
        adapter.notifyItemChanged(position);
      }
      refreshLayout.autoRefresh();
    } else {
      ToastUtils.showSafe(mActivity, bean.getExcuteMsg());
      refreshLayout.autoRefresh();
    }
  }

  public void refreshList() {
    // Same page reset as a pull-to-refresh, but passes true to the presenter.
    pageIndex = 1;
    getPresenter().setSendOrderRefreshing(true);
  }

  /**
   * Stores pageType under page_type, which initData reads into completeStatus.
   */
  public static StationSendOrderFragment newInstance(int pageType) {
    StationSendOrderFragment fragment = new StationSendOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("page_type", pageType);
    fragment.setArguments(bundle);
    return fragment;
  }
}
