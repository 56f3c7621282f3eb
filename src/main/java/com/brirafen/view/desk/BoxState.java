/*
 * The four flags are ints fixed at construction with no setters, so a changed cell needs a new
 * BoxState. Values are stored as given, without any range check.
 */
package com.brirafen.view.desk;

/** The state of one DySmartDesk cell: open 0 = opened, occupied/locked/failed 1 = set. */
public class BoxState {
    private final int openState, occupyState, lockState, failedState;

    public BoxState(int openState, int occupyState, int lockState, int failedState) {
        this.openState = openState; this.occupyState = occupyState; this.lockState = lockState; this.failedState = failedState;
    }

    public int openState() { return openState; }
    public int occupyState() { return occupyState; }
    public int lockState() { return lockState; }
    public int failedState() { return failedState; }
}
