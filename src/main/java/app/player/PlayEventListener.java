/*
 * Receives playback events from the open SDK's listener base class, lets the base class handle
 * each one first, then forwards it with its window index to the controller held by
 * PlayWindowManager. Most events pass through unchanged. Play start, player result and player time
 * are renamed or reshaped on the way. Network loss, play start, play finish and results are also
 * logged, and raw stream data reaches the base class only.
 */
package app.player;

import com.lechange.opensdk.LCOpenSDK_EventListener;

public class PlayEventListener extends LCOpenSDK_EventListener {

    /**
     * Log tag taken from the class's simple name, so it follows the class if it is renamed.
     */
    private final String tag = PlayEventListener.class.getSimpleName();
    /**
     * The controller is fetched from this manager on every event rather than cached, so whichever
     * controller the manager holds at that moment receives the event.
     */
    private PlayWindowManager manager;
    public PlayEventListener(PlayWindowManager manager) {
        this.manager = manager;
    }

    public void onBadFile(int playWindowIndex) {
        super.onBadFile(playWindowIndex);
        manager.getController().onBadFile(playWindowIndex);
    }

    public void onFileTime(int playWindowIndex, long startTime, long endTime) {
        super.onFileTime(playWindowIndex, startTime, endTime);
        manager.getController().onFileTime(playWindowIndex, startTime, endTime);
    }

    public void onFrameLost(int playWindowIndex) {
        super.onFrameLost(playWindowIndex);
        manager.getController().onFrameLost(playWindowIndex);
    }


    public void onIVSInfo(int playWindowIndex, String ruleName, byte[] data, long pts, long type, long area) {
        super.onIVSInfo(playWindowIndex, ruleName, data, pts, type, area);
        manager.getController().onIVSInfo(playWindowIndex, ruleName, data, pts, type, area);
    }

    public void onNetworkDisconnected(int playWindowIndex) {
        app.log.Logger2.log(tag, "==============>onNetworkDisconnected");
        super.onNetworkDisconnected(playWindowIndex);
        manager.getController().onNetworkDisconnected(playWindowIndex);
    }

    public void onPlayBegan(int playWindowIndex) {
        app.log.Logger2.log(tag, "==============>onPlayBegan");
        super.onPlayBegan(playWindowIndex);
        // Start of play reaches the controller as onPlaybackStarted.
        manager.getController().onPlaybackStarted(playWindowIndex);
    }

    public void onPlayFinished(int playWindowIndex) {
        app.log.Logger2.log(tag, "==============>onPlayFinished");
        super.onPlayFinished(playWindowIndex);
        manager.getController().onPlayFinished(playWindowIndex);
    }

    public void onPlayerResult(int playWindowIndex, String code, int resultSource) {
        app.log.Logger2.log(tag, "==============>onPlayerResult code:" + code + " resultSource:" + resultSource);
        super.onPlayerResult(playWindowIndex, code, resultSource);
        // The SDK reports the result code as a string that is parsed to an int, e.g. "1" becomes
        // 1. A null, non-numeric or out-of-int-range string such as "abc" throws
        // NumberFormatException, which is printed and leaves errCode at 0, so the controller
        // cannot tell such a string from a real "0".
        int errCode = 0;
        try {
            errCode = Integer.valueOf(code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Forwarded as onFrameRendered together with the unchanged result source.
        manager.getController().onFrameRendered(playWindowIndex, errCode, resultSource);
    }

    public void onPlayerTime(int playWindowIndex, long time) {
        super.onPlayerTime(playWindowIndex, time);
        // The third argument is always 0 here; onPlayerTimeAndStamp carries the timestamped
        // variant.
        manager.getController().onTimeUpdate(playWindowIndex, time, 0);
    }

    public void onPlayerTimeAndStamp(int playWindowIndex, String jsonStr, long PTSTimestamp, long time) {
        super.onPlayerTimeAndStamp(playWindowIndex, jsonStr, PTSTimestamp, time);
        manager.getController().onPlayerTimeAndStamp(playWindowIndex, jsonStr, PTSTimestamp, time);
    }


    public void onProgressStatus(int playWindowIndex, String progressStatus) {
        super.onProgressStatus(playWindowIndex, progressStatus);
        manager.getController().onProgressStatus(playWindowIndex, progressStatus);
    }

    public void onReceiveData(int playWindowIndex, int len) {
        super.onReceiveData(playWindowIndex, len);
        manager.getController().onReceiveData(playWindowIndex, len);
    }

    public void onRecordStop(int playWindowIndex, int result) {
        super.onRecordStop(playWindowIndex, result);
        manager.getController().onRecordStop(playWindowIndex, result);
    }

    public void onResolutionChanged(int playWindowIndex, int callBackType, int resolution) {
        super.onResolutionChanged(playWindowIndex, callBackType, resolution);
        manager.getController().onResolutionChanged(playWindowIndex, callBackType, resolution);
    }

    /**
     * Raw stream bytes are not forwarded to the controller; only the base class sees them.
     */
    public void onStreamCallback(int playWindowIndex, byte[] data, int len) {
        super.onStreamCallback(playWindowIndex, data, len);
    }

    public void onStreamLogInfo(int playWindowIndex, String streamLogInfo) {
        super.onStreamLogInfo(playWindowIndex, streamLogInfo);
        manager.getController().onStreamLogInfo(playWindowIndex, streamLogInfo);
    }


}
