/*
 * Shows the chat layout with no title text and no presenter; initView only calls the base class's
 * setStatusBar with true and 0 and sets up nothing else.
 */
package com.brirafen.admin.view.activity;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class ChattingActivity extends BaseManyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_activity;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(true,0);
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
