/*
 * Screen with a fixed layout, no title text and no presenter; its only setup step sets the status
 * bar color to 0 through StatusBarUtils.
 */
package com.brirafen.admin.view.activity.mine;

import com.brirafen.admin.R;
import app.ui.widget.StatusBarUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

public class ChattingActivity extends BaseManyActivity {
    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarColor(this, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_activity;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
