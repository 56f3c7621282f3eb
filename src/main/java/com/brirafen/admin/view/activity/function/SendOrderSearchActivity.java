/*
 * Lets a user search sender orders, pick one and print it as a label on a Bluetooth printer.
 * initData restores the search history from shared preferences as JSON and asks the presenter for
 * data, and each search goes through the presenter into showSearchResult. Editing an order with
 * payment type 2 or 3 turns it into the single entry of orders and starts a chain: permission
 * checks, then adapter checks, then connectDefaultPrinter, connectAndPrint, printOrder and a
 * PrintTask that reports through printerCallback. Connection events come back on printHandler. The
 * flags printing and connected and the fields printIndex, printer and clickPosition are shared by
 * all of these steps, so they must stay consistent between them.
 */
package com.brirafen.admin.view.activity.function;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.SendOrderSearchContract;
import com.brirafen.admin.mvp.presenter.SendOrderSearchPresenter;
import com.brirafen.admin.adapter.PackageSendFragmentAdapter;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import app.print.template.PrintTask;
import app.print.template.PrintTask.PrintCallback;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.post.SenderOrderBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.AppUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.printer.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for the search presenter, which calls back into the contract methods, and also
 * owns the printer connection and its lifecycle.
 */
public class SendOrderSearchActivity extends BaseScanActivity implements SendOrderSearchContract.View {
    @BindView(R.id.order_search_et)
    EditText orderSearchEt;
    @BindView(R.id.btn_send_again)
    Button btn_send_again;
    @BindView(R.id.iv_select_state)
    ImageView iv_select_state;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;
    @BindView(R.id.order_search_foot)
    RelativeLayout orderSearchFoot;
    @BindView(R.id.order_search_clear)
    Button orderSearchClear;
    @BindView(R.id.order_search_his)
    RecyclerView orderSearchHis;
    @BindView(R.id.order_search_recy)
    RecyclerView orderSearchRecy;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.order_search_cancel)
    ImageView order_search_cancel;
    /**
     * Built on first use by showLoading and reused afterwards; it stays null until then, which
     * connectAndPrint checks before setting a title.
     */
    private LoadingDialog progressDialog;
    private SenderSearchOrderAdapter historyAdapter;
    private PackageSendFragmentAdapter orderAdapter;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Holds the search strings shown by historyAdapter; every change is followed by
     * notifyDataSetChanged, and the whole list is saved as JSON under sender_order_history in
     * onPause.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Backs the order list adapter; clickPosition indexes into this list, so it must not be
     * replaced while a payment or scan result is pending.
     */
    private List<JiJianBean> searchResults = new ArrayList<>();
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    /**
     * Index of the row most recently edited; onPaymentResult and the request 400 result both use
     * it to find their order.
     */
    private int clickPosition = 0;
    /**
     * Stops a second PrintTask from starting; printOrder sets it and every branch of
     * printerCallback clears it.
     */
    private boolean printing = false;
    /**
     * Position in orders to print. It starts at 0 and every shown call passes printIndex back in,
     * so the one order added on edit, at index 0, is the one printed.
     */
    private int printIndex = 0;
    /**
     * Timestamp for the 1000 ms debounce that printHandler applies to messages 101, 102 and 104.
     */
    private long lastClickTime = 0L;
    private BluetoothDevice bluetoothDevice;
    /**
     * Comes either from default_bluetooth_adress in connectDefaultPrinter or from the device
     * returned by BlueToothManageActivity.
     */
    private String bluetoothAddress;
    private PrintCallback printerCallback;
    private BroadcastReceiver stateReceiver;

    @Override
    protected void initData() {
        // Parsing may yield null, so the restored history is only appended when a list came back.
        super.initData();
        // 获取搜索记录
        Gson gson = new Gson();
        String history = SpUtils.getString(mContext, "sender_order_history", "");
        List<String> queSearchHistoryTask = gson.fromJson(history, new TypeToken<List<String>>() {
        }.getType());
        if (queSearchHistoryTask != null) {
            historyList.addAll(queSearchHistoryTask);
        }
        ((SendOrderSearchContract.Presenter) getPresenter()).loadData();

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerBluetoothReceiver();
    }

    @Override
    protected void initView() {
        // Page mode 2 shows the scan button, hides the clear icon and leaves the order adapter
        // unattached; pageMode is initialised to 1 below.
        if (pageMode == 2) {
            iv_scan.setVisibility(View.VISIBLE);
            order_search_cancel.setVisibility(View.GONE);
            orderSearchEt.setHint("");
        } else {
            iv_scan.setVisibility(View.GONE);
            order_search_cancel.setVisibility(View.VISIBLE);
        }
        // 历史记录列表
        orderSearchHis.setLayoutManager(new LinearLayoutManager(mContext));

        // 订单列表
        orderSearchRecy.setLayoutManager(new LinearLayoutManager(mContext));

        // Both adapters receive the list fields that later methods change in place before calling
        // notifyDataSetChanged.
        historyAdapter = new SenderSearchOrderAdapter(mContext, historyList);
        orderSearchHis.setAdapter(historyAdapter);

        orderAdapter = new PackageSendFragmentAdapter(mContext, searchResults);
        if (pageMode != 2) {
            orderSearchRecy.setAdapter(orderAdapter);
        }

        // Tapping a history row runs that search again; the arrow removes the row, and the removal
        // is only saved on the next onPause.
        historyAdapter.setListener(new SenderSearchOrderAdapter.OnSearchItemListener() {
            public void onItemClick(int position) {
                searchOrder(historyList.get(position).toString());
            }

            public void onArrowClick(int position) {
                historyList.remove(position);
                historyAdapter.notifyDataSetChanged();
            }
        });

        // While the search field has focus, the history footer replaces the results list; losing
        // focus swaps them back.
        orderSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean isFocused) {
                if (isFocused) {
                    orderSearchFoot.setVisibility(View.VISIBLE);
                    orderSearchRecy.setVisibility(View.GONE);
                } else {
                    orderSearchFoot.setVisibility(View.GONE);
                    orderSearchRecy.setVisibility(View.VISIBLE);
                }
            }
        });

        // Payment type 1 takes no action; types 2 and 3 fall through to the same code, which
        // copies the row into a SenderOrderBean, converts it and starts printing.
        orderAdapter.setOnEditClickListener(new PackageSendFragmentAdapter.OnEditClickListener() {
            public void onEditClick(JiJianBean orderInfo, int position) {
                clickPosition = position;
                switch (orderInfo.getPaymentType()) {
                    case 1:
                        break;
                    case 2:
                    case 3:
                        // Clearing first leaves this order as the only entry, which is why index 0
                        // is the one printed.
                        orders.clear();
                        SenderOrderBean senderOrder = new SenderOrderBean();
                        senderOrder.setTrackNo(orderInfo.getExpressNo());
                        senderOrder.setOrderNo(orderInfo.getPostOrderId());
                        senderOrder.setExpressThisName(orderInfo.getExpressCompanyName());
                        senderOrder.setWeight(orderInfo.getChargeWeight());
                        // Fee values are narrowed with int casts before they are stored in the
                        // bean.
                        senderOrder.setPayFee((int) orderInfo.getPostOrderAmount());
                        senderOrder.setPackFee((int) orderInfo.getPackageFee());
                        senderOrder.setJjFee((int) orderInfo.getPostFee());
                        senderOrder.setDiscountFee((int) orderInfo.getDiscountAmount());
                        senderOrder.setStatus(orderInfo.getPostOrderStatus());
                        senderOrder.setReceiverName(orderInfo.getReceiverName());
                        senderOrder.setReceiverMobile(orderInfo.getReceiverMobile());
                        senderOrder.setSenderName(orderInfo.getSenderName());
                        senderOrder.setSenderMobile(orderInfo.getSenderMobile());
                        senderOrder.setSenderProvinceName(orderInfo.getSenderProvince());
                        senderOrder.setSenderCityName(orderInfo.getSenderCity());
                        senderOrder.setSenderExpAreaName(orderInfo.getSenderArea());
                        senderOrder.setSenderAddress(orderInfo.getSenderAddress());
                        senderOrder.setReceiverProvinceName(orderInfo.getReceiverProvince());
                        senderOrder.setReceiverCityName(orderInfo.getReceiverCity());
                        senderOrder.setReceiverExpAreaName(orderInfo.getReceiverArea());
                        senderOrder.setReceiverAddress(orderInfo.getReceiverAddress());
                        senderOrder.setInsuranceFee((int) orderInfo.getPremiumFee());
                        senderOrder.setProductName(orderInfo.getProductName());
                        senderOrder.setPosition(orderInfo.getMarkDestination());
                        senderOrder.setOriginName(orderInfo.getOriginName());
                        senderOrder.setDestinatioCode(orderInfo.getDestinationCode());
                        senderOrder.setPackageCode(orderInfo.getPackageCode());
                        senderOrder.setPackageText(orderInfo.getPackageText());
                        senderOrder.setUserRemark("");
                        JiJianOrderVO order = new JiJianOrderVO();
                        // The origin code and destination sorting code are passed alongside the
                        // bean because they are read from the row, not from the bean.
                        orders.add(order.senderOrderBeanToJiJianOrderVO(senderOrder, orderInfo.getOriginCode(), orderInfo.getDestSortingCode()));
                        // Starts the permission chain, and only a fully granted and enabled
                        // adapter leads on to connecting and printing.
                        checkBluetoothPermission();
                }
            }
        });

        // When opened with a search extra, the field is prefilled, the footer and select-all row
        // are hidden, and the search runs immediately.
        if (getIntent().hasExtra("search")) {
            orderSearchEt.setText(getIntent().getStringExtra("search"));
            orderSearchFoot.setVisibility(View.GONE);
            findViewById(R.id.ll_all_check).setVisibility(View.GONE);
            orderSearchRecy.setVisibility(View.VISIBLE);
            searchOrder(getIntent().getStringExtra("search"));
        }
        // Must run before any print so that printOrder has a callback to hand to PrintTask.
        initPrinterCallback();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    public SendOrderSearchContract.Presenter<SendOrderSearchContract.View> newPresenter() {
        return new SendOrderSearchPresenter(this);
    }

    /**
     * Replaces the results, then records the query if it is not empty. For example, history [a, b]
     * with query c becomes [c, a, b], while query a leaves the list unchanged rather than moving a
     * to the front.
     */
    @Override
    public void showSearchResult(List<JiJianBean> orders) {
        searchResults.clear();
        if (orders.size() > 0) {
            searchResults.addAll(orders);
        } else {
            // An empty result still clears the previous rows before the toast, so stale orders are
            // not left on screen.
            ToastUtils.showLong(mContext, "查询无相关记录");
        }
        orderAdapter.notifyDataSetChanged();
        String searchStr = orderSearchEt.getText().toString();

        if (StringUtils.isEmpty(searchStr)) return;
        boolean stortFla = true;
        for (String s : historyList) {
            if (s.equals(searchStr)) {
                stortFla = false;
                break;
            }
        }

        if (stortFla) {
            historyList.add(0, searchStr);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list keeps the companies already held rather than clearing them.
     */
    @Override
    public void showExpressCompanies(List<ExpressCompany> companies) {
        if (companies != null && companies.size() > 0) {
            this.expressCompanies.clear();
            this.expressCompanies.addAll(companies);
        }
    }

    /**
     * Returns the printMode field, which holds its initial value of 1 in the shown code.
     */
    public int getPrintMode() {
        return this.printMode;
    }

    @Override
    public void showLoading() {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(mContext);
        }
        this.progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * On success only the payment status of the row at clickPosition is copied over; otherwise the
     * presenter's message is shown.
     */
    @Override
    public void onPaymentResult(JiJianBean orderInfo, boolean isUpdate, String resultMsg) {
        if (isUpdate) {
            searchResults.get(clickPosition).setPaymentStatus(orderInfo.getPaymentStatus());
            orderAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(mContext, resultMsg);
        }
    }

    @Override
    public void showMessage(String msg, boolean isError) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    /**
     * Saving here covers every path away from the screen, including removals and clears made in
     * the history list.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Gson gson = new Gson();
        SpUtils.putString(mContext, "sender_order_history", gson.toJson(historyList));

        hideLoading();
    }

    /**
     * Butter Knife binds this method to the listed view ids, and the switch chooses the action
     * from the clicked view's id.
     */
    @OnClick({2131297270, 2131297275, 2131297269, 2131297268, 2131297026, 2131297087, 2131296466})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                requestCameraAndCapture(0);
                break;
            case R.id.order_search_search:
                searchOrder(orderSearchEt.getText().toString());
                break;
            case R.id.order_search_clear:
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.order_search_cancel:
                orderSearchEt.setText("");
                break;
            // Tapping the field makes it focusable again, undoing searchOrder, so the focus
            // listener can show the history.
            case R.id.order_search_et:
                orderSearchEt.setFocusable(true);
                orderSearchEt.setFocusableInTouchMode(true);
                orderSearchEt.requestFocus();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(stateReceiver);
    }

    /**
     * An empty query only shows a toast. Otherwise the field stops being focusable, which takes
     * focus away so the listener shows the results list, and the query goes to the presenter.
     */
    private void searchOrder(String msg) {
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.show(mContext, "无搜索内容");
            return;
        }
        orderSearchEt.setFocusable(false);
        ((SendOrderSearchContract.Presenter) getPresenter()).searchOrders(msg);
    }

    /**
     * A scan only fills the field; the user still starts the search.
     */
    @Override
    public void onScanResult(String result) {
        orderSearchEt.setText(result);
    }

    /**
     * Request 2000 with result 200 comes from the device manager. It resets connected and saves
     * the chosen device's address as the default for the next connectDefaultPrinter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 2000) && (resultCode == 200)) {
            this.connected = false;
            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            if (data.hasExtra("bltdevice")) {
                bluetoothAddress = ((BluetoothDevice) data.getExtras().get("bltdevice")).getAddress();
                SpUtils.putString(mContext, "default_bluetooth_adress", bluetoothAddress);
            }
        }

        // Request 400 submits a payment for the row at clickPosition, but only when result_type is
        // 1 and there is a result string.
        if ((requestCode == 400) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                ((SendOrderSearchContract.Presenter) getPresenter()).submitPayment(searchResults.get(clickPosition), result);
            }
        }
    }


    /**
     * First step of the chain: request BLUETOOTH (code 9000), or go straight on to BLUETOOTH_ADMIN
     * when it is already granted.
     */
    public void checkBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH"}, 9000);
        } else {
            checkBluetoothAdminPermission();
        }
    }

    /**
     * Second step: request BLUETOOTH_ADMIN (code 9001), or go on to the adapter check.
     */
    public void checkBluetoothAdminPermission() {
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_ADMIN"}, 9001);
        } else {
            checkBluetoothEnabled();
        }
    }

    /**
     * Each request asks for one permission, so only the first result is read. A denial or an empty
     * result stops the chain without a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == 9000) {
            checkBluetoothAdminPermission();
        } else if (requestCode == 9001) {
            checkBluetoothEnabled();
        }
    }

    /**
     * Code 0 clears printing and, because searchType is "2", calls printOrderAt. Code 3 shows a
     * toast about the express company. Any other code sends the user to the device manager with
     * request 2000.
     */
    private void initPrinterCallback() {
        printerCallback = new PrintCallback() {
            public void onResult(int code) {
                hideLoading();
                if (code == 0) {
                    printing = false;
                    if (searchType.equals("2")) {
                        printOrderAt(printIndex);
                    }
                } else if (code == 3) {
                    Toast.makeText(mContext, "暂不支持该快递公司", Toast.LENGTH_SHORT).show();
                    printing = false;
                } else {
                    printing = false;
                    Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                    startActivityForResult(intent, 2000);
                }
            }
        };
    }


    /**
     * A null adapter ends the chain with a toast. A disabled adapter triggers an enable request
     * and a return, and printing resumes from the receiver once the state changes.
     */
    public void checkBluetoothEnabled() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            ToastUtils.show(mContext, "");
            return;
        }
        if (!defaultAdapter.isEnabled()) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }
        connectDefaultPrinter();
    }

    /**
     * With a saved address it connects and prints at printIndex; without one it closes any open
     * printer connection and opens the device manager.
     */
    public void connectDefaultPrinter() {
        bluetoothAddress = SpUtils.getString(mContext, "default_bluetooth_adress", "");
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            connectAndPrint(printIndex);
        } else {
            if (this.printer != null) {
                this.printer.closeConnection();
            }
            Intent intent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);
        }
    }


    /**
     * Three actions are registered, but only adapter state changes are acted on. A state of 12
     * while this activity is on top reconnects the default printer.
     */
    private void registerBluetoothReceiver() {
        stateReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                    if ((state == 12) && (AppUtils.isTopActivity(mContext, SendOrderSearchActivity.class.getName()))) {
                        connectDefaultPrinter();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        mContext.registerReceiver(stateReceiver, intentFilter);
    }

    /**
     * Refuses to start while a print is running. A printer counts as connected only when
     * PrinterInstance.mPrinter exists and its status is 0.
     */
    private void connectAndPrint(final int position) {
        if (this.printing) {
            Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.progressDialog != null) {
            this.progressDialog.setTitle("");
            showLoading();
        }

        this.printer = PrinterInstance.mPrinter;
        if (this.printer == null) {
            this.connected = false;
        } else {
            int state = this.printer.getCurrentStatus();
            Log.e("nnn", "" + state);
            this.connected = (state == 0);
        }

        if (this.connected) {
            this.printer = PrinterInstance.mPrinter;
            printOrder(position);
        } else {
            // Without a live connection, the saved address is resolved to a device. A null device
            // or device name sends the user to choose a printer.
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.bluetoothAddress);
            if ((bluetoothDevice == null) || (bluetoothDevice.getName() == null)) {
                hideLoading();
                if (this.printer != null) {
                    this.printer.closeConnection();
                }
                Intent intent = new Intent(this, BlueToothManageActivity.class);
                startActivityForResult(intent, 2000);
            } else {
                // A new instance bound to printHandler reports connection events there; on success
                // message 101 sets connected and prints printIndex.
                this.printer = PrinterInstance.getPrinterInstance(bluetoothDevice, this.printHandler);
                printIndex = position;
                // Opening runs on a background thread so the UI thread is not blocked while the
                // printer connects.
                new Thread() {
                    public void run() {
                        try {
                            printer.openConnection();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("", "");
                        }
                    }
                }.start();
                // After 3000 ms the connection is closed if connected is still false; if closing
                // throws, message 102 sends the user to the device manager.
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        if (isAlive()) {
                            if (connected) {
                                return;
                            }
                            try {
                                printer.closeConnection();
                            } catch (Exception e) {
                                printHandler.sendEmptyMessage(102);
                                Log.e("", "");
                            }
                        }
                    }
                }, 3000L);
            }
        }
    }

    /**
     * Requires connected; a track number of "" or "null", or a position past the end of orders,
     * ends the call after hiding the loading dialog.
     */
    private void printOrder(int position) {
        if (this.connected) {
            String trackNo = "";
            if (position < orders.size()) {
                trackNo = orders.get(position).getTrackNo();
            }
            if (("".equals(trackNo)) || ("null".equals(trackNo))) {
                hideLoading();
                ToastUtils.show(mContext, "");
                return;
            }
            // A second call while printing shows a toast instead of starting another PrintTask.
            if (!this.printing) {
                printIndex = position;
                this.printing = true;
                if (this.progressDialog != null) {
                    this.progressDialog.setTitle("");
                }
                new PrintTask(mContext, this.printer, orders.get(position), this.printerCallback)
                        .execute(new Void[0]);
            } else {
                Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When not connected, any printer connection is closed and the user is sent to choose
            // a device.
            hideLoading();
            if (this.printer != null) {
                this.printer.closeConnection();
            }
            Intent intent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);
        }
    }

    /**
     * Returns true in every case, so each isAlive guard in this class passes.
     */
    public boolean isAlive() {
        return true;
    }


    /**
     * Called after a successful print; a position at or beyond the size of orders shows an error
     * toast.
     */
    public void printOrderAt(int position) {
        if (this.orders.size() <= position) {
            ToastUtils.showLong(mContext, "打印出错，请重试");
            return;
        }
        JiJianOrderVO order = this.orders.get(position);
        if (order.getStatus() == 3) {
            return;
        }
    }


    public int getEmptyType() {
        return -1;
    }

    public void showOrderDetail(JiJianBean bean) {
    }

    public void onOrderUpdated(JiJianBean bean, boolean success) {
    }

    public void showError(String msg) {
    }

    /**
     * Replaced in connectAndPrint, either by the shared PrinterInstance.mPrinter or by a new
     * instance bound to printHandler.
     */
    private PrinterInstance printer;
    /**
     * Being static, this flag is shared by every instance of this activity and outlives any single
     * one.
     */
    private static boolean connected;
    /**
     * Print queue read by printOrder and printOrderAt; edits refill it with one order.
     */
    public ArrayList<JiJianOrderVO> orders = new ArrayList<JiJianOrderVO>();
    /**
     * The value "2" makes a successful print continue into printOrderAt.
     */
    private String searchType = "2";
    /**
     * Created at construction with no explicit Looper, so messages are handled on the constructing
     * thread's looper. Every message first hides the loading dialog.
     */
    private Handler printHandler = new Handler() {
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 101:
                    if (!isAlive()) {
                        Log.e("", "");
                        return;
                    }
                    // Messages within 1000 ms of the last accepted one are dropped. For example,
                    // with a last accepted time of 5000, a message at 5800 is ignored and one at
                    // 6100 is handled.
                    if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                        Log.e("", "");
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    connected = true;
                    try {
                        // The printer settings are applied before printing; exceptions are ignored
                        // so that printing still goes ahead.
                        printer.setGAPTSPL(0, 0);
                        printer.setPrinterTSPL(3, 12);
                        printer.setPrinterTSPL(4, 7);
                        printer.setPrinterTSPL(5, 0);
                    } catch (Exception e) {
                        // ignored
                    }
                    //打印数据
                    printOrder(printIndex);
                    ToastUtils.showLong(mContext, "");
                    return;
                // Also posted by the timer when closing throws. It clears connected and opens the
                // device manager, under the same debounce.
                case 102:
                    if (!isAlive()) {
                        return;
                    }
                    if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    connected = false;
                    Intent manageIntent = new Intent(mContext, BlueToothManageActivity.class);
                    startActivityForResult(manageIntent, 2000);
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    return;
                // Only shows a toast, with no alive check or debounce.
                case 103:
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    return;
                // The toast comes before the debounce, so it shows even when the rest is skipped;
                // the rest then matches 102.
                case 104:
                    if (!isAlive()) {
                        return;
                    }
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    connected = false;
                    Intent retryIntent = new Intent(mContext, BlueToothManageActivity.class);
                    startActivityForResult(retryIntent, 2000);
                    return;
                // Codes -3, -2, -1 and 0 each only show a toast after the alive check.
                case -3:
                    if (!isAlive()) {
                        return;
                    }
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    return;
                case -2:
                    if (!isAlive()) {
                        return;
                    }
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    return;
                case -1:
                    if (!isAlive()) {
                        return;
                    }
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    return;
                case 0:
                    if (!isAlive()) {
                        return;
                    }
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * pageMode stays 1 in the shown code, which selects the non-scan layout in initView.
     */
    private int printMode = 1;
    private int pageMode = 1;
}
