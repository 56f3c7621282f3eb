/*
 * Shows the station settings menu and keeps its station label in step with the locally stored
 * station. onResume reads the station through StationController, and showStationInfo shows its
 * name and writes it back to the store. onClick opens the sub-setting screens for the six rows
 * that initContent wires to it. Three of those rows open only when UserGuard.checkStationAccess
 * returns true. When the newbie guide is at the express company step, initContent also attaches a
 * guide to that row.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.ObjectPresenter;
import com.brirafen.admin.databinding.ActivityStationManageBinding;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.guide.NewbieGuideManager;
import com.brirafen.admin.view.activity.function.delivery.fee.settlement.DeliveryFeeSettlementSettingActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.post.ExpressCompanyPostActivity;
import com.brirafen.admin.view.activity.mine.shelf.GoodsShelfSettingActivity;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.google.gson.Gson;

import app.express.contract.BoxPresenterBase;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

public class StationManageActivity extends BaseMany1Activity<MvpView, BoxPresenterBase<MvpView>, ActivityStationManageBinding> implements MvpView, View.OnClickListener {


    /**
     * Last station passed to showStationInfo; it is null when nothing is stored.
     */
    private SiteInfo siteInfo;

    @Override
    public BoxPresenterBase<MvpView> createPresenter() {
        return new ObjectPresenter(this);
    }

    /**
     * Besides updating the label, this writes the given station back through
     * StationController.insertStation. Every call, including the one from onResume, therefore
     * stores it again.
     */
    public void showStationInfo(SiteInfo siteInfo) {
        this.siteInfo = siteInfo;
        // A null station shows a prompt to set up station info. A station with an empty name shows
        // a prompt to bind a station first.
        if (siteInfo != null) {
            if (OrderValidator.isNotEmpty(siteInfo.getStationName())) {
                binding.stationManageAddress.setText(siteInfo.getStationName());
            } else {
                binding.stationManageAddress.setText("请先绑定站点");
            }

            // Copies the id of the station already in the store onto the incoming object before
            // the insert. insertStation then gets the stored record's id rather than whatever id
            // the incoming object carried.
            SiteInfo info = StationController.findStation();
            if (info != null) {
                siteInfo.setId(info.getId());
            }
            Log.e("TGA", new Gson().toJson(siteInfo));
            StationController.insertStation(siteInfo);
        } else {
            binding.stationManageAddress.setText("请设置站点信息");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.station_manage_info://站点信息
                startActivity(new Intent(this, StationInfoActivity.class));
                break;
            case R.id.station_manage_company://快递商设置
                // Express company, posting company and print settings open only when
                // UserGuard.checkStationAccess returns true. Station info, shelf and delivery fee
                // settings open without that check.
                if (UserGuard.checkStationAccess(hostContext)) {
                    startActivity(new Intent(this, ExpressCompanyActivity.class));
                }
                break;
            case R.id.station_manage_company_post://寄件快递商设置
                if (UserGuard.checkStationAccess(hostContext)) {
                    startActivity(new Intent(this, ExpressCompanyPostActivity.class));
                }
                break;
            case R.id.rl_print_setting://打印设置
                if (UserGuard.checkStationAccess(hostContext)) {
                    startActivity(new Intent(hostContext, PrintSettingFirstActivity.class));
                }
                break;
            case R.id.rl_shelf_setting://货架设置
                startActivity(new Intent(hostContext, GoodsShelfSettingActivity.class));
                break;
            case R.id.rl_deliver_fee_setting:
                startActivity(new Intent(this, DeliveryFeeSettlementSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads again on each resume, so the label shows what is stored when the user comes back
        // from a sub-screen.
        siteInfo = StationController.findStation();
        showStationInfo(siteInfo);
    }

    @Override
    protected String getTitleText() {
        return "站点设置";
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manage;
    }


    @Override
    protected void initContent() {
        binding.stationManageInfo.setOnClickListener(this);
        binding.stationManageCompany.setOnClickListener(this);
        binding.stationManageCompanyPost.setOnClickListener(this);
        binding.rlPrintSetting.setOnClickListener(this);
        binding.rlShelfSetting.setOnClickListener(this);
        binding.rlDeliverFeeSetting.setOnClickListener(this);
        initCompanySetting();
    }

    //当前引导步骤为快递商设置时显示引导
    private void initCompanySetting() {
        // equals is called on the literal, so a null step from the guide manager is handled and
        // simply skips the guide.
        String currentStep = NewbieGuideManager.getInstance().getCurrentStep();
        if ("StationSetting-DispatchExpressCompany".equals(currentStep)) {
            NewbieGuideManager.getInstance().showStationCompanyGuide(this, binding.stationManageCompany);
        }
    }
}
