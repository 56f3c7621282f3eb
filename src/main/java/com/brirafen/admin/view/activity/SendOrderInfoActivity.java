/*
 * Shows one send order fetched through the presenter and drives its lifecycle by status: cash
 * payment, cancel or void, editing, and printing a label over Bluetooth. Presenter callbacks such
 * as showOrderInfo, onPayResult and onStatusResult store or update orderBean and redraw the screen
 * through fillOrderInfo. Printing runs as a chain: buildPrintOrder converts the order, the
 * permission and adapter checks follow, then a printer connection is reused or opened, and
 * printOrder starts a PrintTask. The connection result arrives on messageHandler and the print
 * result on printCallback. Shared flags such as printing, printerConnected and pendingPrint keep
 * these asynchronous steps in order.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.OrderContract;
import com.brirafen.admin.mvp.presenter.SendOrderPresenter;
import com.brirafen.admin.print.PrintTask;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.SenderOrderBean;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.dialog.InputDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.printer.sdk.PrinterInstance;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the OrderContract view; the presenter built in buildPresenter calls back into the show
 * and on-result methods below.
 */
public class SendOrderInfoActivity extends BaseManyActivity implements OrderContract.View {

    @BindView(R.id.sender_order_info_s_name)
    TextView tvSName;
    @BindView(R.id.sender_order_info_s_phone)
    TextView tvSPhone;
    @BindView(R.id.sender_order_info_s_address)
    TextView tvSAddress;
    @BindView(R.id.sender_order_info_s_idcard)
    TextView tvSIdcard;
    @BindView(R.id.sender_order_info_r_name)
    TextView tvRName;
    @BindView(R.id.sender_order_info_r_phone)
    TextView tvRPhone;
    @BindView(R.id.sender_order_info_r_address)
    TextView tvRAddress;
    @BindView(R.id.sender_order_info_miandan)
    TextView tvMiandan;
    @BindView(R.id.sender_order_info_company)
    TextView tvCompany;
    @BindView(R.id.sender_order_info_jifee)
    TextView tvJifee;
    @BindView(R.id.sender_order_info_discountfee)
    TextView tvDiscountfee;
    @BindView(R.id.sender_order_info_pickfee)
    TextView tvPickfee;
    @BindView(R.id.sender_order_info_insurancefee)
    TextView tvInsurancefee;
    @BindView(R.id.sender_order_info_payfee)
    TextView tvPayfee;
    @BindView(R.id.sender_order_info_type)
    TextView tvType;
    @BindView(R.id.sender_order_info_weight)
    TextView tvWeight;
    @BindView(R.id.sender_order_info_cancel)
    Button btCancel;
    @BindView(R.id.sender_order_info_enter)
    Button btEnter;
    /**
     * Read from the "OrderNo" extra in initData and used by initView for the first fetch; it stays
     * null if the extra is absent.
     */
    private String orderNo;//订单号
    /**
     * Resolved from bluetoothAddress on each connect attempt that has no live printer.
     */
    private BluetoothDevice bluetoothDevice;
    /**
     * MAC address of the chosen printer, loaded from and saved to the "default_bluetooth_address"
     * preference.
     */
    private String bluetoothAddress;
    /**
     * Taken from PrinterInstance.mPrinter when that instance already reports status 0; otherwise a
     * new instance is created for bluetoothDevice.
     */
    private PrinterInstance printer;
    private PrintTask.PrintCallback printCallback;

    /**
     * Printable form of orderBean, rebuilt by each buildPrintOrder call and read by printOrder,
     * the tip dialog and the print callback.
     */
    private JiJianOrderVO jiJianOrder;

    private BroadcastReceiver bluetoothReceiver;
    /**
     * Static, so its value outlives this activity instance and is shared by all instances; it is
     * set true only by handler message 101 and set false on failures and on a new printer choice.
     */
    private static boolean printerConnected = false;
    /**
     * Guards against starting a second PrintTask; set in printOrder and cleared for every result
     * code in printCallback.
     */
    private boolean printing = false;//是否在打印
    private LoadingDialog loadingDialog;
    private InputDialog tipDialog;
    /**
     * Latest order from the presenter; every button action is ignored while it is still null.
     */
    SendOrderInfoBean orderBean;
    /**
     * Set by onEditResult so that the next fillOrderInfo triggers buildPrintOrder after the
     * refreshed order has arrived.
     */
    boolean pendingPrint = false;
    /**
     * Set just before requestExpressNo and cleared in onEditResult.
     */
    boolean submitting = false;

    /**
     * Returns true unconditionally, so every isActivityVisible check in messageHandler passes.
     */
    public boolean isActivityVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sender_order_info;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("OrderNo"))
            orderNo = getIntent().getStringExtra("OrderNo");
        initTipDialog();
        // Paired with the unregisterReceiver call in onDestroy.
        registerBluetoothReceiver();
    }

    @Override
    protected void initView() {
        ((OrderContract.Presenter) getPresenter()).getOrderInfo(orderNo);
        // The edit button starts visible; fillOrderInfo hides it for statuses 2, 3 and 8.
        showRightBtn(true, "编辑");
        // printCallback must exist before printOrder can pass it to a PrintTask.
        initCallback();
    }

    @Override
    protected void onRightBtnClick() {
        super.onRightBtnClick();
        if (orderBean != null) {
            Intent intent = new Intent(mContext, EditSendPackageActivity.class);
            intent.putExtra("OrderNo", orderBean.getPostOrderId());

            // Only status 1 opens the editor; any other status leaves this click with no effect.
            switch (orderBean.getPostOrderStatus()) {
                case 1: {
                    intent.putExtra("ArrayType", 1);
                    // Request 1001 is handled in onActivityResult, which re-fetches the order by
                    // the returned PostOrderId.
                    startActivityForResult(intent, 1001);
                }
                break;
            }
        }
    }

    @Override
    public OrderContract.Presenter<OrderContract.View> buildPresenter() {
        return new SendOrderPresenter(mContext);
    }

    @Override
    public void showOrderInfo(SendOrderInfoBean bean) {
        orderBean = bean;
        fillOrderInfo(bean);
    }

    @Override
    public void onStatusResult(SendOrderInfoBean bean, boolean success, String message) {
        if (success) {
            // Only the status is copied into orderBean, while the screen is redrawn from the
            // returned bean, so other orderBean fields keep their earlier values.
            orderBean.setPostOrderStatus(bean.getPostOrderStatus());
            fillOrderInfo(bean);
        } else {
            ToastUtils.show(mContext, message);
        }
    }

    /**
     * Writes every field of the order to the views and sets the buttons for its status; a null
     * bean changes nothing and leaves pendingPrint set.
     */
    private void fillOrderInfo(SendOrderInfoBean bean) {
        if (bean != null) {
            tvSName.setText(bean.getSenderName());
            tvSPhone.setText(bean.getSenderMobile());
            tvSAddress.setText(bean.getSenderFullAddress());
            tvSIdcard.setText(StringUtils.isEmpty(bean.getSenderIdCardNo()) ? "无" : bean.getSenderIdCardNo());
            tvRName.setText(bean.getReceiverName());
            tvRPhone.setText(bean.getReceiverMobile());
            tvRAddress.setText(bean.getReceiverFullAddress());
            Log.e("eeee", "-----" + bean.getExpressCompanyId());
            // The numeric company id is turned into a string key for the local express company
            // lookup.
            tvCompany.setText(ExpressCompanyDaoManager.getSendExpressNameWithExpCode(bean.getExpressCompanyId() + ""));
            tvMiandan.setText(bean.getExpressNo());
            tvType.setText(StringUtils.isEmpty(bean.getProductName()) ? "无" : bean.getProductName());
            // Weight is divided by 1000 as a float, so a charge weight of 1500 is shown as
            // "1.5kg".
            tvWeight.setText((float) bean.getChargeWeight() / 1000 + "kg");
            tvJifee.setText(MoneyUtils.format(bean.getPostFee()) + "元");
            tvDiscountfee.setText(MoneyUtils.format(bean.getDiscountAmount()) + "元");
            tvPickfee.setText(MoneyUtils.format(bean.getPackageFee()) + "元");
            tvInsurancefee.setText(MoneyUtils.format(bean.getPremiumFee()) + "元");
            tvPayfee.setText(MoneyUtils.format(bean.getPostOrderAmount()) + "元");

            // Status 1 shows pay; 2 and 3 show print and hide edit; 8 shows reprint plus a void
            // button; other statuses leave the buttons unchanged.
            switch (bean.getPostOrderStatus()) {
                case 1:
                    btEnter.setText("付款");
                    break;
                case 2:
                case 3:
                    showRightBtn(false, "编辑");
                    btEnter.setText("打印");
                    break;
                case 8:
                    showRightBtn(false, "编辑");
                    btEnter.setText("重新打印");
                    btCancel.setVisibility(View.VISIBLE);
                    btCancel.setText("作废");
                    break;
            }

            // Cleared before the print is built so that a later redraw does not print a second
            // time.
            if (pendingPrint) {
                pendingPrint = false;
                buildPrintOrder();
            }
        }
    }

    @Override
    public void showLoading() {
        // Created lazily, so connectBluetoothPrinter and printOrder, which check for null, only
        // update the dialog once showLoading has run at least once.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onPayResult(SendOrderInfoBean bean, boolean success) {
        if (success) {
            // Like onStatusResult, this keeps the old orderBean and copies only the new status
            // before redrawing.
            orderBean.setPostOrderStatus(bean.getPostOrderStatus());
            fillOrderInfo(bean);
        }
    }

    @Override
    public void onCancelResult(SendOrderInfoBean bean, boolean success) {
        if (success) {
            // Status 4 gets the cancelled message and status 9 the voided message; the screen
            // closes on any success.
            if (bean.getPostOrderStatus() == 4) {
                ToastUtils.show(mContext, "此订单已取消");
            } else if (bean.getPostOrderStatus() == 9) {
                ToastUtils.show(mContext, "此订单已作废");
            }
            finish();
        } else {
            ToastUtils.show(mContext, "网络异常，请重试");
        }
    }

    @Override
    public void onEditResult(SendOrderInfoBean bean, boolean success) {
        submitting = false;
        if (success) {
            // The re-fetch lands in showOrderInfo, whose fillOrderInfo sees pendingPrint and
            // starts the print.
            pendingPrint = true;
            ((OrderContract.Presenter) getPresenter()).getOrderInfo(bean.getPostOrderId());
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(mContext, message);
    }

    @OnClick({R.id.sender_order_info_cancel, R.id.sender_order_info_enter})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.sender_order_info_cancel:
                if (orderBean != null) {
                    // Status 8 voids the order through voidOrder; any other status cancels it
                    // through cancelOrder, each after a confirm dialog.
                    if (orderBean.getPostOrderStatus() == 8) {
                        ConfirmDialog2 confirmDialog = new ConfirmDialog2(mContext);
                        confirmDialog.show();
                        confirmDialog.setTitle("作废订单提醒").setMessage("是否确定作废此订单")
                                .setConfirmText("确定").setCancelText("点错了").setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((OrderContract.Presenter) getPresenter()).voidOrder(orderBean);
                            }
                        });
                    } else {
                        ConfirmDialog2 confirmDialog = new ConfirmDialog2(mContext);
                        confirmDialog.show();
                        confirmDialog.setTitle("取消订单提醒").setMessage("是否确定取消此订单")
                                .setConfirmText("确定").setCancelText("点错了").setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ((OrderContract.Presenter) getPresenter()).cancelOrder(orderBean);
                            }
                        });
                    }
                }
                break;
            case R.id.sender_order_info_enter:
                onEnterClick();
                break;
        }
    }

    /**
     * Dispatches the main button by status: 1 asks to confirm cash payment, while 2, 3 and 8
     * print; other statuses do nothing.
     */
    public void onEnterClick() {
        if (orderBean != null) {
            switch (orderBean.getPostOrderStatus()) {
                case 1:
                    showCashPayDialog(orderBean);
                    break;
                case 2:
                case 3:
                case 8: {
                    // Without an express number nothing can be printed, so one is requested first;
                    // the print then resumes through onEditResult and pendingPrint.
                    if (StringUtils.isEmpty(orderBean.getExpressNo())) {
                        submitting = true;
                        ((OrderContract.Presenter) getPresenter()).requestExpressNo(orderBean);
                    } else {
                        buildPrintOrder();
                    }
                }
                break;
                default:

                    break;
            }
        }
    }

    /**
     * Copies orderBean into a SenderOrderBean, converts that to jiJianOrder with the origin and
     * sorting codes, and starts the Bluetooth chain only if the converted track number is
     * non-empty; otherwise nothing visible happens.
     */
    private void buildPrintOrder() {
        SenderOrderBean orderBean1 = new SenderOrderBean();
        orderBean1.setTrackNo(orderBean.getExpressNo());
        orderBean1.setOrderNo(orderBean.getPostOrderId());
        orderBean1.setExpressName(orderBean.getExpressCompanyId() + "");
        String sendExpressNameWithExpCode = ExpressCompanyDaoManager.getSendExpressNameWithExpCode(orderBean.getExpressCompanyId() + "");
        // The display name is set only when the local lookup finds one.
        if (StringUtils.isNotEmpty(sendExpressNameWithExpCode)) {
            orderBean1.setExpressThisName(sendExpressNameWithExpCode);
        }
        orderBean1.setWeight(orderBean.getChargeWeight());
        // Each money field is cast to int, which drops any fractional part of the source value.
        orderBean1.setPayFee((int) orderBean.getPostOrderAmount());
        orderBean1.setPackFee((int) orderBean.getPackageFee());
        orderBean1.setJjFee((int) orderBean.getPostFee());
        orderBean1.setDiscountFee((int) orderBean.getDiscountAmount());
        orderBean1.setStatus(orderBean.getPostOrderStatus());
        orderBean1.setElectronicSheet(1);
        orderBean1.setReceiverName(orderBean.getReceiverName());
        orderBean1.setReceiverMobile(orderBean.getReceiverMobile());
        orderBean1.setSenderName(orderBean.getSenderName());
        orderBean1.setSenderMobile(orderBean.getSenderMobile());
        orderBean1.setSenderProvinceName(orderBean.getSenderProvince());
        orderBean1.setSenderCityName(orderBean.getSenderCity());
        orderBean1.setSenderExpAreaName(orderBean.getSenderArea());
        orderBean1.setSenderAddress(orderBean.getSenderAddress());
        orderBean1.setReceiverProvinceName(orderBean.getReceiverProvince());
        orderBean1.setReceiverCityName(orderBean.getReceiverCity());
        orderBean1.setReceiverExpAreaName(orderBean.getReceiverArea());
        orderBean1.setReceiverAddress(orderBean.getReceiverAddress());
        orderBean1.setInsuranceFee((int) orderBean.getPremiumFee());
        orderBean1.setProductName(orderBean.getProductName());
        orderBean1.setPosition(orderBean.getMarkDestination());
        orderBean1.setOriginName(orderBean.getOriginName());
        orderBean1.setDestinatioCode(orderBean.getDestinationCode());
        orderBean1.setPackageCode(orderBean.getPackageCode());
        orderBean1.setPackageText(orderBean.getPackageText());
        orderBean1.setUserRemark("");
        // jiJianOrder is replaced here, so a print already in progress keeps the PrintTask's own
        // reference while later callbacks read this new object.
        jiJianOrder = new JiJianOrderVO().senderOrderBeanToJiJianOrderVO(orderBean1, orderBean.getOriginCode(),orderBean.getDestSortingCode());
        if (!StringUtils.isEmpty(jiJianOrder.getTrackNo())) {
            checkBluetoothPermission();
        }
    }

    private void showCashPayDialog(SendOrderInfoBean orderBean) {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(mContext);
        confirmDialog.show();
        // The prompt shows the raw order amount followed by "RMB".
        confirmDialog.setTitle("现金付款提醒").setMessage("是否确定已完成现金付款(" + orderBean.getPostOrderAmount() + "RMB)?")
                .setConfirmText("确定").setCancelText("点错了").setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ((OrderContract.Presenter) getPresenter()).confirmCashPay(orderBean);
            }
        });
    }

    /**
     * This starts a chain: the BLUETOOTH permission, then BLUETOOTH_ADMIN, then the adapter being
     * enabled, then connecting. Each step either requests what is lacking or moves on to the next
     * step; a granted permission request moves on from onRequestPermissionsResult.
     */
    public void checkBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, 9000);
        } else {
            checkBluetoothAdminPermission();
        }
    }

    /**
     * Second step of the chain; a missing permission is requested with code 9001 and the chain
     * resumes in onRequestPermissionsResult.
     */
    public void checkBluetoothAdminPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_ADMIN)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 9001);
        } else {
            checkBluetoothEnabled();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denied or empty result stops the chain
        // silently and the user must tap print again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 9000 continues from the BLUETOOTH request and 9001 from the BLUETOOTH_ADMIN request;
        // other codes are ignored.
        if (requestCode == 9000) {
            checkBluetoothAdminPermission();
        } else if (requestCode == 9001) {
            checkBluetoothEnabled();
        }
    }

    /**
     * A missing adapter shows a toast; a disabled one launches the system enable screen and ends
     * the chain, so printing needs another tap once Bluetooth is on.
     */
    public void checkBluetoothEnabled() {
        BluetoothAdapter bltAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bltAdapter == null) {
            ToastUtils.show(mContext, "该设备不支持蓝牙设备");
        } else if (!bltAdapter.isEnabled()) {
            Intent it = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } else {
            ensurePrinterConnected();
        }
    }

    /**
     * With a saved printer address the connection is attempted; without one, any open printer
     * connection is closed and the device picker opens with request 2000.
     */
    public void ensurePrinterConnected() {
        bluetoothAddress = SpUtils.getString(mContext, "default_bluetooth_address", "");
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            connectBluetoothPrinter();
        } else {
            if (printer != null) {
                printer.closeConnection();
            }
            startActivityForResult(new Intent(mContext, BlueToothManageActivity.class), 2000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnData) {
        super.onActivityResult(requestCode, resultCode, returnData);
        // A picker result of 200 resets printerConnected so the next print reconnects, and the
        // chosen device's address is saved for later attempts.
        if (requestCode == 2000) {
            if (resultCode == 200) {
                printerConnected = false;
                Toast.makeText(mContext, "请重新点击打印", Toast.LENGTH_SHORT).show();
                // The user is asked to tap print again because the new selection does not resume
                // the print.
                if (returnData.hasExtra("bltdevice")) {
                    bluetoothAddress = ((BluetoothDevice) returnData.getExtras().get("bltdevice")).getAddress();
                    SpUtils.putString(mContext, "default_bluetooth_address", bluetoothAddress);
                }
            }
        } else if (requestCode == 400) {
            if (returnData == null) {
                return;
            }
            Bundle bundle = returnData.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                bundle.getString("result_string");
            }
        }
        // Checked independently of the branches above, so the edit screen's result is handled
        // whatever they did.
        if (requestCode == 1001 && resultCode == 1001 && returnData != null) {
            String id = returnData.getStringExtra("PostOrderId");
            ((OrderContract.Presenter) getPresenter()).getOrderInfo(id);
        }
    }

    /**
     * Builds the receiver and registers it on mContext for adapter state changes and ACL connect
     * and disconnect broadcasts.
     */
    private void registerBluetoothReceiver() {
        bluetoothReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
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
        mContext.registerReceiver(bluetoothReceiver, filter);
    }

    /**
     * Reuses the shared printer when it reports status 0 and prints straight away; otherwise it
     * opens a new connection whose result arrives on messageHandler.
     */
    private void connectBluetoothPrinter() {
        // A print already running blocks a new connection attempt.
        if (printing) {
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
                int currentStatus = printer.getCurrentStatus();
                Log.e("nnn", "" + currentStatus);
                // Status 0 from getCurrentStatus is the only value treated as connected.
                printerConnected = currentStatus == 0;
            }
            if (printerConnected) {
                printOrder();
            } else {
                bluetoothDevice = BluetoothAdapter
                        .getDefaultAdapter().getRemoteDevice(bluetoothAddress);
                // A device with no name is treated as unusable, and the picker opens instead.
                if ((bluetoothDevice != null) && (bluetoothDevice.getName() != null)) {
                    try {
                        // messageHandler receives the connection and status messages for this
                        // instance.
                        printer = PrinterInstance.getPrinterInstance(bluetoothDevice,
                                messageHandler);
                        // openConnection runs on a separate thread so the UI thread does not wait
                        // for the Bluetooth link; failures are only printed.
                        new Thread() {
                            @Override
                            public void run() {
                                if (printer != null)
                                    try {
                                        printer.openConnection();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                            }
                        }.start();
                        // close the connection if it was not established within 3 seconds
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // printerConnected is set true only by message 101, so a
                                // connection that has not reported success by then is closed.
                                if (!printerConnected) {
                                    printer.closeConnection();
                                }
                            }
                        }, 3000);
                    } catch (Exception e) {
                        ToastUtils.showTip(this, "请退出重试");
                    }

                } else {
                    hideLoading();
                    if (printer != null) {
                        printer.closeConnection();
                    }
                    startActivityForResult(new Intent(this, BlueToothManageActivity.class), 2000);
                }
            }
        }
    }

    /**
     * Runs on the UI thread of the handler's looper and hides the loading dialog for every message
     * before reacting to its code.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                // Codes -3, -2, 0 and -1 only show a printer status toast.
                case -3:
                    if (isActivityVisible())
                        Toast.makeText(mContext, "打印机开盖!", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    if (isActivityVisible())
                        Toast.makeText(mContext, "打印机缺纸!", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    if (isActivityVisible())
                        Toast.makeText(mContext, "打印机通信正常!", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    if (isActivityVisible())
                        Toast.makeText(mContext, "打印机通信异常常，请检查蓝牙连接!", Toast.LENGTH_SHORT).show();
                    break;
                // No device: the connection is marked down and the picker opens with request 2000.
                case 104:
                    if (isActivityVisible()) {
                        Toast.makeText(mContext, "没有设备", Toast.LENGTH_SHORT).show();
                        printerConnected = false;
                        Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                    }
                    break;
                // Connected: the flag is set before printOrder, which checks it, and the setup
                // calls run first so the label prints with those settings.
                case 101:
                    if (isActivityVisible()) {
                        printerConnected = true;
                        try {
                            printer.setGAPTSPL(0, 0);
                            printer.setPrinterTSPL(3, 12);
                            printer.setPrinterTSPL(4, 7);
                            printer.setPrinterTSPL(5, 0);
                        } catch (Exception e) {
                            // printer setup failures are ignored
                        }
                        printOrder();
                        ToastUtils.showTip(mContext, "连接成功");
                    } else {
                        Log.e("跳出", "跳出visible");
                    }
                    break;
                // Failed connection: the picker opens so another printer can be chosen.
                case 102:
                    if (isActivityVisible()) {
                        hideLoading();
                        printerConnected = false;
                        Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                        Toast.makeText(mContext, "连接失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Starts a PrintTask when connected, a track number is present and no print is running;
     * without a connection it closes the printer and opens the picker.
     */
    private void printOrder() {
        if (printerConnected) {
            String trackNo = jiJianOrder.getTrackNo();
            // Both an empty string and the literal text "null" count as a missing track number.
            if ("".equals(trackNo) || "null".equals(trackNo)) {
                hideLoading();
                ToastUtils.show(mContext, "单号为空");
            } else if (!printing) {
                printing = true;
                if (loadingDialog != null) {
                    loadingDialog.setTitle("正在打印");
                }
                // The result arrives through printCallback, which clears printing.
                new PrintTask(mContext, printer, jiJianOrder, printCallback).execute();

            } else {
                Toast.makeText(mContext, "正在打印中...", Toast.LENGTH_SHORT).show();
            }
        } else {
            hideLoading();
            if (printer != null) {
                printer.closeConnection();
            }
            startActivityForResult(new Intent(mContext, BlueToothManageActivity.class), 2000);
        }
    }

    /**
     * The tip dialog cannot be dismissed by back or outside touch; its left button reopens the
     * picker and its right button completes the order.
     */
    public void initTipDialog() {
        tipDialog = new InputDialog(SendOrderInfoActivity.this).init()
                .setTitle("温馨提示")
                .setMessage("正在执行打印，请稍后......")
                .setCancelable(false)
                .setLeftButton("重新选择打印机", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (printer != null) {
                            printer.closeConnection();
                        }
                        Intent intent = new Intent(SendOrderInfoActivity.this, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                    }
                }).setRightButton("打印完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only statuses 2 and 3 are completed from here; status 8 only closes the
                        // dialog path without a server call.
                        if (((jiJianOrder.getStatus() == 2) || (jiJianOrder.getStatus() == 3))) {
                            completeOrder();
                        }
                    }
                });
    }

    /**
     * Reports the print as complete for orderBean unless jiJianOrder carries status 8, so a
     * reprint does not complete the order again.
     */
    public void completeOrder() {
        if (jiJianOrder.getStatus() != 8) {
            ((OrderContract.Presenter) getPresenter()).completePrint(SendOrderInfoActivity.this.orderBean);
        }
    }

    private void initCallback() {
        printCallback = new PrintTask.PrintCallback() {
            @Override
            public void onPrintResult(int resultCode) {
                hideLoading();
                // Result 0 is success: statuses 2 and 3 complete at once, while any other status
                // shows the tip dialog if it is not already showing.
                if (resultCode == 0) {
                    printing = false;
                    if (jiJianOrder.getStatus() == 3 || jiJianOrder.getStatus() == 2) {
                        completeOrder();
                    } else if (tipDialog != null && !tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                } else if (resultCode == 3) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing tip dialog keeps its reference; the loading dialog is dismissed whatever its
        // state.
        if (tipDialog != null && !tipDialog.isShowing())
            tipDialog = null;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Undoes the registration made in registerBluetoothReceiver during initData.
        unregisterReceiver(bluetoothReceiver);
    }

}
