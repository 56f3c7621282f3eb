/*
 * Runs a courier's package-deposit session against one smart locker over a socket connection. It
 * opens the connection, fetches compartment counts and submits an express number and receiver
 * phone to open a compartment, then confirms, cancels or reselects that compartment until the
 * courier exits. Each button or error path builds a JSON payload, wraps it with
 * SocketRequestFactory and sends it; replies come back through onSocketMessage, go to the
 * presenter, and return as DeliverContract view callbacks that switch between the input panel and
 * the waiting panel. A background thread watches lastRequestTime and turns an unanswered request
 * into a timeout error. Closing is gated by exitConfirmed, so finish() shows a summary dialog
 * until an exit path sets it.
 */
package com.brirafen.courier.view.work.activity;

import android.Manifest;
import android.content.Intent;
import androidx.cardview.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SpeechRecognizer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.widget.dialog.MessageDialog;
import com.brirafen.courier.mvp.contract.DeliverContract;
import com.brirafen.courier.mvp.presenter.DeliverPresenter;
import com.brirafen.courier.bean.boxbean.BoxCN;
import com.brirafen.courier.bean.boxbean.BoxCO;
import com.brirafen.courier.bean.boxbean.BoxES;
import com.brirafen.courier.bean.boxbean.BoxIO;
import com.brirafen.courier.bean.boxbean.BoxIOResponse;
import com.brirafen.courier.bean.boxbean.BoxTG;
import com.brirafen.courier.expressscan.PreviewCourier2Activity;
import com.brirafen.courier.socket.BaseSocketActivity;
import com.brirafen.courier.socket.SocketRequestFactory;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.protobufmodule.RequestOuterClass;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests built here carry resultString as the device identifier, plus connectionId and
 * accountMobile; all three live in fields so later requests reuse the values from the start of the
 * session.
 */
public class CourierPackageNewDeliverActivity extends BaseSocketActivity implements DeliverContract.ViewContract {

    /**
     * Compartment size sent with InputOrder: 1 small, 2 medium, 3 big, 4 super big, as set by
     * selectBox. It starts at 1 before any card is tapped, so an untouched selection submits the
     * small type.
     */
    private int selectedBoxType = 1;
    /**
     * Device string from the launching intent's "result_string" extra; when it is empty,
     * requestDeviceInfo refuses to send.
     */
    private String resultString = "";
    /**
     * Regenerated on every createHeartbeatRequest call and then included in each later request.
     */
    private String connectionId = "";
    /**
     * Incremented once per onDeliverySuccess and shown in the exit summary dialog.
     */
    private int deliveredCount = 0;
    /**
     * While true, a valid phone number in the phone field does not auto-submit; onReadyForInput
     * sets it, and onScanResult and the enter button clear it.
     */
    private boolean inputReady = false;
    /**
     * The finish() override lets the activity close only once this is true; the exit confirmations
     * and the exit-on-error paths set it.
     */
    private boolean exitConfirmed = false;

    /**
     * Set to 1 when a 402 error is retried with a new InputOrder, so the next status-0
     * onOpenBoxResult shows a one-time re-entry toast and resets it; a timeout also resets it to
     * 0.
     */
    int reenterFlag = 0;
    @BindView(R.id.open_box_input_company)
    TextView openBoxInputCompany;
    @BindView(R.id.open_box_input_no)
    EditText openBoxInputNo;
    @BindView(R.id.open_box_input_scan)
    LinearLayout openBoxInputScan;
    @BindView(R.id.open_box_input_scan_img)
    ImageView openBoxInputScanImg;
    @BindView(R.id.open_box_input_phone)
    EditText openBoxInputPhone;
    @BindView(R.id.open_box_input_listen)
    ImageView openBoxInputListen;
    @BindView(R.id.open_box_input_enter)
    RelativeLayout openBoxInputEnter;
    @BindView(R.id.fragment_deliver_open_finish)
    TextView fragmentDeliverOpenFinish;
    @BindView(R.id.tv_small_number)
    TextView fragmentPackageSmall;

    /**
     * Single warning dialog for all errors; handleError drops any new error while it is showing.
     */
    MessageDialog warningDialog;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.ll_small)
    CardView llSmall;
    @BindView(R.id.line_small)
    View lineSmall;
    @BindView(R.id.tv_mid_number)
    TextView fragmentPackageMid;
    @BindView(R.id.line_mid)
    View lineMid;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.ll_mid)
    CardView llMid;
    @BindView(R.id.tv_big_number)
    TextView fragmentPackageBig;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.line_big)
    View lineBig;
    @BindView(R.id.ll_big)
    CardView llBig;
    @BindView(R.id.fragment_package_big_super)
    TextView fragmentPackageBigSuper;
    /**
     * Company id from the user info; 0 or -1 blocks submission with a configure-company toast.
     */
    int expressId;
    @BindView(R.id.tv_super_big)
    TextView tvSuperBig;
    @BindView(R.id.ll_super_big)
    CardView llSuperBig;
    @BindView(R.id.line_super_big)
    View lineSuperBig;
    @BindView(R.id.bt_confirm_filish)
    Button bt_confirm_filish;
    @BindView(R.id.tv_gekouhao)
    TextView tvGekouhao;
    @BindView(R.id.tv_gekou_number)
    TextView tv_gekou_number;
    @BindView(R.id.open_box_cancel)
    Button openBoxCancel;
    @BindView(R.id.ll_deliver_main)
    LinearLayout fragmentDeliverMain;
    @BindView(R.id.open_box_output_company)
    TextView openBoxOutputCompany;
    @BindView(R.id.open_box_output_number)
    TextView openBoxOutputNumber;
    @BindView(R.id.open_box_output_phone)
    TextView openBoxOutputPhone;
    @BindView(R.id.ll_deliver_open_waiting)
    LinearLayout fragmentDeliverOpenWaiting;
    /**
     * Number and phone of the last submitted order, kept so cancel, reselect, confirm and the 402
     * retry act on that same order even after the input fields change.
     */
    private String expressNo;
    private String receiverPhone;
    private String expressName;
    /**
     * Shared by the pending-package, exit-summary and close-confirm dialogs; each checks isShowing
     * before reusing it, so only one of the three is open at a time and a later one is skipped.
     */
    private ConfirmDialog packageDialog;
    private LoadingDialog connectingDialog;
    /**
     * Filled only in createHeartbeatRequest and reused by every later payload; they stay null if
     * no user info is available there.
     */
    private String accountMobile;
    private String accountPassword;

    /**
     * The presenter is the DeliverPresenter from newPresenter; the view casts getPresenter() back
     * to DeliverContract.PresenterContract wherever it calls a handler.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the InitConnect request. It refreshes the account credentials, makes a new
     * connectionId and stamps lastRequestTime and lastMethod, so onSocketMessage accepts the reply
     * only while lastMethod is still InitConnect, and the timeout thread counts from this moment.
     */
    @Override
    protected RequestOuterClass.Request createHeartbeatRequest() {
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            accountMobile = userInfo.getAccountMobile();
            accountPassword = userInfo.getPassword();

        }
        connectionId = SocketRequestFactory.createConnectionId(mContext);
        BoxCN boxPK = new BoxCN(connectionId, resultString, accountMobile, accountPassword);
        lastRequestTime = System.currentTimeMillis();
        lastMethod = "InitConnect";
        android.util.Log.d("--------", "初始化连接");
        return SocketRequestFactory.createRequest("AppStorage", "InitConnect", boxPK, new Gson().toJson(boxPK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver_courier;
    }

    @Override
    protected String getTitleText() {
        return "包裹投柜";
    }

    /**
     * Reads the device string and company from the intent and user info. It shows the connecting
     * dialog, which onBoxStatusUpdate or an error later hides, wires the phone field's lookup and
     * auto-submit, and starts the timeout thread.
     */
    @Override
    protected void initViews() {
        resultString = getIntent().getStringExtra("result_string");
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            expressName = userInfo.getExpressName();
            expressId = userInfo.getExpressId();
        }
        warningDialog = new MessageDialog(mContext);
        openBoxInputCompany.setText(expressName);

        packageDialog = new ConfirmDialog(mContext);
        showConnecting();

        openBoxInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus asks the presenter to look up the receiver for the typed express
                // number on this device; the answer arrives in onExpressInfo.
                if (hasFocus) {
                    ((DeliverContract.PresenterContract) getPresenter()).queryReceiverMobile(openBoxInputNo.getText().toString().trim(), resultString);
                }
            }
        });
        openBoxInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-digit insertions play a sound. The digit before the cursor is taken
                // as the sound index.
                int pos = openBoxInputPhone.getSelectionStart();
                // Guards against a cursor at position 0, where there is no preceding character to
                // read.
                if (pos - 1 >= 0) {
                    String str = String.valueOf(s.charAt(pos - 1));
                    if (count == 1 && Character.isDigit(str.charAt(0))) {
                        SoundPlayer.getInstance().play(Integer.parseInt(str));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Auto-submits through the enter button once the field holds a valid phone number,
                // unless inputReady is set, so a scanned, spoken or fully typed number submits
                // without a tap. Example: after onScanResult clears inputReady, typing the last
                // digit of a valid number runs the same checks as tapping enter.
                if (StringUtils.isPhoneNumber(s.toString().trim()) && !inputReady) {
                    hideKeyboard();
                    openBoxInputEnter.callOnClick();
                }
            }
        });
        //开启超时检测
        new TimeoutThread().start();

    }

    /**
     * Checks every two seconds on the UI thread. A reply clears lastRequestTime to 0, so only a
     * request still unanswered after heartbeatInterval raises a 401 timeout under the SmartStorage
     * domain, naming lastMethod as its source.
     */
    public class TimeoutThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (running) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // 0 means no request is outstanding.
                            if (lastRequestTime != 0) {
                                long diff = System.currentTimeMillis() - lastRequestTime;
                                if (diff > heartbeatInterval) {
                                    // A timeout cancels any pending re-entry toast.
                                    reenterFlag = 0;
                                    handleError(401, "超时", lastMethod, "SmartStorage");
                                }
                            }
                        }
                    });
                    // The loop runs while running is true; an exception is only logged and the
                    // loop continues.
                    sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One handler for the size cards, scan, voice, enter, finish, cancel and confirm buttons; all
     * four size cards route to selectBox with the tapped id.
     */
    @OnClick({R.id.ll_small, R.id.ll_mid, R.id.ll_big, R.id.ll_super_big,
            R.id.open_box_input_scan_img, R.id.open_box_input_listen, R.id.open_box_input_enter,
            R.id.fragment_deliver_open_finish, R.id.open_box_input_scan, R.id.open_box_cancel, R.id.bt_confirm_filish})
    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        switch (v.getId()) {
            case R.id.ll_small:
            case R.id.ll_mid:
            case R.id.ll_big:
            case R.id.ll_super_big:
                selectBox(v.getId());
                break;
            case R.id.open_box_input_scan_img:
                hideKeyboard();
                break;
            case R.id.open_box_input_listen:
                // Puts the recognised text into the phone field, which can in turn auto-submit
                // through the text watcher.
                SpeechRecognizer.getInstance().start(this, new SpeechRecognizer.SpeechCallback() {
                    @Override
                    public void onResult(String result) {
                        openBoxInputPhone.setText(result);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showError(mContext, error);
                    }
                });
                break;
            // Checks run in order: number present, number length 8 to 30 inclusive, phone present,
            // phone valid, company configured. The first failure toasts and stops. Example: a
            // 7-character number stops at the length check before the phone is read.
            case R.id.open_box_input_enter:
                String expressNo = openBoxInputNo.getText().toString().trim();
                if (StringUtils.isEmpty(expressNo)) {
                    ToastUtils.show(mContext, "请输入快递单号");
                    return;
                }
                if (expressNo.length() < 8 || expressNo.length() > 30) {
                    ToastUtils.show(mContext, "快递单号必须大于等于8位");
                    return;
                }

                String phone = openBoxInputPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                    return;
                }
                if (expressId == 0 || expressId == -1) {
                    ToastUtils.show(mContext, "请配置快递公司");
                    return;
                }
                // Stored before sending so later cancel, confirm and retry requests name this
                // order.
                this.expressNo = expressNo;
                this.receiverPhone = phone;
                inputReady = false;
                BoxIO boxIO = new BoxIO(resultString, connectionId, accountMobile, expressNo,
                        expressId, phone, selectedBoxType);
                String token = SpUtils.getString(mContext, "token", "");
                // Unlike InitConnect, order requests carry the connection id and the stored token.
                RequestOuterClass.Request request = SocketRequestFactory.createRequest("AppStorage", "InputOrder", connectionId, token, new Gson().toJson(boxIO));
                sendRequest(request, "3");
                ToastUtils.show(mContext, "开箱中...");
                break;
            case R.id.fragment_deliver_open_finish:
                //完成投递
                showExitDialog();
                break;
            case R.id.open_box_input_scan:
                openScanner();
                break;
            // The button label, set by onOpenBoxResult or updateBoxState, picks the request. The
            // reselect label, shown for a failed compartment, sends ReSelectBox; the cancel label
            // sends ClearOrder; any other label sends nothing.
            case R.id.open_box_cancel:
                BoxCO boxCO = new BoxCO(connectionId, resultString, accountMobile, this.expressNo);
                token = SpUtils.getString(mContext, "token", "");
                String buttonName = openBoxCancel.getText().toString().trim();
                if ("重选格口".equals(buttonName)) {
                    RequestOuterClass.Request requestCO = SocketRequestFactory.createRequest("AppStorage", "ReSelectBox", connectionId, token, new Gson().toJson(boxCO));
                    sendRequest(requestCO, "3");
                } else if ("取消投柜".equals(buttonName)) {
                    RequestOuterClass.Request requestCO = SocketRequestFactory.createRequest("AppStorage", "ClearOrder", connectionId, token, new Gson().toJson(boxCO));
                    sendRequest(requestCO, "3");
                }
                break;
            // Confirms the deposit of the last submitted order with CreateOrder; a 403 reply in
            // the SmartStorage domain brings up showCloseConfirm.
            case R.id.bt_confirm_filish:
                boxCO = new BoxCO(connectionId, resultString, accountMobile, this.expressNo);
                token = SpUtils.getString(mContext, "token", "");
                RequestOuterClass.Request requestCO = SocketRequestFactory.createRequest("AppStorage", "CreateOrder", connectionId, token, new Gson().toJson(boxCO));
                sendRequest(requestCO, "3");
                break;
            default:
                break;
        }
    }

    /**
     * Passes each reply to its presenter handler only when its method matches lastMethod, so a
     * late reply to an earlier request is ignored. Each accepted reply clears lastRequestTime to
     * stop the timeout. AppHeart replies are only logged.
     */
    @Override
    protected void onSocketMessage(RequestOuterClass.Request request, String tag) {
        String domain = request.getDomain();
        String method = request.getMethod();
        android.util.Log.d("---8888----", "method-------" + method + "domain--------" + domain + "content----" + request.getContent());

        if ("InitConnect".equals(method) && "InitConnect".equals(lastMethod)) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleInitConnect(request.getContent(), domain);
        }
        if ("GetDevInfos".equals(method) && "GetDevInfos".equals(lastMethod)) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleDevInfos(request.getContent(), domain);
        }
        if ("InputOrder".equals(method) && lastMethod.equals("InputOrder")) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleInputOrder(request.getContent(), domain);
        }
        if ("ClearOrder".equals(method) && lastMethod.equals("ClearOrder")) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleClearOrder(request.getContent(), domain);
        }
        if ("ReSelectBox".equals(method) && lastMethod.equals("ReSelectBox")) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleReSelectBox(request.getContent(), domain);
        }
        if ("CreateOrder".equals(method) && lastMethod.equals("CreateOrder")) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleCreateOrder(request.getContent(), domain);
        }
        if ("ExitStorage".equals(method) && lastMethod.equals("ExitStorage")) {
            lastRequestTime = 0;//请求被响应
            ((DeliverContract.PresenterContract) getPresenter()).handleExitStorage(request.getContent(), domain);
        }
        if ("AppHeart".equals(method) && lastMethod.equals("AppHeart")) {
            lastRequestTime = 0;//请求被响应
            try {
                JSONObject content = new JSONObject(request.getContent());
                android.util.Log.d("---8888----","---AppHeart---" + content.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Asks for camera permission and, when it is granted, opens the scanner with entrance 202 and
     * the device string; the scan result comes back in onActivityResult.
     */
    public void openScanner() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Object o) {
                        boolean isGranted = (Boolean) o;
                        if (isGranted) {
                            Intent intent = new Intent(mContext, PreviewCourier2Activity.class);
                            intent.putExtra("Entrance", 202);
                            intent.putExtra("deviceSn", resultString);
                            startActivityForResult(intent, 400);
                        } else {
                            ToastUtils.show(mContext, "权限被禁止");
                        }
                    }
                });
    }

    public DeliverContract.PresenterContract newPresenter() {
        return new DeliverPresenter(mContext);
    }

    /**
     * Sets the number, then moves focus to the phone field, which fires the receiver lookup;
     * clearing inputReady re-enables auto-submit for the phone that follows.
     */
    @Override
    public void onScanResult(String expressNo) {
        openBoxInputNo.requestFocus();
        openBoxInputNo.setText(expressNo);
        openBoxInputPhone.requestFocus();
        inputReady = false;
    }

    /**
     * Marks the connection as established and requests device info, whose reply drives
     * onBoxStatusUpdate.
     */
    @Override
    public void connect() {
        connecting = true;
        requestDeviceInfo();
    }

    /**
     * Dismisses the connecting dialog if it is still showing when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideConnecting();
    }

    /**
     * Hides the connecting dialog and shows the small, medium and big counts. Any pending packages
     * raise a dialog that cannot be dismissed by tapping outside and whose only button sends
     * ExitStorage.
     */
    @Override
    public void onBoxStatusUpdate(int smallNumber, int midNumber, int bigNumber, int pendingNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideConnecting();
                android.util.Log.d("8888", "---ddddddd----" + smallNumber + "---" + midNumber + "-----" + bigNumber);
                if (pendingNumber > 0 && packageDialog != null && !packageDialog.isShowing()) {
                    packageDialog.show();
                    packageDialog.setTitleText("待处理包裹提醒").setMessage("您有" + pendingNumber + "个待处理包裹，请先登录到智能柜进行处理").setCancelVisible(false).setOutsideCancelable(false).setConfirmText("退出投柜功能");
                    packageDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Set first so a later finish() call closes the activity instead of
                            // being intercepted.
                            exitConfirmed = true;
                            packageDialog.dismiss();
                            String token = SpUtils.getString(mContext, "token", "");
                            BoxES boxES = new BoxES(connectionId, resultString, accountMobile);
                            RequestOuterClass.Request requestES = SocketRequestFactory.createRequest("AppStorage", "ExitStorage", connectionId, token, new Gson().toJson(boxES));
                            CourierPackageNewDeliverActivity.this.sendRequest(requestES, "3");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                fragmentPackageSmall.setText("" + smallNumber);
                fragmentPackageMid.setText("" + midNumber);
                fragmentPackageBig.setText("" + bigNumber);
            }
        });
    }

    /**
     * Switches to the waiting panel and shows the order details. Box status 0 means a compartment
     * opened: its desk and box number appear with the cancel label and the confirm button. Status
     * 1 marks a failed compartment: it shows the reselect label and hides confirm. Any other
     * status leaves the button as it was.
     */
    @Override
    public void onOpenBoxResult(final BoxIOResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragmentDeliverMain.setVisibility(View.GONE);
                fragmentDeliverOpenWaiting.setVisibility(View.VISIBLE);
                openBoxOutputCompany.setText("快递公司：" + expressName);
                openBoxOutputNumber.setText("快递单号：" + expressNo);
                openBoxOutputPhone.setText(receiverPhone);
                if (response.getBoxStatus() == 0) {
                    if (reenterFlag == 1) {
                        ToastUtils.show(mContext, "订单已重新录入，请关闭箱门");
                        reenterFlag = 0;
                    }
                    openBoxCancel.setText("取消投柜");
                    openBoxCancel.setTextColor(getResources().getColor(R.color.primarytext));
                    openBoxCancel.setBackground(getResources().getDrawable(R.drawable.deliver_open_cancel_bg));
                    tv_gekou_number.setText(response.getDeskNo() + "副柜" + response.getDeskBoxNo() + "格口");
                    bt_confirm_filish.setVisibility(View.VISIBLE);

                } else if (response.getBoxStatus() == 1) {
                    openBoxCancel.setTextColor(getResources().getColor(R.color.white));
                    openBoxCancel.setBackground(getResources().getDrawable(R.color.tab_bar_blue));
                    openBoxCancel.setText("重选格口");
                    tv_gekou_number.setText("格口故障");
                    bt_confirm_filish.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Same status handling as onOpenBoxResult, but it keeps the current panel, for status changes
     * that arrive while already waiting.
     */
    @Override
    public void updateBoxState(final BoxIOResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.getBoxStatus() == 0) {
                    openBoxCancel.setText("取消投柜");
                    openBoxCancel.setTextColor(getResources().getColor(R.color.primarytext));
                    openBoxCancel.setBackground(getResources().getDrawable(R.drawable.deliver_open_cancel_bg));
                    tv_gekou_number.setText(response.getDeskNo() + "副柜" + response.getDeskBoxNo() + "格口");
                    bt_confirm_filish.setVisibility(View.VISIBLE);

                } else if (response.getBoxStatus() == 1) {
                    openBoxCancel.setTextColor(getResources().getColor(R.color.white));
                    openBoxCancel.setBackground(getResources().getDrawable(R.color.tab_bar_blue));
                    openBoxCancel.setText("重选格口");
                    tv_gekou_number.setText("格口故障");
                    bt_confirm_filish.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Returns to the input panel for the next package, clears the phone field and sets inputReady,
     * so a phone typed from here does not auto-submit until a scan clears the flag.
     */
    @Override
    public void onReadyForInput() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inputReady = true;
                fragmentDeliverMain.setVisibility(View.VISIBLE);
                fragmentDeliverOpenWaiting.setVisibility(View.GONE);
                openBoxInputPhone.setText("");
                openBoxInputPhone.requestFocus();
            }
        });
    }

    /**
     * Counts the delivery, clears both fields, returns to the input panel and re-requests device
     * info so the compartment counts refresh.
     */
    @Override
    public void onDeliverySuccess() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deliveredCount++;
                ToastUtils.show(mContext, "包裹投递成功");
                fragmentDeliverOpenWaiting.setVisibility(View.GONE);
                fragmentDeliverMain.setVisibility(View.VISIBLE);
                openBoxInputNo.setText("");
                openBoxInputPhone.setText("");
                requestDeviceInfo();
            }
        });
    }

    /**
     * Status changes are not shown on this screen.
     */
    @Override
    public void onStatusChanged(int statusResId, String statusText) {

    }

    /**
     * Goes through the overridden finish(), so it closes only after exitConfirmed is set and
     * otherwise opens the exit summary.
     */
    @Override
    public void onClose() {
        finish();
    }

    /**
     * Posts to the UI thread because handleError shows dialogs and changes views.
     */
    @Override
    public void onError(final int errorCode, final String msg, final String from, final String domain) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleError(errorCode, msg, from, domain);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code, for 400, then copies the scanned number and
        // receiver phone into the fields; a valid phone then auto-submits when inputReady is
        // false. The company extra is read but not applied.
        if (resultCode == 400 && data != null) {
            String code = data.getStringExtra("ExpressNo");
            String phone = data.getStringExtra("ReceiverMobile");
            data.getStringExtra("company");
            openBoxInputNo.setText(code);
            openBoxInputPhone.setText(phone);
        }
    }

    @Override
    public void onExpressInfo(final ExpressAndPhoneBean expressAndPhoneBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Applies the looked-up phone only when the number field still holds the same
                // express number, so a reply for an older number does not overwrite the phone; the
                // cursor then moves to the end.
                if (expressAndPhoneBean != null && openBoxInputNo.getText().toString().trim().equals(expressAndPhoneBean.getExpressNo())) {
                    if (expressAndPhoneBean != null) {
                        if (StringUtils.isNotEmpty(expressAndPhoneBean.getReceiverMobile())) {
                            openBoxInputPhone.setText(expressAndPhoneBean.getReceiverMobile());
                            openBoxInputPhone.setSelection(expressAndPhoneBean.getReceiverMobile().length());
                        }
                    }
                }
            }
        });
    }

    /**
     * Intercepts every close: until exitConfirmed is true, it shows the exit summary instead of
     * closing.
     */
    @Override
    public void finish() {
        if (exitConfirmed) {
            super.finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * Sends GetDevInfos and returns true. It returns false without sending when the device string
     * is empty (after a toast), when no token is stored, or when the factory returns null. The 401
     * retry uses the result to decide whether to show the connecting dialog again.
     */
    private boolean requestDeviceInfo() {
        android.util.Log.d("000000", "-----" + resultString);
        if (StringUtils.isEmpty(resultString)) {
            ToastUtils.show(mContext, "未扫描到有效的设备信息，请重新扫描");
        } else {
            BoxTG boxTG = new BoxTG(accountMobile, connectionId, resultString, accountPassword);
            String token = SpUtils.getString(mContext, "token", "");
            if (StringUtils.isNotEmpty(token)) {
                RequestOuterClass.Request request = SocketRequestFactory.createRequest("AppStorage", "GetDevInfos", connectionId, token, new Gson().toJson(boxTG));
                if (request != null) {
                    sendRequest(request, "3");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows how many packages were delivered; confirming sets exitConfirmed and sends ExitStorage.
     * Does nothing while packageDialog is already showing.
     */
    private void showExitDialog() {
        if (packageDialog != null && !packageDialog.isShowing()) {
            packageDialog.show();
            packageDialog.setTitleText("包裹投递结束").setMessage("此次包裹共投递" + deliveredCount + "件").setCancelVisible(false).setConfirmText("确认");
            packageDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    exitConfirmed = true;
                    packageDialog.dismiss();
                    String token = SpUtils.getString(mContext, "token", "");
                    BoxES boxES = new BoxES(connectionId, resultString, accountMobile);
                    RequestOuterClass.Request requestES = SocketRequestFactory.createRequest("AppStorage", "ExitStorage", connectionId, token, new Gson().toJson(boxES));
                    sendRequest(requestES, "3");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    //关闭格口遗留窗
    private void showCloseConfirm() {
        // Shown when CreateOrder fails with 403. The confirm button resends CreateOrder and the
        // cancel button sends ClearOrder, both for the stored order.
        if (packageDialog != null && !packageDialog.isShowing()) {
            packageDialog.show();
            packageDialog.setTitleText("投递确认").setMessage("当前格口未关闭，请确认关闭格口！").setCancelText("取消投递").setConfirmText("已完成");
            packageDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    BoxCO boxCO = new BoxCO(connectionId, resultString, accountMobile, expressNo);
                    String token = SpUtils.getString(mContext, "token", "");
                    RequestOuterClass.Request requestCO = SocketRequestFactory.createRequest("AppStorage", "CreateOrder", connectionId, token, new Gson().toJson(boxCO));
                    sendRequest(requestCO, "3");
                }

                @Override
                public void onCancel() {
                    BoxCO boxCO = new BoxCO(connectionId, resultString, accountMobile, expressNo);
                    String token = SpUtils.getString(mContext, "token", "");
                    RequestOuterClass.Request requestCO = SocketRequestFactory.createRequest("AppStorage", "ClearOrder", connectionId, token, new Gson().toJson(boxCO));
                    sendRequest(requestCO, "3");
                }
            });
        }
    }

    /**
     * Shows one warning dialog per error and sets what its confirm button does. Domain
     * SmartStorage uses the locker codes 400 to 405; any other domain uses codes 10 and 30. The
     * message switch and the listener switch branch on the same codes, so a new code needs
     * handling in both.
     */
    private void handleError(final int errorCode, final String msg, String from, String domain) {
        android.util.Log.d("BOX", errorCode + "------------>" + msg + "-------->" + from + "------>");

        if ("SmartStorage".equals(domain)) {
            // Handled before the showing-dialog guard, with its own dialog rather than the
            // warning.
            if (errorCode == 403 && "CreateOrder".equals(from)) {
                showCloseConfirm();
                return;
            }
            // Drops the error if the warning is already up or the activity is closing, so only the
            // first of several errors is shown.
            if (mContext == null || warningDialog == null || warningDialog.isShowing() || isFinishing()) {
                return;
            }
            SoundPlayer.getInstance().play(16);
            warningDialog.show();
            warningDialog.setTitleText("温馨提示").setConfirmText("确定");
            switch (errorCode) {
                case 400:
                    // Replaces one parser message with a retry prompt and shows any other 400
                    // message as received; only a GetDevInfos failure also hides the connecting
                    // dialog.
                    if (msg.equals("json解析异常")) {
                        warningDialog.setMessage("设备异常，请重试");
                    } else {
                        warningDialog.setMessage(msg);
                    }
                    switch (from) {
                        case "GetDevInfos":
                            hideConnecting();
                            break;
                        case "InputOrder":
                            break;
                        case "ReSelectBox":
                            break;
                        case "ClearOrder":
                            break;
                        case "CreateOrder":
                            break;
                        case "ExitStorage":
                            break;
                        default:
                            break;
                    }
                    break;
                // 401 is the code the timeout thread raises.
                case 401:
                    hideConnecting();
                    warningDialog.setMessage("请求超时，请重新连接");
                    break;
                case 402:
                    //重新录入，并且开锁
                    warningDialog.setMessage("订单不存在，点击确认重新投递");
                    break;
                case 404:
                    warningDialog.setMessage("智能柜被占用，请重新扫码操作");
                    break;
                case 405:
                    warningDialog.setMessage("当前类型无可用格口，请重选格口类型");
                    break;
                default:
                    warningDialog.setMessage(msg);
                    hideConnecting();
                    break;
            }
        } else {
            if (mContext == null || warningDialog == null || warningDialog.isShowing() || isFinishing()) {
                return;
            }
            warningDialog.show();
            SoundPlayer.getInstance().play(16);
            warningDialog.setTitleText("温馨提示").setConfirmText("确定");
            switch (errorCode) {
                case 10:
                    warningDialog.setMessage(msg);
                    break;
                case 30:
                    warningDialog.setMessage("智能柜未连接，请重新扫码操作");
                    break;
                default:
                    warningDialog.setMessage(msg);
                    break;
            }
        }
        //dialog展示通用事件
        warningDialog.setListener(new MessageDialog.DialogActionListener() {
            // Confirm actions: 401 resends GetDevInfos and shows the connecting dialog again only
            // if the timed-out request was GetDevInfos; 402 resubmits the stored order; 404, 10
            // and 30 close the activity; 405 returns to the input panel and refreshes counts so
            // another size can be picked.
            @Override
            public void onConfirm() {
                if ("SmartStorage".equals(domain)) {
                    switch (errorCode) {
                        case 400:
                            switch (from) {
                                case "InputOrder":
                                    break;
                                case "GetDevInfos":
                                    break;
                                case "ReSelectBox":
                                    break;
                                case "CreateOrder":
                                    break;
                                case "ClearOrder":
                                    break;
                                case "ExitStorage":
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 401:
                            boolean sended = requestDeviceInfo();
                            if (sended && "GetDevInfos".equals(from)) {
                                showConnecting();
                            }
                            break;
                        case 402:
                            // Resubmits with the stored number, phone and current size, and sets
                            // reenterFlag so the next opened compartment shows the re-entry toast.
                            BoxIO boxIO = new BoxIO(resultString, connectionId, accountMobile, expressNo,
                                    expressId, receiverPhone, selectedBoxType);
                            String token = SpUtils.getString(mContext, "token", "");
                            RequestOuterClass.Request request = SocketRequestFactory.createRequest("AppStorage", "InputOrder", connectionId, token, new Gson().toJson(boxIO));
                            sendRequest(request, "3");
                            reenterFlag = 1;
                            break;
                        case 404:
                            //设备占用退出
                            exitConfirmed = true;
                            // exitConfirmed is set just before, so this finish() closes instead of
                            // showing the summary.
                            finish();
                            break;
                        case 405:
                            fragmentDeliverMain.setVisibility(View.VISIBLE);
                            fragmentDeliverOpenWaiting.setVisibility(View.GONE);
                            requestDeviceInfo();
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (errorCode) {
                        case 10:
                            // Like 404, these connection errors set exitConfirmed so the following
                            // finish() closes the activity.
                            exitConfirmed = true;
                            finish();
                            break;
                        case 30:
                            exitConfirmed = true;
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * Creates the loading dialog on first use and shows it only if it is not already visible, so
     * repeated calls do not stack dialogs.
     */
    private void showConnecting() {
        if (connectingDialog == null) {
            connectingDialog = new LoadingDialog(mContext);
        }
        if (connectingDialog != null && !connectingDialog.isShowing()) {
            connectingDialog.show();
            connectingDialog.setLoadingText("智能柜连接中");
        }
    }

    private void hideConnecting() {
        if (connectingDialog != null && connectingDialog.isShowing()) {
            connectingDialog.dismiss();
        }
    }

    /**
     * Returns all four size cards to the unselected look before selectBox highlights one.
     */
    private void resetBoxColors() {
        llSmall.setCardBackgroundColor(getResources().getColor(R.color.white));
        llMid.setCardBackgroundColor(getResources().getColor(R.color.white));
        llBig.setCardBackgroundColor(getResources().getColor(R.color.white));
        llSuperBig.setCardBackgroundColor(getResources().getColor(R.color.white));
        fragmentPackageSmall.setTextColor(getResources().getColor(R.color.primarytext));
        fragmentPackageMid.setTextColor(getResources().getColor(R.color.primarytext));
        fragmentPackageBig.setTextColor(getResources().getColor(R.color.primarytext));
        fragmentPackageBigSuper.setTextColor(getResources().getColor(R.color.primarytext));
        tvSmall.setTextColor(getResources().getColor(R.color.primarytext));
        tvMid.setTextColor(getResources().getColor(R.color.primarytext));
        tvBig.setTextColor(getResources().getColor(R.color.primarytext));
        tvSuperBig.setTextColor(getResources().getColor(R.color.primarytext));
        lineSmall.setBackground(getResources().getDrawable(R.color.colorAccent));
        lineMid.setBackground(getResources().getDrawable(R.color.mid));
        lineSuperBig.setBackground(getResources().getDrawable(R.color.super_big));
        lineBig.setBackground(getResources().getDrawable(R.color.big));
    }

    /**
     * Resets the cards, then highlights the tapped one and sets selectedBoxType; an unknown id
     * leaves all cards unselected and the type unchanged.
     */
    private void selectBox(int boxId) {
        resetBoxColors();
        switch (boxId) {
            case R.id.ll_small:
                selectedBoxType = 1;
                llSmall.setCardBackgroundColor(getResources().getColor(R.color.tab_bar_blue));
                fragmentPackageSmall.setTextColor(getResources().getColor(R.color.white));
                tvSmall.setTextColor(getResources().getColor(R.color.white));
                lineSmall.setBackground(getResources().getDrawable(R.color.white));
                break;
            case R.id.ll_mid:
                selectedBoxType = 2;
                llMid.setCardBackgroundColor(getResources().getColor(R.color.tab_bar_blue));
                fragmentPackageMid.setTextColor(getResources().getColor(R.color.white));
                tvMid.setTextColor(getResources().getColor(R.color.white));
                lineMid.setBackground(getResources().getDrawable(R.color.white));
                break;
            case R.id.ll_big:
                selectedBoxType = 3;
                llBig.setCardBackgroundColor(getResources().getColor(R.color.tab_bar_blue));
                fragmentPackageBig.setTextColor(getResources().getColor(R.color.white));
                tvBig.setTextColor(getResources().getColor(R.color.white));
                lineBig.setBackground(getResources().getDrawable(R.color.white));
                break;
            case R.id.ll_super_big:
                selectedBoxType = 4;
                llSuperBig.setCardBackgroundColor(getResources().getColor(R.color.tab_bar_blue));
                fragmentPackageBigSuper.setTextColor(getResources().getColor(R.color.white));
                tvSuperBig.setTextColor(getResources().getColor(R.color.white));
                lineSuperBig.setBackground(getResources().getDrawable(R.color.white));
                break;
            default:
                break;
        }
    }
}
