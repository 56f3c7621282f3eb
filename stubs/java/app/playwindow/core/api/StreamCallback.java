// Stand-in for the Dahua play component's stream callback (app.playwindow.core.api), as LiveWindowListener calls it.
package app.playwindow.core.api;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public interface StreamCallback {
    void onPlayStatus(int channel, PlayStatusType status, int code);

    void onReceiveData(int channel, int dataType);

    void onResolutionChanged(int channel, int width, int height);

    void onPlayerTimeAndStamp(int channel, long millisecond, long stamp);

    void onProgressStatus(int channel, String message);

    void onStreamLogInfo(int channel, String log);

    void onPlayTime(int channel, long seconds);

    void onTimeRange(int channel, long startSeconds, long endSeconds);
}
