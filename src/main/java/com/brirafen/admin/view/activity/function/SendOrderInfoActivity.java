/*
 * Shows one outgoing parcel order, offers cancel, void, edit and print actions that depend on the
 * order's status, and prints its label on a Bluetooth printer. The presenter delivers the order to
 * onOrderInfoLoaded, which binds every view and chooses the footer buttons. A print runs
 * printOrder, then (if the order has no express number) requestExpressNo, onRequestExpressNo, a
 * reload and the pendingPrint resume, then prepareSenderOrder, the two permission checks,
 * enableBluetooth, connectDefaultPrinter, connectSavedPrinter and printLabel, which starts a
 * PrintTask whose callback refreshes the order status. Fields such as printerReady, printing,
 * pendingPrint and jiJianOrder carry state between these asynchronous steps, and printHandler
 * receives connection outcomes from PrinterInstance.
 */
package com.brirafen.admin.view.activity.function;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.OrderInfoContract;
import com.brirafen.admin.mvp.presenter.OrderInfoPresenter;
import app.print.template.PrintTask;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.bean.post.SenderOrderBean;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.popup.OperationPopup;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog3;
import com.brirafen.admin.widget.dialog.PrintDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.printer.sdk.PrinterInstance;

import java.util.Timer;
import java.util.TimerTask;

public class SendOrderInfoActivity extends BaseManyActivity implements
    OrderInfoContract.View2 {

  /**
   * Static, so the value is shared by every instance of this activity in the process; set true by
   * handler message 101 or a printer status of 0, and cleared when a printer is picked anew or on
   * messages 102 and 104.
   */
  private static boolean printerReady = false;
  @BindView(R.id.sender_order_info_cancel)
  Button btCancel;
  @BindView(R.id.sender_order_info_enter)
  Button btEnter;
  @BindView(R.id.ll_receive_code)
  LinearLayout llReceiveCode;
  @BindView(R.id.sender_order_info_foot)
  LinearLayout orderInfoFoot;
  SendOrderInfoBean orderInfo;
  @BindView(R.id.sender_order_info_company)
  TextView tvCompany;
  @BindView(R.id.sender_order_info_discountfee)
  TextView tvDiscountfee;
  @BindView(R.id.sender_order_info_insurancefee)
  TextView tvInsurancefee;
  @BindView(R.id.sender_order_info_jifee)
  TextView tvJifee;
  @BindView(R.id.sender_order_info_miandan)
  TextView tvMiandan;
  @BindView(R.id.sender_order_info_payfee)
  TextView tvPayfee;
  @BindView(R.id.sender_order_info_pickfee)
  TextView tvPickfee;
  @BindView(R.id.sender_order_info_r_address)
  TextView tvRAddress;
  @BindView(R.id.sender_order_info_r_name)
  TextView tvRName;
  @BindView(R.id.sender_order_info_r_phone)
  TextView tvRPhone;
  @BindView(R.id.tv_receive_code)
  TextView tvReceiveCode;
  @BindView(R.id.sender_order_info_s_address)
  TextView tvSAddress;
  @BindView(R.id.sender_order_info_s_idcard)
  TextView tvSIdcard;
  @BindView(R.id.sender_order_info_s_name)
  TextView tvSName;
  @BindView(R.id.sender_order_info_s_phone)
  TextView tvSPhone;
  @BindView(R.id.sender_order_info_type)
  TextView tvType;
  @BindView(R.id.sender_order_info_weight)
  TextView tvWeight;
  private String orderNo;
  private PrintDialog printDialog;
  private OperationPopup operationPopup;
  private int postOrderType;
  /**
   * Time of the last accepted print click, used for the one-second debounce in OnClick.
   */
  private long lastClickTime = 0;
  private LoadingDialog loadingDialog;
  /**
   * Guards against starting a second PrintTask; set in printLabel and cleared in each branch of
   * printerCallback.
   */
  private boolean printing = false;
  /**
   * Printer address, read from the "default_bluetooth_address" preference or taken from the device
   * returned by the picker.
   */
  private String bluetoothAddress;
  private BluetoothDevice bluetoothDevice;
  private PrinterInstance printer;
  private PrintTask.PrintCallback printerCallback;
  /**
   * Built by prepareSenderOrder; printLabel and refreshOrder read it, so they rely on
   * prepareSenderOrder having run first.
   */
  private JiJianOrderVO jiJianOrder;
  private BroadcastReceiver bluetoothReceiver;
  /**
   * pendingPrint makes the next bindOrderInfo resume printing once an express number has been
   * obtained; awaitingPrint is set before requestExpressNo and cleared when its callback arrives.
   */
  boolean pendingPrint = false, awaitingPrint = false;

  @Override
  public OrderInfoContract.Presenter<OrderInfoContract.View2> createPresenter() {
    // Delegates to buildPresenter, which creates an OrderInfoPresenter on mContext.
    return buildPresenter();
  }

  private void initPrinterCallback() {
    // Result codes: 0 refreshes the order status and closes the print dialog; 3 shows a "company
    // not supported" toast; any other code opens BlueToothManageActivity with request 2000 so a
    // printer can be picked. Every branch clears printing, so a later print can start.
    printerCallback = new PrintTask.PrintCallback() {
      @Override
      public void onResult(int type) {
        // The loading dialog is closed first, whatever the outcome.
        hideLoading();
        if (type == 0) {
          printing = false;
          refreshOrder();

          if (printDialog != null && printDialog.isShowing()) {
            printDialog.dismiss();
          }
        } else if (type == 3) {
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
  protected void initView() {
    super.initView();
    // The title bar's edit text (onRightTextClick) starts hidden in the base layout.
    showRightText(true, "编辑");
    // Extras are read only when OrderNo is present; otherwise orderNo stays null and postOrderType
    // stays 0.
    if (getIntent().hasExtra("OrderNo")) {
      orderNo = getIntent().getStringExtra("OrderNo");
      postOrderType = getIntent().getIntExtra("PostOrderType", 0);
    }
    // The print dialog is built before any print can start; the receiver registered next is
    // released in onDestroy.
    initPrintDialog();

    registerBluetoothReceiver();
  }

  @Override
  protected void onDataReady() {
    ((OrderInfoContract.Presenter) getPresenter()).loadOrderInfo(orderNo);
    initPrinterCallback();
    operationPopup = new OperationPopup(mContext);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_sender_order_info;
  }

  @Override
  protected void onRightTextClick() {
    super.onRightTextClick();
    // Editing is offered only for status 1; when the editor returns result 1001 with a
    // PostOrderId, onActivityResult reloads the order.
    if (orderInfo != null) {
      Intent intent = new Intent(mContext, EditSendPackageActivity.class);

      intent.putExtra("OrderNo", orderInfo.getPostOrderId());
      if (orderInfo.getPostOrderStatus() == 1) {
        intent.putExtra("ArrayType", 1);
        startActivityForResult(intent, 1001);
      }
    }
  }

  @Override
  protected String getTitleText() {
    return "";
  }

  public OrderInfoContract.Presenter<OrderInfoContract.View2> buildPresenter() {
    return new OrderInfoPresenter(mContext);
  }

  @Override
  public void onOrderInfoLoaded(SendOrderInfoBean paramSendOrderInfoBean) {
    // Stored before binding so the click handlers and printing work on the latest order.
    orderInfo = paramSendOrderInfoBean;
    bindOrderInfo(paramSendOrderInfoBean);
  }

  private void bindOrderInfo(SendOrderInfoBean paramSendOrderInfoBean) {
    if (paramSendOrderInfoBean != null) {
      // The receive-code row is only ever made visible here, so once shown it stays visible on
      // later rebinds.
      if (StringUtils.isNotEmpty(paramSendOrderInfoBean.getReceiveCode())) {
        llReceiveCode.setVisibility(View.VISIBLE);
        tvReceiveCode.setText(paramSendOrderInfoBean.getReceiveCode());
      }
      tvSName.setText(paramSendOrderInfoBean.getSenderName());
      tvSPhone.setText(paramSendOrderInfoBean.getSenderMobile());
      tvSAddress.setText(paramSendOrderInfoBean.getSenderFullAddress());
      tvSIdcard.setText(StringUtils.isEmpty(paramSendOrderInfoBean.getSenderIdCardNo()) ? ""
          : paramSendOrderInfoBean.getSenderIdCardNo());
      tvRName.setText(paramSendOrderInfoBean.getReceiverName());
      tvRPhone.setText(paramSendOrderInfoBean.getReceiverMobile());
      tvRAddress.setText(paramSendOrderInfoBean.getReceiverFullAddress());
      tvCompany.setText(ExpressCompanyDaoManager
          .getSendExpressNameWithExpCode(
              paramSendOrderInfoBean.getExpressCompanyId() + ""));

      tvMiandan.setText(paramSendOrderInfoBean.getExpressNo());
      tvType.setText(StringUtils.isEmpty(paramSendOrderInfoBean.getProductName()) ? ""
          : paramSendOrderInfoBean.getProductName());
      // Weight is divided by 1000 and shown as a float string, e.g. 1500 becomes "1.5".
      tvWeight.setText(paramSendOrderInfoBean.getChargeWeight() / 1000.0F + "");
      tvJifee.setText(MoneyUtils.formatFee(paramSendOrderInfoBean.getPostFee()) + "");
      tvDiscountfee.setText(MoneyUtils.formatFee(paramSendOrderInfoBean.getDiscountAmount()) + "");
      tvPickfee.setText(MoneyUtils.formatFee(paramSendOrderInfoBean.getPackageFee()) + "");
      tvInsurancefee.setText(MoneyUtils.formatFee(paramSendOrderInfoBean.getPremiumFee()) + "");
      tvPayfee.setText(MoneyUtils.formatFee(paramSendOrderInfoBean.getPostOrderAmount()) + "");
      // For postOrderType 1 the cancel button is hidden whatever the status.
      if (postOrderType == 1) {
        btCancel.setVisibility(View.GONE);
      }
      // Statuses 4, 9, 10 and 20 hide the footer; 8 shows both buttons; 2, 1 and 50 hide it for
      // postOrderType 1; 1 and 50 otherwise also open the notice dialog on every bind. Any other
      // status leaves the footer as it was.
      switch (paramSendOrderInfoBean.getPostOrderStatus()) {
        case 4:
        case 9:
        case 10:
        case 20:
          orderInfoFoot.setVisibility(View.GONE);
          break;
        case 8:
          orderInfoFoot.setVisibility(View.VISIBLE);
          btEnter.setText("");
          btCancel.setText("");
          break;
        case 2:
          if (postOrderType == 1) {
            orderInfoFoot.setVisibility(View.GONE);
          } else {
            orderInfoFoot.setVisibility(View.VISIBLE);
            btEnter.setText("");
          }
          break;
        case 3:
          orderInfoFoot.setVisibility(View.VISIBLE);
          btEnter.setText("");
          break;
        case 1:
        case 50:
          if (postOrderType == 1) {
            orderInfoFoot.setVisibility(View.GONE);
          } else {
            btEnter.setText("");
            showRemindDialog(true, "");
            orderInfoFoot.setVisibility(View.VISIBLE);
          }
          break;
      }
      // Resumes a print that waited for an express number; the flag is cleared first so later
      // rebinds do not print again.
      if (pendingPrint) {
        pendingPrint = false;
        prepareSenderOrder();
      }
    }
  }

  /** A notice with one button; show false leaves it closed. */
  private void showRemindDialog(boolean show, String msg) {
    if (!show) return;
    ConfirmDialog3 dialog = new ConfirmDialog3(mContext);
    dialog.show();
    dialog.setContentText(msg).setCancelVisible(false);
  }

  @Override
  public void showLoading() {
    // Created once on first use and reused for every later show.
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
  public void onUpdateOrderStatus(SendOrderInfoBean sendOrderInfoBean, boolean isSuccess) {
    if (isSuccess) {
      // Only the status is copied into orderInfo, while the views are rebound from the returned
      // bean, so orderInfo keeps its other fields.
      orderInfo.setPostOrderStatus(sendOrderInfoBean.getPostOrderStatus());
      bindOrderInfo(sendOrderInfoBean);
    }
  }

  @Override
  public void onCancelOrder(SendOrderInfoBean sendOrderInfoBean, boolean isSuccess) {//取消/作废订单回调
    if (isSuccess) {
      // The toast depends on the returned status (4 cancelled, 9 voided); any success then closes
      // the screen.
      if (sendOrderInfoBean.getPostOrderStatus() == 4) {
        ToastUtils.showShort(mContext, "此订单已取消");
      } else if (sendOrderInfoBean.getPostOrderStatus() == 9) {
        ToastUtils.showShort(mContext, "此订单已作废");
      }
      finish();
    } else {
      ToastUtils.showShort(mContext, "");
    }
  }

  @Override
  public void onRequestExpressNo(SendOrderInfoBean s, boolean isSuccess) {//获取快递单号回调
    // Cleared on both outcomes; on success the order is reloaded by its id so bindOrderInfo picks
    // up the new number and, through pendingPrint, continues printing.
    awaitingPrint = false;

    if (isSuccess) {
      pendingPrint = true;
      ((OrderInfoContract.Presenter) getPresenter()).loadOrderInfo(s.getPostOrderId());
    }
  }

  @Override
  public void showMessage(String paramString) {
    ToastUtils.showShort(mContext, paramString);
  }

  @OnClick({R.id.sender_order_info_enter, R.id.sender_order_info_cancel})
  public void OnClick(View paramView) {
    // Clicks do nothing until orderInfo has loaded, because both branches check it first.
    switch (paramView.getId()) {
      default:
        break;
      case R.id.sender_order_info_cancel:
        if (orderInfo != null) {
          // Status 8 leads to invalidateOrder after confirmation; every other status leads to
          // cancelOrder. Either result arrives in onCancelOrder.
          if (orderInfo.getPostOrderStatus() == 8) {
            ConfirmDialog3 dialog = new ConfirmDialog3(mContext);
            dialog.show();
            dialog.setTitleText("作废订单提醒")
                .setContentText("是否确定作废此订单")
                .setCancelText("").setEnterText("")
                .setOnEnterClickListener(() -> {
                  ((OrderInfoContract.Presenter) getPresenter()).invalidateOrder(orderInfo);
                });
          } else {
            ConfirmDialog3 dialog = new ConfirmDialog3(mContext);
            dialog.show();
            dialog.setTitleText("")
                .setContentText("")
                .setCancelText("").setEnterText("")
                .setOnEnterClickListener(() -> {
                  ((OrderInfoContract.Presenter) getPresenter()).cancelOrder(orderInfo);
                });

          }
        }

        break;
      case R.id.sender_order_info_enter:
        long curTime = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one are rejected: last 10000, click at 10800
        // gives 800, not over 1000, so rejected and lastClickTime is unchanged; a click at 11001
        // is accepted.
        if (curTime - lastClickTime > 1000L) {
          printOrder();
          lastClickTime = curTime;
        } else {
          ToastUtils.showShort(mContext, "");
        }
        break;
    }
  }

  public void printOrder() {
    if (orderInfo == null) {
      return;
    }

    // Statuses 1, 2, 3 and 8 print at once or first fetch an express number; 50 opens the
    // print/weigh popup; any other status does nothing.
    switch (orderInfo.getPostOrderStatus()) {
      case 1:
      case 2:
      case 3:
      case 8:
        if (StringUtils.isEmpty(orderInfo.getExpressNo())) {
          awaitingPrint = true;
          ((OrderInfoContract.Presenter) getPresenter()).requestExpressNo(orderInfo);
        } else {
          prepareSenderOrder();
        }
        break;
      case 50:
        showOperationPopup(orderInfo);
        break;
    }


  }//打印订单

  private void showOperationPopup(final SendOrderInfoBean orderInfo) {
    // The popup is shown at the top of the window anchored on btEnter, 30 px down, and the window
    // is dimmed to half; each listener restores full alpha.
    int offsetX = 0;
    int offsetY = 30;

    operationPopup.showAtLocation(btEnter,
        Gravity.TOP, offsetX, offsetY);
    setWindowAlpha(0.5f);

    operationPopup.setOperationListener(new OperationPopup.OperationListener() {
      @Override
      public void onPrintClick() {
        // Same branch as in printOrder: fetch a number first, or print directly.
        if (StringUtils.isEmpty(orderInfo.getExpressNo())) {
          awaitingPrint = true;
          ((OrderInfoContract.Presenter) getPresenter()).requestExpressNo(orderInfo);
        } else {
          prepareSenderOrder();
        }
        operationPopup.dismiss();
        setWindowAlpha(1f);
      }

      @Override
      public void onWeighClick() {
        // Opened with startActivity, not for a result, so nothing returns to this screen when
        // weighing ends.
        mContext.startActivity(new Intent(mContext, WeightSendPackageActivity.class)
            .putExtra("OrderNo", orderInfo.getPostOrderId())
            .putExtra("ArrayType", 0));
        operationPopup.dismiss();
        setWindowAlpha(1f);
      }

      @Override
      public void onCancelClick() {
        operationPopup.dismiss();
        setWindowAlpha(1f);
      }
    });
  }

  private void setWindowAlpha(float alpha) {
    // Casts mContext to Activity, so mContext must be this activity or another Activity.
    WindowManager.LayoutParams params = ((Activity) mContext)
        .getWindow().getAttributes();
    params.alpha = alpha;
    ((Activity) mContext).getWindow().setAttributes(params);
  }

  private void prepareSenderOrder() {
    // Copies the order into a SenderOrderBean, then converts it, together with the origin code and
    // destination sorting code, into the JiJianOrderVO that PrintTask prints.
    SenderOrderBean senderOrderBean = new SenderOrderBean();
    senderOrderBean.setTrackNo(orderInfo.getExpressNo());
    senderOrderBean.setOrderNo(orderInfo.getPostOrderId());
    // ExpressName receives the company id as a string; the display name is set only when the
    // lookup returns a non-empty value.
    senderOrderBean.setExpressName(orderInfo.getExpressCompanyId() + "");
    String expThisName = ExpressCompanyDaoManager.getSendExpressNameWithExpCode
        (orderInfo.getExpressCompanyId() + "");

    if (StringUtils.isNotEmpty(expThisName)) {
      senderOrderBean.setExpressThisName(expThisName);
    }
    senderOrderBean.setWeight(orderInfo.getChargeWeight());
    // Fees are cast to int, which drops any fraction, e.g. 12.9 becomes 12.
    senderOrderBean.setPayFee((int) orderInfo.getPostOrderAmount());
    senderOrderBean.setPackFee((int) orderInfo.getPackageFee());
    senderOrderBean.setJjFee((int) orderInfo.getPostFee());
    senderOrderBean.setDiscountFee((int) orderInfo.getDiscountAmount());

    // This status is what refreshOrder later checks for 8.
    senderOrderBean.setStatus(orderInfo.getPostOrderStatus());
    senderOrderBean.setElectronicSheet(1);
    senderOrderBean.setReceiverName(orderInfo.getReceiverName());
    senderOrderBean.setReceiverMobile(orderInfo.getReceiverMobile());
    senderOrderBean.setSenderName(orderInfo.getSenderName());
    senderOrderBean.setSenderMobile(orderInfo.getSenderMobile());
    senderOrderBean.setSenderProvinceName(orderInfo.getSenderProvince());
    senderOrderBean.setSenderCityName(orderInfo.getSenderCity());
    senderOrderBean.setSenderExpAreaName(orderInfo.getSenderArea());
    senderOrderBean.setSenderAddress(orderInfo.getSenderAddress());

    senderOrderBean.setReceiverProvinceName(orderInfo.getReceiverProvince());
    senderOrderBean.setReceiverCityName(orderInfo.getReceiverCity());
    senderOrderBean.setReceiverExpAreaName(orderInfo.getReceiverArea());
    senderOrderBean.setReceiverAddress(orderInfo.getReceiverAddress());
    senderOrderBean.setInsuranceFee((int) orderInfo.getPremiumFee());
    senderOrderBean.setProductName(orderInfo.getProductName());

    senderOrderBean.setPosition(orderInfo.getMarkDestination());
    senderOrderBean.setOriginName(orderInfo.getOriginName());
    senderOrderBean.setDestinatioCode(orderInfo.getDestinationCode());
    senderOrderBean.setPackageCode(orderInfo.getPackageCode());
    senderOrderBean.setPackageText(orderInfo.getPackageText());
    senderOrderBean.setUserRemark("");

    jiJianOrder = new JiJianOrderVO()
        .senderOrderBeanToJiJianOrderVO(senderOrderBean, orderInfo.getOriginCode(),
            orderInfo.getDestSortingCode());

    // Without a track number the flow stops here silently, before any permission or Bluetooth
    // work.
    if (StringUtils.isEmpty(jiJianOrder.getTrackNo())) {
      return;
    }
    checkBluetoothPermission();
  }

  public void checkBluetoothPermission() {
    // Missing BLUETOOTH asks for it with request 9000; when granted, the chain moves on to
    // BLUETOOTH_ADMIN.
    int result = ContextCompat
        .checkSelfPermission(mContext, "android.permission.BLUETOOTH");
    if (result != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH"}, 9000);
    } else {
      checkBluetoothAdminPermission();
    }
    return;
  }

  public void checkBluetoothAdminPermission() {
    // Missing BLUETOOTH_ADMIN asks with request 9001; when granted, Bluetooth is switched on or
    // used.
    int result = ContextCompat
        .checkSelfPermission(mContext, "android.permission.BLUETOOTH_ADMIN");
    if (result != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{"android.permission.BLUETOOTH_ADMIN"}, 9001);
    } else {
      enableBluetooth();
    }
    return;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A denial or an empty result ends the chain without a message; only the first result is read
    // because each request asks for one permission.
    if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    // 9000 continues to the admin check and 9001 to enableBluetooth, so the chain resumes where it
    // paused.
    if (requestCode == 9000) {
      checkBluetoothAdminPermission();
    } else if (requestCode == 9001) {
      enableBluetooth();
    }
  }

  public void enableBluetooth() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // A device with no Bluetooth adapter gets a toast and the print stops.
    if (bluetoothAdapter == null) {
      ToastUtils.showShort(mContext, "");
      return;
    }
    // The system enable screen is started without a result, so printing does not resume by itself;
    // the user has to tap print again once Bluetooth is on.
    if (!bluetoothAdapter.isEnabled()) {
      Intent intent = new Intent(
          BluetoothAdapter.ACTION_REQUEST_ENABLE);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } else {
      connectDefaultPrinter();
    }
  }

  public void connectDefaultPrinter() {
    // An empty saved address closes any open printer and opens the picker instead of connecting.
    bluetoothAddress = SpUtils
        .getString(mContext, "default_bluetooth_address", "");

    if (!TextUtils.isEmpty(bluetoothAddress)) {
      connectSavedPrinter();
    } else {
      if (printer != null) {
        printer.closeConnection();
      }

      Intent intent = new Intent(mContext, BlueToothManageActivity.class);
      startActivityForResult(intent, 2000);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Picker result 200 resets printerReady and saves the chosen device's address as the new
    // default; printing is not restarted from here.
    if (requestCode == 2000) {
      if (resultCode == 200) {
        printerReady = false;
        ToastUtils.showLong(mContext, "");

        if (data.hasExtra("bltdevice")) {
          BluetoothDevice bluetoothDevice = (BluetoothDevice) data
              .getExtras().get("bltdevice");
          bluetoothAddress = bluetoothDevice.getAddress();
          SpUtils.putString(mContext,
              "default_bluetooth_address", bluetoothAddress);
        }
      }
    } else if (requestCode == 400 && data != null) {
      // Request 400 reads the scan result bundle; a missing bundle ends handling.
      Bundle scanBundle = data.getExtras();
      if (scanBundle == null) {
        return;
      }
      if (scanBundle.getInt("result_type") == 1) {
        scanBundle.getString("result_string");
      }
    }

    //编辑寄件订单返回
    if (requestCode == 1001 &&
        resultCode == 1001 && data != null) {
      // Reloads the edited order by the id the editor returned.
      String postOrderId = data.getStringExtra("PostOrderId");
      ((OrderInfoContract.Presenter) getPresenter()).loadOrderInfo(postOrderId);
    }

  }

  private void registerBluetoothReceiver() {
    // Listens for adapter state changes and ACL connect and disconnect broadcasts, registered on
    // mContext and released in onDestroy.
    bluetoothReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (TextUtils.equals(action,
            BluetoothAdapter.ACTION_STATE_CHANGED)) {
          intent.getIntExtra(
              BluetoothAdapter.EXTRA_STATE,
              BluetoothAdapter.ERROR);
        }
      }
    };

    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
    filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    mContext.registerReceiver(bluetoothReceiver, filter);
  }

  @SuppressLint("HandlerLeak")
  private Handler printHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      hideLoading();
      switch (msg.what) {
        case 101:
          if (!isActivityAlive()) {
            Log.e("", "");
            return;
          }
          printerReady = true;
          try {
            // Failures while applying the TSPL settings are ignored, so printLabel still runs.
            printer.setGAPTSPL(0, 0);
            printer.setPrinterTSPL(3, 12);
            printer.setPrinterTSPL(4, 7);
            printer.setPrinterTSPL(5, 0);
          } catch (Exception localException1) {
          }
          printLabel();
          ToastUtils.showLong(mContext, "");
          break;
        case 0:
          if (!isActivityAlive()) {
            return;
          }
          Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
              .show();
          break;
        case -2:
          if (!isActivityAlive()) {
            return;
          }
          Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
              .show();
          break;
        case -1:
          if (!isActivityAlive()) {
            return;
          }
          Toast.makeText(mContext, "",
              Toast.LENGTH_SHORT).show();
          break;
        case -3:
          if (!isActivityAlive()) {
            return;
          }
          Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
              .show();
          break;
        case 102:
          if (!isActivityAlive()) {
            return;
          }
          hideLoading();
          printerReady = false;
          Intent intent = new Intent(mContext, BlueToothManageActivity.class);

          SendOrderInfoActivity.this.startActivityForResult(intent,
              2000);
          Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
          break;
        case 104:
          if (!isActivityAlive()) {
            return;
          }
          Toast.makeText(mContext, "", Toast.LENGTH_SHORT)
              .show();
          printerReady = false;
          Intent in = new Intent(mContext, BlueToothManageActivity.class);

          SendOrderInfoActivity.this.startActivityForResult(in,
              2000);
          break;
      }
    }

  };

  public boolean isActivityAlive() {
    return true;
  }

  private void connectSavedPrinter() {
    // Refuses to connect while a PrintTask is running.
    if (printing) {
      Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
      return;
    }

    if (loadingDialog != null) {
      loadingDialog.setTitle("");
      showLoading();
    }

    // Reuses the shared PrinterInstance.mPrinter; a current status of 0 counts as ready.
    printer = PrinterInstance.mPrinter;

    if (printer == null) {
      printerReady = false;
    } else {
      int state = printer.getCurrentStatus();
      Log.e("nnn", state + "");
      printerReady = state == 0;
    }

    // An already connected printer prints at once; otherwise a new connection is made.
    if (printerReady) {
      // 如果打印机已连接
      printLabel();
    } else {
      // A device with no name for the saved address sends the user to the picker.
      bluetoothDevice = BluetoothAdapter.getDefaultAdapter()
          .getRemoteDevice(bluetoothAddress);

      if (bluetoothDevice == null
          || bluetoothDevice.getName() == null) {
        hideLoading();
        if (printer != null) {
          printer.closeConnection();
        }

        Intent intent = new Intent(SendOrderInfoActivity.this,
            BlueToothManageActivity.class);
        startActivityForResult(intent, 2000);
      } else {
        try {
          // printHandler is given here, so the result of openConnection is reported through
          // handleMessage.
          printer = PrinterInstance.getPrinterInstance(
              bluetoothDevice, printHandler);

          // 尝试连接打印机
          new Thread() {
            @Override
            public void run() {
              if (printer == null) {
                return;
              }

              try {
                printer.openConnection();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }.start();

          // After 3 seconds the connection is closed if printerReady is still false, which ends a
          // connection that never reported success.
          Timer timer = new Timer();
          timer.schedule(new TimerTask() {
            @Override
            public void run() {
              if (!printerReady) {
                printer.closeConnection();
              }
            }
          }, 3 * 1000);
        } catch (Exception e) {
          ToastUtils.showLong(this, "");
        }
      }
    }
  }

  private void printLabel() {
    if (printerReady) {
      // A track number of "" or the text "null" is rejected before printing.
      String asloNo = jiJianOrder.getTrackNo();

      if ("".equals(asloNo) || "null".equals(asloNo)) {
        hideLoading();
        ToastUtils.showShort(mContext, "");
        return;
      }
      // Only one PrintTask at a time; its result returns to printerCallback.
      if (!printing) {
        printing = true;

        if (loadingDialog != null) {
          loadingDialog.setTitle("");
        }
        new PrintTask(mContext, printer, jiJianOrder, printerCallback)
            .execute(new Void[0]);
      } else {
        Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
      }
    } else {
      // Not ready: any printer is closed and the picker is opened.
      hideLoading();
      if (printer != null) {
        printer.closeConnection();
      }

      Intent intent = new Intent(mContext, BlueToothManageActivity.class);
      startActivityForResult(intent, 2000);
    }
  }

  public void initPrintDialog() {
    // The dialog cannot be dismissed by the back key; its negative button closes the printer and
    // opens the picker, and its positive button refreshes the order status.
    printDialog = new PrintDialog(this)
        .builder()
        .setTitle("")
        .setMsg("正在执行打印，请稍后......")
        .setCancelable(false)
        .setNegativeButton("", view -> this.onPrintDialogCancel(view))
        .setPositiveButton("", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            refreshOrder();
          }
        });
  }

  private void onPrintDialogCancel(View view) {
    // Closes the current connection so the picker starts from a disconnected printer.
    if (printer != null) {
      printer.closeConnection();
    }

    Intent intent = new Intent(this, BlueToothManageActivity.class);
    startActivityForResult(intent, 2000);
  }


  public void refreshOrder() {
    // Status 8 is not refreshed; jiJianOrder must already exist, so this relies on
    // prepareSenderOrder having run. Other statuses call updateOrderStatus, whose result arrives
    // in onUpdateOrderStatus.
    if (jiJianOrder.getStatus() == 8) {
      return;
    }

    ((OrderInfoContract.Presenter) getPresenter()).updateOrderStatus(orderInfo);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // A dialog still showing keeps its reference; one not showing is dropped.
    if (printDialog != null && !printDialog.isShowing()) {
      printDialog = null;

    }
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    // Releases the receiver registered in registerBluetoothReceiver.
    unregisterReceiver(bluetoothReceiver);
  }

}
