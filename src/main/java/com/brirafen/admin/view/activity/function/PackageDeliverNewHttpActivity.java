/*
 * Runs a parcel-drop session at a smart locker. It loads the main devices and their subsidiaries
 * through the presenter, requests the cells of the chosen subsidiary, and polls their open state
 * every five seconds while the operator scans or types a tracking number, phone and courier. After
 * an entry is saved it waits for a cell to open, binds the package to that cell, and uploads the
 * order when the cell closes, the countdown ends or the next package is submitted. The `stage`
 * field selects the visible panel, and flags such as waitingForOpen, cancelling and polling decide
 * how each callback and status report is handled.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.DeliverContract;
import com.brirafen.admin.mvp.presenter.DeliverPresenter;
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
import com.brirafen.admin.db.bean.MotionEventBean;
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
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ViewAnimUtils;
import com.brirafen.admin.utils.AppUtils;
import com.brirafen.admin.utils.JsonHelper;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.click.ClickBinder;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.ToggleButton;
import com.brirafen.admin.widget.dialog.ActionDialog;
import com.brirafen.admin.widget.dialog.BottomListDialog;
import com.brirafen.admin.widget.dialog.BoxSetBadDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.dialog.HtmlConfirmDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog.DeskBoxSelectDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Serves as the view side of DeliverContract. The presenter calls back into the on* methods and
 * getters, and ClickBinder routes the bound views' taps to onClick.
 */
public class PackageDeliverNewHttpActivity extends BaseOcrActivity implements DeliverContract.View, ClickBinder.ViewClickListener {


    /**
     * Panel shown only in stage 1, while main device data is first loading.
     */
    @BindView(R.id.package_deliver_one)
    LinearLayout packageDeliverOne;


    /**
     * Shows the customer SN of the selected main device; tapping it opens the main device picker.
     */
    @BindView(R.id.tv_zhugui)
    TextView tvZhugui;

    /**
     * Shows the selected subsidiary code, or "无副柜" when the selected main device has no
     * subsidiaries; tapping it opens the subsidiary picker.
     */
    @BindView(R.id.tv_fugui)
    TextView tvFugui;

    /**
     * The click handler for this button checks the pending-package count before requesting cells.
     */
    @BindView(R.id.btn_open_box)
    Button btnOpenBox;

    /**
     * Receives the comma-joined codes of the valid subsidiaries, or "无" when there are none.
     */
    @BindView(R.id.tv_fugui_sum)
    TextView tvFuguiSum;
    /**
     * These four views receive the per-size counts read from the response's cell info in
     * showTotalCounts.
     */
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_super_big)
    TextView tvSuperBig;
    /**
     * These four views receive the station-wide all-size counts in showRemainCounts.
     */
    @BindView(R.id.tv_big_super_zhu)
    TextView tvBigSuperZhu;
    @BindView(R.id.tv_big_zhu)
    TextView tvBigZhu;
    @BindView(R.id.tv_mid_zhu)
    TextView tvMidZhu;
    @BindView(R.id.tv_small_zhu)
    TextView tvSmallZhu;

    @BindView(R.id.ll_use_fugui_sum)
    LinearLayout llUseFuguiSum;
    @BindView(R.id.ll_big_super_zhu)
    LinearLayout llBigSuperZhu;
    /**
     * Arrow that slides the last-package panel; it is made invisible whenever no package currently
     * occupies an opened cell.
     */
    @BindView(R.id.iv_open_gone)
    ImageView ivOpenGone;

    /**
     * 首页
     */
    @BindView(R.id.package_deliver_two)
    LinearLayout packageDeliverTwo;

    /**
     * 输入页的
     */
    @BindView(R.id.package_deliver_three)
    ConstraintLayout packageDeliverThree;


    /**
     * Tracking number input. Losing focus starts the local or remote lookup, and invalid text
     * switches OCR back to full-sheet mode.
     */
    @BindView(R.id.et_input_no)
    EditText etInputNo;

    /**
     * Receiver phone input. Eleven valid digits can auto-submit the package through its text
     * watcher.
     */
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;

    /**
     * Its text is the selected courier name; submitInput rejects it when the name has no courier
     * code.
     */
    @BindView(R.id.tv_input_company)
    TextView tvInputCompany;

    /**
     * 选择所有快递公司的picker
     */
    OptionsPickerView optionsPicker;
    /**
     * Panel showing the package bound to the opened cell; it is slid in and out by swipes and by
     * the arrow.
     */
    @BindView(R.id.ll_last_package)
    LinearLayout llLastPackage;
    @BindView(R.id.tv_box_company)
    TextView tvBoxCompany;
    @BindView(R.id.tv_box_number)
    TextView tvBoxNumber;
    @BindView(R.id.tv_box_no)
    TextView tvBoxNo;
    @BindView(R.id.tv_box_phone)
    TextView tvBoxPhone;


    /**
     * Hint telling the operator what the OCR frame currently expects, the whole sheet or just the
     * phone number.
     */
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;


    @BindView(R.id.iv_back_this)
    ImageView ivBackThis;
    @BindView(R.id.iv_input_listen)
    ImageView ivInputListen;

    /**
     * Host view of the input panel; the swipe handling uses llLastPackage rather than this view.
     */
    @BindView(R.id.ll_main_input_package)
    LinearLayout llMainInputPackage;
    /**
     * The three output-page views below hold the values copied by fillOutputInfo; saveOpenBox
     * reads them back with their prefixes stripped.
     */
    @BindView(R.id.tv_output_company)
    TextView tvOutputCompany;
    @BindView(R.id.tv_output_number)
    TextView tvOutputNumber;
    @BindView(R.id.tv_output_phone)
    TextView tvOutputPhone;
    /**
     * Countdown text shown while an uploaded package can still be cancelled, and hidden at zero or
     * when an upload fails.
     */
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;

    @BindView(R.id.fragment_package_open_tishi)
    TextView fragmentPackageOpenTishi;
    @BindView(R.id.btn_set_bad)
    Button btnSetBad;
    @BindView(R.id.btn_box_cancel)
    Button btnBoxCancel;
    /**
     * Switches the output phone between view and edit mode; its label shows "修改" in view mode and
     * "确定" in edit mode.
     */
    @BindView(R.id.btn_output_phone)
    Button btnOutputPhone;
    @BindView(R.id.tv_output_phone_title)
    TextView tvOutputPhoneTitle;
    @BindView(R.id.et_output_phone)
    EditText etOutputPhone;
    /**
     * Toggle bound to autoSelectCompany, seeded from the saved setting in initEvents.
     */
    @BindView(R.id.to_company)
    ToggleButton toCompany;


    /**
     * Panel for stage 4, where the operator is prompted to open a cell.
     */
    @BindView(R.id.package_deliver_four)
    LinearLayout packageDeliverFour;

    @BindView(R.id.fragment_package_view_one)
    View fragmentPackageViewOne;
    @BindView(R.id.fragment_package_view_two)
    View fragmentPackageViewTwo;
    @BindView(R.id.fragment_package_view_three)
    View fragmentPackageViewThree;

    /**
     * 加载中的提示框
     */
    private LoadingDialog loadingDialog3;

    /**
     * 通用提示框
     */
    private ConfirmDialog tipDialog;

    /**
     * 切换主柜选择框
     */
    private DeskBoxSelectDialog<MainDeviceBean> mainDevicePicker;

    /**
     * 切换副柜选择框
     */
    private DeskBoxSelectDialog<SubsidiaryBean> subsidiaryPicker;


    /**
     * mqtt服务是否已经启动
     */
    private boolean serviceStarted = false;

    /**
     * 是否为连接后首次收到格口状态
     */
    private boolean needInitBox = true;

    /**
     * 轮询格口信息的开关
     */
    private boolean polling = false;

    /**
     * 当前阶段,1为加载主页数据,2为首页,3为扫描录入,4为输出页
     */
    private int stage = 1;

    /**
     * 本次已投递的包裹数
     */
    private int packageCount = 0;

    /**
     * 当前主柜索引
     */
    private int mainDeviceIndex = 0;

    /**
     * 当前副柜索引
     */
    private int subsidiaryIndex = 0;


    /**
     * 主柜列表,可用的主柜排在前面
     */
    private List<MainDeviceBean> mainDevices = new ArrayList<>();


    /**
     * 当前主柜下所有副柜
     */
    private List<SubsidiaryBean> subsidiaries = new ArrayList<>();

    /**
     * 所有快递公司的名称
     */
    private List<String> expressCompanyNames = new ArrayList<>();

    /**
     * Cells granted by the server for the current subsidiary. They feed the unlock payload and the
     * bad-cell dialogs, and are removed by cell id after an upload or a successful set-bad.
     */
    private List<MQTTServiceBox> serviceBoxes = new ArrayList<>();

    /**
     * Local mirror of serviceBoxes with a tracked open status. It is built in the same order as
     * serviceBoxes and shrinks with it in removeCellBoxes, so the same index refers to the same
     * cell in both lists.
     */
    private List<MQTTBox> boxes = new ArrayList<>();

    /**
     * Copy of the most recent status report, replaced on every onBoxStatus call.
     */
    private List<MQTTBox> lastReportedBoxes = new ArrayList<>();

    /**
     * 检测到被打开的格口
     */
    private List<MQTTBox> pendingOpenBoxes = new ArrayList<>();


    /**
     * Subsidiary box codes listed in the box select dialog, rebuilt from serviceBoxes each time it
     * opens.
     */
    private List<String> boxNames = new ArrayList<>();


    /**
     * 标记当前包裹是否需要选择快递公司,true为需要,false为不需要
     */
    private boolean companyMissing = false;

    /**
     * 是否在等待格口被打开
     */
    private boolean waitingForOpen = false;

    /**
     * 是否自动选择快递公司,由界面上的开关切换
     */
    private boolean autoSelectCompany = false;

    /**
     * 是否语音提示快递公司
     */
    private boolean voiceSelectCompany = false;

    /**
     * 当前取出的快递单状态是否需要重新入库
     */
    private boolean isReEntry = false;

    /**
     * 为true时不自动提交
     */
    private boolean inputLocked = false;

    /**
     * 是否正在取消开单,处于取消开单状态则不提示开箱
     */
    private boolean cancelling = false;

    /**
     * 正在扫描运单号和手机号
     */
    private boolean scanning = false;

    /**
     * 输入框监听器是否已绑定
     */
    private boolean inputListenersBound = false;


    /**
     * 被打开的格口数
     */
    private int openedCount = 0;


    /**
     * 关闭的格口数
     */
    private int closedCount = 0;


    /**
     * 为true时跳过一次运单号失焦处理
     */
    private boolean skipNextFocus = false;

    /**
     * 配置信息
     */
    private SettingBean setting;

    /**
     * Holds the Y positions of the last touch down and up, which handleSwipe compares.
     */
    private MotionEventBean touchRecord = new MotionEventBean();

    /**
     * 当前已打开格口的包裹
     */
    private OpenBoxModel currentOpenBox;

    /**
     * Polling loop driven by message 2. Each message polls once and reschedules itself five
     * seconds later while polling is true, so clearing the flag ends the loop after the current
     * tick. Callers remove pending messages before starting the loop so that only one chain runs.
     */
    private Handler pollingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //轮询格口信息
            if (msg.what == 2) {
                if (polling) {
                    ((DeliverContract.Presenter) getPresenter()).pollBoxStatus();
                    pollingHandler.sendEmptyMessageDelayed(2, 5000);
                }
            }
        }
    };

    /**
     * Beep loop driven by message 1. It plays the prompt sound and repeats every 500 ms only while
     * stage is 4, so leaving stage 4 ends it at the next tick.
     */
    private Handler beepHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                SoundPlayer.getInstance().play(10);
                if (stage == 4) {
                    sendEmptyMessageDelayed(1, 500);
                }
            }
        }
    };

    /**
     * Recreated on every showBadBoxDialog call; the box select dialog writes the chosen position
     * back into it.
     */
    private BoxSetBadDialog boxChooseDialog;

    /**
     * Reused between packages; only its message and listener are replaced on each show.
     */
    private HtmlConfirmDialog bagDialog;

    private BottomListDialog boxSelectDialog;


    /**
     * The presenter is cast back to DeliverContract.Presenter at every call site in this class.
     */
    @Override
    public DeliverContract.Presenter<DeliverContract.View> createPresenter() {
        return new DeliverPresenter(mContext);
    }

    /**
     * Called with OCR results; scanning decides in fillScanResult whether they are used.
     */
    @Override
    public void handleScanResult(String orderNo, String outPhone) {
        fillScanResult(orderNo, outPhone);
    }


    /**
     * Reads the courier-selection modes from the stored settings; initEvents uses
     * autoSelectCompany to set the toggle.
     */
    @Override
    public void initData() {
        setting = SettingBean.getInstance(mContext);

        autoSelectCompany = setting.isCompanyAuto();
        voiceSelectCompany = setting.isCompanyVioce();
    }

    @Override
    protected int getLayoutId() {
        return R.layout
                .activity_package_deliver_new_http;
    }

    @Override
    public void initListeners() {
    }

    /**
     * Starts the first main device load with false, unlike the later reloads, which pass true. It
     * then syncs the toggle to the stored mode and binds the click and swipe handlers.
     */
    @Override
    public void initEvents() {
        setStatusBarColor("#141F33");
        resetOcrView();

        ((DeliverContract.Presenter) getPresenter()).loadMainDevices(false);
        if (autoSelectCompany) {
            toCompany.setToggleOn();
        } else {
            toCompany.setToggleOff();
        }
        toCompany.setOnToggleChanged(isAutoSelect -> setAutoSelectCompany(isAutoSelect));

        ClickBinder.bind(this, findViewById(R.id.tv_zhugui), findViewById(R.id.tv_fugui),
                findViewById(R.id.btn_open_box), findViewById(R.id.iv_back_this),
                findViewById(R.id.iv_open_gone), findViewById(R.id.tv_input_company),
                findViewById(R.id.btn_open_finish), findViewById(R.id.btn_box_cancel),
                findViewById(R.id.iv_input_listen), findViewById(R.id.btn_set_bad),
                findViewById(R.id.btn_output_phone));

        //上拉打开,下拉收起
        packageDeliverThree.setOnTouchListener((view, event) -> handleSwipe(view, event));
    }


    /**
     * Only changes the in-memory flag; this method does not write the setting back.
     */
    private void setAutoSelectCompany(boolean isAuto) {
        autoSelectCompany = isAuto;
    }


    /**
     * Compares the down and up Y values. Down at 600 and up at 520 gives 80, which is more than
     * 50, so a hidden panel slides in. Down at 500 and up at 560 gives -60, which is less than 50,
     * so a shown panel slides out. A small upward move such as 30 also hides it, and a difference
     * of exactly 50 does nothing. Returning true consumes ACTION_DOWN, which Android needs in
     * order to deliver the matching ACTION_UP.
     */
    private boolean handleSwipe(View v, MotionEvent event) {
        if (llLastPackage != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchRecord.setStartY(event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    touchRecord.setEndY(event.getY());
                    if (touchRecord.getStartY() - touchRecord.getEndY() > 50) {
                        if (llLastPackage.getVisibility() != View.VISIBLE) {
                            toggleLastPackage();
                        }
                    } else if (touchRecord.getStartY() - touchRecord.getEndY() < 50) {
                        if (llLastPackage.getVisibility() == View.VISIBLE) {
                            toggleLastPackage();
                        }
                    }
                    break;
            }
            return true;
        }
        return false;
    }


    /**
     * Back and finish are routed by stage. Stage 4 returns to input and stops waiting for a cell.
     * Stage 3 asks before ending, counting the open package too: three delivered plus one open
     * shows 4. Only other stages close at once; other paths that must close call super.finish
     * directly.
     */
    @Override
    public void finish() {
        if (stage == 4) {
            waitingForOpen = false;
            setStage(3);
        } else if (stage == 3) {
            showTipDialog(6, String.format("您本次共投递%d件包裹,是否结束投柜？", (currentOpenBox == null ? packageCount : packageCount + 1)));
        } else {
            super.finish();
        }
    }


    /**
     * The loading dialog is created lazily, made non-cancelable and reused, so repeated calls show
     * the same instance.
     */
    @Override
    public void showLoading() {

        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingDialog(mContext);
            loadingDialog3.setCancelable(false);
        }
        loadingDialog3.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
    }


    /**
     * Builds the device query. SelectDeviceId is "0" when no devices are loaded. The subsidiary
     * code comes from the selected device's own subsidiary list at subsidiaryIndex. It is "1" when
     * the index is -1, as set after the main device picker, and empty when there is no list.
     */
    @Override
    public Map<String, String> getMainDeviceParams() {
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("SelectDeviceId", mainDevices.size() == 0 ? "0" : mainDevices.get(mainDeviceIndex).getMainDeviceId());
        String selectSubsidiaryCode = "";
        if (subsidiaryIndex != -1 && mainDevices.size() != 0 && mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() != null && mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() != 0) {
            selectSubsidiaryCode = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode();
        } else if (subsidiaryIndex == -1) {
            selectSubsidiaryCode = "1";
        }
        params.put("SelectSubsidiaryCode", selectSubsidiaryCode);

        return params;
    }

    /**
     * A null result offers a retry or exit. Otherwise the data is kept and stage 2 is entered.
     * When coming from another stage, setStage(2) requests the devices again; that second response
     * finds stage already 2 and only renders.
     */
    @Override
    public void onMainDeviceInfo(MainDeviceParent data) {
        if (data == null) {
            showTipDialog(1, "获取柜机信息失败，是否重试？");
        } else {
            this.deviceInfo = data;
            setStage(2);
            showMainDevices(data);
        }
    }

    /**
     * Latest device response; the open-box click reads its pending-package count.
     */
    private MainDeviceParent deviceInfo;

    /**
     * An empty cell list means the subsidiary is used up. On the last subsidiary the operator is
     * offered another device (type 10), otherwise the next subsidiary (type 5). Any cells move the
     * session to input and rebuild the local mirror.
     */
    @Override
    public void onServiceBoxes(List<MQTTServiceBox> serviceBoxes) {
        if (serviceBoxes == null || serviceBoxes.size() == 0) {
            if (subsidiaryIndex == subsidiaries.size() - 1) {
                showTipDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
            } else {
                showTipDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
            }
        } else {
            setStage(3);
            initBoxes(serviceBoxes);
        }
    }

    /**
     * Builds the unlock payload from the selected main device, its subsidiary at subsidiaryIndex
     * and the cell id of every entry in serviceBoxes. The device id and subsidiary code go both
     * into the params and onto the object before it is serialised with Gson.
     */
    @Override
    public String getUnlockCellJson() {
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("MainDeviceId", mainDevices.get(mainDeviceIndex).getMainDeviceId());
        String selectSubsidiaryCode = "";
        if (mainDevices.size() != 0 && mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() != null && mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() != 0) {
            selectSubsidiaryCode = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode();
        }
        List<CellIdBean> cellIdBeans = new ArrayList<>();

        for (int i = 0; i < serviceBoxes.size(); i++) {
            CellIdBean cellIdBean = new CellIdBean(serviceBoxes.get(i).getCellId());
            cellIdBeans.add(cellIdBean);
        }
        params.put("SubsidiaryCode", selectSubsidiaryCode);

        UnLockCellToService unLockCellToService = new UnLockCellToService(params, cellIdBeans, ParamUtils.getTimestamp(), JsonHelper.getGsonParser());
        unLockCellToService.setMainDeviceId(mainDevices.get(mainDeviceIndex).getMainDeviceId());
        unLockCellToService.setSubsidiaryCode(selectSubsidiaryCode);
        return new Gson().toJson(unLockCellToService);
    }

    /**
     * The cells are released, so the granted list is emptied first. With finish set the presenter
     * ends the delivery and the activity closes past the stage-aware finish. Otherwise the session
     * moves to the next subsidiary, or on the last one stops polling and the countdown and returns
     * home.
     */
    @Override
    public void onReleaseCellsResult(ResponseBooleanBean bean, boolean finish) {
        serviceBoxes.clear();
        if (finish) {
            ((DeliverContract.Presenter) getPresenter()).onDeliverEnd();
            super.finish();
        } else {
            if (subsidiaryIndex < subsidiaries.size() - 1) {
                switchNextSubsidiary();
            } else {
                polling = false;

                //如果是当前主柜的最后一个副柜,则不立即进行下一次连接
                ((DeliverContract.Presenter) getPresenter()).stopUploadCountdown();
                setStage(2);
            }
        }
    }


    /**
     * 切换至下一可用的副柜
     */
    private void switchNextSubsidiary() {
        // Advances to the next valid subsidiary, skipping invalid ones by calling itself. With
        // index 0 among three subsidiaries where the second is invalid, the first call moves to 1,
        // recurses, moves to 2 and requests its cells. When no valid one remains it offers another
        // device (type 10). Validity is read from the device's own list at the same index as the
        // subsidiaries field.
        if (subsidiaryIndex < subsidiaries.size() - 1) {
            subsidiaryIndex++;
            if (mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos() != null &&
                    mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().size() > 0 &&
                    mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).isValid()) {
                ((DeliverContract.Presenter) getPresenter()).requestCells();
            } else {
                switchNextSubsidiary();
            }
        } else {
            showTipDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
        }
    }

    @Override
    public String getDeviceGroupSn() {
        // Reads the currently selected main device, so mainDevices must be loaded before this is
        // asked.
        return mainDevices.get(mainDeviceIndex).getDeviceGroupSN();

    }

    @Override
    public String getMainDeviceId() {
        return mainDevices.get(mainDeviceIndex).getMainDeviceId();
    }

    @Override
    public String getSubsidiaryCode() {
        // Reads from the subsidiaries field, unlike getMainDeviceParams, which reads the device's
        // own list.
        return subsidiaries.get(subsidiaryIndex).getSubsidiaryCode();
    }

    @Override
    public void onMqttConnectResult(ResponseBooleanBean bean) {
        // A failed connection shows the type 5 dialog, whose confirm releases the cells and moves
        // to the next subsidiary and whose cancel ends the session.
        if (!bean.isExcuteResult()) {
            showTipDialog(5, "连接智能柜失败,是否重试" + bean.getExcuteMsg());
        }
    }

    @Override
    public void onRequestCellsResult(ResponseBooleanBean bean) {
        // On success the courier list is reloaded and needInitBox is re-armed, so the first status
        // report hides the loading dialog shown here. Pending polls are removed before an
        // immediate one so that only one five-second chain runs. A failure offers reconnect or end
        // (type 4).
        if (bean.isExcuteResult()) {
            loadExpressCompanies();
            needInitBox = true;
            polling = true;
            scanning = false;

            pollingHandler.removeMessages(2);
            pollingHandler.sendEmptyMessage(2);
            showLoading();
        } else {
            showTipDialog(4, bean.getExcuteMsg());
        }
    }

    @Override
    public void onCancelBoxResult(ResponseBooleanBean bean, int stage) {
        // Stage 0 clears the cancel and waiting flags. On success it drops the pending cells and,
        // through showInitError(false), the bound package. Any other stage value only resets the
        // open counter and pending list.
        if (stage == 0) {
            cancelling = false;
            waitingForOpen = false;
            if (bean.isExcuteResult()) {
                pendingOpenBoxes.clear();
                openedCount = 0;
                //只刷新view,不跳转阶段
                showInitError(false);
            } else {
                ToastUtils.showShort(mContext, bean.getExcuteMsg());
            }

        } else {
            openedCount = 0;
            pendingOpenBoxes.clear();
        }
    }

    @Override
    public void onAllClosed(ResponseBooleanBean bean) {
        // Bypasses the stage-aware finish override and closes the activity directly.
        super.finish();
    }

    @Override
    public void onBoxStatus(List<MQTTBox> boxes, String fromWhere) {

        // The first report after a cell request ends the loading state and enables OCR input.
        if (needInitBox) {
            needInitBox = false;
            scanning = true;
            hideLoading();
        }
        lastReportedBoxes.clear();
        lastReportedBoxes.addAll(boxes);
        // Recounted on every report. submitPackage and the upload results read it as the number of
        // closed cells still available.
        closedCount = 0;

        // While waiting, a 0-to-1 change marks a newly opened cell, and a 1-to-0 change on the
        // bound cell means the package was placed and the cell shut.
        if (waitingForOpen) {

            MQTTBox singleOpenBox = null;

            // Report and mirror entries are matched by box number, desk number and desk box number
            // together; the inner break stops at the first match.
            for (int i = 0; i < boxes.size(); i++) {
                for (int j = 0; j < this.boxes.size(); j++) {
                    if (boxes.get(i).getBoxNo() == this.boxes.get(j).getBoxNo() &&
                            boxes.get(i).getDeskNo() == this.boxes.get(j).getDeskNo() &&
                            boxes.get(i).getDeskBoxNo() == this.boxes.get(j).getDeskBoxNo()) {
                        // openedCount is not reset per report, so cells opened in earlier reports
                        // still count until an upload or cancel clears it. The pending list is
                        // deduplicated by box number alone.
                        if (boxes.get(i).getOpenStatus() == 1 && this.boxes.get(j).getOpenStatus() == 0) {
                            openedCount++;
                            this.boxes.get(j).setOpenStatus(boxes.get(i).getOpenStatus());
                            singleOpenBox = this.boxes.get(j);

                            boolean hasOpenBox = false;
                            for (int k = 0; k < pendingOpenBoxes.size(); k++) {
                                if (pendingOpenBoxes.get(k).getBoxNo() == boxes.get(i).getBoxNo()) {
                                    hasOpenBox = true;
                                }
                            }

                            if (!hasOpenBox) {
                                pendingOpenBoxes.add(boxes.get(i));
                            }
                        } else if (boxes.get(i).getOpenStatus() == 0 && this.boxes.get(j).getOpenStatus() == 1 &&
                                currentOpenBox != null && !cancelling) {
                            // The open box of the current package has closed again, so the package
                            // is saved and uploaded at once. The method returns
                            // at once, so later entries in the report are not synced and
                            // closedCount holds only the boxes matched before this one. While a
                            // cancel is in progress this branch is skipped.
                            if (currentOpenBox.getBoxNo() == this.boxes.get(j).getBoxNo()) {
                                ((DeliverContract.Presenter) getPresenter()).stopUploadCountdown();
                                ((DeliverContract.Presenter) getPresenter()).saveOrder(null, null, ParamUtils.getTime(), null, currentOpenBox, 1);
                                ((DeliverContract.Presenter) getPresenter()).uploadOrder(3);
                                this.boxes.get(j).setOpenStatus(boxes.get(i).getOpenStatus());
                                setStage(4);
                                return;
                            }
                        } else if (boxes.get(i).getOpenStatus() != this.boxes.get(j).getOpenStatus()) {
                            this.boxes.get(j).setOpenStatus(boxes.get(i).getOpenStatus());
                        }

                        // Counts closed cells among the matched report entries, using the reported
                        // status.
                        if (boxes.get(i).getOpenStatus() == 0) {
                            closedCount++;
                        }
                        break;
                    }
                }
            }

            // Nothing newly opened in this report means no decision is taken. Otherwise, for
            // example, two cells opened while waiting gives openedCount 2, so both are cancelled
            // and the operator stays on the prompt page. Exactly one binds the package to it.
            if (singleOpenBox == null) {
                return;
                //打开了多个格口
            } else if (openedCount > 1) {
                ((DeliverContract.Presenter) getPresenter()).cancelOpenedBoxes(pendingOpenBoxes, 1);
                // Clears the bound package and its countdown before returning to the prompt page.
                showInitError(false);
                setStage(4);

                //打开一个格口
            } else if (openedCount == 1) {
                setStage(3);
                // Runs after setStage(3), yet it reads the output page, whose views keep their
                // text when the panel is hidden.
                saveOpenBox(singleOpenBox);
            }

        } else {
            // Not waiting: pending cells are dropped, and the mirror and closed count are synced
            // to the report.
            pendingOpenBoxes.clear();

            //用来给closedCount赋值
            for (int i = 0; i < boxes.size(); i++) {
                for (int j = 0; j < this.boxes.size(); j++) {
                    if (boxes.get(i).getBoxNo() == this.boxes.get(j).getBoxNo() &&
                            boxes.get(i).getDeskNo() == this.boxes.get(j).getDeskNo() &&
                            boxes.get(i).getDeskBoxNo() == this.boxes.get(j).getDeskBoxNo()) {
                        this.boxes.get(j).setOpenStatus(boxes.get(i).getOpenStatus());

                        if (this.boxes.get(j).getOpenStatus() == 0) {
                            closedCount++;
                        }
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void onUploadFinished(int type) {
        // Type 0 goes through the stage-aware finish, so in stage 3 or 4 it does not close at
        // once.
        if (type == 0) {
            finish();
        }
    }


    @Override
    public void onPollResult(ResponseBooleanBean bean) {
        // A failed poll stops the loop; the type 7 confirm restarts it and its cancel ends the
        // session.
        if (!bean.isExcuteResult()) {
            polling = false;
            showTipDialog(7, bean.getExcuteMsg());
        }
    }

    @Override
    public void onConnectTimeout() {
        hideLoading();
        // The timeout message is shown only once cells have been requested, in stages 3 and 4;
        // earlier stages just hide the loading dialog.
        if (stage > 2) {
            showTipDialog(2, "柜机连接超时,请重试");
        }
    }

    @Override
    public Map<String, String> getUploadOrderParams() {
        // Every parameter comes from currentOpenBox, which must be set. The courier name is mapped
        // to its code, the child box number is sent as SubsidiaryCode and the location as
        // SubsidiaryBoxCode.
        String expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(currentOpenBox.getCompany(), 0);

        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("SmartBoxSn", currentOpenBox.getParentBoxNo());
        params.put("CellSn", String.valueOf(currentOpenBox.getBoxNo()));
        params.put("ExpressNo", currentOpenBox.getNubmer());
        params.put("ExpressCompany", expressCode);
        params.put("RecvPhone", currentOpenBox.getPhone());
        params.put("BoxType", String.valueOf(currentOpenBox.getBoxType()));
        params.put("SubsidiaryCode", currentOpenBox.getChildBoxNo());
        params.put("SubsidiaryBoxCode", currentOpenBox.getLocation());
        params.put("CellId", String.valueOf(currentOpenBox.getCellId()));
        return params;
    }

    @Override
    public void onUploadOrderResult(int stage, MQTTUploadOrderResult bean) {
        // On success the uploaded cell leaves both lists, the bound package is cleared and the
        // delivered count rises. The stage value then picks the follow-up: re-prompt to open a
        // cell (1), release or move on (2, 4 and others), or report an exhausted subsidiary (3). A
        // failure hides the countdown and shows the message.
        if (bean.isSuccess()) {

            openedCount = 0;
            pendingOpenBoxes.clear();

            // Reads the cell id before currentOpenBox is cleared on the next line; the order
            // matters.
            removeCellBoxes(currentOpenBox.getCellId());
            currentOpenBox = null;
            packageCount++;
            showInitError(false);

            if (stage == 1) {
                // No closed cell left means the subsidiary is full. Otherwise the session keeps
                // waiting for the next cell and restarts the beep.
                if (closedCount == 0) {
                    if (subsidiaryIndex == subsidiaries.size() - 1) {
                        showTipDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
                    } else {
                        showTipDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
                    }
                } else {
                    //再提醒开下一个格口
                    waitingForOpen = true;
                    setStage(4);
                    startBeepLoop();
                }
            } else if (stage == 2) {
                submitOpenBox(false);
            } else if (stage == 3) {
                if (closedCount == 0) {
                    if (subsidiaryIndex == subsidiaries.size() - 1) {
                        showTipDialog(10, String.format("当前柜机无可用副柜，是否重新 选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
                    } else {
                        showTipDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
                    }
                }
            } else {
                submitOpenBox(true);
            }

        } else {
            tvUploadTime.setVisibility(View.GONE);
            showTipDialog(2, bean.getMessage());
        }
    }

    @Override
    public void onSetBadCellResult(MQTTBox box, ResponseBooleanBean bean) {
        // A cell marked faulty is dropped from both lists so it can no longer be offered or
        // unlocked.
        if (bean.isExcuteResult()) {
            ToastUtils.showShort(mContext, "设置故障成功");
            removeCellBoxes(box.getCellId());
        } else {
            ToastUtils.showShort(mContext, "设置故障失败");
        }
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean bean) {
        // Drops responses for a number that is no longer in the input, such as a lookup that
        // returns after the operator typed a new number.
        if (!bean.getExpressNo().equals(etInputNo.getText().toString().trim())) {

            return;
        }

        // Auto mode takes the first matched courier id. For ids [3, 7] it shows the name for code
        // "3" and plays a prompt because there are two matches. If the name is missing or no id is
        // matched, it opens the picker.
        if (autoSelectCompany) {
            if (bean.getExpressCompanyIds().size() > 0) {
                int expressId = bean.getExpressCompanyIds().get(0);
                String text = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressId);
                if (StringUtils.isNotEmpty(text)) {
                    tvInputCompany.setText(text);
                    //匹配到多家快递公司时进行语音提示
                    if (bean.getExpressCompanyIds().size() > 1) {
                        Log.e("TGA", "----------------------------4");
                        SoundPlayer.getInstance().play(12);
                    }
                    // A JD number that has not been reported yet goes through the bag query first;
                    // otherwise the receiver phone is filled straight away.
                    if (bean.getIsJdReport() == 0 && StringUtils.isJdExpressNo(bean.getExpressNo())) {
                        //如果是京东运单号则上传京东数据
                        ((DeliverContract.Presenter) getPresenter()).queryJdBagInfo(bean, expressId);
                    } else {
                        fillReceiverPhone(bean);
                    }

                } else {
                    showCompanyPicker();
                }

            } else {
                showCompanyPicker();
            }
        }

        // Voice mode runs independently of auto mode, so both blocks may act on one response. It
        // applies the courier only when the origin flag is 1. Otherwise it plays a prompt when the
        // current selection's code differs from the first match.
        if (voiceSelectCompany) {
            if (bean.getExpressCompanyIds().size() > 0) {
                int expressId = bean.getExpressCompanyIds().get(0);
                //根据公司id获取快递公司名称
                String text = ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressId);
                if (bean.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(text)) {
                    tvInputCompany.setText(text);
                    if (bean.getIsJdReport() == 0 && StringUtils.isJdExpressNo(bean.getExpressNo())) {
                        //如果是京东运单号则上传京东数据
                        ((DeliverContract.Presenter) getPresenter()).queryJdBagInfo(bean, expressId);
                    } else {
                        fillReceiverPhone(bean);
                    }

                } else {
                    String currentText = tvInputCompany.getText().toString().trim();
                    //根据当前选择的快递公司名称获取快递公司id
                    String resultId = ExpressCompanyDaoManager.getExpressCodeWithExpName(currentText, 0);
                    //判断是否是同一家快递公司，一致则不播放
                    if (!resultId.equals(String.valueOf(expressId))) {
                        Log.e("TGA", "----------------------------3");
                        SoundPlayer.getInstance().play(12);
                    }
                }

            }
        }
    }

    @Override
    public void onExpressInfoFailed(boolean isSuccess, String message) {
        // Only a failed lookup in auto mode opens the picker, so the operator can choose the
        // courier manually.
        if (!isSuccess) {
            if (autoSelectCompany) {
                showCompanyPicker();
            }
        }
    }

    @Override
    public void onCountdown(long countDown) {
        // When the countdown reaches zero the bound package is uploaded and waiting stops; any
        // positive value shows the seconds left.
        if (countDown <= 0) {
            if (currentOpenBox != null) {
                waitingForOpen = false;
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(3);
            }
            tvUploadTime.setVisibility(View.GONE);
        } else {
            tvUploadTime.setVisibility(View.VISIBLE);
            tvUploadTime.setText(String.format("%d秒后不能取消", countDown));
        }
    }

    @Override
    public void onBagInformation(BagInformationBean bagInformationBean, ExpressAndPhoneBean expressInfo) {
        // Only a price of "" or "0" may enter a cell. Multi-bag orders are rejected and the inputs
        // cleared. Types 201 and 203 are refused with a toast. A changed bag and types 202 or 0 go
        // to confirmation; any other type does nothing.
        if (bagInformationBean.getPrice().equals("") || bagInformationBean.getPrice().equals("0")) {
            if (bagInformationBean.getAllbagQuatity() > 1) {
                ToastUtils.showLong(mContext, "京东多包裹订单不能投柜");
                resetInputs();
            } else {
                int expressType = bagInformationBean.getType();
                if (bagInformationBean.getIsChange()) {
                    showBagConfirm(bagInformationBean);
                } else if (expressType == 201) {
                    ToastUtils.showLong(mContext, "该订单只能上货架");
                } else if (expressType == 203) {
                    ToastUtils.showLong(mContext, "该订单只能外送");
                } else if (expressType == 202 || expressType == 0) {
                    showBagConfirm(bagInformationBean);
                }
            }
        } else {
            ToastUtils.showLong(mContext, "此件为到付件，不能投柜");
            resetInputs();
        }
    }

    /**
     * 重置输入框
     */
    private void resetInputs() {
        // Clearing the number first means the phone watcher sees no valid number when the phone is
        // emptied, so it does not switch to phone scan mode.
        etInputNo.setText("");
        etInputPhone.setText("");
        etInputNo.requestFocus();
    }


    /**
     * 包裹确认
     */
    private void showBagConfirm(BagInformationBean bagInformationBean) {
        // More than one entered bag asks for confirmation before submitting; a single bag submits
        // directly. The listener is replaced on each show, so confirm acts on the current bag
        // only.
        if (bagInformationBean.getEnteredBagQuatity() > 1) {
            if (bagDialog == null) {
                bagDialog = new HtmlConfirmDialog(mContext);
            }
            bagDialog.show();
            Spanned span = Html.fromHtml("<font color=" + "#666666" + ">运单号“" + "</font><font color=" + "#333333" + ">" + bagInformationBean.getBagExpressNo() + "</font><font color=" + "#666666" + ">”有" + "</font><font color=" + "#456EFC" + ">" + bagInformationBean.getEnteredBagQuatity() + "</font><font color=" + "#666666" + ">个快递包裹，确定全部入库?</font>");
            bagDialog.setMessage(span)
                    .setOnDialogListener(new HtmlConfirmDialog.HtmlConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            submitPackage();
                        }

                        @Override
                        public void onCancel() {
                            resetInputs();
                        }
                    });
        } else {
            submitPackage();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_this:
                finish();
                break;
            // A nonzero pending-package count from the last device response blocks the cell
            // request; the type 8 confirm still requests cells.
            case R.id.btn_open_box:
                //查询是否有未处理的包裹
                if (deviceInfo.getCellInfo().getIsLingerCount() == 0) {
                    ((DeliverContract.Presenter) getPresenter()).requestCells();
                } else {
                    //有未处理的包裹
                    showTipDialog(8, String.format("您有%d个待处理包裹，请稍后登录智能柜进行处理", deviceInfo.getCellInfo().getIsLingerCount()));
                }
                break;
            case R.id.iv_open_gone:
                toggleLastPackage();
                break;
            case R.id.tv_input_company:
                showCompanyPicker();
                break;
            case R.id.tv_zhugui:
                showMainDevicePicker();
                break;
            case R.id.tv_fugui:
                showSubsidiaryPicker();
                break;
            case R.id.btn_open_finish:
                finish();
                break;
            case R.id.btn_box_cancel:
                // Set before the request so that onBoxStatus does not treat the cell's closing as
                // a completed drop; it is cleared when the stage 0 cancel result arrives.
                cancelling = true;
                // Rebuilds the bound cell as an MQTTBox; child box number and location were stored
                // as strings in saveOpenBox and are parsed back to numbers here.
                List<MQTTBox> boxes = new ArrayList();
                MQTTBox box = new MQTTBox();
                box.setBoxNo(currentOpenBox.getBoxNo());
                box.setCellId(currentOpenBox.getCellId());
                box.setDeskNo(MoneyUtils.parseInt(currentOpenBox.getChildBoxNo()));
                box.setDeskBoxNo(MoneyUtils.parseInt(currentOpenBox.getLocation()));
                box.setBoxType(currentOpenBox.getBoxType());
                boxes.add(box);
                ((DeliverContract.Presenter) getPresenter()).cancelBox(boxes);
                break;
            case R.id.iv_input_listen:
                startVoiceInput();
                break;
            case R.id.btn_set_bad:
                showBadBoxDialog();
                break;
            case R.id.btn_output_phone:
                toggleOutputPhone();
                break;


        }
    }

    @Override
    protected void onDestroy() {
        // Polling is stopped and pending poll messages removed before teardown, so no poll runs
        // after the activity is destroyed.
        polling = false;
        pollingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Stops the MQTT service that showMainDevices starts once per activity.
        stopMqttService();
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    private void showMainDevices(MainDeviceParent data) {
        mainDevices.clear();
        // A missing list or a selected id of 0 offers a new search or exit (type 0).
        if (data.getMainDeviceInfoOutDtos() == null || data.getMainDeviceInfoOutDtos().size() == 0 || data.getSelectDeviceId() == 0) {
            showTipDialog(0, "暂无可用的主柜，是否重新搜索");
        } else {
            int activeCount = 0;

            for (int i = 0; i < data.getMainDeviceInfoOutDtos().size(); i++) {
                if (data.getMainDeviceInfoOutDtos().get(i).isValid()) {
                    activeCount++;
                }
            }

            // When no device is valid, the retry dialog is shown and nothing is selected.
            if (activeCount == 0) {
                showTipDialog(0, "该站点所有主柜都不可用");
                return;
            }

            ArrayList<MainDeviceBean> tempList = new ArrayList<>();

            // Moves valid devices out into tempList. For [A invalid, B valid, C valid] this gives
            // [B, C], leaving [A] behind, so mainDevices ends as [B, C, A] after each group is
            // sorted by its natural order.
            for (Iterator<MainDeviceBean> iterator = data.getMainDeviceInfoOutDtos().iterator(); iterator.hasNext(); ) {
                MainDeviceBean device = iterator.next();
                if (device.isValid()) {
                    tempList.add(device);
                    iterator.remove();
                }
            }

            Collections.sort(tempList);
            Collections.sort(data.getMainDeviceInfoOutDtos());

            mainDevices.addAll(tempList);
            mainDevices.addAll(data.getMainDeviceInfoOutDtos());


            // Selects the device whose id matches the server's selected id; with no match the
            // previous index is kept.
            for (int i = 0; i < mainDevices.size(); i++) {
                if (String.valueOf(data.getSelectDeviceId()).equals(mainDevices.get(i).getMainDeviceId())) {
                    mainDeviceIndex = i;
                    break;
                }
            }

            // Starts the service only once, passing the id of the first entry, which is a valid
            // device because valid devices are placed first.
            if (!serviceStarted) {
                serviceStarted = true;
                Intent intent = new Intent(mContext, MQTTServerService.class);
                intent.putExtra("boxSn", mainDevices.get(0).getMainDeviceId());
                startService(intent);
            }

            tvZhugui.setText(mainDevices.get(mainDeviceIndex).getCustomerSN());

            List<SubsidiaryBean> subsidiaryBeans = mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos();

            // Selects the subsidiary whose code matches the server's selection, keeping the old
            // index when none matches. When the device has no subsidiaries the counts are not
            // refreshed here.
            if (subsidiaryBeans != null && subsidiaryBeans.size() != 0) {
                for (int i = 0; i < subsidiaryBeans.size(); i++) {
                    if (StringUtils.isEquals(subsidiaryBeans.get(i).getSubsidiaryCode(),
                            data.getSelectSubsidiaryCode())) {
                        subsidiaryIndex = i;
                        break;
                    }
                }
                tvFugui.setText(subsidiaryBeans.get(subsidiaryIndex).getSubsidiaryCode());
            } else {
                tvFugui.setText("无副柜");
                return;
            }
            showSubsidiaries(data, mainDeviceIndex, subsidiaryIndex);
        }
    }

    private void showSubsidiaries(MainDeviceParent data, int mainIndex, int seleccionIndex) {
        // Refills the subsidiaries field from the chosen device and shows the counts; a null cell
        // info offers retry or exit (type 1).
        if (mainDevices == null || mainDevices.size() == 0) {
            showTipDialog(0, "未获取到主柜信息");
            return;
        } else {
            subsidiaries.clear();
            if (mainDevices.get(mainIndex).getSubsidiaryInfoOutDtos() == null || mainDevices.get(mainIndex).getSubsidiaryInfoOutDtos().size() == 0) {
                tvFugui.setText("无副柜");
                showRemainCounts(0, 0, 0, 0);
                showTotalCounts(0, 0, 0, 0);
                tvFuguiSum.setText("无");
            } else {
                List<SubsidiaryBean> datas = mainDevices.get(mainIndex).getSubsidiaryInfoOutDtos();
                subsidiaries.addAll(datas);
                StringBuffer stringBuffer = new StringBuffer();
                // Joins only the valid codes. For "01" and "02" valid and "03" invalid the buffer
                // ends as "01,02," and the trailing comma is then removed.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isValid()) {
                        stringBuffer.append(datas.get(i).getSubsidiaryCode()).append(",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                tvFuguiSum.setText(stringBuffer.toString());

                SubsidiaryBoxCountBean subsidiaryCount = data.getCellInfo();
                if (subsidiaryCount == null) {
                    showTipDialog(1, "该主柜下所有副柜都不可用");
                    return;
                }
                showRemainCounts(data.getAllOverSizeCount(), data.getAllLargeCount(), data.getAllMediumCount(), data.getAllSmallCount());
                showTotalCounts(subsidiaryCount.getOverSizeCount(), subsidiaryCount.getLargeCount(), subsidiaryCount.getMediumCount(), subsidiaryCount.getSmallCount());
            }
        }
    }

    private void showMainDevicePicker() {
        // Picking a device resets the subsidiary choice and reloads from the server, which answers
        // with its own selection.
        if (mainDevices.size() == 0) {
            return;
        }
        mainDevicePicker = new DeskBoxSelectDialog<>(this, true, position -> {
                mainDeviceIndex = position;
                // -1 marks that no subsidiary is chosen yet for the new device. getMainDeviceParams
                // sends "1" for it.
                subsidiaryIndex = -1;
                tvZhugui.setText(mainDevices.get(position).getCustomerSN());
                ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                return Unit.INSTANCE;
        });
        mainDevicePicker.setData(mainDevices, mainDeviceIndex);
        mainDevicePicker.display();
    }

    private void showSubsidiaryPicker() {
        // Skips the picker while the index is out of range, for example -1 after switching main
        // device and before the reload lands.
        if (subsidiaries.size() == 0 || subsidiaryIndex >= subsidiaries.size() || subsidiaryIndex < 0) {
            return;
        }
        subsidiaryPicker = new DeskBoxSelectDialog<>(this, false, position -> {
                // Only the index changes here; the server reload fills in the matching cell
                // counts.
                subsidiaryIndex = position;
                ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                return Unit.INSTANCE;
        });
        subsidiaryPicker.setData(subsidiaries, subsidiaryIndex);
        subsidiaryPicker.display();
    }

    private void showRemainCounts(int bigSuper, int big, int mid, int small) {
        tvBigSuperZhu.setText(String.valueOf(bigSuper));
        tvBigZhu.setText(String.valueOf(big));
        tvMidZhu.setText(String.valueOf(mid));
        tvSmallZhu.setText(String.valueOf(small));
    }

    private void showTotalCounts(int bigSuper, int big, int mid, int small) {
        tvSuperBig.setText(String.valueOf(bigSuper));
        tvBig.setText(String.valueOf(big));
        tvMid.setText(String.valueOf(mid));
        tvSmall.setText(String.valueOf(small));
    }

    private void stopMqttService() {
        Intent intent = new Intent(mContext, MQTTServerService.class);
        stopService(intent);
    }


    private void fillScanResult(String orderNo, String outPhone) {
        // OCR results are used only while scanning. A valid number with no phone switches OCR to
        // phone mode, and a valid mobile is written into the phone field, whose watcher may
        // auto-submit.
        if (scanning) {
            if (StringUtils.isExpressNo(orderNo)) {
                etInputNo.setText(orderNo);
                if (StringUtils.isEmpty(outPhone)) {
                    showTipsFor(4);
                }
            }
            if (StringUtils.isMobile(outPhone)) {
                etInputPhone.setText(outPhone);
            }
        }
    }

    private void showTipsFor(int stage) {
        // Mode 4 frames only the phone number; any other value restores the full-sheet hint and
        // ocrScanModel.
        if (stage == 4) {
            tvTipsContent.setText("请将识别框对准手机号");
            setScanModel(4);
        } else {
            tvTipsContent.setText("请将整张面单放入扫描框");
            setScanModel(ocrScanModel);
        }
    }

    /**
     * 切换上一个包裹信息的显示
     */
    private void toggleLastPackage() {
        // With no bound package the panel and arrow are hidden. Otherwise the panel slides over
        // 250 ms to the opposite visibility and the arrow flips.
        if (currentOpenBox == null) {
            llLastPackage.setVisibility(View.GONE);
            ivOpenGone.setVisibility(View.INVISIBLE);
        } else {
            boolean show = llLastPackage.getVisibility() != View.VISIBLE;
            ViewAnimUtils.slideView(this, llLastPackage, show, 250);
            if (show) {
                ivOpenGone.setImageResource(R.drawable.arrow_bottom);
            } else {
                ivOpenGone.setImageResource(R.drawable.arrow_top);
            }
        }
    }


    /**
     * 提交包裹信息
     */
    private void submitPackage() {
        // Free closed cells allow a new entry once the network is up. With none left but a package
        // still bound, that package is saved and uploaded. With neither, the subsidiary is treated
        // as used up.
        if (closedCount > 0) {
            //检查网络状态
            int netState = AppUtils.getNetworkState(mContext);
            if (netState == 0) {
                showTipDialog(9, "网络连接异常,请重试");
            } else {
                submitInput();
            }
        } else if (currentOpenBox != null) {
            ((DeliverContract.Presenter) getPresenter()).saveOrder(null, null, ParamUtils.getTime(), null, currentOpenBox, 1);
            waitingForOpen = false;
            ((DeliverContract.Presenter) getPresenter()).uploadOrder(3);
        } else {
            if (subsidiaryIndex == subsidiaries.size() - 1) {
                showTipDialog(10, String.format("当前柜机无可用副柜，是否重新选择其他柜机继续投递?\n包裹共投递%d件", packageCount));
            } else {
                showTipDialog(5, String.format("当前副柜已投完,是否选择下一组可用副柜继续投递?\n包裹共投递%d件", packageCount));
            }
        }
    }


    private void startVoiceInput() {
        // A recognised result replaces the phone text with the cursor at the end, which runs the
        // phone watcher and may auto-submit.
        SpeechRecognizerHelper.getInstance().startVoiceInput(this, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                if (StringUtils.isNotEmpty(result)) {
                    etInputPhone.setText(result);
                    etInputPhone.setSelection(result.length());
                }
            }

            @Override
            public void onError3(String errorMsg) {
                ToastUtils.showShort(mContext, errorMsg);
            }
        });
    }

    /**
     * 提交手动录入的内容
     */
    private void submitInput() {
        // An empty phone returns silently, because the watcher may call this before typing is
        // done. Invalid numbers or phones show a toast.
        String expressNo = etInputNo.getText().toString();
        if (!StringUtils.isExpressNo(expressNo)) {
            ToastUtils.showShort(mContext, "快递单号不合法");
            return;
        }

        String phone = etInputPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            return;
        } else if (!StringUtils.isMobile(phone)) {
            ToastUtils.showShort(mContext, "手机号不合法");
            return;
        }

        String expressName = tvInputCompany.getText().toString();
        // A code of "-1" means the shown courier name has no code, so the picker is reopened.
        if (ExpressCompanyDaoManager.getExpressCodeWithExpName(expressName, 0).equals("-1")) {
            ToastUtils.showShort(mContext, "请选择快递公司");
            showCompanyPicker();
            return;
        } else {
            // Saves the entry against the bound package. With no bound package the session moves
            // to the prompt page and waits for a cell to open. Otherwise the upload runs and its
            // result callback decides the next step.
            waitingForOpen = true;
            ((DeliverContract.Presenter) getPresenter()).saveOrder(expressNo, phone, ParamUtils.getTime(), expressName, currentOpenBox, 1);
            if (currentOpenBox == null) {
                setStage(4);
                fillOutputInfo();
            } else {
                waitingForOpen = false;
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(1);
            }
        }
    }


    private void initBoxes(List<MQTTServiceBox> data) {
        // Replaces both lists. Each mirror entry starts closed (status 0), with cell number and
        // subsidiary codes parsed to numbers, before the presenter is asked to watch them.
        serviceBoxes.clear();
        serviceBoxes.addAll(data);

        boxes.clear();
        lastReportedBoxes.clear();

        for (MQTTServiceBox serviceBox :
                data) {
            MQTTBox mqttBox = new MQTTBox(MoneyUtils.parseInt(serviceBox.getCellSn()), MoneyUtils.parseInt(serviceBox.getSubsidiaryCode()), MoneyUtils.parseInt(serviceBox.getSubsidiaryBoxCode()), 0, serviceBox.getCellId(), serviceBox.getCellType());
            boxes.add(mqttBox);
        }
        ((DeliverContract.Presenter) getPresenter()).watchBoxes(boxes);
    }

    /**
     * 加载所有的快递公司
     */
    private void loadExpressCompanies() {
        // Reloads the type 0 couriers on each successful cell request and preselects the first
        // one. The input listeners are bound only once, guarded by a flag, because this runs again
        // for every subsidiary.
        expressCompanyNames.clear();
        List<ExpressCompany> companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (companies != null && companies.size() > 0) {
            for (int i = 0; i < companies.size(); i++) {
                expressCompanyNames.add(i, companies.get(i).getExpressName());
            }
            tvInputCompany.setText(expressCompanyNames.get(0));
        }
        if (!inputListenersBound) {
            inputListenersBound = true;
            bindInputListeners();
        }
    }

    /**
     * 为输入框绑定监听器
     */
    private void bindInputListeners() {
        etInputNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that is not a valid number puts OCR back into full-sheet mode.
                String newCode = s.toString();
                if (!StringUtils.isExpressNo(newCode)) {
                    setScanModel(ocrScanModel);
                }
            }
        });

        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Plays a digit sound for a single typed digit just before the cursor. Typing "7"
                // gives count 1 and plays sound 7; pasting several characters gives a count above
                // 1 and stays silent.
                int index = etInputPhone.getSelectionStart() - 1;

                if (index >= 0) {
                    String number = String.valueOf(s.charAt(index));
                    if (count == 1 && Character.isDigit(number.charAt(0))) {
                        SoundPlayer.getInstance().play(Integer.parseInt(number));
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Only an 11-character value is checked. Category 0 clears the inputs and stops,
                // category 1 warns and continues, and any other category proceeds. It auto-submits
                // when the number is valid and the input is neither locked nor missing a courier.
                String outNo = s.toString().trim();
                if (StringUtils.isExpressNo(etInputNo.getText().toString().trim()) && StringUtils.isEmpty(outNo)) {
                    showTipsFor(4);
                }
                if (StringUtils.isNotEmpty(outNo) && outNo.length() == 11) {
                    if (StringUtils.isMobile(outNo)) {
                        int type = getWhiteCategory(outNo);
                        switch (type) {
                            case 0:
                                ToastUtils.showShort(mContext, "此类件需要外送");
                                clearInputs();
                                return;
                            case 1:
                                ToastUtils.showShort(mContext, "此类件为特殊件，慎重对待，以防举报");
                                break;
                            default:
                                break;
                        }

                        if (StringUtils.isExpressNo(etInputNo.getText().toString()) && !inputLocked && !companyMissing) {
                            submitPackage();
                        }
                    } else {
                        ToastUtils.showShort(mContext, "手机号码填写错误");
                    }
                }
            }
        });

        // Focus changes drive the lookup on the number field and the OCR mode on the phone field.
        etInputNo.setOnFocusChangeListener((view, focused) -> onInputNoFocus(view, focused));

        etInputPhone.setOnFocusChangeListener((view, focused) -> onInputPhoneFocus(view, focused));
    }

    /**
     * 运单号输入框焦点变化的回调
     */
    private void onInputNoFocus(View v, boolean hasFocus) {
        // Runs only on losing focus, with at least 10 characters. The blacklist is checked before
        // skipNextFocus, so blocked numbers are cleared even when a skip is pending. JD numbers
        // always go to the server; others are looked up in local history first.
        if (!hasFocus) {
            String orderNo = "";
            if (etInputNo != null) {
                orderNo = etInputNo.getText().toString().trim();
            }
            if (orderNo.length() < 10) {
                return;
            }

            boolean hasBlack = BlackExpressNoController.isBlack(orderNo);
            if (hasBlack) {
                etInputNo.setText("");
                ToastUtils.showLong(mContext, "该运单号已被拦截");
                return;
            }

            if (skipNextFocus) {
                skipNextFocus = false;
                return;
            }

            if (StringUtils.isJdExpressNo(orderNo)) {
                requestExpressInfo(orderNo);
            } else {
                //从本地保存的历史运单中查找这条运单
                Order order = OrderController.searchLastOrderByExPressNo(orderNo);
                if (order == null) {
                    requestExpressInfo(orderNo);
                } else {
                    onOrderFound(order);
                }
            }
        } else {
            showTipsFor(ocrScanModel);
        }
    }

    /**
     * 手机号输入框焦点变化的回调
     */
    private void onInputPhoneFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            showTipsFor(4);
        }
    }

    /**
     * 上报快递单进行获取该快递单的信息
     */
    private void requestExpressInfo(String orderNo) {
        // Requests courier info only when auto or voice mode is on; otherwise the operator picks
        // the courier by hand.
        if (autoSelectCompany || voiceSelectCompany) {
            ((DeliverContract.Presenter) getPresenter()).fetchExpressInfo(orderNo, "202");
        }
    }


    /**
     * 获取白名单类型
     */
    private int getWhiteCategory(String userPhone) {
        // Returns the stored category for a listed phone and 2 for an unlisted one; the phone
        // watcher treats 2 like any category other than 0 and 1.
        YellowWhiteName yellowWhiteName = YellewWhiteController.getWhiteListVoByNumber(userPhone);
        if (yellowWhiteName != null) {
            int category = yellowWhiteName.getCategory();
            return category;
        }
        return 2;
    }


    private void removeCellBoxes(int cellId) {
        // Removes every entry with that cell id from both lists, which keeps their indexes aligned
        // for the bad-cell dialog.
        for (Iterator<MQTTServiceBox> iterator = serviceBoxes.iterator(); iterator.hasNext(); ) {
            MQTTServiceBox box = iterator.next();
            if (box.getCellId() == cellId) {
                iterator.remove();
            }
        }

        for (Iterator<MQTTBox> iterator = boxes.iterator(); iterator.hasNext(); ) {
            MQTTBox box = iterator.next();
            if (box.getCellId() == cellId) {
                iterator.remove();
            }
        }
    }

    /**
     * 有收件人手机号时直接填入,否则弹出键盘
     */
    private void fillReceiverPhone(ExpressAndPhoneBean order) {
        // A non-empty 11-character mobile is filled in directly, which may auto-submit through the
        // watcher; otherwise the keyboard is opened for typing.
        if (StringUtils.isNotEmpty(order.getReceiverMobile()) && order.getReceiverMobile().length() == 11) {
            etInputPhone.setText(order.getReceiverMobile());
        } else {
            KeyboardUtils.showKeyboard(mContext, etInputPhone);
        }
    }

    /**
     * 显示所有的快递公司名称
     */
    private void showCompanyPicker() {
        // The picker is built lazily and only while in stage 3, and later calls reopen the same
        // instance. It is skipped when no couriers are loaded or the picker is already showing. A
        // choice clears companyMissing, stores the name and moves focus to the empty field.
        if (mContext == null) {
            return;
        }
        KeyboardUtils.hideKeyboard(mContext);
        if (expressCompanyNames.size() == 0) {
            ToastUtils.showLong(mContext, "后台暂未配置快递公司");
            return;
        }

        if (optionsPicker != null && optionsPicker.isShowing()) {
            return;
        }

        if (optionsPicker == null && stage == 3) {

            Log.e("TGA", "----------------------------2");
            SoundPlayer.getInstance().play(13);

            optionsPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int opt2, int opt3, View view) {
                    companyMissing = false;
                    tvInputCompany.setText(expressCompanyNames.get(options1));
                    if (StringUtils.isNotEmpty(etInputNo.getText().toString())) {
                        etInputPhone.requestFocus();
                    } else {
                        etInputNo.requestFocus();
                    }
                    SpUtils.put(mContext, "LAST_SELECTED_EP_COMPANY", tvInputCompany.getText().toString());
                }
            })
                    .setTitleText("快递公司选择")
                    .build();
            optionsPicker.setPicker(expressCompanyNames);
            optionsPicker.setCancelable(true);
            optionsPicker.show();
        } else if (optionsPicker != null && !optionsPicker.isShowing() && stage == 3) {

            Log.e("TGA", "----------------------------1");
            SoundPlayer.getInstance().play(13);

            optionsPicker.show();
        }
    }

    /**
     * 处理从本地数据库查到的订单
     */
    private void onOrderFound(final Order order) {
        // Type 0 reuses the stored data. Types 201, 202 and 203 are treated as entered, and every
        // other type as delivered out. Both of those cases ask before re-entry, and cancel clears
        // the inputs.
        if (order.getType() == 0) {
            if (StringUtils.isEmpty(order.getReceiverMobile())) {
                KeyboardUtils.showKeyboard(mContext, etInputPhone);
            } else {
                fillOrder(order, false);
            }
        } else if (order.getType() == 201 || order.getType() == 203 || order.getType() == 202) {
            final ActionDialog dialog = new ActionDialog(mContext);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTitleText("已入库订单").setMessageText("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");

                dialog.setOnDialogListener(new ActionDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {
                        fillOrder(order, true);
                    }

                    @Override
                    public void onCancel() {
                        clearInputs();
                    }
                });
            }
        } else {
            final ActionDialog dialog = new ActionDialog(mContext);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTitleText("已出库订单").setMessageText("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");

                dialog.setOnDialogListener(new ActionDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {
                        fillOrder(order, true);
                    }

                    @Override
                    public void onCancel() {
                        clearInputs();
                    }
                });
            }
        }
    }

    /**
     * 填充订单信息
     */
    private void fillOrder(Order order, boolean isReEntry) {
        // The courier comes from the stored name, then from its code. Failing both, companyMissing
        // blocks auto-submit and the picker opens. Setting the phone runs its watcher, and
        // isReEntry is stored only when a phone exists.
        if (StringUtils.isNotEmpty(order.getExpressCompanyId())) {
            if (StringUtils.isNotEmpty(order.getExpressName())) {
                tvInputCompany.setText(order.getExpressName());
            } else {
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode(order.getExpressCompanyId());
                if (StringUtils.isNotEmpty(name)) {
                    tvInputCompany.setText(name);
                } else {
                    Log.e("TGA", "----------------------------5");
                    companyMissing = true;
                    showCompanyPicker();
                }
            }
        } else {
            companyMissing = true;

            Log.e("TGA", "----------------------------7");
            showCompanyPicker();
        }
        if (StringUtils.isEmpty(order.getReceiverMobile())) {
            KeyboardUtils.showKeyboard(mContext, etInputPhone);
        } else {
            this.isReEntry = isReEntry;
            etInputPhone.setText(order.getReceiverMobile());
            int length = etInputPhone.getText().toString().trim().length();
            // Places the cursor at the end for phones of 1 to 11 characters.
            if (length <= 11 && length > 0) {
                etInputPhone.setSelection(length);
            }
        }
    }

    /**
     * 刷新上一个包裹的信息显示
     *
     * @param cancelInput 为true时显示当前已打开格口的包裹,否则清除
     */
    private void showInitError(boolean cancelInput) {
        // True binds the current package: it starts the cancel countdown, saves it as JSON under
        // package_order_info and fills the panel. The panel is toggled, so one that is already
        // visible slides out. False clears the package, the saved copy and the countdown.
        if (cancelInput && currentOpenBox != null) {

            ((DeliverContract.Presenter) getPresenter()).startUploadCountdown();
            SpUtils.put(mContext, "package_order_info", new Gson().toJson(currentOpenBox));
            toggleLastPackage();
            ivOpenGone.setVisibility(View.VISIBLE);
            tvBoxCompany.setText(currentOpenBox.getCompany());
            tvBoxNo.setText(currentOpenBox.getNubmer());
            tvBoxPhone.setText(currentOpenBox.getPhone());
            StringBuffer stringBuffer = new StringBuffer().append(currentOpenBox.getLocation()).append("格口");
            tvBoxNumber.setText(stringBuffer.toString());
        } else {
            currentOpenBox = null;
            SpUtils.remove(mContext, "package_order_info");
            ((DeliverContract.Presenter) getPresenter()).stopUploadCountdown();
            llLastPackage.setVisibility(View.GONE);
            ivOpenGone.setVisibility(View.INVISIBLE);
            tvBoxCompany.setText("快递公司：无");
            tvBoxNo.setText("快递单号：无");
            tvBoxNumber.setText("无");
        }

    }

    /**
     * 清除用户填写的运单号与手机号
     */
    private void clearInputs() {
        // Unlike resetInputs, this clears the existing Editable rather than replacing the text;
        // both return focus to the number field.
        etInputNo.getText().clear();
        etInputPhone.getText().clear();
        etInputNo.requestFocus();
    }


    /**
     * 填写输出页的包裹信息
     */
    private void fillOutputInfo() {
        // Copies the input values to the output page with display prefixes, which saveOpenBox
        // strips later. An open phone editor is closed only if it holds a valid mobile.
        tvOutputCompany.setText("快递公司：" + tvInputCompany.getText().toString());
        tvOutputNumber.setText("快递单号：" + etInputNo.getText().toString());
        tvOutputPhone.setText(etInputPhone.getText().toString());
        etOutputPhone.setText(etInputPhone.getText().toString());
        if (etOutputPhone.getVisibility() == View.VISIBLE) {
            toggleOutputPhone();
        }
        startBeepLoop();
    }

    /**
     * 记录已打开格口的包裹信息
     */
    private void saveOpenBox(final MQTTBox box) {

        // Reads from the output page before clearInputs runs, because the phone fallback reads the
        // input field. A value that is not a valid mobile falls back to the input phone.
        String orderNo = tvOutputNumber.getText().toString().replace("快递单号：", "");
        String tempPhone = tvOutputPhone.getText().toString().replace("手机号码：", "");
        String outPhone;
        if (!StringUtils.isMobile(tempPhone)) {
            outPhone = etInputPhone.getText().toString();
        } else {
            outPhone = tempPhone;
        }
        String expName = tvOutputCompany.getText().toString().replace("快递公司：", "");

        // Stores subsidiary and location numbers as strings; the cancel click and
        // getUploadOrderParams read them back from these fields.
        currentOpenBox = new OpenBoxModel();
        currentOpenBox.setCompany(expName);
        currentOpenBox.setPhone(outPhone);
        currentOpenBox.setNubmer(orderNo);
        currentOpenBox.setParentBoxNo(String.valueOf(mainDevices.get(mainDeviceIndex).getDeviceGroupSN()));
        currentOpenBox.setCustomerSN(String.valueOf(mainDevices.get(mainDeviceIndex).getCustomerSN()));
        currentOpenBox.setChildBoxNo(String.valueOf(box.getDeskNo()));
        currentOpenBox.setLocation(String.valueOf(box.getDeskBoxNo()));
        currentOpenBox.setCellId(box.getCellId());
        currentOpenBox.setBoxType(box.getBoxType());
        currentOpenBox.setBoxNo(box.getBoxNo());
        currentOpenBox.setTime(TimeUtil.getCurrentTime());
        showInitError(true);
        clearInputs();
    }


    private void startBeepLoop() {
        // Removes pending beeps first, so repeated calls keep a single 500 ms chain instead of
        // stacking loops.
        beepHandler.removeCallbacksAndMessages(null);
        beepHandler.sendEmptyMessage(1);
    }

    private void toggleOutputPhone() {
        // Leaving edit mode requires a valid mobile; otherwise the editor stays open with the
        // typed text.
        if (etOutputPhone.getVisibility() == View.GONE) {
            tvOutputPhone.setVisibility(View.GONE);
            etOutputPhone.setVisibility(View.VISIBLE);
            etOutputPhone.setText(tvOutputPhone.getText());
            etOutputPhone.setSelection(etOutputPhone.getText().length());
            btnOutputPhone.setText("确定");
            KeyboardUtils.showKeyboard(mContext, etOutputPhone);
        } else {
            String outPhone = etOutputPhone.getText().toString();
            if (StringUtils.isMobile(outPhone)) {
                tvOutputPhone.setVisibility(View.VISIBLE);
                etOutputPhone.setVisibility(View.GONE);
                tvOutputPhone.setText(outPhone);
                btnOutputPhone.setText("修改");
                KeyboardUtils.hideKeyboard(mContext);
            }
        }
    }

    private void showBadBoxDialog() {
        // Titles the dialog with group SN and subsidiary code, preselecting the first granted
        // cell. The submitted index comes from the box list built from serviceBoxes and is applied
        // to the aligned boxes list.
        if (serviceBoxes.size() == 0) {
            return;
        }
        boxChooseDialog = new BoxSetBadDialog(mContext, mainDevices.get(mainDeviceIndex).getDeviceGroupSN() + "-" + mainDevices.get(mainDeviceIndex).getSubsidiaryInfoOutDtos().get(subsidiaryIndex).getSubsidiaryCode(),
                serviceBoxes.get(0).getSubsidiaryBoxCode());
        boxChooseDialog.show();
        boxChooseDialog.setListener(new BoxSetBadDialog.BoxListener() {
            @Override
            public void onBoxClick() {
                showBoxSelectDialog();
            }

            @Override
            public void onSubmit(int index, String boxName) {
                ((DeliverContract.Presenter) getPresenter()).setBadCell(boxes.get(index));
            }
        });
    }


    private void showBoxSelectDialog() {
        // Rebuilds the names from serviceBoxes each time, so cells removed after an upload or
        // set-bad are not offered.
        boxNames.clear();
        for (int i = 0; i < serviceBoxes.size(); i++) {
            boxNames.add(serviceBoxes.get(i).getSubsidiaryBoxCode());
        }

        if (boxSelectDialog != null && boxSelectDialog.isShowing()) {
            return;
        }

        boxSelectDialog = new BottomListDialog(mContext, boxNames, "请选择格口");
        boxSelectDialog.show();
        boxSelectDialog.setListener(new BottomListDialog.SelectListener() {

            @Override
            public void onCancel() {
                boxSelectDialog.dismiss();
            }

            @Override
            public void onSelected(int position, String name) {
                boxChooseDialog.setSelectedPosition(position);
                boxChooseDialog.setBoxText(boxNames.get(position));
                boxSelectDialog.dismiss();
            }
        });
    }


    /**
     * One dialog is reused for every prompt. Buttons and the listener are reset on each call, so
     * only the latest type's actions apply. Type 2 and 9 hide cancel. On any button not handled in
     * the switches, for example cancel for type 6, the dialog just closes.
     */
    private void showTipDialog(int type, String message) {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(mContext);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }
        tipDialog.setMessage(message);
        tipDialog.setCancelVisible(true);

        switch (type) {
            case 0:
            case 1:
                tipDialog.setCancelText("退出").setConfirmText("重试");
                break;
            case 2:
            case 9:
                tipDialog.setCancelVisible(false).setConfirmText("确定");
                break;
            case 3:
                tipDialog.setCancelText("取消").setConfirmText("确定");
                break;
            case 4:
                tipDialog.setCancelText("重新连接").setConfirmText("结束投柜");
                break;
            case 5:
                tipDialog.setCancelText("结束投柜").setConfirmText("开下一组副柜");
                break;
            case 6:
                tipDialog.setCancelText("继续投柜").setConfirmText("结束投柜");
                break;
            case 7:
                tipDialog.setCancelText("结束投柜").setConfirmText("重新连接");
                break;
            case 8:
                tipDialog.setCancelText("取消").setConfirmText("继续开箱");
                break;
            case 10:
                tipDialog.setCancelText("结束投柜").setConfirmText("选择其他柜机");
                break;
        }

        tipDialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
                switch (type) {
                    case 0:
                    case 1://重试
                        ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                        break;
                    case 2:
                        tipDialog.dismiss();
                        break;
                    case 10:
                        submitOpenBox(false);
                        break;
                    case 4:
                    case 6:
                        submitOpenBox(true);
                        break;
                    case 5:
                        ((DeliverContract.Presenter) getPresenter()).releaseCells(false);
                        break;
                    case 3:
                    case 8:
                        ((DeliverContract.Presenter) getPresenter()).requestCells();
                        break;
                    case 7:
                        polling = true;
                        ((DeliverContract.Presenter) getPresenter()).pollBoxStatus();
                        pollingHandler.removeMessages(2);
                        pollingHandler.sendEmptyMessageDelayed(2, 5000);
                        break;
                }
            }

            @Override
            public void onCancel() {
                tipDialog.dismiss();
                switch (type) {
                    case 0:
                    case 1:
                        PackageDeliverNewHttpActivity.super.finish();
                        break;
                    case 10:
                    case 5:
                    case 7:
                        submitOpenBox(true);
                        break;
                    case 4:
                        ((DeliverContract.Presenter) getPresenter()).watchBoxes(boxes);
                        break;
                }
            }
        });
    }


    /**
     * A bound package is saved and uploaded with 0 when stopping, or 2 when continuing. Without
     * one, polling stops and the cells are released, finishing when stopPolling is set. For
     * example, confirming the type 6 end prompt with nothing bound releases the cells with finish
     * and closes.
     */
    private void submitOpenBox(boolean stopPolling) {
        if (currentOpenBox != null) {
            ((DeliverContract.Presenter) getPresenter()).saveOrder(null, null, ParamUtils.getTime(), null, currentOpenBox, 1);
            if (stopPolling) {
                waitingForOpen = false;
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(0);
            } else {
                waitingForOpen = false;
                ((DeliverContract.Presenter) getPresenter()).uploadOrder(2);
            }
        } else {
            polling = false;
            ((DeliverContract.Presenter) getPresenter()).releaseCells(stopPolling);
        }
    }


    /**
     * 设置当前阶段,阶段顺序不固定
     */
    private void setStage(int stage) {
        // Returns early when the stage is unchanged, so stage 2's reload runs only on an actual
        // change. Every panel is hidden before the target panel is shown.
        if (stage == this.stage) {
            return;
        } else {
            this.stage = stage;
        }
        packageDeliverOne.setVisibility(View.GONE);
        packageDeliverTwo.setVisibility(View.GONE);
        packageDeliverThree.setVisibility(View.GONE);
        packageDeliverFour.setVisibility(View.GONE);
        switch (stage) {
            case 1:
                resetOcrView();
                scanning = false;
                // Stages 1 and 2 reset the delivered count and disable OCR input.
                packageCount = 0;
                packageDeliverOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                resetOcrView();
                scanning = false;
                packageCount = 0;
                packageDeliverTwo.setVisibility(View.VISIBLE);
                ((DeliverContract.Presenter) getPresenter()).loadMainDevices(true);
                break;
            case 3:
                refreshScanView();
                setScanModel(ocrScanModel);
                setBottomMargin(30f);
                scanning = true;
                packageDeliverThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Entering stage 4 starts the beep loop, which runs until the stage changes, and
                // hides the keyboard.
                startBeepLoop();
                scanning = false;
                KeyboardUtils.hideKeyboard(mContext);
                packageDeliverFour.setVisibility(View.VISIBLE);
                break;
        }
    }
}
