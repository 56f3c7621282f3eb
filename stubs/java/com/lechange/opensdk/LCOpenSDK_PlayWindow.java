// Stand-in for the LeChange open SDK's play window (com.lechange.opensdk.LCOpenSDK_PlayWindow). There is no
// video engine here: it shows an empty SurfaceView and plays nothing; each play request is answered through
// onPlayerResult with the code NO_ENGINE, and controls on the (never playing) stream answer -1 or false.
package com.lechange.opensdk;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LCOpenSDK_PlayWindow {
    public static final String NO_ENGINE = "-1";
    private SurfaceView view;
    private LCOpenSDK_EventListener listener;
    private int index;

    public void initPlayWindow(Context context, ViewGroup container, int index) {
        this.index = index;
        view = new SurfaceView(context);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void uninitPlayWindow() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    public View getWindowView() {
        return view;
    }

    public void setWindowListener(LCOpenSDK_EventListener listener) {
        this.listener = listener;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private int refuse() {
        if (listener != null) listener.onPlayerResult(index, NO_ENGINE, 0);
        return -1;
    }

    public int playRtspReal(String token, String deviceId, String key, int channel, int bateMode, boolean useTls) {
        return refuse();
    }

    public int playRtspPlayback(String token, String deviceId, int channel, String key, String recordId, long begin,
                                long end, int offset, boolean useTls) {
        return refuse();
    }

    public int playRtspPlaybackByUtcTime(String token, String deviceId, String key, int channel, long begin, long end) {
        return refuse();
    }

    public int playCloud(String token, String deviceId, String channel, String key, String recordId, int type, int offset, int timeout) {
        return refuse();
    }

    public int playWithJsonString(String json) {
        return refuse();
    }

    public int playBrotherWithJsonString(int index, String json) {
        return refuse();
    }

    public int stopRtspReal() { return 0; }
    public int stopRtspPlayback() { return 0; }
    public int stopCloud() { return 0; }
    public int stopPlay() { return 0; }
    public int stopPlay(boolean keepLastFrame) { return 0; }
    public int stopBrotherPlay() { return 0; }
    public int pause() { return -1; }
    public int resume() { return -1; }
    public void seek(long time) {}
    public void seekAsync(long time) {}
    public boolean isStreamPlayed() { return false; }
    public int playAudio() { return -1; }
    public int stopAudio() { return -1; }
    public boolean isRecording() { return false; }
    public int stopRecord() { return -1; }
    public int snapShot(String path) { return -1; }
    public float getScale() { return 1f; }
    public boolean doTranslateBegin() { return false; }
    public boolean doTranslating(float x, float y) { return false; }
    public boolean doTranslateEnd() { return false; }
    public boolean doEZoomBegin() { return false; }
    public boolean doEZooming(float scale) { return false; }
    public boolean doEZoomEnd() { return false; }
    public void switcherPlayer(boolean audio, boolean video) {}
    public void setDecodeEngine(int engine) {}
    public void setKey(String key) {}
    public void setIdentity() {}
    public void setPlaySpeed(float speed) {}
    public void setSEnhanceMode(int mode) {}
    public void setPlaySDKLog(int level) {}
    public void openTouchListener() {}
}
