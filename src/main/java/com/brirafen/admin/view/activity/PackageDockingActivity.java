/*
 * Titled screen with a fixed layout and no presenter. initData and onClick do nothing, so the
 * screen only shows its layout.
 */
package com.brirafen.admin.view.activity;

import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class PackageDockingActivity extends BaseManyActivity implements View.OnClickListener {

    @Override
    protected String getTitleText() {
        return "快递对接";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_docking;
    }

    @Override
    protected void initData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
    }
}
