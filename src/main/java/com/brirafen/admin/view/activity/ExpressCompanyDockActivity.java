/*
 * A screen whose only behaviour is a back image that closes it. Its layout and base class supply
 * everything else, and it has no presenter.
 */
package com.brirafen.admin.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

/**
 * 快递公司对接
 */
public class ExpressCompanyDockActivity extends BaseManyActivity implements View.OnClickListener {


    @BindView(R.id.iv_back_this)
    ImageView ivBackThis;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_company_dock;
    }

    @Override
    protected String getTitleText() {
        // A null title is returned; this screen relies on its own back image rather than a title.
        return null;
    }

    @Override
    protected void initView() {
        // The activity itself is the listener, and onClick finishes it for the back image's id.
        ivBackThis.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_this:
                finish();
                break;
        }
    }
}
