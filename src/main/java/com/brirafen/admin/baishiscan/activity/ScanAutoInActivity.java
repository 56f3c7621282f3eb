/*
 * Runs a camera scan screen that books parcels onto a shelf (order type 201). Scan results enter
 * through handleScanResult. A shelf code is needed first. After that, each new express number
 * saves the entry still in the fields before the new number is accepted. The presenter answers
 * asynchronously through onExpressInfo, onCheckResult, onCompanyListLoaded, onExpressInChecked,
 * onBagInfo and fillPhoneNumber. The `orders` list is shared with the preview adapter and mirrored
 * in the local order store. uploadPackages reloads unsent orders from that store and hands them to
 * an UploadTask, and the back icon and back key offer to save a valid pending entry before
 * finishing with RESULT_OK.
 */
package com.brirafen.admin.baishiscan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.mvp.presenter.ScanPresenter;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.expressscanner.CommonAdapter;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.BagUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog;
import com.brirafen.admin.widget.UploadTask;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one entry in progress in the express and phone fields, and a finished entry in `orders`.
 * An entry moves from the fields to the list only through checkAndSaveOrder and showInitError.
 */
public class ScanAutoInActivity extends BaseOcrActivity implements View.OnClickListener, ScanContract.ScanView {
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.et_current_huohao2)
    TextView etCurrentHuohao;
    @BindView(R.id.rv_preview_in)
    RecyclerView recyclerView;
    @BindView(R.id.iv_light_right)
    ImageView ivRight;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.tv_scan_type)
    TextView tvScanType;
    @BindView(R.id.tv_title_company)
    TextView tvCompany;

    private BagInfoDialog bagDialog;

    /**
     * Express number of the entry now in the fields. A scan with a different number saves this one
     * first. It is reset to "" after pending saves, deletes and cancelled prompts, so a cleared
     * entry is not saved again.
     */
    public String lastExpressNo;
    public Camera camera = null;
    /**
     * These three flags come from settingBean in initData. They control company auto-selection in
     * onExpressInfo and onCheckResult, the voice-prompt checks, and the shelf rules in isShelfCode
     * and showInitError.
     */
    private boolean companyAutoSelect;
    private boolean voiceEnabled;
    private boolean goodsShelvesMode;
    /**
     * Current company selection. A code that is empty or "-1" means no known company, and
     * validateInput then rejects the entry and opens the picker.
     */
    public String expressCompanyName;
    public String expressCompanyCode;
    public String huojiaName;
    /**
     * Picker options appended by onCompanyListLoaded. The picker reads them by index in
     * onCompanySelected.
     */
    List<String> companyNames = new ArrayList<>();
    protected OptionsPickerView companyPicker;
    /**
     * The same list object backs previewAdapter, so every change here must be followed by
     * notifyDataSetChanged, which refreshPackageList does. New entries go to index 0.
     */
    List<Order> orders = new ArrayList<>();
    private CommonAdapter previewAdapter;
    /**
     * Built by checkAndSaveOrder and completed by showInitError. For bag numbers it is completed
     * later, from onBagInfo or the bag dialog, once the asynchronous bag query returns.
     */
    private Order currentOrder;

    private UploadTask uploadThread;
    private boolean huojiaSet = false;
    private boolean pendingFlag = false;
    /**
     * Shared by the duplicate-entry prompt and the unsaved-entry prompt on exit. It is created
     * lazily and only reconfigured while it is not showing.
     */
    private ConfirmDialog2 duplicateDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_scan_in;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public BasePresenter getPresenter() {
        // Each call creates a new ScanPresenter through createPresenter.
        return createPresenter();
    }

    @Override
    public void handleScanResult(String expressNo, String phoneNo) {
        // The shelf check runs first, so a shelf barcode replaces the current shelf and is never
        // taken as an express number.
        if (isShelfCode(expressNo)) {
            etCurrentHuohao.setText(expressNo);
            SoundPlayer.getInstance().play(14);
        } else {
            // Express numbers and phones are ignored until a shelf is set in etCurrentHuohao.
            if (!StringUtils.isEmpty(etCurrentHuohao.getText().toString())) {
                if (StringUtils.isExpressNo(context, expressNo)) {
                    // Trace: the fields hold "A" and "B" is scanned. Entry A is saved with the
                    // current phone. If that save returns false (invalid input, unknown company,
                    // or a bag query still pending), the method returns and B is dropped.
                    if (StringUtils.isNotEmpty(lastExpressNo) && !expressNo.equals(lastExpressNo)) {
                        if (!checkAndSaveOrder(lastExpressNo, etPhoneNumber.getText().toString())) return;
                        etExpressNumber.setText(expressNo);
                        SoundPlayer.getInstance().play(14);
                        submitExpress(expressNo);
                    } else {
                        etExpressNumber.setText(expressNo);
                        submitExpress(expressNo);
                        SoundPlayer.getInstance().play(14);
                    }
                    // Records the accepted number so that the next different scan saves this
                    // entry.
                    lastExpressNo = expressNo;
                }
                // The phone is taken on its own, even when expressNo was not recognised as an
                // express number.
                if (StringUtils.isPhoneNumber(phoneNo)) {
                    etPhoneNumber.setText(phoneNo);
                    SoundPlayer.getInstance().play(14);
                }
            }
        }
    }

    @Override
    public void initData() {
        companyAutoSelect = settingBean.isCompanyAuto();
        voiceEnabled = settingBean.isCompanyVioce();
        goodsShelvesMode = settingBean.isGoodsShelves();

        Intent intent = getIntent();
        String storedCompanyName = "";
        // The "Company" and "Huojia" extras preselect the company name and the shelf. The name is
        // resolved to a code in onCompanyListLoaded once the company list arrives.
        storedCompanyName = intent.getStringExtra("Company");
        expressCompanyName = storedCompanyName;
        huojiaName = intent.getStringExtra("Huojia");
        ((ScanPresenter)getMvpPresenter()).loadExpressCompanies();
    }

    @Override
    public void initListeners() {
        // A shelf passed in the intent lets express scans be accepted at once.
        if (StringUtils.isNotEmpty(huojiaName)) {
            etCurrentHuohao.setText(huojiaName);
            updateScanHint(ocrScanModel);
            huojiaSet = true;
        }

        // The adapter is bound to `orders` itself, not a copy, so removeOrder, showInitError and
        // refreshPackageList all change what is displayed.
        previewAdapter = new CommonAdapter(context, orders, R.layout.activity_preview_huojia_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(previewAdapter);
        setBottomMargin(1f);
        setScanLinePosition(6);
        scheduleScanModel();
    }

    @Override
    public void initEvents() {
        // The phone field is enabled only while an express number is present. The hint stays in
        // phone mode (4) until the phone field holds a valid number.
        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("change", "etExpressNo" + s.toString());
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    etPhoneNumber.setEnabled(true);
                    if (!StringUtils.isPhoneNumber(etPhoneNumber.getText().toString())) {
                        updateScanHint(4);
                    }
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                    etPhoneNumber.setEnabled(false);
                }
            }
        });
        etPhoneNumber.addTextChangedListener(new EditTextWatcher(etPhoneNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                // Switches the camera back to mode 4 while an express number is waiting for a
                // valid phone. Otherwise it restores ocrScanModel.
                if (StringUtils.isNotEmpty(etExpressNumber.getText().toString()) && !StringUtils.isPhoneNumber(s.toString())) {
                    updateScanHint(4);
                } else {
                    updateScanHint(ocrScanModel);
                }
                if (s.length() > 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePhone.setVisibility(View.INVISIBLE);
                }
                if (StringUtils.isPhoneNumber(s.toString())) {
                    // Looks up a complete phone number in the list store. Category 0 clears the
                    // whole entry by clicking the delete icon, and category 1 only shows a
                    // warning.
                    YellowWhiteName userWhiteListVo = YellewWhiteController.getWhiteListVoByNumber(s.toString());
                    if (userWhiteListVo != null) {
                        switch (userWhiteListVo.getCategory()) {
                            //外送
                            case 0:
                                Toast.makeText(context, "此类件需要外送", Toast.LENGTH_LONG).show();
                                // Goes through onClick's iv_delete case, which also resets
                                // lastExpressNo so the entry is not saved on the next scan.
                                ivDelete.performClick();
                                break;
                            //特殊
                            case 1:
                                Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                }
            }
        });
        etCurrentHuohao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty shelf field switches the scanner to mode 3. Any text restores
                // ocrScanModel, and updateScanHint then picks the waybill prompt.
                if (s.length() == 0) {
                    huojiaSet = false;
                    updateScanHint(3);
                } else {
                    huojiaSet = true;
                    updateScanHint(ocrScanModel);
                }
            }
        });
        // Row deletes from the preview list are routed to removeOrder with the adapter position.
        previewAdapter.setDeleteListener((view, position) -> removeOrder(view, position));
    }

    private void removeOrder(View v, int position) {
        // Deletes the row from the local store (type 201) and from the list. Mode 1 of
        // refreshPackageList only redraws and updates the count.
        OrderController.deleteOrderByExpressNoAndOperateType(orders.get(position).getExpressNo(), 201);
        orders.remove(position);
        refreshPackageList(1);
    }


    public ScanPresenter createPresenter() {
        return new ScanPresenter(context);
    }

    /**
     * 查询单号信息，并检查是否重复录入
     */
    private void submitExpress(String expressCode) {
        ((ScanPresenter)getMvpPresenter()).checkExpressIn(expressCode);
        ((ScanPresenter)getMvpPresenter()).queryExpressAndPhone(expressCode, "201");
        // The two presenter calls answer later, through onExpressInChecked and onExpressInfo. The
        // duplicate check runs at once, against the in-memory list only.
        showDuplicateDialog(expressCode);
    }

    // 重复录入
    private void showDuplicateDialog(String expressNo) {
        // Scans every listed order for the same express number.
        for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
            Order order = iterator.next();
            if (order.getExpressNo().equals(expressNo)) {
                if (duplicateDialog == null) {
                    duplicateDialog = new ConfirmDialog2(context);
                }
                // Only configures the dialog while it is hidden, so a second match does not
                // replace the listener of a prompt that is already open.
                if (duplicateDialog != null && !duplicateDialog.isShowing()) {
                    duplicateDialog.show();
                    duplicateDialog
                            .setTitleText("重复录入")
                            .setContentText("已录入订单，是否重新录入此订单？")
                            .setConfirmText("重新录入")
                            .setCancelText("取消录入")
                            .setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirm removes the earlier entry from the preview list. The
                                    // new entry in the fields is saved by the next scan or by
                                    // uploadPackages.
                                    orders.remove(order);  // 清除
                                    previewAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel abandons the rescanned entry: it clears the fields
                                    // and lastExpressNo and closes the picker if it is open.
                                    lastExpressNo = "";
                                    etExpressNumber.setText("");
                                    etPhoneNumber.setText("");
                                    if (companyPicker != null && companyPicker.isShowing()) {
                                        companyPicker.dismiss();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Returns true only when the order was completed by showInitError. It returns false on invalid
     * input or an unknown company, where the picker is opened. It also returns false for a bag
     * number while bag checking is enabled; the save then continues asynchronously in
     * onBagInfo.
     */
    private boolean checkAndSaveOrder(String expressNo, String phoneNo) {
        // Also fails when expressCompanyCode is unset, and opens the picker in that case.
        if (!validateInput(expressNo, phoneNo)) {
            return false;
        }

        // 新订单
        currentOrder = new Order();
        // The entry is saved under the number and phone passed in. These may be the previous
        // scan's values, not the current field text.
        currentOrder.setExpressNo(expressNo);
        currentOrder.setReceiverMobile(phoneNo);
        // The company comes from the visible label. onCompanySelected, onExpressInfo and
        // onCompanyListLoaded keep that label in step with expressCompanyCode.
        expressCompanyName = tvExpressName.getText().toString();   // 订单快递公司名字
        expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 0);
        // A label whose name cannot be resolved makes the call return false, so the caller keeps
        // the entry in the fields.
        if (expressCompanyCode.equals("-1") || expressCompanyCode.isEmpty()) {
            showCompanyPicker(companyNames, tvCompany, tvExpressName);
            ToastUtils.show(context, "请选择派件快递公司");

            return false;
        } else {
            currentOrder.setExpressCompanyId(expressCompanyCode);
            currentOrder.setExpressName(expressCompanyName);

            // Bag numbers return false here. The save resumes in onBagInfo, which calls
            // showInitError(true).
            if (((ScanPresenter)getMvpPresenter()).isBagCheckEnabled() && StringUtils.isBagExpressNo(expressNo)) {
                ((ScanPresenter)getMvpPresenter()).queryBagInformation(expressNo, expressCompanyCode);
                return false;
            } else {
                // 初始化订单信息
                return showInitError(false);
            }
        }
    }

    /**
     * 完善订单信息，提交或保存到本地
     */
    private boolean showInitError(boolean isPendingTask) {
        // Type 201 marks shelf entries. The same value is used for delete, upload and list
        // queries.
        currentOrder.setType(201);

        String goodsText = etCurrentHuohao.getText().toString().trim();
        // In goods-shelf mode the shelf label gets the last four characters of the express number
        // appended. For example, shelf "A01" and number "1234567890" give "A01-7890". The
        // substring needs a number of at least four characters, which validateInput's 10-character
        // minimum covers.
        if (goodsShelvesMode) {
            currentOrder.setHuoHao(goodsText + "-" + currentOrder.getExpressNo().substring(currentOrder.getExpressNo().length() - 4));
        } else {
            currentOrder.setHuoHao(goodsText);
        }

        // The time is stored in seconds, not milliseconds.
        long time = System.currentTimeMillis() / 1000;
        currentOrder.setTime(time);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // A null account id is stored as "" for both the operator and the delivery user.
        String accId = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        currentOrder.setOperateUser(accId);
        currentOrder.setDeliveryUser(accId);
        currentOrder.setUpStatus(0);

        // Removes any earlier list entry with the same number, so the list holds at most one entry
        // per express number.
        Iterator<Order> itererator = orders.iterator();
        while (itererator.hasNext()) {
            Order order = itererator.next();
            if (order.getExpressNo().equals(currentOrder.getExpressNo())) {
                itererator.remove();
            }
        }

        // A pending task (a bag number confirmed through onBagInfo or the bag dialog) goes
        // to the presenter. It is not inserted locally or prepended to the list, and lastExpressNo
        // is cleared so the next scan does not try to save it again.
        if (isPendingTask) {
            // lastExpressNo is cleared here because the bag flow finishes outside
            // handleScanResult, which would otherwise save the same number again.
            lastExpressNo = "";
            ((ScanPresenter)getMvpPresenter()).saveOrder(currentOrder);
            refreshPackageList(0);
            return true;
        } else {
            // A normal entry is stored locally, placed first in the list, and confirmed with sound
            // 10. Mode 0 then clears the fields for the next parcel.
            OrderController.insetNewPackageInOrder(currentOrder);
            orders.add(0, currentOrder);
            SoundPlayer.getInstance().play(10);
            refreshPackageList(0);
        }
        return true;
    }

    private boolean validateInput(String expressNo, String phoneNo) {
        // The keyboard is hidden before any message so that toasts and the picker are not covered.
        KeyboardUtils.hideKeyboard(context);
        if (TextUtils.isEmpty(expressNo)) {
            showMessage(0, "单号不能为空");
            return false;
        }
        // The 10-character minimum also keeps the four-character suffix in showInitError in range.
        if (expressNo.length() < 10) {
            showMessage(0, "快递单号必须大于等于10位");
            return false;
        }
        // A bad phone moves focus to the phone field so it can be fixed by hand.
        if (!StringUtils.isPhoneNumber(phoneNo)) {
            showMessage(0, "电话号码不符合规则");
            etPhoneNumber.requestFocus();
            return false;
        }
        // Checks the stored code, not the label. checkAndSaveOrder resolves the label again after
        // this check passes.
        if (StringUtils.isEmpty(this.expressCompanyCode) || this.expressCompanyCode.equals("-1")) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, tvCompany, tvExpressName);
            return false;
        }
        return true;
    }

    public void uploadPackages() {
        // The entry still in the fields is saved first, and lastExpressNo is reset only if that
        // save finishes at once. With no express number the shelf is cleared instead.
        if (!StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            if (checkAndSaveOrder(etExpressNumber.getText().toString(), etPhoneNumber.getText().toString())) lastExpressNo = "";
        } else {
            etCurrentHuohao.setText("");
        }
        // Upload starts whenever the list is non-empty, even if saving the current entry just
        // failed.
        if (orders.size() > 0) {
            // Marks the stored type-201 orders, then mode 2 replaces `orders` with the store's
            // unsent orders, and that list goes to the UploadTask.
            OrderController.setOrderUpdateWithTypeState(201);
            ToastUtils.show(context, "已开始上传数据");
            refreshPackageList(2);
            uploadThread = new UploadTask(context, orders, 201);
            uploadThread.start();
        } else {
            // With an empty list, the toast reports how many rows are already uploading, or that
            // there is nothing to upload.
            int huoJiaCount = OrderController.getHuojiaUpdateNow();
            if (huoJiaCount == 0) {
                ToastUtils.show(context, "暂无数据上传");
            } else {
                ToastUtils.show(context, huoJiaCount + "条数据正在上传");
            }
        }
    }

    /**
     * Mode 4 asks for the phone. Scan mode 2 in the settings uses the blue-line wording. Every
     * other mode asks for the shelf barcode while no shelf is set, and for the whole waybill once
     * one is. The mode is then applied with setScanModel.
     */
    public void updateScanHint(int scanMode){
        switch (scanMode) {
            case 4:
                if (settingBean.getScanMode() == 2) {
                    tvScanType.setText("请将手机号靠近蓝线");
                } else {
                    tvScanType.setText("请将手机号放置放入扫描框内");
                }
                break;
            default :
                if (StringUtils.isEmpty(etCurrentHuohao.getText().toString())) {
                    tvScanType.setText("请将货架条形码放入扫描框");
                } else {
                    tvScanType.setText("请将整张面单放入扫描框");
                }
                break;
        }
        setScanModel(scanMode);
    }

    @Override
    @OnClick({R.id.iv_back_in, R.id.tv_package_in, R.id.iv_audio, R.id.tv_express_name, R.id.iv_delete,
            R.id.iv_delete_phone, R.id.iv_light_right, R.id.ll_company_choose})
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon behaves like the hardware back key.
            case R.id.iv_back_in:
                reloadOnScanModeChange();
                break;
            case R.id.tv_package_in:
                uploadPackages();
                break;
            case R.id.iv_audio:
                ((ScanPresenter)getMvpPresenter()).startVoiceInput();
                break;
            case R.id.tv_express_name:
            case R.id.ll_company_choose:
                showCompanyPicker(companyNames, tvCompany, tvExpressName);
                break;
            case R.id.iv_delete:
                // Clearing lastExpressNo here keeps a deleted entry from being saved by the next
                // scan.
                this.lastExpressNo = "";
                etExpressNumber.setText("");
                etPhoneNumber.setText("");
                break;
            case R.id.iv_delete_phone:
                etPhoneNumber.setText("");
                break;
            case R.id.iv_light_right:
                // The icon's selected state tracks whether scanning is running, and each tap flips
                // it.
                if (ivRight.isSelected()) {
                    ivRight.setSelected(false);
                    stopScan();
                } else {
                    ivRight.setSelected(true);
                    startScan();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    protected void refreshPackageList(int type) {
        // Callbacks can arrive before initListeners has created the adapter, so they are ignored
        // until then.
        if (previewAdapter == null) return;
        // Mode 0 clears the fields after a save. Mode 2 reloads unsent orders from the store and
        // clears the shelf. Any other value only redraws and recounts.
        if (type == 0) {
            etExpressNumber.setText("");
            etPhoneNumber.setText("");
        }
        if (type == 2) {
            List<Order> temp = OrderController.getRuKuOrderHaveNotUpdateYet();
            orders.clear();
            orders.addAll(temp);
            etCurrentHuohao.setText("");
        }
        previewAdapter.notifyDataSetChanged();
        tvResultCount.setText("当前扫描结果共" + orders.size() + "条");
    }

    private void reloadOnScanModeChange() {
        String expressNo = etExpressNumber.getText().toString();
        String phoneNo = etPhoneNumber.getText().toString();
        // A valid entry in the fields prompts to save it before leaving. For an invalid entry,
        // validateInput still shows its message or the picker, and then the screen finishes
        // straight away.
        if (validateInput(expressNo, phoneNo)) {
            if(duplicateDialog == null){
                duplicateDialog = new ConfirmDialog2(context);
            }
            if(duplicateDialog != null && !duplicateDialog.isShowing()) {
                duplicateDialog.show();
                duplicateDialog.setTitleText("温馨提示").setContentText("您有一条订单未保存").setConfirmText("保存").setCancelText("不保存").setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The screen finishes whatever checkAndSaveOrder returns, including when a
                        // bag query is still pending.
                        checkAndSaveOrder(expressNo, phoneNo);
                        applyScanModel();
                    }

                    @Override
                    public void onCancel() {
                        applyScanModel();
                    }
                });
            }
        } else {
            applyScanModel();
        }
    }

    private void applyScanModel() {
        // RESULT_OK is returned on every exit path through this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent through the same save prompt as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reloadOnScanModeChange();
        }
        return false;
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean result) {
        // A null result is ignored.
        if (result != null) {
            //如果返回的单号跟当前单号不同，则不处理数据
            if (!result.getExpressNo().equals(etExpressNumber.getText().toString().trim())) return;
            // 是否设置自动查找快递公司
            if (companyAutoSelect && result.getExpressCompanyIds().size() > 0) {
                // Only the first company id is used. Sound 12 signals that more than one company
                // matched.
                int expCode = result.getExpressCompanyIds().get(0);
                String expName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expCode + "");
                if (StringUtils.isNotEmpty(expName)) {
                    tvCompany.setText(expName);
                    tvExpressName.setText(expName);
                    expressCompanyCode = expCode + "";
                    if (result.getExpressCompanyIds().size() > 1) {
                        SoundPlayer.getInstance().play(12);
                    }
                } else {
                    // An id with no local company name plays sound 13 and opens the picker.
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, tvCompany, tvExpressName);
                }
            }

            // 是否开启语音播报
            if (voiceEnabled) {
                // Compares the first returned id with the current code, playing sound 12 on a
                // mismatch. No ids plays sound 13 and opens the picker.
                if (result.getExpressCompanyIds().size() > 0) {
                    int expressId = result.getExpressCompanyIds().get(0);
                    if (!expressCompanyCode.equals(expressId + ""))
                        SoundPlayer.getInstance().play(12);
                } else {
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, tvCompany, tvExpressName);
                }
            }

            // The receiver phone is filled after the company handling, whichever branch ran.
            fillReceiverPhone(result);
        }
    }

    public void fillReceiverPhone(ExpressAndPhoneBean result) {
        // Only an 11-character mobile fills the field. Other values leave the field unchanged.
        if (StringUtils.isNotEmpty(result.getReceiverMobile()) && result.getReceiverMobile().length() == 11) {
            etPhoneNumber.setText(result.getReceiverMobile());
            etPhoneNumber.requestFocus();
        }
    }


    @Override
    public void onCheckResult(boolean shouldShowCompanyPicker, String message) {
        // 是否设置自动查找快递公司
        if (!shouldShowCompanyPicker && companyAutoSelect) {
            // Plays sound 13 and opens the picker when auto-selection is on and the presenter
            // reports false.
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, tvCompany, tvExpressName);
        }
    }

    @Override
    public void onCompanyListLoaded(List<ExpressCompany> companies) {
        // Builds the picker options from the company list, skipping one fixed company name.
        if (companies != null) {
            for (int i = 0; i < companies.size(); i++) {
                String expressCompanyName = companies.get(i).getExpressName();
                if (!expressCompanyName.equals("内部快递"))
                    companyNames.add(expressCompanyName);
            }
        }

        // Resolves the intent's company name. A name that is empty or unknown falls back to the
        // first option. For example, an empty "Company" extra selects companyNames.get(0) and its
        // code.
        String expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName,0);
        if (!TextUtils.isEmpty(expressCompanyName)) {
            if (!"-1".equals(expressCompanyId)) {
                expressCompanyCode = expressCompanyId;
            } else {
                if (companyNames.size() > 0) {
                    expressCompanyName = companyNames.get(0);
                    expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName,0);
                }
            }
        } else {
            if (companyNames.size() > 0) {
                expressCompanyName = companyNames.get(0);
                expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName,0);
            }
        }
        // Both labels show the same name, which checkAndSaveOrder later reads back.
        tvCompany.setText(expressCompanyName);
        tvExpressName.setText(expressCompanyName);
    }

    @Override
    public void fillPhoneNumber(String inPhone) {
        // A phone is only accepted once an express number has been entered.
        if (!StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            etPhoneNumber.setText(inPhone);
        } else {
            ToastUtils.show(context, "请先扫描入单号");
        }
    }

    @Override
    public void onExpressInChecked(IsExpressInBean result) {
        // Warns with sound 20 when the presenter reports that the number has already been stocked
        // in. The entry itself is kept.
        if (result.isExpressIn() && StringUtils.isNotEmpty(result.getExpressNo())) {
            ToastUtils.show(context, result.getExpressNo() + "重复入库");
            SoundPlayer.getInstance().play(20);
        }
    }

    @Override
    public void onBagInfo(BagInformationBean result) {
        // Types 0 and 201, or a changed bag, may proceed. When BagUtils asks for confirmation the
        // dialog is shown. Otherwise the pending order is saved and the fields are cleared.
        if(result == null) return;
        if (result.getType() == 0 || result.getType() == 201 || result.getIsChange()) {
            if (BagUtils.needsBagConfirm(result)) {
                showBagDialog(result);
            } else {
                showInitError(true);
                ivDelete.performClick();
            }
        } else {
            // Reports the bags not yet entered. For example, 5 bags in all with 3 entered gives 2.
            if (result.getIsBagInput()) {
                ToastUtils.show(context, "该运单下有" + (result.getAllbagQuatity() - result.getEnteredBagQuatity()) + "个包裹没有录入系统，请先录入");
            } else {
                if (result.getType() == 201) {
                    ToastUtils.show(context, "该订单只能放货架");
                } else if (result.getType() == 203) {
                    ToastUtils.show(context, "该订单只能外送");
                } else if (result.getType() == 202) {
                    ToastUtils.show(context, "该订单只能投柜");
                }
            }
            // Every refused bag number is cleared, so the next scan does not try to save it.
            ivDelete.performClick();
        }
    }

    /**
     * 展示弹层
     */
    private void showBagDialog(BagInformationBean bagInmationBean) {
        // The dialog is built once with the first bean. Later calls pass each new bean to
        // showBagInfo.
        if (bagDialog == null) {
            bagDialog = new BagInfoDialog(context, bagInmationBean, new ConfirmDialog5.BagDialogListener() {
                @Override
                public void onConfirm() {
                    String expressNo = etExpressNumber.getText().toString();
                    String expressPhoneNo = etPhoneNumber.getText().toString();
                    // Confirm completes currentOrder as a pending bag save.
                    showInitError(true);
                }

                @Override
                public void onCancel() {
                    // Cancel drops the bag entry and clears lastExpressNo.
                    lastExpressNo = "";
                    etExpressNumber.setText("");
                    etPhoneNumber.setText("");
                }
            });
        }
        bagDialog.showBagInfo(bagInmationBean, "入库");
    }

    /**
     * 选择快递公司
     */
    protected void showCompanyPicker(final List<String> companyNames, final TextView companyName, final TextView expressName) {
        KeyboardUtils.hideKeyboard(context);
        // With no companies loaded, only a toast is shown.
        if (companyNames == null || companyNames.size() == 0) {
            ToastUtils.show(context, "暂未添加派件快递公司");
            return;
        }

        // The picker is built once, and its options are set only at that first build.
        if (companyPicker == null) {
            companyPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) ->
                    onCompanySelected(companyNames, companyName, expressName, options1, options2, options3, v))
                    .setSubmitText("确认").setCancelText("取消").build();
            companyPicker.setPicker(companyNames);
            companyPicker.show();
        } else {
            companyPicker.show();
        }
        // Focus moves to the phone field, which is the next field to fill after a company.
        etPhoneNumber.requestFocus();
    }

    private void onCompanySelected(List companyNames, TextView companyName, TextView expressName, int options1, int options2, int options3, View v) {
        // options1 is the index of the chosen name. The code is resolved again from that name.
        expressCompanyName = (String) companyNames.get(options1);
        expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName,0);
        companyName.setText(expressCompanyName);
        expressName.setText(expressCompanyName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells a running upload task to stop, then releases the speech recognizer.
        if(uploadThread != null){
            uploadThread.setRunning(false);
        }
        SpeechRecognizerHelper.getInstance().release();
    }

    private Boolean isShelfCode(String charSequence) {
        // Goods-shelf mode accepts goods-shelf codes. The other mode accepts shelf codes that do
        // not also look like express numbers.
        if (goodsShelvesMode) {
            if (StringUtils.isGoodsShelfCode(charSequence)) {
                return true;
            }
        } else {
            if (StringUtils.isShelfCode(charSequence) &&
                    !StringUtils.isExpressLikeCode(charSequence)) {
                return true;
            }
        }
        return false;
    }
}
