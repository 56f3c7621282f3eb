// Stand-in for the Dahua play manager (obfuscated g.b.a.a.g_2; callers' names kept: e = init on a play
// window, b = set cameras, k = set listener, g = play, l = pause, m = release). There is no video engine
// here: it plays nothing, and each play attempt reports the result code NO_ENGINE to the listener.
package g.b.a.a;

import android.content.Context;
import android.view.View;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public static final String NO_ENGINE = "-1";
    private final List<Camera> cameras = new ArrayList<>();
    private a listener;
    private View window;

    public void e(Context context, int maxWindows, int pageCells, View window) {
        this.window = window;
    }

    public void b(List<Camera> cameras) {
        this.cameras.clear();
        this.cameras.addAll(cameras);
    }

    public void k(a listener) {
        this.listener = listener;
    }

    public void g() {
        if (window == null || listener == null) return;
        for (int i = 0; i < cameras.size(); i++) listener.onPlayerResult(i, NO_ENGINE);
    }

    public void l() {
    }

    public void m() {
        cameras.clear();
        window = null;
    }
}
