/*
 * Scans a QR code and hands the outcome to RegisterActivity, always with "character" 30. initViews
 * requests camera permission and at once installs a zxing CaptureFragment with analyzeCallback. A
 * successful decode sends the raw text as result_string with result_type 1, and a failed decode
 * sends an empty result_string with result_type 2. The manual-entry button opens RegisterActivity
 * with only the character extra. Each of these paths finishes this screen.
 */
package com.brirafen.courier.view.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.entrance.regist.RegisterActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CaptureActivity extends BaseManyActivity {
    @BindView(R.id.tv_shoushu)
    TextView tvShoushu;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.open_light)
    ImageView openLight;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture2;
    }

    @Override
    protected String getTitleText() {
        return "扫描二维码";
    }

    @Override
    protected void initViews() {
        // Runs asynchronously. The fragment below is attached without waiting, and a denial only
        // shows a toast.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Object result) {
                        onPermissionResult((Boolean) result);
                    }

                    public void onPermissionResult(Boolean isAllPass) {
                        if (!isAllPass) {
                            ToastUtils.showToast(mContext, "您拒绝相机权限，扫描失败");
                        }
                    }
                });
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.square_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Unlike the cabinet scanner, this passes the text on unchanged, with no decryption or
            // expiry check.
            Intent resultIntent = new Intent(CaptureActivity.this, RegisterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putInt("character", 30);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode still moves on to registration instead of staying here to retry.
            Intent resultIntent = new Intent(CaptureActivity.this, RegisterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putInt("character", 30);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            startActivity(resultIntent);
            finish();
        }
    };

    @OnClick({R.id.open_light, R.id.tv_shoushu, R.id.iv_back})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.open_light:
                // openLight's selected state tracks the torch; this screen has no label to update.
                if (openLight.isSelected()) {
                    openLight.setSelected(false);
                    CodeUtils.isLightEnable(false);
                } else {
                    openLight.setSelected(true);
                    CodeUtils.isLightEnable(true);
                }
                break;
            case R.id.tv_shoushu:
                // No result_type or result_string is set, so RegisterActivity receives only the
                // character extra.
                Intent inputIntent = new Intent(CaptureActivity.this, RegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("character", 30);
                inputIntent.putExtras(bundle);
                startActivity(inputIntent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
