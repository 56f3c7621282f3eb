/*
 * Shows a titled page built from activity_package_docking. It has no presenter, and both initViews
 * and onClick do nothing, so the screen is only what its layout declares.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

public class PackageDockingActivity extends BaseManyActivity implements View.OnClickListener {

    @Override
    public BasePresenter initPresenter() {
        // No presenter is supplied for this page.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "快递对接";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_docking;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {

    }

}
