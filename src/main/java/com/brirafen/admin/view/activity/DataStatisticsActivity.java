/*
 * Shows totals for one period and one company on one of three panels chosen by type: orders, sent
 * items and money. Every filter change (type, company, date, the day/month toggle, the select
 * button and each resume) runs updateStatistics, which asks the presenter for sender or express
 * totals depending on which panel is visible. The filters are exposed through getCompanyId,
 * getTime and getType, and results come back to showSendStatistics or showExpressStatistics.
 * Tapping a count row opens a detail screen with the same filter values. The company list, the
 * selected company index and the company picker have to change together, which the type picker's
 * handler does.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.DataStatisticsContract;
import com.brirafen.admin.mvp.presenter.DataStatisticsPresenter;
import com.brirafen.admin.db.bean.DataExpressStatisticsBean;
import com.brirafen.admin.db.bean.DataSendStatisticsBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.ExpressCompanyHelper;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataStatisticsActivity extends BaseManyActivity
        implements DataStatisticsContract.View2 {

    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_total_type)
    LinearLayout llTotalType;
    @BindView(R.id.tv_kuaidigongsi)
    TextView tvKuaidigongsi;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_day_month)
    ImageView ivDayMonth;
    @BindView(R.id.list_selections)
    LinearLayout listSelections;
    @BindView(R.id.tv_ruku)
    TextView tvRuku;
    @BindView(R.id.ll_ruku)
    LinearLayout llRuku;
    @BindView(R.id.tv_paijian)
    TextView tvPaijian;
    @BindView(R.id.ll_paijian)
    LinearLayout llPaijian;
    @BindView(R.id.tv_qiandan)
    TextView tvQiandan;
    @BindView(R.id.ll_qiandan)
    LinearLayout llQiandan;
    @BindView(R.id.tv_daipai)
    TextView tvDaipai;
    @BindView(R.id.ll_daipai)
    LinearLayout llDaipai;
    @BindView(R.id.tv_daiqian)
    TextView tvDaiqian;
    @BindView(R.id.ll_daiqian)
    LinearLayout llDaiqian;
    @BindView(R.id.tv_qianshou)
    TextView tvQianshou;
    @BindView(R.id.ll_qianshou)
    LinearLayout llQianshou;
    @BindView(R.id.tv_weti)
    TextView tvWeti;
    @BindView(R.id.ll_wenti)
    LinearLayout llWenti;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.tv_fail_message)
    TextView tvFailMessage;
    @BindView(R.id.tv_money_in)
    TextView tvMoneyIn;
    @BindView(R.id.tv_money_out)
    TextView tvMoneyOut;
    @BindView(R.id.statics_type_order)
    ScrollView staticsTypeOrder;
    @BindView(R.id.tv_zizhimiandan)
    TextView tvZizhimiandan;
    @BindView(R.id.tv_dianzimiandan)
    TextView tvDianzimiandan;
    @BindView(R.id.tv_shangmenqujian)
    TextView tvShangmenqujian;
    @BindView(R.id.tv_daozhanjijian)
    TextView tvDaozhanjijian;
    @BindView(R.id.tv_lanjian_count)
    TextView tvLanjianCount;
    @BindView(R.id.tv_lanjian_money)
    TextView tvLanjianMoney;
    @BindView(R.id.statics_type_sender)
    ScrollView staticsTypeSender;
    @BindView(R.id.tv_selction2)
    TextView tvSelction2;
    @BindView(R.id.tv_time_money_in)
    TextView tvTimeMoneyIn;
    @BindView(R.id.tv_time_out)
    TextView tvTimeMoneyOut;
    @BindView(R.id.statics_type_money)
    ScrollView staticsTypeMoney;


    /**
     * Companies behind the company picker, without its leading "全部" entry; getCompanyId indexes
     * this list with selectedCompanyIndex - 1, so the list and the index are always replaced
     * together.
     */
    List<ExpressCompany> expressCompanies = new ArrayList<>();
    List<String> typeNames = new ArrayList<>();
    //--
    private OptionsPickerView companyPicker;
    private OptionsPickerView typePicker;
    private TimePickerView timePicker;
    private LoadingDialog loadingDialog;
    //----
    private boolean monthMode = false;//是否是月模式
    private String selectedTimeText = "";
    /**
     * 0 means the "全部" entry and maps to company id "-1"; any n above 0 means
     * expressCompanies.get(n - 1).
     */
    private int selectedCompanyIndex = 0;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public DataStatisticsContract.Presenter<DataStatisticsContract.View2> newPresenter() {
        return new DataStatisticsPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statics;
    }

    @Override
    protected String getTitleText() {
        return "数据统计";
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts with the type-2 company list; picking a statistics type later swaps this list and
        // rebuilds the company picker.
        expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(2);
        initCompanyPicker(expressCompanies);
        initTypePicker();
        initTimePicker();
    }

    @Override
    protected void initView() {
        // Uses the company picker that initData builds. The date labels start at today in day
        // mode, and getTime reads tvData, so this is the first Time sent.
        ExpressCompanyHelper.setupCompanyPicker(companyPicker, mContext, tvKuaidigongsi);
        tvData.setText(DateUtils.getToday());
        tvTimeMoneyIn.setText(DateUtils.getToday());
        tvTimeMoneyOut.setText(DateUtils.getToday());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clicking btn_select runs updateStatistics through OnClick, so the numbers reload on
        // every resume, including the first start and each return from a detail screen.
        DataStatisticsActivity.this.findViewById(R.id.btn_select).performClick();
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
    }

    //---------------------------------------------逻辑-------------------------------------------
    @OnClick({R.id.ll_ruku, R.id.ll_paijian, R.id.ll_qiandan, R.id.ll_daipai, R.id.ll_daiqian, R.id.ll_qianshou, R.id.ll_wenti, R.id.ll_message, R.id.ll_fail, R.id.ll_total_type, R.id.ll_company, R.id.iv_day_month, R.id.tv_data, R.id.btn_select})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_ruku:
                // Each count row opens the detail list with the current filters. The flag becomes
                // its SendOrderType, which there picks the title, the adapter and the request: 7
                // and 8 open message lists and the rest open order lists.
                startDataList(1);
                break;
            case R.id.ll_paijian:
                startDataList(2);
                break;
            case R.id.ll_qiandan:
                startDataList(3);
                break;
            case R.id.ll_daipai:
                startDataList(4);
                break;
            case R.id.ll_daiqian:
                // This row opens a different screen and passes the same three filter values under
                // the keys params_one, params_two and params_three.
                intent = new Intent(mContext, OutStockInfoActivity.class);
                intent.putExtra("params_one", getCompanyId());
                intent.putExtra("params_two", getTime());
                intent.putExtra("params_three", getType());
                startActivity(intent);
                break;
            case R.id.ll_qianshou:
                startDataList(5);
                break;
            case R.id.ll_wenti:
                startDataList(6);
                break;
            case R.id.ll_message:
                startDataList(7);
                break;
            case R.id.ll_fail:
                startDataList(8);
                break;
            case R.id.ll_total_type:
                if (typePicker != null) {
                    typePicker.e();
                }
                break;
            case R.id.ll_company:
                if (companyPicker != null) {
                    companyPicker.e();
                }
                break;
            case R.id.iv_day_month:
                // Toggles between day and month. All three date labels jump to today or to this
                // month, the time picker is rebuilt because its column flags depend on monthMode,
                // and the numbers are fetched again for the new period.
                if (monthMode) {
                    ivDayMonth.setImageResource(R.drawable.day);
                    tvData.setText(DateUtils.getToday());
                    tvTimeMoneyIn.setText(DateUtils.getToday());
                    tvTimeMoneyOut.setText(DateUtils.getToday());
                    monthMode = false;
                    initTimePicker();
                } else {
                    ivDayMonth.setImageResource(R.drawable.month);
                    tvData.setText(DateUtils.getThisMonth());
                    tvTimeMoneyIn.setText(DateUtils.getThisMonth());
                    tvTimeMoneyOut.setText(DateUtils.getThisMonth());
                    monthMode = true;
                    initTimePicker();
                }
                updateStatistics();
                break;
            case R.id.tv_data:
                timePicker.e();
                break;
            case R.id.btn_select:
                updateStatistics();
                break;
        }
    }

    //开启数据详情列表界面
    private void startDataList(int flag) {
        // Sends the filter values read at tap time, so the detail screen matches the company, date
        // and period behind the numbers on screen.
        startActivity(new Intent(mContext, DataListInfoActivity.class)
                .putExtra("ExpressCompanyId", getCompanyId())
                .putExtra("Time", getTime())
                .putExtra("Type", getType())
                .putExtra("SendOrderType", flag));
    }

    //更新
    private void updateStatistics() {
        // Only the sender panel has its own request. The order panel and the money panel are both
        // filled from the express totals, which carry the money-in and money-out figures as well.
        if (staticsTypeSender.getVisibility() == View.VISIBLE) {
            ((DataStatisticsContract.Presenter) getPresenter()).loadSendStatistics();
        } else {
            ((DataStatisticsContract.Presenter) getPresenter()).loadExpressStatistics();
        }
    }

    private void initCompanyPicker(final List<ExpressCompany> list) {
        companyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//将获取的option1 就行显示出来
                // Picker index 0 is "全部", and any other index is one past its place in list.
                // Example: list [A, B] gives names [全部, A, B], so picking 2 shows B, and
                // getCompanyId then returns B's id.
                selectedCompanyIndex = options1;
                if (options1 == 0) {
                    tvKuaidigongsi.setText("全部");
                } else {
                    tvKuaidigongsi.setText(list.get(options1 - 1).getExpressName());
                }
                updateStatistics();
            }
        })
                .c("快递公司选择")
                .a();
        // Names are built in the same order as list, with "全部" in front, which keeps the index
        // shift above consistent.
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getExpressName());
        }
        companyPicker.a(names);
        companyPicker.c(true);
    }

    private void initTypePicker() {
        // Runs once from initData; each call would append the three names again. Indexes 0, 1 and
        // 2 select the order, sender and money panels.
        typeNames.add("派件");
        typeNames.add("寄件");
        typeNames.add("收支");
        typePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//将获取的option1 就行显示出来
                tvType.setText(typeNames.get(options1));
                // Changing the type resets the company to "全部" and index 0 before the list is
                // swapped, so getCompanyId never reads the new list with an old position.
                expressCompanies.clear();
                tvKuaidigongsi.setText("全部");
                selectedCompanyIndex = 0;
                if (options1 == 0) {
                    staticsTypeOrder.setVisibility(View.VISIBLE);
                    staticsTypeSender.setVisibility(View.GONE);
                    staticsTypeMoney.setVisibility(View.GONE);
                    expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
                    llCompany.setEnabled(true);
                } else if (options1 == 1) {
                    staticsTypeOrder.setVisibility(View.GONE);
                    staticsTypeSender.setVisibility(View.VISIBLE);
                    staticsTypeMoney.setVisibility(View.GONE);
                    expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(1);
                    llCompany.setEnabled(true);
                } else {
                    staticsTypeOrder.setVisibility(View.GONE);
                    staticsTypeSender.setVisibility(View.GONE);
                    staticsTypeMoney.setVisibility(View.VISIBLE);
                    expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(2);
                    // For the money panel the company row is disabled, so the filter stays at "全部"
                    // and getCompanyId sends "-1".
                    llCompany.setEnabled(false);
                }
                // A new company picker is built over the new list, replacing the old one.
                initCompanyPicker(expressCompanies);
                updateStatistics();
            }
        })
                .c("")
                .a();
        typePicker.a(typeNames);
        typePicker.c(true);
    }


    private void initTimePicker() {
        timePicker = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (monthMode) {
                    // The same formatted text goes to all three date labels. tvData is what
                    // getTime sends, together with getType's "2" in month mode or "1" in day mode.
                    tvData.setText(DateUtils.formatMonth(date));
                    tvTimeMoneyIn.setText(DateUtils.formatMonth(date));
                    tvTimeMoneyOut.setText(DateUtils.formatMonth(date));
                } else {
                    tvData.setText(DateUtils.formatDay(date));
                    tvTimeMoneyIn.setText(DateUtils.formatDay(date));
                    tvTimeMoneyOut.setText(DateUtils.formatDay(date));
                }
                updateStatistics();
            }
        })
                .a("选择时间")
                .a(new boolean[]{true, true, !monthMode, false, false, false})
                .a();
        timePicker.c(true);
    }


    @Override
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(mContext);
        }
        //--------------
        this.loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public String getCompanyId() {
        // Example: with selectedCompanyIndex 0 this returns "-1" for all companies; with 2 it
        // returns the id of expressCompanies.get(1).
        return selectedCompanyIndex == 0 ? "-1" : expressCompanies.get(selectedCompanyIndex - 1).getExpressId();
    }

    @Override
    public String getTime() {
        return tvData.getText().toString();
    }

    @Override
    public String getType() {
        return monthMode ? "2" : "1";
    }

    @Override
    public void showSendStatistics(DataSendStatisticsBean bean) {
        // A null bean leaves the previous numbers on screen.
        if (bean != null) {
            // Appending "" turns each number into text, because a bare int passed to setText would
            // be read as a string resource id.
            tvLanjianCount.setText(bean.getCount() + "");
            tvLanjianMoney.setText(bean.getAmount() + "");
            tvZizhimiandan.setText(bean.getPaperyCount() + "");
            tvDianzimiandan.setText(bean.getElectronicCount() + "");
            tvShangmenqujian.setText(bean.getFlyManPostCount() + "");
            tvDaozhanjijian.setText(bean.getStationPostCount() + "");
        }
    }

    @Override
    public void showExpressStatistics(DataExpressStatisticsBean bean) {
        if (bean != null) {
            tvRuku.setText(bean.getCount() + "");
            tvPaijian.setText(bean.getExpressInCount() + "");
            tvQiandan.setText(bean.getExpressOutCount() + "");
            tvDaipai.setText(bean.getWaitExpressInCount() + "");
            tvDaiqian.setText(bean.getWaitExpressOutCount() + "");
            tvQianshou.setText(bean.getSignedCount() + "");
            tvWeti.setText(bean.getAbnormalCount() + "");
            tvSuccessMessage.setText(bean.getSMSStatisticsSucess() + "");
            tvFailMessage.setText(bean.getSMSStatisticsFail() + "");
            tvMoneyIn.setText(bean.getGetMoney() + "");
            tvMoneyOut.setText(bean.getOutMoney() + "");
        }
    }

}
