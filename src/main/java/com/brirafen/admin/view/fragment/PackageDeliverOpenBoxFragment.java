/*
 * Runs parcel drop-off into one sub-cabinet of a smart cabinet over a socket. The clerk enters a
 * tracking number, a phone and a courier, and the fragment exchanges numbered commands with the
 * cabinet to register the order, watch the door and then confirm or withdraw each package. A
 * background thread wakes about every 500 ms and reads the shared state field: 2 asks for the
 * free-slot count (1005) and 3 checks the door (1007). Their replies come back through a Handler
 * that updates the views. tryBeginRequest lets only one tracked request run at a time, and each
 * reply callback releases it. A package stays pending in lastPackageBox until 1009 confirms it or
 * 1008 withdraws it, and the host activity's state field counts confirmed packages.
 */
package com.brirafen.admin.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageInContract;
import com.brirafen.admin.mvp.presenter.PackageInPresenter;
import com.brirafen.admin.db.BoxBean.BoxC;
import com.brirafen.admin.db.BoxBean.BoxCD;
import com.brirafen.admin.db.BoxBean.BoxInputOrder;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.brirafen.admin.db.bean.OpenBoxModel;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.oldscan.activity.PreviewNewDevolveActivity;
import app.print.template.SocketTask;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.NetworkUtils;
import com.brirafen.admin.utils.DeviceScanner;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.view.activity.function.PackageDeliverSocketActivity;
import com.brirafen.admin.view.base.BaseFragment;
import com.brirafen.admin.widget.dialog.ActionDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog3;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.MessageDialog2;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智能柜投寄
 */

public class PackageDeliverOpenBoxFragment extends BaseFragment implements View.OnClickListener, PackageInContract.View2 {

    /**
     * Counts createOrder calls, including ones the busy gate refuses; the value is only written to
     * the log.
     */
    int sendCount;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_deliver_open_waiting)
    LinearLayout fragmentDeliverOpenWaiting;
    /**
     * Kept so showNoSlotDialog can refuse to open a second prompt while one is showing.
     */
    ConfirmDialog3 promptDialog;
    /**
     * The single error dialog; showErrorDialog returns early while it is showing, so at most one
     * is visible.
     */
    MessageDialog2 warningDialog;
    /**
     * Created once in initData and reused by showFinishDialog.
     */
    ActionDialog confirmDialog;
    /**
     * Built on the first showCompanyPicker call that finds the input panel visible, and reused
     * after that.
     */
    OptionsPickerView optionsPicker;
    @BindView(R.id.ll_last_package)
    LinearLayout ll_last_package;
    @BindView(R.id.fragment_deliver_open_finish)
    TextView fragmentDeliverOpenFinish;
    @BindView(R.id.fragment_deliver_open_main)
    LinearLayout fragmentDeliverOpenMain;
    private String accountMobile;
    /**
     * Host activity; its public state field is the number of confirmed packages, raised on each
     * successful 1009 and lowered on a successful 1008.
     */
    private PackageDeliverSocketActivity socketActivity;
    private LoadingDialog loadingDialog;
    /**
     * Cabinet address; every SocketTask uses ipInfo.getIp(), and polling starts only when it is
     * non-null.
     */
    private IPConnectVO ipInfo;
    /**
     * Zero-based sub-cabinet index; commands send position + 1, so index 0 is sub-cabinet 1.
     */
    private int position;
    private String boxName;
    /**
     * Last SocketTask started for each command code, so onDestroyView can cancel any still
     * running; a newer task for the same code replaces the older entry.
     */
    private HashMap<Integer, SocketTask> requestTasks;
    /**
     * When true, an 11-digit phone entry in the text watcher is not submitted automatically;
     * fillOrder sets it for re-stocked orders, while cancel, onPhoneEntered and showFinishDialog
     * clear it.
     */
    private boolean stepOneDone;
    /**
     * 0 为空闲
     * 2 为查询可用格口数量
     * 3 为检测箱门是否关闭
     */
    private int state;
    /**
     * Created in the constructor, so it runs on the looper of the thread that builds the fragment;
     * socket callbacks post message codes 2 and 3 to it.
     */
    private Handler handler;
    /**
     * Taken by tryBeginRequest and cleared in every tracked reply callback; volatile because the
     * polling thread reads it while callbacks write it.
     */
    private volatile boolean requestBusy;
    /**
     * Counts 1005 and 1007 timeouts plus each disconnect message; at 3 showErrorDialog switches to
     * the disconnect text, and at 4 confirming the dialog exits.
     */
    private int errorRetryCount;
    /**
     * Ends the polling loop, makes the handler drop messages and makes newly stored poll tasks
     * cancel at once; set by onDestroyView and by a successful finishLastPackage.
     */
    private volatile boolean destroyed;
    /**
     * The order accepted by the latest 1006 reply, shown in both info panels; cleared once it is
     * confirmed or withdrawn.
     */
    private OpenBoxModel currentBox;
    /**
     * Cleared when an error dialog opens and set again on its confirm, so errors that arrive in
     * between are dropped.
     */
    private boolean canShowError;
    private ArrayList<String> fuList;
    /**
     * One flag per fuList entry: 1 at position and 0 everywhere else.
     */
    private int[] fuSelected;
    /**
     * Non-null marks a package that still waits to be confirmed with 1009 or withdrawn with 1008.
     * Only its presence is read, and it decides whether finish, cancel, phone entry and the
     * no-slot prompt act on that package first.
     */
    private OpenBoxModel lastPackageBox;
    private List<String> companyNames;
    /**
     * Panel last chosen by switchPanel: 1 for the input panel, 2 for the waiting panel.
     */
    private int step;
    //设置页面内容
    private SettingBean settings;
    /**
     * Read once in initViews; either flag makes a loss of focus on an unknown tracking number ask
     * the presenter for the courier.
     */
    private boolean autoCompany;
    private boolean voiceCompany;
    /**
     * Free-slot count from the latest 1005 reply; while it is 0, the company, enter, voice and
     * scan controls open showNoSlotDialog instead of acting.
     */
    private int availableSlots;
    private DeviceScanner boxMonitor;
    /**
     * Replaced on each handleExistingOrder call that needs the re-stock prompt.
     */
    private ActionDialog orderDialog;
    @BindView(R.id.open_box_input_no)
    EditText openBoxInputNo;
    @BindView(R.id.open_box_input_phone)
    EditText openBoxInputPhone;
    @BindView(R.id.open_box_input_scan_img)
    ImageView openBoxInputScanImg;
    @BindView(R.id.open_box_input_scan)
    LinearLayout openBoxInputScan;
    @BindView(R.id.open_box_input_listen)
    ImageView openBoxInputListen;
    @BindView(R.id.open_box_input_company)
    TextView openBoxInputCompany;
    @BindView(R.id.open_box_input_enter)
    RelativeLayout openBoxInputEnter;
    @BindView(R.id.open_box_cancel)
    Button openBoxCancel;
    @BindView(R.id.open_box_name)
    TextView openBoxName;
    @BindView(R.id.open_box_count)
    TextView openBoxCount;
    @BindView(R.id.open_box_output_number)
    TextView openBoxOutputNumber;
    @BindView(R.id.open_box_output_company)
    TextView openBoxOutputCompany;
    @BindView(R.id.open_box_output_phone)
    TextView openBoxOutputPhone;
    @BindView(R.id.open_box_number)
    TextView openBoxNumber;

    @BindView(R.id.open_box_no)
    TextView openBoxNo;
    @BindView(R.id.open_box_company)
    TextView openBoxCompany;
    @BindView(R.id.open_box_phone)
    TextView openBoxPhone;


    public PackageInContract.Presenter<PackageInContract.View2> createPresenter() {
        // The presenter is cast back in the tracking-number focus listener to run the courier
        // lookup.
        return new PackageInPresenter(mActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_deliver_open_box;
    }


    @Override
    protected void initViews() {
        // Assumes the host is PackageDeliverSocketActivity; any other host makes this cast throw.
        socketActivity = (PackageDeliverSocketActivity) getActivity();
        Bundle arguments = getArguments();
        // The caller must supply ipinfo, fu_position, name and fu_list; without an arguments
        // bundle this line throws.
        ipInfo = (IPConnectVO) arguments.getSerializable("ipinfo");
        position = arguments.getInt("fu_position");
        boxName = arguments.getString("name");
        // fuList has to exist already, which is why the constructor creates it; the argument list
        // is copied into it.
        fuList.addAll(arguments.getStringArrayList("fu_list"));
        fuSelected = new int[fuList.size()];
        // Example: three sub-cabinets with fu_position 1 give fuSelected = {0, 1, 0}.
        for (int i = 0; i < fuSelected.length; i++) {
            if (position == i) {
                fuSelected[i] = 1;
            } else {
                fuSelected[i] = 0;
            }
        }
        //初始化选项数据
        settings = SettingBean.getInstance(mActivity);
        autoCompany = settings.isCompanyAuto();
        voiceCompany = settings.isCompanyVioce();
        // accountMobile stays null when no user info is present.
        if (MyApplication.getInstance().getUserInfo() != null) {
            accountMobile = MyApplication.getInstance().getUserInfo().getAccountMobile();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Camera scanning is hidden on Android 4.4 and older.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            openBoxInputScan.setVisibility(View.GONE);
        }
        fragmentDeliverOpenFinish.setOnClickListener(this);
        openBoxInputEnter.setOnClickListener(this);
        openBoxCancel.setOnClickListener(this);
        openBoxInputCompany.setOnClickListener(this);
        openBoxInputScan.setOnClickListener(this);
        openBoxInputScanImg.setOnClickListener(this);
        openBoxInputListen.setOnClickListener(this);
        //加载快递公司列表
        List<ExpressCompany> companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        // Type 0 companies fill companyNames in list order, and the first becomes the default.
        // With none, the field keeps its layout text and the picker reports that nothing is
        // configured.
        if (companies != null && companies.size() > 0) {
            for (int i = 0; i < companies.size(); i++) {
                companyNames.add(i, companies.get(i).getExpressName());
            }
            openBoxInputCompany.setText(companyNames.get(0));
        }
        //轮询服务开启
        if (ipInfo != null) {
            startPolling();
        }
        confirmDialog = new ActionDialog(mActivity);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        openBoxInputPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the character just before the cursor, which is the one just typed.
                int i = openBoxInputPhone.getSelectionStart() - 1;
                if (i >= 0) {
                    String text = String.valueOf(s.charAt(i));
                    // Only a single inserted digit plays a sound, indexed by that digit: typing 7
                    // plays sound 7. Pasted text or a voice result inserts more than one character
                    // and stays silent.
                    if (count == 1 && Character.isDigit(text.charAt(0))) {
                        SoundPlayer.getInstance().play(Integer.parseInt(text));
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing happens until the trimmed text is exactly 11 characters. Clearing the
                // field from inside this method re-enters the watcher with empty text, which stops
                // here.
                String trim = s.toString().trim();
                if (!"".equals(trim) && trim.length() == 11) {
                    if (StringUtils.isMobile(trim)) {
                        // Before any submission the number is checked against the local list.
                        // Category 0 blocks it by clearing both fields and returning focus to the
                        // tracking number, so no order is sent. Category 1 only warns and carries
                        // on.
                        YellowWhiteName whiteListVoByNumber = YellewWhiteController.getWhiteListVoByNumber(trim);
                        if (whiteListVoByNumber != null) {
                            int category = whiteListVoByNumber.getCategory();
                            if (category == 0) {
                                Toast.makeText(mActivity, "此类件需要外送", Toast.LENGTH_LONG).show();
                                openBoxInputNo.setText("");
                                openBoxInputPhone.setText("");
                                openBoxInputNo.requestFocus();
                                showSoftInput2(openBoxInputNo);
                                return;
                            } else if (category == 1) {
                                Toast.makeText(mActivity, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                            }
                        }
                        //进行第一次判断
                        if (!stepOneDone) {
                            Log.e("1111", "走了第一步");
                            // A phone set by fillOrder for a re-stocked order arrives with
                            // stepOneDone true and is not sent here; the clerk has to press enter.
                            onPhoneEntered();
                        }
                        // The keyboard is hidden after any valid number, whether or not it was
                        // submitted.
                        InputMethodManager manager = ((InputMethodManager) socketActivity.getSystemService(Activity.INPUT_METHOD_SERVICE));
                        if (socketActivity.getCurrentFocus() != null) {
                            if (socketActivity.getCurrentFocus().getWindowToken() != null) {
                                manager.hideSoftInputFromWindow(socketActivity.getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    } else {
                        Toast.makeText(socketActivity, "手机号码填写错误", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        //手机号输入框获得焦点时检查单号
        openBoxInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only warns. The phone field keeps focus even when the tracking number is empty
                // or shorter than 8 characters.
                if (hasFocus) {
                    String numberStr = "";
                    if (null != openBoxInputNo) {
                        numberStr = openBoxInputNo.getText().toString().trim();
                    }
                    if (numberStr.length() == 0) {
                        ToastUtils.showToast(mActivity, "快递单号不能为空");
                        return;
                    }
                    if (numberStr.length() < 8) {
                        ToastUtils.showToast(mActivity, "快递单号必须大于等于8位");
                        return;
                    }
                }
            }
        });
        // 单号输入框失去焦点时查询订单
        openBoxInputNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!PackageDeliverOpenBoxFragment.this.isVisible()) {
                    return;
                }
                if (!b) {
                    String numberStr = "";
                    if (null != openBoxInputNo) {
                        numberStr = openBoxInputNo.getText().toString().trim();
                    }
                    // Numbers shorter than 8 are not looked up; checkInputAndSend rejects them
                    // later.
                    if (numberStr.length() < 8) {
                        return;
                    }
                    // Uses the latest local order with this number. None means the parcel is new
                    // to this device.
                    Order order = OrderController.searchLastOrderByExPressNo(numberStr);
                    //本地没有该单号的订单时，查询快递公司
                    if (order == null) {
                        // The lookup is only requested when auto or voice courier detection is on;
                        // this fragment handles courier results in onExpressInfo and
                        // onExpressSelectFail.
                        if (autoCompany || voiceCompany) {
                            ((PackageInContract.Presenter) getPresenter()).queryExpressCompany(openBoxInputNo.getText().toString().trim(), "202");
                        }
                    } else {
                        handleExistingOrder(order);
                    }

                }
            }
        });
    }


    /**
     * Decides what to do with a tracking number already stored locally. A type 0 order is reused
     * directly: its phone is filled in, which can submit at once, or the phone field gets focus
     * when it has none. Types 201, 202 and 203 are titled as already stocked and every other type
     * as already dispatched. Both ask whether to stock the order again, and only confirming fills
     * the fields, with stepOneDone set, so the clerk still has to press enter.
     */
    private void handleExistingOrder(final Order order) {
        if (order.getType() == 0) {
            if (StringUtils.isEmpty(order.getReceiverMobile())) {
                showSoftInput2(openBoxInputPhone);
            } else {
                fillOrder(order, false);
            }
        } else {
            //入库件
            if (order.getType() == 201 || order.getType() == 203 || order.getType() == 202) {
                orderDialog = new ActionDialog(mActivity);
                if (orderDialog != null && !orderDialog.isShowing()) {
                    orderDialog.show();
                    orderDialog.setTitleText("已入库订单").setMessage("是否重新入库此订单?").setPositiveText("重新入库").setNegativeText("取消入库");
                    orderDialog.setListener(new ActionDialog.MessageDialogListener() {
                        @Override
                        public void onConfirm() {
                            fillOrder(order, true);
                        }

                        @Override
                        public void onCancel() {
                            // Declining clears the number and puts focus back on it so another
                            // parcel can be entered.
                            openBoxInputNo.setText("");
                            openBoxInputNo.requestFocus();
                            showSoftInput2(openBoxInputNo);
                        }
                    });
                }
            } else {
                orderDialog = new ActionDialog(mActivity);
                if (orderDialog != null && !orderDialog.isShowing()) {
                    orderDialog.show();
                    orderDialog.setTitleText("已出库订单").setMessage("是否重新入库此订单?").setPositiveText("重新入库").setNegativeText("取消入库");
                    orderDialog.setListener(new ActionDialog.MessageDialogListener() {
                        @Override
                        public void onConfirm() {
                            fillOrder(order, true);
                        }

                        @Override
                        public void onCancel() {
                            openBoxInputNo.setText("");
                            openBoxInputNo.requestFocus();
                            showSoftInput2(openBoxInputNo);
                        }
                    });
                }
            }
        }
    }

    /**
     * Copies a stored order into the inputs. isResponse becomes stepOneDone before the phone is
     * set, because setText fires the watcher at once: false lets an 11-digit number submit
     * straight away, and true holds it for the enter button. The cursor moves to the end only for
     * 1 to 11 characters; an 11-digit number puts it at 11.
     */
    private void fillOrder(Order number, boolean isResponse) {
        if (StringUtils.isNotEmpty(number.getExpressName())) {
            openBoxInputCompany.setText(number.getExpressName());
        }
        if (StringUtils.isEmpty(number.getReceiverMobile())) {
            showSoftInput2(openBoxInputPhone);
        } else {
            stepOneDone = isResponse;
            openBoxInputPhone.setText(number.getReceiverMobile());
            int length = openBoxInputPhone.getText().toString().trim().length();
            if (length <= 11 && length > 0) {
                openBoxInputPhone.setSelection(length);
            }
        }
    }

    /**
     * Creates the objects that initViews and the callbacks rely on, including the Handler that
     * applies socket replies. Message 2 carries a 1005 slot-count reply and message 3 a 1007 door
     * reply.
     */
    @SuppressLint("ValidFragment")
    public PackageDeliverOpenBoxFragment() {
        requestTasks = new HashMap<>();
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Messages still queued after onDestroyView are dropped here, since the bound
                // views are already released.
                if (destroyed) {
                    return false;
                }
                switch (msg.what) {
                    /**
                     * 返回可用格口数量
                     */
                    case 2:
                        Bundle data = msg.getData();
                        String msgs = data.getString("msg");
                        try {
                            JSONObject jsonObject = new JSONObject(msgs);
                            // Expects a Data array whose first element holds available_slots. An
                            // empty array or any parse failure goes to the error dialog as code -1
                            // with the raw reply and type 1005.
                            JSONArray jsonArray = jsonObject.getJSONArray("Data");
                            if (jsonArray != null && jsonArray.length() != 0) {
                                JSONObject jsonObject1 = (JSONObject) jsonArray.get(0);
                                availableSlots = jsonObject1.getInt("available_slots");
                                openBoxCount.setText("开启格口数：" + availableSlots);
                                if (StringUtils.isNotEmpty(msgs) || requestTasks.get(1005) == null) {
                                    SoundPlayer.getInstance().play(16);
                                }
                                // Keeps polling slot counts and brings the input panel forward.
                                state = 2;
                                switchPanel(1);
                                // When at least one package is already confirmed, lastPackageBox
                                // becomes non-null. That shows the last-package row, and cancel,
                                // finish and the next phone entry then act on that package first.
                                if (socketActivity.state > 0) {
                                    lastPackageBox = new OpenBoxModel();
                                }
                                refreshLastPackageInfo();
                            } else {
                                showErrorDialog(-1, msgs, "QueryAvailableThread", 1005);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showErrorDialog(-1, msgs, "queryAvailableThread", 1005);
                        }
                        requestBusy = false;
                        break;
                    case 3:
                        /**
                         * 检测柜门是否关闭
                         */
                        Bundle bundle = msg.getData();
                        String close = bundle.getString("msg");
                        try {
                            JSONObject jsonObject = new JSONObject(close);
                            int code = jsonObject.getInt("Code");
                            // Code 600 plays sound 10. Code 200 with a BoxNo means the door is
                            // closed and returns to slot-count polling. Other replies leave state
                            // at 3, so the door check repeats.
                            if (code == 200 && jsonObject.optInt("BoxNo") > 0) {
                                state = 2;
                            } else if (code == 600) {
                                SoundPlayer.getInstance().play(10);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
                return false;
            }
        });
        fuList = new ArrayList<>();
        step = 2;
        companyNames = new ArrayList<>();
        errorRetryCount = 0;
        canShowError = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout, so the @BindView fields are
        // null before this point.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onPause() {
        super.onPause();
        //隐藏选择框
        if (optionsPicker != null && optionsPicker.isShowing()) {
            optionsPicker.dismiss();
            dismissLoading();
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting destroyed first ends the polling loop, makes the handler ignore late replies and
        // lets the poll methods cancel any task they store after this point.
        destroyed = true;
        state = 0;
        // Takes the same lock the poll methods use when they store a task, so each poll task is
        // either seen here or cancelled by its own destroyed check.
        synchronized (requestTasks) {
            Set<Integer> integerSet = requestTasks.keySet();
            Iterator<Integer> iterator = integerSet.iterator();
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                SocketTask httpTask = requestTasks.get(next);
                if (httpTask != null && httpTask.getStatus() == AsyncTask.Status.RUNNING) {
                    httpTask.cancel(true);
                }
            }
        }
        lastPackageBox = null;
        // Drops queued slot and door replies before the views are unbound.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        SpeechRecognizerHelper.getInstance().release();
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_deliver_open_finish:
                // With a pending package, finish first confirms it through 1009 and opens the
                // summary on success; otherwise the summary opens straight away.
                if (lastPackageBox != null) {
                    finishLastPackage();
                } else {
                    showFinishDialog();
                }
                break;
            /**
             * 取消投寄
             */
            case R.id.open_box_cancel:
                // Stops polling and clears the auto-submit guard. With a pending package, a 1008
                // withdraws it, and polling resumes once that succeeds.
                stepOneDone = false;
                state = 0;
                if (lastPackageBox != null) {
                    goBackToLastPackage();
                }
                break;

            /**
             * 选择快递公司
             */
            case R.id.open_box_input_company:
                //判断有没有可用格口
                if (availableSlots == 0) {
                    showNoSlotDialog();
                } else {
                    showCompanyPicker();
                }
                break;
            case R.id.open_box_input_enter:
                /**
                 * 确定输入
                 */
                Log.e("BOX", "--------------->");
                // Enter submits the same way as an 11-digit phone entry, but only while the slot
                // count is above 0.
                if (availableSlots == 0) {
                    showNoSlotDialog();
                } else {
                    onPhoneEntered();
                }
                break;
            case R.id.open_box_input_listen:
                /**
                 * 语音输入
                 */
                //判断有没有可用格口
                if (availableSlots == 0) {
                    showNoSlotDialog();
                } else {
                    startVoiceInput();
                }
                break;
            case R.id.open_box_input_scan:
                /**
                 * 摄像头扫描 单号
                 */
                if (availableSlots == 0) {
                    showNoSlotDialog();
                } else {
                    openCameraScan();
                }

                break;
            // The scan image sends the host back to its main page instead of opening the camera.
            case R.id.open_box_input_scan_img:
                if (availableSlots == 0) {
                    showNoSlotDialog();
                } else {
                    socketActivity.resetToMainPage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开摄像头扫描
     */
    public void openCameraScan() {

        // The camera screen opens only when the permission is granted and a courier is chosen. It
        // receives entrance 202 and the courier name, with request code 400.
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.CAMERA).subscribe(new PermissionObserver() {

            @Override
            public void onNext(Object o) {
                handleResult((Boolean) o);
            }

            public void handleResult(Boolean aBoolean) {
                if (aBoolean) {

                    Intent intent = new Intent(getActivity(), PreviewNewDevolveActivity.class);
                    intent.putExtra("Entrance", 202);
                    intent.putExtra("Company", openBoxInputCompany.getText().toString().trim());
                    if (StringUtils.isNotEmpty(openBoxInputCompany.getText().toString().trim())) {
                        startActivityForResult(intent, 400);
                    } else {
                        ToastUtils.showToast(mActivity, "请选择快递公司");
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "权限被禁止");
                }
            }
        });
    }

    /**
     * 语音输入
     */
    private void startVoiceInput() {
        // The recognised text goes into the phone field, so an 11-digit result runs the same
        // watcher checks and auto-submit as typing.
        SpeechRecognizerHelper.getInstance().startVoiceInput(socketActivity, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                openBoxInputPhone.setText(result);
            }

            @Override
            public void onError3(String tips) {
                ToastUtils.showMessage(socketActivity, tips);
            }
        });
    }

    /**
     * 展示公司列表
     */
    private void showCompanyPicker() {
        KeyboardUtils.hideSoftInput(mActivity);
        // With no couriers loaded, a toast replaces the picker.
        if (companyNames.size() == 0) {
            ToastUtils.showToast(mActivity, "后台暂未配置快递公司");
            return;
        }
        // The picker appears only while the input panel is visible. The first call builds it from
        // companyNames as loaded in initData, and later calls reshow the same instance if it is
        // not already open.
        if (optionsPicker == null && fragmentDeliverOpenMain.getVisibility() == View.VISIBLE) {
            SoundPlayer.getInstance().play(13);
            optionsPicker = new OptionsPickerView.Builder(socketActivity, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    // After a choice, focus moves to the phone when a tracking number is present,
                    // otherwise to the number field.
                    openBoxInputCompany.setText(companyNames.get(option1));
                    if (StringUtils.isNotEmpty(openBoxInputNo.getText().toString())) {
                        openBoxInputPhone.requestFocus();
                    } else {
                        openBoxInputNo.requestFocus();
                    }
                }
            }).setTitleText("快递公司选择").build();
            optionsPicker.setPicker(companyNames);
            optionsPicker.setCancelable(true);
            optionsPicker.show();

        } else if (optionsPicker != null && !optionsPicker.isShowing() && fragmentDeliverOpenMain.getVisibility() == View.VISIBLE) {
            SoundPlayer.getInstance().play(13);
            optionsPicker.show();
        }
    }

    /**
     * 展示结束对话框
     */
    public void showFinishDialog() {
        // Reuses confirmDialog with no cancel path and shows socketActivity.state as the number
        // delivered; three confirmed packages and none withdrawn show 3. Confirming exits (1001,
        // then finishing the activity) only when no package is pending.
        stepOneDone = false;
        if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
            confirmDialog.setTitleText("包裹投递结束").setMessage("此次包裹共投递" + socketActivity.state + "件").setPositiveText("确认");
            confirmDialog.setShowCancel(false);
            confirmDialog.setCanCancel(false);
            confirmDialog.setListener(new ActionDialog.MessageDialogListener() {
                @Override
                public void onConfirm() {
                    if (lastPackageBox == null) {
                        exitAndFinish();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }


    /**
     * 检验手机号是否输入合法
     */
    private void onPhoneEntered() {
        // Acts only on a valid mobile number. With a pending package it first confirms that
        // package through createOrder(1), whose success then submits the new entry; otherwise the
        // entry is validated and sent as a 1006.
        String trim = openBoxInputPhone.getText().toString().trim();
        if (!StringUtils.isMobile(trim)) {
            return;
        }
        stepOneDone = false;
        if (lastPackageBox != null) {
            createOrder(1);
        } else {
            Log.e("1111", "走了第二步");
            checkInputAndSend();
        }
    }


    /**
     * 显示下可用格口为0，是否继续投寄
     */
    private void showNoSlotDialog() {
        // Only one prompt at a time. Continuing with a pending package confirms it through
        // createOrder(3), which closes the fragments after success; without one, the fragments
        // close at once.
        if (promptDialog != null && promptDialog.isShowing()) {
            return;
        }
        promptDialog = new ConfirmDialog3(mActivity);
        promptDialog.show();
        promptDialog.setMessage("当前副柜可用格口为0,是否继续投递");
        promptDialog.setPositiveText("继续").setNegativeText("取消").setOnEnterClickListener(new ConfirmDialog3.OnEnterClickListener() {
            @Override
            public void OnEnterClick() {
                if (lastPackageBox != null) {
                    createOrder(3);
                } else {
                    socketActivity.closeFragments();
                }
            }
        });
    }


    /**
     * 查询副柜,检测箱门是否关闭
     */
    private void startPolling() {
        // Example: boxName A at position 0 shows A主柜-1副柜, and the count label reads 0 until the
        // first 1005 reply.
        openBoxName.setText(boxName + "主柜-" + (position + 1) + "副柜");
        openBoxCount.setText("开启格口数：0");
        boxMonitor = new DeviceScanner(socketActivity, new DeviceScanner.ScanCallback() {

            @Override
            public void onScanned() {

            }
        });
        // The loop sends only when state is 2 or 3 and tryBeginRequest succeeds, so a round just
        // waits while state is 0 or a request is in flight. It runs until destroyed is set, and an
        // interrupt also ends it.
        Thread monitorTd = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (!destroyed) {
                        switch (state) {
                            /**
                             * 查询可用格口数量
                             */
                            case 2:
                                queryAvailableCount();
                                break;
                            /**
                             * 检测箱门是否关闭
                             */
                            case 3:
                                checkBoxClosed();
                                break;
                            default:
                                break;
                        }
                        // Waits on the Runnable's own monitor for up to 500 ms, which gives about
                        // two polls a second.
                        synchronized (this) {
                            wait(500);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        monitorTd.start();
    }


    /**
     * 1007：检测箱门是否关闭命令
     */
    private void checkBoxClosed() {
        //检测箱门是否关闭
        String checkIsCloseBox = NetworkUtils.toJsonDigest(new BoxCD("1007", position + 1));
        Log.e("BOX", checkIsCloseBox + "------------->checkIsCloseBox");
        // Skips this round if another request holds the busy flag; the next pass of the loop tries
        // again.
        if (!tryBeginRequest()) {
            return;
        }
        SocketTask task = new SocketTask(ipInfo.getIp(), checkIsCloseBox, new SocketTask.SocketCallback() {

            @Override
            public void onReceive(String response) {
                // The busy flag is released before the empty check, so an empty reply frees the
                // next round without changing state.
                requestBusy = false;
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                message.what = 3;
                bundle.putString("msg", response);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
        task.execute("");
        // Stored under the lock shared with onDestroyView; if destruction already happened, the
        // fresh task is cancelled here.
        synchronized (requestTasks) {
            requestTasks.put(1007, task);
            if (destroyed) {
                task.cancel(true);
            }
        }
    }

    /**
     * 1005查询智能柜可用格口命令
     */
    private void queryAvailableCount() {
        String queryAvailableCount = NetworkUtils.toJsonDigest(new BoxCD("1005", position + 1));
        if (!tryBeginRequest()) {
            return;
        }
        // Same pattern as checkBoxClosed: release the flag, drop empty replies and post the rest
        // to the handler as message 2.
        SocketTask task = new SocketTask(ipInfo.getIp(), queryAvailableCount, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String response) {
                requestBusy = false;
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                message.what = 2;
                bundle.putString("msg", response);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        });
        task.execute("");
        synchronized (requestTasks) {
            requestTasks.put(1005, task);
            if (destroyed) {
                task.cancel(true);
            }
        }
    }


    /**
     * 刷新投递数据信息
     */
    private void refreshOutputInfo() {
        // Fills the waiting panel from currentBox, and shows 无 for each field when no order is
        // held.
        if (currentBox == null) {
            openBoxOutputNumber.setText("快递单号：" + "无");
            openBoxOutputPhone.setText("手机号码：" + "无");
            openBoxOutputCompany.setText("快递公司：" + "无");
        } else {
            openBoxOutputNumber.setText("快递单号：" + currentBox.getNubmer());
            openBoxOutputPhone.setText("手机号码：" + currentBox.getPhone());
            openBoxOutputCompany.setText("快递公司：" + currentBox.getCompany());
        }
    }

    /**
     * 刷新上一件包裹的数据
     */
    private void refreshLastPackageInfo() {
        if (mActivity == null) {
            return;
        }
        if (currentBox != null) {
            // Shows the slot as sub-cabinet number plus location; position 0 and location 5 give
            // 1副柜5号.
            openBoxNumber.setText((position + 1) + "副柜" + currentBox.getLocation() + "号");
            openBoxNo.setText("快递单号： " + currentBox.getNubmer());
            openBoxPhone.setText("手机号码： " + currentBox.getPhone());
            openBoxCompany.setText("快递公司：" + currentBox.getCompany());

        } else {
            openBoxNumber.setText("无");
            openBoxNo.setText("快递单号：无");
            openBoxPhone.setText("手机号码：无");
            openBoxCompany.setText("快递公司：无");
        }
        // The last-package row is visible exactly while a package is pending.
        if (lastPackageBox != null) {
            ll_last_package.setVisibility(View.VISIBLE);
        } else {
            ll_last_package.setVisibility(View.GONE);
        }
    }


    /**
     * Checks the inputs before a 1006, but only while the fragment is visible. The trimmed number
     * needs at least 8 characters, and the phone needs exactly 11 untrimmed characters, so a phone
     * with a trailing space fails. When the fragment is not visible, the order is sent without
     * these checks.
     */
    private void checkInputAndSend() {
        if (openBoxInputNo == null) {
            return;
        }
        if (isVisible()) {
            if ("".equals(openBoxInputNo.getText().toString().trim()) || openBoxInputNo.getText().toString().trim().length() < 8) {
                ToastUtils.showMessage(socketActivity, "请输入正确单号");
                return;
            }
            if ("".equals(openBoxInputPhone.getText().toString().trim()) || openBoxInputPhone.getText().toString().length() != 11) {
                ToastUtils.showMessage(socketActivity, "请输入正确手机号");
                return;
            }
        }
        sendInputOrder();
    }

    /**
     * 1006向智能柜发送订单
     */
    private void sendInputOrder() {
        Log.e("1111", "走了第三步");
        // The courier code is looked up from the name shown in the field. A code of -1, an empty
        // code or an empty account mobile aborts before the busy flag is taken, so polling is not
        // blocked.
        String expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(openBoxInputCompany.getText().toString().trim(), 0);
        String trackingNumber = openBoxInputNo.getText().toString().trim();
        String phoneNumber = openBoxInputPhone.getText().toString().trim();
        if ("-1".equals(expressCompanyCode) || "".equals(expressCompanyCode) || "".equals(accountMobile)) {
            Toast.makeText(socketActivity, "数据丢失", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!tryBeginRequest()) {
            return;
        }

        // Sends the sub-cabinet, tracking number, phone, courier code, and the account's mobile
        // and type.
        String inputOrderAndSend = NetworkUtils.toJsonDigest(new BoxInputOrder("1006", position + 1, trackingNumber, phoneNumber, expressCompanyCode, accountMobile, MyApplication.getInstance().getUserInfo().getAccountType()));
        Log.e("BOX", inputOrderAndSend + "------------>");
        SocketTask task = new SocketTask(ipInfo.getIp(), inputOrderAndSend, new SocketTask.SocketCallback() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onReceive(String response) {
                try {
                    requestBusy = false;
                    Log.e("BOX", response + "-------------->inputOrderAndSend");
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("Code");
                    // 200 means success. 500 is reported as a duplicate order, and any other code
                    // shows the cabinet's Msg. A reply that is not JSON reaches the dialog as -1.
                    // On every failure, state is left as it was.
                    if (code != 200 && code != 500) {
                        showErrorDialog(code, jsonObject.getString("Msg"), "inputOrderAndSend", 1006);
                        requestBusy = false;
                        return;
                    }
                    if (code == 500) {
                        showErrorDialog(code, "订单重复，请检查", "inputOrderAndSend", 1006);
                        requestBusy = false;
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, response, "inputOrderAndSend", 1006);
                    requestBusy = false;
                    return;
                }
                // The fields are read again when the reply arrives, so edits made while waiting
                // end up in currentBox.
                currentBox = new OpenBoxModel();
                currentBox.setIpAddress(ipInfo.getIp());
                currentBox.setChildBoxNo(String.valueOf(position + 1));
                currentBox.setCompany(openBoxInputCompany.getText().toString());
                currentBox.setNubmer(openBoxInputNo.getText().toString().trim());
                currentBox.setPhone(openBoxInputPhone.getText().toString().trim());
                // Clearing the inputs re-enters the phone watcher with empty text, which does
                // nothing.
                openBoxInputNo.setText("");
                openBoxInputPhone.setText("");
                // Switches polling to the door check and shows the waiting panel with the new
                // order.
                state = 3;
                refreshOutputInfo();
                switchPanel(2);
                requestBusy = false;
            }
        });
        task.execute("");
        requestTasks.put(1006, task);
    }

    /**
     * 修改输入情况
     */
    private void switchPanel(int mode) {
        // mode counts from 1 over ids: 1 shows the input panel and hides the waiting one, 2 does
        // the reverse, and any other value hides both. For mode 2, i = 1 hides ids[0] and i = 2
        // shows ids[1].
        step = mode;
        int[] ids = new int[]{R.id.fragment_deliver_open_main, R.id.fragment_deliver_open_waiting};
        for (int i = 1; i < ids.length + 1; i++) {
            if (i == mode) {
                // Relies on getView() being non-null, so this works only while the view exists.
                getView().findViewById(ids[i - 1]).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(ids[i - 1]).setVisibility(View.GONE);
            }
        }
    }


    /**
     * 上一件包裹
     */
    private void goBackToLastPackage() {

        // Withdraws the pending package with 1008. On success, the confirmed count drops by one
        // but not below zero, the pending and current boxes are cleared and slot polling resumes.
        // On failure, nothing changes and the error dialog opens.
        if (!tryBeginRequest()) {
            return;
        }
        String goBackInputFromLast = NetworkUtils.toJsonDigest(new BoxCD("1008", position + 1));
        SocketTask task = new SocketTask(ipInfo.getIp(), goBackInputFromLast, new SocketTask.SocketCallback() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onReceive(String response) {
                try {
                    Log.e("BOX", response + "-------------->goBackInputFromLast");
                    requestBusy = false;
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("Code");
                    if (code != 200) {
                        showErrorDialog(code, jsonObject.getString("Msg"), "goBackInputFromLast", 1008);
                        requestBusy = false;
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, response, "goBackInputFromLast", 1008);
                    requestBusy = false;
                    return;
                }
                Log.e("BOX", socketActivity.state + "---------------->lastPackage");
                if (socketActivity.state > 0) {
                    socketActivity.state--;
                }
                Log.e("BOX", socketActivity.state + "---------------->lastPackage");
                currentBox = null;
                lastPackageBox = null;
                // Back to slot polling; its next reply shows the input panel again.
                state = 2;
                refreshLastPackageInfo();
                requestBusy = false;
            }
        });
        task.execute("");
        requestTasks.put(1008, task);
    }


    //making the order
    public void createOrder(final int sign) {
        // Confirms the pending package with 1009. state is set to 0 first, so the poller sends
        // nothing while this runs. Sign 3 closes the fragments after success, and any other sign
        // then submits the current inputs through checkInputAndSend.
        state = 0;
        sendCount++;
        Log.e("BOX", sign + "---------------------->" + sendCount);
        if (!tryBeginRequest()) {
            return;
        }
        String createOrderAndSend = NetworkUtils.toJsonDigest(new BoxCD("1009", position + 1));
        SocketTask task = new SocketTask(ipInfo.getIp(), createOrderAndSend, new SocketTask.SocketCallback() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onReceive(String response) {
                Log.e("TGA", "createOrderAndSend--------->" + response);
                requestBusy = false;
                // A reply that arrives while the fragment is being removed is ignored once the
                // busy flag is freed.
                if (isRemoving()) {
                    Log.e("BOX", "---------------------->isRemoving");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("Code");
                    // Every code other than 200 restarts the door check. 500 and unknown codes
                    // show the cabinet's Msg, and 600 plays sound 10 and shows the waiting panel.
                    // A reply that is not JSON shows -1 and leaves state at 0.
                    if (code != 200 && code != 500 && code != 600) {

                        showErrorDialog(code, jsonObject.getString("Msg"), "createOrderAndSend", 1009);
                        requestBusy = false;
                        state = 3;
                        return;
                    }
                    if (code == 500) {
                        showErrorDialog(code, jsonObject.getString("Msg"), "createOrderAndSend", 1009);
                        requestBusy = false;
                        state = 3;
                        return;
                    }
                    if (code == 600) {
                        SoundPlayer.getInstance().play(10);
                        refreshOutputInfo();
                        switchPanel(2);
                        requestBusy = false;
                        state = 3;
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, response, "createOrderAndSend", 1009);
                    requestBusy = false;
                    return;
                }
                // Only a 200 gets here: the count rises, for example from 2 to 3, and no package
                // is pending any more.
                socketActivity.state++;
                Log.e("BOX", socketActivity.state + "---------------->lastPackage");
                state = 0;
                currentBox = null;
                lastPackageBox = null;
                requestBusy = false;
                if (sign != 3) {
                    refreshLastPackageInfo();
                    checkInputAndSend();
                } else {
                    socketActivity.closeFragments();
                }
            }
        });
        task.execute("");
        requestTasks.put(1009, task);
    }

    /**
     * 将最后一件包裹投递完成
     */
    private void finishLastPackage() {
        // Same 1009 command and reply handling as createOrder. Success, though, sets destroyed,
        // which stops polling for good, and then opens the summary; lastPackageBox is null by
        // then, so confirming the summary exits.
        state = 0;
        if (!tryBeginRequest()) {
            return;
        }
        String createOrderAndSend = NetworkUtils.toJsonDigest(new BoxCD("1009", position + 1));
        SocketTask task = new SocketTask(ipInfo.getIp(), createOrderAndSend, new SocketTask.SocketCallback() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onReceive(String response) {
                try {
                    requestBusy = false;
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("Code");
                    if (code != 200 && code != 500 && code != 600) {
                        showErrorDialog(code, jsonObject.getString("Msg"), "createOrderAndSend2", 1009);
                        requestBusy = false;
                        state = 3;
                        return;
                    }
                    if (code == 500) {
                        showErrorDialog(code, jsonObject.getString("Msg"), "createOrderAndSend2", 1009);
                        requestBusy = false;
                        state = 3;
                        return;
                    }
                    if (code == 600) {
                        SoundPlayer.getInstance().play(10);
                        refreshOutputInfo();
                        switchPanel(2);
                        requestBusy = false;
                        state = 3;
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(-1, response, "createOrderAndSend2", 1009);
                    requestBusy = false;
                    return;
                }
                Log.e("BOX", socketActivity.state + "--------++-------->lastPackage");
                socketActivity.state++;
                Log.e("BOX", socketActivity.state + "--------++-------->lastPackage");
                state = 0;
                destroyed = true;
                lastPackageBox = null;
                showFinishDialog();
                requestBusy = false;
            }
        });
        task.execute("");
        requestTasks.put(1009, task);
    }


    /**
     * 退出并结束
     */
    private void exitAndFinish() {
        // The 1001 exit command is started before the activity finishes, and its reply is only
        // logged.
        sendExitCommand();
        socketActivity.finishActivity();
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean entity) {
        Log.i("Tag", "----D---" + entity.getExpressCompanyIds().size());
        if (entity != null) {
            // Only the first company id is used. With several candidates, auto mode sets its name
            // and plays sound 12; with exactly one, it sets the name silently. In both cases an id
            // with no local name opens the picker.
            if (entity.getExpressCompanyIds().size() > 0) {
                if (entity.getExpressCompanyIds().size() > 1) {
                    if (autoCompany) {
                        int code = entity.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            openBoxInputCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            SoundPlayer.getInstance().play(12);
                        } else {
                            showCompanyPicker();
                        }
                    }
                    // Voice mode plays sound 12 when the field's current courier differs from the
                    // first id, then sets its name if one is known. With both modes on and a known
                    // name, auto mode has already set the field, so the comparison matches and no
                    // second sound plays.
                    if (voiceCompany) {
                        int code = entity.getExpressCompanyIds().get(0);
                        if (!ExpressCompanyDaoManager.getExpressCodeWithExpName(openBoxInputCompany.getText().toString().trim(), 0).equals(code + "")) {
                            SoundPlayer.getInstance().play(12);
                        }
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            openBoxInputCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                        }
                    }
                } else {
                    if (autoCompany) {
                        int code = entity.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            openBoxInputCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                        } else {
                            showCompanyPicker();
                        }
                    }
                    if (voiceCompany) {
                        int code = entity.getExpressCompanyIds().get(0);
                        if (!ExpressCompanyDaoManager.getExpressCodeWithExpName(openBoxInputCompany.getText().toString().trim(), 0).equals(code + "")) {
                            SoundPlayer.getInstance().play(12);
                        }
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            openBoxInputCompany.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                        }
                    }
                }
            } else {
                // With no candidates, auto mode lets the clerk choose.
                if (autoCompany) {
                    showCompanyPicker();
                }
            }
            // An 11-character receiver mobile is filled in, which runs the phone watcher and may
            // submit; otherwise the phone field gets focus.
            if (StringUtils.isNotEmpty(entity.getReceiverMobile()) && entity.getReceiverMobile().length() == 11) {
                openBoxInputPhone.setText(entity.getReceiverMobile());
            } else {
                showSoftInput2(openBoxInputPhone);
            }
        }
    }

    @Override
    public void onExpressSelectFail(boolean success, String number) {
        Log.i("Tag", "----D---" + number);
        // A failed lookup opens the picker only in auto mode.
        if (!success) {
            if (autoCompany) {
                showCompanyPicker();
            }
        }
    }

    /**
     * The remaining View2 callbacks do nothing and its getters return null; this screen uses only
     * the courier results.
     */
    @Override
    public void onPrintLinkInfo(PrintNumberAppLinkBean printNumberAppLinkBean) {

    }

    @Override
    public void onInputText(String inputText) {

    }

    @Override
    public void onMessage(String type) {

    }

    @Override
    public void onPhoneList(List<PhoneBean> phoneList) {

    }

    @Override
    public void onQueryResult(String number, String state) {

    }

    @Override
    public void onExpressCompanies(List<ExpressCompany> companies) {

    }

    @Override
    public Map<String, String> getPrintParams() {
        return null;
    }

    @Override
    public String getExpressCode() {
        return null;
    }

    @Override
    public String getSettingValue() {
        return null;
    }

    @Override
    public void onErrorMessage(String error) {

    }

    @Override
    public void onEquipmentList(List<EquipmentBean> equipmentBean) {

    }

    @Override
    public void onBagInfo(BagInformationBean bagInformationBean) {

    }

    /**
     * 展示错误对话框
     */
    private void showErrorDialog(int err, String msg, String tag, final int type) {
        // Shows at most one error at a time, and only while both activities are usable. Errors
        // that arrive while a dialog is open, or before it is confirmed, are dropped.
        if (!canShowError || mActivity == null || (warningDialog != null && warningDialog.isShowing()) || socketActivity == null || socketActivity.isFinishing()) {
            return;
        }
        int showErr = err;
        // After three counted failures, every error is shown as the disconnect message. Example:
        // three 1005 timeouts raise errorRetryCount to 3, and the fourth error becomes 400 and
        // raises it to 4.
        if (errorRetryCount >= 3) {
            showErr = 400;
        }
        canShowError = false;
        SoundPlayer.getInstance().play(16);
        warningDialog = new MessageDialog2(mActivity);
        warningDialog.show();
        warningDialog.setTitleText("温馨提示").setButtonText("确定");
        // For -1, the text 网络连接超时 picks a per-command message, while other -1 texts show the tag
        // and the raw reply. Unknown codes show msg, and code 200 sets no message.
        switch (showErr) {
            case -2:
                warningDialog.setMessage("当前智能柜所有可用格口为0，请重新搜索");
                canShowError = false;
                break;
            case -1:
                //网络链接错误分情况而论
                if (msg.equals("网络连接超时")) {
                    // Only 1005 and 1007 timeouts count toward the limit; timeouts on order,
                    // cancel and confirm can be retried any number of times.
                    switch (type) {
                        case 1005:
                            warningDialog.setMessage("获取可用格口数量失败，请重试");
                            errorRetryCount++;
                            break;

                        case 1006:
                            warningDialog.setMessage("录入订单超时，请重试");
                            break;
                        case 1007:
                            warningDialog.setMessage("检测箱门关闭失败，请重试");
                            errorRetryCount++;
                            break;
                        case 1008:
                            warningDialog.setMessage("取消投柜超时，请重试");
                            break;
                        case 1009:
                            warningDialog.setMessage("确认订单超时，请重试");
                            break;
                        default:
                            warningDialog.setMessage("网络连接超时");
                            break;
                    }
                } else {
                    warningDialog.setMessage(tag + "解析智能柜返回数据失败，请重新搜索" + msg);
                }
                break;
            case 300:
                warningDialog.setMessage("该智能柜已被占用，请重新搜索");
                canShowError = false;
                break;
            case 400:
                warningDialog.setMessage("您与智能柜已断开连接，请重新搜索");
                canShowError = false;
                errorRetryCount++;
                break;
            case 500:
                warningDialog.setMessage("订单重复");
                break;
            case 200:
                break;
            default:
                warningDialog.setMessage(msg);
                canShowError = false;
                break;
        }
        warningDialog.setListener(new MessageDialog2.DialogDismissListener() {
            @Override
            public void onConfirm() {
                canShowError = true;
                warningDialog.dismiss();
                // err is the original code, so only real 300 or 400 codes exit at once, and forced
                // 400s exit once the count reaches 4. A pending package is confirmed first, then
                // 1001 is sent and the activity finishes.
                if (err == 300 || err == 400 || errorRetryCount >= 4) {
                    if (lastPackageBox != null) {
                        finishLastPackage();
                    }
                    exitAndFinish();
                }
            }
        });
    }

    /**
     * Sends 1001 outside the busy gate, so it can go out while another request is in flight; it is
     * not kept in requestTasks.
     */
    private void sendExitCommand() {
        String exitCommand = NetworkUtils.toJsonDigest(new BoxC("1001"));
        Log.e("BOX", exitCommand + "-------->退出智能柜");
        SocketTask task = new SocketTask(ipInfo.getIp(), exitCommand, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String response) {
                Log.e("BOX", response + "-------->退出智能柜");
            }
        });
        task.execute("");
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Test-and-set shared by the UI thread and the polling thread: it marks the flag and returns
     * true only when no request holds it. Every caller that gets true must clear requestBusy in
     * its reply callback, or all later requests and polls stop.
     */
    private synchronized boolean tryBeginRequest() {
        if (requestBusy) {
            return false;
        }
        requestBusy = true;
        return true;
    }
}
