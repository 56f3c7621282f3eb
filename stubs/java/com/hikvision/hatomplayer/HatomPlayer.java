// Stand-in for the Hikvision HatomPlayer SDK's player interface (com.hikvision.hatomplayer.HatomPlayer).
// Methods answer 0 on success, -1 otherwise.
package com.hikvision.hatomplayer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.hikvision.hatomplayer.core.Quality;

import java.util.Map;

public interface HatomPlayer {
    void setSurfaceTexture(SurfaceTexture texture);

    void setSurfaceHolder(SurfaceHolder holder);

    void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback);

    void setPlayConfig(PlayConfig config);

    void setDataSource(String url, Map<String, String> headers);

    void start();

    void changeStream(Quality quality);

    int stop();

    int pause();

    int resume();

    int enableAudio(boolean enable);

    int setPlaybackSpeed(PlaybackSpeed speed);

    int setFishEyeMode(int correctType, int placeType);

    int setFishEyeEnable(boolean enable);

    int handleFishEyeCorrect(boolean surface, float x0, float y0, float x1, float y1);

    int openDigitalZoom(Rect original, Rect current);

    int closeDigitalZoom();

    int setDecodeThreadNum(int threads);

    int setExpectedFrameRate(float frameRate);

    int setOriginalFECParam(float horizontal, float vertical, int windowSize, int depth);

    int setPrivateFatio(float ratio);

    int startRecord(String path);

    int stopRecord();

    int stopVoiceTalk();

    int getFrameRate();

    long getTotalTraffic();

    long getOsdTime();
}
