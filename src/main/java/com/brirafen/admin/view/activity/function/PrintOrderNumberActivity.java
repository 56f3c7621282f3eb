/*
 * Prints a run of numbered labels from one of four templates, either through a bound device of
 * equipment type 1 via the presenter, or over Bluetooth via PrinterManager. The user picks a
 * template and a paper size with two pickers, fills in that template's fields and taps start;
 * submit checks the count and the start number and then chooses the print path. On the Bluetooth
 * path, startPrint sends one label, and onStatusChanged raises the shared printed counter and
 * sends the next, with lastOrderNo carrying the number forward. The printing flag blocks a second
 * start until a path finishes, fails or is cancelled, and keepPrint lets the progress dialog stop
 * the chain.
 */
package com.brirafen.admin.view.activity.function;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.BatchSubmitPresenter;
import com.brirafen.admin.db.bean.JiJianOrderVO;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.shelf.PrinterManager;
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.PrintNumberDialog;
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum;
import com.brirafen.dyprintlib.entity.PrintResult;

import app.express.contract.FilterParamsView;
import app.express.contract.ScrollPositionView;
import app.printer.callback.PrinterStatusListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the FilterParamsView whose four getters build per-template request maps for the
 * presenter, and as the PrinterStatusListener that receives Bluetooth status and connection
 * results.
 */
public class PrintOrderNumberActivity extends BaseManyActivity<FilterParamsView, ScrollPositionView<FilterParamsView>> implements View.OnClickListener, FilterParamsView, PrinterStatusListener {
    @BindView(R.id.et_print_num)
    InLimitEditText et_print_num;
    @BindView(R.id.moudle_two_article_number)
    InLimitEditText moudle_two_article_number;
    @BindView(R.id.moudle_one_article_number)
    InLimitEditText moudle_one_article_number;
    @BindView(R.id.moudle_two_name)
    InLimitEditText moudle_two_name;
    @BindView(R.id.moudle_three_qr_code)
    ImageView moudle_three_qr_code;
    @BindView(R.id.btn_start_print)
    Button btn_start_print;
    @BindView(R.id.rl_moudle_two)
    RelativeLayout rl_mould_two;
    @BindView(R.id.rl_mould_one)
    RelativeLayout rl_mould_one;
    @BindView(R.id.rl_moudle_fore)
    RelativeLayout rl_moudle_fore;
    @BindView(R.id.rl_moudle_three)
    RelativeLayout rl_mould_three;
    @BindView(R.id.rl_choose_mould)
    RelativeLayout rl_choose_mould;
    @BindView(R.id.tv_paper_choose)
    TextView tv_paper_choose;
    @BindView(R.id.rl_paper_choose)
    RelativeLayout rl_paper_choose;
    @BindView(R.id.moudle_four_huohao)
    InLimitEditText moudle_four_huohao;
    @BindView(R.id.moudle_four_huojiahao)
    InLimitEditText moudle_four_huojiahao;
    @BindView(R.id.moudle_four_day)
    InLimitEditText moudle_four_day;
    @BindView(R.id.tv_mould)
    TextView tv_mould;
    @BindView(R.id.et_three_other)
    InLimitEditText et_three_other;
    @BindView(R.id.et_three_huohao)
    InLimitEditText et_three_huohao;
    @BindView(R.id.et_three_title)
    InLimitEditText et_three_title;
    @BindView(R.id.print_order_erweima)
    ImageView print_order_erweima;
    private List<String> paperList;
    /**
     * 打印纸张选择器
     */
    private com.bigkoo.pickerview.OptionsPickerView paperPicker;
    private List<String> mouldList;
    /**
     * 模板选择器
     */
    private com.bigkoo.pickerview.OptionsPickerView mouldPicker;
    /**
     * Created on the first QR tap and reused after that; its listener is set again on every tap.
     */
    private PrintNumberDialog qrDialog;
    private BindPrinterInfo printerInfo;
    private LoadingDialog dialog;
    // 按 Calendar.DAY_OF_WEEK 取值，星期日对应 "7"
    private String[] weekday = {"7", "1", "2", "3", "4", "5", "6"};
    private ProgressDialog progressDialog;
    /**
     * True from the moment submit starts a print path until that path finishes, fails, is
     * cancelled or the screen stops; while true, the start button only shows a wait toast.
     */
    private boolean printing = false;
    /**
     * Cleared by the progress dialog's cancel button and set back to true by submit;
     * onStatusChanged and onResult do nothing while it is false, which ends the label chain.
     */
    private boolean keepPrint = true;
    /**
     * Number used for the label most recently sent; submit seeds it with the entered start number,
     * and startPrint replaces it with OrderValidator.nextOrderNo for each later label.
     */
    private String lastOrderNo = "";

    /**
     * Returns true only when the last character parses as an integer. For example, "A12" gives
     * true, while "12A" throws NumberFormatException and gives false.
     */
    private boolean isLastChar(String str) {
        try {
            int num = Integer.parseInt(str.substring(str.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Number of labels requested, parsed in submit and accepted from 0 to 500; it is the progress
     * maximum and the stop condition in onStatusChanged.
     */
    private int printNum = 0;
    /**
     * Labels already confirmed by a NORMAL status; it is reset to 0 in submit and decides whether
     * startPrint uses the typed number or the next generated one.
     */
    private int printed = 0;
    /**
     * Index of the picked template (0 to 3 once the mould picker is used), passed to the
     * presenter's scrollToPosition on the equipment-type-1 path.
     */
    private int mouldIng = 1;
    /**
     * Paper size in millimetres sent to printBatchShelfNumber; the paper picker changes it, and
     * 50×30 is kept when nothing is picked.
     */
    private int paperWidth = 50;
    private int paperHeight = 30;

    /**
     * Sends one label over Bluetooth when a printer is connected; otherwise it registers for
     * callbacks and starts connecting, and onResult calls back here once the result code is 101.
     */
    private void startPrint() {
        PrinterManager.Companion.getInstance().attachActivity(this);

        if (PrinterManager.Companion.getInstance().isConnected()) {
            // The dialog is shown only once per run, so later labels in the chain reuse it without
            // resetting the maximum.
            if (!progressDialog.isShowing()) {
                progressDialog.setMax(printNum);
                progressDialog.show();
            }

            JiJianOrderVO jiJianOrderVO = new JiJianOrderVO();
            // The template is told apart by the picked text in tv_mould (set from mouldList), so
            // these checks must stay in step with the picker's labels.
            if (tv_mould.getText().toString().contains("一")) {
                // The first label uses the number the user typed; every later label asks
                // OrderValidator for the successor of lastOrderNo and stores it back.
                if (printed==0){
                    jiJianOrderVO.setTrackNo(moudle_one_article_number.getText().toString());
                }else {
                    jiJianOrderVO.setTrackNo(lastOrderNo = OrderValidator.nextOrderNo(lastOrderNo));
                }
                // Each template writes its own fixed company code string into the order object.
                jiJianOrderVO.setTrackCompany("00002");
            } else if (tv_mould.getText().toString().contains("二")) {
                if (printed==0){
                    jiJianOrderVO.setTrackNo(moudle_two_article_number.getText().toString());
                }else {
                    jiJianOrderVO.setTrackNo(lastOrderNo = OrderValidator.nextOrderNo(lastOrderNo));
                }
                jiJianOrderVO.setTrackCompany("00001");
                jiJianOrderVO.setSendPerson(moudle_two_name.getText().toString());
            } else if (tv_mould.getText().toString().contains("三")) {

                if (printed==0){
                    jiJianOrderVO.setTrackNo(et_three_huohao.getText().toString());
                }else {
                    jiJianOrderVO.setTrackNo(lastOrderNo = OrderValidator.nextOrderNo(lastOrderNo));
                }
                jiJianOrderVO.setTrackCompany("00000");
                jiJianOrderVO.setSendPerson(et_three_title.getText().toString());
                jiJianOrderVO.setUserRemark(et_three_other.getText().toString());
                // Template three also carries the saved QR text, the same value submit requires to
                // be non-empty.
                jiJianOrderVO.setSendAddr(SpUtils.getString2(hostContext, "print_article_number_qr_code", ""));
            } else if (tv_mould.getText().toString().contains("四")) {
                if (printed==0){
                    // Template four builds its label number from day, shelf and item fields,
                    // joined with a dash character, in the same order submit uses.
                    jiJianOrderVO.setTrackNo((moudle_four_day.getText().toString() + "—" + moudle_four_huojiahao.getText().toString() + "—" + moudle_four_huohao.getText().toString()));
                }else {
                    jiJianOrderVO.setTrackNo(lastOrderNo = OrderValidator.nextOrderNo(lastOrderNo));
                }
                jiJianOrderVO.setTrackCompany("00002");
            }
            // A false return means the label was not sent, so printing is cleared and no status
            // callback will continue the chain.
            if (!PrinterManager.Companion.getInstance().printBatchShelfNumber(jiJianOrderVO, paperWidth, paperHeight)) {
                printing = false;
            }
        } else {
            // Registering before connect makes sure the connection result reaches onResult, which
            // then calls startPrint again.
            PrinterManager.Companion.getInstance().addOnPrintConnectListener(this);
            ToastUtils.showNotNull(hostContext.getApplicationContext(), "正在连接蓝牙打印机,请耐心等待!");
            PrinterManager.Companion.getInstance().connect();
        }
    }

    /**
     * Start number that submit takes from the active template; the presenter getters also send it
     * as ShelfNo.
     */
    String orderNo = "";
    /**
     * Leading non-digit part of orderNo, kept so the last number in the run can be built with the
     * same prefix.
     */
    private String orderPrefix;

    /**
     * printing is set only after every check has passed, just before a print path starts. Counts
     * from 0 to 500 pass this check.
     */
    private void submit() {
        // Any text that fails to parse, including an empty field, ends here with the same toast as
        // an out-of-range count.
        String num = et_print_num.getText().toString();
        try {
            printNum = Integer.parseInt(num);
            if (printNum < 0 || printNum > 500) {
                ToastUtils.showSafe(hostContext, "请正确输入打印数量");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showSafe(hostContext, "请正确输入打印数量");
            return;
        }

        // Each template has its own required fields; a missing field returns early, before
        // printing is set, so the button stays usable.
        if (tv_mould.getText().toString().contains("一")) {
            orderNo = moudle_one_article_number.getText().toString();
        } else if (tv_mould.getText().toString().contains("二")) {
            if (moudle_two_name.getText().toString().equals("")) {
                ToastUtils.showSafe(hostContext, "请正确输入模板内容");
                return;
            }
            // The sender name is saved so initContent can fill it in on the next visit; template
            // three saves its title under the same key.
            SpUtils.putString(this, "print_article_number_name", moudle_two_name.getText().toString());
            orderNo = moudle_two_article_number.getText().toString();
        } else if (tv_mould.getText().toString().contains("三")) {
            if (et_three_other.getText().toString().equals("") || et_three_title.getText().toString().equals("")) {
                ToastUtils.showSafe(hostContext, "请正确输入模板内容");
                return;
            }
            // Template three cannot print until a QR text has been saved through the QR dialog.
            if (SpUtils.getString2(hostContext, "print_article_number_qr_code", "").equals("")) {
                ToastUtils.showSafe(hostContext, "请正确输入模板内容");
                return;
            }
            SpUtils.putString(this, "print_article_number_name", et_three_title.getText().toString());
            SpUtils.putString(this, "print_article_number_info", et_three_other.getText().toString());
            orderNo = et_three_huohao.getText().toString();
        } else if (tv_mould.getText().toString().contains("四")) {
            if (OrderValidator.isEmpty(moudle_four_day.getText().toString()) || OrderValidator.isEmpty(moudle_four_huohao.getText().toString()) || OrderValidator.isEmpty(moudle_four_huojiahao.getText().toString())) {
                ToastUtils.showSafe(hostContext, "请正确输入模板内容");
                return;
            }
            orderNo = (moudle_four_day.getText().toString() + "—" + moudle_four_huojiahao.getText().toString() + "—" + moudle_four_huohao.getText().toString());
        }

        if (OrderValidator.isEmpty(orderNo)) {
            ToastUtils.showSafe(this, "请填写起始单号");
            return;
        }
        // Scans from the end to find the last non-digit character; idx stays -1 when every
        // character is an ASCII digit.
        char[] chars = orderNo.toCharArray();
        int idx = -1;
        for (int i = orderNo.length() - 1; i >= 0; i--) {
            if (chars[i] <= '9' && chars[i] >= '0') {
            } else {
                idx = i;
                break;
            }
        }
        // The digit check runs after the scan, so a number ending in a non-digit is rejected
        // before the suffix is parsed.
        if (!isLastChar(orderNo)) {
            ToastUtils.showNotNull(hostContext,"最后一位必须是数字");
            return;
        }
        // The value is split after idx. For example, "A0123" gives idx 0, prefix "A" and suffix
        // "0123"; "123456" gives idx -1, an empty prefix and the whole string as suffix.
        orderPrefix = orderNo.substring(0, idx + 1);
        String num2 = orderNo.substring(idx + 1, orderNo.length());

        int num2Val = 0;
        if (!num2.equals("")) {
            try {
                // A suffix too long for an int, such as ten digits, throws here and is reported as
                // going beyond nine digits.
                num2Val = Integer.parseInt(num2);
            } catch (NumberFormatException e) {
                ToastUtils.showSafe(this, "您输入的内容导致终止单号超出了9位");
                return;
            }
        }
        // The last number in the run is prefix plus suffix plus count minus one. For example,
        // "A0123" with 10 labels gives 123 + 10 - 1 = 132, so "A132", which has four characters.
        String lastNoStr = orderPrefix + (num2Val + printNum - 1);
        // With a single label, only the suffix text itself is length-checked.
        if (printNum == 1) {
            lastNoStr = num2;
        }

        // The last number must fit in nine characters. For example, "AB9999999" with 2 labels
        // gives "AB10000000", ten characters, and the run is refused.
        if (lastNoStr.length() > 9) {
                ToastUtils.showSafe(this, "您输入的内容导致终止单号超出了9位");
                return;
        }

        // These resets come before the printer checks, so a fresh run starts clean even when it is
        // refused below.
        keepPrint = true;

        printed = 0;
        lastOrderNo = orderNo;
        if (printerInfo == null) {
            ToastUtils.showNotNull(hostContext.getApplicationContext(), "请连接打印机");
            return;
        }

        // Equipment type 1 prints through the presenter and needs status 1; every other type goes
        // through Bluetooth and startPrint.
        if (printerInfo.getEquipType() == 1) {//型号

            if (printerInfo.getStatus() != 1) {
                // An offline device is reported through the two-argument onResult, and printing
                // stays false.
                onResult(0, "打印机处于离线状态");
                return;
            } else {
                printing = true;

                // The presenter receives the picked template index; the request maps come from the
                // getters below.
                getPresenter().scrollToPosition(mouldIng);
            }
        } else {
            printing = true;
            //连接蓝牙打印机并打印
            startPrint();
        }
    }

    /**
     * Request map for template type "1", with the count, the start number and the bound device's
     * equipment number.
     */
    @Override
    public Map<String, String> getFilterParams() {
        Map<String, String> params = new HashMap<>();
        params.put("TemplateSize", "50mm*30mm");
        params.put("TemplateType", "1");
        params.put("PrintNum", printNum + "");
        params.put("ShelfNo", orderNo + "");
        params.put("EquipmentNo", printerInfo.getEquipmentNo());
        return params;
    }

    /**
     * Each NORMAL status counts one finished label and either sends the next or closes the run;
     * other statuses are ignored.
     */
    @Override
    public void onStatusChanged(PrinterStatusEnum printerStatusEnum) {

        if (keepPrint) {
            if (printerStatusEnum == PrinterStatusEnum.NORMAL) {
                printed++;
                progressDialog.setProgress(printed);

                // For example, with printNum 3, statuses raise printed to 1 and then 2, each
                // sending another label, and the third status ends the run.
                if (printNum > printed) {
                    startPrint();
                } else {
                    printing = false;
                    ToastUtils.showSafe(hostContext, "打印完成");
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Request map for template type "2", which adds the sender name from template two.
     */
    @Override
    public Map<String, String> getSearchParams() {
        Map<String, String> params = new HashMap<>();
        params.put("TemplateSize", "50mm*30mm");
        params.put("TemplateType", "2");
        params.put("PrintNum", printNum + "");
        params.put("ShelfNo", orderNo + "");
        params.put("EquipmentNo", printerInfo.getEquipmentNo());
        params.put("Name", moudle_two_name.getText().toString());
        return params;
    }

    /**
     * Request map for template type "3", which adds the title, the extra info and the saved QR
     * text.
     */
    @Override
    public Map<String, String> getSortParams() {
        Map<String, String> params = new HashMap<>();
        params.put("TemplateSize", "50mm*30mm");
        params.put("TemplateType", "3");
        params.put("PrintNum", printNum + "");
        params.put("ShelfNo", orderNo + "");
        params.put("EquipmentNo", printerInfo.getEquipmentNo());
        params.put("Name", et_three_title.getText().toString());
        params.put("OtherInfo", et_three_other.getText().toString());
        params.put("WeChatQRCode", SpUtils.getString2(hostContext, "print_article_number_qr_code", ""));
        return params;
    }

    /**
     * Shows the message the presenter hands back and frees the start button.
     */
    @Override
    public void showFilterResult(String orderNum) {
        ToastUtils.showNotNull(hostContext, orderNum);
        printing = false;
    }

    /**
     * Request map for template type "4"; it carries only the common fields.
     */
    @Override
    public Map<String, String> getPageParams() {
        Map<String, String> params = new HashMap<>();
        params.put("TemplateSize", "50mm*30mm");
        params.put("TemplateType", "4");
        params.put("PrintNum", printNum + "");
        params.put("ShelfNo", orderNo + "");

        params.put("EquipmentNo", printerInfo.getEquipmentNo());

        return params;
    }

    /**
     * initPrintDialog has to run here because it creates progressDialog and sets the input limits
     * before any click can start a print.
     */
    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        initPrintDialog();

        paperList = new ArrayList<>();
        paperList.add("50mm*30mm");
        paperList.add("60mm*30mm");
        paperList.add("60mm*40mm");

        // The pickers are built here, not shown; onClick shows them.
        showPaperPicker();

        mouldList = new ArrayList<>();
        mouldList.add("模板一");
        mouldList.add("模板二");
        mouldList.add("模板三");
        mouldList.add("模板四");

        showMouldPicker();
    }

    /**
     * Keeps the start button's label in step with the typed count and enforces the 500 limit as
     * the user types.
     */
    @Override
    protected void onDataReady() {
        super.onDataReady();

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, typing "25" shows "开始打印(25)", and an empty field shows 0.
                if (OrderValidator.isEmpty(charSequence.toString())) {
                    btn_start_print.setText("开始打印(" + 0 + ")");
                } else {
                    btn_start_print.setText("开始打印(" + charSequence + ")");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    return;
                }
                // For example, typing "501" clears the field and shows a toast; the clearing fires
                // onTextChanged again, so the button goes back to 0.
                if (Double.valueOf(editable.toString()) > 500) {
                    et_print_num.setText("");
                    ToastUtils.showNotNull(hostContext, "超出500张");

                }

            }
        };
        et_print_num.addTextChangedListener(tw);
    }

    /**
     * Restores saved names, the extra info and the QR image, and picks the start number that all
     * of templates one to three share.
     */
    @Override
    protected void initContent() {
        et_three_other.setText(SpUtils.getString2(this, "print_article_number_info", ""));
        et_three_title.setText(SpUtils.getString2(this, "print_article_number_name", ""));
        moudle_two_name.setText(SpUtils.getString2(this, "print_article_number_name", ""));
        // 保存格式为 "货号*日期"，日期不是今天时重新生成起始货号
        String[] lastShelf = SpUtils.getString2(hostContext, "LASTHUOHAO", "").split("\\*");
        // An empty stored value splits to a single empty element, so a new start number is
        // generated.
        String startNo = lastShelf[0];
        if (TextUtils.isEmpty(startNo)) {
            startNo = OrderValidator.nextOrderNo("");
        } else {
            String today = DateUtils.getToday();
            // A stored number is reused only when its saved date equals today; a value with no "*"
            // part is treated as stale.
            if (lastShelf.length == 1 || !today.equals(lastShelf[1])) {
                startNo = OrderValidator.nextOrderNo("");
            }
        }
        // For example, Monday is DAY_OF_WEEK 2, so index 1 gives "1".
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        moudle_four_day.setText(weekday[dayOfWeek - 1]);
        moudle_one_article_number.setText(startNo);
        moudle_two_article_number.setText(startNo);
        et_three_huohao.setText(startNo);
        // If the QR image cannot be created, the failure is ignored and the image stays empty.
        try {
            String qrCode = SpUtils.getString2(hostContext, "print_article_number_qr_code", "");
            if (!qrCode.equals("")) {
                print_order_erweima.setImageBitmap(BitmapUtils2.createQrCode(qrCode, 100));
            }
        } catch (Exception e) {
        }
        // The right-hand title text opens printer settings through onRightTextClick.
        setRightText(true, "打印设置");
    }

    @Override
    @OnClick({R.id.rl_choose_mould, R.id.rl_paper_choose, R.id.btn_start_print, R.id.moudle_three_qr_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_mould:
                if (mouldPicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    mouldPicker.show();
                }
                break;
            case R.id.rl_paper_choose:
                if (paperPicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    paperPicker.show();
                }

                break;
            case R.id.moudle_three_qr_code:
                // The dialog is shown before setNumber so it opens with the saved QR text filled
                // in.
                if (qrDialog == null) {
                    qrDialog = new PrintNumberDialog(hostContext);
                }
                qrDialog.show();
                qrDialog.setNumber(SpUtils.getString2(hostContext, "print_article_number_qr_code", ""));
                qrDialog.setListener(new PrintNumberDialog.NumberListener() {
                    @Override
                    public void onConfirm(String mobile) {
                        ToastUtils.showSafe(hostContext, mobile);
                        // The confirmed text is saved, then the preview is drawn again from the
                        // stored value, so submit and getSortParams see the new QR text.
                        SpUtils.putString(hostContext, "print_article_number_qr_code", mobile);

                        try {
                            print_order_erweima.setImageBitmap(BitmapUtils2.createQrCode(SpUtils.getString2(hostContext, "print_article_number_qr_code", "www.parcel-station.example"), 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        qrDialog.dismiss();

                    }

                    @Override
                    public void cancel() {
                        qrDialog.dismiss();
                    }
                });
                break;
            // This guard stops a second tap from starting another run while labels are still being
            // sent.
            case R.id.btn_start_print:
                if (printing) {
                    ToastUtils.showSafe(hostContext, "请稍等一下");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * Each choice shows only its template's layout; the visibility check skips relayout when the
     * current template is picked again.
     */
    private void showMouldPicker() {
        com.bigkoo.pickerview.OptionsPickerView.Builder opp = new com.bigkoo.pickerview.OptionsPickerView.Builder(hostContext, (options1, option2, options3, v) -> {
            if (options1 == 0) {
                if (rl_mould_one.getVisibility() == View.GONE) {
                    rl_mould_one.setVisibility(View.VISIBLE);
                    rl_mould_two.setVisibility(View.GONE);
                    rl_mould_three.setVisibility(View.GONE);
                    rl_moudle_fore.setVisibility(View.GONE);
                }
            } else if (options1 == 1) {
                if (rl_mould_two.getVisibility() == View.GONE) {
                    rl_mould_one.setVisibility(View.GONE);
                    rl_mould_two.setVisibility(View.VISIBLE);
                    rl_mould_three.setVisibility(View.GONE);
                    rl_moudle_fore.setVisibility(View.GONE);
                }
            } else if (options1 == 2) {
                if (rl_mould_three.getVisibility() == View.GONE) {
                    rl_mould_one.setVisibility(View.GONE);
                    rl_mould_two.setVisibility(View.GONE);
                    rl_mould_three.setVisibility(View.VISIBLE);
                    rl_moudle_fore.setVisibility(View.GONE);
                }
            } else if (options1 == 3) {
                if (rl_moudle_fore.getVisibility() == View.GONE) {
                    rl_mould_one.setVisibility(View.GONE);
                    rl_mould_two.setVisibility(View.GONE);
                    rl_mould_three.setVisibility(View.GONE);
                    rl_moudle_fore.setVisibility(View.VISIBLE);
                }
            }
            // Both the index and the label are updated even when the layout did not change, so
            // tv_mould always names the last choice.
            mouldIng = options1;
            tv_mould.setText(mouldList.get(options1));
        });

        opp.setTitleText("选择模板");
        mouldPicker = opp.build();
        mouldPicker.setPicker(mouldList);
        mouldPicker.setCancelable(true);

    }

    /**
     * Maps each paper label to the width and height sent to the printer; unknown labels fall back
     * to 50×30.
     */
    private void showPaperPicker() {
        com.bigkoo.pickerview.OptionsPickerView.Builder opp = new com.bigkoo.pickerview.OptionsPickerView.Builder(hostContext, (options1, option2, options3, v) -> {
            tv_paper_choose.setText(paperList.get(options1));
            switch (paperList.get(options1)) {
                case "50mm*30mm":
                    paperWidth = 50;
                    paperHeight = 30;
                    break;
                case "60mm*30mm":
                    paperWidth = 60;
                    paperHeight = 30;
                    break;
                case "60mm*40mm":
                    paperWidth = 60;
                    paperHeight = 40;
                    break;
                default:
                    paperWidth = 50;
                    paperHeight = 30;
                    break;
            }
        });
        opp.setTitleText("纸张选择");
        paperPicker = opp.build();
        paperPicker.setPicker(paperList);
        paperPicker.setCancelable(true);
    }


    /**
     * Only a dialog that is currently showing is dismissed, so calling this with no dialog does
     * nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Success callback: shows a toast and frees the start button.
     */
    @Override
    public void resetFilter() {
        ToastUtils.showNotNull(hostContext, "打印成功");
        printing = false;
    }

    @Override
    public void onFinished() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_order_number;
    }

    @Override
    protected String getTitleText() {
        return "打印货号";
    }

    /**
     * The dialog is cancelable with Back, but not by touching outside it, so a stray touch cannot
     * end a run.
     */
    private void initPrintDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("打印面单");
        // Cancel stops further labels by clearing keepPrint and frees the start button. A label
        // already sent is not recalled.
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            keepPrint = false;
            printing = false;
            dialog.dismiss();
        });

        // Each input gets a limit type code that InLimitEditText interprets.
        moudle_one_article_number.setLimitType(1);
        moudle_two_article_number.setLimitType(1);
        moudle_two_name.setLimitType(1);
        et_three_huohao.setLimitType(1);
        et_three_other.setLimitType(1);
        et_three_title.setLimitType(1);
        et_print_num.setLimitType(5);
        moudle_four_day.setLimitType(5);
        moudle_four_huojiahao.setLimitType(1);
        moudle_four_huohao.setLimitType(4);
    }

    /**
     * Connection result for the Bluetooth path; after a cancel, keepPrint is false and the result
     * is ignored.
     */
    @Override
    public void onResult(PrintResult result) {
        if (!keepPrint) {
            return;
        }
        dismissDialog();
        // Code 101 resumes printing with the current printed count; any other code frees the
        // button and opens printer settings.
        if (result.getCode() == 101) {
            startPrint();
        } else {
            printing = false;
            onRightTextClick();
        }
    }

    @Override
    public ScrollPositionView<FilterParamsView> createPresenter() {
        return new BatchSubmitPresenter(hostContext);
    }

    /**
     * The bound printer is read again on each resume, so a change made in printer settings is used
     * by the next submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        printerInfo = PrinterInfoCache.getBindPrinterInfo();
        PrinterManager.Companion.getInstance().addOnPrintConnectListener(this);
    }

    /**
     * Leaving the screen frees the start button, but keepPrint is left as it is, so pending status
     * callbacks can still continue the chain.
     */
    @Override
    protected void onStop() {
        super.onStop();
        printing = false;
    }

    /**
     * The listener is removed before release so that no callback reaches this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrinterManager.Companion.getInstance().removeOnPrintConnectListener(this);
        PrinterManager.Companion.getInstance().release();
    }

    /**
     * Opens the printer management screen; onResult also calls it when a connection attempt fails.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(hostContext, PrinterManagerActivity.class));
    }

}
