/*
 * Shows the lease payment result, with no presenter and no view setup. Only btn_go_home has an
 * effect: it opens CourierMainActivity with FLAG_ACTIVITY_SINGLE_TOP and finishes this screen.
 * tv_order_detail is wired to the same handler but falls into the default branch.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.view.CourierMainActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

/**
 * 格柜租赁支付结果
 */
public class LeaseBoxResultActivity extends BaseManyActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_box_result;
    }

    @Override
    protected String getTitleText() {
        return "支付结果";
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_go_home, R.id.tv_order_detail})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_home:
                Intent intent = new Intent(LeaseBoxResultActivity.this, CourierMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes this result screen, so Back from the main screen does not
                // return to it.
                finish();
                break;
            default:
                break;
        }
    }
}
