/*
 * Declares what WindowGestureListener drives for one window: it answers the is and can queries
 * that choose the gesture path, takes scroll, fling and move updates during a drag, and is told
 * when a touch begins and when a gesture ends.
 */
package app.playwindow.gesture;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;

public interface GestureController {
    boolean onScrollStart(MotionEvent event1, MotionEvent event2,
                          float distanceX, float distanceY, Direction directoin);
    boolean moveTo(float x, float y);

    boolean onFling(MotionEvent event1, MotionEvent event2,
                    float velocityX, float velocityY, Direction direction);

    boolean onFlingUpdate(MotionEvent event1, MotionEvent event2,
                          float velocityX, float velocityY, Direction direction);
    void onScale(float ss);
    boolean onFlinging(Direction direction);
    void resetGesture();
    void reset();
    /**
     * WindowGestureListener passes phase true only from endFling and endTranslate, and false from
     * each other path that ends a gesture.
     */
    boolean onGestureEnd(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY, Direction direction, boolean phase);
    boolean canFling(Direction direction);
    boolean canTranslate();
    boolean onTouchDown(MotionEvent event);
    boolean canTranslateEnd(Direction direction);
    boolean isFlingEdge(Direction direction);
    boolean isBusy();
    boolean isZooming();
    boolean isFlingActive();
    boolean isTranslateActive();
    void setWindowIndex(int windowIndex);
}
