/*
 * Shows the stored station's name, address, contact and opening hours, with a placeholder text for
 * each one that is empty. onResume calls showStationInfo every time the screen comes to the front,
 * so the views are rebuilt from StationController.findStation after each return. Taps on the four
 * rows go through onClick. The address, contact and time rows open their edit screen only when
 * UserGuard.checkStationAccess passes, while the name row only runs an account check.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.ActivityStationInfoBinding;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public class StationInfoActivity extends BaseMany1Activity<MvpView, Presenter<MvpView>, ActivityStationInfoBinding> implements View.OnClickListener {
    /**
     * Replaced on each showStationInfo call and read only within that method.
     */
    private SiteInfo siteInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_info;
    }

    @Override
    protected String getTitleText() {
        return "站点信息";
    }

    @Override
    protected void onResume() {
        super.onResume();
        showStationInfo();
    }

    private void showStationInfo() {
        siteInfo = StationController.findStation();

        // With no stored station the method returns before touching any view, so the texts keep
        // whatever they showed before.
        if (siteInfo == null || siteInfo == null) {
            return;
        }

        if (OrderValidator.isNotEmpty(siteInfo.getStationName())) {
            binding.stationInfoNameTv.setText(siteInfo.getStationName());
        } else {
            binding.stationInfoNameTv.setText("请先绑定站点");
        }

        // The parts are joined with no separator, in the order province, city, area, township and
        // street address; a missing part is skipped, and if all five are empty the placeholder is
        // shown.
        StringBuffer addressBuffer = new StringBuffer();
        if (OrderValidator.isNotEmpty(siteInfo.getProvinceName())) {
            addressBuffer.append(siteInfo.getProvinceName());
        }

        if (OrderValidator.isNotEmpty(siteInfo.getCityName())) {
            addressBuffer.append(siteInfo.getCityName());
        }

        if (OrderValidator.isNotEmpty(siteInfo.getAreaName())) {
            addressBuffer.append(siteInfo.getAreaName());
        }

        if (OrderValidator.isNotEmpty(siteInfo.getTownshipName())) {
            addressBuffer.append(siteInfo.getTownshipName());
        }

        if (OrderValidator.isNotEmpty(siteInfo.getAddress())) {
            addressBuffer.append(siteInfo.getAddress());
        }

        if (OrderValidator.isNotEmpty(addressBuffer.toString())) {
            binding.stationInfoAddressTv.setText(addressBuffer.toString());
        } else {
            binding.stationInfoAddressTv.setText("请设置站点地址");
        }

        StringBuffer phoneBuffer = new StringBuffer();
        if (OrderValidator.isNotEmpty(siteInfo.getContactName())) {
            phoneBuffer.append(siteInfo.getContactName());
        }
        // The three spaces are always appended, so the check below trims first; without the trim a
        // record with neither name nor phone would show blank spaces instead of the placeholder. A
        // name with no phone shows the name followed by three spaces.
        phoneBuffer.append("   ");
        if (OrderValidator.isNotEmpty(siteInfo.getContactPhone())) {
            phoneBuffer.append(siteInfo.getContactPhone());
        }

        if (OrderValidator.isNotEmpty(phoneBuffer.toString().trim())) {
            binding.stationInfoPhoneTv.setText(phoneBuffer.toString());
        } else {
            binding.stationInfoPhoneTv.setText("请设置站点联系人");
        }

        // The placeholder shows only when both times are empty. If just one is set, the other side
        // of the dash stays empty.
        if (OrderValidator.isEmpty(siteInfo.getOpenTime()) && OrderValidator.isEmpty(siteInfo.getCloseTime())) {
            binding.stationInfoTimeTv.setText("请设置站点营业时间");
        } else {
            // Null times become empty strings, so the dash always appears; an opening time of
            // "08:00" with no closing time gives "08:00-".
            binding.stationInfoTimeTv.setText((siteInfo.getOpenTime() == null ? "" : siteInfo.getOpenTime()) + "-"
                    + (siteInfo.getCloseTime() == null ? "" : siteInfo.getCloseTime()));
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    protected void initContent() {
        binding.stationInfoAddress.setOnClickListener(this);
        binding.stationInfoPhone.setOnClickListener(this);
        binding.stationInfoTime.setOnClickListener(this);
        binding.stationInfoName.setOnClickListener(this);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.station_info_name://站点名称
                // The name row opens nothing; it only runs the account check.
                UserGuard.checkAccountEnabled(hostContext);
                break;
            case R.id.station_info_address://站点地址
                if (UserGuard.checkStationAccess(hostContext)) {
                    // The address screen gets page_type as the int 1, while the contact screen
                    // below gets the strings "update_phone" or "update_time".
                    startActivity(new Intent(this, AddressInputActivity.class).putExtra("page_type",
                            1));
                }
                break;
            case R.id.station_info_phone://站点电话
                if (UserGuard.checkStationAccess(hostContext)) {
                    startActivity(new Intent(this, ContactInfoActivity.class).putExtra("page_type",
                            "update_phone"));
                }
                break;
            case R.id.station_info_time://营业时间
                if (UserGuard.checkStationAccess(hostContext)) {
                    startActivity(new Intent(this, ContactInfoActivity.class).putExtra("page_type",
                            "update_time"));
                }
                break;
        }
    }
}
