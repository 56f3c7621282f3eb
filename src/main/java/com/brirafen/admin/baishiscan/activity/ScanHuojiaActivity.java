/*
 * Scans waybill numbers and phone numbers into a list of shelf orders (type 201) and saves each
 * one, with the shelf number stepping up after every save. Scan results arrive in
 * handleScanResult, which fills the input fields and starts presenter lookups; their answers come
 * back through onExpressInfo, onExpressInChecked, onCheckResult and onBagInfo. submitExpress
 * checks the input with checkInput, builds currentOrder, and then either saves it at once through
 * showInitError or waits for the bag check. The fields barExpressNo, barCompanyCode, companyName
 * and phoneNumber, and the orders list behind the adapter, are shared by these steps. When
 * huoHaoInput is false, the screen runs an internal mode with company code 9999 and waybill
 * numbers that it generates itself.
 */
package com.brirafen.admin.baishiscan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Camera;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brirafen.admin.utils.BagUtils;
import com.brirafen.admin.utils.HuoHaoCache;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.dialog.ConfirmDialog5;
import com.brirafen.admin.widget.dialog.bag.BagInfoDialog;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 扫描界面
 */
public class ScanHuojiaActivity extends BaseOcrActivity implements View.OnClickListener, ScanContract.ScanView {
    public Camera camera = null;
    @BindView(R.id.tv_title_company)
    TextView tvCompany;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.tv_scan_type)
    TextView tvScanType;
    @BindView(R.id.rv_preview_in)
    RecyclerView recyclerView;
    @BindView(R.id.iv_light_right)
    ImageView ivRight;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.ll_company_choose)
    LinearLayout llCompanyChoose;
    @BindView(R.id.et_current_huohao)
    TextView etCurrentHuohao;
    /**
     * Built once, on the first showCompanyPicker call; its selection callback keeps the list and
     * TextViews passed on that call.
     */
    protected OptionsPickerView<String> pickerView;
    /**
     * Filled only by onCompanyListLoaded, which leaves out "内部快递"; in internal mode the companies
     * are never loaded, so the list stays empty.
     */
    List<String> companyNames = new ArrayList<>();
    private boolean companyAuto;
    private boolean companyVoice;
    private boolean huoHaoInput = true;
    private CommonAdapter adapter;
    public String companyName;
    /**
     * Company code kept as a string; empty or "-1" counts as unresolved, and checkInput then opens
     * the picker instead of saving.
     */
    public String barCompanyCode;
    private ConfirmDialog2 tipDialog;
    public String phoneNumber;          //电话号码
    /**
     * Created by submitExpress and completed by showInitError; while a bag query is running it
     * waits for onBagInfo or the bag dialog.
     */
    private Order currentOrder;
    private BagInfoDialog bagDialog;
    public String shelfNo;
    /**
     * Waybill scanned but not yet saved; it is cleared on every save, delete or cancel, so the
     * next scan of a different number does not try to submit an entry that is already gone.
     */
    public String barExpressNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_scan;
    }

    @Override
    public BasePresenter createPresenter() {
        return createScanPresenter();
    }

    /**
     * Backs the adapter; new orders are inserted at index 0, so the newest shows first.
     */
    List<Order> orders = new ArrayList<>();

    @Override
    public void initData() {
        companyAuto = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();
        huoHaoInput = settingBean.isHuoHaoInput();

        Intent intent = getIntent();
        companyName = intent.getStringExtra("Company");
        shelfNo = intent.getStringExtra("Huojia");

        // Shelf mode loads companies asynchronously, and onCompanyListLoaded resolves companyName
        // and barCompanyCode later; internal mode fixes the company here and goes straight to
        // phone scanning.
        if (huoHaoInput) {
            ((ScanPresenter) getPresenter()).loadExpressCompanies();
        } else {
            tvCompany.setText("内部快递");
            tvExpressName.setText("内部快递");
            llCompanyChoose.setEnabled(false);
            tvExpressName.setEnabled(false);
            barCompanyCode = "9999";
            setScanType(4);
        }
    }

    @Override
    public void initListeners() {
        if (StringUtils.isNotEmpty(shelfNo)) {
            etCurrentHuohao.setText(shelfNo);
        }
        // initEvents attaches its item click handler to this adapter, so the adapter must exist
        // before that call.
        adapter = new CommonAdapter(mContext, orders, R.layout.activity_preview_huojia_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        if (!huoHaoInput) {
            llExpress.setVisibility(View.GONE);
        }
        setBottomMargin(1f);
        setScanLinePosition(6);
        scheduleScanModel();
    }

    @Override
    public void initEvents() {
        // The phone field is enabled only while a waybill is entered; once it is, scanning
        // switches to type 4 until a valid phone number is present.
        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("change", "etExpressNo" + editable.toString());
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    etPhoneNumber.setEnabled(true);
                    if (!StringUtils.isPhoneNumber(etPhoneNumber.getText().toString())) {
                        setScanType(4);
                    }
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                    etPhoneNumber.setEnabled(false);
                }
            }
        });

        etPhoneNumber.addTextChangedListener(new EditTextWatcher(etPhoneNumber) {
            @Override
            public void afterTextChanged(Editable editable) {
                // With a waybill but no valid phone, scanning stays at type 4; otherwise shelf
                // mode returns to the configured ocrScanModel.
                if (StringUtils.isNotEmpty(etExpressNumber.getText().toString()) && !StringUtils.isPhoneNumber(editable.toString()))
                    setScanType(4);
                else if (huoHaoInput) setScanType(ocrScanModel);

                if (editable.length() > 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePhone.setVisibility(View.INVISIBLE);
                }

                // Checks a valid phone against the yellow/white list: category 0 shows a toast and
                // clears both fields through the delete button, and category 1 only warns.
                // Clearing sets this field to "", which runs this watcher again but stops at the
                // phone test.
                if (StringUtils.isPhoneNumber(editable.toString())) {
                    String phone = editable.toString();
                    YellowWhiteName yellowWhiteNameBean = YellewWhiteController.getWhiteListVoByNumber(phone);
                    if (yellowWhiteNameBean != null) {
                        int category = yellowWhiteNameBean.getCategory();
                        if (category == 0) {
                            Toast.makeText(mContext, "此类件需要外送", Toast.LENGTH_LONG).show();
                            ivDelete.performClick();
                        } else if (category == 1) {
                            Toast.makeText(mContext, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // Removing a row deletes its type 201 record from the database and from the list; state 1
        // keeps the current input and shelf number.
        adapter.setOnItemClickListener((view, position) -> {
            OrderController.deleteOrderByExpressNoAndOperateType(orders.get(position).getExpressNo()
                    , 201);
            orders.remove(position);
            refreshResultCount(1);
        });
    }

    /**
     * Any type other than 4 asks for the whole label; type 4 asks for the phone number, with the
     * wording depending on whether scanMode is 2.
     */
    public void setScanType(final int type) {
        if (type != 4) {
            tvScanType.setText("请将整张面单放入扫描框");
        } else if (scanMode == 2) {
            tvScanType.setText("请将手机号靠近蓝线");
        } else {
            tvScanType.setText("请将手机号放置放入扫描框内");
        }
        setScanModel(type);
    }

    @Override
    public void handleScanResult(String expressNo, String phoneNumber) {
        // Only shelf mode takes waybills. If a different waybill is still pending, it is submitted
        // first; when that returns false (input rejected, or a bag query now running), the whole
        // scan is dropped, phone included. Example: "A" pending, "B" scanned, A lacks a phone:
        // checkInput fails and B is ignored.
        if (StringUtils.isExpressNo(mContext, expressNo) && huoHaoInput) {
            // 扫到新的单号时先提交当前未保存的订单
            if (StringUtils.isNotEmpty(barExpressNo)
                    && !barExpressNo.equals(expressNo)
                    && !submitExpress(etExpressNumber.getText().toString(), etPhoneNumber.getText().toString())) {
                return;
            }
            etExpressNumber.setText(expressNo);
            saveExpress(expressNo);
            SoundPlayer.getInstance().play(14);
            barExpressNo = expressNo;
        }
        // In internal mode there is no waybill, so a new, different phone number first submits the
        // previous entry and is filled in only if that submit returns true; shelf mode simply
        // replaces the phone.
        if (StringUtils.isPhoneNumber(phoneNumber)) {
            if (StringUtils.isNotEmpty(this.phoneNumber)
                    && !this.phoneNumber.equals(phoneNumber)
                    && !huoHaoInput) {
                if (submitExpress(etExpressNumber.getText().toString(), etPhoneNumber.getText().toString())) {
                    etPhoneNumber.setText(phoneNumber);
                    SoundPlayer.getInstance().play(14);
                }
            } else {
                etPhoneNumber.setText(phoneNumber);
                SoundPlayer.getInstance().play(14);
            }
            // Recorded even when the submit failed, so scanning the same number again takes the
            // direct-fill branch.
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Starts two asynchronous lookups, answered by onExpressInfo and onExpressInChecked, then
     * checks the local list for duplicates right away.
     */
    private void saveExpress(String expressNo) {
        ((ScanPresenter) getPresenter()).queryExpressAndPhone(expressNo, "201");
        // 判断快递是否入库
        ((ScanPresenter) getPresenter()).checkExpressIn(expressNo);
        checkDuplicate(expressNo);
    }

    /**
     * The loop keeps going after a match, but the isShowing check lets only one prompt open.
     * Confirm removes the old entry from the list only, so the rescanned entry replaces it on
     * save; cancel clears the input and the pending waybill.
     */
    private void checkDuplicate(String expressNo) {
        for (final Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
            final Order order = iterator.next();
            if (order.getExpressNo().equals(expressNo)) {
                if (tipDialog == null) {
                    tipDialog = new ConfirmDialog2(mContext);
                }
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                    tipDialog.setTitleText("重复录入")
                            .setContentText("已录入订单，是否重新录入此订单？")
                            .setConfirmText("重新录入")
                            .setCancelText("取消录入")
                            .setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    orders.remove(order);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    barExpressNo = "";
                                    etExpressNumber.setText("");
                                    etPhoneNumber.setText("");
                                    if (pickerView != null && pickerView.isShowing()) {
                                        pickerView.dismiss();
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Completes currentOrder as type 201 with the shelf number, the time in seconds (1234567 ms
     * gives 1234), the account id ("" when null) and upload status 0. It drops any listed order
     * with the same waybill, then saves through the presenter after a bag check (isInsort) or
     * inserts locally and lists it. Both paths clear the input, step up the shelf number and
     * return true.
     */
    private boolean showInitError(boolean isInsort) {
        currentOrder.setType(201);
        currentOrder.setHuoHao(etCurrentHuohao.getText().toString().trim());
        currentOrder.setTime(System.currentTimeMillis() / 1000);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        String accountId = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        currentOrder.setOperateUser(accountId);
        currentOrder.setDeliveryUser(accountId);
        currentOrder.setUpStatus(0);

        for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getExpressNo().equals(currentOrder.getExpressNo())) {
                iterator.remove();
            }
        }
        if (isInsort) {
            barExpressNo = "";
            ((ScanPresenter) getPresenter()).saveOrder(currentOrder);
            refreshResultCount(0);
            return true;
        }

        barExpressNo = "";
        OrderController.insetNewPackageInOrder(currentOrder);
        SoundPlayer.getInstance().play(10);
        orders.add(0, currentOrder);
        refreshResultCount(0);
        return true;
    }

    /**
     * Runs after the keyboard is hidden and stops at the first failure. The waybill rules hold
     * only in shelf mode: a 9-character number such as "123456789" is rejected. The phone and
     * shelf number are always required. An unresolved company plays sound 13 and opens the picker.
     */
    private boolean checkInput(String etExpressNo, String etPhoneNumber) {
        KeyboardUtils.hideKeyboard(mContext);
        if (TextUtils.isEmpty(etExpressNo) && huoHaoInput) {
            showMessage(0, "单号不能为空");
            return false;
        }
        if (etExpressNo.length() < 10 && huoHaoInput) {
            showMessage(0, "快递单号必须大于等于10位");
            return false;
        }
        if (!StringUtils.isPhoneNumber(etPhoneNumber)) {
            showMessage(0, "电话号码不符合规则");
            this.etPhoneNumber.requestFocus();
            return false;
        }
        if (StringUtils.isEmpty(etCurrentHuohao.getText().toString())) {
            showMessage(0, "货号不能为空");
            return false;
        }
        boolean empty = StringUtils.isEmpty(barCompanyCode);
        if ((empty || (barCompanyCode.equals("-1")))) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, tvCompany, tvExpressName);
            return false;
        }
        return true;
    }

    public ScanPresenter createScanPresenter() {
        return new ScanPresenter(mContext);
    }

    @Override
    @OnClick({R.id.iv_delete, R.id.iv_reduce, R.id.iv_add, R.id.iv_audio, R.id.iv_delete_phone, R.id.iv_light_right
            , R.id.ll_company_choose, R.id.iv_back_in, R.id.tv_express_name, R.id.tv_package_in})
    public void onClick(View view) {
        // The back arrow and the package-in button both go through the same save-or-leave flow.
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing barExpressNo here matters, because other paths reset the whole entry by
                // calling performClick on this button.
                barExpressNo = "";
                etExpressNumber.setText("");
                etPhoneNumber.setText("");
                break;
            case R.id.iv_delete_phone:
                etPhoneNumber.setText("");
                break;
            case R.id.iv_light_right:
                // The selected state tracks whether scanning runs: the first tap starts it and the
                // next stops it.
                if (ivRight.isSelected()) {
                    ivRight.setSelected(false);
                    stopScan();
                } else {
                    ivRight.setSelected(true);
                    startScan();
                }
                break;
            case R.id.iv_audio:
                ((ScanPresenter) getPresenter()).startVoiceInput();
                break;
            case R.id.iv_reduce:
                etCurrentHuohao.setText(StringUtils.decreaseHuoHao(etCurrentHuohao.getText().toString()));
                break;
            case R.id.iv_add:
                etCurrentHuohao.setText(StringUtils.increaseHuoHao(etCurrentHuohao.getText().toString()));
                break;
            case R.id.iv_back_in:
                reloadOnScanModeChange();
                break;
            case R.id.tv_package_in:
                reloadOnScanModeChange();
                break;
            case R.id.tv_express_name:
            case R.id.ll_company_choose:
                showCompanyPicker(companyNames, tvCompany, tvExpressName);
                break;
        }
    }

    /**
     * State 1 keeps the input fields, state 0 clears them and steps up the shelf number, and any
     * other value only clears them. Returns early until initListeners has created the adapter.
     */
    @SuppressLint("CheckResult")
    protected void refreshResultCount(int state) {
        if (adapter == null) return;
        if (state != 1) {
            etExpressNumber.setText("");
            etPhoneNumber.setText("");
        }
        if (state == 0) etCurrentHuohao.setText(StringUtils.increaseHuoHao(etCurrentHuohao.getText().toString()));
        adapter.notifyDataSetChanged();
        tvResultCount.setText(String.format(Locale.CHINESE, "当前扫描结果共%d条", orders.size()));
    }

    private void reloadOnScanModeChange() {
        final String etStaNo = etExpressNumber.getText().toString();
        // With no waybill in shelf mode the screen closes at once and the checks below are
        // skipped. Internal mode has no waybill, so its phone entry still goes to the checks.
        if (etStaNo.isEmpty() && huoHaoInput) {
            applyScanModel();
            return;
        }
        final String etPhoneNo = etPhoneNumber.getText().toString() + "";
        // Valid pending input brings up a save prompt: saving submits and keeps the screen open,
        // and not saving closes it. Input that fails the checks closes the screen right away,
        // after checkInput has shown its message or picker.
        if (checkInput(etStaNo, etPhoneNo)) {
            if (tipDialog == null) {
                tipDialog = new ConfirmDialog2(mContext);
            }
            if (!tipDialog.isShowing()) {
                tipDialog.show();
                tipDialog.setTitleText("温馨提示")
                        .setContentText("您有一条订单未保存")
                        .setConfirmText("保存")
                        .setCancelText("不保存").setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        submitExpress(etStaNo, etPhoneNo);
                    }

                    @Override
                    public void onCancel() {
                        applyScanModel();
                    }
                });
            }
        } else applyScanModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current shelf number and company label on every pause.
        HuoHaoCache.cacheHuoHao(mContext, etCurrentHuohao.getText().toString(), tvCompany.getText().toString());
    }

    private void applyScanModel() {
        // Returns result code 300 to the caller before closing.
        setResult(300);
        finish();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if ((i == KeyEvent.KEYCODE_BACK)) {
            reloadOnScanModeChange();
        }
        return false;
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean expressInfo) {
        if (expressInfo != null) {
            // A reply for a waybill that is no longer in the field is ignored, so a slow lookup
            // cannot overwrite a newer scan.
            if (!expressInfo.getExpressNo()
                    .equals(etExpressNumber.getText().toString().trim())) return;
            if (StringUtils.isNotEmpty(expressInfo.getShelfNo())) {
                etCurrentHuohao.setText(expressInfo.getShelfNo());
            }
            // Auto mode takes the first company id. A known name is applied, and sound 12 signals
            // that more than one company matched; an unknown name plays 13 and opens the picker.
            // Example: ids [5, 7] set code "5" and play 12. With both flags on, the voice check
            // below then finds "5" equal and stays silent.
            if (companyAuto) {
                if (expressInfo.getExpressCompanyIds().size() > 0) {
                    int companyCode = expressInfo.getExpressCompanyIds().get(0);
                    String expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(companyCode + "");
                    if (StringUtils.isNotEmpty(expressName)) {
                        tvCompany.setText(expressName);
                        tvExpressName.setText(expressName);
                        barCompanyCode = companyCode + "";
                        if (expressInfo.getExpressCompanyIds().size() > 1) {
                            SoundPlayer.getInstance().play(12);
                        }
                    } else {
                        SoundPlayer.getInstance().play(13);
                        showCompanyPicker(companyNames, tvCompany, tvExpressName);
                    }

                }
            }
            // Voice mode only compares the first id with the current code and plays 12 on a
            // mismatch; an empty id list plays 13 and opens the picker.
            if (companyVoice) {
                if (expressInfo.getExpressCompanyIds().size() > 0) {
                    int companyCode = expressInfo.getExpressCompanyIds().get(0);
                    if (!(companyCode + "").equals(barCompanyCode)) {
                        SoundPlayer.getInstance().play(12);
                    }
                } else {
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, tvCompany, tvExpressName);
                }
            }
            fillReceiverPhone(expressInfo);
        }
    }

    public void fillReceiverPhone(ExpressAndPhoneBean expressInfo) {
        // Fills only 11-character mobiles; setting the text runs the phone watcher, which rechecks
        // the scan type and the yellow/white list.
        if (StringUtils.isNotEmpty(expressInfo.getReceiverMobile())
                && expressInfo.getReceiverMobile().length() == 11) {
            etPhoneNumber.setText(expressInfo.getReceiverMobile());
            etPhoneNumber.requestFocus();
        }
    }

    @Override
    public void onCheckResult(boolean isSuccess, String errorMsg) {
        // A failed check opens the picker only when auto company mode is on.
        if ((!isSuccess && companyAuto)) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, tvCompany, tvExpressName);
        }
    }

    @Override
    public void onCompanyListLoaded(List<ExpressCompany> expressCompanys) {
        if (expressCompanys != null) {
            // Appends to companyNames without clearing it first.
            for (int i = 0; i < expressCompanys.size(); i++) {
                String expressName = expressCompanys.get(i).getExpressName();
                if (!expressName.equals("内部快递")) companyNames.add(expressName);
            }
        }

        // 传入的公司名查不到编码或为空时，默认显示列表中的第一个公司
        String companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
        // When the name falls back to the first company, barCompanyCode follows it.
        if (!TextUtils.isEmpty(companyName) && "-1".equals(companyCode)) {
            if (companyNames.size() > 0) {
                companyName = companyNames.get(0);
                barCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            }
        } else if (TextUtils.isEmpty(companyName)) {
            if (companyNames.size() > 0) {
                companyName = companyNames.get(0);
                barCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            }
        } else {
            barCompanyCode = companyCode;
        }
        tvCompany.setText(companyName);
        tvExpressName.setText(companyName);
    }

    @Override
    public void fillPhoneNumber(String phoneNumber) {
        // Rejected until a waybill is present, so in internal mode, where that field stays empty,
        // this always shows the toast.
        if (StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            ToastUtils.showToast(mContext, "请先扫描入单号");
            return;
        }
        etPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void onExpressInChecked(IsExpressInBean result) {
        // Only warns with a toast and sound 20; the entry can still be saved.
        if (result.isExpressIn() && StringUtils.isNotEmpty(result.getExpressNo())) {
            ToastUtils.showToast(mContext, result.getExpressNo() + "重复入库");
            SoundPlayer.getInstance().play(20);
        }
    }

    /**
     * Returns true only on the direct-save path; it returns false both when checkInput fails and
     * when a bag query is sent, and in that case onBagInfo finishes the save.
     */
    private boolean submitExpress(String expressNo, String phoneNumber) {
        if (checkInput(expressNo, phoneNumber)) {
            currentOrder = new Order();
            if (huoHaoInput) {
                currentOrder.setExpressNo(expressNo);
                barCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            } else {
                // The internal waybill is the current millis followed by a number from 1000 to
                // 9999: (random*9+1) lies in [1,10), so ×1000 truncated gives 1000..9999. Example:
                // 1234567 ms and 4821 give "12345674821".
                currentOrder.setExpressNo(System.currentTimeMillis() + "" + ((int) ((Math.random() * 9 + 1) * 1000)));
            }
            currentOrder.setReceiverMobile(phoneNumber);
            // The company is read back from the on-screen label, so the code saved is whatever the
            // label shows now, whatever barCompanyCode held before.
            companyName = tvExpressName.getText().toString();
            barCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            currentOrder.setExpressCompanyId(barCompanyCode);
            currentOrder.setExpressName(companyName);

            boolean needValidateOrder = ((ScanPresenter) getPresenter()).isBagCheckEnabled();
            // The validity test uses the expressNo argument, which in internal mode is the field
            // text, not the generated number.
            boolean isValidExpressNo = StringUtils.isValidExpressNo(expressNo);
            if (needValidateOrder && isValidExpressNo) {
                ((ScanPresenter) getPresenter()).queryBagInformation(expressNo, barCompanyCode);
            } else {
                return showInitError(false);
            }
        }
        return false;
    }

    @Override
    public void onBagInfo(BagInformationBean info) {
        // A null reply is ignored, and currentOrder stays unsaved.
        if (info == null) return;
        // Types 0 and 201, or a changed order, may go on a shelf: a multi-bag waybill asks for
        // confirmation first, while a single bag saves and clears at once. Otherwise a toast gives
        // the reason, such as missing bags (all 3, entered 1, gives "2"), and the input is
        // cleared.
        if (info.getType() == 0
                || info.getType() == 201
                || info.getIsChange()) {

            if (BagUtils.isMultiBag(info)) showBagDialog(info);
            else {
                showInitError(true);
                ivDelete.performClick();
            }
        } else {
            if (info.getIsBagInput())
                ToastUtils.showToast(mContext, "该运单下有" + (info.getAllbagQuatity() - info.getEnteredBagQuatity()) + "个包裹没有录入系统，请先录入");
            else if (info.getType() == 201) ToastUtils.showToast(mContext, "该订单只能放货架");
            else if (info.getType() == 203) ToastUtils.showToast(mContext, "该订单只能外送");
            else if (info.getType() == 202) ToastUtils.showToast(mContext, "该订单只能投柜");

            ivDelete.performClick();
        }
    }

    private void showBagDialog(BagInformationBean info) {
        // The dialog and its listener are built once from the first info; later calls pass the new
        // info to showBagInfo. Confirm saves, and showInitError's refresh clears the fields.
        if (bagDialog == null) bagDialog = new BagInfoDialog(mContext, info, new ConfirmDialog5.BagDialogListener() {
            @Override
            public void onConfirm() {
                showInitError(true);
            }

            @Override
            public void onCancel() {
                // barExpressNo is cleared here, as on the ivDelete path.
                barExpressNo = "";
                etExpressNumber.setText("");
                etPhoneNumber.setText("");
            }
        });
        bagDialog.showBagInfo(info, "入库");
    }

    protected void showCompanyPicker(final List<String> companyNames, final TextView tv1, final TextView tv2) {
        KeyboardUtils.hideKeyboard(mContext);

        // An empty list shows a toast instead of a picker, which is always the case in internal
        // mode.
        if (companyNames == null || companyNames.size() == 0) {
            ToastUtils.showToast(mContext, "暂未添加派件快递公司");
            return;
        }

        if (pickerView == null) {
            // The choice sets companyName, resolves its code and updates both labels; every caller
            // passes the same list and TextViews, so reusing the picker keeps them in sync.
            pickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                companyName = companyNames.get(options1);
                barCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
                tv1.setText(companyName);
                tv2.setText(companyName);
            })
                    .setSubmitText("确认")
                    .setCancelText("取消").build();
            pickerView.setPicker(companyNames);
            pickerView.show();
        } else {
            pickerView.show();
        }

        // Focus moves to the phone field so that entry can continue after a company is picked.
        etPhoneNumber.requestFocus();
    }
}
