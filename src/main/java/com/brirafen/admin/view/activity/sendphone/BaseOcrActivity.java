/*
 * Base for camera screens that read text through a DyOcrView. onCreate fixes portrait orientation,
 * keeps the screen on and registers the activity in ActivityStack. It then nests the subclass
 * layout inside a shared frame, builds the scan view from the stored scan mode and calls initData,
 * initListeners and initEvents in that order. Recognized results arrive through the OcrListener
 * callbacks and go to the subclass's handleScanResult. onResume rebuilds the scan view when the
 * stored mode differs from the one used at setup, and onDestroy releases it.
 */
package com.brirafen.admin.view.activity.sendphone;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ActivityStack;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.ocr.ocr.DyOcrView;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public abstract class BaseOcrActivity<V extends MvpView, P extends Presenter<V>> extends BaseMvpActivity<V, P> implements View.OnClickListener, DyOcrView.OcrListener {
    private DyOcrView ocrView;
    private FrameLayout frameLayout;
    private Vibrator vibrator;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    /**
     * Holds the mode read from SettingBean at the last setupOcrView call; onResume compares it
     * with the current setting to decide whether to rebuild.
     */
    public int scanMode = 2;
    public boolean isScanning = false;
    public SettingBean settingBean;
    /**
     * The scan model passed to initScan and reapplied by scheduleScanModel. setupOcrView
     * overwrites it for modes 0, 1 and 2 and leaves it unchanged for any other mode.
     */
    public int ocrScanModel = 3;

    @Override
    @SuppressLint({"ResourceType", "SourceLockedOrientationActivity"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_base_ocr);
        ocrView = findViewById(R.id.dy_ocr_view);

        ActivityStack.getInstance().addActivity(this);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        // With a layout id of zero or less, no child layout is added and nothing is bound.
        // setupOcrView and the init hooks never run, so settingBean stays null and onResume skips
        // its rebuild check.
        if (getLayoutId() > 0) {
            frameLayout = findViewById(R.id.frame);
            View childView = getLayoutInflater().inflate(getLayoutId(), null);
            frameLayout.addView(childView);
            // Binding must follow addView, because the subclass's views are only in the hierarchy
            // once the child layout is attached. The init hooks then run with both the views and
            // the scan view ready.
            ButterKnife.bind(this);
            setupOcrView();
            initData();
            initListeners();
            initEvents();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (settingBean != null && scanMode != settingBean.getScanMode()) {
            // The old scan view is released and its children removed before setupOcrView builds a
            // fresh one; onScanViewReset then lets subclasses react to the rebuild.
            ocrView.release();
            ocrView.removeAllViews();
            setupOcrView();
            onScanViewReset();
        }
    }

    public void setScanModel(int scanModel) {
        if (ocrView != null) {
            ocrView.setOcrScanModel(scanModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        if (ocrView != null) {
            ocrView.release();
        }
    }

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initEvents();

    public void vibrate() {
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(30);
        }
    }

    /**
     * 扫码结果处理
     */
    public abstract void handleScanResult(String result, String ocrType);

    @Override
    public void showMessage(int id, String message) {
        ToastUtils.showToast(this, message);
    }

    public void startScan() {
        ocrView.startScan();
    }

    public void stopScan() {
        ocrView.stopScan();
    }

    @Override
    public String getOcrType() {
        return "0";
    }

    @Override
    public void onResult(int code, String msg) {
        showMessage(code, msg);
    }

    @Override
    public String getSessionId() {
        return "10100";
    }

    public Camera getCamera() {
        return ocrView.getCamera();
    }

    public void setBottomMargin(Float marginPercent) {
        if (null != ocrView.getFindView()) {
            ocrView.getFindView().setBottomMarginPercent(marginPercent);
        }
    }

    public void setTopMargin(Float marginPercent) {
        if (null != ocrView.getFindView()) {
            ocrView.getFindView().setTopMarginPercent(marginPercent);
        }
    }

    public void setScanLinePosition(int scanLinePosition) {
        if (null != ocrView.getFindView()) {
            ocrView.getFindView().setScanLinePositionByPercent(scanLinePosition);
        }
    }

    public void onScanViewReset() {

    }

    /**
     * Held in a single field so that onPause can remove exactly this pending callback with
     * removeCallbacks.
     */
    private final Runnable scanModelRunnable = this::applyScanModel;

    private void applyScanModel() {
        setScanModel(ocrScanModel);
    }

    public void scheduleScanModel() {
        // Applies ocrScanModel one second later, using its value at that moment rather than at
        // scheduling time; pausing before then cancels it.
        ocrView.postDelayed(scanModelRunnable, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ocrView.removeCallbacks(scanModelRunnable);
    }

    @Override
    public void onInitResult(boolean result) {
        // The callback may arrive off the main thread, so the failure toast is posted to the UI
        // thread; a successful init shows nothing.
        runOnUiThread(() -> showInitError(result));
    }

    private void showInitError(boolean result) {
        if (!result) {
            Toast.makeText(this, "sdk初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScanResult(String result, String ocrType) {
        Log.e("scanResultCallback", "expressNo:" + result + " phoneNum" + ocrType);
        this.handleScanResult(result, ocrType);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        if (loadingDialog == null) {
            // The dialog is created on first use and reused afterwards; show is skipped while it
            // is already visible, so repeated calls are harmless.
            loadingDialog = new LoadingDialog(mContext);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingDialog != null) {
            // Only a showing dialog is dismissed and dropped; a hidden one is kept for the next
            // showLoading.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * resetOcrView and refreshScanView split the rebuild that onResume performs; call them in that
     * order to rebuild by hand.
     */
    public void resetOcrView() {
        ocrView.release();
        ocrView.removeAllViews();
    }

    public void refreshScanView() {
        setupOcrView();
        onScanViewReset();
    }

    /***
     * 按当前扫码模式初始化识别视图
     */
    private void setupOcrView() {
        settingBean = SettingBean.getInstance(getApplicationContext());
        scanMode = settingBean.getScanMode();
        // Mode 1 sets model 7 and mode 0 sets model 3, both with 2 as the third initScan argument;
        // mode 2 uses model 3 with 1. Any other mode leaves the scan view uninitialized.
        if (scanMode == 1) {
            ocrScanModel = 7;
            ocrView.initScan(getWindowManager().getDefaultDisplay().getRotation(), this, 2, getApplication(), ocrScanModel);
        } else if (scanMode == 0) {
            ocrScanModel = 3;
            ocrView.initScan(getWindowManager().getDefaultDisplay().getRotation(), this, 2, getApplication(), ocrScanModel);
        } else if (scanMode == 2) {
            ocrScanModel = 3;
            ocrView.initScan(getWindowManager().getDefaultDisplay().getRotation(), this, 1, getApplication(), ocrScanModel);
        }
    }
}
