/*
 * Runs a scanning screen that turns scanned waybill numbers, and optionally phone numbers, into
 * Order records, stores them locally and lists them newest first. initData picks the entry mode,
 * the company list and the default company, and initView and attachLayout build and mount the
 * screen. Scanner results arrive in onScanResult, which posts the work to the UI thread. Each new
 * express number commits the pending currentOrder, and queryExpressOrder then prepares the next
 * one, either at once or through the presenter, whose answers are handled by onExpressInfo and
 * onCheckResult. The company can change through those callbacks or through showCompanyPicker, and
 * both rebuild the pending order from the text in the express field.
 */
package com.brirafen.admin.expressscanner;

import android.content.Intent;
import android.hardware.Camera;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.mvp.presenter.ScanPresenterImpl;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.ConfigUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.widget.InLimitEditText;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 快递扫描
 */
public class PreviewPackageWaisongActivity extends PreviewActivityAuto implements View.OnClickListener, ScanContract.ScanView {
    /**
     * The pending order for the number now in the express field. It is built by queryExpressOrder,
     * the presenter callbacks or the picker, and is committed to the store and the list when a
     * different valid number is scanned, then set back to null.
     */
    private Order currentOrder;
    private View rootView;
    /**
     * When this or companyVoice is set, a number with no stored order is looked up through the
     * presenter instead of being turned into an order straight away.
     */
    private boolean companyAuto = false;//公司匹配自动识别
    private boolean companyVoice = false;//公司匹配自动识别语音播报
    private SettingBean settingBean;

    /**
     * The company name used for the title and for new orders. It comes from the Company extra or
     * from the first entry of companyNames, and showCompanyPicker can replace it.
     */
    public String expressCompany;

    /**
     * Set to the raw result each time a scan is accepted into the express field.
     */
    public String lastScanCode;//上一次正确录入的单号源

    @Override
    public BasePresenter initPresenter() {
        // The returned presenter is cast back to ScanContract.ScanPresenter in queryExpressOrder
        // to request company lookups.
        return createPresenter();
    }

    public ScanContract.ScanPresenter<ScanContract.ScanView> createPresenter() {
        return new ScanPresenterImpl(context);
    }

    @Override
    protected int getLayoutId() {
        // This layout is a placeholder. The real screen is inflated in initView and mounted into
        // contentLayout by attachLayout.
        return R.layout.empty_activity;
    }

    @Override
    protected String getTitleText() {
        return "顺丰快递";
    }

    @Override
    protected void initData() {
        super.initData();
        settingBean = SettingBean.getInstance(context);
        companyAuto = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();
        Intent intent = getIntent();
        // The entry value defaults to 0 when the extra is absent. It later decides the order type
        // in buildOrder and which insert method onScanResult calls.
        entrance = intent.getIntExtra("Entrance", 0);
        //如果是从货号模式进入
        if (entrance == 201) {
            isHuohaoMode = true;
        }

        // Only companies of type 0 are offered, minus the one named 内部快递. The list feeds the
        // picker and supplies the fallback default company.
        companyNames = new ArrayList<>();
        List<ExpressCompany> expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (expressCompanies != null) {
            for (int i = 0; i < expressCompanies.size(); i++) {
                String name = expressCompanies.get(i).getExpressName();
                if (!name.equals("内部快递")) {
                    companyNames.add(name);
                }
            }
        }
        // The extra is kept only if its name maps to a code other than "-1". Otherwise the first
        // listed company is used. For example, with no extra and companyNames ["A","B"],
        // expressCompany becomes "A". If companyNames is empty, expressCompany stays as passed in
        // and expressCode is not assigned here.
        expressCompany = intent.getStringExtra("Company");
        if (!TextUtils.isEmpty(expressCompany)) {
            if (!"-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany, 0))) {
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany, 0);
            } else if (companyNames.size() > 0) {
                expressCompany = companyNames.get(0);
                expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany, 0);
            }
        } else if (companyNames.size() > 0) {
            expressCompany = companyNames.get(0);
            expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany, 0);
        }

    }

    @Override
    protected void initView() {
        // Inflated without a parent. attachLayout adds it to contentLayout at full size.
        rootView = getLayoutInflater().inflate(R.layout.activity_preview, null);
        huohaoLayout = rootView.findViewById(R.id.ll_huohao);
        addButton = rootView.findViewById(R.id.iv_add);
        reduceButton = rootView.findViewById(R.id.iv_reduce);
        currentHuohaoEdit = rootView.findViewById(R.id.et_current_huohao);

        expressNameView = rootView.findViewById(R.id.tv_express_name);
        resultCountView = rootView.findViewById(R.id.tv_result_count);
        phoneNumberEdit = rootView.findViewById(R.id.et_phone_number);
        companyChooseLayout = rootView.findViewById(R.id.ll_company_choose);

        expressNumberEdit = rootView.findViewById(R.id.et_express_number);
        phoneNumberEdit = rootView.findViewById(R.id.et_phone_number);
        showPhoneLayout = rootView.findViewById(R.id.ll_show_phone);
        audioButton = rootView.findViewById(R.id.iv_audio);

        typeView = rootView.findViewById(R.id.tv_type);

        titleView = rootView.findViewById(R.id.tv_title);
        recyclerView = rootView.findViewById(R.id.rv);
        rightButton = rootView.findViewById(R.id.iv_right);
        backButton = rootView.findViewById(R.id.iv_back);
        endView = rootView.findViewById(R.id.tv_end);
        // This activity handles clicks on all five of these views.
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        companyChooseLayout.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        endView.setOnClickListener(this);
        // Both labels start with expressCompany. onExpressInfo and the picker later change them
        // together.
        titleView.setText(expressCompany);
        expressNameView.setText(expressCompany);
        resultCountView.setText("当前扫描结果共0条");
        // Outside the Huohao mode, the huohao row and the plus and minus buttons are hidden.
        // Inside it, the field is limited with type 8, prefilled with the saved value from
        // ConfigUtils, and the cursor is placed at the end.
        if (!isHuohaoMode) {
            huohaoLayout.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);
            reduceButton.setVisibility(View.GONE);
        } else {
            currentHuohaoEdit.setLimitType(8);
            currentHuohaoEdit.setText(ConfigUtils.getHuoHao(this));
            currentHuohaoEdit.setSelection(currentHuohaoEdit.getText().length());
        }
        // Entry 203 hides the phone row, so only express numbers are shown for that mode.
        if (entrance == 203) {
            showPhoneLayout.setVisibility(View.GONE);

        }
        // The adapter is built over the same orders list that onScanResult removes from and
        // prepends to.
        adapter = new CommonAdapter(context, orders, R.layout.activity_preview_auto_rv_item);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void attachLayout() {
        // With scanMode 0, the plus and minus buttons are hidden again, even in Huohao mode.
        if (scanMode == 0) {
            reduceButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        int w = LinearLayout.LayoutParams.MATCH_PARENT;
        int h = LinearLayout.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        // rootView fills contentLayout in both directions. This must run after initView, because
        // it uses rootView and the two buttons.
        contentLayout.addView(rootView, params);
    }


    @Override
    protected void setListeners() {
        super.setListeners();
    }

    private void queryExpressOrder() {

        // Numbers shorter than 8 characters after trimming do nothing, and currentOrder stays as
        // it was. For example, "1234567" is ignored.
        String expressNo = expressNumberEdit.getText().toString().trim();
        if (expressNo.length() >= 8) {
            // With no stored order and either company flag on, the presenter is queried with type
            // "203" and currentOrder is built later in its callbacks. With both flags off, it is
            // built at once with an empty mobile and the current company.
            Order order = OrderController.searchLastOrderByExPressNo(expressNo);
            if (order == null) {
                if (companyAuto || companyVoice) {
                    ((ScanContract.ScanPresenter) getPresenter()).queryExpressAndPhone(expressNumberEdit.getText().toString().trim(), "203");
                } else {
                    currentOrder = buildOrder(expressNo, "", expressCompany);
                }
            } else {
                handleExistingOrder(expressNo, order);
            }
        }
    }

    //单号已有记录时沿用其收件人手机号，非类型0的订单提示已入库
    private void handleExistingOrder(String expressNo, Order order) {
        // Both branches build the same order, carrying over the stored mobile. The only difference
        // is the toast for orders whose type is not 0.
        if (order.getType() == 0) {
            currentOrder = buildOrder(expressNo, order.getReceiverMobile(), expressCompany);
        } else {
            ToastUtils.show(context, "该订单已入库" + order.getExpressNo());
            currentOrder = buildOrder(expressNo, order.getReceiverMobile(), expressCompany);
        }
    }

    /**
     * The company id is looked up by name with type 0. The type mirrors entrance for 0, 201, 202
     * and 203, and other entrance values leave it unset. Only 201 records the huohao text. The
     * operate user and the delivery user are both the account id, or "" when that is null.
     */
    private Order buildOrder(String expressNo, String mobile, String expressCompanyName) {

        Order order1 = new Order();
        order1.setExpressNo(expressNo);
        order1.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 0));
        order1.setExpressName(expressCompanyName);
        if (entrance == 0) {
            order1.setType(0);
        } else if (entrance == 201) {
            order1.setType(201);
            order1.setHuoHao(currentHuohaoEdit.getText().toString());
        } else if (entrance == 203) {
            order1.setType(203);
        } else if (entrance == 202) {
            order1.setType(202);
        }
        // Seconds are stored through integer division, so 1700000000123 ms becomes 1700000000.
        order1.setTime(System.currentTimeMillis() / 1000);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        String name = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        order1.setOperateUser(name);
        order1.setDeliveryUser(name);
        order1.setUpStatus(0);
        order1.setReceiverMobile(mobile);
        return order1;
    }

    @Override
    public void onScanResult(final String result, final String type, final int scanType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PreviewPackageWaisongActivity.this.scanType = scanType;
                // Express results count only while waitingExpressNo is set.
                if (PreviewPackageWaisongActivity.this.scanType == 2 && waitingExpressNo) {
                    // The whole result must be 8 to 30 letters, digits or hyphens. "SF-12345678"
                    // passes, while "AB12" and "1234 5678" are dropped silently. The 8-character
                    // minimum matches the check in queryExpressOrder.
                    String regEx = "[a-zA-Z0-9-]{8,30}";
                    Pattern pat = Pattern.compile(regEx);
                    Matcher mat = pat.matcher(result);
                    if (!mat.matches()) {
                        return;
                    }
                    if (currentOrder != null) {
                        // A repeat of the pending number, or of the number already in the field,
                        // is ignored, so scanning the same barcode twice commits nothing.
                        if (!result.equals(currentOrder.getExpressNo())&&!result.equals(expressNumberEdit.getText().toString().trim())) {
                            expressNumberEdit.setText(result);
                            waitingPhone = false;
                            waitingExpressNo = true;
                            phoneNumberEdit.requestFocus();
                            phoneNumberEdit.setFocusable(true);
                            soundPlayer.playBeep(1);
                            lastScanCode = result;
                            // Drops earlier list entries with the pending number, so the list keeps one
                            // row per number and the new row goes to the top.
                            Iterator<Order> it = orders.iterator();
                            while (it.hasNext()) {
                                if (it.next().getExpressNo().equals(currentOrder.getExpressNo())) {
                                    it.remove();
                                }
                            }
                            typeView.setText("运单条形码");
                            // Entry 0 uses insetNewPackageComeOrder and entries 201 and 203 use
                            // insetNewPackageInOrder. Orders from any other entry, 202 included,
                            // are only added to the list and are not stored.
                            if (entrance == 0) {
                                OrderController.insetNewPackageComeOrder(currentOrder);
                            } else if (entrance == 201) {
                                OrderController.insetNewPackageInOrder(currentOrder);
                            } else if (entrance == 203) {
                                OrderController.insetNewPackageInOrder(currentOrder);
                            }
                            // currentOrder is cleared before queryExpressOrder runs. That call
                            // reads the new number now in the field and may set currentOrder
                            // straight away, which clearing afterwards would undo.
                            orders.add(0, currentOrder);
                            currentOrder = null;
                            phoneNumberEdit.setText("");
                            updateResultCount();
                            SoundPlayer.getInstance().play(10);
                            queryExpressOrder();
                        }
                    } else {
                        // With no pending order, only a number that differs from the field is
                        // taken. queryExpressOrder runs right after the field is set, so it works
                        // on the new number.
                        if (!result.equals(expressNumberEdit.getText().toString().trim())) {
                            expressNumberEdit.setText(result);
                            queryExpressOrder();
                            waitingPhone = false;
                            waitingExpressNo = true;
                            phoneNumberEdit.requestFocus();
                            phoneNumberEdit.setFocusable(true);
                            soundPlayer.playBeep(1);
                            lastScanCode = result;
                            Iterator<Order> it = orders.iterator();
                            while (it.hasNext()) {
                                // Here the match is against the new result, because there is no
                                // pending order to compare with.
                                if (it.next().getExpressNo().equals(result)) {
                                    it.remove();
                                }
                            }
                            typeView.setText("运单条形码");
                        }
                    }
                }
                // A scanType 1 result fills the phone field, but only while waitingPhone is set.
                // Focus then goes back to the express field for the next waybill.
                if (PreviewPackageWaisongActivity.this.scanType == 1 && waitingPhone) {
                    // This block and the express block above test different scanType values, so
                    // each call runs at most one of them.
                    soundPlayer.playBeep(1);
                    waitingPhone = false;
                    waitingExpressNo = true;
                    phoneNumberEdit.setText(result);
                    recyclerView.scrollToPosition(0);
                    expressNumberEdit.requestFocus();
                    expressNumberEdit.setSelection(expressNumberEdit.length());
                    typeView.setText("运单条形码");
                    // Sends message 2000 to the inherited handler after a delay of 2000 ms.
                    handler.sendEmptyMessageDelayed(2000, 2000);
                }
            }
        });
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean bean) {
        // Logs how many company ids came back, or 0 for a null bean.
        Log.i("Tag","----D---"+(bean != null ? bean.getExpressCompanyIds().size() : 0));
        // A null bean is ignored. Only the first id is used in every branch, and the several-ids
        // and single-id branches differ only in the extra sound 12 under companyAuto. This method
        // changes the labels and currentOrder but never expressCode or expressCompany, so the
        // rebuilt order takes its name from expressNameView.
        if (bean != null) {

            if (bean.getExpressCompanyIds().size() > 0) {
                if (bean.getExpressCompanyIds().size() > 1) {

                    if (companyAuto) {
                        int expressId = bean.getExpressCompanyIds().get(0);

                        // An empty name means the code is unknown locally. With companyAuto on,
                        // that case falls back to sound 13 and the picker.
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            SoundPlayer.getInstance().play(12);
                            if (StringUtils.isNotEmpty(expressNumberEdit.getText().toString())) {
                                currentOrder = buildOrder(expressNumberEdit.getText().toString(), "", expressNameView.getText().toString());
                            }
                        } else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, titleView, expressNameView);
                        }
                    }
                    // This can run in the same call as the companyAuto block, in which case the
                    // labels and the order are set a second time.
                    if (companyVoice) {
                        int expressId = bean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            if (StringUtils.isNotEmpty(expressNumberEdit.getText().toString())) {
                                currentOrder = buildOrder(expressNumberEdit.getText().toString(), "", expressNameView.getText().toString());
                            }
                        }
                        // The codes are compared as strings. For example, expressCode "5" against
                        // id 7 gives "7", which differs, so sound 12 plays.
                        if (!expressCode.equals(expressId + "")) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                } else {
                    if (companyAuto) {
                        int expressId = bean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            if (StringUtils.isNotEmpty(expressNumberEdit.getText().toString())) {
                                currentOrder = buildOrder(expressNumberEdit.getText().toString(), "", expressNameView.getText().toString());
                            }
                        } else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, titleView, expressNameView);
                        }
                    }
                    if (companyVoice) {
                        int expressId = bean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(expressId + ""));
                            if (StringUtils.isNotEmpty(expressNumberEdit.getText().toString())) {
                                currentOrder = buildOrder(expressNumberEdit.getText().toString(), "", expressNameView.getText().toString());
                            }
                        }
                        if (!expressCode.equals(expressId + "")) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                }
            } else {
                // No ids at all counts as unrecognised, but it is acted on only under companyAuto.
                if (companyAuto) {
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, titleView, expressNameView);
                }
            }
        }
    }

    @Override
    public void onCheckResult(boolean isTrue, String result) {
        // A failed check leads to the picker only when companyAuto is on. A successful check does
        // nothing here.
        if (!isTrue && companyAuto) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, titleView, expressNameView);
        }
    }

    @Override
    public void onAutoFocus(boolean is, Camera camera) {

    }


    /**
     * 弹窗选择快递公司
     */
    protected void showCompanyPicker(final List<String> mList, final TextView titleText, final TextView chooseExpressCompany) {
        // The keyboard is hidden first. An empty or null list shows a toast and returns before the
        // picker or the focus change below.
        hideSoftInput(titleText);
        if (mList == null || mList.size() == 0) {
            ToastUtils.show(context, "暂未添加派件快递公司");
            return;
        }
        // The picker is built once, and later calls only show it again. Its options, and the two
        // TextViews it updates, therefore stay those of the first call.
        if (companyPicker == null) {
            companyPicker = new OptionsPickerView.Builder(PreviewPackageWaisongActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int position, int option2, int option3, View view) {
                    // A choice sets expressCompany, expressCode and both labels. If the express
                    // field has text, it also rebuilds the pending order with an empty mobile.
                    expressCompany = mList.get(position);
                    expressCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompany, 0);
                    titleText.setText(expressCompany);
                    chooseExpressCompany.setText(expressCompany);
                    if (StringUtils.isNotEmpty(expressNumberEdit.getText().toString())) {
                        currentOrder = buildOrder(expressNumberEdit.getText().toString(), "", expressCompany);
                    }
                }
            })
                    .setSubmitText("确认")
                    .setCancelText("取消")
                    .build();
            companyPicker.setPicker(mList);
            companyPicker.show();
        } else {

            companyPicker.show();
        }
        // Runs after the picker is shown, whether it was just built or reused.
        phoneNumberEdit.requestFocus();

    }

}
