// Stand-in for the Dahua play component's window manager (app.playwindow.core.api): keeps each window's
// channel info and play state, as LiveWindowListener reads and sets them.
package app.playwindow.core.api;

import android.util.SparseArray;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.playManagerInner.WindowChannelInfo;

public class PlayWindowManager {
    private final SparseArray<WindowChannelInfo> channels = new SparseArray<>();
    private final SparseArray<PlayStatusType> statuses = new SparseArray<>();
    private final SparseArray<Boolean> loading = new SparseArray<>();
    private final SparseArray<Boolean> controls = new SparseArray<>();
    private int selectedWindowIndex;
    private int cellNumber, pageIndex;

    public WindowChannelInfo getWindowChannelInfo(int channel) {
        return channels.get(channel);
    }

    public void setWindowChannelInfo(int channel, WindowChannelInfo info) {
        channels.put(channel, info);
    }

    public int getSelectedWindowIndex() {
        return selectedWindowIndex;
    }

    public boolean isPtzEnabled(int channel) {
        WindowChannelInfo info = channels.get(channel);
        return info != null && info.isOpenPtz();
    }

    public void onPlayStatus(int channel, PlayStatusType status) {
        statuses.put(channel, status);
        if (status != PlayStatusType.eStreamStartRequest) setLoading(channel, false);
    }

    public void onSplitNumber(int curCell, int curPage, int preCell, int prePage) {
        cellNumber = curCell;
        pageIndex = curPage;
    }

    public void onPageChange(int newOffset, int oldOffset, int serial) {
        pageIndex = newOffset;
    }

    public void onStreamStartRequest(int channel) {
        statuses.put(channel, PlayStatusType.eStreamStartRequest);
        setLoading(channel, true);
    }

    public void onStreamPlayed(int channel) {
        statuses.put(channel, PlayStatusType.eStreamPlayed);
        WindowChannelInfo info = channels.get(channel);
        if (info != null) info.setPlayed(true);
    }

    public void setPlaying(int channel, boolean playing) {
        WindowChannelInfo info = channels.get(channel);
        if (info != null) info.setPlaying(playing);
    }

    public void setControlsEnabled(int channel, boolean enabled) {
        controls.put(channel, enabled);
    }

    public void setLoading(int channel, boolean isLoading) {
        loading.put(channel, isLoading);
    }
}
