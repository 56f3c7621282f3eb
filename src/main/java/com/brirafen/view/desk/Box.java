package com.brirafen.view.desk;

/** One cell of a DySmartDesk as laid out on screen; a screen cell (letter in the config) takes no parcels. */
public class Box {
    private final int number, left, right, top, bottom, sizeLevel, column, row;
    private final boolean screen;

    public Box(int number, int left, int right, int top, int bottom, int sizeLevel, int column, int row, boolean screen) {
        this.number = number; this.left = left; this.right = right; this.top = top; this.bottom = bottom;
        this.sizeLevel = sizeLevel; this.column = column; this.row = row; this.screen = screen;
    }

    public int number() { return number; }
    public int left() { return left; }
    public int right() { return right; }
    public int top() { return top; }
    public int bottom() { return bottom; }
    public boolean isScreen() { return screen; }
}
