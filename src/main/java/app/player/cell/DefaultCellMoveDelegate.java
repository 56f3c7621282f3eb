/*
 * After attach stores the PlayWindow, the window's custom resource decides which page gesture
 * handler is built and whether custom mode is on, while overlap is tested with a rectangle check.
 * Scrolling cannot be toggled and multi-window is always reported as off.
 */
package app.player.cell;

import android.graphics.Point;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

/**
 * 默认的滑屏交互代理
 */
public class DefaultCellMoveDelegate implements CellMoveDelegate {

    private PlayWindow             playWindow;

    @Override
    public void setScrollable(boolean scrollable) {
    }

    @Override
    public boolean isMultiWindow() {
        return false;
    }

    @Override
    public GestureHandler getGestureHandler() {
        // Top value 1 gives the dragging page swipe; 0 and any other value give the
        // turn-at-release navigation handler. A new, unattached handler is built on every call, so
        // the caller must attach it.
        int pageType = playWindow.getCustomResource().getTop();
        switch (pageType) {
            case 0:
                return new PageNavGestureHandler();
            case 1:
                return new PageSwipeHandler();
            default:
                return new PageNavGestureHandler();
        }
    }


    @Override
    public boolean isCustomEnabled() {
        return playWindow.getCustomResource().isLoaded();
    }

    @Override
    public boolean isOverlapping(CellWindow groupWindow1, CellWindow groupWindow2) {
        // 根据重叠半径或者矩形区域判断
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) groupWindow2.getLayoutParams();
        // Window 2's centre comes from its laid-out bounds, while window 1's area below comes from
        // its layout margins plus its current size.
        Point centerPoint = new Point(groupWindow2.getLeft() + groupWindow2.getWidth() / 2,
                groupWindow2.getTop() + groupWindow2.getHeight() / 2);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) groupWindow1.getLayoutParams();
        // No layout params on window 1 means no overlap.
        if (layoutParams1 == null)
            return false;
        if (isCircleMode()) {
            // 圆心
            Point centerPoint1 = new Point(layoutParams1.leftMargin + layoutParams1.width / 2,
                    layoutParams1.topMargin + layoutParams1.height / 2);
            // 圆心距离平方与阈值比较
            return (centerPoint1.x - centerPoint.x) * (centerPoint1.x - centerPoint.x) +
                    (centerPoint1.y - centerPoint.y) * (centerPoint1.y - centerPoint.y) < getOverlapThreshold();
        } else {
            // 判断点位是否存在的矩形区域
            Rect rect = new Rect(layoutParams1.leftMargin, layoutParams1.topMargin,
                    layoutParams1.leftMargin + groupWindow1.getWidth(), layoutParams1.topMargin + groupWindow1.getHeight());
            // Rect.contains includes the left and top edges but not the right and bottom: with
            // margins 100,50 and size 200x150 the rect is (100,50)-(300,200), so a centre at
            // (300,150) is outside and one at (299,150) is inside.
            return rect.contains(centerPoint.x, centerPoint.y);
        }
    }

    @Override
    public void attach(PlayWindow playWindow) {
        this.playWindow = playWindow;
    }

    private int getOverlapThreshold() {
        return 1000;
    }

    /**
     * 获取是否是圆形模式 目前都是矩形模式
     */
    private boolean isCircleMode() {
        return false;
    }
}
