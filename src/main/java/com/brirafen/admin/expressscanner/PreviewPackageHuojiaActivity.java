/*
 * Runs a camera scanning screen that pairs each waybill barcode with a receiver phone number and
 * records the pair as an Order. Scan results move between two states through the waitingExpressNo
 * and waitingPhone flags. A waybill scan fills the number field and a phone scan fills the phone
 * field. The phone field's watcher checks the number against the YellowWhiteName table and builds
 * pendingOrder once both values are valid. The pending order is written through OrderController
 * and put at the top of the list only when the next, different waybill is scanned. The company
 * comes from the intent or the first non-internal company, and on entrance 201 onExpressInfo can
 * replace it with what the presenter's queryExpressAndPhone reports.
 */
package com.brirafen.admin.expressscanner;

import android.content.Intent;
import android.hardware.Camera;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.mvp.presenter.ScanPresenterImpl;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.controller.YellewWhiteController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.greendao.YellowWhiteNameDao;
import com.brirafen.admin.utils.ConfigUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.admin.widget.dialog.ConfirmDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Builds on PreviewActivityAuto, which supplies the shared state used here: orders, companyNames,
 * expressCode, entrance, scanMode, the waiting flags, handler and the view fields filled in
 * initView.
 */
public class PreviewPackageHuojiaActivity extends PreviewActivityAuto implements View.OnClickListener, ScanContract.ScanView {

    /**
     * Last waybill accepted from a scan. afterTextChanged uses it to copy a newly typed phone
     * number onto list orders with that number.
     */
    public String expressNo;
    /**
     * Company currently shown in the title and name labels. buildOrder stamps it, and its
     * looked-up code, on each pending order.
     */
    public String companyName;
    private YellowWhiteNameDao yellowWhiteDao;
    private View rootView;
    private SettingBean settingBean;
    private ConfirmDialog orderDialog;
    /**
     * Order built from the current field pair but not yet stored. It is committed, and then
     * cleared, by the next waybill scan that carries a different number.
     */
    private Order pendingOrder;
    /**
     * Both modes are read from SettingBean in initData. On entrance 201, either mode lets the
     * waybill field's focus loss ask the presenter for the company and phone.
     */
    private boolean autoMode=false;
    private boolean voiceMode=false;

    @Override
    public BasePresenter initPresenter() {
        // The focus listener casts getPresenter() to ScanContract.ScanPresenter, so the presenter
        // returned here must keep implementing that interface.
        return createScanPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This layout is only a shell. The real screen is activity_preview, inflated in initView
        // and added to contentLayout in attachLayout.
        return R.layout.empty_activity;
    }

    @Override
    protected String getTitleText() {
        // A fixed header string. The titleView inside the inflated layout shows companyName
        // instead, and onExpressInfo can change it later.
        return "顺丰快递";
    }

    @Override
    protected void initData() {
        super.initData();
        settingBean = SettingBean.getInstance(context);
        autoMode = settingBean.isCompanyAuto();
        voiceMode = settingBean.isCompanyVioce();
        Intent intent = getIntent();
        entrance = intent.getIntExtra("Entrance", 0);
        // Entrance 201 switches on isHuohaoMode, which decides in initView whether the huohao row
        // is shown and filled.
        if (entrance == 201) {
            isHuohaoMode = true;
        }
        yellowWhiteDao = YellewWhiteController.getYellewWhiteDao();
        // Collects type-0 companies into companyNames, leaving out the one named "内部快递". This list
        // feeds the fallback choice below and the company picker.
        List<ExpressCompany> expressCompanyWithType = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (expressCompanyWithType != null) {
            for (int i = 0; i < expressCompanyWithType.size(); i++) {
                String expressName = expressCompanyWithType.get(i).getExpressName();
                if (!expressName.equals("内部快递")) {
                    companyNames.add(expressName);
                }
            }
        }
        companyName = intent.getStringExtra("Company");
        // A "-1" code means the intent's company name is unknown. Example: Company "X" with code
        // "-1" falls back to companyNames[0] and its code. With no extra at all, the first entry
        // is used too. If companyNames is empty, companyName stays as given and expressCode is not
        // set here.
        if (!TextUtils.isEmpty(companyName)) {
            if (!"-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0))) {
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
            } else if (companyNames.size() > 0) {
                companyName = companyNames.get(0);
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
            }
        } else if (companyNames.size() > 0) {
            companyName = companyNames.get(0);
            expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
        }
    }

    @Override
    protected void initView() {
        // Inflated without a parent, so the root's own layout params are dropped. attachLayout
        // supplies MATCH_PARENT on both axes when adding it.
        rootView = getLayoutInflater().inflate(R.layout.activity_preview, null);
        huohaoLayout = (LinearLayout) rootView.findViewById(R.id.ll_huohao);
        addButton = (ImageView) rootView.findViewById(R.id.iv_add);
        reduceButton = (ImageView) rootView.findViewById(R.id.iv_reduce);
        currentHuohaoEdit = (InLimitEditText) rootView.findViewById(R.id.et_current_huohao);

        expressNameView = (TextView) rootView.findViewById(R.id.tv_express_name);
        resultCountView = (TextView) rootView.findViewById(R.id.tv_result_count);
        phoneNumberEdit = (EditText) rootView.findViewById(R.id.et_phone_number);
        companyChooseLayout = (LinearLayout) rootView.findViewById(R.id.ll_company_choose);
        expressNumberEdit = (EditText) rootView.findViewById(R.id.et_express_number);
        phoneNumberEdit = (EditText) rootView.findViewById(R.id.et_phone_number);
        audioButton = (ImageView) rootView.findViewById(R.id.iv_audio);
        typeView = (TextView) rootView.findViewById(R.id.tv_type);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);

        rightButton = (ImageView) rootView.findViewById(R.id.iv_right);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        endView = (TextView) rootView.findViewById(R.id.tv_end);

        addButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        companyChooseLayout.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        endView.setOnClickListener(this);

        titleView.setText(companyName);
        expressNameView.setText(companyName);
        resultCountView.setText("当前扫描结果共0条");
        if (!isHuohaoMode) {
            huohaoLayout.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);
            reduceButton.setVisibility(View.GONE);
        } else {
            // The huohao field starts with the value ConfigUtils saved, and the cursor is placed
            // at its end so the next keystroke appends.
            currentHuohaoEdit.setLimitType(8);
            currentHuohaoEdit.setText(ConfigUtils.getHuoHao(this));
            currentHuohaoEdit.setSelection(currentHuohaoEdit.getText().length());
        }
        // The adapter is bound to the shared orders list, so the adds and removals in onScanResult
        // act on the same list the RecyclerView shows.
        adapter = new CommonAdapter(context, orders, R.layout.activity_preview_auto_rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Starting focus in the waybill field means the focus listener in setListeners fires once
        // the user moves on to the phone field.
        expressNumberEdit.requestFocus();
    }

    @Override
    protected void attachLayout() {
        // scanMode 0 hides the huohao step buttons even in huohao mode.
        if (scanMode == 0) {
            reduceButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(rootView, params);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        expressNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String expressNo = expressNumberEdit.getText().toString().trim();
                    // A non-empty number under 8 characters only gets a toast. An empty field
                    // skips the toast and still runs the entrance-201 lookup below.
                    if (StringUtils.isNotEmpty(expressNo) && expressNo.length() < 8) {
                        ToastUtils.show(context, "快递单号必须大于8位");

                    } else {
                        if (entrance == 201) {
                            Order order = OrderController.searchLastOrderByExPressNo(expressNo);
                            // An unknown waybill goes to the presenter only when autoMode or
                            // voiceMode is on, and the answer comes back in onExpressInfo or
                            // onCheckResult. A waybill already on record goes to showOrderDialog
                            // instead.
                            if (order == null) {
                                if(autoMode || voiceMode){
                                    ((ScanContract.ScanPresenter) getPresenter()).queryExpressAndPhone(expressNumberEdit.getText().toString().trim(), "201");
                                }
                            } else {
                                showOrderDialog(order);
                            }
                        }
                    }
                }
            }
        });

        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads out the digit just typed before the cursor
                int cursorPos = phoneNumberEdit.getSelectionStart();
                // A cursor at position 0, for example after the field is cleared, has no character
                // before it, so nothing is read.
                if (cursorPos - 1 >= 0) {
                    String curentInt = String.valueOf(s.charAt(cursorPos - 1));
                    // Only single typed digits are read out. Deletions (count 0), multi-character
                    // pastes and other characters make no sound.
                    if (count == 1 && curentInt.charAt(0) >= '0' && curentInt.charAt(0) <= '9') {
                        // The digit's value is used as the sound index. Example: typing "7" gives
                        // cursorPos 1, char '7', count 1, so play(7) runs.
                        SoundPlayer.getInstance().play(Integer.parseInt(curentInt));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String techiPhoneNumber = s.toString().trim();
                String techiExpressNumber = expressNumberEdit.getText().toString().trim();
                // Recording needs a number that passes StringUtils.isMobile and a waybill of at
                // least 8 characters, the minimum the scan pattern accepts.
                boolean allowRecord = StringUtils.isMobile(techiPhoneNumber) && StringUtils.isNotEmpty(techiExpressNumber) && techiExpressNumber.length() >= 8;

                // A valid pair switches the screen back to waiting for a waybill. The scan that
                // follows is what commits the pending order.
                if (allowRecord) {
                    waitingPhone = false;
                    waitingExpressNo = true;
                    typeView.setText("运单条形码");

                    // unique() expects at most one row per phone number. The query uses the
                    // same trimmed text as the mobile check.
                    YellowWhiteName yellowWhiteName = yellowWhiteDao.queryBuilder().where(YellowWhiteNameDao.Properties.PhoneNumber.eq(techiPhoneNumber)).build().unique();
                    if (yellowWhiteName != null) {
                        int bigType = yellowWhiteName.getCategory();
                        // Category 0 clears both fields and returns before any order is built.
                        // Clearing the phone field runs this watcher again with empty text, which
                        // fails isMobile and does nothing more.
                        if (bigType == 0) {
                            Toast.makeText(context, "此类件需要外送", Toast.LENGTH_LONG).show();
                            expressNumberEdit.setText("");
                            phoneNumberEdit.setText("");
                            return;
                        } else if (bigType == 1) {
                            Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Copies the untrimmed phone text onto any listed order whose number equals
                    // the last scanned waybill held in expressNo.
                    int size = orders.size();
                    for (int j = 0; j < size; j++) {
                        Order order = orders.get(j);
                        if (order.getExpressNo().equals(expressNo)) {
                            order.setReceiverMobile(s.toString());
                        }
                    }
                    // Each valid edit replaces pendingOrder. Nothing is written to the database
                    // until onScanResult commits it.
                    pendingOrder = buildOrder(techiExpressNumber, techiPhoneNumber, companyName);
                }

            }
        });


    }

    /**
     * Shows an order that the entrance-201 lookup found. Type 0 fills its phone directly after the
     * YellowWhiteName category check. Types 201, 202 and 203 ask whether to re-enter it. Any other
     * type shows the second dialog. A type-0 order without a phone number is ignored.
     */
    private void showOrderDialog(final Order order) {
        if (order.getType() == 0) {
            if (StringUtils.isEmpty(order.getReceiverMobile())) {
                return;
            }
            YellowWhiteName yellowWhiteName = YellewWhiteController.getWhiteListVoByNumber(order.getReceiverMobile());
            if (yellowWhiteName != null) {
                int bigType = yellowWhiteName.getCategory();
                if (bigType == 0) {
                    Toast.makeText(context, "此类件需要外送", Toast.LENGTH_LONG).show();
                    expressNumberEdit.setText("");
                    phoneNumberEdit.setText("");
                    return;
                } else if (bigType == 1) {
                    Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                }
            }
            // Setting the text fires the phone watcher, which can build pendingOrder from this
            // number and the waybill in the field.
            phoneNumberEdit.setText(order.getReceiverMobile());
            phoneNumberEdit.setSelection(order.getReceiverMobile().length());
        } else if (order.getType() == 201 || order.getType() == 203 || order.getType() == 202) {
            orderDialog = new ConfirmDialog(context);
            if (orderDialog != null && !orderDialog.isShowing()) {
                orderDialog.show();
                orderDialog.setTitle("已入库订单").setMessage("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");
                orderDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        fillReceiverMobile(order);
                    }

                    @Override
                    public void onCancel() {
                        expressNumberEdit.setText("");
                        expressNumberEdit.requestFocus();
                        typeView.setText("运单条形码");
                        waitingExpressNo = true;
                        waitingPhone = false;
                        handler.sendEmptyMessageDelayed(2000, 2000L);
                    }
                });
            }
        } else {
            orderDialog = new ConfirmDialog(context);
            if (orderDialog != null && !orderDialog.isShowing()) {
                orderDialog.show();
                orderDialog.setTitle("已出库订单").setMessage("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");
                orderDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        fillReceiverMobile(order);
                    }

                    @Override
                    public void onCancel() {
                        expressNumberEdit.setText("");
                        expressNumberEdit.requestFocus();
                    }
                });
            }

        }
    }

    /**
     * Fills the phone field from an existing order when the user confirms. The phone watcher then
     * repeats the YellowWhiteName check and may build pendingOrder.
     */
    private void fillReceiverMobile(Order order) {
        if (StringUtils.isEmpty(order.getReceiverMobile())) {
            return;
        }
        phoneNumberEdit.setText(order.getReceiverMobile());
        phoneNumberEdit.setSelection(order.getReceiverMobile().length());
    }

    /**
     * The order type follows entrance: 0, 201, 202 and 203 map to the same values, and only 201
     * records the huohao text. The time is stored in whole seconds since the epoch. A company name
     * with no known code stores the "-1" the lookup returns.
     */
    private Order buildOrder(String techiExpressNumber, String techiPhoneNumber, String companyName) {
        Order order = new Order();
        order.setExpressNo(techiExpressNumber);
        String techiCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName,0);
        order.setExpressCompanyId(techiCompanyId);
        order.setExpressName(companyName);
        if (entrance == 0) {
            order.setType(0);
        } else if (entrance == 201) {
            order.setType(201);
            order.setHuoHao(currentHuohaoEdit.getText().toString());
        } else if (entrance == 203) {
            order.setType(203);
        } else if (entrance == 202) {
            order.setType(202);
        }
        order.setTime(System.currentTimeMillis() / 1000L);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        String deliveryId = userInfo.getAccountId();
        // The operator and delivery fields both take the account id, with null turned into an
        // empty string.
        deliveryId = deliveryId == null ? "" : deliveryId;
        order.setOperateUser(deliveryId);
        order.setDeliveryUser(deliveryId);
        order.setUpStatus(0);
        order.setReceiverMobile(techiPhoneNumber);
        return order;
    }

    @Override
    public void onScanResult(final String result, final String splitCode, final int scanType) {
        // Every view and list change is posted to the UI thread through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PreviewPackageHuojiaActivity.this.scanType = scanType;
                // Type 2 carries the waybill number, type 1 the phone number
                if (scanType == 2 && waitingExpressNo) {
                    // Accepts 8 to 30 letters, digits or hyphens. A 7-character code or one with a
                    // space returns with no change.
                    String expressNumberReg = "[a-zA-Z0-9-]{8,30}";
                    if (!Pattern.compile(expressNumberReg).matcher(result).matches()) {
                        return;
                    }
                    // With an order pending, rescanning its own waybill is ignored, and a
                    // different waybill commits it. The fields are moved to the new number first,
                    // then the pending order for the previous number is stored.
                    if (pendingOrder != null) {
                        if (!result.equals(pendingOrder.getExpressNo())) {
                            expressNumberEdit.setText(result);
                            waitingExpressNo = false;
                            waitingPhone = true;
                            phoneNumberEdit.requestFocus();
                            phoneNumberEdit.setFocusable(true);
                            soundPlayer.playBeep(1);
                            expressNo = result;
                            // Removes any listed order with the newly scanned number, so a waybill
                            // scanned again appears only once after its new order is added.
                            for (Iterator<Order> it = orders.iterator(); it.hasNext(); ) {
                                Order order = it.next();
                                if (order.getExpressNo().equals(result)) {
                                    it.remove();
                                }
                            }
                            typeView.setText("手机号");
                            // The order is stored only for entrances 0, 201 and 203.
                            if (entrance == 0) {
                                OrderController.insetNewPackageComeOrder(pendingOrder);
                            } else if (entrance == 201) {
                                OrderController.insetNewPackageInOrder(pendingOrder);
                            } else if (entrance == 203) {
                                OrderController.insetNewPackageInOrder(pendingOrder);
                            }
                            // The newest order goes first. Clearing the phone afterwards runs the
                            // watcher with empty text, which fails isMobile, so no new pending
                            // order is built from it.
                            orders.add(0, pendingOrder);
                            pendingOrder = null;
                            phoneNumberEdit.setText("");
                            updateResultCount();
                            SoundPlayer.getInstance().play(10);
                        }
                    } else {
                        // With no order pending, the waybill is only shown and the screen waits
                        // for a phone. Nothing is stored.
                        expressNumberEdit.setText(result);
                        waitingExpressNo = false;
                        waitingPhone = true;
                        phoneNumberEdit.requestFocus();
                        phoneNumberEdit.setFocusable(true);
                        soundPlayer.playBeep(1);
                        expressNo = result;
                        for (Iterator<Order> it = orders.iterator(); it.hasNext(); ) {
                            Order order = it.next();
                            if (order.getExpressNo().equals(result)) {
                                it.remove();
                            }
                        }
                        typeView.setText("手机号");
                    }
                }
                // The flags are reset before setText, so the phone watcher that fires can build
                // pendingOrder. For category 0, it can also clear both fields.
                if (scanType == 1 && waitingPhone) {
                    soundPlayer.playBeep(1);
                    waitingPhone = false;
                    waitingExpressNo = true;
                    phoneNumberEdit.setText(result);
                    recyclerView.scrollToPosition(0);
                    expressNumberEdit.requestFocus();
                    expressNumberEdit.setSelection(expressNumberEdit.length());
                    typeView.setText("运单条形码");
                    handler.sendEmptyMessageDelayed(2000, 2000L);
                }
            }
        });

    }


    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean info) {
        if (info != null) {
            Log.i("Tag","----D---"+info.getExpressCompanyIds().size());
            if (info.getExpressCompanyIds().size()>0) {
                if(info.getExpressCompanyIds().size()>1){
                    if(autoMode){
                        int id = info.getExpressCompanyIds().get(0);
                        // companyName and expressCode follow the labels, so buildOrder uses the
                        // shown company. An unknown code plays sound 13 and opens the picker.
                        if(StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id))){
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id);
                            expressCode = ""+id;
                            SoundPlayer.getInstance().play(12);
                        }else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames,titleView,expressNameView);
                        }
                    }
                    if(voiceMode){
                        int id = info.getExpressCompanyIds().get(0);
                        if(StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id))){
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id);
                        }
                        if(!expressCode.equals(""+id)){
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                }else {
                    if(autoMode){
                        int id = info.getExpressCompanyIds().get(0);
                        if(StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id))){
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id);
                            expressCode = ""+id;
                        }else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames,titleView,expressNameView);
                        }
                    }
                    if(voiceMode){
                        int id = info.getExpressCompanyIds().get(0);
                        if(StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id))){
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(""+id);
                        }
                        if(!expressCode.equals(""+id)){
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                }

            } else {
                // An empty id list opens the picker only in autoMode.
                if(autoMode){
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames,titleView,expressNameView);
                }

            }
            // Only an 11-character number is copied. The phone watcher then decides whether a
            // pending order can be built.
            if (StringUtils.isNotEmpty(info.getReceiverMobile()) && info.getReceiverMobile().length() == 11) {
                phoneNumberEdit.setText(info.getReceiverMobile());

            }
        }
    }

    @Override
    public void onCheckResult(boolean result, String code) {
        if(!result){
            if(autoMode){
                SoundPlayer.getInstance().play(13);
                showCompanyPicker(companyNames,titleView,expressNameView);
            }
        }
    }

    /**
     * initPresenter returns this presenter, which receives the queryExpressAndPhone calls from the
     * waybill field's focus listener.
     */
    public ScanContract.ScanPresenter<ScanContract.ScanView> createScanPresenter(){
        return new ScanPresenterImpl(context);
    }
}
