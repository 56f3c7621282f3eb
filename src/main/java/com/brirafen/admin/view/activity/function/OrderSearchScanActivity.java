/*
 * Shows a zxing CaptureFragment camera view inside fl_my_container, returns the decoded code to
 * the caller with setResult, then finishes. A radio group sets searchType: 1 for rb_get and 2 for
 * rb_send. That value travels back with the code as search_type. A failed decode also returns
 * RESULT_OK, but with an empty string and no search_type. The light button toggles the flashlight
 * and mirrors its state in the button's selected flag.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class OrderSearchScanActivity extends BaseManyActivity {
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.open_light)
    ImageView openLight;
    @BindView(R.id.rb_get)
    RadioButton rbGet;
    @BindView(R.id.rb_send)
    RadioButton rbSend;
    @BindView(R.id.rg_search)
    RadioGroup rgSearch;

    @BindView(R.id.activity_second)
    FrameLayout activitySecond;

    /**
     * Stays 1 until the radio group reports a change, so a scan made without touching the radio
     * buttons returns 1.
     */
    private int searchType = 1;

    private boolean isCourier = false;
    @Override
    protected String getTitleText() {
        return "扫描条形码";
    }

    @Override
    protected void initData() {
        super.initData();
        // Read from the isCourier extra; it is false when the caller leaves the extra out.
        isCourier = getIntent().getBooleanExtra("isCourier",false);
    }

    @Override
    protected void initView() {
        setTitleBarColor("#ffffff");
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace removes any fragment already in the container, so the capture view is the only
        // one there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_get:
                        searchType = 1;
                        break;
                    case R.id.rb_send:
                        searchType = 2;
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search_scan;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Both callbacks answer with RESULT_OK. The caller tells success from failure only by the
     * result string, which is empty on failure.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            // The calling search screen switches to tab search_type minus 1, so 1 opens tab 0 and
            // 2 opens tab 1.
            bundle.putInt("search_type",searchType);
            resultIntent.putExtras(bundle);
            OrderSearchScanActivity.this.setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            // search_type is not put here, so a caller reading it with Bundle.getInt gets 0.
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            OrderSearchScanActivity.this.setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    /**
     * The view's selected flag is the only record of the light state; each tap flips the flag and
     * turns the light on or off to match.
     */
    @OnClick(R.id.open_light)
    public void onClick(View view) {
        if (openLight.isSelected()) {
            openLight.setSelected(false);
            CodeUtils.isLightEnable(false);
        } else {
            openLight.setSelected(true);
            CodeUtils.isLightEnable(true);
        }
    }
}
