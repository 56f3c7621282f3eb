package com.ye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class StatusRefreshLayout02 extends SmartRefreshLayout {
    private static final String TAG = StatusRefreshLayout02.class.getSimpleName();

    public StatusRefreshLayout02(Context context) {
        super(context);
    }

    public StatusRefreshLayout02(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusRefreshLayout02(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each inflated child that is not a StatusLayout is moved into a new StatusLayout, where it
     * becomes child 4 after the four status pages.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof RefreshHeader) {
                RefreshHeader refreshHeader = (RefreshHeader) view;
            }
            if (!(view instanceof StatusLayout)) {
                Log.d(TAG, view.getClass().getName());
                StatusLayout status = new StatusLayout(getContext());
                // Removing a child shifts later ones down by one and the wrapper is appended at
                // the end, so i steps back to visit the child that moved into this slot.
                removeView(view);
                status.addView(view);
                addView(status,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
                i--;
            }
        }

    }
}
