/*
 * Shows a paged, pull-to-refresh list of send orders for one completion status, loaded through an
 * OrderPresenter, and drives printing of a chosen order's label on a Bluetooth printer. Tapping
 * print either opens the order's detail screen or loads the station's equipment list and asks the
 * presenter to print by equipment; when no equipment comes back, the order is turned into a print
 * record and the local Bluetooth path runs: permission checks, adapter enable, saved printer
 * address, connection, then a PrintTask. Connection state arrives as messages on printHandler and
 * print results arrive on printCallback, after which the presenter is told the order was printed.
 * Fields such as orderPosition, printPosition, printerReady and printing carry state between these
 * asynchronous steps, so orderPosition must be set before any presenter call whose parameters are
 * read back through the params getters.
 */
package com.brirafen.admin.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.bean.post.SenderOrderBean;
import com.brirafen.admin.mvp.contract.OrderContract;
import com.brirafen.admin.mvp.presenter.OrderPresenter;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.BlueToothManageActivity;
import com.brirafen.admin.view.activity.function.DoorSendOrderManagerActivity;
import com.brirafen.admin.view.activity.function.NewSendOrderInfoActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.printer.sdk.PrinterInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.DoorSendAdapter;
import app.print.template.PrintTask;
import app.ui.adapter.BaseRecyclerAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the View2 side of the order contract: the presenter pulls request parameters from the
 * getters here and pushes results back through the show and on callbacks.
 */
public class DoorSendOrderFragment extends BaseFragment implements OrderContract.View2 {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    private DoorSendAdapter adapter;
    /**
     * One-based page number sent as "Page". Refresh resets it to 1, and showOrders advances it
     * only when a non-empty page arrives, so a load-more that returns nothing asks for the same
     * page again next time.
     */
    private int page = 1;
    /**
     * 页面类型
     */
    private int pageType = 3;

    /**
     * Backing list handed to DoorSendAdapter by reference, so in-place edits followed by
     * notifyDataSetChanged update the rows, and adapter positions index straight into it.
     */
    private List<JiJianBean> orders = new ArrayList<>();
    /**
     * Print-ready records. handleOrder clears it before adding one, so in that path the order
     * being printed sits at index 0, matching printPosition, which starts at 0.
     */
    public ArrayList<JiJianOrderVO> printOrders = new ArrayList<>();

    /**
     * Filled only by showEquipments, which appends and never clears, so once it is non-empty later
     * print clicks skip the fetch and go straight to selectPrinter.
     */
    private List<EquipmentBean> equipments = new ArrayList<>();
    private List<String> equipmentNames = new ArrayList<>();

    /**
     * Index into equipments of the printer used for print-by-equipment; it stays at its previous
     * value, initially 0, when no entry is marked as default.
     */
    private int selectedPrinterIndex = 0;
    /**
     * Once true it is never reset here, so the printer prompt appears at most once per fragment
     * instance, and later selectPrinter calls go straight to printByEquipment.
     */
    private boolean dialogShown = false;

    /**
     * True while a print is under way; handleOrder refuses a new print while it is set. The print
     * callback, handler cases 102 and 103 and permission result 9000 clear it.
     */
    private boolean printing = false;
    /**
     * Static, so its value is shared by every instance of this fragment. It is set from the
     * printer's status or from handler messages, and the connection watchdog reads it to decide
     * whether to close the connection.
     */
    private static boolean printerReady;

    private BroadcastReceiver bluetoothReceiver;

    private int printPosition = 0;
    private String bluetoothAddress;
    /**
     * Debounce timestamp for handler messages: a 101, 102 or 104 message arriving within 1000 ms
     * of the last handled one is dropped. For example, after one is handled at t=5000, one at 5800
     * is ignored (800 ≤ 1000) and one at 6100 is handled.
     */
    private long lastClickTime = 0;
    /**
     * Only assigned here; with "2" the success branch of printCallback always goes on to
     * onPrintFinished.
     */
    private String printMode = "2";
    /**
     * Index into orders of the order last clicked. getEquipmentPrintParams, getOrderIdParams,
     * onOrderOperated, onOrderDeleted and onPrintFinished all read it, so a list change between
     * the click and a callback shifts which order they use.
     */
    private int orderPosition = 0;
    private PrintTask.PrintCallback printCallback;
    /**
     * Current printer connection, taken from the shared PrinterInstance.mPrinter or created in
     * connectPrinter.
     */
    private PrinterInstance printer;
    private BluetoothDevice device;

    // receives the connection state messages of the printer instance
    @SuppressLint("HandlerLeak")
    private Handler printHandler = new Handler() {
        // The no-argument Handler is bound to the Looper of the thread that creates the fragment.
        // Every message first dismisses the loading dialog, and nothing happens once mContext is
        // null.
        @Override
        public void handleMessage(Message message) {
            if (mContext == null) {
                return;
            }
            hideLoading();
            switch (message.what) {
                // These codes only show a tip, and only while the fragment is visible.
                case -3:
                case -2:
                case -1:
                case 0:
                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showTip(mContext, "");
                    break;
                // After the visibility and debounce checks, this marks the printer ready, applies
                // its TSPL settings and prints printOrders[printPosition] with print type 3.
                case 101:
                    if (!isVisible()) {
                        Log.e("", "");
                        return;
                    }
                    if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                        Log.e("", "");
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    printerReady = true;
                    // The settings are wrapped so that a failure while applying them does not stop
                    // the print that follows.
                    try {
                        printer.setGAPTSPL(0, 0);
                        printer.setPrinterTSPL(3, 12);
                        printer.setPrinterTSPL(4, 7);
                        printer.setPrinterTSPL(5, 0);
                    } catch (Exception e) {
                        // ignored
                    }
                    printOrder(printPosition, 3);
                    Log.e("Print", "");
                    hideLoading();
                    ToastUtils.showTip(mContext, "");
                    break;
                // Clears both flags and opens the Bluetooth manager under request code 2000 so
                // another device can be picked; the choice comes back through onActivityResult.
                case 102:
                    if (!isVisible()) {
                        return;
                    }
                    if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    printerReady = false;
                    printing = false;
                    startActivityForResult(new Intent(mContext, BlueToothManageActivity.class), 2000);
                    ToastUtils.showTip(mContext, "");
                    break;
                // Neither the visibility check nor the debounce applies here; clearing printing
                // lets the user start another print.
                case 103:
                    ToastUtils.showTip(mContext, "");
                    printing = false;
                    break;
                // Like 102, except that the tip is shown before the debounce check and the
                // printing flag is left unchanged.
                case 104:
                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showTip(mContext, "");
                    hideLoading();
                    if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    printerReady = false;
                    printerReady = false;
                    startActivityForResult(new Intent(mContext, BlueToothManageActivity.class), 2000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Delegates to createPresenter; elsewhere getPresenter() is cast to OrderContract.Presenter to
     * reach the order calls.
     */
    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public OrderContract.Presenter<OrderContract.View2> createPresenter() {
        return new OrderPresenter(mContext);
    }

    /**
     * Stores the page type under "page_type". initData reads it with a default of 0, so a fragment
     * created without it gets pageType 0 and the field's initial 3 is overwritten.
     */
    public static DoorSendOrderFragment newInstance(int pageType) {
        DoorSendOrderFragment fragment = new DoorSendOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_send_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pageType = getArguments().getInt("page_type", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same orders list and the page type, which it can use to vary
        // its rows.
        adapter = new DoorSendAdapter(mContext, orders, pageType);
        recyclerView.setAdapter(adapter);

        // Refresh and load-more both call loadOrders(false); the only difference is that refresh
        // first sets page to 1, so showOrders replaces the list instead of appending to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((OrderContract.Presenter) getPresenter()).loadOrders(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                ((OrderContract.Presenter) getPresenter()).loadOrders(false);
            }
        });
        // Triggers onRefresh above, which starts the first load.
        refreshLayout.autoRefresh();
        adapter.setListener(new DoorSendAdapter.DoorSendListener() {
            // Print clicks go to handleOrderClick; courier clicks do nothing.
            public void onPrintClick(JiJianBean bean, int i) { handleOrderClick(bean, i); }

            public void onCourierClick(JiJianBean bean, int i) { }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Maps the page type to the detail screen's "page" extra: 3 gives 4, 2 gives 5,
                // and any other value gives 6 (for example, 1 gives 6).
                int pageKey = pageType == 3 ? 4 : (pageType == 2 ? 5 : 6);
                startActivity(new Intent(mContext, NewSendOrderInfoActivity.class).putExtra("orderId", orders.get(position).getPostOrderId()).putExtra("page", pageKey));
            }
        });
        // The receiver registered here is unregistered in onDestroy.
        registerBluetoothReceiver();
        initPrintCallback();
    }

    /**
     * Records the position before anything else, because the presenter calls made afterwards read
     * orderPosition back through the params getters and callbacks. Status 2 only opens the
     * details; any other status goes into the printing path.
     */
    private void handleOrderClick(JiJianBean orderBean, int position) {
        orderPosition = position;
        int pageKey = pageType == 3 ? 4 : (pageType == 2 ? 5 : 6);
        if (orders.get(position).getPostOrderStatus() == 2) {
            startActivity(new Intent(mContext, NewSendOrderInfoActivity.class).putExtra("orderId", orders.get(position).getPostOrderId()).putExtra("page", pageKey));
        } else {
            // The equipment list arrives asynchronously in showEquipments, which continues the
            // flow.
            if (equipments.size() == 0) {
                ((OrderContract.Presenter) getPresenter()).loadEquipments();
            } else {
                selectPrinter();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, for example on return from the detail screen or
        // the Bluetooth manager.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showOrders(List<JiJianBean> bean) {
        if (page == 1) {
            orders.clear();
        }


        if (bean.size() > 0) {
            page++;
        }

        orders.addAll(bean);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Map<String, String> getOrderListParams() {
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("Keyword", getKeyword());
        params.put("Page", String.valueOf(page));
        params.put("CompleteStatus", String.valueOf(pageType));
        params.put("OrderType", "2");
        return params;
    }

    @Override
    public void showLoading() {
        // Creates a single dialog lazily and reuses it; connectPrinter only retitles it when it
        // already exists.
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
    public void showResultMessage(String message, boolean isSuccess) {
        // Only failures are shown; success messages are dropped.
        if (!isSuccess) {
            ToastUtils.showMessage(mContext, message);
        }
    }

    @Override
    public void onPrintConfirmed(JiJianBean orderBean, boolean confirmed) {
        if (confirmed) {
            addPrintOrder(orderBean);
        }
    }

    @Override
    public void removeOrder(JiJianBean bean) {
        // Removes by the list's equals lookup, then redraws.
        orders.remove(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEquipments(List<EquipmentBean> bean) {
        if (bean == null || bean.size() == 0) {
            handleOrder(orders.get(orderPosition));
        } else {
            equipments.addAll(bean);
            selectPrinter();
        }
    }

    @Override
    public Map<String, String> getEquipmentPrintParams() {
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("PostOrderId", orders.get(orderPosition).getPostOrderId());
        params.put("EquipmentNo", equipments.get(selectedPrinterIndex).getEquipmentNo());
        return params;
    }

    @Override
    public void onOrderOperated(ResponseBooleanBean o) {
        if (o.isExcuteResult()) {
            if (orders.get(orderPosition).getPostOrderType() == 8) {
                ((OrderContract.Presenter) getPresenter()).updateOrderStatus();
            } else {
                if (page == 2) {
                    orders.remove(orderPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        ToastUtils.showTip(mContext, o.getExcuteMsg());

    }

    @Override
    public Map<String, String> getOrderIdParams() {
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("PostOrderId", orders.get(orderPosition).getPostOrderId());
        return params;
    }

    @Override
    public void onOrderDeleted(ResponseBooleanBean o) {
        if (orders.get(orderPosition).getPostOrderStatus() != 8) {
            orders.remove(orderPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(bluetoothReceiver);
        }
    }


    /**
     * Casts mContext to DoorSendOrderManagerActivity, so the fragment must be hosted by that
     * activity or the cast throws ClassCastException; a null context gives an empty keyword.
     */
    private String getKeyword() {
        DoorSendOrderManagerActivity fragmentActivity = (DoorSendOrderManagerActivity) mContext;
        if (fragmentActivity != null) {
            return fragmentActivity.getKeyword();
        } else {
            return "";
        }
    }

    /**
     * Public entry point for reloading from page 1, for example after the host changes the
     * keyword; it is the only call here that passes true to loadOrders.
     */
    public void refreshData() {
        page = 1;

        ((OrderContract.Presenter) getPresenter()).loadOrders(true);
    }

    /**
     * Status 1 opens the details without a "page" extra. With no express number it asks the
     * presenter for one; if a print is running it shows a tip. Otherwise it resets printOrders so
     * the new record is at index 0.
     */
    private void handleOrder(JiJianBean bean) {
        if (bean.getPostOrderStatus() == 1) {
            startActivity(new Intent(mContext, NewSendOrderInfoActivity.class).putExtra("orderId", orders.get(orderPosition).getPostOrderId()));
        } else {
            if (StringUtils.isEmpty(bean.getExpressNo())) {
                ((OrderContract.Presenter) getPresenter()).requestExpressNo(bean);
            } else {
                if (printing) {
                    ToastUtils.showTip(mContext, "");
                } else {
                    showLoading();
                    printOrders.clear();
                    addPrintOrder(bean);
                }
            }
        }

    }


    private void addPrintOrder(JiJianBean jiJianBean) {
        // Copies the list bean into a SenderOrderBean for the print template. The fee fields are
        // cast to int, which drops any fractional part (12.9 becomes 12).
        SenderOrderBean bean = new SenderOrderBean();
        bean.setTrackNo(jiJianBean.getExpressNo());
        bean.setOrderNo(jiJianBean.getPostOrderId());
        // The express code is looked up by company name and set only when found; the display name
        // on the next line is always set.
        String expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(jiJianBean.getExpressCompanyName(), 1);
        if (StringUtils.isNotEmpty(expressCode)) {
            bean.setExpressName(expressCode);
        }
        bean.setExpressThisName(jiJianBean.getExpressCompanyName());


        bean.setWeight(jiJianBean.getChargeWeight());
        bean.setPayFee((int) jiJianBean.getPostOrderAmount());
        bean.setPackFee((int) jiJianBean.getPackageFee());
        bean.setJjFee((int) jiJianBean.getPostFee());
        bean.setDiscountFee((int) jiJianBean.getDiscountAmount());
        bean.setStatus(jiJianBean.getPostOrderStatus());
        bean.setElectronicSheet(1);
        bean.setReceiverName(jiJianBean.getReceiverName());
        bean.setReceiverMobile(jiJianBean.getReceiverMobile());
        bean.setSenderName(jiJianBean.getSenderName());
        bean.setSenderMobile(jiJianBean.getSenderMobile());
        bean.setSenderProvinceName(jiJianBean.getSenderProvince());
        bean.setSenderCityName(jiJianBean.getSenderCity());
        bean.setSenderExpAreaName(jiJianBean.getSenderArea());
        bean.setSenderAddress(jiJianBean.getSenderAddress());
        bean.setReceiverProvinceName(jiJianBean.getReceiverProvince());
        bean.setReceiverCityName(jiJianBean.getReceiverCity());
        bean.setReceiverExpAreaName(jiJianBean.getReceiverArea());
        bean.setInsuranceFee((int) jiJianBean.getPremiumFee());
        bean.setReceiverAddress(jiJianBean.getReceiverAddress());
        bean.setProductName(jiJianBean.getProductName());
        bean.setPosition(jiJianBean.getMarkDestination());
        bean.setOriginName(jiJianBean.getOriginName());
        bean.setDestinatioCode(jiJianBean.getDestinationCode());

        bean.setPackageCode(jiJianBean.getPackageCode());
        bean.setPackageText(jiJianBean.getPackageText());
        bean.setUserRemark("");

        JiJianOrderVO orderToPrint = new JiJianOrderVO();
        // The conversion also takes the origin code and the destination sorting code straight from
        // the source bean.
        printOrders.add(orderToPrint.senderOrderBeanToJiJianOrderVO(bean, jiJianBean.getOriginCode(), jiJianBean.getDestSortingCode()));
        // The record is appended even without an express number, but in that case the Bluetooth
        // flow is not started.
        if (StringUtils.isEmpty(jiJianBean.getExpressNo())) {
            ToastUtils.showMessage(mContext, "");
        } else {
            checkBluetoothPermission();
        }
    }

    /**
     * First of two permission steps: BLUETOOTH under request 9000, then BLUETOOTH_ADMIN under
     * 9001. Each request's answer continues the chain in onRequestPermissionsResult, and when both
     * are granted connectBluetooth(1) runs.
     */
    public void checkBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限,申请权限
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH}, 9000);
        } else {
            //申请蓝牙管理权限
            checkBluetoothAdminPermission();
        }
    }

    public void checkBluetoothAdminPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限,申请权限
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 9001);
        } else {
            connectBluetooth(1);
        }
    }

    private void initPrintCallback() {
        // Every result hides the loading dialog and clears printing. Result 0 reports the print
        // through onPrintFinished, 3 shows the unsupported-company tip, and any other value sends
        // the user to the Bluetooth manager.
        printCallback = new PrintTask.PrintCallback() {
            @Override
            public void onResult(int i) {
                hideLoading();
                if (i == 0) {
                    printing = false;
                    if (printMode.equals("2") || printMode.equals("3")) {
                        onPrintFinished(printPosition);
                    }
                } else {
                    if (i == 3) {
                        ToastUtils.showTip(mContext, "暂不支持该快递公司");
                        printing = false;
                    } else {
                        printing = false;
                        Log.e("", "");
                        Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                    }
                }
            }
        };
    }


    /**
     * The argument is only logged. When the adapter is disabled, this asks the system to enable it
     * and stops; the state receiver then only shows a tip, so the user has to tap print again.
     */
    public void connectBluetooth(int i) {
        Log.e("", i + "");
        //检查蓝牙设备
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            //如果没有蓝牙设备
            ToastUtils.showMessage(mContext, "");
        } else {
            //判断蓝牙设备是否可用
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // NEW_TASK is set on the system enable request.
                enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(enableBtIntent);
            } else {
                connectDefaultPrinter();
            }
        }

    }

    public void connectDefaultPrinter() {
        // Reads the address that onActivityResult saved under "default_bluetooth_address". With
        // none saved, it closes any open connection and opens the manager so a printer can be
        // chosen.
        bluetoothAddress = SpUtils.getString(mContext, "default_bluetooth_address", "");
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            connectPrinter(printPosition);
        } else {
            hideLoading();
            if (printer != null) {
                printer.closeConnection();
            }
            Intent intent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);
        }
    }

    private void registerBluetoothReceiver() {
        // Only ACTION_STATE_CHANGED with STATE_ON has an effect; the ACL actions in the filter
        // reach onReceive but fail the action check.
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    //蓝牙广播
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                        case BluetoothAdapter.STATE_ON:
                            if (isVisible()) {
                                hideLoading();
                                ToastUtils.showTip(mContext, "");
                            }
                            break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // Registered on mContext; onDestroy unregisters it through getActivity().
        mContext.registerReceiver(bluetoothReceiver, filter);
    }


    /**
     * The printer is taken as ready when the shared instance reports status 0, and then prints at
     * once with type 2. Otherwise it resolves the saved address to a device; a null device or one
     * with no name opens the manager. In every other case it opens a new connection whose outcome
     * arrives as printHandler messages.
     */
    private void connectPrinter(int position) {

        // The title is set only when the dialog already exists.
        if (loadingDialog != null) {
            loadingDialog.setTitle("");
            showLoading();
        }

        printer = PrinterInstance.mPrinter;
        if (printer == null) {
            printerReady = false;
        } else {
            int pstate = printer.getCurrentStatus();
            Log.e("nnn", pstate + "");
            if (pstate == 0) {
                printerReady = true;
            } else {
                printerReady = false;
            }
        }

        if (printerReady) {
            printOrder(position, 2);
        } else {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            device = mBluetoothAdapter.getRemoteDevice(bluetoothAddress);
            if (device == null || device.getName() == null) {
                hideLoading();
                if (printer != null) {
                    printer.closeConnection();
                }
                Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                startActivityForResult(intent, 2000);
            } else {
                try {
                    // Binding printHandler here routes this connection's state messages to the
                    // handler above, whose case 101 starts the print.
                    printer = PrinterInstance.getPrinterInstance(device, printHandler);

                    // Opens the connection on a separate thread so the caller's thread is not
                    // blocked; exceptions are only printed.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                printer.openConnection();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                    // Watchdog: after 3000 ms, if no handler message has set printerReady, the
                    // connection is closed. The Timer runs this task once.
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            if (!printerReady) {
                                printer.closeConnection();
                            }
                        }
                    };
                    timer.schedule(timerTask, 3000);

                } catch (Exception e) {
                    ToastUtils.showTip(mContext, "");
                    hideLoading();
                }
            }
        }
    }

    /**
     * The print type is only logged. A position beyond printOrders yields an empty tracking
     * number, so an out-of-range index, an empty number or the text "null" aborts the print before
     * any task starts.
     */
    private void printOrder(int position, int printType) {
        Log.e("Print", printType + "");
        if (printerReady) {
            printing = true;
            String expressCode = "";
            if (position < printOrders.size())
                expressCode = printOrders.get(position).getTrackNo();
            if ("".equals(expressCode) || "null".equals(expressCode)) {
                hideLoading();
                ToastUtils.showMessage(mContext, "");
                return;
            }
            this.printPosition = position;
            printing = true;
            if (loadingDialog != null) {
                loadingDialog.setTitle("");
            }
            // Runs the print asynchronously; the outcome returns through printCallback.
            PrintTask printTask = new PrintTask(mContext, printer, printOrders.get(position), printCallback);
            printTask.execute();

        } else {
            // Without a ready printer it closes any connection and sends the user to pick a
            // device.
            hideLoading();
            if (printer != null) {
                printer.closeConnection();
            }
            Log.e("", "");

            Intent intent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);
        }
    }


    /**
     * An index beyond printOrders shows the error tip. A record with status 8 is not reported;
     * otherwise the report sends orders[orderPosition], not the print record.
     */
    public void onPrintFinished(int position) {
        if (printOrders.size() <= position) {
            ToastUtils.showTip(mContext, "打印出错，请重试");
        } else {
            if (printOrders.get(position).getStatus() == 8) {
                return;
            }

            ((OrderContract.Presenter) getPresenter()).reportPrinted(orders.get(orderPosition));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == 200) {
            printerReady = false;
            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();

            if (data.hasExtra("bltdevice"))  //如果有蓝牙打印机传过来则保存
            {
                BluetoothDevice mDevice = null;
                mDevice = (BluetoothDevice) data.getExtras().get("bltdevice");
                bluetoothAddress = mDevice.getAddress();
                SpUtils.putString(mContext, "default_bluetooth_address", bluetoothAddress);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9000:
                printing = false;
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            checkBluetoothAdminPermission();
                        } else {
                            ToastUtils.showTip(mContext, "开启蓝牙权限失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 9001:
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            connectBluetooth(2);
                        } else {
                            ToastUtils.showTip(mContext, "开启蓝牙配对权限失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * The first entry with isDefaultPrinter 1 wins: for flags [0, 1, 1] the index becomes 1.
     * Printing goes ahead by equipment when that printer's status is 1 or the prompt has already
     * been shown; otherwise the prompt appears.
     */
    private void selectPrinter() {
        for (int i = 0; i < equipments.size(); i++) {
            if (equipments.get(i).getIsDefaultPrinter() == 1) {
                selectedPrinterIndex = i;
                break;
            }
        }
        if (equipments.get(selectedPrinterIndex).getStatus() == 1 || dialogShown) {
            ((OrderContract.Presenter) getPresenter()).printByEquipment();
        } else {
            showPrinterDialog("");
        }
    }

    /**
     * The first call shows the dialog; confirming reloads equipments, and showEquipments then
     * calls selectPrinter, which now prints by equipment because dialogShown is true. Later calls
     * only show the tip.
     */
    private void showPrinterDialog(String tips) {
        if (dialogShown) {
            ToastUtils.showTip(mContext, tips);
        } else {

            // The flag is set before the dialog is shown, so even a cancelled prompt counts as
            // shown.
            dialogShown = true;
            ConfirmDialog dialog = new ConfirmDialog(mContext);
            dialog.show();
            dialog.setTitleText("");
            dialog.setContentText("");
            dialog.setConfirmText("").setCancelText("").setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    ((OrderContract.Presenter) getPresenter()).loadEquipments();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

}
