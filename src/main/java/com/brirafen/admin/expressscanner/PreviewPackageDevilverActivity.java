/*
 * Drives a two-step scanning screen: a waybill barcode is captured, then a receiver phone number,
 * and the pair becomes an Order. initData reads settings and intent extras to choose the entrance
 * mode and a starting company. initView and attachLayout build the inflated layout and add it to
 * contentLayout, and setListeners wires the waybill and phone inputs. onScanResult toggles the
 * waitingExpressNo and waitingPhone flags. A phone number accepted in afterTextChanged becomes
 * pendingOrder, which the next valid waybill scan stores (for entrances 0, 201 and 203) and
 * prepends to orders. For entrance 202, leaving the waybill field either reopens an existing order
 * or asks the presenter, whose onExpressInfo and onCheckResult callbacks may change companyName
 * and expressCode.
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
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 顺丰快递
 */

public class PreviewPackageDevilverActivity extends PreviewActivityAuto implements View.OnClickListener, ScanContract.ScanView {

    /**
     * Read from SettingBean in initData. When true, presenter results replace both the shown
     * company and expressCode, and a failed or empty lookup opens the company picker.
     */
    private  boolean companyAuto = false;
    /**
     * Read from SettingBean in initData. When true, presenter results update the labels and
     * companyName but leave expressCode alone; sound 12 plays whenever the returned id differs
     * from expressCode.
     */
    private  boolean companyVoice = false;
    private YellowWhiteNameDao whiteNameDao;

    private SettingBean settingBean;

    /**
     * Set in afterTextChanged once a valid phone and waybill are present. The next waybill scan
     * that passes the pattern check consumes it and sets it back to null.
     */
    private Order pendingOrder;
    /**
     * Last accepted waybill barcode from onScanResult. afterTextChanged copies the typed phone
     * onto every listed order carrying this number.
     */
    public String expressNo;
    /**
     * Resolved in initData and possibly replaced by onExpressInfo. buildOrder passes it to the
     * company-code lookup, so it must be a name known to ExpressCompanyDaoManager.
     */
    public String companyName;

    private View contentView;

    private ConfirmDialog confirmDialog;

    @Override
    public BasePresenter initPresenter() {
        // getPresenter is cast to ScanContract.ScanPresenter in the focus listener, which relies
        // on this returning the createPresenter result.
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Only an empty shell layout; the real screen is the separately inflated contentView that
        // attachLayout adds.
        return R.layout.empty_activity;
    }

    @Override
    protected   String getTitleText() {
        return "顺丰快递";
    }

    @Override
    protected void initData() {
        super.initData();
        // Both company flags are read once here, so setting changes take effect only when the
        // activity is recreated.
        settingBean = SettingBean.getInstance(context);
        companyAuto = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();

        Intent intent = getIntent();
        // A missing extra gives 0. Only 201 switches on huohao mode, and the same value later
        // selects the order type in buildOrder and the insert call in onScanResult.
        entrance = intent.getIntExtra("Entrance", 0);
        if (entrance == 201) {
            isHuohaoMode = true;
        }
        companyNames = new ArrayList<>();
        whiteNameDao = YellewWhiteController.getYellewWhiteDao();
        // Lists type-0 companies minus "内部快递", in DAO order. The first remaining entry is the
        // fallback company whenever the requested one cannot be resolved.
        List<ExpressCompany> expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (expressCompanies != null) {
            for (int i = 0; i < expressCompanies.size(); i++) {
                String name = expressCompanies.get(i).getExpressName();
                if (!name.equals("内部快递")) {
                    companyNames.add(name);
                }
            }
        }

        companyName = intent.getStringExtra("Company");

        // The lookup returns "-1" for an unknown name. Example: extra "X" with no match gives
        // "-1", so companyName becomes companyNames.get(0) and expressCode that entry's code. If
        // the list is empty, both fallbacks leave companyName as the extra (possibly null) and
        // expressCode untouched.
        if (!TextUtils.isEmpty(companyName)) {
            if (!"-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0))) {
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            } else {
                if (companyNames.size() > 0) {
                    companyName = companyNames.get(0);
                    expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
                }
            }
        } else {
            if (companyNames.size() > 0) {
                companyName = companyNames.get(0);
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            }
        }

    }

    @Override
    protected void initView() {
        // Inflated without a parent, so attachLayout supplies MATCH_PARENT params when adding
        // it to the contentLayout.
        contentView = getLayoutInflater().inflate(R.layout.activity_preview, null);

        // Views are looked up on contentView because it is not yet attached to the window, so the
        // activity's own findViewById would not find them.
        huohaoLayout = (LinearLayout) contentView.findViewById(R.id.ll_huohao);
        addButton = (ImageView) contentView.findViewById(R.id.iv_add);
        reduceButton = (ImageView) contentView.findViewById(R.id.iv_reduce);
        currentHuohaoEdit = (InLimitEditText) contentView.findViewById(R.id.et_current_huohao);

        expressNameView = (TextView) contentView.findViewById(R.id.tv_express_name);
        resultCountView = (TextView) contentView.findViewById(R.id.tv_result_count);
        phoneNumberEdit = (EditText) contentView.findViewById(R.id.et_phone_number);
        companyChooseLayout = (LinearLayout) contentView.findViewById(R.id.ll_company_choose);
        expressNumberEdit = (EditText) contentView.findViewById(R.id.et_express_number);
        phoneNumberEdit = (EditText) contentView.findViewById(R.id.et_phone_number);
        audioButton = (ImageView) contentView.findViewById(R.id.iv_audio);
        typeView = (TextView) contentView.findViewById(R.id.tv_type);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);

        rightButton = (ImageView) contentView.findViewById(R.id.iv_right);
        backButton = (ImageView) contentView.findViewById(R.id.iv_back);
        endView = (TextView) contentView.findViewById(R.id.tv_end);

        // All five clickable views share this activity as listener, so click handling is routed by
        // view id.
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        companyChooseLayout.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        endView.setOnClickListener(this);

        titleView.setText(companyName);
        expressNameView.setText(companyName);
        resultCountView.setText("当前扫描结果共0条");
        // INVISIBLE keeps the huohao row's space in the layout, while the two stepper buttons are
        // removed entirely with GONE.
        if (!isHuohaoMode) {
            huohaoLayout.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);
            reduceButton.setVisibility(View.GONE);
        } else {
            // In huohao mode the field is limited with type 8 and prefilled from ConfigUtils. The
            // cursor is placed after the last character so typing appends.
            currentHuohaoEdit.setLimitType(8);
            currentHuohaoEdit.setText(ConfigUtils.getHuoHaoNo(this));
            currentHuohaoEdit.setSelection(currentHuohaoEdit.getText().length());
        }

        // The adapter shares orders, which the scan callbacks change in place before
        // updateResultCount.
        adapter = new CommonAdapter(context, orders, R.layout.activity_preview_auto_rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


    }


    @Override
    protected void attachLayout() {
        // Runs after initView, so in scan mode 0 the stepper buttons end up GONE even if huohao
        // mode had left them visible.
        if (scanMode == 0) {
            reduceButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(contentView, params);


    }


    @Override
    protected void setListeners() {
        super.setListeners();
        // Fires on blur, not on each keystroke. It acts only for entrance 202 with at least 8
        // trimmed characters: a stored order opens the re-stock flow, otherwise the presenter is
        // queried if either company option is on.
        expressNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    String expressNo = expressNumberEdit.getText().toString().trim();
                    if (expressNo.length() >= 8) {
                        if (entrance == 202) {
                            Order order = OrderController.searchLastOrderByExPressNo(expressNo);
                            if (order == null) {
                                if (companyAuto || companyVoice) {//打开了一种方式
                                    ((ScanContract.ScanPresenter) getPresenter()).queryExpressAndPhone(expressNumberEdit.getText().toString().trim(),"202");
                                }
                            } else {
                                showExistingOrderDialog(order);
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

                // Plays a sound only when the character before the cursor is a digit. count == 1
                // limits the sound to single typed characters, so setting a full number stays silent.
                int index = phoneNumberEdit.getSelectionStart();

                // The guard avoids charAt(-1) when the cursor sits at the start, for example after
                // the field is cleared.
                if (index - 1 >= 0) {
                    char character = s.charAt(index - 1);
                    String number = String.valueOf(character);
                    if (count == 1 && character >= '0' && character <= '9') {
                        SoundPlayer.getInstance().play(Integer.parseInt(number));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every change, including programmatic setText calls from scans,
                // fillReceiverMobile and onExpressInfo, so those paths can also create
                // pendingOrder.
                String phoneNumber = s.toString().trim();
                String expressNo = expressNumberEdit.getText().toString().trim();
                    // Requires a number of at least 8 characters, matching the focus check.
                    boolean canInsert = StringUtils.isMobile(phoneNumber) && StringUtils.isNotEmpty(expressNo) && expressNo.length() >= 8;
                    if (canInsert) {
                        //判断一下其类型
                        waitingPhone = false;
                        waitingExpressNo = true;
                        typeView.setText("运单条形码");
                        // Looks up the trimmed text. greenDAO unique() throws if more than one
                        // row has this phone number.
                        YellowWhiteName yellowWhiteName = whiteNameDao.queryBuilder().where(YellowWhiteNameDao.Properties.PhoneNumber.eq(phoneNumber)).build().unique();
                        // Category 0 clears both inputs and returns before any order is built, so
                        // that parcel is skipped entirely. Category 1 only warns and then
                        // continues.
                        if (yellowWhiteName != null) {
                            if (yellowWhiteName.getCategory() == 0) {
                                Toast.makeText(context, "此类件需要外送", Toast.LENGTH_LONG).show();
                                //再接着扫其中的这个人就是要需要外派的
                                expressNumberEdit.setText("");
                                phoneNumberEdit.setText("");
                                return;
                            } else if (yellowWhiteName.getCategory() == 1) {
                                //特殊的白名
                                Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();

                            }
                        }

                        // Matches on the field this.expressNo, the last scanned barcode, not the
                        // local trimmed text. It stores the untrimmed s.
                        for (int i = 0; i < orders.size(); i++) {
                            Order order1 = orders.get(i);
                            if (order1.getExpressNo().equals(PreviewPackageDevilverActivity.this.expressNo)) {
                                order1.setReceiverMobile(s.toString());
                            }
                        }


                        // buildOrder always returns a new Order. Every accepted phone number
                        // therefore stores a pending order and simulates a tap on endView.
                        pendingOrder = buildOrder(expressNo, phoneNumber, companyName);


                        if (pendingOrder != null) {
                            endView.performClick();
                        }


                    }
            }

        });


    }

    /**
     * Type 0 fills the stored phone directly. Types 201, 202 and 203 get the "已入库" dialog, and
     * every other type gets the "已出库" dialog. Confirm sets forceReInStock and fills the phone.
     * Cancel clears the waybill, re-arms waiting for a waybill and posts message 2000 after 2000
     * ms.
     */
    private void showExistingOrderDialog(final Order order) {

        if (order.getType() == 0) {
            //若系统存在该包裹的情况下
            if (!StringUtils.isEmpty(order.getReceiverMobile())) {
                fillReceiverMobile(order);
            }
        } else if (order.getType() == 201||order.getType()==203||order.getType()==202) {
            // A fresh dialog is created each time, so the isShowing check is always passed. show()
            // is called before the title and text setters run.
            confirmDialog = new ConfirmDialog(context);
            if (confirmDialog != null && !confirmDialog.isShowing()) {
                confirmDialog.show();
                confirmDialog.setTitle("已入库订单").setMessage("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        forceReInStock = true;
                        fillReceiverMobile(order);
                    }

                    @Override
                    public void onCancel() {
                        expressNumberEdit.setText("");
                        expressNumberEdit.requestFocus();
                        typeView.setText("运单条形码");
                        waitingPhone = false;
                        waitingExpressNo = true;
                        handler.sendEmptyMessageDelayed(2000, 2000);
                    }
                });
            }

        } else {
            confirmDialog = new ConfirmDialog(context);
            if (confirmDialog != null && !confirmDialog.isShowing()) {
                confirmDialog.show();
                confirmDialog.setTitle("已出库订单").setMessage("是否重新入库此订单?").setConfirmText("重新入库").setCancelText("取消入库");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        forceReInStock = true;
                        fillReceiverMobile(order);
                    }

                    @Override
                    public void onCancel() {
                        expressNumberEdit.setText("");
                        expressNumberEdit.requestFocus();
                        typeView.setText("运单条形码");
                        waitingPhone = false;
                        waitingExpressNo = true;
                        handler.sendEmptyMessageDelayed(2000, 2000);
                    }
                });
            }
        }
    }

    /**
     * Setting the text fires the phone TextWatcher, so a mobile-format number here can immediately
     * build pendingOrder and trigger endView.
     */
    private void fillReceiverMobile(Order order) {
        if (!StringUtils.isEmpty(order.getReceiverMobile())) {
            phoneNumberEdit.setText(order.getReceiverMobile());
            int phoneNumberLength = phoneNumberEdit.getText().toString().trim().length();
            // The cursor moves to the end only for trimmed lengths 1 to 11. Longer stored values
            // keep the default selection.
            if (phoneNumberLength <= 11 && phoneNumberLength > 0) {
                phoneNumberEdit.setSelection(phoneNumberLength);
            }
        }
    }

    /**
     * The type follows entrance: 0, 201, 202 and 203 map to the same value, and any other entrance
     * leaves the type unset. Example: entrance 201 with the huohao field showing "A12" gives type
     * 201 and huoHao "A12". Only entrance 201 records a huohao.
     */
    private Order buildOrder(String expressNo, String phoneNumber, String expressName) {

        Order order = new Order();
        order.setExpressNo(expressNo);
        order.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressName, 0));
        order.setExpressName(expressName);

        if (entrance == 0) {
            order.setType(0);
        } else if (entrance == 201) {
            order.setType(201);
            order.setHuoHao(currentHuohaoEdit.getText().toString());
        } else if (entrance == 203) {
            order.setType(203);
        }else if (entrance == 202) {
            order.setType(202);
        }
        // Stored in whole seconds since the epoch: 1700000000123 ms becomes 1700000000.
        order.setTime(System.currentTimeMillis() / 1000);

        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // A null account id is stored as an empty string, so operate and delivery user are never
        // null. Both fields get the same value.
        String accountId = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        order.setOperateUser(accountId);
        order.setDeliveryUser(accountId);
        order.setUpStatus(0);
        order.setReceiverMobile(phoneNumber);
        return order;
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {

    }

    @Override
    public void onScanResult(final String barcode, final String labelName, final int type) {
        // The callback may arrive off the main thread, and everything below touches views, so the
        // whole body is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanType = type;

                    // Type 2 is handled only while a waybill is expected. The pattern needs the
                    // whole barcode to be 8 to 30 letters, digits or hyphens: "SF1234567890"
                    // passes, while "AB-123" (6 characters) returns silently with no state change.
                    if (scanType == 2 && waitingExpressNo) {

                        Pattern p = Pattern.compile("[a-zA-Z0-9-]{8,30}");
                        Matcher m = p.matcher(barcode);
                        if (!m.matches()) {
                            return;
                        }
                        if (pendingOrder != null) {

                            // The pending order is written to the database only for entrances 0,
                            // 201 and 203. For 202 it is still prepended to the list and counted,
                            // but not inserted here.
                            if (entrance==0) {
                                OrderController.insetNewPackageComeOrder(pendingOrder);
                            } else if (entrance == 201) {
                                OrderController.insetNewPackageInOrder(pendingOrder);
                            }else if (entrance == 203) {
                                OrderController.insetNewPackageInOrder(pendingOrder);
                            }
                            orders.add(0, pendingOrder);
                            // Clearing the phone field fires the TextWatcher. With an empty phone,
                            // canInsert is false, so no new order is built.
                            phoneNumberEdit.setText("");
                            updateResultCount();
                            //进行语音提示
                            SoundPlayer.getInstance().play(10);
                            pendingOrder = null;

                        }
                        // The waybill field and the expressNo field take the new barcode, and
                        // focus moves to the phone input for the second step.
                        expressNumberEdit.setText(barcode);
                        waitingExpressNo = false;
                        waitingPhone = true;
                        phoneNumberEdit.requestFocus();
                        phoneNumberEdit.setFocusable(true);
                        soundPlayer.playBeep(1);
                        expressNo = barcode;


                        // Removes every listed order with this barcode, including one just
                        // prepended from pendingOrder. An explicit Iterator is used because
                        // removing inside a for-each loop throws ConcurrentModificationException.
                        Iterator iterator = orders.iterator();
                        while (iterator.hasNext()) {
                            Order o = (Order) iterator.next();
                            if (o.getExpressNo().equals(barcode)) {
                                iterator.remove();
                            }
                        }
                        typeView.setText("手机号");

                    }
                    // This is an independent if rather than else-if, but one call carries a single
                    // type, so at most one branch runs. Setting the phone text fires the
                    // TextWatcher, which may build pendingOrder before focus returns to the
                    // waybill field.
                    if (scanType == 1 && waitingPhone) {
                        soundPlayer.playBeep(1);
                        waitingPhone = false;
                        waitingExpressNo = true;
                        phoneNumberEdit.setText(barcode);
                        recyclerView.scrollToPosition(0);
                        expressNumberEdit.requestFocus();
                        expressNumberEdit.setSelection(expressNumberEdit.length());
                        typeView.setText("运单条形码");
                        handler.sendEmptyMessageDelayed(2000, 2000);
                    }

            }

        });
    }


    /**
     * Handles the presenter's lookup result. With several candidate ids or one, only the first id
     * is used. The branches differ only in sound: the single-id auto branch plays nothing on
     * success, while the multi-id auto branch plays 12. If both options are on, auto sets
     * expressCode first, so the voice comparison then matches and plays nothing.
     */
    @Override
    public void onExpressInfo(ExpressAndPhoneBean expressBean) {
        if (expressBean != null) {
            Log.i("Tag","----D---"+expressBean.getExpressCompanyIds().size());
            if (expressBean.getExpressCompanyIds().size() > 0) {
                if (expressBean.getExpressCompanyIds().size() > 1) {//服务器识别结果不唯一
                    // With several candidates the first id is taken. In auto mode companyName and
                    // expressCode follow the labels, so buildOrder uses the shown company.
                    if (companyAuto) {
                        int expressCompanyId = (int) expressBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + "");
                            expressCode = expressCompanyId + "";
                            SoundPlayer.getInstance().play(12);
                        } else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, titleView, expressNameView);
                        }
                    }

                    if (companyVoice) {
                        int expressCompanyId = (int) expressBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + "");
                        }

                        // expressCode is not updated in voice mode, so this compares the returned
                        // id with the company chosen earlier. Example: expressCode "3" and id 5
                        // plays 12, and the order stays under code "3".
                        if (!expressCode.equals(expressCompanyId+"")) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }

                } else {
                    if (companyAuto) {
                        int expressCompanyId = (int) expressBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + "");
                            expressCode = expressCompanyId + "";
                        } else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, titleView, expressNameView);
                        }

                    }

                    if (companyVoice) {
                        int expressCompanyId = (int) expressBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId + "");
                        }

                        if (!expressCode.equals(expressCompanyId+"")) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                }

            } else {
                // An empty id list shows the picker only in auto mode. Voice mode does nothing in
                // that case.
                if (companyAuto) {
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, titleView, expressNameView);
                }
            }

            // Only an exact 11-character number is filled in. That setText goes through the
            // TextWatcher and may create pendingOrder.
            if (StringUtils.isNotEmpty(expressBean.getReceiverMobile())) {
                if (expressBean.getReceiverMobile().length() == 11) {
                    phoneNumberEdit.setText(expressBean.getReceiverMobile());
                }
            }
        }
    }

    @Override
    public void onCheckResult(boolean success, String errorCode) {
        // A failed check opens the picker only when automatic company selection is on. Successes
        // and voice-only mode are ignored.
        if (!success && companyAuto) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, titleView, expressNameView);
        }
    }

    /**
     * Returns a new presenter on every call, so callers should use getPresenter rather than call
     * this again.
     */
    public ScanContract.ScanPresenter<ScanContract.ScanView> createPresenter() {
        return new ScanPresenterImpl(context);
    }
}
