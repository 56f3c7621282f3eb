/*
 * Scans waybill numbers for outbound parcels, optionally pairs each with a receiver phone number,
 * and saves each accepted pair as a local order of operate type 203 that is listed until upload.
 * Scan results enter through handleScanResult, and presenter lookups return through the ScanView
 * callbacks, which fill the company labels and the phone field. Saving runs saveExpressAndPhone,
 * then an optional bag query answered in onBagInfo, then showInitError; the shared currentOrder
 * carries the order across that asynchronous step. The list is refreshed from the database by
 * loadScannedOrders, and the setting flags read in initData decide whether the phone and company
 * steps are active.
 */
package com.brirafen.admin.baishiscan.activity;

import android.annotation.SuppressLint;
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

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScanWaiSongActivity extends BaseOcrActivity implements ScanContract.ScanView {
    @BindView(R.id.et_express_come)
    EditText etExpressNumber;
    @BindView(R.id.rv_preview_come)
    RecyclerView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title_company)
    TextView tvCompany;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.iv_light_right)
    ImageView ivRight;
    @BindView(R.id.tv_scan_type)
    TextView tvScanType;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone)
    ImageView ivDeletePhone;
    @BindView(R.id.ll_show_phone)
    LinearLayout layoutPhone;//手机输入框布局  当设置为显示快递公司和手机号一起显示！

    protected OptionsPickerView companyPicker;

    private CommonAdapter scanAdapter;
    private List<Order> waiSongOrders;
    List<String> companyNames = new ArrayList<>();
    /**
     * Backing list of the adapter; it is only cleared and refilled, never reassigned, so the
     * adapter built in initListeners keeps seeing its contents.
     */
    List<Order> scannedOrders = new ArrayList<>();

    private UploadTask uploadTask;

    //标记是否需要开启快递公司确认
    private boolean isCompanyAuto;
    //标记是否需要开启快递公司播报
    private boolean isCompanyVoice;
    //标记是否开启了外送输入手机号判定是否为外送
    private boolean isWaiSongPhone;

    private ConfirmDialog2 confirmDialog;

    //快递公司编号
    public String expressCompanyCode;
    //快递公司名称
    public String expressNo;
    //记录上次扫描的单号
    public String lastExpressNo;
    /**
     * Built by saveExpressAndPhone and written by showInitError; when a bag query is sent, it must
     * stay unchanged until onBagInfo or the bag dialog finishes the save.
     */
    private Order currentOrder;
    private BagInfoDialog bagInputDialog;


    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void handleScanResult(String result, String showPhone) {
        // Only valid waybill results enter here; a phone number that comes in the same call is
        // handled by the separate check below.
        if (StringUtils.isValidScanResult(context, result)) {//单号
            // A different number while one is pending means the previous pair must be saved first;
            // e.g. scanning A and then B saves A with the current phone text before B fills the
            // field. Rescanning the same number takes the else branch and only resubmits it.
            if (StringUtils.isNotEmpty(lastExpressNo) && !lastExpressNo.equals(result)) {
                // If validation fails, or a bag query is started (saveExpressAndPhone then returns
                // false too), the new scan is dropped and the phone part of this call is skipped.
                if (!saveExpressAndPhone(etExpressNumber.getText().toString(), etPhoneNumber.getText().toString())) {
                    return;
                } else {
                    //否则再扫描一个单号。
                    etPhoneNumber.setText("");//将手机号码清空。
                    etExpressNumber.setText(result);
                    submitExpressNo(result);
                    SoundPlayer.getInstance().play(14);
                }
            } else {
                etExpressNumber.setText(result);
                submitExpressNo(result);
                SoundPlayer.getInstance().play(14);
            }
            lastExpressNo = result;
        }

        // A scanned phone number only fills the field in phone mode; otherwise it is ignored.
        if (StringUtils.isPhoneNumber(showPhone)) {//手机号
            if (isWaiSongPhone) {
                etPhoneNumber.setText(showPhone);
                SoundPlayer.getInstance().play(14);
            }
        }
    }

    @Override
    public void initData() {
        isCompanyAuto = settingBean.isCompanyAuto();
        isCompanyVoice = settingBean.isCompanyVioce();
        isWaiSongPhone = settingBean.isWaiSongPhone();//手机号码
        // Preselected company name from the caller; onCompanyListLoaded replaces it with the first
        // list entry when it is empty or unknown.
        expressNo = getIntent().getStringExtra("Company");
        ((ScanPresenter) getPresenter()).loadExpressCompanies();
    }

    @Override
    public void initListeners() {
        //已经扫描的订单
        scanAdapter = new CommonAdapter(context, scannedOrders, R.layout.activity_preview_huojia_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(scanAdapter);
        //检测是否显示手机号码
        if (isWaiSongPhone) {//仅仅在设置里面开启了
            layoutPhone.setVisibility(View.VISIBLE);
        } else {
            layoutPhone.setVisibility(View.GONE);
        }

        //初始化等待上传的数据
        loadScannedOrders(3);
        setBottomMargin(1F);
        //设置扫描线的位置
        setScanLinePosition(6);
        scheduleScanModel();
    }

    @Override
    public void initEvents() {
        etExpressNumber.addTextChangedListener(new EditTextWatcher(etExpressNumber) {
            @Override
            public void afterTextChanged(Editable s) {//监听输入框
                Log.e("change", "etExpressNo" + s.toString());
                // Typing or scanning a number unlocks the phone field; in phone mode the scan tip
                // switches to phone capture (value 4) until the phone field holds a valid number.
                if (s.length() > 0) {
                    //显示删除
                    ivDelete.setVisibility(View.VISIBLE);
                    etPhoneNumber.setEnabled(true);
                    if (isWaiSongPhone) {//同时开启了手机号码的录入
                        if (!StringUtils.isPhoneNumber(etPhoneNumber.getText().toString())) {
                            updateScanTip(4);//切换到手机模式
                        } else {
                            updateScanTip(ocrScanModel);
                        }
                    } else {
                        updateScanTip(ocrScanModel);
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
                // Phone capture stays selected while a waybill number exists but the phone text is
                // not yet a valid number.
                if (StringUtils.isNotEmpty(etExpressNumber.getText().toString()) && !StringUtils.isPhoneNumber(s.toString())) {
                    updateScanTip(4);
                } else {
                    updateScanTip(ocrScanModel);
                }
                if (s.length() > 0) {
                    ivDeletePhone.setVisibility(View.VISIBLE);
                } else {
                    ivDeletePhone.setVisibility(View.INVISIBLE);
                }
                // A valid number whose white-list entry has category 1 only raises a long warning
                // toast; saving is not blocked.
                if (StringUtils.isPhoneNumber(s.toString())) {
                    YellowWhiteName whiteListVoByNumber = YellewWhiteController.getWhiteListVoByNumber(s.toString());
                    if (whiteListVoByNumber != null && whiteListVoByNumber.getCategory() == 1) {
                        Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        //scanAdapter中item的删除操作
        if (scanAdapter != null) {
            // Removes every stored row with this number and type 203, then reloads from the
            // database, so the list and storage stay in step.
            scanAdapter.setDeleteListener((view, position) -> {//删除已扫描过的数据：删除数据库、删除list、刷新页面
                //删除数据库
                OrderController.deleteOrderByExpressNoAndOperateType(scannedOrders.get(position).getExpressNo(), 203);
                //删除list
                scannedOrders.remove(position);
                //刷新页面
                loadScannedOrders(1);
            });
        }

    }

    //扫描成功后切换模式
    public void updateScanTip(int value) {
        // With value 4 the tip changes only in phone mode, and its wording depends on scanMode 2;
        // with 4 and phone mode off the old text stays. setScanModel is applied in all cases.
        if (value == 4) {
            if (isWaiSongPhone) {
                if (scanMode == 2) {
                    tvScanType.setText("请将手机号靠近蓝线");
                } else {
                    tvScanType.setText("请将手机号放置放入扫描框内");
                }
            }
        } else {
            tvScanType.setText("请将整张面单放入扫描框");//面单模式
        }
        setScanModel(value);
    }

    public ScanPresenter buildPresenter() {
        return new ScanPresenter(context);
    }

    //保存当前订单
    private boolean showInitError(boolean isConfirm) {
        currentOrder.setType(203);
        currentOrder.setTime(System.currentTimeMillis() / 1000);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        String accountId = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        currentOrder.setOperateUser(accountId);
        currentOrder.setDeliveryUser(accountId);
        currentOrder.setUpStatus(0);

        if (isConfirm) {
            lastExpressNo = "";//非连续扫描
            ((ScanPresenter) getPresenter()).saveOrder(currentOrder);//保存订单
            loadScannedOrders(2);
        } else {
            //扫描是否重复扫描判断，去除重复缓存
            for (Iterator iter = scannedOrders.iterator(); iter.hasNext(); ) {
                Order bean = (Order) iter.next();
                if (bean.getExpressNo().equals(currentOrder.getExpressNo())) {
                    iter.remove();
                }
            }

            //将信息保存到本地数据库中--一键保存
            OrderController.insetNewPackageInOrder(currentOrder);
            scannedOrders.add(0, currentOrder);
            SoundPlayer.getInstance().play(10);
            loadScannedOrders(0);
        }
        return true;
    }

    //输入完单号判断是否已经录入
    private void submitExpressNo(String result) {
        //查询快递公司和手机号码
        ((ScanPresenter) getPresenter()).queryExpressAndPhone(result, "");
        //判断快递是否已经入库
        ((ScanPresenter) getPresenter()).checkExpressIn(result);
        checkDuplicateEntry(result);
        //请求成功回调到下面
    }

    //检测重复录入
    private void checkDuplicateEntry(String expressNo) {
        for (Iterator<Order> iter = scannedOrders.iterator(); iter.hasNext(); ) {
            Order bean = iter.next();
            if (bean.getExpressNo().equals(expressNo)) {
                if (confirmDialog == null) confirmDialog = new ConfirmDialog2(context);
                if (confirmDialog != null && !confirmDialog.isShowing()) {
                    confirmDialog.show();
                    confirmDialog
                            .setTitleText("重复录入")
                            .setContentText("已录入订单，是否重新录入此订单？")
                            .setConfirmText("重新录入")
                            .setCancelText("取消录入")
                            .setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {

                                @Override
                                public void onConfirm() {
                                    //确认是删除scannedOrders中该单号数据
                                    scannedOrders.remove(bean);
                                    scanAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                    ScanWaiSongActivity.this.lastExpressNo = "";
                                    etExpressNumber.setText("");
                                    etPhoneNumber.setText("");
                                    //判断快递公司选择框是否开启了
                                    if (companyPicker != null && companyPicker.isShowing()) {
                                        companyPicker.dismiss();
                                    }
                                }
                            });
                }
            }
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    protected void loadScannedOrders(int deleteNum) {
        // Without the adapter there is nothing to refresh, e.g. if initListeners has not run yet.
        if (scanAdapter == null) return;
        if (deleteNum == 2) {
            etExpressNumber.setText("");
            etPhoneNumber.setText("");
        }
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            waiSongOrders = OrderController.getWaiSongOrderHaveNotUpdateYet();
            emitter.onNext(waiSongOrders.size());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    scannedOrders.clear();
                    scannedOrders.addAll(waiSongOrders);
                    scanAdapter.notifyDataSetChanged();
                    tvResultCount.setText("当前扫描结果共" + scannedOrders.size() + "条");
                });
    }

    @Override
    @OnClick({R.id.iv_light_right, R.id.ll_company_choose, R.id.tv_express_name, R.id.tv_package_in, R.id.iv_back_in,
            R.id.iv_delete, R.id.iv_delete_phone, R.id.iv_audio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_light_right://闪光灯
                // The selected state of the icon decides whether this click stops or starts
                // scanning.
                if (ivRight.isSelected()) {
                    ivRight.setSelected(false);
                    stopScan();
                } else {
                    ivRight.setSelected(true);
                    startScan();
                }
                break;
            case R.id.ll_company_choose://快递公司选择
            case R.id.tv_express_name:
                showCompanyPicker(companyNames, tvCompany, tvExpressName);
                break;
            case R.id.iv_audio://切换音频
                ((ScanPresenter) getPresenter()).startVoiceInput();
                break;
            case R.id.tv_package_in://上传扫描的结果
                uploadScannedOrders();
                break;
            case R.id.iv_back_in:
                reloadOnScanModeChange();
                break;
            case R.id.iv_delete:
                // Resetting lastExpressNo keeps the next scan from saving the cleared pair;
                // onBagInfo reuses this case through performClick.
                lastExpressNo = "";//清空上次录入单号
                etExpressNumber.setText("");
                etPhoneNumber.setText("");
                break;
            case R.id.iv_delete_phone://删除电话号码
                etPhoneNumber.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//后退键
        // The back key goes through the same unsaved-order check as the back icon. super is not
        // called for any key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reloadOnScanModeChange();
        }
        return false;
    }

    //上传扫描的结果
    public void uploadScannedOrders() {
        //判断 有没有输入框的数据
        if (StringUtils.isNotEmpty(etExpressNumber.getText().toString()) && StringUtils.isNotEmpty(etPhoneNumber.getText().toString())) {
            saveExpressAndPhone(etExpressNumber.getText().toString(), etPhoneNumber.getText().toString());
        }

        // With cached orders, they are marked for upload by type 203, the inputs are cleared
        // through reload mode 2, and an UploadTask is started on the list. With none, only the
        // count returned by getWaiSongUpdateNow is reported, e.g. 0 gives "暂无数据上传" and 3 gives
        // "3条数据正在上传".
        if (scannedOrders.size() > 0) {

            OrderController.setOrderUpdateWithTypeState(203);
            ToastUtils.show(context, "已开始上传数据");
            lastExpressNo = "";
            loadScannedOrders(2);
            uploadTask = new UploadTask(context, scannedOrders, 203);
            uploadTask.start();
        } else {
            int ret = OrderController.getWaiSongUpdateNow();

            if (ret == 0) {
                ToastUtils.show(context, "暂无数据上传");
            } else {
                ToastUtils.show(context, ret + "条数据正在上传");
            }
        }
    }

    //返回时检查是否有未保存的订单
    private void reloadOnScanModeChange() {
        // An empty number field leaves the screen at once. A pair that fails validation also
        // leaves, but only after validateInput has shown its message or picker. A valid pair asks
        // first: save keeps the screen open and clears the fields, and not saving leaves.
        final String expressNo = etExpressNumber.getText().toString();
        if (expressNo.isEmpty()) {
            applyScanModel();
            return;
        }
        final String phoneNo = etPhoneNumber.getText().toString();
        if (validateInput(expressNo, phoneNo)) {
            if (confirmDialog == null) confirmDialog = new ConfirmDialog2(context);
            if (confirmDialog != null && !confirmDialog.isShowing()) {
                confirmDialog.show();
                confirmDialog.setTitleText("温馨提示").setContentText("您有一条订单未保存").setConfirmText("保存").setCancelText("不保存").setDialogListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        //确认保存
                        saveExpressAndPhone(expressNo, phoneNo);
                        etExpressNumber.getText().clear();
                        etPhoneNumber.getText().clear();
                    }

                    @Override
                    public void onCancel() {
                        //不保存关闭当前页面
                        applyScanModel();
                    }
                });
            }
        } else {
            applyScanModel();
        }
    }

    /**
     * Each path in reloadOnScanModeChange that leaves the screen ends here and returns result code
     * 400 to the caller.
     */
    private void applyScanModel() {
        setResult(400);
        finish();
    }

    //输入的单号是否合法
    private boolean validateInput(String expressNo, String showPhone) {
        KeyboardUtils.hide(context);
        if (TextUtils.isEmpty(expressNo)) {
            showMessage(0, "单号不能为空");
            return false;
        } else if (expressNo.length() < 10) {
            showMessage(0, "快递单号必须大于等于10位");
            return false;
        }

        if (!StringUtils.isPhoneNumber(showPhone) && isWaiSongPhone) {
            showMessage(0, "电话号码不符合规则");
            etPhoneNumber.requestFocus();
            return false;
        }


        if ((StringUtils.isEmpty(expressCompanyCode) || expressCompanyCode.equals("-1"))) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, tvCompany, tvExpressName);
            return false;
        }
        return true;
    }

    //查询快递公司和手机号码的回调
    @Override
    public void onExpressInfo(ExpressAndPhoneBean data) {
        if (data != null) {
            Log.e("Tag", "----D---" + data.getExpressCompanyIds().size() + "-----" + data.getExpressNo());
            // Drops replies for a number that is no longer in the field, e.g. when a later scan
            // replaced it before this answer arrived.
            if (!data.getExpressNo().equals(etExpressNumber.getText().toString().trim())) {
                return;
            }
            // Only the first returned company id is used. The multi-id and single-id branches
            // differ only in that the auto branch plays sound 12 when several ids came back.
            // Setting the labels does not change expressCompanyCode; saveExpressAndPhone later
            // derives the company id from the label text.
            if (data.getExpressCompanyIds().size() > 0) {//有快递公司返回
                if (data.getExpressCompanyIds().size() > 1) {
                    if (isCompanyAuto) {//1 设置自动识别模式
                        //根据计算结果弹出快递公司选择列表
                        String code = ExpressCompanyDaoManager.getExpressNameWithExpCode(data.getExpressCompanyIds().get(0) + "");
                        if (StringUtils.isNotEmpty(code)) {
                            tvCompany.setText(code);
                            tvExpressName.setText(code);
                            SoundPlayer.getInstance().play(12);
                        } else {
                            promptCompanyChoice();
                        }
                    }

                    if (isCompanyVoice) {//语音播报
                        int gkCompany = data.getExpressCompanyIds().get(0);
                        String code = ExpressCompanyDaoManager.getExpressNameWithExpCode(gkCompany + "");
                        // Origin 1 with a known name sets the labels silently; otherwise a sound
                        // plays only if the id differs from the selected company code.
                        if (data.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(code)) {//本地定位到
                            tvCompany.setText(code);
                            tvExpressName.setText(code);
                        } else if (!(gkCompany + "").equals(expressCompanyCode)) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }

                } else {
                    if (isCompanyAuto) {
                        //根据计算结果弹出快递公司选择列表
                        String code = ExpressCompanyDaoManager.getExpressNameWithExpCode(data.getExpressCompanyIds().get(0) + "");
                        if (StringUtils.isNotEmpty(code)) {
                            tvCompany.setText(code);
                            tvExpressName.setText(code);
                        } else {
                            promptCompanyChoice();
                        }
                    }
                    if (isCompanyVoice) {//语音播报
                        int gkCompany = data.getExpressCompanyIds().get(0);
                        String code = ExpressCompanyDaoManager.getExpressNameWithExpCode(gkCompany + "");
                        if (data.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(code)) {//本地定位到
                            tvCompany.setText(code);
                            tvExpressName.setText(code);
                        } else if (!(gkCompany + "").equals(expressCompanyCode)) {//公司编号与定位到的不一样就播报一下
                            SoundPlayer.getInstance().play(12);
                        }
                    }

                }
            } else if (isCompanyAuto) {
                promptCompanyChoice();
            }
            fillReceiverMobile(data);
        }
    }

    public void fillReceiverMobile(ExpressAndPhoneBean data) {
        // Only an 11-character mobile fills the field, and this happens even when phone mode is
        // off.
        if (StringUtils.isNotEmpty(data.getReceiverMobile()) && data.getReceiverMobile().length() == 11) {
            etPhoneNumber.setText(data.getReceiverMobile());
            etPhoneNumber.requestFocus();//获取光标
        }
    }

    //未识别到快递公司时提示并弹出快递公司选择
    public void promptCompanyChoice() {
        SoundPlayer.getInstance().play(13);
        stopScan();
        showCompanyPicker(companyNames, tvCompany, tvExpressName);
    }

    @Override
    public void onCheckResult(boolean likeExpressNo, String prefixCode) {
        // prefixCode is not read here; only a result that does not look like a waybill number,
        // with auto mode on, opens the picker.
        if (!likeExpressNo && isCompanyAuto) {
            promptCompanyChoice();
        }
    }


    @Override
    public void onCompanyListLoaded(List<ExpressCompany> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                String name = data.get(i).getExpressName();
                if (!name.equals("内部快递")) {
                    companyNames.add(name);
                }
            }
        }

        // A preset name is kept only if its code lookup is not "-1"; otherwise, as with no preset,
        // the first name in the list is used, e.g. an unknown preset falls back to
        // companyNames.get(0). With an empty list, expressNo and the code stay as they were.
        if (!TextUtils.isEmpty(this.expressNo)) {
            if (!("-1").equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNo, 0))) {
                expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNo, 0);
            } else {
                if (companyNames.size() > 0) {
                    expressNo = companyNames.get(0);
                    expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNo, 0);
                }
            }
        } else {
            if (companyNames.size() > 0) {
                expressNo = companyNames.get(0);
                expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNo, 0);
            }
        }
        tvCompany.setText(expressNo);
        tvExpressName.setText(expressNo);
    }

    @Override
    public void fillPhoneNumber(String phoneNumber) {
        // A phone number coming from voice input is refused until a waybill number is present.
        if (StringUtils.isEmpty(etExpressNumber.getText().toString())) {
            ToastUtils.show(context, "请先扫描入单号");
            return;
        }
        etPhoneNumber.setText(phoneNumber);
    }

    //入库是否重复
    @Override
    public void onExpressInChecked(IsExpressInBean data) {
        // Only warns with a toast and sound; the number stays in the field and can still be saved.
        if (data.isExpressIn() && StringUtils.isNotEmpty(data.getExpressNo())) {
            ToastUtils.show(context, data.getExpressNo() + "重复入库");
            SoundPlayer.getInstance().play(20);
        }
    }


    /**
     * Returns true only when the order was saved at once. False means either validation failed or
     * a bag query was sent for a tracking number, in which case the save continues in onBagInfo
     * with this currentOrder.
     */
    private boolean saveExpressAndPhone(String expressNumber, String showPhone) {
        if (!validateInput(expressNumber, showPhone)) {//验证单和电话号码 是否合法
            return false;
        }

        currentOrder = new Order();
        currentOrder.setExpressNo(expressNumber);
        if (isWaiSongPhone) {//保存手机号码
            currentOrder.setReceiverMobile(showPhone);
        } else {
            currentOrder.setReceiverMobile("");
        }
        // The company saved is the one shown on the label, and its id is looked up from that name
        // rather than taken from expressCompanyCode.
        expressNo = tvExpressName.getText().toString();
        currentOrder.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNo, 0));
        currentOrder.setExpressName(expressNo);
        if (((ScanPresenter) getPresenter()).isBagCheckEnabled() && StringUtils.isTrackingNo(expressNumber)) {
            ((ScanPresenter) getPresenter()).queryBagInformation(expressNumber, expressCompanyCode);
            return false;
        }

        return showInitError(false);
    }

    @Override
    public void onBagInfo(BagInformationBean bagInfoBean) {
        if (bagInfoBean == null) return;
        // Types other than 0 and 203 are rejected unless isChange is set, and the fields are then
        // cleared through the delete button. For example, with 5 bags in total and 3 entered, the
        // toast reports 2 missing.
        if (bagInfoBean.getType() != 0 && bagInfoBean.getType() != 203 && !bagInfoBean.getIsChange()) {
            if (bagInfoBean.getIsBagInput()) {
                ToastUtils.show(context, "该运单下有" + (bagInfoBean.getAllbagQuatity() - bagInfoBean.getEnteredBagQuatity()) + "个包裹没有录入系统，请先录入");
            } else {
                if (bagInfoBean.getType() == 201) {
                    ToastUtils.show(context, "该订单只能放货架");
                } else if (bagInfoBean.getType() == 203) {
                    ToastUtils.show(context, "该订单只能外送");
                } else if (bagInfoBean.getType() == 202) {
                    ToastUtils.show(context, "该订单只能投柜");
                }
            }
            ivDelete.performClick();
        } else {  //弹窗 录入运单包裹
            // Accepted info either opens the bag dialog, which saves on confirm, or saves directly
            // and clears the fields.
            if (BagUtils.isBagValid(bagInfoBean)) {
                showBagInputDialog(bagInfoBean);
            } else {
                //一键保存
                showInitError(true);
                ivDelete.performClick();
            }
        }
    }

    private void showBagInputDialog(BagInformationBean bagInfoBean) {
        // The dialog and its listener are created once; later calls only pass the new bean to
        // show, and confirming saves whatever currentOrder holds at that moment.
        if (bagInputDialog == null) {
            bagInputDialog = new BagInfoDialog(context, bagInfoBean, new ConfirmDialog5.BagDialogListener() {
                @Override
                public void onConfirm() {
                    showInitError(true);
                }

                @Override
                public void onCancel() {
                    lastExpressNo = "";
                    etExpressNumber.setText("");
                    etPhoneNumber.setText("");
                }
            });
        }
        bagInputDialog.show(bagInfoBean, "入库");
    }

    //弹窗 选择快递公司
    protected void showCompanyPicker(final List<String> holders, TextView tv, TextView tvTitle) {
        KeyboardUtils.hide(context);
        if (holders == null || holders.size() == 0) {
            ToastUtils.show(context, "暂未添加派件快递公司");
            return;
        }

        // The picker is built once around the first holders list and TextViews it receives; later
        // calls only show it again. Every call in this class passes companyNames, tvCompany and
        // tvExpressName, and a selection updates expressNo, expressCompanyCode and both labels.
        if (companyPicker == null) {
            companyPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                this.expressNo = holders.get(options1);
                expressCompanyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNo, 0);
                tv.setText(expressNo);
                tvTitle.setText(expressNo);
            }).setSubmitText("确认").setCancelText("取消").build();
            companyPicker.setPicker(holders);
            companyPicker.show();
        } else {
            companyPicker.show();
        }
        etPhoneNumber.requestFocus();//获取光标
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running upload when the screen goes away; uploadTask stays null until the first
        // upload starts.
        if (uploadTask != null) {
            uploadTask.setRunning(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_wai_song;
    }


}
