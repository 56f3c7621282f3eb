/*
 * Acts as a WindowViewCallback that drives a view shown while a play window is dragged.
 * onWindowAttach adds that view to the window at full width and hides it, onWindowDetach shows it
 * again, and onWindowDrag sets it selected while the pointer is in the area above its bottom edge.
 * canWindowDrag hides the view, clears the ivDelete child's selection and returns true only if the
 * view had been visible and the point lies in that area. The attached view and its ivDelete child
 * are the state shared by these calls.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import android.view.View;
import android.widget.FrameLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import playsdk.core.module.base.R;
import app.playwindow.gesture.WindowViewCallback;

public class DeleteDragHandler implements WindowViewCallback {

    private View dragView;
    private View deleteView;

    // true when y lies above the bottom edge of the drag view on screen
    private boolean isInDeleteArea(int x, int y) {
        int[] screenLocation = new int[2];
        if (dragView != null) {
            dragView.getLocationOnScreen(screenLocation);
            // Example: the view's top at screen y 100 with a height of 80 gives a limit of 180, so
            // y 150 counts as inside and y 180 does not.
            int limitY = screenLocation[1] + dragView.getMeasuredHeight();
            return y < limitY;
        }
        return false;
    }

    @Override
    public void onWindowState(int state) {

    }

    @Override
    public void onWindowAttach(PlayWindow window, View view) {
        dragView = view;
        deleteView = view.findViewById(R.id.ivDelete);
        window.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean canWindowDrag(PlayWindow window, View view, int x, int y) {
        // Visibility must be read before the hide below, or the check would always see GONE and
        // return false.
        boolean wasVisible = dragView != null && dragView.getVisibility() == View.VISIBLE;
        if (dragView != null)
            dragView.setVisibility(View.GONE);
        if (deleteView != null)
            deleteView.setSelected(false);

        if (wasVisible) {
            if (isInDeleteArea(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onWindowDrag(PlayWindow window, View view, int x, int y) {
        if (dragView != null && dragView.getVisibility() == View.VISIBLE) {
            if (dragView != null) {
                boolean isInDeleteArea = isInDeleteArea(x, y);
                dragView.setSelected(isInDeleteArea);
            }
        }
    }

    @Override
    public void onWindowDetach(PlayWindow window, View view) {
        if (dragView != null) {
            dragView.setVisibility(View.VISIBLE);
        }
        if (deleteView != null)
            deleteView.setSelected(false);
    }
}
