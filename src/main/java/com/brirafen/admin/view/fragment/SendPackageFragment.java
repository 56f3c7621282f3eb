/*
 * Shows one page-by-page, swipeable list of send-package orders, filtered by the label given to
 * newInstance, and runs the print flow for a tapped order. A tap goes to onEditClick, which asks
 * the presenter to confirm payment or print, opens the weighing screen, or builds a JiJianOrderVO
 * into orderList. Building that order starts a Bluetooth chain: checkBluetoothPermission,
 * checkBluetoothAdminPermission, enableBluetooth, connectDefaultPrinter, connectPrinter,
 * printOrder. The printer SDK reports connection codes to handler, and PrintTask reports to
 * printerCallback, which on success calls printAt to notify the presenter. The presenter reads
 * type and page back through getType and getPage, and its answers find their row through
 * selectedIndex.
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageSendContract;
import com.brirafen.admin.mvp.presenter.SearchPresenter;
import com.brirafen.admin.adapter.PackageSendFragmentAdapter;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.bean.post.SenderOrderBean;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.BlueToothManageActivity;
import com.brirafen.admin.view.activity.function.PackageSendActivity;
import com.brirafen.admin.view.activity.function.WeightSendPackageActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.ConfirmDialog3;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.printer.sdk.PrinterInstance;
import app.print.template.PrintTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SendPackageFragment extends BaseFragment implements PackageSendContract.View2 {

    /**
     * Time of the last accepted tap, used by onEditClick to ignore taps that come within one
     * second of it.
     */
    private long lastClickTime = 0;
    private PackageSendFragmentAdapter adapter;
    /**
     * Backs the adapter; it is changed in place and then notifyDataSetChanged is called, so the
     * adapter sees the same list.
     */
    private List<JiJianBean> packageList = new ArrayList<>();
    private PackageSendActivity activity;
    /**
     * True while a print run is under way; while set, onEditClick refuses to start another local
     * print. onResume clears it, as do the print callback, permission request 9000 and handler
     * codes 102 and 103.
     */
    private boolean printing = false;
    private BluetoothDevice bluetoothDevice;// 配对的打印机
    private PrinterInstance printerInstance;
    /**
     * Index into orderList of the order being printed; printOrder sets it, and
     * connectDefaultPrinter and handler code 101 print at it.
     */
    private int currentPosition = 0;
    private LoadingDialog loadingDialog;
    private BroadcastReceiver bluetoothReceiver;
    private String bluetoothAddress;
    /**
     * Shared one-second debounce for handler codes 101, 102 and 104, so repeated SDK messages do
     * not open the Bluetooth screen or print twice.
     */
    private long lastPrintTime = 0;
    /**
     * Orders ready for PrintTask, filled by addOrderBean.
     */
    public ArrayList<JiJianOrderVO> orderList = new ArrayList<>();

    private PrintTask.PrintCallback printerCallback;

    /**
     * Only assigned here, so after every successful print the callback goes on to printAt.
     */
    private String printType = "2";

    /**************************************寄件*******************************************/
    private String param1;

    /**
     * 0 or 1, chosen from the label in initData; the presenter reads it through getType.
     */
    private int type = 0;
    /**
     * Page number, starting at 1. onLoadMore raises it, refresh and search reset it to 1, and an
     * empty or failed load-more rolls it back.
     */
    private int page = 1;

    private String keyword = "";
    /**
     * Row in packageList of the last tapped order; onPrintResult, onDeleted, printAt and request
     * 400 all act on this row, not on the bean they receive.
     */
    private int selectedIndex = 0;
    /**
     * Static, so the value is shared by every instance of this fragment. It is set from the
     * printer status in connectPrinter or by handler code 101.
     */
    private static boolean printerReady = false;

    /**
     * True from onLoadMore until showPackageList runs; it decides whether results are appended or
     * replace the list.
     */
    private boolean loadingMore = false;

    /**
     * initData reads the "param1" argument and calls hashCode on it, so instances must be created
     * here with a non-null label.
     */
    public static SendPackageFragment newInstance(String param1) {
        SendPackageFragment f = new SendPackageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView; the two calls must stay paired.
        registerBluetoothReceiver();
    }

    @Override
    public void initData(Bundle bundle) {
        // The host activity must be a PackageSendActivity, or this cast throws.
        activity = (PackageSendActivity) getActivity();
        param1 = (String) getArguments().get("param1");
        // list type passed in newInstance
        if (param1.hashCode() == 26131630 && param1.equals("未完成")) {
            type = 0;
        } else if (param1.hashCode() == 23863670 && param1.equals("已完成")) {
            type = 1;
        }
        initRecyclerView();
        initPrinterCallback();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_package;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public PackageSendContract.Presenter<PackageSendContract.View2> newPresenter() {
        return new SearchPresenter(context);
    }

    @BindView(R.id.rv_list)
    RecyclerView rv;
    @BindView(R.id.rl_refresh_send)
    SmartRefreshLayout refreshLayout;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(context));
        // The adapter is given packageList; showPackageList later changes that list in place.
        adapter = new PackageSendFragmentAdapter(context, packageList);
        rv.setAdapter(adapter);

        // Edit taps carry the row position, which onEditClick stores as selectedIndex.
        adapter.setOnEditClickListener((packageBean, position) -> {
            onEditClick(packageBean, position);
        });
        // 初次加载数据
        ((PackageSendContract.Presenter) getPresenter()).loadPackages();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the result is empty or fails, it is
                // lowered again; for example page 3 becomes 4, an empty reply sets it back to 3.
                page++;
                loadingMore = true;
                ((PackageSendContract.Presenter) getPresenter()).loadPackages(keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // loadingMore is left false, so the reply replaces the list instead of being
                // appended.
                page = 1;
                ((PackageSendContract.Presenter) getPresenter()).loadPackages(keyword);
            }
        });
    }

    /**
     * Sends a tapped order to an action based on its status, with a one-second debounce on taps.
     */
    private void onEditClick(JiJianBean packageBean, int position) {
        long currentTime = System.currentTimeMillis();
        // Example: a tap accepted at t=5000 ms blocks a tap at 5800 with a toast, while a tap at
        // 6001 is accepted. lastClickTime only moves on accepted taps.
        if (currentTime - lastClickTime > 1000) {
            selectedIndex = position;
            int status = packageBean.getPostOrderStatus(); // 订单状态判断
            // Status 1 opens the payment confirmation, 2, 3 and 8 print, and 50 opens the weighing
            // screen. Other statuses do nothing but still count as an accepted tap.
            switch (status) {
                case 1:
                    showConfirmDialog(packageBean);
                    break;
                case 3:
                case 2:
                case 8:
                    // An order with an express number prints from here; without one, the
                    // presenter's sendPrint handles it.
                    if (!StringUtils.isEmpty(packageBean.getExpressNo())) {
                        // This early return also skips the lastClickTime update, so the next tap
                        // is not debounced.
                        if (printing) {
                            ToastUtils.showError(context, "");
                            return;
                        }
                        printing = true;
                        // Cleared so that this tap's order is the only entry in orderList.
                        orderList.clear();
                        addOrderBean(packageBean);
                    } else {
                        ((PackageSendContract.Presenter) getPresenter()).sendPrint(packageBean);
                    }
                    break;
                case 50:
                    context.startActivity(new Intent(context, WeightSendPackageActivity.class).putExtra("OrderNo", packageBean.getPostOrderId()));
                    break;
            }
            lastClickTime = currentTime;
        } else {
            ToastUtils.show(context, "");
        }
    }

    /**
     * Copies the list bean into a SenderOrderBean, converts that to a JiJianOrderVO appended to
     * orderList, and starts the Bluetooth chain when an express number exists. It does not clear
     * orderList itself; onEditClick does that before calling.
     */
    private void addOrderBean(JiJianBean packageBean) {
        SenderOrderBean senderOrderBean = new SenderOrderBean();
        senderOrderBean.setTrackNo(packageBean.getExpressNo());
        senderOrderBean.setOrderNo(packageBean.getPostOrderId());
        String expressName = packageBean.getExpressCompanyName();
        // The express name is only set when a code is found for the company name; otherwise it
        // keeps its default.
        String expCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressName, 1);
        if (StringUtils.isNotEmpty(expCode)) {
            senderOrderBean.setExpressName(expCode);
        }
        senderOrderBean.setExpressThisName(expressName);
        senderOrderBean.setWeight(packageBean.getChargeWeight());
        // If the getters return fractional values, these (int) casts drop the fraction; for
        // example, 12.9 becomes 12.
        senderOrderBean.setPayFee((int) packageBean.getPostOrderAmount());
        senderOrderBean.setPackFee((int) packageBean.getPackageFee());
        senderOrderBean.setJjFee((int) packageBean.getPostFee());
        senderOrderBean.setDiscountFee((int) packageBean.getDiscountAmount());
        int status = packageBean.getPostOrderStatus();
        senderOrderBean.setStatus(status);
        senderOrderBean.setElectronicSheet(1);
        senderOrderBean.setReceiverName(packageBean.getReceiverName());
        senderOrderBean.setReceiverMobile(packageBean.getReceiverMobile());
        senderOrderBean.setSenderName(packageBean.getSenderName());
        senderOrderBean.setSenderMobile(packageBean.getSenderMobile());
        //发件人
        senderOrderBean.setSenderProvinceName(packageBean.getSenderProvince());
        senderOrderBean.setSenderCityName(packageBean.getSenderCity());
        senderOrderBean.setSenderExpAreaName(packageBean.getSenderArea());
        senderOrderBean.setSenderAddress(packageBean.getSenderAddress());
        //收件人
        senderOrderBean.setReceiverProvinceName(packageBean.getReceiverProvince());
        senderOrderBean.setReceiverCityName(packageBean.getReceiverCity());
        senderOrderBean.setReceiverExpAreaName(packageBean.getReceiverArea());
        senderOrderBean.setInsuranceFee((int) packageBean.getPremiumFee());
        senderOrderBean.setReceiverAddress(packageBean.getReceiverAddress());
        senderOrderBean.setProductName(packageBean.getProductName());
        senderOrderBean.setPosition(packageBean.getMarkDestination());
        senderOrderBean.setOriginName(packageBean.getOriginName());
        senderOrderBean.setDestinatioCode(packageBean.getDestinationCode());
        senderOrderBean.setPackageCode(packageBean.getPackageCode());
        senderOrderBean.setPackageText(packageBean.getPackageText());
        senderOrderBean.setUserRemark("");

        JiJianOrderVO orderVo = new JiJianOrderVO();
        // The origin and destination sorting codes go straight from the list bean into the
        // conversion, because SenderOrderBean carries neither.
        JiJianOrderVO jiJianOrderVO = orderVo.senderOrderBeanToJiJianOrderVO(senderOrderBean, packageBean.getOriginCode(), packageBean.getDestSortingCode());
        orderList.add(jiJianOrderVO);

        // Without an express number only a toast is shown, and no printing starts.
        if (StringUtils.isEmpty(packageBean.getExpressNo())) {
            ToastUtils.show(context, "");
        } else {
            checkBluetoothPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears printing so that a run left unfinished while the screen was away does not block
        // new taps. It then reloads with the current keyword and page.
        printing = false;
        ((PackageSendContract.Presenter) getPresenter()).loadPackages(keyword);
    }

    @Override
    public void showPackageList(List<JiJianBean> dataList) {
        // A refresh or search replaces the rows; only a load-more appends.
        if (!loadingMore) {
            packageList.clear();
        }
        if (dataList != null && dataList.size() > 0) {
            packageList.addAll(dataList);
        } else {
            // An empty load-more undoes the increment from onLoadMore; an empty first page just
            // leaves the list cleared.
            if (page != 1 && loadingMore) {
                page--;
            }
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadingMore = false;
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        // The rows are kept, and an unproductive load-more gives back its page increment.
        if (page != 1 && loadingMore) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * s must not be null, because equals is called on it. The search always restarts at page 1.
     */
    public void searchKeyword(String s) {
        if (s.equals("") || StringUtils.isEmpty(s)) {
            keyword = "";
        }
        this.keyword = s;
        page = 1;
        ((PackageSendContract.Presenter) getPresenter()).loadPackages(keyword);
    }

    @Override
    public void onEditResult(JiJianBean packageBean, boolean b) {
        // Appends to orderList without clearing it, then starts the Bluetooth chain if the bean
        // has an express number.
        if (b != false) {
            addOrderBean(packageBean);
        }
    }

    @Override
    public void onResultMessage(String msg, boolean result) {
        // Only failures are shown to the user.
        if (result == false) {
            ToastUtils.show(context, msg);
        }
    }

    @Override
    public void onCompaniesLoaded(List<ExpressCompany> list) {
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void showLoading() {
        // Created once and then reused; connectPrinter only sets a title on it once it exists.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onPrintResult(JiJianBean packageBean, boolean result, String msg) {
        if (result) {
            // Updates the row at selectedIndex with the returned status, so selectedIndex must
            // still point to the printed row.
            packageList.get(selectedIndex).setPostOrderStatus(packageBean.getPostOrderStatus());
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(context, msg);
        }
    }

    @Override
    public void onDeleted(JiJianBean packageBean) {
        // Removes the row at selectedIndex; the bean argument is not used to find it.
        packageList.remove(selectedIndex);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initViews, and drops any pending printer messages so
        // that none run after the view is gone.
        context.unregisterReceiver(bluetoothReceiver);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the printer SDK's status codes, since connectPrinter passes it to
     * getPrinterInstance. Each code hides the loading dialog first, and most codes are ignored
     * while the fragment is not visible.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the fragment has detached; without a context, nothing is
            // shown.
            if (context == null) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case -3:
                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showError(context, "");
                    break;
                case -2:

                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showError(context, "");
                    break;
                case -1:

                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showError(context, "");
                    break;
                case 0:

                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showError(context, "");
                    break;
                // Unlike the other codes, this one reports even when the fragment is hidden, and
                // it releases printing.
                case 103:
                    ToastUtils.showError(context, "");
                    printing = false;
                    break;
                case 104:
                    if (!isVisible()) {
                        return;
                    }
                    ToastUtils.showError(context, "");

                    hideLoading();
                    // Debounced so that a burst of these messages opens the Bluetooth management
                    // screen only once per second. Its result arrives as request 2000.
                    if ((System.currentTimeMillis() - lastPrintTime) > 1000) {
                        lastPrintTime = System.currentTimeMillis();
                        printerReady = false;
                        printerReady = false;
                        Intent intent1 = new Intent(context, BlueToothManageActivity.class);
                        startActivityForResult(intent1, 2000);
                    }
                    break;
                case 101:
                    if (!isVisible()) {
                        Log.e("", "");
                        return;
                    }
                    // A second 101 within one second of the last printer event is ignored, so one
                    // connection cannot print twice.
                    if (System.currentTimeMillis() - lastPrintTime <= 1000) {
                        Log.e("", "");
                        return;
                    }
                    lastPrintTime = System.currentTimeMillis();
                    printerReady = true;
                    // Sets the gap and print parameters. Failures are swallowed so that the print
                    // below still runs.
                    try {
                        printerInstance.setGAPTSPL(0, 0);
                        printerInstance.setPrinterTSPL(3, 12);
                        printerInstance.setPrinterTSPL(4, 7);
                        printerInstance.setPrinterTSPL(5, 0);
                    } catch (Exception e) {
                    }
                    // Prints the order connectPrinter was asked for; the 3 only shows up in the
                    // log line inside printOrder.
                    printOrder(currentPosition, 3);
                    Log.e("Print", "");
                    hideLoading();
                    ToastUtils.showError(context, "");
                    break;
                case 102:
                    if (!isVisible()) {
                        return;
                    }
                    // Same as code 104 but also clears printing, so the user can tap again after
                    // choosing a printer.
                    if ((System.currentTimeMillis() - lastPrintTime) > 1000) {
                        lastPrintTime = System.currentTimeMillis();
                        printerReady = false;
                        printing = false;
                        Intent intent2 = new Intent(context, BlueToothManageActivity.class);
                        startActivityForResult(intent2, 2000);
                        ToastUtils.showError(context, "");
                    }
                    break;

            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A device chosen in the Bluetooth management screen is saved under
        // "default_bluetooth_address", which connectDefaultPrinter reads next time. Printing does
        // not resume by itself; the order must be tapped again.
        if (requestCode == 2000 && resultCode == 200) {
            printerReady = false;
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            // Here data is used without a null check, so a 200 result must come with an intent.
            if (data.hasExtra("bltdevice")) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) data.getExtras().get("bltdevice");
                bluetoothAddress = bluetoothDevice.getAddress();
                SpUtils.putString(context, "default_bluetooth_address", bluetoothAddress);
            }
        }

        // For a result_type of 1, result_string is sent to the presenter as the new express number
        // for the row at selectedIndex.
        if (requestCode == 400 && data != null) {
            String result;
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                result = bundle.getString("result_string");
                Log.e("", result + "");
                ((PackageSendContract.Presenter) getPresenter()).updateExpressNo(packageList.get(selectedIndex), result);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9000:// 蓝牙权限
                // Only this step clears printing. It is cleared whether or not the permission was
                // granted, so a refused permission does not block later taps.
                printing = false;
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            checkBluetoothAdminPermission();
                        } else {
                            ToastUtils.showError(context, "开启蓝牙权限失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9001:// 蓝牙配对
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // The argument is only logged; 1 and 2 lead to the same connection
                            // path.
                            enableBluetooth(2);
                        } else {
                            ToastUtils.showError(context, "开启蓝牙配对权限失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 订单已支付确认弹窗
     */
    private void showConfirmDialog(JiJianBean packageBean) {
        final ConfirmDialog3 confirmDialog = new ConfirmDialog3(context);
        confirmDialog.show();
        // Only the enter button has a listener, and it asks the presenter to confirm the cash
        // payment.
        confirmDialog.setTitle("")
                .setContent("是否确定已完成现金付款(" + packageBean.getPostOrderAmount() + "")
                .setCancelText("").setEnterText("")
                .setOnEnterClickListener(new ConfirmDialog3.OnEnterClickListener() {
                    @Override
                    public void OnEnterClick() {
                        ((PackageSendContract.Presenter) getPresenter()).confirmPaid(packageBean);
                    }
                });
    }

    /**
     * First step of the print chain. A missing permission is requested with code 9000, and
     * onRequestPermissionsResult picks up from there.
     */
    public void checkBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            //申请赋予蓝牙权限
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH}, 9000);
        } else {
            checkBluetoothAdminPermission();
        }
    }

    /**
     * Second step; a missing permission is requested with code 9001, and a granted one goes on to
     * enableBluetooth.
     */
    public void checkBluetoothAdminPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            //申请赋予蓝牙配置权限
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 9001);
        } else {
            enableBluetooth(1);
        }
    }

    private void initPrinterCallback() {
        // Result 0 means the label printed: printing is released, and printAt reports it. Result 3
        // shows an error. Any other value sends the user back to printer selection under request
        // 2000.
        printerCallback = new PrintTask.PrintCallback() {
            @Override
            public void onResult(int result) {
                hideLoading();
                if (result == 0) {
                    printing = false;
                    if (printType.equals("2") || printType.equals("3")) {
                        printAt(currentPosition);
                    }
                } else if (result == 3) {
                    ToastUtils.showError(context, "暂不支持该快递公司");
                    printing = false;
                } else {
                    printing = false;
                    Log.e("", "");
                    Intent intent = new Intent(context, BlueToothManageActivity.class);
                    startActivityForResult(intent, 2000);
                }
            }
        };
    }

    /**
     * With no Bluetooth adapter the chain stops with a toast. A disabled adapter gets the system
     * enable request, which is started without a result, so the print waits for another tap. An
     * enabled adapter goes on to connectDefaultPrinter.
     */
    public void enableBluetooth(int pos) {
        Log.e("", pos + "");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtils.show(context, "");
        } else {
            if (!adapter.isEnabled()) {
                Intent is = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                is.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(is);
            } else {
                connectDefaultPrinter();
            }
        }
    }

    public void connectDefaultPrinter() {
        bluetoothAddress = SpUtils.getString(context, "default_bluetooth_address", "");
        // With no saved printer, any open connection is closed and the user picks one; their
        // choice is saved in onActivityResult.
        if (TextUtils.isEmpty(bluetoothAddress)) {
            hideLoading();
            if (printerInstance != null) {
                printerInstance.closeConnection();
            }
            Intent intent = new Intent(context, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);     //提示没有默认打印机弹出连接蓝牙界面
        } else {
            connectPrinter(currentPosition);
        }
    }

    private void registerBluetoothReceiver() {
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction(); // 得到action
                if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the fragment context, so onDestroyView must unregister it on that same
        // context.
        context.registerReceiver(bluetoothReceiver, filter);
    }

    /**
     * Prints at once if the SDK's shared PrinterInstance.mPrinter reports status 0. Otherwise it
     * looks up the saved address and, if the device can be named, opens a new connection. The
     * outcome of that connection arrives later through handler, where code 101 prints.
     */
    private void connectPrinter(int position) {
        if (loadingDialog != null) {
            loadingDialog.setTitle("");
            showLoading();
        }
        printerInstance = PrinterInstance.mPrinter;
        if (printerInstance == null) {
            printerReady = false;
        } else {
            int status = printerInstance.getCurrentStatus();
            Log.e("nnn", status + "");
            printerReady = (status == 0);
        }
        if (printerReady) {
            printOrder(position, 2);
        } else {
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(bluetoothAddress);
            if (bluetoothDevice == null) {
                hideLoading();
                if (printerInstance != null) {
                    printerInstance.closeConnection();
                }
                Intent intent = new Intent(context, BlueToothManageActivity.class);
                startActivityForResult(intent, 2000);// 重新连接
                return;
            }
            // No name at this point means no usable connection, so the user is sent back to
            // printer selection.
            if (bluetoothDevice.getName() == null) {// 次数不可获取蓝牙名，则表示未连接
                hideLoading();
                if (printerInstance != null) {
                    printerInstance.closeConnection();
                }
                Intent intent = new Intent(context, BlueToothManageActivity.class);
                startActivityForResult(intent, 2000);
            } else {
                try {
                    // The handler passed here is where this class reacts to the SDK's connection
                    // codes.
                    printerInstance = PrinterInstance.getPrinterInstance(bluetoothDevice, handler);
                    // openConnection runs on its own thread so the UI thread does not wait for the
                    // link.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                printerInstance.openConnection();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();
                    // Three-second watchdog. If no code 101 has set printerReady by then, the
                    // connection is closed; for example, a connection opened at t=0 with no 101 by
                    // t=3000 ms is shut.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!printerReady) {
                                printerInstance.closeConnection();
                            }
                        }
                    }, 3 * 1000);
                } catch (Exception e) {
                    ToastUtils.showError(context, "");
                    hideLoading();
                }
            }
        }
    }

    /**
     * Prints orderList[which] through PrintTask and reports the result to printerCallback. type is
     * only logged: connectPrinter passes 2 and handler code 101 passes 3.
     */
    private void printOrder(final int which, int type) {
        Log.e("Print", "" + type);
        if (printerReady) {
            String trackNo = "";
            // An index past the end leaves trackNo empty, which stops the print below.
            if (which < orderList.size()) {
                trackNo = orderList.get(which).getTrackNo();
            }
            // Both an empty track number and the text "null" count as missing.
            if ("".equals(trackNo) || "null".equals(trackNo)) {
                hideLoading();
                ToastUtils.show(context, "");
                return;
            }
            currentPosition = which;
            printing = true;
            if (loadingDialog != null) {
                loadingDialog.setTitle("");
            }
            PrintTask printTask = new PrintTask(context, printerInstance, orderList.get(which), printerCallback);
            printTask.execute();
        } else {
            hideLoading();
            if (printerInstance != null) {
                printerInstance.closeConnection();
            }
            Log.e("", "");
            Intent intent = new Intent(context, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);// 重新连接
        }
    }
    /**
     * Called after a successful print. It tells the presenter to confirm the print for the row at
     * selectedIndex, unless the printed order has status 8. It checks the position against
     * orderList but reports on packageList.
     */
    public void printAt(int position) {
        if (orderList.size() <= position) {
            ToastUtils.showError(context, "打印出错，请重试");
            return;
        }
        int printStatus = orderList.get(position).getStatus();
        if (printStatus == 8) {
            return;
        }
        ((PackageSendContract.Presenter) getPresenter()).confirmPrint(packageList.get(selectedIndex));
    }
}
