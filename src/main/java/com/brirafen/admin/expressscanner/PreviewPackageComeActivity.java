/*
 * Runs a two-step scan loop that pairs a waybill barcode with a receiver phone number, saves each
 * pair as an Order and shows it at the top of the list. A waybill scan fills the number field and
 * switches to waiting for a phone. A phone, scanned or typed, builds a pending order once both
 * fields are valid and switches back. The next different waybill scan stores that pending order.
 * The waiting flags, pendingOrder and lastExpressNo are shared by the scan callback and the text
 * watchers, so they change together. Company detection goes out through the presenter and comes
 * back in onExpressInfo or onCheckResult.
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
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PreviewPackageComeActivity extends PreviewActivityAuto implements View.OnClickListener, ScanContract.ScanView {

    public String companyName;
    private boolean autoCompany = false;//自动识别快递公司
    /**
     * When set, a lookup result may update the shown company, and a sound plays if the result
     * differs from expressCode; this path never changes expressCode.
     */
    private boolean companyVoice;
    /**
     * Order built from the current field values that waits for the next different waybill scan;
     * null when nothing is waiting to be saved.
     */
    private Order pendingOrder;
    private View contentView;
    private YellowWhiteNameDao yellowWhiteDao;
    /**
     * Waybill of the most recent accepted scan; phone edits are copied onto list rows that carry
     * this number.
     */
    public String lastExpressNo;
    private SettingBean settingBean;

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

        settingBean = SettingBean.getInstance(context);
        autoCompany = settingBean.isCompanyAuto();
        companyVoice = settingBean.isCompanyVioce();

        Intent intent = getIntent();
        // Entrance picks the order type, huohao mode and which store call saves the order; a
        // missing extra gives 0.
        entrance = intent.getIntExtra("Entrance", 0);
        if (entrance == 201) {
            isHuohaoMode = true;
        }
        companyNames = new ArrayList();
        yellowWhiteDao = YellewWhiteController.getYellewWhiteDao();
        // Names come from company type 0, keeping the stored order and skipping the entry named
        // 内部快递; the first remaining name is the fallback.
        List<ExpressCompany> group = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (group != null) {
            for (int i = 0; i < group.size(); i++) {
                String expName = group.get(i).getExpressName();
                if (!expName.equals("内部快递")) {
                    companyNames.add(expName);
                }
            }
        }
        companyName = intent.getStringExtra("Company");
        // A lookup result of "-1" marks the passed name as unknown, so the first listed company is
        // used. Example: the Company extra names a company not in the table and the list is [A,
        // B], so companyName becomes A and expressCode becomes A's code. With an empty list the
        // name stays as passed and expressCode is not set here.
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
        // Inflated without a parent; attachLayout later adds it to contentLayout at match-parent
        // size.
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

        titleView.setText(companyName);
        expressNameView.setText(companyName);

        resultCountView.setText("当前扫描结果共0条");
        // Outside huohao mode the bar keeps its space (INVISIBLE) while the plus and minus buttons
        // are removed from the layout.
        if (!isHuohaoMode) {
            huohaoLayout.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);
            reduceButton.setVisibility(View.GONE);
        } else {
            // Huohao mode starts from the stored current value, with the cursor placed at the end
            // for editing.
            currentHuohaoEdit.setLimitType(8);
            currentHuohaoEdit.setText(ConfigUtils.getCurrentHuohao(this));
            currentHuohaoEdit.setSelection(currentHuohaoEdit.getText().length());
        }
        // The adapter reads the same orders list that onScanResult adds to and removes from.
        adapter = new CommonAdapter(context, orders, R.layout.activity_preview_auto_rv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void attachLayout() {
        // Needs initView to have run first, since it uses the buttons and contentView assigned
        // there.
        if (scanMode == 0) {
            //隐藏加减操作
            reduceButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(contentView, params);
    }

    @Override
    protected void setListeners() {
        super.setListeners();

        expressNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when focus is lost and only for 8 or more characters after
                // trimming; shorter input is ignored.
                if (!hasFocus) {
                    String expressInfo = expressNumberEdit.getText().toString().trim();
                    if (expressInfo.length() >= 8) {
                        if (entrance == 0) {//是从来件扫描界面跳转到此界面的
                            // A stored order with this number only shows a toast with its number.
                            // Otherwise the presenter is queried when at least one company setting
                            // is on, and the answer arrives later in onExpressInfo.
                            Order order = OrderController.searchLastOrderByExPressNo(expressInfo);
                            if (order == null) {
                                if (autoCompany || companyVoice) {
                                    ((ScanContract.ScanPresenter) getPresenter()).queryExpressAndPhone(expressNumberEdit.getText().toString().trim(), "");
                                }
                            } else {
                                ToastUtils.show(context, "该订单已出库" + order.getExpressNo());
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
                // Plays the digit just left of the cursor, but only when exactly one character was
                // inserted, so a pasted or filled-in number stays silent. Any other character
                // stays silent too.
                int currentPosition = phoneNumberEdit.getSelectionStart();
                // A cursor at 0 has no character to its left; a getSelectionStart of -1 with no
                // selection is skipped the same way.
                if (currentPosition - 1 >= 0) {
                    String currentString = String.valueOf(s.charAt(currentPosition - 1));
                    if (count == 1 && s.charAt(currentPosition - 1) >= '0' && s.charAt(currentPosition - 1) <= '9')
                        SoundPlayer.getInstance().play(Integer.parseInt(currentString));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read afresh on every edit, so a phone typed before the waybill
                // reaches 8 characters builds nothing until the phone changes again.
                String mobileNumber = s.toString().trim();
                String expressInfo = expressNumberEdit.getText().toString().trim();
                // The waybill must be at least 8 characters here, the same as the focus check
                // above.
                boolean ok = StringUtils.isMobileNumber(mobileNumber)
                        && StringUtils.isNotEmpty(expressInfo)
                        && expressInfo.length() >= 8;

                if (ok) {
                    // The pair is complete, so the screen switches to expecting the next waybill.
                    // These are the same flag values a phone scan sets.
                    waitingPhone = false;
                    waitingExpressNo = true;
                    typeView.setText("运单条形码");
                    // The blacklist lookup uses the trimmed number, while rows in the list receive
                    // the untrimmed text.
                    Property property = YellowWhiteNameDao.Properties.PhoneNumber;
                    // Matches the trimmed number. greenDAO's unique() throws if more than one
                    // entry shares the phone number.
                    Query query = yellowWhiteDao.queryBuilder().where(property.eq(mobileNumber)).build();
                    YellowWhiteName name = (YellowWhiteName) query.unique();
                    // Category 0 and category 1 each show a long toast; any other category or no
                    // entry shows nothing, and the order is built either way.
                    if (name != null) {
                        int type = name.getCategory();
                        if (type == 0) {
                            Toast.makeText(context, "此类件需要外送", Toast.LENGTH_LONG).show();
                        }
                        if (type == 1) {
                            Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                        }
                    }
                    //根据单号修改号码
                    for (int index = 0; index < orders.size(); index++) {
                        // Writes the phone onto every listed row whose waybill equals
                        // lastExpressNo, so a phone edited after saving updates that row in
                        // memory.
                        Order order = orders.get(index);
                        String expressNo = order.getExpressNo();
                        if (expressNo.equals(lastExpressNo)) {
                            order.setReceiverMobile(s.toString());
                        }
                    }
                    // Replaced on each valid edit, so only the last valid phone is kept until the
                    // next waybill scan saves it.
                    pendingOrder = buildOrder(expressInfo, mobileNumber, companyName);
                }
            }
        });
    }

    private Order buildOrder(String expressInfo, String mobileNumber, String companyName) {
        Order order = new Order();
        order.setExpressNo(expressInfo);
        // Stores whatever code the name lookup returns, including "-1" for a name not in the
        // table.
        order.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0));
        order.setExpressName(companyName);
        // Type mirrors entrance for 0, 201, 202 and 203; any other entrance leaves the type unset.
        if (entrance == 0) {
            order.setType(0);
        } else if (entrance == 201) {
            order.setType(201);
            // Only entrance 201 records the huohao, taken as the raw text of the edit box.
            order.setHuoHao(currentHuohaoEdit.getText().toString());
        } else if (entrance == 203) {
            order.setType(203);
        } else if (entrance == 202) {
            order.setType(202);
        }

        // Seconds, not milliseconds: for example, 1234567 ms becomes 1234.
        order.setTime(System.currentTimeMillis() / 1000);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();

        // A null account id becomes an empty string, which is used for both the operator and the
        // delivery user.
        String accountId = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        order.setOperateUser(accountId);
        order.setDeliveryUser(accountId);
        order.setUpStatus(0);
        order.setReceiverMobile(mobileNumber);
        return order;
    }

    @Override
    public void onScanResult(final String value, final String originValue, final int codeType) {
        // The body runs on the UI thread because it touches views and the shared orders list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code type 2 is handled as a waybill and 1 as a phone. Each is accepted only
                // while its waiting flag is set, so a scan of the other kind is dropped.
                scanType = codeType;
                //当前为条码
                if (scanType == 2 && waitingExpressNo) {
                    // The whole value must be 8 to 30 letters, digits or hyphens. For example,
                    // "AB-12345" passes, while "1234567" (7 characters) or "AB 12345" (has a
                    // space) is dropped.
                    String regStr = "[a-zA-Z0-9-]{8,30}";
                    Pattern p = Pattern.compile(regStr);
                    Matcher matcher = p.matcher(value);
                    if (!matcher.matches()) {
                        return;
                    }
                    if (pendingOrder != null) {
                        String expressNo = pendingOrder.getExpressNo();
                        // A repeated read of the pending order's own waybill is ignored, so the
                        // same pair cannot be stored twice.
                        if (value.equals(expressNo)) {
                            return;
                        } else {
                            // The pending order keeps the waybill captured when it was built, so
                            // writing the new number into the field does not change it.
                            expressNumberEdit.setText(value);
                            waitingExpressNo = false;
                            waitingPhone = true;

                            phoneNumberEdit.requestFocus();
                            phoneNumberEdit.setFocusable(true);
                            soundPlayer.playBeep(1);
                            lastExpressNo = value;
                            //移除以前的
                            Iterator it = orders.iterator();
                            // Drops rows holding the pending order's waybill before that order is
                            // added, so its number appears once in the list.
                            while (it.hasNext()) {
                                Order order = (Order) it.next();
                                String expressNoTemp = order.getExpressNo();
                                if (expressNoTemp.equals(expressNo)) {
                                    it.remove();
                                }
                            }
                            typeView.setText("手机号");
                            // Entrance 0 uses one store call and entrances 201 and 203 use
                            // another; entrance 202 is added to the list but not stored by this
                            // code.
                            if (entrance == 0) {
                                OrderController.insetNewPackageComeOrder(pendingOrder);
                            } else if (entrance == 201) {
                                OrderController.insetNewPackageInOrder(pendingOrder);
                            } else if (entrance == 203) {
                                OrderController.insetNewPackageInOrder(pendingOrder);
                            }
                            // Inserted at index 0 so the newest pair comes first, which is where a
                            // phone scan scrolls the list.
                            orders.add(0, pendingOrder);
                            pendingOrder = null;
                            // Clearing the phone runs afterTextChanged with an empty value, which
                            // fails the mobile check and builds no new pending order.
                            phoneNumberEdit.setText("");


                            updateResultCount();
                            //插入成功
                            SoundPlayer.getInstance().play(10);
                        }
                    } else {//第一次扫描的运单条码
                        // First waybill with nothing pending: it only fills the field and clears
                        // older rows with the same number, and nothing is stored yet.
                        expressNumberEdit.setText(value);
                        waitingExpressNo = false;
                        waitingPhone = true;

                        phoneNumberEdit.requestFocus();
                        phoneNumberEdit.setFocusable(true);
                        soundPlayer.playBeep(1);
                        lastExpressNo = value;
                        //移除以前的
                        Iterator it = orders.iterator();
                        while (it.hasNext()) {
                            Order order = (Order) it.next();
                            String expressNo = order.getExpressNo();
                            if (expressNo.equals(value)) {
                                it.remove();
                            }
                        }
                        typeView.setText("手机号");
                    }
                }

                //当前为手机号
                if (scanType == 1 && waitingPhone) {
                    // Accepted only while a phone is awaited, which means a waybill scan has
                    // already filled the number field.
                    soundPlayer.playBeep(1);
                    waitingPhone = false;
                    waitingExpressNo = true;

                    // Setting the text runs the phone watcher, which builds pendingOrder if the
                    // number passes the mobile check and the waybill field holds 8 or more
                    // characters.
                    phoneNumberEdit.setText(value);
                    recyclerView.scrollToPosition(0);

                    expressNumberEdit.requestFocus();
                    expressNumberEdit.setSelection(expressNumberEdit.length());
                    typeView.setText("运单条形码");
                    // Posts message code 2000 to the handler with a 2000 ms delay.
                    handler.sendEmptyMessageDelayed(2000, 2000);
                }
            }
        });
    }

    @Override
    public void onExpressInfo(ExpressAndPhoneBean vo) {
        Log.i("Tag", "----D---" + vo.getExpressCompanyIds().size());
        // The branches for more than one id and for exactly one id both use the first id; only the
        // multi-id auto branch plays sound 12 on a successful match.
        if (vo != null) {
            if (vo.getExpressCompanyIds().size() > 0) {
                if (vo.getExpressCompanyIds().size() > 1) {
                    if (autoCompany) {
                        int code = (int) vo.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(code + "");
                            expressCode = code + "";
                            SoundPlayer.getInstance().play(12);
                        } else {
                            //扫描失败
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, titleView, expressNameView);
                        }
                    }

                    // Updates the shown names and companyName but not expressCode. Example:
                    // expressCode is "3" and the lookup returns 5 with only companyVoice on, so
                    // the names switch to company 5, expressCode stays "3" and sound 12 plays. If
                    // autoCompany ran first, expressCode already equals the code and no second
                    // sound plays.
                    if (companyVoice) {
                        int code = (int) vo.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(code + "");
                        }
                        if (!expressCode.equals(code + "")) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                } else {
                    if (autoCompany) {
                        int code = (int) vo.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(code + "");
                            expressCode = code + "";
                        } else {
                            //扫描失败
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, titleView, expressNameView);
                        }
                    }

                    if (companyVoice) {
                        int code = (int) vo.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            titleView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            expressNameView.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            companyName = ExpressCompanyDaoManager.getExpressNameWithExpCode(code + "");
                        }
                        if (!expressCode.equals(code + "")) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                }
            } else {
                // No company ids: in auto mode the failure sound plays and the user picks a
                // company from the picker.
                if (autoCompany) {
                    //扫描失败
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, titleView, expressNameView);
                }
            }
            // Only an 11-character mobile is filled in, and setting it runs the phone watcher just
            // like typed input.
            if (StringUtils.isNotEmpty(vo.getReceiverMobile())
                    && vo.getReceiverMobile().length() == 11) {
                phoneNumberEdit.setText(vo.getReceiverMobile());
            }
        }
    }

    @Override
    public void onCheckResult(boolean fromAppdatabases, String companyCode) {
        // Only an answer not taken from the app's databases in auto mode counts as a failure;
        // companyCode is not used here.
        if (!fromAppdatabases && autoCompany) {
            //扫描失败
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, titleView, expressNameView);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    /**
     * Typed as ScanContract.ScanPresenter, which matches the cast made in the focus listener
     * before queryExpressAndPhone is called.
     */
    public ScanContract.ScanPresenter<ScanContract.ScanView> createPresenter() {
        return new ScanPresenterImpl(context);
    }

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }
}
