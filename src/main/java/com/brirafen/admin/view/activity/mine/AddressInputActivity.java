/*
 * Lets the user enter or change the station's address: province, city, district and township come
 * from a picker dialog, and a free-text street line is typed in. The form is then sent to the
 * server and, on success, stored locally. onViewsReady loads the region list and the stored
 * station record. initContent prefills the label and text box from that record when it exists. The
 * picker callback overwrites the shared id and name fields. submitAddress falls back to the stored
 * ids, checks them, and then saveAddress posts the request, updates the station through
 * StationController and closes the screen.
 */
package com.brirafen.admin.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.AddressPicker;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AddressInputActivity extends BaseManyActivity implements View.OnClickListener {

    TextView pcaText;
    Button enterButton;
    EditText addressEdit;
    /**
     * Set from the page_type extra in getTitleText, not in initContent; initContent only restyles
     * the button when this already holds a non-zero value.
     */
    private int pageType = 0;//0-录入地址 非0-修改地址
    private AddressPicker pcaDialog;
    //所获取到的数据
    private List<Province> provinces;
    /**
     * Single stored site record whose ids and names seed the form; null leaves the form unfilled
     * and makes saveAddress return without sending anything.
     */
    private SiteInfo station;
    /**
     * -2 means "not picked on this screen". If nothing was picked, submitAddress replaces the ids
     * with the stored station's ids before checking.
     */
    private int provinceId = -2;
    private int cityId = -2;
    private int areaId = -2;
    private int townshipId = -2;
    /**
     * Names start empty and are replaced only by non-empty stored names or by picker choices; on
     * success an empty name keeps the station's existing one.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String townshipName = "";


    @Override
    public Presenter createPresenter() {
        // No presenter is used; saveAddress calls the API directly.
        return null;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The province list feeds the picker, and the station record seeds the form and the id
        // fallback in submitAddress.
        provinces = PCAController.findAllProvinces();
        station = StationController.findStation();
    }

    @Override
    protected String getTitleText() {
        // The extra is read only when present, so a missing extra keeps the default 0 and the
        // entry-mode title.
        if (getIntent().hasExtra("page_type")) {
            pageType = getIntent().getIntExtra("page_type", 0);
        }
        return pageType == 0 ? "录入地址" : "修改地址";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_input;
    }

    @Override
    protected void initContent() {
        pcaText = findViewById(R.id.address_input_pca);
        addressEdit = findViewById(R.id.address_input_address);
        enterButton = findViewById(R.id.address_input_enter);
        enterButton.setOnClickListener(this);
        pcaText.setOnClickListener(this);
        // Edit mode restyles the confirm button with a blue background, white text and a
        // confirm-change label.
        if (pageType != 0) {
            enterButton.setBackgroundResource(R.drawable.bg_blue_radius_2dp);
            enterButton.setTextColor(getResources().getColor(R.color.white));
            enterButton.setText("确认修改");
        }
        if (station != null) {
            // Builds a four-part label joined by four spaces, with a tap-to-pick placeholder for
            // each empty stored part. For example, a stored province and city with no district or
            // township gives "Province    City    placeholder    placeholder". Only names are
            // copied here; the ids stay -2 until submit.
            StringBuffer buffer = new StringBuffer();
            if (OrderValidator.isNotEmpty(station.getProvinceName())) {
                provinceName = station.getProvinceName();
                buffer.append(station.getProvinceName());
            } else {
                buffer.append("点击选择省");
            }
            buffer.append("    ");
            if (OrderValidator.isNotEmpty(station.getCityName())) {
                cityName = station.getCityName();
                buffer.append(station.getCityName());
            } else {
                buffer.append("点击选择市");
            }
            buffer.append("    ");
            if (OrderValidator.isNotEmpty(station.getAreaName())) {
                areaName = station.getAreaName();
                buffer.append(station.getAreaName());
            } else {
                buffer.append("点击选择区");
            }
            buffer.append("    ");
            if (OrderValidator.isNotEmpty(station.getTownshipName())) {
                townshipName = station.getTownshipName();
                buffer.append(station.getTownshipName());
            } else {
                buffer.append("点击选择镇");
            }
            pcaText.setText(buffer.toString());
            addressEdit.setText(station.getAddress());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_input_pca:
                showPcaPicker();
                break;
            case R.id.address_input_enter:
                // Hides the keyboard before validating and sending.
                KeyboardUtils.hideKeyboard(hostContext);
                submitAddress();
                break;
        }
    }

    private void submitAddress() {
        String address = addressEdit.getText().toString();
        // Blank street text stops here, before any id fallback runs.
        if (OrderValidator.isEmpty(address)) {
            ToastUtils.showSafe(hostContext, "请输入合法地址");
            return;
        }
        // A province still at -2 means the picker was never used, so all four ids come from the
        // stored station together. After a pick, the picked city and area are kept even when they
        // are -2.
        if (provinceId == -2 && station != null) {
            provinceId = station.getProvinceId();
            cityId = station.getCityId();
            areaId = station.getAreaId();
            townshipId = station.getTownshipId();
        }
        // Township is optional: only province, city and district must be set. A pick with no city
        // leaves cityId at -2 and fails here.
        if (provinceId == -2 || cityId == -2 || areaId == -2) {
            ToastUtils.showSafe(hostContext, "请选择省市区");
        } else {
            saveAddress();
        }
    }

    private void showPcaPicker() {
        if (provinces == null || provinces.isEmpty()) {
            ToastUtils.showSafe(getApplication(), "正在获取地址信息，请稍后点击");
            return;
        }
        // The dialog and its listener are created once and reused, so every later selection writes
        // into the same fields.
        if (pcaDialog == null) {
            pcaDialog = new AddressPicker();
            pcaDialog.setOnAddressSelectListener((province, citys, areas, township) -> {
                StringBuffer sb = new StringBuffer();
                provinceName = province.getName();
                // Picker ids arrive as strings and go through Integer.parseInt, which throws
                // NumberFormatException on non-numeric text; township ids are already ints.
                provinceId = Integer.parseInt(province.getId());
                // A missing lower level resets both its name and id to the unpicked state, so
                // values from an earlier pick cannot leak into the request.
                if (citys != null) {
                    cityName = citys.getName();
                    cityId = Integer.parseInt(citys.getId());
                } else {
                    cityName = "";
                    cityId = -2;
                }
                if (areas != null) {
                    areaName = areas.getName();
                    areaId = Integer.parseInt(areas.getId());
                } else {
                    areaName = "";
                    areaId = -2;
                }

                if (township != null) {
                    townshipName = township.getAreaName();
                    townshipId = township.getAreaId();
                } else {
                    townshipName = "";
                    townshipId = -2;
                }
                // Null names render as empty text, so the label keeps its four-slot spacing.
                sb.append(provinceName == null ? "" : provinceName).append("    ")
                        .append(cityName == null ? "" : cityName).append("    ")
                        .append(areaName == null ? "" : areaName).append("    ")
                        .append(townshipName == null ? "" : townshipName);
                pcaText.setText(sb);
            });
        }
        pcaDialog.showPicker(this, provinces);
    }

    private void saveAddress() {
        if (station == null) {
            return;
        }
        // Starts from the user's common request parameters and adds the region codes as strings;
        // TownshipCode is sent only when a township id is set.
        Map params = UserGuard.getRequestParams(hostContext);
        params.put("ProvinceCode", String.valueOf(provinceId));
        params.put("CityCode", String.valueOf(cityId));
        params.put("AreaCode", String.valueOf(areaId));
        if (townshipId != -2) {
            params.put("TownshipCode", String.valueOf(townshipId));
        }
        params.put("Address", addressEdit.getText().toString());
        // The parameter map is encoded into the request body together with the device id.
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion companion = HttpApiHelper.Companion;
        // handleResponse wraps the update call, and ApiErrorObserver routes the reply to onSuccess
        // or onError.
        companion.handleResponse(companion.getInstance().getMainApi().updateSiteAddress(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                // The server message is toasted first; if the activity is already finishing,
                // nothing else is done.
                ToastUtils.showSafe(hostContext, data.getExcuteMsg());
                if ((AddressInputActivity.this).isFinishing()) {
                    return;
                }
                // On a true result, the local record takes the submitted ids and street text. Each
                // name is replaced only when the new one is non-empty, so a blank name keeps the
                // stored value.
                if (data.isExcuteResult()) {
                    if ((AddressInputActivity.this).station == null) {
                        AddressInputActivity.this.station = new SiteInfo();
                    }
                    (AddressInputActivity.this).station.setAddress(addressEdit.getText().toString());
                    (AddressInputActivity.this).station.setAreaId(areaId);
                    (AddressInputActivity.this).station.setProvinceId(provinceId);
                    (AddressInputActivity.this).station.setCityId(cityId);
                    (AddressInputActivity.this).station.setTownshipId(townshipId);
                    (AddressInputActivity.this).station.setAreaName(TextUtils.isEmpty(areaName) ? (AddressInputActivity.this).station.getAreaName() : areaName);
                    (AddressInputActivity.this).station.setCityName(TextUtils.isEmpty(cityName) ? (AddressInputActivity.this).station.getCityName() : cityName);
                    (AddressInputActivity.this).station.setProvinceName(TextUtils.isEmpty(provinceName) ? (AddressInputActivity.this).station.getProvinceName() : provinceName);
                    (AddressInputActivity.this).station.setTownshipName(TextUtils.isEmpty(townshipName) ? (AddressInputActivity.this).station.getTownshipName() : townshipName);
                    // Persists the updated record and closes the screen.
                    StationController.insertStation((AddressInputActivity.this).station);
                    AddressInputActivity.this.finish();
                } else {
                    ToastUtils.showSafe(hostContext, data.getExcuteMsg() + "");
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showSafe(hostContext, error);
            }
        });
    }
}
