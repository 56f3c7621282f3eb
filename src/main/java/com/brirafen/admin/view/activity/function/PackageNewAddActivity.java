/*
 * Builds a send-order entry screen with two forms. The electronic form collects sender, receiver,
 * company, goods type, weight and fees. The handwritten-waybill form collects a scanned number, a
 * phone number, a customer, a weight, an amount and a pay style. The activity is the WeightView of
 * a SendOrderPresenter: it validates input locally, calls presenter methods, and the presenter
 * reads request data back through the get...Params methods and pushes results into the show/set
 * callbacks. Sender, receiver and fee values are kept in fields that other screens fill through
 * onActivityResult and that text watchers keep current. The pickers are built in initContent after
 * a 500 ms delay, while the watchers and the province picker are attached in onDataReady.
 */
package com.brirafen.admin.view.activity.function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.SendOrderPresenter;
import com.brirafen.admin.db.bean.IsMustWeight;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.BigCustomerController;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.BigCustomer;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BasePDAScanActivity;
import com.brirafen.admin.widget.ProvincePicker;
import com.brirafen.admin.widget.dialog.ExpressCompanyDialog2;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.android.material.textfield.TextInputEditText;

import app.express.contract.ListLoadPresenter;
import app.express.contract.WeightView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：新建寄件订单
 */
public class PackageNewAddActivity extends BasePDAScanActivity<WeightView, ListLoadPresenter<WeightView>> implements WeightView, View.OnClickListener {

    /**
     * Province name for the handwritten form; getRateParams and getCouponParams turn it into a
     * province id, and setWeightRequired clears it.
     */
    @BindView(R.id.tv_province_new)
    TextView tvProvinceNew;
    @BindView(R.id.btn_next)
    Button btn_next;//下一步
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_xia1)
    ImageView ivXia1; //身份证编辑
    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.ll_select_express_company)
    LinearLayout llSelectExpressCompany;
    @BindView(R.id.ll_select_express_company2)
    LinearLayout llSelectExpressCompany2;
    @BindView(R.id.tv_kehu_choose)
    TextView tvKehuChoose;
    @BindView(R.id.btn_picture_next)
    Button btnPictureNext;
    @BindView(R.id.ll_expressno)
    LinearLayout llExpressno;
    /**
     * Handwritten waybill number, filled by onScanCodeResult and sent as ExpressNo by
     * getRateParams.
     */
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    /**
     * Sender phone for the handwritten form: each typed digit is spoken, an invalid 11-digit entry
     * is cleared, and voice input writes its text here.
     */
    @BindView(R.id.et_input_number)
    EditText etInputNumber;
    /**
     * Handwritten-form weight in kg, converted to whole grams by getRateParams and
     * getCouponParams.
     */
    @BindView(R.id.et_weight)
    EditText etWeight;
    /**
     * Handwritten-form amount, written by showFee and sent as Amount by getRateParams.
     */
    @BindView(R.id.tv_postage)
    EditText tvPostage;
    @BindView(R.id.rl_choose_pay_type)
    RelativeLayout rlChoosePayType;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.rl_choose_express)
    LinearLayout rlChooseExpress;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.layout_paper)
    RelativeLayout layout_paper;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.ll_package_type)
    RelativeLayout llPackageType;
    @BindView(R.id.tv_package_type_third)
    TextView tv_package_type_third;
    @BindView(R.id.ll_select_head)
    LinearLayout linearLayoutHead;
    @BindView(R.id.ll_select_pay_way)
    LinearLayout llSelectPayWay;
    //==================================电子面单======================================
    @BindView(R.id.layout_dianzi)
    LinearLayout layout_dianzi;
    @BindView(R.id.ll_get_info)
    LinearLayout llGetInfo;
    @BindView(R.id.et_get_address)
    TextView et_get_address;
    @BindView(R.id.tv_get_info_dian)
    TextView tv_get_info_dian;
    @BindView(R.id.iv_get_address_list)
    ImageView ivGetAddressList;
    @BindView(R.id.ll_send_info)
    LinearLayout llSendInfo;
    @BindView(R.id.tv_send_info)
    TextView tvSendInfo;
    @BindView(R.id.et_send_address)
    TextView etSendAddress;
    @BindView(R.id.iv_send_address_list)
    ImageView ivSendAddressList;
    @BindView(R.id.ll_select_province)
    LinearLayout llSelectProvince;
    @BindView(R.id.ll_id_card_type)
    RelativeLayout rlIdCardChoose;
    /**
     * Electronic-form weight in kg; every non-empty change reruns checkSubmitForm, and the params
     * methods send it as grams.
     */
    @BindView(R.id.et_weight_dianzi)
    TextInputEditText etWeight_dianzi;
    @BindView(R.id.ll_dianzi_buttom)
    LinearLayout llDianziButtom;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;
    /**
     * Packaging fee input; it feeds priceTextWatcher together with tvProtectPrice and etPostage.
     */
    @BindView(R.id.tv_dabao)
    TextInputEditText tvDabao;
    @BindView(R.id.tv_protect_price)
    TextInputEditText tvProtectPrice;
    /**
     * Postage input; setWeight writes its priced total here, and that write fires
     * priceTextWatcher.
     */
    @BindView(R.id.et_postage)
    TextInputEditText etPostage;
    //身份证
    @BindView(R.id.tv_card_number_1)
    EditText tvCardNumber;

    /**
     * Option pickers built in initContent; onClick shows one only if it is non-null, which covers
     * taps made before the delayed setup has run.
     */
    private com.bigkoo.pickerview.OptionsPickerView orderTypePicker;
    private com.bigkoo.pickerview.OptionsPickerView customerPicker;
    private com.bigkoo.pickerview.OptionsPickerView payStylePicker;
    private com.bigkoo.pickerview.OptionsPickerView expressCompanyPicker;
    private com.bigkoo.pickerview.OptionsPickerView packageTypePicker;
    private int orderTypeIndex;
    /**
     * 是否为电子面单
     */
    private boolean isElectronicOrder = true;
    private String senderName = "";
    private String senderPhone = "";
    private String expressCompanyName = "";
    protected String senderProvinceName;
    protected String senderCityName;
    protected String senderAreaName;
    private String senderDetailAddress = "";
    private String senderIdCardNo = "";
    private String receiverName = "";
    private String receiverPhone = "";
    protected String receiverProvinceName;
    protected String receiverCityName;
    protected String receiverAreaName;
    private String receiverDetailAddress = "";
    private String productName = "";
    /**
     * 是否需要实名
     */
    private boolean isRealNameRequired = false;
    /**
     * 默认1：普通用户2：集团客户
     */
    private int senderType = 1;
    /**
     * 总费用 =（邮费 + 保价费+ 包装费 - 优惠金额）
     */
    private double totalCost = 0;//总费用
    private double discountAmount = 0;//优惠金额
    private double packageFee = 0;//包装费
    private double premiumFee = 0;//保价费
    private double postage = 0;//邮费

    /**
     * Picker data lists; each init...Picker method appends its fixed entries, so each init method
     * must run only once per screen.
     */
    private ArrayList<String> orderTypes = new ArrayList<>();
    private ArrayList<String> customerNames = new ArrayList<>();
    private ArrayList<String> payStyles = new ArrayList<>();
    /**
     * Company display names in the order the presenter supplied them; picker positions and the
     * restored lastExpressCompanyId both index into this list.
     */
    private ArrayList<String> expressCompanyNames = new ArrayList<>();
    /**
     * Company entities kept in the same order as expressCompanyNames, so a position found here
     * also selects the matching name in the picker.
     */
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();
    private List<String> packageTypes = new ArrayList<>();
    /**
     * Order being edited; when non-null it preselects its company and supplies the order id for
     * the edit submit, the right title action and the detail screen.
     */
    SendOrderInfoBean sendOrder;
    /**
     * Decides which presenter call btn_next makes once the form is valid.
     */
    boolean isEditMode = false;
    /**
     * The exact list last passed to showWeightCompanies, handed unchanged to the company dialog;
     * it is null if the presenter passed null.
     */
    private List<ExpressCompany> expressCompanyList = new ArrayList<>();
    private ProvincePicker provincePicker;
    /**
     * Created on the first clearWeight call and reused afterwards; refreshWeight dismisses it.
     */
    private LoadingDialog loadingDialog10;
    private ExpressCompanyDialog2 expressCompanyDialog;
    /**
     * Loaded from the "last_send_company" preference. The picker writes that key as a list
     * position and the dialog writes it as the parsed company id, while initContent reads it as a
     * position into expressCompanyNames.
     */
    private int lastExpressCompanyId;
    /**
     * Turns message codes into toasts on the main thread. Only code 1007 also closes the screen,
     * code 1008 appends msg.obj to its text, and any other code does nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    ToastUtils.showNotNull(hostContext, "json数据解析出现错误");
                    break;
                case 1004:
                    ToastUtils.showNotNull(hostContext, "获取网络站点数据出错");
                    break;
                case 1006:
                    ToastUtils.showNotNull(hostContext, "没有此快递公司可以寄的地址,请选择其他快递公司");
                    break;
                case 1007:
                    ToastUtils.showNotNull(hostContext, "上传成功");
                    finish();
                    break;
                case 1008:
                    ToastUtils.showNotNull(hostContext, "上传出现错误" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * One watcher shared by the three fee fields, so editing any one of them recomputes all three
     * from their current text.
     */
    private TextWatcher priceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!tvProtectPrice.getText().toString().trim().equals("")) {
                // Prefixing "0" lets an entry with a leading dot parse: ".5" becomes "0.5", while
                // "12" becomes "012", which is still 12.
                premiumFee = Double.parseDouble("0" + tvProtectPrice.getText().toString().trim());
            } else {
                premiumFee = 0;
            }
            if (!tvDabao.getText().toString().trim().equals("")) {
                packageFee = Double.parseDouble("0" + tvDabao.getText().toString().trim());
            } else {
                packageFee = 0;
            }
            // Only the postage parse is caught; if it fails, postage keeps its previous value and
            // the total uses that.
            if (!etPostage.getText().toString().trim().equals("")) {
                try {
                    postage = Double.parseDouble("0" + etPostage.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                postage = 0;
            }
            // Example: postage 10, insured fee 2, packaging 1.5 and discount 0 give 13.5,
            // displayed as "13.50".
            totalCost = postage + premiumFee + packageFee - discountAmount;
            tvTotalCost.setText(new DecimalFormat("0.00").format(totalCost));
        }
    };
    /**
     * Set by showMustWeight; when true, checkSubmitForm rejects an empty electronic weight.
     */
    private boolean isMustWeigh = false;
    /**
     * Set by checkSubmitForm: true when every check before the weight step passed and the
     * electronic weight is non-empty.
     */
    private boolean isWeightValid = false;
    /**
     * Set by checkSubmitForm: true only when every check passed; btn_next reads it right after
     * calling the method.
     */
    private boolean isFormValid = false;

    /**
     * 提交表单验证方法，用于验证表单是否填写完整
     * 从表单中获取各种信息，并进行有效性验证如果表单中有任何字段未填写或无效，则显示错误消息
     * 验证通过后，表单状态变为有效
     */
    private void checkSubmitForm() {
        // Both flags are cleared first, so any early return below leaves them false; callers read
        // the flags because the method returns nothing. Failed checks report through onResult(0,
        // message), except the required-weight case, which shows a toast directly.
        isWeightValid = false;
        isFormValid = false;
        //发件人
        if (OrderValidator.isEmpty(senderName)) {
            onResult(0, "请输入寄件人姓名");
            return;
        }
        if (OrderValidator.isEmpty(senderPhone)) {
            onResult(0, "请输入寄件人手机号码");
            return;
        }
        if (!OrderValidator.isValidMobile(senderPhone)) {
            onResult(0, "寄件人手机号码不合法");
            return;
        }
        if (OrderValidator.isEmpty(senderProvinceName) || OrderValidator.isEmpty(senderCityName) || OrderValidator.isEmpty(senderAreaName)) {
            onResult(0, "寄件人地址信息有误");
            return;
        }
        if (isRealNameRequired) {
            // The ID number is re-read from the view here, so whatever was typed after
            // onActivityResult filled it is what gets checked.
            senderIdCardNo = tvCardNumber.getText().toString();//身份证号
            if (OrderValidator.isEmpty(senderIdCardNo)) {
                onResult(0, "请输入身份证号");
                return;
            } else if (senderIdCardNo.length() < 2 || (senderIdCardNo.length() != 15 && senderIdCardNo.length() != 18)) {
                onResult(0, "身份证信息不对，请重新录入");
                return;
            }
            if (!OrderValidator.isIdCardNumber(senderIdCardNo)) {
                onResult(0, "身份证信息有误，请重新输入");
                return;
            }
        }
        //收件人
        if (OrderValidator.isEmpty(receiverName)) {
            onResult(0, "请输入收件人姓名");
            return;
        }
        if (OrderValidator.isEmpty(receiverPhone)) {
            onResult(0, "请输入收件人手机号");
            return;
        }
        if (!OrderValidator.isValidMobile(receiverPhone)) {
            onResult(0, "收件人手机号码不合法");
            return;
        }
        if (OrderValidator.isEmpty(receiverProvinceName) || OrderValidator.isEmpty(receiverCityName) || OrderValidator.isEmpty(receiverAreaName)) {
            onResult(0, "收件人地址信息有误");
            return;
        }
        if (OrderValidator.isEmpty(receiverDetailAddress)) {
            onResult(0, "请填写收件人详细地址");
            return;
        }
        //单号信息
        expressCompanyName = tvExpressCompany.getText().toString().trim();
        if (OrderValidator.isEmpty(tvExpressCompany.getText().toString().trim())) {
            onResult(0, "请选择快递公司");
            return;
        }

        // productName is likewise taken from the displayed goods type and is later sent as
        // ProductName.
        productName = tv_package_type_third.getText().toString().trim();
        if (OrderValidator.isEmpty(tv_package_type_third.getText().toString().trim())) {
            onResult(0, "请选择物品类型");
            return;
        }

        // When weighing is required, an empty weight stops validation here with isFormValid false.
        // Otherwise an empty weight is allowed, and only isWeightValid records that it is missing.
        if (isMustWeigh) {
            if (OrderValidator.isEmpty(etWeight_dianzi.getText().toString().trim())) {
                ToastUtils.showNotNull(hostContext, "请输入寄件重量");
                return;
            }
            isWeightValid = true;
        } else {
            if (OrderValidator.isEmpty(etWeight_dianzi.getText().toString().trim())) {
                isWeightValid = false;
            } else {
                isWeightValid = true;
            }

        }

        //价格信息
        String dabao = tvDabao.getText().toString().trim();
        if (OrderValidator.isNotEmpty(dabao)) {
            packageFee = Double.parseDouble(dabao);
        }

        String baojia = tvProtectPrice.getText().toString().trim();
        if (OrderValidator.isNotEmpty(baojia)) {
            premiumFee = Double.parseDouble(baojia);
        }

        isFormValid = true;
    }

    /**
     * 验证快递表单的方法
     * 用于验证快递单的各项信息是否符合要求
     *
     * @param needAllChecks 是否需要进行全面的表单验证
     * @return 返回表单验证结果，true表示验证通过，false表示验证失败
     */
    private boolean checkExpressForm(boolean needAllChecks) {
        //=====1==必填
        expressCompanyName = tvExpressCompany.getText().toString().trim();
        if (OrderValidator.isEmpty(expressCompanyName)) {
            ToastUtils.showSafe(hostContext, "快递公司不能为空");
            return false;
        }
        if (needAllChecks) {
            if (OrderValidator.isEmpty(etExpressNo.getText().toString())) {
                ToastUtils.showSafe(hostContext, "订单号不能为空");
                return false;
            }
            if (OrderValidator.isEmpty(etInputNumber.getText().toString())) {
                ToastUtils.showSafe(hostContext, "手机号不能为空");
                return false;
            }
            if (OrderValidator.isEmpty(tvKehuChoose.getText().toString())) {
                ToastUtils.showSafe(hostContext, "客户不能为空");
                return false;
            }

            if (OrderValidator.isEmpty(etWeight.getText().toString())) {
                ToastUtils.showSafe(hostContext, "重量不能为空");
                return false;
            }

            if (OrderValidator.isEmpty(tvPostage.getText().toString())) {
                ToastUtils.showSafe(hostContext, "金额不能为空");
                return false;
            }

            if (OrderValidator.isEmpty(tvPayStyle.getText().toString())) {
                ToastUtils.showSafe(hostContext, "付款方式不能为空");
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onViewsReady() {
        // After the base setup, shows the right title text labelled 编辑; tapping it runs
        // onRightTextClick.
        super.onViewsReady();
        // The title bar's edit text (onRightTextClick) starts hidden in the base layout.
        showRightText(true, "编辑");
    }

    @Override
    protected void initContent() {
        // Setup is posted 500 ms later on a bound view, so the pickers and lists stay empty until
        // it runs.
        tvCardNumber.postDelayed(() -> {
            // The index is set to 0 just before the branch below, so the electronic layout is the
            // one shown first.
            orderTypeIndex = 0;
            initOrderTypePicker();
            initCustomerPicker();
            initPayStylePicker();//付款方式
            initExpressCompanyPicker();
            initPackageTypePicker();
            ((ListLoadPresenter) getPresenter()).finishLoad();
            // This setting decides whether checkSubmitForm demands a valid ID number.
            isRealNameRequired = SettingBean.getInstance(hostContext).isRealName();
            // Read below as a position into expressCompanyNames; the default is 0.
            lastExpressCompanyId = SpUtils.getInt2(hostContext, "last_send_company", 0);
            ((ListLoadPresenter) getPresenter()).showLoadingFooter();
            if (orderTypeIndex == 0) {//电子
                layout_paper.setVisibility(View.GONE);
                layout_dianzi.setVisibility(View.VISIBLE);
                ll_up.setVisibility(View.GONE);
                llDianziButtom.setVisibility(View.VISIBLE);
                isElectronicOrder = true;
            } else {//纸质
                layout_paper.setVisibility(View.VISIBLE);
                ll_up.setVisibility(View.VISIBLE);
                layout_dianzi.setVisibility(View.GONE);
                llDianziButtom.setVisibility(View.GONE);
                isElectronicOrder = false;
            }
            tvOrderType.setText(orderTypes.get(orderTypeIndex));
            // In handwritten mode the saved position preselects a company. This is skipped when
            // the list is still empty or the position is past its end, for example position 3 with
            // 2 names.
            if (!isElectronicOrder) {
                if (expressCompanyNames.size() > 0) {
                    if (lastExpressCompanyId < expressCompanyNames.size()) {
                        tvExpressCompany.setText(expressCompanyNames.get(lastExpressCompanyId));
                    }
                }
            }

        }, 500);
    }

    /**
     * 订单类型选择器
     */
    private void initOrderTypePicker() {
        // Position 0 must stay the electronic form, because both the listener below and
        // initContent treat index 0 as electronic and any other index as handwritten.
        orderTypes.add("电子面单");
        orderTypes.add("手写面单");
        com.bigkoo.pickerview.OptionsPickerView.Builder optionsPickerBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {
            tvOrderType.setText(orderTypes.get(option1));
            // The chosen position is saved under "last_send_type".
            SpUtils.putInt(hostContext, "last_send_type", option1);

            if (option1 == 0) {//电子
                layout_paper.setVisibility(View.GONE);
                layout_dianzi.setVisibility(View.VISIBLE);
                ll_up.setVisibility(View.GONE);
                llDianziButtom.setVisibility(View.VISIBLE);
                isElectronicOrder = true;
            } else {//纸质
                layout_paper.setVisibility(View.VISIBLE);
                ll_up.setVisibility(View.VISIBLE);
                layout_dianzi.setVisibility(View.GONE);
                llDianziButtom.setVisibility(View.GONE);
                isElectronicOrder = false;
            }
            getLayoutId();
        });
        optionsPickerBuilder.setTitleText("面单类型选择");
        orderTypePicker = optionsPickerBuilder.build();
        orderTypePicker.setPicker(orderTypes);
        orderTypePicker.setCancelable(true);
    }

    /**
     * 客户选择器
     */
    private void initCustomerPicker() {
        List<BigCustomer> bigCustomerList = BigCustomerController.getBigCustomerList();
        // Position 0 is always the walk-in entry 散户, which getRateParams sends as SenderType 1.
        // Every other name is looked up as a big customer.
        customerNames.add("散户");
        if (bigCustomerList != null && bigCustomerList.size() > 0) {
            for (int i = 0; i < bigCustomerList.size(); i++) {
                customerNames.add(bigCustomerList.get(i).getName());
            }
        }
        com.bigkoo.pickerview.OptionsPickerView.Builder optionsPickerBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, (option1, option2, option3, v) -> tvKehuChoose.setText(customerNames.get(option1)));
        optionsPickerBuilder.setTitleText("客户选择");
        customerPicker = optionsPickerBuilder.build();
        customerPicker.setPicker(customerNames);
        customerPicker.setCancelable(true);
    }

    /**
     * 付款方式选择器
     */
    private void initPayStylePicker() {
        // List order fixes the PayWay code, because getRateParams sends position + 1: 现付 is 1, 到付
        // is 2 and 月结 is 3.
        payStyles.add("现付");
        payStyles.add("到付");
        payStyles.add("月结");
        com.bigkoo.pickerview.OptionsPickerView.Builder optionsPickerBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, (option1, option2, option3, v) -> tvPayStyle.setText(payStyles.get(option1)));
        optionsPickerBuilder.setTitleText("客户选择");
        payStylePicker = optionsPickerBuilder.build();
        payStylePicker.setPicker(payStyles);
        payStylePicker.setCancelable(true);
    }

    /**
     * 订单公司选择器
     */
    private void initExpressCompanyPicker() {
        com.bigkoo.pickerview.OptionsPickerView.Builder optionsPickerBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {
            // Saves the chosen list position under "last_send_company" and shows the name at that
            // position.
            SpUtils.putInt(hostContext, "last_send_company", option1);
            if (isElectronicOrder) {
                tvExpressCompany.setText(expressCompanyNames.get(option1));
            } else {
                tvExpressCompany.setText(expressCompanyNames.get(option1));
            }
        });
        optionsPickerBuilder.setTitleText("订单公司");
        expressCompanyPicker = optionsPickerBuilder.build();
        expressCompanyPicker.setPicker(expressCompanyNames);
        expressCompanyPicker.setCancelable(true);
        // For an order being edited, preselects the row whose entity id equals the order's company
        // id. Positions line up because expressCompanies and expressCompanyNames are filled
        // together.
        if (sendOrder != null) {
            for (int i = 0; i < expressCompanies.size(); i++) {
                if (expressCompanies.get(i).getExpressId().equals(sendOrder.getExpressCompanyId())) {
                    expressCompanyPicker.setSelectOptions(i);
                    break;
                }
            }
        }
    }

    /**
     * 包裹类型选择器
     */
    private void initPackageTypePicker() {
        // checkSubmitForm requires one of these entries, and getFeeParams sends the chosen text as
        // ProductName.
        packageTypes.add("包裹");
        packageTypes.add("文件");
        packageTypes.add("衣物");
        packageTypes.add("化妆品");
        packageTypes.add("电子产品");
        packageTypes.add("食品");
        packageTypes.add("超重物");
        packageTypes.add("易碎品");
        packageTypes.add("其他");
        com.bigkoo.pickerview.OptionsPickerView.Builder optionsPickerBuilder = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {
            tv_package_type_third.setVisibility(View.VISIBLE);
            tv_package_type_third.setText(packageTypes.get(option1));
        });
        optionsPickerBuilder.setTitleText("寄件类型");
        packageTypePicker = optionsPickerBuilder.build();
        packageTypePicker.setPicker(packageTypes);
        packageTypePicker.setCancelable(true);
    }

    /**
     * 省市区选择器及输入框监听初始化
     */
    @Override
    protected void onDataReady() {
        super.onDataReady();
        // The province picker is tied to tvProvinceNew, the handwritten-form province that
        // getRateParams and getCouponParams look up.
        provincePicker = new ProvincePicker(this, tvProvinceNew);
        etInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Index of the character just left of the cursor, which is the one just typed. For
                // example, after typing 5 at the end of "13" the cursor is at 3, and index 2 holds
                // '5'.
                int position = etInputNumber.getSelectionStart() - 1;
                if (position >= 0) {
                    char end = s.charAt(position);
                    String endString = String.valueOf(end);
                    // count == 1 limits the sound to single-character inserts, so longer pastes or
                    // setText calls play nothing. The digit's value picks the sound: '5' plays id
                    // 5.
                    if (count == 1) {
                        int id = Integer.parseInt(endString);
                        SoundPlayer.getInstance().playById(id);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly 11 characters. Clearing the text re-enters this watcher at
                // length 0, so it does not loop.
                if (s.toString().trim().length() == 11
                        && !OrderValidator.isValidMobile(etInputNumber.getText().toString())) {
                    onResult(0, "电话号码不符合规则");
                    etInputNumber.requestFocus();
                    etInputNumber.setText("");
                }
            }
        });
        /**
         * 重量输入框文本随输入变化监听
         */
        etWeight_dianzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TGA", s.toString());
                // The full electronic validation runs on every non-empty weight change, so a
                // half-filled form reports its first missing field while the weight is typed. The
                // presenter call follows only when the weight step passed.
                if (OrderValidator.isNotEmpty(s.toString())) {
                    checkSubmitForm();
                    if (isWeightValid) {
                        getPresenter().showEmptyList();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 重量输入框文本随输入变化监听
         */
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks only that a company is set, then calls the presenter's stopRefresh.
                if (OrderValidator.isNotEmpty(s.toString())) {
                    if (checkExpressForm(false)) {
                        getPresenter().stopRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // With one watcher on all three fee fields, tvTotalCost follows an edit to any of them.
        tvProtectPrice.addTextChangedListener(priceTextWatcher);
        tvDabao.addTextChangedListener(priceTextWatcher);
        etPostage.addTextChangedListener(priceTextWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored before any request code is looked at.
        if (data == null) {
            return;
        }
        // The request codes are distinct, so at most one branch runs; 1032 from the picture screen
        // carries both parties' extras.
        if (requestCode == 1011 && resultCode == RESULT_OK) {//寄件人
            applySenderInfo(data);
        }
        if (requestCode == 1021 && resultCode == RESULT_OK) {//收件人
            applyReceiverInfo(data);
        }
        if (requestCode == 10016 && resultCode == RESULT_OK) {//身份证
            // The ID number returned from IDCardListActivity; checkSubmitForm later re-reads it
            // from the view.
            senderIdCardNo = data.getStringExtra("idCardNumber");
            tvCardNumber.setText(senderIdCardNo);
        }
        if (requestCode == 1032 && resultCode == RESULT_OK) {//上传
            applySenderInfo(data);
            applyReceiverInfo(data);
        }

    }

    private void applyReceiverInfo(Intent data) {
        // Reads the receiver extras by key. A name X and phone P display as "X  P", and the
        // address line joins province, city, area and detail with no separator.
        receiverName = data.getStringExtra("getName");
        receiverPhone = data.getStringExtra("getPhone");
        receiverProvinceName = data.getStringExtra("receiverProvinceName");
        receiverCityName = data.getStringExtra("receiverCityName");
        receiverAreaName = data.getStringExtra("receiverExpAreaName");
        receiverDetailAddress = data.getStringExtra("getDetailAddress");
        tv_get_info_dian.setText(receiverName + "  " + receiverPhone);
        et_get_address.setText(receiverProvinceName + receiverCityName + receiverAreaName + receiverDetailAddress);
    }

    private void applySenderInfo(Intent data) {
        senderName = data.getStringExtra("sendPeopleName");
        senderPhone = data.getStringExtra("sendPhoneNumber");
        senderProvinceName = data.getStringExtra("senderProvinceName");
        senderCityName = data.getStringExtra("senderCityName");
        senderAreaName = data.getStringExtra("senderExpAreaName");
        senderDetailAddress = data.getStringExtra("sendDetailAddress");
        tvSendInfo.setText(senderName + "  " + senderPhone);
        etSendAddress.setText(senderProvinceName + senderCityName + senderAreaName + senderDetailAddress);
    }

    @Override
    @OnClick({R.id.ll_select_express_company, R.id.tv_province_new, R.id.rl_choose_express,
            R.id.rl_choose_pay_type, R.id.tv_kehu_choose, R.id.btn_next, R.id.iv_scan, R.id.ll_up,
            R.id.iv_voice, R.id.iv_xia1, R.id.btn_picture_next, R.id.ll_get_info, R.id.ll_send_info,
            R.id.iv_get_address_list, R.id.iv_send_address_list, R.id.ll_package_type,
            R.id.ll_select_express_company2})
    public void onClick(View v) {
        switch (v.getId()) {
            //扫描
            case R.id.iv_scan:
                // The scan result comes back through onScanCodeResult into etExpressNo.
                requestCameraPermission();
                break;
            //身份证部分编辑
            case R.id.iv_xia1:
                // Request code 10016 is handled in onActivityResult, which fills tvCardNumber.
                startActivityForResult(new Intent(hostContext, IDCardListActivity.class), 10016);
                break;
            case R.id.ll_select_express_company:
                // This view opens the order type picker, not a company list.
                if (orderTypePicker != null) {
                    KeyboardUtils.hideSoftInput(hostContext);
                    orderTypePicker.show();
                }
                break;
            case R.id.tv_province_new:
                // Only hides the keyboard and dismisses the province picker.
                if (provincePicker != null) {
                    KeyboardUtils.hideSoftInput(this);
                    provincePicker.dismiss();
                }
                break;
            case R.id.rl_choose_pay_type:
                if (payStylePicker != null) {
                    KeyboardUtils.hideSoftInput(this);
                    payStylePicker.show();
                }
                break;
            case R.id.tv_kehu_choose:
                // customerNames always holds 散户 once initCustomerPicker has run, so this toast
                // appears only before the delayed setup.
                if (customerPicker != null && customerNames.size() > 0) {
                    KeyboardUtils.hideSoftInput(this);
                    customerPicker.show();
                } else {
                    ToastUtils.showNotNull(hostContext, "暂无客户数据");
                }
                break;
            case R.id.btn_next:
                // Validation sets isFormValid. On success, the edit path passes the order id to
                // the presenter and the new-order path calls hideRetry; on failure the button is
                // re-enabled.
                checkSubmitForm();
                if (isFormValid) {//验证表单是否完整
                    if (isEditMode) {
                        if (sendOrder != null) {
                            getPresenter().showErrorMessage(sendOrder.getPostOrderId());
                        }
                    } else {
                        getPresenter().hideRetry();
                    }
                } else {
                    btn_next.setEnabled(true);
                }
                break;
            case R.id.btn_picture_next:
                // Request 1032 returns sender and receiver together.
                startActivityForResult(new Intent(hostContext, NewAddPictureActivity.class), 1032);
                break;
            case R.id.iv_voice:
                // Recognized text replaces the handwritten sender phone, which then runs through
                // etInputNumber's watcher.
                SpeechRecognizerHelper.getInstance().startVoiceInput(this, new SpeechRecognizerHelper.VoiceListener() {
                    @Override
                    public void onResult(String text) {
                        etInputNumber.setText(text);
                    }

                    @Override
                    public void onError3(String errorMessage) {
                        ToastUtils.showSafe(hostContext, errorMessage);
                    }
                });
                break;
            case R.id.ll_get_info://收件人
                startActivityForResult(new Intent(hostContext, AddEditAddressActivity.class)
                                .putExtra("is_from", 1002)
                                .putExtra("sendPeopleName", receiverName)
                                .putExtra("sendPhoneNumber", receiverPhone)
                                .putExtra("senderProvinceName", receiverProvinceName)
                                .putExtra("senderCityName", receiverCityName)
                                .putExtra("senderExpAreaName", receiverAreaName)
                                .putExtra("sendDetailAddress", receiverDetailAddress)
                        , 1021);
                break;
            case R.id.ll_send_info://寄件人

                // is_from 1001 marks the sender side; the reply arrives as request 1011 and fills
                // the sender fields.
                startActivityForResult(new Intent(hostContext, AddEditAddressActivity.class)
                                .putExtra("is_from", 1001)
                                .putExtra("sendPeopleName", senderName)
                                .putExtra("sendPhoneNumber", senderPhone)
                                .putExtra("senderProvinceName", senderProvinceName)
                                .putExtra("senderCityName", senderCityName)
                                .putExtra("senderExpAreaName", senderAreaName)
                                .putExtra("sendDetailAddress", senderDetailAddress)
                        , 1011);
                break;
            case R.id.iv_get_address_list://收件人地址簿
                // Address book picks reuse the request codes of the edit screens, so
                // onActivityResult handles both sources the same way.
                startActivityForResult(new Intent(hostContext, AddressBookActivity.class).putExtra("is_from", 1002), 1021);
                break;
            case R.id.iv_send_address_list://寄件人地址簿
                startActivityForResult(new Intent(hostContext, AddressBookActivity.class).putExtra("is_from", 1001), 1011);
                break;
            case R.id.ll_up:
                // The presenter's startRefresh is called only after the full handwritten
                // validation passes.
                if (checkExpressForm(true)) {
                    getPresenter().startRefresh();
                }
                break;
            case R.id.ll_package_type:
                if (packageTypePicker != null) {
                    hideKeyboard();
                    packageTypePicker.show();
                }
                break;
            case R.id.ll_select_express_company2://快递公司
                // An empty company list only adds a toast; the dialog opens in both cases.
                if (expressCompanyPicker != null && expressCompanyNames.size() > 0) {

                } else {
                    ToastUtils.showNotNull(hostContext, "暂未添加任何快递公司");
                }
                showExpressCompanyDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRightTextClick() {
        // Runs the base class's right-image handler, then opens the edit screen. Request 1001
        // matches no branch in onActivityResult, so its result is not read here.
        super.onRightImageClick();
        Intent intent = new Intent(hostContext, EditSendPackageActivity.class);
        if (sendOrder != null) {
            intent.putExtra("OrderNo", sendOrder.getPostOrderId());
        }
        startActivityForResult(intent, 1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_new_add;
    }

    @Override
    protected String getTitleText() {
        return "新建寄件";
    }


    @Override
    public void showWeightCompanies(List<ExpressCompany> companyList) {
        // The raw list is kept for the dialog even when it is null or empty. Names are appended to
        // expressCompanyNames, and the first company becomes the default shown.
        expressCompanyList = companyList;
        if (companyList == null || companyList.size() == 0) {
            ToastUtils.showNotNull(hostContext, "请先添加寄件快递公司");
        } else {
            expressCompanies.clear();
            expressCompanies.addAll(companyList);
            for (int i = 0; i < companyList.size(); i++) {
                expressCompanyNames.add(companyList.get(i).getExpressName());
            }
            tvExpressCompany.setText(companyList.get(0).getExpressName());
        }

    }

    @Override
    public void showWeightTip(String orderNumber) {

        // A non-empty order number means the order was created: the detail screen opens on page 1
        // and this screen closes. Otherwise the button is re-enabled so the user can submit again.
        if (OrderValidator.isNotEmpty(orderNumber)) {
            ToastUtils.showNotNull(hostContext, "新建寄件订单编号为" + orderNumber);
            startActivity(new Intent(hostContext, NewSendOrderInfoActivity.class).putExtra("orderId", orderNumber).putExtra("page", 1));
            handler.sendEmptyMessageDelayed(40, 1000);
            finish();//提交成功，返回
        } else {
            btn_next.setEnabled(true);
            ToastUtils.showSafe(hostContext, orderNumber);
        }
    }


    @Override
    public void setWeight(double postageFee) {
        // Adds the current packaging and insured fees to the presenter's postage; for example,
        // postage 10 with fields "1" and "2" writes "13.00". Writing etPostage then fires
        // priceTextWatcher, which recomputes tvTotalCost from the new text.
        String dabao = tvDabao.getText().toString().trim();
        String baojia = tvProtectPrice.getText().toString().trim();
        if (OrderValidator.isNotEmpty(dabao)) {
            packageFee = Double.parseDouble(dabao);
        }
        if (OrderValidator.isNotEmpty(baojia)) {
            premiumFee = Double.parseDouble(baojia);
        }
        double total = postageFee + premiumFee + packageFee - discountAmount;

        etPostage.setText(new DecimalFormat("0.00").format(total));
    }

    /**
     * 返回提交表单结果，成功则跳转订单详情并退出界面
     */
    @Override
    public void setPaymentResult(boolean isPayWay, String info) {
        // On success, the order detail opens only when an order was being edited, and the screen
        // closes either way.
        if (isPayWay) {
            ToastUtils.showNotNull(hostContext, "称重完成");
            if (sendOrder != null) {
                startActivity(new Intent(hostContext, NewSendOrderInfoActivity.class).putExtra("orderId", sendOrder.getPostOrderId()).putExtra("page", 1));
            }
            finish();//提交成功，返回
        } else {
            ToastUtils.showNotNull(hostContext, "网络异常，请稍后重试");
        }
    }


    /**
     * 扫描后结果
     */
    @Override
    public void onScanCodeResult(String result) {
        // Scanner output replaces the handwritten waybill number.
        etExpressNo.setText(result);
    }

    @Override
    public Map<String, String> getPayParams() {
        Map<String, String> params = new HashMap<>();
        // A code of "-1" means the displayed company name has no configured code; the method then
        // shows a toast and returns null instead of a map.
        String expressId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1);
        if ("-1".equals(expressId)) {
            ToastUtils.showNotNull(hostContext, "暂未配置寄件快递公司");
            return null;
        }
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        if (OrderValidator.isNotEmpty(receiverProvinceName)) {
            // ProvinceId is added only when a receiver province is known.
            params.put("ProvinceId", PCAController.getProvinceIdIdWithName(receiverProvinceName));
        }
        String weight = etWeight_dianzi.getText().toString().trim();
        String tempweight = "0";
        if (!OrderValidator.isEmpty(weight)) {
            tempweight = weight;
        }
        // Weight goes from kg to whole grams: "1.25" becomes 1250, digits past the third decimal
        // are dropped by intValue so "0.0004" becomes 0, and an empty field sends 0.
        params.put("Weight", String.valueOf(new BigDecimal(tempweight).movePointRight(3).intValue()));
        params.put("SenderMobile", senderPhone);
        return params;
    }

    @Override
    public Map<String, String> getFeeParams() {
        //提交参数
        Map<String, String> params = new HashMap<>();
        params.put("SenderName", senderName);
        params.put("SenderMobile", senderPhone);
        // Ids are looked up by name, each level scoped by its parent: the city within the province
        // id and the area within the city id.
        params.put("SenderProvinceId", PCAController.getProvinceIdIdWithName(senderProvinceName));
        String senderProvinceId = PCAController.getProvinceIdIdWithName(senderProvinceName);
        // A city id is added only for a non-empty city name, while the area id is always added.
        if (OrderValidator.isNotEmpty(senderCityName)) {
            params.put("SenderCityId", PCAController.getCityIdWithCityName(senderCityName, senderProvinceId));
        }
        String senderCityId = PCAController.getCityIdWithCityName(senderCityName, senderProvinceId);
        params.put("SenderAreaId", PCAController.getAreaIdWithAreaName(senderAreaName, senderCityId));
        params.put("SenderAddress", senderDetailAddress);
        params.put("SenderIdCardNo", senderIdCardNo);
        params.put("ReceiverName", receiverName);
        params.put("ReceiverMobile", receiverPhone);
        params.put("ReceiverProvinceId", PCAController.getProvinceIdIdWithName(receiverProvinceName));
        String receiverProvinceId = PCAController.getProvinceIdIdWithName(receiverProvinceName);
        if (OrderValidator.isNotEmpty(receiverCityName)) {
            params.put("ReceiverCityId", PCAController.getCityIdWithCityName(receiverCityName, receiverProvinceId));
        }
        String receiverCityId = PCAController.getCityIdWithCityName(receiverCityName, receiverProvinceId);
        params.put("ReceiverAreaId", PCAController.getAreaIdWithAreaName(receiverAreaName, receiverCityId));
        params.put("ReceiverAddress", receiverDetailAddress);
        // The company check runs after the party fields are filled, so a missing code discards the
        // whole map.
        String expressId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1);
        if ("-1".equals(expressId)) {
            ToastUtils.showNotNull(hostContext, "暂未配置寄件快递公司");
            return null;
        }
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        String weight = etWeight_dianzi.getText().toString().trim();
        if (OrderValidator.isEmpty(weight)) {
            weight = "0";
        }

        params.put("Weight", String.valueOf(new BigDecimal(weight).movePointRight(3).intValue()));
        // The fees come from fields kept by priceTextWatcher and checkSubmitForm, not from the
        // views. Amount is the postage alone, without the other fees.
        params.put("DiscountAmount", discountAmount + "");
        params.put("PackageFee", packageFee + "");
        params.put("PremiumFee", premiumFee + "");
        params.put("Amount", postage + "");
        params.put("ProductName", productName);
        // PayWay is fixed at 1 here, whatever tvPayStyle shows.
        params.put("PayWay", 1 + "");//1:现付；2到付3月结
        return params;
    }

    @Override
    public Map<String, String> getWeightParams() {
        Map<String, String> params = new HashMap<>(10);
        // Sends the same gram weight and fee entries as getFeeParams, without party or company
        // data.
        String weight = etWeight_dianzi.getText().toString().trim();
        if (OrderValidator.isEmpty(weight)) {
            weight = "0";
        }
        String finalWeight = String.valueOf(new BigDecimal(weight).movePointRight(3).intValue());
        params.put("Weight", finalWeight);
        params.put("Amount", postage + "");
        params.put("DiscountAmount", discountAmount + "");
        params.put("PackageFee", packageFee + "");
        params.put("PremiumFee", premiumFee + "");
        return params;
    }

    @Override
    public void clearWeight() {
        // Created on first use and reused, so repeated calls show the same dialog.
        if (loadingDialog10 == null) {
            loadingDialog10 = new LoadingDialog(hostContext);
        }
        loadingDialog10.show();
    }

    @Override
    public void refreshWeight() {
        // Does nothing if clearWeight never ran or the dialog is already hidden.
        if (loadingDialog10 != null && loadingDialog10.isShowing()) {
            loadingDialog10.dismiss();
        }
    }

    @Override
    public Map<String, String> getRateParams() {
        Map<String, String> params = new HashMap<>();
        // Builds the handwritten-form request from the views rather than from the sender and
        // receiver fields.
        String expressNo = etExpressNo.getText().toString();
        params.put("ExpressNo", expressNo);

        String expressId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1);
        if ("-1".equals(expressId)) {
            ToastUtils.showNotNull(hostContext, "暂未配置寄件快递公司");
            return null;
        }
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));

        // There is no empty default here, so the text must parse as a number;
        // checkExpressForm(true) only checks that it is non-empty.
        String weight = etWeight.getText().toString().trim();
        params.put("Weight", String.valueOf(new BigDecimal(weight).movePointRight(3).intValue()));

        String postage = tvPostage.getText().toString().trim();
        params.put("Amount", postage);

        String senderMobile1 = etInputNumber.getText().toString().trim();
        params.put("SenderMobile", senderMobile1);

        // This local variable shadows the senderName field; the customer picker text is sent as
        // the sender name.
        String senderName = tvKehuChoose.getText().toString().trim();
        params.put("SenderName", senderName);

        String provinceName = tvProvinceNew.getText().toString();
        String provinceId = PCAController.getProvinceIdIdWithName(provinceName);
        // A province with no id is sent as "0".
        params.put("ReceiverProvinceId", OrderValidator.isEmpty(provinceId) ? "0" : provinceId);
        // Example: 现付 sits at index 0 and is sent as 1; text not found in payStyles gives -1 + 1 =
        // 0.
        params.put("PayWay", payStyles.indexOf(tvPayStyle.getText().toString()) + 1 + "");//1:现付；2到付3月结

        String sendName = tvKehuChoose.getText().toString().trim();
        int sendId = 0;
        // A walk-in sender sends SenderType 1 with BigCustomerId 0. Any other name sends 2 with
        // the id found by that name, cast to int, and senderType keeps the value afterwards.
        if ("散户".equals(sendName)) {
            senderType = 1;
        } else {
            senderType = 2;
            sendId = (int) BigCustomerController.getBigCustomerIdByName(sendName);
        }
        params.put("SenderType", senderType + "");
        params.put("BigCustomerId", sendId + "");
        return params;
    }

    @Override
    public void showFee(double fee, double price) {
        // Only the fee is displayed, and it fills the handwritten amount field.
        tvPostage.setText(fee + "");
    }

    @Override
    public void setWeightRequired(boolean isRequired) {
        // When true, clears the handwritten entry fields and resets the pay style to 现付 for the
        // next waybill; false changes nothing.
        if (isRequired) {
            etExpressNo.setText("");
            etWeight.setText("");
            tvPostage.setText("");
            etInputNumber.setText("");
            tvKehuChoose.setText("");
            tvProvinceNew.setText("");
            tvPayStyle.setText("现付");
        }
    }

    @Override
    public ListLoadPresenter<WeightView> createPresenter() {
        // The presenter receives this activity as its view, so its calls come back through the
        // WeightView methods above.
        return new SendOrderPresenter(this);
    }


    /**
     * 快递公司弹窗
     */
    private void showExpressCompanyDialog() {
        // A new dialog is built on every tap and filled with expressCompanyList after it is shown.
        expressCompanyDialog = new ExpressCompanyDialog2(hostContext);
        expressCompanyDialog.show();
        expressCompanyDialog.appendCompanies(expressCompanyList);
        expressCompanyDialog.setOnCompanySelectListener(new ExpressCompanyDialog2.ExpressCompanyListener() {
            @Override
            public void onCompanySelected(ExpressCompany expressCompany) {
                expressCompanyName = expressCompany.getExpressName();
                // Unlike the picker, this stores the company's id, parsed as an int, under
                // "last_send_company".
                lastExpressCompanyId = Integer.parseInt(expressCompany.getExpressId());
                SpUtils.putInt(hostContext, "last_send_company", lastExpressCompanyId);

                if (isElectronicOrder) {
                    tvExpressCompany.setText(expressCompanyName);
                } else {
                    tvExpressCompany.setText(expressCompanyName);
                }
            }
        });
    }

    @Override
    public void showMustWeight(IsMustWeight mustWeight) {
        // A flag of 1 makes the weight mandatory in checkSubmitForm; any other value marks weight
        // and price as optional in the hints.
        if (mustWeight.getIsOpenPostMustWeigh() == 1) {
            etWeight_dianzi.setHint("包裹重量(kg)");
            etPostage.setHint("寄件价格(元)");
            isMustWeigh = true;
        } else {
            etWeight_dianzi.setHint("包裹重量(kg)（选填）");
            etPostage.setHint("寄件价格(元)（选填）");
            isMustWeigh = false;
        }
    }

    /**
     * 获取优惠券参数
     */
    @Override
    public Map<String, String> getCouponParams() {
        Map<String, String> params = new HashMap<>();
        // Mixes sources: the province and weight come from the handwritten views, while the phone
        // comes from the electronic sender field.
        String expressId = ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1);
        if ("-1".equals(expressId)) {
            ToastUtils.showNotNull(hostContext, "暂未配置寄件快递公司");
            return null;
        }
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        String province = tvProvinceNew.getText().toString().trim();
        params.put("ProvinceId", PCAController.getProvinceIdIdWithName(province));//省的编号

        String weight = etWeight.getText().toString().trim();
        if (OrderValidator.isEmpty(weight)) {
            weight = "0";
        }
        // An empty weight becomes 0 grams, and "2.5" becomes 2500.
        params.put("Weight", String.valueOf(new BigDecimal(weight).movePointRight(3).intValue()));
        params.put("SenderMobile", this.senderPhone);
        return params;
    }

    @Override
    protected void onDestroy() {
        // Releases the shared speech recognizer that the voice button starts.
        super.onDestroy();
        // 释放语音识别资源
        SpeechRecognizerHelper.getInstance().release();
    }
}
