/*
 * Loading view: its constructors chain to the base, which inflates
 * LayoutIds.layout_default_loading into it.
 */
package com.ye.widget.status;

import android.content.Context;
import android.util.AttributeSet;

import com.ye.widget.LayoutIds;

public class LoadingLayout extends BasicStatusLayout {
    public LoadingLayout(Context context) {
        this(context, null);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_default_loading;
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRetryId() {
        // Returns 0 because this state has no retry control, unlike the load-error and
        // network-error layouts.
        return 0;
    }

}
