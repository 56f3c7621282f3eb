/*
 * Bridges a grid of video cells to the rest of the app: it takes cell gestures (presses, taps,
 * long presses, pinches, flings, drags) and player callbacks (frames, resolution, errors, time),
 * turns each cell's position into a window index through the page handle, and forwards the result
 * to the play window's listener, player component or gesture policy handler. A long press stores
 * the pressed cell in touchedCell. While that is set, dispatchTouchEvent takes over the move, up
 * and cancel events and drives a drag-out, a self-drag or a page-level drag, and isTouchLocked
 * reports true. Maximize and resume requests only set flags, which resetCells later consumes to
 * notify listeners and push a new play state through updatePlayState and dispatchPlayState.
 * Listener calls are guarded by null checks on playWindow.getListener().
 */
package app.player.cell;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.EpochTime;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.PlayerCallback;
import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;

import app.playwindow.gesture.CellWindowListener;
import app.playwindow.gesture.PlayEventListener;

import app.log.Logger2;

import java.util.HashMap;

/**
 * 处理窗口上信号的触摸事件，同时将事件转给对应的业务层处理
 */
public class CellTouchHandler implements CellWindowListener, PlayerCallback {
    /**
     * Owning play window; every method reaches the page handle, page layout, player component and
     * listener through it. The constructor dereferences it at once, so it has to be non-null when
     * this handler is built.
     */
    private PlayWindow playWindow;
    /**
     * Gesture handler taken from the window's current policy and attached to the window;
     * onCellTouch, onCellTranslateEnd and onCellFlingBegin delegate to it, and refreshPolicy
     * replaces it.
     */
    private GestureHandler policyHandler;
    /**
     * These flags are set by onSeekRequested and onPlayResumed and cleared by resetCells. While
     * either one is set, onCellPress returns true at once.
     */
    private  boolean maximized = false;
    private  boolean resumed = false;
    /**
     * Set to true by onCellZoom and onCellClick on play cells. Cleared by onPlayResumed, by the
     * resume branch of resetCells and by onCellIndex with an index below 1. While it is true,
     * onCellGesture does not forward scroll moves as onFlingTouch.
     */
    private boolean zooming = false;
    /**
     * Page number captured by onCellPress just before it toggles maximize; the maximize branch of
     * resetCells passes it on as the stream id and as the second argument of onLayoutChanged and
     * onWindowMaximized.
     */
    private int resumeValue = 0;
    /**
     * Window index of the cell named by the last onSeekRequested or onPlayResumed; resetCells uses
     * it for the pending maximize or resume.
     */
    private int maxResumeIndex = 0;
    /**
     * Time in milliseconds of the last press accepted by onCellPress. The value 0 means no press
     * yet, which lets the first press through the one-second throttle.
     */
    long lastDbClickTime = 0;
    /**
     * Cell grabbed by a long press (onCellScale). It is cleared on up or cancel in
     * dispatchTouchEvent and at the end of endCellDrag, and isTouchLocked reports whether it is
     * set.
     */
    CellWindow touchedCell = null;
    /**
     * Pointer and grab-offset state of a cell drag, where -1 means no drag move has been recorded;
     * dragCell fills these fields and endCellDrag resets all four.
     */
    int downX = -1, downY = -1, offsetX = -1, offsetY = -1;


    /**
     * Takes the gesture handler from the window's policy and attaches it to the window, so gesture
     * delegation works from the first event.
     */
    public CellTouchHandler(PlayWindow window) {
        new HashMap<>();
        playWindow = window;
        policyHandler = playWindow.getPolicy().getGestureHandler();
        policyHandler.attach(playWindow);
    }

    @Override
    public boolean onPlayResumed(int streamIdParam) {

        // The parameter is used as a cell position to look up the cell, and is then mapped to a
        // window index for later use by resetCells.
        CellWindow cellWindow = (CellWindow) playWindow.getPageWin().getWindowByPosition(streamIdParam);
        if (cellWindow != null) {
            maxResumeIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            Logger2.debug("PlayerManager_test", "doResumeCell mMaxResumeWinIndex:" + maxResumeIndex + " Pos:" + cellWindow.getPosition());
            resumed = true;
            zooming = false;
            playWindow.selectCell(cellWindow);
        }
        // Returns true even when no cell sits at that position, in which case no state changes.
        return true;
    }

    @Override
    public boolean onPlayPaused(int streamIdParam) {
        // Returns false and does nothing when no cell sits at that position; otherwise it disables
        // the cell and returns true.
        CellWindow cellWindow = (CellWindow) playWindow.getPageWin().getWindowByPosition(streamIdParam);
        if (cellWindow == null) {
            return false;
        }
        cellWindow.disableCell();
        return true;
    }

    /**
     * Reports the cell's visibility to the listener through onVisible and returns whether its
     * stream is playing. With no listener it returns false whatever the playback state.
     */
    @Override
    public boolean isCellActive(CellWindow cellWindow) {
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        boolean playing = playWindow.getPlayerComponent().isPlaying(windowIndex);
        if (playWindow.getListener() != null) {
            playWindow.getListener().onVisible(windowIndex);
            return playing;
        }
        return false;
    }

    /**
     * Mirrors onPlayResumed, but records a pending maximize and adds the cell to the window.
     * Listeners only hear of it when resetCells runs later.
     */
    @Override
    public boolean onSeekRequested(int streamIndexParam) {
        CellWindow cellWindow = (CellWindow) playWindow.getPageWin().getWindowByPosition(streamIndexParam);
        if (cellWindow != null) {
            maxResumeIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            Logger2.debug("PlayerManager_test", "doMaxCell mMaxResumeWinIndex:" + maxResumeIndex + " Pos:" + cellWindow.getPosition());
            maximized = true;
            playWindow.addCell(cellWindow);
        }
        return true;
    }

    /**
     * Gives focus to the cell at the position, or returns false when there is none.
     */
    @Override
    public boolean focusCell(int position) {
        CellWindow cellWindow = (CellWindow) playWindow.getPageWin().getWindowByPosition(position);
        if (cellWindow == null) {
            return false;
        }
        cellWindow.setFocusCell();
        return true;
    }

    /**
     * True only when the cell is a play cell, its stream is playing and the listener's onStop
     * returns true. Because the checks short-circuit, onStop is called only for playing play
     * cells.
     */
    @Override
    public boolean isCellSelected(CellWindow cellWindow) {
        if (!playWindow.getPageHandle().isPlayCell(cellWindow.getPosition())) {
            return false;
        }
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        if (!playWindow.getPlayerComponent().isPlaying(windowIndex)) {
            return false;
        }

        return (playWindow.getListener() != null) && playWindow.getListener().onStop(windowIndex);
    }

    /**
     * Applies whichever pending request onSeekRequested or onPlayResumed left behind. Maximize is
     * checked first, so if both flags are set only the maximize is handled and resumed stays set
     * until the next call.
     */
    @Override
    public void resetCells() {
        if (maximized) {
            Logger2.debug("PlayerManager_test", "notifyMaxResume max");
            if (playWindow.getListener() != null) {
                playWindow.getListener().onLayoutChanged(this.maxResumeIndex, this.resumeValue, playWindow.getPageHandle().getWindowCount());
            }
            playWindow.getPlayerComponent().onWindowMaximized(this.maxResumeIndex, this.resumeValue, playWindow.getPageHandle().getWindowCount());
            // In this branch the stream id is the page saved by onCellPress. For example, a press
            // made on page 3 gives updatePlayState(currentPage, 3, maxResumeIndex, 1).
            int streamId = this.resumeValue;
            int windowNum = playWindow.getPageHandle().getCurrentPage();
            int windowIndex = this.maxResumeIndex;
            // Mode 1 marks the maximize and mode 2 the resume. updatePlayState skips refreshCellView
            // for both of them.
            updatePlayState(windowNum, streamId, windowIndex, 1);
            maximized = false;

        } else if (resumed) {
            zooming = false;
            Logger2.debug("PlayerManager_test", "notifyMaxResume resume");
            if (playWindow.getListener() != null) {
                playWindow.getListener().onOffsetChanged(this.maxResumeIndex, playWindow.getPageHandle().getCurrentPage(), playWindow.getPageHandle().getWindowCount());
            }
            playWindow.getPlayerComponent().onWindowResumed(this.maxResumeIndex, playWindow.getPageHandle().getCurrentPage(), playWindow.getPageHandle().getWindowCount());
            // Unlike the maximize branch, the stream id here is the position that the page handle
            // maps the saved window index to.
            int streamId = playWindow.getPageHandle().getPositionOf(this.maxResumeIndex);
            int windowNum = playWindow.getPageHandle().getCurrentPage();
            int windowIndex = this.maxResumeIndex;
            updatePlayState(windowNum, streamId, windowIndex, 2);
            resumed = false;
        }
    }

    @Override
    public void onCellMove(CellWindow cellWindow, float f, float f2) {
        // Guard before the page handle is touched.
        if (playWindow == null) {
            return;
        }
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        // Movement is forwarded as onScaleStep only for cells that allow dragging out.
        if (playWindow.getListener() != null && cellWindow.isDragOutEnabled()) {
            playWindow.getListener().onScaleStep(windowIndex, f, f2);
        }
    }

    /**
     * Handles a press that can zoom out or toggle maximize. It is blocked while a maximize or
     * resume is pending and throttled to one accepted press per second. It ends an active digital
     * zoom, gives the listener the first chance to handle the press, and refuses in freeze mode.
     * Only after all of that does it toggle maximize.
     */
    @Override

    public boolean onCellPress(CellWindow cellWindow) {
        if (resumed || maximized) {
            return true;
        }
        // Throttle example: a press accepted at t=5000 ms blocks a press at 5600 (600 < 1000)
        // without updating the timestamp, and a press at 6100 (1100 ms later) is accepted.
        if (lastDbClickTime != 0 && System.currentTimeMillis() - lastDbClickTime < 1000) {
            Logger2.debug("PlayerManager_test", "onDBCLick is too quick");
            return true;
        }
        // The timestamp is stored before the listener and freeze checks, so a press later refused
        // in freeze mode still counts toward the one-second throttle.
        lastDbClickTime = System.currentTimeMillis();
        boolean zoomed = false;
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        // A stream that is opened, has played and has a scale other than 1.0 is zoomed back first;
        // the flag makes the press stop there instead of also maximizing.
        if (playWindow.getPlayerComponent().isOpened(windowIndex) && playWindow.getPlayerComponent().hasStreamPlayed(windowIndex) && playWindow.getPlayerComponent().getScale2(windowIndex) != 1.0f) {
            playWindow.getPlayerComponent().endZoom(windowIndex);
            zoomed = true;
        }
        // The listener is told whether the page is in focus mode (1) or not (0); if it reports the
        // press handled, no zoom-out stop, freeze check or maximize follows.
        boolean handled = playWindow.getListener() != null && playWindow.getListener().onPair(windowIndex, playWindow.getPageHandle().isFocusMode() ? 1 : 0);
        if (handled) {
            return true;
        }
        if (playWindow.getPageHandle().isFreezeMode()) {
            Logger2.debug("apptest", "onDBCLick is invalid in freeze mode");
            return true;
        }
        if (zoomed) {
            return true;
        }
        int oldPos = cellWindow.getPosition();
        // The current page is saved before toggling so that resetCells' maximize branch can pass
        // it on.
        resumeValue = playWindow.getPageHandle().getCurrentPage();
        Logger2.debug("PlayerManager_test", "onDBCLick enter=>" + oldPos);
        // Both branches return toggleMaximize's result.
        if (playWindow.getPageHandle().toggleMaximize(cellWindow.getPosition())) {
            return true;
        }
        return false;
    }

    /**
     * Ends a touch on a cell found by stream index. The listener can consume it through
     * onDirectionFling, using the third of the cell that was touched. Otherwise, when the page is
     * not frozen or allows moves while frozen, the drag is finished through endCellDrag. The
     * method returns false unless the listener consumed the touch.
     */
    @Override
    public boolean onTouchDown(int streamIndexParam, float touchX, float touchY) {
        int oldPos = playWindow.getPageHandle().getPositionOf(streamIndexParam);
        CellWindow cellWindow = (CellWindow) playWindow.getPageWin().getWindowByPosition(oldPos);

        if (playWindow.getListener() != null) {
            // The touch point is made relative to the cell's origin before the cell is split into
            // thirds by getTouchDirection.
            Direction direction = getTouchDirection(touchX - cellWindow.getX(), touchY - cellWindow.getY(), cellWindow.getWidth(), cellWindow.getHeight());
            if (playWindow.getListener().onDirectionFling(streamIndexParam, direction)) {
                return true;
            }
        }
        if (!playWindow.getPageHandle().isFreezeMode() || playWindow.getPageHandle().canMoveInFreeze()) {
            endCellDrag(touchX, touchY, cellWindow);
            return false;
        }
        return false;
    }

    /**
     * Returns true (consumed) when the listener consumes the move through onTranslateDirection, or
     * when the page is frozen and does not allow moves, which blocks cell movement. Otherwise it
     * returns false.
     */
    @Override
    public boolean onTouchMove(int streamIndexParam, float downX, float downY) {
        int position = playWindow.getPageHandle().getPositionOf(streamIndexParam);
        CellWindow mPressedCell = (CellWindow) playWindow.getPageWin().getWindowByPosition(position);
        if (playWindow.getListener() != null) {
            Direction dirrctioon = getTouchDirection(downX - mPressedCell.getX(), downY - mPressedCell.getY(), mPressedCell.getWidth(), mPressedCell.getHeight());
            if (playWindow.getListener().onTranslateDirection(streamIndexParam, dirrctioon)) {
                return true;
            }
        }
        if (!playWindow.getPageHandle().isFreezeMode() || playWindow.getPageHandle().canMoveInFreeze()) {
            return false;
        }
        return true;
    }

    /**
     * Finishes a cell drag. It may hand the cell to the delete view, ends the scale gesture, may
     * exchange the cell with another slot, snaps it into its slot when no exchange happened, then
     * relayouts the page and clears all drag state. The delete-view test uses the last pointer
     * stored by dragCell, not the coordinates passed in.
     */
    private void endCellDrag(float f, float f2, CellWindow cellWindow) {
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        if (playWindow.getDeleteViewListener() != null) {
            int selectedPos = playWindow.getSelectedWindowIndex();
            if (playWindow.isWindowDeletable(selectedPos) && playWindow.getDeleteViewListener().canWindowDrag(playWindow, playWindow.getDeleteView(), downX, downY)) {
                if (playWindow.getRemoveWinListener() != null) {
                    playWindow.getRemoveWinListener().onStatus(windowIndex);
                }
                playWindow.getDeleteViewListener().onWindowState(windowIndex);
            }
        }
        // When no drag move was ever recorded and a listener exists, only the scale end is
        // reported; exchange, snapping, relayout and the reset of the other drag fields are
        // skipped.
        if (downX == -1 && downY == -1 && playWindow.getListener() != null) {
            touchedCell = null;
            playWindow.getListener().onScaleEnd(windowIndex, f, f2);
            return;
        }
        int degPosition = -1;
        if (playWindow.getListener() != null) {
            // A true result from onScaleEnd skips the exchange; otherwise exchangeWindow returns
            // the new position, which onSizeChanged reports together with the window index.
            boolean isDeleted = playWindow.getListener().onScaleEnd(windowIndex, f, f2);
            if (!isDeleted) {
                degPosition = playWindow.getPageWin().exchangeWindow(cellWindow);
                playWindow.getListener().onSizeChanged(windowIndex, degPosition);
            } else {
                Logger2.debug("46085", "CellWindow will delete");
            }
        }
        if (playWindow.getPolicy().isMultiWindow()) {
            playWindow.setCellSelected(cellWindow);
        }
        // The cell is snapped back to its computed rect only while degPosition is still -1: when
        // no listener exists, when onScaleEnd returned true, or when exchangeWindow itself
        // returned -1.
        Rect tgtPos = getCellRect(cellWindow.getPosition());
        if (tgtPos != null && degPosition == -1) {
            applyCellRect(cellWindow, tgtPos);
        }
        // The page is relaid out and the drag fields are reset, so the next dragCell call starts a
        // new grab.
        playWindow.resizePageWindow();
        playWindow.refreshPageWindow();
        touchedCell = null;
        downX = -1;
        downY = -1;
        offsetX = -1;
        offsetY = -1;
    }

    /**
     * Moves a cell under the finger using raw screen coordinates. The first call after a reset
     * only records the grab point and its offset from the cell's left and top edges; later calls
     * lay the cell out so that the grab point stays under the pointer.
     */
    private void dragCell(CellWindow cellWindow, float f, float f2) {
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        if (downX == -1 || downY == -1) {
            // first move: remember where inside the cell it was grabbed
            downX = (int) f;
            downY = (int) f2;
            // Example: with a cell at left 100 and top 50, a first move at (130, 80) gives offsets
            // (30, 30); a next move at (200, 120) lays the cell out at (170, 90) to (170 + width,
            // 90 + height).
            offsetX = downX - cellWindow.getLeft();
            offsetY = downY - cellWindow.getTop();
        } else {
            downX = (int) f;
            downY = (int) f2;
            cellWindow.layout(downX - offsetX, downY - offsetY, downX - offsetX + cellWindow.getWidth(), downY - offsetY + cellWindow.getHeight());
        }
        if (playWindow.getDeleteViewListener() != null) {
            int selectedPos = playWindow.getSelectedWindowIndex();
            if (playWindow.isWindowDeletable(selectedPos)) {
                playWindow.getDeleteViewListener().onWindowDrag(playWindow, playWindow.getDeleteView(), downX, downY);
            }
        }
        if (playWindow.getListener() != null) {
            playWindow.getListener().onMove(windowIndex, downX, downY);
        }

        // With a multi-window policy, dragging over an enabled cell that can be swapped swaps the
        // two at once.
        if (playWindow.getPolicy().isMultiWindow()) {
            CellWindow multiCell = playWindow.getPageWin().findSwappableWindow(cellWindow);
            if (multiCell != null && multiCell.isCellEnabled()) {
                playWindow.getPageWin().swapCells(cellWindow, multiCell);
            }
        }
    }

    /**
     * Target rect for the cell at position i, built from a rect the size of the whole play window.
     * A cell that is not the maximized one gets its slot rect from the cell-position helper, and
     * the maximized cell gets a copy of the full-window rect.
     */
    private Rect getCellRect(int i) {
        Rect rect = new Rect(0, 0, playWindow.getWidth(), playWindow.getHeight());
        Logger2.debug("apptest", "getCellRect");
        if (playWindow.getPageHandle().getMaximizedWindowIndex() != playWindow.getPageHandle().getIndexOfPosition(i)) {
            return playWindow.getPageWin().getCellPosition().getWindowRect(i, rect);
        } else {
            return playWindow.getPageWin().getCellPosition().copyRect(rect);
        }
    }

    /**
     * Writes the rect into the cell's FrameLayout margins and size, then requests layout and also
     * lays the cell out directly, so it appears at the target before the next layout pass. It does
     * nothing when the cell has no layout params, and the cast needs FrameLayout.LayoutParams.
     */
    private void applyCellRect(CellWindow cellWindow, Rect rect) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cellWindow.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.leftMargin = rect.left;
            layoutParams.topMargin = rect.top;
            layoutParams.rightMargin = -250;
            layoutParams.bottomMargin = -250;
            layoutParams.width = rect.right - rect.left;
            layoutParams.height = rect.bottom - rect.top;
            cellWindow.setLayoutParams(layoutParams);
            cellWindow.requestLayout();
            cellWindow.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * Starts a move of a cell found by stream index. The cell is brought to the front and selected
     * before any listener check, and the listener can consume the event through onSwipe with the
     * cell third that was touched. Otherwise, when moves are allowed, the delete view and the
     * listener are told that the cell detached and false is returned. When the page is frozen
     * without move permission, true is returned.
     */
    @Override
    public boolean onPinchEvent(int i, float f, float f2) {
        int position = playWindow.getPageHandle().getPositionOf(i);
        CellWindow mPressedCellWindow = (CellWindow) playWindow.getPageWin().getWindowByPosition(position);
        playWindow.getPageWin().bringChildToFront(mPressedCellWindow);
        playWindow.setCellSelected(mPressedCellWindow);
        if (playWindow.getListener() != null && mPressedCellWindow != null) {
            Direction dirrctioon = getTouchDirection(f - mPressedCellWindow.getX(), f2 - mPressedCellWindow.getY(), mPressedCellWindow.getWidth(), mPressedCellWindow.getHeight());
            if (playWindow.getListener().onSwipe(i, dirrctioon)) {
                return true;
            }
        }
        if (!playWindow.getPageHandle().isFreezeMode() || playWindow.getPageHandle().canMoveInFreeze()) {
            if (playWindow.getDeleteViewListener() != null) {
                int selectedWinPos = playWindow.getSelectedWindowIndex();
                if (playWindow.isWindowDeletable(selectedWinPos)) {
                    playWindow.getDeleteViewListener().onWindowDetach(playWindow, playWindow.getDeleteView());
                }
            }
            if (playWindow.getListener() != null) {
                playWindow.getListener().onDetach(i);
            }
            return false;
        }
        return true;
    }

    /**
     * Forwards a drag as onPanMove with the cell's window index, after checking the listener, the
     * cell and the page handle for null.
     */
    @Override
    public void onCellDrag(CellWindow cellWindow, float x, float y) {
        if (playWindow.getListener() != null && cellWindow != null && playWindow.getPageHandle() != null) {
            int pos = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onPanMove(pos, x, y);
        }
    }

    /**
     * Translates the player's image of the cell by (x, y) and reports it through onTranslateMove;
     * the translation happens even without a listener, and the method always returns false.
     */
    @Override
    public boolean canCellMove(CellWindow cellWindow, float x, float y) {
        int pos = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        playWindow.getPlayerComponent().translate(pos, x, y);
        if (playWindow.getListener() != null) {
            playWindow.getListener().onTranslateMove(pos, x, y);
        }
        return false;
    }

    /**
     * Reports a control button on the cell to the listener by window index.
     */
    @Override
    public void onCellControl(CellWindow cellWindow, ControlType type) {

        Logger2.debug("apptest", "onControlClick");
        if (playWindow.getListener() != null) {
            int pos = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onControlChanged(pos, type);
        }
    }

    /**
     * Forwards the raw tap event by window index and always reports it consumed.
     */
    @Override
    public boolean onCellTap(CellWindow cellWindow, MotionEvent motionEvent) {
        if (playWindow.getListener() != null && cellWindow != null && playWindow.getPageHandle() != null) {
            int pos = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onTouchEvent(pos, motionEvent);
        }
        return true;
    }

    /**
     * Dispatches a zoom step by the kind of cell. A play cell zooms the player and reports the
     * scale that results, then sets zooming; a PTZ cell gets onRotate and a custom cell gets
     * onAlpha with the same factor. Without a listener nothing happens, not even the player zoom.
     */
    @Override
    public void onCellZoom(CellWindow cellWindow, float f) {

        Logger2.debug("apptest", "onDoingZoom" + f);

        if (playWindow.getListener() == null) {
            return;
        }
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        if (playWindow.getPageHandle().isPlayCell(cellWindow.getPosition())) {
            playWindow.getPlayerComponent().zoom(windowIndex, f);
            float zoomFactor = playWindow.getPlayerComponent().getScale2(windowIndex);
            playWindow.getListener().onZoomTo(windowIndex, zoomFactor);
            zooming = true;
        } else if (playWindow.getPageHandle().isPtzCell(cellWindow.getPosition())) {
            playWindow.getListener().onRotate(windowIndex, f);
        } else if (playWindow.getPageHandle().isCustomCell(cellWindow.getPosition())) {
            playWindow.getListener().onAlpha(windowIndex, f);
        }
    }

    /**
     * Ends a zoom gesture. The index gives the direction and may clear zooming; then the end is
     * dispatched by kind of cell.
     */
    @Override
    public void onCellIndex(CellWindow cellWindow, int i) {

        Logger2.info("apptest", "onZoomEnd");
        // Example: i = 2 gives ZOOM_OUT and leaves zooming set, i = 1 gives ZOOM_IN and leaves it
        // set, and i = 0 gives ZOOM_IN and clears it. The flag is cleared before the listener
        // check, so this applies even without a listener.
        ZoomType zoomType = i > 1 ? ZoomType.ZOOM_OUT : ZoomType.ZOOM_IN;
        if (i < 1) {
            zooming = false;
        }
        if (playWindow.getListener() == null) {
            return;
        }
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        // A play cell ends the player zoom and is reported as reset; a PTZ cell zooms the camera
        // view and reports onZoomEnd; a custom cell reports onZoomBegin with the computed type.
        if (playWindow.getPageHandle().isPlayCell(cellWindow.getPosition())) {
            playWindow.getPlayerComponent().endZoom(windowIndex);
            playWindow.getListener().onReset(windowIndex);
        } else if (playWindow.getPageHandle().isPtzCell(cellWindow.getPosition())) {
            cellWindow.zoom(zoomType);
            playWindow.getListener().onZoomEnd(windowIndex, zoomType);
        } else if (playWindow.getPageHandle().isCustomCell(cellWindow.getPosition())) {
            playWindow.getListener().onZoomBegin(windowIndex, zoomType);
        }
    }

    /**
     * Forwards a scroll as onPan by window index, with the same null checks as onCellDrag.
     */
    @Override
    public void onCellScroll(CellWindow cellWindow, float x, float y) {
        if (playWindow.getListener() != null && cellWindow != null && playWindow.getPageHandle() != null) {
            int pos = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onPan(pos, x, y);
        }
    }

    /**
     * Forwards a translate step as onTranslateStep by window index, with the same null checks.
     */
    @Override
    public void onCellTranslate(CellWindow cellWindow, float x, float y) {
        if (playWindow.getListener() != null && cellWindow != null && playWindow.getPageHandle() != null) {
            int pos = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onTranslateStep(pos, x, y);
        }
    }

    /**
     * Forwards a fling with both events, the velocities and the direction, and always returns
     * true.
     */
    @Override
    public boolean onCellFling(CellWindow cellWindow, MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY, Direction direction) {
        if (playWindow.getListener() != null) {
            int index = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onFlingEvent(index, motionEvent1, motionEvent2, velocityX, velocityY, direction);
        }
        return true;
    }

    /**
     * Touch-down handling belongs to the current policy's gesture handler; its result is returned
     * unchanged.
     */
    @Override


    public boolean onCellTouch(CellWindow touchedCell, MotionEvent motionEvent) {
        return policyHandler.onDown(touchedCell, motionEvent);
    }

    /**
     * Delegates the end of a translate gesture to the policy's gesture handler.
     */
    @Override
    public boolean onCellTranslateEnd(CellWindow cellWindow, MotionEvent motionEvent1, MotionEvent motionEvent2, float dx, float dy, Direction direction, boolean isSlide) {
        return policyHandler.onCellMoveEnd(cellWindow, motionEvent1, motionEvent2, dx, dy, direction, isSlide);
    }

    /**
     * Reports pos1 as selected and then pos2 as changed, in that order.
     */
    @Override
    public void onCellResize(int pos1, int pos2) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onSelected(pos1);
            playWindow.getListener().onChanged(pos2);
        }
    }

    @Override
    public void onCellSwipe(CellWindow cellWindow, Direction direction) {

    }

    /**
     * Delegates the start of a fling to the policy's gesture handler as a scroll.
     */
    @Override
    public boolean onCellFlingBegin(CellWindow cellWindow, MotionEvent motionEvent1, MotionEvent motionEvent2, float f, float f2, Direction direction) {
        return policyHandler.onScroll(cellWindow, motionEvent1, motionEvent2, f, f2, direction);
    }

    /**
     * A PTZ cell moves its camera by the direction and returns true, a play cell returns true
     * without moving, and any other cell returns false. The listener hears onDirectionEnd in every
     * case.
     */
    @Override
    public boolean canCellSwipe(CellWindow cellWindow, Direction direction) {
        Logger2.debug("apptest", "onFlingEnd");
        boolean result = true;
        if (playWindow.getPageHandle().isPtzCell(cellWindow.getPosition())) {
            cellWindow.moveByDirection(direction);
        } else if (!playWindow.getPageHandle().isPlayCell(cellWindow.getPosition())) {
            result = false;
        }
        if (playWindow.getListener() != null) {
            playWindow.getListener().onDirectionEnd(direction);
        }
        return result;
    }

    /**
     * Hides the window's overlay through the listener once playback starts.
     */
    @Override
    public void onPlaybackStarted(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onHide(windowIndex);
        }
    }

    /**
     * Returns false, without telling the listener, only for play cells that are not PTZ cells. PTZ
     * cells and cells of other kinds report onDirectionChanged and return true.
     */
    @Override
    public boolean onCellDirection(CellWindow cellWindow, Direction direction) {
        Logger2.debug("apptest", "onFlingBegin");
        if (!playWindow.getPageHandle().isPtzCell(cellWindow.getPosition())) {
            boolean isMaxMode = playWindow.getPageHandle().isPlayCell(cellWindow.getPosition());
            if (isMaxMode != false) {
                return false;
            }

        }
        if (playWindow.getListener() != null) {
            playWindow.getListener().onDirectionChanged(direction);
        }
        return true;
    }



    /**
     * Refreshes the cell view, selects the region in the player and notifies the listener, all
     * with the same four values; it always returns false.
     */
    @Override
    public boolean onRegionSelected(int windowIndex, int left, int top, int right) {
        playWindow.getPageWin().refreshCellView(windowIndex, left, top, right);
        playWindow.getPlayerComponent().selectRegion(windowIndex, left, top, right);
        PlayEventListener listener = playWindow.getListener();
        if (listener != null) {
            playWindow.getListener().onRegion(windowIndex, left, top, right);
        }
        return false;
    }

    /**
     * Player callbacks from here down mostly relay to the listener with the same window index; the
     * ones renamed or reshaped along the way are marked below.
     */
    @Override
    public void onReceiveData(int windowIndex, int dataLength) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onReceiveData(windowIndex, dataLength);
        }
    }

    @Override
    public void onFrameLost(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onFrameLost(windowIndex);
        }
    }

    /**
     * A rendered frame is reported to the listener as onScroll with the frame index and time.
     */
    @Override
    public void onFrameRendered(int windowIndex, int frameIndex, int frameTime) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onScroll(windowIndex, frameIndex, frameTime);
        }
    }


    @Override
    public void onSurfaceReady(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onReady(windowIndex);
        }
    }

    @Override
    public void onPlayFinished(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onPlayFinished(windowIndex);
        }
    }


    @Override
    public void onBadFile(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onBadFile(windowIndex);
        }
    }

    @Override
    public void onIVSInfo(int windowIndex, String metaData, byte[] alarmBuffer, long alarmMessageTime, long alarmBufferSize, long alarmData) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onIVSInfo(windowIndex, metaData, alarmBuffer, alarmMessageTime, alarmBufferSize, alarmData);
        }
    }

    @Override
    public void onRecordStop(int windowIndex, int errorcode) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onRecordStop(windowIndex, errorcode);
        }
    }

    @Override
    public void onNetworkDisconnected(int windowIndex) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onNetworkDisconnected(windowIndex);
        }
    }

    @Override
    public void onProgressStatus(int windowIndex, String metadata) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onProgressStatus(windowIndex, metadata);
        }
    }

    @Override
    public void onPlayerTimeAndStamp(int windowIndex, String stampTime, long timestamp, long currTime) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onPlayerTimeAndStamp(windowIndex, stampTime, timestamp, currTime);
        }
    }

    /**
     * File start and end times are wrapped in EpochTime and reported as onSwap.
     */
    @Override
    public void onFileTime(int windowIndex, long startTime, long endTime) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onSwap(windowIndex,
                    new EpochTime(startTime), new EpochTime(endTime));
        }
    }

    /**
     * The new stream size is stored on the play window before the listener hears of it.
     */
    @Override
    public void onResolutionChanged(int windowIndex, int width, int height) {
        playWindow.setStreamSize(windowIndex, width, height);
        if (playWindow.getListener() != null) {
            playWindow.getListener().onResolutionChanged(windowIndex, width, height);
        }
    }

    @Override
    public void onStreamLogInfo(int windowIndex, String logInfo) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onStreamLogInfo(windowIndex, logInfo);
        }
    }

    /**
     * Always returns true, whether or not a listener exists.
     */
    @Override
    public boolean onFullscreenChanged(boolean fullscreen) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onFullScreenChanged(fullscreen);
        }
        return true;
    }

    /**
     * Reported to the listener as onIndexChanged; always returns true.
     */
    @Override
    public boolean onZoomChanged(int pos, int degree) {
        if (playWindow.getListener() != null) {
            playWindow.getListener().onIndexChanged(pos, degree);
        }
        return true;
    }

    /**
     * The time is wrapped in EpochTime and reported as onAttach together with the info type.
     */
    @Override
    public void onTimeUpdate(int windowIndex, long time, int infoType) {

        if (playWindow.getListener() != null) {
            playWindow.getListener().onAttach(windowIndex, new EpochTime(time), infoType);
        }
    }

    /**
     * Intercepts events only while a long press has set touchedCell. Moves and ends are routed by
     * the cell's mode: drag-out cells report raw coordinates through onDragged, self-drag cells
     * track the drag themselves, and other cells go through the page handle. Because getAction is
     * compared without masking, multi-pointer actions match neither branch and return false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (touchedCell != null) {
            int pos = playWindow.getPageHandle().getIndexOfPosition(touchedCell.getPosition());
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (touchedCell.isDragOutEnabled()) {
                    if (playWindow.getListener() != null) {
                        playWindow.getListener().onDragged(pos, ev.getRawX(), ev.getRawY());
                    }
                    // A drag-out move is consumed even when no listener exists.
                    return true;
                }
                if (touchedCell.isSelfDragMode()) {
                    touchedCell.updateDrag(ev.getRawX(), ev.getRawY());
                    return true;
                }
                // If the page handle rejects the move, the event falls through and false is
                // returned.
                if (playWindow.getPageHandle().onDragMove(touchedCell.getPosition(), ev.getRawX(), ev.getRawY())) {
                    dragCell(touchedCell, ev.getRawX(), ev.getRawY());
                    return true;
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                if (touchedCell.isDragOutEnabled()) {
                    if (playWindow.getListener() != null) {
                        playWindow.getListener().onDragged(pos, ev.getRawX(), ev.getRawY());
                    }
                } else if (touchedCell.isSelfDragMode()) {
                    touchedCell.endDrag(ev.getRawX(), ev.getRawY());
                } else {
                    // In the default mode the page handle finishes the drag; this path does not
                    // call endCellDrag.
                    playWindow.getPageHandle().onDragEnd(touchedCell.getPosition(), ev.getRawX(), ev.getRawY());
                }
                // Clearing the cell releases the touch lock on up or cancel in every mode.
                touchedCell = null;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a click by the kind of cell: a play cell begins a player zoom, reports onShow and
     * sets zooming; a PTZ cell reports onClose; a custom cell reports onSelected. Without a
     * listener nothing happens.
     */
    @Override
    public void onCellClick(CellWindow cellWnd) {
        if (playWindow.getListener() == null) {
            return;
        }
        int windowIndex = playWindow.getPageHandle().getIndexOfPosition(cellWnd.getPosition());
        if (playWindow.getPageHandle().isPlayCell(cellWnd.getPosition())) {
            playWindow.getPlayerComponent().beginZoom(windowIndex);
            playWindow.getListener().onShow(windowIndex);
            zooming = true;
        } else if (playWindow.getPageHandle().isPtzCell(cellWnd.getPosition())) {
            playWindow.getListener().onClose(windowIndex);
        } else if (playWindow.getPageHandle().isCustomCell(cellWnd.getPosition())) {
            playWindow.getListener().onSelected(windowIndex);
        }
    }

    /**
     * Scroll moves are forwarded as onFlingTouch only while no zoom is active; the move is
     * reported consumed either way.
     */
    @Override
    public boolean onCellGesture(CellWindow cellWindow, MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY, Direction direction) {
        Logger2.info("apptest", "onScrollMoveing mZoomFlag = " + zooming + " dir = " + (direction == null ? "null" : direction.name()));
        if (playWindow.getListener() != null && !zooming) {
            int index = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
            playWindow.getListener().onFlingTouch(index, motionEvent1, motionEvent2, distanceX, distanceY, direction);
        }
        return true;
    }

    /**
     * Returns the listener's verdict, or false when there is no listener.
     */
    @Override
    public boolean onCellEvent(EventType eventType, String windowIndex, String info) {
        if (playWindow.getListener() != null) {
            return playWindow.getListener().onEvent(eventType, windowIndex, info);
        }
        return false;
    }

    /**
     * For any mode other than 1 or 2, the four arguments go to updatePlayState in the same order
     * and true is returned; modes 1 and 2 are refused with false and no update.
     */
    @Override
    public boolean onRegionChanged(int streamIndexParam, int left, int top, int right) {
        // modes 1 and 2 are the maximize / resume states handled in resetCells()
        if (right != 1
                && right != 2) {

            updatePlayState(streamIndexParam, left, top, right);
            return true;
        }
        return false;
    }

    /**
     * Long press. touchedCell is set before any branch, so dispatchTouchEvent takes the following
     * moves even when the listener consumes the press. Drag-out cells start a scale gesture,
     * self-drag cells need nothing more, and a true onStart from the listener stops the default
     * path. Otherwise the cell is raised and selected, and a page-level drag starts. The method
     * always returns true.
     */
    @Override
    public boolean onCellScale(CellWindow cellWindow, float f, float f2) {
        Logger2.debug("apptest", "onLongCLick");
        playWindow.getPageWin().cancelSelectMessage();
        int windowNum = playWindow.getPageHandle().getIndexOfPosition(cellWindow.getPosition());
        touchedCell = cellWindow;
        if (playWindow.getListener() != null) {
            if (cellWindow.isDragOutEnabled()) {
                playWindow.getListener().onScaleBegin(windowNum, f, f2);
                return true;
            }
            if (cellWindow.isSelfDragMode()) {
                return true;
            }
            if (playWindow.getListener().onStart(windowNum)) {
                return true;
            }
        }
        playWindow.getPageWin().bringChildToFront(cellWindow);
        playWindow.setCellSelected(cellWindow);
        playWindow.getPageHandle().onDragStart(cellWindow.getPosition(), f, f2);
        return true;
    }

    /**
     * Applies a play state. In modes other than 1 and 2 the cell view is refreshed first with the
     * layout count, which is the split count or 1 in focus mode. Example: split count 4, not in
     * focus mode, i = 2, i2 = 7, mode 0 gives refreshCellView(4, 2, 4, 7). The state is then
     * dispatched in every mode.
     */
    public void updatePlayState(int i, int i2, int i3, int i4) {
        int realCount = playWindow.getPageHandle().getSplitCount();
        if (playWindow.getPageHandle().isFocusMode()) {
            realCount = 1;
        }
        if (i4 != 1 && i4 != 2) {
            playWindow.getPageWin().refreshCellView(realCount, i, realCount, i2);
        }

        dispatchPlayState(i, i2, i3, i4);
    }

    /**
     * Removes the cell identified by the third argument, updates the player with (windowIndex,
     * channelPos, playState) and reports onPosition. In resetCells the page number arrives first
     * and the saved window index third, so removeCell gets that index. Always returns true.
     */
    private boolean dispatchPlayState(int windowIndex, int channelPos, int resId, int playState) {
        playWindow.removeCell(resId);
        playWindow.getPlayerComponent().updatePosition(windowIndex, channelPos, playState);
        if (playWindow.getListener() != null) {
            playWindow.getListener().onPosition(windowIndex, channelPos, playState);
        }
        return true;
    }

    /**
     * Splits the cell into thirds, testing the horizontal axis first. The left third gives Left
     * and the right third gives Right; in the middle column the top third gives Up, the bottom
     * third gives Down, and the center also gives Up. Example with w = h = 300: x = 50 gives Left,
     * (150, 250) gives Down, and (150, 150) gives Up. A value exactly on a boundary, such as x =
     * 100, counts as middle.
     */
    Direction getTouchDirection(float x, float y, int w, int h) {
        if (x < ((float) w / 3f)) {
            return Direction.Left;
        } else if (x > (float) w * 2 / 3f) {
            return Direction.Right;
        } else if (y < (float) h / 3f) {
            return Direction.Up;
        } else if (y > (float) h * 2 / 3f) {
            return Direction.Down;
        }
        return Direction.Up;
    }

    /**
     * Re-reads the gesture handler from the window's current policy and attaches it, so that
     * onCellTouch, onCellTranslateEnd and onCellFlingBegin use the new policy's handler.
     */
    public void refreshPolicy() {
        policyHandler = playWindow.getPolicy().getGestureHandler();
        policyHandler.attach(playWindow);
    }

    /**
     * True from a long press until up or cancel in dispatchTouchEvent, or until endCellDrag clears
     * the cell.
     */
    @Override
    public boolean isTouchLocked() {
        return this.touchedCell != null;
    }
}
