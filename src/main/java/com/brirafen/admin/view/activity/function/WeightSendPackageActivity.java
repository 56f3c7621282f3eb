/*
 * Shows an existing send order so its charged weight and fees can be entered, and implements the
 * SendOrderView callbacks that fill the form and hand the values on. At start the order number and
 * ArrayType come from the launching intent and go to the presenter. showSendOrderInfo fills the
 * form and makes most fields non-focusable, and the get...Params methods read the validated fields
 * back as string maps. ArrayType decides what stays editable: 1 and 2 prefill weight and fees, 2
 * also locks them, and 0 disables the package-type layout. The fee fields share one watcher that
 * recomputes the total, while the weight field's watcher revalidates the form and calls the
 * presenter.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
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
import com.brirafen.admin.control.presenter.SendOrderPresenter2;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.express.contract.RegionPresenter;
import app.express.contract.SendOrderView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own SendOrderView, and createPresenter binds a SendOrderPresenter2 to
 * hostContext for it.
 */
public class WeightSendPackageActivity extends BaseManyActivity<SendOrderView, RegionPresenter<SendOrderView>> implements SendOrderView {

    @BindView(R.id.et_real_name)
    TextInputEditText etRealName;

    @BindView(R.id.et_id_card)
    TextInputEditText etIdCard;

    @BindView(R.id.ll_package_type)
    TextInputLayout llPackageType;

    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.tv_address_location)
    ImageView tvAddressLocation;

    @BindView(R.id.tv_head)
    TextView tvHead;

    @BindView(R.id.et_detail_address)
    TextInputEditText etDetailAddress;

    @BindView(R.id.et_number_send)
    TextInputEditText etNumberSend;

    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;

    @BindView(R.id.et_get_people)
    TextInputEditText etGetPeople;

    @BindView(R.id.tv_add_get)
    TextView tvAddGet;

    @BindView(R.id.tv_head_get)
    TextView tvHeadGet;

    @BindView(R.id.et_detail_address_get)
    TextInputEditText etDetailAddressGet;

    @BindView(R.id.et_number_get)
    TextInputEditText etNumberGet;

    @BindView(R.id.tl_choose_area_get)
    TextInputLayout tlChooseAreaGet;

    @BindView(R.id.tv_accompany_first)
    TextView tvAccompanyFirst;

    @BindView(R.id.tv_accompany_second)
    TextView tvAccompanySecond;

    @BindView(R.id.tv_accompany_third)
    TextView tvAccompanyThird;

    @BindView(R.id.tl_company_choose_package)
    TextInputLayout tlCompanyChoosePackage;

    @BindView(R.id.tv_package_type_first)
    TextView tvPackageTypeFirst;

    @BindView(R.id.tv_package_type_second)
    TextView tvPackageTypeSecond;

    @BindView(R.id.tv_package_type_third)
    TextView tvPackageTypeThird;

    @BindView(R.id.tv_protect_price)
    TextInputEditText tvProtectPrice;

    @BindView(R.id.tv_dabao)
    TextInputEditText tvDabao;

    @BindView(R.id.et_weight_dianzi)
    TextInputEditText etWeightDianzi;

    @BindView(R.id.ll_dianzi_buttom)
    LinearLayout llDianziButtom;

    @BindView(R.id.tv_total_money_weight)
    TextView tvTotalMoneyWeight;

    /**
     * Comes from the "OrderNo" extra and may be null if that extra is absent; every presenter call
     * that takes it is guarded by an isNotEmpty check, except the reload in onActivityResult.
     */
    String orderNo = "";
    /**
     * Defaults to 0; showSendOrderInfo branches on the values 0, 1 and 2 to decide which fee and
     * weight fields are prefilled or locked.
     */
    private int arrayType = 0;

    /**
     * The fee caches below are refreshed from their fields only when the field text is non-empty,
     * so an emptied field keeps its last parsed value in the total and in the parameter maps.
     */
    private double discountAmount = 0.0D;
    private double packageFee = 0.0D;
    private double premiumFee = 0.0D;
    private double postage = 0.0D;
    private double totalFee = 0.0D;

    @BindView(R.id.et_youhui)
    TextInputEditText etYouhui;

    @BindView(R.id.et_postage)
    TextInputEditText etPostage;

    @BindView(R.id.rl_choose_area_jiajin)
    TextInputLayout rlChooseAreaJiajin;

    @BindView(R.id.tv_cancel_save)
    TextView tvCancelSave;

    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Added to the protect-price, packing, discount and postage fields in initContent, so a change
     * in any one of them recomputes the whole total from all four cached values.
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
            // Blank fields are skipped rather than treated as zero, and only the postage parse
            // below is wrapped in try, so a failed postage parse just keeps the previous postage.
            if (!tvProtectPrice.getText().toString().trim().equals("")) {
                premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
            }
            if (!tvDabao.getText().toString().trim().equals("")) {
                packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
            }
            if (!etYouhui.getText().toString().trim().equals("")) {
                discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
            }

            if (!etPostage.getText().toString().trim().equals("")) {
                try {
                    postage = Double.parseDouble(etPostage.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Worked example: postage 12, premium 2, package 1 and discount 3 give 12.0, shown as
            // "总费用：12.00".
            totalFee = postage + premiumFee + packageFee - discountAmount;
            tvTotalMoneyWeight.setText("总费用：" + new DecimalFormat("0.00").format(totalFee));
        }
    };

    @Override
    protected int getLayoutId() {
        // Set before the layout id is returned, so the window resizes instead of being covered
        // when the soft keyboard opens over the lower fee fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_edit_send_package;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("OrderNo");
        arrayType = intent.getIntExtra("ArrayType", 0);
        if (OrderValidator.isNotEmpty(orderNo)) {
            // Only a non-empty order number is sent to the presenter, but loadRegions below runs
            // in every case.
            getPresenter().showCity(orderNo);
        }
        getPresenter().loadRegions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is both the request code used in onRightTextClick and the result code set by a
        // successful save in setSendResult.
        if (requestCode == 1001 && resultCode == 1001) {
            if (data != null) {
                // The id goes into a local that shadows the field, so the orderNo field keeps the
                // value from the launching intent.
                String orderNo = data.getStringExtra("PostOrderId");
                getPresenter().showCity(orderNo);
            }
        }
    }

    @Override
    @OnClick({R.id.btn_next, R.id.tv_add, R.id.tv_add_get, R.id.tv_accompany_third})
    public void onViewClicked(View view) {
        // The base class sees every bound click first, and this switch only adds the btn_next
        // case, leaving tv_add, tv_add_get and tv_accompany_third to the superclass.
        super.onViewClicked(view);

        switch (view.getId()) {
            case R.id.btn_next: {
                // validateInput sets fullInfoValid only when every check passes, and showStreet is
                // called only then and only with a non-empty order number.
                validateInput();
                //提交数据
                if (fullInfoValid && OrderValidator.isNotEmpty(orderNo)) {
                    getPresenter().showStreet(orderNo);
                }
                break;
            }
        }
    }

    private void validateInput() {
        // Both flags are cleared first, so any early return below leaves them false and callers
        // can trust them after the call.
        basicInfoValid = fullInfoValid = false;
        //1.寄件人信息
        senderName = etRealName.getText().toString().trim();
        if (OrderValidator.isEmpty(senderName)) {
            onResult(0, "请输入寄件人姓名");
            return;
        }
        //2.寄件人手机号
        senderMobile = etNumberSend.getText().toString().trim();
        if (OrderValidator.isEmpty(senderMobile)) {
            onResult(0, "请输入寄件人手机号码");
            return;
        }
        if (!OrderValidator.isValidMobile(senderMobile)) {
            onResult(0, "手机号码不合法");
            return;
        }
        //3.寄件人地址信息
        if (OrderValidator.isEmpty(senderProvince) || OrderValidator.isEmpty(senderCity) || OrderValidator.isEmpty(senderArea)) {
            // These three values are never read from a view here; only showSendOrderInfo sets
            // them, so this check fails until order data has arrived.
            onResult(0, "寄件人地址信息不全");
            return;
        }
        //4.寄件人详细地址
        String sendDetail = etDetailAddress.getText().toString().trim();
        if (OrderValidator.isEmpty(etDetailAddress.getText().toString().trim())) {
            onResult(0, "请填写寄件人详细地址");
            return;
        }
        //5.收件人信息
        receiverName = etGetPeople.getText().toString().trim();
        if (OrderValidator.isEmpty(etGetPeople.getText().toString().trim())) {
            onResult(0, "请输入收件人姓名");
            return;
        }
        //6.收件人手机号
        receiverMobile = etNumberGet.getText().toString().trim();
        if (OrderValidator.isEmpty(etNumberGet.getText().toString().trim())) {
            onResult(0, "请输入收件人手机号");
            return;
        }
        //7.收件人地址信息
        if (OrderValidator.isEmpty(receiverProvince) || OrderValidator.isEmpty(receiverCity) || OrderValidator.isEmpty(receiverArea)) {
            onResult(0, "收件人地址信息不全");
            return;
        }
        //8.收件人详细地址
        receiverAddress = etDetailAddressGet.getText().toString().trim();
        if (OrderValidator.isEmpty(etDetailAddressGet.getText().toString().trim())) {
            onResult(0, "请填写收件人详细地址");
            return;
        }
        //9.快递公司
        expressCompanyName = tvAccompanyThird.getText().toString().trim();
        // tvAccompanyThird is filled from the express code in showSendOrderInfo, so an empty text
        // means the code lookup returned nothing.
        if (OrderValidator.isEmpty(tvAccompanyThird.getText().toString().trim())) {
            onResult(0, "请选择快递公司");
            return;
        }
        //10.物品类型
        productName = tvPackageTypeThird.getText().toString().trim();
        if (OrderValidator.isEmpty(tvPackageTypeThird.getText().toString().trim())) {
            onResult(0, "请选择物品类型");
            return;
        }
        //11.重量
        String chargeWeight = etWeightDianzi.getText().toString().trim();
        // An empty weight field counts as zero, so basicInfoValid can still become true with
        // weight 0.
        if (OrderValidator.isEmpty(chargeWeight)) {
            chargeWeight = "0";
        }
        // Text that is not a number, such as a lone ".", makes Double.valueOf throw
        // NumberFormatException, which is not caught here.
        double weightValue = Double.valueOf(chargeWeight);
        // The cast truncates: "1.2345" gives 1234.5 and then 1234.
        weight = (int) (weightValue * 1000);
        // Set before the fee fields are parsed, so the weight watcher can act on valid sender,
        // receiver and weight data even if a fee field fails later.
        basicInfoValid = true;
        //12.费用
        if (OrderValidator.isNotEmpty(etYouhui.getText().toString().trim())) {
            discountAmount = Double.parseDouble(etYouhui.getText().toString().trim());
        }

        if (OrderValidator.isNotEmpty(tvDabao.getText().toString().trim())) {
            packageFee = Double.parseDouble(tvDabao.getText().toString().trim());
        }

        if (OrderValidator.isNotEmpty(tvProtectPrice.getText().toString().trim())) {
            premiumFee = Double.parseDouble(tvProtectPrice.getText().toString().trim());
        }

        fullInfoValid = true;
    }

    @Override
    public void showMoney(double money) {
        // The cached fees are refreshed from their fields before postage is replaced, so the total
        // computed next uses current text.
        String sendDabao = tvDabao.getText().toString().trim();
        String sendPackage = tvProtectPrice.getText().toString().trim();
        String receiveYouhui = etYouhui.getText().toString().trim();

        if (OrderValidator.isNotEmpty(sendDabao)) {
            packageFee = Double.parseDouble(sendDabao);
        }

        if (OrderValidator.isNotEmpty(sendPackage)) {
            premiumFee = Double.parseDouble(sendPackage);
        }

        if (OrderValidator.isNotEmpty(receiveYouhui)) {
            discountAmount = Double.parseDouble(receiveYouhui);
        }

        postage = money;
        // Writing etPostage fires priceWatcher, which parses the postage back and updates the
        // total; for example money 8.5 is shown as "8.50".
        etPostage.setText(new DecimalFormat("0.00").format(postage));

    }

    @Override
    public void setPayResult(boolean result, String msg) {
        // On success the order opens in NewSendOrderInfoActivity with page 1, and this screen
        // finishes; on failure a fixed network message is shown and msg is not used.
        if (result) {
            ToastUtils.showNotNull(hostContext, "称重完成");
            //再转到下一步的详情显示
            startActivity(new Intent(hostContext, NewSendOrderInfoActivity.class).
                    putExtra("orderId", orderNo).putExtra("page", 1));
            finish();
        } else {
            ToastUtils.showNotNull(hostContext, "网络异常，请稍后重试");
        }
    }

    @Override
    protected void initContent() {
        // Attaching the watcher here means later setText calls in showMoney and showSendOrderInfo
        // also recompute the total.
        tvProtectPrice.addTextChangedListener(priceWatcher);
        tvDabao.addTextChangedListener(priceWatcher);
        etYouhui.addTextChangedListener(priceWatcher);
        etPostage.addTextChangedListener(priceWatcher);
        tvAddressLocation.setVisibility(View.GONE);
        tvTotalMoneyWeight.setVisibility(View.VISIBLE);
        tvCancelSave.setVisibility(View.GONE);
        btnNext.setText("确认称重");
        setRightText(true, "编辑");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();

        // Passes on the same order number and ArrayType, and request code 1001 routes the edit
        // screen's result back to onActivityResult.
        Intent intent = new Intent(hostContext, EditSendPackageActivity.class);
        intent.putExtra("OrderNo", orderNo);
        intent.putExtra("ArrayType", arrayType);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    /**
     * The sender and receiver name, mobile and address strings below are written by validateInput
     * or showSendOrderInfo and read when the parameter maps are built.
     */
    protected String senderName = "";
    protected String senderMobile = "";
    protected String senderProvince;
    protected String senderCity;
    protected String senderArea;

    protected String expressCompanyName = "";
    /**
     * Parsed from the order bean in showSendOrderInfo and stay 0 until it runs; getPriceParams
     * sends them as decimal strings.
     */
    private int receiverProvinceId;
    private int receiverCityId;
    private int receiverAreaId;

    protected String receiverName = "";
    protected String receiverMobile = "";
    protected String receiverProvince;
    protected String receiverCity;
    protected String receiverArea;

    protected String productName = ""; //物品类型
    protected String receiverAddress = "";

    /**
     * Holds the entered weight times 1000, truncated to an int; validateInput and the weight
     * watcher both write it.
     */
    private int weight;
    /**
     * fullInfoValid implies basicInfoValid, since validateInput sets basicInfoValid first and
     * fullInfoValid last.
     */
    private boolean fullInfoValid = false;
    private boolean basicInfoValid = false;

    @Override
    public RegionPresenter<SendOrderView> createPresenter() {
        return new SendOrderPresenter2(hostContext);
    }

    @Override
    public Map<String, String> getPriceParams() {
        Map<String, String> params = new HashMap<>(30);
        params.put("ReceiverName", receiverName);
        params.put("ReceiverMobile", receiverMobile);
        params.put("ReceiverProvinceId", receiverProvinceId + "");
        params.put("ReceiverCityId", receiverCityId + "");
        params.put("ReceiverAreaId", receiverAreaId + "");
        params.put("ReceiverAddress", receiverAddress + "");
        // The company id is looked up by the displayed company name, with 1 as the second
        // argument.
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        params.put("ProductName", productName);
        params.put("Weight", weight + "");
        // Amount carries the cached postage, the same value shown in etPostage.
        params.put("Amount", postage + "");
        params.put("DiscountAmount", discountAmount + "");
        params.put("PackageFee", packageFee + "");
        params.put("PremiumFee", premiumFee + "");
        return params;
    }


    private ArrayList<String> expressNames = new ArrayList<>();
    private ArrayList<ExpressCompany> expressCompanies = new ArrayList<>();

    @Override
    public void showExpressCompanies(List<ExpressCompany> expList) {
        // A null or empty list leaves both lists as they were; otherwise expressCompanies is
        // replaced, while expressNames is only appended to, so each call adds that call's names
        // again.
        if (expList != null && expList.size() != 0) {
            expressCompanies.clear();
            expressCompanies.addAll(expList);
            for (int i = 0; i < expList.size(); i++) {
                expressNames.add(expList.get(i).getExpressName());
            }
        }
    }

    @Override
    public void setSendResult(boolean success, String message) {
        if (success) {
            ToastUtils.showNotNull(hostContext, "修改成功");

            // The result reuses this activity's own launch intent with "PostOrderId" added,
            // matching the extra that onActivityResult reads.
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
        Map<String, String> params = new HashMap<>(10);
        // The weight is read again from the field instead of the cached weight, with the same
        // empty-to-zero rule and times-1000 truncation as validateInput.
        String chargeWeight = etWeightDianzi.getText().toString().trim();
        if (OrderValidator.isEmpty(chargeWeight)) {
            chargeWeight = "0";
        }
        double weightValue = Double.valueOf(chargeWeight);

        params.put("Weight", String.valueOf((int) (weightValue * 1000)));
        params.put("Amount", postage + "");
        params.put("DiscountAmount", discountAmount + "");
        params.put("PackageFee", packageFee + "");
        params.put("PremiumFee", premiumFee + "");
        params.put("Type", "2");

        return params;
    }

    @Override
    public void clearSendForm() {
        // The dialog is created once and reused; refreshSend dismisses it only if it is showing.
        if (loadingDialog11 == null) {
            loadingDialog11 = new LoadingDialog(hostContext);
        }
        loadingDialog11.show();
    }

    private LoadingDialog loadingDialog11;

    @Override
    public void showSendOrderInfo(SendOrderInfoBean sendInfo) {

        // A null bean leaves the form untouched, and the weight watcher is then not added either.
        if (sendInfo != null) {
            etRealName.setText(sendInfo.getSenderName()); //寄件人姓名
            etNumberSend.setText(sendInfo.getSenderMobile()); //寄件人手机号
            etIdCard.setText(sendInfo.getSenderIdCardNo());

            // These cached names feed the address checks in validateInput; tvAdd shows them joined
            // by two spaces.
            this.senderProvince = sendInfo.getSenderProvince();
            this.senderCity = sendInfo.getSenderCity();
            this.senderArea = sendInfo.getSenderArea();
            tvAdd.setText(sendInfo.getSenderProvince() + "  " + sendInfo.getSenderCity() + "  " + sendInfo.getSenderArea());
            etDetailAddress.setText(sendInfo.getSenderAddress());
            etIdCard.setText(sendInfo.getSenderIdCardNo());

            // Sender fields become non-focusable, so they can be shown but not typed into on this
            // screen.
            etIdCard.setFocusable(false);
            etRealName.setFocusable(false);
            etNumberSend.setFocusable(false);
            etDetailAddress.setFocusable(false);

            etGetPeople.setText(sendInfo.getReceiverName());  //收件人姓名
            etGetPeople.setFocusable(false);
            etNumberGet.setText(sendInfo.getReceiverMobile()); //收件人手机号
            etNumberGet.setFocusable(false);
            this.receiverProvince = sendInfo.getReceiverProvince();
            this.receiverCity = sendInfo.getReceiverCity();
            this.receiverArea = sendInfo.getReceiverArea();
            tvAddGet.setText(sendInfo.getReceiverProvince() + "  " + sendInfo.getReceiverCity() + "  " + sendInfo.getReceiverArea());


            // Integer.parseInt throws NumberFormatException if any id string is null or not a
            // number, which stops the rest of this method.
            this.receiverProvinceId = Integer.parseInt(sendInfo.getReceiverProvinceId());
            this.receiverCityId = Integer.parseInt(sendInfo.getReceiverCityId());
            this.receiverAreaId = Integer.parseInt(sendInfo.getReceiverAreaId());

            etDetailAddressGet.setText(sendInfo.getReceiverAddress()); //详细地址
            etDetailAddressGet.setFocusable(false);

            // Receiver fields are already non-focusable above; for type 2 this adds the toast and
            // disables the receiver area layout.
            if (arrayType == 2) {
                ToastUtils.showNotNull(hostContext, "可修改快递公司和寄件价格");
                etGetPeople.setFocusable(false);
                etNumberGet.setFocusable(false);
                etDetailAddressGet.setFocusable(false);
                tlChooseAreaGet.setEnabled(false);
            }

            tvAccompanyFirst.setVisibility(View.GONE);
            tvAccompanySecond.setVisibility(View.VISIBLE);
            tvAccompanyThird.setVisibility(View.VISIBLE);
            //快递公司
            String expressCompanyName = ExpressCompanyDaoManager.getSendExpressNameWithExpCode(sendInfo.getExpressCompanyId() + "");
            tvAccompanyThird.setText(expressCompanyName);
            tvPackageTypeFirst.setVisibility(View.GONE);
            tvPackageTypeSecond.setVisibility(View.VISIBLE);
            tvPackageTypeThird.setVisibility(View.VISIBLE);
            if (OrderValidator.isNotEmpty(sendInfo.getProductName())) {
                tvPackageTypeThird.setText(sendInfo.getProductName());
            }
            if (arrayType == 1 || arrayType == 2) {

                // The stored charge weight is divided by 1000 for display, so 1500 shows as "1.5";
                // setting the fee fields here fires priceWatcher and fills the total.
                etWeightDianzi.setText(sendInfo.getChargeWeight() / 1000.0f + ""); //重量 价格 折扣金额 打包费用 保价费用
                etPostage.setText(NumberFormatUtils.formatDouble(sendInfo.getPostFee()));
                etYouhui.setText(NumberFormatUtils.formatDouble(sendInfo.getDiscountAmount()));
                tvDabao.setText(NumberFormatUtils.formatDouble(sendInfo.getPackageFee()));
                tvProtectPrice.setText(NumberFormatUtils.formatDouble(sendInfo.getPremiumFee()));
            }
            // Type 0 only disables the package-type layout; weight and fees stay empty and
            // editable.
            if (arrayType == 0) {
                llPackageType.setEnabled(false);
            }

            // Type 2 keeps the prefilled weight and fees but makes them non-focusable.
            if (arrayType == 2) {
                llPackageType.setEnabled(false);
                etWeightDianzi.setFocusable(false);
                etPostage.setFocusable(false);
                etYouhui.setFocusable(false);
                tvDabao.setFocusable(false);
                tvProtectPrice.setFocusable(false);
            }

            // Added after the prefill above, so prefilling the weight does not trigger it; only
            // later edits do.
            etWeightDianzi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("TGA", s.toString());

                    if (OrderValidator.isNotEmpty(s.toString())) {
                        // Each keystroke runs the full validation, so an incomplete form shows its
                        // first error message through onResult on every change.
                        validateInput();
                        if (basicInfoValid) {
                            // validateInput already stored the same value, and clearRegions is
                            // called only when basicInfoValid is true.
                            WeightSendPackageActivity.this.weight = (int) (Double.parseDouble(s.toString()) * 1000);
                            getPresenter().clearRegions();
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
    public Map<String, String> getOrderParams() {
        Map<String, String> params = new HashMap<>();
        // Uses the same name-to-code lookup as getPriceParams, so both maps carry the same company
        // id.
        params.put("ExpressCompanyId", ExpressCompanyDaoManager.getExpressCodeWithExpName(expressCompanyName, 1));
        if (OrderValidator.isNotEmpty(receiverProvince)) {
            // ProvinceId is added only when a receiver province name has been set, looking up its
            // id by that name.
            params.put("ProvinceId", PCAController.getProvinceIdIdWithName(receiverProvince));
        }
        params.put("Weight", weight + "");
        // The mobile text is sent as typed, without the trim validateInput applies.
        params.put("SenderMobile", etNumberSend.getText().toString());
        return params;
    }

    @Override
    public void refreshSend() {
        // Safe to call when clearSendForm never ran, because a null or hidden dialog is left
        // alone.
        if (loadingDialog11 != null && loadingDialog11.isShowing()) {
            loadingDialog11.dismiss();
        }
    }
}
