/*
 * Receives the stages of a cell-window drag: onDown at touch, onScroll for each move with its
 * events, step distances and direction, and onCellMoveEnd at release with the isDown flag; attach
 * binds the PlayWindow before any of them.
 */
package app.player.cell;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

/**
 * 手势处理器
 */
public interface GestureHandler {

    void attach(PlayWindow playWindow);

    boolean onScroll(CellWindow groupWindow, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY,
                     Direction orientation);

    boolean onCellMoveEnd(CellWindow groupWindow, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY,
                          Direction orientation, boolean isDown);
    boolean onDown(CellWindow groupWindow, MotionEvent e);
}
