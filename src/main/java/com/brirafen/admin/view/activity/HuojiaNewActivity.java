/*
 * Records packages put on the shelf as orders of type 201. The user scans or types an express
 * number, a phone number and a shelf code, and the insert button stores an Order through
 * OrderController and shows it in the RecyclerView. When focus leaves the express-number field,
 * checkExpressNo runs: for an order already stored it reuses that order's data or asks whether to
 * store it again, and otherwise it asks the presenter for the order's details from the cloud.
 * Presenter callbacks fill the company label, the company picker and the phone suggestions. The
 * editing and phoneAutoFilled flags are shared by these paths and decide when scans, list taps,
 * uploads and auto-submit are allowed; resetForm reloads the list from the database after each
 * change.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.HuojiaContract;
import com.brirafen.admin.mvp.presenter.HuojiaPresenter;
import com.brirafen.admin.adapter.HuoJiaFragmentAdapter;
import com.brirafen.admin.adapter.PhoneSuggestAdapter;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.service.impl.DataUpService;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SpeechRecognizer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.EditFocusListener;
import com.brirafen.admin.widget.NumberTextWatcher;
import com.brirafen.admin.widget.SwipeItemLayout;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.brirafen.admin.widget.UploadThread;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class HuojiaNewActivity extends BaseScanActivity implements HuojiaContract.IView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.start_up)
    Button startUp;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.et_phone_no)
    AppCompatAutoCompleteTextView etPhoneNo;
    @BindView(R.id.btn_insert)
    Button btnInsert;
    @BindView(R.id.tv_huohao)
    TextView tvHuohao;
    @BindView(R.id.tv_select_com_new)
    TextView tvSelectComNew;
    /**
     * Holds the last result of getRuKuOrderHaveNotUpdateYet; resetForm copies it into orders and
     * uses its size for the counter on the upload button.
     */
    private List<Order> orderList;
    private HuoJiaFragmentAdapter adapter;
    /**
     * Handed to the adapter in initView and afterwards only changed in place (clear, addAll, add,
     * remove), each time followed by notifyDataSetChanged.
     */
    private ArrayList<Order> orders = new ArrayList<>();
    private OptionsPickerView pickerView;
    /**
     * Filled once in onExpressCompanies, in the order the companies arrive; the picker's selected
     * index is used directly as an index into this list.
     */
    private List<String> expressNames = new ArrayList<>();
    /**
     * Built over phoneBeans, which onSmartPhones clears and refills before it attaches this
     * adapter to the phone field.
     */
    private PhoneSuggestAdapter phoneAdapter;


// 当前选择快递公司的id值 ，当前用于直接录入到订单中面

    private String expressCompanyId = "-1";
    // 快递公司的选择方式
    private SettingBean settingBean;
    /**
     * Read from settings in initData; when both are false, checkExpressNo never asks the presenter
     * for cloud data.
     */
    private boolean companyAuto = false;
    private boolean companyVoice = false;

    //当自动填写电话时，不允许自动完成入库操作
    private boolean phoneAutoFilled = false;


    List<PhoneBean> phoneBeans = new ArrayList<>();
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_listen)
    ImageView ivListen;
    @BindView(R.id.iv_scan_huohao)
    ImageView ivScanHuohao;

    /**
     * Created by startUpload and told to stop in onDestroy.
     */
    private UploadThread uploadThread;
    // 如果当前处于编辑状态，不允许出现扫描和自动获取电话的情况

    private boolean editing = false;

    /**
     * The most recent confirm dialog; onScanResult checks it so that a scanned express number is
     * ignored, with a warning sound, while the dialog is showing.
     */
    private ConfirmDialog dialog;

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huojia_new;
    }

    @Override
    protected String getTitleText() {
        return "智能货架";
    }

    @Override
    protected void initData() {
        super.initData();
        ((HuojiaContract.IPresenter) getPresenter()).getExpressCompanies();

        settingBean = SettingBean.getInstance(context);
        companyAuto = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();
    }

    //获取快递公司回调
    @Override
    public void onExpressCompanies(List<ExpressCompany> companies) {
        // With an empty list the id stays "-1" and initCompanyPicker builds no picker, so
        // showCompanyPicker then does nothing.
        for (int i = 0; i < companies.size(); i++) {
            expressNames.add(companies.get(i).getExpressName());
        }
        if (!companies.isEmpty()) {
            expressCompanyId = companies.get(0).getExpressId();
        }
        ((HuojiaContract.IPresenter) getPresenter()).selectCompany(companies);
        initCompanyPicker();


    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        // The adapter must exist before resetForm below, which calls notifyDataSetChanged on it.
        adapter = new HuoJiaFragmentAdapter(context, orders, R.layout.fragment_huojia_rv_item);
        rv.setAdapter(adapter);
        resetForm();

        phoneAdapter = new PhoneSuggestAdapter(phoneBeans, context);

    }

    /**
     * 将选中订单的数据填入表单进行编辑
     */
    public void fillFromOrder(int position) {
        // The flag is set before any setText so that the phone watcher skips auto-submit and
        // checkExpressNo skips the lookup for the filled-in values. The express field and both
        // scan icons stay locked until finishEdit, so the edited order keeps its number.
        editing = true;
        Order order = orders.get(position);
        etExpressNo.setText(order.getExpressNo());
        setInputEnabled(false, etExpressNo);
        ivScan.setEnabled(false);
        etPhoneNo.setText(order.getReceiverMobile());
        tvSelectComNew.setText(order.getExpressName());
        tvHuohao.setText(order.getHuoHao());
        ivScanHuohao.setEnabled(false);
    }

    public void deleteOrder(int position) {
        // Removes every stored type-201 row with this express number, drops the item from the
        // list, then resetForm reloads the list and the counter from the database.
        String expressNo = orders.get(position).getExpressNo();
        OrderController.deleteOrderByExpressNoAndOperateType(expressNo, 201);
        ToastUtils.show(context, "已经删除订单:" + expressNo);
        orders.remove(position);
        adapter.notifyDataSetChanged();
        resetForm();
    }


    /**
     * 检查当前输入的快递单号是否已经录入
     */
    public void checkExpressNo() {
        String expNo = "";
        if (etExpressNo != null) {
            expNo = etExpressNo.getText().toString().trim();
        }
        // Uses the same 8-character minimum as the insert button. For example, "12345678" is
        // looked up while "1234567" is ignored. Nothing happens while editing, or when the number
        // is unknown and neither company setting is on.
        if (expNo.length() >= 8 && !editing) {
            Order order = OrderController.searchLastOrderByExPressNo(expNo);
            if (order == null) {
                if (companyAuto || companyVoice) {
                    ((HuojiaContract.IPresenter) getPresenter()).queryExpressInfo(etExpressNo.getText().toString().trim(), "201");
                }
            } else {
                handleExistingOrder(expNo, order);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setListener(new ItemActionListener() {
            @Override
            public void onItemClick(View parent, int position) {
                // List taps are ignored during an edit, so a second edit or a delete cannot start
                // before the current one is saved.
                if (!editing)
                    fillFromOrder(position);
            }

            @Override
            public void onDeleteClick(View parent, int position) {
                if (!editing)
                    deleteOrder(position);
            }
        });
        etExpressNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs when focus leaves the express field. onScanResult relies on this: it sets
                // the scanned number and then moves focus to the phone field.
                if (!hasFocus) {
                    checkExpressNo();
                }
            }
        });
        etPhoneNo.setOnFocusChangeListener(new EditFocusListener(context, etExpressNo) {
        });
        etExpressNo.addTextChangedListener(new NumberTextWatcher(etExpressNo){});
        etPhoneNo.addTextChangedListener(new NumberTextWatcher(etPhoneNo){
            @Override
            public void afterTextChanged(Editable s) {
                String phoneNo = s.toString().trim();
                // Fires each time the trimmed text has exactly 5 characters, whether the fifth
                // digit was just typed or the text was deleted back to 5; results arrive in
                // onSmartPhones.
                if (phoneNo.length() == 5) {
                    ((HuojiaContract.IPresenter) HuojiaNewActivity.this.getPresenter()).getSmartPhones();
                }
                if(StringUtils.isPhone(s.toString())){
                    // 判断该黄白名单
                    YellowWhiteName yellowWhiteName = YellewWhiteController.getWhiteListVoByNumber(phoneNo);
                    if(yellowWhiteName!=null){
                        // Category 0 shows a warning and clears the whole form, stopping the
                        // entry. Category 1 only warns, and the number is still accepted.
                        int category = yellowWhiteName.getCategory();
                        if(category == 0){
                            Toast.makeText(HuojiaNewActivity.this.context,"此类件需要外送",Toast.LENGTH_LONG).show();
                            resetForm();
                            return;
                        }else if(category==1){
                            Toast.makeText(HuojiaNewActivity.this.context,"此类件为特殊件，慎重对待，以防举报",Toast.LENGTH_LONG).show();
                        }

                    }
                    // Auto-submits by clicking insert, so the same validation as a manual tap
                    // applies.
                    if(!phoneAutoFilled&&!editing){
                        HuojiaNewActivity.this.hideSoftInput();
                        btnInsert.callOnClick();
                    }
                }
            }
        });

    }


    public void startUpload() {
        if (orders.size() > 0) {
            // Marks the stored type-201 orders for upload, starts DataUpService and an
            // UploadThread over the list, and clears the form.
            OrderController.setOrderUpdateWithTypeState(201);
            Intent intent = new Intent();
            intent.setClass(context, DataUpService.class);
            context.startService(intent);
            ToastUtils.show(context, "已开始上传数据");
            resetForm();
            uploadThread = new UploadThread(context, orders, 201);
            uploadThread.start();
        } else {
            // 查看数据库中有多少条数据正在上传
            int num = OrderController.getHuojiaUpdateNow();
            if (num == 0) {
                ToastUtils.show(context, "暂无数据上传");
            } else {
                ToastUtils.show(context, num + "条数据正在上传");
            }
        }
    }


    //获取电话回调
    @Override
    public void onPhoneNo(String phoneNo) {
        // Setting the text goes through the phone watcher, so a valid number can trigger the list
        // checks and auto-submit.
        etPhoneNo.setText(phoneNo);
    }

    @OnClick({R.id.iv_scan, R.id.iv_listen, R.id.btn_insert, R.id.start_up, R.id.tv_select_com_new, R.id.iv_scan_huohao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both scan icons start the same scan; onScanResult tells a shelf code from an express
            // number by its pattern.
            case R.id.iv_scan:
                startScan();
                break;
            case R.id.iv_listen:
                ((HuojiaContract.IPresenter) getPresenter()).startListening();
                break;
            case R.id.btn_insert:
                // The checks run in this order: empty number, fewer than 8 characters (counted
                // untrimmed), phone format, empty shelf code. The first failure shows a toast and
                // stops. The company is checked later, in insertOrder.
                if (TextUtils.isEmpty(etExpressNo.getText().toString())) {
                    ToastUtils.show(context, "单号不能为空");
                    etExpressNo.requestFocus();
                    return;
                }

                if (etExpressNo.getText().toString().length() < 8) {
                    ToastUtils.show(context, "快递单号必须大于等于8位");
                    return;
                }
                if (!StringUtils.isPhone(etPhoneNo.getText().toString())) {
                    ToastUtils.show(context, "电话号码不符合规则");
                    etPhoneNo.requestFocus();
                    return;
                }

                if(StringUtils.isEmpty(tvHuohao.getText().toString().trim())){
                    ToastUtils.show(context,"货号不能为空");
                    return;
                }
                insertOrder();
                break;
            case R.id.start_up:
                // Uploading is blocked during an edit.
                if (!editing) {
                    startUpload();
                }
                break;
            case R.id.tv_select_com_new:
                showCompanyPicker();
                break;
            case R.id.iv_scan_huohao:
                // 扫描货号
                startScan();
                break;
        }
    }


    private void insertOrder() {
        final Order order = new Order();
        order.setExpressNo(etExpressNo.getText().toString());

        // The company id is always taken from the label text, not from the stored field, so the
        // label decides the company. A label that maps to "-1" or to an empty code stops the
        // insert before anything is stored.
        expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(tvSelectComNew.getText().toString().trim(), 0);
        if (expressCompanyId.equals("-1") || expressCompanyId.isEmpty()) {
            ToastUtils.show(context, "请选择派件快递公司");
            return;
        }
        order.setExpressName(tvSelectComNew.getText().toString());
        order.setExpressCompanyId(expressCompanyId);

        order.setHuoHao(tvHuohao.getText().toString());

        order.setType(201);
        order.setUpStatus(0);
        // Stored in seconds, not milliseconds.
        order.setTime(System.currentTimeMillis() / 1000);
        order.setReceiverMobile(etPhoneNo.getText().toString());

        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // A null account id becomes an empty string, used for both the operating user and the
        // delivery user.
        String userName = userInfo.getAccountId() == null? "": userInfo.getAccountId();
        order.setOperateUser(userName);
        order.setDeliveryUser(userName);
// 删除掉列表首位的同单号订单
        Iterator<Order> itra = orders.iterator();
        if (itra.hasNext() && itra.next().getExpressNo().equals(order.getExpressNo())) {
            itra.remove();
        }
        orders.add(0, order);


        // Written after the list update; resetForm below replaces the list with the database
        // contents anyway.
        OrderController.insetNewPackageInOrder(order);

//设置为还没填电话的状态
        phoneAutoFilled = false;
// 播放语音提示
        SoundPlayer.getInstance().play(10);
        // Leaves edit mode and unlocks the express field and scan icons before the form is
        // cleared.
        if (editing) {
            finishEdit();
        }
// 清理界面数据
        resetForm();
    }

    public void finishEdit() {
        editing = false;
        setInputEnabled(true, etExpressNo);
        ivScan.setEnabled(true);
        ivScanHuohao.setEnabled(true);
        ToastUtils.show(context, "编辑成功");
    }

    /**
     * Branches on the stored order's type. Type 0 is reused without asking. Types 201, 202 and 203
     * open an "already stored" dialog. Any other type opens an "already sent out" dialog. Both
     * dialogs offer re-storing through fillPhoneFromOrder, or clearing the number on cancel.
     */
    private void handleExistingOrder(String expressNo, final Order order) {
        if (order.getType() == 0) {
            // 当前订单为待揽件状态，不需要提示是否新件
            if (StringUtils.isEmpty(order.getReceiverMobile())) {
// 手机号码异常且状态为待揽件
                showSoftInput(etPhoneNo);
            } else {


                // 检查是否是黄白名单

                YellowWhiteName yellowWhiteName = YellewWhiteController.getWhiteListVoByNumber(order.getReceiverMobile());
                if(yellowWhiteName!=null){
                    int category = yellowWhiteName.getCategory();
                    if(category == 0){
                        Toast.makeText(context,"此类件需要外送",Toast.LENGTH_LONG).show();
                        resetForm();
                        return;
                    }else if(category==1){
                        Toast.makeText(context,"此类件为特殊件，慎重对待，以防举报",Toast.LENGTH_LONG).show();
                    }

                }
                Order orderAddNew = new Order();
                orderAddNew.setExpressNo(expressNo);
                // When the stored order has no company id, it is looked up from the stored company
                // name. A missing name, or a name that maps to "-1" or empty, stops here with a
                // toast.
                if (StringUtils.isEmpty(order.getExpressCompanyId())) {
                    if (!StringUtils.isNotEmpty(order.getExpressName())) {
                        ToastUtils.show(context, "数据丢失");
                        return;
                    }
                    String companyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(order.getExpressName(), 0);
                    if ("-1".equals(companyId) || StringUtils.isEmpty(companyId)) {
                        ToastUtils.show(context, "请选择派件快递公司");
                        return;
                    }
                    orderAddNew.setExpressCompanyId(companyId);
                } else {
                    orderAddNew.setExpressCompanyId(order.getExpressCompanyId());
                }
                orderAddNew.setExpressName(order.getExpressName());
                orderAddNew.setType(201);
                orderAddNew.setUpStatus(0);
                orderAddNew.setTime(System.currentTimeMillis() / 1000);
                // Unlike insertOrder, the operating user is copied from the stored order and the
                // delivery user comes from shared preferences.
                orderAddNew.setOperateUser(order.getOperateUser());
                orderAddNew.setDeliveryUser(SpUtils.getString(context, "USER_ACCOUNT_NAME", ""));
                orderAddNew.setReceiverMobile(order.getReceiverMobile());
                orderAddNew.setInsteadPayAmount(order.getInsteadPayAmount());
                orderAddNew.setArrivePayAmount(order.getArrivePayAmount());
                // Without a shelf code, only the phone number is placed in its field, where the
                // phone watcher handles it. With a shelf code, a new type-201 order is stored
                // right away.
                if(StringUtils.isEmpty(tvHuohao.getText().toString().trim())){
                    etPhoneNo.setText(order.getReceiverMobile());
                }else {
                    orderAddNew.setHuoHao(tvHuohao.getText().toString().trim());

                    orderAddNew.setReceiverMobile(order.getReceiverMobile());

                    Iterator<Order> itra = orders.iterator();
                    if (itra.hasNext() && itra.next().getExpressNo().equals(orderAddNew.getExpressNo())) {
                        itra.remove();
                    }
                    orders.add(0, orderAddNew);
                    adapter.notifyDataSetChanged();
                    rv.scrollToPosition(0);
                    SoundPlayer.getInstance().play(10);

                    OrderController.insetNewPackageInOrder(orderAddNew);
                    // Clears the form half a second after the insert, posted on a Handler created
                    // here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetForm();
                        }
                    }, 500);
                }
            }
        } else if (order.getType() == 201 || order.getType() == 203 || order.getType() == 202) {
            dialog = new ConfirmDialog(context);
            // Plays sound 16 before showing the dialog; confirming re-stores the order through
            // fillPhoneFromOrder.
            if (dialog!=null&&! dialog.isShowing()) {
                SoundPlayer.getInstance().play(16);
                dialog.show();
                dialog.setTitleText("已入库订单").setMessageText("是否重新入库此订单?")
                        .setConfirmText("重新入库").setCancelText("取消入库");
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        fillPhoneFromOrder(order);

                    }

                    @Override
                    public void onCancel() {
                        // Cancel clears the number and returns focus to it for the next scan.
                        etExpressNo.setText("");
                        etExpressNo.requestFocus();
                    }
                });
            }

        } else {

            // 判断当前是否处于有弹窗状态
            dialog = new ConfirmDialog(context);
            if (dialog!=null&&!dialog.isShowing()) {
                SoundPlayer.getInstance().play(16);
                dialog.show();
                dialog.setTitleText("已出库订单").setMessageText("是否重新入库此订单?")
                        .setConfirmText("重新入库").setCancelText("取消入库");
                dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        fillPhoneFromOrder(order);
                    }

                    @Override
                    public void onCancel() {
                        etExpressNo.setText("");
                        etExpressNo.requestFocus();
                    }
                });
            }


        }
    }

    private void fillPhoneFromOrder(Order order) {
        // The flag is set before setText, so the phone watcher skips auto-submit and the user must
        // tap insert to re-store the order. The cursor is moved to the end of the number.
        if (StringUtils.isEmpty(order.getReceiverMobile())) {
// 手机号码异常
            showSoftInput(etPhoneNo);
        } else {
            phoneAutoFilled = true;
// 重新使用存在的订单号
            etPhoneNo.setText(order.getReceiverMobile());
            etPhoneNo.setSelection(order.getReceiverMobile().length());
        }
    }

    // 扫描货号回调
    @Override
    public void onScanResult(String code) {
        if (!editing) {// 当前处于编辑状态，不需要扫描

            // 检查当前是货号不能超过7位

            if (Pattern.compile("^[a-zA-Z0-9-]{1,7}$").matcher(code.trim()).matches()) {// 扫描到的是货号
                tvHuohao.setText(code);
                // After a shelf code, focus goes to the first empty field; if both fields are
                // filled, the order is inserted.
                if(TextUtils.isEmpty(etExpressNo.getText().toString())){
                    etExpressNo.requestFocus();
                }
                else if(StringUtils.isEmpty(etPhoneNo.getText().toString())){
                    etPhoneNo.requestFocus();
                }else{
                    btnInsert.performClick();
                }
            } else {
                if(dialog!=null&&dialog.isShowing()){
                    SoundPlayer.getInstance().play(16);
                }else {
                    // Focusing the express field first means the later move to the phone field
                    // counts as losing focus, which fires checkExpressNo for the new number.
                    etExpressNo.requestFocus();
                    etExpressNo.setText(code);
                    etPhoneNo.requestFocus();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadThread != null) {
            // Stops the upload thread's loop and releases the shared speech recognizer.
            uploadThread.setRunning(false);
        }
        SpeechRecognizer.getInstance().release();

    }

    // 语音播报快递公司名称及Id
    @Override
    public void onCompanySelected(String comspny, String expressId) {

        // The last saved company name wins if it maps to a known code. For example, a saved name
        // with code "3" sets the label to that name and the id to "3". If the saved name maps to
        // "-1", the presenter's company is used, but only once the names have loaded. With no
        // saved name, the presenter's company is used.
        String prrExpName = SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", "");
        if (StringUtils.isNotEmpty(prrExpName)) {
            String expressNo = ExpressCompanyDaoManager.getExpressCodeWithExpName(prrExpName, 0);
            if ("-1".equals(expressNo)) {
                if (expressNames.size() > 0) {
                    tvSelectComNew.setText(comspny);
                    expressCompanyId = expressId;
                }
            } else {
                tvSelectComNew.setText(SpUtils.getString(context, "LAST_SELECTED_EP_COMPANY", ""));
                expressCompanyId = expressNo;
            }
        } else {
            tvSelectComNew.setText(comspny);
            expressCompanyId = expressId;
        }
    }

    // 根据快递单号在云端获取的订单信息
    @Override
    public void onExpressInfo(ExpressAndPhoneBean bean) {
        // Drops replies for a number other than the one now in the field, such as a reply that
        // arrives after the user has moved on.
        if (bean == null || StringUtils.isEmpty(bean.getExpressNo()) || !bean.getExpressNo().equals(etExpressNo.getText().toString().trim())) {
            return;
        }
        // Both branches handle only the first company id, cast to Integer. With more than one id,
        // auto mode also plays sound 12 after setting the label.
        if (bean.getExpressCompanyIds().size() > 0) {
            // 返回有多个订单
            if (bean.getExpressCompanyIds().size() > 1) {
                // 重复快递
                if (companyAuto) {
                    int expressId = (Integer) bean.getExpressCompanyIds().get(0);
                    if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressId))) {
                        tvSelectComNew.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressId));
// 播放语音提示公司名称
                        SoundPlayer.getInstance().play(12);
                        fillPhoneFromBean(bean);
                    } else {
// 未找到该公司信息，跳转到公司选择界面
                        SoundPlayer.getInstance().play(13);
                        showCompanyPicker();
                    }
                }
                // Voice mode plays sound 12 when the cloud company differs from the current
                // selection. For example, with a current id of "5" and a first cloud id of 7, "7"
                // does not equal "5", so the sound plays.
                if (companyVoice) {
                    int expressId = (Integer) bean.getExpressCompanyIds().get(0);
                    if (!expressCompanyId.equals("" + expressId)) {
                        SoundPlayer.getInstance().play(12);
                    }
                }
            } else {
                //订单只有一个
                if (companyAuto) {
                    int expressId = (Integer) bean.getExpressCompanyIds().get(0);
                    if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressId))) {
                        tvSelectComNew.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode("" + expressId));
                        fillPhoneFromBean(bean);
                    } else {
                        //  未找到公司信息，跳转到公司选择界面
                        SoundPlayer.getInstance().play(13);
                        showCompanyPicker();
                    }
                }
                if (companyVoice) {
                    int expressId = (Integer) bean.getExpressCompanyIds().get(0);
                    if (!expressCompanyId.equals("" + expressId)) {
                        SoundPlayer.getInstance().play(12);
                    }
                }
            }

        } else {
// 该订单不存在或重复快递,
            // 如果开启了自动选择公司，则跳转到公司选择界面
            if (companyAuto) {
                SoundPlayer.getInstance().play(13);
                showCompanyPicker();
            }
        }
    }

    // 根据快递单号获取手机号码回调
    public void fillPhoneFromBean(ExpressAndPhoneBean expressAndPhoneBean) {
        // Only an 11-character number is accepted; anything else brings up the keyboard on the
        // phone field.
        if (StringUtils.isNotEmpty(expressAndPhoneBean.getReceiverMobile()) && expressAndPhoneBean.getReceiverMobile().length() == 11) {
            etPhoneNo.setText(expressAndPhoneBean.getReceiverMobile());
        } else {
            showSoftInput(etPhoneNo);
        }
    }

    @Override
    public void onExpressDataResult(boolean isExpressDataOk, String msg) {
        Log.i("Tag", "----D---" + msg);
        // On failure, auto mode falls back to a manual company choice.
        if (!isExpressDataOk) { //不成功时，需要填写公司
            if (companyAuto) {
                SoundPlayer.getInstance().play(13);
                showCompanyPicker();
            }
        }
    }

    // 当前输入的电话号码
    @Override
    public String getPhoneNo() {
        // Gives the presenter the trimmed text of the phone field.
        return etPhoneNo.getText().toString().trim();
    }

    @Override
    public void onSmartPhones(List<PhoneBean> smartPhone) {
        // An empty result keeps the previous suggestions and shows no dropdown.
        if (smartPhone.size() > 0) {
            phoneBeans.clear();
            phoneBeans.addAll(smartPhone);
            etPhoneNo.setAdapter(phoneAdapter);
            etPhoneNo.showDropDown();

        }
    }


    // 显示快递公司选择列表
    public void showCompanyPicker() {
        // The picker exists only if company names were loaded; the keyboard is hidden before the
        // picker call.
        if (pickerView != null && expressNames.size() > 0) {
            KeyboardUtils.hideKeyboard(context);
            pickerView.e();
        }
    }

    public HuojiaContract.IPresenter<HuojiaContract.IView> createPresenter() {

        return new HuojiaPresenter(context);
    }

    public void resetForm() {
        // Clearing the fields also runs their watchers, but empty text triggers neither a
        // suggestion request nor an insert. For example, with 3 unsent orders in the database, the
        // button then reads "入库(3)".
        etExpressNo.setText("");
        etPhoneNo.setText("");
        tvHuohao.setText("");
//加载订单数据
        etExpressNo.requestFocus();
        orderList = OrderController.getRuKuOrderHaveNotUpdateYet();
        orders.clear();
        orders.addAll(orderList);
        adapter.notifyDataSetChanged();
        startUp.setText("入库(" + orderList.size() + ")");
    }

    private void initCompanyPicker() {
        // No names means no picker, so showCompanyPicker stays a no-op.
        if (expressNames.size() == 0) {
            return;
        }

        // 条件选择器
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                tvSelectComNew.setText(expressNames.get(options1));
                expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNames.get(options1), 0);
            }
        }).c("快递公司选择").a();
        pickerView.a(expressNames);
        pickerView.c(true);
    }


}
