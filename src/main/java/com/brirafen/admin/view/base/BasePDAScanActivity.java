/*
 * Base activity that turns scanned codes into onScanCodeResult calls. Codes come from three
 * sources: PDA broadcasts, ScannerManager results, and the camera CaptureActivity. The receiver
 * and scanner listener are attached in onStart and removed in onStop. On new PDA devices the
 * shared file recognizer is started instead of ScannerManager, and its phone result comes back
 * through onOcrRecognized.
 */
package com.brirafen.admin.view.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.ext.ContextUtilsKt;
import com.brirafen.admin.utils.pdabroadcast.PdaScanEventReceiver;
import com.brirafen.admin.view.activity.mine.CaptureActivity;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.ocr.callback.DyOcrForBdManager;
import com.brirafen.ocr.callback.ScanResultCallback;
import com.brirafen.ocr.bean.OcrOrderDetail;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;
import com.zltd.industry.ScannerManager;

import java.io.File;
import java.io.UnsupportedEncodingException;

public abstract class BasePDAScanActivity<V extends MvpView, P extends Presenter<V>> extends BaseManyActivity<V, P> {

  private PdaScanEventReceiver pdaScanReceiver = new PdaScanEventReceiver();
  private ScannerManager scannerManager;

  protected abstract void onScanCodeResult(String code);

  /**
   * With checking off, URLs are dropped and any other code is passed on trimmed. With checking on,
   * only codes accepted by isValidWaybillAlnum are passed on, cleaned, and a sound plays only when
   * fromScanner is true.
   */
  private void handleScanCode(String rawCode, boolean fromScanner) {
    if (!shouldCheckCode()) {
      if (OrderValidator.isUrl(rawCode)) {
        return;
      }
      onScanCodeResult(rawCode.trim());
      return;
    }
    if (OrderValidator.isValidWaybillAlnum(this, rawCode)) {
      if (fromScanner) {
        SoundPlayer.getInstance().playById(14);
      }
      onScanCodeResult(OrderValidator.cleanTrackingNo(rawCode));
    }
  }

  public boolean shouldCheckCode() {
    return true;
  }

  /**
   * Reads the save-picture setting on every call. It decides whether scan images are kept and is
   * passed, inverted, to the recognizer.
   */
  public boolean isSaveScanPic2() {
    return SettingBean.getInstance(hostContext).isSaveScanPic();
  }

  public boolean isOcrEnabled() {
    return false;
  }

  public boolean isScannerHardware() {
    return ContextUtilsKt.isPdaOrPhone();
  }

  public boolean isNewPdaDevice() {
    return ContextUtilsKt.isGunModel();
  }

  public String getExpectedPhone() {
    return "";
  }

  /**
   * The code is handled first. After that the image is sent to the recognizer or deleted. Since
   * isOcrEnabled defaults to false, images are deleted unless a subclass turns OCR on.
   */
  private void onPdaScanResult(String coe, String imagePath, String phoneNum) {
    handleScanCode(coe, false);

    String orderNo = OrderValidator.cleanTrackingNo(coe);
    if (ContextUtilsKt.isSpecialDevice()) {
      if (isOcrEnabled() && OrderValidator.isNotEmpty(phoneNum)) {
        onOcrRecognized(orderNo, phoneNum);
      } else {
        // On special devices a kept setting to save scan pictures is the only thing that stops the
        // image from being deleted.
        if (!isSaveScanPic2()) {
          deleteImageFile(imagePath);
        }
      }
      return;
    }

    if (isOcrEnabled()) {
      if (OrderValidator.isValidOrderNoInApp(orderNo)) {
        if (OrderValidator.isNotEmpty(imagePath)) {
          DyOcrForBdManager.Companion.getLazyInstance().recognizeFile(orderNo, imagePath);
        }
      } else {
        if (OrderValidator.isNotEmpty(imagePath)) {
          String expectedPhone = getExpectedPhone();
          // When the tracking number is not valid, the recognition is keyed by getExpectedPhone().
          // If that is not valid either, the image is deleted.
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
   * Empty hook that receives a tracking number and its recognized phone number.
   */
  public void onOcrRecognized(String orderNo, String phoneNum) {
  }

  private void deleteImageFile(String imagePath) {
    if (imagePath != null && !imagePath.equals("")) {
      try {
        new File(imagePath).delete();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * CaptureActivity is only opened once the camera permission is granted. Request code 100 matches
   * the check in onActivityResult.
   */
  @SuppressLint("CheckResult")
  protected void requestCameraPermission() {
    RxPermissionsWithDialog rxPermissions = new RxPermissionsWithDialog(this);
    rxPermissions.setPermissions(Manifest.permission.CAMERA);
    rxPermissions.subscribeConsumer(aBoolean -> {
      if (aBoolean) {
        Intent intent = new Intent(hostContext, CaptureActivity.class);
        startActivityForResult(intent, 100);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Missing data, missing extras or a missing result_string extra all return without a callback.
    if (requestCode == 100) {
      if (data == null) {
        return;
      }
      Bundle bundle = data.getExtras();
      if (bundle == null) {
        return;
      }
      String result = bundle.getString("result_string");
      if (result == null) {
        return;
      }
      // A missing result returns above, so only a delivered code goes through handleScanCode.
      String wayyNo = "" + result;
      handleScanCode(wayyNo, false);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // ScannerManager is obtained only when isNewPdaDevice is false. onStart and onStop use it
    // without a null check, so isNewPdaDevice must give the same answer for the whole life of the
    // activity.
    super.onCreate(savedInstanceState);
    if (!isNewPdaDevice()) {
      scannerManager = ScannerManager.getInstance();
    }
    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

  }

  @Override
  protected void onStart() {
    super.onStart();
    // The listener is set again on every start, before the receiver is registered.
    pdaScanReceiver.setOnPdaScanListener(new PdaScanEventReceiver.ScanListener() {
      @Override
      public void onScanResult(String coe, String phoneNum, String imagePath) {
        onPdaScanResult(coe, imagePath, phoneNum);
      }
    });
    pdaScanReceiver.register(this);

    if (isNewPdaDevice()) {
      if (!ContextUtilsKt.isSpecialDevice()) {
        // Special new devices skip the file recognizer. The last argument is the inverse of the
        // save-picture setting.
        DyOcrForBdManager.Companion.getLazyInstance().initialize(this, "YOUR_OCR_LICENSE_ID", "idl_license_vis_express_form_senior", new ScanResultCallback() {
          @Override
          public void onBdScanStatus(boolean status, String msg) {
            if (isFinishing())
              return;

            runOnUiThread(() -> Toast.makeText(BasePDAScanActivity.this, msg, Toast.LENGTH_SHORT).show());

          }

          @Override
          public void onBdScanResultBack(String expressNo, String phoneNum, OcrOrderDetail orderDetail) {
            if (isFinishing())
              return;
            runOnUiThread(() -> {
              // A null number is skipped. Otherwise the result goes to onOcrRecognized only when
              // the number equals getExpectedPhone().
              if (expressNo != null && expressNo.equals(getExpectedPhone())) {
                onOcrRecognized(expressNo, phoneNum);
              }
            });

          }
        }, !isSaveScanPic2());
      }
    } else {
      scannerManager.addScannerStatusListener(scannerListener);
    }
  }

  private ScannerManager.IScannerStatusListener scannerListener = new ScannerManager.IScannerStatusListener() {
    @Override
    public void onScannerStatusChanage(int i) {
    }

    @Override
    public void onScannerResultChanage(byte[] bytes) {
      // Decoding and handling happen on the UI thread; fromScanner is true, so valid codes play
      // the scan sound.
      runOnUiThread(() -> {
        try {
          String result = new String(bytes, "UTF-8");
          handleScanCode(result, true);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }
      });
    }
  };

  @Override
  protected void onStop() {
    // Mirrors onStart: the same device check decides whether the recognizer is released or the
    // scanner listener is removed.
    super.onStop();
    pdaScanReceiver.unregister(this);
    if (isNewPdaDevice()) {
      DyOcrForBdManager.Companion.getLazyInstance().release();
    } else {
      scannerManager.removeScannerStatusListener(scannerListener);
    }
  }
}
