/*
 * Hosts a QR code scanner fragment inside fl_my_container and returns the outcome to the caller as
 * an activity result. initContent builds the fragment with a custom camera layout and gives it
 * analyzeCallback. Both callbacks put result_type and result_string into the result intent, set
 * RESULT_OK and close the screen. A flashlight button toggles the torch through CodeUtils and
 * keeps its on/off state in the view's selected flag; a back button finishes.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CaptureActivity extends BaseManyActivity {
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.open_light)
    ImageView openLight;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    /**
     * Both outcomes return RESULT_OK, so callers must read result_type: 1 with the decoded text on
     * success, 2 with an empty string on failure.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            CaptureActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            CaptureActivity.this.setResult(RESULT_OK, resultIntent);
            CaptureActivity.this.finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected String getTitleText() {
        // No title text is supplied for this screen.
        return null;
    }


    @Override
    protected void initContent() {
        setStatusBarColor("#ffffff");
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen works only through the scanner library.
        return null;
    }

    /**
     * Back finishes without calling setResult, so the caller receives Android's default canceled
     * result rather than a result_type.
     */
    @OnClick({R.id.open_light, R.id.iv_back2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_light:
                // The selected flag doubles as the torch state, so the icon state and the light
                // flip together on each tap.
                if (openLight.isSelected()) {
                    openLight.setSelected(false);
                    CodeUtils.isLightEnable(false);
                } else {
                    openLight.setSelected(true);
                    CodeUtils.isLightEnable(true);
                }
                break;
            case R.id.iv_back2:
                finish();

                break;
        }
    }
}
