/*
 * Network-error view: its constructors chain to the base, which inflates
 * LayoutIds.layout_default_network_error. getRetryId returns ViewIds.btn_retry, the same id as
 * LoadErrorLayout, so retry lookup can treat both error states alike.
 */
package com.ye.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ye.widget.LayoutIds;
import com.ye.widget.ViewIds;

public class NetworkErrorLayout extends BasicStatusLayout {
    public NetworkErrorLayout(Context context) {
        this(context, null);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layout_default_network_error;
    }

    @Override
    public int getRetryId() {
        return ViewIds.btn_retry;
    }

    public NetworkErrorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
