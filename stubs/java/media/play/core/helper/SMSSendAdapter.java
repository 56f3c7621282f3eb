// Stand-in for the Dahua play manager that the record playback screen drives (imported as
// media.play.core.helper.SMSSendAdapter). There is no video engine here: playing a window that holds a
// camera reports ePlayFailed to the listener; pause, resume and seek have nothing to act on.
package media.play.core.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;

public class SMSSendAdapter {
    private final SparseArray<Camera> cameras = new SparseArray<>();
    private PlayerListenerAdapter listener;
    private View window;

    public void initPlayWindow(Context context, int maxWindows, int pageCells, View window) {
        this.window = window;
    }

    public void setPlayListener(PlayerListenerAdapter listener) {
        this.listener = listener;
    }

    public int getSelectedWinIndex() {
        return 0;
    }

    public void addCamera(int index, Camera camera) {
        cameras.put(index, camera);
    }

    public void play(int index) {
        if (window != null && listener != null && cameras.get(index) != null) {
            listener.onPlayStatusCallback(index, PlayStatusType.ePlayFailed, -1);
        }
    }

    public void pause(int index) {
    }

    public void resume(int index) {
    }

    public void seek(int index, long seconds) {
    }

    public void release() {
        cameras.clear();
        window = null;
        listener = null;
    }
}
