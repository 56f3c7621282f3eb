/*
 * Shows the system message screen using only its layout and a fixed title. initData does nothing
 * and createPresenter returns null, so no presenter backs this screen.
 */
package com.brirafen.admin.view.activity;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class ServerNotificationActivity extends BaseManyActivity {
    @Override
    protected String getTitleText() {
        return "系统消息";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_notification;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
