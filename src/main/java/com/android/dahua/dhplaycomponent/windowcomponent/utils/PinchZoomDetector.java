/*
 * Turns two-finger touch events into step-by-step scale factors for a GestureController. When a
 * second pointer goes down, a pinch starts (state 2) and the starting span is recorded. Each move
 * then reports the change since the previous move. Lifting a finger, or a move with only one
 * pointer left, ends the pinch and passes 2 or 0 to setWindowIndex.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.view.MotionEvent;

import app.playwindow.gesture.GestureController;

public class PinchZoomDetector {

    int gestureState = 0;

    float lastDistance, currentDistance;

    float scale = 1;

    GestureController zoomListener = null;

    public PinchZoomDetector(GestureController listener) {
        zoomListener = listener;
    }

    private float getSpan(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public boolean handleTouch(MotionEvent event) {
        boolean handled = false;
        // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
        // any finger.
        int pointer = event.getAction() & MotionEvent.ACTION_MASK;
        if (pointer == MotionEvent.ACTION_DOWN
                || pointer == MotionEvent.ACTION_POINTER_DOWN) {
            if (event.getPointerCount() > 1) {
                gestureState = 2;
                lastDistance = getSpan(event);
                scale = 1;
                zoomListener.reset();
                return true;
            }
        } else if (pointer == MotionEvent.ACTION_MOVE) {
            // A move with a single pointer during a pinch ends it at once and always passes 0,
            // skipping the span comparison done on finger up.
            if (event.getPointerCount() == 1 && gestureState == 2) {
                gestureState = 0;
                zoomListener.setWindowIndex(0);
                return true;
            }
            if (gestureState == 2) {
                currentDistance = getSpan(event);
                // onScale gets the ratio to the previous move's total, not to the start. With a
                // start span of 100 and spans of 120 and then 150, it gets 1.2 and then 1.25,
                // whose product 1.5 is the total.
                float relScale = currentDistance / lastDistance;
                relScale = relScale / scale;
                zoomListener.onScale(relScale);
                scale = currentDistance / lastDistance;
                return true;
            }
        } else if (pointer == MotionEvent.ACTION_UP
                || pointer == MotionEvent.ACTION_POINTER_UP
                || pointer == MotionEvent.ACTION_CANCEL) {
            if (gestureState == 2) {
                // Compares the last measured span with the starting one: fingers that ended
                // farther apart pass 2, and pinched or unchanged fingers pass 0.
                if (currentDistance > lastDistance) {
                    zoomListener.setWindowIndex(2);
                } else {
                    zoomListener.setWindowIndex(0);
                }
                scale = 1;
                gestureState = 0;
                return true;
            }
        }
        // Events outside a pinch return false, so the caller can handle them.
        return handled;
    }

}
