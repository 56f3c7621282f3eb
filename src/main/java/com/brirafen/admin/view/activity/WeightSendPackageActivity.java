/*
 * Lets a user weigh an existing send order, set its fees and submit them through a presenter.
 * initData reads an order number and a mode flag from the launching intent, then asks the
 * presenter for the order and the express company list. showOrderInfo fills the form and locks
 * fields according to that mode. Typing a weight validates the form, converts kilograms to grams
 * and asks the presenter to calculate freight, and updatePostage writes a given amount into the
 * postage field. A watcher shared by the four fee fields keeps the total label current, and the
 * confirm button validates again before submitting the weight.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.SendPackageContract;
import com.brirafen.admin.mvp.presenter.SendPackagePresenterImpl;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:重量寄件
 */

public class WeightSendPackageActivity extends BaseManyActivity implements SendPackageContract.SendPackageView {

    /**
     * Replaced in initData by the "OrderNo" extra; loading the order and submitting the weight
     * both require it to be non-empty.
     */
    String orderNo = "";
    @BindView(R.id.ll_dianzi_buttom)
    LinearLayout llDianziButtom;
    @BindView(R.id.tl_company_choose_package)
    TextInputLayout tlCompanyChoosePackage;
    @BindView(R.id.et_postage)
    TextInputEditText etPostage;
    @BindView(R.id.et_youhui)
    TextInputEditText etYouhui;
    @BindView(R.id.tv_dabao)
    TextInputEditText tvDabao;
    @BindView(R.id.tv_protect_price)
    TextInputEditText tvProtectPrice;
    @BindView(R.id.ll_package_type)
    TextInputLayout llPackageType;
    @BindView(R.id.et_real_name)
    TextInputEditText etRealName;
    @BindView(R.id.et_number_send)
    TextInputEditText etNumberSend;
    @BindView(R.id.et_id_card)
    TextInputEditText etIdCard;
    @BindView(R.id.et_detail_address)
    TextInputEditText etDetailAddress;
    @BindView(R.id.et_get_people)
    TextInputEditText etGetPeople;
    @BindView(R.id.et_number_get)
    TextInputEditText etNumberGet;
    @BindView(R.id.et_detail_address_get)
    TextInputEditText etDetailAddressGet;
    @BindView(R.id.tl_choose_area_get)
    TextInputLayout tlChooseAreaGet;
    @BindView(R.id.rl_choose_area_jiajin)
    TextInputLayout rlChooseAreaJiajin;
    @BindView(R.id.et_weight_dianzi)
    TextInputEditText etWeightDianzi;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_head_get)
    TextView tvHeadGet;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_get)
    TextView tvAddGet;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.btn_next)
    Button btnNext;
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
    @BindView(R.id.tv_address_location)
    ImageView tvAddressLocation;
    @BindView(R.id.tv_cancel_save)
    TextView tvCancelSave;
    @BindView(R.id.tv_total_money_weight)
    TextView tvTotalMoneyWeight;
    /**
     * Mode from the "ArrayType" extra, 0 when absent. Mode 0 locks the package type selector, 1
     * and 2 prefill weight and fees, and 2 also locks weight, fees and the receiver area.
     */
    private int arrayType = 0;
    /**
     * Receives one name per company, in list order, each time showExpressCompanies gets a
     * non-empty list.
     */
    private ArrayList<String> companyNames = new ArrayList<>();

    protected String senderProvince;
    protected String senderCity;
    protected String senderArea;
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();
    private String senderName = "";
    private String senderMobile = "";
    private String expressCompanyName = "";
    private String senderDetailAddress = "";
    protected String receiverProvince;
    private String receiverName = "";
    private String receiverMobile = "";
    private String receiverAddress = "";
    private String productName = "";

    protected String receiverCity;
    protected String receiverArea;
    private int receiverProvinceId;
    private int receiverCityId;
    private int receiverAreaId;
    private int expressCompanyId;

    /**
     * These four hold the last parsed values of the fee fields, and totalMoney is postage plus
     * premium plus package fee minus discount.
     */
    private double discountAmount = 0;//折扣
    private double packageFee = 0;
    private double premiumFee = 0;
    private double postage = 0;
    private double totalMoney = 0;

    /**
     * Shared by the four fee fields, so editing any one of them recomputes the total from all
     * four.
     */
    private TextWatcher weightWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // 在文本框中的内容改变的时候会触发
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // 在内容改变之后会触发
        public void afterTextChanged(Editable s) {

            // Each fee is updated only when its field is non-blank, so clearing a field keeps the
            // value parsed before it instead of resetting it to zero.
            if (!tvProtectPrice.getText().toString().trim().equals("")) {
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
            }

            if (!tvDabao.getText().toString().trim().equals("")) {
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            }

            if (!etYouhui.getText().toString().trim().equals("")) {
                discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
            }

            // Of the four parses, only postage is wrapped in a catch; when it throws, postage
            // keeps its previous value.
            if (!etPostage.getText().toString().trim().equals("")) {
                try {
                    postage = Double.parseDouble(etPostage.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // Example: postage 12, protection 2, packing 1.5 and discount 3 give 12.5, shown as
            // "总费用：12.50".
            totalMoney = postage + premiumFee + packageFee - discountAmount;

            tvTotalMoneyWeight.setText("总费用：" + new DecimalFormat("0.00").format(totalMoney));

        }
    };

    /**
     * Parcel weight in grams: the kilogram input times 1000, truncated to int, so "1.2345" becomes
     * 1234.
     */
    private int weight;
    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    @Override
    public BasePresenter createPresenter() {
        // Every later getPresenter() call in this class is cast to the send package presenter
        // interface, so the object built here must implement it.
        return buildPresenter();
    }

    public SendPackageContract.SendPackagePresenter<SendPackageContract.SendPackageView> buildPresenter() {
        return new SendPackagePresenterImpl(mContext);
    }

    @Override
    protected int getLayoutId() {
        // Adjust-resize makes the window shrink when the soft keyboard opens instead of letting
        // the keyboard cover the lower fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_edit_send_package;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("OrderNo");
        arrayType = intent.getIntExtra("ArrayType", 0);

        // The order is requested only when a number was passed, while the company list is
        // requested in every case.
        if (StringUtils.isNotEmpty(orderNo)) {

            ((SendPackageContract.SendPackagePresenter) getPresenter()).loadOrderInfo(orderNo);
        }

        ((SendPackageContract.SendPackagePresenter) getPresenter()).loadExpressCompanies();
    }

    @Override
    protected void initView() {
        // Because the watcher reacts to any text change, values set in code, such as the prefilled
        // fees, refresh the total just like typing does.
        tvProtectPrice.addTextChangedListener(weightWatcher);
        tvDabao.addTextChangedListener(weightWatcher);
        etYouhui.addTextChangedListener(weightWatcher);
        etPostage.addTextChangedListener(weightWatcher);
        tvAddressLocation.setVisibility(View.GONE);
        tvTotalMoneyWeight.setVisibility(View.VISIBLE);
        tvCancelSave.setVisibility(View.GONE);
        btnNext.setText("确认称重");
        setRightTitle(true, "编辑");
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the edit screen for the same order with request code 1001; onActivityResult
        // reloads the order when that screen replies with result code 1001.
        Intent intent = new Intent(mContext, EditSendPackageActivity.class);
        intent.putExtra("OrderNo", orderNo);
        intent.putExtra("ArrayType", arrayType);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void showOrderInfo(SendOrderInfoBean orderInfo) {
        // A null order leaves the screen unchanged. Otherwise sender and receiver details are
        // filled and made non-focusable, and the region names are kept in fields because
        // validateInput checks those fields, not the labels.
        if (orderInfo != null) {

            etRealName.setText(orderInfo.getSenderName());
            etNumberSend.setText(orderInfo.getSenderMobile());
            etIdCard.setText(orderInfo.getSenderIdCardNo());

            senderProvince = orderInfo.getSenderProvince();
            senderCity = orderInfo.getSenderCity();
            senderArea = orderInfo.getSenderArea();

            // The label joins province, city and area with two spaces between each, e.g. "A  B
            // C".
            tvAdd.setText(orderInfo.getSenderProvince() + "  " + orderInfo.getSenderCity() + "  " + orderInfo.getSenderArea());
            etDetailAddress.setText(orderInfo.getSenderAddress());
            etIdCard.setText(orderInfo.getSenderIdCardNo());
            etIdCard.setFocusable(false);
            etRealName.setFocusable(false);
            etNumberSend.setFocusable(false);
            etDetailAddress.setFocusable(false);

            etGetPeople.setText(orderInfo.getReceiverName());
            etGetPeople.setFocusable(false);
            etNumberGet.setText(orderInfo.getReceiverMobile());
            etNumberGet.setFocusable(false);

            receiverProvince = orderInfo.getReceiverProvince();
            receiverCity = orderInfo.getReceiverCity();
            receiverArea = orderInfo.getReceiverArea();

            tvAddGet.setText(orderInfo.getReceiverProvince() + "  " + orderInfo.getReceiverCity() + "  " + orderInfo.getReceiverArea());

            //地址id
            receiverProvinceId = Integer.parseInt(orderInfo.getReceiverProvinceId());
            // The receiver ids arrive as strings and are parsed to ints, which getUpdateParams
            // later sends.
            receiverCityId = Integer.parseInt(orderInfo.getReceiverCityId());
            receiverAreaId = Integer.parseInt(orderInfo.getReceiverAreaId());
            etDetailAddressGet.setText(orderInfo.getReceiverAddress());
            etDetailAddressGet.setFocusable(false);

            // Mode 2 also disables the receiver area selector and keeps the order's express
            // company id.
            if (arrayType == 2) {
                ToastUtils.showToast(mContext, "可修改快递公司和寄件价格");
                etGetPeople.setFocusable(false);
                etNumberGet.setFocusable(false);
                etDetailAddressGet.setFocusable(false);
                tlChooseAreaGet.setEnabled(false);
                //快递公司
                expressCompanyId = orderInfo.getExpressCompanyId();
            }

            tvAccompanyFirst.setVisibility(View.GONE);
            tvAccompanySecond.setVisibility(View.VISIBLE);
            tvAccompanyThird.setVisibility(View.VISIBLE);
            // The company label is resolved from the order's company id turned into a string;
            // validateInput later reads this label as the chosen company.
            String sendExpressNameWithExpCode = ExpressCompanyDaoManager.getSendExpressNameWithExpCode("" + orderInfo.getExpressCompanyId());
            tvAccompanyThird.setText(sendExpressNameWithExpCode);

            tvPackageTypeFirst.setVisibility(View.GONE);
            tvPackageTypeSecond.setVisibility(View.VISIBLE);
            tvPackageTypeThird.setVisibility(View.VISIBLE);

            // The product name is set only when non-empty; a blank label makes validateInput stop
            // at the product check.
            if (StringUtils.isNotEmpty(orderInfo.getProductName())) {
                tvPackageTypeThird.setText(orderInfo.getProductName());
            }

            if (arrayType == 1 || arrayType == 2) {
                // Charge weight is held in grams and shown in kilograms, e.g. 1250 becomes "1.25".
                etWeightDianzi.setText(orderInfo.getChargeWeight() / 1000.0F + "");
                etPostage.setText(MoneyUtils.formatMoney(orderInfo.getPostFee()));
                etYouhui.setText(MoneyUtils.formatMoney(orderInfo.getDiscountAmount()));
                tvDabao.setText(MoneyUtils.formatMoney(orderInfo.getPackageFee()));
                tvProtectPrice.setText(MoneyUtils.formatMoney(orderInfo.getPremiumFee()));
            }

            // Mode 0 disables only the package type selector; weight and fee fields stay editable
            // and are not prefilled.
            if (arrayType == 0) {
                llPackageType.setEnabled(false);
            }

            // Mode 2 makes the weight and every fee field non-focusable, so the values prefilled
            // above cannot be typed over.
            if (arrayType == 2) {
                llPackageType.setEnabled(false);
                etWeightDianzi.setFocusable(false);
                etPostage.setFocusable(false);
                etYouhui.setFocusable(false);
                tvDabao.setFocusable(false);
                tvProtectPrice.setFocusable(false);
            }
            // Registered after the fields above are filled, so on the first load the prefilled
            // weight does not start a freight request.
            etWeightDianzi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("TGA", s.toString());
                    // Each non-empty change runs the whole form check, so a tip for any earlier
                    // missing field can appear while the weight is typed.
                    if (StringUtils.isNotEmpty(s.toString())) {
                        validateInput();
                        // weightValid becomes true once every field up to the weight passes, even
                        // with a blank postage, which lets freight be requested to fill that
                        // postage.
                        if (weightValid) {
                            // Example: "2.5" gives 2500 grams before the presenter is asked to
                            // calculate freight.
                            weight = (int) (Double.parseDouble(s.toString()) * 1000);
                            ((SendPackageContract.SendPackagePresenter) getPresenter()).calculateFreight();
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public Map<String, String> getUpdateParams() {
        // Built from the values validateInput last copied out of the form, so it reflects the form
        // as of that check; "Amount" carries the postage.
        Map<String, String> map = new HashMap<>(30);

        map.put("ReceiverName", receiverName);
        map.put("ReceiverMobile", receiverMobile);
        map.put("ReceiverProvinceId", receiverProvinceId + "");
        map.put("ReceiverCityId", receiverCityId + "");
        map.put("ReceiverAreaId", receiverAreaId + "");
        map.put("ReceiverAddress", receiverAddress + "");
        // The company code is looked up from the displayed company name rather than taken from
        // expressCompanyId.
        map.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        map.put("ProductName", productName);
        map.put("Weight", weight + "");
        map.put("Amount", postage + "");
        map.put("DiscountAmount", discountAmount + "");
        map.put("PackageFee", packageFee + "");
        map.put("PremiumFee", premiumFee + "");
        return map;
    }

    @Override
    public void onSubmitResult(boolean result, String msg) {
        // On success the order number goes into the launching intent as "PostOrderId" with result
        // code 1001, the same pair onActivityResult accepts from the edit screen; on failure the
        // given message is shown and the screen stays open.
        if (result) {
            ToastUtils.showToast(mContext, "修改成功");
            Intent intent = getIntent();
            intent.putExtra("PostOrderId", orderNo);
            setResult(1001, intent);
            finish();
        } else {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @Override
    public void showExpressCompanies(List<ExpressCompany> companies) {
        // A null or empty list is ignored, leaving the companies stored earlier.
        if (companies == null || companies.size() == 0) {
            return;
        }

        // The stored company objects are replaced as a whole before their names are added to
        // companyNames.
        expressCompanies.clear();

        expressCompanies.addAll(companies);

        for (int i = 0; i < companies.size(); i++) {
            companyNames.add(companies.get(i).getExpressName());
        }
    }


    @Override
    public Map<String, String> getFreightParams() {
        // Freight input: the company code from the shown name, the weight in grams, and the
        // receiver province id, which is looked up by name and added only when a province name is
        // known.
        Map<String, String> map = new HashMap<>();
        map.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        if (StringUtils.isNotEmpty(receiverProvince)) {
            map.put("ProvinceId", PCAController.getProvinceIdIdWithProvinceIdName(receiverProvince));
        }
        map.put("Weight", weight + "");
        return map;
    }

    @Override
    public void updatePostage(double monety) {
        // Packing, protection and discount are reread from their fields first, keeping old values
        // for blank ones.
        String s = tvDabao.getText().toString().trim();
        String s1 = tvProtectPrice.getText().toString().trim();
        String s2 = etYouhui.getText().toString().trim();
        if (StringUtils.isNotEmpty(s)) {
            packageFee = Double.parseDouble(s);
        }
        if (StringUtils.isNotEmpty(s1)) {
            premiumFee = Double.parseDouble(s1);
        }

        if (StringUtils.isNotEmpty(s2)) {
            discountAmount = Double.parseDouble(s2);
        }

        // The given amount becomes the postage used by the weight and update requests.
        postage = monety;

        // Writing the amount with two decimals fires the fee watcher, which parses it back and
        // refreshes the total; 8.5 is shown as "8.50".
        etPostage.setText(new DecimalFormat("0.00").format(postage));
    }

    @Override
    public Map<String, String> getWeightParams() {
        Map<String, String> map = new HashMap<>(10);

        // The weight is read fresh from the field, and a blank field is sent as weight 0.
        String weightText = etWeightDianzi.getText().toString().trim();
        if (StringUtils.isEmpty(weightText)) {
            weightText = "0";
        }

        // Kilograms become whole grams by truncation, e.g. "3.0007" gives 3000.
        String valueOf = String.valueOf((int) ((Double.valueOf(weightText)) * 1000));
        map.put("Weight", valueOf);

        // The fees are the last parsed values and are not reread from their fields here.
        map.put("Amount", postage + "");
        map.put("DiscountAmount", discountAmount + "");
        map.put("PackageFee", packageFee + "");
        map.put("PremiumFee", premiumFee + "");

        return map;
    }

    @Override
    public void onWeightSubmitResult(boolean result, String msg) {
        // On success the order info screen opens for the same order and this one closes; any
        // failure shows a fixed network error text and ignores msg.
        if (result) {
            ToastUtils.showToast(mContext, "称重完成");
            Intent intent = new Intent(mContext, SendOrderInfoActivity.class);
            intent.putExtra("OrderNo", orderNo);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(mContext, "网络异常，请稍后重试");
        }
    }

    @Override
    @OnClick({2131755535, 2131755323, 2131756317, 2131756321})
    public void onViewClicked(View view) {
        // The base class handles the click first; only the confirm button is acted on here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_next:
                validateInput();

                // Submitting needs both a fully valid form and a non-empty order number; with no
                // order number the click does nothing more.
                if (inputValid && StringUtils.isNotEmpty(orderNo)) {
                    ((SendPackageContract.SendPackagePresenter) getPresenter()).submitWeight(orderNo);

                }

                break;

            default:
                break;
        }
    }

    /**
     * Both flags are set by validateInput: inputValid only after every check passes, weightValid
     * as soon as the weight has been parsed.
     */
    private boolean inputValid = false;
    private boolean weightValid = false;


    private void validateInput() {
        // Both flags are cleared first, so any early return below leaves them false.
        weightValid = false;
        inputValid = false;

        // Fields are checked in screen order and the first problem shows a tip and stops; each
        // value checked is copied into its field on the way.
        senderName = etRealName.getText().toString().trim();
        if (StringUtils.isEmpty(senderName)) {
            showTip(0, "请输入寄件人姓名");
            return;
        }

        senderMobile = etNumberSend.getText().toString().trim();
        if (StringUtils.isEmpty(senderMobile)) {
            showTip(0, "请输入寄件人手机号码");
            return;
        }

        // Only the sender number gets a format check; the receiver number is checked only for
        // being non-empty.
        if (!StringUtils.isMobile(senderMobile)) {
            showTip(0, "手机号码不合法");
            return;
        }

        // The sender region names come from the loaded order, not from text fields, so they stay
        // blank until an order has been shown.
        if (StringUtils.isEmpty(senderProvince) || StringUtils.isEmpty(senderCity) || StringUtils.isEmpty(senderArea)) {
            showTip(0, "寄件人地址信息不全");
            return;
        }

        senderDetailAddress = etDetailAddress.getText().toString().trim();
        if (StringUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            showTip(0, "请填写寄件人详细地址");
            return;
        }


        receiverName = etGetPeople.getText().toString().trim();
        if (StringUtils.isEmpty(etGetPeople.getText().toString().trim())) {
            showTip(0, "请输入收件人姓名");
            return;
        }

        receiverMobile = etNumberGet.getText().toString().trim();
        if (StringUtils.isEmpty(etNumberGet.getText().toString().trim())) {
            showTip(0, "请输入收件人手机号");
            return;
        }

        if (StringUtils.isEmpty(receiverProvince) || StringUtils.isEmpty(receiverCity) || StringUtils.isEmpty(receiverArea)) {
            showTip(0, "收件人地址信息不全");
            return;
        }

        receiverAddress = etDetailAddressGet.getText().toString().trim();
        if (StringUtils.isEmpty(etDetailAddressGet.getText().toString().trim())) {
            showTip(0, "请填写收件人详细地址");
            return;
        }


        // Company and product are read from the display labels that showOrderInfo fills.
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


        if (StringUtils.isEmpty(etWeightDianzi.getText().toString().trim())) {
            showTip(0, "请输入包裹重量");
            return;
        }

        // The weight is stored in grams here, the same conversion the weight listener and
        // getWeightParams use.
        weight = (int) (Double.parseDouble(etWeightDianzi.getText().toString().trim()) * 1000);

        // Set before the postage check so that a weight alone is enough to request freight.
        weightValid = true;

        if (StringUtils.isEmpty(etPostage.getText().toString().trim())) {
            showTip(0, "请输入寄件价格");
            return;
        }


        // The three optional fees never block validation; a blank field keeps the value parsed
        // before.
        if (StringUtils.isNotEmpty(etYouhui.getText().toString().trim())) {
            discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
        }

        if (StringUtils.isNotEmpty(tvDabao.getText().toString().trim())) {
            packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
        }

        if (StringUtils.isNotEmpty(tvProtectPrice.getText().toString().trim())) {
            premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
        }

        // Reached only when every required field, the postage included, is filled.
        inputValid = true;

    }

    @Override
    public void showLoading() {
        // The dialog is created once and shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this before showLoading
        // or twice does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1001 reply carrying data reloads the order, and it uses the returned
        // "PostOrderId"; orderNo itself is left unchanged.
        if (requestCode == 1001 && resultCode == 1001 && data != null) {
            String postOrderId = data.getStringExtra("PostOrderId");
            ((SendPackageContract.SendPackagePresenter) getPresenter()).loadOrderInfo(postOrderId);
        }
    }
}
