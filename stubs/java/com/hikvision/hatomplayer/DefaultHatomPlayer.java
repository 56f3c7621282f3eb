// Stand-in for the Hikvision HatomPlayer (com.hikvision.hatomplayer.DefaultHatomPlayer). There is no video
// engine here: it plays nothing; start and changeStream report FAILED to the status callback, and every
// control on the (never playing) stream answers -1.
package com.hikvision.hatomplayer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.hikvision.hatomplayer.core.Quality;

import java.util.Map;

public class DefaultHatomPlayer implements HatomPlayer {
    public static final String NO_ENGINE = "-1";
    private PlayCallback.PlayStatusCallback callback;

    /**
     * This stub ignores the surface, holder, config and data source, while the SDK's player draws
     * into the given surface and plays the given URL.
     */
    @Override public void setSurfaceTexture(SurfaceTexture texture) {}

    @Override public void setSurfaceHolder(SurfaceHolder holder) {}

    @Override public void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback) {
        this.callback = callback;
    }

    @Override public void setPlayConfig(PlayConfig config) {}

    @Override public void setDataSource(String url, Map<String, String> headers) {}

    @Override public void start() {
        if (callback != null) callback.onPlayerStatus(PlayCallback.Status.FAILED, NO_ENGINE);
    }

    /**
     * The SDK switches the playing stream to this quality; this stub just reruns start, so FAILED
     * is reported again.
     */
    @Override public void changeStream(Quality quality) {
        start();
    }

    @Override public int stop() { return 0; }
    @Override public int pause() { return -1; }
    @Override public int resume() { return -1; }
    @Override public int enableAudio(boolean enable) { return -1; }
    @Override public int setPlaybackSpeed(PlaybackSpeed speed) { return -1; }
    @Override public int setFishEyeMode(int correctType, int placeType) { return -1; }
    @Override public int setFishEyeEnable(boolean enable) { return -1; }
    @Override public int handleFishEyeCorrect(boolean surface, float x0, float y0, float x1, float y1) { return -1; }
    @Override public int openDigitalZoom(Rect original, Rect current) { return -1; }
    @Override public int closeDigitalZoom() { return -1; }
    @Override public int setDecodeThreadNum(int threads) { return -1; }
    @Override public int setExpectedFrameRate(float frameRate) { return -1; }
    @Override public int setOriginalFECParam(float horizontal, float vertical, int windowSize, int depth) { return -1; }
    @Override public int setPrivateFatio(float ratio) { return -1; }
    @Override public int startRecord(String path) { return -1; }
    @Override public int stopRecord() { return -1; }
    @Override public int stopVoiceTalk() { return -1; }
    @Override public int getFrameRate() { return 0; }
    @Override public long getTotalTraffic() { return 0; }
    @Override public long getOsdTime() { return 0; }
}
