/*
 * Drives an Android screen for editing an existing send order: it loads the order's sender,
 * receiver, region, express company, package type and fee data into the form, lets the user change
 * them, and hands the result back to a presenter. The presenter talks back through the
 * SendOrderView callbacks here, such as showSendOrderInfo, showExpressCompanies, showMoney and
 * setSendResult, while this class reads the form into plain fields. The arrayType extra selects
 * how much can be edited: fee and weight inputs are read only in modes 0 and 2, and mode 2 also
 * locks the receiver fields. On submit, validateAndCollect must succeed before anything is sent,
 * and getPriceParams and getOrderParams pack the fields it filled.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.SendOrderPresenter2;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.express.contract.RegionPresenter;
import app.express.contract.SendOrderView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Is both the view and the view contract for its own presenter, so presenter calls made from here
 * come back into the overridden SendOrderView methods below.
 */
public class EditSendPackageActivity extends BaseManyActivity<SendOrderView, RegionPresenter<SendOrderView>> implements SendOrderView {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_get)
    TextView tvAddGet;
    @BindView(R.id.et_detail_address)
    TextInputEditText etDetailAddress;
    @BindView(R.id.et_id_card)
    TextInputEditText etIdCard;
    @BindView(R.id.et_detail_address_get)
    TextInputEditText etDetailAddressGet;
    @BindView(R.id.tv_cancel_save)
    TextView tvCancelSave;
    @BindView(R.id.ll_package_type)
    TextInputLayout llPackageType;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tl_choose_area_get)
    TextInputLayout tlChooseAreaGet;
    @BindView(R.id.tl_company_choose_package)
    TextInputLayout tlCompanyChoosePackage;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.et_real_name)
    TextInputEditText etRealName;
    @BindView(R.id.et_get_people)
    TextInputEditText etGetPeople;
    @BindView(R.id.et_number_send)
    TextInputEditText etNumberSend;
    @BindView(R.id.et_number_get)
    TextInputEditText etNumberGet;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_head_get)
    TextView tvHeadGet;
    /**
     * Region names shown to the user; validateAndCollect checks these names, not the numeric ids,
     * to decide whether an address is complete.
     */
    protected String senderProvince;
    protected String senderCity;
    protected String senderArea;
    @BindView(R.id.tv_accompany_first)
    TextView tvAccompanyFirst;
    @BindView(R.id.tv_accompany_second)
    TextView tvAccompanySecond;
    @BindView(R.id.tv_accompany_third)
    TextView tvAccompanyThird;
    @BindView(R.id.tv_package_type_first)
    TextView tvPackageTypeFirst;
    @BindView(R.id.tv_package_type_second)
    TextView tvPackageTypeSecond;
    @BindView(R.id.tv_package_type_third)
    TextView tvPackageTypeThird;
    @BindView(R.id.rl_choose_area_jiajin)
    TextInputLayout rlChooseAreaJiajin;
    @BindView(R.id.et_weight_dianzi)
    TextInputEditText etWeightDianzi;
    @BindView(R.id.et_postage)
    TextInputEditText etPostage;
    @BindView(R.id.et_youhui)
    TextInputEditText etYouhui;
    @BindView(R.id.tv_dabao)
    TextInputEditText tvDabao;
    @BindView(R.id.tv_protect_price)
    TextInputEditText tvProtectPrice;
    @BindView(R.id.tv_address_location)
    ImageView tvAddressLocation;
    @BindView(R.id.ll_dianzi_buttom)
    LinearLayout llDianziButtom;
    /**
     * Numeric region ids sent in getPriceParams; they are set by the area picker or parsed from
     * the loaded order.
     */
    private int senderProvinceId;
    private int senderCityId;
    private int senderAreaId;
    private String idCardNo;
    protected String receiverProvince;
    protected String receiverCity;
    protected String receiverArea;
    private int receiverProvinceId;
    private int receiverCityId;
    private int receiverAreaId;
    /**
     * Order being edited, read from the "OrderNo" extra; when it is empty, neither the load
     * request nor the submit request is made.
     */
    String orderNo = "";
    /**
     * Package weight in grams, derived from the kilogram text in etWeightDianzi, and only set when
     * arrayType is 1.
     */
    private int weightGrams;


    /**
     * Edit mode from the "ArrayType" extra: 0 locks weight and fees, 1 requires weight and
     * postage, 2 locks receiver, weight and fees but allows a new express company.
     */
    private int arrayType = 0;
    /**
     * Three parallel levels for the region picker: cityList.get(p) holds the cities of province p,
     * and areaList.get(p).get(c) holds the areas of that city.
     */
    private List<RegionInfo> provinceList = new ArrayList<>();
    private List<List<RegionInfo>> cityList = new ArrayList<>();
    private List<List<List<RegionInfo>>> areaList = new ArrayList<>();
    /**
     * Picker labels for express companies; the picker's selected index is looked up in this list,
     * so its order must match what was passed to the picker.
     */
    private ArrayList<String> expressNames = new ArrayList<>();
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();
    private List<String> packageTypes = new ArrayList<>();
    private String senderName = "";
    private String senderMobile = "";
    private String senderAddress = "";
    private String receiverName = "";
    private String receiverMobile = "";
    private String receiverAddress = "";
    private String expressName = "";
    private String productName = "";
    /**
     * Fee values sent as Amount, DiscountAmount, PackageFee and PremiumFee; they are refreshed
     * from their text fields by priceWatcher, validateAndCollect and showMoney.
     */
    private double discountAmount = 0.0;
    private double packageFee = 0.0;
    private double premiumFee = 0.0;
    private double postage = 0.0;

    private com.bigkoo.pickerview.OptionsPickerView expressPicker;
    private com.bigkoo.pickerview.OptionsPickerView packageTypePicker;
    private int expressCompanyId;
    /**
     * Express company id from the loaded order; in mode 2 it is compared with a new pick to decide
     * whether the postage field must be reopened.
     */
    private int oldExpressCompanyId;
    /**
     * Value of the "page_from" extra; 1 hides the footer block and the ID card field once the
     * order is shown.
     */
    private int pageFrom = 0;
    /**
     * Shared by the four fee inputs, so a change in any one of them re-reads all four. An input
     * left empty is skipped and its field keeps the last value parsed, rather than going back to
     * zero.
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
            if (!tvProtectPrice.getText().toString().trim().equals("")) {
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
            }
            if (!tvDabao.getText().toString().trim().equals("")) {
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            }
            if (!etYouhui.getText().toString().trim().equals("")) {
                discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
            }
            // Only the postage parse is wrapped in a try block, so non-numeric postage text leaves
            // postage unchanged.
            if (!etPostage.getText().toString().trim().equals("")) {
                try {
                    postage = Double.parseDouble(etPostage.getText().toString().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_send_package;
    }

    @Override
    public RegionPresenter<SendOrderView> createPresenter() {
        // The concrete presenter is SendOrderPresenter2, built on the host context, while the
        // field type stays the generic RegionPresenter contract.
        return new SendOrderPresenter2(hostContext);
    }

    @Override
    protected String getTitleText() {
        return "编辑";
    }

    /**
     * Reads the order number and edit mode, then asks the presenter for the order and for region
     * data, and builds both pickers. The order data arrives in showSendOrderInfo, which decides
     * which fields are locked.
     */
    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("OrderNo");
        arrayType = intent.getIntExtra("ArrayType", 0);
        if (OrderValidator.isNotEmpty(orderNo)) {
            getPresenter().showCity(orderNo);
        }
        // Passes the three region lists that showAreaPicker later reads; the area picker will not
        // open until all three are non-empty.
        getPresenter().showRegions(provinceList, cityList, areaList);

        getPresenter().loadRegions();

        initExpressPicker();
        // Each call appends the nine fixed type labels to packageTypes, so this must run once per
        // screen.
        initPackageTypePicker();
    }

    @Override
    protected void initContent() {
        // Hooks the same watcher onto all four money inputs so the fee fields track the text as it
        // is typed.
        etPostage.addTextChangedListener(priceWatcher);
        tvProtectPrice.addTextChangedListener(priceWatcher);
        tvDabao.addTextChangedListener(priceWatcher);
        etYouhui.addTextChangedListener(priceWatcher);
        // The location icon is hidden on this screen, so addresses come only from the pickers and
        // the typed detail text.
        tvAddressLocation.setVisibility(View.GONE);
        Intent intent = getIntent();
        pageFrom = intent.getIntExtra("page_from", 0);
    }

    @Override
    @OnClick({R.id.tl_choose_area_get, R.id.btn_next, R.id.tl_company_choose_package, R.id.ll_package_type, R.id.tv_cancel_save, R.id.rl_choose_area_jiajin})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_cancel_save:
                finish();
                break;
            case R.id.tl_company_choose_package:
                //选择快递公司
                if (expressPicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    expressPicker.show();
                }
                break;
            case R.id.ll_package_type:
                //选择物品类型
                if (packageTypePicker != null) {
                    KeyboardUtils.hideKeyboard(this);
                    packageTypePicker.show();
                }
                break;
            case R.id.rl_choose_area_jiajin:
                // true selects sender mode in showAreaPicker, which fills the sender fields and
                // tvAdd; false fills the receiver fields and tvAddGet.
                showAreaPicker(true);
                break;
            case R.id.tl_choose_area_get:
                showAreaPicker(false);
                break;
            case R.id.btn_next:
                //下一步
                validateAndCollect();
                // submitValid is true only when validateAndCollect reached its last line; any
                // failed check returns early and leaves it false.
                if (submitValid) {
                    if (OrderValidator.isNotEmpty(orderNo)) {
                        getPresenter().showProvince(orderNo);
                    }
                }
                break;
        }
    }

    /**
     * Results of the last validateAndCollect run. weightValid is set once the weight text is
     * present in mode 1, even if a later postage check fails.
     */
    private boolean submitValid = false;
    private boolean weightValid = false;

    /**
     * Checks the form field by field and stops at the first problem, reporting it through
     * onResult. Values read before that point are already copied into the fields, so a failed run
     * can leave partial data in them.
     */
    private void validateAndCollect() {
        weightValid = false;
        submitValid = false;

        senderName = etRealName.getText().toString().trim();
        if (OrderValidator.isEmpty(senderName)) {
            onResult(0, "请输入寄件人姓名");
            return;
        }
        senderMobile = etNumberSend.getText().toString().trim();
        if (OrderValidator.isEmpty(senderMobile)) {
            onResult(0, "请输入寄件人手机号码");
            return;
        }
        if (!OrderValidator.isValidMobile(senderMobile)) {
            onResult(0, "手机号码不合法");
            return;
        }

        if (OrderValidator.isEmpty(senderProvince) || OrderValidator.isEmpty(senderCity) || OrderValidator.isEmpty(senderArea)) {
            onResult(0, "寄件人地址信息不全");
            return;
        }

        senderAddress = etDetailAddress.getText().toString().trim();
        if (OrderValidator.isEmpty(etDetailAddress.getText().toString().trim())) {
            onResult(0, "请填写寄件人详细地址");
            return;
        }
        idCardNo = etIdCard.getText().toString().trim();
        if (OrderValidator.isEmpty(etIdCard.getText().toString().trim())) {
            onResult(0, "请输入身份证号");
            return;
        }
        // Requires a length of exactly 15 or 18 before the format check by
        // OrderValidator.isIdCardNumber; a 16-character entry, for example, is rejected here with
        // the first message.
        boolean isError = false;
        if (idCardNo.length() < 2) {
            isError = true;
        }
        if (idCardNo.length() != 15 && idCardNo.length() != 18) {
            isError = true;
        }
        if (isError) {
            onResult(0, "身份证信息不对，请重新录入");
            return;
        }
        if (!OrderValidator.isIdCardNumber(idCardNo)) {
            onResult(0, "身份证信息有误，请重新输入");
            return;
        }

        receiverName = etGetPeople.getText().toString().trim();
        if (OrderValidator.isEmpty(etGetPeople.getText().toString().trim())) {
            onResult(0, "请输入收件人姓名");
            return;
        }
        receiverMobile = etNumberGet.getText().toString().trim();
        if (OrderValidator.isEmpty(etNumberGet.getText().toString().trim())) {
            onResult(0, "请输入收件人手机号");
            return;
        }
        if (OrderValidator.isEmpty(receiverProvince) || OrderValidator.isEmpty(receiverCity) || OrderValidator.isEmpty(receiverArea)) {
            onResult(0, "收件人地址信息不全");
            return;
        }
        receiverAddress = etDetailAddressGet.getText().toString().trim();
        if (OrderValidator.isEmpty(etDetailAddressGet.getText().toString().trim())) {
            onResult(0, "请填写收件人详细地址");
            return;
        }

        // Company and package type are read from the picker label views, so the checks pass as
        // soon as a picker has set any text.
        expressName = tvAccompanyThird.getText().toString().trim();
        if (OrderValidator.isEmpty(tvAccompanyThird.getText().toString().trim())) {
            onResult(0, "请选择快递公司");
            return;
        }
        productName = tvPackageTypeThird.getText().toString().trim();
        if (OrderValidator.isEmpty(tvPackageTypeThird.getText().toString().trim())) {
            onResult(0, "请选择物品类型");
            return;
        }
        // Weight, postage and extra fees are checked only in mode 1; in modes 0 and 2 they are not
        // read here, and weightGrams keeps its previous value.
        if (arrayType == 1) {
            if (OrderValidator.isEmpty(etWeightDianzi.getText().toString().trim())) {
                onResult(0, "请输入包裹重量");
                return;
            }
            weightValid = true;
            // Turns kilograms into whole grams: "1.25" becomes 1250, and "1.2345" becomes 1234.5,
            // which intValue truncates to 1234.
            weightGrams = new BigDecimal(etWeightDianzi.getText().toString().trim()).movePointRight(3).intValue();

            if (OrderValidator.isEmpty(etPostage.getText().toString().trim())) {
                onResult(0, "请输入寄件价格");
                return;
            }
            // Optional fees are parsed only when present; empty inputs leave the earlier value in
            // the field.
            if (OrderValidator.isNotEmpty(etYouhui.getText().toString().trim())) {
                discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
            }
            if (OrderValidator.isNotEmpty(tvDabao.getText().toString().trim())) {
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            }
            if (OrderValidator.isNotEmpty(tvProtectPrice.getText().toString().trim())) {
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
            }
        }
        submitValid = true;
    }

    /**
     * Builds the express company picker over expressNames; the selected name is turned back into a
     * company code through ExpressCompanyDaoManager.
     */
    private void initExpressPicker() {
        com.bigkoo.pickerview.OptionsPickerView.Builder picker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvAccompanyThird.setText(expressNames.get(options1));
                // The lookup returns the code as a string, and Integer.parseInt needs it to be a
                // decimal integer.
                expressCompanyId = Integer.parseInt(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressNames.get(options1), 1));
                // In mode 2 the postage input is locked by showSendOrderInfo; choosing a company
                // different from the original one, with both ids nonzero, reopens that input and
                // raises the keyboard after a delay.
                if (arrayType == 2 && oldExpressCompanyId != 0 && expressCompanyId != 0 && (oldExpressCompanyId != expressCompanyId)) {
                    etPostage.setFocusable(true);
                    showKeyboardDelayed(etPostage);
                }
            }
        });
        picker.setTitleText("订单公司");
        expressPicker = picker.build();
        expressPicker.setPicker(expressNames);
        expressPicker.setCancelable(true);
    }

    /**
     * Builds the package type picker from a fixed list of nine labels, and swaps the placeholder
     * label for the chosen type.
     */
    private void initPackageTypePicker() {
        packageTypes.add("包裹");
        packageTypes.add("文件");
        packageTypes.add("衣物");
        packageTypes.add("化妆品");
        packageTypes.add("电子产品");
        packageTypes.add("食品");
        packageTypes.add("超重物");
        packageTypes.add("易碎品");
        packageTypes.add("其他");
        com.bigkoo.pickerview.OptionsPickerView.Builder picker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPackageTypeFirst.setVisibility(View.GONE);
                tvPackageTypeSecond.setVisibility(View.VISIBLE);
                tvPackageTypeThird.setVisibility(View.VISIBLE);
                tvPackageTypeThird.setText(packageTypes.get(options1));
            }
        });
        picker.setTitleText("寄件类型");
        packageTypePicker = picker.build();
        packageTypePicker.setPicker(packageTypes);
        packageTypePicker.setCancelable(true);
    }


    /**
     * Builds and shows a new three-level region picker on each call, and writes the pick into
     * either the sender or the receiver fields.
     */
    private void showAreaPicker(boolean isSender) {
        // Does nothing until region data has filled all three lists, so a tap before loading
        // finishes is ignored.
        if (!(provinceList.size() == 0) && !(cityList.size() == 0) && !(areaList.size() == 0)) {
            //条件选择器
            com.bigkoo.pickerview.OptionsPickerView.Builder picker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (isSender) {
                        senderProvince = provinceList.get(options1).getPickerViewText();
                        senderProvinceId = provinceList.get(options1).getId();
                        senderCity = "";
                        // A negative second or third index means that level has no entry; the name
                        // is then left empty, so validateAndCollect reports the address as
                        // incomplete.
                        if (option2 >= 0) {
                            senderCity = cityList.get(options1).get(option2).getPickerViewText();
                            senderCityId = cityList.get(options1).get(option2).getId();
                        }
                        senderArea = "";
                        if (options3 >= 0) {
                            senderArea = areaList.get(options1).get(option2).get(options3).getPickerViewText();
                            senderAreaId = areaList.get(options1).get(option2).get(options3).getId();
                        }
                        // Shows the three names joined by two spaces, for example "ProvinceA
                        // CityB  AreaC"; a missing level leaves an empty slot between the
                        // separators.
                        tvAdd.setText(senderProvince + "  " + senderCity + "  " + senderArea);
                    } else {
                        receiverProvince = provinceList.get(options1).getPickerViewText();
                        receiverCity = "";
                        if (option2 >= 0) {
                            receiverCity = cityList.get(options1).get(option2).getPickerViewText();
                            receiverCityId = cityList.get(options1).get(option2).getId();
                        }
                        receiverArea = "";
                        if (options3 >= 0) {
                            receiverArea = areaList.get(options1).get(option2).get(options3).getPickerViewText();
                            receiverAreaId = areaList.get(options1).get(option2).get(options3).getId();
                        }
                        // The receiver province id is written after the city and area, while the
                        // sender branch writes its province id first; the stored result is the
                        // same.
                        receiverProvinceId = provinceList.get(options1).getId();
                        tvAddGet.setText(receiverProvince + "  " + receiverCity + "  " + receiverArea);
                    }
                }
            });
            picker.setSubmitText("确认");
            picker.setCancelText("取消");
            com.bigkoo.pickerview.OptionsPickerView areas = picker.build();
            areas.setPicker(provinceList, cityList, areaList);
            areas.show();  //弹出选择器
        }
    }

    /**
     * 金额
     */
    @Override
    public void showMoney(double money) {
        // Receives a computed postage amount. The other three fees are re-read first so all four
        // fields match the form when the amount is written back.
        String packageFeeStr = tvDabao.getText().toString().trim();
        String protectFeeStr = tvProtectPrice.getText().toString().trim();
        String discountFeeStr = etYouhui.getText().toString().trim();

        if (OrderValidator.isNotEmpty(packageFeeStr)) {
            packageFee = Double.parseDouble(packageFeeStr);
        }
        if (OrderValidator.isNotEmpty(protectFeeStr)) {
            premiumFee = Double.parseDouble(protectFeeStr);
        }
        if (OrderValidator.isNotEmpty(discountFeeStr)) {
            discountAmount = Double.parseDouble(discountFeeStr);
        }
        postage = money;
        // Formats to two decimals, so 12.5 shows as "12.50". Setting the text fires priceWatcher,
        // which parses postage again from that text.
        etPostage.setText(new DecimalFormat("0.00").format(postage));
    }

    /**
     * On success, returns the order number as "PostOrderId" with result code 1001 and closes; on
     * failure, it only shows the message.
     */
    @Override
    public void setSendResult(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtils.showNotNull(hostContext, "修改成功");
            Intent intent = getIntent();
            intent.putExtra("PostOrderId", orderNo);
            setResult(1001, intent);
            finish();
        } else {
            ToastUtils.showNotNull(hostContext, message);
        }
    }

    @Override
    public Map<String, String> getSendParams() {
        return null;
    }

    @Override
    public void clearSendForm() {

    }

    @Override
    public void refreshSend() {

    }

    /**
     * Waits 500 ms, then focuses the input, puts the caret at the end of its trimmed text and asks
     * for the soft keyboard. This lets the picker's own dismissal finish first.
     */
    public void showKeyboardDelayed(final EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocusFromTouch();
                editText.setFocusableInTouchMode(true);
                String phoneStr = editText.getText().toString().trim();
                editText.setSelection(phoneStr.length());
                showSoftInput2(editText);
            }
        }, 500);
    }

    /**
     * Any exception from the input method service is caught and dropped, so a failed keyboard
     * request has no effect on the screen.
     */
    protected void showSoftInput2(View view) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the whole form from the loaded order, then locks fields according to arrayType and
     * pageFrom. A null bean leaves the form untouched.
     */
    @Override
    public void showSendOrderInfo(SendOrderInfoBean sendOrderInfoBean) {
        if (sendOrderInfoBean != null) {
            etRealName.setText(sendOrderInfoBean.getSenderName());
            etNumberSend.setText(sendOrderInfoBean.getSenderMobile());
            etIdCard.setText(sendOrderInfoBean.getSenderIdCardNo());
            senderProvince = sendOrderInfoBean.getSenderProvince();
            senderCity = sendOrderInfoBean.getSenderCity();
            senderArea = sendOrderInfoBean.getSenderArea();
            tvAdd.setText(sendOrderInfoBean.getSenderProvince() + "  " + sendOrderInfoBean.getSenderCity() + "  " + sendOrderInfoBean.getSenderArea());
            // Integer.parseInt requires each stored id string to be a decimal integer; otherwise
            // it throws NumberFormatException.
            senderProvinceId = Integer.parseInt(sendOrderInfoBean.getSenderProvinceId());
            senderCityId = Integer.parseInt(sendOrderInfoBean.getSenderCityId());
            senderAreaId = Integer.parseInt(sendOrderInfoBean.getSenderAreaId());
            etDetailAddress.setText(sendOrderInfoBean.getSenderAddress());
            etIdCard.setText(sendOrderInfoBean.getSenderIdCardNo());
            etGetPeople.setText(sendOrderInfoBean.getReceiverName());
            etNumberGet.setText(sendOrderInfoBean.getReceiverMobile());
            receiverProvince = sendOrderInfoBean.getReceiverProvince();
            receiverCity = sendOrderInfoBean.getReceiverCity();
            receiverArea = sendOrderInfoBean.getReceiverArea();
            tvAddGet.setText(sendOrderInfoBean.getReceiverProvince() + "  " + sendOrderInfoBean.getReceiverCity() + "  " + sendOrderInfoBean.getReceiverArea());
            receiverProvinceId = Integer.parseInt(sendOrderInfoBean.getReceiverProvinceId());
            receiverCityId = Integer.parseInt(sendOrderInfoBean.getReceiverCityId());
            receiverAreaId = Integer.parseInt(sendOrderInfoBean.getReceiverAreaId());
            etDetailAddressGet.setText(sendOrderInfoBean.getReceiverAddress());
            // Mode 2 makes the receiver name, phone, detail address and area picker non-editable,
            // and remembers the original company for the comparison made in the express picker.
            if (arrayType == 2) {
                ToastUtils.showNotNull(hostContext, "可修改快递公司和寄件价格");
                etGetPeople.setFocusable(false);
                etNumberGet.setFocusable(false);
                etDetailAddressGet.setFocusable(false);

                tlChooseAreaGet.setEnabled(false);
                oldExpressCompanyId = sendOrderInfoBean.getExpressCompanyId();
            }
            tvAccompanyFirst.setVisibility(View.GONE);
            tvAccompanySecond.setVisibility(View.VISIBLE);
            tvAccompanyThird.setVisibility(View.VISIBLE);
            // The company id is turned into a name through ExpressCompanyDaoManager;
            // validateAndCollect later reads that name back from tvAccompanyThird.
            String sendCompany = ExpressCompanyDaoManager.getExpressNameWithExpCode(sendOrderInfoBean.getExpressCompanyId() + "");
            tvAccompanyThird.setText(sendCompany);
            tvPackageTypeFirst.setVisibility(View.GONE);
            tvPackageTypeSecond.setVisibility(View.VISIBLE);
            tvPackageTypeThird.setVisibility(View.VISIBLE);
            if (OrderValidator.isNotEmpty(sendOrderInfoBean.getProductName())) {
                tvPackageTypeThird.setText(sendOrderInfoBean.getProductName());
            }
            if (arrayType == 1 || arrayType == 2) {
                // Stored weight is in grams and is shown in kilograms: 1250 becomes "1.25".
                etWeightDianzi.setText(sendOrderInfoBean.getChargeWeight() / 1000f + "");
                etPostage.setText(NumberFormatUtils.formatDouble(sendOrderInfoBean.getPostFee()));
                etYouhui.setText(NumberFormatUtils.formatDouble(sendOrderInfoBean.getDiscountAmount()));
                tvDabao.setText(NumberFormatUtils.formatDouble(sendOrderInfoBean.getPackageFee()));
                tvProtectPrice.setText(NumberFormatUtils.formatDouble(sendOrderInfoBean.getPremiumFee()));
            }
            // Modes 0 and 2 both disable the package type picker and make the weight and four fee
            // inputs non-focusable; only mode 1 leaves them editable.
            if (arrayType == 0) {
                llPackageType.setEnabled(false);
                etWeightDianzi.setFocusable(false);
                etPostage.setFocusable(false);
                etYouhui.setFocusable(false);
                tvDabao.setFocusable(false);
                tvProtectPrice.setFocusable(false);
            }
            if (arrayType == 2) {
                llPackageType.setEnabled(false);
                etWeightDianzi.setFocusable(false);
                etPostage.setFocusable(false);
                etYouhui.setFocusable(false);
                tvDabao.setFocusable(false);
                tvProtectPrice.setFocusable(false);
            }

            // A listener added on each call that runs validation on every non-empty weight edit.
            // When mode 1 reaches the weight step, the presenter's clearRegions is called.
            etWeightDianzi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("TGA", s.toString());
                    // An empty weight text returns before validation, so clearing the field
                    // triggers no messages and no presenter call.
                    if (!OrderValidator.isNotEmpty(s.toString())) {
                        return;
                    }
                    validateAndCollect();
                    if (weightValid) {
                        getPresenter().clearRegions();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // pageFrom is read in initContent, so the value from the intent is already set when
            // this runs.
            if (pageFrom == 1) {
                findViewById(R.id.ll_dianzi_foot).setVisibility(View.GONE);
                etIdCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Packs the fields collected by validateAndCollect into request keys. Numbers are turned into
     * strings by concatenation, so the id 110 becomes "110" and a postage of 12.5 becomes "12.5".
     */
    @Override
    public Map<String, String> getPriceParams() {
        Map<String, String> params = new HashMap<>(30);
        params.put("SenderName", senderName);
        params.put("SenderMobile", senderMobile);
        params.put("SenderAddress", senderAddress);
        params.put("SenderProvinceId", senderProvinceId + "");
        params.put("SenderCityId", senderCityId + "");
        params.put("SenderAreaId", senderAreaId + "");
        params.put("SenderIdCardNo", idCardNo);
        params.put("ReceiverName", receiverName);
        params.put("ReceiverMobile", receiverMobile);
        params.put("ReceiverProvinceId", receiverProvinceId + "");
        params.put("ReceiverCityId", receiverCityId + "");
        params.put("ReceiverAreaId", receiverAreaId + "");
        params.put("ReceiverAddress", receiverAddress + "");
        // The company code is looked up again from the stored name, not taken from
        // expressCompanyId.
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressName, 1));
        params.put("ProductName", productName);
        // Weight is sent in grams, as an integer, from the last mode 1 validation.
        params.put("Weight", weightGrams + "");
        params.put("Amount", postage + "");
        params.put("DiscountAmount", discountAmount + "");
        params.put("PackageFee", packageFee + "");
        params.put("PremiumFee", premiumFee + "");
        return params;
    }

    /**
     * Builds a smaller parameter set: company code, receiver province id, weight in grams and
     * sender mobile.
     */
    @Override
    public Map<String, String> getOrderParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressName, 1));
        // The province id is looked up by name through PCAController and is left out of the map
        // when no receiver province is set.
        if (OrderValidator.isNotEmpty(receiverProvince)) {
            params.put("ProvinceId", PCAController.getProvinceIdIdWithName(receiverProvince));
        }
        params.put("Weight", weightGrams + "");

        params.put("SenderMobile", senderMobile);
        return params;
    }

    @Override
    public void setPayResult(boolean isSuccess, String message) {
    }

    /**
     * Stores the companies and adds their names to the picker labels; a null or empty list changes
     * nothing.
     */
    @Override
    public void showExpressCompanies(List<ExpressCompany> expressCompanyList) {
        if (!(expressCompanyList == null) && !(expressCompanyList.size() == 0)) {
            expressCompanies.clear();
            expressCompanies.addAll(expressCompanyList);
            for (int i = 0; i < expressCompanyList.size(); i++) {
                // New names are appended to expressNames, while expressCompanies is cleared and
                // refilled.
                expressNames.add(expressCompanyList.get(i).getExpressName());
            }
        }

    }
}
