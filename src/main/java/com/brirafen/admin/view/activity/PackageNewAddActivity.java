/*
 * Runs a form for entering a new outgoing shipment order in one of two modes: an
 * electronic-waybill form or a handwritten-waybill form, chosen by orderTypeIndex and the
 * order-type picker. Sender and receiver details come back from SendPeopleActivity and
 * GetPeopleActivity through onActivityResult and are kept in fields. Company, customer, pay style
 * and item type come from option pickers. Weight edits ask the PackagePresenter for postage, and
 * the presenter answers through PackageContract.View callbacks such as refreshPostage and
 * setPostageText while reading request maps from the get...Params methods. The next button runs
 * validateForm and then either creates an order or submits weight, while the handwritten upload
 * goes through checkRequiredFields(true) first.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.textfield.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.BigCustomerController;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.BigCustomer;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.mvp.contract.PackageContract;
import com.brirafen.admin.mvp.presenter.PackagePresenter;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SpeechRecognizer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.widget.ProvincePicker;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the scanning activity and as the PackageContract.View the presenter drives, so
 * the presenter sees form state only through the param-building methods and callbacks defined
 * here.
 */
public class PackageNewAddActivity extends BaseScanActivity implements View.OnClickListener, PackageContract.View {
    /**
     * Request codes that let onActivityResult tell a sender-details result from a receiver-details
     * result; both the clickable address fields and the info rows launch with these same codes.
     */
    private static final int REQUEST_SEND_INFO = 1011;
    private static final int REQUEST_GET_INFO = 1021;

    // UI 控件
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_select_express_company)
    LinearLayout llSelectExpressCompany;
    @BindView(R.id.iv_xia1)
    ImageView ivXia1;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.layout_paper)
    RelativeLayout layout_paper;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.layout_dianzi)
    LinearLayout layout_dianzi;

    @BindView(R.id.ll_select_express_company2)
    LinearLayout llSelectExpressCompany2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.ll_expressno)
    LinearLayout llExpressno;
    @BindView(R.id.tv_get_info_dian)
    TextView tv_get_info_dian;
    @BindView(R.id.et_get_address)
    EditText et_get_address;
    @BindView(R.id.ll_package_type)
    RelativeLayout llPackageType;
    @BindView(R.id.tv_package_type_third)
    TextView tv_package_type_third;
    @BindView(R.id.et_weight_dianzi)
    TextInputEditText etWeight_dianzi;
    @BindView(R.id.ll_get_info)
    LinearLayout llGetInfo;

    @BindView(R.id.ll_select_pay_way)
    LinearLayout llSelectPayWay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_select_province)
    LinearLayout llSelectProvince;
    @BindView(R.id.tv_province_new)
    TextView tvProvinceNew;

    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.rl_choose_pay_type)
    RelativeLayout rlChoosePayType;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.tv_send_info)
    TextView tvSendInfo;

    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_scan)
    ImageView ivScan; // 扫码
    @BindView(R.id.et_input_number)
    EditText etInputNumber;
    @BindView(R.id.tv_kehu_choose)
    TextView tvKehuChoose;
    @BindView(R.id.tv_postage)
    EditText tvPostage;

    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;
    @BindView(R.id.ll_dianzi_buttom)
    LinearLayout llDianziButtom;
    @BindView(R.id.rl_choose_express)
    LinearLayout rlChooseExpress;
    @BindView(R.id.tv_protect_price)
    TextInputEditText tvProtectPrice;

    @BindView(R.id.tv_dabao)
    TextInputEditText tvDabao;
    @BindView(R.id.et_postage)
    TextInputEditText etPostage;

    @BindView(R.id.ll_select_head)
    LinearLayout linearLayoutHead;
    @BindView(R.id.et_send_address)
    EditText etSendAddress;

    // 发件人信息
    private String sendPeopleName = "";
    /**
     * Sender details are filled only from the SendPeopleActivity result and passed back out as
     * extras when that screen reopens, so it starts pre-filled; the province, city and area names
     * are mapped to ids in getCreateOrderParams.
     */
    private String sendPhoneNumber = "";
    protected String senderProvinceName;
    protected String senderCityName;
    protected String senderAreaName;
    private String sendDetailAddress = "";
    private String idCardNumber = "";

    // 收件人信息
    private String getPeopleName = "";
    /**
     * Receiver details follow the same round trip through GetPeopleActivity; validateForm requires
     * the name, a valid phone, all three region names and the detail address.
     */
    private String getPeoplePhone = "";
    protected String receiverProvinceName;
    protected String receiverCityName;
    protected String receiverAreaName;
    private String getDetailAddress = "";
    /**
     * Copied from the item-type text by validateForm and sent as ProductName.
     */
    private String productName = "";

    // 业务相关
    private String expressCompanyName = "";
    /**
     * Loaded from SettingBean in initData; when true, validateForm also demands an ID number of 15
     * or 18 characters that passes StringUtils.isInvalidIdCard.
     */
    private boolean realNameRequired = false;
    /**
     * Set by getExpressOrderParams: 1 for the walk-in customer entry, 2 for a named big customer.
     */
    private int senderType = 1;
    /**
     * 0 selects the electronic form and any other value the handwritten form; restored from the
     * last_send_type preference.
     */
    private int orderTypeIndex;
    /**
     * Restored from last_send_company and used by updateSendTypeViews to show the company name
     * again, but only while it is still inside the loaded name list.
     */
    private int expressCompanyIndex;

    /**
     * The fee fields are updated by priceWatcher, validateForm and refreshPostage and copied into
     * the create and weight-submit maps; totalCost is postageAmount + premiumFee + packageFee -
     * discountAmount.
     */
    private double totalCost = 0.0;
    private double discountAmount = 0.0;
    private double packageFee = 0.0;
    private double premiumFee = 0.0;
    private double postageAmount = 0.0;
    /**
     * When non-null, its post order id is passed to the edit and detail screens and to
     * submitWeight.
     */
    SendOrderInfoBean sendOrderInfo;
    /**
     * Mirrors which form is visible; it is set together with the layout visibility in
     * updateSendTypeViews and in the order-type picker callback.
     */
    private boolean electronicOrder = true;

    // 数据列表
    private ArrayList<String> orderTypeList = new ArrayList<>();
    private ArrayList<String> customerList = new ArrayList<>();
    private ArrayList<String> payStyleList = new ArrayList<>();
    private ArrayList<String> expressCompanyNames = new ArrayList<>();
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();
    private List<String> packageTypeList = new ArrayList<>();

    // Picker
    private OptionsPickerView orderTypePicker;
    private OptionsPickerView customerPicker;
    private OptionsPickerView payStylePicker;
    private OptionsPickerView expressCompanyPicker;
    private OptionsPickerView packageTypePicker;

    private ProvincePicker provincePicker;
    private LoadingDialog loadingDialog;
    /**
     * Written by the presenter through setReady.
     */
    boolean isReady = true;
    /**
     * Chooses, once validation passes, between createOrder (false) and submitWeight on the
     * existing order (true).
     */
    boolean orderCreated = false;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the activity; the presenter gets it through getHandler and posts status codes,
     * and codes 1002, 1004, 1006, 1007 and 1008 each show a toast.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    ToastUtils.show(mContext, "json数据解析出现错误");
                    break;
                case 1004:
                    ToastUtils.show(mContext, "获取网络站点数据出错");
                    break;
                case 1006:
                    ToastUtils.show(mContext, "没有此快递公司可以寄的地址,请选择其他快递公司");
                    break;
                case 1007:
                    // Upload success is the only code here that also closes the screen.
                    ToastUtils.show(mContext, "上传成功");
                    finish();
                    break;
                case 1008:
                    ToastUtils.show(mContext, "上传出现错误" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the premium, packing-fee and postage fields, so editing any one of them re-parses
     * all three fees and redraws the total.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 计算费用
            if (!tvProtectPrice.getText().toString().trim().equals("")) {
                // Prefixing "0" lets a bare decimal such as ".5" parse as 0.5, while "12.5"
                // becomes "012.5" and still parses as 12.5.
                premiumFee = Double.parseDouble("0" + tvProtectPrice.getText().toString().trim());
            } else {
                premiumFee = 0;
            }
            if (!tvDabao.getText().toString().trim().equals("")) {
                packageFee = Double.parseDouble("0" + tvDabao.getText().toString().trim());
            } else {
                packageFee = 0;
            }
            if (!etPostage.getText().toString().trim().equals("")) {
                try {
                    // Only the postage parse is wrapped in a try; if it throws, postageAmount
                    // keeps its previous value rather than dropping to zero.
                    postageAmount = Double.parseDouble("0" + etPostage.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                postageAmount = 0;
            }
            // Example: postage 12, premium 2, packing 1.5 and no discount give 15.5, shown as
            // "15.50" by the two-decimal pattern.
            totalCost = postageAmount + premiumFee + packageFee - discountAmount;
            DecimalFormat df = new DecimalFormat("0.00");
            tvTotalCost.setText(df.format(totalCost));
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // Delegates to buildPresenter, which creates the PackagePresenter with this activity as
        // its view.
        return buildPresenter();
    }

    /**
     * validateForm resets both to false on each run; weightChecked becomes true once every check
     * through the weight field passes, and formValid only after the price checks that follow also
     * pass.
     */
    private boolean weightChecked = false;
    private boolean formValid = false;

    @Override
    protected int getLayoutId() {
        // Reads the saved order type whenever the layout id is requested; the order-type picker
        // callback calls this method again just to reload the index it has saved.
        orderTypeIndex = SpUtils.getInt(mContext, "last_send_type", 0);
        return R.layout.activity_package_new_add;
    }

    @Override
    protected String getTitleText() {
        return "新寄件订单";
    }

    @Override
    protected void initData() {
        super.initData();
        // The pickers are built before the presenter's loadData; initOrderTypePicker fills
        // orderTypeList, which updateSendTypeViews indexes.
        initOrderTypePicker();
        initCustomerPicker();
        initPayStylePicker();
        initExpressCompanyPicker();
        initPackageTypePicker();

        ((PackageContract.Presenter) getPresenter()).loadData();
        realNameRequired = SettingBean.getInstance(mContext).isRealName();
        expressCompanyIndex = SpUtils.getInt(mContext, "last_send_company", 0);
    }

    @Override
    protected void updateSendTypeViews() {
        // Shows either the electronic layout with its bottom bar or the paper layout with its
        // upload button, never both, and records the choice in electronicOrder.
        if (orderTypeIndex == 0) {
            layout_paper.setVisibility(View.GONE);
            layout_dianzi.setVisibility(View.VISIBLE);
            ll_up.setVisibility(View.GONE);
            llDianziButtom.setVisibility(View.VISIBLE);
            electronicOrder = true;
        } else {
            layout_paper.setVisibility(View.VISIBLE);
            ll_up.setVisibility(View.VISIBLE);
            layout_dianzi.setVisibility(View.GONE);
            llDianziButtom.setVisibility(View.GONE);
            electronicOrder = false;
        }
        // orderTypeList has two entries, so orderTypeIndex must be 0 or 1 here; the order-type
        // picker saves the chosen position in that list.
        tvOrderType.setText(orderTypeList.get(orderTypeIndex));
        if (!electronicOrder) {
            // The bounds check matters because the saved company index can point past a shorter
            // company list loaded later.
            if (expressCompanyNames.size() > 0 && expressCompanyIndex < expressCompanyNames.size()) {
                tvExpressCompany.setText(expressCompanyNames.get(expressCompanyIndex));
            }
        }
    }

    @Override
    protected void openEditPage() {
        // Scanning is stopped before the edit screen opens; the order number extra is added only
        // when an order is already known.
        super.stopScan();
        Intent intent = new Intent(mContext, EditSendPackageActivity.class);
        if (sendOrderInfo != null) {
            intent.putExtra("OrderNo", sendOrderInfo.getPostOrderId());
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    public Map<String, String> getOrderParams() {
        // Builds the weight and fee map from the electronic form; an empty weight is sent as 0,
        // and the weight text is multiplied by 1000 and truncated, so 1.25 becomes "1250" and
        // 0.0004 becomes "0".
        Map<String, String> paramsMap = new HashMap<>(10);
        String weightStr = etWeight_dianzi.getText().toString().trim();
        if (StringUtils.isEmpty(weightStr)) {
            weightStr = "0";
        }
        double weight = Double.valueOf(weightStr) * 1000;
        paramsMap.put("Weight", String.valueOf((int) weight));
        paramsMap.put("Amount", "" + postageAmount);
        paramsMap.put("DiscountAmount", "" + discountAmount);
        paramsMap.put("PackageFee", "" + packageFee);
        paramsMap.put("PremiumFee", "" + premiumFee);
        return paramsMap;
    }

    @Override
    public void onWeighFinished(boolean result, String postage) {
        // On success, the detail screen opens only if an order is known, and this screen finishes
        // either way; on failure it stays open so the user can retry.
        if (result) {
            ToastUtils.show(mContext, "称重完成");
            Intent intent = new Intent(mContext, SendOrderInfoActivity.class);
            if (sendOrderInfo != null) {
                intent.putExtra("OrderNo", sendOrderInfo.getPostOrderId());
                startActivity(intent);
            }
            finish();
        } else {
            ToastUtils.show(mContext, "网络异常，请稍后重试");
        }
    }

    public PackageContract.Presenter<PackageContract.View> buildPresenter() {
        return new PackagePresenter(this);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // The province picker is given tvProvinceNew, the field that getProvinceParams and
        // getExpressOrderParams later read the province name from.
        provincePicker = new ProvincePicker(this, tvProvinceNew);

        etInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Takes the character just before the cursor and plays its digit sound only when
                // exactly one character was inserted, so deletions (count 0) and multi-character
                // pastes stay silent.
                int cursorIndex = etInputNumber.getSelectionStart();
                cursorIndex = cursorIndex - 1;
                if (cursorIndex >= 0) {
                    String intStr = String.valueOf(s.charAt(cursorIndex));
                    if (count == 1) {
                        SoundPlayer.getInstance().playNumber(Integer.parseInt(intStr));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString().trim();
                int phoneLength = phoneNumber.length();
                // Only a complete 11-character entry is checked; a failing number is cleared and
                // focus returned so it can be typed again.
                if (phoneLength == 11) {
                    if (!StringUtils.isPhoneNumber(etInputNumber.getText().toString())) {
                        showTip(0, "电话号码不符合规则");
                        etInputNumber.requestFocus();
                        etInputNumber.setText("");
                        return;
                    }
                }
            }
        });

        etWeight_dianzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TGA", s.toString());
                // Each non-empty edit reruns the full validateForm, which shows the first
                // missing-field tip; postage is requested only when validation got as far as the
                // weight check.
                if (StringUtils.isNotEmpty(s.toString())) {
                    validateForm();
                    if (weightChecked)
                        ((PackageContract.Presenter) getPresenter()).requestPostage();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pricing a handwritten order needs only a company and a province, so
                // checkRequiredFields(false) gates requestPaperPostage.
                if (StringUtils.isNotEmpty(s.toString())) {
                    if (checkRequiredFields(false))
                        ((PackageContract.Presenter) getPresenter()).requestPaperPostage();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // One watcher instance on all three fee fields keeps premiumFee, packageFee, postageAmount
        // and the total consistent, whichever field changes.
        tvProtectPrice.addTextChangedListener(priceWatcher);
        tvDabao.addTextChangedListener(priceWatcher);
        etPostage.addTextChangedListener(priceWatcher);

        // Making the address field non-focusable lets a tap run the click listener instead of
        // opening the keyboard, so the sender address is set only through the sender screen.
        etSendAddress.setFocusable(false);
        etSendAddress.setFocusableInTouchMode(false);
        etSendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Current sender values go out as extras so the sender screen opens pre-filled;
                // the result comes back under the same keys and is read in onActivityResult under
                // REQUEST_SEND_INFO.
                startActivityForResult(new Intent(mContext, SendPeopleActivity.class)
                        .putExtra("sendPeopleName", sendPeopleName)//寄件人姓名
                        .putExtra("sendPhoneNumber", sendPhoneNumber)//寄件人手机号
                        .putExtra("senderProvinceName", senderProvinceName)
                        .putExtra("senderCityName", senderCityName)
                        .putExtra("senderExpAreaName", senderAreaName)
                        .putExtra("sendDetailAddress", sendDetailAddress)
                        .putExtra("idCardNumber", idCardNumber), REQUEST_SEND_INFO);
            }
        });
        // Same arrangement for the receiver: taps open GetPeopleActivity, and its result is read
        // under REQUEST_GET_INFO.
        et_get_address.setFocusable(false);
        et_get_address.setFocusableInTouchMode(false);
        et_get_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, GetPeopleActivity.class)
                        .putExtra("getName", getPeopleName)
                        .putExtra("getPhone", getPeoplePhone)
                        .putExtra("receiverProvinceName", receiverProvinceName)
                        .putExtra("receiverCityName", receiverCityName)
                        .putExtra("receiverExpAreaName", receiverAreaName)
                        .putExtra("getDetailAddress", getDetailAddress), REQUEST_GET_INFO);
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a tip, so the user sees
     * one problem at a time: sender, optional ID card, receiver, company, item type, weight, then
     * prices.
     */
    private void validateForm() {
        weightChecked = false;
        formValid = false;
        if (StringUtils.isEmpty(sendPeopleName)) {
            showTip(0, "请输入寄件人姓名");
            return;
        }
        if (StringUtils.isEmpty(sendPhoneNumber)) {
            showTip(0, "请输入寄件人手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumber(sendPhoneNumber)) {
            showTip(0, "寄件人手机号码不合法");
            return;
        }

        if (StringUtils.isEmpty(senderProvinceName) || StringUtils.isEmpty(senderCityName) || StringUtils.isEmpty(senderAreaName)) {
            showTip(0, "寄件人地址信息有误");
            return;
        }

        if (realNameRequired) {
            if (StringUtils.isEmpty(idCardNumber)) {
                showTip(0, "请输入身份证号");
                return;
            } else if (idCardNumber.length() < 2 || (idCardNumber.length() != 15 && idCardNumber.length() != 18)) {
                showTip(0, "身份证信息不对，请重新录入");
                return;
            } else if (StringUtils.isInvalidIdCard(idCardNumber)) {
                showTip(0, "身份证信息有误，请重新输入");
                return;
            }
        }


        if (StringUtils.isEmpty(getPeopleName)) {
            showTip(0, "请输入收件人姓名");
            return;
        }
        if (StringUtils.isEmpty(getPeoplePhone)) {
            showTip(0, "请输入收件人手机号");
            return;
        }
        if (!StringUtils.isPhoneNumber(getPeoplePhone)) {
            showTip(0, "收件人手机号码不合法");
            return;
        }


        if (StringUtils.isEmpty(receiverProvinceName) || StringUtils.isEmpty(receiverCityName) || StringUtils.isEmpty(receiverAreaName)) {
            showTip(0, "收件人地址信息有误");
            return;
        }
        if (StringUtils.isEmpty(getDetailAddress)) {
            showTip(0, "请填写收件人详细地址");
            return;
        }

        // The company name is stored before the empty check so that later param builders use the
        // current text.
        expressCompanyName = tvExpressCompany.getText().toString().trim();
        if (StringUtils.isEmpty(tvExpressCompany.getText().toString().trim())) {
            showTip(0, "请选择快递公司");
            return;
        }

        productName = tv_package_type_third.getText().toString().trim();
        if (StringUtils.isEmpty(tv_package_type_third.getText().toString().trim())) {
            showTip(0, "请选择物品类型");
            return;
        }

        if (StringUtils.isEmpty(etWeight_dianzi.getText().toString().trim())) {
            showTip(0, "请选择包裹重量");
            return;
        }

        // weightChecked stays true from here even if a price check below fails, so the weight
        // watcher can request postage before the prices are complete.
        weightChecked = true;

        if (StringUtils.isNotEmpty(tvPostage.getText().toString().trim())) {
            showTip(0, "请输入打包价格");
        } else if (StringUtils.isEmpty(tvTotalCost.getText().toString().trim())) {
            showTip(0, "请输入寄件价格");
        } else {
            // These plain parses replace the watcher-computed fees with the current text; an empty
            // field leaves the previous fee value in place.
            if (StringUtils.isNotEmpty(tvDabao.getText().toString().trim())) {
                //如果打包费不为空,则取得打包费
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            }

            if (StringUtils.isNotEmpty(tvProtectPrice.getText().toString().trim())) {
                //如果保价费不为空，则取得保价费
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
            }
            formValid = true;
        }
    }

    /**
     * With needReceiver false, only company and province are required; with true, waybill number,
     * phone, customer, weight, amount and pay style are checked too, each failure giving a warning
     * toast and returning false.
     */
    private boolean checkRequiredFields(boolean needReceiver) {
        expressCompanyName = tvExpressCompany.getText().toString().trim();
        if (StringUtils.isEmpty(expressCompanyName)) {
            ToastUtils.showWarning(mContext, "快递公司不能为空");
            return false;
        }

        if (StringUtils.isEmpty(tvProvinceNew.getText().toString())) {
            ToastUtils.showWarning(mContext, "省份信息不能为空");
            return false;
        }

        if (needReceiver) {
            if (StringUtils.isEmpty(etExpressNo.getText().toString())) {
                ToastUtils.showWarning(mContext, "订单号不能为空");
                return false;
            }

            if (StringUtils.isEmpty(etInputNumber.getText().toString())) {
                ToastUtils.showWarning(mContext, "手机号不能为空");
                return false;
            }

            if (StringUtils.isEmpty(tvKehuChoose.getText().toString())) {
                ToastUtils.showWarning(mContext, "客户不能为空");
                return false;
            }

            if (StringUtils.isEmpty(etWeight.getText().toString())) {
                ToastUtils.showWarning(mContext, "重量不能为空");
                return false;
            }

            if (StringUtils.isEmpty(tvPostage.getText().toString())) {
                ToastUtils.showWarning(mContext, "金额不能为空");
                return false;
            }

            if (StringUtils.isEmpty(tvPayStyle.getText().toString())) {
                ToastUtils.showWarning(mContext, "付款方式不能为空");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when data is present and the code is RESULT_OK, so a cancelled
        // sender or receiver screen leaves the stored details unchanged.
        if (data != null) {
            if (requestCode == REQUEST_SEND_INFO && resultCode == RESULT_OK) {
                sendPeopleName = data.getStringExtra("sendPeopleName");
                sendPhoneNumber = data.getStringExtra("sendPhoneNumber");
                senderProvinceName = data.getStringExtra("senderProvinceName");
                senderCityName = data.getStringExtra("senderCityName");
                senderAreaName = data.getStringExtra("senderExpAreaName");
                sendDetailAddress = data.getStringExtra("sendDetailAddress");
                idCardNumber = data.getStringExtra("idCardNumber");
                // The summary row shows the name and phone separated by two spaces; the address
                // field joins province, city, area and detail with no separators.
                tvSendInfo.setText(sendPeopleName + "  " + sendPhoneNumber);
                etSendAddress.setText(senderProvinceName + senderCityName + senderAreaName + sendDetailAddress);
            }

            if (requestCode == REQUEST_GET_INFO && resultCode == RESULT_OK) {
                getPeopleName = data.getStringExtra("getName");
                getPeoplePhone = data.getStringExtra("getPhone");
                receiverProvinceName = data.getStringExtra("receiverProvinceName");
                receiverCityName = data.getStringExtra("receiverCityName");
                receiverAreaName = data.getStringExtra("receiverExpAreaName");
                getDetailAddress = data.getStringExtra("getDetailAddress");
                tv_get_info_dian.setText(getPeopleName + "  " + getPeoplePhone);
                et_get_address.setText(receiverProvinceName + receiverCityName + receiverAreaName + getDetailAddress);
            }
        }
    }

    @Override
    protected void onResume() {
        // The presenter is refreshed on every resume, including returns from the sender, receiver
        // and edit screens.
        super.onResume();
        ((PackageContract.Presenter) getPresenter()).refresh();
    }


    @Override
    @OnClick({R.id.btn_next,
            R.id.iv_scan,
            R.id.ll_select_express_company,
            R.id.ll_select_express_company2,
            R.id.ll_up,
            R.id.ll_package_type,
            R.id.iv_voice,
            R.id.tv_kehu_choose,
            R.id.tv_province_new,
            R.id.rl_choose_pay_type,
            R.id.ll_send_info,
            R.id.ll_get_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // If validation fails the button is re-enabled; if it passes, a known existing order
            // (orderCreated plus sendOrderInfo) has its weight submitted, and otherwise a new
            // order is created.
            case R.id.btn_next://新建寄件订单
                //点击保存按钮时，判断必填数据是否为空，全否则上传数据
                validateForm();
                if (formValid) {
                    if (orderCreated) {
                        if (sendOrderInfo != null) {
                            ((PackageContract.Presenter) getPresenter()).submitWeight(sendOrderInfo.getPostOrderId());
                        }
                    } else {
                        ((PackageContract.Presenter) getPresenter()).createOrder();
                    }
                } else {
                    btn_next.setEnabled(true);
                }
                break;
            case R.id.iv_scan://面单扫码
                startScan();
                break;
            case R.id.ll_select_express_company://面单类型选择
                if (orderTypePicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    orderTypePicker.e();
                }
                break;
            case R.id.ll_select_express_company2://公司选择
                // The company picker is used only once at least one company name has been loaded;
                // otherwise a toast says none are configured.
                if (expressCompanyPicker != null && expressCompanyNames.size() > 0) {
                    KeyboardUtils.hideKeyboard(this);
                    expressCompanyPicker.e();
                } else {
                    ToastUtils.show(mContext, "暂未添加任何快递公司");
                }
                break;
            case R.id.ll_up://手写面单新建寄件订单
                // The handwritten upload reaches the presenter only after every paper-form field
                // has been checked.
                if (checkRequiredFields(true)) {
                    ((PackageContract.Presenter) getPresenter()).uploadOrder();
                }
                break;
            case R.id.ll_package_type://物品类型选择
                if (packageTypePicker != null) {
                    hideSoftInput();
                    packageTypePicker.e();
                }
                break;
            case R.id.iv_voice:
                // Recognized speech is written into the phone field, which fires its watcher, so
                // an 11-character result is validated just like typed input.
                SpeechRecognizer.getInstance().start(this, new SpeechRecognizer.SpeechCallback() {
                    @Override
                    public void onResult(String number) {
                        etInputNumber.setText(number);
                    }

                    @Override
                    public void onError(String failCode) {
                        ToastUtils.showWarning(mContext, failCode);
                    }
                });
                break;
            case R.id.tv_kehu_choose://客户类型选择
                if (customerPicker != null && customerList.size() > 0) {
                    KeyboardUtils.hideKeyboard(this);
                    customerPicker.e();
                } else {
                    ToastUtils.show(mContext, "暂无客户数据");
                }
                break;
            case R.id.tv_province_new://省份选择
                if (provincePicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    provincePicker.show();
                }
                break;
            case R.id.rl_choose_pay_type://支付方式选择
                if (payStylePicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    payStylePicker.e();
                }
                break;
            case R.id.ll_send_info:
                startActivityForResult(new Intent(mContext, SendPeopleActivity.class)
                        .putExtra("sendPeopleName", sendPeopleName)//寄件人姓名
                        .putExtra("sendPhoneNumber", sendPhoneNumber)//寄件人手机号
                        .putExtra("senderProvinceName", senderProvinceName)
                        .putExtra("senderCityName", senderCityName)
                        .putExtra("senderExpAreaName", senderAreaName)
                        .putExtra("sendDetailAddress", sendDetailAddress)
                        .putExtra("idCardNumber", idCardNumber), REQUEST_SEND_INFO);
                break;
            case R.id.ll_get_info:
                startActivityForResult(new Intent(mContext, GetPeopleActivity.class)
                        .putExtra("getName", getPeopleName)
                        .putExtra("getPhone", getPeoplePhone)
                        .putExtra("receiverProvinceName", receiverProvinceName)
                        .putExtra("receiverCityName", receiverCityName)
                        .putExtra("receiverExpAreaName", receiverAreaName)
                        .putExtra("getDetailAddress", getDetailAddress), REQUEST_GET_INFO);
                break;
        }
    }

    /**
     * 初始化面单选择
     */
    private void initOrderTypePicker() {
        // Position 0 is the electronic waybill and 1 the handwritten one, matching the index tests
        // in updateSendTypeViews.
        orderTypeList.add("电子面单");
        orderTypeList.add("手写面单");
        orderTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvOrderType.setText(orderTypeList.get(options1));
                // The chosen position is saved so the next launch opens in the same mode.
                SpUtils.putInt(mContext, "last_send_type", options1);
                if (options1 == 0) {
                    layout_paper.setVisibility(View.GONE);
                    layout_dianzi.setVisibility(View.VISIBLE);
                    ll_up.setVisibility(View.GONE);
                    llDianziButtom.setVisibility(View.VISIBLE);
                    electronicOrder = true;
                } else {
                    layout_paper.setVisibility(View.VISIBLE);
                    ll_up.setVisibility(View.VISIBLE);
                    layout_dianzi.setVisibility(View.GONE);
                    llDianziButtom.setVisibility(View.GONE);
                    electronicOrder = false;
                }
                // This call only reloads orderTypeIndex from the preference just written; the
                // layout id it returns is discarded.
                getLayoutId();
            }
        }).c("面单类型选择").build();
        orderTypePicker.setPicker(orderTypeList);
        orderTypePicker.c(true);
    }

    /**
     * 初始化客户选择
     */
    private void initCustomerPicker() {
        List<BigCustomer> bigCustomerList = BigCustomerController.getBigCustomerList();
        // The walk-in entry is added first, so big-customer names start at position 1;
        // getExpressOrderParams recognizes the walk-in choice by this exact text.
        customerList.add("散户");
        if (bigCustomerList != null && bigCustomerList.size() > 0) {
            for (int i = 0; i < bigCustomerList.size(); i++) {
                customerList.add(bigCustomerList.get(i).getName());
            }
        }
        customerPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvKehuChoose.setText(customerList.get(options1));
            }
        }).c("客户选择").build();
        customerPicker.setPicker(customerList);
        customerPicker.c(true);
    }

    private void initPayStylePicker() {
        // The order here sets the PayWay code, because getExpressOrderParams sends position plus
        // one: 现付 is 1, 到付 2 and 月结 3.
        payStyleList.add("现付");
        payStyleList.add("到付");
        payStyleList.add("月结");
        payStylePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvPayStyle.setText(payStyleList.get(options1));
            }
        }).c("客户选择").build();
        payStylePicker.setPicker(payStyleList);
        payStylePicker.c(true);
    }

    private void initExpressCompanyPicker() {
        expressCompanyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                SpUtils.putInt(mContext, "last_send_company", options1);
                if (electronicOrder) {
                    tvExpressCompany.setText(expressCompanyNames.get(options1));
                } else {
                    tvExpressCompany.setText(expressCompanyNames.get(options1));
                }
            }
        }).c("订单公司").build();
        expressCompanyPicker.setPicker(expressCompanyNames);
        expressCompanyPicker.c(true);
        // Preselects the company whose id matches the known order's company id, stopping at the
        // first match.
        if (sendOrderInfo != null) {
            for (int i = 0; i < expressCompanies.size(); i++) {
                if (expressCompanies.get(i).getExpressId().equals(sendOrderInfo.getExpressCompanyId())) {
                    expressCompanyPicker.setSelectOptions(i);
                    break;
                }
            }
        }
    }

    /**
     * 填充物品类型数据
     */
    private void initPackageTypePicker() {
        // The chosen label is copied into tv_package_type_third, which validateForm requires and
        // sends as ProductName.
        packageTypeList.add("包裹");
        packageTypeList.add("文件");
        packageTypeList.add("衣物");
        packageTypeList.add("化妆品");
        packageTypeList.add("电子产品");
        packageTypeList.add("食品");
        packageTypeList.add("超重物");
        packageTypeList.add("易碎品");
        packageTypeList.add("其他");

        packageTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_package_type_third.setVisibility(View.VISIBLE);
                tv_package_type_third.setText(packageTypeList.get(options1));
            }
        }).c("寄件类型").build();
        packageTypePicker.setPicker(packageTypeList);
        packageTypePicker.c(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared speech recognizer that the voice button starts.
        SpeechRecognizer.getInstance().release();
    }

    @Override
    public void setExpressNo(String expressNo) {
        etExpressNo.setText(expressNo);
    }

    @Override
    public void onExpressCompaniesLoaded(List<ExpressCompany> companies) {
        // A null or empty list leaves the existing lists untouched and only shows a warning.
        if (companies == null || companies.size() == 0) {
            ToastUtils.show(mContext, "没有支持的寄件快递公司，请先在平台添加");
            return;
        }
        // The company objects are replaced, while the names are appended for the picker; the first
        // company is shown by default so the form starts with a selection.
        expressCompanies.clear();
        expressCompanies.addAll(companies);
        for (int i = 0; i < companies.size(); i++) {
            expressCompanyNames.add(companies.get(i).getExpressName());
        }
        tvExpressCompany.setText(companies.get(0).getExpressName());
    }

    @Override
    public void onMessageReceived(String content) {
    }

    @Override
    public void onHandlerReady(Handler handler) {
        messageHandler.sendEmptyMessage(1005);
    }

    @Override
    public Handler getHandler() {
        return messageHandler;
    }

    @Override
    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    @Override
    public Map<String, String> getExpressCompanyParams() {
        Map<String, String> paramsMap = new HashMap<>();

        // Returns null after a toast when the company name maps to code "-1"; otherwise it sends
        // the company code, the receiver province id when a receiver province is known, and the
        // electronic weight scaled by 1000.
        if ("-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1))) {
            ToastUtils.show(mContext, "暂未配置寄件快递公司");
            return null;
        }
        paramsMap.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        if (StringUtils.isNotEmpty(receiverProvinceName)) {
            paramsMap.put("ProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(receiverProvinceName));
        }
        String weightStr = etWeight_dianzi.getText().toString().trim();
        if (StringUtils.isEmpty(weightStr)) {
            weightStr = "0";
        }
        double weight = Double.valueOf(weightStr) * 1000;
        paramsMap.put("Weight", String.valueOf((int) weight));
        return paramsMap;
    }

    @Override
    public Map<String, String> getProvinceParams() {
        Map<String, String> paramsMap = new HashMap<>();
        // The handwritten counterpart: the province comes from tvProvinceNew and the weight from
        // etWeight, with the same "-1" check and the same 1000 scaling.
        if ("-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1))) {
            ToastUtils.show(mContext, "暂未配置寄件快递公司");
            return null;
        }
        paramsMap.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        paramsMap.put("ProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(tvProvinceNew.getText().toString().trim()));
        String weightStr = etWeight.getText().toString().trim();
        if (StringUtils.isEmpty(weightStr)) {
            weightStr = "0";
        }
        double weight = Double.valueOf(weightStr) * 1000;
        paramsMap.put("Weight", String.valueOf((int) weight));
        return paramsMap;
    }

    @Override
    public void refreshPostage(double amount) {
        // Adds the current packing and premium text to the quoted amount and subtracts
        // discountAmount, e.g. 10 + 2 + 1 - 0 gives "13.00"; writing etPostage fires priceWatcher,
        // which re-parses it into postageAmount and redraws tvTotalCost.
        String packageValue = tvDabao.getText().toString().trim();
        String premiumValue = tvProtectPrice.getText().toString().trim();
        if (StringUtils.isNotEmpty(packageValue)) {
            packageFee = Double.parseDouble(packageValue);
        }
        if (StringUtils.isNotEmpty(premiumValue)) {
            premiumFee = Double.parseDouble(premiumValue);
        }
        double total = amount + premiumFee + packageFee - discountAmount;
        DecimalFormat df = new DecimalFormat("0.00");
        etPostage.setText(df.format(total));
    }

    @Override
    public void setPostageText(double postage, double totalPrice) {
        // Only the postage reaches the handwritten amount field; totalPrice is not shown.
        tvPostage.setText(postage + "");
    }

    @Override
    public Map<String, String> getCreateOrderParams() {
        Map<String, String> paramsMap = new HashMap<>();

        // Names are turned into ids in steps: province id first, then the city id looked up within
        // that province, then the area id looked up within that city.
        paramsMap.put("SenderName", sendPeopleName);
        paramsMap.put("SenderMobile", sendPhoneNumber);
        paramsMap.put("SenderProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(senderProvinceName));

        String countyId = PCAController.getProvinceIdIdWithProvinceIdName(senderProvinceName);
        if (StringUtils.isNotEmpty(senderCityName)) {
            paramsMap.put("SenderCityId", PCAController.getCityIdWithCityName(senderCityName, countyId));
        }
        String senderCityId = PCAController.getCityIdWithCityName(senderCityName, countyId);
        paramsMap.put("SenderAreaId", PCAController.getAreaIdWithAreaName(senderAreaName, senderCityId));
        paramsMap.put("SenderAddress", sendDetailAddress);
        paramsMap.put("SenderIdCardNo", idCardNumber);


        paramsMap.put("ReceiverName", getPeopleName);
        paramsMap.put("ReceiverMobile", getPeoplePhone);
        paramsMap.put("ReceiverProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(receiverProvinceName));
        String receiverCountyId = PCAController.getProvinceIdIdWithProvinceIdName(receiverProvinceName);
        if (StringUtils.isNotEmpty(receiverCityName)) {
            paramsMap.put("ReceiverCityId", PCAController.getCityIdWithCityName(receiverCityName, receiverCountyId));
        }
        String cityId = PCAController.getCityIdWithCityName(receiverCityName, receiverCountyId);
        paramsMap.put("ReceiverAreaId", PCAController.getAreaIdWithAreaName(receiverAreaName, cityId));
        paramsMap.put("ReceiverAddress", getDetailAddress);

        // The company check runs after the address entries are added, but a "-1" code still
        // returns null in place of the whole map.
        if ("-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1))) {
            ToastUtils.show(mContext, "暂未配置寄件快递公司");
            return null;
        }
        paramsMap.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        String weightStr = etWeight_dianzi.getText().toString().trim();
        if (StringUtils.isEmpty(weightStr)) {
            weightStr = "0";
        }
        double weight = Double.valueOf(weightStr) * 1000;
        paramsMap.put("Weight", String.valueOf((int) weight));
        paramsMap.put("DiscountAmount", "" + discountAmount);
        paramsMap.put("PackageFee", "" + packageFee);
        paramsMap.put("PremiumFee", "" + premiumFee);
        paramsMap.put("Amount", "" + postageAmount);
        paramsMap.put("ProductName", productName);
        // Electronic orders are sent with PayWay 1, the code the handwritten form uses for 现付.
        paramsMap.put("PayWay", "1");

        return paramsMap;
    }

    @Override
    public Map<String, String> getExpressOrderParams() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ExpressNo", etExpressNo.getText().toString());
        if ("-1".equals(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1))) {
            ToastUtils.show(mContext, "暂未配置寄件快递公司");
            return null;
        }
        paramsMap.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        // This weight parse has no empty fallback; the ll_up click path calls uploadOrder only
        // after checkRequiredFields(true) has confirmed that etWeight is non-empty.
        paramsMap.put("Weight", String.valueOf((int) (Double.valueOf(etWeight.getText().toString().trim()) * 1000)));
        paramsMap.put("Amount", tvPostage.getText().toString().trim());
        paramsMap.put("SenderMobile", etInputNumber.getText().toString().trim());
        paramsMap.put("SenderName", tvKehuChoose.getText().toString().trim());
        paramsMap.put("ReceiverProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(tvProvinceNew.getText().toString()));
        // Position in payStyleList plus one, so 到付 gives "2"; text that is not in the list gives
        // indexOf -1 and thus "0".
        paramsMap.put("PayWay", String.valueOf(payStyleList.indexOf(tvPayStyle.getText().toString()) + 1));
        int bigCustomerId = 0;
        String senderName = tvKehuChoose.getText().toString().trim();
        // The walk-in text gives sender type 1 with big-customer id 0; any other name gives type 2
        // and the id looked up by that name, cast to int.
        if ("散户".equals(senderName)) {
            senderType = 1;
        } else {
            senderType = 2;
            bigCustomerId = (int) BigCustomerController.getBigCustomerIdByName(senderName);
        }
        paramsMap.put("SenderType", senderType + "");
        paramsMap.put("BigCustomerId", bigCustomerId + "");
        return paramsMap;
    }

    @Override
    public void resetForm(boolean all) {
        // Clears only the handwritten form fields, and only when all is true; a false call changes
        // nothing.
        if (all) {
            etExpressNo.setText("");
            etWeight.setText("");
            tvPostage.setText("");
            etInputNumber.setText("");
            tvKehuChoose.setText("");
            tvProvinceNew.setText("");
            tvPayStyle.setText("");
        }
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused by later show and hide calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onOrderCreated(String orderInfo) {
        // A non-empty string is taken as the new order number: it is shown, passed with the
        // company code to the detail screen, and this screen finishes; an empty one re-enables the
        // next button.
        if (StringUtils.isNotEmpty(orderInfo)) {
            ToastUtils.show(mContext, "新建寄件订单编号为" + orderInfo);
            Log.e("AAA", "OrderNo" + orderInfo + "expressCompanyId" + ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
            startActivity(new Intent(mContext, SendOrderInfoActivity.class).putExtra("OrderNo", orderInfo).putExtra("expressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1)));
            messageHandler.sendEmptyMessageDelayed(40, 1000);
            finish();
        } else {
            btn_next.setEnabled(true);
            ToastUtils.showWarning(mContext, orderInfo);
        }
    }
}
