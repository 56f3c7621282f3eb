/*
 * Start screen for sending parcels: shows today's send statistics and links to four related
 * screens. initData fires one statistics request whose callback fills three counters, guarded so a
 * closing screen is left alone. Clicks on the four bound areas are sent by view id to separate
 * activities. All ids come from the same layout that the generated binding class wires up.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.DataSendStatisticsBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 寄件管理
 */

public class SendManageActivity extends BaseManyActivity {

    @BindView(R.id.tv_in_send)
    TextView tvInSend;
    @BindView(R.id.tv_today_send)
    TextView tvTodaySend;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_today_print)
    TextView tvTodayPrint;
    @BindView(R.id.ll_scan_order)
    LinearLayout llScanOrder;


    @Override
    protected void initData() {
        loadStatistics();
    }

    /**
     * Every id listed here gets a listener in the binding class, and all of them reach this single
     * method.
     */
    @OnClick({R.id.rl_station_send, R.id.rl_in_send, R.id.ll_scan_order,R.id.ll_new_send})
    @Override
    public void onViewClicked(View view) {
        // Base class handling runs before the navigation switch.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.rl_station_send:
                startActivity(new Intent(mContext, StationSendOrderManagerActivity.class));
                break;
            case R.id.rl_in_send:
                startActivity(new Intent(mContext, DoorSendOrderManagerActivity.class));
                break;
            case R.id.ll_scan_order:
                startActivity(new Intent(mContext, SendCodeActivity.class));
                break;
            case R.id.ll_new_send:
                startActivity(new Intent(mContext, PackageNewAddActivity.class));
                break;
            // Ids not listed above, such as ones the base class handles, fall through without
            // navigating.
            default:
                break;
        }
    }

    private void loadStatistics() {
        // Starts from the base parameters and adds three filter fields, all sent as strings.
        Map<String, String> mapParams = ParamUtils.getBaseParams(mContext);
        mapParams.put("ExpressCompanyId", "-1");
        // Today's date is taken once per request, so the counters are not refreshed if the screen
        // stays open past midnight.
        mapParams.put("Time", TimeUtil.getCurrentDate());
        mapParams.put("Type", "1");
        RequestBody requestBody = RequestParams.buildBody(mapParams, ParamUtils
                .getSignKey());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getSendStatistics(requestBody)).subscribe(new ResponseCallback<DataSendStatisticsBean>() {

            @Override
            public void onSuccess(DataSendStatisticsBean dataSendStatisticsBean) {
                // A null body or a finishing activity leaves the counters as laid out.
                if (dataSendStatisticsBean != null && !isFinishing()) {
                    // Concatenating with an empty string makes setText always receive text rather
                    // than a number.
                    tvTodaySend.setText(dataSendStatisticsBean.getCount() + "");
                    tvTodayMoney.setText(dataSendStatisticsBean.getAmount() + "");
                    // This field shows the wait-accept count returned by the server.
                    tvTodayPrint.setText(dataSendStatisticsBean.getWaitAcceptCount() + "");
                }
            }

            @Override
            public void onFailure(int status, String message) {
                // The server's failure message is shown briefly and the counters stay unchanged.
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen makes its request itself.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "寄件";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_manage;
    }
}
