/*
 * Runs the parcel drop-off screen for one sub-cabinet of a networked locker, collecting a waybill
 * number, courier company and recipient phone and sending them to the presenter to open a
 * compartment. Input starts in the waybill field. Losing focus there triggers a local order lookup
 * or a server query. Results come back through the BagView callbacks, which fill the company and
 * phone fields, and a valid 11-character phone auto-clicks the enter view. The presenter reports
 * compartment counts, the last stored package, delivery and errors through the same callbacks.
 * Shared flags such as initializing, submitting, manualEntry, companyUnselected, openedCount and
 * pageState gate which of these steps may run at any moment. initView must run before initData,
 * because initData uses the connection info and sub-cabinet index that initView reads from the
 * arguments.
 */
package com.brirafen.admin.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.BoxOperatePresenter;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IPConnectVO;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.click.ViewClickBinder;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.admin.utils.AppUtils;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.PackageDeliverSocketActivity;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old.ScanDeliverActivity;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.brirafen.admin.widget.dialog.CloseOpenDialog;
import com.brirafen.admin.widget.dialog.JdOutDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.admin.widget.dialog.SingleButtonMessageDialog;
import com.brirafen.admin.widget.dialog.TitledMessageDialog;
import com.brirafen.admin.widget.textwatch.ScanInputWatcher;

import app.express.contract.BagView;
import app.express.contract.ExpressPresenter;
import com.brirafen.admin.widget.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's BagView, so presenter callbacks and the click handler all act on the
 * same fields and flags declared here.
 */
public class PackageDeliverNewOpenBoxFragment extends BaseMvpFragment<BagView, ExpressPresenter<BagView>> implements BagView, ViewClickBinder.OnViewClickListener<View> {
    /**
     * Created once by showCompanyPicker and reused afterwards, so the option list it was built
     * with is the one shown on every later opening.
     */
    OptionsPickerView pickerView;
    @BindView(R.id.open_box_input_enter)
    RelativeLayout openBoxInputEnter;
    @BindView(R.id.ll_last_package)
    LinearLayout llLastPackage;
    @BindView(R.id.open_box_name)
    TextView openBoxName;
    @BindView(R.id.open_box_count)
    TextView openBoxCount;
    @BindView(R.id.open_box_no)
    TextView openBoxNo;
    @BindView(R.id.open_box_number)
    TextView openBoxNumber;
    @BindView(R.id.open_box_phone)
    TextView openBoxPhone;
    @BindView(R.id.open_box_company)
    TextView openBoxCompany;
    @BindView(R.id.open_box_input_company)
    TextView openBoxInputCompany;
    @BindView(R.id.open_box_input_no)
    EditText openBoxInputNo;
    @BindView(R.id.open_box_input_phone)
    EditText openBoxInputPhone;
    @BindView(R.id.open_box_output_number)
    TextView openBoxOutputNumber;
    @BindView(R.id.open_box_output_phone)
    TextView openBoxOutputPhone;
    @BindView(R.id.open_box_output_company)
    TextView openBoxOutputCompany;
    @BindView(R.id.fragment_deliver_open_finish)
    TextView fragmentDeliverOpenFinish;
    @BindView(R.id.fragment_deliver_open_main)
    ConstraintLayout fragmentDeliverOpenMain;
    @BindView(R.id.fragment_deliver_open_waiting)
    LinearLayout fragmentDeliverOpenWaiting;
    @BindView(R.id.open_box_cancel)
    Button openBoxCancel;
    @BindView(R.id.open_box_input_scan_img)
    ImageView openBoxInputScanImg;
    @BindView(R.id.open_box_input_listen)
    ImageView openBoxInputListen;
    @BindView(R.id.open_box_input_scan)
    LinearLayout openBoxInputScan;
    /**
     * Taken from getActivity() in initView; many methods return early while this is null.
     */
    private PackageDeliverSocketActivity activity;
    private IPConnectVO ipConnectInfo;
    /**
     * One-based sub-cabinet number, stored as the "fu_position" argument plus one, used in the
     * cabinet request and in labels such as "3副柜5号".
     */
    private int subBoxIndex;
    private LoadingDialog loadingDialog;
    private TitledMessageDialog continueDialog;
    /**
     * Count of compartments the presenter reports as available; showBagError sets it,
     * setBagVisible(false) adds one and setBagOpening(true) removes one. Enter, voice, scan and
     * reload clicks show the continue dialog instead of acting while it is zero.
     */
    private int openedCount = 0;
    private List<String> companyNames = new ArrayList<>();
    /**
     * Stays true until setBagEnabled(false). Until then fillOrderNo and onOcrResult ignore input,
     * and showBagStatus and showBagError skip the continue dialog.
     */
    private boolean initializing = true;
    private boolean autoCompany = false;
    private boolean voiceEnabled = false;
    /**
     * While true, the phone watcher and the intercept dialog do not auto-click enter.
     * fillOrderInfo sets it from its flag; submitOpenBox, showFinishConfirm and
     * setBagVisible(false) clear it.
     */
    private boolean submitting = false;
    /**
     * Set by startNextPackage and cleared whenever the phone text is not 11 characters; while set,
     * the phone watcher does not auto-submit, and sendOrderQuery sends its query.
     */
    private boolean manualEntry = false;
    private CloseOpenDialog confirmDialog;
    /**
     * Returned to the presenter by getBagCount: 1 by default, 3 when finishing with a last package
     * shown, 2 from finishDeliver. refreshBag routes mode 2 to finishDeliver and every other mode
     * to showFinishConfirm.
     */
    private int mode = 1;
    /**
     * Deadline set by initData to 20 000 ms after start; resetBag ends the initial loading state
     * only once the clock passes it.
     */
    private long timeoutTime = 0;
    /**
     * Holds the last waybill rendered by showLastPackage, so repeated reports of the same package
     * do not clear the inputs again; setBagVisible resets it so the next report redraws.
     */
    private String lastExpressNo = "";
    /**
     * 1 shows the input page and 2 the waiting page, matching the indices switchPage uses;
     * fillOrderNo and onOcrResult ignore input on page 2.
     */
    private int pageState = 1;
    private JdOutDialog warningBox;
    /**
     * Set while the intercept warning is up, which makes enter clicks return early; only the
     * dialog's hideCloth callback clears it.
     */
    private boolean warningShown = false;
    private String boxName;
    private SettingBean settings;
    private OrderViewModel orderViewModel;

    /**
     * Chooses the next step for a waybill already in the local database. For type 0, it focuses
     * the phone field if no mobile is stored and otherwise fills the form without the submitting
     * flag, so the phone watcher can auto-submit. Types 201, 202 and 203 share one re-entry
     * prompt, and every other type gets a second prompt that differs only in its title. Confirming
     * fills the form with submitting set to true, so the phone watcher does not auto-submit it.
     * Cancelling empties the waybill field and puts the keyboard back on it.
     */
    private void handleExistingOrder(Order order) {
        if (order.getType() == 0) {
            if (OrderValidator.isEmpty(order.getReceiverMobile())) {
                showKeyboard(openBoxInputPhone);
            } else {
                fillOrderInfo(order, false);
            }
        } else if (order.getType() == 201 || order.getType() == 203 || order.getType() == 202) {
            CloseOpenDialog dialog = new CloseOpenDialog(context);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTitle("已入库订单");
                dialog.setContent("是否重新入库此订单?");
                dialog.setEnterText("重新入库");
                dialog.setCancelText("取消入库");
                dialog.setListener(new CloseOpenDialog.OptionListener() {
                    @Override
                    public void onConfirm() {
                        fillOrderInfo(order, true);
                    }

                    @Override
                    public void onCancel() {
                        openBoxInputNo.setText("");
                        openBoxInputNo.requestFocus();
                        showKeyboard(openBoxInputNo);
                    }
                });
            }
        } else {
            CloseOpenDialog dialog = new CloseOpenDialog(context);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTitle("已出库订单");
                dialog.setContent("是否重新入库此订单?");
                dialog.setEnterText("重新入库");
                dialog.setCancelText("取消入库");
                dialog.setListener(new CloseOpenDialog.OptionListener() {
                    @Override
                    public void onConfirm() {
                        fillOrderInfo(order, true);
                    }

                    @Override
                    public void onCancel() {
                        openBoxInputNo.setText("");
                        openBoxInputNo.requestFocus();
                        showKeyboard(openBoxInputNo);
                    }
                });
            }
        }
    }

    /**
     * Resolves the company from the order's stored name first, then from a lookup by company id.
     * If both are empty, or no id exists, it marks companyUnselected and opens the picker, which
     * blocks auto-submit until a choice is made.
     */
    private void fillOrderInfo(Order order, boolean submitFlag) {
        if (OrderValidator.isNotEmpty(order.getExpressCompanyId())) {
            if (OrderValidator.isNotEmpty(order.getExpressName())) {
                openBoxInputCompany.setText(order.getExpressName());
            } else {
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode(order.getExpressCompanyId());
                if (OrderValidator.isNotEmpty(name)) {
                    openBoxInputCompany.setText(name);
                } else {
                    companyUnselected = true;
                    showCompanyPicker();
                }
            }
        } else {
            companyUnselected = true;
            showCompanyPicker();
        }
        if (OrderValidator.isEmpty(order.getReceiverMobile())) {
            showKeyboard(openBoxInputPhone);
        } else {
            // Assigned before the phone text is set because setText fires the phone watcher at
            // once, and the watcher reads this flag to decide whether to auto-click enter.
            submitting = submitFlag;
            openBoxInputPhone.setText(order.getReceiverMobile());
            int len = openBoxInputPhone.getText().toString().trim().length();
            // Moves the cursor to the end only for 1 to 11 characters; for example, a 13-character
            // stored number leaves the cursor where it was.
            if (len <= 11 && len > 0) {
                openBoxInputPhone.setSelection(len);
            }
        }
    }

    /**
     * Created lazily and reused. It is non-cancelable, and its key listener returns true, which
     * consumes every key, Back included, until setBagEnabled(false) or onPause dismisses it.
     */
    private void showOpeningDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setLoadingText("正在开箱");
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        }
    }

    /**
     * A recognised non-empty result goes into the phone field, so the phone watcher then decides
     * whether to auto-submit it, exactly as for typed input.
     */
    private void startVoiceInput() {
        SpeechRecognizerHelper.getInstance().startVoiceInput(activity, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String resultMobile) {
                if (OrderValidator.isNotEmpty(resultMobile)) {
                    openBoxInputPhone.setText(resultMobile);
                    openBoxInputPhone.setSelection(resultMobile.length());
                }
            }

            @Override
            public void onError3(String error) {
                ToastUtils.showSafe(context, error);
            }
        });
    }

    /**
     * Builds a fresh dialog only when none is visible, so repeated zero-count reports do not stack
     * dialogs. "Continue" goes to finishDeliver and "Cancel" asks the presenter to finishExpress.
     */
    private void showContinueDialog() {
        if (context != null) {
            if (continueDialog == null || !continueDialog.isShowing()) {
                continueDialog = new TitledMessageDialog(context);
                continueDialog.show();
                continueDialog.setContentText("当前副柜可用格口为0,是否继续投递");
                continueDialog.setEnterText("继续");
                continueDialog.setCancelText("取消");
                continueDialog.setActionListener(new TitledMessageDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        finishDeliver();
                    }

                    @Override
                    public void onCancel() {
                        getPresenter().finishExpress();
                    }
                });
            }
        }
    }

    /**
     * Queries the server for the waybill's phone and company with the entrance code "202". It
     * sends only in manual or voice mode; otherwise nothing is sent.
     */
    private void sendOrderQuery(String orderNo) {
        if (manualEntry || voiceEnabled) {
            getPresenter().showPhoneResult(orderNo, "202");
        }
    }

    /**
     * Hides the keyboard first so it does not cover the picker. The picker opens only while the
     * input page is visible, is not already showing and at least one company is configured; with
     * an empty list only a toast appears.
     */
    private void showCompanyPicker() {
        Context ctx = this.context;
        if (ctx == null) return;
        KeyboardUtils.hideKeyboard(ctx);
        if (companyNames.size() == 0) {
            ToastUtils.showNotNull(context, "后台暂未配置快递公司");
            return;
        }
        if (pickerView != null && pickerView.isShowing()) {
            return;
        }
        if (pickerView == null && fragmentDeliverOpenMain.getVisibility() == View.VISIBLE) {
            SoundPlayer.getInstance().playById(13);
            OptionsPickerView.OptionsPickerBuilder builder = new OptionsPickerView.OptionsPickerBuilder(context, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // A choice clears companyUnselected, which re-enables auto-submit from the
                    // phone watcher and the intercept dialog.
                    companyUnselected = false;
                    if (openBoxInputCompany == null) return;
                    openBoxInputCompany.setText(companyNames.get(options1));
                    // Focus moves to the phone field when a waybill is already present, otherwise
                    // back to the waybill field, so input resumes at the next missing value.
                    if (OrderValidator.isNotEmpty(openBoxInputNo.getText().toString())) {
                        openBoxInputPhone.requestFocus();
                    } else {
                        openBoxInputNo.requestFocus();
                    }
                    // Saved under the key that showBagInfo reads, so the choice is restored as the
                    // default on the next visit.
                    SpUtils.putString(context, "LAST_SELECTED_EP_COMPANY", openBoxInputCompany.getText().toString());
                }
            });
            builder.setTitleText("快递公司选择");
            pickerView = builder.build();
            pickerView.setPicker(companyNames);
            pickerView.setCyclic(true);
            pickerView.show();
        } else if (pickerView != null && !pickerView.isShowing() && fragmentDeliverOpenMain.getVisibility() == View.VISIBLE) {
            SoundPlayer.getInstance().playById(13);
            pickerView.show();
        }
    }

    /**
     * Fills the phone only when the bean holds exactly 11 characters, which fires the phone
     * watcher. Any other value opens the keyboard on the phone field for manual entry.
     */
    private void fillPhoneFromBean(ExpressAndPhoneBean bean) {
        if (OrderValidator.isNotEmpty(bean.getReceiverMobile()) && bean.getReceiverMobile().length() == 11) {
            openBoxInputPhone.setText(bean.getReceiverMobile());
        } else {
            showKeyboard(openBoxInputPhone);
        }
    }

    /**
     * Shows one error dialog at a time. It returns early while errorDialogAllowed is false, while
     * a warning dialog is showing, or while the activity is gone or finishing. The code shown can
     * differ from the one received, and the confirm handler decides from the original code whether
     * to end the session.
     */
    private void showOpenError(int code, String msg, String func, int subCode) {
        if (!errorDialogAllowed || context == null) return;
        if (warningDialog != null && warningDialog.isShowing()) return;
        if (activity == null || activity.isFinishing()) return;

        Log.e("BOX", code + "------------>" + msg + "-------->" + func + "------>" + subCode);
        int displayCode = code;
        // after three failures the error is shown as a lost connection
        if (errorCount >= 3) displayCode = 400;
        // Re-enables the scan and finish views that submitOpenBox disabled, so the user can act
        // again after a failed submit.
        if (openBoxInputScan != null) {
            openBoxInputScan.setEnabled(true);
            fragmentDeliverOpenFinish.setEnabled(true);
        }
        int netType = AppUtils.getNetworkType(context);
        // Lack of WiFi takes precedence over every code, including the errorCount override just
        // above.
        if (netType != ConnectivityManager.TYPE_WIFI) {
            displayCode = -3;
            msg = "WIFI已断开连接";
        }
        // Blocks further error dialogs until this one is confirmed; only the confirm handler sets
        // it back to true.
        errorDialogAllowed = false;
        SoundPlayer.getInstance().playById(16);
        warningDialog = new SingleButtonMessageDialog(context);
        warningDialog.show();
        warningDialog.setTitleText("温馨提示");
        warningDialog.setEnterText("确定");
        switch (displayCode) {
            case 0:
                warningDialog.setContentText(msg);
                break;
            // Code 200 shows the dialog with no content text set.
            case 200:
                break;
            case 300:
                warningDialog.setContentText("该智能柜已被占用，请重新搜索");
                errorDialogAllowed = false;
                break;
            case 400:
                warningDialog.setContentText("您与智能柜已断开连接，请重新搜索");
                errorDialogAllowed = false;
                errorCount++;
                break;
            case 500:
                warningDialog.setContentText("订单重复");
                break;
            case -1:
                // Only the timeout message is broken down by subCode. Subcodes 1005 and 1007 also
                // add to errorCount, which moves the session toward the forced-400 and finish
                // thresholds.
                if (msg.equals("网络连接超时")) {
                    switch (subCode) {
                        case 1005:
                            warningDialog.setContentText("获取可用格口数量失败，请重试");
                            errorCount++;
                            break;
                        case 1006:
                            warningDialog.setContentText("录入订单超时，请重试");
                            break;
                        case 1007:
                            warningDialog.setContentText("检测箱门关闭失败，请重试");
                            errorCount++;
                            break;
                        case 1008:
                            warningDialog.setContentText("取消投柜超时，请重试");
                            break;
                        case 1009:
                            warningDialog.setContentText("确认订单超时，请重试");
                            break;
                        default:
                            warningDialog.setContentText("网络连接超时");
                            break;
                    }
                } else {
                    warningDialog.setContentText(func + "解析智能柜返回数据失败，请重新搜索" + msg);
                }
                break;
            case -2:
                warningDialog.setContentText("当前智能柜所有可用格口为0，请重新搜索");
                errorDialogAllowed = false;
                break;
            case -3:
                warningDialog.setContentText(msg);
                errorDialogAllowed = false;
                break;
            default:
                warningDialog.setContentText(msg);
                errorDialogAllowed = false;
                break;
        }
        warningDialog.setConfirmListener(new SingleButtonMessageDialog.SingleConfirmListener() {
            @Override
            public void onConfirm() {
                errorDialogAllowed = true;
                warningDialog.dismiss();
                // Checks the original code rather than the displayed one. A WiFi override
                // therefore ends the session through the network check, not through code 300 or
                // 400.
                if (code == 300 || code == 400 || errorCount >= 4 ||
                        AppUtils.getNetworkType(context) != ConnectivityManager.TYPE_WIFI) {
                    getPresenter().finishExpress();
                }
            }
        });
    }

    /**
     * The dialog is built and its listener attached only once, and later calls only show it again
     * with the new text. showCloth clears both inputs. hideCloth clears warningShown and
     * auto-clicks enter when the phone looks valid and no blocking flag is set.
     */
    private void showInterceptWarning(String msg) {
        warningShown = true;
        if (warningBox == null) {
            warningBox = new JdOutDialog(context);
            warningBox.show();
            warningBox.setTitleText("温馨提示");
            warningBox.setContentText(msg);
            warningBox.setCancelText("继续录入");
            warningBox.setEnterText("暂不录入");
            warningBox.setListener(new JdOutDialog.OnJdOutListener() {
                @Override
                public void showCloth() {
                    clearInputs();
                }

                @Override
                public void hideCloth() {
                    warningShown = false;
                    if (OrderValidator.isValidMobile(openBoxInputPhone.getText().toString()) && !submitting && !manualEntry && !companyUnselected) {
                        openBoxInputEnter.performClick();
                    }
                }
            });
        }
        warningBox.show();
        warningBox.setContentText(msg);
    }

    /**
     * Runs only when checkInputs passes. It disables the scan and finish views until switchPage(1)
     * or an error dialog re-enables them, so the same parcel cannot be submitted twice.
     */
    private void submitOpenBox() {
        if (checkInputs()) {
            submitting = false;
            openBoxInputScan.setEnabled(false);
            fragmentDeliverOpenFinish.setEnabled(false);
            getPresenter().refreshExpress();
        }
    }

    /**
     * An empty waybill or "0" hides the last-package panel. A number that differs from
     * lastExpressNo redraws the panel and clears both inputs for the next parcel; the same number
     * only keeps the panel visible.
     */
    private void showLastPackage(String orderNo, String phone, String company, int boxIndex) {
        if (openBoxNumber == null) return;
        if (OrderValidator.isEmpty(orderNo) || orderNo.equals("0")) {
            llLastPackage.setVisibility(View.GONE);
        } else {
            if (llLastPackage.getVisibility() != View.VISIBLE) {
                llLastPackage.setVisibility(View.VISIBLE);
            }
            if (!OrderValidator.isSameString(lastExpressNo, orderNo)) {
                lastExpressNo = orderNo;
                openBoxInputNo.setText("");
                openBoxInputPhone.setText("");
                // Example: subBoxIndex 2 and boxIndex 7 produce "2副柜7号".
                openBoxNumber.setText(subBoxIndex + "副柜" + boxIndex + "号");
                openBoxNo.setText("快递单号： " + orderNo);
                openBoxPhone.setText("手机号码： " + phone);
                openBoxCompany.setText("快递公司：" + ExpressCompanyDaoManager.getExpressNameWithExpCode(company));
            }
        }
    }

    /**
     * The company line uses the current text of the input field, not a value from the presenter.
     */
    private void showOutputInfo(String orderNo, String phone) {
        if (openBoxInputPhone == null) return;
        openBoxOutputNumber.setText("快递单号：" + orderNo);
        openBoxOutputPhone.setText("手机号码：" + phone);
        openBoxOutputCompany.setText("快递公司：" + openBoxInputCompany.getText());
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * State 1 shows the input page and 2 the waiting page, each mapped to ids[state - 1]. Any
     * other value hides both pages. Switching to state 1 also re-enables the scan and finish
     * views.
     */
    private void switchPage(int state) {
        if (activity == null) return;
        if (state == 1) {
            openBoxInputScan.setEnabled(true);
            fragmentDeliverOpenFinish.setEnabled(true);
        }
        pageState = state;
        int[] ids = {R.id.fragment_deliver_open_main, R.id.fragment_deliver_open_waiting};

        for (int i = 1; i < 3; i++) {
            if (i == state) {
                getView().findViewById(ids[i - 1]).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(ids[i - 1]).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks three things in order: the company check on the view model, a waybill of at least 10
     * characters, and a valid phone. A failed company check returns false without a dialog from
     * this method. The other two failures report through showOpenError with code 0, which displays
     * the given message.
     */
    private boolean checkInputs() {
        if (!orderViewModel.checkCompanyBalance(openBoxInputCompany.getText().toString())) return false;
        String orderNo = openBoxInputNo.getText().toString();
        if (OrderValidator.isEmpty(orderNo) || orderNo.length() < 10) {
            showOpenError(0, "请输入正确单号", "checkOrderInfo", 0);
            return false;
        }
        if (!OrderValidator.isValidMobile(openBoxInputPhone.getText().toString())) {
            showOpenError(0, "请输入正确手机号", "checkOrderInfo", 0);
            return false;
        }
        return true;
    }

    private void clearInputs() {
        openBoxInputNo.setText("");
        openBoxInputPhone.setText("");
        openBoxInputNo.requestFocus();
    }

    /**
     * Supplies the concrete presenter that implements the ExpressPresenter calls made throughout
     * this class.
     */
    @Override
    public ExpressPresenter<BagView> createPresenter() {
        return new BoxOperatePresenter(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Routes clicks on these seven views to onViewClick through ViewClickBinder.
        ViewClickBinder.bind(this, view.findViewById(R.id.fragment_deliver_open_finish),
                view.findViewById(R.id.open_box_cancel), view.findViewById(R.id.open_box_input_enter),
                view.findViewById(R.id.open_box_input_scan_img), view.findViewById(R.id.open_box_input_scan),
                view.findViewById(R.id.open_box_input_company), view.findViewById(R.id.open_box_input_listen));
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.fragment_deliver_open_finish:
                // With a last package still shown, mode 3 is set and the presenter refreshes
                // first. Its refreshBag callback then reaches showFinishConfirm, because mode is
                // not 2.
                if (hasLastPackage()) {
                    mode = 3;
                    getPresenter().refreshExpress();
                } else {
                    showFinishConfirm();
                }
                break;
            case R.id.open_box_cancel:
                getPresenter().clearExpress();
                break;
            case R.id.open_box_input_company:
                showCompanyPicker();
                break;
            case R.id.open_box_input_enter:
                // Also covers auto-clicks from performClick, so the intercept warning and a zero
                // compartment count block automatic submits as well.
                if (warningShown) return;
                if (openedCount <= 0) {
                    showContinueDialog();
                } else {
                    submitOpenBox();
                }
                break;
            case R.id.open_box_input_listen:
                if (openedCount == 0) {
                    showContinueDialog();
                } else {
                    startVoiceInput();
                }
                break;
            case R.id.open_box_input_scan:
                if (openedCount == 0) {
                    showContinueDialog();
                } else {
                    startScan();
                }
                break;
            case R.id.open_box_input_scan_img:
                if (openedCount == 0) {
                    showContinueDialog();
                } else if (activity != null) {
                    activity.reload();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading the station's company fee list, which the view model's
        // checkCompanyBalance uses later in checkInputs.
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        orderViewModel.getStationCompanySendFeeList(orderViewModel.getWarehouseIntoRepository());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the same presenter method that finishDeliver uses before leaving the screen.
        getPresenter().retryExpress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses every dialog this fragment may be showing, so none stays attached while the
        // fragment is paused.
        dismissLoadingDialog();
        if (continueDialog != null && continueDialog.isShowing()) {
            continueDialog.dismiss();
        }
        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    /**
     * Shows the delivered count that setBagVisible(true) keeps in activity.stateIndex. Only the
     * confirm action is offered. Confirm calls finishExpress when no last package is shown, and
     * the dismiss listener calls finishExpress on any dismissal.
     */
    public void showFinishConfirm() {
        if (activity == null) return;
        submitting = false;
        if (confirmDialog == null) {
            confirmDialog = new CloseOpenDialog(context);
        }
        if (activity != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
            confirmDialog.setTitle("包裹投递结束");
            confirmDialog.setContent("此次包裹共投递" + activity.stateIndex + "件");
            confirmDialog.setEnterText("确认");
            confirmDialog.setCancelVisible(false);
            confirmDialog.setCloseVisible(false);
            confirmDialog.setListener(new CloseOpenDialog.OptionListener() {
                @Override
                public void onConfirm() {
                    if (!hasLastPackage()) {
                        getPresenter().finishExpress();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getPresenter().finishExpress();
                }
            });
        }
    }

    /**
     * Acts only while the presenter reports a connection. It sets mode 2 so that refreshBag routes
     * back here. With a last package shown, the first call refreshes, and the callback re-enters
     * this method; once no last package is shown, it calls retryExpress and leaves the fragment.
     */
    public void finishDeliver() {
        if (activity != null && context != null && getPresenter() != null && getPresenter().isConnected()) {
            mode = 2;
            if (hasLastPackage()) {
                getPresenter().refreshExpress();
            } else {
                getPresenter().retryExpress();
                activity.popFragmentOrFinish();
            }
        }
    }

    /**
     * Needs the camera permission and a non-empty company, which is passed with entrance code 202
     * to the scan screen under request code 400. A denied permission or an empty company only
     * shows a toast.
     */
    public void startScan() {
        if (activity == null) return;
        RxPermissionsWithDialog permissions = new RxPermissionsWithDialog(activity);
        permissions.setPermissions("android.permission.CAMERA");
        permissions.request(new BooleanObserver() {
            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    Intent intent = new Intent(activity, ScanDeliverActivity.class);
                    intent.putExtra("Entrance", 202);
                    intent.putExtra("Company", openBoxInputCompany.getText().toString().trim());
                    if (OrderValidator.isNotEmpty(openBoxInputCompany.getText().toString().trim())) {
                        startActivityForResult(intent, 400);
                    } else {
                        ToastUtils.showNotNull(context, "请选择快递公司");
                    }
                } else {
                    ToastUtils.showNotNull(context, "权限被禁止");
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        ScanInputWatcher watcher = new ScanInputWatcher(openBoxInputPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString().trim();
                if (OrderValidator.isNotEmpty(mobile) && mobile.length() == 11) {
                    if (OrderValidator.isValidMobile(mobile)) {
                        // When this check returns true, both fields are emptied and input restarts
                        // at the waybill field, so the number is not submitted.
                        if (OrderValidator.checkOutsourceWarning(mobile, 2)) {
                            openBoxInputNo.setText("");
                            openBoxInputPhone.setText("");
                            openBoxInputNo.requestFocus();
                            showKeyboard(openBoxInputNo);
                        } else {
                            if (activity != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }
                            // Auto-submit needs no pending confirmed re-entry, no manual mode and
                            // a selected company; the click still goes through the guards in
                            // onViewClick.
                            if (!submitting && !manualEntry) {
                                if (!companyUnselected) {
                                    Log.e("BOX", "-------------->performClick");
                                    openBoxInputEnter.performClick();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showSafe(context, "手机号码填写错误");
                    }
                } else {
                    manualEntry = false;
                }
            }
        };
        openBoxInputPhone.addTextChangedListener(watcher);
        // Only shows toasts for a missing or short waybill; focus still moves to the phone field.
        openBoxInputPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String waybill = "";
                if (openBoxInputNo != null) {
                    waybill = openBoxInputNo.getText().toString().trim();
                }
                if (waybill.length() == 0) {
                    ToastUtils.showNotNull(context, "快递单号不能为空");
                    return;
                }
                if (waybill.length() < 10) {
                    ToastUtils.showNotNull(context, "快递单号必须大于等于10位");
                }
            }
        });
        ScanInputWatcher watcher2 = new ScanInputWatcher(openBoxInputNo) {
        };
        openBoxInputNo.addTextChangedListener(watcher2);
        // Looks the waybill up when it loses focus, which happens, for example, when fillOrderNo
        // moves focus on. Values under 10 characters are ignored. The first lookup after an OCR
        // fill is skipped once.
        openBoxInputNo.setOnFocusChangeListener((v, hasFocus) -> {
            if (!isVisible()) return;
            if (!hasFocus) {
                String orderNo = "";
                if (openBoxInputNo != null) {
                    orderNo = openBoxInputNo.getText().toString().trim();
                }
                if (orderNo.length() < 10) return;
                if (ocrFilled) {
                    ocrFilled = false;
                    return;
                }
                // Numbers in this format go straight to the server query; others are checked
                // against the latest local order first and queried only if none exists.
                if (OrderValidator.isValidPackageFormat(orderNo)) {
                    sendOrderQuery(orderNo);
                } else {
                    Order order = OrderController.searchLastOrderByExPressNo(orderNo);
                    if (order == null) {
                        sendOrderQuery(orderNo);
                    } else {
                        handleExistingOrder(order);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hides the scan entry on API level 19 and below, and when ContextUtilsKt.isPdaOrPhone()
        // is true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT || ContextUtilsKt.isPdaOrPhone()) {
            openBoxInputScan.setVisibility(View.GONE);
        }
        openBoxName.setText(boxName + "主柜-" + subBoxIndex + "副柜");
        List<ExpressCompany> list = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (list != null && list.size() > 0) {
            // Keeps the DAO's order, and the first entry becomes the preselected company.
            for (int i = 0; i < list.size(); i++) {
                companyNames.add(i, list.get(i).getExpressName());
            }
            openBoxInputCompany.setText(companyNames.get(0));
        }
        openBoxInputNo.requestFocus();
        // Clears presenter state before requesting the sub-cabinet, so the zero and false flags
        // start a clean session.
        getPresenter().clearExpress();
        getPresenter().requestExpressSend(ipConnectInfo.getIp(), subBoxIndex, MyApplication.getInstance().getUserInfo().getAccountMobile(), MyApplication.getInstance().getUserInfo().getAccountType(), 0, false);
        // Shows the blocking loading dialog. It stays until setBagEnabled(false), which resetBag
        // calls only after the 20-second deadline set on the next line.
        setBagEnabled(true);
        timeoutTime = System.currentTimeMillis() + (20 * 1000);
        getPresenter().setCountdown(true, 1, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_package_deliver_open_box;
    }

    @Override
    protected void initView() {
        super.initView();
        // Later code assumes the host is a PackageDeliverSocketActivity, since it uses that type's
        // stateIndex, reload, finishDirectly and popFragmentOrFinish.
        activity = (PackageDeliverSocketActivity) getActivity();
        Bundle args = getArguments();
        ipConnectInfo = (IPConnectVO) args.getSerializable("ipinfo");
        subBoxIndex = args.getInt("fu_position") + 1;
        args.getInt("fu_num");
        boxName = args.getString("name");
        settings = SettingBean.getInstance(context);
        autoCompany = settings.isCompanyAuto();
        voiceEnabled = settings.isCompanyVioce();
    }

    /**
     * A status of 0 after initialization ends shows the continue dialog.
     */
    @Override
    public void showBagStatus(int status) {
        if (status == 0 && !initializing) {
            showContinueDialog();
        }
    }

    /**
     * Returns the company code found for the company name in the input field, not a phone number.
     */
    @Override
    public String getBagPhone() {
        return ExpressCompanyDaoManager.getExpressCodeWithExpName(openBoxInputCompany.getText().toString().trim(), 0);
    }

    /**
     * Supplies the raw waybill text, untrimmed, to the presenter.
     */
    @Override
    public String getBagCode() {
        return openBoxInputNo.getText().toString();
    }

    /**
     * Supplies the phone input text to the presenter.
     */
    @Override
    public String getBagName() {
        return openBoxInputPhone.getText().toString();
    }

    /**
     * Supplies the mode field, which the presenter uses for the current finish path.
     */
    @Override
    public int getBagCount() {
        return mode;
    }

    /**
     * Replaces the local count with the presenter's value; a zero after initialization asks
     * whether to continue.
     */
    @Override
    public void showBagError(int count) {
        openedCount = count;
        openBoxCount.setText("开启格口数：" + count);
        Log.e("TGA", count + "--------------->" + initializing);
        if (count == 0 && !initializing) {
            showContinueDialog();
        }
    }

    /**
     * Restores the saved company when its name still maps to a code. A lookup that yields "-1", or
     * no saved name, falls back to the first configured company and the code supplied by the
     * caller.
     */
    @Override
    public void showBagInfo(String expressNo, String companyCode) {
        String company = SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", "");
        if (OrderValidator.isNotEmpty(company)) {
            String code = ExpressCompanyDaoManager.getExpressCodeWithExpName(company, 0);
            if ("-1".equals(code)) {
                if (companyNames.size() > 0) {
                    openBoxInputCompany.setText(companyNames.get(0));
                    this.companyCode = companyCode;
                }
            } else {
                openBoxInputCompany.setText(SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", ""));
                this.companyCode = code;
            }
        } else if (companyNames.size() > 0) {
            openBoxInputCompany.setText(companyNames.get(0));
            this.companyCode = companyCode;
        }
    }

    /**
     * Prepares input for the next parcel. It hides the last-package panel, focuses the phone
     * field, enters manual mode so the next number is not auto-submitted, and returns to the input
     * page.
     */
    public void startNextPackage() {
        if (openBoxInputCompany != null) {
            showLastPackage("", "", "", 0);
            openBoxInputPhone.requestFocus();
            manualEntry = true;
            getPresenter().showExpressEmpty();
            switchPage(1);
        }
    }

    /**
     * Company code kept from the last lookup or the presenter; showBagInfo and showExpressPhone
     * write it.
     */
    String companyCode = "";

    /**
     * Accepts a waybill pushed in from outside only on the input page, after initialization, and
     * while the finish dialog is closed; the finish-dialog case plays a sound instead. Moving
     * focus to the phone afterwards makes the waybill field lose focus, which runs its lookup.
     */
    public void fillOrderNo(String orderNo) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            SoundPlayer.getInstance().playById(16);
            return;
        }
        if (pageState == 2) return;
        if (initializing) return;
        if (openBoxInputNo == null) return;
        openBoxInputNo.requestFocus();
        openBoxInputNo.setText(orderNo);
        openBoxInputPhone.requestFocus();
    }

    public String getOrderNo() {
        return openBoxInputNo.getText().toString();
    }

    /**
     * Passing false both dismisses the loading dialog and ends the initializing phase, unlocking
     * external input and the zero-count prompts.
     */
    @Override
    public void setBagEnabled(boolean enable) {
        if (enable) {
            showOpeningDialog();
        } else {
            initializing = false;
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the host activity through finishDirectly.
     */
    @Override
    public void clearBag() {
        if (activity != null) {
            activity.finishDirectly();
        }
    }

    /**
     * The panel's visibility doubles as the record of whether a stored package is pending;
     * showLastPackage controls it.
     */
    public boolean hasLastPackage() {
        return llLastPackage != null && llLastPackage.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showBagOpen(int errCode, String errMsg, String apiPath, int customCode) {
        showOpenError(errCode, errMsg, apiPath, customCode);
    }

    /**
     * Follows the mode set before the refresh: 2 continues finishDeliver and any other value shows
     * the finish confirmation.
     */
    @Override
    public void refreshBag() {
        if (getBagCount() == 2) {
            finishDeliver();
        } else {
            showFinishConfirm();
        }
    }

    @Override
    public void closeBag() {
        clearInputs();
    }

    /**
     * Called repeatedly during the countdown the presenter started. It ends initialization only
     * once the current time reaches timeoutTime, about 20 s after initData.
     */
    @Override
    public void resetBag() {
        if (System.currentTimeMillis() >= timeoutTime) {
            setBagEnabled(false);
        }
    }

    /**
     * True counts a delivered parcel on the activity; false adds an available compartment and
     * clears the submitting flag. Both reset lastExpressNo so the next showLastPackage redraws
     * even for the same waybill.
     */
    @Override
    public void setBagVisible(boolean visible) {
        if (activity == null) return;
        if (visible) {
            activity.stateIndex++;
            lastExpressNo = "";
        } else {
            openedCount++;
            openBoxCount.setText("开启格口数：" + openedCount);
            submitting = false;
            lastExpressNo = "";
        }
    }

    /**
     * Decrements only above zero, so the count cannot go negative. Any result of zero or less
     * shows the continue dialog, even when reduce is false.
     */
    @Override
    public void setBagOpening(boolean reduce) {
        if (reduce && openedCount > 0) {
            openedCount--;
            openBoxCount.setText("开启格口数：" + openedCount);
        }
        if (openedCount <= 0) {
            showContinueDialog();
        }
    }

    /**
     * A failed lookup reopens the picker only in automatic-company mode.
     */
    @Override
    public void showBagResult(boolean success, String msg) {
        if (!success && autoCompany) {
            showCompanyPicker();
        }
    }

    /**
     * Returns to the input page before rendering the last package, because showLastPackage clears
     * the inputs for the next parcel.
     */
    @Override
    public void showBagDetail(String orderNo, String phone, String company, int boxIndex) {
        switchPage(1);
        showLastPackage(orderNo, phone, company, boxIndex);
    }

    /**
     * Ignored for an empty waybill or while no compartment is counted. Otherwise it plays a sound,
     * shows the summary, hides the keyboard and switches to the waiting page.
     */
    @Override
    public void showBagDelivery(String orderNo, String phone, String apiPath, int customCode) {
        if (OrderValidator.isEmpty(orderNo) || openedCount == 0) return;
        SoundPlayer.getInstance().playById(10);
        showOutputInfo(orderNo, phone);
        KeyboardUtils.hideKeyboard(context);
        switchPage(2);
    }

    public void onOcrResult(String expressNo, String phone, boolean isSuccess, String companyCode) {
        Log.e("BOX", isSuccess + "----ocrScanResult-------->");
        if (pageState == 2) return;
        if (initializing) return;
        if (openBoxInputNo == null) return;
        // Set before the waybill text changes, so the next focus-loss lookup is skipped and the
        // OCR values are not overwritten by a server or database result.
        ocrFilled = true;
        // The company field receives the companyCode argument exactly as passed.
        openBoxInputCompany.setText(companyCode);
        openBoxInputNo.setText(expressNo);
        openBoxInputPhone.setText(phone);
    }

    private boolean ocrFilled = false;

    public int getPageState() {
        return pageState;
    }

    /**
     * Leaves a phone that already passes isValidMobile untouched and overwrites anything else.
     */
    public void fillPhone(String phone) {
        if (OrderValidator.isValidMobile(openBoxInputPhone.getText().toString())) return;
        openBoxInputPhone.setText(phone);
    }

    @Override
    public void showBagAndExpress(BagInformationBean bag, ExpressAndPhoneBean express) {
        // A parcel refused by the bag check only shows the server message, or a default text, and
        // clears both inputs.
        if (bag.getAllowPut()) {
            // With compulsory arrival enabled, a parcel whose arrival is not complete is rejected
            // the same way before its phone is filled.
            if (settings.isJDPackageCompulsoryArrival() && !bag.getIsArriveAll()) {
                ToastUtils.showNotNull(context, bag.getArrivalMsg() == null ? "请先做到站" : bag.getArrivalMsg());
                clearInputs();
            } else {
                String mobile = express.getReceiverMobile();
                fillPhoneFromBean(express);
                if (!(OrderValidator.isNotEmpty(mobile) && mobile.length() == 11 && OrderValidator.isValidMobile(mobile)
                        && !submitting && !manualEntry && !companyUnselected)) {
                    openBoxInputEnter.performClick();
                }
            }
        } else {
            if (OrderValidator.isEmpty(bag.getMsg())) {
                ToastUtils.showNotNull(context, "京东多包裹订单不能投柜");
            } else {
                ToastUtils.showNotNull(context, bag.getMsg());
            }
            clearInputs();
        }
    }

    @Override
    public void showExpressPhone(ExpressAndPhoneBean bean) {
        // Drops answers for a waybill other than the one now in the field, so a slow reply cannot
        // overwrite newer input.
        if (!bean.getExpressNo().equals(openBoxInputNo.getText().toString().trim())) return;
        // Intercept codes 1, 2 and 4 raise the warning, which blocks enter clicks until the dialog
        // calls hideCloth; the rest of the method still runs.
        if (bean.getIsInterceptCode() == 4 || bean.getIsInterceptCode() == 1 || bean.getIsInterceptCode() == 2) {
            String msg = bean.getExcuteMsg() != null ? bean.getExcuteMsg() + ",是否继续录入?" :
                    "该订单快递公司判定为拦截件，\n录入系统导致产生罚款需自行承担后果！";
            showInterceptWarning(msg);
        }
        if (autoCompany) {
            // In automatic mode the first company id wins, and a known name is written to the
            // field. More than one id plays a sound, and no id or an unknown name opens the
            // picker.
            if (bean.getExpressCompanyIds().size() > 0) {
                int companyId = bean.getExpressCompanyIds().get(0);
                String name = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyId + "");
                if (OrderValidator.isNotEmpty(name)) {
                    openBoxInputCompany.setText(name);
                    companyCode = companyId + "";
                    if (bean.getExpressCompanyIds().size() > 1) {
                        SoundPlayer.getInstance().playById(12);
                    }
                    // When both checks pass, the presenter's showExpressInfo is called with the
                    // bean instead of filling the phone here.
                    if (OrderValidator.isTypeOne(bean.getIsJdReport()) &&
                            OrderValidator.isCompanyOrderInt(companyId, bean.getExpressNo())) {
                        getPresenter().showExpressInfo(bean.getExpressNo(), companyCode, bean);
                    } else {
                        fillPhoneFromBean(bean);
                    }
                } else {
                    showCompanyPicker();
                }
            } else {
                showCompanyPicker();
            }
        }
        // In voice mode a company is applied only when the origin flag is 1 and its name is known.
        // Otherwise the current selection stays, and a sound plays when its code differs from the
        // returned id.
        if (voiceEnabled && bean.getExpressCompanyIds().size() > 0) {
            int companyId = bean.getExpressCompanyIds().get(0);
            String name = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyId + "");
            if (bean.getExpressCompanyOrigin() == 1 && OrderValidator.isNotEmpty(name)) {
                openBoxInputCompany.setText(name);
                companyCode = companyId + "";
                fillPhoneFromBean(bean);
            } else {
                String currentCompany = openBoxInputCompany.getText().toString().trim();
                if (!ExpressCompanyDaoManager.getExpressCodeWithExpName(currentCompany, 0).equals(String.valueOf(companyId))) {
                    SoundPlayer.getInstance().playById(12);
                }
            }
        }
    }

    /**
     * Set when no company could be resolved and cleared by a picker choice; while true, no
     * automatic enter click is made.
     */
    boolean companyUnselected = false;
    /**
     * Goes false while an error dialog is open and in its error-specific cases, and true again
     * only when that dialog is confirmed.
     */
    private boolean errorDialogAllowed = true;
    /**
     * Counts repeated failures for codes 400, 1005 and 1007. At three, errors are shown as 400; at
     * four, confirming the dialog ends the session.
     */
    private int errorCount = 0;
    SingleButtonMessageDialog warningDialog;
}
