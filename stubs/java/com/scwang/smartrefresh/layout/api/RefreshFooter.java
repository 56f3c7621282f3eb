// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void onNoMoreData(boolean noMoreData);
}
