// Stand-in for the iFlytek speech SDK's set-up (com.iflytek.cloud.SpeechUtility): there is no speech
// engine here to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
