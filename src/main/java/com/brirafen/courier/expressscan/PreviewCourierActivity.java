/*
 * Runs a scan screen that alternates between capturing a waybill barcode and a phone number, turns
 * each matched pair into an ExpressItem, and lists the results newest first. initData reads the
 * entrance, company name and company id from the intent, and initView inflates the layout that
 * attachLayout then adds to contentLayout. onScanResult moves decoder results onto the UI thread:
 * a waybill code fills the waybill field and switches to waiting for a phone, and a phone fills
 * the phone field and switches back. The phone field's watcher builds pendingItem once both fields
 * validate. The next different waybill scan commits pendingItem to the top of dataList.
 */
package com.brirafen.courier.expressscan;

import android.content.Intent;
import android.hardware.Camera;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.ConfigUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.widget.InLimitEditText;
import com.brirafen.courier.db.dao.CourierOrderOperator;
import com.brirafen.courier.db.entity.ExpressItem;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scan screen that pairs each waybill barcode with a phone number. The waitingExpressNo and
 * waitingPhone flags alternate, so only the code type currently awaited is accepted.
 */
public class PreviewCourierActivity extends PreviewActivityAuto implements View.OnClickListener, ScanContract.ScanView {


    @Override
    public BasePresenter initPresenter() {
        // The presenter comes from createPresenter, so a subclass can replace it in one place.
        return createPresenter();
    }

    /**
     * Holds a complete waybill/phone pair that is not yet in dataList. It is committed and cleared
     * by the next waybill scan whose code differs from its own.
     */
    private ExpressItem pendingItem;

    private View contentView;
    /**
     * The adapter is given this same list instance, and it is changed here only on the UI thread:
     * in the text watcher and inside runOnUiThread.
     */
    private final List<ExpressItem> dataList = new ArrayList<>();
    /**
     * -1 means no CompanyID extra was supplied, and buildExpressItem then returns null.
     */
    private int companyId = -1;
    private ImageView ivSubtitle;
    @Override
    protected int getLayoutId() {
        return R.layout.empty_activity;
    }
    @Override
    protected String getTitleText() {
        return "顺丰快递";
    }
    private List<String> expressNames;
    /**
     * currentExpressNo is the most recent waybill code taken from a scan. The phone watcher uses
     * it to find list items whose phone it should overwrite.
     */
    public String companyName, currentExpressNo;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        entrance = intent.getIntExtra("Entrance", 0);
        // Only entrance 201 turns on isHuohaoMode, which keeps the huohao row visible and stores its
        // value on built items.
        if (entrance==201) {
            isHuohaoMode=true;
        }
        expressNames=new ArrayList<>();
        // Only companies of type 0 are listed, and the one whose name equals the fixed excluded
        // name is skipped. A null result leaves expressNames empty.
        List<ExpressCompany> expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (expressCompanies != null) {
            for (int i = 0; i < expressCompanies.size(); i++) {
                String expressName = expressCompanies.get(i).getExpressName();
                if (!expressName.equals("内部快递")) {
                    expressNames.add(expressName);
                }
            }
        }     
        // Either extra may be absent, which gives a null name or the -1 id.
        companyName = intent.getStringExtra("Company");
        companyId=intent.getIntExtra("CompanyID",-1);
    }

    @Override
    protected void initView() {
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
        typeView = (TextView) contentView.findViewById(R.id.tv_type);
        titleView = contentView.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv);
        rightButton = contentView.findViewById(R.id.iv_right);
        ivSubtitle = contentView.findViewById(R.id.tv_subtitle);
        backButton = contentView.findViewById(R.id.iv_back);
        endView = (TextView) contentView.findViewById(R.id.tv_end);
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        companyChooseLayout.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        endView.setOnClickListener(this);
        titleView.setText(companyName);
        expressNameView.setText(companyName);
        resultCountView.setText("当前扫描结果共0条");
        ivSubtitle.setVisibility(View.GONE);
        // Outside huohao mode the row is made INVISIBLE, so it keeps its space, while the
        // add/reduce buttons are made GONE.
        if (!isHuohaoMode) {
            huohaoLayout.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);
            reduceButton.setVisibility(View.GONE);
        } else {
            currentHuohaoEdit.setLimitType(8);
            // Restores the last saved huohao and puts the cursor after it, so typing extends the
            // value.
            currentHuohaoEdit.setText(ConfigUtils.getLastHuohao(this));
            currentHuohaoEdit.setSelection(currentHuohaoEdit.getText().length());
        }
        adapter = new CommonAdapter2(context, dataList, R.layout.activity_preview_auto_rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
   
    }

    @Override
    protected void attachLayout() {
        // scanMode is inherited. In mode 0 the add/reduce buttons are hidden again after layout,
        // even in huohao mode.
        if (scanMode == 0) {
            reduceButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);

        }
        ViewGroup.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.addView(contentView, lp2);
    
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        phoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (expressNumberEdit.getText().toString().trim().length() < 8) {
                      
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
                // Plays the spoken digit only for a single inserted character that is a digit just
                // before the cursor. For example, typing "5" gives count 1 and the char '5', so
                // play(5) runs. Pasting "138" gives count 3 and stays silent.
                int cursorPos = phoneNumberEdit.getSelectionStart();
                if (cursorPos - 1 >= 0) {
                    String numStr = String.valueOf(s.charAt(cursorPos - 1));
                    if (count == 1 && Character.isDigit(numStr.charAt(0))) {
                        SoundPlayer.getInstance().play(Integer.parseInt(numStr));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when onScanResult sets the phone text, so a recognised phone
                // builds pendingItem the same way a typed one does.
                String phone = s.toString().trim();
                String ywNumber = expressNumberEdit.getText().toString().trim();
                // The waybill must pass isExpressNumber and be at least 9 characters. An
                // 8-character code never validates.
                boolean isVerify = StringUtils.isPhoneNumber(phone) && StringUtils.isExpressNumber(ywNumber) && ywNumber.length() > 8;
                if (isVerify) {
                    waitingPhone = false;
                    waitingExpressNo = true;
                    typeView.setText("运单条形码");
                    // Writes the raw, untrimmed text onto every listed item whose number equals
                    // currentExpressNo.
                    for (int i = 0; i < dataList.size(); i++) {
                        ExpressItem express = dataList.get(i);
                        if (express.getExpressNo().equals(currentExpressNo)) {
                            express.setPhone(s.toString());
                        }
                    }
                    // Rebuilt on each valid edit, so the latest phone wins. The result is null
                    // when companyId is -1.
                    pendingItem = buildExpressItem(ywNumber, phone, companyName);
                }
            }
        });

    }

    /**
     * Returns null when no company id is known. Otherwise it returns a status-0 item with the scan
     * time in seconds, the current user's id, and the phone.
     */
    private ExpressItem buildExpressItem(String ywNumber, String phoneNumber, String company) {
        ExpressItem express = new ExpressItem();
        express.setExpressNo(ywNumber);
        if (companyId == -1) {   //未查询到所属快递公司
            express = null;
        } else {                   //查询到所属快递公司
            express.setCompanyId(companyId + "");
            express.setCompanyName(company);
            // The type copies the entrance for 0, 201, 202, 203 and 100. Any other entrance leaves
            // the type unset, and only 201 records the huohao text.
            if (entrance == 0) {
                express.setType(0);
            } else if (entrance == 201) {
                express.setType(201);
                express.setHuohao(currentHuohaoEdit.getText().toString());
            } else if (entrance == 203) {
                express.setType(203);
            } else if (entrance == 202) {
                express.setType(202);
            } else if (entrance == 100) {
                express.setType(100);
            }

            express.setScanTime(System.currentTimeMillis() / 1000);
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            // A missing user info or null account id is stored as "". The same value fills both
            // account and operator.
            String nickName= userInfo==null||userInfo.getAccountId()==null?"":userInfo.getAccountId();
            express.setAccountId(nickName);
            express.setOperatorId(nickName);
            express.setStatus(0);
            express.setPhone(phoneNumber);
        }
        return express;
    }


    public ScanContract.ScanPresenter<ScanContract.ScanView> createPresenter() {
        return new ScanPresenterImpl(context);
    }
    @Override
    public void onAutoFocus(boolean b, Camera camera) {


    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean bean) {

    }

    @Override
    public void onCheckResult(boolean success, String message) {

    }

    @Override
    public void onScanResult(final String code, final String codeFormat, final int result) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // scanType is stored for every result, including ones ignored because the matching
                // waiting flag is off.
                PreviewCourierActivity.this.scanType = result;
                // 2: waybill barcode scanned
                if (PreviewCourierActivity.this.scanType == 2 && waitingExpressNo) {
                    // The whole code must be 0–30 letters, digits or hyphens. For example,
                    // "AB12-34" passes, but a code containing a space or 31 characters is dropped
                    // without any feedback.
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9-]{0,30}");
                    Matcher matcher = pattern.matcher(code);
                    if (!matcher.matches()) {
                        return;
                    }
                    if (pendingItem != null) {
                        // Rescanning the waybill that pendingItem already holds does nothing, and
                        // the pair stays pending.
                        if (!code.equals(pendingItem.getExpressNo())) {
                            expressNumberEdit.setText(code);
                            waitingExpressNo = false;
                            waitingPhone = true;
                            phoneNumberEdit.requestFocus();
                            phoneNumberEdit.setFocusable(true);
                            soundPlayer.playBeep(1);
                            currentExpressNo = code;
                            // Removal goes through the iterator so the list can shrink while it is
                            // walked. This leaves at most the new entry for a code once it is
                            // re-added.
                            Iterator<ExpressItem> it = dataList.iterator();
                            while (it.hasNext()) {
                                ExpressItem express = it.next();
                                if (express.getExpressNo().equals(code)) {
                                    it.remove();
                                }
                            }
                            typeView.setText("手机号");

                            // Only entrance 100 persists the item through CourierOrderOperator.
                            // Other entrances keep it in memory only.
                            if (entrance == 100) {
                                CourierOrderOperator.save(pendingItem);
                            }
                            // Index 0 puts the newest pair at the top, which the phone branch
                            // scrolls to.
                            dataList.add(0, pendingItem);
                            // Cleared so the same pair cannot be committed by a later scan.
                            pendingItem = null;
                            // Clearing the phone fires the watcher with an empty phone, which
                            // fails validation, so no new pendingItem is built here.
                            phoneNumberEdit.setText("");
                            updateResultCount();
                            SoundPlayer.getInstance().play(10);

                        }
                    } else {
                        // With nothing pending, the scan only records the code, drops old list
                        // entries for it, and waits for a phone. Nothing is added.
                        expressNumberEdit.setText(code);
                        waitingExpressNo = false;
                        waitingPhone = true;
                        phoneNumberEdit.requestFocus();
                        phoneNumberEdit.setFocusable(true);
                        soundPlayer.playBeep(1);
                        currentExpressNo = code;
                        Iterator<ExpressItem> it = dataList.iterator();
                        while (it.hasNext()) {
                            ExpressItem express = it.next();
                            if (express.getExpressNo().equals(code)) {
                                it.remove();
                            }
                        }
                        typeView.setText("手机号");
                        updateResultCount();
                    }
                }
                // 1: phone number recognized
                if (PreviewCourierActivity.this.scanType == 1 && waitingPhone) {
                    soundPlayer.playBeep(1);
                    String phoneNumber = code;

                    // The flags are flipped before setText, so the watcher and any scan that
                    // follows already see waybill mode.
                    waitingPhone = false;
                    waitingExpressNo = true;

                    phoneNumberEdit.setText(phoneNumber);
                    recyclerView.scrollToPosition(0);
                    // Focus returns to the waybill field with the cursor at its end, ready for the
                    // next code.
                    expressNumberEdit.requestFocus();
                    expressNumberEdit.setSelection(expressNumberEdit.length());
                    typeView.setText("运单条形码");
                    // Message 2000, delivered after 2000 ms, is handled by handler.
                    handler.sendEmptyMessageDelayed(2000, 2000);
                }
            }

        });

    }

}
