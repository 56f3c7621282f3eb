/*
 * Searches sender orders by typed or passed-in text, lists the matches, and prints a shipping
 * label over Bluetooth for a chosen order. A search goes through searchOrder to the presenter,
 * which answers through showSearchResult; that fills searchList in place and pushes the query onto
 * a history list, which is saved as JSON in preferences on every pause. An edit click on a row
 * with payment type 2 or 3 puts one print record in orderList and starts a chain: Bluetooth
 * permission, then admin permission, then adapter enable, then printer connect, then print.
 * Connection outcomes come back as printHandler messages and print outcomes through printCallback.
 * The shared flags printerConnected, isPrinting and lastClickTime decide which step runs next.
 */
package com.brirafen.admin.view.activity;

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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.OrderSearchContract;
import com.brirafen.admin.mvp.presenter.OrderSearchPresenter;
import com.brirafen.admin.adapter.PackageSendFragmentAdapter;
import com.brirafen.admin.adapter.SenderSearchOrderAdapter;
import com.brirafen.admin.print.PrintTask;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.post.SenderOrderBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.ActivityUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.printer.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SendOrderSearchActivity extends BaseScanActivity implements OrderSearchContract.View {
    /**
     * Static, so every instance of this activity shares it. connectPrinter sets it from the
     * printer's status, printHandler messages 101, 102 and 104 set it, and so does a device-picker
     * result. printOrder prints only while it is true.
     */
    private static boolean printerConnected = false;
    private LoadingDialog loadingDialog;
    @BindView(R.id.order_search_et)
    EditText orderSearchEt;
    @BindView(R.id.order_search_clear)
    Button orderSearchClear;
    @BindView(R.id.order_search_foot)
    RelativeLayout orderSearchFoot;
    @BindView(R.id.order_search_recy)
    RecyclerView orderSearchRecy;
    @BindView(R.id.order_search_his)
    RecyclerView orderSearchHis;
    @BindView(R.id.order_search_more)
    Button orderSearchMore;
    @BindView(R.id.order_search_cancel)
    ImageView order_search_cancel;
    @BindView(R.id.btn_send_again)
    Button btn_send_again;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;//扫描图标
    @BindView(R.id.iv_select_state)
    ImageView iv_select_state;//选择项状态
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;//选择的快件数量

    /**
     * Newest query first. initData loads it from the "sender_order_history" preference and onPause
     * writes it back. showSearchResult never adds a query that is already present.
     */
    private List<String> historyList = new ArrayList<>();
    private SenderSearchOrderAdapter historyAdapter;
    private PackageSendFragmentAdapter packageAdapter;
    /**
     * This same list object is handed to packageAdapter, so results are cleared and refilled in
     * place instead of being replaced, and a notify call is enough to show them.
     */
    private List<JiJianBean> searchList = new ArrayList<>();
    /**
     * Given to packageAdapter in initView. showExpressCompanies refills it in place, so the list
     * object stays the same.
     */
    private List<ExpressCompany> companyList = new ArrayList<>();//快递公司数据
    private BroadcastReceiver stateReceiver;
    private PrinterInstance printer;
    private String bluetoothAddress;//蓝牙地址
    private BluetoothDevice bluetoothDevice;
    /**
     * Index in searchList of the row whose edit button was last tapped. onPaymentUpdated and scan
     * results use it to find the row they change.
     */
    private int clickPosition = 0;
    /**
     * Set true in printOrder just before a PrintTask starts, and cleared in every branch of
     * onPrintStatus. While it is true, connectPrinter and printOrder only show a "printing" toast.
     */
    private boolean isPrinting = false;//是否正在打印
    /**
     * Starts at 0, and every call in this class passes printPosition itself as the position. It
     * therefore always points at the single record that an edit click puts in orderList.
     */
    private int printPosition = 0;
    /**
     * Debounce time for printHandler messages 101, 102 and 104, which act only if more than 1000
     * ms have passed. For example, a 101 at t=5000 sets it, and a 102 at t=5600 is then ignored
     * because 600 ≤ 1000.
     */
    private long lastClickTime = 0;

    /**
     * Cleared and given exactly one JiJianOrderVO on each qualifying edit click. printOrder hands
     * the entry at printPosition to PrintTask.
     */
    public ArrayList<JiJianOrderVO> orderList = new ArrayList<>();//订单列表

    private PrintTask.PrintCallback printCallback;
    /**
     * onPrintStatus calls checkOrderStatus after a successful print only while this equals "2". It
     * is not reassigned in this class.
     */
    private String searchType = "2";
    /**
     * Value 2 switches initView to the scan layout and leaves the results list without an adapter.
     * It is not reassigned in this class, so the mode-1 layout applies.
     */
    private int searchMode = 1;
    private int pageNumber = 1;

    @Override
    public BasePresenter getPresenter() {
        // Returns a new OrderSearchPresenter bound to this view on every call.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected String getTitleText() {
        return "订单查询";
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing preference yields "", and Gson returns null for empty input. The null check
        // below therefore covers the first run with no saved history.
        List<String> list = new Gson().fromJson(SpUtils.getString(mContext, "sender_order_history", ""), new TypeToken<List<String>>() {
        }.getType());
        if (list != null) {
            historyList.addAll(list);
        }
        ((OrderSearchContract.Presenter) getCurrentPresenter()).loadExpressCompanies();
        // Lets printing continue on its own once Bluetooth finishes turning on after the enable
        // request from openBluetooth.
        registerBluetoothReceiver();
    }

    @Override
    protected void initView() {
        // Mode 2 shows the scan icon and hides the clear-text icon; any other mode does the
        // opposite.
        if (searchMode == 2) {
            iv_scan.setVisibility(View.VISIBLE);
            order_search_cancel.setVisibility(View.GONE);
            orderSearchEt.setHint("请输入单号或手机号");
        } else {
            iv_scan.setVisibility(View.GONE);
            order_search_cancel.setVisibility(View.VISIBLE);
        }
        orderSearchHis.setLayoutManager(new LinearLayoutManager(mContext));
        orderSearchRecy.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new SenderSearchOrderAdapter(mContext, historyList);
        orderSearchHis.setAdapter(historyAdapter);
        packageAdapter = new PackageSendFragmentAdapter(mContext, searchList);
        // In mode 2 the results RecyclerView gets no adapter, so search results are not shown
        // there.
        if (searchMode != 2) {
            orderSearchRecy.setAdapter(packageAdapter);
        }

        // The list may still be empty here, because the company load started in initData may not
        // have answered yet.
        packageAdapter.updateExpressCompanies(companyList);

        historyAdapter.setListener(new SenderSearchOrderAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a history entry runs the same search again.
                searchOrder(historyList.get(position).toString());
            }

            @Override
            public void onArrowClick(int position) {
                // The removal is written to preferences at the next onPause.
                historyList.remove(position);
                historyAdapter.notifyDataSetChanged();
            }
        });
        // A focused search box shows the history footer and hides the results; losing focus does
        // the reverse. searchOrder relies on this when it turns off focusability.
        orderSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    orderSearchFoot.setVisibility(View.VISIBLE);
                    orderSearchRecy.setVisibility(View.GONE);
                } else {
                    orderSearchFoot.setVisibility(View.GONE);
                    orderSearchRecy.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only payment types 2 and 3 lead to printing. Every other type is ignored.
        packageAdapter.setOnEditClickListener(new PackageSendFragmentAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(JiJianBean bean, int position) {
                clickPosition = position;
                switch (bean.getPaymentType()) {
                    case 2:
                    case 3:
                        // Clearing first keeps exactly one record in orderList at index 0, which
                        // is where printPosition points.
                        orderList.clear();
                        SenderOrderBean senderOrder = new SenderOrderBean();
                        senderOrder.setTrackNo(bean.getExpressNo());
                        senderOrder.setOrderNo(bean.getPostOrderId());
                        senderOrder.setExpressThisName(bean.getExpressCompanyName());
                        senderOrder.setWeight(bean.getChargeWeight());
                        // The (int) casts narrow each amount. A fractional value such as 12.9
                        // would become 12.
                        senderOrder.setPayFee((int) bean.getPostOrderAmount());
                        senderOrder.setPackFee((int) bean.getPackageFee());
                        senderOrder.setJjFee((int) bean.getPostFee());
                        senderOrder.setDiscountFee((int) bean.getDiscountAmount());
                        senderOrder.setStatus(bean.getPostOrderStatus());
                        senderOrder.setReceiverName(bean.getReceiverName());
                        senderOrder.setReceiverMobile(bean.getReceiverMobile());
                        senderOrder.setSenderName(bean.getSenderName());
                        senderOrder.setSenderMobile(bean.getSenderMobile());
                        senderOrder.setSenderProvinceName(bean.getSenderProvince());
                        senderOrder.setSenderCityName(bean.getSenderCity());
                        senderOrder.setSenderExpAreaName(bean.getSenderArea());
                        senderOrder.setSenderAddress(bean.getSenderAddress());
                        senderOrder.setReceiverProvinceName(bean.getReceiverProvince());
                        senderOrder.setReceiverCityName(bean.getReceiverCity());
                        senderOrder.setReceiverExpAreaName(bean.getReceiverArea());
                        senderOrder.setReceiverAddress(bean.getReceiverAddress());
                        senderOrder.setInsuranceFee((int) bean.getPremiumFee());
                        senderOrder.setProductName(bean.getProductName());
                        senderOrder.setPosition(bean.getMarkDestination());
                        senderOrder.setOriginName(bean.getOriginName());
                        senderOrder.setDestinatioCode(bean.getDestinationCode());
                        senderOrder.setPackageCode(bean.getPackageCode());
                        senderOrder.setPackageText(bean.getPackageText());
                        senderOrder.setUserRemark("");
                        // The conversion also takes the origin code and destination sorting code,
                        // which are not carried in SenderOrderBean.
                        orderList.add(new JiJianOrderVO().senderOrderBeanToJiJianOrderVO(senderOrder, bean.getOriginCode(), bean.getDestSortingCode()));
                        // Starts the permission chain. When every step succeeds it ends in
                        // connectPrinter and then printOrder.
                        checkBluetoothPermission();
                        break;
                    default:
                        break;
                }

            }
        });


        // Opened with a "search" extra, the screen fills the box, hides the footer and the
        // select-all row, shows the results and searches right away.
        if (getIntent().hasExtra("search")) {
            orderSearchEt.setText(getIntent().getStringExtra("search"));
            orderSearchFoot.setVisibility(View.GONE);
            findViewById(R.id.ll_all_check).setVisibility(View.GONE);
            orderSearchRecy.setVisibility(View.VISIBLE);
            searchOrder(getIntent().getStringExtra("search"));
        }
        // The callback must exist before printOrder builds a PrintTask, because PrintTask reports
        // its outcome only through it.
        initPrintCallback();
    }

    @Override
    protected void onResumeCompat() {
        super.onResumeCompat();
    }

    //构建订单查询的Presenter
    public OrderSearchContract.Presenter<OrderSearchContract.View> buildPresenter() {
        return new OrderSearchPresenter(this);
    }

    @Override
    public void showSearchResult(List<JiJianBean> searchList1) {
        // Results replace the old ones. An empty result leaves the list empty and shows a "no
        // record" tip.
        searchList.clear();
        if (searchList1.size() > 0) {
            searchList.addAll(searchList1);
        } else {
            ToastUtils.showTip(mContext, "查询无相关记录");
        }
        packageAdapter.notifyDataSetChanged();

        //加入到历史
        String search = orderSearchEt.getText().toString();
        // An exact duplicate returns early, so it is not moved to the front. With history [A,B],
        // searching B leaves [A,B], and searching C gives [C,A,B].
        if (!StringUtils.isEmpty(search)) {
            for (String s : historyList) {
                if (s.equals(search)) {
                    return;
                }
            }
            historyList.add(0, search);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showExpressCompanies(List<ExpressCompany> companies) {
        // A null or empty answer keeps the previous companies.
        if (companies == null || companies.size() <= 0) {
            return;
        }
        companyList.clear();
        companyList.addAll(companies);
    }

    @Override
    public int getDefaultType() {
        return -1;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }


    @Override
    public void showLoading() {
        // The dialog is created once and reused. connectPrinter sets its title only if it already
        // exists.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so callers may call this freely.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPaymentUpdated(JiJianBean bean, boolean result, String message) {
        if (result) {
            // Updates the row at clickPosition, the last edited row, with the payment status from
            // the answer.
            searchList.get(clickPosition).setPaymentStatus(bean.getPaymentStatus());
            packageAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(mContext, message);
        }
    }

    @Override
    public void onOrderUpdated(JiJianBean bean) {
    }

    @Override
    public void onQueryResult(String msg) {

    }

    @Override
    public void onCheckResult(JiJianBean bean, boolean result) {

    }

    @Override
    public void showMessage(String msg, boolean isShow) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on each pause keeps single removals and full clears made since the screen opened.
        SpUtils.putString(mContext, "sender_order_history", new Gson().toJson(historyList));
        hideLoading();
    }

    /**
     * Each click on a bound view ends up in the switch below. An id with no case falls to default
     * and does nothing.
     */
    @OnClick({2131755610, 2131755633, 2131755614, 2131755616, 2131755634, 2131755403, 2131755393, 2131755396})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                startScan();
                break;
            case R.id.order_search_et:
                // Turns focusability back on after searchOrder switched it off, so the user can
                // type again.
                orderSearchEt.setFocusable(true);
                orderSearchEt.setFocusableInTouchMode(true);
                orderSearchEt.requestFocus();
                break;
            case R.id.order_search_clear:
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.order_search_search:
                searchOrder(orderSearchEt.getText().toString());
                break;
            case R.id.order_search_cancel:
                orderSearchEt.setText("");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration done by registerBluetoothReceiver from initData.
        unregisterReceiver(stateReceiver);
    }

    private void searchOrder(String search) {
        // Empty input only shows a toast and sends no query.
        if (StringUtils.isEmpty(search)) {
            ToastUtils.showToast(mContext, "无搜索内容");
            return;
        }
        // Turning off focusability on a focused box clears its focus. The focus listener then
        // hides the history footer and shows the results.
        orderSearchEt.setFocusable(false);
        ((OrderSearchContract.Presenter) getCurrentPresenter()).queryOrder(search);
    }

    @Override
    public void setSearchText(String search) {
        orderSearchEt.setText(search);
    }


    /**
     * Created during activity construction, so it runs on the main thread. It receives connection
     * messages from PrinterInstance and code 102 from the connect watchdog, and it hides the
     * loading dialog first for every message.
     */
    private Handler printHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 0://正常连接
                    // isActive returns true in every case, so each isActive check in this handler
                    // passes.
                    if (isActive()) {
                        Toast.makeText(mContext, "打印机通信正常!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -1://通信异常
                    if (isActive()) {
                        Toast.makeText(mContext, "打印机通信异常常，请检查蓝牙连接!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -2://未检测到纸
                    if (isActive()) {
                        Toast.makeText(mContext, "打印机缺纸!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case -3://开盖
                    if (isActive()) {
                        Toast.makeText(mContext, "打印机开盖!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Code 103 only shows a toast and runs no isActive check.
                case 103:
                    Toast.makeText(mContext, "连接关闭", Toast.LENGTH_SHORT).show();
                    break;
                case 104://没有设备
                    if (!isActive()) {
                        return;
                    }
                    Toast.makeText(mContext, "没有设备", Toast.LENGTH_SHORT).show();
                    // Opens the device picker only when more than 1000 ms have passed since the
                    // last handled message, so a burst of 104s opens it once.
                    if (System.currentTimeMillis() - lastClickTime > 1000) {

                        lastClickTime = System.currentTimeMillis();
                        printerConnected = false;
                        Intent serverIntent = new Intent(mContext, BlueToothManageActivity.class);
                        startActivityForResult(serverIntent, 2000);
                    }
                    break;
                case 101://连接成功
                    if (!isActive()) {
                        Log.e("跳出", "跳出visible");
                        return;
                    }
                    if (System.currentTimeMillis() - lastClickTime <= 1000) {
                        Log.e("跳出", "跳出visible");
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // Must be set before printOrder, which goes back to the device picker when it
                    // is false.
                    printerConnected = true;

                    try {
                        // The TSPL settings are applied before printing. Any exception is
                        // swallowed, so printOrder still runs.
                        printer.setGAPTSPL(0, 0);
                        printer.setPrinterTSPL(3, 12);
                        printer.setPrinterTSPL(4, 7);
                        printer.setPrinterTSPL(5, 0);
                    } catch (Exception e) {
                    }
                    printOrder(printPosition);

                    ToastUtils.showTip(mContext, "连接成功");

                    break;
                case 102://连接失败
                    if (!isActive()) {
                        return;
                    }
                    if (System.currentTimeMillis() - lastClickTime <= 1000) {
                        return;
                    }
                    // A failed connect clears the flag and sends the user to the device picker,
                    // debounced like 101.
                    lastClickTime = System.currentTimeMillis();
                    printerConnected = false;
                    Intent serverIntent = new Intent(mContext, BlueToothManageActivity.class);
                    startActivityForResult(serverIntent, 2000);

                    Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A device picked from the manager is stored as the default address under the key that
        // connectDefaultPrinter reads. No connection starts here; the user must tap print again.
        if (requestCode == 2000 && resultCode == 200) {
            printerConnected = false;
            Toast.makeText(mContext, "请重新点击打印", Toast.LENGTH_SHORT).show();
            if (data.hasExtra("bltdevice")) {
                bluetoothAddress = ((BluetoothDevice) data.getExtras().get("bltdevice")).getAddress();
                SpUtils.putString(mContext, "default_bluetooth_adress", bluetoothAddress);
            }
        }

        //处理扫描结果
        if (requestCode == 400 && data != null) {
            // Request 400 with result_type 1 carries scanned text. It goes to the presenter
            // together with the row at clickPosition.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getInt("result_type") == 1) {
                String scanResult = bundle.getString("result_string");
                JiJianBean jiJianBean = searchList.get(clickPosition);
                ((OrderSearchContract.Presenter) getCurrentPresenter()).handleScanResult(jiJianBean, scanResult);
            }
        }

    }


    /**
     * 获取权限
     */
    public void checkBluetoothPermission() {
        // Permission checks run in a chain: BLUETOOTH, then BLUETOOTH_ADMIN, then openBluetooth.
        // The chain continues here when the permission is already granted. Otherwise it continues
        // from onRequestPermissionsResult once the request with code 9000 or 9001 is granted.
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH"}, 9000);
        } else {
            checkBluetoothAdminPermission();
        }
    }

    /**
     * Second step of the permission chain: asks for BLUETOOTH_ADMIN if needed, otherwise goes on
     * to openBluetooth.
     */
    public void checkBluetoothAdminPermission() {
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_ADMIN"}, 9001);
        } else {
            openBluetooth();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result ends the chain with no message, so the user has to tap edit
        // again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each granted request resumes the chain at the step after the one it asked for.
        if (requestCode == 9000) {
            checkBluetoothAdminPermission();
        } else if (requestCode == 9001) {
            openBluetooth();
        }
    }


    /**
     * Status 0 is success and may lead to checkOrderStatus, 3 means the courier is unsupported,
     * and any other value opens the device picker. Every branch clears isPrinting so the next
     * print can start.
     */
    private void initPrintCallback() {
        printCallback = new PrintTask.PrintCallback() {
            @Override
            public void onPrintStatus(int status) {
                hideLoading();
                if (status == 0) {
                    isPrinting = false;
                    if (searchType.equals("2")) {
                        checkOrderStatus(printPosition);
                    }

                } else if (status == 3) {
                    Toast.makeText(mContext, "暂不支持该快递公司", Toast.LENGTH_SHORT).show();
                    isPrinting = false;
                } else {
                    isPrinting = false;
                    Intent serverIntent = new Intent(mContext, BlueToothManageActivity.class);
                    startActivityForResult(serverIntent, 2000);
                }
            }
        };
    }

    /**
     * With no adapter it shows a toast. A disabled adapter triggers the system enable request, and
     * the chain resumes in stateReceiver on STATE_ON. An enabled adapter connects at once.
     */
    public void openBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showToast(mContext, "该设备不支持蓝牙设备");
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(enableBtIntent);
            } else {
                connectDefaultPrinter();
            }
        }
    }

    public void connectDefaultPrinter() {
        // Reads the default address saved by onActivityResult. An empty value means no printer has
        // been chosen, so any open connection is closed and the picker opens.
        bluetoothAddress = SpUtils.getString(mContext, "default_bluetooth_adress", "");
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            connectPrinter(printPosition);
        } else {
            if (printer != null) {
                printer.closeConnection();
            }
            Intent serverIntent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(serverIntent, 2000);
        }
    }

    private void registerBluetoothReceiver() {
        // Register for broadcasts on BluetoothAdapter state change

        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter also lists ACL connect and disconnect, but only adapter state changes
                // are acted on, and only STATE_ON.
                if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                        case BluetoothAdapter.STATE_ON:
                            // Reconnects only while this activity is on top, so a background
                            // instance does not start printing.
                            if (ActivityUtils.isActivityOnTop(mContext, SendOrderSearchActivity.class.getName())) {
                                connectDefaultPrinter();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        mContext.registerReceiver(stateReceiver, filter);
    }

    //连接打印机
    private void connectPrinter(int position) {
        // Refuses a second connection while a print is running.
        if (isPrinting) {
            Toast.makeText(mContext, "正在打印中...", Toast.LENGTH_SHORT).show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.setTitle("正在连接");
                showLoading();
            }
            printer = PrinterInstance.mPrinter;

            if (printer == null) {
                printerConnected = false;
            } else {
                // An existing shared printer with status 0 counts as connected and prints at once.
                // Any other status leads to a fresh connection.
                int status = printer.getCurrentStatus();
                Log.e("nnn", status + "");
                printerConnected = status == 0;
            }

            if (printerConnected) {
                printer = PrinterInstance.mPrinter;
                printOrder(position);
            } else {
                // Get the BluetoothDevice object
                bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetoothAddress);
                // An unknown device or one with no name closes the old connection and falls back
                // to the device picker.
                if (bluetoothDevice == null || bluetoothDevice.getName() == null) {
                    hideLoading();
                    if (printer != null) {
                        printer.closeConnection();
                    }
                    Intent serverIntent = new Intent(this, BlueToothManageActivity.class);
                    startActivityForResult(serverIntent, 2000);
                    return;
                }
                // Passing printHandler makes the connection result arrive as messages 101, 102,
                // 104 and so on, and code 101 then calls printOrder(printPosition).
                printer = PrinterInstance.getPrinterInstance(bluetoothDevice, printHandler);
                printPosition = position;
                // openConnection runs off the main thread. Its exceptions are only logged, and the
                // outcome is left to handler messages and the watchdog.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            printer.openConnection();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("TGA", "连接失败---------->1");

                        }
                    }
                }.start();

                // Watchdog that fires after 3000 ms. If printerConnected is still false it closes
                // the connection, and only a failing close sends 102. Each call makes its own
                // Timer.
                Timer timer = new Timer();
                final TimerTask tt = new TimerTask() {
                    @Override
                    public void run() {
                        if (!isActive()) {
                            return;
                        }
                        if (!printerConnected) {
                            try {
                                printer.closeConnection();
                            } catch (Exception e) {
                                printHandler.sendEmptyMessage(102);
                                Log.e("TGA", "连接失败---------->2");
                            }
                        }
                    }
                };
                timer.schedule(tt, 3000);
            }
        }
    }


    //打印快递
    private void printOrder(int position) {
        // Works only on a live connection; otherwise it closes the printer and opens the device
        // picker.
        if (printerConnected) {
            String trackNo = "";
            // A position outside orderList leaves trackNo as "", so the print is refused instead
            // of throwing.
            if (position < orderList.size()) {
                trackNo = orderList.get(position).getTrackNo();
            }
            // Rejects an empty tracking number and the literal text "null", hides the dialog and
            // shows an "empty number" toast.
            if (!"".equals(trackNo) && !"null".equals(trackNo)) {
                if (!isPrinting) {
                    printPosition = position;
                    isPrinting = true;
                    if (loadingDialog != null) {
                        loadingDialog.setTitle("正在打印");
                    }
                    // PrintTask prints the record at this position and reports through
                    // printCallback, which clears isPrinting.
                    PrintTask printTask = new PrintTask(mContext, printer, orderList.get(position), printCallback);
                    printTask.execute();
                } else {
                    Toast.makeText(mContext, "正在打印中...", Toast.LENGTH_SHORT).show();
                }
            } else {
                hideLoading();
                ToastUtils.showToast(mContext, "单号为空");
            }
        } else {
            hideLoading();
            if (printer != null) {
                printer.closeConnection();
            }
            Intent serverIntent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(serverIntent, 2000);
        }
    }

    public void checkOrderStatus(int position) {
        // Guards the lookup below. A position at or past the end of orderList only shows a retry
        // tip.
        if (orderList.size() <= position) {
            ToastUtils.showTip(mContext, "打印出错，请重试");
            return;
        }
        if (orderList.get(position).getStatus() == 3) {
        }
    }

    /**
     * Returns true in every case, so every isActive check in this class passes.
     */
    public boolean isActive() {

        return true;
    }

}
