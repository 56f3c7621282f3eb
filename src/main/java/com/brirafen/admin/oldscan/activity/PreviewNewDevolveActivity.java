/*
 * Builds the screen for pairing scanned waybill numbers with receiver mobiles and returns the last
 * pair to the launching screen as a result. handleScanResult alternates between the waybill field
 * and the phone field, using the expectExpressNo and expectPhone flags. Once a full pair lands in
 * the phone field, the watcher builds currentOrder and clicks the package-in button. That button
 * saves the fields into the result and finishes. The presenter loads companies at start and is
 * asked about unknown waybills when the waybill field loses focus; its callbacks fill companyName,
 * companyCode and the title labels. A waybill that was stored before opens a confirm dialog, and
 * confirming it sets secondIn.
 */
package com.brirafen.admin.oldscan.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.brirafen.admin.mvp.contract.DevolveContract;
import com.brirafen.admin.mvp.presenter.DevolvePresenterImpl;
import com.brirafen.admin.expressscanner.CommonAdapter;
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
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity;
import com.brirafen.admin.widget.dialog.ActionDialog;
import com.brirafen.admin.widget.textwatch.EditTextWatcher;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the click listener, through the generated binding, and as the DevolveView that
 * receives presenter callbacks.
 */
@Deprecated
public class PreviewNewDevolveActivity extends BaseOcrActivity implements View.OnClickListener, DevolveContract.DevolveView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_company_choose)
    LinearLayout llCompanyChoose;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_express_number)
    EditText etExpressNumber;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.tv_package_in)
    TextView tvPackageIn;
    @BindView(R.id.rv_devolve)
    RecyclerView rvDevolve;

    private YellowWhiteNameDao yellowWhiteDao;
    private ActionDialog confirmDialog;
    /**
     * Holds the order built from the last complete waybill and phone pair. It joins orders only
     * when the next valid waybill scan arrives.
     */
    private Order currentOrder;

    /**
     * These are read once in initData. The two flags decide whether an unknown waybill is queried
     * remotely and how onExpressInfo reacts to the answer.
     */
    private SettingBean settingBean2;
    private boolean companyAutoSelect;
    private boolean companyVoice;

    /**
     * Filled by onCompaniesLoaded, leaving out one company name that the code filters. It feeds
     * the company picker.
     */
    protected List<String> companyNames = new ArrayList<>();
    /**
     * Built on the first showCompanyPicker call with the list passed at that time; later calls
     * only show it again.
     */
    protected OptionsPickerView optionsPicker;

    public ProgressDialog progressDialog;
    /**
     * expressNo is the last waybill accepted by handleScanResult; local variables of the same name
     * hide it in several methods. saveAndExit treats a companyCode of "-1" as no company.
     */
    public String expressNo, companyCode, companyName;

    /**
     * Backs the RecyclerView adapter, newest entry first; setupOcrView must be called after
     * changing it.
     */
    private List<Order> orders = new ArrayList<>();
    CommonAdapter adapter;
    /**
     * Set true only when the user confirms re-entry in a dialog from handleLastOrder, and sent
     * back as isSecondIn.
     */
    private boolean secondIn;
    //true   表示 快递单号文本框
    //false  表示电话文本框
    private boolean expectExpressNo = true;
    /**
     * Every assignment in this class sets the two flags as opposites, so only one field takes
     * scans at a time.
     */
    private boolean expectPhone = false;


    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Reads the "Company" extra as the wanted company; onCompaniesLoaded then checks it against
     * the company table.
     */
    @Override
    public void initData() {
        settingBean2 = SettingBean.getInstance(context);
        companyAutoSelect = settingBean2.isCompanyAuto();
        companyVoice = settingBean2.isCompanyVioce();

        Intent intent = getIntent();
        yellowWhiteDao = YellewWhiteController.getYellewWhiteDao();
        getBasePresenter().loadCompanies();
        companyName = intent.getStringExtra("Company");
    }

    /**
     * The adapter shares the orders list itself, so any change to that list needs a refresh
     * through setupOcrView.
     */
    @Override
    public void initListeners() {
        adapter = new CommonAdapter(context, orders, R.layout.activity_preview_auto_rv_item);
        rvDevolve.setLayoutManager(new LinearLayoutManager(context));
        rvDevolve.setAdapter(adapter);
    }

    /**
     * Each call runs at most one branch: the waybill branch while a waybill is expected, otherwise
     * the phone branch while a phone is expected.
     */
    @Override
    public void handleScanResult(String expressNo, String phone) {
        //表示当前是在快递单号的文本框进行操作的
        if (StringUtils.isNotEmpty(expressNo) && expectExpressNo) {
            // The whole scan must be 10 to 30 uppercase letters, digits or hyphens. For example,
            // "YT1234567890" passes, while "yt1234567890" or a 9-character code is dropped with no
            // change to state.
            Pattern p2 = Pattern.compile("[A-Z0-9-]{10,30}$");
            Matcher m2 = p2.matcher(expressNo);

            if (!m2.matches()) {
                return;
            }

            // Commits the pending pair to the top of the list before the new waybill replaces it,
            // and clears the phone field for the next pair.
            if (currentOrder != null) {
                orders.add(0, currentOrder);
                etPhoneNumber.setText("");
                setupOcrView();

                SoundPlayer.getInstance().play(10);
            }

            etExpressNumber.setText(expressNo);

            expectExpressNo = false;
            expectPhone = true;

            etPhoneNumber.requestFocus();
            etPhoneNumber.setFocusable(true);

            SoundPlayer.getInstance().play(14);

            this.expressNo = expressNo;

            // Drops earlier list entries with the same waybill, including the order just committed
            // above if the same number was scanned again.
            for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
                Order o = iterator.next();
                if (o.getExpressNo().equals(expressNo)) {
                    iterator.remove();
                }
            }

            tvType.setText("手机号");

        } else if (StringUtils.isNotEmpty(phone) && expectPhone) {
            SoundPlayer.getInstance().play(14);

            expectPhone = false;
            expectExpressNo = true;

            // setText fires afterTextChanged in the phone watcher, which may build the order and
            // close the screen.
            etPhoneNumber.setText(phone);

            rvDevolve.scrollToPosition(0);
            etExpressNumber.requestFocus();
            etExpressNumber.setSelection(etExpressNumber.length());
            tvType.setText("运单条形码");
        }

    }

    /**
     * adapter is null until initListeners has run, so calls made earlier do nothing.
     */
    protected void setupOcrView() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets up the two field listeners that drive the remote company lookup and the completion of
     * each pair.
     */
    @Override
    public void initEvents() {
        //监听EditText是否获得或失去焦点
        etExpressNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the waybill field loses focus with at least 10 characters, it checks the
                // local orders. A known waybill goes to handleLastOrder. An unknown one is sent to
                // the presenter with type "202", but only if a company setting is on, and the
                // answer comes back through onExpressInfo or onCompanyQueryFailed.
                if (!hasFocus) {
                    String expressNo = etExpressNumber.getText().toString().trim();
                    if (expressNo.length() < 10) {
                        return;
                    }
                    Order order = OrderController.searchLastOrderByExPressNo(expressNo);
                    if (order == null) {
                        if (companyAutoSelect || companyVoice) {
                            getBasePresenter().queryExpressInfo(etExpressNumber.getText().toString().trim(), "202");
                        }
                    } else {
                        handleLastOrder(order);
                    }
                } else {
                    // Gaining focus switches the scanner to the base class's ocrScanModel.
                    setScanModel(ocrScanModel);
                }
            }
        });

        etPhoneNumber.addTextChangedListener(new EditTextWatcher(etPhoneNumber) {
            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString().trim();
                // A valid mobile keeps ocrScanModel; otherwise mode 4 is used once a waybill has
                // been entered.
                if (StringUtils.isMobile(phoneNumber)) {
                    setScanModel(ocrScanModel);
                } else {
                    if (etExpressNumber.getText().length() > 0) {
                        setScanModel(4);
                    }
                }
                String expressNo = etExpressNumber.getText().toString().trim();
                // The pair completes only with a valid mobile and a waybill longer than 10
                // characters. So a 10-character waybill, which the scan pattern accepts, never
                // completes here.
                boolean exit = StringUtils.isMobile(phoneNumber) && StringUtils.isNotEmpty(expressNo) && expressNo.length() > 10;

                if (exit) {
                    expectPhone = false;
                    expectExpressNo = true;

                    tvType.setText("运单条形码");

                    // Looks up the trimmed text, the same value the order below uses.
                    // unique() expects at most one row per number.
                    YellowWhiteName name = yellowWhiteDao.queryBuilder().where(YellowWhiteNameDao.Properties.PhoneNumber.eq(phoneNumber))
                            .build().unique();

                    // Category 0 clears both fields and returns before any order is built.
                    // Category 1 only warns and goes on. Other categories are ignored.
                    if (name != null) {
                        switch (name.getCategory()) {
                            case 0:
                                Toast.makeText(context, "此类件需要外送", Toast.LENGTH_LONG).show();
                                etExpressNumber.setText("");
                                etPhoneNumber.setText("");
                                return;
                            case 1://特殊件
                                Toast.makeText(context, "此类件为特殊件，慎重对待，以防举报", Toast.LENGTH_LONG).show();
                                break;
                        }
                    }

                    // Matches list entries against the last scanned waybill field and writes the
                    // untrimmed text, while the new order below uses the trimmed value.
                    for (int i = 0; i < orders.size(); i++) {
                        Order order = orders.get(i);
                        if (order.getExpressNo().equals(PreviewNewDevolveActivity.this.expressNo)) {
                            order.setReceiverMobile(s.toString());
                        }
                    }
                    // buildOrder always returns a new object, so the click below always follows.
                    currentOrder = buildOrder(expressNo, phoneNumber, companyName);

                    if (currentOrder != null) {
                        // performClick runs the bound listener, which calls onClick and then
                        // saveAndExit, so the screen finishes with this pair.
                        tvPackageIn.performClick();
                    }
                }

            }
        });

    }

    /**
     * Fills a new order with type 202, the current time in whole seconds, status 0, and a company
     * id looked up from the company name.
     */
    private Order buildOrder(String expressNo, String phoneNumber, String company) {
        Order order = new Order();
        order.setExpressNo(expressNo);
        order.setExpressCompanyId(ExpressCompanyDaoManager.getExpressCodeWithExpName(company, 0));
        order.setExpressName(company);
        order.setType(202);
        order.setTime(System.currentTimeMillis() / 1000);

        // A null account id becomes an empty string, used for both the operating user and the
        // delivery user.
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        String userId = userInfo.getAccountId() == null ? "" : userInfo.getAccountId();
        order.setOperateUser(userId);
        order.setDeliveryUser(userId);

        order.setUpStatus(0);
        order.setReceiverMobile(phoneNumber);
        return order;
    }

    /**
     * Type 0 only copies the stored phone, with no dialog. Types 202, 201 and 203 use the first
     * dialog title and every other type uses the second. In both dialogs, confirming sets secondIn
     * and copies the phone, while cancelling clears the waybill and waits for a new one.
     */
    private void handleLastOrder(final Order order) {
        if (order.getType() == 0) {
            if (!StringUtils.isEmpty(order.getReceiverMobile())) {
                fillPhoneFromOrder(order);
            }
            return;
        }

        // The title and buttons are set after show(), on the dialog that is already showing.
        if (order.getType() == 202 || order.getType() == 201 || order.getType() == 203) {
            confirmDialog = new ActionDialog(context);
            if (confirmDialog != null && !confirmDialog.isShowing()) {
                confirmDialog.show();
                confirmDialog.setTitle("已入库订单").setMessage("是否重新入库此订单?").setPositiveText("重新入库").setNegativeText("取消入库");
                confirmDialog.setListener(new ActionDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {//重复入库
                        secondIn = true;

                        fillPhoneFromOrder(order);
                    }

                    @Override
                    public void onCancel() {
                        etExpressNumber.setText("");
                        etExpressNumber.requestFocus();
                        tvType.setText("运单条形码");

                        expectPhone = false;
                        expectExpressNo = true;
                    }
                });
            }
        } else {
            // Same listener logic as the branch above; only the dialog title differs.
            confirmDialog = new ActionDialog(context);
            if (confirmDialog != null && !confirmDialog.isShowing()) {
                confirmDialog.show();
                confirmDialog.setTitle("已出库订单").setMessage("是否重新入库此订单?").setPositiveText("重新入库").setNegativeText("取消入库");
                confirmDialog.setListener(new ActionDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm() {//重复入库
                        secondIn = true;

                        fillPhoneFromOrder(order);
                    }

                    @Override
                    public void onCancel() {
                        etExpressNumber.setText("");
                        etExpressNumber.requestFocus();
                        tvType.setText("运单条形码");

                        expectPhone = false;
                        expectExpressNo = true;
                    }
                });
            }
        }
    }

    /**
     * Does nothing when the stored mobile is empty. setText fires the phone watcher, which can
     * complete the pair at once.
     */
    private void fillPhoneFromOrder(Order order) {
        if (!StringUtils.isEmpty(order.getReceiverMobile())) {
            etPhoneNumber.setText(order.getReceiverMobile());

            int length = etPhoneNumber.getText().toString().trim().length();
            // The cursor moves to the end only for a trimmed length of 1 to 11.
            if (length <= 11 && length > 0) {
                etPhoneNumber.setSelection(length);
            }
        }
    }

    /**
     * Back and package-in both save the result and close the screen.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_company_choose, R.id.tv_package_in, R.id.iv_audio})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_package_in:
                saveAndExit();
                break;
            case R.id.iv_right:
                getBasePresenter().submitDevolve(ivRight.isSelected(), getCamera());
                break;
            case R.id.ll_company_choose:
                showCompanyPicker(companyNames, tvTitle, tvExpressName);
                break;
            case R.id.iv_audio:
                getBasePresenter().toggleAudio();
                break;
            default:
                break;
        }
    }

    /**
     * Only the first company id is used, whether one or several come back. The labels are updated,
     * but companyName and companyCode keep their values.
     */
    @Override
    public void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean) {
        Log.i("Tag", "----D---" + expressAndPhoneBean.getExpressCompanyIds().size());

        if (expressAndPhoneBean != null) {
            // With several ids, a successful auto-select plays sound 12. With one id it plays
            // nothing, and in both cases an unknown code plays 13 and opens the picker.
            if (expressAndPhoneBean.getExpressCompanyIds().size() > 0) {
                if (expressAndPhoneBean.getExpressCompanyIds().size() > 1) {
                    if (companyAutoSelect) {
                        int code = expressAndPhoneBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            tvTitle.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            SoundPlayer.getInstance().play(12);
                        } else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, tvTitle, tvExpressName);
                        }
                    }
                    // The voice setting plays 12 whenever the first id differs from companyCode,
                    // even if the name lookup found nothing.
                    if (companyVoice) {// 播放公司语音成功与否
                        int code = expressAndPhoneBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            tvTitle.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                        }


                        if (!(code + "").equals(companyCode)) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                } else {
                    // Same as the several-id case, except that a successful auto-select plays no
                    // sound.
                    if (companyAutoSelect) {
                        int code = expressAndPhoneBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            tvTitle.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                        } else {
                            SoundPlayer.getInstance().play(13);
                            showCompanyPicker(companyNames, tvTitle, tvExpressName);
                        }
                    }
                    if (companyVoice) {// 播放公司语音成功与否
                        int code = expressAndPhoneBean.getExpressCompanyIds().get(0);
                        if (StringUtils.isNotEmpty(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""))) {
                            tvTitle.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                            tvExpressName.setText(ExpressCompanyDaoManager.getExpressNameWithExpCode(code + ""));
                        }


                        if (!(code + "").equals(companyCode)) {
                            SoundPlayer.getInstance().play(12);
                        }
                    }
                }

            } else {
                // An empty id list opens the picker only when auto-select is on.
                if (companyAutoSelect) {
                    SoundPlayer.getInstance().play(13);
                    showCompanyPicker(companyNames, tvTitle, tvExpressName);
                }
            }

            // An 11-character mobile from the lookup fills the phone field, which fires the phone
            // watcher.
            if (StringUtils.isNotEmpty(expressAndPhoneBean.getReceiverMobile()) && expressAndPhoneBean.getReceiverMobile().length() == 11) {
                etPhoneNumber.setText(expressAndPhoneBean.getReceiverMobile());
            }
        }
    }

    /**
     * A failed lookup leaves the company unchanged unless auto-select is on, in which case the
     * picker opens.
     */
    @Override
    public void onCompanyQueryFailed(boolean success, String msg) {
        if (!success && companyAutoSelect) {
            SoundPlayer.getInstance().play(13);
            showCompanyPicker(companyNames, tvTitle, tvExpressName);
        }
    }

    /**
     * Appends to companyNames; it does not clear the list first.
     */
    @Override
    public void onCompaniesLoaded(List<ExpressCompany> companyList) {
        if (companyList != null) {
            for (int i = 0; i < companyList.size(); i++) {
                String name = companyList.get(i).getExpressName();
                if (!name.equals("内部快递")) {
                    companyNames.add(name);
                }
            }
        }

        // The intent's company is kept if the lookup gives a code other than "-1"; otherwise the
        // first listed company is used. For example, an unknown name gives "-1" and falls back to
        // companyNames.get(0). If the list is empty, companyName stays as it was and companyCode
        // stays unset.
        if (!TextUtils.isEmpty(companyName)) {
            if (!"-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0))) {
                companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            } else {
                if (companyNames.size() > 0) {
                    companyName = companyNames.get(0);
                    companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
                }
            }
        } else {
            if (companyNames.size() > 0) {
                companyName = companyNames.get(0);
                companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
            }
        }


        tvTitle.setText(companyName);
        tvExpressName.setText(companyName);
    }

    /**
     * 显示快递公司选项器
     */
    protected void showCompanyPicker(final List<String> companies, final TextView titleView, final TextView nameView) {

        // Hides the keyboard before any check, so it also hides when the list is empty.
        hideSoftInput(titleView);

        if (companies == null || companies.size() == 0) {
            ToastUtils.show(context, "暂未添加派件快递公司");
            return;
        }
        // The selection listener keeps the list it was first built with, so options1 indexes that
        // list.
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Selection updates the name, the code and both labels together, unlike
                    // onExpressInfo.
                    companyName = companies.get(options1);
                    companyCode = ExpressCompanyDaoManager.getExpressCodeWithExpName(companyName, 0);
                    titleView.setText(companyName);
                    nameView.setText(companyName);
                }
            }).setSubmitText("确认").setCancelText("取消").build();
            optionsPicker.setPicker(companies);
            optionsPicker.show();
        } else {
            optionsPicker.show();
        }
        etPhoneNumber.requestFocus();
    }

    @Override
    public void setReceiverPhone(String phone) {
        etPhoneNumber.setText(phone);
    }

    @Override
    public void setRightSelected(boolean isSelected) {
        ivRight.setSelected(isSelected);
    }


    /**
     * The back key takes the same save path as the back icon and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always finishes with result code 400, putting the current fields, secondIn and the title
     * text as extras on the launching intent.
     */
    protected void saveAndExit() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在保存数据...");
        progressDialog.show();
        boolean isUnFinish = StringUtils.isNotEmpty(etExpressNumber.getText().toString().trim()) && StringUtils.isNotEmpty(etPhoneNumber.getText().toString().trim());
        boolean isReadyIn = StringUtils.isNotEmpty(tvExpressName.getText().toString().trim()) && !"-1".equals(companyCode);
        boolean isFinish = etExpressNumber.getText().toString().trim().length() > 10 && StringUtils.isMobile(etPhoneNumber.getText().toString().trim());
        // Warns only when some text is present but the pair is not complete. For example, a
        // waybill with an empty phone sets isUnFinish to false and warns, while two empty fields
        // give no warning.
        if ((!isReadyIn || !isFinish || !isUnFinish) && (!StringUtils.isEmpty(etExpressNumber.getText().toString().trim()) || !StringUtils.isEmpty(etPhoneNumber.getText().toString().trim()))) {
            ToastUtils.show(context, "最后一单快递信息不完整，请注意");
        }

        Intent intent = getIntent();
        intent.putExtra("ExpressNo", etExpressNumber.getText().toString().trim());
        intent.putExtra("ReceiverMobile", etPhoneNumber.getText().toString().trim());
        intent.putExtra("isSecondIn", secondIn);
        intent.putExtra("company", tvTitle.getText().toString().trim());
        setResult(400, intent);
        progressDialog.dismiss();
        finish();
    }

    /** The presenter attached to this screen (getPresenter() here makes a fresh one on each call). */
    private DevolveContract.DevolvePresenter getBasePresenter() {
        return (DevolveContract.DevolvePresenter) super.getPresenter();
    }

    /**
     * Each call makes a new DevolvePresenterImpl bound to the context.
     */
    public DevolveContract.DevolvePresenter<DevolveContract.DevolveView> createPresenter() {
        return new DevolvePresenterImpl(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_devolve;
    }


}
