/*
 * Shows a courier's day figures and a line chart of counts over a two-day window, both fetched
 * through CourierApi. On start it requests the summary for today and the chart rows for the
 * current date and the day before, with package type 1 and sub-type 1. Tab clicks change
 * packageType and statType, and the arrows shift the window by one day. Each of these paths ends
 * in loadSendReports, which orders the two dates, relabels the range and sends the request. Its
 * success callback refills sendReports and maxCount, which drawChart then reads to plot the points
 * and scale the Y axis.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.bean.CourierReportBean;
import com.brirafen.courier.bean.CourierSendReportBean;
import com.brirafen.courier.net.CourierApi;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DataCenterActivity extends BaseManyActivity {

    /**
     * The view fields stay non-private because DataCenterActivity_ViewBinding, in the same
     * package, assigns them in its constructor and sets them back to null in unbind, so any
     * callback that arrives later must check them for null.
     */
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_today_consumption)
    TextView tvTodayConsumption;
    @BindView(R.id.tv_msg_error)
    TextView tvMsgError;
    @BindView(R.id.tv_today_input)
    TextView tvTodayInput;
    @BindView(R.id.tv_out_all)
    TextView tvOutAll;
    @BindView(R.id.tv_out_loading)
    TextView tvOutLoading;
    @BindView(R.id.tv_out_outdate)
    TextView tvOutOutdate;
    @BindView(R.id.tv_out_box)
    TextView tvOutBox;
    @BindView(R.id.tv_in_all)
    TextView tvInAll;
    @BindView(R.id.tv_in_load)
    TextView tvInLoad;
    @BindView(R.id.tv_in_cancel)
    TextView tvInCancel;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tv_data_sender_total)
    TextView tvDataSenderTotal;
    @BindView(R.id.tv_data_package_total)
    TextView tvDataPackageTotal;
    @BindView(R.id.tv_type_one)
    TextView tvTypeOne;
    @BindView(R.id.tv_view_one)
    View tvViewOne;
    @BindView(R.id.tv_type_two)
    TextView tvTypeTwo;
    @BindView(R.id.tv_view_two)
    View tvViewTwo;
    @BindView(R.id.tv_type_three)
    TextView tvTypeThree;
    @BindView(R.id.tv_view_three)
    View tvViewThree;

    @BindView(R.id.tv_date_before)
    ImageView tvDateBefore;
    @BindView(R.id.tv_date_date)
    TextView tvDateDate;
    /**
     * This arrow's enabled state is what keeps the window from moving past the current date:
     * showNextDay disables it once the later day reaches todayDate, and showPreviousDay enables it
     * again.
     */
    @BindView(R.id.tv_date_after)
    ImageView tvDateAfter;

    /**
     * Rows of the latest chart request, in server order; the list object is only cleared and
     * refilled, so the X axis formatter created in drawChart always reads the current rows.
     */
    private List<CourierSendReportBean> sendReports = new ArrayList<>();
    /**
     * Despite their names, after each loadSendReports endDate holds the earlier day and startDate
     * the later one, because that is how showDateRange stores them; initViews sets them the other
     * way round, and loadSendReports copes by swapping.
     */
    private String endDate, startDate;
    /**
     * Largest count in the current rows. It is reset on each load that returns rows.
     */
    private int maxCount = 0;
    /**
     * statType always keeps the unshifted sub-type 1–3. Only the value sent in a request adds
     * the offset of 3 for package type 2.
     */
    private int statType = 1;
    /**
     * 1 selects the dispatch sub-types and 2 the collection sub-types, as the labels in
     * resetTabStyles show; any other value leaves the labels and the group tab highlight
     * unchanged.
     */
    private int packageType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center;
    }

    @Override
    protected String getTitleText() {
        return "数据中心";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setStatusBarColor("#1274F7");
        setTitleBarColor("#1274F7");
        // The summary is loaded only here, so the date arrows never change it.
        loadDaySummary(DateUtils.today());

        endDate = DateUtils.formatDate(new Date());
        startDate = DateUtils.previousDay(endDate);

        loadSendReports(endDate, startDate, 1, 1);
    }

    @OnClick({R.id.rl_sender_more, R.id.rl_dispatch_more, R.id.tv_data_sender_total,
            R.id.tv_data_package_total, R.id.tv_date_before, R.id.tv_date_date, R.id.tv_date_after,
            R.id.ll_type_one, R.id.ll_type_two, R.id.ll_type_three})
    public void onClick(View view) {
        // The two group tabs reset the sub-type to 1, while the three sub-type tabs keep the
        // current packageType.
        switch (view.getId()) {
            case R.id.rl_sender_more:
                startActivity(new Intent(mContext, CollectPagerActivity.class));
                break;
            case R.id.rl_dispatch_more:
                startActivity(new Intent(mContext, DispatchPagerActivity.class));
                break;
            case R.id.tv_data_sender_total:
                switchTab(1, 1);
                break;
            case R.id.tv_data_package_total:
                switchTab(2, 1);
                break;
            case R.id.tv_date_before:
                showPreviousDay();
                break;
            case R.id.tv_date_after:
                showNextDay();
                break;
            case R.id.ll_type_one:
                switchTab(packageType, 1);
                break;
            case R.id.ll_type_two:
                switchTab(packageType, 2);
                break;
            case R.id.ll_type_three:
                switchTab(packageType, 3);
                break;
        }
    }

    /**
     * Moves the window one day back. If the last load left endDate as day E and startDate as E+1,
     * the new pair is E and E-1; loadSendReports swaps them into later-first order and stores
     * endDate E-1 and startDate E. After stepping back there is always a later day to return to,
     * so the forward arrow is re-enabled.
     */
    private void showPreviousDay() {
        startDate = endDate;
        endDate = DateUtils.previousDay(startDate);

        // 后一天可用
        tvDateAfter.setEnabled(true);
        tvDateAfter.setImageResource(R.drawable.array_right_light);

        // For package type 2 the sub-type is shifted by 3, the same StateType that switchTab
        // sends, so the selected tab is kept while paging.
        loadSendReports(endDate, startDate, packageType, packageType == 2 ? statType + 3 : statType);
    }

    /**
     * Mirror of showPreviousDay: the later day L becomes the earlier one and nextDay(L) becomes
     * the later one. Once that later day is no longer before todayDate, the forward arrow is
     * dimmed and disabled.
     */
    private void showNextDay() {
        endDate = startDate;
        startDate = DateUtils.nextDay(endDate);

        // 未到今天时后一天可用，否则不可用
        if (DateUtils.compareDate(startDate, DateUtils.todayDate()) < 0) {
            tvDateAfter.setImageResource(R.drawable.array_right_light);
        } else {
            tvDateAfter.setImageResource(R.drawable.arrow_right);
            tvDateAfter.setEnabled(false);
        }

        loadSendReports(endDate, startDate, packageType, packageType == 2 ? statType + 3 : statType);
    }

    /**
     * The parameters shadow the fields. Both fields are assigned before resetTabStyles because it
     * reads the packageType field to choose the labels. Only the local stateType is shifted:
     * switchTab(2, 3) stores statType 3, highlights the third sub-tab through case 6, and requests
     * StateType 6.
     */
    private void switchTab(int packageType, int stateType) {
        this.statType = stateType;
        this.packageType = packageType;
        resetTabStyles();

        switch (packageType) {
            case 1:
                tvDataSenderTotal.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvDataSenderTotal.setTextColor(getResources().getColor(R.color.tab_bar_blue));
                break;
            case 2:
                tvDataPackageTotal.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvDataPackageTotal.setTextColor(getResources().getColor(R.color.tab_bar_blue));
                stateType += 3;
                break;
        }

        // Each case pairs an unshifted value with its shifted one, so the same sub-tab is
        // highlighted in either group.
        switch (stateType) {
            case 1:
            case 4:
                tvTypeOne.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvTypeOne.setTextSize(14);
                tvViewOne.setBackgroundColor(getResources().getColor(R.color.back_line_3));
                break;
            case 2:
            case 5:
                tvTypeTwo.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvTypeTwo.setTextSize(14);
                tvViewTwo.setBackgroundColor(getResources().getColor(R.color.back_line_3));
                break;
            case 3:
            case 6:
                tvTypeThree.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvTypeThree.setTextSize(14);
                tvViewThree.setBackgroundColor(getResources().getColor(R.color.back_line_3));
                break;
        }

        loadSendReports(endDate, startDate, packageType, stateType);
    }

    /**
     * Returns both group tabs and all three sub-tabs to normal weight, 12 sp text (the
     * one-argument setTextSize uses sp) and white underlines, so switchTab only has to highlight
     * the chosen ones. It then relabels the sub-tabs for the current group.
     */
    private void resetTabStyles() {
        tvDataPackageTotal.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvDataPackageTotal.setTextColor(getResources().getColor(R.color.primarytext));
        tvDataSenderTotal.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvDataSenderTotal.setTextColor(getResources().getColor(R.color.primarytext));
        tvTypeOne.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvTypeTwo.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvTypeThree.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvViewOne.setBackgroundColor(Color.WHITE);
        tvViewTwo.setBackgroundColor(Color.WHITE);
        tvViewThree.setBackgroundColor(Color.WHITE);
        tvTypeOne.setTextSize(12);
        tvTypeTwo.setTextSize(12);
        tvTypeThree.setTextSize(12);

        switch (packageType) {
            case 1:
                tvTypeOne.setText("派件数");
                tvTypeTwo.setText("成功数");
                tvTypeThree.setText("问题数");
                break;
            case 2:
                tvTypeOne.setText("揽件数");
                tvTypeTwo.setText("到站寄件");
                tvTypeThree.setText("上门寄件");
                break;
        }
    }

    /**
     * Only tvTodayIncome is checked: unbind clears all bound views together, so a response that
     * arrives after unbinding finds it null and is dropped.
     */
    private void showDaySummary(CourierReportBean reportBean) {
        if (tvTodayIncome != null) {
            tvTodayIncome.setText(MoneyUtils.formatMoney(reportBean.getGetMoney()));
            tvTodayConsumption.setText(MoneyUtils.formatMoney(reportBean.getOutMoney()));
            tvMsgError.setText(reportBean.getMessageError());
            tvTodayInput.setText(reportBean.getTodayInput());
            tvOutAll.setText(reportBean.getSendPieceAll());
            tvOutLoading.setText(reportBean.getSendPieceWait());
            tvOutOutdate.setText(reportBean.getSendPieceOverdue());
            tvOutBox.setText(reportBean.getSendPieceReturn());
            tvInAll.setText(reportBean.getPostPieceWait());
            tvInLoad.setText(reportBean.getPostPieceAlready());
            tvInCancel.setText(reportBean.getPostPieceCancel());
        }
    }

    /**
     * loadSendReports passes the earlier day first, so the earlier day lands in endDate and the
     * later one in startDate, the order the day arrows rely on. The label reads M月D日-M月D日, earlier
     * day first.
     */
    private void showDateRange(String first, String last) {
        this.endDate = first;
        this.startDate = last;

        String firstStr = DateUtils.month(first) + "月" + DateUtils.day(first) + "日";
        String lastStr = DateUtils.month(last) + "月" + DateUtils.day(last) + "日";
        tvDateDate.setText(firstStr + "-" + lastStr);
    }

    /**
     * EndTime is the given day and StartTime is the value DateUtils.startOfDay derives from it. A
     * failure is ignored, so the figures already shown remain.
     */
    private void loadDaySummary(String beginDate) {
        Map<String, String> params = CommonParams.baseParams(mContext);
        params.put("EndTime", beginDate);
        params.put("StartTime", DateUtils.startOfDay(beginDate));
        RequestBody requestBody = RequestBodyBuilder.build(params, CommonParams.sign());
        CourierApi.getInstance(mContext).postCourierReport(requestBody)
                .compose(CourierApi.io())
                .compose(CourierApi.mainThread())
                .subscribe(new ResponseCallback<CourierReportBean>() {
                    @Override
                    public void onSuccess(CourierReportBean o) {
                        showDaySummary(o);
                    }

                    @Override
                    public void onFailure(int code, String err) {
                    }
                });
    }

    /**
     * Every chart refresh goes through here. The fields and the label change before the request is
     * sent, so a failed request still moves the shown range while its callback empties the chart.
     */
    private void loadSendReports(String first, String last, int packageType, int stateType) {
        // 保证 first 为较晚的日期
        if (DateUtils.compareDate(first, last) <= 0) {
            String temp = last;
            last = first;
            first = temp;
        }

        showDateRange(last, first);

        Map<String, String> params = CommonParams.baseParams(mContext);
        // StartTime gets the earlier day and EndTime the later one, the reverse of the field
        // names.
        params.put("StartTime", last);
        params.put("EndTime", first);
        params.put("PackageType", String.valueOf(packageType));
        params.put("StateType", String.valueOf(stateType));
        RequestBody requestBody = RequestBodyBuilder.build(params, CommonParams.sign());
        CourierApi.getInstance(mContext).postSendReports(requestBody)
                .compose(CourierApi.io())
                .compose(CourierApi.mainThread())
                .subscribe(new ResponseCallback<List<CourierSendReportBean>>() {
                    @Override
                    public void onSuccess(List<CourierSendReportBean> o) {
                        // Clearing first keeps rows from an earlier window out of the chart; a
                        // null body is handled like an empty one.
                        sendReports.clear();
                        if (o != null) {
                            sendReports.addAll(o);
                        }
                        // On an empty result the chart is cleared.
                        if (sendReports.size() != 0) {
                            Log.e("TGA", sendReports.size() + "------------->");
                            maxCount = 0;
                            // For example, counts 12 and 42 give maxCount 42, which puts the Y
                            // axis top at 72 in drawChart.
                            for (CourierSendReportBean sendReportBean : sendReports) {
                                if (sendReportBean.getCount() > maxCount) {
                                    maxCount = sendReportBean.getCount();
                                }
                            }
                            drawChart();
                        } else if (mLineChart != null) {
                            mLineChart.setData(null);
                            mLineChart.invalidate();
                        }
                    }

                    @Override
                    public void onFailure(int code, String err) {
                        // A failure empties both the list and the chart, and shows err in a short
                        // toast.
                        sendReports.clear();
                        if (mLineChart != null) {
                            mLineChart.setData(null);
                            mLineChart.invalidate();
                        }
                        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Expects sendReports to be non-empty, and it is only called after the size check in
     * loadSendReports. Each row becomes one point with its list index as x and its count as y, so
     * the points are evenly spaced whatever the gaps between their dates.
     */
    private void drawChart() {
        if (mLineChart != null) {
            mLineChart.setScaleEnabled(false);

            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < sendReports.size(); i++) {
                CourierSendReportBean reportBean = sendReports.get(i);
                entries.add(new Entry(i, reportBean.getCount()));
            }

            // 每一个LineDataSet代表一条线
            LineDataSet lineDataSet = new LineDataSet(entries, "数量");
            lineDataSet.setDrawFilled(true);
            lineDataSet.setLineWidth(2.2f);
            lineDataSet.setValueTextSize(11f);
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setColor(getResources().getColor(R.color.tab_bar_blue));
            lineDataSet.setFillColor(getResources().getColor(R.color.tab_bar_blue));
            LineData lineData = new LineData(lineDataSet);
            mLineChart.setExtraBottomOffset(10);
            mLineChart.setData(lineData);

            XAxis xAxis = mLineChart.getXAxis();
            // Forcing as many labels as there are rows puts one label on each point. The formatter
            // maps the x index back to the day of that row's getDateTime and returns an empty
            // label for an index past the end.
            xAxis.setLabelCount(sendReports.size(), true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (sendReports.size() > (int) value) {
                        return "" + DateUtils.day(sendReports.get((int) value).getDateTime());
                    }
                    return "";
                }
            });
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineWidth(1.5f);
            xAxis.setYOffset(2f);
            xAxis.setAxisLineColor(getResources().getColor(R.color.divider));

            YAxis axisLeft = mLineChart.getAxisLeft();
            YAxis axisRight = mLineChart.getAxisRight();
            axisLeft.setAxisMinimum(0f);
            // The top is fixed 30 above the largest count. With six forced labels the axis is
            // split into five equal steps, so maxCount 42 gives a top of 72 and steps of 14.4.
            axisLeft.setAxisMaximum(maxCount + 30);
            axisLeft.setDrawAxisLine(false);
            axisLeft.setDrawGridLines(true);
            axisRight.setDrawGridLines(false);
            axisRight.setEnabled(false);
            axisLeft.setSpaceTop(20f);
            axisLeft.setLabelCount(6, true);//设置坐标数量
            axisLeft.setGridColor(getResources().getColor(R.color.divider));
            axisLeft.setGridLineWidth(1.5f);

            Legend mLegend = mLineChart.getLegend();//图例
            mLegend.setEnabled(false);//是否显示图例

            Description mDescription = new Description();
            mDescription.setEnabled(false);
            mLineChart.setDescription(mDescription);
            mLineChart.invalidate();
        }
    }

}
