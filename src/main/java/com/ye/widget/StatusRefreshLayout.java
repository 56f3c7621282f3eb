/*
 * On drawing, moves the content child at index 4 of StatusLayout inside a new SmartRefreshLayout
 * and puts that wrapper back with the content's original layout params. getRefreshLayout exposes
 * the wrapper to callers.
 */
package com.ye.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatusRefreshLayout extends StatusLayout {

    /**
     * Stays null until the first draw that wraps the content.
     */
    private SmartRefreshLayout refreshLayout;

    public StatusRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public StatusRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        View childAt = getChildAt(4);
        // The instanceof check makes the wrap happen once, since later draws find the wrapper at
        // index 4; a content child must exist by the first draw because childAt is used unchecked.
        if (!(childAt instanceof SmartRefreshLayout)) {
            ViewGroup.LayoutParams params = childAt.getLayoutParams();
            removeViewAt(4);
            refreshLayout = new SmartRefreshLayout(getContext());
            refreshLayout.addView(childAt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // addView appends, so the wrapper lands back at index 4 as long as the content was the
            // last child.
            addView(refreshLayout, params);
        }
    }

    /**
     * Returns null before the first draw.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


}
