/*
 * Runs a four-step parcel drop-off at a locker: currentStep 1 waits for device data, 2 picks a
 * main cabinet and subsidiary, 3 takes the express number, phone and company, and 4 waits while a
 * cell door is open. The activity acts as the View of DeliverContract: it asks DeliverPresenter
 * for devices, cells, polling, uploads and releases, and reacts in the matching callbacks. Shared
 * state links the steps: mainDevices with mainDeviceIndex and subsidiaryIndex pick the cabinet,
 * selectedServiceBoxes and boxList mirror the granted cells, and lastOrder holds the one package
 * whose door opened but whose upload is still pending. Two Handlers run self-rescheduling loops,
 * one for a repeating sound in step 4 and one for status polling every five seconds. The order is
 * load devices, request cells, poll door states, submit a package, detect its door opening and
 * closing, then upload it.
 */
package com.brirafen.admin.view.activity.function;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.presenter.DeliverPresenter;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.ScanDeliverActivity;
import com.brirafen.admin.mvp.contract.DeliverContract;
import com.brirafen.admin.db.MQTTBean.CellIdBean;
import com.brirafen.admin.db.MQTTBean.MQTTBox;
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox;
import com.brirafen.admin.db.MQTTBean.MQTTUploadOrderResult;
import com.brirafen.admin.db.MQTTBean.MainDeviceBean;
import com.brirafen.admin.db.MQTTBean.MainDeviceParent;
import com.brirafen.admin.db.MQTTBean.SubsidiaryBean;
import com.brirafen.admin.db.MQTTBean.SubsidiaryBoxCountBean;
import com.brirafen.admin.db.MQTTBean.UnLockCellToService;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.OpenBoxModel;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.BlackExpressNoController;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.service.impl.MQTTServerService;
import com.brirafen.admin.utils.JsonHelper;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.AppUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.click.ClickBinder;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.BottomListDialog;
import com.brirafen.admin.widget.dialog.BoxSetBadDialog;
import com.brirafen.admin.widget.dialog.ActionDialog;
import com.brirafen.admin.widget.dialog.HtmlConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.DeskBoxSelectDialog;
import com.brirafen.admin.widget.textwatch.FocusWatcher;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Every presenter call casts getPresenter() to DeliverContract.Presenter, and every view callback
 * runs on the thread the presenter uses for it. The UI changes made there assume that is the main
 * thread.
 */
public class PackageDeliverHttpActivity extends BaseScanActivity implements DeliverContract.View, ClickBinder.ViewClickListener {
    @BindView(R.id.package_deliver_one)
    LinearLayout packageDeliverOne;
    @BindView(R.id.package_deliver_two)
    LinearLayout packageDeliverTwo;
    @BindView(R.id.package_deliver_three)
    LinearLayout packageDeliverThree;
    @BindView(R.id.package_deliver_four)
    LinearLayout packageDeliverFour;
    @BindView(R.id.ll_last_package)
    LinearLayout llLastPackage;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_output_phone)
    EditText etOutPutPhone;

    @BindView(R.id.tv_input_company)
    TextView tvInputCompany;
    @BindView(R.id.btn_input_scan)
    LinearLayout btnInputScan;
    @BindView(R.id.iv_input_scan_img)
    ImageView ivInputScanImg;
    @BindView(R.id.rl_input_enter)
    RelativeLayout rlInputEnter;
    @BindView(R.id.btn_box_cancel)
    Button btnBoxCancel;
    @BindView(R.id.btn_open_finish)
    TextView btnOpenFinish;
    @BindView(R.id.et_input_no)
    EditText etInputNo;
    @BindView(R.id.iv_input_listen)
    ImageView ivInputListen;
    @BindView(R.id.tv_output_number)
    TextView tvOutputNumber;
    @BindView(R.id.tv_output_phone)
    TextView tvOutputPhone;
    @BindView(R.id.btn_output_phone)
    Button btnOutputPhone;
    @BindView(R.id.tv_output_company)
    TextView tvOutputCompany;
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;
    @BindView(R.id.tv_zhugui)
    TextView tvZhugui;  //主柜
    @BindView(R.id.tv_fugui)
    TextView tvFugui;  //副柜
    @BindView(R.id.tv_big_super_zhu)
    TextView tvBigSuperZhu;
    @BindView(R.id.tv_big_zhu)
    TextView tvBigZhu;
    @BindView(R.id.tv_mid_zhu)
    TextView tvMidZhu;
    @BindView(R.id.tv_small_zhu)
    TextView tvSmallZhu;
    @BindView(R.id.tv_fugui_sum)
    TextView tvFuguiSum; //可用副柜列表
    @BindView(R.id.tv_super_big)
    TextView tvSuperBig;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_open_box_count)
    TextView tvOpenBoxCount;  //已开启格口数量
    @BindView(R.id.open_box_name)
    TextView openBoxName;  //当前柜机及副柜名称
    @BindView(R.id.btn_open_box)
    Button btnOpenBox;  //开箱
    @BindView(R.id.tv_box_company)
    TextView tvBoxCompany;  //箱子公司
    @BindView(R.id.tv_box_no)
    TextView tvBoxNo; //箱子快递单号
    @BindView(R.id.tv_box_phone)
    TextView tvBoxPhone; //箱子收货人电话
    @BindView(R.id.tv_box_number)
    TextView tvBoxNumber; //格口号
    /**
     * Repeats sound 10 every 500 ms for as long as currentStep stays 4. Once the step changes, the
     * next message plays one last time and does not reschedule, so the loop ends by itself.
     * startCountdown clears pending messages before sending, so only one chain runs at a time.
     */
    private Handler stepHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                SoundPlayer.getInstance().play(10);
                if (currentStep == 4) {//如果当前是关闭步骤
                    sendEmptyMessageDelayed(1, 500);
                }
            }
        }
    };
    /**
     * Polls the presenter for cell states every 5000 ms while isPolling is true. Setting isPolling
     * to false stops the chain at its next tick rather than at once. Both places that restart it
     * first remove message 2, so two chains never run side by side.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                if (isPolling) {
                    //轮询当前所有开启的规格口
                    ((DeliverContract.Presenter) getPresenter()).pollBoxStatus();
                    pollHandler.sendEmptyMessageDelayed(2, 5000);
                }
            }
        }
    };

    /**
     * Only 1 to 4 are used; switchStep is the only writer and shows the matching layout.
     */
    private int currentStep = 1;   //当前步骤
    /**
     * Increases once per successful upload in onUploadOrderResult and goes back to 0 on entering
     * step 1 or 2. Because of that, the totals shown in the dialogs count only the current cabinet
     * session.
     */
    private int packageCount = 0;   //本次投递快递包裹总次数
    private MainDeviceParent mainDeviceParent;   //所有柜机信息
    private int mainDeviceIndex = 0;   //当前选择的主柜
    /**
     * A value of -1 is set after picking a new main cabinet and means no subsidiary is chosen yet.
     * getMainDeviceParams then sends "1" instead of a code.
     */
    private int subsidiaryIndex = 0;   //当前选择的附柜
    private List<MainDeviceBean> mainDevices = new ArrayList<>();  //主柜集合
    private List<SubsidiaryBean> subsidiaries = new ArrayList<>(); //附柜集合
    private List<String> companyNames = new ArrayList<>();  //快递公司名称
    /**
     * Cells granted by the server for the current subsidiary. It is filled in the same order as
     * boxList, and removeCellFromLists prunes both lists by cell id, so a position in one list
     * names the same cell in the other.
     */
    private List<MQTTServiceBox> selectedServiceBoxes = new ArrayList<>();  //当前选择的规格口
    /**
     * Local mirror of the granted cells with their last known openStatus, matched against each
     * poll report by boxNo, deskNo and deskBoxNo together.
     */
    private List<MQTTBox> boxList = new ArrayList<>();  //可用规格口集合
    private List<MQTTBox> lastBoxStatus = new ArrayList<>();  //上次规格口开启的状态
    /**
     * True when a recalled order has no company that can be resolved. While it is set, the phone
     * watcher will not auto-submit; picking a company in the picker clears it.
     */
    private boolean companyRequired = false;

    @Override
    protected void initData() {
        super.initData();
        settings = SettingBean.getInstance(mContext);
        isCompanyAuto = settings.isCompanyAuto();
        isCompanyVoice = settings.isCompanyVioce();
    }

    @Override
    public DeliverContract.Presenter<DeliverContract.View> createPresenter() {
        return new DeliverPresenter(mContext);
    }

    /**
     * A non-null value means exactly one package sits in an opened cell and has not been uploaded
     * yet. It is built in saveOpenBoxModel and cleared by showLastPackage(false) and by a
     * successful upload.
     */
    private OpenBoxModel lastOrder;   //最后一个投递的快递
    private List<MQTTBox> openedBoxes = new ArrayList<>(); //开启的格口集合
    /**
     * True between submitting a package and its door opening. It puts onBoxStatus into
     * transition-tracking mode instead of plain status sync.
     */
    private boolean isWaitingOpen = false; //是否正在开口
    private boolean isCompanyAuto = false;
    private boolean isCompanyVoice = false;
    private boolean isPhoneFromOrder = false; //是否从数据库查到要投入的快件
    /**
     * When true, a complete phone number no longer triggers the automatic enter click.
     */
    private boolean skipAutoSubmit = false; //是否跳过自动提交
    /**
     * Set by the cancel button and cleared in onCancelBoxResult for cancel type 0. While set, a
     * closing door of the pending cell does not trigger an upload.
     */
    private boolean isCancelling = false;

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Makes sure MQTTServerService is started only once per activity instance, however often
     * device data is reloaded. onDestroy stops it.
     */
    private boolean isServiceStarted = false;

    /**
     * Counts doors seen going from closed to open since the last reset. A value above 1 means more
     * than one door opened for a single package.
     */
    private int openedCount = 0;  //已经开启格口数量
    /**
     * Recomputed from scratch on every status report as the number of cells whose reported
     * openStatus is 0. When it reaches 0, the current subsidiary is treated as used up.
     */
    private int openCount = 0;   //当前已开启格口数量

    @Override
    protected void initView() {
        // On KITKAT and older the scan button is hidden, so startScan is reachable there only
        // through code.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            btnInputScan.setVisibility(View.GONE);
        }
        etInputNo.requestFocus();
        ((DeliverContract.Presenter) getPresenter()).loadMainDevices(false);

        // The title bar back action goes through onBackClick, so it follows the same step rules as
        // the system back path.
        setOnBtnClickListener(() -> onBackClick());
        etInputPhone.setOnFocusChangeListener(new FocusWatcher(mContext, etInputNo) {
        });
        //绑定点击事件
        ClickBinder.bind(PackageDeliverHttpActivity.this, findViewById(R.id.tv_zhugui), findViewById(R.id.tv_fugui),
                findViewById(R.id.btn_open_box), findViewById(R.id.tv_input_company), findViewById(R.id.rl_input_enter),
                findViewById(R.id.btn_box_cancel), findViewById(R.id.btn_input_scan), findViewById(R.id.btn_open_finish),
                findViewById(R.id.iv_input_listen), findViewById(R.id.btn_set_bad), findViewById(R.id.iv_input_scan_img)
                , findViewById(R.id.btn_output_phone));
    }


    @Override
    protected String getTitleText() {
        return "包裹投柜";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_deliver_new;
    }

    /**
     * 前两步直接退出  其他步骤执行返回动作
     */
    private void onBackClick() {
        switch (currentStep) {
            case 1:
            case 2:
                super.finish();
                break;
            default:
                finish();
                break;
        }
    }

    private LoadingDialog loadingDialog;  //加载弹窗

    @Override
    public void showLoading() {
        // The dialog is created lazily once and reused; hideLoading only dismisses it if it is
        // showing.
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all queued messages stops the sound and poll loops, so no presenter call runs
        // after the activity is gone.
        stepHandler.removeCallbacksAndMessages(null);
        pollHandler.removeCallbacksAndMessages(null);
        ((DeliverContract.Presenter) getPresenter()).release();
        // Stops the service that applyMainDevices started, ending the cabinet link together with
        // the screen.
        Intent intent = new Intent(mContext, MQTTServerService.class);
        stopService(intent);
    }

    private HtmlConfirmDialog bagDialog; //包裹进库弹窗

    @Override
    public void finish() {
        // Step 4 returns to step 3 and stops waiting for a door. Step 3 asks whether to end, and a
        // confirm runs handleBoxAction(true). Any other step closes the screen.
        if (currentStep == 4) {
            isWaitingOpen = false;
            switchStep(3);
        } else if (currentStep == 3) {
            // The pending package counts as delivered in the prompt; for example, with
            // packageCount 3 and a lastOrder set, the dialog shows 4.
            int count = lastOrder == null ? packageCount : packageCount + 1;
            showDialog(6, String.format("您本次共投递%d件包裹,是否结束投柜？", count));
        } else {

            super.finish();
        }
    }

    private SettingBean settings;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 400 from the scan screen is handled, and all three extras must be
        // non-empty before anything is filled in.
        if (resultCode == 400 && data != null) {
            String code = data.getStringExtra("ExpressNo");
            String phone = data.getStringExtra("ReceiverMobile");
            String company = data.getStringExtra("company");
            if (StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(company)) {
                fillScanResult(code, phone, company);
            }
        }
    }

    public void startScan() {
        // Asks for the camera permission first. On grant, the scan screen opens only when the
        // shown company name maps to a code other than "-1", which this class treats as no company
        // chosen.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object value) {
                onPermissionResult((Boolean) value);
            }

            public void onPermissionResult(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(PackageDeliverHttpActivity.this, ScanDeliverActivity.class);
                    intent.putExtra("Entrance", 202);
                    intent.putExtra("Company", tvInputCompany.getText().toString().trim());
                    if (ExpressCompanyDaoManager.getExpressCodeWithExpName(tvInputCompany.getText().toString(), 0).equals("-1")) {
                        ToastUtils.showLong(mContext, "请选择快递公司");
                    } else {
                        startActivityForResult(intent, 400);
                    }
                } else {
                    ToastUtils.showLong(mContext, "权限被禁止");
                }
            }
        });
    }

    private List<String> subsidiaryBoxNames = new ArrayList<>(); //当前网格口
    private boolean skipFocusCheck = false;  //跳过失去焦点检测

    /**
     * 扫描成功后返回的数据
     *
     * @param code    快递单号
     * @param phone   手机号码
     * @param company 快递公司
     */
    public void fillScanResult(String code, String phone, String company) {
        // Ignored outside step 3 or for an invalid number. skipFocusCheck makes the next focus
        // loss of etInputNo skip the local order lookup and the server query once, since the scan
        // already gave company and phone. Setting the phone text runs phoneWatcher, which may
        // auto-submit.
        if (StringUtils.isValidExpressNo(code) && currentStep == 3) {
            skipFocusCheck = true;
            etInputNo.setText(code);
            tvInputCompany.setText(company);
            etInputPhone.setText(phone);
        }
    }

    @Override
    public void onScanResult(String code) {
        // Used for scanner input. Moving focus to the phone field also fires the focus listener
        // that initInputListeners put on etInputNo, and queryExpressInfo is called here directly
        // as well.
        if (StringUtils.isValidExpressNo(code) && currentStep == 3) {
            etInputNo.setText(code);
            etInputPhone.requestFocus();
            queryExpressInfo(code);
        }
    }

    @Override
    public Map<String, String> getMainDeviceParams() {
        Map<String, String> map = ParamUtils.getBaseParams(mContext);
        map.put("SelectDeviceId", mainDevices.size() == 0 ? "0" : mainDevices.get(mainDeviceIndex).getMainDeviceId());
        String selectCode = "";
        if (subsidiaryIndex != -1) {
            if (mainDevices.size() != 0) {
                if (mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() == null
                        || mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() == 0) {
                    selectCode = "";
                } else {
                    selectCode = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode();
                }
            }
        } else {
            selectCode = "1";  //未选择副柜时传1
        }
        map.put("SelectSubsidiaryCode", selectCode);
        return map;
    }


    @Override
    public void onMainDeviceInfo(MainDeviceParent mainDeviceInfo) {
        // A null result offers retry or exit through dialog type 1.
        if (mainDeviceInfo == null) {
            showDialog(1, "获取柜机信息失败，是否重试？");
            return;
        }
        this.mainDeviceParent = mainDeviceInfo;
        // Coming from step 1, switchStep(2) itself calls loadMainDevices(true). The answer to that
        // call reaches this method again, but switchStep then returns early because the step is
        // already 2, so the reload happens only once.
        switchStep(2);
        applyMainDevices(mainDeviceInfo);
    }

    @Override
    public void onServiceBoxes(List<MQTTServiceBox> mqttServiceBoxes) {
        // No granted cells means the subsidiary is used up. On the last subsidiary the user is
        // offered another cabinet (type 10); otherwise the next subsidiary (type 5).
        if (mqttServiceBoxes == null || mqttServiceBoxes.size() == 0) {
            if (subsidiaryIndex == subsidiaries.size() - 1) {
                showDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
            } else {
                showDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
            }
        } else {
            switchStep(3);
            // Switching to step 3 before loading the cells means the input screen is already
            // visible when the first poll reports.
            loadServiceBoxes(mqttServiceBoxes);
        }
    }

    @Override
    public String getUnlockCellJson() {
        Map<String, String> map = ParamUtils.getBaseParams(mContext);
        map.put("MainDeviceId", mainDevices.get(mainDeviceIndex).getMainDeviceId());
        String selectCode = "";
        if (mainDevices.size() != 0) {
            if (mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() == null
                    || mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() == 0) {
                selectCode = "";
            } else {
                selectCode = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode();
            }
        }
        List<CellIdBean> cellIds = new ArrayList<>();
        for (int i = 0; i < selectedServiceBoxes.size(); i++) {
            cellIds.add(new CellIdBean(selectedServiceBoxes.get(i).getCellId()));
        }

        map.put("SubsidiaryCode", selectCode);
        UnLockCellToService unLock = new UnLockCellToService(map, cellIds, ParamUtils.getToken(), JsonHelper.getGsonParser());
        unLock.setMainDeviceId(mainDevices.get(mainDeviceIndex).getMainDeviceId());
        unLock.setSubsidiaryCode(selectCode);
        return new Gson().toJson(unLock);
    }

    @Override
    public void onReleaseCellsResult(ResponseBooleanBean success, boolean isAllDone) {
        // The granted cells are dropped first whatever the outcome, so later unlock or bad-cell
        // actions see an empty list.
        selectedServiceBoxes.clear();
        // When everything is done the presenter is told the delivery ended and the screen closes
        // at once. Otherwise the next subsidiary is tried, or, if this was the last one, polling
        // and the countdown stop and the user goes back to cabinet selection.
        if (isAllDone) {
            ((DeliverContract.Presenter) getPresenter()).onDeliverEnd();
            super.finish();
        } else {
            if (subsidiaryIndex < subsidiaries.size() - 1) {
                selectNextSubsidiary();
            } else {
                isPolling = false;
                ((DeliverContract.Presenter) getPresenter()).stopUploadCountdown();
                switchStep(2);
            }
        }
    }

    /**
     * Walks forward to the next valid subsidiary and requests its cells, calling itself to skip
     * invalid ones. For example, with index 0 of 3 and subsidiary 1 invalid, it moves to 1,
     * recurses, reaches 2 and requests cells there. Running past the last one shows dialog type
     * 10.
     */
    private void selectNextSubsidiary() {
        if (subsidiaryIndex < subsidiaries.size() - 1) {
            subsidiaryIndex++;
            if (mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() != null
                    && mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() > 0
                    && mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).isValid()) {
                ((DeliverContract.Presenter) getPresenter()).requestCells();
            } else {
                selectNextSubsidiary();
            }
        } else {
            showDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
        }
    }

    @Override
    public String getDeviceGroupSn() {
        return mainDevices.get(mainDeviceIndex).getDeviceGroupSN();
    }

    @Override
    public String getMainDeviceId() {
        return mainDevices.get(mainDeviceIndex).getMainDeviceId();
    }

    @Override
    public String getSubsidiaryCode() {
        // Reads from subsidiaries, which applySubsidiaries fills from the same list the other
        // getters read through mainDevices.
        return subsidiaries.get(subsidiaryIndex).getSubsidiaryCode();
    }

    @Override
    public void onMqttConnectResult(ResponseBooleanBean mqttConnectResult) {
        // Only a failure is shown; the server message is appended to the retry prompt of dialog
        // type 5.
        if (!mqttConnectResult.isExcuteResult()) {
            showDialog(5, "连接智能柜失败,是否重试" + mqttConnectResult.getExcuteMsg());
        }
    }

    @Override
    public void onRequestCellsResult(ResponseBooleanBean success) {
        // On success the company list and input listeners are set up again. isFirstLoad is set so
        // the first status report closes the loading dialog. Polling starts immediately instead of
        // after five seconds. The header shows the customer number and subsidiary code joined by a
        // dash.
        if (success.isExcuteResult()) {
            initCompanies();
            isFirstLoad = true;
            isPolling = true;
            pollHandler.removeMessages(2);
            pollHandler.sendEmptyMessage(2);
            openBoxName.setText(mainDevices.get(mainDeviceIndex).getCustomerSN() + "-" + mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode());
            showLoading();
        } else {
            showDialog(4, success.getExcuteMsg());
        }
    }

    @Override
    public void onCancelBoxResult(ResponseBooleanBean success, int cancelType) {
        // Type 0 comes from the cancel button and, on success, drops the pending package through
        // showLastPackage(false). Type 1 comes from onBoxStatus after several doors opened at once
        // and only resets the open-tracking state.
        if (cancelType == 0) {
            isCancelling = false;
            isWaitingOpen = false;
            if (success.isExcuteResult()) {
                openedBoxes.clear();
                openedCount = 0;
                showLastPackage(false);
            } else {
                ToastUtils.showShort(mContext, success.getExcuteMsg());
            }
        } else {
            openedCount = 0;
            openedBoxes.clear();
        }
    }

    @Override
    public void onAllClosed(ResponseBooleanBean allClosed) {
        // Calls the base finish, so no confirmation dialog is shown.
        super.finish();
    }

    /**
     * Set in onRequestCellsResult and cleared by the first status report, which also hides the
     * loading dialog shown there.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onBoxStatus(List<MQTTBox> boxs, String receive) {
        if (isFirstLoad) {
            isFirstLoad = false;
            hideLoading();
        }
        // lastBoxStatus only keeps the latest raw report; it is emptied again whenever new cells
        // are loaded.
        lastBoxStatus.clear();
        lastBoxStatus.addAll(boxs);
        // openCount is rebuilt on every call, so a report that misses a cell does not count that
        // cell.
        openCount = 0;

        if (isWaitingOpen) { //当前是开启规格口状态
            MQTTBox openBox = null;
            for (int i = 0; i < boxs.size(); i++) {
                for (int j = 0; j < boxList.size(); j++) {
                    if (boxs.get(i).getBoxNo() == boxList.get(j).getBoxNo()
                            && boxs.get(i).getDeskNo() == boxList.get(j).getDeskNo()
                            && boxs.get(i).getDeskBoxNo() == boxList.get(j).getDeskBoxNo()) {
                        // A report of 1 where the mirror holds 0 counts as that door opening. The
                        // mirror is updated at once, so the same opening is not counted again on
                        // the next poll.
                        if (boxs.get(i).getOpenStatus() == 1 && boxList.get(j).getOpenStatus() == 0) { //关到开
                            openedCount++;
                            boxList.get(j).setOpenStatus(boxs.get(i).getOpenStatus());
                            openBox = boxList.get(j);
                            // openedBoxes is kept free of duplicates by boxNo alone, so each
                            // opened cell is listed for cancelling only once.
                            boolean haved = false;
                            for (int k = 0; k < openedBoxes.size(); k++) {
                                if (openedBoxes.get(k).getBoxNo() == boxs.get(i).getBoxNo()) {
                                    haved = true;
                                }
                            }
                            if (!haved) {
                                openedBoxes.add(boxs.get(i));
                            }
                        } else if (boxs.get(i).getOpenStatus() == 0 && boxList.get(j).getOpenStatus() == 1
                                && lastOrder != null && !isCancelling) { //开到关
                            // Only the pending cell closing starts an upload: the countdown stops,
                            // the close time is saved, upload action 3 is sent and step 4 is
                            // shown.
                            if (lastOrder.getBoxNo() == boxList.get(j).getBoxNo()) {
                                ((DeliverContract.Presenter) getPresenter()).stopUploadCountdown();
                                ((DeliverContract.Presenter) getPresenter()).saveOrder(null,
                                        null, ParamUtils.getCurrentTime(), null, lastOrder, 1);
                                ((DeliverContract.Presenter) getPresenter()).uploadOrder(3);
                                boxList.get(j).setOpenStatus(boxs.get(i).getOpenStatus());
                                switchStep(4);
                                // Returning here skips the rest of the report and the count
                                // display, so openCount stays partial until the next poll.
                                return;
                            }
                        } else if (boxs.get(i).getOpenStatus() != boxList.get(j).getOpenStatus()) {
                            boxList.get(j).setOpenStatus(boxs.get(i).getOpenStatus());
                        }
                        if (boxs.get(i).getOpenStatus() == 0) {
                            openCount++;
                        }
                        // Each reported box matches at most one mirror entry, so the inner search
                        // stops at the first match.
                        break;
                    }
                }
            }
            showOpenBoxCount();

            // Nothing opened in this report, so the step and the pending package stay as they are.
            if (openBox == null) return;

            // For example, if two doors report 1 in the same poll, openedCount is 2: both are
            // cancelled with type 1, any pending package is dropped and step 4 is shown. Exactly
            // one opening returns to step 3 and records that cell as the new pending package.
            if (openedCount > 1) {
                ((DeliverContract.Presenter) getPresenter()).cancelOpenedBoxes(openedBoxes, 1);
                showLastPackage(false);
                switchStep(4);
            } else if (openedCount == 1) {
                switchStep(3);
                saveOpenBoxModel(openBox);
            }
        } else {
            // Outside waiting mode opened doors are not tracked, so the list is emptied and
            // statuses are only synced.
            openedBoxes.clear();
            for (int i = 0; i < boxs.size(); i++) {
                for (int j = 0; j < boxList.size(); j++) {
                    if (boxs.get(i).getBoxNo() == boxList.get(j).getBoxNo()
                            && boxs.get(i).getDeskNo() == boxList.get(j).getDeskNo()
                            && boxs.get(i).getDeskBoxNo() == boxList.get(j).getDeskBoxNo()) {
                        boxList.get(j).setOpenStatus(boxs.get(i).getOpenStatus());
                        if (boxList.get(j).getOpenStatus() == 0)
                            openCount++;
                        break;
                    }
                }
            }
            showOpenBoxCount();
        }
    }

    @Override
    public void onConnectTimeout() {
        hideLoading();
        // In steps 1 and 2 no cabinet link is in use yet, so a timeout there only closes the
        // loading dialog.
        if (currentStep > 2) {
            showDialog(2, "柜机连接超时,请重试");
        }
    }

    @Override
    public Map<String, String> getUploadOrderParams() {
        String companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(lastOrder.getCompany(), 0);
        Map<String, String> map = ParamUtils.getBaseParams(mContext);
        map.put("SmartBoxSn", lastOrder.getParentBoxNo());
        map.put("CellSn", String.valueOf(lastOrder.getBoxNo()));
        map.put("ExpressNo", lastOrder.getNubmer());
        map.put("ExpressCompany", companyId);
        map.put("RecvPhone", lastOrder.getPhone());
        map.put("BoxType", String.valueOf(lastOrder.getBoxType()));
        map.put("SubsidiaryCode", lastOrder.getChildBoxNo());
        map.put("SubsidiaryBoxCode", lastOrder.getLocation());
        map.put("CellId", String.valueOf(lastOrder.getCellId()));
        return map;
    }

    @Override
    public void onUploadOrderResult(int action, MQTTUploadOrderResult mqttUploadOrderResult) {
        // A successful upload clears the open-tracking state, removes the used cell from both
        // lists, clears the pending package and counts it. What happens next depends on the action
        // the upload was sent with.
        if (mqttUploadOrderResult.isSuccess()) {
            openedCount = 0;
            openedBoxes.clear();
            removeCellFromLists(lastOrder.getCellId());
            lastOrder = null;
            packageCount++;
            showLastPackage(false);
            // Action 1 comes from submitPackage while another package was pending. If cells
            // remain, the new package's inputs, still in the fields, go to step 4 and waiting
            // starts. If none remain, the end-of-subsidiary dialogs are shown.
            if (action == 1) {
                if (openCount == 0) {
                    if (subsidiaryIndex == subsidiaries.size() - 1) {
                        showDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
                    } else {
                        showDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
                    }
                } else {
                    isWaitingOpen = true;
                    switchStep(4);
                    showOutputInfo();
                }
            } else if (action == 2) {
                // Action 2 and action 0 come from handleBoxAction. Calling it again with lastOrder
                // now null moves on to releasing the cells, without or with ending the session.
                handleBoxAction(false);
            } else if (action == 3) {
                // Action 3 comes from a closing door, the countdown or the enter button. It only
                // needs to say whether the subsidiary is now used up.
                if (openCount == 0) {
                    if (subsidiaryIndex == subsidiaries.size() - 1) {
                        showDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
                    } else {
                        showDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
                    }
                }
            } else {
                handleBoxAction(true);
            }
        } else {
            // On failure the countdown text is hidden and the server message is shown; the pending
            // package stays set.
            tvUploadTime.setVisibility(View.GONE);
            showDialog(2, mqttUploadOrderResult.getMessage());
        }
    }

    @Override
    public void onSetBadCellResult(MQTTBox mqttBox, ResponseBooleanBean result) {
        // A cell marked faulty is removed from both lists, so it is neither unlocked nor offered
        // in the bad-cell dialog again.
        if (result.isExcuteResult()) {
            ToastUtils.showShort(mContext, "设置故障成功");
            removeCellFromLists(mqttBox.getCellId());
        } else {
            ToastUtils.showShort(mContext, "设置故障失败");
        }
    }


    @Override
    public void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean) {
        // An answer for a number that is no longer in the field is ignored, so a slow reply cannot
        // overwrite newer input.
        if (!expressAndPhoneBean.getExpressNo().equals(etInputNo.getText().toString().trim())) return;
        // In auto mode the first company id wins; when the server lists more than one id, sound 12
        // is played as well. Express numbers that StringUtils.isJdExpressNo accepts and whose
        // report flag is 0 go through the presenter's JD bag query instead of filling the phone.
        // An unknown or missing company opens the picker.
        if (isCompanyAuto) {
            if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
                Integer c = expressAndPhoneBean.getExpressCompanyIds().get(0);
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode(c + "");
                if (StringUtils.isNotEmpty(name)) {
                    tvInputCompany.setText(name);
                    if (expressAndPhoneBean.getExpressCompanyIds().size() > 1) {
                        SoundPlayer.getInstance().play(12);
                    }
                    if (expressAndPhoneBean.getIsJdReport() == 0 && StringUtils.isJdExpressNo(expressAndPhoneBean.getExpressNo())) { //京东快递
                        ((DeliverContract.Presenter) getPresenter()).queryJdBagInfo(expressAndPhoneBean, c);
                    } else {
                        fillReceiverPhone(expressAndPhoneBean);
                    }
                } else {
                    showCompanyPicker();
                }
            } else {
                showCompanyPicker();
            }
        }

        // In voice mode the company is set only when the server marks its origin as 1. Otherwise
        // the current selection is kept, and sound 12 plays if it differs from the first id the
        // server returned.
        if (isCompanyVoice) {
            if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
                Integer c = expressAndPhoneBean.getExpressCompanyIds().get(0);
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode(c + "");
                if (expressAndPhoneBean.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(name)) {
                    tvInputCompany.setText(name);
                    if (expressAndPhoneBean.getIsJdReport() == 0 && StringUtils.isJdExpressNo(expressAndPhoneBean.getExpressNo())) { //京东快递
                        ((DeliverContract.Presenter) getPresenter()).queryJdBagInfo(expressAndPhoneBean, c);
                    } else {
                        fillReceiverPhone(expressAndPhoneBean);
                    }
                } else {
                    String cpName = tvInputCompany.getText().toString().trim();
                    String cp = ExpressCompanyDaoManager.getExpressCodeWithExpName(cpName, 0);
                    if (!cp.equals(String.valueOf(c))) {
                        SoundPlayer.getInstance().play(12);
                    }
                }
            }
        }

    }

    @Override
    public void onExpressInfoFailed(boolean showSelect, String msg) {
        // The picker opens only in auto mode and only when the presenter says it did not already
        // offer a selection.
        if (!showSelect && isCompanyAuto) {
            showCompanyPicker();
        }
    }

    @Override
    public void onCountdown(long second) {
        // At zero the pending package is uploaded with action 3 and the label is hidden. Above
        // zero the label shows how many seconds remain before cancelling is no longer possible.
        if (second <= 0) {
            if (lastOrder != null) {
                isWaitingOpen = false;
                //自动投递
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(3);
            }
            tvUploadTime.setVisibility(View.GONE);
        } else {
            tvUploadTime.setVisibility(View.VISIBLE);
            tvUploadTime.setText(String.format("%d秒后不能取消", second));
        }
    }

    @Override
    public void onBagInformation(BagInformationBean bagInformationBean, ExpressAndPhoneBean expressAndPhoneBean) {
        // A price other than "" or "0" marks a cash-on-delivery parcel and is refused. More than
        // one bag in the order is refused too. Either way the inputs are cleared.
        if (!bagInformationBean.getPrice().equals("") && !bagInformationBean.getPrice().equals("0")) {
            ToastUtils.showLong(mContext, "此件为到付件，不能投柜");
            clearInputs();
        } else if (bagInformationBean.getAllbagQuatity() > 1) {
            ToastUtils.showLong(mContext, "京东多包裹订单不能投柜");
            clearInputs();
        } else {
            int type = bagInformationBean.getType();
            // When isChange is set, the type is not checked. Otherwise types 201 and 203 only show
            // a message, 202 and 0 continue, and any other type does nothing.
            if (bagInformationBean.getIsChange()) {
                confirmBagEntry(bagInformationBean);
            } else {
                if (type == 201) {
                    ToastUtils.showLong(mContext, "该订单只能上货架");
                } else if (type == 203) {
                    ToastUtils.showLong(mContext, "该订单只能外送");
                } else if (type == 202 || type == 0) {
                    confirmBagEntry(bagInformationBean);
                }
            }
        }

    }

    /**
     * Unlike resetInputs, this does not open the keyboard.
     */
    private void clearInputs() {
        etInputNo.setText("");
        etInputPhone.setText("");
        etInputNo.requestFocus();
    }

    private void confirmBagEntry(BagInformationBean bagInformationBean) {
        // Only more than one entered bag needs confirmation. Confirming clicks the enter button,
        // so it takes the same path as manual entry; cancelling clears the inputs.
        if (bagInformationBean.getEnteredBagQuatity() > 1) {
            if (bagDialog == null) {
                bagDialog = new HtmlConfirmDialog(mContext);
            }
            bagDialog.show();
            Spanned spanned = Html.fromHtml("<font color=#666666>运单号“</font>" +
                    "<font color=#333333>" + bagInformationBean.getBagExpressNo() + "</font>" +
                    "<font color=#666666>”有</font><font color=#456EFC>" + bagInformationBean.getEnteredBagQuatity() + "</font>" +
                    "<font color=#666666>个快递包裹，确定全部入库?</font>");
            // The dialog instance is reused, and its listener is replaced on every call so it acts
            // on the current bag.
            bagDialog.setContent(spanned).setListener(new HtmlConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    rlInputEnter.performClick();
                }

                @Override
                public void onCancel() {
                    clearInputs();
                }
            });
        } else {
            rlInputEnter.performClick();
        }
    }

    @Override
    public void onUploadFinished(int action) {
        // Goes through the overridden finish, so the result depends on currentStep at that moment.
        if (action == 0) {
            finish();
        }
    }

    @Override
    public void onPollResult(ResponseBooleanBean success) {
        // A failed poll stops the loop and offers a reconnect or an end through dialog type 7.
        if (!success.isExcuteResult()) {
            isPolling = false;
            showDialog(7, success.getExcuteMsg());
        }
    }

    private ConfirmDialog alertDialog;


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhugui://选择主柜
                showMainDevicePicker();
                break;
            case R.id.tv_fugui://选择附柜
                showSubsidiaryPicker();
                break;
            case R.id.btn_open_box:
                // Any leftover parcels counted by the server are reported through dialog type 8,
                // whose confirm still requests the cells.
                if (mainDeviceParent.getCellInfo().getIsLingerCount() == 0) {
                    ((DeliverContract.Presenter) getPresenter()).requestCells();
                } else {
                    showDialog(8, String.format("您有%d个待处理包裹，请稍后登录智能柜进行处理", mainDeviceParent.getCellInfo().getIsLingerCount()));
                }
                break;
            case R.id.tv_input_company://选择快递公司
                showCompanyPicker();
                break;
            case R.id.rl_input_enter://快递信息录入
                // openCount above 0 means usable cells remain, so the package is submitted if the
                // network type is not 0. With no cells left, a pending package is saved and
                // uploaded, or the end-of-subsidiary dialogs are shown.
                if (openCount > 0) {
                    if (AppUtils.getNetworkType(mContext) != 0) {
                        submitPackage();
                    } else {
                        showDialog(9, "网络连接异常,请重试");
                    }
                } else {
                    if (lastOrder != null) {
                        ((DeliverContract.Presenter) getPresenter()).saveOrder(null,
                                null, ParamUtils.getCurrentTime(), null, lastOrder, 1);
                        //自动投递
                        isWaitingOpen = false;
                        ((DeliverContract.Presenter) getPresenter()).uploadOrder(3);
                    } else if (subsidiaryIndex == subsidiaries.size() - 1) {
                        //全开完了
                        showDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));

                    } else {
                        //该副柜已经开完了
                        showDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
                    }
                }
                break;
            case R.id.btn_box_cancel: //包裹取消
                // Builds a one-entry cancel request from the pending package, turning its stored
                // subsidiary and cell codes back into ints. The result comes back through
                // onCancelBoxResult with type 0.
                isCancelling = true;
                List<MQTTBox> list = new ArrayList<>();
                MQTTBox b = new MQTTBox();
                b.setBoxNo(lastOrder.getBoxNo());
                b.setCellId(lastOrder.getCellId());
                b.setDeskNo(MoneyUtils.toInt(lastOrder.getChildBoxNo()));
                b.setDeskBoxNo(MoneyUtils.toInt(lastOrder.getLocation()));
                b.setBoxType(lastOrder.getBoxType());
                list.add(b);
                ((DeliverContract.Presenter) getPresenter()).cancelBox(list);
                break;
            case R.id.btn_input_scan: //扫描二维码1
                startScan();
                break;

            case R.id.iv_input_scan_img://扫描二维码2
                requestCameraAndCapture(0);
                break;
            case R.id.btn_output_phone:
                toggleOutputPhone();
                break;
            case R.id.iv_input_listen: //录入手机号码
                startVoiceInput();
                break;
            case R.id.btn_open_finish: //结束投柜
                finish();
                break;
            case R.id.btn_set_bad: //设置故障
                showBadCellDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Returning early when the step does not change keeps the reload for step 2 and the sound loop
     * for step 4 from running again. Entering step 1 or 2 resets packageCount; entering step 4
     * also hides the keyboard.
     */
    private void switchStep(int newStep) {
        if (newStep == currentStep) return;
        currentStep = newStep;
        packageDeliverOne.setVisibility(View.GONE);
        packageDeliverTwo.setVisibility(View.GONE);
        packageDeliverThree.setVisibility(View.GONE);
        packageDeliverFour.setVisibility(View.GONE);
        switch (newStep) {
            case 1:
                packageCount = 0;
                packageDeliverOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                packageCount = 0;
                packageDeliverTwo.setVisibility(View.VISIBLE);
                ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                break;
            case 3:
                packageDeliverThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                startCountdown();
                KeyboardUtils.hideKeyboard(mContext);
                packageDeliverFour.setVisibility(View.VISIBLE);
                break;
        }
    }

    private OptionsPickerView companyPicker;

    /**
     * Puts valid main devices first, each group sorted, and selects the index whose id equals
     * SelectDeviceId. For example, [A invalid, B valid, C valid] becomes B and C in sorted order,
     * then A. The iterator removes the valid ones from the server list, so only the invalid ones
     * remain there to be appended.
     */
    private void applyMainDevices(MainDeviceParent mainDeviceInfo) {
        mainDevices.clear();
        // A SelectDeviceId of 0 is treated the same as an empty device list.
        if (mainDeviceInfo.getMainDeviceInfoOutDtos() == null || mainDeviceInfo.getMainDeviceInfoOutDtos().size() == 0 || mainDeviceInfo.getSelectDeviceId() == 0) {
            showDialog(0, "暂无可用的主柜，是否重新搜索");
            return;
        }
        int len = 0;
        for (int i = 0; i < mainDeviceInfo.getMainDeviceInfoOutDtos().size(); i++) {
            if (mainDeviceInfo.getMainDeviceInfoOutDtos().get(i).isValid()) {
                len++;
            }
        }
        if (len == 0) {
            showDialog(0, "该站点所有主柜都不可用");
            return;
        }
        List<MainDeviceBean> mainDeviceList = new ArrayList<>();
        Iterator<MainDeviceBean> iterator = mainDeviceInfo.getMainDeviceInfoOutDtos().iterator();
        while (iterator.hasNext()) {
            MainDeviceBean next = iterator.next();
            if (next.isValid()) {
                mainDeviceList.add(next);
                iterator.remove();
            }
        }
        Collections.sort(mainDeviceList);
        mainDevices.addAll(mainDeviceList);
        Collections.sort(mainDeviceInfo.getMainDeviceInfoOutDtos());
        mainDevices.addAll(mainDeviceInfo.getMainDeviceInfoOutDtos());
        for (int i = 0; i < mainDevices.size(); i++) {
            if (String.valueOf(mainDeviceInfo.getSelectDeviceId()).equals(mainDevices.get(i).getMainDeviceId())) {
                mainDeviceIndex = i;
                break;
            }
        }
        if (!isServiceStarted) {
            isServiceStarted = true;
            Intent intent = new Intent(mContext, MQTTServerService.class);
            // The service is given the id of the first entry after sorting, not the selected one.
            intent.putExtra("boxSn", mainDevices.get(0).getMainDeviceId());
            startService(intent);
        }
        tvZhugui.setText(mainDevices.get(mainDeviceIndex).getCustomerSN());
        List<SubsidiaryBean> subsidiaryList = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos();
        if (subsidiaryList == null || subsidiaryList.size() == 0) {
            tvFugui.setText("无副柜");
            return;
        }
        for (int i = 0; i < subsidiaryList.size(); i++) {
            // If no subsidiary code matches the one the server selected, subsidiaryIndex keeps its
            // previous value.
            if (StringUtils.isEqual(subsidiaryList.get(i).getSubsidiaryCode(), mainDeviceInfo.getSelectSubsidiaryCode())) {
                subsidiaryIndex = i;
                break;
            }
        }
        tvFugui.setText(subsidiaryList.get(subsidiaryIndex).getSubsidiaryCode());
        applySubsidiaries(mainDeviceInfo, mainDeviceIndex, subsidiaryIndex);
    }

    /**
     * The parameters shadow the fields of the same name. The valid subsidiary codes are listed
     * with commas and the trailing comma removed; for example, valid codes 1 and 3 give "1,3".
     */
    private void applySubsidiaries(MainDeviceParent mainDeviceInfo, int mainDeviceIndex, int subsidiaryIndex) {
        if (mainDevices == null || mainDevices.size() == 0) {
            showDialog(0, "未获取到主柜信息");
            return;
        }
        subsidiaries.clear();
        if (mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() == null || mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() == 0) {
            tvFugui.setText("无副柜");
            showMainCounts(0, 0, 0, 0);
            showSubCounts(0, 0, 0, 0);
            tvFuguiSum.setText("无");
            return;
        }
        List<SubsidiaryBean> subsidiaryBeanList = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos();
        subsidiaries.addAll(subsidiaryBeanList);
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < subsidiaryBeanList.size(); i++) {
            if (subsidiaryBeanList.get(i).isValid()) {
                buffer.append(subsidiaryBeanList.get(i).getSubsidiaryCode());
                buffer.append(",");
            }
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        tvFuguiSum.setText(buffer.toString());
        SubsidiaryBoxCountBean subsidiaryBoxCount = mainDeviceInfo.getCellInfo();
        // Without cell info the counters are left unchanged and the user is offered retry or exit.
        if (subsidiaryBoxCount == null) {
            showDialog(1, "该主柜下所有副柜都不可用");
            return;
        }
        showMainCounts(mainDeviceInfo.getAllOverSizeCount(), mainDeviceInfo.getAllLargeCount(), mainDeviceInfo.getAllMediumCount(), mainDeviceInfo.getAllSmallCount());
        showSubCounts(subsidiaryBoxCount.getOverSizeCount(), subsidiaryBoxCount.getLargeCount(), subsidiaryBoxCount.getMediumCount(), subsidiaryBoxCount.getSmallCount());


    }

    /**
     * The cabinet-wide counters, ordered oversize, large, medium, small.
     */
    private void showMainCounts(int allOverSizeCount, int allLargeCount, int allMediumCount, int allSmallCount) {
        tvBigSuperZhu.setText(String.valueOf(allOverSizeCount));
        tvBigZhu.setText(String.valueOf(allLargeCount));
        tvMidZhu.setText(String.valueOf(allMediumCount));
        tvSmallZhu.setText(String.valueOf(allSmallCount));
    }

    /**
     * The same four sizes for the selected subsidiary.
     */
    private void showSubCounts(int allOverSizeCount, int allLargeCount, int allMediumCount, int allSmallCount) {
        tvSuperBig.setText(String.valueOf(allOverSizeCount));
        tvBig.setText(String.valueOf(allLargeCount));
        tvMid.setText(String.valueOf(allMediumCount));
        tvSmall.setText(String.valueOf(allSmallCount));
    }

    private void showOpenBoxCount() {
        //已开启投递格口
        tvOpenBoxCount.setText(String.format("已开启格口数：%d", openCount));

    }

    private void showDialog(final int type, final String message) {
        // Only one confirm dialog can exist; a request while one is showing is dropped, not
        // queued. The type picks the button labels here and the actions in the listener below.
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = new ConfirmDialog(mContext);
        alertDialog.show();
        alertDialog.setContent(message);
        switch (type) {
            case 0:
            case 1:
                alertDialog.setCancelText("退出").setConfirmText("重试");
                break;
            case 2:
            case 9:
                alertDialog.showCancel(false).setConfirmText("确定");
                break;
            case 3:
                alertDialog.setCancelText("取消").setConfirmText("确定");
                break;
            case 4:
                alertDialog.setCancelText("重新连接").setConfirmText("结束投柜");
                break;
            case 5:
                alertDialog.setCancelText("结束投柜").setConfirmText("开下一组副柜");
                break;
            case 6:
                alertDialog.setCancelText("继续投柜").setConfirmText("结束投柜");
                break;
            case 7:
                alertDialog.setCancelText("结束投柜").setConfirmText("重新连接");
                break;
            case 8:
                alertDialog.setCancelText("取消").setConfirmText("继续开箱");
                break;
            case 10:
                alertDialog.setCancelText("结束投柜").setConfirmText("选择其他柜机");
                break;
        }
        alertDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                alertDialog.dismiss();
                // Confirm actions: 0 and 1 reload devices, 3 and 8 request cells, 4 and 6 end the
                // session, 5 releases cells and moves on, 7 restarts polling, and 10 releases
                // cells to pick another cabinet.
                switch (type) {
                    case 0:
                    case 1:
                        //获取柜机信息
                        ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                        break;
                    case 2:
                        alertDialog.dismiss();
                        break;
                    case 3:
                    case 8: //继续开箱
                        ((DeliverContract.Presenter) getPresenter()).requestCells();
                        break;
                    case 4: //连接智能柜失败
                    case 6: //结束投柜提示
                        handleBoxAction(true);
                        break;
                    case 5:
                        ((DeliverContract.Presenter) getPresenter()).releaseCells(false);
                        break;
                    // Polls at once and starts the 5-second loop again, which onPollResult stopped.
                    case 7: //重新连接
                        isPolling = true;
                        ((DeliverContract.Presenter) getPresenter()).pollBoxStatus();
                        pollHandler.removeMessages(2);
                        pollHandler.sendEmptyMessageDelayed(2, 5000);
                        break;
                    case 10:
                        handleBoxAction(false);
                        break;
                }
            }

            @Override
            public void onCancel() {
                alertDialog.dismiss();
                // Cancel actions: 0 and 1 close the screen, 4 watches the same cells again, and 5,
                // 7 and 10 end the session. The other types only close the dialog.
                switch (type) {
                    case 0:
                    case 1:
                        PackageDeliverHttpActivity.super.finish();
                        break;
                    case 4:
                        ((DeliverContract.Presenter) getPresenter()).watchBoxes(boxList);
                        break;
                    case 5:
                    case 7:
                    case 10:
                        handleBoxAction(true);
                        break;
                }
            }
        });
    }

    private DeskBoxSelectDialog<MainDeviceBean> mainDevicePicker;

    private void showMainDevicePicker() {
        // A selection keeps the chosen index, shows its customer number and reloads the devices
        // with no subsidiary chosen, so the server picks one.
        if (mainDevices.size() == 0) return;
        mainDevicePicker = new DeskBoxSelectDialog<>(this, true, position -> {
                mainDeviceIndex = position;
                subsidiaryIndex = -1; //重新选择主柜 先置为无可用副柜的状态
                tvZhugui.setText(mainDevices.get(position).getCustomerSN());
                ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                return Unit.INSTANCE;
        });
        mainDevicePicker.setData(mainDevices, mainDeviceIndex);
        mainDevicePicker.display();
    }

    private DeskBoxSelectDialog<SubsidiaryBean> subsidiaryPicker;

    private void showSubsidiaryPicker() {
        // An empty list or an out-of-range index, such as -1 right after choosing a main cabinet,
        // keeps the picker closed.
        if (subsidiaries.size() == 0 || subsidiaryIndex >= subsidiaries.size() || subsidiaryIndex < 0) return;
        subsidiaryPicker = new DeskBoxSelectDialog<>(this, false, position -> {
                subsidiaryIndex = position;
                ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                return Unit.INSTANCE;
        });
        subsidiaryPicker.setData(subsidiaries, subsidiaryIndex);
        subsidiaryPicker.display();
    }


    /**
     * Turns each granted cell into an MQTTBox, using MoneyUtils.toInt on the string codes and
     * starting with openStatus 0, then asks the presenter to watch them. Poll reports are matched
     * against these values.
     */
    private void loadServiceBoxes(List<MQTTServiceBox> serviceBoxes) {
        selectedServiceBoxes.clear();
        selectedServiceBoxes.addAll(serviceBoxes);
        boxList.clear();
        lastBoxStatus.clear();
        MQTTBox box;
        for (MQTTServiceBox serviceBox : serviceBoxes) {
            box = new MQTTBox(MoneyUtils.toInt(serviceBox.getCellSn()),
                    MoneyUtils.toInt(serviceBox.getSubsidiaryCode()),
                    MoneyUtils.toInt(serviceBox.getSubsidiaryBoxCode()),
                    0, serviceBox.getCellId(), serviceBox.getCellType());
            boxList.add(box);
        }
        ((DeliverContract.Presenter) getPresenter()).watchBoxes(boxList);
    }

    private void submitPackage() {
        //数据校验
        String no = etInputNo.getText().toString();
        // The checks run in order: express number, phone, company. An empty phone returns without
        // a message, while an invalid one shows a toast.
        if (!StringUtils.isValidExpressNo(no)) {
            ToastUtils.showShort(mContext, "快递单号不合法");
            return;
        }
        String phone = etInputPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        if (!StringUtils.isValidPhone(phone)) {
            ToastUtils.showShort(mContext, "手机号不合法");
            return;
        }
        String company = tvInputCompany.getText().toString();
        String cid = ExpressCompanyDaoManager.getExpressCodeWithExpName(company, 0);
        if (cid.equals("-1")) {
            ToastUtils.showShort(mContext, "请选择快递公司");
            showCompanyPicker();
            return;
        }
        // The new package is saved with the pending one passed along. With nothing pending, step 4
        // is shown at once. With a package pending, that one is uploaded with action 1 first, and
        // onUploadOrderResult then moves the new package to step 4.
        isWaitingOpen = true;
        ((DeliverContract.Presenter) getPresenter()).saveOrder(no,
                phone, ParamUtils.getCurrentTime(), company, lastOrder, 1);
        if (lastOrder == null) {
            switchStep(4);
            showOutputInfo();
        } else {
            isWaitingOpen = false;
            ((DeliverContract.Presenter) getPresenter()).uploadOrder(1);
        }
    }

    /**
     * 填充收件人手机号
     */
    private void fillReceiverPhone(ExpressAndPhoneBean data) {
        // Only an 11-character number is filled in, which also runs phoneWatcher; otherwise the
        // keyboard opens for manual entry.
        if (StringUtils.isNotEmpty(data.getReceiverMobile()) && data.getReceiverMobile().length() == 11) {
            etInputPhone.setText(data.getReceiverMobile());
        } else {
            KeyboardUtils.showKeyboard(mContext, etInputPhone);
        }
    }

    /**
     * Reads companies of type 0 and preselects the first. It runs on every successful cell
     * request, so the list is rebuilt each time.
     */
    private void initCompanies() {
        companyNames.clear();
        List<ExpressCompany> companys = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (companys != null && companys.size() > 0) {
            for (int i = 0; i < companys.size(); i++) {
                companyNames.add(i, companys.get(i).getExpressName());
            }
            //设置默认快递公司
            tvInputCompany.setText(companyNames.get(0));
        }
        initInputListeners();
    }


    private TextWatcher phoneWatcher;

    private void initInputListeners() {
        showOpenBoxCount();
        // initInputListeners runs on every successful cell request, so the old watcher is removed
        // first to avoid stacked watchers submitting twice.
        if (phoneWatcher != null) etInputPhone.removeTextChangedListener(phoneWatcher);
        etInputPhone.addTextChangedListener(phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //处理按键音
                int startSelection = etInputPhone.getSelectionStart();
                // Plays the sound for a single typed digit before the cursor; for example, typing
                // 7 calls play(7). Pasting several characters is skipped because count is then
                // above 1.
                if (startSelection - 1 >= 0) {
                    String value = String.valueOf(s.charAt(startSelection - 1));
                    if (count == 1 && Character.isDigit(value.charAt(0))) {
                        SoundPlayer.getInstance().play(Integer.parseInt(value));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString().trim();
                // Acts once the trimmed text is 11 characters. A valid number is checked against
                // the list: category 0 is refused and cleared, 1 only warns, 2 or no entry
                // continues. It then clicks enter if the express number is also valid and no
                // company is still required.
                if (StringUtils.isNotEmpty(number) && number.length() == 11) {
                    if (StringUtils.isValidPhone(number)) {
                        int t = getWhiteListCategory(number);
                        switch (t) {
                            case 0:
                                ToastUtils.showShort(mContext, "此类件需要外送");
                                resetInputs();
                                return;
                            case 1:
                                ToastUtils.showShort(mContext, "此类件为特殊件，慎重对待，以防举报");
                                break;
                            case 2:
                                break;
                        }
                        if (StringUtils.isValidExpressNo(etInputNo.getText().toString()) && !skipAutoSubmit) {
                            if (companyRequired) return;
                            rlInputEnter.performClick();//自动开箱
                        }
                    } else {
                        ToastUtils.showShort(mContext, "手机号码填写错误");
                    }
                }
            }
        });


        //录入快递 黑名单检测、公司检测
        etInputNo.setOnFocusChangeListener((v, hasFocus) -> {
            // Runs when the number field loses focus and ignores numbers shorter than 10
            // characters. A blacklisted number is wiped; a scan result skips the lookups once
            // through skipFocusCheck. JD numbers always ask the server, and other numbers try the
            // last stored local order first.
            if (!hasFocus) {
                String no = "";
                if (etInputNo != null) {
                    no = etInputNo.getText().toString().trim();
                }
                if (no.length() < 10) return;
                if (BlackExpressNoController.isBlack(no)) {
                    etInputNo.setText("");
                    ToastUtils.showLong(mContext, "该运单号已被拦截");
                    return;
                }
                if (skipFocusCheck) {
                    skipFocusCheck = false;
                    return;
                }
                if (StringUtils.isJdExpressNo(no)) {
                    queryExpressInfo(no);
                } else {
                    Order order = OrderController.searchLastOrderByExPressNo(no);
                    if (order == null) {
                        queryExpressInfo(no);
                    } else {
                        handleOrderFound(order);
                    }
                }

            }
        });
    }

    private void queryExpressInfo(String no) {
        // With both company settings off, no server query is made and the company stays as chosen.
        if (isCompanyAuto || isCompanyVoice)
            ((DeliverContract.Presenter) getPresenter()).fetchExpressInfo(no, "202");
    }

    private void startVoiceInput() {
        SpeechRecognizerHelper.getInstance().startVoiceInput(PackageDeliverHttpActivity.this, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                if (StringUtils.isNotEmpty(result)) {
                    // A recognised result goes into the phone field, so phoneWatcher checks it and
                    // may submit.
                    etInputPhone.setText(result);
                    etInputPhone.setSelection(result.length());
                }
            }

            @Override
            public void onError3(String error) {
                ToastUtils.showShort(PackageDeliverHttpActivity.this.mContext, error);
            }
        });
    }

    private boolean isPolling = false;

    /**
     * With a package pending, it saves it and uploads with action 0 when ending everything, or 2
     * when moving to another cabinet. onUploadOrderResult then calls this again with nothing
     * pending. With nothing pending, polling stops and the cells are released;
     * onReleaseCellsResult continues from there.
     */
    private void handleBoxAction(boolean closeAll) {
        if (lastOrder != null) {
            ((DeliverContract.Presenter) getPresenter()).saveOrder(null,
                    null, ParamUtils.getCurrentTime(), null, lastOrder, 1);
            if (closeAll) {
                isWaitingOpen = false;
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(0);
            } else {
                isWaitingOpen = false;
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(2);
            }
        } else {
            if (selectedServiceBoxes.size() >= 0) {
                isPolling = false;
                ((DeliverContract.Presenter) getPresenter()).releaseCells(closeAll);
            } else if (closeAll) {
                ((DeliverContract.Presenter) getPresenter()).onDeliverEnd();
                super.finish();
            } else {
                switchStep(2);
            }
        }
    }

    private void resetInputs() {
        // Unlike clearInputs, this also opens the keyboard on the number field.
        etInputNo.getText().clear();
        etInputPhone.getText().clear();
        etInputNo.requestFocus();
        KeyboardUtils.showKeyboard(PackageDeliverHttpActivity.this, etInputNo);
    }

    private void showLastPackage(boolean show) {
        // Showing starts the cancel countdown, stores the pending package as JSON under
        // "package_order_info" and fills the card. Hiding clears lastOrder itself, removes that
        // stored entry and stops the countdown, so callers must not need lastOrder afterwards.
        if (show && lastOrder != null) {
            ((DeliverContract.Presenter) getPresenter()).startUploadCountdown();
            String json = new Gson().toJson(lastOrder);
            SpUtils.put(mContext, "package_order_info", json);
            llLastPackage.setVisibility(View.VISIBLE);
            tvBoxCompany.setText("快递公司：" + lastOrder.getCompany());
            tvBoxNo.setText("快递单号：" + lastOrder.getNubmer());
            tvBoxPhone.setText("手机号码：" + lastOrder.getPhone());
            StringBuffer sb = new StringBuffer();
            sb.append(lastOrder.getLocation()).append("格口");
            tvBoxNumber.setText(sb.toString());
        } else {
            lastOrder = null;
            SpUtils.remove(mContext, "package_order_info");
            ((DeliverContract.Presenter) getPresenter()).stopUploadCountdown();
            llLastPackage.setVisibility(View.GONE);
            tvBoxCompany.setText("快递公司：无");
            tvBoxNo.setText("快递单号：无");
            tvBoxPhone.setText("手机号码：无");
            tvBoxNumber.setText("无");
        }
    }

    /**
     * Builds the pending package from the step 4 labels by stripping their prefixes. The phone
     * label is used if it is valid, otherwise the input field. The cabinet fields come from the
     * selected main device and the opened cell. The inputs are then cleared for the next parcel.
     */
    private void saveOpenBoxModel(MQTTBox openBox) {
        String outputNo = tvOutputNumber.getText().toString().replace("快递单号：", "");
        String outputPhone = tvOutputPhone.getText().toString().replace("手机号码：", "");
        String receivePhone;
        if (StringUtils.isValidPhone(outputPhone)) {
            receivePhone = outputPhone;
        } else {
            receivePhone = etInputPhone.getText().toString();
        }
        String receiveCompany = tvOutputCompany.getText().toString().replace("快递公司：", "");
        lastOrder = new OpenBoxModel();
        lastOrder.setCompany(receiveCompany);
        lastOrder.setPhone(receivePhone);
        lastOrder.setNubmer(outputNo);
        lastOrder.setParentBoxNo(String.valueOf(mainDevices.get(mainDeviceIndex).getDeviceGroupSN()));
        lastOrder.setCustomerSN(String.valueOf(mainDevices.get(mainDeviceIndex).getCustomerSN()));
        lastOrder.setChildBoxNo(String.valueOf(openBox.getDeskNo()));
        lastOrder.setLocation(String.valueOf(openBox.getDeskBoxNo()));
        lastOrder.setCellId(openBox.getCellId());
        lastOrder.setBoxType(openBox.getBoxType());
        lastOrder.setBoxNo(openBox.getBoxNo());
        lastOrder.setTime(TimeUtil.getNowTime());
        showLastPackage(true);
        resetInputs();
    }

    private int getWhiteListCategory(String number) {
        YellowWhiteName vo = YellewWhiteController.getWhiteListVoByNumber(number);
        // A number not found in the list counts as category 2, the normal case in the phone
        // watcher.
        if (vo != null) {
            return vo.getCategory();
        } else {
            return 2;
        }
    }

    /**
     * Both lists are pruned by the same cell id, which keeps their positions aligned for the
     * bad-cell dialog.
     */
    private void removeCellFromLists(int cellId) {
        for (int i = 0; i < selectedServiceBoxes.size(); i++) {
            if (selectedServiceBoxes.get(i).getCellId() == cellId) {
                selectedServiceBoxes.remove(i);
            }
        }
        for (int i = 0; i < boxList.size(); i++) {
            if (boxList.get(i).getCellId() == cellId) {
                boxList.remove(i);
            }
        }
    }

    private void showCompanyPicker() {
        // Does nothing without a context or outside step 3, and warns when no companies are
        // configured. The picker is built on first use and reused afterwards. A selection clears
        // companyRequired, moves focus to whichever field is still needed and stores the name
        // under "LAST_SELECTED_EP_COMPANY".
        if (mContext == null) return;
        KeyboardUtils.hideKeyboard(mContext);
        if (companyNames.size() == 0) {
            ToastUtils.showLong(mContext, "后台暂未配置快递公司");
            return;
        }
        if (companyPicker != null && companyPicker.isShowing()) {
            return;
        }
        if (companyPicker == null && currentStep == 3) {
            SoundPlayer.getInstance().play(13);
            companyPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    companyRequired = false;
                    tvInputCompany.setText(companyNames.get(options1));
                    if (StringUtils.isNotEmpty(etInputNo.getText().toString())) {
                        etInputPhone.requestFocus();
                    } else {
                        etInputNo.requestFocus();
                    }
                    SpUtils.put(mContext, "LAST_SELECTED_EP_COMPANY", tvInputCompany.getText().toString());
                }
            }).setTitleText("快递公司选择").build();
            companyPicker.setPicker(companyNames);
            companyPicker.setCancelable(true);
            companyPicker.show();
        } else if (companyPicker != null && !companyPicker.isShowing() && currentStep == 3) {
            SoundPlayer.getInstance().play(13);
            companyPicker.show();
        }
    }

    private void handleOrderFound(Order order) {
        // Type 0 is filled in directly. Types 201, 202 and 203 are asked about as already stored,
        // and all other types as already taken out. Either confirm fills the order with fromSPDB
        // true; cancel clears the inputs.
        if (order.getType() == 0) {
            if (StringUtils.isEmpty(order.getReceiverMobile())) {
                KeyboardUtils.showKeyboard(mContext, etInputPhone);
            } else {
                fillOrderInfo(order, false);
            }
        } else if (order.getType() == 201 ||
                order.getType() == 203 ||
                order.getType() == 202) {  //已入库订单，是否重新入库
            ActionDialog dialog = new ActionDialog(mContext);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTitleText("已入库订单").setContent("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");
                dialog.setListener(new ActionDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {
                        fillOrderInfo(order, true);
                    }

                    @Override
                    public void onCancel() {
                        resetInputs();
                    }
                });
            }
        } else {//已出库订单
            ActionDialog dialog = new ActionDialog(mContext);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTitleText("已出库订单").setContent("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");
                dialog.setListener(new ActionDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {
                        fillOrderInfo(order, true);
                    }

                    @Override
                    public void onCancel() {
                        resetInputs();
                    }
                });
            }
        }
    }

    private void fillOrderInfo(Order order, boolean fromSPDB) {
        // The company comes from the order's name, then from its code. If neither gives a name,
        // companyRequired blocks auto-submit until the picker is used.
        if (StringUtils.isNotEmpty(order.getExpressCompanyId())) {
            if (StringUtils.isNotEmpty(order.getExpressName())) { //使用订单中的快递公司名称
                tvInputCompany.setText(order.getExpressName());
            } else {
                String company = ExpressCompanyDaoManager.getExpressNameWithExpCode(order.getExpressCompanyId());
                if (StringUtils.isNotEmpty(company)) {
                    tvInputCompany.setText(company);//否则按公司编码查找名称
                } else {
                    companyRequired = true;
                    showCompanyPicker();
                }
            }
        } else {
            companyRequired = true;
            showCompanyPicker();
        }
        if (StringUtils.isEmpty(order.getReceiverMobile())) {
            KeyboardUtils.showKeyboard(mContext, etInputPhone);
        } else {
            // Setting the phone text runs phoneWatcher, which may submit at once unless
            // companyRequired was set above.
            this.isPhoneFromOrder = fromSPDB;
            etInputPhone.setText(order.getReceiverMobile());
            int len = etInputPhone.getText().toString().trim().length();
            if (len <= 11 && len > 0) {
                etInputPhone.setSelection(len);
            }
        }
    }

    /**
     * Copies the current inputs to the step 4 labels and closes the phone editor if it is open,
     * then restarts the sound loop.
     */
    private void showOutputInfo() {
        tvOutputCompany.setText("快递公司：" + tvInputCompany.getText().toString());
        tvOutputNumber.setText("快递单号：" + etInputNo.getText().toString());
        tvOutputPhone.setText(etInputPhone.getText().toString());
        etOutPutPhone.setText(etInputPhone.getText().toString());
        if (etOutPutPhone.getVisibility() == View.VISIBLE) {
            toggleOutputPhone();
        }
        startCountdown();
    }

    private void toggleOutputPhone() {
        // The first press opens an editor with the phone and the keyboard. The second press saves
        // and closes it only when the phone is valid; an invalid phone keeps the editor open.
        if (etOutPutPhone.getVisibility() == View.GONE) {
            tvOutputPhone.setVisibility(View.GONE);
            etOutPutPhone.setVisibility(View.VISIBLE);
            etOutPutPhone.setText(tvOutputPhone.getText());
            etOutPutPhone.setSelection(etOutPutPhone.getText().length());
            btnOutputPhone.setText("确定");
            KeyboardUtils.showKeyboard(mContext, etOutPutPhone);
        } else {
            String phone = etOutPutPhone.getText().toString();
            if (StringUtils.isValidPhone(phone)) {
                tvOutputPhone.setVisibility(View.VISIBLE);
                etOutPutPhone.setVisibility(View.GONE);
                tvOutputPhone.setText(phone);
                btnOutputPhone.setText("修改");
                KeyboardUtils.hideKeyboard(mContext);
            }
        }
    }

    private void startCountdown() {
        // Clearing the queue first means a restart never leaves two sound loops running.
        stepHandler.removeCallbacksAndMessages(null);
        stepHandler.sendEmptyMessage(1);
    }


    private BoxSetBadDialog badCellDialog;  //格口选择对话框

    private void showBadCellDialog() {
        // Opens only while cells are granted and preselects the first cell's code. The submitted
        // position indexes boxList, which lines up with selectedServiceBoxes because both are
        // built and pruned together.
        if (selectedServiceBoxes.size() == 0) return;
        badCellDialog = new BoxSetBadDialog(mContext, mainDevices.get(mainDeviceIndex).getDeviceGroupSN() + "-"
                + mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode(),
                selectedServiceBoxes.get(0).getSubsidiaryBoxCode());
        badCellDialog.show();
        badCellDialog.setListener(new BoxSetBadDialog.BoxListener() {
            @Override
            public void onBoxClick() {
                showSubsidiaryBoxDialog();
            }

            @Override
            public void onSubmit(int subsidiaryBoxPosition, String boxName) {
                ((DeliverContract.Presenter) getPresenter()).setBadCell(boxList.get(subsidiaryBoxPosition));
            }
        });
    }

    private BottomListDialog subsidiaryBoxDialog;

    /**
     * The names are rebuilt from selectedServiceBoxes each time, so the positions match the lists
     * used in showBadCellDialog. A chosen position is written back into badCellDialog.
     */
    private void showSubsidiaryBoxDialog() {
        subsidiaryBoxNames.clear();
        for (int i = 0; i < selectedServiceBoxes.size(); i++) {
            subsidiaryBoxNames.add(selectedServiceBoxes.get(i).getSubsidiaryBoxCode());
        }
        if (subsidiaryBoxDialog != null && subsidiaryBoxDialog.isShowing()) return;
        subsidiaryBoxDialog = new BottomListDialog(mContext, subsidiaryBoxNames, "请选择格口");
        subsidiaryBoxDialog.show();
        subsidiaryBoxDialog.setListener(new BottomListDialog.SelectListener() {
            @Override
            public void onCancel() {
                subsidiaryBoxDialog.dismiss();
            }

            @Override
            public void onSelected(int position, String name) {
                badCellDialog.setSelectedPosition(position);
                badCellDialog.setBoxText(subsidiaryBoxNames.get(position));
                subsidiaryBoxDialog.dismiss();
            }
        });
    }

}
