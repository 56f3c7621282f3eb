/*
 * Base activity for scan screens. It follows one of two exclusive paths: a camera OCR view on
 * ordinary devices, or a broadcast receiver plus a shared file recognizer or ScannerManager on PDA
 * or phone hardware. Every recognition path ends in onScanResult. That method drops results while
 * a wait is pending, cleans the tracking number and filters the phone number, then hands both to
 * the abstract onOcrResult. onPause releases the hardware recognizer and marks it released, and
 * onResume starts it again and registers the receiver. OCRWaitEvent posts over EventBus pause
 * result delivery for a given time.
 */
package com.brirafen.admin.view.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.admin.utils.pdabroadcast.PdaScanEventReceiver;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dyscanner.BarOrientation;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;
import com.brirafen.ocr.callback.DyOcrForBdManager;
import com.brirafen.ocr.callback.ScanResultCallback;
import com.brirafen.ocr.bean.OcrOrderDetail;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;
import com.zltd.industry.ScannerManager;

import app.event.OCRWaitEvent;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOcrActivity<V extends MvpView, P extends Presenter<V>> extends
        BaseMvpActivity<V, P> implements View.OnClickListener,
        DyOcrView.ScanListener, ScannerManager.IScannerStatusListener {

  /**
   * This is the scan mode the camera view was last started with. refreshScanMode compares it with
   * the stored setting to decide whether to rebuild the view.
   */
  public int scanMode = 2;
  /**
   * Passed to startScan and applied again by scanModelTask; initOcrView resets it to 3 on every
   * start.
   */
  public int ocrScanModel = 3;
  protected DyOcrView ocrView;
  public SettingBean settingBean;
  private Vibrator vibrator;
  private LoadingDialog loadingDialog;
  private ViewFinderView finderView;
  private ScannerManager scannerManager;

  private PdaScanEventReceiver pdaScanReceiver = new PdaScanEventReceiver();

  /**
   * The two fields together make isOcrBusy. Overlapping waits add up: events of 500 and 800 ms
   * give 1300. At 500 ms the first timer clears ocrWaiting and leaves 800, so results stay blocked
   * until the second timer brings the total to 0.
   */
  private boolean ocrWaiting = false;
  private long pendingWaitMs = 0L;
  /**
   * Kept as a single field so onPause can cancel the same Runnable that scheduleOcrRestart posted.
   */
  private final Runnable scanModelTask = () -> setScanMode(ocrScanModel);
  /**
   * Set when onPause releases the recognizer so onResume initializes it again.
   */
  private boolean recognizerReleased = false;

  @Override
  public void showMessage(String msg) {
    super.showMessage(msg);
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(hostContext);
    }
    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  /**
   * Handles results from the PDA broadcast receiver. A non-empty tracking number is delivered at
   * once with no phone number. The image is then either handed to the file recognizer or deleted.
   */
  private void handleScanResult(String expressNo, String imagePath, String phoneNum) {
    if (OrderValidator.isNotEmpty(expressNo)) {
      onScanResult(expressNo, "", null);
    }

    // On these devices the phone number arrives with the broadcast, so it is delivered directly
    // and no file recognition is done. Without a usable phone, the image is deleted.
    if (ContextUtilsKt.isSpecialDevice()) {
      if (needsPhoneNumber() && OrderValidator.isNotEmpty(phoneNum)) {
        onScanResult(expressNo, phoneNum, null);
      } else {
        deleteImageFile(imagePath);
      }
      return;
    }

    // Recognition is keyed by the tracking number if it passes isValidOrderNoInApp, otherwise by
    // getExpectedPhone(). If neither passes, the image is deleted. The key is what
    // onBdScanResultBack later compares against.
    if (needsPhoneNumber()) {
      if (OrderValidator.isValidOrderNoInApp(expressNo)) {
        if (OrderValidator.isNotEmpty(imagePath)) {
          DyOcrForBdManager.Companion.getLazyInstance().recognizeFile(expressNo, imagePath);
        }
      } else {
        if (OrderValidator.isNotEmpty(imagePath)) {
          String expectedPhone = getExpectedPhone();
          if (OrderValidator.isValidOrderNoInApp(expectedPhone)) {
            DyOcrForBdManager.Companion.getLazyInstance().recognizeFile(expectedPhone, imagePath);
          } else {
            deleteImageFile(imagePath);
          }
        }
      }
    } else {
      if (OrderValidator.isNotEmpty(imagePath)) {
        deleteImageFile(imagePath);
      }
    }
  }

  /**
   * Undoes registerPdaScan and releases the shared recognizer. recognizerReleased makes the next
   * onResume call initOcr again.
   */
  private void releaseScanners() {
    pdaScanReceiver.unregister(this);

    DyOcrForBdManager.Companion.getLazyInstance().release();
    recognizerReleased = true;

    if (scannerManager != null) {
      scannerManager.removeScannerStatusListener(this);
    }
  }

  /**
   * A null or empty path is ignored. A failed delete is not reported, and any exception thrown is
   * printed and swallowed.
   */
  private void deleteImageFile(String imagePath) {
    if (imagePath != null && !imagePath.equals("")) {
      try {
        new File(imagePath).delete();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private boolean isOcrBusy() {
    return ocrWaiting
        || pendingWaitMs > 0;
  }

  public void pauseOcr() {
    if (ocrView != null) {
      ocrView.resumePreview();
    }
  }

  public Boolean isOcrRequired() {
    return isScannerHardware();
  }

  /**
   * Only when the stored scan mode differs from the one in use: the camera view is released,
   * emptied and started again, then the onScanFinished hook runs. settingBean must already be set,
   * which onCreate does.
   */
  public void refreshScanMode() {
    if (scanMode != settingBean.getScanMode()) {
      if (ocrView != null) {
        ocrView.release();
        ocrView.removeAllViews();
        initOcrView();
        onScanFinished();
      }
    }
  }

  public void setScanMode(int ocrScanModel) {
    if (ocrView != null) {
      ocrView.setOcrScanModel(ocrScanModel);
    }
  }

  /**
   * Must pair with releaseScanners. onResume calls it on each resume on the hardware path. The
   * ScannerManager listener is added only when initOcr has created the manager.
   */
  public void registerPdaScan() {
    pdaScanReceiver.setOnPdaScanListener(new PdaScanEventReceiver.ScanListener() {
      @Override
      public void onScanResult(String coe, String phoneNum, String imagePath) {
        handleScanResult(coe, imagePath, phoneNum);
      }
    });
    pdaScanReceiver.register(this);

    if (scannerManager != null) {
      scannerManager.addScannerStatusListener(this);
    }
  }

  /**
   * vibrator is set in onCreate; the 30 ms pulse only fires on devices that have a vibrator.
   */
  public void vibrateFeedback() {
    if (vibrator.hasVibrator()) {
      vibrator.vibrate(30L);
    }
  }


  /**
   * Returns an empty Rect rather than null when the layout has no finder view.
   */
  @Override
  public Rect getTelRectArea() {
    if (finderView != null) {
      return finderView.getTelScanRegion();
    }
    return new Rect();
  }

  @Override
  public Rect getBarRectArea() {
    return null;
  }

  public void stopOcrView() {
    if (ocrView != null) {
      ocrView.pausePreview();
    }
  }

  /**
   * Applies ocrScanModel to the view again after one second; onPause cancels the task if it has
   * not run yet.
   */
  public void scheduleOcrRestart() {
    if (ocrView != null) {
      ocrView.postDelayed(scanModelTask, 1000);
    }
  }

  /**
   * Without an ocrView no wait is recorded, so results are not paused at all.
   */
  public void pauseOcrFor(Long waitingTime) {
    if (ocrView != null) {
      ocrWaiting = true;
      pendingWaitMs += waitingTime;
      ocrView.postDelayed(() -> {
        ocrWaiting = false;
        pendingWaitMs -= waitingTime;
      }, waitingTime);
    }
  }

  /**
   * The callback may arrive off the main thread, so the toast is posted through runOnUiThread;
   * only a failed start is shown.
   */
  @Override
  public void onPreviewStateChanged(boolean startSuccess) {
    runOnUiThread(() -> {
      if (!startSuccess) {
        Toast.makeText(this, "sdk初始化失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  public BarOrientation getBarOrientation() {
    return BarOrientation.Horizontal;
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }


  public abstract void onOcrResult(String expressNo, String phoneNum);

  public void onScanFinished() {
  }

  public String getExpectedPhone() {
    return "";
  }

  @Override
  public void onScanResult(final String expressNo, final String phoneNum, OcrOrderDetail orderDetail) {
    // Results that arrive during a wait are dropped, not queued.
    if (isOcrBusy()) {
      return;
    }
    Log.e("scanResultCallback", "expressNo:" + expressNo + " phoneNum" + phoneNum);
    if (TextUtils.isEmpty(expressNo) && TextUtils.isEmpty(phoneNum)) {
      return;
    }

    // The phone number goes through only when OrderValidator.isPhoneNotIn accepts it against
    // getExpectedPhone(); otherwise an empty string is passed on.
    String orderNo = OrderValidator.cleanTrackingNo(expressNo);
    String validPhone = OrderValidator.isPhoneNotIn(phoneNum, getExpectedPhone())
            ? phoneNum
            : "";
    onOcrResult(orderNo, validPhone);

  }

  @Override
  @SuppressLint({"ResourceType", "SourceLockedOrientationActivity"})
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters: the base layout is set first so the OCR view can be found, and settingBean is
    // loaded before any subclass hook or initOcrView reads it.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(R.layout.activity_base_ocr);

    ocrView = findViewById(R.id.dy_ocr_view);
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    settingBean = SettingBean.getInstance(getApplicationContext());

    // If getLayoutId returns 0 or less, no child layout is added and neither initOcrView nor the
    // setup hooks run.
    if (getLayoutId() > 0) {
      View childView = getLayoutInflater().inflate(getLayoutId(), null);
      FrameLayout frame = findViewById(R.id.frame);
      frame.addView(childView);
      // Binding happens after the child is attached, so subclass fields declared in the child
      // layout resolve.
      ButterKnife.bind(this);

      // Both views are looked up after the child is added, so either one may come from the
      // subclass layout.
      ocrView = findViewById(R.id.dy_ocr_view);
      finderView = findViewById(R.id.finderView);

      initOcrView();
      setupViews();
      setupData();
      setupListeners();
    }
    if (isScannerHardware()) {
      initOcr();
    }
    // The registration is for onOCRWaitEvent; onDestroy unregisters it.
    EventBus.getDefault().register(this);
  }

  protected abstract int getLayoutId();

  public abstract void setupViews();

  public abstract void setupData();

  public abstract void setupListeners();

  protected void initOcrView() {
    // Hardware devices never start the camera: the finder is hidden and the view only gets a
    // background color.
    if (!isScannerMode()) {
      if (finderView != null)
        finderView.setVisibility(View.INVISIBLE);
      ocrView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color));
      return;
    }
    // scanMode is reread here so the next refreshScanMode sees the settings as matching.
    settingBean = SettingBean.getInstance(getApplicationContext());
    scanMode = settingBean.getScanMode();

    ocrScanModel = 3;

    // 开始扫描
    ocrView.startScan(getWindowManager().getDefaultDisplay().getRotation(), this, 1, getApplication(), ocrScanModel, "YOUR_OCR_LICENSE_ID", "idl_license_vis_express_form_senior");

    ocrView.setBarMatchesCount(2);
    ocrView.setPhoneMatchesCount(2);
    ocrView.setBarOrientation(getBarOrientation());
    ocrView.setQRCodeEnable(false);
  }

  public boolean needsPhoneNumber() {
    return true;
  }

  public void initOcr() {
    // Devices that match isNt20OrEs326Cz get the ScannerManager singleton instead of the shared
    // file recognizer. Results from both sources pass through onScanResult.
    if (!ContextUtilsKt.isNt20OrEs326Cz()) {
      if (!isOcrRequired()) {
        LogUtils2.logWithTag("initocr", "巴枪不需要OCR");
        return;
      }
      LogUtils2.logWithTag("initocr", "init ocr");
      DyOcrForBdManager.Companion.getLazyInstance().initialize(this, "YOUR_OCR_LICENSE_ID", "idl_license_vis_express_form_senior", new ScanResultCallback() {
        @Override
        public void onBdScanStatus(boolean status, String msg) {
          // Callbacks that come after the activity begins finishing are ignored.
          if (isFinishing())
            return;

          runOnUiThread(() -> Toast.makeText(BaseOcrActivity.this, msg, Toast.LENGTH_SHORT).show());
        }

        @Override
        public void onBdScanResultBack(String expressNo, String phoneNum, OcrOrderDetail orderDetail) {
          if (isFinishing())
            return;

          runOnUiThread(() -> {
            String orderNo = OrderValidator.cleanTrackingNo(expressNo);
            // A recognizer result is accepted only when its cleaned number equals
            // getExpectedPhone(); subclasses set the value to match by overriding that method.
            if (orderNo.equals(getExpectedPhone())) {
              onScanResult(expressNo, phoneNum, orderDetail);
            }
          });
        }
      }, true);
    } else {
      scannerManager = ScannerManager.getInstance();
    }
  }

  @Override
  public void onResult(int code, String result) {
    ToastUtils.showNotNull(this, result);
  }

  @Override
  public String getSessionId() {
    return "10100";
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (ocrView != null) {
      ocrView.release();
    }
    // The check keeps unregister from running for an activity that is not subscribed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * isScannerMode and isScannerHardware are exact opposites, so every device takes exactly one of
   * the camera and hardware paths.
   */
  public boolean isScannerMode() {
    return !ContextUtilsKt.isPdaOrPhone();
  }

  public boolean isScannerHardware() {
    return ContextUtilsKt.isPdaOrPhone();
  }

  @Override
  public void onScannerStatusChanage(int scannerMode) {

  }


  @Override
  public void onScannerResultChanage(byte[] bytes) {
    // The busy check runs on the scanner's calling thread and again inside onScanResult on the UI
    // thread. Bytes are decoded as UTF-8.
    if (isOcrBusy()) {
      return;
    }
    try {
      final String result = new String(bytes, "UTF-8");
      runOnUiThread(() -> onScanResult(result, "", null));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The dialog is also dropped here, so the next showMessage creates a fresh one.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  /**
   * Runs on the main thread, the same thread as the timer posted to the view, so the wait fields
   * are only changed there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOCRWaitEvent(OCRWaitEvent event) {
    pauseOcrFor(event.getWaitingTime());
  }


  /**
   * Cancels a pending scanModelTask, then on the hardware path releases the receiver, the
   * recognizer and the scanner listener.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (ocrView != null) {
      ocrView.removeCallbacks(scanModelTask);
    }
    if (isScannerHardware()) {
      releaseScanners();
    }
  }

  /**
   * On the first resume recognizerReleased is still false, so the initOcr done in onCreate is not
   * repeated.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (isScannerMode()) {
      refreshScanMode();
    }
    if (isScannerHardware()) {
      if (recognizerReleased) {
        recognizerReleased = false;
        initOcr();
      }
      registerPdaScan();
    }
  }
}
