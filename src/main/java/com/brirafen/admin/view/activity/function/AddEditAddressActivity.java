/*
 * Collects a contact's name, mobile number, province/city/district and street address, either to
 * add a new address-book entry or to edit the one whose id arrives in the intent. The three region
 * names are shared fields with several writers: the intent extras, the Baidu location listener,
 * the cascading picker, and showAnalyzeParter. showAnalyzeParter receives the presenter's parse of
 * pasted, spoken or photographed text. On confirm, validateInput copies the widgets into the
 * sender fields and, if they pass, the presenter is asked to update or create the entry.
 * getAnalyzeParams turns those fields into region ids for the request. The finish callbacks then
 * close the screen, returning a result whose extras depend on fromType.
 */
package com.brirafen.admin.view.activity.function;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.AddressPresenter;
import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.utils.CacheFileUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OcrUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.PasteEditText;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.admin.widget.dialog.SendInfoDialog;

import app.express.contract.AnalyzeView;
import app.express.contract.RegionPresenter2;

import com.bigkoo.pickerview.OptionsPickerView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view for the presenter's analyze/region callbacks and the click handler for the buttons wired
 * in initContent.
 */
public class AddEditAddressActivity extends BaseManyActivity<AnalyzeView, RegionPresenter2<AnalyzeView>> implements AnalyzeView, View.OnClickListener {

    /**
     * Region names read by validateInput and getAnalyzeParams; the intent, the picker callback,
     * the location listener and showAnalyzeParter can each overwrite them, and the last writer
     * wins.
     */
    protected String cityName;
    protected String provinceName;
    protected String areaName;
    EditText nameEditText;
    EditText phoneEditText;
    TextView addTextView;
    EditText detailAddressEditText;
    ImageView locationIcon;
    TextView areaTextView;
    RelativeLayout areaLayout;
    Button confirmButton;
    LinearLayout showDialogLayout;
    LinearLayout cameraLayout;
    TextView textCountView;
    PasteEditText inputEditText;

    /**
     * -1 means no existing entry, so confirm takes the create path; any other id from the "id"
     * extra takes the update path.
     */
    private long addressId = -1;
    /**
     * 定位相关
     */
    public LocationClient locationClient = null;
    /**
     * Registered on the location client in onViewsReady, before the client is ever started.
     */
    private AddressLocationListener locationListener = new AddressLocationListener();
    private OptionsPickerView areaPickerView;
    /**
     * 省市区集合
     */
    private ArrayList<RegionInfo> provinceList = new ArrayList<>();
    /**
     * Nested by province index: cityList.get(p) holds the cities of provinceList.get(p).
     */
    private ArrayList<List<RegionInfo>> cityList = new ArrayList<>();
    /**
     * Nested by province then city index, so areaList.get(p).get(c) holds the districts of
     * cityList.get(p).get(c); the picker depends on the three lists staying aligned this way.
     */
    private ArrayList<List<List<RegionInfo>>> areaList = new ArrayList<>();
    private String senderName = "";
    private String senderPhone = "";
    private String detailAddress = "";
    /**
     * Set only through setAnalyzeEnabled; until it is true, the camera button shows a toast
     * instead of opening the camera.
     */
    private boolean tokenReady = false;
    /**
     * Read from the "is_from" extra. 1001 also triggers a location request, and both 1001 and 1002
     * pick the extra keys used by finishAnalyze.
     */
    private int fromType = -1;
    /**
     * Result of the last validateInput run, read by onClick straight after that call.
     */
    private boolean validInput = false;
    LoadingDialog loadingDialog2;
    private SendInfoDialog pickerDialog;

    // ==================== 生命周期 ====================

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_people;
    }

    @Override
    protected String getTitleText() {
        return "新增地址";
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The title bar's address-book text (onRightTextClick) starts hidden in the base layout.
        showRightText(true, "地址簿");
        Intent intent = getIntent();
        // Both lookups default to -1 when the caller sent no such extra, as AddressBookActivity's
        // add button does.
        fromType = intent.getIntExtra("is_from", -1);
        addressId = intent.getLongExtra("id", -1);
        senderName = intent.getStringExtra("sendPeopleName");
        senderPhone = intent.getStringExtra("sendPhoneNumber");
        provinceName = intent.getStringExtra("senderProvinceName");
        cityName = intent.getStringExtra("senderCityName");
        areaName = intent.getStringExtra("senderExpAreaName");
        detailAddress = intent.getStringExtra("sendDetailAddress");

        // The client is created for every caller, but it is only started after the permission
        // grant in the 1001 case; otherwise onDestroy just stops an idle client.
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        if (fromType == 1001) {
            requestLocationPermission();
        }

        // The presenter receives these same list objects; showAreaPicker stays a no-op while any
        // of them is empty.
        getPresenter().setRegions(provinceList, cityList, areaList);
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();

        // Pasted text goes to the presenter with true; the OCR path in onActivityResult passes
        // false for the same call.
        inputEditText.setPassBack((PasteEditText.PassBack) (b, s) -> {
            Log.e("---粘貼--", "--" + s);
            getPresenter().updateRegionState(true, s);
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "\\d*" also matches empty strings between characters, hence the empty check
                // below. Each digit run longer than 7 is copied to the phone field, and a later
                // run overwrites an earlier one. Example: "张三 13900000000 邮编518000" yields the
                // runs "13900000000" (11 digits, copied) and "518000" (6 digits, ignored).
                String input = s.toString();
                String regEx = "\\d*";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(input);
                while (matcher.find()) {
                    if (!"".equals(matcher.group()) && matcher.group().length() > 7) {
                        Log.e("444444", "" + matcher.group());
                        phoneEditText.setText(matcher.group());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters against the 100 limit that showAnalyzeMessage also respects;
                // 25 typed characters show "25/100".
                textCountView.setText(s.toString().length() + "/100");
            }
        });

        // Keeping the region text unfocusable makes a tap open the picker instead of a keyboard.
        areaTextView.setFocusable(false);
        areaTextView.setFocusableInTouchMode(false);
        areaTextView.setOnClickListener(view -> {
            //流程：选择省份 → 选择城市 → 选择区县
            //先隐藏键盘
            KeyboardUtils.hideKeyboard(hostContext);
            //地址选择器
            showAreaPicker();

        });
    }

    @Override
    protected void onDestroy() {
        // Stopping here keeps a late location fix from writing region fields and text of a
        // destroyed screen.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 106 is the request code used by enterCamera, and the photo is read from the same cache
        // file path the camera was told to write.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            OcrUtils.recognizeGeneral(this, CacheFileUtils.getPhotoFile(getApplicationContext()).getAbsolutePath(), result -> {
                getPresenter().updateRegionState(false, result);
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accomplish2: //完成
                // validInput is reset and then set within validateInput, so the check below sees
                // only this tap's outcome.
                validateInput();
                if (validInput) {
                    // An id from the intent means edit; otherwise the create request goes out.
                    if (addressId != -1) {
                        getPresenter().requestRegionUpdate(addressId);
                    } else {
                        getPresenter().reloadRegions();
                    }
                }
                break;
            case R.id.iv_camera://拍照
                // Camera OCR needs the token reported through setAnalyzeEnabled.
                if (!checkTokenReady()) return;
                enterCamera();
                break;
            case R.id.iv_video://语音
                // The spoken text is shown in the paste box and also handed to the presenter for
                // parsing.
                SpeechRecognizerHelper.getInstance().startVoiceInputWithCallback((Activity) hostContext, new SpeechRecognizerHelper.VoiceCallback() {
                    @Override
                    public void onResult(String spokenText) {
                        inputEditText.setText(spokenText);
                        getPresenter().selectRegion(spokenText);
                    }

                    @Override
                    public void onError2(String errorMessage) {
                        ToastUtils.showSafe(hostContext, errorMessage);
                    }
                });
                break;
            case R.id.rl_get_area://地址选择
                KeyboardUtils.hideKeyboard(hostContext);
                showAreaPicker();
                break;
            case R.id.ll_show_dialog:
                // pickerDialog is created in initContent; this only reopens it if it is not
                // already showing.
                if (pickerDialog != null && !pickerDialog.isShowing()) {
                    pickerDialog.show();
                }
                break;
        }
    }

    // ==================== 私有方法 ====================

    /**
     * 跳转到百度OCR拍照界面
     */
    private void enterCamera() {
        Intent intent = new Intent(hostContext, CameraActivity.class);
        // The camera screen writes its photo to this path, and onActivityResult reads it back from
        // the same call.
        intent.putExtra("outputFilePath", CacheFileUtils.getPhotoFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 106);
    }

    /**
     * 显示地址选择器
     */
    private void showAreaPicker() {
        // Nothing happens until all three region lists have been filled.
        if (provinceList.size() == 0 || cityList.size() == 0 || areaList.size() == 0) {
            return;
        }

        // Built once. Later taps only reshow it, so setPicker sees the lists as they were at the
        // first successful open.
        if (areaPickerView == null) {
            // The three option indexes walk the nested lists. For example, (2, 0, 3) picks
            // provinceList[2], cityList[2][0] and areaList[2][0][3]. The shown text joins the
            // names with spaces, whereas the other paths join them without.
            areaPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                String provinceName = provinceList.get(options1).getPickerViewText();
                String cityName = cityList.get(options1).get(options2).getPickerViewText();
                String areaName = areaList.get(options1).get(options2).get(options3).getPickerViewText();
                this.provinceName = provinceName;
                this.cityName = cityName;
                this.areaName = areaName;
                areaTextView.setText(provinceName + " " + cityName + " " + areaName);
            })
                    .setSubmitText("确认")
                    .setCancelText("取消")
                    .build();
            areaPickerView.setPicker(provinceList, cityList, areaList);
            areaPickerView.show();
        } else if (!areaPickerView.isShowing()) {
            areaPickerView.show();
        }
    }

    /**
     * 权限请求并开始百度定位
     */
    private void requestLocationPermission() {
        // Both coarse and fine location are requested; location only starts on a true result, so a
        // denial leaves the region fields as they were.
        RxPermissionsWithDialog permissionsWithDialog = new RxPermissionsWithDialog(this);
        permissionsWithDialog.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionsWithDialog.subscribeObservable(new BooleanObserver() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    startLocation();
                }
            }
        });
    }

    /**
     * 初始化定位参数并启动定位
     */
    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        // Address output is what makes hasAddr() true in AddressLocationListener; without it the
        // listener never fills the region and never stops the client.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("BD09ll");
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Shows a long toast and returns false while no token has been reported.
     */
    private boolean checkTokenReady() {
        if (!tokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 输入校验
     */
    private void validateInput() {
        // Cleared first so that any early return below leaves the input marked invalid.
        validInput = false;

        // Checks run in order and stop at the first failure, with a toast for that field. The
        // phone must be non-empty and must also pass isValidMobile.
        senderName = nameEditText.getText().toString().trim();
        if (OrderValidator.isEmpty(senderName)) {
            ToastUtils.showNotNull(hostContext, "请输入寄件人姓名");
            return;
        }

        senderPhone = phoneEditText.getText().toString().trim();
        if (OrderValidator.isEmpty(senderPhone)) {
            ToastUtils.showNotNull(hostContext, "请输入寄件人手机号码");
            return;
        }

        if (!OrderValidator.isValidMobile(senderPhone)) {
            ToastUtils.showNotNull(hostContext, "寄件人手机号码不合法");
            return;
        }

        // All three region names must be present, whichever path set them.
        if (OrderValidator.isEmpty(provinceName) || OrderValidator.isEmpty(cityName) || OrderValidator.isEmpty(areaName)) {
            ToastUtils.showNotNull(hostContext, "寄件人地址信息有误");
            return;
        }

        detailAddress = detailAddressEditText.getText().toString().trim();
        if (OrderValidator.isEmpty(detailAddressEditText.getText().toString().trim())) {
            ToastUtils.showNotNull(hostContext, "请填写寄件人详细地址");
            return;
        }

        validInput = true;
    }

    // ==================== View接口实现 ====================

    @Override
    public void resetAnalyzeView() {
        // The loading dialog is created lazily and shown only if it is not already up;
        // refreshAnalyze dismisses it.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(hostContext);
        }
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    @Override
    public void showAnalyzeMessage(String text) {
        if (OrderValidator.isNotEmpty(text)) {
            // Only texts shorter than 100 characters replace the input, matching the 100 counter;
            // the cursor is then moved to the end.
            if (text.length() < 100) {
                inputEditText.setText(text);
                inputEditText.setSelection(text.length());
            }
        }
    }

    @Override
    public RegionPresenter2<AnalyzeView> createPresenter() {
        return new AddressPresenter(hostContext);
    }

    @Override
    public void setAnalyzeEnabled(boolean isEnabled) {
        // Enables the camera path gated by checkTokenReady.
        this.tokenReady = isEnabled;
    }

    @SuppressLint("CheckResult")
    public void bindSubmitButtonState() {
        // textChanges emits the current text on subscribe, and skip(1) drops that first value.
        // combineLatest therefore emits only after all four fields have changed at least once. The
        // phone rule here is just 11 characters, while validateInput also applies isValidMobile on
        // confirm.
        Observable.combineLatest(RxTextView.textChanges(nameEditText).skip(1L), RxTextView.textChanges(phoneEditText).skip(1L),
                RxTextView.textChanges(areaTextView).skip(1L), RxTextView.textChanges(detailAddressEditText).skip(1L),
                (obName, obPhone, obArea, obAddress) -> {
                    // 姓名
                    boolean nameValid = OrderValidator.isNotEmpty(obName.toString());
                    // 手机号
                    boolean phoneValid = OrderValidator.isNotEmpty(obPhone.toString())
                            && 11 == obPhone.toString().length();
                    // 地址
                    boolean areaValid = OrderValidator.isNotEmpty(obArea.toString());
                    // 详细地址
                    boolean addressValid = OrderValidator.isNotEmpty(obAddress.toString());
                    return nameValid && phoneValid && areaValid && addressValid;
                })
                .subscribe(b -> {
                    if (b) {
                        confirmButton.setEnabled(true);
                        confirmButton.setTextColor(ContextCompat.getColor(hostContext, R.color.white));
                        confirmButton.setBackground(getResources().getDrawable(R.drawable.bg_blue_radius_30dp));
                    } else {
                        confirmButton.setEnabled(false);
                        confirmButton.setTextColor(ContextCompat.getColor(hostContext, R.color.primarytext));
                        confirmButton.setBackground(getResources().getDrawable(R.drawable.bg_gray_radius_30dp_six));
                    }
                });
    }

    @Override
    public void showAnalyzeParter(AnalyzeParterBean bean) {
        // Only non-empty parts of the parse overwrite the form. The region is replaced only when
        // province, city and district are all present, and it is joined without spaces.
        if (OrderValidator.isNotEmpty(bean.getName())) {
            nameEditText.setText(bean.getName());
        }
        if (OrderValidator.isNotEmpty(bean.getMobile())) {
            phoneEditText.setText(bean.getMobile());
        }
        if (OrderValidator.isNotEmpty(bean.getProvinceName()) && OrderValidator.isNotEmpty(bean.getCityName()) && OrderValidator.isNotEmpty(bean.getAreaName())) {
            provinceName = bean.getProvinceName();
            cityName = bean.getCityName();
            areaName = bean.getAreaName();
            areaTextView.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName());
        }
        if (OrderValidator.isNotEmpty(bean.getAddress())) {
            detailAddressEditText.setText(bean.getAddress());
        }
    }

    @Override
    public void clearAnalyzeParter() {
        // Closes with RESULT_OK and no data, which is enough for AddressBookActivity to reload its
        // list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finishAnalyze() {
        // For 1001 the values go out under the sender keys, for 1002 under the receiver keys. Any
        // other fromType returns an AddressBookActivity intent with no extras.
        Intent intent = null;
        if (fromType == 1001) {
            intent = new Intent(hostContext, PackageNewAddActivity.class)
                    .putExtra("sendPeopleName", senderName)
                    .putExtra("sendPhoneNumber", senderPhone)
                    .putExtra("senderProvinceName", provinceName)
                    .putExtra("senderCityName", cityName)
                    .putExtra("senderExpAreaName", areaName)
                    .putExtra("sendDetailAddress", detailAddress);
        } else if (fromType == 1002) {
            intent = new Intent(
                    hostContext, PackageNewAddActivity.class)
                    .putExtra("getName", senderName)
                    .putExtra("getPhone", senderPhone)
                    .putExtra("receiverProvinceName", provinceName)
                    .putExtra("receiverCityName", cityName)
                    .putExtra("receiverExpAreaName", areaName)
                    .putExtra("getDetailAddress", detailAddress);
        } else {
            intent = new Intent(hostContext, AddressBookActivity.class);
        }
        if (intent != null) {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void refreshAnalyze() {
        if ((loadingDialog2 != null) && (loadingDialog2.isShowing())) {
            loadingDialog2.dismiss();
        }
    }

    @Override
    public Map<String, String> getAnalyzeParams() {
        // Region names are turned into ids by chaining the lookups: the province id scopes the
        // city lookup, and the city id scopes the district lookup.
        Map<String, String> map = new HashMap<>();
        map.put("Name", senderName);
        map.put("Mobile", senderPhone);
        String provinceId = PCAController.getProvinceIdIdWithName(provinceName);
        map.put("ProvinceId", provinceId);
        String cityId = PCAController.getCityIdWithCityName(cityName, provinceId);
        map.put("CityId", cityId);
        String areaId = PCAController.getAreaIdWithAreaName(areaName, cityId);
        map.put("AreaId", areaId);
        map.put("Address", detailAddress);
        return map;
    }

    @Override
    protected void initContent() {
        nameEditText = (EditText) findViewById(R.id.et_real_name);
        phoneEditText = (EditText) findViewById(R.id.et_number_send);
        addTextView = (TextView) findViewById(R.id.tv_add);
        detailAddressEditText = (EditText) findViewById(R.id.et_detail_address);
        locationIcon = (ImageView) findViewById(R.id.tv_address_location);
        areaTextView = (TextView) findViewById(R.id.tv_head);
        areaLayout = (RelativeLayout) findViewById(R.id.rl_get_area);
        confirmButton = (Button) findViewById(R.id.btn_accomplish2);
        showDialogLayout = (LinearLayout) findViewById(R.id.ll_show_dialog);
        cameraLayout = (LinearLayout) findViewById(R.id.iv_camera);
        textCountView = (TextView) findViewById(R.id.tv_text_count);
        inputEditText = (PasteEditText) findViewById(R.id.et_input_info);

        // Confirm, region row, dialog row, camera and voice all go to onClick.
        areaLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        showDialogLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        findViewById(R.id.iv_video).setOnClickListener(this);
        // Subscribing before the prefill below means those setText calls count as changes past
        // skip(1).
        bindSubmitButtonState();
        pickerDialog = new SendInfoDialog(hostContext);

        // Each field is pre-filled from the values taken from the intent, and only when they are
        // non-empty.
        if (OrderValidator.isNotEmpty(senderName)) {
            nameEditText.setText(senderName);
        }
        if (OrderValidator.isNotEmpty(senderPhone)) {
            phoneEditText.setText(senderPhone);
        }
        if (OrderValidator.isNotEmpty(provinceName)) {
            // Only provinceName is checked before the three names are concatenated without
            // separators.
            areaTextView.setText(provinceName + cityName + areaName);
        }
        if (OrderValidator.isNotEmpty(detailAddress)) {
            detailAddressEditText.setText(detailAddress);
        }
        getPresenter().dismissRegionPicker();
        inputEditText.setHint("粘贴文本自动识别姓名、电话和地址\n\n例如： 张三  13900000000\n广东省  深圳市  南山区科技园南区某某街某某大厦001号");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // fromType 1001 opens the book for the sender; every other value opens it for the receiver.
        // This screen finishes right after, so the book's result is forwarded to this screen's
        // caller.
        startActivity(new Intent(hostContext, AddressBookActivity.class).putExtra("is_from", fromType == 1001 ? 1001 : 1002).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    /**
     * On the first fix that carries an address, overwrites the region fields and text and then
     * stops the client, so only one such fix is applied; fixes without an address leave it
     * running.
     */
    private class AddressLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation locData) {
            if (locData.hasAddr()) {
                provinceName = locData.getProvince();
                cityName = locData.getCity();
                areaName = locData.getDistrict();

                String address = provinceName + cityName + areaName;
                // The text is updated only when the joined names are non-empty.
                if (areaTextView != null && OrderValidator.isNotEmpty(address)) {
                    areaTextView.setText(address);
                }

                locationClient.stop();
            }
        }
    }
}
