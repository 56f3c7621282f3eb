/*
 * Drags the page window with the finger and, at release, slides it a full width right or left to
 * change page, or back to 0 to stay. onScroll shifts the left margin by each step's raw x change;
 * onCellMoveEnd picks the outcome through getSwipeDirection and times the slide with
 * getMoveDuration, and SwipeAnimationListener resets the margin and turns the page once the slide
 * ends. startX holds the last raw x and is -1 outside a drag; attach must run first to set the
 * play window and animator.
 */
package app.player.cell;

import android.view.MotionEvent;
import android.view.animation.Animation;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.LayoutAnimator;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PageWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

public class PageSwipeHandler implements GestureHandler {

    PlayWindow playWindow;
    /**
     * -1 means no drag is in progress; onCellMoveEnd puts it back to -1.
     */
    float startX = -1;
    LayoutAnimator pageHelper;

    @Override
    public boolean onScroll(CellWindow groupWindow, MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY,
                            Direction orientation) {
        // The first scroll of a drag only records the start x and returns true without moving the
        // page.
        if (startX == -1) {
            startX = e1.getRawX();
            return true;
        }

        int margin = 0;
        // Measured from the previous event, not the drag start: with startX 100, a raw x of 130
        // and the page at x 0, the margin becomes 30 and startX becomes 130.
        int dragX = (int) ((int) (e2.getRawX()) - startX);
        // 当前页面位置加上拖动距离作为左间距
        PageWindow pageWindow = (PageWindow) groupWindow.getParent();
        margin = (int) pageWindow.getX() + dragX;
        PageLayoutUtils.setPageOffset(playWindow.getPageWin(), margin);
        startX = (int) (e2.getRawX());
        return false;
    }

    /**
     * 根据手势方向或页面偏移判断翻页方向：1 上一页，-1 下一页，0 保持当前页
     *
     * @param pageWin     分屏容器画面
     * @param orientation 方向
     * @param isDown      是否按手势方向直接翻页
     */
    public int getSwipeDirection(PageWindow pageWin, Direction orientation, boolean isDown) {
        if (isDown) {
            // 右滑
            if (orientation == Direction.Right || orientation == Direction.Right_up || orientation == Direction.Right_down) {
                return 1;
            }
            // 左滑
            else if (orientation == Direction.Left || orientation == Direction.Left_up || orientation == Direction.Left_down) {
                return -1;
            }
        }
        int totalWidth = pageWin.getWidth();
        float initPos = pageWin.getX();
        //偏移距离小于宽度的1/3时保持当前页
        float limit = totalWidth / 3.0f;
        // With a 900 px page the limit is 300: x 299 or -299 keeps the page, 300 gives 1 and -300
        // gives -1. When isDown is set but the direction is neither left nor right, such as
        // straight up, this position check still decides.
        if (initPos < limit && initPos > -1 * limit) {
            return 0;
        }

        int result = 0;
        if (initPos >= limit) {
            // 上一页
            result = 1;
        } else if (initPos <= -1 * limit) {
            // 下一页
            result = -1;
        }
        return result;
    }

    /**
     * 根据目标位置与当前位置的距离获取动画时长
     */
    public long getMoveDuration(int distance) {
        // Speed is one page width per 500, so a full-width trip lasts 500: with width 1000, target
        // 1000 and the page at 300, the duration is 700 / 2 = 350.
        float speed = playWindow.getWidth() / 500.0f;
        long duration = (long) ((Math.abs((distance - playWindow.getPageWin().getX())) / speed));
        return duration;
    }

    @Override
    public boolean onCellMoveEnd(CellWindow groupWindow, MotionEvent e1, MotionEvent e2, float distanceX,
                                 float distanceY,
                                 Direction orientation, boolean isDown) {
        // A release with no scroll before it leaves the page alone and returns false.
        if (startX == -1) return false;
        startX = -1;
        // distanceX 超过阈值视为快速滑动
        boolean isSwipe = Math.abs(distanceX) > 1000;
        isDown = isDown || isSwipe;
        int swipeOrientation = getSwipeDirection(playWindow.getPageWin(), orientation, isDown);
        // Result 1 slides the page to +width and then calls refreshAll(). Result -1 slides it to -width
        // and then calls releaseAll().
        if (swipeOrientation == 1) {
            app.log.Logger2.log("apptest", "onCellMoveEnd before");
            SwipeAnimationListener animationListener = new SwipeAnimationListener(true);
            long duration = getMoveDuration(playWindow.getWidth());
            pageHelper.animateToWithListener(playWindow.getPageWin(),
                    playWindow.getWidth(), 0, animationListener, duration);
        } else if (swipeOrientation == -1) {
            app.log.Logger2.log("apptest", "onCellMoveEnd next");
            SwipeAnimationListener animationListener = new SwipeAnimationListener(false);
            long duration = getMoveDuration(-1 * playWindow.getWidth());
            pageHelper.animateToWithListener(playWindow.getPageWin(),
                    -1 * playWindow.getWidth(), 0, animationListener, duration);
        } else {
            app.log.Logger2.log("apptest", "onCellMoveEnd current");
            //返回当前页面
            pageHelper.animateTo(playWindow.getPageWin(), 0, 0, false);
        }
        return true;
    }

    @Override
    public void attach(PlayWindow playWindow) {
        this.playWindow = playWindow;
        // A fresh animator per attach; onCellMoveEnd needs it set.
        pageHelper = new LayoutAnimator();
    }

    @Override
    public boolean onDown(CellWindow groupWindow, MotionEvent e) {
        return false;
    }

    public class SwipeAnimationListener implements Animation.AnimationListener {
        boolean isNext;

        SwipeAnimationListener(boolean isNext) {
            this.isNext = isNext;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The offset returns to 0 before the page change, so the page handle's change starts
            // from an unshifted page instead of one a full width away.
            PageLayoutUtils.setPageOffset(playWindow.getPageWin(), 0);
            if (isNext) {
                playWindow.getPageHandle().refreshAll();
            } else {
                playWindow.getPageHandle().releaseAll();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
