// Stands in for the Hikvision demo's video window: the view that holds the play windows.
package com.hikvision.open.app.widget.window;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WindowGroup extends LinearLayout {
    private final WindowGroup2 windowGroupAdapter = new WindowGroup2(this);

    public WindowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowGroup2 getWindowGroupAdapter() {
        return windowGroupAdapter;
    }

    /** Sets up a single window on the first page. */
    public void t() {
        windowGroupAdapter.C(1, 0);
    }
}
