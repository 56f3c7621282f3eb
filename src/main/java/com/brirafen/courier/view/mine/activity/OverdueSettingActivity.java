/*
 * Screen with a day-count text field and a confirm button, laid out from activity_overdue_setting.
 * It runs without a presenter, and the confirm click reaches onClick through the generated
 * OverdueSettingActivity_ViewBinding.
 */
package com.brirafen.courier.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class OverdueSettingActivity extends BaseManyActivity {
    /**
     * Filled in by OverdueSettingActivity_ViewBinding; the field names must match the names that
     * binding reports when a lookup fails.
     */
    @BindView(R.id.et_day)
    EditText et_day;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_setting;
    }

    @Override
    protected String getTitleText() {
        return "超期时间设置";
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_confirm:

                break;
        }
    }
}
