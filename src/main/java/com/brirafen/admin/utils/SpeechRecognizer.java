/*
 * One shared instance adapts SpeechRecognizerHelper's voice listener to SpeechCallback. start
 * registers a listener that forwards onResult unchanged and onError3 as onError, and release goes
 * straight to the helper. Nothing is stored here, so each start brings its own callback.
 */
package com.brirafen.admin.utils;

import android.app.Activity;

/** Voice input under the names older screens use; the work is {@link SpeechRecognizerHelper}'s. */
public class SpeechRecognizer {

    private static final SpeechRecognizer INSTANCE = new SpeechRecognizer();

    public interface SpeechCallback {
        void onResult(String result);

        void onError(String error);
    }

    public static SpeechRecognizer getInstance() { return INSTANCE; }

    public void start(Activity activity, SpeechCallback callback) {
        SpeechRecognizerHelper.getInstance().startVoiceInput(activity, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                callback.onResult(result);
            }

            @Override
            public void onError3(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void release() { SpeechRecognizerHelper.getInstance().release(); }
}
