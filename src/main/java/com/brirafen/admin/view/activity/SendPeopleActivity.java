/*
 * Collects a sender's name, phone number, province, city and district, detail address and, when
 * the real-name setting is on, an ID card number, then hands them back to the calling screen
 * through setResult. The fields start from the launching intent's extras. They can then be
 * overwritten by a Baidu location fix, by the region picker, or by the parsed result the presenter
 * delivers through showAnalyzeParter after pasted or camera-recognized text reaches
 * updateRegionState. An observer over four fields enables the finish button, and validateInput
 * must pass before the result is returned. The region lists are shared with the presenter.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.content.Intent;
import androidx.core.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.PackageNewAddActivity;
import com.brirafen.admin.control.presenter.AddressPresenter;
import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OcrUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.CacheFileUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.PasteEditText;
import com.brirafen.admin.widget.dialog.SendInfoDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.express.contract.AnalyzeView;
import app.express.contract.RegionPresenter2;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendPeopleActivity extends BaseManyActivity implements AnalyzeView {
    @BindView(R.id.et_input_info)
    PasteEditText etInputInfo;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_address_location)
    ImageView tvAddressLocation;
    @BindView(R.id.et_number_send)
    EditText etNumberSend;
    @BindView(R.id.tv_head)
    TextView tvAreaSend;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.btn_accomplish)
    Button btnAccomplish;
    @BindView(R.id.ll_show_dialog)
    LinearLayout llShowDialog;
    @BindView(R.id.iv_camera)
    LinearLayout ivCamera;
    @BindView(R.id.rl_get_area)
    RelativeLayout rlGetArea;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    /**
     * Built on the first showAreaPicker call that finds region data, then reused for later calls.
     */
    OptionsPickerView pickerView;
    /**
     * Created on the first resetAnalyzeView call and dismissed by refreshAnalyze.
     */
    LoadingDialog loadingDialog;

    /**
     * Created in initData. It is stopped after the first fix that carries an address, or in
     * onDestroy.
     */
    public LocationClient locationClient = null;
    private LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * These names are written from the intent, the location fix, the picker or a parsed result.
     * validateInput checks them and the finish branch copies them into the result intent.
     */
    protected String senderProvinceName;
    protected String senderCityName;
    protected String senderAreaName;
    /**
     * Three parallel lists: regions.get(i) is a province, cityGroups.get(i).get(j) a city in it,
     * and areaGroups.get(i).get(j).get(k) an area in that city, which is how the picker callback
     * indexes them.
     */
    private ArrayList<RegionInfo> regions = new ArrayList<>();
    private ArrayList<List<RegionInfo>> cityGroups = new ArrayList<>();
    private ArrayList<List<List<RegionInfo>>> areaGroups = new ArrayList<>();
    /**
     * These "" defaults are replaced in initData by getStringExtra, which returns null for a
     * missing key, so they can hold null.
     */
    private String sendPeopleName = "";
    private String sendPhoneNumber = "";
    private String sendDetailAddress = "";
    private SendInfoDialog infoDialog;
    private String idCardNumber = "";
    /**
     * Read once in initData. It controls both the ID card checks in validateInput and whether the
     * ID number is put into the result.
     */
    private boolean isRealName = false;
    /**
     * Written by setAnalyzeEnabled and read by checkToken.
     */
    private boolean tokenReady = false;
    /**
     * Recomputed by every validateInput call; the finish branch reads it right after.
     */
    private boolean addressValid = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_people;
    }

    @Override
    protected String getTitleText() {
        return "寄件人地址";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent mainIntent = getIntent();
        // Each missing extra leaves its field null, and initViews then skips that field.
        sendPeopleName = mainIntent.getStringExtra("sendPeopleName");
        sendPhoneNumber = mainIntent.getStringExtra("sendPhoneNumber");
        senderProvinceName = mainIntent.getStringExtra("senderProvinceName");
        senderCityName = mainIntent.getStringExtra("senderCityName");
        senderAreaName = mainIntent.getStringExtra("senderExpAreaName");
        sendDetailAddress = mainIntent.getStringExtra("sendDetailAddress");
        idCardNumber = mainIntent.getStringExtra("idCardNumber");

        // 获取定位信息
        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered before the permission request so the first fix after start
        // reaches the receiver.
        locationClient.registerLocationListener(locationReceiver);
        // Location starts only if the permission is granted; otherwise the region is left as the
        // intent or the user sets it.
        requestLocationPermission();

        RegionPresenter2 presenter = (RegionPresenter2) getPresenter();
        // The presenter receives the same list objects that showAreaPicker and the picker callback
        // read, so whatever it puts in them becomes the picker's data.
        presenter.setRegions(regions, cityGroups, areaGroups);
        isRealName = SettingBean.getInstance(mContext).isRealName();
    }

    @Override
    protected void initViews() {
        // The watchers are set up before the pre-fill below, so each setText call counts as the
        // change that skip(1) waits for.
        bindButtonState();
        infoDialog = new SendInfoDialog(mContext);
        if (StringUtils.isNotEmpty(sendPeopleName)) {
            etRealName.setText(sendPeopleName);
        }
        if (StringUtils.isNotEmpty(sendPhoneNumber)) {
            etNumberSend.setText(sendPhoneNumber);
        }
        if (StringUtils.isNotEmpty(senderProvinceName)) {
            // Only the province is checked; the city and area are appended as they are, with no
            // separators.
            tvAreaSend.setText(senderProvinceName + senderCityName + senderAreaName);
        }

        if (StringUtils.isNotEmpty(sendDetailAddress)) {
            etDetailAddress.setText(sendDetailAddress);
        }

        if (StringUtils.isNotEmpty(idCardNumber)) {
            etIdCard.setText(idCardNumber);
        }

        RegionPresenter2 presenter = (RegionPresenter2) getPresenter();
        // Camera recognition is refused by checkToken until the presenter reports readiness
        // through setAnalyzeEnabled.
        presenter.dismissRegionPicker();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Pasted text goes to the presenter with true, while camera-recognized text in
        // onActivityResult goes with false.
        etInputInfo.setPassBack(new PasteEditText.PassBack() {
            @Override
            public void onPassBack(boolean isPaste, String content) {
                Log.e("---粘貼--", "--" + content);
                RegionPresenter2 presenter = (RegionPresenter2) getPresenter();
                presenter.updateRegionState(true, content);
            }
        });

        etInputInfo.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String string = s.toString();

                // "\\d*" also matches empty runs between non-digits, so empty matches are filtered
                // out below. The pattern is compiled again on every change.
                Pattern pattern = Pattern.compile("\\d*");
                Matcher matcher = pattern.matcher(string);
                while (matcher.find()) {

                    // Any run of more than 7 digits replaces the phone field, and the last such
                    // run wins. For "abc 123456789 x 12", "123456789" (9 digits) is written and
                    // "12" is skipped.
                    if (!"".equals(matcher.group()) && matcher.group().length() > 7) {
                        Log.e("444444", matcher.group() + "");
                        etNumberSend.setText(matcher.group());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Shows the current length out of 100, for example "abc" shows "3/100"; the
                // watcher itself enforces no limit.
                tv_text_count.setText(s.toString().length() + "/100");
            }
        });

        // Without focus the region text cannot be edited directly; tapping it hides the keyboard
        // and opens the picker.
        tvAreaSend.setFocusable(false);
        tvAreaSend.setFocusableInTouchMode(false);

        tvAreaSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(mContext);
                showAreaPicker();
            }
        });
    }

    private void requestLocationPermission() {
        // Only coarse location is requested; the emitted result is treated as a Boolean grant
        // flag.
        new RxPermissions(this).request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}).subscribe(new PermissionObserver() {
            @Override
            public void onNext(Object result) {
                onPermissionResult((Boolean) result);
            }

            public void onPermissionResult(Boolean isSuccess) {
                if (isSuccess) {
                    startLocation();
                }
            }
        });
    }

    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        // An address must be requested, or the receiver's hasAddr check never passes and the
        // region is never filled.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("BD09ll");
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onDestroy() {
        // The null check guards onDestroy in case initData never created the client.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Returns a new AddressPresenter on every call.
     */
    @Override
    public RegionPresenter2<AnalyzeView> createPresenter() {
        return new AddressPresenter(mContext);
    }

    @Override
    public void setAnalyzeEnabled(boolean isReady) {
        tokenReady = isReady;
    }

    @Override
    public void showAnalyzeParter(AnalyzeParterBean bean) {
        // Each field is replaced only when the parsed value is non-empty. The region is replaced
        // only when all three parts are present, so a partial region leaves the previous one in
        // place.
        if (StringUtils.isNotEmpty(bean.getName())) {
            etRealName.setText(bean.getName());
        }

        if (StringUtils.isNotEmpty(bean.getMobile())) {
            etNumberSend.setText(bean.getMobile());
        }

        if (StringUtils.isNotEmpty(bean.getProvinceName())
                && StringUtils.isNotEmpty(bean.getCityName())
                && StringUtils.isNotEmpty(bean.getAreaName())) {
            senderProvinceName = bean.getProvinceName();
            senderCityName = bean.getCityName();
            senderAreaName = bean.getAreaName();
            tvAreaSend.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName());
        }

        if (StringUtils.isNotEmpty(bean.getAddress())) {
            etDetailAddress.setText(bean.getAddress());
        }
    }

    @Override
    public void resetAnalyzeView() {
        // The dialog is created lazily and only shown when not already visible, so repeated calls
        // do not stack dialogs.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void refreshAnalyze() {
        // Does nothing if resetAnalyzeView never ran or the dialog is already closed.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** This screen never binds or unbinds a partner account, so the presenter never asks for these. */
    @Override
    public void clearAnalyzeParter() {
    }

    @Override
    public void finishAnalyze() {
    }

    @Override
    public Map<String, String> getAnalyzeParams() {
        // This screen supplies no extra parameters and returns null.
        return null;
    }

    @Override
    public void showAnalyzeMessage(String content) {
        // Content of 100 or more characters is ignored, in line with the "/100" counter shown
        // under the input.
        if (StringUtils.isNotEmpty(content) && content.length() < 100) {
            etInputInfo.setText(content);
            // Moves the caret to the end of the inserted text.
            etInputInfo.setSelection(content.length());
        }
    }

    @OnClick({R.id.ll_show_dialog, R.id.btn_accomplish, R.id.rl_get_area, R.id.iv_camera})
    @Override
    public void onViewClicked(View view) {
        // The base class handles its own clicks first; the switch then covers this screen's four
        // ids.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_show_dialog:
                // infoDialog is created in initViews, so it is already set by the time the user
                // can tap.
                if (infoDialog != null && !infoDialog.isShowing()) {
                    infoDialog.show();
                }
                break;
            case R.id.btn_accomplish:
                // validateInput sets addressValid. On the first failed check it shows a tip and
                // this branch does nothing.
                validateInput();
                if (addressValid) {
                    Intent mainIntent = new Intent(SendPeopleActivity.this, PackageNewAddActivity.class);
                    // These keys are the same ones initData reads, so the caller can pass the
                    // result straight back when it relaunches this screen; the area uses the key
                    // "senderExpAreaName".
                    mainIntent.putExtra("sendPeopleName", sendPeopleName);
                    mainIntent.putExtra("sendPhoneNumber", sendPhoneNumber);
                    mainIntent.putExtra("senderProvinceName", senderProvinceName);
                    mainIntent.putExtra("senderCityName", senderCityName);
                    mainIntent.putExtra("senderExpAreaName", senderAreaName);
                    mainIntent.putExtra("sendDetailAddress", sendDetailAddress);
                    // The ID number is added only when the real-name setting is on, so otherwise
                    // the result has no such extra.
                    if (isRealName) {
                        mainIntent.putExtra("idCardNumber", idCardNumber);
                    }
                    setResult(RESULT_OK, mainIntent);
                    finish();
                }
                break;
            case R.id.rl_get_area:
                KeyboardUtils.hideKeyboard(mContext);
                showAreaPicker();
                break;

            case R.id.iv_camera:
                // 拍照识别
                if (!checkToken()) {
                    return;
                }
                Intent intent = new Intent(mContext, CameraActivity.class);
                // The camera writes to the same cache photo path that onActivityResult later reads
                // for recognition.
                intent.putExtra("outputFilePath", CacheFileUtils.getPhotoFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "general");
                // 106 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 106);
                break;
        }
    }

    private boolean checkToken() {
        // tokenReady changes only through setAnalyzeEnabled. Until it is true, the camera does not
        // open and a toast is shown instead.
        if (!tokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the camera request is handled; a cancelled capture does
        // nothing.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            OcrUtils.recognizeGeneral(this, CacheFileUtils.getPhotoFile(getApplicationContext()).getAbsolutePath(),
                    new OcrUtils.TextCallback() {
                        @Override
                        public void onText(String result) {
                            RegionPresenter2 presenter = (RegionPresenter2) getPresenter();
                            presenter.updateRegionState(false, result);
                        }
                    });
        }
    }

    /**
     * 验证输入
     */
    private void validateInput() {
        // Reset first, so any early return below leaves it false.
        addressValid = false;
        // Fields are stored as each check passes, so a failing run still updates the values
        // checked before the failure.
        sendPeopleName = etRealName.getText().toString().trim();
        if (StringUtils.isEmpty(sendPeopleName)) {
            showTip(0, "请输入寄件人姓名");
            return;
        }

        sendPhoneNumber = etNumberSend.getText().toString().trim();
        if (StringUtils.isEmpty(sendPhoneNumber)) {
            showTip(0, "请输入寄件人手机号码");
            return;
        }

        boolean send_number = StringUtils.isValidPhone(sendPhoneNumber);
        if (!send_number) {
            showTip(0, "寄件人手机号码不合法");
            return;
        }

        // The region is checked from the stored names, not from the displayed text, so they must
        // have come from the intent, the location fix, the picker or a parsed result.
        if (StringUtils.isEmpty(senderProvinceName) || StringUtils.isEmpty(senderCityName) || StringUtils.isEmpty(senderAreaName)) {
            showTip(0, "寄件人地址信息有误");
            return;
        }

        sendDetailAddress = etDetailAddress.getText().toString().trim();
        if (StringUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            showTip(0, "请填写寄件人详细地址");
            return;
        }

        if (isRealName) {
            idCardNumber = etIdCard.getText().toString().trim();
            if (StringUtils.isEmpty(etIdCard.getText().toString().trim())) {
                showTip(0, "请输入身份证号");
                return;
            }

            // Only lengths of 15 or 18 pass; for example 17 characters show this tip before the
            // content check runs.
            if (idCardNumber.length() < 2 || (idCardNumber.length() != 15 && idCardNumber.length() != 18)) {
                showTip(0, "身份证信息不对，请重新录入");
                return;
            }

            // A true result from isIdCardError rejects the number.
            if (StringUtils.isIdCardError(idCardNumber)) {
                showTip(0, "身份证信息有误，请重新输入");
                return;
            }
        }

        // Reached only when every check above has passed.
        addressValid = true;
    }

    @SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored", "ConstantConditions"})
    public void bindButtonState() {
        // combineLatest emits only after all four sources have emitted, and skip(1) drops each
        // source's initial value, so the button keeps its layout state until every field has
        // changed at least once.
        Observable.combineLatest(
                RxTextView.textChanges(etRealName).skip(1L),
                RxTextView.textChanges(etNumberSend).skip(1L),
                RxTextView.textChanges(tvAreaSend).skip(1L),
                RxTextView.textChanges(etDetailAddress).skip(1L),
                new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence name, CharSequence sendNumber, CharSequence area, CharSequence sendAddress) throws Exception {
                        boolean b_name = StringUtils.isNotEmpty(name.toString());
                        // Requires exactly 11 characters; 10 digits keep the button disabled.
                        // validateInput later applies isValidPhone as a stricter check.
                        boolean b_send_number = StringUtils.isNotEmpty(sendNumber.toString()) && sendNumber.toString().length() == 11;
                        boolean b_area = StringUtils.isNotEmpty(area.toString());
                        boolean b_send_address = StringUtils.isNotEmpty(sendAddress.toString());
                        return b_name && b_send_number && b_area && b_send_address;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                          @Override
                          public void accept(Boolean result) throws Exception {
                              // Enabled and disabled states change the text color and background
                              // together with the enabled flag.
                              if (result) {
                                  btnAccomplish.setEnabled(true);
                                  btnAccomplish.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                                  btnAccomplish.setBackground(getResources().getDrawable(R.drawable.btn_bg_pressed));
                              } else {
                                  btnAccomplish.setEnabled(false);
                                  btnAccomplish.setTextColor(ContextCompat.getColor(mContext, R.color.primarytext));
                                  btnAccomplish.setBackground(getResources().getDrawable(R.drawable.btn_bg_normal));
                              }
                          }
                      }
                );
    }

    private void showAreaPicker() {
        // Returns without showing anything while any of the three lists is empty, for example
        // before the presenter has filled them.
        if (regions.size() == 0 || cityGroups.size() == 0 || areaGroups.size() == 0) {
            return;
        }

        if (pickerView == null) {
            pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 picks the province, option2 the city within it and options3 the
                    // area within that city, matching the nesting of the three lists.
                    senderProvinceName = regions.get(options1).getPickerViewText();
                    senderCityName = cityGroups.get(options1).get(option2).getPickerViewText();
                    senderAreaName = areaGroups.get(options1).get(option2).get(options3).getPickerViewText();

                    // This text joins the names with spaces, while the other writers concatenate
                    // them without separators.
                    tvAreaSend.setText(senderProvinceName + " " + senderCityName + " " + senderAreaName);
                }
            }).setSubmitText("确认")
                    .setCancelText("取消").build();

            pickerView.setPicker(regions, cityGroups, areaGroups);
            pickerView.show();
        } else {
            if (pickerView != null && !pickerView.isShowing()) {
                pickerView.show();
            }
        }
    }

    /**
     * Fills the region from the first fix that carries an address.
     */
    private class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // 根据百度返回的定位信息转化
            if (bdLocation.hasAddr()) {
                senderProvinceName = bdLocation.getProvince(); // 获取省
                senderCityName = bdLocation.getCity(); // 获取市
                senderAreaName = bdLocation.getDistrict(); // 获取区
                tvAreaSend.setText(senderProvinceName + senderCityName + senderAreaName);

                // Stopping after the first address keeps later fixes from overwriting a region the
                // user then picks.
                SendPeopleActivity.this.locationClient.stop();
            }
        }
    }
}
