/*
 * Splash screen: initData posts a delayed message to the activity's own Handler, and when that
 * message arrives it opens LoginActivity with a zoom transition and finishes itself. onDestroy
 * drops any pending message, so leaving the splash early does not launch the login screen.
 */
package com.brirafen.entrance.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

public class LaunchActivity extends BaseTitleActivity {


    @BindView(R.id.iv_icon)
    ImageView imageView;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initTitleBar();
                    break;
            }
        }
    };


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initData() {
        // Message 1 is delivered after 2000 ms, and it is the only what value the handler acts on.
        handler.sendEmptyMessageDelayed(1, 2000);
    }


    private void initTitleBar() {
        startActivity(new Intent(mContext, LoginActivity.class));
        ((Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the delayed launch cannot
        // run after this screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
