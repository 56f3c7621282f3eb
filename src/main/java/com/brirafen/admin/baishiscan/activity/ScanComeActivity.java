/*
 * Runs a camera-scan screen for logging arriving parcels. Each scanned waybill number, plus an
 * optional recipient phone, becomes an Order that is inserted into the local database and shown in
 * a newest-first list. handleScanResult is the entry point: a new number first saves the previous
 * number and phone through saveOrder, which runs validateInput. It then fills the field and asks
 * ScanPresenter for company, phone and arrival status, and the answers return through
 * onExpressInfo, onCheckResult and onExpressInChecked. Company name and code are state shared by
 * onCompanyListLoaded, the picker and saveOrder, and validateInput refuses to save while the code
 * is empty or "-1". Leaving through back or the two exit views offers to save a valid unsaved
 * entry before finishing with result 400.
 */
package com.brirafen.admin.baishiscan.activity;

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
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScanComeActivity extends BaseOcrActivity implements ScanContract.ScanView {
    @BindView(R.id.iv_light_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_company)
    TextView tvCompany;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_scan_type)
    TextView tvScanType;
    @BindView(R.id.rv_preview_come)
    RecyclerView recyclerView;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.ll_show_phone)
    LinearLayout layoutPhone;

    @BindView(R.id.et_express_come)
    EditText etExpressNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;

    /**
     * Both flags are read from settings in initData. At least one must be set for handleExpressNo
     * to request a company lookup, and they also decide how onExpressInfo applies the answer.
     */
    private boolean companyAuto, companyVoice;

    /**
     * Name and code of the selected company. A code of "-1" from the lookup is treated as "no such
     * company" here and in validateInput.
     */
    public String companyCode, companyName;
    protected OptionsPickerView pickerView;
    private CommonAdapter adapter;
    private ConfirmDialog2 dialog;
    /**
     * When false, the phone row is hidden, validateInput skips the phone check, and saved orders
     * get an empty mobile.
     */
    private boolean getinPhone = true;
    /**
     * The number most recently accepted from a scan. A different, non-empty value makes the next
     * scan save the on-screen entry first. The delete button and the duplicate dialog's cancel
     * reset it to empty.
     */
    public String lastExpressNo;


    /**
     * Backs the adapter with the newest entry at index 0; saveOrder keeps at most one entry per
     * number.
     */
    List<Order> orders = new ArrayList<>();
    /**
     * Company names offered by the picker, filled in onCompanyListLoaded without the "内部快递" entry.
     */
    List<String> companyNames = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        // The presenter is a ScanPresenter, which is why the code can cast getPresenter() to that
        // type elsewhere.
        return setupOcrView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_come;
    }



    @Override
    public void onBagInfo(BagInformationBean bagInformationBean) {

    }

    /**
     * Makes repeated scans of the number already in the field show the toast once, until a
     * different number arrives.
     */
    private boolean duplicateWarned = false;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void handleScanResult(String expressNo, String phone) {
        // The camera can report the same code again and again, so a result equal to the field's
        // content is dropped before any saving happens.
        if (etExpressNumber.getText().toString().equals(expressNo)) {
            if (!duplicateWarned) {
                duplicateWarned = true;
                Toast.makeText(getApplicationContext(), "单号重复扫描", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        duplicateWarned = false;
        if (StringUtils.isExpressNo(mContext, expressNo)) {
            // Example: lastExpressNo is "A", the field holds "A" with a valid phone, and "B" is
            // scanned. A is saved, and its updateResultCount(0) clears both fields before B is
            // set. If A fails validation, the method returns, A stays on screen, and B is
            // discarded.
            if (StringUtils.isNotEmpty(lastExpressNo)&&!lastExpressNo.equals(expressNo)){
                if (!saveOrder(etExpressNumber.getText().toString(),etPhoneNumber.getText().toString())){
                    return;
                }
                etExpressNumber.setText(expressNo);
                handleExpressNo(expressNo);
                SoundPlayer.getInstance().play(14);
            }else{
                etExpressNumber.setText(expressNo);
                handleExpressNo(expressNo);
                SoundPlayer.getInstance().play(14);
            }
            lastExpressNo =expressNo;
        }
        // The phone is filled independently, even when the scanned text was not accepted as a
        // waybill number.
        if (StringUtils.isMobile(phone) && getinPhone) {
            etPhoneNumber.setText(phone);
            SoundPlayer.getInstance().play(14);
        }
    }


    @Override
    public void initData() {
        companyAuto = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();
        getinPhone = settingBean.isGetinPhone();
        companyName = getIntent().getStringExtra("Company");
        ((ScanPresenter) getPresenter()).loadExpressCompanies();
    }

    @Override
    public void initListeners() {
        adapter = new CommonAdapter(mContext, orders, R.layout.activity_preview_huojia_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // getinPhone was set in initData, which this visibility choice depends on.
        if (getinPhone) {
            layoutPhone.setVisibility(View.VISIBLE);
        } else {
            layoutPhone.setVisibility(View.GONE);
        }
        setScanLinePosition(6);
        setBottomMargin(1f);
        scheduleScanModel();
    }

    @Override
    public void initEvents() {
        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("change", "etExpressNo" + s.toString());
                // The phone field is editable only while a number is present. If the phone is not
                // yet a valid mobile, the scan hint switches to mode 4, which asks for the phone.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    etPhoneNumber.setEnabled(true);
                    if (!StringUtils.isMobile(etPhoneNumber.getText().toString())) {
                        showScanHint(4);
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
                Log.e("change", "etPhoneNo" + s.toString());

                // The hint stays in phone mode while a number exists without a valid phone;
                // otherwise it returns to the current OCR mode.
                if (StringUtils.isNotEmpty(etExpressNumber.getText().toString())
                        && !StringUtils.isMobile(s.toString())) {
                    showScanHint(4);
                } else {
                    showScanHint(ocrScanModel);
                }

                if (s.length() > 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePhone.setVisibility(View.INVISIBLE);
                }

                // A valid mobile is checked against a stored name list, and category 1 shows a
                // long warning toast.
                if (StringUtils.isMobile(s.toString())) {
                    YellowWhiteName yellowWhiteName = YellewWhiteController.getWhiteListVoByNumber(s.toString());
                    if (yellowWhiteName != null) {
                        if (yellowWhiteName.getCategory() == 1) {
                            Toast.makeText(mContext, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        if (adapter != null) {
            // The adapter exists only after initListeners, which is why this null check is here.
            adapter.setDeleteListener((view, position) -> deletePreviewItem(view,position));
        }
    }

    /**
     * Removes the database rows for that number, passing type argument 0, and then removes the
     * list entry. Passing 1 to updateResultCount keeps whatever is in the input fields.
     */
    private void deletePreviewItem(View view, int position) {
         OrderController.deleteOrderByExpressNoAndOperateType(orders.get(position).getExpressNo(),0);
         orders.remove(position);
        updateResultCount(1);
    }

    /**
     * Mode 4 means phone capture and any other value means the whole waybill. With mode 4 and
     * phone capture off, the hint text is left unchanged. setScanModel is called in every case.
     */
    public void showScanHint(int position) {
        if (position != 4) {
            tvScanType.setText("请将整张面单放入扫描框");
        } else if (getinPhone) {
            if (scanMode == 2) {
                tvScanType.setText("请将手机号靠近蓝线");
            } else {
                tvScanType.setText("请将手机号放置放入扫描框内");
            }
        }
        setScanModel(position);
    }

    public ScanPresenter setupOcrView() {
        return new ScanPresenter(mContext);
    }

    /**
     * The company and phone lookup runs only when auto or voice company handling is enabled. The
     * arrival check and the local duplicate check always run.
     */
    private void handleExpressNo(String expressNo) {
        if (companyAuto || companyVoice) {
            ((ScanPresenter) getPresenter()).queryExpressAndPhone(expressNo, "");
        }
        ((ScanPresenter) getPresenter()).checkExpressIn(expressNo);
        checkDuplicateOrder(expressNo);
    }

    // 检查重复单号
    private void checkDuplicateOrder(String expressNo) {
        // If the number is already in the list, a confirmation is offered. Confirm drops the old
        // entry so the new scan can replace it, and cancel abandons the new scan. The dialog
        // instance is shared with reloadOnScanModeChange, and it is reconfigured only when it is
        // not already showing.
        for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
            Order detailsBean = iterator.next();
            if (detailsBean.getExpressNo().equals(expressNo)) {
                if (dialog == null) {
                    dialog = new ConfirmDialog2(mContext);
                }
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                    dialog.setTitleText("重复录入")
                            .setContentText("已录入订单，是否重新录入此订单？")
                            .setConfirmText("重新录入")
                            .setCancelText("取消录入")
                            .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Only the in-memory list entry is removed and the list
                                    // refreshed; the stored database row is not touched here.
                                    orders.remove(detailsBean);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    // Clearing lastExpressNo stops the next scan from trying to
                                    // save the abandoned entry.
                                    lastExpressNo = "";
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
     * 输入校验通过时保存当前订单
     */
    private boolean saveOrder(String expressNo, String phoneNubmber) {
        // On failure validateInput has already shown a message or the picker, and nothing is
        // stored.
        if (!validateInput(expressNo, phoneNubmber)) {
            return false;
        }

        Order item = new Order();
        item.setExpressNo(expressNo);
        // The company is taken from the label at save time and its code is looked up again, so a
        // label changed by the picker or by onExpressInfo wins.
        companyName = tvExpressName.getText().toString();
        companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
        item.setExpressCompanyId(companyCode);
        item.setExpressName(companyName);
        item.setType(0);
        // Stored in whole seconds, not milliseconds.
        item.setTime(System.currentTimeMillis()/1000);
        UserInfo userInfo=MyApplication.getInstance().getUserInfo();
        // A null account id is stored as an empty string for both the operating and delivering
        // user.
        String accountId=userInfo.getAccountId()==null?"":userInfo.getAccountId();
        item.setOperateUser(accountId);
        item.setDeliveryUser(accountId);
        item.setUpStatus(0);

        if(getinPhone){
            item.setReceiverMobile(phoneNubmber);
        }else{
            item.setReceiverMobile("");
        }

        // Any earlier entry with the same number is removed so the list holds each number once.
        // The new entry then goes to the top.
        for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ){
            Order curOrder = iterator.next();
            if (curOrder.getExpressNo().equals(expressNo)){
                iterator.remove();
            }
        }

        orders.add(0,item);
        OrderController.insetNewPackageComeOrder(item);
        SoundPlayer.getInstance().play(10);
        // Passing 0 clears both input fields after the count refreshes.
        updateResultCount(0);
        return true;
    }

    @OnClick({R.id.iv_back_in,R.id.tv_package_in,R.id.ll_company_choose,
            R.id.tv_express_name,R.id.iv_delete,R.id.iv_delete_phone,R.id.iv_light_right,R.id.iv_audio})
    @Override
    public void onClick(View v) {
        // Both exit views share the save prompt. The express-name label falls through to the
        // company picker case.
        switch (v.getId()) {
            case R.id.tv_package_in:
            case R.id.iv_back_in:
                reloadOnScanModeChange();
                break;
            case R.id.tv_express_name:
                //   选择快递公司
            case R.id.ll_company_choose:
                showCompanyPicker(companyNames,tvCompany,tvExpressName);
                break;
            case R.id.iv_delete:
                // Clearing lastExpressNo means the next scan will not try to save the entry that
                // was just erased.
                lastExpressNo = "";
                etExpressNumber.setText("");
                etPhoneNumber.setText("");
                break;
            case R.id.iv_delete_phone:
                etPhoneNumber.setText("");
                break;
            case R.id.iv_light_right:
                // The selected state records whether scanning is running, and each tap flips it.
                if (ivRight.isSelected()) {
                    ivRight.setSelected(false);
                    stopScan();
                }  else {
                    ivRight.setSelected(true);
                    startScan();
                }
                break;
            case R.id.iv_audio:
                ((ScanPresenter) getPresenter()).startVoiceInput();
                break;
            default:
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same save-or-discard prompt as the exit views.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reloadOnScanModeChange();
        }
        return false;
    }

    private void reloadOnScanModeChange() {
        // The values are captured now, so the dialog callbacks save exactly what was on screen
        // when the prompt opened.
        final String expressNo = etExpressNumber.getText().toString();
        final String phoneNumber = etPhoneNumber.getText().toString();
        // validateInput hides the keyboard and may show a message or the picker. Invalid input
        // skips the prompt and finishes directly.
        if (validateInput(expressNo, phoneNumber)) {
            if (dialog == null) {
                dialog = new ConfirmDialog2(mContext);
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                dialog.setTitleText("温馨提示")
                        .setContentText("您有一条订单未保存")
                        .setConfirmText("保存")
                        .setCancelText("不保存")
                        .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // The screen finishes whether or not the save succeeds.
                                saveOrder(expressNo, phoneNumber);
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
        // Result code 400 is returned to the calling screen before it closes.
        setResult(400);
        finish();
    }


    /**
     * Checks run in this order: empty number, number shorter than 10 characters, phone (only when
     * getinPhone), then company. For example, "123456789" has 9 characters and fails the second
     * check.
     */
    private boolean validateInput(final String expressNo, final String phoneNumber) {
        KeyboardUtils.hideKeyboard(mContext);
        if (TextUtils.isEmpty(expressNo)) {
            showMessage(0,"单号不能为空");
            return false;
        }

        if (expressNo.length()<10){
            showMessage(0,"快递单号必须大于等于10位");
            return false;
        }

        // Focus moves to the phone field so it can be corrected.
        if (!StringUtils.isMobile(phoneNumber) && getinPhone){
            showMessage(0,"电话号码不符合规则");
            etPhoneNumber.requestFocus();
            return false;
        }

        // A missing or unresolved company code plays sound 13 and opens the picker instead of
        // showing a text message.
        if (StringUtils.isEmpty(companyCode)||companyCode.equals("-1")){
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames,tvCompany,tvExpressName);
            return false;
        }

        return  true;
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean expressBean) {
        if (expressBean != null) {
            Log.e("Tag","----D---"+expressBean.getExpressCompanyIds().size()+"-----"+expressBean.getExpressNo());
            // Stale answers are dropped when the field no longer holds the number that was looked
            // up.
            if (!expressBean.getExpressNo().equals(etExpressNumber.getText().toString().trim())) return;
            if (expressBean.getExpressCompanyIds().size()> 0) {
                String companyName;
                // With several candidate ids, auto mode applies the first one and plays sound 12
                // on success, while with a single id it applies it silently. Voice mode sets the
                // labels only when origin is 1 and the name resolves. Otherwise it plays sound 12
                // if that id differs from the current companyCode.
                if (expressBean.getExpressCompanyIds().size() > 1) {
                    if (companyAuto) {
                        companyName=ExpressCompanyDaoManager.getExpressNameWithExpCode(""+expressBean.getExpressCompanyIds().get(0));
                        if (StringUtils.isNotEmpty(companyName)){
                            tvCompany.setText(companyName);
                            tvExpressName.setText(companyName);
                            SoundPlayer.getInstance().play(12);
                        }else{
                            handleUnknownCompany();
                        }
                    }

                    if (companyVoice) {
                        int  companyCode=expressBean.getExpressCompanyIds().get(0);
                        companyName=ExpressCompanyDaoManager.getExpressNameWithExpCode(""+companyCode);
                        if (expressBean.getExpressCompanyOrigin()==1&&StringUtils.isNotEmpty(companyName)){
                            tvCompany.setText(companyName);
                            tvExpressName.setText(companyName);
                        }else{
                            if (!this.companyCode.equals(""+companyCode)) {
                                SoundPlayer.getInstance().play(12);
                            }
                        }
                    }
                } else {
                    if (companyAuto) {
                        companyName=ExpressCompanyDaoManager.getExpressNameWithExpCode(""+expressBean.getExpressCompanyIds().get(0));
                        if (StringUtils.isNotEmpty(companyName)){
                            tvCompany.setText(companyName);
                            tvExpressName.setText(companyName);
                        }else{
                            handleUnknownCompany();
                        }
                    }

                    if (companyVoice) {
                        int  companyCode=expressBean.getExpressCompanyIds().get(0);
                        companyName=ExpressCompanyDaoManager.getExpressNameWithExpCode(""+companyCode);
                        if (expressBean.getExpressCompanyOrigin()==1&&StringUtils.isNotEmpty(companyName)){
                            tvCompany.setText(companyName);
                            tvExpressName.setText(companyName);
                        }else{
                            if (!this.companyCode.equals(""+companyCode)) {
                                SoundPlayer.getInstance().play(12);
                            }
                        }
                    }
                }
            } else {
                // No candidate company at all is treated as unknown, but only in auto mode.
                if (companyAuto) {
                    handleUnknownCompany();
                }
            }
            // The phone is filled whenever the response matches the current number, whatever
            // happened to the company.
            fillReceiverMobile(expressBean);
        }
    }

    public void fillReceiverMobile(ExpressAndPhoneBean expressBean){
        // Only an 11-character mobile is copied into the field, and focus moves there.
        if (StringUtils.isNotEmpty(expressBean.getReceiverMobile())&&expressBean.getReceiverMobile().length()==11){
            etPhoneNumber.setText(expressBean.getReceiverMobile());
            etPhoneNumber.requestFocus();
        }
    }

    /**
     * Unresolved company: plays sound 13, pauses scanning, and asks the user to choose.
     */
    public void handleUnknownCompany() {
        SoundPlayer.getInstance().play(13);
        stopScan();
        showCompanyPicker(companyNames,tvCompany,tvExpressName);
    }

    @Override
    public void onCheckResult(boolean check, String expressNO) {
        // A failed check is acted on only when automatic company handling is on.
        if (!check && companyAuto)
            handleUnknownCompany();
    }

    @Override
    public void onCompanyListLoaded(List<ExpressCompany> companyList) {
        if (companyList != null) {
            for (int i = 0; i < companyList.size(); i++) {
                ExpressCompany entity = companyList.get(i);
                String info = entity.getExpressName();
                if (!info.equals("内部快递")) {
                    companyNames.add(info);
                }
            }
        }
        // Example: if the "Company" extra names a known company, it is kept and its code stored.
        // If its lookup returns "-1", or no name was passed, the first list entry is used. With an
        // empty list the labels show whatever companyName already holds.
        if (!TextUtils.isEmpty(companyName)) {
            if (!"-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0))) {
                companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
            } else {
                if (companyNames.size() > 0) {
                    companyName = companyNames.get(0);
                    companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
                }
            }
        } else {
            if (companyNames.size() > 0) {
                companyName = companyNames.get(0);
                companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
            }
        }
        tvCompany.setText(companyName);
        tvExpressName.setText(companyName);
    }

    @Override
    public void fillPhoneNumber(String phoneNumber) {
        // A phone cannot be entered before a waybill number exists.
        if (StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            ToastUtils.show(mContext, "请先扫描入单号");
            return;
        }
        this.etPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void onExpressInChecked(IsExpressInBean isExpressInBean) {
        // A toast and sound 19 report a number that has already arrived, but only when the
        // response carries a number.
        if (isExpressInBean.isArrive() && StringUtils.isNotEmpty(isExpressInBean.getExpressNo())) {
            Toast.makeText(getApplicationContext(), isExpressInBean.getExpressNo() + "重复到站", Toast.LENGTH_SHORT).show();
            SoundPlayer.getInstance().play(19);
        }
    }

    /**
     * 刷新扫描结果
     *
     * @param isIn 为 1 时保留输入框内容，其他值清空输入框
     */

    protected void updateResultCount(int isIn) {
        // Before initListeners creates the adapter, this does nothing, not even clearing the
        // fields.
        if (adapter == null)
            return;
        if (isIn!=1){
            etExpressNumber.setText("");
            etPhoneNumber.setText("");
        }
        adapter.notifyDataSetChanged();
        tvResultCount.setText("当前扫描结果共" + orders.size() + "条");
    }


    /**
     * The picker is built on the first call with that call's list and label views. Later calls
     * only show it again, so their arguments are used just for the empty-list check.
     */
    protected void showCompanyPicker(List<String> companns,TextView companyTextView,TextView expressView) {
        KeyboardUtils.hideKeyboard(mContext);
        if (companns == null || companns.size() == 0) {
            ToastUtils.show(mContext, "暂未添加派件快递公司");
            return;
        }
        if (pickerView == null) {
            // Choosing an entry updates companyName and companyCode and writes the name into both
            // labels.
            pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v1) -> {
                companyName = companns.get(options1);
                companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
                companyTextView.setText(companyName);
                expressView.setText(companyName);
            }).setSubmitText("确认").setCancelText("取消").build();
            pickerView.setPicker(companns);
            pickerView.show();
        } else {
            pickerView.show();
        }
        // Focus moves to the phone field even while the picker is open.
        etPhoneNumber.requestFocus();
    }


}
