/*
 * Paged list of door pickup send orders, filtered by pageType (sent as CompleteStatus) and by the
 * keyword from the host DoorSendOrderManagerActivity. SmartRefreshLayout drives paging: refresh
 * resets page to 1, both refresh and load more call setJiJianEnabled(false) on the presenter, and
 * showJiJianList appends the returned rows. Printing starts in onPrintClick, which records
 * selectedPosition. The order then either goes through the presenter's loadJiJian, or through
 * printOrderBean, showJiJianDetail, updateJiJian and connectAndPrint. A successful print calls
 * submitPrint, then editJiJian, then showSaveResult. The fragment also listens to PrinterManager:
 * pendingBean holds an order waiting for a Bluetooth connection, and the printing flag blocks
 * overlapping prints.
 */
package com.brirafen.admin.view.fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.JiJianPresenter2;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.shelf.PrinterManager;
import com.brirafen.admin.view.activity.function.DoorSendOrderManagerActivity;
import com.brirafen.admin.view.activity.function.NewSendOrderInfoActivity;
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog2;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.status.CommonEmptyLayout;
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum;
import com.brirafen.dyprintlib.entity.PrintResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter.DoorSendAdapter;
import app.express.contract.JiJianListView;
import app.express.contract.JiJianPresenter;
import app.printer.callback.PrinterStatusListener;
import app.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上门取件列表页面
 */
public class OrderListFragment extends BaseMvpFragment<JiJianListView, JiJianPresenter<JiJianListView>>
    implements JiJianListView, PrinterStatusListener {

  /**
   * This is the next page to request. It resets to 1 on refresh and advances only when a page
   * returns rows.
   */
  private int page = 1;
  /**
   * The value 3 is only an initial value; initData overwrites it from the arguments and uses 0
   * when "page_type" is missing.
   */
  private int pageType = 3;
  private DoorSendAdapter adapter;
  private List<JiJianBean> orders = new ArrayList<>();
  private BindPrinterInfo printerInfo;
  private ExpressCompanyDialog2 companyDialog;
  private LoadingDialog loadingDialog;
  private boolean printerOnline = false;
  /**
   * This is the index into orders of the row last chosen for printing. getQueryParams,
   * getSortParams, submitPrint and the result callbacks all read it, so orders must not shift
   * between the click and those callbacks.
   */
  private int selectedPosition = 0;
  private List<ExpressCompany> companies = new ArrayList<>();
  /**
   * This is true while a started print is still in progress. printOrderBean refuses new prints
   * while it is set, and onStatusChanged and onFinished clear it.
   */
  private boolean printing = false;
  /**
   * This holds the order waiting for the printer to connect; onResult uses it to retry the print.
   */
  private JiJianBean pendingBean;

  RecyclerView recyclerView;
  SmartRefreshLayout refreshLayout;
  FrameLayout emptyView;
  CommonEmptyLayout emptyLayout;

  public static OrderListFragment newInstance(int pageType) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle arguments = new Bundle();
    arguments.putInt("page_type", pageType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_station_send_order;
  }

  @Override
  public void initData(Bundle bundle) {
    recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
    refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_layout);
    emptyView = (FrameLayout) getView().findViewById(R.id.empty);
    // The type 1 express companies are loaded once here and reused by every company dialog.
    companies.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    pageType = getArguments().getInt("page_type", 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new DoorSendAdapter(context, orders, pageType);
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // 刷新
        page = 1;
        getPresenter().setJiJianEnabled(false);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多
        getPresenter().setJiJianEnabled(false);
      }
    });
    // This triggers onRefresh, which loads page 1. onResume also calls autoRefresh, so the list
    // reloads each time the fragment returns to the foreground.
    refreshLayout.autoRefresh();
    adapter.setListener(new DoorSendAdapter.DoorSendListener() {
      @Override
      public void onCourierClick(JiJianBean bean, int position) {
        showCompanyDialog(position, bean);
      }

      @Override
      public void onPrintClick(JiJianBean bean, int position) {
        selectedPosition = position;
        // The page extra for the detail screen depends on pageType. For example, pageType 3 gives
        // 4, pageType 2 gives 5, and any other value, such as 1, gives 6.
        int page1 = 6;
        // 根据页面类型确定详情页参数
        if (pageType == 3) {
          page1 = 4;
        } else if (pageType == 2) {
          page1 = 5;
        } else {
          page1 = 6;
        }

        // An order with status 2 opens its detail screen instead of printing.
        if (orders.get(position).getPostOrderStatus() == 2) {
          startActivity(
            new Intent(context, NewSendOrderInfoActivity.class)
              .putExtra("orderId", orders.get(position).getPostOrderId())
              .putExtra("page", page1));
          return;
        }
        // With no bound printer in PrinterInfoCache (read in onResume), the user is sent to
        // printer management.
        if (printerInfo == null) {
          startActivity(new Intent(context, PrinterManagerActivity.class));
          return;
        }
        // A type 1 printer is treated as offline when its status is not 1 and printerOnline is
        // false, and the message goes through onResult(int, String). Otherwise the order is loaded
        // through the presenter. Other equipment types print directly through printOrderBean.
        if (printerInfo.getEquipType() == 1) {
          if (printerInfo.getStatus() != 1 && !printerOnline) {
            onResult(0, "打印机处于离线状态");
            return;
          } else {
            getPresenter().loadJiJian();
          }
        } else {
          printOrderBean(orders.get(selectedPosition));
        }
      }

    });
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        int page1 = 6;
        // 根据页面类型确定详情页参数
        if (pageType == 3) {
          page1 = 4;
        } else if (pageType == 2) {
          page1 = 5;
        } else {
          page1 = 6;
        }
        startActivity(
          new Intent(context, NewSendOrderInfoActivity.class)
            .putExtra("orderId", orders.get(position).getPostOrderId())
            .putExtra("page", page1));
      }
    });
    // The empty view is created and added once. showJiJianList and refreshJiJianList only toggle
    // the visibility of its container.
    emptyLayout = new CommonEmptyLayout(context);
    emptyLayout.setText("暂无相关订单");
    emptyView.addView(emptyLayout);
  }


  @Override public JiJianPresenter<JiJianListView> createPresenter() {
    return new JiJianPresenter2(context);
  }

  /**
   * 弹窗选择快递公司
   */
  private void showCompanyDialog(final int position, final JiJianBean bean) {
    companyDialog = new ExpressCompanyDialog2(context);
    companyDialog.show();
    companyDialog.appendCompanies(companies);
    companyDialog.setOnCompanySelectListener(new ExpressCompanyDialog2.ExpressCompanyListener() {
      @Override
      public void onCompanySelected(ExpressCompany company) {
        // The row position is passed to the presenter so that showJiJianSearch can update the same
        // row later.
        getPresenter().showJiJianSetting(bean.getPostOrderId(), company.getExpressId(),
          company.getExpressName(), position);
      }
    });
  }

  @Override
  public Map<String, String> getFilterParams() {
    // The request sends Keyword, Page, CompleteStatus (set to pageType) and a fixed OrderType of
    // "2".
    Map<String, String> params = UserGuard.getRequestParams(context);
    params.put("Keyword", getKeyword());
    params.put("Page", String.valueOf(page));
    params.put("CompleteStatus", String.valueOf(pageType));
    params.put("OrderType", "2");
    return params;
  }

  @Override
  public void showJiJianList(List<JiJianBean> lists) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // The rows are cleared only for page 1. For example, if page 1 returns 10 rows, page becomes 2
    // for the next load more. A later page that comes back empty keeps the existing rows and
    // leaves page unchanged.
    if (page == 1) {
      orders.clear();
    }
    if (lists.size() == 0 && page == 1) {
      adapter.notifyDataSetChanged();
      emptyView.setVisibility(View.VISIBLE);
      return;
    }
    emptyView.setVisibility(View.GONE);
    if (lists.size() > 0) {
      page++;
    }
    orders.addAll(lists);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showJiJian(JiJianBean data) {
    // The order is removed by equality with data, so this only works if the bean matches an
    // element of orders.
    orders.remove(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void refreshJiJianList() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // The empty view is shown without clearing orders.
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showJiJianSearch(String companyId, String companyName, int position) {
    // The chosen company is written into the row right away, and then page 1 is reloaded from the
    // server.
    orders.get(position).setExpressCompanyId(companyId);
    orders.get(position).setExpressCompanyName(companyName);
    adapter.notifyItemChanged(position);
    refreshLayout.autoRefresh();
  }

  @Override
  public void setJiJianStatus(String data, boolean status) {
    if (!status) {
      ToastUtils.showNotNull(context, data);
    }
  }

  @Override
  public void updateJiJian(JiJianBean data, boolean status) {

    // Printing starts only when the presenter reports success.
    if (status) {
      connectAndPrint(data);
    }
  }

  private void connectAndPrint(JiJianBean bean) {
    // The bean is kept so that onResult can call this method again after the connection succeeds.
    pendingBean = bean;
    // 注册连接监听
    PrinterManager.Companion.getInstance().addOnPrintConnectListener(this);
    if (!PrinterManager.Companion.getInstance().isConnected()) {
      ToastUtils.showNotNull(context.getApplicationContext(), "正在连接蓝牙打印机");
      // 未连接→ 连接蓝牙
      PrinterManager.Companion.getInstance().connect();
      return;
    }
    // hideEmpty and showEmpty show and dismiss the loading dialog.
    hideEmpty();
    // 打印成功后提交打印
    printing = PrinterManager.Companion.getInstance()
      .printJiJianBean(requireActivity(), bean, success -> {
        if (success) {
          submitPrint();
        }
        return null;
      });
    if (!printing) {
      showEmpty();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    PrinterManager.Companion.getInstance().removeOnPrintConnectListener(this);
  }

  @Override
  public Map<String, String> getQueryParams() {
    Map<String, String> params = UserGuard.getRequestParams(context);
    // The order id comes from selectedPosition. getSortParams also needs printerInfo to be
    // non-null.
    params.put("PostOrderId", orders.get(selectedPosition).getPostOrderId());
    return params;
  }

  @Override
  public Map<String, String> getSortParams() {
    Map<String, String> params = UserGuard.getRequestParams(context);
    params.put("PostOrderId", orders.get(selectedPosition).getPostOrderId());
    params.put("EquipmentNo", printerInfo.getEquipmentNo());
    return params;
  }

  @Override
  public void hideEmpty() {
    // The loading dialog is created lazily and then reused.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(context);
    }
    loadingDialog.show();
  }

  @Override
  public void showEmpty() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The printer binding is re-read every time the fragment resumes, so a printer bound in
    // PrinterManagerActivity is picked up on return.
    printerInfo = PrinterInfoCache.getPrinterInfo();
    refreshLayout.autoRefresh();
  }


  /**
   * 获取关键字
   *
   * @return 关键字
   */
  private String getKeyword() {
    // The host must be DoorSendOrderManagerActivity. Any other host makes this cast throw
    // ClassCastException.
    DoorSendOrderManagerActivity activity = (DoorSendOrderManagerActivity) context;
    if (activity != null) {
      return activity.getKeyword();
    } else {
      return "";
    }
  }

  /**
   * 提交打印
   */
  public void submitPrint() {
    // An order with status 8 is not submitted after printing.
    if (orders.get(selectedPosition).getPostOrderStatus() == 8) {
      return;
    }
    getPresenter().editJiJian(orders.get(selectedPosition));
  }

  @Override
  public void showSaveResult(ResponseBooleanBean bean) {
    // After a successful save, the printed row is removed locally unless its status is 8.
    if (bean.isExcuteResult() && orders.get(selectedPosition).getPostOrderStatus() != 8) {
      orders.remove(selectedPosition);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showDeleteResult(ResponseBooleanBean bean) {
    if (bean.isExcuteResult()) {
      // Orders with PostOrderType 8 are reloaded through the presenter. Otherwise, the row is
      // removed locally only when page is 2, meaning exactly one non-empty page has been loaded.
      if (orders.get(selectedPosition).getPostOrderType() == 8) {
        getPresenter().refreshJiJian();
      } else if (page == 2) {
        orders.remove(selectedPosition);
        adapter.notifyDataSetChanged();
      }
    }
    ToastUtils.showSafe(context, bean.getExcuteMsg());
  }

  public void reloadFirstPage() {
    page = 1;
    // Unlike pull to refresh, this calls setJiJianEnabled with true.
    getPresenter().setJiJianEnabled(true);
  }

  /**
   * 根据订单状态打印
   */
  private void printOrderBean(JiJianBean bean) {

    // An order with status 1 opens its detail screen without the page extra instead of printing.
    if (bean.getPostOrderStatus() == 1) {
      startActivity(new Intent(context, NewSendOrderInfoActivity.class)
        .putExtra("orderId", orders.get(selectedPosition).getPostOrderId()));
      return;
    }
    if (printing) {
      ToastUtils.showSafe(context, "正在打印中...");
      return;
    }
    // On pageType 1 the order is marked as a retry before the presenter loads its details.
    if (pageType == 1) {
      bean.setRetry(true);
    }
    getPresenter().showJiJianDetail(bean);
  }

  @Override
  public void onStatusChanged(PrinterStatusEnum status) {
    // If the status is NORMAL while printing, the print is submitted and the flag cleared. For any
    // other status, the printer queue is flushed after 300 ms, provided the fragment is still
    // attached.
    showEmpty();
    // 正处于打印流程时：根据最新状态决定提交打印或延迟再处理
    if (printing) {
      if (status == PrinterStatusEnum.NORMAL) {
        // 状态正常：提交打印
        submitPrint();
        printing = false;
      } else {
        // 状态异常：延迟 300ms 后再处理
        rootView.postDelayed(() -> {
          if (!isDetached()) {
            PrinterManager.Companion.getInstance().flush();
          }
        }, 300);
      }
    }
  }

  @Override
  public void onFinished() {
    // These resets allow a new print to start.
    showEmpty();
    printing = false;
    pendingBean = null;
  }

  @Override
  public void onResult(PrintResult result) {
    showEmpty();
    // 连接成功 → 重试打印
    if (result.getSuccess()) {
      if (pendingBean != null) {
        connectAndPrint(pendingBean);
      }
      pendingBean = null;
    }
  }
}
