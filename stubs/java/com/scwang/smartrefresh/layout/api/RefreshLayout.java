// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Primary colours by resource id: header background, then its text colour. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
