/*
 * Computes the rectangle of one window inside a parent area for a fixed split count. Counts 4, 9
 * and 16 give square grids with 2, 3 and 4 cells per side. Counts 6 and 8 give one large window
 * plus cells down the right column and along the bottom row. A count of 1 gives the whole parent,
 * and any other count gives null. Window indices wrap modulo the split count.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.graphics.Rect;

/**
 * split controllers
 */
public class WindowSplitter {

    /**
     * Set only by the constructor, so it stays fixed for the life of the instance.
     */
    private int splitCount = 0;

    public WindowSplitter(int splitCount) {
        super();
        this.splitCount = splitCount;
    }

    private Rect getHalfGridCell(int windowIndex, Rect parentRect) {
        return getGridCell(windowIndex, 2, parentRect);
    }

    private Rect getGridCell(int windowIndex, int gridCount, Rect parentRect) {
        // Integer division leaves any remainder pixels unused at the right and bottom: a parent
        // 100 pixels wide, split 3 ways, gives 33-pixel cells.
        int width = (parentRect.right - parentRect.left) / gridCount;
        int height = (parentRect.bottom - parentRect.top) / gridCount;

        // Cells fill left to right and then top to bottom: with 3 per side, index 5 sits in
        // horizontal slot 2 and vertical slot 1.
        int row = windowIndex % gridCount;
        int colume = windowIndex / gridCount;

        int left = parentRect.left + row * width;
        int top = parentRect.top + colume * height;
        int right = left + width;
        int bottom = top + height;

        return new Rect(left, top, right, bottom);
    }

    private Rect getQuarterStrip(int windowIndex, Rect parentRect) {
        return getStripRect(windowIndex, 4, parentRect);
    }

    /**
     * Index 0 takes the parent minus one column and one row: 300x300 with gridCount 3 gives
     * (0,0,200,200). An index whose double is below splitCount gets one cell in the right column at
     * row index - 1, running to the parent's right edge. All other indices fill the bottom row, left
     * to right.
     */
    private Rect getStripRect(int windowIndex, int gridCount, Rect parentRect) {
        Rect rect = null;
        int width = (parentRect.right - parentRect.left) / gridCount;
        int height = (parentRect.bottom - parentRect.top) / gridCount;
        int left = 0, top = 0, right = 0, bottom = 0;
        //LeftTop
        if (windowIndex == 0) {
            left = parentRect.left;
            top = parentRect.top;
            right = parentRect.right - width;
            bottom = parentRect.bottom - height;
            rect = new Rect(left, top, right, bottom);
        }
        else if (windowIndex * 2 < splitCount) {
            left = parentRect.right - width;
            top = parentRect.top + (windowIndex - 1) * height;
            right = parentRect.right;
            bottom = top + height;
            rect = new Rect(left, top, right, bottom);
        }
        else {
            // Shifts the index onto the last grid row: with gridCount 3, index 3 becomes cell
            // 6+3-3=6, the bottom-left cell, and index 5 becomes cell 8, the bottom-right.
            rect = getGridCell(gridCount * (gridCount - 1) + windowIndex - gridCount, gridCount, parentRect);
        }
        return rect;
    }

    private Rect getQuarterGridCell(int windowIndex, Rect parentRect) {
        return getGridCell(windowIndex, 4, parentRect);
    }

    private Rect getThirdGridCell(int windowIndex, Rect parentRect) {
        return getGridCell(windowIndex, 3, parentRect);
    }

    private Rect getThirdStripByIndex(int windowIndex, Rect parentRect) {
        return getStripRect(windowIndex, 3, parentRect);
    }

    public Rect getWindowRect(int windowIndex, Rect parentRect) {
        // Wraps the index, so with 4 windows index 5 gets the rectangle for index 1. A splitCount
        // of 0 makes this modulo throw ArithmeticException.
        int subIndex = windowIndex % splitCount;
        Rect subRect = null;
        switch (splitCount) {
            case 1:
                subRect = copyRect(parentRect);
                break;
            case 4:
                subRect = getHalfGridCell(subIndex, parentRect);
                break;
            case 9:
                subRect = getThirdGridCell(subIndex, parentRect);
                break;
            case 16:
                subRect = getQuarterGridCell(subIndex, parentRect);
                break;
            case 6:
                subRect = getThirdStripByIndex(subIndex, parentRect);
                break;
            case 8:
                subRect = getQuarterStrip(subIndex, parentRect);
                break;
            // Unsupported counts fall through and return null, so callers must check the result.
            default:
                break;
        }
        return subRect;
    }

    public Rect copyRect(Rect region) {
        Rect result = new Rect();
        // Returns a new Rect, so a caller can change the result without altering the parent.
        result.set(region);
        return result;
    }

}
