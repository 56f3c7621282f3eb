/*
 * Turns Android GestureDetector callbacks for one window into calls on a GestureController. Each
 * down clears the per-gesture flags and direction and informs the controller; each single-finger
 * scroll step is classified into one of eight directions, the first one found is kept, and
 * depending on what the controller reports as active the step advances a fling or translation or
 * starts a scroll. A fling, or a direct endGesture call, closes the gesture by ending whichever
 * fling or translation this listener started. Two single-finger downs under 300 ms apart, with no
 * scroll between them, reset the controller's gesture instead.
 */
package app.playwindow.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.player.cell.CellMoveDelegate;
import app.log.Logger2;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;

public class WindowGestureListener implements
        GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    /**
     * Receives every decision; the flags below only record which fling or translation this
     * listener itself began.
     */
    private GestureController controller;
    boolean handled = false;

    /**
     * flingStarted is set only together with flingActive, when canFling accepts a direction;
     * onDown clears all four flags and endFling and endTranslate clear their own pair.
     */
    boolean flingStarted = false;
    boolean flingActive = false;
    boolean translateStarted = false;
    boolean translateActive = false;
    /**
     * The first non-null direction detected during a scroll. It is kept until the gesture ends, a
     * new down starts, or a quick second tap clears it.
     */
    Direction direction = null;
    /**
     * Time of the last counted down in milliseconds, 0 when none is pending; onScroll and a
     * detected quick second down set it back to 0.
     */
    long lastTapTime = 0;

    /**
     * The controller given here receives every gesture call made in this class.
     */
    public WindowGestureListener(GestureController hsv, CellMoveDelegate listener) {
        this.controller = hsv;

    }

    /**
     * Double-tap callbacks return false; quick second downs are detected in onDown.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {

        return false;

    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Clearing first keeps the previous gesture's flags and direction out of this one, and the
        // controller sees every down, including a quick second one.
        flingStarted = false;
        translateStarted = false;
        flingActive = false;
        translateActive = false;
        direction = null;
        controller.onTouchDown(event);
        // Example: a down at 1000 ms stores 1000 and returns false; a single-finger down at 1250
        // ms is 250 ms later, under 300, so the gesture is reset, the time returns to 0 and true
        // is returned; at 1400 ms the gap is 400 ms, so 1400 is stored.
        if (lastTapTime == 0) {
            lastTapTime = System.currentTimeMillis();
        } else {
            //more than once
            long time = System.currentTimeMillis();
            if (time - lastTapTime < 300 && event.getPointerCount() == 1) {
                controller.resetGesture();
                lastTapTime = 0;
                direction = null;
                return true;
            }
            lastTapTime = time;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {


    }

    /**
     * If the controller reports neither translation nor fling active, only onGestureEnd with phase
     * false is called and true returned. Otherwise an active local fling or translation is ended
     * through endFling or endTranslate, a direction with neither local flag goes straight to
     * onGestureEnd, and no direction with no local translation falls through to onGestureEnd with
     * a null direction.
     */
    public boolean endGesture(MotionEvent event1, MotionEvent event2,
                              float velocityX, float velocityY) {
        if (!controller.isTranslateActive() && !controller.isFlingActive()) {
            controller.onGestureEnd(event1, event2, velocityX, velocityY, direction, false);
            direction = null;
            return true;
        }
        // Equivalent to direction != null || translateActive.
        if (!(direction == null && !translateActive)) {
            handled = false;
            if (direction != null) {

                Logger2.log("apptest", "doEndTask:" + direction);
                if (flingActive) {
                    this.endFling(event1, event2, velocityX, velocityY, direction);
                    flingActive = false;
                } else if (translateActive) {
                    this.endTranslate(event1, event2, velocityX, velocityY, direction);
                    translateActive = false;
                } else {
                    controller.onGestureEnd(event1, event2, velocityX, velocityY, direction, false);
                }

                direction = null;

            } else if (translateActive) {
                // No direction was found but a translation is running, so it is ended with a null
                // direction.
                this.endTranslate(event1, event2, velocityX, velocityY, direction);
                translateActive = false;
            }
            return handled;
        }
        // Reached only when direction is null and no local translation runs, so the controller
        // receives a null direction.
        controller.onGestureEnd(event1, event2,
                velocityX, velocityY, direction, false);
        return false;
    }

    /**
     * Acts only when this listener began the fling; onGestureEnd with phase true is skipped when
     * the controller reports the fling at its edge, but the flags are cleared either way.
     */
    public void endFling(MotionEvent event1, MotionEvent event2,
                         float velocityX, float velocityY, Direction direction) {
        if (flingStarted && flingActive) {
            Logger2.log("apptest", "translate:onFlingEnd");
            if (!controller.isFlingEdge(direction)) {
                controller.onGestureEnd(event1, event2,
                        velocityX, velocityY, direction, true);
            }
            flingStarted = false;

            flingActive = false;
        }
    }

    /**
     * A null direction returns false and changes nothing. Before the fling starts, each call asks
     * canFling; a refusal falls back to onScrollStart with the stored direction and leaves
     * flingStarted false, so the next step asks again. Once started and active, each call only
     * forwards onFlinging.
     */
    public boolean updateFling(Direction direction, MotionEvent event,
                               MotionEvent event1, float distanceX, float distanceY) {
        if (direction == null) return false;
        if (!flingStarted) {
            flingActive = controller.canFling(direction);
            if (flingActive) {
                Logger2.log("apptest", "translate:onFlingBegin:" + direction);
                flingStarted = true;
            } else {
                controller.onScrollStart(event, event1, distanceX, distanceY, this.direction);
            }
        } else if (flingStarted && flingActive) {
            Logger2.trace("apptest", "onFlinging:" + direction);
            controller.onFlinging(direction);
        }

        return flingActive;
    }

    /**
     * Mirrors endFling, but onGestureEnd runs when canTranslateEnd returns false and gets the
     * stored direction; from endGesture that equals the parameter.
     */
    public void endTranslate(MotionEvent event1, MotionEvent event2,
                             float velocityX, float velocityY, Direction direction) {
        if (translateStarted && translateActive) {
            Logger2.log("apptest", "onTranslateEnd");
            if (!controller.canTranslateEnd(direction)) {
                controller.onGestureEnd(event1, event2,
                        velocityX, velocityY, this.direction, true);
            }

            translateActive = false;
            translateStarted = false;
        }
    }

    /**
     * Like updateFling, but gated by canTranslate with no direction check, so it proceeds even
     * when no direction has been found.
     */
    public boolean updateTranslate(Direction direction, MotionEvent event,
                                   MotionEvent event1, float distanceX, float distanceY) {

        if (!translateStarted) {
            this.translateActive = controller.canTranslate();
            if (this.translateActive) {
                Logger2.log("apptest", "translate:onTranslateBegin");
                translateStarted = true;
            } else {
                controller.onScrollStart(event, event1, distanceX, distanceY, this.direction);
            }
        } else if (translateStarted && translateActive) {
            // From onScroll, event1 here is the current event, so the raw screen coordinates
            // follow the finger.
            controller.moveTo(event1.getRawX(), event1.getRawY());

        }

        return this.translateActive;
    }

    /**
     * Compares the start event with the current one; below, dx and dy mean start minus current,
     * and screen y grows downward, so a positive dy is upward motion. Diagonals are tried first:
     * both deltas over 40 px and a slope dy/dx whose size lies between 0.2 and 5.6. Example: start
     * (200,300), current (100,200) gives dx 100, dy 100, slope 1, so Left_up.
     */
    protected Direction detectDirection(MotionEvent event1, MotionEvent event2,
                                        float velocityX, float velocityY) {
        Direction dir = null;
        if (event1.getX() - event2.getX() > 40
                && event1.getY() - event2.getY() > 40
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) > 0.2F)
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) < 5.6F)) {
            dir = Direction.Left_up;
        } else if (event2.getX() - event1.getX() > 40
                && event1.getY() - event2.getY() > 40
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) > -5.6F)
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) < -0.2F)) {
            dir = Direction.Right_up;
        } else if (event1.getX() - event2.getX() > 40
                && event2.getY() - event1.getY() > 40
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) > -5.6F)
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) < -0.2F)) {
            dir = Direction.Left_down;
        } else if (event2.getX() - event1.getX() > 40
                && event2.getY() - event1.getY() > 40
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) > 0.2F)
                && ((event1.getY() - event2.getY()) / (event1.getX() - event2.getX()) < 5.6F)) {
            dir = Direction.Right_down;
        } else if (event1.getX() - event2.getX() > 40
                && Math.abs(velocityX) > 15
                && Math.abs(event1.getY() - event2.getY()) < 20) {
            // Straight moves need over 40 px along the axis, under 20 px across it, and a step
            // over 15 in velocityX or velocityY, which from onScroll are scroll distances.
            // Example: start (300,500), current (200,510) with a step of 20 gives Left; current
            // (200,530) is 30 px off axis yet under 40 px vertically, so no rule matches.
            dir = Direction.Left;
        } else if (event2.getX() - event1.getX() > 40
                && Math.abs(velocityX) > 15
                && Math.abs(event1.getY() - event2.getY()) < 20) {
            dir = Direction.Right;
        } else if (event1.getY() - event2.getY() > 40
                && Math.abs(velocityY) > 15
                && Math.abs(event1.getX() - event2.getX()) < 20) {
            dir = Direction.Up;
        } else if (event2.getY() - event1.getY() > 40
                && Math.abs(velocityY) > 15
                && Math.abs(event1.getX() - event2.getX()) < 20) {
            dir = Direction.Down;
        }
        // null when no rule matched, which onScroll and updateFling both accept.
        return dir;


    }


    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2,
                           float velocityX, float velocityY) {
        // Multi-finger flings are ignored; a single-finger fling passes the stored direction to
        // the controller, then closes the gesture, and false is returned in both cases.
        if (event1.getPointerCount() <= 1 && event2.getPointerCount() <= 1) {
            Logger2.log("apptest", "onFling:"+direction);
            controller.onFling(event1, event2,
                    velocityX, velocityY, direction);
            endGesture(event1, event2,
                    velocityX, velocityY);
            return false;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {


    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2,
                            float distanceX, float distanceY) {
        // Only single-finger scrolls count, and any scroll cancels the pending tap time so the
        // next down is not a quick second tap.
        if (event1.getPointerCount() <= 1 && event2.getPointerCount() <= 1) {
            lastTapTime = 0;
            Direction dir = detectDirection(event1, event2,
                    distanceX, distanceY);
            // Only the first detected direction is kept, so later steps that classify differently
            // do not change it.
            if (direction == null && dir != null) {
                direction = dir;
            }
            // While the controller is busy nothing advances; when fling or translation is active
            // the matching update runs, fling first; when only zooming nothing runs; otherwise the
            // step starts a scroll.
            if (controller.isBusy() || controller.isTranslateActive() || controller.isFlingActive() || controller.isZooming()) {
                if (!controller.isBusy()) {
                    if (controller.isFlingActive()) {
                        updateFling(direction, event1, event2, distanceX, distanceY);
                    } else if (controller.isTranslateActive()) {
                        updateTranslate(direction, event1, event2, distanceX, distanceY);
                    }
                }
            } else {
                controller.onScrollStart(event1, event2, distanceX, distanceY, direction);
            }

            // Runs on every single-finger step with this step's direction, which may be null or
            // differ from the stored one.
            controller.onFlingUpdate(event1, event2, distanceX, distanceY, dir);
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }


}
