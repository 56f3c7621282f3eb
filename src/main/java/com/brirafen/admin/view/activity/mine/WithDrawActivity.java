/*
 * Shows the withdrawal screen. initViews shows the not-bound placeholder text in blue in the
 * single account field and makes that field clickable, and onClick opens BindZFBActivity. No
 * presenter is created, and the base activity reads the layout and title from the two overrides at
 * the end.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

/**
 * @Description: 提现页面
 */
public class WithDrawActivity extends BaseManyActivity implements View.OnClickListener {

    @BindView(R.id.with_draw_zfb_number)
    TextView zfbNumber;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void initViews() {
        zfbNumber.setOnClickListener(this);
        zfbNumber.setText("暂未绑定");
        zfbNumber.setTextColor(getResources().getColor(R.color.tab_bar_blue));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the account field is handled; clicks from any other view fall through and do
            // nothing.
            case R.id.with_draw_zfb_number:
                startBindZfbActivity();
                break;

        }
    }

    /**
     * 跳转到绑定支付宝页面
     */
    private void startBindZfbActivity() {
        Intent intent=new Intent(this,BindZFBActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }

}
