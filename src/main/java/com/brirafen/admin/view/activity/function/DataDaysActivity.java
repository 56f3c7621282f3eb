package com.brirafen.admin.view.activity.function;

import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.control.presenter.DataDaysPresenter;
import com.brirafen.admin.databinding.ActivityDataDaysBinding;
import com.brirafen.admin.db.bean.DataDaysBean;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;

import app.express.contract.DataDaysView;
import app.express.contract.DataPresenter;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;
import java.util.Map;

/**
 * Daily report screen. The date shown in tvData is the only source of the query date;
 * getRequestParams reads it back from there.
 */
public class DataDaysActivity extends BaseMany1Activity<DataDaysView, DataPresenter<DataDaysView>, ActivityDataDaysBinding> implements DataDaysView, View.OnClickListener {
    private TimePickerView timePicker;
    private LoadingDialog loadingDialog4;

    @Override
    protected String getTitleText() {
        return "日报表";
    }
    //显示时间的选择器
    private void showTimePicker() {
        // The picker is built on first tap and then reused, so it keeps its last selection between
        // openings.
        if (timePicker == null) {
            timePicker = new TimePickerView.Builder(hostContext, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The text must be set before getData, because the request takes its date from
                    // tvData.
                    binding.tvData.setText(DateUtils.formatDate(date));
                    getPresenter().getData();
                }
            })
                    .setTitleText("选择时间")//标题文字
                    .setType(new boolean[]{true, true, true, false, false, false})//设置选择的三级单位
                    .build();
            timePicker.setCancelable(true);
        }
        timePicker.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_days;
    }

    @Override
    protected void initContent() {
        // Defaults to today so the first request below already has a date.
        binding.tvData.setText(DateUtils.getToday());

        binding.tvData.setOnClickListener(this);
        binding.btnSelect.setOnClickListener(this);
        getPresenter().getData();
    }

    @Override
    public DataPresenter<DataDaysView> createPresenter() {
        return new DataDaysPresenter(hostContext);
    }

    @Override
    public void showDataDays(DataDaysBean dataDaysBean) {
        // A null result leaves the figures from the previous query on screen.
        if(dataDaysBean!=null){
            binding.tvSenderCount.setText(dataDaysBean.getSendOrderCount());
            binding.tvSenderMoney.setText(dataDaysBean.getSendOrderAmount());
            binding.tvPostCount.setText(dataDaysBean.getPostOrderCount());
            binding.tvPostMoney.setText(dataDaysBean.getPostOrderAmount());
            binding.tvHushCount.setText(dataDaysBean.getDeductionCount());
            binding.tvHushMoney.setText(dataDaysBean.getDeductionAmount());
        }


    }

    @Override
    public void showLoading() {
        if (loadingDialog4 == null) {
            loadingDialog4 = new LoadingDialog(hostContext);
        }
        loadingDialog4.show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Does nothing if called before showLoading or when the dialog is already dismissed.
        if ((loadingDialog4 != null) && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }


    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = UserGuard.getRequestParams(hostContext);
        // Time is sent exactly as displayed, in the format DateUtils wrote into tvData.
        param.put("Time", binding.tvData.getText().toString());
        return param;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_data://显示时间选择器
                showTimePicker();
                break;
            // Queries again with the date already shown, without opening the picker.
            case R.id.btn_select:
                getPresenter().getData();
                break;
            default:
                break;
        }
    }
}
