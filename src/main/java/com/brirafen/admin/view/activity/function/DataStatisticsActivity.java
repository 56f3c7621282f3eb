/*
 * Shows delivery, sending and money statistics for a chosen express company, date and statistics
 * kind, and opens detail lists from the count panels. Three pickers (company, kind, time) and the
 * day/month toggle update shared state: selectedCompanyIndex, expressCompanies, isMonthMode and
 * the date text in tvData. Each of these changes ends in refreshStatistics, which asks the
 * presenter for send or express figures depending on which panel is visible. showSendStatistics
 * and showExpressStatistics, the View2 callbacks, write a bean's numbers into the text views. The
 * getters getExpressCompanyId, getTime and getType turn the selection state into the query values
 * that the detail screens receive as extras.
 */
package com.brirafen.admin.view.activity.function;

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
import com.brirafen.admin.mvp.presenter.StatisticsPresenter;
import com.brirafen.admin.mvp.contract.StatisticsContract;
import com.brirafen.admin.db.bean.DataExpressStatisticsBean;
import com.brirafen.admin.db.bean.DataSendStatisticsBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.TimeUtil;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.ExpressCompanyHelper;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataStatisticsActivity extends BaseManyActivity implements StatisticsContract.View2 {


    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_ruku)
    LinearLayout llRuku;
    @BindView(R.id.tv_ruku)
    TextView tvRuku;
    @BindView(R.id.tv_paijian)
    TextView tvPaijian;
    @BindView(R.id.tv_qiandan)
    TextView tvQiandan;
    @BindView(R.id.tv_daipai)
    TextView tvDaipai;
    @BindView(R.id.tv_daiqian)
    TextView tvDaiqian;
    @BindView(R.id.tv_qianshou)
    TextView tvQianshou;
    @BindView(R.id.tv_weti)
    TextView tvWeti;
    @BindView(R.id.tv_shelves)
    TextView tvShelves;
    @BindView(R.id.tv_success_message)
    TextView tvSuccessMessage;
    @BindView(R.id.tv_fail_message)
    TextView tvFailMessage;
    @BindView(R.id.tv_money_in)
    TextView tvMoneyIn;
    @BindView(R.id.tv_money_out)
    TextView tvMoneyOut;
    @BindView(R.id.list_selections)
    LinearLayout listSelections;
    @BindView(R.id.ll_total_type)
    LinearLayout llTotalType;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.btn_select)
    Button btnSelect;

    @BindView(R.id.tv_selction2)
    TextView tvSelction2;
    @BindView(R.id.tv_kuaidigongsi)
    TextView tvKuaidigongsi;

    @BindView(R.id.statics_type_money)
    ScrollView staticsTypeMoney;

    @BindView(R.id.statics_type_order)
    ScrollView staticsTypeOrder;

    @BindView(R.id.statics_type_sender)
    ScrollView staticsTypeSender;
    @BindView(R.id.iv_day_month)
    ImageView ivDayMonth;
    @BindView(R.id.tv_time_money_in)
    TextView tvTimeMoneyIn;
    @BindView(R.id.tv_time_out)
    TextView tvTimeMoneyOut;


    @BindView(R.id.tv_lanjian_count)
    TextView tvLanjianCount;
    @BindView(R.id.tv_lanjian_money)
    TextView tvLanjianMoney;
    @BindView(R.id.tv_zizhimiandan)
    TextView tvZizhimiandan;
    @BindView(R.id.tv_dianzimiandan)
    TextView tvDianzimiandan;
    @BindView(R.id.tv_shangmenqujian)
    TextView tvShangmenqujian;
    @BindView(R.id.tv_daozhanjijian)
    TextView tvDaozhanjijian;


    @BindView(R.id.ll_wenti)
    LinearLayout llWenti;
    @BindView(R.id.ll_qiandan)
    LinearLayout llQiandan;
    @BindView(R.id.ll_shelves)
    LinearLayout llShelves;

    @BindView(R.id.ll_daipai)
    LinearLayout llDaipai;
    @BindView(R.id.ll_daiqian)
    LinearLayout llDaiqian;
    @BindView(R.id.ll_qianshou)
    LinearLayout llQianshou;
    @BindView(R.id.ll_paijian)
    LinearLayout llPaijian;

    /**
     * Companies behind the company picker, without its leading "全部" entry. The list is replaced
     * whenever the statistics kind changes, and getExpressCompanyId indexes it with
     * selectedCompanyIndex - 1.
     */
    List<ExpressCompany> expressCompanies = new ArrayList<>();
    /**
     * Labels of the kind picker. Their positions 0, 1 and 2 select the order, sender and money
     * panels in setupTypePicker.
     */
    List<String> typeNames = new ArrayList<>();
    private LoadingDialog loadingDialog;

    private OptionsPickerView companyPicker;
    private OptionsPickerView typePicker;
    private TimePickerView timePicker;
    /**
     * False for day statistics, true for month. It decides the date format shown, whether the time
     * picker has a day column, and the value getType returns.
     */
    private boolean isMonthMode = false;

    private String lastCompanyId = "";
    /**
     * Position chosen in the company picker, where 0 is "全部". It is reset to 0 on every kind
     * change, so it cannot point past a freshly loaded, possibly shorter company list.
     */
    private int selectedCompanyIndex = 0;

    public StatisticsContract.Presenter<StatisticsContract.View2> createStatisticsPresenter() {
        return new StatisticsPresenter(context);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the type 0 companies, the same list the kind picker loads for its first entry.
        expressCompanies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        setupCompanyPicker(expressCompanies);
        setupTypePicker();
        setupTimePicker();
    }


    @Override
    protected void initViews() {
        ExpressCompanyHelper.bindCompanyPicker(companyPicker, context, tvKuaidigongsi);

        // Day mode is the starting mode, so all three date labels show today. getTime later reads
        // tvData back as the query date.
        tvData.setText(TimeUtil.getCurrentDay());
        tvTimeMoneyIn.setText(TimeUtil.getCurrentDay());
        tvTimeMoneyOut.setText(TimeUtil.getCurrentDay());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clicking the select button runs refreshStatistics through the OnClick handler, so the
        // figures reload every time the activity resumes, including the first start.
        findViewById(R.id.btn_select).performClick();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }


    @OnClick({R.id.ll_total_type, R.id.ll_company, R.id.btn_select, R.id.ll_ruku,
            R.id.ll_paijian, R.id.ll_qiandan, R.id.ll_daipai, R.id.ll_daiqian,
            R.id.ll_qianshou, R.id.ll_wenti, R.id.ll_shelves, R.id.tv_data, R.id.iv_day_month,
            R.id.ll_message, R.id.ll_fail})
    public void OnClick(View view) {
        switch (view.getId()) {
            //接件届面板点击事件
            case R.id.ll_ruku:
                // Each count panel opens DataListInfoActivity with a fixed SendOrderType code from
                // 1 to 9, plus the current company, date and mode.
                goToOutInfo(1);
                break;
            case R.id.ll_paijian:
                goToOutInfo(2);
                break;
            case R.id.ll_qiandan:
                goToOutInfo(3);
                break;
            case R.id.ll_daipai:
                goToOutInfo(4);
                break;
            case R.id.ll_daiqian:
                // This panel opens OutStockInfoActivity instead, passing the same company, date
                // and mode values under the keys params_one, params_two and params_three.
                startActivity(new Intent(context, OutStockInfoActivity.class)
                        .putExtra("params_one", getExpressCompanyId())
                        .putExtra("params_two", getTime())
                        .putExtra("params_three", getType()));
                break;
            case R.id.ll_qianshou:
                goToOutInfo(5);
                break;
            case R.id.ll_wenti:
                goToOutInfo(6);
                break;
            case R.id.ll_shelves:
                goToOutInfo(7);
                break;
            case R.id.ll_message:
                goToOutInfo(8);
                break;
            case R.id.ll_fail:
                goToOutInfo(9);
                break;
            case R.id.ll_company:
                if (companyPicker != null) companyPicker.e();
                break;
            case R.id.ll_total_type:
                if (typePicker != null) typePicker.e();
                break;
            case R.id.btn_select:
                refreshStatistics();
                break;
            //两种状态切换日月统计
            case R.id.iv_day_month:
                // Switches between day and month statistics. It swaps the icon and resets all
                // three date labels to the current day or month. It rebuilds the time picker
                // because the picker's columns are fixed when it is built. The refresh after the
                // branch reloads the figures with the new mode.
                if (isMonthMode) {
                    ivDayMonth.setImageResource(R.drawable.day);
                    tvData.setText(TimeUtil.getCurrentDay());
                    tvTimeMoneyIn.setText(TimeUtil.getCurrentDay());
                    tvTimeMoneyOut.setText(TimeUtil.getCurrentDay());
                    isMonthMode = false;
                    setupTimePicker();
                } else {
                    ivDayMonth.setImageResource(R.drawable.month);
                    tvData.setText(TimeUtil.getCurrentMonth());
                    tvTimeMoneyIn.setText(TimeUtil.getCurrentMonth());
                    tvTimeMoneyOut.setText(TimeUtil.getCurrentMonth());
                    isMonthMode = true;
                    setupTimePicker();
                }
                refreshStatistics();
                break;
            case R.id.tv_data:

                timePicker.e();
                break;
        }
    }

    /**
     * Passes the selection through the View2 getters. The detail list therefore gets the same
     * company id ("-1" for all), date text and mode code ("1" day, "2" month) as the summary.
     */
    private void goToOutInfo(int sendOrderType) {
        startActivity(new Intent(context, DataListInfoActivity.class)
                .putExtra("ExpressCompanyId", getExpressCompanyId())
                .putExtra("Time", getTime())
                .putExtra("Type", getType())
                .putExtra("SendOrderType", sendOrderType));
    }


    /**
     * Only the sender panel uses loadSendStatistics. The order and money panels both use
     * loadExpressStatistics, whose bean also carries the income and outgo figures that
     * showExpressStatistics writes.
     */
    private void refreshStatistics() {
        if (staticsTypeSender.getVisibility() == View.VISIBLE)
            ((StatisticsContract.Presenter) getPresenter()).loadSendStatistics();
        else
            ((StatisticsContract.Presenter) getPresenter()).loadExpressStatistics();
    }


    /**
     * Rebuilds the company picker from the given list with "全部" prepended, so picker position n
     * maps to list index n - 1. For example, with companies [A, B], choosing position 2 shows B's
     * name, and getExpressCompanyId then returns B's id.
     */
    private void setupCompanyPicker(final List<ExpressCompany> expressCompanies) {
        companyPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stored before the label update, so the refresh below already queries the newly
                // chosen company.
                selectedCompanyIndex = options1;
                if (options1 == 0) {
                    tvKuaidigongsi.setText("全部");
                } else {
                    tvKuaidigongsi.setText(expressCompanies.get(options1 - 1).getExpressName());
                }
                refreshStatistics();
            }
        }).c("快递公司选择").a();
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (int i = 0; i < expressCompanies.size(); i++) {
            names.add(expressCompanies.get(i).getExpressName());
        }
        companyPicker.setPicker(names);
        companyPicker.c(true);
    }

    private void setupTypePicker() {
        // Appends to typeNames, which starts empty, so the three labels sit at positions 0, 1 and
        // 2.
        typeNames.add("派件");
        typeNames.add("寄件");
        typeNames.add("收支");

        typePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvType.setText(typeNames.get(options1));
                // A kind change resets the company to "全部" and loads the company list of the
                // matching type (0, 1 or 2). It then rebuilds the company picker from that list.
                // Position 2 also disables the company row, leaving the money panel on all
                // companies.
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
                    llCompany.setEnabled(false);
                }
                setupCompanyPicker(expressCompanies);
                //切换主界面直接刷新
                refreshStatistics();
            }
        }).c("").a();
        typePicker.setPicker(typeNames);
        typePicker.c(true);
    }


    private void setupTimePicker() {

        // Rebuilt on each day/month toggle. The listener writes the picked date to all three
        // labels in the current mode's format, then refreshes. In setType, the six flags follow
        // the library's year, month, day, hour, minute and second columns, so the day column
        // appears only in day mode.
        TimePickerView.Builder pickerBuilder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (isMonthMode) {
                    tvData.setText(TimeUtil.formatMonth(date));
                    tvTimeMoneyIn.setText(TimeUtil.formatMonth(date));
                    tvTimeMoneyOut.setText(TimeUtil.formatMonth(date));
                } else {
                    tvData.setText(TimeUtil.formatDay(date));
                    tvTimeMoneyIn.setText(TimeUtil.formatDay(date));
                    tvTimeMoneyOut.setText(TimeUtil.formatDay(date));
                }
                refreshStatistics();
            }
        }).a("选择时间").setType(new boolean[]{true, true, !isMonthMode, false, false, false});

        // Replacing the field makes the tv_data click open the picker that matches the current
        // mode.
        timePicker = pickerBuilder.a();
        timePicker.c(true);
    }

    @Override
    public void showLoading() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if loading was never shown, so a dismissal may arrive before any
        // showLoading.
        if (loadingDialog == null) return;
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getExpressCompanyId() {

        // Returns "-1" when "全部" is chosen. Otherwise the picker position is shifted down by one
        // to skip the "全部" entry. For example, position 1 gives the first company's id.
        return selectedCompanyIndex == 0 ? "-1" : expressCompanies.get(selectedCompanyIndex - 1).getExpressId();
    }

    @Override
    public String getTime() {
        // The query date is whatever tvData shows, so it follows the day or month format set by
        // the toggle and the time picker.
        return tvData.getText().toString();
    }

    @Override
    public String getType() {
        return isMonthMode ? "2" : "1";
    }

    @Override
    public void showSendStatistics(DataSendStatisticsBean statisticsBean) {
        // A null bean leaves the previously shown figures in place.
        if (statisticsBean == null) return;

        // Concatenating with an empty string turns each value, whatever its numeric type, into
        // display text.
        tvLanjianCount.setText("" + statisticsBean.getCount());
        tvLanjianMoney.setText("" + statisticsBean.getAmount());

        tvZizhimiandan.setText("" + statisticsBean.getPaperyCount());
        tvDianzimiandan.setText("" + statisticsBean.getElectronicCount());

        tvShangmenqujian.setText("" + statisticsBean.getFlyManPostCount());
        tvDaozhanjijian.setText("" + statisticsBean.getStationPostCount());

    }

    @Override
    public void showExpressStatistics(DataExpressStatisticsBean statisticsBean) {
        if (statisticsBean == null) return;

        // tvRuku shows the bean's overall count, and the views below show its individual counters.
        // The money pair is also shown on the money panel, which loads through
        // loadExpressStatistics.
        tvRuku.setText("" + statisticsBean.getCount());
        tvPaijian.setText("" + statisticsBean.getExpressInCount());
        tvQiandan.setText("" + statisticsBean.getExpressOutCount());

        tvDaipai.setText("" + statisticsBean.getWaitExpressInCount());
        tvDaiqian.setText("" + statisticsBean.getWaitExpressOutCount());

        tvQianshou.setText("" + statisticsBean.getSignedCount());
        tvWeti.setText("" + statisticsBean.getAbnormalCount());

        tvSuccessMessage.setText("" + statisticsBean.getSMSStatisticsSucess());
        tvFailMessage.setText("" + statisticsBean.getSMSStatisticsFail());

        tvMoneyIn.setText("" + statisticsBean.getGetMoney());
        tvMoneyOut.setText("" + statisticsBean.getOutMoney());

        tvShelves.setText("" + statisticsBean.getLingerCount());
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates so that the base activity's presenter is the View2-typed StatisticsPresenter,
        // which refreshStatistics casts back to StatisticsContract.Presenter.
        return createStatisticsPresenter();
    }

    @Override
    protected String getTitleText() {
        return "数据统计";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statics;
    }
}
