/*
 * Custom ViewGroup that lays its children out in one row, the content filling the width and the
 * menu children past the right edge, and reveals the menu by scrolling itself with scrollTo. It
 * intercepts horizontal drags past the touch slop, follows the finger with the scroll kept between
 * zero and the menu width, and on release settles fully open or closed. A static reference tracks
 * the open row, so opening a row closes the previous one, and SwipeTouchListener uses the same
 * reference to close it from the RecyclerView.
 */
package com.brirafen.admin.widget.moverecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row whose first child is the content and whose other children are a menu laid out to its
 * right; a sideways drag reveals the menu. Add a SwipeTouchListener to the RecyclerView so that a
 * touch on another row closes the open one.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Shared by every instance in the process; set by open and by attaching while open, cleared by
     * close and detach of the same row.
     */
    private static SwipeItemLayout openItem;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of every child after the first; also the largest scroll the row
     * takes.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are first measured with the parent's specs so the menu widths are known before
        // they are pinned.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The row is as tall as the content child, and menu children are stretched to that height;
        // with no child it measures 0.
        int h = main == null ? 0 : main.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(c.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        if (main != null) {
            main.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // Children are placed left to right from 0, so with a 300-wide row and a 120-wide menu
            // the menu spans 300 to 420, off screen until scrolled.
            c.layout(left, 0, left + c.getMeasuredWidth(), c.getMeasuredHeight());
            left += c.getMeasuredWidth();
        }
    }

    public boolean isOpen() {
        // Any positive scroll counts, including a partly dragged row.
        return getScrollX() > 0;
    }

    public void open() {
        if (openItem != null && openItem != this) openItem.close();
        scrollTo(menuWidth(), 0);
        openItem = this;
    }

    public void close() {
        scrollTo(0, 0);
        if (openItem == this) openItem = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached row keeps its scroll; if it is still open, it takes the static slot and
        // closes any other open row.
        if (isOpen()) {
            if (openItem != null && openItem != this) openItem.close();
            openItem = this;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the reference here keeps the static field from holding a detached view.
        if (openItem == this) openItem = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only when horizontal travel exceeds both the slop and the vertical
                // travel, so vertical list scrolls pass through.
                if (Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops the RecyclerView from taking the gesture as a scroll once the row is
                    // dragging.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll; e.g. scroll 50, lastX 200, new x 170
                // gives 80, then clamped to 0 through menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Settles on release by the half-way mark with integer division; e.g. with a
                // 200-wide menu, scroll 101 opens and 100 closes.
                if (getScrollX() > menuWidth() / 2) open(); else close();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Closes the open row when a touch lands on another row, and swallows that touch. */
    public static class SwipeTouchListener implements RecyclerView.OnItemTouchListener {
        public SwipeTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Acts only on a fresh touch while some attached row is open.
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN || openItem == null || !openItem.isAttachedToWindow()) {
                return false;
            }
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            // A touch on the open row, or on the row view that directly contains it, is left alone
            // so the menu buttons still work.
            if (row == openItem || (row != null && openItem.getParent() == row)) return false;
            openItem.close();
            // Returning true makes the RecyclerView intercept, so the rest of this gesture goes to
            // the empty onTouchEvent and is swallowed.
            return true;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * The same listener under another name; it adds nothing.
     */
    public static class SwipeItemTouchListener extends SwipeTouchListener {
        public SwipeItemTouchListener(Context context) {
            super(context);
        }
    }
}
