/*
 * Displays the stored station's name, address, contact and opening hours, and opens the screens
 * that edit them. On every onResume, updateStationInfo reloads the record from
 * StationController.findStation and refills the four text views, so edits made in the opened
 * screens appear on return. Taps on the four rows go to one onClick method. It starts
 * ContactInfoActivity or AddressInputActivity with a page_type extra, but only after a
 * CommonParams edit check passes.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class StationInfoActivity extends BaseManyActivity {
    @BindView(R.id.station_info_address)
    RelativeLayout stationInfoAddress;
    @BindView(R.id.station_info_phone)
    RelativeLayout stationInfoPhone;
    @BindView(R.id.station_info_time)
    RelativeLayout stationInfoTime;
    @BindView(R.id.station_info_address_tv)
    TextView stationInfoAddressTv;
    @BindView(R.id.station_info_phone_tv)
    TextView stationInfoPhoneTv;
    @BindView(R.id.station_info_time_tv)
    TextView stationInfoTimeTv;
    @BindView(R.id.station_info_name)
    RelativeLayout stationInfoName;
    @BindView(R.id.station_info_name_tv)
    TextView stationInfoNameTv;
    /**
     * The record read by the last updateStationInfo call. It is null when no station is stored.
     */
    private SiteInfo station;

    @Override
    protected String getTitleText() {
        return "站点信息";
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, instead of once in initData, lets changes saved by the edit screens show
        // up when the user comes back.
        updateStationInfo();
    }

    /**
     * When findStation returns null, nothing is set, and the text views keep their layout defaults
     * or their previous values.
     */
    private void updateStationInfo() {
        station = StationController.findStation();
        if (station != null) {
            if (station != null) {

                if (StringUtils.isNotEmpty(station.getStationName())) {
                    stationInfoNameTv.setText(station.getStationName());
                } else {
                    stationInfoNameTv.setText("请先绑定站点");
                }

                // The address parts are joined with no separator. For example, province "A", city
                // "B", an empty area and address "C" give "ABC". The placeholder appears only when
                // all four parts are empty.
                StringBuffer addressBuffer = new StringBuffer();
                if (StringUtils.isNotEmpty(station.getProvinceName())) {
                    addressBuffer.append(station.getProvinceName());
                }
                if (StringUtils.isNotEmpty(station.getCityName())) {
                    addressBuffer.append(station.getCityName());
                }
                if (StringUtils.isNotEmpty(station.getAreaName())) {
                    addressBuffer.append(station.getAreaName());
                }
                if (StringUtils.isNotEmpty(station.getAddress())) {
                    addressBuffer.append(station.getAddress());
                }
                if (StringUtils.isNotEmpty(addressBuffer.toString())) {
                    stationInfoAddressTv.setText(addressBuffer.toString());
                } else {
                    stationInfoAddressTv.setText("请设置站点地址");
                }

                // Three spaces always go between the name and the phone, so the emptiness check
                // trims first. A name "X" with no phone shows "X   ", and an empty name and phone
                // show the placeholder.
                StringBuffer contactBuffer = new StringBuffer();
                if (StringUtils.isNotEmpty(station.getContactName())) {
                    contactBuffer.append(station.getContactName());
                }
                contactBuffer.append("   ");
                if (StringUtils.isNotEmpty(station.getContactPhone())) {
                    contactBuffer.append(station.getContactPhone());
                }
                if (StringUtils.isNotEmpty(contactBuffer.toString().trim())) {
                    stationInfoPhoneTv.setText(contactBuffer.toString());
                } else {
                    stationInfoPhoneTv.setText("请设置站点联系人");
                }
                // The placeholder appears only when both times are empty. Otherwise a null side
                // becomes an empty string, so open "08:00" with no close time shows "08:00-".
                if (StringUtils.isEmpty(station.getOpenTime()) && StringUtils.isEmpty(station.getCloseTime())) {
                    stationInfoTimeTv.setText("请设置站点营业时间");
                } else {
                    stationInfoTimeTv.setText((station.getOpenTime() == null ? "" : station.getOpenTime()) + "-"
                            + (station.getCloseTime() == null ? "" : station.getCloseTime()));
                }
            }
        }
    }

    /**
     * The page_type extra tells the opened screen which field to edit. It is a string for
     * ContactInfoActivity and the integer 1 for AddressInputActivity. If the edit check fails, no
     * screen opens.
     */
    @OnClick({R.id.station_info_name, R.id.station_info_address, R.id.station_info_phone, R.id.station_info_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.station_info_name:
                // The name row checks CommonParams.canEdit(), while the other three rows call
                // checkCanEdit(context).
                if (CommonParams.canEdit()) {
                    startActivity(new Intent(this, ContactInfoActivity.class).putExtra("page_type", "update_name"));
                }
                break;
            case R.id.station_info_address:
                if (CommonParams.checkCanEdit(context))
                    startActivity(new Intent(this, AddressInputActivity.class).putExtra("page_type", 1));
                break;
            case R.id.station_info_phone:
                if (CommonParams.checkCanEdit(context))
                    startActivity(new Intent(this, ContactInfoActivity.class).putExtra("page_type", "update_phone"));
                break;
            case R.id.station_info_time:
                if (CommonParams.checkCanEdit(context))
                    startActivity(new Intent(this, ContactInfoActivity.class).putExtra("page_type", "update_time"));
                break;
        }
    }
}
