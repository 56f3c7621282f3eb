package com.brirafen.admin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe row under the name the older screens import.
 */
public class SwipeItemLayout extends com.brirafen.admin.widget.moverecycler.SwipeItemLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class OnSwipeItemTouchListener extends SwipeTouchListener {
        public OnSwipeItemTouchListener(Context context) {
            super(context);
        }
    }
}
