/*
 * Shows one send order's details, lets staff edit its weight, product, express company, fees and
 * pickup code, and then submit the order and print a waybill on a bound printer. The order is
 * loaded and reloaded through the presenter from createPresenter. Presenter callbacks such as
 * showJiJianInfo, showSubmitResult, showPayResult, showCancelResult and updateJiJianInfo rebind
 * the screen or move the flow to its next step. The integer mode, read from the "page" extra,
 * chooses between the editable layout and the read-only layout, and successful results move it to
 * 3, 5 or 6. Printing runs from btn_print through checkPrinterAndPrint or the presenter into
 * fillOrderBean and connectPrinter. The printer callbacks onStatusChanged, onResult and onFinished
 * share the printing and pendingPrintOrder state.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.PostOrderPresenter;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.click.ViewClickBinder;
import com.brirafen.admin.utils.shelf.PrinterManager;
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity;
import com.brirafen.admin.view.activity.function.send.realname.RealNameAuthenticationActivity;
import com.brirafen.admin.view.activity.function.send.realname.RealNameDetailsActivity;
import com.brirafen.admin.view.base.BasePDAScanActivity;
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog2;
import com.brirafen.admin.widget.dialog.FeeInputDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.SelectProductDialog;
import com.brirafen.admin.widget.dialog.TitledMessageDialog;
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum;
import com.brirafen.dyprintlib.entity.PrintResult;

import app.express.contract.JiJianDetailView;
import app.express.contract.RecordPresenter;
import app.printer.callback.PrinterStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Acts as the presenter's JiJianDetailView, as a listener for printer connection and status
 * events, and as the click handler for the cards and buttons bound in initContent.
 */
public class NewSendOrderInfoActivity extends BasePDAScanActivity<JiJianDetailView, RecordPresenter<JiJianDetailView>> implements JiJianDetailView, PrinterStatusListener, ViewClickBinder.OnViewClickListener<View> {
    /**
     * Screen mode taken from the "page" extra. Modes 2, 3 and 6 use the read-only layout and every
     * other value uses the editable one. Modes 4 and 5 also show the pickup-code card, and mode 5
     * locks it.
     */
    public int mode = 1;
    TextView sendNameView;
    TextView tiView;
    TextView sendPhoneView;
    TextView editView;
    TextView sendAddressView;
    TextView receiveNameView;
    TextView receivePhoneView;
    TextView receiveAddressView;
    TextView typeView;
    TextView companyView;
    ImageView addButton;
    EditText countEdit;
    ImageView desButton;
    TextView priceView;
    RelativeLayout priceCard;
    RelativeLayout codeCard;
    ImageView scanButton;
    EditText codeEdit;
    LinearLayout editLayout;
    TextView typeOneView;
    TextView companyOneView;
    TextView priceOneView;
    LinearLayout visLayout;
    TextView countOneView;
    Button printButton;
    RelativeLayout codeOneLayout;
    TextView codeOneView;
    RelativeLayout productCard;
    RelativeLayout companyCard;
    TextView realNameView;
    RelativeLayout realNameCard;
    TextView orderTimeView;
    RelativeLayout expressNoLayout;
    TextView expressNoView;
    RelativeLayout castArkLayout;
    TextView castArkView;
    RelativeLayout lanShouLayout;
    TextView lanShouView;
    RelativeLayout completeLayout;
    TextView completeView;
    private String orderId;
    private JiJianBean order;
    private String expressCompanyId;
    private LoadingDialog loadingDialog9;
    private ExpressCompanyDialog2 companyDialog;
    private List<ExpressCompany> expressCompanyList = new ArrayList<>();
    private List<String> productNameList = new ArrayList<>();
    private SelectProductDialog productDialog;
    private FeeInputDialog priceDialog;
    /**
     * Numeric postage, kept next to postFeeText so that FeeInputDialog can be seeded with a
     * double.
     */
    private double postFee;
    /**
     * Postage as text. This string, not postFee, is sent as "Amount" from getLocationParams in the
     * editable modes.
     */
    private String postFeeText;
    /**
     * The package, premium and discount texts start as "0" so that fee parameters sent before any
     * order is bound still parse as numbers.
     */
    private String packageFeeText = 0 + "";
    private String premiumFeeText = 0 + "";
    private String discountFeeText = 0 + "";
    /**
     * While false, an equipment-type-1 printer must report status 1 before checkPrinterAndPrint
     * lets printing continue.
     */
    private boolean priceLocked = false;
    /**
     * Boxed flag that refreshRealNameView unboxes, so getRealName on the bound order is expected
     * to return a non-null value.
     */
    private Boolean hasRealName = false;
    private BindPrinterInfo printerInfo;
    /**
     * Set from the result of printJiJianBean and cleared by onFinished or by a NORMAL status.
     * While it is true, printOrder refuses a second print.
     */
    private boolean printing = false;
    private PrinterManager printerManager;
    /**
     * Order waiting for the Bluetooth connection. onResult prints it once the connection succeeds,
     * and onFinished clears it.
     */
    private JiJianBean pendingPrintOrder;
    /**
     * Request code used only when opening real-name authentication.
     */
    private int requestCode = 17;
    /**
     * Stays false until the first showJiJianInfo has bound the order, so the text set by bindOrder
     * during that first bind does not trigger a postage lookup from the weight watcher.
     */
    private Boolean priceWatchEnabled = false;

    /**
     * Asks the presenter, through submitRecords, to price the order from the receiver's province,
     * the current company id and the sender's mobile. The weight typed in kilograms is sent in
     * grams, so "3" becomes "3000".
     */
    private void fetchPostFee(String weight) {
        int weightInt = NumberFormatUtils.parseIntSafe(weight);
        // it's kg

        Map<String, String> map = new HashMap<>();
        map.put("ProvinceId", order.getReceiverProvinceId() + "");
        map.put("ExpressCompanyId", expressCompanyId);
        map.put("Weight", String.valueOf(weightInt * 1000));
        map.put("SenderMobile", order.getSenderMobile());
        // The user's common request parameters go in last, so they override any key of the same
        // name set above.
        map.putAll(UserGuard.getRequestParams(hostContext));

        getPresenter().submitRecords(map);
    }

    /**
     * Action 1 adds one kilogram. Any other action subtracts one, but only while the weight is
     * above 1, so the weight never drops below 1 this way.
     */
    private void adjustWeight(int action) {
        int weight = NumberFormatUtils.parseIntSafe(countEdit.getText().toString());

        if (action == 1) {
            weight++;
        } else if (weight > 1) {
            weight--;
        }

        // Reaching 100 shows the weight toast and disables the plus button. For example, 99 plus 1
        // gives 100 and disables it, and stepping back down to 99 enables it again.
        if (weight >= 100) {
            ToastUtils.showNotNull(hostContext, getString(R.string.package_weight_toast));
            addButton.setEnabled(false);
        } else {
            addButton.setEnabled(true);
        }

        // Setting the text runs the TextWatcher added in initContent, which validates the value
        // and, once priceWatchEnabled is true, asks for a new postage.
        countEdit.setText(String.valueOf(weight));
        // Moves the cursor to the end, because setText resets the selection.
        countEdit.setSelection(countEdit.getText().length());
    }

    private void openRealNameAuth() {
        Intent intent = new Intent(this, RealNameAuthenticationActivity.class);
        intent.putExtra("postOrderId", order.getPostOrderId());
        // Started for a result with requestCode 17, unlike the details screen, which is started
        // without a result.
        startActivityForResult(intent, requestCode);
    }

    private void openRealNameDetails() {
        Intent intent = new Intent(this, RealNameDetailsActivity.class);
        intent.putExtra("postOrderId", order.getPostOrderId());
        startActivity(intent);
    }

    /**
     * Copies a loaded order into the views. A null order is ignored and leaves the previous order
     * in place. The switch sets the type label and the status-time rows, and the mode then chooses
     * the editable or read-only layout.
     */
    private void bindOrder(JiJianBean ori) {
        if (ori == null) return;
        order = ori;
        // In this switch, status 3 and status 8 choose which of the cabinet-time, LanShou-time and
        // completion-time rows are visible. Any other status leaves the rows as they were.
        switch (order.getPostOrderType()) {
            case 1:
                tiView.setText("自送站点-柜机");
                if (order.getPostOrderStatus() == 3) {
                    // The value 0 is View.VISIBLE, so type 1 shows the cabinet and LanShou rows
                    // and hides the completion row only at status 3.
                    setStatusVisibility(0, 0, View.GONE);
                } else if (order.getPostOrderStatus() == 8) {
                    setStatusVisibility(0, 0, View.VISIBLE);
                }
                break;
            case 2:
                tiView.setText("自建寄件");
                break;
            case 3:
                tiView.setText("小飞侠寄件");
                break;
            case 4:
                tiView.setText("自送站点-人工");
                if (order.getPostOrderStatus() == 8) {
                    setStatusVisibility(View.GONE, View.GONE, View.VISIBLE);
                }
                break;
            case 7:
                tiView.setText("上门取件");
                if (order.getPostOrderStatus() == 3) {
                    setStatusVisibility(View.GONE, View.VISIBLE, View.GONE);
                } else if (order.getPostOrderStatus() == 8) {
                    setStatusVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
                }
                break;
            case 8:
                tiView.setText("自送站点");
                if (order.getPostOrderStatus() == 8) {
                    setStatusVisibility(View.GONE, View.GONE, View.VISIBLE);
                }
                break;
            default:
                // Unknown order types hide the type label instead of leaving stale text in it.
                tiView.setVisibility(View.GONE);
                break;
        }

        orderTimeView.setText(order.getCreateTime());

        tvRight.setVisibility(View.VISIBLE);

        sendNameView.setText(order.getSenderName());
        sendPhoneView.setText(order.getSenderMobile());
        sendAddressView.setText(order.getSenderFullAddress());

        receiveNameView.setText(order.getReceiverName());
        receivePhoneView.setText(order.getReceiverMobile());
        receiveAddressView.setText(order.getReceiverFullAddress());

        // Caches each fee as text for the fee dialog and for the fee parameters that
        // getLocationParams sends, replacing the "0" defaults.
        postFeeText = NumberFormatUtils.formatDouble(order.getPostFee());
        packageFeeText = NumberFormatUtils.formatDouble(order.getPackageFee());
        discountFeeText = NumberFormatUtils.formatDouble(order.getDiscountAmount());
        premiumFeeText = NumberFormatUtils.formatDouble(order.getPremiumFee());
        postFee = order.getPostFee();

        if (OrderValidator.isNotEmpty(order.getExpressNo())) {
            expressNoLayout.setVisibility(View.VISIBLE);
            expressNoView.setText(order.getExpressNo());
        } else expressNoLayout.setVisibility(View.GONE);

        // Editable layout, used for every mode except 2, 3 and 6.
        if (mode != 2 && mode != 3 && mode != 6) {
            editLayout.setVisibility(View.VISIBLE);
            visLayout.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
            // Only type 7 keeps the right title action, which is relabelled to cancel the order.
            // Every other type hides it.
            if (order.getPostOrderType() == 7){
                tvRight.setText("取消订单");
            }else{
                tvRight.setVisibility(View.GONE);
            }

            order.getSenderIdCardNo();
            hasRealName = order.getRealName();
            refreshRealNameView();

            typeView.setText(order.getProductName());
            companyView.setText(order.getExpressCompanyName());
            // Charge weight is stored in grams and shown in whole kilograms, with the fraction
            // dropped: 2500 shows as 2 and 800 shows as 0.
            int weight = (int) (order.getChargeWeight() / 1000f);
            countEdit.setText(String.valueOf(weight));
            // A weight of exactly 1 gets the btn_des image and any other value gets btn_des_black,
            // which marks whether the minus step still has room.
            if (countEdit.getText().toString().trim().equals("1")) {
                desButton.setImageResource(R.drawable.btn_des);
            } else {
                desButton.setImageResource(R.drawable.btn_des_black);
            }

            // The total is postage plus package and premium fees minus the discount, floored at
            // zero. For example, 10 + 2 + 1 - 15 = -2 is shown as 0.
            double price = order.getPostFee() + order.getPackageFee() + order.getPremiumFee() - order.getDiscountAmount();

            if (price < 0) price = 0;

            priceView.setText(NumberFormatUtils.formatDouble(price));

            // Modes 4 and 5 show the pickup-code field prefilled from the order. Mode 5 disables
            // both the field and its card, so the code cannot be changed.
            if (mode == 4 || mode == 5) {
                codeCard.setVisibility(View.VISIBLE);
                codeEdit.setText(order.getReceiveCode());
                if (mode == 5) {
                    codeEdit.setEnabled(false);
                    codeCard.setEnabled(false);
                }
            }

            // At status 3 the scan button is disabled and hidden, and the print button is labelled
            // to print the waybill whatever the mode.
            if (order.getPostOrderStatus() == 3) {
                printButton.setText("打印运单");
                scanButton.setEnabled(false);
                scanButton.setVisibility(View.GONE);
            } else {
                // Outside status 3, mode 4 labels the button as the LanShou action and the other
                // editable modes label it for printing.
                if (mode == 4)
                    printButton.setText("揽收包裹");
                else
                    printButton.setText("打印运单");
            }
        } else {
            // Read-only layout for modes 2, 3 and 6. Only mode 2 keeps the sender edit link. Modes
            // 3 and 6 relabel the button to reprint and turn the right action into the void-order
            // label.
            editLayout.setVisibility(View.GONE);
            visLayout.setVisibility(View.VISIBLE);
            if (mode == 2) {
                editView.setVisibility(View.VISIBLE);
                printButton.setText("打印运单");
                tvRight.setVisibility(View.GONE);
            } else {
                editView.setVisibility(View.GONE);
                printButton.setText("重新打印");
                tvRight.setText("作废订单");
            }

            order.getSenderIdCardNo();
            hasRealName = order.getRealName();
            refreshRealNameView();
            typeOneView.setText(order.getProductName());
            companyOneView.setText(order.getExpressCompanyName());
            int weight = (int) (order.getChargeWeight() / 1000f);
            countOneView.setText(weight + "kg");

            // Type 1 orders show getPostOrderAmount instead of the fee sum and also overwrite
            // postFeeText with it. Other types show the plain fee sum.
            if (order.getPostOrderType() == 1) {
                postFeeText = NumberFormatUtils.formatDouble(order.getPostOrderAmount());
                priceOneView.setText(NumberFormatUtils.formatDouble(order.getPostOrderAmount()));
            } else {
                double price = order.getPostFee() + order.getPackageFee() + order.getPremiumFee() - order.getDiscountAmount();
                priceOneView.setText(NumberFormatUtils.formatDouble(price));
            }

            // The pickup-code row appears only when the order carries a code.
            if (OrderValidator.isNotEmpty(order.getReceiveCode())) {
                codeOneLayout.setVisibility(View.VISIBLE);
                codeOneView.setText(order.getReceiveCode());
            } else {
                codeOneLayout.setVisibility(View.GONE);
            }
            // Reads countEdit, which this read-only branch does not fill, so the image reflects
            // whatever text the weight field already holds.
            if (NumberFormatUtils.parseIntSafe(countEdit.getText().toString()) == 1) {
                desButton.setImageResource(R.drawable.btn_des);
            } else {
                desButton.setImageResource(R.drawable.btn_des_black);
            }
        }
    }

    /**
     * Switches the real-name badge between its not-verified look (custom background and white
     * text) and its verified look (statuscolor background and dark text).
     */
    private void refreshRealNameView() {
        if (!hasRealName) {
            realNameView.setBackgroundResource(R.drawable.bg_no_real_name);
            realNameView.setText(getString(R.string.noRealName));
            realNameView.setTextColor(ContextCompat.getColor(hostContext, R.color.white));
        } else {
            realNameView.setBackgroundResource(R.color.statuscolor);
            realNameView.setText(getString(R.string.alreadyRealName));
            realNameView.setTextColor(ContextCompat.getColor(hostContext, R.color.black141F33));
        }
    }

    /**
     * The three arguments are View visibility constants for the cabinet-time, LanShou-time and
     * completion-time rows, in that order. Each time text is set only when the order has that
     * time, so a missing time keeps the row's previous text.
     */
    private void setStatusVisibility(int a, int b, int c) {
        castArkLayout.setVisibility(a);
        lanShouLayout.setVisibility(b);
        completeLayout.setVisibility(c);
        if (order.getPutInTime() != null)
            castArkView.setText(order.getPutInTime());
        if (order.getSubmitServerTime() != null)
            lanShouView.setText(order.getSubmitServerTime());
        if (order.getStatusTime() != null)
            completeView.setText(order.getStatusTime());
    }

    /**
     * Builds a confirm dialog for the right title action. Action 1 confirms through resetRecord
     * and any other action through clearRecords. Both buttons dismiss the dialog.
     */
    private void showCancelDialog(String title, int action) {
        TitledMessageDialog cancelDialog = new TitledMessageDialog(hostContext);
        // The dialog is shown before its texts and listener are set.
        cancelDialog.show();
        cancelDialog.setContentText(title);
        cancelDialog.setCancelText("取消");
        cancelDialog.setEnterText("确定");
        cancelDialog.setActionListener(new TitledMessageDialog.ActionListener() {
            @Override
            public void onConfirm() {
                if (action == 1) {
                    getPresenter().resetRecord();
                } else {
                    getPresenter().clearRecords();
                }
                cancelDialog.dismiss();
            }

            @Override
            public void onCancel() {
                cancelDialog.dismiss();
            }
        });
    }

    /**
     * A new company dialog is built on every click and filled from expressCompanyList, which
     * onViewsReady loads. Picking a company sends the order id together with the company's id and
     * name to the presenter's saveRecord.
     */
    private void showCompanyDialog() {
        companyDialog = new ExpressCompanyDialog2(hostContext);
        companyDialog.show();
        companyDialog.appendCompanies(expressCompanyList);
        companyDialog.setOnCompanySelectListener(new ExpressCompanyDialog2.ExpressCompanyListener() {
            @Override
            public void onCompanySelected(ExpressCompany company) {
                getPresenter().saveRecord(order.getPostOrderId(), company.getExpressId(), company.getExpressName());
            }
        });
    }

    /**
     * Opens the fee editor seeded with the numeric postage and the cached fee texts. On confirm it
     * stores all four texts, parses postFee, and shows the total returned by the dialog.
     */
    private void showPriceDialog() {
        priceDialog = new FeeInputDialog(hostContext);
        priceDialog.show();
        priceDialog.setFeeValues(postFee, discountFeeText, premiumFeeText, packageFeeText);
        priceDialog.setOnFeeConfirmListener(new FeeInputDialog.FeeConfirmListener() {
            @Override
            public void onFeeConfirmed(String feeAmount, String feeStr, String packageFeeStr, String premiumFeeStr, String discountFeeStr) {
                postFeeText = feeStr;
                packageFeeText = packageFeeStr;
                premiumFeeText = premiumFeeStr;
                discountFeeText = discountFeeStr;
                postFee = NumberFormatUtils.parseDoubleSafe(postFeeText);
                priceView.setText(feeAmount);
                // Parsing runs in the order postage, package, discount, premium. The first value
                // that is not a number throws and stops the updates, so that field and every later
                // one keep their previous values on the order.
                try {
                    order.setPostFee(Double.parseDouble(postFeeText));
                    order.setPackageFee(Double.parseDouble(packageFeeText));
                    order.setDiscountAmount(Double.parseDouble(discountFeeText));
                    order.setPremiumFee(Double.parseDouble(premiumFeeText));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fills the six product choices only on the first open, because of the size check. Later opens
     * reuse the same list, so no names are duplicated. A choice only changes typeView, which
     * getLocationParams and fillOrderBean read later.
     */
    private void showProductDialog() {
        if (productNameList.size() == 0) {
            productNameList.add("文件");
            productNameList.add("电子产品");
            productNameList.add("鞋包服饰");
            productNameList.add("生活用品");
            productNameList.add("音像证卡");
            productNameList.add("其他");
        }
        productDialog = new SelectProductDialog(hostContext);
        productDialog.show();
        productDialog.addProducts(productNameList);
        productDialog.setListener(new SelectProductDialog.ProductSelectListener() {
            @Override
            public void onSelect(String name) {
                typeView.setText(name);
            }
        });
    }

    /**
     * Refuses to start while a print is in progress. Otherwise it hands the current order to the
     * presenter's showRecord.
     */
    private void printOrder() {
        if (printing) {
            ToastUtils.showSafe(hostContext, "正在打印中...");
            return;
        }
        getPresenter().showRecord(order);
    }

    /**
     * Entry point for printing. Without a bound printer it opens the printer manager and stops.
     * Equipment type 1 goes through the presenter's startRecord, and any other equipment type goes
     * through printOrder.
     */
    private void checkPrinterAndPrint() {
        LogUtils2.logTrace("print");
        BindPrinterInfo info = printerInfo;
        if (info == null) {
            startActivity(new Intent(this, PrinterManagerActivity.class));
            return;
        }

        if (info.getEquipType() == 1) {
            // For equipment type 1, a status other than 1 is reported through onResult(0, …) and
            // printing stops, unless priceLocked is set.
            if (printerInfo.getStatus() != 1 && !priceLocked) {
                onResult(0, "打印机处于离线状态");
                return;
            }

            getPresenter().startRecord();
        } else {
            printOrder();
        }
    }

    /**
     * Remembers the order as pending, registers this activity with the shared PrinterManager, and
     * either starts a Bluetooth connection or prints at once. When it has to connect, onResult
     * prints the pending order after a successful connection.
     */
    private void connectPrinter(JiJianBean order) {
        pendingPrintOrder = order;
        // The manager instance is fetched once and reused, so onDestroy can remove the same
        // listener it was given.
        if (printerManager == null) {
            printerManager = PrinterManager.Companion.getInstance();
        }
        printerManager.addOnPrintConnectListener(this);
        printerManager.attachActivity(this);
        if (!printerManager.isConnected()) {
            ToastUtils.showNotNull(hostContext.getApplicationContext(), "正在连接蓝牙打印机");
            printerManager.connect();
        } else {
            showDialog();
            // printJiJianBean reports whether the print job started. Its callback submits the
            // print to the server when it receives true.
            printing = printerManager.printJiJianBean(this, order, it -> {
                if (it)
                    submitPrint();
                return null;
            });
            LogUtils2.logWithTag("print", "开始打印:" + printing);
            // When the job did not start, the loading dialog opened just above is closed again,
            // because no status callback will close it.
            if (!printing) {
                dismissDialog();
            }
        }
    }

    /**
     * Printer status callback, handled only while a print is running. NORMAL submits the print and
     * clears printing. Any other status asks the manager to flush after 300 ms.
     */
    @Override
    public void onStatusChanged(PrinterStatusEnum printerStatusEnum) {
        dismissDialog();
        LogUtils2.logWithTag("print", "收到打印机状态:" + printing + "; " + printerStatusEnum);
        if (printing) {
            if (printerStatusEnum == PrinterStatusEnum.NORMAL) {
                submitPrint();
                printing = false;
            } else {
                // The activity is checked both before posting and inside the delayed task, because
                // it may be destroyed during the 300 ms wait.
                if (!isDestroyed())
                    printButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDestroyed())
                                printerManager.flush();
                        }
                    }, 300L);
            }
        }
    }

    @Override
    public Map<String, String> getExtraParams() {
        // Common request parameters plus this screen's order id, taken from the "orderId" extra.
        Map<String, String> map = UserGuard.getRequestParams(hostContext);
        map.put("PostOrderId", orderId);
        return map;
    }

    /**
     * A scanned code replaces the pickup-code text.
     */
    @Override
    public void onScanCodeResult(String result) {
        codeEdit.setText(result);
    }

    /**
     * On success the screen closes. The server message is shown as a toast either way.
     */
    @Override
    public void showBindResult(ResponseBooleanBean response) {
        if (response.isExcuteResult()) {
            finish();
        }
        ToastUtils.showSafe(hostContext, response.getExcuteMsg());
    }

    @Override
    public void showUnbindResult(ResponseBooleanBean response) {
        if (response.isExcuteResult()) {
            finish();
        }
        ToastUtils.showSafe(hostContext, response.getExcuteMsg());
    }

    /**
     * First load and each reload arrive here. The company id is captured after binding so
     * fetchPostFee sends the loaded order's company, and only then is the weight watcher allowed
     * to trigger further lookups.
     */
    @Override
    public void showJiJianInfo(JiJianBean jiJianBean) {
        bindOrder(jiJianBean);

        expressCompanyId = jiJianBean.getExpressCompanyId();
        fetchPostFee(countEdit.getText().toString().trim());
        priceWatchEnabled = true;
    }

    /**
     * Stores the returned postage on the order and in both cached forms. The weight argument is
     * not used here. The displayed total is then recomputed with the same floor at zero as
     * bindOrder.
     */
    @Override
    public void showLocation(Double postFee, Double weight) {
        order.setPostFee(postFee);
        postFeeText = NumberFormatUtils.formatDouble(order.getPostFee());
        this.postFee = order.getPostFee();

        double price = order.getPostFee() + order.getPackageFee() + order.getPremiumFee() - order.getDiscountAmount();

        if (price < 0) price = 0;

        priceView.setText(NumberFormatUtils.formatDouble(price));
    }

    /**
     * Builds the parameters for submitting the order. Receiver and sender details always come from
     * the bound order. Company, product, code, weight and fees come from the order in mode 2 and
     * from the on-screen fields in the other modes. Returns null after a toast when the input is
     * incomplete.
     */
    @Override
    public Map<String, String> getLocationParams() {
        Map<String, String> map = UserGuard.getRequestParams(hostContext);
        map.put("PostOrderId", orderId);
        map.put("ReceiverName", order.getReceiverName());
        map.put("ReceiverMobile", order.getReceiverMobile());
        map.put("ReceiverProvinceId", String.valueOf(order.getReceiverProvinceId()));
        map.put("ReceiverCityId", String.valueOf(order.getReceiverCityId()));
        map.put("ReceiverAreaId", String.valueOf(order.getReceiverAreaId()));
        map.put("ReceiverAddress", order.getReceiverAddress());
        map.put("SenderName", order.getSenderName());
        map.put("SenderMobile", order.getSenderMobile());
        map.put("SenderProvinceId", String.valueOf(order.getSenderProvinceId()));
        map.put("SenderCityId", String.valueOf(order.getSenderCityId()));
        map.put("SenderAreaId", String.valueOf(order.getSenderAreaId()));
        map.put("SenderAddress", order.getSenderAddress());
        // Maps the company name shown on screen back to an id. The result "-1" is treated as no
        // match.
        String companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyView.getText().toString(), 1);
        // With no matching name and no company id on the order, the user is asked to choose a
        // company and nothing is built.
        if (OrderValidator.isSameString(companyId, "-1") && OrderValidator.isEmpty(order.getExpressCompanyId())) {
            ToastUtils.showSafe(hostContext, "请选择快递公司");
            return null;
        }

        // The order's own company id is used only when the name lookup returned "-1". For example,
        // a lookup of "-1" with order id "5" sends "5", while any other lookup result is sent as
        // it is.
        map.put("ExpressCompanyId", OrderValidator.isSameString(companyId, "-1") && OrderValidator.isNotEmpty(order.getExpressCompanyId()) ? order.getExpressCompanyId() : companyId);
        if (mode == 2) {
            map.put("ProductName", order.getProductName());
            map.put("SenderIdCardNo", order.getSenderIdCardNo());
            map.put("ReceiveCode", order.getReceiveCode());
            // Mode 2 sends the order's stored charge weight, which is already in grams.
            map.put("Weight", order.getChargeWeight() + "");
            map.put("Amount", NumberFormatUtils.formatDouble(order.getPostFee()));
            map.put("DiscountAmount", NumberFormatUtils.formatDouble(order.getDiscountAmount()));
            map.put("PackageFee", NumberFormatUtils.formatDouble(order.getPackageFee()));
            map.put("PremiumFee", NumberFormatUtils.formatDouble(order.getPremiumFee()));
        } else {
            map.put("SenderIdCardNo", order.getSenderIdCardNo());

            // Mode 4 cannot go ahead without a pickup code.
            if (mode == 4 && OrderValidator.isEmpty(codeEdit.getText().toString())) {
                ToastUtils.showSafe(hostContext, "上门取件必须填写揽件码");
                return null;
            }

            map.put("ReceiveCode", codeEdit.getText().toString());

            map.put("ProductName", typeView.getText().toString());
            // An empty weight field is reset to "1" before it is read. That setText also runs the
            // weight watcher.
            if (TextUtils.isEmpty(countEdit.getText().toString().trim()))
                countEdit.setText("1");
            // Kilograms on screen become grams, so "2" is sent as "2000".
            map.put("Weight", String.valueOf(NumberFormatUtils.parseIntSafe(countEdit.getText().toString()) * 1000));
            map.put("Amount", postFeeText);
            map.put("DiscountAmount", discountFeeText);
            map.put("PackageFee", packageFeeText);
            map.put("PremiumFee", premiumFeeText);

            hasRealName = order.getRealName();
        }

        return map;
    }

    /**
     * A successful result switches to mode 5, which locks the pickup code, and reloads the order
     * through cancelRecord so bindOrder redraws the screen.
     */
    @Override
    public void showEnableResult(ResponseBooleanBean res) {
        if (res.isExcuteResult()) {
            mode = 5;
            getPresenter().cancelRecord();
        }
        ToastUtils.showSafe(hostContext, res.getExcuteMsg());
    }

    /**
     * The loading dialog is created once and reused for every later show.
     */
    @Override
    public void showDialog() {
        if (loadingDialog9 == null) {
            loadingDialog9 = new LoadingDialog(hostContext);
        }
        loadingDialog9.show();
    }

    @Override
    public void dismissDialog() {
        // The null and isShowing checks let printing callbacks call this repeatedly without error.
        if (loadingDialog9 != null && loadingDialog9.isShowing()) {
            loadingDialog9.dismiss();
        }
    }

    @Override
    public RecordPresenter<JiJianDetailView> createPresenter() {
        return new PostOrderPresenter(hostContext);
    }

    /**
     * End of a print run. Closes the loading dialog and clears both print flags, so printOrder
     * accepts new prints.
     */
    @Override
    public void onFinished() {
        dismissDialog();
        printing = false;
        pendingPrintOrder = null;
    }

    @Override
    public String getCode() {
        return orderId;
    }

    /**
     * Only a successful update goes on to the printer. A failed one is dropped without any
     * message.
     */
    @Override
    public void updateJiJianInfo(JiJianBean result, boolean success) {
        if (success) {
            fillOrderBean(result);
        }
    }

    /**
     * Copies the values shown on screen into the bean the presenter returned, then prints it.
     * Company text comes from the read-only view in modes 2, 3 and 6 and from the editable view
     * otherwise.
     */
    public void fillOrderBean(JiJianBean bean) {
        if (bean != null) {
            if (mode == 2 || mode == 3 || mode == 6) {
                bean.setExpressCompanyName(companyOneView.getText().toString());
            } else {
                bean.setExpressCompanyName(companyView.getText().toString());
            }

            // The weight is taken as the kilogram number typed on screen, not converted to grams
            // here.
            bean.setChargeWeight(NumberFormatUtils.parseIntSafe(countEdit.getText().toString()));

            bean.setProductName(typeView.getText().toString());

            // Postage on the bean is set to the displayed total, while the other fees come from
            // the cached texts.
            bean.setPostFee(NumberFormatUtils.parseDoubleSafe(priceView.getText().toString()));
            double tempPremiumFee = NumberFormatUtils.parseDoubleSafe(premiumFeeText);
            double tempPackageFee = NumberFormatUtils.parseDoubleSafe(packageFeeText);
            bean.setDiscountAmount(NumberFormatUtils.parseDoubleSafe(discountFeeText));
            bean.setPackageFee(tempPackageFee);
            bean.setPremiumFee(tempPremiumFee);

            // The origin code and destination mark from the returned bean are copied onto the
            // bound order, so later submits of that order carry them.
            order.setOriginCode(bean.getOriginCode());
            order.setMarkDestination(bean.getMarkDestination());

            connectPrinter(bean);
        }
    }

    /**
     * Sends the printed order to the server through editRecord. Orders at status 8 are skipped.
     */
    public void submitPrint() {
        if (order.getPostOrderStatus() == 8) return;
        getPresenter().editRecord(order);
    }

    @Override
    public Map<String, String> getFilter() {
        Map<String, String> map = UserGuard.getRequestParams(hostContext);
        map.put("PostOrderId", order.getPostOrderId());
        return map;
    }

    /**
     * Needs a bound printer, because it reads the equipment number from printerInfo.
     */
    @Override
    public Map<String, String> getSort() {
        Map<String, String> map = UserGuard.getRequestParams(hostContext);
        map.put("PostOrderId", order.getPostOrderId());
        map.put("EquipmentNo", printerInfo.getEquipmentNo());
        return map;
    }

    /**
     * Reads the order id and the mode, which defaults to 1 when no "page" extra is given, and
     * loads the type-1 express companies offered by the company dialog.
     */
    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        orderId = getIntent().getStringExtra("orderId");
        mode = getIntent().getIntExtra("page", 1);
        expressCompanyList.addAll(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                requestCameraPermission();
                break;
            case R.id.btn_des:
                adjustWeight(2);
                break;
            case R.id.btn_add:
                adjustWeight(1);
                break;
            case R.id.card_company:
                showCompanyDialog();
                break;
            case R.id.card_price:
                showPriceDialog();
                break;
            case R.id.card_product:
                showProductDialog();
                break;
            // Opens the sender editor with the whole order, using request code 0x1A0A. Clicks are
            // ignored until an order has been bound.
            case R.id.tv_edit:
                if (order != null) {
                    Intent intent = new Intent(hostContext, EditSendPeopleActivity.class);
                    intent.putExtra("params_one", order);
                    startActivityForResult(intent, 0x1A0A);
                }
                break;
            case R.id.btn_print:
                if (order == null)
                    return;
                // Status 2 orders are sent to reloadRecords instead of printing.
                if (order.getPostOrderStatus() == 2) {
                    getPresenter().reloadRecords();
                    return;
                }
                // Modes 3 and 6 print directly. Other modes first go through the presenter's
                // pauseRecord.
                if (mode == 3 || mode == 6) {
                    checkPrinterAndPrint();
                } else {
                    getPresenter().pauseRecord();
                }
                break;
            case R.id.cardViewRealName:
                // Opens authentication when the sender is not verified and the details screen when
                // the sender is.
                if (!hasRealName) {
                    openRealNameAuth();
                } else {
                    openRealNameDetails();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared printer manager can outlive this screen, so the listener is removed to stop
        // callbacks reaching a destroyed activity.
        if (printerManager != null) {
            printerManager.removeOnPrintConnectListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so returning from the printer manager picks up a printer
        // that was bound there.
        printerInfo = PrinterInfoCache.getBindPrinterInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_send_order_info;
    }

    @Override
    protected void initContent() {
        sendNameView = (TextView) findViewById(R.id.tv_send_name);
        tiView = (TextView) findViewById(R.id.tv_ti);
        sendPhoneView = (TextView) findViewById(R.id.tv_send_phone);
        editView = (TextView) findViewById(R.id.tv_edit);
        sendAddressView = (TextView) findViewById(R.id.tv_send_address);
        receiveNameView = (TextView) findViewById(R.id.tv_receive_name);
        receivePhoneView = (TextView) findViewById(R.id.tv_receive_phone);
        receiveAddressView = (TextView) findViewById(R.id.tv_receive_address);

        typeView = (TextView) findViewById(R.id.tv_type);
        companyView = (TextView) findViewById(R.id.tv_company);
        addButton = (ImageView) findViewById(R.id.btn_add);
        countEdit = (EditText) findViewById(R.id.tv_count);
        desButton = (ImageView) findViewById(R.id.btn_des);
        priceView = (TextView) findViewById(R.id.tv_price);
        priceCard = (RelativeLayout) findViewById(R.id.card_price);
        codeCard = (RelativeLayout) findViewById(R.id.card_code);
        scanButton = (ImageView) findViewById(R.id.iv_scan);
        codeEdit = (EditText) findViewById(R.id.tv_code);

        editLayout = (LinearLayout) findViewById(R.id.ll_eidt);
        typeOneView = (TextView) findViewById(R.id.tv_type_one);
        companyOneView = (TextView) findViewById(R.id.tv_company_one);
        priceOneView = (TextView) findViewById(R.id.tv_price_one);

        visLayout = (LinearLayout) findViewById(R.id.card_vis);
        countOneView = (TextView) findViewById(R.id.tv_count_one);
        printButton = (Button) findViewById(R.id.btn_print);

        codeOneLayout = (RelativeLayout) findViewById(R.id.rl_code_one);
        codeOneView = (TextView) findViewById(R.id.tv_code_one);
        productCard = (RelativeLayout) findViewById(R.id.card_product);
        companyCard = (RelativeLayout) findViewById(R.id.card_company);

        realNameView = findViewById(R.id.realName);
        realNameCard = findViewById(R.id.cardViewRealName);

        orderTimeView = findViewById(R.id.orderTime);
        expressNoLayout = findViewById(R.id.rl_expressNo);
        expressNoView = findViewById(R.id.tv_expressNo);
        castArkLayout = findViewById(R.id.rlCastArkTime);
        castArkView = findViewById(R.id.castArkTime);
        lanShouLayout = findViewById(R.id.rlLanShouTime);
        lanShouView = findViewById(R.id.lanShouTime);
        completeLayout = findViewById(R.id.rlCompleteOrderTime);
        completeView = findViewById(R.id.completeOrderTime);

        setStatusBarColor("#2659FE");
        setTitleBar(R.drawable.ic_toolbar_bg, "#FFFFFF");

        // Starts the first load of the order, whose result arrives in showJiJianInfo.
        getPresenter().cancelRecord();

        countEdit.setSelection(countEdit.getText().length());
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Validates the weight on every edit. A value below 1 is reset to "1". A value that
            // OrderValidator.matchSmallNumber does not match is replaced with "100". Each reset
            // shows the weight toast, and each setText here runs this watcher again with the
            // corrected text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countStr = countEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(countStr)) {
                    int count1 = NumberFormatUtils.parseIntSafe(countStr);
                    if (count1 < 1) {
                        countEdit.setText("1");
                        countEdit.setSelection(1);
                        desButton.setImageResource(R.drawable.btn_des);
                        ToastUtils.showNotNull(hostContext, getString(R.string.package_weight_toast));
                    } else {
                        Matcher matcherSmall = OrderValidator.matchSmallNumber(countStr);
                        if (matcherSmall.find() || "".equals(countStr)) {
                            // Among matched values, 2 to 100 get the btn_des_black image and
                            // anything else gets btn_des.
                            if (NumberFormatUtils.parseIntSafe(countStr) > 1 && NumberFormatUtils.parseIntSafe(countStr) <= 100) {
                                desButton.setImageResource(R.drawable.btn_des_black);
                            } else {
                                desButton.setImageResource(R.drawable.btn_des);
                            }
                        } else {
                            desButton.setImageResource(R.drawable.btn_des_black);
                            countEdit.setText("100");
                            countEdit.setSelection(3);
                            ToastUtils.showNotNull(hostContext, getString(R.string.package_weight_toast));
                        }
                    }
                } else desButton.setImageResource(R.drawable.btn_des);
            }

            // Once priceWatchEnabled is true, every change to the weight, including programmatic
            // ones, asks for a new postage.
            @Override
            public void afterTextChanged(Editable s) {
                if (priceWatchEnabled)
                    fetchPostFee(countEdit.getText().toString().trim());
            }
        });

        // Leaving the field empty restores "1" when it loses focus.
        countEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String countStr = countEdit.getText().toString().trim();
                if (!hasFocus && TextUtils.isEmpty(countStr)) {
                    countEdit.setText("1");
                }
            }
        });

        ViewClickBinder.bindClicks(this,
                findViewById(R.id.cardViewRealName),
                findViewById(R.id.card_company),
                findViewById(R.id.card_product),
                findViewById(R.id.card_price),
                findViewById(R.id.iv_scan),
                findViewById(R.id.tv_edit),
                findViewById(R.id.btn_print)
        );

        // The plus and minus buttons are bound with a 500 ms interval, unlike the other views,
        // which limits how fast repeated taps reach adjustWeight.
        ViewClickBinder.bindClicksWithInterval(
                500L,
                this,
                findViewById(R.id.btn_des),
                findViewById(R.id.btn_add)
        );
    }

    @Override
    protected String getTitleText() {
        return "寄件详情";
    }

    /**
     * A successful submit moves modes 1 and 2 to 3 and every other mode to 6, then reloads the
     * order so bindOrder switches to the read-only layout.
     */
    @Override
    public void showSubmitResult(ResponseBooleanBean res) {
        if (res.isExcuteResult()) {
            mode = mode == 1 || mode == 2 ? 3 : 6;
            getPresenter().cancelRecord();
        }
    }

    /**
     * Called with the outcome of a printer connection. On success the pending order is printed
     * through connectPrinter, which stores the same order again, and the next line then clears it.
     */
    @Override
    public void onResult(PrintResult entry) {
        dismissDialog();
        if (entry.getSuccess()) {
            JiJianBean bean = pendingPrintOrder;
            if (bean != null) {
                connectPrinter(bean);
            }
            pendingPrintOrder = null;
        }
    }

    /**
     * Applies the chosen company id and name and reloads the order.
     */
    @Override
    public void showConfirm(String id, String name) {
        expressCompanyId = id;
        companyView.setText(name);
        getPresenter().cancelRecord();
    }

    /**
     * Status 8 orders get the void confirmation, which uses clearRecords. Any other status gets
     * the cancel confirmation, which uses resetRecord.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        if (order.getPostOrderStatus() == 8) {
            showCancelDialog("是否确认作废订单？", 2);
            return;
        }
        showCancelDialog("是否确认取消订单？", 1);
    }

    /**
     * Only failures show their message.
     */
    @Override
    public void setJiJianStatusView(String msg, boolean success) {
        if (!success) {
            ToastUtils.showNotNull(hostContext, msg);
        }
    }

    /**
     * A successful payment finishes mode-1, type-8 orders through finishRecord. Otherwise it moves
     * the mode the same way as showSubmitResult (for example 1 to 3 and 4 to 6) and reloads. The
     * message is shown either way.
     */
    @Override
    public void showPayResult(ResponseBooleanBean res) {

        if (res.isExcuteResult()) {
            if (mode == 1 && order.getPostOrderType() == 8) {
                getPresenter().finishRecord();
            } else {
                mode = mode == 1 || mode == 2 ? 3 : 6;
                getPresenter().cancelRecord();
            }
        }
        ToastUtils.showSafe(hostContext, res.getExcuteMsg());
    }

    /**
     * After a successful result the printer check and print begin. A failure shows no message.
     */
    @Override
    public void showCancelResult(ResponseBooleanBean res) {
        if (res.isExcuteResult()) {
            checkPrinterAndPrint();
        }

    }
}
