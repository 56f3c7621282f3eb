/*
 * Edits an existing send-package order. The order number and an edit mode come from the launching
 * intent, and the presenter loads the order into showOrderInfo, which fills the form and locks
 * fields according to that mode. The receiver region, express company and package type are chosen
 * through option pickers. Their lists come from the local province table, the company list handed
 * to showExpressCompanies, and a fixed set of names. checkSubmitInfo validates the form and copies
 * the field text into member fields, and getEditOrderParams and getPostageParams build their
 * request maps from those members. A successful edit returns the order number to the caller and
 * closes the screen.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.SendPackageContract;
import com.brirafen.admin.mvp.presenter.SendPackagePresenterImpl;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the send-package view contract: the get...Params methods build request maps from
 * member fields, and the show.../on...Result methods take data and outcomes back into the form.
 */
public class EditSendPackageActivity extends BaseManyActivity implements SendPackageContract.SendPackageView {


    @BindView(R.id.et_real_name)
    TextInputEditText etRealName;
    @BindView(R.id.et_number_send)
    TextInputEditText etNumberSend;
    @BindView(R.id.et_detail_address)
    TextInputEditText etDetailAddress;
    @BindView(R.id.et_get_people)
    TextInputEditText etGetPeople;
    @BindView(R.id.et_number_get)
    TextInputEditText etNumberGet;
    @BindView(R.id.et_detail_address_get)
    TextInputEditText etDetailAddressGet;
    @BindView(R.id.tv_add_get)
    TextView tvAddGet;
    @BindView(R.id.tv_head_get)
    TextView tvHeadGet;
    @BindView(R.id.tl_choose_area_get)
    TextInputLayout tlChooseAreaGet;
    @BindView(R.id.ll_package_type)
    TextInputLayout llPackageType;
    @BindView(R.id.tv_package_type_first)
    TextView tvPackageTypeFirst;
    @BindView(R.id.tv_package_type_second)
    TextView tvPackageTypeSecond;
    @BindView(R.id.tv_package_type_third)
    TextView tvPackageTypeThird;
    @BindView(R.id.tl_company_choose_package)
    TextInputLayout tlCompanyChoosePackage;
    @BindView(R.id.tv_accompany_second)
    TextView tvAccompanySecond;
    @BindView(R.id.tv_accompany_third)
    TextView tvAccompanyThird;
    @BindView(R.id.tv_accompany_first)
    TextView tvAccompanyFirst;
    @BindView(R.id.et_weight_dianzi)
    TextInputEditText etWeightDianzi;
    @BindView(R.id.tv_dabao)
    TextInputEditText tvDabao;
    @BindView(R.id.tv_protect_price)
    TextInputEditText tvProtectPrice;
    @BindView(R.id.et_youhui)
    TextInputEditText etYouhui;
    @BindView(R.id.ll_dianzi_buttom)
    LinearLayout llDianziButtom;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_address_location)
    ImageView tvAddressLocation;
    @BindView(R.id.et_id_card)
    TextInputEditText etIdCard;
    @BindView(R.id.et_postage)
    TextInputEditText etPostage;
    @BindView(R.id.rl_choose_area_jiajin)
    TextInputLayout rlChooseAreaJiajin;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Sender region names are set only in showOrderInfo; checkSubmitInfo rejects the form while
     * any of the three is empty.
     */
    protected String senderProvince;

    protected String senderCity;

    protected String senderArea;

    /**
     * Receiver region names are set by showOrderInfo and replaced by the region picker;
     * getPostageParams maps receiverProvince to a province id.
     */
    protected String receiverProvince;

    protected String receiverCity;

    protected String receiverArea;
    private OptionsPickerView companyPicker;
    private OptionsPickerView packageTypePicker;
    /**
     * Order number from the intent; while it is empty no order is loaded and the next button never
     * sends an edit.
     */
    String orderNo = "";
    /**
     * Numeric receiver region ids that getEditOrderParams sends as strings; they are parsed from
     * the order's id strings and later taken from the RegionInfo ids the picker selects.
     */
    private int receiverProvinceId, receiverCityId, receiverAreaId;
    /**
     * Recorded only in mode 2; together with selectedExpressCompanyId it decides whether picking a
     * company unlocks the postage field.
     */
    private int originalExpressCompanyId;
    private int selectedExpressCompanyId;
    /**
     * Edit mode from the intent, default 0. Mode 0 locks package type and all price fields; mode 1
     * fills the prices and requires weight and postage; mode 2 fills the prices but locks them and
     * the receiver, leaving the company open.
     */
    private int arrayType = 0;
    private List<Citys> cities = new ArrayList<>();
    private List<Areas> areas = new ArrayList<>();
    private List<Province> provinces;
    /**
     * Parallel picker data: index i in provinceRegions matches index i in cityRegions and
     * areaRegions, and city index j matches area list j, which is how the region listener reads
     * option1, option2 and option3.
     */
    private List<RegionInfo> provinceRegions = new ArrayList<>();
    private List<List<RegionInfo>> cityRegions = new ArrayList<>();
    private List<List<List<RegionInfo>>> areaRegions = new ArrayList<>();

    /**
     * Names are appended in the same order as expressCompanies, and the company picker's option1
     * indexes this names list.
     */
    private ArrayList<String> expressCompanyNames = new ArrayList<>();
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();
    private List<String> packageTypeNames = new ArrayList<>();

    /**
     * Form values cached by checkSubmitInfo, each trimmed; they start empty and keep the last text
     * read until the next pass reaches them.
     */
    private String senderName = "", senderMobile = "", expressCompanyName = "", senderDetailAddress = "",
            receiverName = "", receiverMobile = "", receiverDetailAddress = "", productName = "";
    /**
     * Typed weight times 1000, truncated to an int: 1.25 gives 1250. It is assigned only in mode
     * 1, so other modes keep 0.
     */
    private int packageWeight;
    /**
     * Fees kept by priceWatcher, showPostage and checkSubmitInfo; every reader skips empty text,
     * so clearing a field keeps its last parsed value here.
     */
    private double discountAmount = 0, packageFee = 0, premiumFee = 0, postFee = 0;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, which builds the presenter with mContext.
        return newPresenter();
    }

    public SendPackageContract.SendPackagePresenter<SendPackageContract.SendPackageView> newPresenter() {
        return new SendPackagePresenterImpl(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_send_package;
    }

    @Override
    protected String getTitleText() {
        return "编辑";
    }

    @Override
    protected void initData() {
        super.initData();
        // The mode is read before loadOrderInfo is called, so arrayType is already set whenever
        // showOrderInfo branches on it.
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("OrderNo");
        arrayType = intent.getIntExtra("ArrayType", 0);
        // With no order number nothing is requested and the form stays blank.
        if (StringUtils.isNotEmpty(orderNo))
            ((SendPackageContract.SendPackagePresenter) getPresenter()).loadOrderInfo(orderNo);
        // The province table is read once here and only turned into picker data when the receiver
        // region row is tapped.
        provinces = PCAController.findAllProvinces();
        ((SendPackageContract.SendPackagePresenter) getPresenter()).loadExpressCompanies();
        initCompanyPicker();
        initPackageTypePicker();
    }

    @Override
    protected void initView() {
        // One watcher is shared by the four price fields and re-reads all four on any change, so
        // each fee member follows its field's latest non-empty text.
        tvProtectPrice.addTextChangedListener(priceWatcher);
        tvDabao.addTextChangedListener(priceWatcher);
        etYouhui.addTextChangedListener(priceWatcher);
        etPostage.addTextChangedListener(priceWatcher);
        // The location icon is hidden on this screen.
        tvAddressLocation.setVisibility(View.GONE);
    }

    @Override
    public void showOrderInfo(SendOrderInfoBean infoBean) {
        // A null bean leaves the form untouched.
        if (infoBean != null) {
            etRealName.setText(infoBean.getSenderName());
            etNumberSend.setText(infoBean.getSenderMobile());
            etIdCard.setText(infoBean.getSenderIdCardNo());

            senderProvince = infoBean.getSenderProvince();
            senderCity = infoBean.getSenderCity();
            senderArea = infoBean.getSenderArea();
            tvAdd.setText(infoBean.getSenderProvince() + "  " + infoBean.getSenderCity() + "  " + infoBean.getSenderArea());
            etDetailAddress.setText(infoBean.getSenderAddress());
            etIdCard.setText(infoBean.getSenderIdCardNo());
            // Sender fields are made read-only in every mode.
            etIdCard.setFocusable(false);
            etRealName.setFocusable(false);
            etNumberSend.setFocusable(false);
            etDetailAddress.setFocusable(false);
            etGetPeople.setText(infoBean.getReceiverName());
            etNumberGet.setText(infoBean.getReceiverMobile());

            receiverProvince = infoBean.getReceiverProvince();
            receiverCity = infoBean.getReceiverCity();
            receiverArea = infoBean.getReceiverArea();
            tvAddGet.setText(infoBean.getReceiverProvince() + "  " + infoBean.getReceiverCity() + "  " + infoBean.getReceiverArea());
            // The three id strings must be integer text; Integer.parseInt throws
            // NumberFormatException otherwise.
            receiverProvinceId = Integer.parseInt(infoBean.getReceiverProvinceId());
            receiverCityId = Integer.parseInt(infoBean.getReceiverCityId());
            receiverAreaId = Integer.parseInt(infoBean.getReceiverAreaId());
            etDetailAddressGet.setText(infoBean.getReceiverAddress());

            // Mode 2 locks the receiver fields and region row, and keeps the order's company id
            // for comparison when another company is picked.
            if (arrayType == 2) {
                ToastUtils.show(mContext, "可修改快递公司和寄件价格");
                etGetPeople.setFocusable(false);
                etNumberGet.setFocusable(false);
                etDetailAddressGet.setFocusable(false);
                tlChooseAreaGet.setEnabled(false);
                originalExpressCompanyId = infoBean.getExpressCompanyId();
            }

            // Hides the first company view and shows the other two, the same toggle the package
            // type picker applies when a value is chosen.
            tvAccompanyFirst.setVisibility(View.GONE);
            tvAccompanySecond.setVisibility(View.VISIBLE);
            tvAccompanyThird.setVisibility(View.VISIBLE);

            // The numeric company id is turned into a string code to look up the display name, and
            // checkSubmitInfo reads this text back as expressCompanyName.
            String expressCode = infoBean.getExpressCompanyId() + "";
            String expressName = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCode);
            tvAccompanyThird.setText(expressName);

            tvPackageTypeFirst.setVisibility(View.GONE);
            tvPackageTypeSecond.setVisibility(View.VISIBLE);
            tvPackageTypeThird.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(infoBean.getProductName()))
                tvPackageTypeThird.setText(infoBean.getProductName());

            if (arrayType == 1 || arrayType == 2) {
                // Charge weight is divided by 1000 as a float: 1500 shows as "1.5" and 1250 as
                // "1.25". Mode 0 leaves the price fields empty.
                etWeightDianzi.setText(infoBean.getChargeWeight() / 1000f + "");
                etPostage.setText(MoneyUtils.format(infoBean.getPostFee()));
                etYouhui.setText(MoneyUtils.format(infoBean.getDiscountAmount()));
                tvDabao.setText(MoneyUtils.format(infoBean.getPackageFee()));
                tvProtectPrice.setText(MoneyUtils.format(infoBean.getPremiumFee()));
            }

            // Modes 0 and 2 apply identical locks to the package type row and all five price
            // fields.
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

            // Attached only after the weight text above has been set, so filling the form does not
            // trigger this watcher.
            etWeightDianzi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    Log.e("TGA", charSequence.toString());
                    // Clearing the field does nothing, so packageWeight keeps its previous value.
                    if (StringUtils.isNotEmpty(charSequence.toString())) {
                        checkSubmitInfo();
                        // weightRequired becomes true only in mode 1, once the weight is
                        // non-empty. That flag is set before the postage check, so an empty
                        // postage field still triggers calculatePostage.
                        if (weightRequired) {
                            ((SendPackageContract.SendPackagePresenter) getPresenter()).calculatePostage();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    @Override
    public Map<String, String> getEditOrderParams() {
        // Reads only members that checkSubmitInfo filled, so its values are those from the last
        // pass; the next button runs that pass before editOrder. Numbers are concatenated, so
        // postFee 12.5 becomes "12.5" and packageWeight 0 becomes "0".
        Map<String, String> map = new HashMap<>(30);
        map.put("ReceiverName", receiverName);
        map.put("ReceiverMobile", receiverMobile);
        map.put("ReceiverProvinceId", receiverProvinceId + "");
        map.put("ReceiverCityId", receiverCityId + "");
        map.put("ReceiverAreaId", receiverAreaId + "");
        map.put("ReceiverAddress", receiverDetailAddress + "");
        // The company id is resolved from the displayed name that was cached in
        // expressCompanyName.
        map.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        map.put("ProductName", productName);
        map.put("Weight", packageWeight + "");
        map.put("Amount", postFee + "");
        map.put("DiscountAmount", discountAmount + "");
        map.put("PackageFee", packageFee + "");
        map.put("PremiumFee", premiumFee + "");

        return map;
    }

    @Override
    public void onEditOrderResult(boolean success, String msg) {
        // On success it puts the order number into the launching intent as PostOrderId, returns
        // result code 1001 and finishes. On failure it shows the given message and stays open.
        if (success) {
            ToastUtils.show(mContext, "修改成功");
            Intent intent = getIntent();
            intent.putExtra("PostOrderId", orderNo);
            setResult(1001, intent);
            finish();
        } else {
            ToastUtils.show(mContext, msg);
        }
    }

    @Override
    public void onSubmitOrderResult(boolean success, String msg) {

    }

    @Override
    public void showExpressCompanies(List<ExpressCompany> companies) {
        // A null or empty list is ignored and earlier entries are kept; otherwise the companies
        // list is replaced.
        if (companies != null && companies.size() != 0) {
            expressCompanies.clear();
            expressCompanies.addAll(companies);
            for (int i = 0; i < companies.size(); i++) {
                expressCompanyNames.add(companies.get(i).getExpressName());
            }
        }
    }

    @Override
    public Map<String, String> getPostageParams() {
        Map<String, String> priceMap = new HashMap<>();
        // Uses the cached company name and the weight from the last checkSubmitInfo; ProvinceId is
        // added only when a receiver province name is set.
        priceMap.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));

        if (StringUtils.isNotEmpty(receiverProvince))
            priceMap.put("ProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(receiverProvince));
        priceMap.put("Weight", packageWeight + "");

        return priceMap;
    }

    @Override
    public void showPostage(double postage) {
        // Refreshes the other three fee members from their fields before storing the postage.
        String dabao = tvDabao.getText().toString().trim();
        String baojia = tvProtectPrice.getText().toString().trim();
        String youhui = etYouhui.getText().toString().trim();

        if (StringUtils.isNotEmpty(dabao))
            packageFee = Double.parseDouble(dabao);
        if (StringUtils.isNotEmpty(baojia))
            premiumFee = Double.parseDouble(baojia);
        if (StringUtils.isNotEmpty(youhui))
            discountAmount = Double.parseDouble(youhui);

        postFee = postage;

        // Writes the postage with two decimals, so 12.5 shows as "12.50". This change fires
        // priceWatcher, which parses "12.50" back into postFee.
        etPostage.setText(new DecimalFormat("0.00").format(postFee));
    }

    @Override
    public Map<String, String> getSubmitOrderParams() {
        return null;
    }

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable e) {
            // Each of the four fields is parsed only when non-empty, and only the postage parse
            // sits inside a try, whose failure leaves postFee unchanged.
            if (!tvProtectPrice.getText().toString().trim().equals(""))
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
            if (!tvDabao.getText().toString().trim().equals(""))
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            if (!etYouhui.getText().toString().trim().equals(""))
                discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
            if (!etPostage.getText().toString().trim().equals("")) {
                try {
                    postFee = Double.parseDouble(etPostage.getText().toString().trim());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };
    /**
     * Both flags are reset at the start of every checkSubmitInfo and set only as far as that pass
     * gets.
     */
    private boolean canSubmit = false;
    private boolean weightRequired = false;

    @Override
    @OnClick({R.id.btn_next, R.id.tl_choose_area_get, R.id.tl_company_choose_package, R.id.ll_package_type})
    public void onViewClicked(View view) {
        // The base class handles the click first.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_next:
                checkSubmitInfo();
                // Sends the edit only when validation passed and there is an order number.
                if (canSubmit && StringUtils.isNotEmpty(orderNo)) {
                    ((SendPackageContract.SendPackagePresenter) getPresenter()).editOrder(orderNo);
                }
                break;
            case R.id.tl_choose_area_get:
                // Region data is rebuilt from the province table on each tap and then shown.
                buildRegionData();
                break;
            case R.id.tl_company_choose_package:
                // Company and package type taps do nothing while their picker is null; otherwise
                // the soft keyboard is hidden first.
                if (companyPicker != null) {
                    KeyboardUtils.hideSoftInput(this);
                    companyPicker.e();
                }
                break;
            case R.id.ll_package_type:
                if (packageTypePicker != null) {
                    KeyboardUtils.hideSoftInput(this);
                    packageTypePicker.e();
                }
                break;
            default:
        }
    }

    private void checkSubmitInfo() {
        // Walks the fields in a fixed order and stops at the first failure with a tip, so members
        // read after the failing field keep older values. The receiver mobile is checked only for
        // being non-empty, while the sender mobile must also pass isMobile.
        weightRequired = false;
        canSubmit = false;
        //寄件人姓名
        senderName = etRealName.getText().toString().trim();
        if (StringUtils.isEmpty(senderName)) {
            showTip(0, "请输入寄件人姓名");
            return;
        }
        //寄件人手机
        senderMobile = etNumberSend.getText().toString().trim();
        if (StringUtils.isEmpty(senderMobile)) {
            showTip(0, "请输入寄件人手机号码");
            return;
        }
        if (!StringUtils.isMobile(senderMobile)) {
            showTip(0, "手机号码不合法");
            return;
        }

        //省市区
        if (StringUtils.isEmpty(senderProvince) || StringUtils.isEmpty(senderCity) || StringUtils.isEmpty(senderArea)) {
            showTip(0, "寄件人地址信息不全");
            return;
        }
        //详细地址
        senderDetailAddress = etDetailAddress.getText().toString().trim();
        if (StringUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            showTip(0, "请填写寄件人详细地址");
            return;
        }

        //收件人姓名
        receiverName = etGetPeople.getText().toString().trim();
        if (StringUtils.isEmpty(etGetPeople.getText().toString().trim())) {
            showTip(0, "请输入收件人姓名");
            return;
        }

        //收件人手机
        receiverMobile = etNumberGet.getText().toString().trim();
        if (StringUtils.isEmpty(etNumberGet.getText().toString().trim())) {
            showTip(0, "请输入收件人手机号");
            return;
        }

        //省市区
        if (StringUtils.isEmpty(receiverProvince) || StringUtils.isEmpty(receiverCity) || StringUtils.isEmpty(receiverArea)) {
            showTip(0, "收件人地址信息不全");
            return;
        }
        //详细地址
        receiverDetailAddress = etDetailAddressGet.getText().toString().trim();
        if (StringUtils.isEmpty(etDetailAddressGet.getText().toString().trim())) {
            showTip(0, "请填写收件人详细地址");
            return;
        }

        // Company and package type come from the displayed text views, not from picker indexes.
        expressCompanyName = tvAccompanyThird.getText().toString().trim();
        if (StringUtils.isEmpty(tvAccompanyThird.getText().toString().trim())) {
            showTip(0, "请选择快递公司");
            return;
        }
        productName = tvPackageTypeThird.getText().toString().trim();
        if (StringUtils.isEmpty(tvPackageTypeThird.getText().toString().trim())) {
            showTip(0, "请选择物品类型");
            return;
        }

        // Only mode 1 requires and reads weight and prices. For example, a weight of "2" gives
        // packageWeight 2000.
        if (arrayType == 1) {
            if (StringUtils.isEmpty(etWeightDianzi.getText().toString().trim())) {
                showTip(0, "请输入包裹重量");
                return;
            }
            weightRequired = true;
            packageWeight = (int) (Double.parseDouble(etWeightDianzi.getText().toString().trim()) * 1000);

            if (StringUtils.isEmpty(etPostage.getText().toString().trim())) {
                showTip(0, "请输入寄件价格");
                return;
            }
            if (StringUtils.isNotEmpty(etYouhui.getText().toString().trim()))
                discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());

            if (StringUtils.isNotEmpty(tvDabao.getText().toString().trim()))
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            if (StringUtils.isNotEmpty(tvProtectPrice.getText().toString().trim()))
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
        }

        // Reached only when every check above passed.
        canSubmit = true;
    }


    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    private void buildRegionData() {
        // Nothing happens without a province table.
        if (provinces == null || provinces.size() == 0)
            return;
        // The loop starts at index 1, so the first province in the table is not added to the
        // picker.
        for (int i = 1; i < provinces.size(); i++) {
            // Each RegionInfo is built from the entry's parsed id, its parent's id and its name; a
            // province passes its own id twice.
            RegionInfo provinceRegion = new RegionInfo(Integer.parseInt(provinces.get(i).getId()), Integer.parseInt(provinces.get(i).getId()), provinces.get(i).getName());
            provinceRegions.add(provinceRegion);
            cities.addAll(provinces.get(i).getCity());
            List<RegionInfo> regionList = new ArrayList<>();
            List<List<RegionInfo>> areaList = new ArrayList<>();
            if (provinces.get(i).getCity().size() > 0) {
                for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                    areas.addAll(provinces.get(i).getCity().get(j).getArea());
                    regionList.add(new RegionInfo(Integer.parseInt(provinces.get(i).getCity().get(j).getId()), Integer.parseInt(provinces.get(i).getCity().get(j).getProvinceId()), provinces.get(i).getCity().get(j).getName()));
                    List<RegionInfo> areaList2 = new ArrayList<>();
                    if (provinces.get(i).getCity().get(j).getArea().size() > 0) {
                        for (int k = 0; k < provinces.get(i).getCity().get(j).getArea().size(); k++) {
                            areaList2.add(new RegionInfo(Integer.parseInt(provinces.get(i).getCity().get(j).getArea().get(k).getId()), Integer.parseInt(provinces.get(i).getCity().get(j).getId()), provinces.get(i).getCity().get(j).getArea().get(k).getName()));
                        }
                    } else {
                        // A city with no areas gets one placeholder area with id 0 and an empty
                        // name, so its area list always has at least one entry.
                        areaList2.add(new RegionInfo(0, Integer.parseInt(provinces.get(i).getCity().get(j).getId()), ""));
                    }
                    areaList.add(areaList2);
                }
                cityRegions.add(regionList);
                areaRegions.add(areaList);
            }
        }

        showRegionPicker();
    }

    private void showRegionPicker() {
        // Returns when there are no area lists or the first province has no cities. Otherwise a
        // new picker is built on each call.
        if (areaRegions.size() == 0 || areaRegions.get(0).size() == 0)
            return;
        OptionsPickerView regionPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                receiverProvince = provinceRegions.get(option1).getPickerViewText();
                // A negative option2 or option3 leaves that name empty and keeps the previous city
                // or area id, while the province id is always replaced.
                receiverCity = "";
                if (option2 >= 0) {
                    receiverCity = cityRegions.get(option1).get(option2).getPickerViewText();
                    receiverCityId = cityRegions.get(option1).get(option2).getId();
                }
                receiverArea = "";
                if (option3 >= 0) {
                    receiverArea = areaRegions.get(option1).get(option2).get(option3).getPickerViewText();
                    receiverAreaId = areaRegions.get(option1).get(option2).get(option3).getId();
                }

                receiverProvinceId = provinceRegions.get(option1).getId();
                // Shows the three names joined by two spaces, the same format showOrderInfo uses.
                tvAddGet.setText(receiverProvince + "  " + receiverCity + "  " + receiverArea);

            }
        }).setSubmitText("确认").setCancelText("取消").build();
        regionPicker.setPicker(provinceRegions, cityRegions, areaRegions);
        regionPicker.e();
    }

    private void initCompanyPicker() {
        // On a pick, it shows the chosen name and resolves its numeric code by name.
        companyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                tvAccompanyThird.setText(expressCompanyNames.get(option1));
                selectedExpressCompanyId = Integer.parseInt(ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyNames.get(option1), 1));
                // In mode 2, only when both ids are non-zero and differ does the postage field
                // become focusable and get focus with the keyboard. Re-picking the original
                // company leaves it locked.
                boolean autoShowKeyboard = arrayType == 2 && originalExpressCompanyId != 0
                        && selectedExpressCompanyId != 0
                        && originalExpressCompanyId != selectedExpressCompanyId;
                if (autoShowKeyboard) {
                    etPostage.setFocusable(true);
                    focusAndShowKeyboard(etPostage);
                }
            }
        }).setTitleText("订单公司").build();
        companyPicker.setPicker(expressCompanyNames);
        companyPicker.c(true);
    }

    /**
     * 使输入框获取焦点并且弹出软键盘
     */
    public void focusAndShowKeyboard(final EditText editText) {
        // The focus work is posted with a 500 ms delay on the field's own queue.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocusFromTouch();//获取焦点
                // Touch-mode focusability is set right after the focus request, and the cursor is
                // moved to the end of the existing text.
                editText.setFocusableInTouchMode(true);//设置可聚焦
                String phone = editText.getText().toString().trim();
                editText.setSelection(phone.length());
                showKeyboard(editText);
            }
        },  500L);
    }

    protected void showKeyboard(View editText) { //显示软键盘
        // Any exception from the input method service is swallowed, so the keyboard is simply not
        // shown.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        } catch (Exception e) {
        }
    }

    private void initPackageTypePicker() {
        // Nine fixed names are appended on each call; initData calls this once.
        packageTypeNames.add("包裹");
        packageTypeNames.add("文件");
        packageTypeNames.add("衣物");
        packageTypeNames.add("化妆品");
        packageTypeNames.add("电子产品");
        packageTypeNames.add("食品");
        packageTypeNames.add("超重物");
        packageTypeNames.add("易碎品");
        packageTypeNames.add("其他");

        packageTypePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A selection hides the first package type view, shows the other two and puts the
                // chosen name in the third, where checkSubmitInfo reads it as productName.
                tvPackageTypeFirst.setVisibility(View.GONE);
                tvPackageTypeSecond.setVisibility(View.VISIBLE);
                tvPackageTypeThird.setVisibility(View.VISIBLE);

                tvPackageTypeThird.setText(packageTypeNames.get(options1));
            }
        }).setTitleText("寄件类型").build();
        packageTypePicker.setPicker(packageTypeNames);
        packageTypePicker.c(true);
    }

}
