/*
 * Form for a parcel recipient's name, phone and address, which returns the entered values to its
 * caller. Prefilled values arrive as intent extras and leave under the same keys through setResult
 * once validateInput passes. The region picker reads three nested lists that are shared with the
 * presenter. Text pasted into the free-text box, or read by OCR from a camera photo, goes to the
 * presenter, and the AnalyzeView callbacks fill the fields and show or hide the loading dialog. An
 * Rx stream over the four main fields enables the finish button only when all of them look
 * complete.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.PackageNewAddActivity;
import com.brirafen.admin.control.presenter.AddressPresenter;
import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.utils.OcrUtils;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.CacheFileUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.PasteEditText;
import com.brirafen.admin.widget.dialog.SendInfoDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;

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

public class GetPeopleActivity extends BaseManyActivity implements AnalyzeView {


    @BindView(R.id.et_get_people)
    EditText etGetPeople;

    @BindView(R.id.et_number_get)
    EditText etNumberGet;

    @BindView(R.id.tv_get_address)
    TextView tv_get_address;

    @BindView(R.id.et_detail_address_get)
    EditText etDetailAddressGet;

    @BindView(R.id.btn_accomplish)
    Button btnAccomplish;

    @BindView(R.id.tl_choose_area_get)
    RelativeLayout tlChooseAreaGet;
    LoadingDialog loadingDialog;

    /**
     * These hold the last values read from the form; validateInput refreshes them and the finish
     * button sends them back.
     */
    private String getName = "";
    private String getPhone = "";
    /**
     * Region names are kept apart from tv_get_address's text; they are set by the picker or by
     * showAnalyzeParter, and they are what validateInput checks and the result carries.
     */
    protected String provinceName;
    protected String cityName;
    protected String areaName;
    private String detailAddress = "";
    private SendInfoDialog popupDialog;
    //省市区选择器
    OptionsPickerView areaPicker;

    /**
     * Parallel lists for the picker: cityList.get(p) holds the cities of province p, and
     * areaList.get(p).get(c) holds the areas of city c in that province, so one set of picker
     * indices addresses all three. initData hands these same objects to the presenter, so whatever
     * it puts into them is what the picker offers.
     */
    private ArrayList<RegionInfo> provinceList = new ArrayList<>();
    private ArrayList<List<RegionInfo>> cityList = new ArrayList<>();
    private ArrayList<List<List<RegionInfo>>> areaList = new ArrayList<>();
    @BindView(R.id.tv_add_get)
    TextView tv_add_get;

    @BindView(R.id.et_input_info)
    PasteEditText etInputInfo;

    @BindView(R.id.tv_text_count)
    TextView tv_text_count;

    /**
     * Set by the presenter through setAnalyzeEnabled. The camera button is refused until it is true.
     */
    private boolean tokenReady = false;
    /**
     * Result of the last validateInput call, read right after that call by the finish button.
     */
    private boolean inputValid = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_people;
    }

    @Override
    protected String getTitleText() {
        return "收件人地址";
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra, so these lines can replace the
        // empty-string defaults with null.
        getName = intent.getStringExtra("getName");
        getPhone = intent.getStringExtra("getPhone");
        provinceName = intent.getStringExtra("receiverProvinceName");
        cityName = intent.getStringExtra("receiverCityName");
        areaName = intent.getStringExtra("receiverExpAreaName");
        detailAddress = intent.getStringExtra("getDetailAddress");

        ((RegionPresenter2) getPresenter()).setRegions(provinceList, cityList, areaList);
    }

    @Override
    protected void initView() {
        // Bound before the prefill below on purpose: each stream skips the value it holds at
        // subscription, so only the setText calls that follow count as changes. combineLatest
        // emits nothing until all four fields have changed at least once, and until then the
        // finish button keeps its layout state.
        bindSubmitState();
        popupDialog = new SendInfoDialog(mContext);

        if (StringUtils.isNotEmpty(getName)) {
            etGetPeople.setText(getName);
        }
        if (StringUtils.isNotEmpty(getPhone)) {
            etNumberGet.setText(getPhone);
        }
        if (StringUtils.isNotEmpty(provinceName)) {
            // The three names are shown joined without separators here, while the picker path
            // joins them with spaces.
            tv_get_address.setText(provinceName + cityName + areaName);
        }

        if (StringUtils.isNotEmpty(detailAddress)) {
            etDetailAddressGet.setText(detailAddress);
        }

        ((RegionPresenter2) getPresenter()).dismissRegionPicker();
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        // Pasted text goes to the presenter with true, while the OCR result in onActivityResult
        // uses false, so the presenter can tell the two sources apart.
        etInputInfo.setPassBack(new PasteEditText.OnPasteListener() {
            @Override
            public void onPaste(boolean flag, String pasteMsg) {
                ((RegionPresenter2) getPresenter()).updateRegionState(true, pasteMsg);
            }
        });
        etInputInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("444444", "----s---" + s.toString() + "----start-----" + start + "----before--" + before + "----count---" + count);
                String info = s.toString();
                // Scans the box for digit runs and copies every run longer than 7 digits into the
                // phone field. A later run overwrites an earlier one, so the last one wins; for
                // "Li 13800138000 room 1203", only the 11-digit run is copied. The pattern also
                // matches empty runs between non-digits, and the checks below skip them.
                Pattern pattern = Pattern.compile("\\d*");
                Matcher matcher = pattern.matcher(info);
                while (matcher.find()) {
                    if (!"".equals(matcher.group()) && matcher.group().length() > 7) {
                        Log.e("444444", matcher.group() + "");
                        etNumberGet.setText(matcher.group());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is measured against 100, the same limit showAnalyzeMessage applies.
                tv_text_count.setText(editable.toString().length() + "/100");
            }
        });
        // Made non-focusable so that a tap opens the picker instead of the keyboard, which is
        // hidden first.
        tv_get_address.setFocusable(false);
        tv_get_address.setFocusableInTouchMode(false);
        tv_get_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(mContext);
                showAreaPicker();
            }
        });
    }

    @OnClick({R.id.ll_show_dialog, R.id.tl_choose_area_get, R.id.btn_accomplish, R.id.iv_camera})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_show_dialog:
                // Shows the info dialog only when it is not already up.
                if (popupDialog != null && !popupDialog.isShowing()) {
                    popupDialog.show();
                }
                break;
            case R.id.tl_choose_area_get:
                KeyboardUtils.hideSoftInput(mContext);
                showAreaPicker();
                break;
            case R.id.btn_accomplish:
                // validateInput sets inputValid and stores the trimmed field values used in the
                // intent below.
                validateInput();
                if (inputValid) {
                    // The result carries the same extra keys that initData reads, so the caller
                    // can pass them back in to reopen the form prefilled.
                    Intent intent = new Intent(this, PackageNewAddActivity.class);
                    intent.putExtra("getName", getName);
                    intent.putExtra("getPhone", getPhone);
                    intent.putExtra("receiverProvinceName", provinceName);
                    intent.putExtra("receiverCityName", cityName);
                    intent.putExtra("receiverExpAreaName", areaName);
                    intent.putExtra("getDetailAddress", detailAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.iv_camera:
                // The camera is refused until setAnalyzeEnabled(true) has arrived.
                if (checkToken()) {
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    // CameraActivity writes the photo to this cache path, and onActivityResult
                    // reads the same path when request code 107 returns.
                    intent.putExtra("outputFilePath",
                            CacheFileUtils.getPhotoFile(getApplication()).getAbsolutePath());
                    intent.putExtra("contentType",
                            "general");
                    startActivityForResult(intent, 107);
                }
                break;
        }

    }

    private boolean checkToken() {
        if (!tokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    private void validateInput() {
        // Checks run in the order name, phone, region, detail address. The first failure shows a
        // tip and leaves inputValid false, while the fields read so far keep their trimmed values.
        inputValid = false;
        getName = etGetPeople.getText().toString().trim();
        if (StringUtils.isEmpty(getName)) {
            showTip(0, "请输入收件人姓名");
            return;
        }
        getPhone = etNumberGet.getText().toString().trim();
        if (StringUtils.isEmpty(getPhone)) {
            showTip(0, "请输入收件人手机号码");
            return;
        } else if (!StringUtils.isMobile(getPhone)) {
            showTip(0, "收件人手机号码不合法");
            return;
        }
        if (StringUtils.isEmpty(provinceName) || StringUtils.isEmpty(cityName)
                || StringUtils.isEmpty(areaName)) {
            showTip(0, "收件人地址信息有误");
        } else {
            // Stored before the emptiness check, so an empty trimmed detail still replaces the
            // previous value.
            detailAddress = etDetailAddressGet.getText().toString().trim();
            if (StringUtils.isEmpty(etDetailAddressGet.getText().toString().trim())) {
                showTip(0, "请填写收件人详细地址");
                return;
            }
            inputValid = true;
        }
    }

    private void showAreaPicker() {
        // The picker is built and given its lists once, on first use; later calls only show it
        // again if it is hidden.
        if (areaPicker == null) {
            areaPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                // The three indices walk the parallel lists; for example, (2, 0, 5) picks
                // provinceList[2], cityList[2][0] and areaList[2][0][5].
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    provinceName = provinceList.get(options1).getPickerViewText();
                    cityName = cityList.get(options1).get(options2).getPickerViewText();
                    areaName =
                            areaList.get(options1).get(options2).get(options3).getPickerViewText();

                    // Setting this text also feeds the address stream in bindSubmitState.
                    tv_get_address.setText(provinceName + " " + cityName + " " + areaName);

                }
            }).setSubmitText("确认").setCancelText("取消").build();

            areaPicker.setPicker(provinceList, cityList, areaList);

            areaPicker.show();
        } else if (areaPicker != null) {
            if (!areaPicker.isShowing()) {
                areaPicker.show();
            }
        }
    }


    public void bindSubmitState() {
        // Combines the latest text of the four fields into one flag. The phone passes with any 11
        // characters; the full mobile check waits for validateInput.
        Observable.combineLatest(
                RxTextView.textChanges(etGetPeople).skip(1L),
                RxTextView.textChanges(etNumberGet).skip(1L),
                RxTextView.textChanges(tv_get_address).skip(1L),
                RxTextView.textChanges(etDetailAddressGet).skip(1L),
                new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence getName, CharSequence getnumber, CharSequence getAddress, CharSequence getDtail) throws Exception {
                        boolean getNameValidate = StringUtils.isNotEmpty(getName.toString());
                        boolean getnumberValidate = StringUtils.isNotEmpty(getnumber.toString()) && getnumber.toString().length() == 11;
                        boolean getAddressValidate = StringUtils.isNotEmpty(getAddress.toString());
                        boolean getDtailValidate = StringUtils.isNotEmpty(getDtail.toString());
                        return getNameValidate && getnumberValidate && getAddressValidate && getDtailValidate;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Enabled state, text colour and background always change together.
                        if (aBoolean) {
                            btnAccomplish.setEnabled(true);
                            btnAccomplish.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                            btnAccomplish.setBackground(getResources().getDrawable(R.drawable.btn_bg_pressed));
                        } else {
                            btnAccomplish.setEnabled(false);
                            btnAccomplish.setTextColor(ContextCompat.getColor(mContext, R.color.primarytext));
                            btnAccomplish.setBackground(getResources().getDrawable(R.drawable.btn_bg_normal));
                        }

                    }
                });
    }


    @Override
    public void setAnalyzeEnabled(boolean isReady) {
        tokenReady = isReady;
    }

    @Override
    public void showAnalyzeParter(AnalyzeParterBean smartParterBean) {
        // Each field is overwritten only when the result has a value for it, so blank parts keep
        // what the user typed.
        if (StringUtils.isNotEmpty(smartParterBean.getName())) {
            etGetPeople.setText(smartParterBean.getName());
        }
        if (StringUtils.isNotEmpty(smartParterBean.getMobile())) {
            etNumberGet.setText(smartParterBean.getMobile());
        }
        // The region is taken only when all three names are present, so the name fields and the
        // displayed text change together, and only for a complete region.
        if (StringUtils.isNotEmpty(smartParterBean.getProvinceName()) && StringUtils.isNotEmpty(smartParterBean.getCityName()) && StringUtils.isNotEmpty(smartParterBean.getAreaName())) {
            provinceName = smartParterBean.getProvinceName();
            cityName = smartParterBean.getCityName();
            areaName = smartParterBean.getAreaName();
            tv_get_address.setText(smartParterBean.getProvinceName() + smartParterBean.getCityName() + smartParterBean.getAreaName());
        }
        if (StringUtils.isNotEmpty(smartParterBean.getAddress())) {
            etDetailAddressGet.setText(smartParterBean.getAddress());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the request code used when opening the camera; other results and cancelled
        // captures are ignored.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            OcrUtils.recognizeGeneral(this, CacheFileUtils.getPhotoFile(getApplicationContext()).getAbsolutePath(), new OcrUtils.TextCallback() {
                // Recognised text goes to the presenter with false, the OCR counterpart of the
                // paste path.
                @Override
                public void onText(String msg) {
                    ((RegionPresenter2) getPresenter()).updateRegionState(false, msg);
                }
            });
        }
    }

    @Override
    public void resetAnalyzeView() {
        // The loading dialog is created on first use and shown only if it is not already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void refreshAnalyze() {
        // Does nothing if resetAnalyzeView never ran or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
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
        return null;
    }


    @Override
    public void showAnalyzeMessage(String str) {
        // Only non-empty text shorter than 100 characters is placed, so a message of exactly 100
        // is dropped. Setting the text also runs onTextChanged, which may copy a long digit run
        // into the phone field.
        if (StringUtils.isNotEmpty(str) && str.length() < 100) {
            etInputInfo.setText(str);
            etInputInfo.setSelection(str.length());
        }
    }

    @Override
    public RegionPresenter2<AnalyzeView> createPresenter() {
        // The casts to RegionPresenter2 elsewhere in this class rely on this being the presenter
        // type.
        return new AddressPresenter(mContext);
    }
}
