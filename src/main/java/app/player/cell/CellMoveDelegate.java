/*
 * Gives a PlayWindow its cell-move gesture handler, custom and multi-window support, a scroll
 * toggle and an overlap test; the default implementation needs attach first.
 */
package app.player.cell;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

/**
 * 滑屏交互代理
 *
 */
public interface CellMoveDelegate {
    void attach(PlayWindow playWindow);

    // 获取的位移的手势
    GestureHandler getGestureHandler();

    boolean isCustomEnabled();

    boolean isMultiWindow();

    void setScrollable(boolean scrollable);

    // 判断两个窗口是否重叠
    boolean isOverlapping(CellWindow groupWindow1, CellWindow groupWindow2);
}
