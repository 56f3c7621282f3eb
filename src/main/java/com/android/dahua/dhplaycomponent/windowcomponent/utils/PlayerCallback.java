/*
 * Declares the events a player reports to its host. Most carry the index of the affected window,
 * and they cover playback state, touch and pinch gestures, region and zoom changes, incoming data,
 * timing, resolution and errors. Boolean methods return their result to whoever raised the event.
 * Touch callbacks take float coordinates, while region callbacks take ints.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

public interface PlayerCallback {

    boolean onPlayPaused(int windowIndex);

    boolean onPlayResumed(int windowIndex);

    void onPlayFinished(int windowIndex);

    void onSurfaceReady(int windowIndex);

    boolean onFullscreenChanged(boolean full);

    boolean onTouchDown(int windowIndex, float x, float y);

    boolean onTouchMove(int windowIndex, float x, float y);

    boolean onRegionChanged(int windowIndex, int action, int x, int y);

    boolean onPinchEvent(int windowIndex, float scale, float scaleSpeed);

    void onRecordStop(int windowIndex, int reason);

    boolean focusCell(int index);

    boolean onSeekRequested(int windowIndex);

    boolean onZoomChanged(int windowIndex, int zoomState);

    void onReceiveData(int windowIndex, int dataLength);

    void onResolutionChanged(int windowIndex, int width, int height);

    void onNetworkDisconnected(int windowIndex);

    boolean onRegionSelected(int windowIndex, int windowOpenStatus, int selectedLeft, int selectedTop);

    void onFileTime(int windowIndex, long totalTime, long currentTime);

    void onIVSInfo(int windowIndex, String ivsParkSignData, byte[] data, long camera, long s, long time);

    void onTimeUpdate(int windowIndex, long timeMillis, int lostFrameCount);

    /**
     * The status arrives as a String, not as a boolean.
     */
    void onProgressStatus(int windowIndex, String isSuccess);

    void onStreamLogInfo(int windowIndex, String info);

    void onBadFile(int windowIndex);

    void onFrameRendered(int windowIndex, int width, int height);

    void onPlaybackStarted(int windowIndex);

    void onPlayerTimeAndStamp(int windowIndex, String localTime, long camera, long lostFrameCount);

    void onFrameLost(int windowIndex);

}
