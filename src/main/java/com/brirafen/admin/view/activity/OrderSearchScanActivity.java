/*
 * Shows a camera barcode scanner and returns the decoded text to the activity that started it. A
 * CaptureFragment with a custom layout fills the container, and its callback finishes the screen
 * with RESULT_OK, the decoded string and searchType, which the radio group switches between 1 and
 * 2. A failed decode also finishes with RESULT_OK, but with an empty result_string and no
 * search_type. The caller can pass isCourier to relabel the second option, and a button turns the
 * torch on and off.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.IdRes;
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
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.rb_get)
    RadioButton rbGet;
    @BindView(R.id.rb_send)
    RadioButton rbSend;
    @BindView(R.id.rg_search)
    RadioGroup rgSearch;
    /**
     * 1 for rb_get and 2 for rb_send; OrderSearchActivityFirst subtracts one to choose its tab.
     */
    private int searchType = 1;
    private boolean isCourier = false;
    //二维码解析
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 1 marks a decoded code; onAnalyzeFailed uses 2 to mark a failure.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            bundle.putInt("search_type", searchType);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_search_scan;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // Defaults to false when the extra is absent.
        isCourier = getIntent().getBooleanExtra("isCourier",false);
    }

    @Override
    protected void setupViews() {
        setStatusBarColor("#ffffff");
        if (isCourier){
            rbSend.setText("揽件订单");
        }
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

        rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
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
    public BasePresenter createPresenter() {
        return null;
    }

  @Override
  @OnClick({R.id.open_light, R.id.iv_back2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.open_light:
        // The icon's selected state tracks whether the torch is on, so each click flips both
        // together.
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
