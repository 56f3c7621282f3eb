package app.playwindow.gesture;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;

/**
 * Per-cell callbacks; most take the CellWindow concerned as their first argument.
 * dispatchTouchEvent, onCellResize, onCellEvent, resetCells and isTouchLocked take no cell.
 * Documented boolean callbacks return whether the event was processed.
 */
public interface CellWindowListener {
    /**
     * Called when fling touch event occurred
     *
     * @param event      Event object corresponding to prev state
     * @param event1     Event object corresponding to current state
     * @param velocityX  Velocity on x direction
     * @param velocityY  Velocity on y direction
     * @param direction  Translation direction according to the event
     * @return {Boolean} Whether it processed this event
     */
    boolean onCellFling(CellWindow cell, MotionEvent event,
                        MotionEvent event1, float velocityX, float velocityY,
                        Direction direction);

    /**
     * Unlike the fling callbacks, this receives one raw event and no direction.
     */
    boolean onCellTouch(CellWindow cell, MotionEvent event);

    void onCellControl(CellWindow cell, ControlType control);


    /**
     * Called when fling touch begin event occurred
     *
     * @return {Boolean} Whether it processed this event
     */
    boolean onCellFlingBegin(CellWindow cell, MotionEvent event,
                             MotionEvent event1, float velocityX, float velocityY,
                             Direction direction);

    boolean dispatchTouchEvent(MotionEvent event);

    /**
     * Called when window resize event occurred
     *
     * @param width window width which need resize to
     * @param height window height which need resize to
     */
    void onCellResize(int width,int height);

    /**
     * Called when window translation ends
     * @param event Event object which caused this event
     * @param event1 Event object corresponding to current state
     * @param velocityX velocity of x direction
     * @param velocityY velocity of y direction
     * @param direction Translation direction of window
     * @param phase Gesture sequence
     */
    boolean onCellTranslateEnd(CellWindow cell, MotionEvent event, MotionEvent event1, float velocityX, float velocityY, Direction direction, boolean phase);

    /**
     * Called when cell event occurred
     */
    boolean onCellEvent(EventType event, String key, String value);

    void onCellIndex(CellWindow cell, int newIndex);

    boolean onCellTap(CellWindow cell, MotionEvent event);

    boolean onCellDirection(CellWindow cell, Direction direction);

    /**
     * A query that takes velocities rather than distances, unlike onCellMove and onCellScroll.
     */
    boolean canCellMove(CellWindow cell, float velocityX, float velocityY);

    boolean isCellSelected(CellWindow cell);

    void onCellClick(CellWindow cell);

    void onCellMove(CellWindow cell, float distanceX, float distanceY);

    void resetCells();

    void onCellScroll(CellWindow cell,float distanceX, float distanceY);

    /**
     * Takes a zoom factor and a distance, and returns a boolean. onCellZoom takes the factor alone
     * and returns nothing.
     */
    boolean onCellScale(CellWindow cell, float zoom_factor,float dis);

    void onCellZoom(CellWindow cell, float zoomFactor);

    /**
     * Called when window slide start event occurred
     */
    void onCellSwipe(CellWindow cell, Direction direction);

    /**
     * The query counterpart of onCellSwipe, with the same cell and direction arguments.
     */
    boolean canCellSwipe(CellWindow cell, Direction direction);

    boolean isCellActive(CellWindow cell);

    boolean onCellPress(CellWindow cell);

    /**
     * Called when window drag
     *
     * @param distanceX
     * @param distanceY
     */
    void onCellDrag(CellWindow cell, float distanceX, float distanceY);

    /**
     * Translate the window to destination position
     *
     * @param deltaX Delta position on x direction
     * @param deltaY Delta position on y direction
     */
    void onCellTranslate(CellWindow cell, float deltaX, float deltaY);

    /**
     * Same argument shape as onCellFling and onCellFlingBegin: two events, two velocities and a
     * direction.
     */
    boolean onCellGesture(CellWindow cell, MotionEvent event1,
                          MotionEvent event2, float velocityX, float velocityY,
                          Direction direction);

    boolean isTouchLocked();


}
