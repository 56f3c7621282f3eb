/*
 * Records parcels arriving at the station: the user scans or types an express number, optionally a
 * receiver phone, and picks or is auto-assigned a courier company, and each confirmed entry is
 * saved locally as a type 0 order and listed until uploaded. The presenter loads companies, the
 * default company, express lookups, phone suggestions, voice and OCR, and answers through the View
 * methods here. Three settings flags read in initData (auto company, voice company, phone entry)
 * decide which path saves an order: the insert button, the callbacks after checkExpressNo, or the
 * company picker. The editing flag locks the express field and scan icon and blocks list clicks,
 * deletes, uploads and OCR until saveOrder ends the edit.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.os.Build;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.PackageComeContract;
import com.brirafen.admin.mvp.presenter.PackageComePresenter;
import com.brirafen.admin.adapter.PackageComeAdapter;
import com.brirafen.admin.adapter.PhoneSuggestAdapter;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.service.impl.DataUpService;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.SpeechRecognizer;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.AmountTextWatcher;
import com.brirafen.admin.widget.NumberTextWatcher;
import com.brirafen.admin.widget.PhoneFocusChangeListener;
import com.brirafen.admin.widget.SwipeItemLayout;
import com.brirafen.admin.widget.UploadThread;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 包裹到站界面
 */

public class PackageComeActivity extends BaseScanActivity implements PackageComeContract.View {

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.tv_select_com)
    TextView tvSelectCom;
    @BindView(R.id.btn_start_ocr)
    Button btnStartOcr;
    @BindView(R.id.et_daofu)
    EditText etDaofu;
    @BindView(R.id.et_daifu)
    EditText etDaifu;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.et_phone_no)
    AppCompatAutoCompleteTextView etPhoneNo;
    @BindView(R.id.ll_input_phone)
    FrameLayout ll_input_phone;
    @BindView(R.id.ll_visible_number)
    LinearLayout ll_visible_number;
    @BindView(R.id.btn_insert)
    Button btnInsert;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.start_up)
    Button getBtnInsert;
    /**
     * Latest database result of pending arrival orders; refreshList reassigns it and its size is
     * shown on the upload button.
     */
    private List<Order> list;
    private PackageComeAdapter adapter;
    private UploadThread uploadThread;
    /**
     * Backing list of the adapter, newest first; saveOrder removes entries with the same express
     * number before adding at index 0, so one number appears once.
     */
    private ArrayList<Order> orderList = new ArrayList<>();
    /**
     * Shared by reference with phoneAdapter, so it is refilled in place rather than replaced.
     */
    List<PhoneBean> phoneList = new ArrayList<>();

    /**
     * Filled from showExpressCompanies; a size of zero is treated as no company to choose.
     */
    private List<String> companyNames = new ArrayList<>();
    private SettingBean settingBean;
    private OptionsPickerView picker;
    /**
     * The value "-1" is what the code treats as no company matching the chosen name.
     */
    private String selectedExpressCode = "-1";//选中的快递公司id

    private boolean autoSelectCompany = false;// 是否自动选中快递公司
    private boolean voiceSelectCompany = false;//是否语音快递公司
    /**
     * When true, the phone row is shown, insert requires a valid phone and the duplicate check
     * runs when the express field loses focus.
     */
    private boolean getInPhone = false;//是否录入手机号
    /**
     * Set by editOrder and cleared only in onEditFinished, which saveOrder calls.
     */
    private boolean editing = false;//是否处于编辑状态

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Every presenter call in this class casts getPresenter() to PackageComeContract.Presenter, so
     * this must return that type.
     */
    public PackageComeContract.Presenter<PackageComeContract.View> newPresenter() {
        return new PackageComePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_come;
    }

    /**
     * The three flags are only assigned here, so a settings change takes effect the next time the
     * activity is created.
     */
    @Override
    protected void initData() {
        super.initData();
        ((PackageComeContract.Presenter) getPresenter()).loadExpressCompanies();
        settingBean = SettingBean.getInstance(mContext);
        autoSelectCompany = settingBean.isCompanyAuto();
        voiceSelectCompany = settingBean.isCompanyVioce();
        getInPhone = settingBean.isGetinPhone();
    }

    @Override
    public void showExpressCompanies(List<ExpressCompany> list) {
        if (list != null && list.size() > 0) {
            buildCompanyPicker(list);
            for (int i = 0; i < list.size(); i++) {
                companyNames.add(list.get(i).getExpressName());
            }
            ((PackageComeContract.Presenter) getPresenter()).loadDefaultCompany(list);
        } else {
            ToastUtils.show(mContext, "请添加派件快递公司");
            finish();
        }
    }

    @Override
    public void setSelectedCompany(String company, String expressCode) {
        String lastSelectedCompany = SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", "");
        if (StringUtils.isNotEmpty(lastSelectedCompany)) {
            String code = ExpressCompanyDaoManager.getExpressCodeWithExpName(lastSelectedCompany, 0);
            if ("-1".equals(code)) {
                if (companyNames.size() > 0) {
                    tvSelectCom.setText(company);
                    selectedExpressCode = expressCode;
                }
            } else {
                // Reads the same preference again, so this equals lastSelectedCompany.
                tvSelectCom.setText(SpUtils.getString(mContext, "LAST_SELECTED_EP_COMPANY", ""));
                selectedExpressCode = code;
            }
        } else {
            tvSelectCom.setText(company);
            selectedExpressCode = expressCode;
        }
    }

    @Override
    protected String getTitleText() {
        return "到站";
    }

    @Override
    protected void initViews() {
        etExpressNo.requestFocus();
        // The OCR button is hidden on API level 19 and below.
        if (Build.VERSION.SDK_INT <= 19) {
            btnStartOcr.setVisibility(View.GONE);
        }
        if (getInPhone) {
            ll_visible_number.setVisibility(View.VISIBLE);
        } else {
            ll_visible_number.setVisibility(View.GONE);
        }
        // Pending arrivals left from earlier sessions are shown at start, with their count on the
        // upload button.
        list = OrderController.getDaoZhanOrderHaveNotUpdateYet();
        getBtnInsert.setText("到站 (" + list.size() + ")");
        orderList.addAll(list);
        adapter = new PackageComeAdapter(mContext, orderList, R.layout.activity_package_come_rv_item);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rv.setAdapter(adapter);
        phoneAdapter = new PhoneSuggestAdapter(phoneList, mContext);
    }

    /*
     * 编辑功能实现 同时禁止其他编辑
     */
    public void editOrder(int position) {
        editing = true;
        Order order = orderList.get(position);
        etDaofu.setText(order.getArrivePayAmount());
        etDaifu.setText(order.getInsteadPayAmount());
        tvSelectCom.setText(order.getExpressName());
        etExpressNo.setText(order.getExpressNo());
        setEditTextEnabled(false, etExpressNo);
        ivScan.setEnabled(false);

        etPhoneNo.requestFocus();
        // An existing phone is put back with the cursor at its end; otherwise the keyboard is
        // opened for typing one.
        if (StringUtils.isNotEmpty(order.getReceiverMobile())) {
            etPhoneNo.setText(order.getReceiverMobile());
            etPhoneNo.setSelection(order.getReceiverMobile().length());
        } else {
            KeyboardUtils.showKeyboard();
        }
    }

    /**
     * Deletes every stored row with this express number and operate type 0, then drops the row
     * from the adapter list; refreshList updates the count and clears the inputs.
     */
    public void deleteOrder(int position) {
        Order order = orderList.get(position);
        String expressNo = order.getExpressNo();
        OrderController.deleteOrderByExpressNoAndOperateType(expressNo, 0);
        ToastUtils.show(mContext, "已经删除订单:" + expressNo);
        orderList.remove(position);
        adapter.notifyDataSetChanged();
        refreshList();
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        adapter.setItemClickListener(new ItemActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (!editing)
                    editOrder(position);

            }

            @Override
            public void onItemDelete(View v, int position) {
                if (!editing)
                    deleteOrder(position);
            }
        });
        etDaofu.addTextChangedListener(new AmountTextWatcher(mContext, etDaofu) {
        });
        etExpressNo.addTextChangedListener(new NumberTextWatcher(etExpressNo) {
        });
        //运单号监听
        etExpressNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the express field runs the duplicate and company check only in phone
                // mode and outside an edit; the insert button relies on this.
                if (!hasFocus) {
                    if (!editing && getInPhone)
                        checkExpressNo();

                }
            }
        });

        // 手机号码输入框焦点监听
        etPhoneNo.setOnFocusChangeListener(new PhoneFocusChangeListener(mContext, etExpressNo) {
        });
        // At five trimmed characters the presenter is asked for phone suggestions. Once the text
        // is a valid phone the presenter is told, and outside an edit the insert button is
        // clicked, so completing a number saves the order with no extra tap.
        etPhoneNo.addTextChangedListener(new NumberTextWatcher(etPhoneNo) {
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                if (s.length() == 5) {
                    ((PackageComeContract.Presenter) getPresenter()).searchPhones();
                }
                if (StringUtils.isPhoneNumber(editable.toString())) {
                    ((PackageComeContract.Presenter) getPresenter()).onPhoneComplete(s);
                    if (!editing)
                        btnInsert.callOnClick();
                }
            }
        });
    }

    /**
     * Ends edit mode and unlocks the express field and scan icon; called from saveOrder after the
     * edited order is stored.
     */
    public void onEditFinished() {
        editing = false;
        setEditTextEnabled(true, etExpressNo);
        ivScan.setEnabled(true);
        ToastUtils.show(mContext, "编辑成功");
    }

    /*
     * 上传所有的已到站信息
     */
    public void uploadOrders() {
        // With rows shown, all type 0 orders are marked for upload, the upload service is started,
        // the visible list is cleared and an UploadThread is started and kept so onDestroy can
        // stop it. With no rows, the count of orders still uploading tells the user whether
        // anything is in progress.
        if (orderList.size() > 0) {
            OrderController.setOrderUpdateWithTypeState(0);
            Intent intent = new Intent();
            intent.setClass(this, DataUpService.class);
            startService(intent);
            orderList.clear();
            ToastUtils.show(mContext, "已开始上传数据");
            refreshList();
            uploadThread = new UploadThread(mContext, orderList, 0);
            uploadThread.start();
        } else {
            int count = OrderController.getPackageComeUpdateNow();
            if (count == 0) {
                ToastUtils.show(mContext, "暂无数据上传");
            } else {
                ToastUtils.show(mContext, count + "条数据正在上传");
            }
        }
    }

    @OnClick({R.id.btn_start_ocr, R.id.tv_select_com, R.id.iv_scan, R.id.iv_listen, R.id.btn_insert, R.id.start_up})
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                startScan();
                break;
            case R.id.iv_listen:
                ((PackageComeContract.Presenter) getPresenter()).startVoice();
                break;
            case R.id.tv_select_com://选择快递公司
                // The toast does not stop the method; the picker opens whenever it was built.
                if (companyNames.size() == 0) {
                    ToastUtils.show(mContext, "没有支持的派件快递公司，请先在平台添加");
                }
                if (picker != null) {
                    hideSoftInput();
                    picker.e();
                }
                break;
            case R.id.btn_insert://确认到站
                KeyboardUtils.hideKeyboard(mContext);
                if (TextUtils.isEmpty(etExpressNo.getText().toString())) {
                    showTip(0, "单号不能为空");
                    etExpressNo.requestFocus();
                    return;
                }
                // Numbers shorter than 8 characters are rejected, e.g. "1234567" (7 characters);
                // checkExpressNo and the picker listener use the same limit.
                if (etExpressNo.getText().toString().length() < 8) {
                    showTip(0, "快递单号必须大于等于8位");
                    etExpressNo.setSelection(etExpressNo.length());
                    etExpressNo.requestFocus();
                    return;
                }
                if (getInPhone && !StringUtils.isPhoneNumber(etPhoneNo.getText().toString())) {
                    showTip(0, "电话号码不符合规则");
                    etPhoneNo.requestFocus();
                    return;
                }

                // With phone entry on, the input is saved straight away without a duplicate check
                // here, because that check already ran when the express field lost focus. An edit
                // is saved straight away too. With phone entry off and no edit, checkExpressNo
                // decides, and saving happens later in its callbacks.
                if (getInPhone || editing)
                    saveOrder(null, true);
                else
                    checkExpressNo();
                break;
            case R.id.start_up://开始上传
                // Uploading is blocked during an edit so the order being edited stays in the list.
                if (!editing)
                    uploadOrders();
                break;
            case R.id.btn_start_ocr:
                if (!editing) {
                    ((PackageComeContract.Presenter) getPresenter()).startOcr(tvSelectCom.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void setPhoneNumber(String phone) {
        etPhoneNo.setText(phone);
    }


    /**
     * Does nothing when the picker was never built, which is the case when no companies were
     * loaded.
     */
    public void showCompanyPicker() {
        if (picker != null) {
            SoundPlayer.getInstance().play(13);
            hideSoftInput();
            picker.e();
        }

    }

    /*
     * 检查快递单号是否已经到站
     */
    public void checkExpressNo() {
        String expressNo = etExpressNo.getText().toString().trim();
        if (expressNo.length() >= 8) {
            Order order = OrderController.searchLastOrderByExPressNo(expressNo);
            if (order != null) {
                SoundPlayer.getInstance().play(16);
                ToastUtils.show(mContext, "该运单已到站:" + order.getExpressNo());
                fillOrderInfo(order);
            } else {
                if (autoSelectCompany || voiceSelectCompany) {
                    ((PackageComeContract.Presenter) getPresenter()).queryExpress(etExpressNo.getText().toString().trim(), ""); // 查询运单对应的快递公司
                }
            }
        }
    }

    /**
     * Restores the stored company. If the stored order has no phone, the phone dialog is shown
     * instead of saving; otherwise the old order is saved again unchanged except for a new time,
     * which moves it to the top.
     */
    private void fillOrderInfo(Order order) {
        if (StringUtils.isNotEmpty(order.getExpressName())) {
            tvSelectCom.setText(order.getExpressName());
            selectedExpressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(order.getExpressName(), 0);
        }
        if (StringUtils.isEmpty(order.getReceiverMobile())) {
            showInputDialog(etPhoneNo);
        } else {
            saveOrder(order, false);
        }
    }

    //运单信息返回
    @Override
    public void onExpressInfo(ExpressAndPhoneBean bean) {
        Log.e("Tag", "----D---" + bean.getExpressCompanyIds().size() + "------------" + bean.getExpressNo());
        if (bean != null && bean.getExpressNo().equals(etExpressNo.getText().toString().trim())) {
            if (bean.getExpressCompanyIds().size() > 0) {
                // With several candidate companies only the first is used; the only difference
                // from the single case is the sound in auto mode.
                if (bean.getExpressCompanyIds().size() > 1) {

                    if (autoSelectCompany) {
                        int code = bean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            tvSelectCom.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            SoundPlayer.getInstance().play(12);
                            if (!getInPhone) {
                                saveOrder(null, true);
                            } else {
                                fillPhoneNumber(bean);
                            }
                        } else {
                            showCompanyPicker();
                        }
                    }
                    if (voiceSelectCompany) {
                        int code = bean.getExpressCompanyIds().get(0);
                        String company = ExpressCompanyDaoManager.getExpressNameWithExpCode(code + "");
                        // In voice mode the label changes only when the origin is 1 and the code
                        // maps to a name; otherwise the current label stays and a sound plays if
                        // the first code differs from selectedExpressCode.
                        if (bean.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(company)) {
                            tvSelectCom.setText(company);
                        } else {
                            if (!selectedExpressCode.equals(code + "")) {
                                SoundPlayer.getInstance().play(12);
                            }
                        }
                        if (!getInPhone) {
                            saveOrder(null, true);
                        } else {
                            fillPhoneNumber(bean);
                        }
                    }
                } else {
                    if (autoSelectCompany) {
                        int code = bean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            tvSelectCom.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            if (!getInPhone) {
                                saveOrder(null, true);
                            } else {
                                fillPhoneNumber(bean);
                            }
                        } else {
                            showCompanyPicker();
                        }
                    }
                    if (voiceSelectCompany) {
                        int code = bean.getExpressCompanyIds().get(0);
                        String company = ExpressCompanyDaoManager.getExpressNameWithExpCode(code + "");
                        if (bean.getExpressCompanyOrigin() == 1 && StringUtils.isNotEmpty(company)) {
                            tvSelectCom.setText(company);
                        } else {
                            if (!selectedExpressCode.equals(code + "")) {
                                SoundPlayer.getInstance().play(12);
                            }
                        }
                        if (!getInPhone) {
                            saveOrder(null, true);
                        } else {
                            fillPhoneNumber(bean);
                        }
                    }
                }
            } else {
                // No candidate company: auto mode opens the picker, and voice mode without phone
                // entry saves with the company already on the label.
                if (autoSelectCompany) {
                    showCompanyPicker();
                }
                if (voiceSelectCompany && !getInPhone) {
                    saveOrder(null, true);
                }
            }
        }
    }

    /**
     * Only an 11-character receiver mobile is used. Setting it fires the phone watcher from
     * setListeners, which can click insert and save.
     */
    public void fillPhoneNumber(ExpressAndPhoneBean bean) {
        if (StringUtils.isNotEmpty(bean.getReceiverMobile()) && bean.getReceiverMobile().length() == 11) {
            etPhoneNo.setText(bean.getReceiverMobile());
        } else {
            if (getInPhone) {
                showInputDialog(etPhoneNo);
            }
        }
    }

    @Override
    public void onExpressQueryFailed(boolean result, String errorInfo) {
        if (!result) {
            if (autoSelectCompany) {
                showCompanyPicker();
            }
            if (voiceSelectCompany && !getInPhone) {
                saveOrder(null, true);
            }
        }
    }

    /*
     * 保存订单信息
     */
    public void saveOrder(Order order, boolean isNew) {
        if (isNew) {
            order = new Order();
            order.setInsteadPayAmount(etDaifu.getText().toString());
            order.setArrivePayAmount(etDaofu.getText().toString());
            order.setExpressNo(etExpressNo.getText().toString());
            order.setExpressName(tvSelectCom.getText().toString().trim());
            selectedExpressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectCom.getText().toString().trim(), 0);
            if ("-1".equals(selectedExpressCode)) {
                ToastUtils.show(mContext, "请重新选择快递公司");
                return;
            }
            order.setExpressCompanyId(selectedExpressCode);
            order.setType(0);
            if (getInPhone)
                order.setReceiverMobile(etPhoneNo.getText().toString());
            order.setUpStatus(0);
            order.setOperateUser(SpUtils.getString(mContext, "USER_ACCOUNT_NAME", ""));
        }
        // Time is stored in whole seconds, e.g. 12,345 ms becomes 12.
        order.setTime(System.currentTimeMillis() / 1000);
        // 重新到站，先删除上一次到站结果再添加最新到站结果
        Iterator<Order> iterator = orderList.iterator();
        while (iterator.hasNext()) {
            Order orderIn = iterator.next();
            if (orderIn.getExpressNo().equals(order.getExpressNo())) {
                iterator.remove();
            }
        }
        orderList.add(0, order);

        // The order is stored after the list update; the database copy is what refreshList counts.
        OrderController.insetNewPackageComeOrder(order);
        SoundPlayer.getInstance().play(10);
        // An edit finishes only here, so edit mode stays on until a save succeeds.
        if (editing) {
            onEditFinished();
        }

        // 刷新界面，清空输入数据
        refreshList();
    }

    /**
     * The pending count is read from the database in the Observable body and the views are updated
     * in the Consumer, which touches views and so is given AndroidSchedulers.mainThread(). The
     * list field is written in one part and read in the other.
     */
    private void refreshList() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                list = OrderController.getDaoZhanOrderHaveNotUpdateYet();
                emitter.onNext(list.size());
            }
        }).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                getBtnInsert.setText("到站 (" + list.size() + ")");
                adapter.notifyDataSetChanged();
                // Clearing the inputs and focusing the express field readies the screen for the
                // next parcel.
                etDaofu.setText("");
                etPhoneNo.setText("");
                etExpressNo.setText("");
                etExpressNo.setFocusable(true);
                etExpressNo.setFocusableInTouchMode(true);
                etExpressNo.requestFocus();
            }
        });
    }

    @Override
    public void onScanResult(String number) {
        if (!editing) {
            if (!etExpressNo.isFocused())
                etExpressNo.requestFocus();
            etExpressNo.setText(number);
            etPhoneNo.requestFocus();
            if (!getInPhone)
                checkExpressNo();
        }
    }

    @Override
    public String getPhoneNumber() {
        return etPhoneNo.getText().toString().trim();
    }

    private PhoneSuggestAdapter phoneAdapter;

    /*
     * 下拉出现提示
     */
    @Override
    public void showPhoneSuggestions(List<PhoneBean> list) {
        if (list != null && list.size() > 0) {
            phoneList.clear();
            phoneList.addAll(list);
            etPhoneNo.setAdapter(phoneAdapter);
            etPhoneNo.showDropDown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpUtils.putString(mContext, "LAST_SELECTED_EP_COMPANY", tvSelectCom.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both codes are 100 the adapter list is reloaded from the database before
        // refreshList.
        if (requestCode == 100 && resultCode == 100) {
            list = OrderController.getDaoZhanOrderHaveNotUpdateYet();
            orderList.clear();
            orderList.addAll(list);
            refreshList();
        }
    }

    /**
     * Built only once; later calls keep the first picker and the company list it captured. The
     * names list follows the order of companies, so the selected index maps back to the right
     * company.
     */
    private void buildCompanyPicker(final List<ExpressCompany> companies) {
        if (picker == null) {
            picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    tvSelectCom.setText(companies.get(options1).getExpressName());
                    selectedExpressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companies.get(options1).getExpressName(), 0);
                    String expressNo = etExpressNo.getText().toString().trim();
                    // A number of 8 or more characters moves focus on to the phone; otherwise
                    // focus returns to the express field. Without phone entry, any non-empty
                    // number is saved at once with the chosen company.
                    if (StringUtils.isNotEmpty(expressNo) && expressNo.length() > 7) {
                        etPhoneNo.requestFocus();
                    } else {
                        etExpressNo.requestFocus();
                    }
                    if (!getInPhone && StringUtils.isNotEmpty(expressNo)) {
                        saveOrder(null, true);
                    }
                }
            }).c("快递公司选择").a();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < companies.size(); i++) {
                names.add(companies.get(i).getExpressName());
            }
            picker.a(names);
            picker.c(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadThread != null)
            uploadThread.setRunning(false);
        SpeechRecognizer.getInstance().release();
    }
}
