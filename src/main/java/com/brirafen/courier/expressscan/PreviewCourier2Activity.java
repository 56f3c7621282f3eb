/*
 * Runs a scan screen that pairs each waybill barcode with a receiver phone number and collects the
 * pairs in a list shown by CommonAdapter2. The inherited waitingExpressNo and waitingPhone flags
 * alternate. A valid waybill scan stores the number and switches to waiting for a phone; a phone
 * scan, or a typed valid pair, switches back. Once the phone field holds a mobile number next to a
 * waybill of at least eight characters, the text watcher builds a pending item and clicks the end
 * view. That item joins the top of the list only when the next valid waybill scan arrives.
 */
package com.brirafen.courier.expressscan;

import android.content.Intent;
import android.hardware.Camera;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.expressscanner.PreviewActivityAuto;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.mvp.presenter.ScanPresenterImpl;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.courier.db.entity.ExpressItem;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreviewCourier2Activity extends PreviewActivityAuto implements View.OnClickListener, ScanContract.ScanView {
    private String deviceSn;
    private View contentView;
    /**
     * The pending pair built by the phone watcher. It is moved into dataList on the next valid
     * waybill scan.
     */
    private ExpressItem currentExpress;
    /**
     * The same list instance is handed to the adapter, so adding to it or removing from it here
     * changes what the adapter shows.
     */
    private final List<ExpressItem> dataList = new ArrayList<>();
    /**
     * Stays -1 when no user info is available.
     */
    private int companyId = -1;
    private ImageView ivSubtitle;

    public String expressName;
    public String scannedNumber;

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.empty_activity;
    }

    @Override
    protected String getTitleText() {
        return "顺丰快递";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The entrance extra defaults to 0. Only 202 enables the waybill-to-phone lookup in
        // setListeners.
        deviceSn = intent.getStringExtra("deviceSn");
        entrance = intent.getIntExtra("Entrance", 0);
        companyNames = new ArrayList<>();

        UserInfo tableInfo = MyApplication.getInstance().getUserInfo();
        if (tableInfo != null) {
            expressName = tableInfo.getExpressName();
            companyId = tableInfo.getExpressId();
        }
    }

    @Override
    protected void initView() {
        // Inflated without a parent; attachLayout adds it to contentLayout later, so that method
        // needs this one to have run first.
        contentView = getLayoutInflater().inflate(R.layout.activity_preview, null);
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
        ivSubtitle = (ImageView) contentView.findViewById(R.id.tv_subtitle);
        typeView = (TextView) contentView.findViewById(R.id.tv_type);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
        rightButton = (ImageView) contentView.findViewById(R.id.iv_right);
        backButton = (ImageView) contentView.findViewById(R.id.iv_back);
        endView = (TextView) contentView.findViewById(R.id.tv_end);


        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        companyChooseLayout.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        endView.setOnClickListener(this);

        titleView.setText(expressName);
        expressNameView.setText(expressName);
        resultCountView.setText("当前扫描结果共0条");

        // INVISIBLE keeps the space of the huohao row, while the add and reduce buttons are
        // removed from the layout.
        if (!isHuohaoMode) {
            huohaoLayout.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);
            reduceButton.setVisibility(View.GONE);
        }

        ivSubtitle.setVisibility(View.GONE);

        adapter = new CommonAdapter2(context, dataList, R.layout.activity_preview_auto_rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void attachLayout() {
        // Scan mode 0 hides the add and reduce buttons even in huohao mode.
        if (scanMode == 0) {
            reduceButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(contentView, params);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        expressNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup is sent only when the waybill field loses focus with at least 8 trimmed
                // characters and the entrance is 202. The reply comes back through onExpressInfo.
                if (!hasFocus && expressNumberEdit.getText().toString().trim().length() >= 8) {
                    if (entrance == 202) {
                        // 根据运单号查询收件人手机号
                        ((ScanContract.ScanPresenter) getPresenter()).queryExpressAndPhone(expressNumberEdit.getText().toString().trim(), deviceSn);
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
                // The sound is only for a single inserted character that is a digit just before
                // the cursor. For example, typing "7" at the end plays sound 7, while pasting
                // "138" has a count of 3 and plays nothing.
                int selectionStart = phoneNumberEdit.getSelectionStart();
                if (selectionStart - 1 >= 0) {
                    String c = String.valueOf(s.charAt(selectionStart - 1));
                    if (count == 1 && Character.isDigit(c.charAt(0))) {
                        SoundPlayer.getInstance().play(Integer.parseInt(c));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString().trim();
                String expressNumber = expressNumberEdit.getText().toString().trim();
                // A pair needs a valid mobile number and a waybill of at least 8 characters.
                boolean isRightInput = StringUtils.isMobile(phoneNumber) && StringUtils.isNotEmpty(expressNumber)
                        && expressNumber.length() >= 8;
                if (isRightInput) {
                    waitingPhone = false;
                    waitingExpressNo = true;
                    typeView.setText("运单条形码");
                    // buildExpressItem always returns an item, so the check below always passes
                    // and the end view is clicked.
                    currentExpress = buildExpressItem(expressNumber, phoneNumber, expressName);
                    if (currentExpress != null)
                        endView.performClick();
                }
            }
        });
    }

    /**
     * Builds an unsaved item with entrance fixed at 202, code type 0 and the scan time in whole
     * seconds. For example, 1700000000123 ms is stored as 1700000000. The express code is looked
     * up from the company name.
     */
    private ExpressItem buildExpressItem(String expressNumber, String phone, String companyName) {
        ExpressItem currentExpress = new ExpressItem();
        currentExpress.setExpressNo(expressNumber);
        currentExpress.setExpressCode(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0));
        currentExpress.setExpressName(companyName);
        currentExpress.setEntrance(202);
        currentExpress.setScanTime(System.currentTimeMillis() / 1000);
        UserInfo tableInfo = MyApplication.getInstance().getUserInfo();
        // A missing user info or null account id is stored as "" in both the account and creator fields.
        String accountId = tableInfo == null || tableInfo.getAccountId() == null ? "" : tableInfo.getAccountId();
        currentExpress.setAccountId(accountId);
        currentExpress.setCreateUserId(accountId);
        currentExpress.setCodeType(0);
        currentExpress.setReceiverPhone(phone);
        return currentExpress;
    }


    @Override
    public void onScanResult(final String result, String url, final int type) {
        // Posted to the UI thread because both branches change views and focus.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The scan type is kept in the inherited field. Type 2 is handled as a waybill and
                // type 1 as a phone, and each branch also needs its waiting flag.
                scanType = type;
                // 扫到运单号
                if (scanType == 2 && waitingExpressNo) {
                    // The pattern takes 8 to 30 letters, digits or hyphens. For example,
                    // "SF1234567890" passes, but "AB-123" (six characters) or any code with a
                    // space is dropped, leaving all state unchanged.
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9-]{8,30}");// 字母数字拼接的形式
                    Matcher matcher = pattern.matcher(result);
                    if (!matcher.matches()) return;
                    if (currentExpress != null) {
                        // The pending item is added before the duplicate sweep below. If its
                        // waybill equals the new scan, that sweep removes it again.
                        dataList.add(0, currentExpress);
                        // Clearing the phone field fires the watcher with an empty phone, so no
                        // new pair is built.
                        phoneNumberEdit.setText("");
                        SoundPlayer.getInstance().play(10);
                    }
                    expressNumberEdit.setText(result);
                    waitingExpressNo = false;
                    waitingPhone = true;
                    phoneNumberEdit.requestFocus();
                    phoneNumberEdit.setFocusable(true);
                    soundPlayer.playBeep(1);
                    scannedNumber = result;
                    // Removes every list entry that already carries the scanned number, so one
                    // waybill appears at most once while the new scan waits for its phone.
                    Iterator<ExpressItem> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        ExpressItem expressItem = iterator.next();
                        if (expressItem.getExpressNo().equals(result)) {
                            iterator.remove();
                        }
                    }
                    updateResultCount();
                    typeView.setText("手机号");
                }
                // 扫到手机号
                if (scanType == 1 && waitingPhone) {
                    soundPlayer.playBeep(1);
                    // The flags flip before setText. The text watcher then sees the new phone next
                    // to the current waybill and may build the pair and click the end view.
                    waitingPhone = false;
                    waitingExpressNo = true;
                    phoneNumberEdit.setText(result);
                    recyclerView.scrollToPosition(0);
                    expressNumberEdit.requestFocus();
                    expressNumberEdit.setSelection(expressNumberEdit.length());
                    typeView.setText("运单条形码");
                    // Sends message code 2000 to the inherited handler after a 2000 ms delay.
                    handler.sendEmptyMessageDelayed(2000, 2000);
                }
            }
        });
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean) {
        // Only logs how many company ids came back.
        if (expressAndPhoneBean != null && expressAndPhoneBean.getExpressCompanyIds() != null)
            Log.i("Tag", "----D---" + expressAndPhoneBean.getExpressCompanyIds().size());
        // A mobile of exactly 11 characters is copied into the phone field, which fires the same
        // watcher as typing and can complete the pair.
        if (expressAndPhoneBean != null && StringUtils.isNotEmpty(expressAndPhoneBean.getReceiverMobile()) &&
                expressAndPhoneBean.getReceiverMobile().length() == 11)
            phoneNumberEdit.setText(expressAndPhoneBean.getReceiverMobile());
    }

    @Override
    public void onCheckResult(boolean isSuccess, String message) {

    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    /**
     * Each call makes a new ScanPresenterImpl bound to this activity's context.
     */
    public ScanContract.ScanPresenter<ScanContract.ScanView> createPresenter() {
        return new ScanPresenterImpl(context);
    }
}
