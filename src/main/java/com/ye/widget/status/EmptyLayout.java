/*
 * Empty-state view: the base constructor inflates LayoutIds.layout_default_empty, and no retry
 * control is reported.
 */
package com.ye.widget.status;

import android.content.Context;
import android.util.AttributeSet;

import com.ye.widget.LayoutIds;

public class EmptyLayout extends BasicStatusLayout {

    public EmptyLayout(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_default_empty;
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRetryId() {
        // 0 stands in for "no retry control" here, unlike the error layouts, which return
        // ViewIds.btn_retry.
        return 0;
    }
}
