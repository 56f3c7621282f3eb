// Stand-in for SmartRefreshLayout's header factory (com.scwang.smartrefresh, not served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
