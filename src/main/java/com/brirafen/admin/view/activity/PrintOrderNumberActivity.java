/*
 * Lets the user print a run of consecutive label numbers on a Bluetooth label printer, using one
 * of four label templates whose input panels are swapped by a picker. A print press checks the
 * count and the starting number, and splits the number into a text prefix and a numeric suffix to
 * keep the final number within eight characters. It then asks for location permission and goes to
 * one of three places: Bluetooth setup, a device-picker activity, or the printer connection.
 * Connection status arrives on printerHandler, and once connected printLabels sends one label per
 * PrintTask while printCallback chains the next. The chain stops when printedCount reaches
 * printCount or keepPrinting is cleared. The counters, startNumber and printerConnected are shared
 * by these callbacks, and PrinterInstance.mPrinter is a static printer reference reused across
 * runs.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.print.PrintTask;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.admin.widget.dialog.InputDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.printer.sdk.PrinterInstance;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen that gathers template input and drives a label-by-label print loop over a Bluetooth
 * printer connection.
 */
public class PrintOrderNumberActivity extends BaseManyActivity {
    /**
     * Number of labels to print; each edit is also mirrored into the print button's text by the
     * watcher set in initListeners.
     */
    @BindView(R.id.et_print_num)
    InLimitEditText et_print_num;
    @BindView(R.id.rl_paper_choose)
    RelativeLayout rl_paper_choose;
    @BindView(R.id.tv_paper_choose)
    TextView tv_paper_choose;
    @BindView(R.id.rl_choose_mould)
    RelativeLayout rl_choose_mould;
    /**
     * Shows the chosen template's name; startPrint and printLabels both branch on this text to
     * decide which fields to read.
     */
    @BindView(R.id.tv_mould)
    TextView tv_mould;
    @BindView(R.id.btn_start_print)
    Button btn_start_print;
    @BindView(R.id.et_three_other)
    InLimitEditText et_three_other;
    @BindView(R.id.et_three_title)
    InLimitEditText et_three_title;
    @BindView(R.id.moudle_three_qr_code)
    ImageView moudle_three_qr_code;
    @BindView(R.id.et_three_huohao)
    InLimitEditText et_three_huohao;
    @BindView(R.id.moudle_four_huojiahao)
    InLimitEditText moudle_four_huojiahao;
    @BindView(R.id.moudle_four_huohao)
    InLimitEditText moudle_four_huohao;
    @BindView(R.id.moudle_two_name)
    InLimitEditText moudle_two_name;
    @BindView(R.id.moudle_two_article_number)
    InLimitEditText moudle_two_article_number;
    @BindView(R.id.rl_moudle_two)
    RelativeLayout rl_mould_two;
    /**
     * One of the four template panels; the mould picker makes exactly one of them visible at a
     * time.
     */
    @BindView(R.id.rl_mould_one)
    RelativeLayout rl_mould_one;
    @BindView(R.id.moudle_one_article_number)
    InLimitEditText moudle_one_article_number;
    @BindView(R.id.print_order_erweima)
    ImageView print_order_erweima;
    @BindView(R.id.rl_moudle_three)
    RelativeLayout rl_mould_three;
    @BindView(R.id.rl_moudle_fore)
    RelativeLayout rl_moudle_fore;
    /**
     * Pre-filled by initData with a weekday digit from dayNames, and the first part of template
     * four's joined number.
     */
    @BindView(R.id.moudle_four_day)
    InLimitEditText moudle_four_day;


    private OptionsPickerView paperPicker;
    private List<String> paperOptions;
    private OptionsPickerView mouldPicker;
    private List<String> mouldOptions;


    /**
     * The guard stays set even when startPrint rejects the input, so a corrected press still has
     * to wait for the reset.
     */
    private boolean printing = false;//防止重复点击打印，4秒后重置
    /**
     * Cleared by the progress dialog's negative button; printCallback then ignores every result,
     * which ends the chain after the label in flight.
     */
    private boolean keepPrinting = true;
    /**
     * Holds the number just sent during a run; every label after the first replaces it with
     * StringUtils.generateNo(startNumber).
     */
    private String startNumber = "";
    private String textPrefix;//起始单号的前缀
    private BluetoothDevice bluetoothDevice;
    private LoadingDialog loadingDialog;
    /**
     * Saved printer address, loaded in initData and replaced when the device picker returns a
     * device; connectPrinter resolves it to a BluetoothDevice.
     */
    private String bluetoothAddress;
    /**
     * Timestamp used by printerHandler to drop 101, 102 and 104 messages that arrive within 1000
     * ms of the last handled one.
     */
    private long lastClickTime = 0L;
    /**
     * Labels requested for the current run, between 0 and 5000 after startPrint's check.
     */
    private int printCount = 0;
    private int printedCount = 0;// 已经打印的数量
    private int startSuffix = 0;
    private ProgressDialog printProgressDialog;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to "7" and Monday (2) maps to
     * "1", giving a Monday-first weekday digit.
     */
    private String[] dayNames = new String[]{"7", "1", "2", "3", "4", "5", "6"};

    /**
     * Receives the delayed message posted after each print press; any message clears the printing
     * guard.
     */
    private Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            printing = false;
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_order_number;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initData() {
        // initViews runs first so the progress dialog exists before any print callback can touch
        // it.
        initViews();
        paperOptions = new ArrayList<>();
        paperOptions.add("");
        initPaperPicker();

        // Four entries, one per template panel; the mould picker's index chooses the panel, and
        // the matching entry becomes tv_mould's text.
        mouldOptions = new ArrayList<>();
        mouldOptions.add("");
        mouldOptions.add("");
        mouldOptions.add("");
        mouldOptions.add("");
        initMouldPicker();

        // Restores text that startPrint saved on the last accepted press; the saved name fills
        // both template two and template three.
        et_three_other.setText(SpUtils.getString(this,"print_article_number_info",""));
        et_three_title.setText(SpUtils.getString(this,"print_article_number_name",""));
        moudle_two_name.setText(SpUtils.getString(this,"print_article_number_name",""));
        String startNo = SpUtils.getString(mContext,"","");
        // The stored value is split on '*': the part before it is the number, the part after it is
        // compared with today's date.
        String[] ss = startNo.split("\\*");
        startNo = ss[0];
        // A new number is generated when nothing is stored, when there is no date part, or when
        // the date differs from today. For example, a value with no '*' gives ss.length 1 and is
        // replaced, so a stored number is kept only on the day it was saved.
        if (TextUtils.isEmpty(startNo)){
            startNo = StringUtils.generateNo("");
        }else {
            String currentDate = DateUtils.getCurrentDate();
            if (ss.length == 1 || !currentDate.equals(ss[1]))startNo = StringUtils.generateNo("");
        }
        Calendar cal = Calendar.getInstance();
        int week = cal.get(Calendar.DAY_OF_WEEK);
        moudle_four_day.setText(dayNames[week-1]);
        // The same starting number goes into the number fields of templates one to three.
        moudle_one_article_number.setText(startNo);
        moudle_two_article_number.setText(startNo);
        et_three_huohao.setText(startNo);

        // Template three's QR image is rebuilt at size 100 from the saved content; if encoding
        // throws, the exception is swallowed and the image stays as it was.
        try {
            String contentString = SpUtils.getString(mContext,"print_article_number_qr_code","");
            if (!contentString.equals("")) {
                Bitmap qrCodeBitmap = EncodingHandler.createQRCode(contentString, 100);
                print_order_erweima.setImageBitmap(qrCodeBitmap);
            }
        } catch (Exception e) {

        }

        bluetoothAddress = SpUtils.getString(this,"default_bluetooth_adress","");
    }

    private void initViews() {
        // Progress dialog for a print run; its maximum is set to printCount when printLabels first
        // shows it, and touches outside it don't dismiss it.
        printProgressDialog = new ProgressDialog(this);
        printProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        printProgressDialog.setCancelable(true);
        printProgressDialog.setCanceledOnTouchOutside(false);
        printProgressDialog.setTitle("");
        printProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stops the run: printCallback checks this flag before acting on each result.
                keepPrinting = false;
                dialog.dismiss();
            }
        });

        // Text-like fields get limit type 1. The count field and template four's day and number
        // fields get type 5, while template four's shelf field gets type 1.
        moudle_one_article_number.setLimitType(1);
        moudle_two_article_number.setLimitType(1);
        moudle_two_name.setLimitType(1);
        et_three_huohao.setLimitType(1);
        et_three_other.setLimitType(1);
        et_three_title.setLimitType(1);

        et_print_num.setLimitType(5);
        moudle_four_day.setLimitType(5);
        moudle_four_huojiahao.setLimitType(1);
        moudle_four_huohao.setLimitType(5);

    }

    @Override
    public BasePresenter getActivityConfig() {
        return null;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btn_start_print.setText("" + s + ")");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_print_num.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.rl_paper_choose, R.id.rl_choose_mould, R.id.moudle_three_qr_code, R.id.btn_start_print})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moudle_three_qr_code:

                // Dialog prefilled with the stored QR content; only the right button acts.
                final InputDialog inputDialog = new InputDialog(mContext).create();
                inputDialog.setCancelable(false);
                inputDialog.setTitle("");
                inputDialog.setContent(SpUtils.getString(mContext,"print_article_number_qr_code",""));
                inputDialog.setLeftButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                inputDialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Empty content is rejected with a toast, and nothing is saved or redrawn.
                        if (inputDialog.getContent().equals("")){
                            ToastUtils.showToast(mContext,"设置内容未生效");
                            return;
                        }else {
                            ToastUtils.showToast(mContext,inputDialog.getContent());
                        }
                        // The content is saved first, so the image is redrawn from the stored
                        // value, and startPrint's template-three check will pass from now on.
                        SpUtils.putString(mContext,"print_article_number_qr_code",inputDialog.getContent());
                        try {

                            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(SpUtils.getString(mContext,"print_article_number_qr_code",""), 100);
                            print_order_erweima.setImageBitmap(qrCodeBitmap);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                inputDialog.show();
                break;
            // The guard is set before startPrint and its 4000 ms reset is scheduled afterwards, so
            // rapid presses are rejected however startPrint ends.
            case R.id.btn_start_print: {
                if (printing) {
                    ToastUtils.showToast(mContext, "");
                    return;
                }
                printing = true;
                startPrint();
                resetHandler.sendEmptyMessageDelayed(1001, 4000);
                break;
            }
            case R.id.rl_paper_choose: {
                if (paperPicker != null) {
                    // The keyboard is hidden before the picker's e() is called.
                    KeyboardUtils.hideKeyboard(this);
                    paperPicker.e();
                }

                break;
            }
            case R.id.rl_choose_mould:
                if (mouldPicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    mouldPicker.e();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the input, derives the last number of the run, resets the run counters, and then goes
     * through permission and Bluetooth checks toward connectPrinter.
     */
    private void startPrint() {
        String nums = et_print_num.getText().toString();
        // The count must parse as an int from 0 to 5000; an empty or non-numeric field throws and
        // gets the same toast as an out-of-range value.
        try {
            printCount = Integer.parseInt(nums);
            if (printCount < 0 || printCount > 5000) {
                ToastUtils.showToast(mContext, "");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast(mContext, "");
            return;
        }

        // Each template branch checks its required fields, saves reusable text for the next visit,
        // and takes the field that holds its starting number.
        String texts = "";

        if (tv_mould.getText().toString().contains("")) {
            texts = moudle_one_article_number.getText().toString();
        } else if (tv_mould.getText().toString().contains("")){
            if (moudle_two_name.getText().toString().equals("")){
                ToastUtils.showToast(mContext,"");
                return;
            }

            // This saved name is what initData later restores into templates two and three.
            SpUtils.putString(this,"print_article_number_name",moudle_two_name.getText().toString());
            texts = moudle_two_article_number.getText().toString();
        }else if (tv_mould.getText().toString().contains("")){
            if (et_three_other.getText().toString().equals("") || et_three_title.getText().toString().equals("")){
                ToastUtils.showToast(mContext,"");
                return;
            }

            // Template three also needs stored QR content, which is set through the QR dialog.
            if (SpUtils.getString(mContext,"print_article_number_qr_code","").equals("")){
                ToastUtils.showToast(mContext,"");
                return;
            }

            SpUtils.putString(this,"print_article_number_name",et_three_title.getText().toString());
            SpUtils.putString(this,"print_article_number_info",et_three_other.getText().toString());
            texts = et_three_huohao.getText().toString();
        }else if (tv_mould.getText().toString().contains("")){
            if (StringUtils.isEmpty(moudle_four_day.getText().toString()) || StringUtils.isEmpty(moudle_four_huohao.getText().toString())|| StringUtils.isEmpty(moudle_four_huojiahao.getText().toString())){
                ToastUtils.showToast(mContext,"");
                return;
            }
            // Template four's starting number is its day, shelf and number fields joined in that
            // order.
            texts = moudle_four_day.getText().toString()+""+moudle_four_huojiahao.getText().toString()+""+moudle_four_huohao.getText().toString();
        }

        if (StringUtils.isEmpty(texts)) {
            ToastUtils.showToast(this, "请填写起始单号");
            return;
        }

        // Scans from the end for the last non-digit; everything after it is the numeric suffix.
        // For example, "AB0099" gives postfix 1, so the prefix is "AB" and the suffix is "0099".
        // An all-digit "123" gives postfix -1, an empty prefix and the suffix "123".
        char[] textchar = texts.toCharArray();
        int postfix = -1;
        for (int i = texts.length() - 1; i >= 0; i--) {
            if (textchar[i] > '9' || textchar[i] < '0') {
                postfix = i;
                break;
            }
        }

        textPrefix = texts.substring(0, postfix + 1);
        String suffixStr = texts.substring(postfix + 1, texts.length());
        int currentNo;
        // An empty suffix (the text ends in a non-digit) counts as 0. A suffix too long for an int
        // fails to parse and gets the eight-character message.
        if (!suffixStr.equals("")) {
            try {
                currentNo = Integer.parseInt(suffixStr);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(this, "您输入的内容导致终止单号超出了八位");
                return;
            }
        } else {
            currentNo = 0;
        }
        // The end number is the prefix plus suffix+count-1, with leading zeros lost. For example,
        // prefix "AB", suffix "0099" and count 5 give 99+5-1 = 103, so the end number is "AB103",
        // which has 5 characters and passes.
        String endNo = textPrefix + (currentNo + printCount - 1);
        // With a count of 1 only the suffix text is measured, so "AB0099" checks "0099".
        if (printCount == 1) {
            endNo = suffixStr;
        }

        if (endNo.length() > 8) {
            ToastUtils.showToast(this, "您输入的内容导致终止单号超出了八位");
            return;
        }

        // Run state is reset only after every check passes, so a rejected press leaves earlier
        // values in place.
        keepPrinting = true;
        startSuffix = currentNo;
        printedCount = 0;
        startNumber = texts;
        // Coarse location is requested before any Bluetooth use; a denial sends the user to this
        // app's settings page.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Object t) {
                        handlePermission((Boolean) t);
                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (bluetoothAdapter == null) {
                                ToastUtils.showMessage(mContext, "");
                            } else {
                                // With Bluetooth off, only the enable prompt is started; nothing
                                // here continues to printing, so the user presses print again
                                // afterwards.
                                if (!bluetoothAdapter.isEnabled()) {
                                    Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(mIntent);

                                } else {
                                    // With a saved address it connects straight away; otherwise
                                    // the device picker opens with request code 2000, which
                                    // onActivityResult handles.
                                    if (!TextUtils.isEmpty(SpUtils.getString(mContext, "default_bluetooth_adress", ""))) {
                                        connectPrinter();
                                    } else {
                                        Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                                        startActivityForResult(intent, 2000);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showMessage(mContext, "需要蓝牙权限");
                            openAppSettings();
                        }

                    }
                });
    }

    /**
     * Reuses the static printer when its status is 0 and prints at once. Otherwise it opens a
     * fresh connection for the saved address, and printerHandler starts printing when message 101
     * arrives.
     */
    private void connectPrinter() {
        showLoading();
        if (PrinterInstance.mPrinter == null) {
            printerConnected = false;
        } else {
            int status = PrinterInstance.mPrinter.getCurrentStatus();
            Log.e("nnn", "" + status);
            printerConnected = status == 0;
        }
        if (printerConnected) {
            hideLoading();
            printLabels();
        } else {
            // The device comes from the current bluetoothAddress field; a device whose name reads
            // as null goes to the picker branch below.
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetoothAddress);
            if (bluetoothDevice != null && bluetoothDevice.getName() != null) {
                // The new printer instance reports its connection status to printerHandler,
                // replacing any earlier static instance.
                PrinterInstance.mPrinter = PrinterInstance.getPrinterInstance(bluetoothDevice, printerHandler);
                // openConnection runs on its own thread; a thrown exception only hides the loading
                // dialog.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            PrinterInstance.mPrinter.openConnection();
                        } catch (Exception e) {
                            hideLoading();
                        }
                    }

                }.start();
                // 3秒内未连上则断开连接
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // printerConnected was false when this timer was scheduled, so the
                        // connection is closed unless message 101 set the flag within the 3000 ms.
                        if (!printerConnected) {
                            if (PrinterInstance.mPrinter != null) {
                                try {
                                    PrinterInstance.mPrinter.closeConnection();
                                    hideLoading();
                                } catch (Exception e) {
                                    hideLoading();
                                }
                            }
                        }
                    }
                }, 3000);

            } else {
                // The device can't be used: any old connection is closed and the user is sent to
                // pick a printer.
                hideLoading();
                if (PrinterInstance.mPrinter != null) {
                    PrinterInstance.mPrinter.closeConnection();

                }
                Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                startActivityForResult(intent, 2000);
            }
        }
    }

    /**
     * Sends exactly one label per call; printCallback calls this again for the next label. When
     * not connected, it falls back to the device picker.
     */
    private void printLabels() {
        if (printerConnected) {
            // The progress dialog is set up and shown once per run; later calls in the chain find
            // it already showing.
            if (!printProgressDialog.isShowing()) {
                printProgressDialog.setMax(printCount);
                printProgressDialog.show();
            }

            JiJianOrderVO padVO = new JiJianOrderVO();

            if (tv_mould.getText().toString().contains("")) {

                // The first label uses the number as typed in the template's field; each later
                // label advances startNumber and prints that value.
                if (printedCount == 0) {
                    padVO.setTrackNo(moudle_one_article_number.getText().toString());
                } else {
                    startNumber = StringUtils.generateNo(startNumber);
                    padVO.setTrackNo(startNumber);
                }

                // PrintTask gets a company code that depends on the template; the first and fourth
                // templates share the same code.
                padVO.setTrackCompany("00002");

            } else if (tv_mould.getText().toString().contains("")) {
                if (printedCount == 0) {
                    padVO.setTrackNo(moudle_two_article_number.getText().toString());
                } else {
                    startNumber = StringUtils.generateNo(startNumber);
                    padVO.setTrackNo(startNumber);
                }
                padVO.setTrackCompany("00001");
                padVO.setSendPerson(moudle_two_name.getText().toString());

            }else if (tv_mould.getText().toString().contains("")){

                if (printedCount == 0) {
                    padVO.setTrackNo(et_three_huohao.getText().toString());
                } else {
                    startNumber = StringUtils.generateNo(startNumber);
                    padVO.setTrackNo(startNumber);
                }
                padVO.setTrackCompany("00000");
                padVO.setSendPerson(et_three_title.getText().toString());
                padVO.setUserRemark(et_three_other.getText().toString());
                // Template three's QR content is passed in the send-address field.
                padVO.setSendAddr(SpUtils.getString(mContext,"print_article_number_qr_code",""));
            }else if (tv_mould.getText().toString().contains("")){
                if (printedCount == 0) {
                    padVO.setTrackNo(moudle_four_day.getText().toString()
                            +""+ moudle_four_huojiahao.getText().toString()+""
                            + moudle_four_huohao.getText().toString());
                } else {
                    startNumber = StringUtils.generateNo(startNumber);
                    padVO.setTrackNo(startNumber);
                }
                padVO.setTrackCompany("00002");
            }
            // PrintTask reports its outcome through printCallback, which decides whether to
            // continue.
            new PrintTask(mContext, PrinterInstance.mPrinter, padVO, printCallback).execute();


        } else {
            hideLoading();
            if (PrinterInstance.mPrinter != null) {
                PrinterInstance.mPrinter.closeConnection();
            }
            Intent intent = new Intent(mContext, BlueToothManageActivity.class);
            startActivityForResult(intent, 2000);
        }
    }

    /**
     * Set true only by message 101 or by a reused printer with status 0; cleared by messages 102
     * and 104, by a newly picked device, and by each connectPrinter check.
     */
    private boolean printerConnected = false;
    // 打印机连接状态回调
    private Handler printerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every connection message hides the loading dialog before its case runs.
            hideLoading();
            switch (msg.what) {
                // These codes only show a toast; they don't change printerConnected.
                case -3:
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    break;
                // Marks the printer connected, sends the TSPL setup calls and starts printing; a
                // repeat within 1000 ms is dropped, so one connection can't start two print
                // chains. A failure in the setup calls is swallowed and printing still starts.
                case 101:
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        printerConnected = true;
                        try {
                            PrinterInstance.mPrinter.setGAPTSPL(0, 0);
                            PrinterInstance.mPrinter.setPrinterTSPL(3, 12);
                            PrinterInstance.mPrinter.setPrinterTSPL(4, 7);
                            PrinterInstance.mPrinter.setPrinterTSPL(5, 0);
                        } catch (Exception ex) {

                        }
                        printLabels();

                    }
                    break;
                // Marks the printer disconnected and sends the user to pick a printer, debounced
                // the same way as 101.
                case 102:
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        printerConnected = false;
                        Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                        Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 104:

                    // The toast shows for every 104 message; only the reconnect step is debounced.
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        printerConnected = false;
                        Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);

                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Result 0 counts the label, updates the progress, and either prints the next label or
     * finishes. For example, with a count of 3, printedCount goes 1, 2, 3, and after the third 3 >
     * 3 is false, so the dialog closes. Result 3 shows a toast and stops the chain, and any other
     * result opens the device picker.
     */
    private PrintTask.PrintCallback printCallback = new PrintTask.PrintCallback() {
        @Override
        public void onPrintResult(int result) {
            if (keepPrinting) {
                if (result == 0) {
                    printedCount++;
                    printProgressDialog.setProgress(printedCount);
                    if (printCount > printedCount) {
                        printLabels();
                    } else {
                        ToastUtils.showToast(mContext, "");
                        printProgressDialog.dismiss();

                    }
                } else if (result == 3) {
                    Toast.makeText(mContext, "暂不支持该快递公司", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, BlueToothManageActivity.class);
                    startActivityForResult(intent, 2000);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2000:
                hideLoading();
                if (resultCode == 200) {
                    printerConnected = false;
                    Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
                    BluetoothDevice btd = (BluetoothDevice) data.getExtras().get("bltdevice");
                    bluetoothAddress = btd.getAddress();

                    SpUtils.putString(mContext, "default_bluetooth_adress", bluetoothAddress);
                }
                break;
        }
    }

    /**
     * Opens this app's system details page so the user can grant the permission that was denied.
     */
    private void openAppSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    /**
     * Creates the non-cancelable loading dialog on first use and reuses it afterwards, showing it
     * only when it is not already visible.
     */
    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.setTitle("");
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle("");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /**
     * Does nothing before the first showLoading call or when the dialog is already hidden.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    /**
     * Single-option picker; a selection writes the chosen text into tv_paper_choose.
     */
    private void initPaperPicker() {
        paperPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int paperPickerOnePosition, int paperPickerTwoPosition, int paperPickerThreePosition,View v) {
                tv_paper_choose.setText(paperOptions.get(paperPickerOnePosition));
            }
        }).c("").a();
        paperPicker.setPicker(paperOptions);
        paperPicker.c(true);
    }

    /**
     * Index i chooses which of the four panels is visible and sets tv_mould to mouldOptions[i],
     * the text that startPrint and printLabels branch on. Panels are switched only when the target
     * is hidden, so picking the current template again changes only the label text.
     */
    private void initMouldPicker() {
        mouldPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {

                if (i == 0) {
                    if (rl_mould_one.getVisibility() == View.GONE) {
                        rl_mould_one.setVisibility(View.VISIBLE);
                        rl_mould_two.setVisibility(View.GONE);
                        rl_mould_three.setVisibility(View.GONE);
                        rl_moudle_fore.setVisibility(View.GONE);
                    }
                } else if (i == 1) {
                    if (rl_mould_two.getVisibility() == View.GONE) {
                        rl_mould_one.setVisibility(View.GONE);
                        rl_mould_two.setVisibility(View.VISIBLE);
                        rl_mould_three.setVisibility(View.GONE);
                        rl_moudle_fore.setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    if (rl_mould_three.getVisibility() == View.GONE) {
                        rl_mould_one.setVisibility(View.GONE);
                        rl_mould_two.setVisibility(View.GONE);
                        rl_mould_three.setVisibility(View.VISIBLE);
                        rl_moudle_fore.setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    if (rl_moudle_fore.getVisibility() == View.GONE) {
                        rl_mould_one.setVisibility(View.GONE);
                        rl_mould_two.setVisibility(View.GONE);
                        rl_mould_three.setVisibility(View.GONE);
                        rl_moudle_fore.setVisibility(View.VISIBLE);
                    }
                }

                tv_mould.setText(mouldOptions.get(i));
            }
        }).c("").a();
        mouldPicker.setPicker(mouldOptions);
        mouldPicker.c(true);
    }
}
