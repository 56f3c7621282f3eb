/*
 * Runs a package check-in screen where an operator enters an express number, a receiver phone and
 * a shelf code (huohao), saves each entry as a local order of operate type 201, and lists the
 * orders not yet uploaded in a swipeable list. Input arrives by typing, scanning or presenter
 * lookups. The phone watcher fires the insert button, insertOrder builds the Order and either
 * stores it or uploads it at once, and after 500 ms loadRuKuOrders reloads the list, clears the
 * fields and can advance the shelf code. The shared editing flag locks the express number and
 * blocks list taps, uploads, scans and lookups until resetInput clears it. With listed equipment
 * the shelf code prints through the presenter; with none, it goes through a Bluetooth permission,
 * enable and connect chain whose printerHandler messages drive printOrder. initData and
 * initListeners read the settings flags that initViews loads, and initListeners needs the adapter
 * that initData creates, so they depend on that order.
 */
package com.brirafen.admin.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageInContract;
import com.brirafen.admin.mvp.presenter.PackageInPresenter;
import com.brirafen.admin.adapter.PhoneSuggestAdapter;
import com.brirafen.admin.adapter.HuoJiaFragmentAdapter;
import com.brirafen.admin.listener.ItemActionListener;
import app.print.template.PrintTask;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.HuoHaoCache;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.BagUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.click.ClickBinder;
import com.brirafen.admin.view.activity.function.BlueToothManageActivity;
import com.brirafen.admin.view.activity.function.PackageInActivity;
import com.brirafen.admin.view.activity.mine.PrintSettingActivity;
import com.brirafen.admin.view.activity.sendphone.PackageInSettingActivity;
import com.brirafen.admin.widget.dialog.BluetoothDialog;
import com.brirafen.admin.widget.dialog.ActionDialog;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog;
import com.brirafen.admin.widget.UploadTask;
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.brirafen.admin.widget.textwatch.FocusWatcher;
import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.printer.sdk.PrinterInstance;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class HuoJiaFragment extends BaseFragment implements PackageInContract.View2, ClickBinder.ViewClickListener {

    private static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.toString();

        StringBuilder output = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // The hyphen sits between the 0-9 range and the next range, so the regex treats it as
            // a literal character, not as part of a range.
            if (Pattern.compile("[a-zA-Z0-9-\u4e00-\u9fa5]").matcher(c + "").matches()) {
                output.append(c);
            }
        }

        return output;
    }

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.iv_scan)
    ImageView ivScan;


    @BindView(R.id.btn_open_ocr)
    Button btnOpenOcr;
    @BindView(R.id.tv_select_com)
    TextView tvSelectCom;
    @BindView(R.id.et_phone_no)
    AppCompatAutoCompleteTextView etPhoneNo;
    @BindView(R.id.btn_insert)
    Button btnInsert;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_update)
    Button tvUpdate;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.tv_anchor)
    TextView tvAnchor;
    @BindView(R.id.view_anchor)
    View viewAnchor;
    @BindView(R.id.et_huohao)
    EditText etHuohao;
    @BindView(R.id.tv_huohao_edit)
    TextView tvHuohaoEdit;
    @BindView(R.id.rl_huohao)
    RelativeLayout rlHuohao;
    @BindView(R.id.rl_edit_huohao)
    RelativeLayout rlEditHuohao;
    @BindView(R.id.tv_print_name)
    TextView tvPrintName;
    @BindView(R.id.ll_input_express_no)
    LinearLayout ll_input_express_no;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    /**
     * This same list instance is handed to the adapter in initData, so every change here must be
     * followed by a notify call for the RecyclerView to reflect it.
     */
    private HuoJiaFragmentAdapter orderAdapter;
    private List<Order> orderList = new ArrayList<>();
    private UploadTask uploadTask;
    /**
     * Written on the io thread by queryOrdersAsync and then read on the main thread by
     * onOrdersLoaded; the two run in that order for each loadRuKuOrders call.
     */
    private List<Order> ruKuOrders;

    private OptionsPickerView expressPicker;
    private List<PhoneBean> phoneList = new ArrayList<>();
    private List<String> expressNames = new ArrayList<>();
    /**
     * Holds the shelf code of the most recent insert, so a print that only happens after a
     * Bluetooth connection completes (printerHandler case 101 or connectDefaultPrinter) still
     * prints the right code.
     */
    private String lastHuoHao = "";

    /**
     * "-1" means no company is chosen yet. initData sets "9999" when express numbers are not
     * typed, and insertOrder then skips the company lookup.
     */
    private String expressCompanyId = "-1";
    private boolean companyAuto = false;
    private boolean companyVoice = false;
    private boolean printInput = false;
    private boolean huoHaoInput = false;
    private boolean connecting = false;

    /**
     * True while an existing list row is being edited via editOrder; resetInput is the only place
     * shown that sets it back to false.
     */
    private boolean editing = false;
    private InputFilter inputFilter, lengthFilter;
    private boolean hasPrinter = false;
    private PhoneSuggestAdapter phoneSuggestAdapter;
    /**
     * Set just before opening print settings so that onResume reloads the printer list once on
     * return, then clears the flag.
     */
    private boolean returnFromPrintSettings = false;
    /**
     * Public so other code can set it; onResume then rereads SettingBean and reloads printers if
     * printing is enabled. showBluetoothDialog sets it before opening the settings screen.
     */
    public boolean returnFromSetting = false;
    private ActionDialog actionDialog;
    private ConfirmDialog5 confirmDialog;
    private BagInfoDialog bagInfoDialog;
    private LoadingDialog loadingDialog;
    private SettingBean settingBean;
    /**
     * Status of the chosen default or first equipment; printHuoHao prints directly only when this
     * equals 1.
     */
    private int printerStatus;
    /**
     * Starts at 2 and is overwritten from the "style_print" preference on every onResume and by
     * onPrintLinkInfo. getPrintParams sends it as TemplateType.
     */
    private int printTemplateType = 2;
    private BroadcastReceiver bluetoothStateReceiver;
    private BluetoothDevice bluetoothDevice;
    private String bluetoothAddress;
    private BluetoothDialog bluetoothDialog;
    private List<EquipmentBean> equipmentList;
    private String printerEquipmentNo;
    /**
     * Counts how often the printer confirm dialog has been shown; after the first time,
     * printHuoHao prints without asking again.
     */
    private int dialogShowCount;
    /**
     * Passed to each PrintTask so its result status comes back to onPrintFinished.
     */
    private PrintTask.PrintCallback printerCallback = status -> {
        onPrintFinished(status);
    };
    /**
     * Set by connectDefaultPrinter from the live printer status and by printerHandler messages.
     * printOrder and the 3-second timer read it to decide whether to print or close the
     * connection.
     */
    private boolean printerConnected = false;
    /**
     * Time of the last handled 101, 102 or 104 printer message; a repeat of one of these within
     * 1000 ms of it is ignored.
     */
    private long lastActionTime = 0;

    /**
     * ClickBinder reports taps here for the views bound in onViewCreated, and they are forwarded
     * to onClick.
     */
    public void onViewClick(Object obj) {
        onClick((View) obj);
    }

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Registers the Bluetooth receiver, asks the presenter for express companies and caches the
     * four settings flags. When printing on input is on, it also requests the printer list, whose
     * answer arrives in onEquipmentList.
     */
    @Override
    protected void initViews() {
        registerBluetoothReceiver();
        equipmentList = new ArrayList<>();
        ((PackageInPresenter) getPresenter()).loadExpressCompanies();
        settingBean = SettingBean.getInstance(context);
        companyAuto = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();
        huoHaoInput = settingBean.isHuoHaoInput();
        printInput = settingBean.isPrintInput();
        if (printInput) {
            ((PackageInPresenter) getPresenter()).loadPrinters();
        }
    }

    /**
     * Appends each company name to expressNames in list order, so a picker position maps directly
     * to a name. The picker is only built afterwards by showCompanyDialog, and showCompanyPicker
     * does nothing until then.
     */
    @Override
    public void onExpressCompanies(List<ExpressCompany> expressCompanies) {
        for (int i = 0; i < expressCompanies.size(); i++) {
            expressNames.add(expressCompanies.get(i).getExpressName());
        }
        ((PackageInPresenter) getPresenter()).selectDefaultCompany(expressCompanies);
        showCompanyDialog();
    }

    @Override
    public void initData(Bundle bundle) {
        // On API 19 and below the header views are hidden.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            rlHead.setVisibility(View.GONE);
            vHead.setVisibility(View.GONE);
        }

        // Without shelf-code input the express number row is hidden and the company label is
        // cleared and disabled. insertOrder then generates the express number and uses the fixed
        // company id "9999".
        if (huoHaoInput) {
            ll_input_express_no.setVisibility(View.VISIBLE);
        } else {
            ll_input_express_no.setVisibility(View.GONE);
            tvSelectCom.setText("");
            tvSelectCom.setEnabled(false);
            expressCompanyId = "9999";
        }


        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(context));

        // The adapter is given orderList itself, so list contents change through that field.
        orderAdapter = new HuoJiaFragmentAdapter(context, orderList, R.layout.fragment_huojia_rv_item);  // 设置adapter
        rv.setAdapter(orderAdapter);
        // Type 1 reloads the list without changing the shelf code; only types 0 and 2 touch it in
        // onOrdersLoaded.
        loadRuKuOrders(1);

        // Restores the shelf code saved by onPause and puts the cursor at its end so typing
        // continues it.
        etHuohao.setText(HuoHaoCache.getHuoHao(context));
        etHuohao.setSelection(etHuohao.length());

        phoneSuggestAdapter = new PhoneSuggestAdapter(phoneList, context);

        // Loads the saved printer address so that connectPrinter can reuse it.
        bluetoothAddress = SpUtils.getString(context, "default_bluetooth_adress", "");

        initHuoHaoFilter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only these seven views are routed through ClickBinder; any other id would never reach
        // onClick.
        ClickBinder.bind(this, view.findViewById(R.id.iv_scan)
                , view.findViewById(R.id.iv_listen)
                , view.findViewById(R.id.tv_select_com)
                , view.findViewById(R.id.btn_insert)
                , view.findViewById(R.id.btn_open_ocr)
                , view.findViewById(R.id.tv_update)
                , view.findViewById(R.id.ll_print));
    }

    /**
     * Loads the tapped order into the form. The express number is locked and scanning is disabled,
     * so the express number cannot change. The shelf code is shown as a read-only label, which
     * insertOrder then reuses. position must be a valid index into orderList.
     */
    public void editOrder(int position) {
        if (huoHaoInput) {
            editing = true;
            Order order = orderList.get(position);
            etExpressNo.setText(order.getExpressNo());
            setEditTextFocusable(false, etExpressNo);
            ivScan.setEnabled(false);
            etPhoneNo.setText(order.getReceiverMobile());
            etPhoneNo.setSelection(order.getReceiverMobile().length());
            tvSelectCom.setText(order.getExpressName());
            // Swaps the editable shelf field for the read-only label; resetInput swaps them back.
            rlHuohao.setVisibility(View.GONE);
            rlEditHuohao.setVisibility(View.VISIBLE);
            tvHuohaoEdit.setText(order.getHuoHao());
        } else {
            ToastUtils.show(context, "内部快递无法编辑");
        }
    }

    /**
     * Deletes by express number with operate type 201 from storage, then removes the row locally
     * so it disappears at once. The reload that follows rebuilds the list from storage.
     */
    public void deleteOrder(int position) {
        Order order = orderList.get(position);
        String expressNo = order.getExpressNo();
        OrderController.deleteOrderByExpressNoAndOperateType(expressNo, 201);
        ToastUtils.show(context, "已经删除订单:" + expressNo);
        orderList.remove(position);
        orderAdapter.notifyDataSetChanged();
        loadRuKuOrders(1);
    }

    /**
     * Queries the company only for a trimmed express number of 10 or more characters and never
     * while editing, e.g. an 8-character "12345678" is ignored.
     */
    public void checkExpressNo() {
        String expNo = "";
        if (etExpressNo != null) {
            expNo = etExpressNo.getText().toString().trim();
        }
        if (expNo.length() < 10 || editing)
            return;
        queryExpressInfo(expNo);
    }

    /**
     * 查询快递单信息
     *
     * @param expNo
     */
    private void queryExpressInfo(String expNo) {
        ((PackageInPresenter) getPresenter()).queryExpressCompany(expNo, "201");
    }

    /**
     * 初始化时，调用该方法初始化货号过滤器
     */
    private void initHuoHaoFilter() {
        // Wraps the static filterInput so it can be placed in the filter array below.
        inputFilter = (source, start, end, dest, dstart, dend) -> {
            return filterInput(source, start, end, dest, dstart, dend);
        };

        // 创建一个长度过滤器，限制输入长度为9个字符
        lengthFilter = new InputFilter.LengthFilter(9);

        // 将过滤器设置给 EditText
        etHuohao.setFilters(new InputFilter[]{inputFilter, lengthFilter});
    }

    @Override
    protected void initListeners() {
        // Both row actions are ignored while a row is being edited, so a second edit or delete
        // cannot start until resetInput runs.
        orderAdapter.setListener(new ItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (editing) return;
                editOrder(position);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (editing) return;
                deleteOrder(position);
            }
        });
        etExpressNo.addTextChangedListener(new EditTextWatcher(etExpressNo) {
        });
        // Losing focus on the express field triggers the company query through checkExpressNo;
        // onScanResult relies on this by moving focus to the phone field.
        etExpressNo.setOnFocusChangeListener((v, hasFocus) -> {
            onExpressFocusChanged(v, hasFocus);
        });
        // The focus watcher is only attached when express numbers are typed by hand.
        if (huoHaoInput) {
            etPhoneNo.setOnFocusChangeListener(new FocusWatcher(getContext(), etExpressNo) {
            });
        }
        // Drives automatic insertion: as soon as the trimmed text is a valid phone number, the
        // presenter's checkPhone decides whether to insert or reset.
        etPhoneNo.addTextChangedListener(new EditTextWatcher(etPhoneNo) {
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                // Suggestions are requested once the field reaches exactly 5 characters; a sixth
                // character does not request again.
                if (s.length() == 5) {
                    ((PackageInPresenter) getPresenter()).queryPhoneSuggestions();
                }
                if (!StringUtils.isPhoneNumber(s)) return;

                if (((PackageInPresenter) getPresenter()).checkPhone(s)) {
                    if (!editing) {
                        hideSoftInput(etPhoneNo);
                        // Fires the insert button's listener, so the same validations as a manual
                        // tap run before the order is created.
                        btnInsert.callOnClick();
                    }
                } else {
                    // When checkPhone rejects the number, the form is reset without the
                    // clearHuohao toast and the list reloads.
                    loadRuKuOrders(1);
                    resetInput(false);
                }
            }
        });
    }

    private void onExpressFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            checkExpressNo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current shelf code and company label so initData and type-2 reloads can
        // restore them.
        HuoHaoCache.save(context, etHuohao.getText().toString(), tvSelectCom.getText().toString());
    }

    public PackageInPresenter createPresenter() {
        return new PackageInPresenter(context);
    }

    /**
     * Refused while editing. With pending rows it marks type-201 orders through OrderController,
     * reloads, and starts an UploadTask on orderList. With no rows it reports how many uploads are
     * still in progress, or that there is nothing to upload.
     */
    public void uploadOrders() {
        if (editing) return;
        if (orderList.size() > 0) {
            OrderController.setOrderUpdateWithTypeState(201);
            ToastUtils.show(context, "已开始上传数据");
            loadRuKuOrders(1);
            // The task keeps a reference that onDestroy uses to stop it.
            uploadTask = new UploadTask(context, orderList, 201);
            uploadTask.start();
        } else {
            int upLoadingCount = OrderController.getHuojiaUpdateNow();
            if (upLoadingCount == 0) {
                ToastUtils.show(context, "暂无数据上传");
            } else {
                ToastUtils.show(context, upLoadingCount + "条数据正在上传");
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan://扫描二维码/条形码，填写快递单号
                // Scanning is delegated to the host activity only when it is a PackageInActivity;
                // in any other host the tap does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof PackageInActivity) {
                    ((PackageInActivity) activity).startScan();
                }
                break;

            case R.id.btn_insert: {
                String expNo = etExpressNo.getText().toString();
                // The express number is checked only when it is typed by hand; otherwise
                // insertOrder generates it.
                if (huoHaoInput) {
                    if (TextUtils.isEmpty(expNo)) {
                        ToastUtils.show(getContext(), "单号不能为空");
                        etExpressNo.requestFocus();
                        return;
                    }
                    if (expNo.length() < 10) {
                        ToastUtils.show(getContext(), "快递单号必须大于等于10位");
                        return;
                    }
                }
                String phoneNum = etPhoneNo.getText().toString();
                // The phone number is always validated, even without shelf-code input.
                if (!StringUtils.isPhoneNumber(phoneNum)) {
                    ToastUtils.show(getContext(), "");
                    etPhoneNo.requestFocus();
                    return;
                }
                // When bag checking is on and the express number passes validation, insertion
                // waits for the presenter's bag check, and the result arrives in onBagInfo, which
                // may upload the order immediately.
                if (((PackageInPresenter) getPresenter()).isBagCheckEnabled() && StringUtils.isValidExpressNo(expNo)) {
                    ((PackageInPresenter) getPresenter()).checkBagInformation(expNo, expressCompanyId);
                    return;
                }
                insertOrder(null, false, false);
            }
            break;

            case R.id.tv_update:
                uploadOrders();
                break;

            case R.id.btn_open_ocr:
                if (editing) return;
                ((PackageInPresenter) getPresenter()).openOcr(1, tvSelectCom.getText().toString().trim());
                break;

            case R.id.tv_select_com:
                showCompanyPicker();
                break;


            case R.id.iv_listen:
                ((PackageInPresenter) getPresenter()).startListen();
                break;
            case R.id.ll_print:
                // With a known printer it opens print settings (request 1005) and marks the return
                // for onResume; otherwise it opens the Bluetooth device manager with request 2000.
                if (hasPrinter) {
                    returnFromPrintSettings = true;
                    startActivityForResult(new Intent(context, PrintSettingActivity.class), 1005);
                } else {
                    startActivityForResult(new Intent(context, BlueToothManageActivity.class), 2000);
                }
                break;
        }
    }

    @Override
    public void onInputText(String mobile) {
        etPhoneNo.setText(mobile);
    }

    /**
     * Returns quietly when no picker exists or there are no names; otherwise it hides the keyboard
     * first so the picker is not covered.
     */
    public void showCompanyPicker() {
        if (expressPicker == null) return;
        if (expressNames.size() > 0) {
            KeyboardUtils.hideKeyboard(context);
            expressPicker.show();
        }
    }


    /**
     * Leaves edit mode, unlocks the express field and scanning, swaps the shelf label back to the
     * editable field and reloads the list with type 1, which keeps the shelf code. clearHuohao
     * only controls whether a toast is shown.
     */
    public void resetInput(boolean clearHuohao) {
        editing = false;
        etExpressNo.setText("");
        setEditTextFocusable(true, etExpressNo);
        ivScan.setEnabled(true);
        if (clearHuohao) {
            ToastUtils.show(context, "");
        }
        rlEditHuohao.setVisibility(View.GONE);
        rlHuohao.setVisibility(View.VISIBLE);
        loadRuKuOrders(1);

    }

    /**
     * 插入订单
     *
     * @param order
     * @param fromPhone
     */
    public void insertOrder(Order order, boolean fromPhone, boolean isUploadNow) {
        // Builds a fresh Order from either a phone-sourced order (fromPhone true, order must be
        // non-null) or the form fields, stamps type 201, upload status 0 and the time in seconds,
        // and rejects a shelf code already in use unless editing. With isUploadNow it uploads just
        // this order; otherwise it puts it at the top of the list and stores it. It then plays a
        // sound, prints the shelf code and schedules afterInsert.
        Order o = new Order();
        if (fromPhone) {
            o.setExpressNo(order.getExpressNo());

            // With no company id, the id is looked up by company name; with neither id nor name,
            // insertion stops.
            if (StringUtils.isEmpty(order.getExpressCompanyId())) {
                if (!StringUtils.isNotEmpty(order.getExpressName())) {
                    ToastUtils.show(context, "");
                    return;
                }
                o.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(order.getExpressName(), 0));
            } else {
                o.setExpressCompanyId(order.getExpressCompanyId());
            }
            o.setExpressName(order.getExpressName());
            o.setOperateUser(order.getOperateUser());
            o.setDeliveryUser(SpUtils.getString(context, "USER_ACCOUNT_NAME", ""));

            o.setReceiverMobile(order.getReceiverMobile());
            o.setInsteadPayAmount(order.getInsteadPayAmount());
            o.setArrivePayAmount(order.getArrivePayAmount());
            // A phone-sourced order still takes its shelf code from the form, and an empty one
            // stops insertion.
            if (StringUtils.isEmpty(etHuohao.getText().toString().trim())) {
                ToastUtils.show(context, "");
                return;
            }
            o.setHuoHao(etHuohao.getText().toString().trim());
            o.setReceiverMobile(order.getReceiverMobile());
        } else {//手动输入快递信息录入
            // The generated number is the current millisecond time followed by a random 4-digit
            // value, because (random*9+1)*1000 lies in [1000, 10000) and the int cast gives 1000
            // to 9999; e.g. time 1234567890123 and 4821 give "12345678901234821".
            if (huoHaoInput) {
                o.setExpressNo(etExpressNo.getText().toString());
            } else {
                // 根据时间戳生成快递单号
                o.setExpressNo(System.currentTimeMillis() + "" + (int) ((Math.random() * 9 + 1) * 1000));
            }
            // The id is re-resolved from the visible label on each insert, so a label edited by
            // any path wins over an id stored earlier. A result of "-1" or empty opens the picker
            // and aborts.
            if (!expressCompanyId.equals("9999")) {
                expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectCom.getText().toString().trim(), 0);
                if (expressCompanyId.equals("-1") || expressCompanyId.isEmpty()) {
                    showCompanyPicker();
                    ToastUtils.show(context, "");
                    return;
                }
            }

            o.setExpressName(tvSelectCom.getText().toString());
            o.setExpressCompanyId(expressCompanyId);

            // While editing, the shelf code comes from the locked label, so an edited order keeps
            // its original code.
            if (editing) {
                o.setHuoHao(tvHuohaoEdit.getText().toString());
            } else {
                if (StringUtils.isEmpty(etHuohao.getText().toString())) {
                    ToastUtils.show(context, "");
                    return;
                }
                o.setHuoHao(etHuohao.getText().toString());
            }
            o.setReceiverMobile(etPhoneNo.getText().toString());
            // A null account id becomes an empty operator and delivery user.
            UserInfo currentUser = MyApplication.getInstance().getUserInfo();
            String currentUserName = currentUser.getAccountId() == null ? "" : currentUser.getAccountId();
            o.setOperateUser(currentUserName);//指定当前操作员
            o.setDeliveryUser(currentUserName);
        }

        o.setType(201);
        o.setUpStatus(0);
        o.setTime(System.currentTimeMillis() / 1000);

        // 校验货号
        if (!editing) {
            // Outside edit mode, any positive count from getRuKuOrderHuohao for this shelf code
            // blocks the insert, so two pending orders cannot share a code. Edit mode skips this
            // because the edited order already uses its own code.
            int result = OrderController.getRuKuOrderHuohao(o.getHuoHao());
            if (result > 0) {
                ToastUtils.show(context, "");
                return;
            }
        }
        // Immediate uploads skip the local list and storage here and go through the presenter as a
        // one-element list.
        if (isUploadNow) {
            List<Order> orders = new ArrayList<>();
            orders.add(o);
            ((PackageInPresenter) getPresenter()).uploadOrders(orders);
        } else {
            /*
            每次插入数据的时候，根据快递单号首先检查列表中是否已经存在数据
             如果已经存在，则删除此数据后在将数据放到队首
             如果不存在则直接将数据放到队首
             */
            Iterator<Order> iterator = orderList.iterator();
            // Removes every row with the same express number, so re-entering a number replaces the
            // old row, which then reappears at the top.
            while (iterator.hasNext()) {
                if (iterator.next().getExpressNo().equals(o.getExpressNo())) {
                    iterator.remove();
                }
            }
            orderList.add(0, o);
            rv.scrollToPosition(0);
            OrderController.insetNewPackageInOrder(o);
        }
        // Sound, printing and the delayed reset run for both the upload-now and the local path.
        SoundPlayer.getInstance().play(10);
        printHuoHao(o.getHuoHao());
        // The 500 ms delay gives the sound and print request time to start before afterInsert
        // clears the fields.
        new Handler().postDelayed(() -> {
            afterInsert();
        }, 500);
    }

    /**
     * After an edit the form is reset and the shelf code kept. After a new insert a type-0 reload
     * advances the shelf code with StringUtils.nextHuoHao, so consecutive entries get consecutive
     * codes.
     */
    private void afterInsert() {
        if (editing) {
            resetInput(true);
        } else {
            loadRuKuOrders(0);
        }
    }

    private void printHuoHao(String huohao) {
        // Recorded before the printInput check, so a later Bluetooth connection can still print
        // the latest code.
        lastHuoHao = huohao;
        if (!printInput) return;
        if (equipmentList.size() > 0) {
            String expno = etExpressNo.getText().toString();
            // Status 1 prints at once. Any other status asks for confirmation the first time only;
            // after that it prints directly.
            if (printerStatus == 1) {
                ((PackageInPresenter) getPresenter()).printHuoHao(huohao, expno);
            } else {
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog5(context);
                }
                if (dialogShowCount == 0) {
                    dialogShowCount++;
                    confirmDialog.show();
                    confirmDialog.setContent("")
                            .setListener(new ConfirmDialog5.BagDialogListener() {
                                @Override
                                public void onConfirm() {
                                    ((PackageInPresenter) getPresenter()).printHuoHao(huohao, expno);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    ((PackageInPresenter) getPresenter()).printHuoHao(huohao, expno);
                }
            }
        } else {
            // With no listed equipment it falls back to a direct Bluetooth printer through the
            // permission chain.
            checkBluetoothPermission();
        }

    }


    /**
     * Takes the id of each entry marked default, so with several defaults the last one wins.
     * onResume later overwrites it from preferences.
     */
    @Override
    public void onPrintLinkInfo(PrintNumberAppLinkBean list) {
        for (PrintNumberAppLinkBean.PrintNumberBean item : list.getPrintNumberAppLink()) {
            if (item.isDefault()) {
                printTemplateType = item.getID();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the template type on every resume, replacing any value set by onPrintLinkInfo.
        printTemplateType = SpUtils.getInt(context, "style_print", 2);

        if (returnFromPrintSettings) {
            ((PackageInPresenter) getPresenter()).loadPrinters();
            returnFromPrintSettings = false;
        }

        if (returnFromSetting) {
            settingBean = SettingBean.getInstance(context);
            printInput = settingBean.isPrintInput();
            if (printInput) {
                ((PackageInPresenter) getPresenter()).loadPrinters();
            }
            returnFromSetting = false;
        }
    }

    /**
     * Clears the previous printer state and hides the print row before applying the new list. An
     * empty list sets hasPrinter false and shows the Bluetooth dialog.
     */
    @Override
    public void onEquipmentList(List<EquipmentBean> equipments) {
        printerEquipmentNo = "";
        equipmentList.clear();
        llPrint.setVisibility(View.GONE);
        tvPrintName.setText("");
        if (equipments.size() > 0) {
            ((PackageInPresenter) getPresenter()).loadPrintTemplates();
            equipmentList.addAll(equipments);
            EquipmentBean equipment = null;
            // Every entry with isDefaultPrinter 1 overwrites the choice, so the last default wins.
            for (int i = 0; i < equipmentList.size(); i++) {
                if (equipmentList.get(i).getIsDefaultPrinter() == 1) {
                    equipment = equipmentList.get(i);
                    printerEquipmentNo = equipment.getEquipmentNo();
                    printerStatus = equipment.getStatus();
                }
            }
            // With no default, the first equipment entry is used together with its status.
            if (StringUtils.isEmpty(printerEquipmentNo)) {
                equipment = equipmentList.get(0);
                printerEquipmentNo = equipment.getEquipmentNo();
                printerStatus = equipment.getStatus();
            }
            if (equipment != null) {
                llPrint.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(equipment.getEquipmentName())) {
                    tvPrintName.setText(String.format("", printerEquipmentNo, equipment.StatusName()));
                } else {
                    tvPrintName.setText(String.format("", equipment.getEquipmentName(), equipment.StatusName()));
                }

            }
            // Makes the print row open print settings instead of the Bluetooth manager.
            hasPrinter = true;
        } else {
            hasPrinter = false;
            showBluetoothDialog();
        }
    }

    /**
     * Reuses one dialog instance and replaces its callback on each show.
     */
    private void showBluetoothDialog() {
        if (bluetoothDialog == null) {
            bluetoothDialog = new BluetoothDialog(context);
        }
        bluetoothDialog.show();
        bluetoothDialog.setCallback(new BluetoothDialog.Callback() {
            @Override
            public void onSettingClick() {
                returnFromSetting = true;
                Intent intent = new Intent(context, PackageInSettingActivity.class);
                intent.putExtra("inSetting", 1);
                startActivity(intent);
            }

            @Override
            public void onSearchClick() {
                Intent intent = new Intent(context, BlueToothManageActivity.class);
                startActivityForResult(intent, 2000);
            }

            @Override
            public void onExitClick() {
                bluetoothDialog.dismiss();
                // Exiting also finishes the host activity, leaving the whole check-in screen.
                getActivity().finish();
            }
        });


    }


    /**
     * Requests BLUETOOTH with code 9000 when it is missing and stops there; only when it is
     * already granted does the chain go on to BLUETOOTH_ADMIN.
     */
    private void checkBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED) {
            // context is cast to Activity, so this fragment must be attached to an Activity
            // context for the request to work.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.BLUETOOTH}, 9000);
        } else {
            checkBluetoothAdminPermission();
        }
    }

    /**
     * Same pattern with code 9001; only when BLUETOOTH_ADMIN is already granted does it go on to
     * enable the adapter.
     */
    private void checkBluetoothAdminPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 9001);
        } else {
            enableBluetooth();
        }
    }

    /**
     * A device without a Bluetooth adapter gets a toast. A disabled adapter triggers the system
     * enable request and this call does not connect. Only an enabled adapter proceeds to
     * connectPrinter.
     */
    private void enableBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtils.show(context, "");
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(enableBtIntent);
        } else {
            connectPrinter();
        }
    }

    /**
     * Rereads the saved address because onBluetoothDeviceSelected may have changed it. With no
     * address, it closes any shared printer connection and opens the device manager with request
     * 2000.
     */
    private void connectPrinter() {
        bluetoothAddress = SpUtils.getString(context, "default_bluetooth_adress", "");
        if (!TextUtils.isEmpty(bluetoothAddress)) {
            connectDefaultPrinter();
        } else {
            if (PrinterInstance.mPrinter != null) {
                PrinterInstance.mPrinter.closeConnection();
            }
            startActivityForResult(new Intent(context, BlueToothManageActivity.class),
                    2000);
        }
    }

    /**
     * Listens for adapter state changes and ACL connect and disconnect broadcasts; onDestroy
     * unregisters the same receiver.
     */
    private void registerBluetoothReceiver() {
        // 注册蓝牙广播监听
        bluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // 监听蓝牙开关状态和设备连接状态
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(bluetoothStateReceiver, filter);
    }

    /**
     * Reuses the shared PrinterInstance.mPrinter when its current status is 0 and prints the last
     * shelf code at once. Otherwise it builds a printer for the saved address with printerHandler,
     * opens it on a background thread and leaves printing to the handler's 101 message.
     */
    private void connectDefaultPrinter() {
        if (connecting) {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is shown here only if one was already created by showLoading.
        if (loadingDialog != null) {
            loadingDialog.setTitle("");
            showLoading();
        }
        PrinterInstance.mPrinter = PrinterInstance.mPrinter;// 获取当前连接对象
        if (PrinterInstance.mPrinter == null) {
            printerConnected = false;
        } else {
            int status = PrinterInstance.mPrinter.getCurrentStatus();
            Log.e("nnn", "" + status);
            printerConnected = status == 0;
        }

        if (printerConnected) {
            printOrder(lastHuoHao);
        } else {
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetoothAddress);
            // An unknown address, or one whose device reports no name, sends the user to the
            // device manager instead of connecting.
            if (bluetoothDevice == null || bluetoothDevice.getName() == null) {
                hideLoading();
                if (PrinterInstance.mPrinter != null) {
                    PrinterInstance.mPrinter.closeConnection();
                }
                startActivityForResult(new Intent(context, BlueToothManageActivity.class),
                        2000);
            } else {
                try {
                    PrinterInstance.mPrinter = PrinterInstance.getPrinterInstance(bluetoothDevice, printerHandler);
                    // openConnection runs off the main thread; its outcome reaches printerHandler
                    // as messages.
                    new Thread() {
                        @Override
                        public void run() {
                            if (PrinterInstance.mPrinter != null) {
                                try {
                                    PrinterInstance.mPrinter.openConnection();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                    // After 3 seconds the connection is closed if no 101 message has set
                    // printerConnected, so a connection attempt that never succeeds does not stay
                    // open.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!printerConnected) {
                                PrinterInstance.mPrinter.closeConnection();
                            }
                        }
                    }, 3000);
                } catch (Exception e) {
                    ToastUtils.showError(context, "");
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler printerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -3:
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
                case 101:// 连接成功
                    // Repeats within 1000 ms of the last handled 101, 102 or 104 are dropped; e.g.
                    // a second 101 400 ms after the first does not print twice.
                    if (System.currentTimeMillis() - lastActionTime <= (2 * 500)) {
                        break;
                    }
                    lastActionTime = System.currentTimeMillis();
                    printerConnected = true;
                    try {
                        // Gap and TSPL settings are sent before printing; a failure is only logged
                        // and printing still goes ahead.
                        PrinterInstance.mPrinter.setGAPTSPL(0, 0);
                        PrinterInstance.mPrinter.setPrinterTSPL(3, 12);
                        PrinterInstance.mPrinter.setPrinterTSPL(4, 7);
                        PrinterInstance.mPrinter.setPrinterTSPL(5, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    printOrder(lastHuoHao);
                    break;
                case 102:
                    if (System.currentTimeMillis() - lastActionTime <= (2 * 500)) {
                        break;
                    }
                    lastActionTime = System.currentTimeMillis();
                    printerConnected = false;
                    Intent intent = new Intent(context, BlueToothManageActivity.class);
                    startActivityForResult(intent,
                            2000);
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    break;
                case 104:
                {
                    // Unlike 102, the toast is shown before the debounce check, so it appears even
                    // for a repeated 104.
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    if (System.currentTimeMillis() - lastActionTime <= (2 * 500)) {
                        break;
                    }
                    lastActionTime = System.currentTimeMillis();
                    printerConnected = false;
                    Intent intent2 = new Intent(context, BlueToothManageActivity.class);
                    startActivityForResult(intent2,
                            2000);
                }
                break;
            }
        }
    };

    /**
     * Stores the chosen device's address under the same preference key that connectPrinter reads
     * and shows its name in the print row. It does not connect. data must be non-null; without the
     * "bltdevice" extra nothing changes except printerConnected becoming false.
     */
    public void onBluetoothDeviceSelected(Intent data) {
        printerConnected = false;
        BluetoothDevice device = null;
        if (data.hasExtra("bltdevice")) {
            device = (BluetoothDevice) data.getExtras().get("bltdevice");
            bluetoothAddress = device.getAddress();
            SpUtils.putString(context, "default_bluetooth_adress", bluetoothAddress);
        }
        if (device != null) {
            String deviceName = device.getName();
            if (StringUtils.isNotEmpty(deviceName)) {
                llPrint.setVisibility(View.VISIBLE);
                tvPrintName.setText(deviceName + "");
            }
        }
    }

    /**
     * With a connection it builds a JiJianOrderVO carrying the shelf code, plus a fixed company
     * code, and runs a PrintTask whose result reaches onPrintFinished. An empty shelf code is left
     * unset. Without a connection it closes the printer and opens the device manager.
     */
    private void printOrder(String huohao) {
        if (printerConnected) {
            showLoading();
            JiJianOrderVO order = new JiJianOrderVO();
            if (StringUtils.isNotEmpty(huohao)) {
                order.setTrackNo(huohao);
            }
            order.setTrackCompany("00002");
            new PrintTask(context, PrinterInstance.mPrinter, order, printerCallback).execute();
        } else {
            if (PrinterInstance.mPrinter != null) {
                PrinterInstance.mPrinter.closeConnection();
            }
            startActivityForResult(new Intent(context, BlueToothManageActivity.class),
                    2000);
        }
    }

    /**
     * Any nonzero status reopens the Bluetooth device manager so the user can pick or reconnect a
     * printer.
     */
    private void onPrintFinished(int status) {
        hideLoading();
        if (status != 0) {
            startActivityForResult(new Intent(context, BlueToothManageActivity.class),
                    2000);
        }
    }

    /**
     * Builds the picker only when names exist. A selection sets the label and resolves the id from
     * the same name, keeping the two in step.
     */
    private void showCompanyDialog() {
        if (expressNames.size() == 0) return;
        expressPicker = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvSelectCom.setText(expressNames.get(options1));
            expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNames.get(options1), 0);
            if ("".equals(tvSelectCom.getText().toString().trim())) {
                return;
            }
        }).setTitleText("快递公司选择").build();
        // The picker gets the same list object, so names appended later also appear in it.
        expressPicker.setPicker(expressNames);
        expressPicker.setCancelable(true);
    }

    /**
     * Creates the dialog once as non-cancelable and afterwards only reshows it when hidden.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.setTitle("");
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setTitle("");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Reads pending orders on the io thread and updates the UI on the main thread. type 0 advances
     * the shelf code, type 2 restores the cached one, and any other value keeps it.
     */
    @SuppressLint("CheckResult")
    public void loadRuKuOrders(int type) {
        Observable.<Integer>create(emitter -> {
            queryOrdersAsync(emitter);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    onOrdersLoaded(type, count);
                });
    }

    /**
     * Publishes the count, while the list itself travels through the ruKuOrders field to
     * onOrdersLoaded.
     */
    private void queryOrdersAsync(ObservableEmitter<Integer> emitter) throws Exception {
        ruKuOrders = OrderController.getRuKuOrderHaveNotUpdateYet();
        emitter.onNext(ruKuOrders.size());
    }

    /**
     * Every reload also clears the express and phone fields and focuses the express field, which
     * ends any half-typed entry.
     */
    private void onOrdersLoaded(int type, Integer integer) throws Exception {
        if (type == 0) {
            etHuohao.setText(StringUtils.nextHuoHao(etHuohao.getText().toString()));
        } else if (type == 2) {
            etHuohao.setText(HuoHaoCache.getHuoHao(context));
        }
        etExpressNo.setText("");
        etPhoneNo.setText("");
        etExpressNo.requestFocus();
        // Replaces the rows in place instead of assigning a new list, because the adapter holds
        // this instance.
        orderList.clear();
        orderList.addAll(ruKuOrders);
        orderAdapter.notifyDataSetChanged();
        // The button shows the pending count; e.g. 3 pending orders give "3)".
        tvUpdate.setText("" + ruKuOrders.size() + ")");
    }

    /**
     * A scan is ignored, with a sound, while the action dialog is showing, and silently while
     * editing. Otherwise the code goes into the express field and focus then moves to the phone
     * field, which triggers checkExpressNo through the express field's focus listener.
     */
    public void onScanResult(String result) {
        if (actionDialog != null && actionDialog.isShowing()) {
            SoundPlayer.getInstance().play(16);
            return;
        }
        if (editing) return;
        if (etExpressNo != null) {
            etExpressNo.requestFocus();
            etExpressNo.setText(result);
        }
        if (etPhoneNo != null) {
            etPhoneNo.requestFocus();
        }
    }

    /**
     * Stops any running upload and releases the speech helper. It unregisters the receiver
     * registered in initViews, so each registration is matched once.
     */
    @Override
    public void onDestroy() {//退出时停止上传线程
        super.onDestroy();
        if (uploadTask != null) {
            uploadTask.setRunning(false);
        }

        SpeechRecognizerHelper.getInstance().release();
        context.unregisterReceiver(bluetoothStateReceiver);
    }

    @Override//快递公司填充
    public void onQueryResult(String expressCompanyId, String expressAliasCode) {
        String lastExpUser = SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", "");
        if (StringUtils.isNotEmpty(lastExpUser)) {
            String lastExpressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(lastExpUser, 0);
            if ("-1".equals(lastExpressCode)) {
                if (expressNames.size() > 0) {
                    tvSelectCom.setText(expressCompanyId);
                    this.expressCompanyId = expressAliasCode;
                }
            } else {
                tvSelectCom.setText(SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", ""));
                this.expressCompanyId = lastExpressCode;
            }
        } else {
            tvSelectCom.setText(expressCompanyId);
            this.expressCompanyId = expressAliasCode;
        }
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean info) {
        if (info == null) return;
        if (StringUtils.isEmpty(info.getExpressNo())) return;
        // Drops a late answer whose express number no longer matches the field, so a slow query
        // cannot overwrite a newer entry.
        if (!info.getExpressNo().equals(etExpressNo.getText().toString().trim())) return;
        // A shelf number from the lookup replaces the current shelf code.
        if (StringUtils.isNotEmpty(info.getShelfNo())) {
            etHuohao.setText(info.getShelfNo());
        }
        // Only the first company id is used in each branch. Auto mode fills the label and phone
        // when that id has a known name and otherwise asks via the picker; voice mode fills them
        // only when the origin is 1, and otherwise plays a sound when the id differs from the
        // current one.
        if (info.getExpressCompanyIds().size() > 0) {
            if (info.getExpressCompanyIds().size() > 1) {//判断2个及以上
                // Only the multi-company auto path plays sound 12 on success; the single-company
                // auto path below does not.
                if (companyAuto) { // 多公司自动
                    int companyCode = info.getExpressCompanyIds().get(0);
                    if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + ""))) {
                        tvSelectCom.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + ""));
                        fillReceiverMobile(info);
                        SoundPlayer.getInstance().play(12);
                    } else {
                        SoundPlayer.getInstance().play(13);
                        showCompanyPicker();
                    }
                }
                if (companyVoice) { // 多公司播报
                    int companyCode = info.getExpressCompanyIds().get(0);
                    String expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + "");
                    if (info.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(expressName)) {
                        tvSelectCom.setText(expressName);
                        fillReceiverMobile(info);
                    } else if (!expressCompanyId.equals(companyCode + "")) {
                        SoundPlayer.getInstance().play(12);
                    }
                }
            } else {//判断一个
                if (companyAuto) { // 单公司自动
                    int companyCode = info.getExpressCompanyIds().get(0);
                    if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + ""))) {
                        tvSelectCom.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + ""));
                        fillReceiverMobile(info);
                    } else {
                        SoundPlayer.getInstance().play(13);
                        showCompanyPicker();
                    }
                }
                if (companyVoice) {
                    int companyCode = info.getExpressCompanyIds().get(0);
                    String expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + "");
                    if (info.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(expressName)) {
                        tvSelectCom.setText(expressName);
                        fillReceiverMobile(info);
                    } else if (!expressCompanyId.equals(companyCode + "")) {
                        SoundPlayer.getInstance().play(12);
                    }
                }
            }
        } else {
            // With no candidate companies, auto mode plays a sound and opens the picker.
            if (companyAuto) {
                SoundPlayer.getInstance().play(13);
                showCompanyPicker();
            }
        }
    }

    /**
     * Only printInput is refreshed; the other cached flags keep their values from initViews.
     */
    public void reloadSettings() {
        settingBean = SettingBean.getInstance(context);
        printInput = settingBean.isPrintInput();
    }

    /**
     * An 11-character mobile is written into the phone field, which can trigger automatic
     * insertion through its watcher. Any other or empty value opens the keyboard on the phone
     * field for manual entry.
     */
    public void fillReceiverMobile(ExpressAndPhoneBean info) {
        if (StringUtils.isNotEmpty(info.getReceiverMobile())) {
            if (info.getReceiverMobile().length() == 11) {
                etPhoneNo.setText(info.getReceiverMobile());
            } else {
                showSoftInput2(etPhoneNo);
            }
        } else {
            showSoftInput2(etPhoneNo);
        }
    }

    /**
     * Gives the presenter the current shelf code text.
     */
    @Override
    public String getSettingValue() {
        return etHuohao.getText().toString();
    }

    /**
     * Builds the print request for listed equipment; PrintNum is always "1" and EquipmentNo is the
     * equipment chosen in onEquipmentList, which is empty until that runs.
     */
    @Override
    public Map<String, String> getPrintParams() {
        Map<String, String> data = new HashMap<>(8);
        if (printTemplateType == 3) {
            data.put("TemplateSize", "");
        } else {
            data.put("TemplateSize", "");
        }
        data.put("TemplateType", printTemplateType + "");
        data.put("PrintNum", "1");
        data.put("EquipmentNo", printerEquipmentNo);
        return data;
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void onErrorMessage(String message) {
        ToastUtils.show(context, message);

    }

    /**
     * Blocks the insert when the bag check reports a type other than 0 or 201 and no change flag,
     * then clears the inputs. Otherwise it either shows the bag dialog or uploads the order
     * immediately.
     */
    @Override
    public void onBagInfo(BagInformationBean info) {
        if ((info.getType() != 0)
                && (info.getType() != 201)
                && !info.getIsChange()) {
            if (info.getIsBagInput()) {
                // The remaining count is all bags minus entered bags; e.g. 5 and 3 give 2.
                ToastUtils.show(context, "" + (info.getAllbagQuatity() - info.getEnteredBagQuatity())
                        + "个包裹没有录入系统，请先录入");
            } else if (info.getType() == 201) {
                ToastUtils.show(context, "该订单只能放货架");

            } else if (info.getType() == 203) {
                ToastUtils.show(context, "该订单只能外送");

            } else if (info.getType() == 202) {
                ToastUtils.show(context, "该订单只能投柜");
            }
            ((PackageInPresenter) getPresenter()).clearInput(etExpressNo, etPhoneNo);
            return;
        }
        if (BagUtils.needBagDialog(info)) {
            showBagInfo(info);
        } else {
            // Orders confirmed by the bag check are uploaded immediately instead of being stored
            // in the local list.
            insertOrder(null, false, true);
        }
    }

    private void showBagInfo(BagInformationBean info) {
        // The dialog and its listener are created on first use with that first info; later calls
        // reuse them and pass the new info through showBag.
        if (bagInfoDialog == null) {
            bagInfoDialog = new BagInfoDialog(context, info, new ConfirmDialog5.BagDialogListener() {
                @Override
                public void onConfirm() {
                    insertOrder(null, false, true);
                }

                @Override
                public void onCancel() {
                    etPhoneNo.setText("");
                    etExpressNo.setText("");
                    etExpressNo.requestFocus();
                }
            });
        }

        bagInfoDialog.showBag(info, "");
    }

    /**
     * When no company match exists, auto mode plays a sound and opens the picker; otherwise the
     * failure is only logged.
     */
    @Override
    public void onExpressSelectFail(boolean ishave, String data) {
        Log.i("Tag", data + "");
        if (!ishave) {
            if (companyAuto) {
                SoundPlayer.getInstance().play(13);
                showCompanyPicker();
            }
        }
    }

    /**
     * Returns the trimmed phone field text to the presenter.
     */
    @Override
    public String getExpressCode() {
        return etPhoneNo.getText().toString().trim();

    }

    /**
     * An empty result keeps the previous suggestions. A non-empty one replaces them, attaches the
     * adapter and opens the dropdown.
     */
    @Override
    public void onPhoneList(List<PhoneBean> data) {
        if (data.size() > 0) {
            phoneList.clear();
            phoneList.addAll(data);
            etPhoneNo.setAdapter(phoneSuggestAdapter);
            etPhoneNo.showDropDown();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huojia;
    }
}
