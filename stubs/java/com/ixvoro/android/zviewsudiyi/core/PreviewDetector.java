// Stand-in for the ZView scan SDK's frame detector: keeps the mode and options ZView sets; with no
// recognition engine here it reports no result.
package com.ixvoro.android.zviewsudiyi.core;

import android.view.View;

import com.ixvoro.android.zviewsudiyi.core.result.DetectionResult;

public class PreviewDetector {
    public interface DetectorListener {
        void onDetectionResult(DetectionResult result);
    }

    final View view;
    private int mode;
    private boolean telDetectionEnabled;
    public DetectorListener listener;
    public boolean needBarFullPic, needBarPic, needTelFullPic, needTelPic;

    public PreviewDetector(View view) {
        this.view = view;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTelDetectionEnabled(boolean telDetectionEnabled) {
        this.telDetectionEnabled = telDetectionEnabled;
    }
}
