// Stand-in for the LeChange open SDK's player callbacks (com.lechange.opensdk.LCOpenSDK_EventListener):
// every callback does nothing unless the app overrides it.
package com.lechange.opensdk;

public class LCOpenSDK_EventListener {
    public void onBadFile(int index) {}
    public void onFileTime(int index, long startTime, long endTime) {}
    public void onFrameLost(int index) {}
    public void onIVSInfo(int index, String ruleName, byte[] data, long pts, long type, long area) {}
    public void onNetworkDisconnected(int index) {}
    public void onPlayBegan(int index) {}
    public void onPlayFinished(int index) {}
    public void onPlayerResult(int index, String code, int resultSource) {}
    public void onPlayerTime(int index, long time) {}
    public void onPlayerTimeAndStamp(int index, String json, long ptsTimestamp, long time) {}
    public void onProgressStatus(int index, String progressStatus) {}
    public void onReceiveData(int index, int len) {}
    public void onRecordStop(int index, int result) {}
    public void onResolutionChanged(int index, int callBackType, int resolution) {}
    public void onStreamCallback(int index, byte[] data, int len) {}
    public void onStreamLogInfo(int index, String streamLogInfo) {}
}
