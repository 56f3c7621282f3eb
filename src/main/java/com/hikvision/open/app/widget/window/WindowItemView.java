// Stands in for the Hikvision demo's video window: one cell of the window group.
package com.hikvision.open.app.widget.window;

import android.content.Context;
import android.widget.FrameLayout;

public class WindowItemView extends FrameLayout {
    private boolean userVisibleHint = true;

    public WindowItemView(Context context) {
        super(context);
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setUserVisibleHint(boolean visible) {
        userVisibleHint = visible;
    }
}
