/*
 * Lets the user edit the sender and receiver of a shipment record passed in by the caller, then
 * hands the edited record back. initContent reads the JiJianBean from the launching intent, copies
 * its names, phone numbers, region names and ids into the views and fields, and then builds the
 * region tree that showRegionPicker offers for either party. A region choice only updates the name
 * and id fields and the summary text. The confirm button runs checkInput, which captures the typed
 * text, and fillJiJianBean then writes everything back into the same bean, which is returned with
 * result code 7777 before the screen closes.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses no presenter, so all state lives in the fields below and in the bean received from the
 * caller.
 */
public class EditSendPeopleActivity extends BaseManyActivity {
    @BindView(R.id.et_real_name)
    TextInputEditText etRealName;
    @BindView(R.id.et_number_send)
    TextInputEditText etNumberSend;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.rl_choose_area_jiajin)
    TextInputLayout rlChooseAreaJiajin;
    @BindView(R.id.tv_address_location)
    ImageView tvAddressLocation;
    @BindView(R.id.et_detail_address)
    TextInputEditText etDetailAddress;
    @BindView(R.id.et_id_card)
    TextInputEditText etIdCard;
    @BindView(R.id.ll_real_name)
    TextInputLayout llRealName;
    @BindView(R.id.et_get_people)
    TextInputEditText etGetPeople;
    @BindView(R.id.et_number_get)
    TextInputEditText etNumberGet;
    @BindView(R.id.tv_add_get)
    TextView tvAddGet;
    @BindView(R.id.tv_head_get)
    TextView tvHeadGet;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tl_choose_area_get)
    TextInputLayout tlChooseAreaGet;
    @BindView(R.id.et_detail_address_get)
    TextInputEditText etDetailAddressGet;

    /**
     * Trimmed text that checkInput captures as each check passes; these hold the submitted values
     * only after checkInput returns true. senderAddress starts as null rather than as an empty
     * string.
     */
    private String senderName = "", senderMobile = "", senderAddress;
    private String receiverName = "", receiverMobile = "", receiverAddress = "";

    /**
     * Region names for each party, first taken from the incoming bean and then replaced by picker
     * selections; checkInput tests these fields, never the summary text views.
     */
    protected String senderProvince, senderCity, senderArea;
    protected String receiverProvince, receiverCity, receiverArea;

    /**
     * Region ids that travel with the names above: copied from the bean in initContent, updated by
     * the picker, and written back by fillJiJianBean.
     */
    private int senderProvinceId, senderCityId, senderAreaId;
    private int receiverProvinceId, receiverCityId, receiverAreaId;

    /**
     * Three parallel lists fed to the picker: index i of provinceRegions matches
     * cityRegions.get(i), and city j of that province matches areaRegions.get(i).get(j). Because
     * the indexes stay aligned, showRegionPicker uses the picker's option positions directly as
     * list indexes.
     */
    private List<RegionInfo> provinceRegions = new ArrayList<>();
    private List<List<RegionInfo>> cityRegions = new ArrayList<>();
    private List<List<List<RegionInfo>>> areaRegions = new ArrayList<>();

    /**
     * The record received from the caller; fillJiJianBean mutates this same object, and it is sent
     * back as the result.
     */
    private JiJianBean jiJianBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_send_people;
    }

    @Override
    public Presenter createPresenter() {
        // Returns no presenter; nothing in this class calls getPresenter.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "编辑";
    }

    @Override
    @OnClick({R.id.rl_choose_area_jiajin, R.id.tl_choose_area_get, R.id.btn_enter})
    public void onViewClicked(View view) {
        // super runs first so that clicks BaseManyActivity handles still reach it.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.rl_choose_area_jiajin:
                showRegionPicker(true);
                break;
            case R.id.tl_choose_area_get:
                showRegionPicker(false);
                break;
            case R.id.btn_enter:
                // checkInput must come before fillJiJianBean because it is what copies the typed
                // text into the fields the bean is filled from; a failed check returns here and
                // keeps the screen open.
                if (!checkInput()) return;
                fillJiJianBean();
                Intent intent = new Intent();
                intent.putExtra("jiJianBean", jiJianBean);
                // The caller must check for result code 7777 rather than RESULT_OK and read the
                // bean under the key jiJianBean.
                setResult(7777, intent);
                finish();
                break;
        }
    }

    @Override
    protected void initContent() {
        // The caller must supply the bean under params_one; getSerializableExtra returns null when
        // it is absent, and the next line would then throw NullPointerException.
        jiJianBean = (JiJianBean) getIntent().getSerializableExtra("params_one");
        etRealName.setText(jiJianBean.getSenderName());
        etNumberSend.setText(jiJianBean.getSenderMobile());
        senderProvince = jiJianBean.getSenderProvince();
        senderCity = jiJianBean.getSenderCity();
        senderArea = jiJianBean.getSenderArea();
        // The summary joins province, city and area with two spaces, the same format
        // showRegionPicker writes after a selection; e.g. P, C and A show as "P  C  A".
        tvAdd.setText(jiJianBean.getSenderProvince() + "  " +
                jiJianBean.getSenderCity() + "  " + jiJianBean.getSenderArea());
        senderProvinceId = jiJianBean.getSenderProvinceId();
        senderCityId = jiJianBean.getSenderCityId();
        senderAreaId = jiJianBean.getSenderAreaId();
        etDetailAddress.setText(jiJianBean.getSenderAddress());
        // The ID number field is hidden, and checkInput never reads it.
        etIdCard.setVisibility(View.GONE);
        etGetPeople.setText(jiJianBean.getReceiverName());
        etNumberGet.setText(jiJianBean.getReceiverMobile());
        receiverProvince = jiJianBean.getReceiverProvince();
        receiverCity = jiJianBean.getReceiverCity();
        receiverArea = jiJianBean.getReceiverArea();
        tvAddGet.setText(jiJianBean.getReceiverProvince() + "  " +
                jiJianBean.getReceiverCity() + "  " + jiJianBean.getReceiverArea());
        receiverProvinceId = jiJianBean.getReceiverProvinceId();
        receiverCityId = jiJianBean.getReceiverCityId();
        receiverAreaId = jiJianBean.getReceiverAreaId();
        etDetailAddressGet.setText(jiJianBean.getReceiverAddress());
        // Called only here, so the region lists are built once per screen; until they are built,
        // showRegionPicker returns without showing anything.
        loadRegionData();
    }

    /**
     * Validates in a fixed order: sender name, sender mobile (present, then valid), sender region,
     * sender detail address, then the same for the receiver. The first failure shows its message
     * through onResult with code 0 and returns false, leaving later fields uncaptured; e.g. an
     * empty receiver name stops before receiverMobile is read.
     */
    private boolean checkInput() {
        senderName = etRealName.getText().toString().trim();
        if (OrderValidator.isEmpty(senderName)) {
            onResult(0, "请输入寄件人姓名");
            return false;
        }
        senderMobile = etNumberSend.getText().toString().trim();
        if (OrderValidator.isEmpty(senderMobile)) {
            onResult(0, "请输入寄件人手机号码");
            return false;
        }
        if (!OrderValidator.isValidMobile(senderMobile)) {
            onResult(0, "手机号码不合法");
            return false;
        }
        // Region names come from the fields, so a value counts only if it came from the bean or
        // from the picker.
        if (OrderValidator.isEmpty(senderProvince) || OrderValidator.isEmpty(senderCity)
                || OrderValidator.isEmpty(senderArea)) {
            onResult(0, "寄件人地址信息不全");
            return false;
        }
        senderAddress = etDetailAddress.getText().toString().trim();
        if (OrderValidator.isEmpty(etDetailAddress.getText().toString().trim())) {
            onResult(0, "请填写寄件人详细地址");
            return false;
        }
        receiverName = etGetPeople.getText().toString().trim();
        if (OrderValidator.isEmpty(etGetPeople.getText().toString().trim())) {
            onResult(0, "请输入收件人姓名");
            return false;
        }
        receiverMobile = etNumberGet.getText().toString().trim();
        if (OrderValidator.isEmpty(etNumberGet.getText().toString().trim())) {
            onResult(0, "请输入收件人手机号");
            return false;
        }
        if (!OrderValidator.isValidMobile(receiverMobile)) {
            onResult(0, "手机号码不合法");
            return false;
        }
        if (OrderValidator.isEmpty(receiverProvince) || OrderValidator.isEmpty(receiverCity)
                || OrderValidator.isEmpty(receiverArea)) {
            onResult(0, "收件人地址信息不全");
            return false;
        }
        receiverAddress = etDetailAddressGet.getText().toString().trim();
        if (OrderValidator.isEmpty(etDetailAddressGet.getText().toString().trim())) {
            onResult(0, "请填写收件人详细地址");
            return false;
        }
        return true;
    }

    // Builds the province / city / area lists used by the three-level picker.
    private void loadRegionData() {
        // Ids are parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException
        // and aborts initContent. A null or empty result leaves all three lists empty.
        List<Province> provinces = PCAController.findAllProvinces();
        List<Citys> cityList = new ArrayList<>();
        List<Areas> areaList = new ArrayList<>();
        if (provinces != null && provinces.size() != 0) {
            for (int i = 0; i < provinces.size(); i++) {
                // For cities and areas the second argument is the parent id (province id, city
                // id); a province passes its own id in both positions.
                RegionInfo province = new RegionInfo(
                        Integer.parseInt(provinces.get(i).getId()),
                        Integer.parseInt(provinces.get(i).getId()),
                        provinces.get(i).getName());
                provinceRegions.add(province);
                cityList.addAll(provinces.get(i).getCity());
                List<RegionInfo> cityRegionList = new ArrayList<>();
                List<List<RegionInfo>> areaRegionList = new ArrayList<>();
                // A province without cities still gets an empty city list and an empty area list
                // at index i, keeping the three lists aligned.
                if (provinces.get(i).getCity().size() > 0) {
                    for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                        areaList.addAll(provinces.get(i).getCity().get(j).getArea());
                        cityRegionList.add(
                                new RegionInfo(
                                        Integer.parseInt(provinces.get(i).getCity().get(j).getId()),
                                        Integer.parseInt(provinces.get(i).getCity().get(j).getProvinceId()),
                                        provinces.get(i).getCity().get(j).getName()));

                        // Example: cities C1 (areas A1, A2) and C2 (no areas) give
                        // cityRegions.get(i) = [C1, C2] and areaRegions.get(i) = [[A1, A2],
                        // [placeholder with id 0, parent C2, name ""]].
                        List<RegionInfo> areaRegionItems = new ArrayList<>();
                        if (provinces.get(i).getCity().get(j).getArea().size() > 0) {
                            for (int k = 0; k < provinces.get(i).getCity().get(j).getArea().size(); k++) {
                                areaRegionItems.add(new RegionInfo(
                                        Integer.parseInt(provinces.get(i).getCity().get(j).getArea().get(k).getId()), Integer.parseInt(provinces.get(i).getCity().get(j).getId()),
                                        provinces.get(i).getCity().get(j).getArea().get(k).getName()));
                            }
                        } else {
                            // A city without areas still gets one empty entry so the picker columns line up
                            areaRegionItems.add(new RegionInfo(0,
                                    Integer.parseInt(provinces.get(i).getCity().get(j).getId()), ""));
                        }
                        // Exactly one area list is added per city, so areaRegions.get(i).get(j)
                        // exists for every city j of province i.
                        areaRegionList.add(areaRegionItems);
                    }
                }
                cityRegions.add(cityRegionList);
                areaRegions.add(areaRegionList);
            }
        }
    }

    /**
     * Copies the captured fields into the bean in place and reads values set by checkInput, so it
     * is only run after that returns true. The full address joins province, city, area and detail
     * with no separator; e.g. P, C, A and "Room 5" give "PCARoom 5".
     */
    private void fillJiJianBean() {
        jiJianBean.setSenderName(senderName);
        jiJianBean.setSenderMobile(senderMobile);
        jiJianBean.setSenderProvinceId(senderProvinceId);
        jiJianBean.setSenderCityId(senderCityId);
        jiJianBean.setSenderAreaId(senderAreaId);
        jiJianBean.setSenderProvince(senderProvince);
        jiJianBean.setSenderCity(senderCity);
        jiJianBean.setSenderArea(senderArea);
        jiJianBean.setSenderAddress(senderAddress);
        jiJianBean.setSenderFullAddress(new StringBuffer().append(senderProvince)
                .append(senderCity).append(senderArea).append(senderAddress).toString());

        jiJianBean.setReceiverName(receiverName);
        jiJianBean.setReceiverMobile(receiverMobile);
        jiJianBean.setReceiverProvinceId(receiverProvinceId);
        jiJianBean.setReceiverProvince(receiverProvince);
        jiJianBean.setReceiverCityId(receiverCityId);
        jiJianBean.setReceiverCity(receiverCity);
        jiJianBean.setReceiverAreaId(receiverAreaId);
        jiJianBean.setReceiverArea(receiverArea);
        jiJianBean.setReceiverAddress(receiverAddress);
        jiJianBean.setReceiverFullAddress(new StringBuffer().append(receiverProvince)
                .append(receiverCity).append(receiverArea)
                .append(receiverAddress).toString());
    }

    /**
     * Opens a three-column picker over the region lists and writes the choice into the sender
     * fields when isSender is true, otherwise into the receiver fields. It returns without showing
     * anything when any of the three lists is empty.
     */
    private void showRegionPicker(boolean isSender) {
        if (provinceRegions.size() == 0) return;
        if (cityRegions.size() == 0) return;
        if (areaRegions.size() == 0) return;
        com.bigkoo.pickerview.OptionsPickerView.Builder pickerViewBuilder =
                new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // City and area names are reset to empty before the optional assignment,
                        // so a column reported as negative leaves that name empty. Choosing a city
                        // whose only area is the placeholder gives an empty area name and area id
                        // 0.
                        if (isSender) {
                            senderProvince = provinceRegions.get(options1).getPickerViewText();
                            senderProvinceId = provinceRegions.get(options1).getId();
                            senderCity = "";
                            if (options2 >= 0) {
                                senderCity = cityRegions.get(options1).get(options2).getPickerViewText();
                                senderCityId = cityRegions.get(options1).get(options2).getId();
                            }
                            senderArea = "";
                            if (options3 >= 0) {
                                senderArea = areaRegions.get(options1).get(options2)
                                        .get(options3).getPickerViewText();
                                senderAreaId = areaRegions.get(options1).get(options2)
                                        .get(options3).getId();
                            }
                            tvAdd.setText(senderProvince + "  " + senderCity + "  " + senderArea);
                        } else {
                            receiverProvince = provinceRegions.get(options1).getPickerViewText();
                            receiverCity = "";
                            if (options2 >= 0) {
                                receiverCity = cityRegions.get(options1).get(options2).getPickerViewText();
                                receiverCityId = cityRegions.get(options1).get(options2).getId();
                            }
                            receiverArea = "";
                            if (options3 >= 0) {
                                receiverArea = areaRegions.get(options1).get(options2)
                                        .get(options3).getPickerViewText();
                                receiverAreaId = areaRegions.get(options1).get(options2)
                                        .get(options3).getId();
                            }
                            receiverProvinceId = provinceRegions.get(options1).getId();
                            tvAddGet.setText(receiverProvince + "  " + receiverCity + "  " + receiverArea);
                        }
                    }
                });
        pickerViewBuilder.setSubmitText("确认");
        pickerViewBuilder.setCancelText("取消");
        com.bigkoo.pickerview.OptionsPickerView pickerView = pickerViewBuilder.build();
        pickerView.setPicker(provinceRegions, cityRegions, areaRegions);
        pickerView.show();
    }
}
