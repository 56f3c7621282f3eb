// Stand-in for the Dahua play component's PTZ listener (app.playwindow.core.api), as LiveWindowListener calls it.
package app.playwindow.core.api;

import com.android.dahua.dhplaycomponent.common.PtzOperation;
import com.android.dahua.dhplaycomponent.common.PtzZoomState;

public interface PtzController {
    void onPtzDirection(int channel, PtzOperation operation, boolean stop, boolean longPress);

    void onPtzZoom(int channel, float scale, PtzOperation operation, PtzZoomState state);
}
