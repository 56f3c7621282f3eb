/*
 * Runs one shared speech-recognition dialog and hands the recognized text to a caller's
 * VoiceListener or VoiceCallback. Each start method stores the activity and its handler in the
 * single instance, passes RECORD_AUDIO to RxPermissionsWithDialog, and on a true result builds and
 * shows a new RecognizerDialog; a false result reports an empty error string. The listener path
 * filters results, while the callback path passes each result through. Because the instance is
 * shared, a new start replaces the stored activity, handler and dialog.
 */
package com.brirafen.admin.utils;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;

import java.util.Locale;

import app.net.speech.callback.ResultCallback;
import app.net.speech.callback.SimpleResultCallback;

public class SpeechRecognizerHelper {

  private RecognizerDialog dialog;
  private Activity activity;
  private VoiceListener listener;
  private VoiceCallback callback;

  /**
   * The holder class is initialised on first access, so the instance is created lazily and only
   * once.
   */
  public static SpeechRecognizerHelper getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private void startRecognizerWithListener() {
    dialog = new RecognizerDialog(activity, new InitListener() {
      @Override
      public void onInit(int code) {
        // A failed engine init reports its numeric code as text.
        if (code != ErrorCode.SUCCESS) {
          listener.onError3(code + "");
        }
      }
    });

    dialog.setParameter(SpeechConstant.DOMAIN, "");
    dialog.setParameter(SpeechConstant.LANGUAGE, "");
    dialog.setParameter("", "0");
    dialog.setParameter(SpeechConstant.ACCENT, "mandarin");
    dialog.setParameter("", "700");
    dialog.setParameter("", "1500");
    dialog.setUILanguage(Locale.ENGLISH);
    dialog.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
    dialog.setListener(new ResultCallback() {
      @Override
      protected void onResult(String phone) {
        // Accept a full mobile number, or a short code of 5 to 10 characters
        if (OrderValidator.isValidMobile(phone)) {
          listener.onResult(phone);
        } else if (phone.length() >= 5 && phone.length() <= 10) {
          if (listener != null) {
            listener.onResult(phone);
          }
        }
      }

      @Override
      public void onError(SpeechError speechError) {
        if (listener != null) {
          listener.onError3(speechError.getPlainDescription(true));
        }
      }
    });
    dialog.show();
  }

  private void startRecognizerWithCallback() {
    dialog = new RecognizerDialog(activity, new InitListener() {
      @Override
      public void onInit(int code) {
        if (code != ErrorCode.SUCCESS) {
          callback.onError2(code + "");
        }
      }
    });

    dialog.setParameter(SpeechConstant.DOMAIN, "");
    dialog.setParameter(SpeechConstant.LANGUAGE, "");
    dialog.setParameter("", "0");
    dialog.setParameter(SpeechConstant.ACCENT, "mandarin");
    dialog.setParameter("", "700");
    dialog.setParameter("", "1500");
    dialog.setUILanguage(Locale.ENGLISH);
    dialog.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
    dialog.setListener(new SimpleResultCallback() {
      @Override
      protected void onResult(String phone) {
        callback.onResult(phone);
      }

      @Override
      public void onError(SpeechError speechError) {
        if (callback != null) {
          callback.onError2(speechError.getPlainDescription(true));
        }
      }
    });
    dialog.show();
  }

  /**
   * Dismisses the dialog only while it is showing, then drops the activity and listener, which the
   * singleton would otherwise hold until the next start.
   */
  public void release() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    activity = null;
    listener = null;
  }

  /**
   * activity must be a FragmentActivity or the cast throws ClassCastException. The dialog opens
   * only after the Boolean result arrives, so results reach listener asynchronously.
   */
  public void startVoiceInput(Activity activity, final VoiceListener listener) {
    this.listener = listener;
    this.activity = activity;
    RxPermissionsWithDialog dialogHelper = new RxPermissionsWithDialog((FragmentActivity) activity);
    dialogHelper.setPermissions(Manifest.permission.RECORD_AUDIO);
    dialogHelper.subscribeObservable(new BooleanObserver() {
      @Override
      public void onNext(Boolean aBoolean) {
        if (aBoolean) {
          startRecognizerWithListener();
        } else {
          listener.onError3("");
        }
      }
    });
  }

  /**
   * Same flow as startVoiceInput, but results go to callback unfiltered and errors arrive through
   * onError2.
   */
  public void startVoiceInputWithCallback(Activity activity, final VoiceCallback callback) {
    this.callback = callback;
    this.activity = activity;
    RxPermissionsWithDialog dialogHelper = new RxPermissionsWithDialog((FragmentActivity) activity);
    dialogHelper.setPermissions(Manifest.permission.RECORD_AUDIO);
    dialogHelper.subscribeObservable(new BooleanObserver() {
      @Override
      public void onNext(Boolean aBoolean) {
        if (aBoolean) {
          startRecognizerWithCallback();
        } else {
          callback.onError2("");
        }
      }
    });
  }

  public interface VoiceListener {

    void onResult(String result);

    void onError3(String meg);
  }

  public interface VoiceCallback {

    void onResult(String result);

    void onError2(String meg);
  }

  private SpeechRecognizerHelper() {
  }

  private static class InstanceHolder {

    private static final SpeechRecognizerHelper INSTANCE = new SpeechRecognizerHelper();
  }
}
