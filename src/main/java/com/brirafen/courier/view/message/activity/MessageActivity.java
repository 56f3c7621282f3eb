/*
 * Hosts one MessageFragment in the main_fragment container, tints the status and title bars with
 * the same blue, and finishes when the back icon is tapped. It uses no presenter and supplies a
 * null title.
 */
package com.brirafen.courier.view.message.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.fragment.MessageFragment;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

public class MessageActivity extends BaseManyActivity {

    @BindView(R.id.main_fragment)
    FrameLayout mainFragment;

    @Override
    protected void initView() {
        setStatusBarColor("#0081EB");
        setTitleBarColor("#0081EB");
        MessageFragment messageFragment = new MessageFragment();
        // The lookup stops a second copy from being added when the system has already restored the
        // fragment after recreation. commitAllowingStateLoss lets the add go through even if it
        // arrives after state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.main_fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, messageFragment).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.iv_mback)
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon is the only view routed here, so any other id falls through without
            // effect.
            case R.id.iv_mback:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected String getTitleText() {
        return null;
    }
}
