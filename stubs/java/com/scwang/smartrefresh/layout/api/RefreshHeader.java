// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Shown while a refresh runs; finished true when it ends. */
    void onRefreshState(boolean finished);
}
