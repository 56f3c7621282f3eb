// Stand-in for the iFlytek speech SDK's dialog callback (com.iflytek.cloud.ui.RecognizerDialogListener).
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
