// Stand-in for the iFlytek speech SDK's listening dialog (com.iflytek.cloud.ui.RecognizerDialog). There is
// no speech engine here: init succeeds, and show() reports at once that nothing can be recognised.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RecognizerDialog {
    private static final int NO_ENGINE = -1;
    private final Map<String, String> params = new HashMap<>();
    private RecognizerDialogListener listener;
    private boolean showing;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) initListener.onInit(ErrorCode.SUCCESS);
    }

    public void setParameter(String key, String value) {
        params.put(key, value);
    }

    public void setUILanguage(Locale locale) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        showing = true;
        if (listener != null) listener.onError(new SpeechError(NO_ENGINE, "没有语音识别引擎"));
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
