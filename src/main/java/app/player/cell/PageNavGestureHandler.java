/*
 * Turns pages only when a drag ends, never during it: an exact Right direction calls refreshAll on
 * the play window's page handle, an exact Left calls releaseAll, and every other direction,
 * diagonals included, does nothing. All three callbacks return false, and attach must run before a
 * move ends.
 */
package app.player.cell;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

public class PageNavGestureHandler implements GestureHandler {
    PlayWindow playWindow;

    @Override
    public boolean onCellMoveEnd(CellWindow groupWindow, MotionEvent e1, MotionEvent e2, float distanceX,
                                 float distanceY,
                                 Direction orientation, boolean isDown) {
        if (orientation == Direction.Right) {
            // 上一页
            playWindow.getPageHandle().refreshAll();
        } else if (orientation == Direction.Left) {
            // Left calls releaseAll(), the reverse of the Right branch.
            playWindow.getPageHandle().releaseAll();
        }
        return false;
    }

    @Override
    public void attach(PlayWindow playWindow) {
        this.playWindow = playWindow;
    }

    @Override
    public boolean onScroll(CellWindow groupWindow, MotionEvent e1, MotionEvent e2, float distanceX, float distanceY,
                            Direction orientation) {
        return false;
    }

    @Override
    public boolean onDown(CellWindow groupWindow, MotionEvent e) {
        return false;
    }
}
