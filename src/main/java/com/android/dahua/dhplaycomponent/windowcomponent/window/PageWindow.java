/*
 * Manages one page of a multi-cell video view as a FrameLayout of CellWindow children and a
 * selection border, keyed by slot index in cellWindows. setupPage must run first, because every
 * layout and touch path reads playWindow, which stays null until then. resetSplitMode,
 * insertCellWindowsForPage and refreshCellView grow, shrink or switch the slots of a page; slots
 * at 16 and above reuse the cell at index % 16, and duplicateEqualWindows gives repeated cells in
 * one page range their own new instance. Layout runs directly or through layoutHandler messages 0,
 * 1 and 2, each ending at layoutBorder. A tap on the selected cell becomes a selection 400 ms
 * later, and selectHandler re-posts message 5 until the finger lifts.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.CoordinateData;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.WindowSplitter;

import app.playwindow.gesture.StreamController;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page Window, Include one or multiple CellWindows
 */

public class PageWindow extends FrameLayout {
    private static final String TAG = PageWindow.class.getSimpleName();
    /**
     * Slot index to cell; one CellWindow can sit under several keys, such as i and i % 16, and
     * swaps exchange the values of two keys.
     */
    private HashMap<Integer, CellWindow> cellWindows = new HashMap<>();
    /**
     * Cells created by this page in creation order; placeCellWindows, resetSplitMode and
     * bringWindowsToFront walk it to detach, hide or refresh them, and removed slots do not take
     * their cells out of it.
     */
    private List<CellWindow> cellWindowList = new ArrayList<>();
    /**
     * For each slot touched by a swap, the slot it was exchanged with; placeCellWindows hands that
     * partner index to the cell's player window instead of the slot's own index.
     */
    private HashMap<Integer, Integer> swappedIndexes = new HashMap<>();

    /**
     * Selection frame, null until setupPage creates it, so layoutBorder, bringWindowsToFront and
     * the border setters check for null first.
     */
    private CellWidowBorder cellBorder;
    private PlayWindow playWindow;
    /**
     * Splits a window rectangle into cell rectangles for the current split count; setupPage and
     * resetSplitMode build a new one whenever the count changes.
     */
    private WindowSplitter cellPosition;

    /**
     * Holds the cell count per page passed to setupPage or resetSplitMode;
     * insertCellWindowsForPage uses it as the page size.
     */
    private int splitColumns;
    /**
     * 0 makes cellWindowCount grow in whole pages of the split count; any other value becomes
     * cellWindowCount itself.
     */
    private int splitMode = 16;
    private int pageIndex;
    private int cellWindowCount = 16;

    /**
     * False until the first onLayout outside edit mode, which does the full child placement once.
     */
    private boolean initialized = false;

    /**
     * No constructor creates cells; layout and touch handling need setupPage to have run.
     */
    public PageWindow(Context context) {
        super(context, null, 0);
    }

    public PageWindow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public PageWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Retries the delayed selection until the touch is released
    @SuppressLint("HandlerLeak")
    final Handler selectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 5 comes from handleTouchDown 400 ms after a tap on the already selected
            // cell; while the finger is still down it is posted again every 100 ms with the same
            // cell and position, and removing message 5 ends the chain.
            if (msg.what == 5) {
                if (touchReleased) {
                    selectCellWindow((CellWindow) msg.obj, msg.arg1);
                } else {
                    Message msg1 = new Message();
                    msg1.what = 5;
                    msg1.obj = msg.obj;
                    msg1.arg1 = msg.arg1;
                    selectHandler.sendMessageDelayed(msg1, 100);
                }

            }
        }
    };
    /**
     * Cleared on ACTION_DOWN and set on ACTION_UP or ACTION_CANCEL by dispatchTouchEvent; read
     * only by selectHandler.
     */
    boolean touchReleased = false;

    /**
     * Posting here defers layout to a later pass of the main looper. Code 0 lays out the selected
     * cell or the current page from the measured size, code 1 does the same and also refreshes the
     * cells and raises the border, and code 2 takes the size from the width and height extras that
     * setPageSize puts in the Intent. Every code ends by placing the border.
     */
    @SuppressLint("HandlerLeak")
    final Handler layoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // These current sizes are used only by codes other than 0, 1 and 2, which place only
            // the border.
            int splitWidth = playWindow.getWidth();
            int splitHeight = playWindow.getHeight();

            switch (msg.what) {
                case 0:
                    splitWidth = playWindow.getMeasuredWidth();
                    splitHeight = playWindow.getMeasuredHeight();
                    layoutFocusOrPage(splitWidth, splitHeight);
                    break;
                case 1:
                    splitWidth = playWindow.getMeasuredWidth();
                    splitHeight = playWindow.getMeasuredHeight();
                    layoutAndRaise(splitWidth, splitHeight);
                    break;
                case 2:
                    Intent intent = (Intent) msg.obj;
                    // A missing extra reads as 0, giving a zero-size layout.
                    splitWidth = intent.getIntExtra("width", 0);
                    splitHeight = intent.getIntExtra("height", 0);
                    layoutFocusOrPage(splitWidth, splitHeight);
                // Case 2 runs on into default, which only breaks, so the border step still
                // follows.
                default:
                    break;
            }
            layoutBorder(splitWidth, splitHeight);

        }
    };

    /**
     * Writes the rectangle into the cell's FrameLayout params as left and top margins plus width
     * and height, creating params when the cell has none, then resizes the inner play view to
     * match. Example: rect (0, 0, 1080, 720) gives leftMargin 0, topMargin 0, width 1080, height
     * 720.
     */
    private void setCellBounds(CellWindow cellWindow, Rect cellInWindowRect) {
        FrameLayout.LayoutParams originParams = (FrameLayout.LayoutParams) cellWindow.getLayoutParams();

        if (null == originParams) {
            originParams = new FrameLayout.LayoutParams(0, 0);
        }

        originParams.leftMargin = cellInWindowRect.left;
        originParams.topMargin = cellInWindowRect.top;
        originParams.rightMargin = -250;
        originParams.bottomMargin = -250;
        originParams.width = cellInWindowRect.right - cellInWindowRect.left;
        originParams.height = cellInWindowRect.bottom - cellInWindowRect.top;
        cellWindow.setLayoutParams(originParams);

        CellPlayWindow cpw = cellWindow.getCellPlayWin();

        if (cpw != null) {
            cpw.resizeOpenView(originParams.width, originParams.height);
        }
    }

    /**
     * layout the current page
     */
    private void layoutPageCells() {
        // In focus mode the selected cell alone fills the window, so grid placement is skipped;
        // otherwise the current size is used, which is 0 before the first layout pass.
        if (playWindow.getPageHandle().isFocusMode()) {
            return;
        }
        layoutCurrentPage(playWindow.getWidth(), playWindow.getHeight());
    }

    /**
     * place all cellwindows rect
     */
    private void placeCellWindows(HashMap<Integer, CellWindow> cellWindows) {
        // Detaches cells, then attaches only those on playWindow's current page with grid-slot
        // params. Example: page 1 with 4 cells per page covers slots 4 to 7, placed at grid slots
        // 0 to 3 through i % 4. The size comes from the measured size of playWindow.
        int winWidth = playWindow.getMeasuredWidth();
        int winHeight = playWindow.getMeasuredHeight();
        Rect winRect = new Rect(0, 0, winWidth, winHeight);
        Rect cellRect;
        int cellIndex;

        // Only the first min(list size, map size) list entries are detached; any entry past that
        // bound keeps its parent.
        for (int i = 0; i < Math.min(cellWindowList.size(), cellWindows.size()); i++) {
            if (null != cellWindowList.get(i).getParent()) {
                removeView(cellWindowList.get(i));
            }
        }
        for (int i = playWindow.getCurrentPage() * playWindow.getPageCellNumber(); i < (playWindow.getCurrentPage() + 1) * playWindow.getPageCellNumber(); i++) {
            CellWindow cellWindow = cellWindows.get(i);
            if (null == cellWindow) {
                continue;
            }

            // A swapped slot gives the player window its partner slot; any other slot gives its
            // own index.
            if (swappedIndexes.get(i) == null) {
                cellIndex = i;
            } else {
                cellIndex = swappedIndexes.get(i);
            }

            cellWindow.getCellPlayWin().getLCPlayWindow().setIndex(cellIndex);

            cellRect = cellPosition.getWindowRect(i % playWindow.getPageCellNumber(), winRect);
            FrameLayout.LayoutParams params = toLayoutParams(cellRect);
            cellWindow.setLayoutParams(params);
            cellWindow.show();

            // A View that already has a parent makes addView throw IllegalStateException, so only
            // detached cells are added.
            if (cellWindow.getParent() == null) {
                addView(cellWindow);
            }
        }
    }

    /**
     * Hit-tests slots 0 to rows*cols-1. The first visible cell under the finger handles the touch
     * and every other cell is disabled. A hit on a cell other than the selected one selects it at
     * once. A hit on the selected cell enables it, cancels any pending message 5 and, unless this
     * is a second tap within 300 ms, posts a selection for 400 ms later. Example: taps at 1000 and
     * 1200 ms; the second removes the message posted by the first and returns, so no delayed
     * selection remains.
     */
    private void handleTouchDown(MotionEvent event) {
        boolean hadSelected = false;
        long currentEventTime = event.getEventTime();

        // A first-ever touch sets lastEventTime to the touch's own time, so on the selected cell
        // it gives a difference of 0 and takes the 300 ms return.
        if (lastEventTime == 0) {
            lastEventTime = currentEventTime;
        }

        int r = playWindow.getPageHandle().getPageRows();
        int c = playWindow.getPageHandle().getPageColumns();
        int cellCount = r * c;

        for (int i = 0; i < cellCount; i++) {
            CellWindow cellWin = cellWindows.get(i);

            if (null == cellWin) {
                continue;
            }

            Rect cellWinRect = new Rect();
            cellWin.getHitRect(cellWinRect);

            // getHitRect is in this view's coordinates, the same frame as event.getX and getY.
            if (cellWinRect.contains((int) event.getX(), (int) event.getY())) {
                if (!hadSelected && cellWin.getVisibility() == View.VISIBLE) {
                    hadSelected = true;
                    int tempIndex = playWindow.getPageHandle().getSelectedCell();
                    int tempPosition = playWindow.getPageHandle().getPositionOf(tempIndex);

                    // Compares positions, not slot keys; after swaps a cell's position can differ
                    // from the key it is stored under.
                    if (cellWin.getPosition() != tempPosition) {
                        selectCellWindow(cellWin, tempIndex);
                    } else {
                        if (!cellWin.isCellEnabled()) {
                            cellWin.enable();
                        }
                        if (selectHandler.hasMessages(5)) {
                            selectHandler.removeMessages(5);
                        }
                        final long doubleClickInterval = 300;
                        // Returning here skips the disabling of any slots later in the loop.
                        if (currentEventTime - lastEventTime < doubleClickInterval) {
                            lastEventTime = currentEventTime;
                            return;
                        }
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = cellWin;
                        // This delayed path passes the position in arg1, while the immediate path
                        // above passes the selected index.
                        msg.arg1 = tempPosition;
                        selectHandler.sendMessageDelayed(msg, 400);
                    }
                } else {
                    cellWin.disableCell();
                }
            } else {
                cellWin.disableCell();
            }

        }

        lastEventTime = currentEventTime;
    }

    /**
     * Compares each slot in [startIndex, endIndex) with every later slot in the range. When a
     * later slot holds an equal cell, that slot gets a new CellWindow bound and positioned at its
     * own index and bound to the player component, and the earlier cell hides its window image.
     * Empty slots are skipped, and an empty or reversed range does nothing.
     */
    private void duplicateEqualWindows(int startIndex, int endIndex) {
        int cellWinIndexTopPage = startIndex;
        CellWindow w;
        CellWindow cellWinUpPage;
        while (cellWinIndexTopPage < endIndex) {
            w = cellWindows.get(cellWinIndexTopPage);
            if (null == w) {
                ++cellWinIndexTopPage;
                continue;
            }

            int j = cellWinIndexTopPage + 1;

            while (j < endIndex) {
                cellWinUpPage = cellWindows.get(j);
                if (w.equals(cellWinUpPage)) {
                    Logger2.log("46085", "mCellWindow " + cellWinIndexTopPage + " equals " + j);
                    // The new cell is also appended to cellWindowList so later hide and refresh
                    // loops reach it.
                    cellWinUpPage = new CellWindow(getContext());
                    cellWinUpPage.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), j);
                    cellWinUpPage.setPosition(j);
                    w.getCellPlayWin().hideWindowImage();
                    cellWindows.put(j, cellWinUpPage);
                    cellWindowList.add(cellWinUpPage);
                    playWindow.getPlayerComponent().bindWindow(j, cellWinUpPage.getCellPlayWin().getLCPlayWindow());
                }

                ++j;
            }

            ++cellWinIndexTopPage;
        }

    }

    /**
     * Creates min(cellWindowCount, 16) new cells keyed and positioned 0 to n-1, detaches every
     * child of this view, including the border if present, and attaches the cells of the current
     * page. Example: splitMode 9 gives 9 cells; splitMode 0 with the default count gives 16.
     */
    private HashMap<Integer, CellWindow> getCellWindowArray() {
        Logger2.log("46085", "getCellWindowArray");
        int cellCount = Math.min(cellWindowCount, 16);
        HashMap<Integer, CellWindow> temp = new HashMap<>(cellCount);

        for (int i = 0; i < cellCount; i++) {
            CellWindow cellWin = new CellWindow(getContext());
            cellWin.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
            cellWin.setPosition(i);

            temp.put(i, cellWin);
        }
        detachAllViewsFromParent();

        placeCellWindows(temp);
        return temp;
    }

    /**
     * one cell window max
     */
    private void applyMaximizedLayout(CellWindow focusCellWin) {
        // Hides every cell in slots 0 to rows*cols-1 except focusCellWin, shows that one, and
        // gives it the whole window through setCellBounds, using the current rather than the
        // measured size of playWindow.
        Logger2.log("46085", "doMaxCellWindow");
        int rownum = playWindow.getPageHandle().getPageRows();
        int columnnum = playWindow.getPageHandle().getPageColumns();
        int num = rownum * columnnum;
        int winWidth = playWindow.getWidth();
        int winHeight = playWindow.getHeight();

        CellWindow cellWin;
        for (int i = 0; i < num; i++) {
            cellWin = cellWindows.get(i);

            if (null == cellWin) {
                continue;
            }

            if (cellWin != focusCellWin) {
                cellWin.hide();
            } else {
                cellWin.show();
            }

        }

        Rect rect = new Rect(0, 0, winWidth, winHeight);
        setCellBounds(focusCellWin, rect);
    }

    /**
     * Maps the split count to a row height: 1 keeps the height, 4 halves it, 6 and 9 take a third,
     * 16 a quarter, and any other count yields 0. Example: height 900 with 9 cells gives 300.
     */
    private int getSplitHeight(int height) {
        int splitHeight = 0;
        int splitCellWindowsNumber = playWindow.getPageHandle().getSplitCount();

        switch (splitCellWindowsNumber) {
            case 1:
                splitHeight = height;
                break;
            case 4:
                splitHeight = height / 2;
                break;
            case 6:
            case 9:
                splitHeight = height / 3;
                break;
            case 16:
                splitHeight = height / 4;
                break;
        }

        return splitHeight;
    }

    /**
     * Same mapping applied to the width, stored in a variable named splitHeight. Example: width
     * 1200 with 4 cells gives 600; 6 cells also give a third, 400.
     */
    private int getSplitWidth(int width) {
        int splitHeight = 0;
        int splitCellWindowsNumber = playWindow.getPageHandle().getSplitCount();

        switch (splitCellWindowsNumber) {
            case 1:
                splitHeight = width;
                break;
            case 4:
                splitHeight = width / 2;
                break;
            case 6:
            case 9:
                splitHeight = width / 3;
                break;
            case 16:
                splitHeight = width / 4;
                break;
        }

        return splitHeight;
    }

    /**
     * A null rectangle gives 0 by 0 params with no margins; otherwise the params take the
     * rectangle's size and use left and top as margins, with fixed negative right and bottom
     * margins. Example: rect (360, 240, 720, 480) gives 360 by 240 at left 360, top 240.
     */
    private FrameLayout.LayoutParams toLayoutParams(Rect cellRect) {
        FrameLayout.LayoutParams params;

        if (null == cellRect) {
            params = new FrameLayout.LayoutParams(0, 0);
        } else {
            params = new FrameLayout.LayoutParams(cellRect.right - cellRect.left, cellRect.bottom - cellRect.top);
            params.leftMargin = cellRect.left;
            params.topMargin = cellRect.top;
            params.rightMargin = -250;
            params.bottomMargin = -250;
        }

        return params;
    }

    private void layoutCurrentPage(int width, int height) {
        CellWindow view;

        // Returns quietly when no page handle exists yet.
        if (playWindow.getPageHandle() == null) {
            return;
        }

        int pageCount = playWindow.getPageHandle().getCurrentPage();
        int cellInPageNum = playWindow.getPageHandle().getPageRows();
        Rect rect = new Rect(0, 0, width, height);

        // The slot range is page * getPageRows to (page + 1) * getPageRows, and the splitter gets
        // the slot index i itself; slots with no cell or no rectangle are left as they are.
        for (int i = pageCount * cellInPageNum; i < (pageCount + 1) * cellInPageNum; i++) {
            view = cellWindows.get(i);

            if (null == view) {
                continue;
            }
            Rect cellRect = cellPosition.getWindowRect(i, rect);
            if (null != cellRect) {
                setCellBounds(view, cellRect);
            }
        }
    }

    private void layoutFocusOrPage(int width, int height) {
        // With several pages, only the cell at the selected position is sized to the full window;
        // with one page the whole current page is laid out.
        if (playWindow.isMultiPage()) {
            Rect winRect = new Rect(0, 0, width, height);
            CellWindow focusWin = (CellWindow) getWindowByPosition(playWindow.getPageHandle().getPositionOf(getSelectedWindowIndex()));
            setCellBounds(focusWin, winRect);
            return;
        }
        layoutCurrentPage(width, height);
    }

    protected void selectCellWindow(CellWindow cellWin, int pos) {
        // The cell's position goes through the page handle to an index, which becomes the selected
        // index; focus states change next and the event handle is told of pos and the position.
        // The border is placed last from the measured size and the page handle's selected cell.
        final int partition = cellWin.getPosition();
        int tempWin = playWindow.getPageHandle().getIndexOfPosition(partition);

        playWindow.getPageHandle().setSelectedIndex(tempWin);

        setCellSelected(cellWin);
        playWindow.getEventHandle().onCellResize(pos, partition);

        layoutBorder(playWindow.getMeasuredWidth(), playWindow.getMeasuredHeight());
    }


    protected void bringWindowsToFront() {
        // Null list entries are skipped; the border is raised after the cells so it draws above
        // them.
        for (int i = 0; i < cellWindowList.size(); i++) {
            if (null != cellWindowList.get(i)) {
                cellWindowList.get(i).updateOnAttach();
            }
        }
        if (null != cellBorder) {
            cellBorder.bringToFront();
        }
    }

    public void refreshCellView(int splitCellWindowsNumber, int index, int pre_splitCellWindowsNumber, int pre_index) {
        Logger2.log("46085", "refreshCellView");
        // Slot ranges are page index times split count plus the split count. Example: previous 4
        // cells on page 1 gives slots 4 to 7, new 9 cells on page 0 gives slots 0 to 8.
        int preStartNumber = pre_index * pre_splitCellWindowsNumber;
        int preEndNumber = preStartNumber + pre_splitCellWindowsNumber;
        int startNumber = index * splitCellWindowsNumber;
        int endNumber = startNumber + splitCellWindowsNumber;

        CellWindow view;
        duplicateEqualWindows(startNumber, endNumber);
        int i;
        Rect rect;
        int winWidth;
        int winHeight;

        // Same split count: every previous-range cell is hidden, set to GONE and detached, then
        // every new-range cell is positioned, sized, played or stopped, made visible and attached.
        if (splitCellWindowsNumber == pre_splitCellWindowsNumber) {
            for (i = preStartNumber; i < preEndNumber; i++) {
                view = cellWindows.get(i);
                if (null == view) {
                    continue;
                }
                // resumePlay runs before hiding on every outgoing cell; stopping them all is left
                // to shouldStopCell.
                view.resumePlay();
                view.hide();
                view.setVisibility(View.GONE);
                if (null != view.getParent()) {
                    removeView(view);
                }

                if (playWindow.getPageHandle().shouldStopCell(view.getPosition())) {
                    view.stopAll();
                }
            }
            for (i = startNumber; i < endNumber; i++) {
                view = cellWindows.get(i);
                if (null == view) {
                    continue;
                }
                view.setPosition(i);
                winWidth = playWindow.getMeasuredWidth();
                winHeight = playWindow.getMeasuredHeight();
                rect = new Rect(0, 0, winWidth, winHeight);
                // Grid slot is the index within the page. Example: split 4, slot 6 gives grid slot
                // 2.
                FrameLayout.LayoutParams params = toLayoutParams(cellPosition.getWindowRect(i % splitCellWindowsNumber, rect));
                view.setLayoutParams(params);
                if (playWindow.getPageHandle().shouldPlayCell(view.getPosition())) {
                    view.show();
                    view.startPlay();
                } else {
                    view.stopAll();
                    view.resumePlay();

                    // Only this branch additionally calls stopLcpbPlay for non-playing cells that
                    // report isLcpbCamera.
                    if (view.isLcpbCamera()) {
                        view.stopLcpbPlay();
                    }
                }
                view.setVisibility(View.VISIBLE);
                if (view.getParent() == null) {
                    addView(view);
                }

            }
        } else if (splitCellWindowsNumber > pre_splitCellWindowsNumber) {
            // Larger split: cells already in the previous range keep their state and parent; only
            // cells new to the range are made visible, attached and played or stopped.
            for (i = startNumber; i < endNumber; i++) {
                view = cellWindows.get(i);
                if (null == view) {
                    continue;
                }
                view.setPosition(i);
                if (i >= preStartNumber && i < preEndNumber) {

                } else {
                    view.setVisibility(View.VISIBLE);
                    if (null == view.getParent()) {
                        addView(view);
                    }
                    if (playWindow.getPageHandle().shouldPlayCell(view.getPosition())) {
                        view.show();
                        view.startPlay();
                    } else {
                        view.stopAll();
                        view.resumePlay();
                    }
                }
            }
        } else {
            // Smaller split: previous-range cells outside the new range are set to GONE and
            // detached, and still run the play-or-stop decision for their position.
            for (i = preStartNumber; i < preEndNumber; i++) {
                if (i >= startNumber && i < endNumber) {

                } else {

                    view = cellWindows.get(i);
                    if (null == view) {
                        continue;
                    }
                    view.setVisibility(View.GONE);
                    if (null != view.getParent()) {
                        removeView(view);
                    }
                    if (playWindow.getPageHandle().shouldPlayCell(view.getPosition())) {
                        view.show();
                        view.startPlay();
                    } else {
                        view.stopAll();
                        view.resumePlay();
                    }
                }
            }
        }

        // Final placement attaches only cells of playWindow.getCurrentPage and getPageCellNumber,
        // not of the index argument.
        placeCellWindows(cellWindows);
    }

    public void refreshLayout() {
        // Only the border moves here, using the measured size of playWindow.
        layoutBorder(playWindow.getMeasuredWidth(), playWindow.getMeasuredHeight());
    }

    public void layoutCellWindows(int width, int height) {
        // Also guards calls that arrive before setupPage has set playWindow.
        if (playWindow == null || playWindow.getPageHandle() == null) {
            return;
        }

        // In focus mode the selected position is mapped to its cell, which alone gets the full
        // size.
        if (playWindow.getPageHandle().isFocusMode()) {
            Rect focusWinRect = new Rect(0, 0, width, height);
            CellWindow focusWin = (CellWindow) getWindowByPosition(playWindow.getPageHandle().getPositionOf(getSelectedWindowIndex()));
            setCellBounds(focusWin, focusWinRect);
            return;
        }

        layoutCurrentPage(width, height);

    }

    public void updateCellScale() {

        // A zero measured size would make the scale divisions below infinite or NaN, so nothing is
        // done until playWindow is measured.
        if (playWindow == null || playWindow.getMeasuredWidth() <= 0 || playWindow.getMeasuredHeight() <= 0) {
            return;
        }
        Rect cellRect;
        Rect winRect = new Rect(0, 0, playWindow.getMeasuredWidth(), playWindow.getMeasuredHeight());
        // Scale is cell size over window size on each axis, 1 by 1 in focus mode. Example: window
        // 1200 by 900 with a 4-split cell of 600 by 450 gives 0.5 and 0.5. A cell stored under
        // several keys is moved once per key.
        for (Map.Entry<Integer, CellWindow> entry : cellWindows.entrySet()) {
            CellWindow cell = entry.getValue();
            if (playWindow.getPageHandle().isFocusMode()) {
                cellRect = winRect;
            } else {
                cellRect = cellPosition.getWindowRect(cell.getPosition(), winRect);
            }

            if (cellRect != null) {
                float scaleX = (float) (cellRect.right - cellRect.left) * 1.0F / (float) playWindow.getMeasuredWidth();
                float scaleY = (float) (cellRect.bottom - cellRect.top) * 1.0F / (float) playWindow.getMeasuredHeight();
                if (cell != null) {
                    cell.moveCellPlay(scaleX, scaleY);
                }
            }

        }

    }

    public void resetSplitMode(int splitCellWindowsNumber, int pageIndex, int splitMode) {
        Logger2.log("46085", "resetSplitMode");

        // Counts above 16 are ignored; the count must also be nonzero, since the modulo below
        // throws ArithmeticException on zero.
        if (splitCellWindowsNumber > 16) {
            return;
        }

        int oldCellWindowCount = cellWindowCount;
        this.splitMode = splitMode;
        // With mode 0 the slot count rounds up to a multiple of the split count. Example: 16 slots
        // and split 9 gives (1 + 1) * 9 = 18; 18 slots and split 4 gives (4 + 1) * 4 = 20; 18 and
        // split 9 stays 18.
        if (this.splitMode == 0) {
            if (oldCellWindowCount % splitCellWindowsNumber != 0) {
                cellWindowCount = (oldCellWindowCount / splitCellWindowsNumber + 1) * splitCellWindowsNumber;
            } else {
                cellWindowCount = oldCellWindowCount / splitCellWindowsNumber * splitCellWindowsNumber;
            }
        } else {
            cellWindowCount = splitMode;
        }

        this.splitColumns = splitCellWindowsNumber;
        this.cellPosition = new WindowSplitter(splitCellWindowsNumber);
        this.pageIndex = pageIndex;

        int i;
        int j;
        CellWindow view;

        if (oldCellWindowCount != cellWindowCount) {
            if (cellWindowCount - oldCellWindowCount > 0) {
                i = oldCellWindowCount;

                while (i < cellWindowCount) {
                    // New slots under 16 get their own new cell; higher slots reuse a cell, so
                    // slot 17 gets the cell of slot 1.
                    if (i < 16) {
                        view = new CellWindow(getContext());
                        view.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
                        view.setPosition(i);
                        cellWindowList.add(view);
                    } else {
                        view = cellWindows.get(i % 16);
                    }

                    cellWindows.put(i, view);
                    ++i;
                }
            } else {
                // Shrinking hides the cells of the dropped slots and removes those keys; the cells
                // stay in cellWindowList.
                for (int index = cellWindowCount; index < oldCellWindowCount; index++) {
                    view = cellWindows.get(index);
                    if (null != view) {
                        view.hide();
                        cellWindows.remove(index);
                    }
                }
            }
        }

        i = pageIndex * splitCellWindowsNumber;
        j = splitCellWindowsNumber * (pageIndex + 1);
        duplicateEqualWindows(i, j);

        // bind index
        placeCellWindows(cellWindows);

        // All cells are hidden before the page's cells are shown; the other order would leave the
        // page blank.
        for (i = 0; i < cellWindowList.size(); i++) {
            cellWindowList.get(i).hide();
        }

        for (i = pageIndex * splitCellWindowsNumber; i < splitCellWindowsNumber * (pageIndex + 1); i++) {
            view = cellWindows.get(i);
            if (null != view) {
                view.setPosition(i);
                // Rebinding with the slot index makes each shown cell match the slot it now sits
                // in.
                view.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
                view.show();
                view.updateOnAttach();
            }

        }

        layoutPageCells();
        refreshLayout();
        updateCellScale();
    }

    protected void resumeCellWindow(CellWindow cellWindow) {
        // Re-attaches the current page and marks the cell selected, posts message 1 so grid layout
        // and raising repeat on a later pass, then places the border and rescales at once.
        Logger2.log("46085", "resumeCellWin");
        placeCellWindows(cellWindows);
        setCellSelected(cellWindow);
        layoutHandler.sendEmptyMessage(1);

        Logger2.log(TAG, "VideoWindow restore cell win");
        refreshLayout();
        updateCellScale();
    }

    public void updateFocusCell(CellWindow lastFocusCell, CellWindow currentFocusCell) {
        // The new focus cell is focused, the previous one is left untouched, and every other cell
        // in slots 0 to rows*cols-1 is disabled.
        for (int i = 0; i < getRealPageCellNumber(); i++) {
            CellWindow currentCell = cellWindows.get(i);
            if (currentCell != null) {
                if (currentCell == currentFocusCell) {
                    currentCell.setFocusCell();
                } else if (currentCell != lastFocusCell) {
                    currentCell.disableCell();
                }
            }
        }
    }

    protected void swapCellWindow(int index, CellWindow toCellWin) {
        // The page handle swaps first; then the cell whose position is index is found, which must
        // exist, since a null result fails at getPosition. Example: dragged cell at position 2
        // onto position 5 gives map[5] = dragged, map[2] = other, swapped entries 5 to 2 and 2 to
        // 5, and the dragged cell takes position 5. Message 0 relays the layout afterwards.
        playWindow.getPageHandle().swapCells(toCellWin.getPosition(), index);
        CellWindow swappedWin = (CellWindow) getWindowByPosition(index);
        int tempPos = toCellWin.getPosition();
        int swappedPos = swappedWin.getPosition();
        cellWindows.put(swappedPos, toCellWin);
        cellWindows.put(tempPos, swappedWin);

        swappedIndexes.put(swappedPos, tempPos);
        swappedIndexes.put(tempPos, swappedPos);

        toCellWin.setPosition(swappedPos);
        swappedWin.setPosition(tempPos);

        layoutHandler.sendEmptyMessage(0);
    }

    public void swapCells(CellWindow draggedCell, CellWindow targetCell) {
        // The target's position is the index handed to swapCellWindow.
        swapCellWindow(targetCell.getPosition(), draggedCell);
    }

    public int exchangeWindow(CellWindow draggedCell) {
        // Finds the first visible cell other than the dragged one that the policy reports as
        // overlapping, swaps with it and returns its index; -1 when none overlaps. The index is
        // read before the swap, which changes positions.
        HashMap<Integer, CellWindow> cellWindowmap = getCellWin();
        for (int i = 0; i < getRealPageCellNumber(); i++) {
            CellWindow cell = cellWindowmap.get(i);
            if (cell == null || cell == draggedCell || cell.getVisibility() != View.VISIBLE || !playWindow.getPolicy().isOverlapping(cell, draggedCell)) {
                continue;
            }

            int oldIndex = playWindow.getPageHandle().getIndexOfPosition(cell.getPosition());
            swapCellWindow(cell.getPosition(), draggedCell);
            return oldIndex;
        }
        return -1;
    }

    public void cancelSelectMessage() {
        if (selectHandler.hasMessages(5)) {
            selectHandler.removeMessages(5);
        }
    }

    public void removeAllCameras() {
        // The page handle resets before cells are rebound, then every stored cell's position is
        // set back to its slot key over all pages, and the event handle is told with empty
        // strings.
        playWindow.getPageHandle().onReset();

        int pageCellNumber = getRealPageCellNumber();
        for (int i = 0; i < pageCellNumber; i++) {
            CellWindow currentCell = cellWindows.get(i);
            if (currentCell != null) {
                currentCell.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
            }
        }

        updatePositions(0, playWindow.getPageCellNumber() * playWindow.getPageCount());

        playWindow.getEventHandle().onCellEvent(EventType.Event_Remove_All_Camera, "", "");
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared by isDragging.
     */
    float downX;
    float downY;
    /**
     * Time of the previous touch down, 0 until the first one.
     */
    long lastEventTime = 0;

    /**
     * When the page handle reports touches as not handled here, plain FrameLayout dispatch
     * applies. With one pointer, down records the point and hit-tests, a move of more than 10 px
     * cancels the delayed selection, and up or cancel marks the touch released; the event handle
     * then gets the event first and can consume it. A second pointer cancels any delayed
     * selection. Otherwise children receive the event and true is returned whatever they answer,
     * so this view keeps getting the rest of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (playWindow != null && null != playWindow.getPageHandle() && !playWindow.getPageHandle().isTouchHandled()) {
            return super.dispatchTouchEvent(event);
        }

        if (event.getPointerCount() == 1) {
            // With one pointer getAction carries no pointer index bits, so it can be compared
            // directly with the action constants.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
                touchReleased = false;

                handleTouchDown(event);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (isDragging(event)) {
                    if (selectHandler.hasMessages(5)) {
                        selectHandler.removeMessages(5);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touchReleased = true;
            }
            if (playWindow.getEventHandle().dispatchTouchEvent(event)) {
                return true;
            }
        } else {
            cancelSelectMessage();
        }

        super.dispatchTouchEvent(event);
        return true;
    }

    public void layoutAndRaise(int winWidth, int winHeight) {
        // Lays out the cells first, then refreshes them and raises the border above them.
        layoutCellWindows(winWidth, winHeight);
        bringWindowsToFront();
    }

    public WindowSplitter getCellPosition() {
        return cellPosition;
    }

    /**
     * Returns the live map itself, so changes made by callers affect this page.
     */
    protected HashMap<Integer, CellWindow> getCellWin() {
        return cellWindows;
    }

    public int getCellWindowNumber() {
        return cellWindowCount;
    }

    protected int getRealPageCellNumber() {
        // Cells on one page. Example: 3 rows by 3 columns gives 9.
        return playWindow.getPageHandle().getPageRows() * playWindow.getPageHandle().getPageColumns();
    }

    public int getSelectedWindowIndex() {
        // Falls back to 0 when no page handle exists.
        return playWindow.getPageHandle() != null ? playWindow.getPageHandle().getSelectedCell() : 0;
    }

    public void updatePositions(int startPos, int endPos) {
        // Sets each stored cell's position to its key over [startPos, endPos); missing keys are
        // skipped, and a cell stored under several keys ends with the highest one.
        CellWindow view;
        for (int i = startPos; i < endPos; i++) {
            view = cellWindows.get(i);
            if (null != view) {
                view.setPosition(i);
            }

        }
    }

    public void setPageSize(int width, int height) {
        // Lays out at once, then posts message 2 with the same size in Intent extras so the layout
        // and border are done again on a later looper pass.
        layoutAndRaise(width, height);

        Intent intent = new Intent();
        intent = intent.putExtra("width", width).putExtra("height", height);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = intent;
        layoutHandler.sendMessage(msg);
    }

    public Rect getWindowRect(CellWindow cellWin, int width, int height) {
        Rect windowRect = null;
        Rect winRect = new Rect(0, 0, width, height);

        // Index within the page. Example: position 7 with split count 4 gives grid slot 3; focus
        // mode ignores it and returns the whole window.
        int i = cellWin.getPosition() % playWindow.getPageHandle().getSplitCount();

        if (!playWindow.getPageHandle().isFocusMode()) {
            windowRect = cellPosition.getWindowRect(i, winRect);
        } else {
            windowRect = winRect;
        }
        return windowRect;
    }


    public CellWindow findSwappableWindow(CellWindow cellWimdow) {
        // Same overlap scan as exchangeWindow over slots 0 to rows*cols-1, but returns the first
        // match without swapping, or null.
        CellWindow cellWindowNew;

        int r = playWindow.getPageHandle().getPageRows();
        int c = playWindow.getPageHandle().getPageColumns();

        HashMap<Integer, CellWindow> cellWindowmap = getCellWin();
        for (int i = 0; i < r * c; i++) {
            cellWindowNew = cellWindowmap.get(i);
            if (cellWindowNew == null || cellWindowNew == cellWimdow || cellWindowNew.getVisibility() != View.VISIBLE || !playWindow.getPolicy().isOverlapping(cellWindowNew, cellWimdow)) {
                continue;
            }

            return cellWindowNew;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // skip layout in the editor preview
        if (isInEditMode()) {
            return;
        }

        Logger2.trace(TAG, "page win onLayout " + changed + " " + left + " " + top + " " + right + " " + bottom);

        // The first real pass places the children directly from playWindow's measured size, so
        // playWindow must already be set, then posts message 0 to lay them out again later.
        if (!initialized) {
            initialized = true;
            layoutChildren();
            layoutHandler.sendEmptyMessage(0);
        } else {
            // While the event handle reports touch locked, layout is skipped and children keep
            // their current frames.
            if (playWindow.getEventHandle().isTouchLocked()) {
                return;
            }
            super.onLayout(changed, left, top, right, bottom);
        }

        // resetCells (the pending maximize/resume notice) is reported on every path except edit mode and a locked layout.
        playWindow.getEventHandle().resetCells();
    }

    public StreamController getWindowByPosition(int position) {
        CellWindow window;
        // Scans keys 0 to size-1 for a matching position, returning the first match; a position
        // held only by a key at or beyond the map's size is not found, and null is returned after
        // logging.
        int size = cellWindows.size();

        for (int i = 0; i < size; i++) {
            window = cellWindows.get(i);

            if (null == window) {
                continue;
            }
            if (window.getPosition() == position) {
                return window;
            }
        }

        Logger2.log(TAG, "PageWindow getWindowByPosition Error!!!");
        return null;
    }

    public void layoutChildren() {
        // Attaches the current page, then lays out every child that is not GONE, including the
        // border, at its margins with one uniform cell size from the split count. Example: window
        // 1200 by 900 with 4 cells gives each child 600 by 450 at its own left and top margins.
        View view;
        int winWidth = playWindow.getMeasuredWidth();
        int winHeight = playWindow.getMeasuredHeight();

        placeCellWindows(cellWindows);

        int l, t, r, b, w, h;
        int childnum = getChildCount();

        for (int i = 0; i < childnum; i++) {
            view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

            view.requestLayout();
            l = lp.leftMargin;
            t = lp.topMargin;
            w = getSplitWidth(winWidth);
            h = getSplitHeight(winHeight);
            r = l + w;
            b = t + h;
            view.layout(l, t, r, b);
        }
    }

    public void setupPage(PlayWindow playWindow, int pageIndex, int splitCellWindowsNumber, int splitMode) {
        // With mode 0 the slot count keeps its present value, 16 on a new page.
        this.splitMode = splitMode;

        if (this.splitMode != 0) {
            cellWindowCount = splitMode;
        }

        // playWindow must be assigned before getCellWindowArray, which binds cells with its
        // resources and places them by its page.
        this.playWindow = playWindow;
        this.pageIndex = pageIndex;
        this.splitColumns = splitCellWindowsNumber;
        this.cellPosition = new WindowSplitter(splitCellWindowsNumber);


        this.cellWindows = getCellWindowArray();

        // The list is rebuilt from the new map's first 16 slots at most.
        cellWindowList.clear();
        for (int i = 0; i < Math.min(cellWindows.size(), 16); i++) {
            cellWindowList.add(cellWindows.get(i));
        }

        // The first split-count cells are refreshed and shown, with only slot 0 enabled; later
        // slots up to cellWindowCount are hidden.
        for (int i = 0; i < splitCellWindowsNumber; i++) {
            CellWindow cellWin = cellWindows.get(i);
            if (null == cellWin) {
                continue;
            }
            cellWin.refresh();
            cellWin.hideToolBarIfNeeded();
            cellWin.show();
            if (0 == i) {
                cellWin.enable();
            } else {
                cellWin.disable();
            }

        }

        for (int i = splitCellWindowsNumber; i < cellWindowCount; i++) {
            CellWindow cellWin = cellWindows.get(i);
            if (null != cellWin) {
                cellWin.hide();
            }
        }

        layoutPageCells();

        // The border is added after the cells so it lies above them in child order.
        this.cellBorder = new CellWidowBorder(getContext(), playWindow.getCustomResource().getOrientation());
        addView(cellBorder);
        refreshLayout();
        updateCellScale();
    }

    public void insertCellWindowsForPage() {
        Logger2.log("46085", "insertCellWindow4Page");
        // Only mode 0 grows by pages; other modes leave the slots unchanged.
        if (splitMode == 0) {
            int preCellWindowCount = cellWindowCount;
            // The new page starts at the largest multiple of splitColumns not above
            // cellWindowCount. Example: 18 slots with split 9 fills slots 18 to 26 and ends at 27;
            // all of them are 16 or higher, so they reuse the cells of slots 2 to 10.
            int r = preCellWindowCount / splitColumns;
            CellWindow view;

            for (int i = splitColumns * r; i < (r + 1) * splitColumns; i++) {
                if (i < 16) {
                    view = new CellWindow(getContext());
                    view.bind(playWindow.getCustomResource(), playWindow.getEventHandle(), playWindow.getPolicy(), i);
                    view.setPosition(i);

                    cellWindowList.add(view);
                } else {
                    view = this.cellWindows.get(i % 16);
                }

                this.cellWindows.put(i, view);
                ++cellWindowCount;
            }

            placeCellWindows(this.cellWindows);
            layoutPageCells();
        }

    }

    protected void setAllCellToolbarVisible(int visible) {
        // visible is a View visibility constant; keys 0 to size-1 are walked, so a cell stored
        // under several keys is set repeatedly.
        CellWindow view;
        for (int i = 0; i < cellWindows.size(); i++) {
            view = cellWindows.get(i);
            if (null != view && null != view.getToolBar()) {
                view.getToolBar().setVisibility(visible);
            }
        }
    }

    protected void setCellSelected(CellWindow cellWin) {
        // Focus mode only marks the given cell; otherwise it gets focus and every other cell in
        // slots 0 to rows*cols-1 is disabled.
        if (playWindow.getPageHandle().isFocusMode()) {
            cellWin.setFocusCell();
        } else {
            CellWindow currentCell;
            int pageCellNumber = getRealPageCellNumber();
            for (int i = 0; i < pageCellNumber; i++) {
                currentCell = cellWindows.get(i);
                if (currentCell != null) {
                    if (currentCell == cellWin) {
                        currentCell.setFocusCell();
                    } else {
                        currentCell.disableCell();
                    }
                }
            }
        }
    }

    public void setCellWindowBorderColor(int colorId) {
        // Does nothing until setupPage has created the border.
        if (cellBorder != null) {
            cellBorder.setColorID(colorId);
        }
    }

    public void setCellWindowBorderWidth(int winbdWidth) {
        if (null != cellBorder) {
            cellBorder.setWidth(winbdWidth);
        }

    }

    public void setCoordinateData(CellWindow cellWindow, CoordinateData coordinateData) {
        // A null cell is ignored.
        if (cellWindow != null) {
            cellWindow.setCoordinateData(coordinateData);
        }
    }

    protected void setWindowRelative(CellWindow cellWin) {
        // Gives the cell the rectangle of grid slot 1 from the current size of playWindow.
        Rect winRect = new Rect(0, 0, playWindow.getWidth(), playWindow.getHeight());
        Rect cellRect = cellPosition.getWindowRect(1, winRect);
        FrameLayout.LayoutParams params = toLayoutParams(cellRect);
        cellWin.setLayoutParams(params);
    }

    boolean isDragging(MotionEvent event) {
        boolean result = false;

        // Raw coordinates match downX and downY, so a parent scroll does not alter the distance.
        float xt = event.getRawX() - downX;
        float yt = event.getRawY() - downY;

        // Squared distance above 100 means more than 10 px. Example: dx 6, dy 9 gives 117, a drag;
        // dx 6, dy 8 gives exactly 100, not a drag.
        if (xt * xt + yt * yt > 100) {
            result = true;
        }

        return result;
    }

    /**
     * Lays out the visible cell windows within the given size.
     */
    public void layoutAllCells(int winWidth, int winHeight) {
        // Children that are not CellWindow, such as the border, are skipped; frames come from
        // getWindowRect, so focus mode gives each shown cell the full size, and layout is called
        // directly without changing the params.
        int l, t, r, b;
        int childnum = getChildCount();
        CellWindow view;

        for (int i = 0; i < childnum; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (!(child instanceof CellWindow)) {
                continue;
            }
            view = (CellWindow) child;

            Rect rect = getWindowRect(view, winWidth, winHeight);

            l = rect.left;
            t = rect.top;
            r = rect.right;
            b = rect.bottom;

            view.layout(l, t, r, b);
        }
    }

    public void layoutBorder(int winWidth, int winHeight) {
        // Does nothing before setupPage creates the border.
        if (null == cellBorder) {
            return;
        }

        Rect winRect = new Rect(0, 0, winWidth, winHeight);
        // The selected index is mapped to a position and the splitter's rectangle for that
        // position becomes the border's params.
        int pos = playWindow.getPageHandle().getPositionOf(getSelectedWindowIndex());
        FrameLayout.LayoutParams borderParams = toLayoutParams(cellPosition.getWindowRect(pos, winRect));
        cellBorder.setLayoutParams(borderParams);

        // INVISIBLE keeps the border's layout but hides it while one cell fills the window; it is
        // raised each time because later addView calls put cells above it.
        cellBorder.setVisibility(playWindow.getPageHandle().isFocusMode() ? View.INVISIBLE : View.VISIBLE);
        cellBorder.bringToFront();
    }

    protected void maximizeCellWindow(CellWindow cellWin) {
        // The cell is raised before the others are hidden and it is sized to the window, then the
        // border and scales follow.
        bringChildToFront(cellWin);
        applyMaximizedLayout(cellWin);

        Logger2.log(TAG, "VideoWindow max cell win");
        refreshLayout();
        updateCellScale();
    }

    protected void focusWindowAt(int pageIndex) {
        // The pageIndex argument is treated as a cell index and mapped to a position; an unknown
        // position returns without changes. Only focus mode raises and maximizes the cell, while
        // selection is always updated.
        CellWindow focusCell = (CellWindow) getWindowByPosition(playWindow.getPageHandle().getPositionOf(pageIndex));
        if (focusCell == null) {
            return;
        }
        if (playWindow.getPageHandle().isFocusMode()) {
            focusCell.bringToFront();
            applyMaximizedLayout(focusCell);
        }
        setCellSelected(focusCell);
    }
}
