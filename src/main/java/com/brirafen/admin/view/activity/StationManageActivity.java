/*
 * Station settings menu that shows the station name and opens the info, express company and roster
 * screens. Each onResume reads the stored station and passes it to showStation. showStation
 * displays the name and, when a record exists, writes it back through
 * StationController.insertStation using the stored record's id. createPresenter supplies a
 * ManagePresenter built around this activity.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.ManageContract;
import com.brirafen.admin.mvp.presenter.ManagePresenter;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class StationManageActivity extends BaseManyActivity implements ManageContract.View {
    @BindView(R.id.station_manage_info)
    RelativeLayout stationManageInfo;
    @BindView(R.id.station_manage_company)
    RelativeLayout stationManageCompany;
    @BindView(R.id.station_manage_roster)
    RelativeLayout stationManageRoster;
    @BindView(R.id.station_manage_address)
    TextView stationManageAddress;
    /**
     * The record last passed to showStation. It may be null.
     */
    private SiteInfo station;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Builds the presenter returned by createPresenter, with this activity as its view.
     */
    public ManageContract.Presenter<ManageContract.View> buildPresenter() {
        return new ManagePresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "站点设置";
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
        return R.layout.activity_station_manage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lookup runs on every resume, so a name changed in StationInfoActivity appears when
        // the user returns.
        station = StationController.findStation();
        showStation(station);
    }

    /**
     * The info row opens without any edit check. The company and roster rows open only when
     * CommonParams.checkCanEdit(context) passes.
     */
    @OnClick({R.id.station_manage_info, R.id.station_manage_company, R.id.station_manage_roster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.station_manage_info:
                startActivity(new Intent(this, StationInfoActivity.class));
                break;
            case R.id.station_manage_company:
                if (CommonParams.checkCanEdit(context))
                    startActivity(new Intent(this, ExpressCompanyActivity.class));
                break;
            case R.id.station_manage_roster:
                if (CommonParams.checkCanEdit(context))
                    startActivity(new Intent(this, YellowAndWhiteListActivity.class));
                break;
        }
    }

    /**
     * A null station shows the placeholder and saves nothing. A non-null station shows its name,
     * or the placeholder when the name is empty, and is then saved.
     */
    public void showStation(SiteInfo station) {
        this.station = station;
        if (station != null) {
            StringBuffer addressBuffer = new StringBuffer();
            if (StringUtils.isNotEmpty(station.getStationName())) {
                stationManageAddress.setText(station.getStationName());
            } else {
                stationManageAddress.setText("请先绑定站点");
            }
            // Reuse the stored record's id so the insert replaces it
            SiteInfo info = StationController.findStation();
            // If nothing is stored yet, the station keeps its own id for the insert.
            if (info != null)
                station.setId(info.getId());
            // Logs the record as JSON at error level under the tag "TGA" just before it is saved.
            Log.e("TGA", new Gson().toJson(station));
            StationController.insertStation(station);
        } else {
            stationManageAddress.setText("请设置站点信息");
        }
    }
}
