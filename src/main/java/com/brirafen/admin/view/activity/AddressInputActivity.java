/*
 * Lets the user set or change the stored station's province, city and area and its street address,
 * then sends them to the server. initData loads the province tree from the local database, the
 * current user and the stored station, and initView fills the region label and address field from
 * that station. Tapping the region label opens a three-level picker, and so does the location icon
 * once coarse location permission is granted. Before the picker opens, the province tree is
 * flattened into three parallel lists, and the choice fills the code and name fields. The enter
 * button requires a non-empty address, posts the codes with the station's stored ones standing in
 * for unpicked levels, and on success writes the values back into the station record.
 */
package com.brirafen.admin.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AddressInputActivity extends BaseManyActivity {
    /**
     * Only getTitleText assigns this, from the "page_type" extra. 0 means entering a new address;
     * any other value switches the title and, in initView, the button style to edit mode. initView
     * sees the edit value only if the title was requested first.
     */
    private int pageType = 0;
    @BindView(R.id.address_input_pca)
    TextView        tv_pca;
    @BindView(R.id.address_input_address)
    EditText        et_address;
    @BindView(R.id.address_input_enter)
    Button          btn_enter;
    @BindView(R.id.address_input_location)
    ImageView       iv_location;
    private UserInfo             userInfo;
    private SiteInfo             site;
    private List<Province>       provinces;
    private List<Citys>          cities  = new ArrayList<>();
    private List<Areas>          areas   = new ArrayList<>();
    /**
     * regions, cityRegions and areaRegions are parallel. cityRegions.get(i) holds the cities of
     * regions.get(i), and areaRegions.get(i).get(j) holds the areas of that city. The picker's
     * selected indices are used directly as indexes into them.
     */
    private List<RegionInfo>     regions = new ArrayList<>();
    private List<List<RegionInfo>>       cityRegions = new ArrayList<>();
    private List<List<List<RegionInfo>>> areaRegions = new ArrayList<>();
    // -2 means the region was not picked, the station's stored value is used instead
    private int provinceCode = -2, cityCode = -2, areaCode = -2;
    /**
     * These names fill the label after a pick and, on a successful submit, replace the station's
     * stored names. They stay empty until the picker is used.
     */
    private String provinceName = "", cityName = "", areaName = "";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_input;
    }

    @Override
    protected String getTitleText() {
        if (getIntent().hasExtra("page_type")) {
            pageType = getIntent().getIntExtra("page_type", 0);
        }
        return pageType == 0 ? "录入地址" : "修改地址";
    }

    @Override
    protected void initData() {
        super.initData();
        // May be null or empty. In that case loadRegions returns and no picker is shown.
        provinces = PCAController.findAllProvinces();
        userInfo = MyApplication.getInstance().getUserInfo();
        // When no station is stored, initView leaves the fields untouched and submitAddress sends
        // nothing.
        site = StationController.findStation();
    }

    @Override
    protected void initView() {
        if (pageType != 0) {
            btn_enter.setBackgroundResource(R.drawable.bg_blue_radius_2dp);
            btn_enter.setTextColor(getResources().getColor(R.color.white));
            btn_enter.setText("确认修改");
        }
        // Each missing part is replaced by a prompt text, and parts are separated by four spaces,
        // the same layout showAddress uses after a pick.
        if (site!=null){
            StringBuffer sb =new StringBuffer();
            if (StringUtils.isNotEmpty(site.getProvinceName())){
                sb.append(site.getProvinceName());
            }else {
                sb.append("点击选择省");
            }
            sb.append("    ");
            if (StringUtils.isNotEmpty(site.getCityName())){
                sb.append(site.getCityName());
            }else {
                sb.append("点击选择市");
            }
            sb.append("    ");
            if (StringUtils.isNotEmpty(site.getAreaName())){
                sb.append(site.getAreaName());
            }else {
                sb.append("点击选择区");
            }
            tv_pca.setText(sb.toString());
            et_address.setText(site.getAddress());
        }
        // The icon does not read a position: when permission is granted it opens the same region
        // picker as the label.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(AddressInputActivity.this);
                rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION")
                        .subscribe(new PermissionObserver() {
                            @Override
                            public void onNext(Object o) {
                                onResult((Boolean) o);
                            }

                            public void onResult(Boolean o) {
                                if (o) {
                                    loadRegions();
                                } else {
                                    ToastUtils.showToast(mContext, "您拒绝授予定位权限，定位失败");
                                }
                            }
                        });
            }
        });
    }

    @OnClick({R.id.address_input_pca, R.id.address_input_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_input_pca:
                loadRegions();
                break;
            case R.id.address_input_enter:
                KeyboardUtils.hideSoftInput(mContext);
                checkAndSubmit();
                break;
        }
    }

    /**
     * Builds the province / city / area lists for the picker and shows it.
     */
    private void loadRegions() {
        // Without province data there is nothing to pick, so the picker is not built.
        if (provinces == null || provinces.size() == 0) {
            return;
        }
        // All lists are cleared first, so each tap rebuilds them instead of appending duplicates.
        regions.clear();
        cities.clear();
        areas.clear();
        cityRegions.clear();
        areaRegions.clear();
        for (int i = 0; i < provinces.size(); i++) {
            // A province entry uses its own id as both id and parent id. Ids are stored as strings
            // and parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException.
            RegionInfo rp = new RegionInfo(Integer.parseInt(provinces.get(i).getId()), Integer.parseInt(provinces.get(i).getId()), provinces.get(i).getName());
            regions.add(rp);
            cities.addAll(provinces.get(i).getCity());
            List<RegionInfo> rcs = new ArrayList<>();
            List<List<RegionInfo>> ras = new ArrayList<>();
            // A province with no cities still adds empty rcs and ras lists, so index i stays
            // aligned across the three lists.
            if (provinces.get(i).getCity().size() > 0) {
                for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                    areas.addAll(provinces.get(i).getCity().get(j).getArea());
                    rcs.add(new RegionInfo(Integer.parseInt(provinces.get(i).getCity().get(j).getId()),
                            Integer.parseInt(provinces.get(i).getCity().get(j).getProvinceId()), provinces.get(i).getCity().get(j).getName()));
                    List<RegionInfo> ra = new ArrayList<>();
                    if (provinces.get(i).getCity().get(j).getArea().size() > 0) {
                        for (int k = 0; k < provinces.get(i).getCity().get(j).getArea().size(); k++) {
                            ra.add(new RegionInfo(Integer.parseInt(provinces.get(i).getCity().get(j).getArea().get(k).getId()),
                                    Integer.parseInt(provinces.get(i).getCity().get(j).getId()), provinces.get(i).getCity().get(j).getArea().get(k).getName()));
                        }
                    } else {
                        // A city with no areas gets one placeholder with id 0 and an empty name,
                        // so its third column is never empty. Picking it sets areaCode to 0 and
                        // areaName to "".
                        ra.add(new RegionInfo(0, Integer.parseInt(provinces.get(i).getCity().get(j).getId()), ""));
                    }
                    ras.add(ra);
                }
            }
            cityRegions.add(rcs);
            areaRegions.add(ras);

        }

        showRegionPicker();

    }

    /**
     * 选择地区
     */
    private void showRegionPicker() {
        // The picker is skipped when the first province has no cities.
        if (areaRegions.size() == 0 || areaRegions.get(0).size() == 0) {
            return;
        }
        // 条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddressInputActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = regions.get(options1).getPickerViewText();
                cityName = "";
                if (option2 >= 0) {
                    cityName = (cityRegions.get(options1)).get(option2).getPickerViewText();
                    cityCode = (cityRegions.get(options1)).get(option2).getId();
                }
                areaName = "";
                if (options3 >= 0) {
                    areaName = (areaRegions.get(options1)).get(option2).get(options3).getPickerViewText();
                    areaCode = (areaRegions.get(options1)).get(option2).get(options3).getId();
                }
                // After any pick, provinceCode is no longer -2, so submitAddress and the local
                // update use the picked province.
                provinceCode = regions.get(options1).getId();
                // When a station is stored, the street field is reset to its address, replacing
                // any typed text.
                showAddress(site != null ? site.getAddress() : et_address.getText().toString());
            }
        }).setSubmitText("确认").setCancelText("取消").build();
        // The picker's second and third columns follow the first through the nested lists'
        // indexes.
        pvOptions.setPicker(regions, cityRegions, areaRegions);
        pvOptions.show();


    }

    /**
     * Uses the same four-space layout as initView, but an empty name shows as blank instead of a
     * prompt.
     */
    private void showAddress(String address) {
        StringBuffer sb = new StringBuffer();
        sb.append(provinceName)
                .append("    ")
                .append(cityName)
                .append("    ")
                .append(areaName);
        tv_pca.setText(sb.toString());
        et_address.setText(address);
    }

    private void checkAndSubmit() {
        // Only emptiness of the street text is checked; the region codes are sent as they stand.
        if (StringUtils.isEmpty(et_address.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入合法地址");
            return;
        }
        submitAddress();
    }

    private void submitAddress() {
        // Without a stored station the method does nothing and shows no message.
        if (site != null) {
            Map<String, String> params = CommonParams.getBaseParams(mContext);
            // Codes are sent as strings, with -2 replaced by the station's id. Example:
            // provinceCode -2 with a stored province id 11 sends "11"; after picking a province
            // with id 44 it sends "44".
            params.put("ProvinceCode", provinceCode == -2 ? site.getProvinceId() + "" : provinceCode + "");
            params.put("CityCode", cityCode == -2 ? site.getCityId() + "" : cityCode + "");
            params.put("AreaCode", areaCode == -2 ? site.getAreaId() + "" : areaCode + "");
            params.put("Address", et_address.getText().toString());
            // The parameter map, starting from CommonParams' base parameters, goes to
            // RequestBodyBuilder together with CommonParams' sign key.
            RequestBody body = RequestBodyBuilder.build(params, CommonParams.getSignKey());
            // The call is composed with ApiClient's io and main schedulers before subscribing. The
            // callbacks show toasts and read et_address, which must happen on the UI thread.
            ApiClient.getApi(mContext).updateSiteAddress(body)
                    .compose(ApiClient.ioScheduler())
                    .compose(ApiClient.mainScheduler())
                    .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                        @Override
                        public void onSuccess(ResponseBooleanBean o) {
                            // The server's message is shown whether the result is true or false.
                            ToastUtils.showToast(mContext, o.getExcuteMsg());
                            // When the activity is already finishing, the local record is left
                            // unchanged.
                            if (!isFinishing()) {
                                if (o.isExcuteResult()) {
                                    if (site != null) {
                                        if (site == null) {
                                            site = new SiteInfo();
                                        }
                                        // The record takes the same -2 fallbacks as the request.
                                        // The address is read from the field again at success
                                        // time, and insertStation then persists the updated
                                        // record.
                                        site.setAddress(et_address.getText().toString());
                                        site.setAreaId(areaCode == -2 ? site.getAreaId() : areaCode);
                                        site.setProvinceId(provinceCode == -2 ? site.getProvinceId() : provinceCode);
                                        site.setCityId(cityCode == -2 ? site.getCityId() : cityCode);
                                        site.setAreaName(areaCode == -2 ? site.getAreaName() : areaName);
                                        site.setCityName(cityCode == -2 ? site.getCityName() : cityName);
                                        site.setProvinceName(provinceCode == -2 ? site.getProvinceName() : provinceName);
                                        StationController.insertStation(site);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On error only the message is shown, and the local record keeps its
                            // old values.
                            ToastUtils.showToast(mContext, msg);
                        }
                    });
        }
    }
}
