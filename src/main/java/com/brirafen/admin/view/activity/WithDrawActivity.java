/*
 * Withdraw screen: it shows the account text as "not yet bound" in blue and opens BindZFBActivity
 * when that text is tapped.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class WithDrawActivity extends BaseManyActivity implements View.OnClickListener {

    @BindView(R.id.with_draw_zfb_number)
    TextView zfbNumber;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }

    @Override
    protected void initViews() {
        // The activity itself is the listener, so onClick below picks the action by view id.
        zfbNumber.setOnClickListener(this);
        // Always set to the "not yet bound" placeholder; nothing shown here reads a bound account.
        zfbNumber.setText("暂未绑定");
        zfbNumber.setTextColor(getResources().getColor(R.color.tab_bar_blue));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The only id handled; clicks from any other view fall through and do nothing.
            case R.id.with_draw_zfb_number:
                openBindZfbActivity();
                break;
        }
    }

    private void openBindZfbActivity() {
        Intent intent = new Intent(this, BindZFBActivity.class);
        startActivity(intent);
    }
}
