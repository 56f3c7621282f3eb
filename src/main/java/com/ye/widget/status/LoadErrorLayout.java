/*
 * Load-error view: its constructors chain to the base, which inflates
 * LayoutIds.layout_default_load_error. getRetryId exposes ViewIds.btn_retry so a caller can look
 * up the retry control inside the inflated layout.
 */
package com.ye.widget.status;

import android.content.Context;
import android.util.AttributeSet;

import com.ye.widget.LayoutIds;
import com.ye.widget.ViewIds;

public class LoadErrorLayout extends BasicStatusLayout {
    public LoadErrorLayout(Context context) {
        this(context, null);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_default_load_error;
    }

    @Override
    public int getRetryId() {
        return ViewIds.btn_retry;
    }

    public LoadErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
