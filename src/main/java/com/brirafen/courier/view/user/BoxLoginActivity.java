/*
 * Scans a smart-cabinet QR code and sends the courier on to the next screen. initViews requests
 * camera permission, then at once puts a zxing CaptureFragment in fl_my_container with
 * analyzeCallback attached. The decoded text is decrypted with a fixed key and split on commas
 * into an id and an optional timestamp in seconds. Codes that fail to decrypt or are older than
 * one day end in an exit dialog. Otherwise the id goes out as "result_string" with "result_type"
 * 1, and this screen finishes. The destination is BoxLoginResultActivity when the "isMain" extra
 * was true and CourierPackageNewDeliverActivity otherwise.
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
import com.brirafen.admin.net.request.CipherUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.brirafen.courier.view.work.activity.CourierPackageNewDeliverActivity;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫描智能柜二维码界面
 */
public class BoxLoginActivity extends BaseManyActivity {

    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.open_light)
    ImageView openLight;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Set in initViews from the launching intent's "isMain" extra. It is false when the extra is
     * absent, which sends scans to the delivery screen.
     */
    private boolean isMainEntry = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_login;
    }

    @Override
    protected String getTitleText() {
        return "扫描二维码";
    }

    @Override
    protected void initViews() {
        isMainEntry = getIntent().getBooleanExtra("isMain", false);
        // The permission request is asynchronous, and the scanner fragment below is attached
        // without waiting for it. A denial only shows a toast and leaves the screen open.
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

    @Override
    protected void onStop() {
        super.onStop();
        // Closes an exit dialog that is still open when the screen leaves view, so it is not left
        // showing over a stopped activity.
        dismissDialog();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (StringUtils.isNotEmpty(result)) {
                Bundle bundle = new Bundle();
                // An empty decryption result is treated the same as an unreadable code.
                String decryptStr = CipherUtils.decrypt("QR_CODE_KEY_PLACEHOLDER", result);
                if (StringUtils.isEmpty(decryptStr)) {
                    showExitDialog("解析失败，请扫描正确的二维码");
                    return;
                }
                // The expected layout is "id,timestamp". For "ABC,1000", dataStr[0] is "ABC" and
                // dataStr[1] is "1000".
                String[] dataStr = decryptStr.split(",");
                // The expiry check runs only when a second field exists and is non-empty, so a
                // code with just an id skips it.
                if (dataStr.length > 1 && StringUtils.isNotEmpty(dataStr[1])) {
                    try {
                        // A non-numeric second field throws here and is caught below with nothing
                        // done, so such a code is accepted as if unexpired.
                        long time = Long.parseLong(dataStr[1]);
                        if (isExpired(time)) {
                            showExitDialog("二维码已过期");
                            return;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                Intent resultIntent;
                // Both branches pass the same id; only the destination activity differs.
                if (isMainEntry) {
                    bundle.putString("result_string", dataStr[0]);
                    resultIntent = new Intent(BoxLoginActivity.this, BoxLoginResultActivity.class);
                } else {
                    bundle.putString("result_string", dataStr[0]);
                    resultIntent = new Intent(BoxLoginActivity.this, CourierPackageNewDeliverActivity.class);
                }
                // Added after the branch, so both destinations receive it alongside result_string.
                bundle.putInt("result_type", 1);
                resultIntent.putExtras(bundle);
                startActivity(resultIntent);
                // Finishing takes the scanner off the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            } else {
                // A null or empty decode gets the same exit dialog as a failed decryption.
                showExitDialog("解析失败，请扫描正确的二维码");
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showExitDialog("解析失败，请扫描正确的二维码");
        }
    };

    @OnClick({R.id.open_light, R.id.iv_back})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.open_light:
                // The selected state of openLight records whether the flashlight is on. Each tap
                // flips it, its label and the torch together.
                if (openLight.isSelected()) {
                    openLight.setSelected(false);
                    tvName.setText("轻触点亮");
                    CodeUtils.isLightEnable(false);
                } else {
                    openLight.setSelected(true);
                    tvName.setText("轻触关闭");
                    CodeUtils.isLightEnable(true);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 判断二维码是否过期
     */
    private boolean isExpired(long time) {
        // Converts to seconds to match the timestamp in the code. With now at 1,000,000 and time
        // at 900,000, dev is 100,000, which is above 86,400 (one day), so the code has expired. A
        // future time gives a negative dev and never expires.
        long currentTime = System.currentTimeMillis() / 1000;
        long dev = currentTime - time;
        if (dev > 60 * 60 * 24) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the most recent exit dialog so onStop can dismiss it; each showExitDialog call
     * replaces it.
     */
    ConfirmDialog2 dialog;

    /**
     * Shows a single-button dialog whose confirm finishes the activity, so every scan-failure path
     * ends this screen once the user confirms.
     */
    private void showExitDialog(String msg) {
        dialog = new ConfirmDialog2(mContext);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setMessage(msg);
        dialog.setCancelVisible(false);
        dialog.setConfirmText("退出");
        dialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    private void dismissDialog() {
        // Guards against onStop running before any dialog exists and against dismissing one that
        // is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
