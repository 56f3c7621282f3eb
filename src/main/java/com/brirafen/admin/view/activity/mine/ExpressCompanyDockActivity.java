/*
 * Shows a fixed layout whose one wired control is a back image that closes the activity.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class ExpressCompanyDockActivity extends BaseManyActivity implements View.OnClickListener {


    @BindView(R.id.iv_back_this)
    ImageView ivBackThis;


    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company_dock;
    }

    @Override
    protected void initViews() {
        // The activity handles its own clicks; iv_back_this is the one view registered, and
        // tapping it calls finish.
        ivBackThis.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_this:
                finish();
                break;
            default:
                break;
        }
    }
}
