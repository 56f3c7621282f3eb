// Stand-in for the Dahua play manager's listener adapter: does nothing unless overridden.
package media.play.core.helper;

import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public class PlayerListenerAdapter {
    public void onPlayStatusCallback(int index, PlayStatusType type, int errorType) {
    }

    public void onPlayTime(int index, long time, long stamp) {
    }
}
