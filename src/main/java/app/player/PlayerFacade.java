/*
 * Exposes PlayWindowManager's layout, paging, selection and per-window flags through flat methods,
 * each making one manager call and returning its result unchanged. What each method does is set by
 * the manager call it reaches, not by its own name: for example setAudioEnabled sets the zoom flag
 * and isMuted reads the pause flag. Several methods reach the same manager call, and onReset and
 * onWindowSelected do nothing.
 */
package app.player;

public class PlayerFacade {
    /**
     * Only state holder; every method reads or changes state kept here.
     */
    PlayWindowManager manager;

    public PlayerFacade(PlayWindowManager manager) {
        this.manager = manager;
    }

    public boolean toggleMaximize(int playWindowIndex) {
        return manager.switchToWindow(playWindowIndex);
    }

    public boolean onDragStart(int index, float startX, float startY) {
        return manager.onTouchStart(index, startX, startY);
    }

    public boolean onDragEnd(int index, float startX, float startY) {
        return manager.onTouchEnd(index, startX, startY);
    }

    /**
     * The drag deltas only ask the manager whether a swipe is allowed; nothing moves here.
     */
    public boolean onDragMove(int index, float deltaX, float deltaY) {
        return manager.canSwipe(index, deltaX, deltaY);
    }

    public boolean trySetStreamMode(int playWindowIndex, int bMode) {
        return manager.setWindowLayout(playWindowIndex, bMode);
    }

    /**
     * Sets the zoom flag for the window, read back by isOpened.
     */
    public boolean setAudioEnabled(int playWindowIndex, boolean isRelease) {
        return manager.setZoomed(playWindowIndex, isRelease);
    }

    /**
     * Sets the sound flag, read back by isWindowPlaying.
     */
    public boolean setVideoEnabled(int playWindowIndex, boolean isPlaying) {
        return manager.setSoundOn(playWindowIndex, isPlaying);
    }

    /**
     * Sets the manager's lock flag, read back by isFreezeMode.
     */
    public boolean setRecordEnabled(boolean isStopPlay) {
        return manager.setLocked(isStopPlay);
    }

    public boolean setFullScreen(boolean bFullScreen) {
        return manager.setKeepAlive(bFullScreen);
    }

    /**
     * Sets the gesture flag that isTouchHandled and canMoveInFreeze both read.
     */
    public boolean setSoundMode(boolean soundMode) {
        return manager.setGestureEnabled(soundMode);
    }

    /**
     * Sets the switcher flag, read back by isClickDragEnabled.
     */
    public boolean setDigitalZoom(int playWindowIndex, boolean isZooming) {
        return manager.setSwitcherOn(playWindowIndex, isZooming);
    }

    /**
     * Sets the playback-active flag, read back by isPaused.
     */
    public boolean setSmartMode(int playWindowIndex, boolean bSmartMode) {
        return manager.setPlaybackActive(playWindowIndex, bSmartMode);
    }

    public boolean isStreamSupported(int playWindowIndex) {
        // Selects the window at this index; setSelectedIndex makes the same call.
        return manager.setSelectedIndex(playWindowIndex);
    }

    public boolean setStreamUrl(int playWindowIndex, String url) {
        // Stores the url as the window's tag, read back by getStreamInfo.
        return manager.setWindowTag(playWindowIndex, url);
    }

    public void setCameraSource(int playWindowIndex, int cameraSource) {
        manager.setOption(playWindowIndex, cameraSource);
    }

    public void stopAll() {
        manager.releaseAllWindows();
    }

    public void refreshAll() {
        // Advances to the next page; releaseAll goes to the previous one.
        manager.nextPage();
    }

    public void releaseAll() {
        manager.prevPage();
    }

    /**
     * Reset and selection notifications are accepted and ignored.
     */
    public void onReset() {
    }

    public void onWindowSelected(int index) {
    }

    public boolean checkWindowState(int playWindowIndex, int state) {
        // The state argument is used as a second window index and swapped with the first, as
        // swapCells does.
        return manager.swapWindows(playWindowIndex, state);
    }

    public boolean isEnabled(int playWindowIndex) {
        return manager.flushFirstWindow(playWindowIndex);
    }

    public int getWindowCount() {
        // Same value as getPageRows; getPlayingCount and getCurrentPage likewise share one call.
        return manager.getColumnCount();
    }

    public int getPlayingCount() {
        return manager.getCurrentPage();
    }

    public int getCacheSize() {
        // The play index, also returned by getMaximizedWindowIndex.
        return manager.getPlayIndex();
    }

    public int getBufferState(int playWindowIndex) {
        // Treats the argument as a cell position and returns the window index mapped to it, as
        // getIndexOfPosition does.
        return manager.getMappedIndex(playWindowIndex);
    }

    public int getFrameRate() {
        // Selected index, same as getSelectedCell; getBitRate matches getSplitCount the same way.
        return manager.getSelectedIndex();
    }

    public int getBitRate() {
        return manager.getPageSize();
    }

    public String getStreamInfo(int playWindowIndex) {
        return manager.getTag(playWindowIndex);
    }

    public int getWindowIndex() {
        // Visible page count, same as getPageColumns.
        return manager.getVisiblePageCount();
    }

    public int getStreamType(int playWindowIndex) {
        // Returns the cell position of the window index, as getPositionOf does.
        return manager.getCellIndex(playWindowIndex);
    }

    public boolean isFullScreenAt(int playWindowIndex) {
        return manager.isWindowIdle(playWindowIndex);
    }

    public boolean isRecording() {
        return manager.isAutoStart();
    }

    public boolean isOpened(int playWindowIndex) {
        return manager.isZoomed(playWindowIndex);
    }

    public boolean isClickDragEnabled(int playWindowIndex) {
        return manager.isSwitcherOn(playWindowIndex);
    }

    public boolean isAudioOn(int playWindowIndex) {
        return manager.isMuted(playWindowIndex);
    }

    public boolean isFreezeMode() {
        return manager.isLocked();
    }

    public boolean isDigital() {
        return manager.isAutoPlay();
    }

    public boolean isSmart() {
        // Shares isSingleMode with isFocusMode, so the two always agree.
        return manager.isSingleMode();
    }

    public boolean isMuted(int playWindowIndex) {
        return manager.isPaused(playWindowIndex);
    }

    public boolean isWindowPlaying(int playWindowIndex) {
        return manager.isSoundOn(playWindowIndex);
    }

    public boolean isPaused(int playWindowIndex) {
        return manager.isPlaybackActive(playWindowIndex);
    }

    public boolean isTouchHandled() {
        return manager.isGestureEnabled();
    }

    public boolean isFocusMode() {
        return manager.isSingleMode();
    }

    /** Cells on one page (1 in focus mode). */
    public int getPageRows() {
        return manager.getColumnCount();
    }

    /** Pages (windows in focus mode), so rows times columns covers every cell. */
    public int getPageColumns() {
        return manager.getVisiblePageCount();
    }

    public int getSplitCount() {
        return manager.getPageSize();
    }

    public int getCurrentPage() {
        return manager.getCurrentPage();
    }

    public int getSelectedCell() {
        return manager.getSelectedIndex();
    }

    public boolean setSelectedIndex(int index) {
        return manager.setSelectedIndex(index);
    }

    public int getPositionOf(int index) {
        return manager.getCellIndex(index);
    }

    public int getIndexOfPosition(int position) {
        return manager.getMappedIndex(position);
    }

    public boolean swapCells(int index, int index1) {
        return manager.swapWindows(index, index1);
    }

    public boolean shouldPlayCell(int position) {
        // This and shouldStopCell both return the busy state, so for any position they give the
        // same answer.
        return manager.isWindowBusy(position);
    }

    public boolean shouldStopCell(int position) {
        return manager.isWindowBusy(position);
    }

    /** Moves stay allowed in freeze mode while gestures are enabled. */
    public boolean canMoveInFreeze() {
        return manager.isGestureEnabled();
    }

    public int getMaximizedWindowIndex() {
        return manager.getPlayIndex();
    }

    /** The stand-in engine plays streams only; no cell is switched to PTZ or custom control. */
    public boolean isPlayCell(int position) {
        return !isPtzCell(position) && !isCustomCell(position);
    }

    public boolean isPtzCell(int position) {
        return false;
    }

    public boolean isCustomCell(int position) {
        return false;
    }
}
