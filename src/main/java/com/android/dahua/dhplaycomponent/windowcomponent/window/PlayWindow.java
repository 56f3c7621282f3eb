/*
 * Hosts a grid of video cells and forwards per-position playback, toolbar and gesture settings to
 * shared controllers. The constructor reads the toolbar style from the XML attributes.
 * initComponents then builds one PlayWindowManager (playCore) and wraps it in both a PlayerFacade
 * (pageHandle) and a PlaybackController (playerComponent), so state set through one is visible to
 * the other. Its setSplitWindow(1, 1) call creates the PageWindow child that holds the cells.
 * Per-position calls map a position to a cell index through pageHandle.getBufferState and look the
 * cell up in pageWin. Most calls return early, or return -1, while playerComponent or pageHandle
 * is null, and release() sets pageHandle to null.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBCamera;
import com.android.dahua.dhplaycomponent.camera.inner.Camera;
import com.android.dahua.dhplaycomponent.common.GsonUtil;
import com.android.dahua.dhplaycomponent.playManagerInner.DeleteDragHandler;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.CoordinateData;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.FlashMode;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.EpochTime;
import com.lechange.opensdk.LCOpenSDK_PlayWindow;

import app.log.Logger2;
import app.player.PlaybackController;
import app.player.PlayerFacade;
import app.player.PlayWindowManager;
import app.player.cell.CellMoveDelegate;
import app.player.cell.CellTouchHandler;
import app.player.cell.DefaultCellMoveDelegate;
import app.playwindow.gesture.CellWindowListener;
import app.playwindow.gesture.LayoutHelper;
import app.playwindow.gesture.PlayEventListener;
import app.playwindow.gesture.StatusListener;
import app.playwindow.gesture.StreamController;
import app.playwindow.gesture.WindowViewCallback;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class PlayWindow extends FrameLayout {

    /**
     * Touch handler built around this view; it is handed to playerComponent as its display entity
     * and told to refresh whenever the move policy is replaced.
     */
    private CellTouchHandler eventHandle;
    /**
     * Assigned only in initComponents, over the same playCore as pageHandle; every stream, audio,
     * seek and decode call goes through it.
     */
    private PlaybackController playerComponent;
    /**
     * Style built from the XML attributes; it is also exposed as the LayoutHelper and creates a
     * fresh delete view on each request.
     */
    private ToolbarWindowStyle customResource;
    /**
     * Created by the constructor's setSplitWindow(1, 1) call; the many methods that use it
     * directly assume that call has already run.
     */
    private PageWindow pageWin;
    /**
     * Set to null by release(); getPageHandle() rebuilds it over playCore, while methods that read
     * the field directly treat null as "nothing to do".
     */
    private PlayerFacade pageHandle;
    /**
     * Shared by pageHandle and playerComponent; holds the force-stop, skip-play, auto-start and
     * page-lock flags set from this view.
     */
    private PlayWindowManager playCore;

    /**
     * set splitWindow size
     *
     * @param position
     * @param width
     * @param height
     */
    public void setStreamSize(int position, int width, int height) {
        // Stream size only reaches the cell when videoFitXY is false; with the default true the
        // call does nothing. A missing cell (no facade) would fail on this line.
        if (!videoFitXY) {
            getCellWindow(position).setStreamSize(width, height);
        }
    }

    /**
     * stop play
     *
     * @param position
     */
    public void stopPlay(int position) {
        // Without either controller the call does nothing.
        if (playerComponent == null || pageHandle == null) {
            return;
        }
        // Smart mode for the position is switched off before the controller pauses it.
        getPageHandle().setSmartMode(position, false);
        playerComponent.pausePlay(position);
    }

    /**
     * resume play
     *
     * @param position
     */
    public void resumePlay(int position) {
        if (playerComponent == null || pageHandle == null) {
            return;
        }
        // Smart mode is turned on and the cell's startPlay runs before the controller's
        // restorePlayback, so the cell is ready when the stream comes back.
        getPageHandle().setSmartMode(position, true);
        refreshCell(position);
        playerComponent.restorePlayback(position);
    }

    /**
     * Returns whatever playerComponent.startAudio reports for the position, or -1 when there is no
     * controller.
     */
    public int getPlayState(int position) {
        if (playerComponent != null) {
            return playerComponent.startAudio(position);
        }

        return -1;
    }

    /**
     * open camera
     *
     * @param position
     * @param camera
     */
    public void openCamera(int position, Camera camera) {
        if (playerComponent == null || pageHandle == null) {
            return;
        }

        // Positions are not cell indexes; the facade's getBufferState maps one to the other, the
        // same mapping getCellWindow uses.
        int cellIndex = pageHandle.getBufferState(position);
        // The cell's LCOpenSDK play window is passed to the controller as the render target for
        // the stream.
        LCOpenSDK_PlayWindow lcPlayWindow = pageWin.getCellWin().get(cellIndex).getCellPlayWin().getLCPlayWindow();
        // The camera is serialized once with the shared Gson instance; the same JSON goes to the
        // controller and is stored on the cell.
        String json = GsonUtil.getGson().toJson(camera);
        // LCPBCamera streams also carry the camera's placeholder flag; other cameras use the plain
        // open call.
        if (camera instanceof LCPBCamera) {
            LCPBCamera pbCamera = (LCPBCamera) camera;
            playerComponent.openBrotherStreamWithFlag(position, lcPlayWindow, json, pbCamera.isPlaceHolder());
        } else {
            playerComponent.openBrotherStream(position, lcPlayWindow, json);
        }
        ((CellWindow) getCellWindow(position)).setCameraInfo(json);
    }

    /**
     * Turns smart mode on, asks the controller to resumePlay and refreshes the cell, returning the
     * controller's state, or -1 without controllers.
     */
    public int getWindowState(int position) {
        if (playerComponent == null || pageHandle == null) {
            return -1;
        }

        getPageHandle().setSmartMode(position, true);
        int state = playerComponent.resumePlay(position);
        refreshCell(position);

        return state;
    }

    /**
     * select window
     *
     * @param window
     */
    public void selectCell(CellWindow window) {
        // The cell's own position is passed along with it, so callers only need the window.
        pageWin.selectCellWindow(window, window.getPosition());
    }

    /**
     * Set play info
     *
     * @param position
     * @param time
     */
    public void setPlayInfo(int position, EpochTime time) {
        // EpochTime is reduced to epoch seconds before the seek; without a controller the seek is
        // dropped.
        if (playerComponent != null) {
            playerComponent.seekTo(position, time.toEpochSeconds());
        }
    }

    /**
     * Switch split window
     *
     * @param streamType
     * @param codeSplit
     * @return
     */
    public boolean setSplitWindow(int streamType, int codeSplit) {
        // trySetStreamMode acts as a pre-check: if it fails, the page is left untouched and false
        // is returned.
        if (pageHandle != null) {
            if (!pageHandle.trySetStreamMode(streamType, codeSplit)) {
                Logger2.log("apptest", "onPreSetSpllitWindow fail");
                return false;
            }
        }

        // An existing page is re-split in place; otherwise a new PageWindow is created and added.
        // In the constructor's setSplitWindow(1, 1) call pageWin is still null, so the second
        // branch runs with the facade's playing count.
        if (pageHandle != null && pageWin != null) {
            pageWin.resetSplitMode(codeSplit, pageHandle.getPlayingCount(), streamType);
        } else if (pageHandle != null) {
            pageWin = createPageWindow(pageHandle.getPlayingCount(), codeSplit, streamType);
        }
        if (pageHandle != null) {
            // A second check runs after the page has changed; a failure here returns false but
            // keeps the new layout.
            if (!pageHandle.isEnabled(codeSplit)) {
                Logger2.log("apptest", "onAfterSetSpllitWindow fail");
                return false;
            }
        }
        // Reached only when no check failed; pageWin must exist here, which holds once the
        // constructor has run.
        pageWin.bringWindowsToFront();

        return true;
    }

    /**
     * Does nothing when the position has no cell; otherwise calls the cell's startPlay.
     */
    public void refreshCell(int position) {
        if (getCellWindow(position) != null) {
            ((CellWindow) getCellWindow(position)).startPlay();
        }
    }

    /**
     * Set flash mode
     *
     * @param position
     * @param icon
     * @param mode
     */
    public boolean setFlashMode(int position, int icon, FlashMode mode) {
        // Returns false when there is no cell; the toolbar is assumed to be a CellWindowBar.
        CellWindow window = (CellWindow) getCellWindow(position);
        if (window == null) {
            return false;
        }
        return ((CellWindowBar) window.getToolBar()).setFlashMode(icon, mode);
    }

    /**
     * stop window
     *
     * @param position
     */
    public int stopWindow(int position) {
        // Returns -1 without controllers; otherwise the value of the controller's startPlay.
        if (playerComponent == null || pageHandle == null) {
            return -1;
        }

        // Smart mode is cleared and the cell is reset before the controller's startPlay result
        // is returned.
        getPageHandle().setSmartMode(position, false);
        resetCell(position);

        return playerComponent.startPlay(position);
    }

    /**
     * release window
     *
     * @param position
     */
    public void destroyWindow(int position) {
        // Same steps as stopWindow (smart mode off, cell reset) but ends with the controller's
        // restartPlay and returns nothing.
        if (playerComponent == null || pageHandle == null) {
            return;
        }

        getPageHandle().setSmartMode(position, false);
        resetCell(position);
        playerComponent.restartPlay(position);

        Logger2.log("apptest", "VideoWindow stopAsync destroy");
        Logger2.log("apptest", "VideoWindow stopAsync destroy success");
    }

    /**
     * Returns playerComponent.stopAudio's result for the position, or -1 without a controller.
     */
    public int getStreamType(int position) {
        if (playerComponent != null) {
            return playerComponent.stopAudio(position);
        }

        return -1;
    }

    /**
     * Returns the controller's stopRecord3 result for the position, or -1 without a controller.
     */
    public int getDecodeState(int position) {
        if (playerComponent != null) {
            return playerComponent.stopRecord3(position);
        }
        return -1;
    }

    /**
     * Set Flash MODE
     *
     * @param position
     * @param icon
     * @param flashModel
     * @return
     */
    public boolean setCellFlashMode(int position, int icon, FlashMode flashModel) {
        // Unlike setFlashMode this also checks the toolbar for null and calls updateFlashMode
        // rather than setFlashMode.
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        if (cellWindow != null && cellWindow.getToolBar() != null) {
            return ((CellWindowBar) cellWindow.getToolBar()).updateFlashMode(icon, flashModel);
        }
        return false;
    }

    /**
     * Stops every stream through the facade and drops it. Later guarded calls see null until
     * something calls getPageHandle(), which builds a new facade over the same playCore.
     */
    public void release() {
        if (pageHandle != null) {
            pageHandle.stopAll();
            pageHandle = null;
        }
    }

    /**
     * Open camera
     *
     * @param position
     * @param camera
     */
    public void bindCamera(int position, Camera camera) {
        // Mirrors openCamera but calls the openStream variants, then updates the selected page and
        // may grow the page.
        if (playerComponent == null || pageHandle == null) {
            return;
        }
        int cellIndex = pageHandle.getBufferState(position);
        LCOpenSDK_PlayWindow lcPlayWin = pageWin.getCellWin().get(cellIndex).getCellPlayWin().getLCPlayWindow();
        // While playCore is force-stopped, the cell's play window is marked as having a camera
        // before the stream is opened.
        if (playCore.isForceStop()) {
            pageWin.getCellWin().get(cellIndex).getCellPlayWin().setHasCamera(true);
        }
        String json = GsonUtil.getGson().toJson(camera);
        if (camera instanceof LCPBCamera) {
            playerComponent.openStreamWithFlag(position, lcPlayWin, json, ((LCPBCamera) camera).isPlaceHolder());
        } else {
            playerComponent.openStream(position, lcPlayWin, json);
        }
        ((CellWindow) getCellWindow(position)).setCameraInfo(json);
        // The facade is told this position was selected after the camera is bound.
        updateCellPage(position);
        // More windows in the manager than cells on the page triggers insertCellWindowsForPage;
        // for example 5 windows against 4 cells adds cells.
        if (playCore.getWindowCount() > pageWin.getCellWindowNumber()) {
            pageWin.insertCellWindowsForPage();
        }
    }

    /**
     * Clears the controller first, then removes every camera from the page; nothing happens
     * without controllers.
     */
    public void startAll() {
        if (playerComponent == null || pageHandle == null) {
            return;
        }
        playerComponent.clearAll();
        clearCells();
    }

    public void clearCells() {
        pageWin.removeAllCameras();
    }

    /**
     * Get current page
     *
     * @return
     */
    public int getCurrentPage() {
        // Returns the facade's playing count, or -1 without one; the same count is passed as the
        // page index when the page is created or re-split.
        return pageHandle != null ? pageHandle.getPlayingCount() : -1;
    }

    public LayoutHelper getCustomResource() {
        return customResource;
    }

    /**
     * Creates a new view on every call rather than returning a shared one.
     */
    public View getDeleteView() {
        return customResource.createDeleteView();
    }

    public WindowViewCallback getDeleteViewListener() {
        return deleteViewListener;
    }

    protected CellWindowListener getEventHandle() {
        return eventHandle;
    }

    public PlayEventListener getListener() {
        return listener;
    }

    /**
     * Returns 1 in smart mode, otherwise the split number, which is 0 without a facade.
     */
    public int getPageCellNumber() {
        // in smart mode a page holds a single cell
        return pageHandle != null && pageHandle.isSmart() ? 1 : getSplitNumber();
    }

    /**
     * 0 without a facade; otherwise the facade's getWindowIndex value.
     */
    public int getPageCount() {
        return pageHandle == null ? 0 : pageHandle.getWindowIndex();
    }

    /**
     * Unlike the field, this never returns null, so methods that already checked the field call it
     * afterwards.
     */
    public PlayerFacade getPageHandle() {
        if (pageHandle == null) {
            pageHandle = new PlayerFacade(playCore);
        }
        return pageHandle;
    }

    public PageWindow getPageWin() {
        return pageWin;
    }

    public PlaybackController getPlayerComponent() {
        return playerComponent;
    }

    public CellMoveDelegate getPolicy() {
        return policy;
    }

    public StatusListener getRemoveWinListener() {
        return removeWinListener;
    }

    public int getSelectedWindowIndex() {
        return pageWin.getSelectedWindowIndex();
    }

    /**
     * Read from the facade's getBitRate; 0 without a facade.
     */
    public int getSplitNumber() {
        return pageHandle == null ? 0 : pageHandle.getBitRate();
    }

    public void destroyAll() {
        if (playerComponent != null) {
            playerComponent.destroyAll();
        }
    }

    /**
     * Disable drag
     *
     * @param position
     */
    public void disableDrag(int position) {
        // Drag maps to the facade's audio flag, click to its digital-zoom flag and zoom to its
        // video flag, in both the enable and disable methods.
        if (pageHandle != null) {
            pageHandle.setAudioEnabled(position, false);
        }
    }

    /**
     * Disable click drag
     *
     * @param position
     */
    public void disableClick(int position) {
        if (pageHandle != null) {
            pageHandle.setDigitalZoom(position, false);
        }
    }

    public void disableZoom(int position) {
        if (pageHandle != null) {
            pageHandle.setVideoEnabled(position, false);
        }
    }

    /**
     * Enable drag
     *
     * @param position
     */
    public void enableDrag(int position) {
        if (pageHandle != null) {
            pageHandle.setAudioEnabled(position, true);
        }
    }

    /**
     * Enable click drag
     *
     * @param position
     */
    public void enableClick(int position) {
        // Turning click on first turns drag off for the same position, so the two are not left on
        // together by this call.
        disableDrag(position);
        if (pageHandle != null) {
            pageHandle.setDigitalZoom(position, true);
        }
    }

    /**
     * Enable zoom
     *
     * @param position
     */
    public void enableZoom(int position) {
        if (pageHandle != null) {
            pageHandle.setVideoEnabled(position, true);
        }
    }

    /**
     * Constructors
     *
     * @param context are activity components
     */
    public PlayWindow(Context context) {
        // Chains to the three-argument constructor with no attributes and style 0.
        this(context, null);
    }

    /**
     * Constructors
     *
     * @param context are activity components
     */
    public PlayWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new HashMap<>();
        // The toolbar style is built from XML attributes; without attrs every style keeps its
        // default.
        initCustomResource(context, attrs);
        // Must follow initCustomResource, because initComponents binds customResource to this
        // view.
        initComponents(context);
    }

    /**
     * -1 cannot equal a measured size, so the first layout pass always pushes a page size.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The delete view is offered when the view is attached, so the delete flag and listener
        // must be set before attaching.
        showDeleteViewIfNeeded();
    }

    private void showDeleteViewIfNeeded() {
        // Runs only when the delete layout is on and a listener exists; the listener defaults to a
        // DeleteDragHandler, and setting it to null turns this off.
        if (needDeleteLayout && deleteViewListener != null) {
            deleteViewListener.onWindowAttach(this, customResource.createDeleteView());
        }
    }

    private void initCustomResource(Context context, AttributeSet attrs) {
        customResource = new ToolbarWindowStyle(context, attrs);
    }

    /**
     * PageWindow initialise
     *
     * @param index
     * @param streamMode
     * @param splitMode
     */
    private PageWindow createPageWindow(int index, int streamMode, int splitMode) {

        // The page is added as a full-size child before setupPage, so it is already in the
        // hierarchy during setup.
        PageWindow pageObject = new PageWindow(getContext());
        addView(pageObject, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageObject.setupPage(this, index, streamMode, splitMode);
        return pageObject;
    }

    private void initComponents(Context context) {
        // The default move policy is attached before anything else so the touch handler created
        // below can use it.
        this.policy = new DefaultCellMoveDelegate();
        policy.attach(this);
        customResource.bindPlayWindow(this);
        eventHandle = new CellTouchHandler(this);
        // One manager is shared: the facade and the controller below are both built on it.
        playCore = new PlayWindowManager();
        pageHandle = new PlayerFacade(playCore);
        playerComponent = new PlaybackController(playCore);
        // The touch handler is given to the controller as its display entity.
        playerComponent.setDisplayEntity(eventHandle);
        // Needs pageHandle built above; it creates pageWin as a 1-split page.
        setSplitWindow(1, 1);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                // setPageSize is called only when the size changed: a 1080x608 pass followed by
                // another 1080x608 pass calls it once.
                if (width != lastWidth || height != lastHeight) {
                    setPageSize(getMeasuredWidth(), getMeasuredHeight());
                }
                // Saved on every pass, changed or not, so the next pass compares against the
                // latest measure.
                lastWidth = width;
                lastHeight = height;
            }
        });
    }

    /**
     * Uses the measured size, which is 0x0 before the first measure.
     */
    public void resizePageWindow() {
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        pageWin.layoutAllCells(width, height);
    }

    /**
     * Like resizePageWindow, but only relays out the borders.
     */
    public void refreshPageWindow() {
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        pageWin.layoutBorder(width, height);
    }

    /**
     * Add windows
     *
     * @param window
     */
    public void addCell(CellWindow window) {
        // Hands the cell to the page's maximizeCellWindow.
        pageWin.maximizeCellWindow(window);
    }

    /**
     * Remove windows
     *
     * @param position
     */
    public void removeCell(int position) {
        // Hands the position to the page's focusWindowAt.
        pageWin.focusWindowAt(position);
    }

    /**
     * Set page size
     *
     * @param width
     * @param height
     */
    public void setPageSize(int width, int height) {
        pageWin.setPageSize(width, height);
    }

    /**
     * get page index of the cell
     *
     * @param position
     */
    public int getPageOfCell(int position) {
        // Returns the facade's getStreamType for the position, or -1 without a facade.
        return pageHandle != null ? pageHandle.getStreamType(position) : -1;
    }

    /**
     * get cell index
     *
     * @param position
     */
    public int getCellIndex(int position) {
        // Same position-to-index mapping as getCellWindow, without the lookup; -1 without a
        // facade.
        return pageHandle != null ? pageHandle.getBufferState(position) : -1;
    }

    /**
     * get cell window
     *
     * @param position
     */
    public StreamController getCellWindow(int position) {
        // Returns null without a facade; callers cast the result to CellWindow.
        if (pageHandle == null) {
            return null;
        }
        int cellIndex = pageHandle.getBufferState(position);
        return pageWin.getWindowByPosition(cellIndex);
    }

    /**
     * set Cell toolbar display
     *
     * @param toolBarVisible
     */
    public void setAllCellToolbarVisible(int toolBarVisible) {
        pageWin.setAllCellToolbarVisible(toolBarVisible);
    }

    /**
     * Sets Cell and scroll flag
     *
     * @param flag
     */
    public void setCellMoveFlag(boolean flag) {
        if (pageHandle == null) {
            return;
        }
        // The flag is stored through the facade's setSoundMode.
        pageHandle.setSoundMode(flag);
    }

    /**
     * Sets Cell is select
     *
     * @param cellWindow
     */
    public void setCellSelected(CellWindow cellWindow) {
        pageWin.setCellSelected(cellWindow);
    }

    /**
     * Set Cell Window border color
     *
     * @param cellWindowBorderColor
     */
    public void setCellWindowBorderColor(int cellWindowBorderColor) {
        pageWin.setCellWindowBorderColor(cellWindowBorderColor);
    }

    /**
     * Set Cell Window border width
     *
     * @param cellWindowBorderWidth
     */
    public void setCellWindowBorderWidth(int cellWindowBorderWidth) {
        pageWin.setCellWindowBorderWidth(cellWindowBorderWidth);
    }

    /**
     * set up mute
     *
     * @param close
     */
    public void setCloseUserFunction(boolean close) {
        if (playerComponent != null) {
            playerComponent.setGlobalMute(close);
        }
    }

    /**
     * Set coordinate data
     * @param position
     * @param coordinateData
     */
    public void setCoordinateData(int position, CoordinateData coordinateData) {
        // The cell may be null here; it is passed to the page as is.
        CellWindow cell = (CellWindow) getCellWindow(position);
        pageWin.setCoordinateData(cell, coordinateData);
    }

    /**
     * Set custom stop
     * @param isCustomStop
     */
    public void setCustomStopPlay(boolean isCustomStop) {
        // This force-stop flag is what bindCamera checks before marking a cell as having a camera.
        if (playCore != null) {
            playCore.setForceStop(isCustomStop);
        }
    }

    /**
     * The page rescales its cells even when the position had no cell to take the view.
     */
    public void setCustomView(int position, CustomBaseView view, int... params) {
        if (getCellWindow(position) != null) {
            ((CellWindow) getCellWindow(position)).setCustomView(view, params);
        }

        if (pageWin != null) {
            pageWin.updateCellScale();
        }
    }

    /**
     * Set decoderEngine
     *
     * @param position
     * @param decodeMode
     */
    public void setDecodeEngine(int position, int decodeMode) {
        if (playerComponent != null) {
            // Forwards to setDecodeEngine2; dropped without a controller.
            playerComponent.setDecodeEngine2(position, decodeMode);
        }
    }

    /**
     * Set Window delete layout listener
     */
    private WindowViewCallback deleteViewListener = new DeleteDragHandler();

    /**
     * Replaces the default DeleteDragHandler; it is used at the next attach.
     */
    public void setDeleteViewListener(WindowViewCallback deleteViewListener) {
        this.deleteViewListener = deleteViewListener;
    }

    /**
     * Set device state
     *
     * @param position
     * @param devices
     */
    public void setDeviceState(int position, boolean devices) {
        if (playCore != null) {
            // Stored on playCore through setSkipPlay for the position.
            playCore.setSkipPlay(position, devices);
        }
    }

    /**
     * Set is dispatch touch event disable
     *
     * @param enable
     */
    public void setDispatchTouchEvent(boolean enable) {
        if (playCore != null) {
            // Stored on playCore as its auto-start flag.
            playCore.setAutoStart(enable);
        }
    }

    /**
     * set key
     *
     * @param position
     * @param key
     */
    public void setEncryptKey(int position, String key) {
        if (playerComponent != null) {
            // Passed to the controller's setKey2 for the position.
            playerComponent.setKey2(position, key);
        }
    }

    /**
     * Set play format
     *
     * @param position
     * @param format
     */
    public void setFormat(int position, int format) {
        if (getCellWindow(position) != null) {
            ((CellWindow) getCellWindow(position)).setFormat(format);
        }
    }

    /**
     * Set freeze mode
     *
     * @param enable
     */
    public void setFreezeMode(boolean enable) {
        if (pageHandle == null) {
            return;
        }
        // Stored through the facade's setRecordEnabled.
        pageHandle.setRecordEnabled(enable);
    }

    /**
     * Set identity
     *
     * @param identify
     */
    public void setIdentity(int identify) {
        if (playerComponent != null) {
            playerComponent.setIdentity2(identify);
        }
    }

    /**
     * Enable log out function
     *
     * @param enable
     */
    public void setLogEnable(boolean enable) {
        if (playerComponent != null) {
            // Forwarded to the controller's setMute.
            playerComponent.setMute(enable);
        }
    }

    /**
     * Set long click enable
     *
     * @param enable
     */
    public void setLongClickEnable(boolean enable) {
        if (pageHandle == null) {
            return;
        }
        // Stored through the facade's setFullScreen.
        pageHandle.setFullScreen(enable);
    }

    /**
     * Read when the view is attached and by isWindowDeletable; turning it on after attaching shows
     * no delete view until the next attach.
     */
    private boolean needDeleteLayout = false;

    /** Windows can be dragged onto the delete view only while the delete layout is on. */
    public boolean isWindowDeletable(int position) {
        // The position is not consulted; every window gets the same answer.
        return needDeleteLayout;
    }

    public void setNeedDeleteLayout(boolean needDeleteLayout) {
        this.needDeleteLayout = needDeleteLayout;
    }

    /**
     * Set network mode
     *
     * @param networkMode
     */
    public void setNetworkParameter(int networkMode) {
        if (playerComponent != null) {
            // Forwarded to the controller's setSplitMode.
            playerComponent.setSplitMode(networkMode);
        }
    }

    /**
     * Set play log level
     *
     * @param level
     */
    public void setPlaySDKLog(int position, int level) {
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        // Each link of the chain is checked, so a cell without a play window or SDK window is
        // skipped.
        if (cellWindow != null && cellWindow.getCellPlayWin() != null
                && cellWindow.getCellPlayWin().getLCPlayWindow() != null) {
            cellWindow.getCellPlayWin().getLCPlayWindow().setPlaySDKLog(level);
        }
    }

    /**
     * Set the play speed
     *
     * @param position
     * @param playSpeed
     */
    public void setPlaySpeed(int position, float playSpeed) {
        if (playerComponent != null) {
            playerComponent.setPlaySpeed2(position, playSpeed);
        }
    }

    private StatusListener removeWinListener;

    public void setRemoveListener(StatusListener listener) {
        this.removeWinListener = listener;
    }

    /**
     * Set the allRetainEmpty
     *
     * @param retainEmpty
     */
    public void setRetainEmpty(boolean retainEmpty) {
        if (playCore != null) {
            // Stored on playCore through setPagesLocked.
            playCore.setPagesLocked(retainEmpty);
        }
    }

    /**
     * Set enhance mode
     *
     * @param encryptionMode
     * @param encryptMode
     */
    public void setSEnhanceMode(int encryptionMode, int encryptMode) {
        // Both values go unchanged to the controller's setEnhanceMode.
        if (playerComponent != null) {
            playerComponent.setEnhanceMode(encryptionMode, encryptMode);
        }
    }

    public void setToolbarExInfo(int position, String info) {
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        if (cellWindow != null) {
            cellWindow.setToolbarExInfo(info);
        }
    }

    /**
     * Set toolbar height
     *
     * @param height
     */
    public void setToolbarHeight(int height) {
        // The style is updated first, then the page re-stacks its windows.
        customResource.setToolbarHeight(height);
        pageWin.bringWindowsToFront();
    }

    /**
     * Set toolbar buttons image
     *
     * @param path
     */
    public void setToolbarImage(String path, int position) {
        // Only the style is updated; no cell is refreshed here.
        customResource.setToolbarImage(path, position);
    }

    public void setToolbarImageVisible(int position, int imageType, int visible) {
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        if (cellWindow != null) {
            cellWindow.setToolbarImageVisible(imageType, visible);
        }
    }

    /**
     * Set toolbar button text
     *
     * @param position
     * @param url
     */
    public void setToolbarText(int position, String url) {
        if (pageHandle == null) {
            return;
        }
        // The text is stored through the facade before the cell's toolbar is asked to refresh, so
        // the refresh runs after the store.
        pageHandle.setStreamUrl(position, url);
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        if (cellWindow != null) {
            ((CellWindowBar) cellWindow.getToolBar()).refreshText();
        }
    }

    /**
     * Set up toolbar is visible
     *
     * @param visibility
     */
    public void setToolbarVisible(int position, int visibility) {

        // Missing cells and cells without a toolbar are skipped.
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        if (cellWindow != null) {
            RelativeLayout toolBar = cellWindow.getToolBar();
            if (toolBar != null) {
                toolBar.setVisibility(visibility);
            }
        }
    }

    /**
     * Set UI control mode
     *
     * @param position
     */
    public void setUIControlMode(int position, int UIType) {
        if (pageHandle == null) {
            return;
        }
        // Stored through the facade's setCameraSource.
        pageHandle.setCameraSource(position, UIType);
    }

    /**
     * Set is video stretch normally
     *
     * @param videoFitXY
     */
    private boolean videoFitXY = true;

    /**
     * The flag is read only by setStreamSize; false lets stream sizes reach the cells.
     */
    public void setVideoFitXY(boolean videoFitXY) {
        this.videoFitXY = videoFitXY;
    }

    /**
     * set window image
     *
     * @param position
     * @param bitmap
     */
    public void setWindowImage(int position, Bitmap bitmap) {
        // Skipped when the position has no cell.
        CellWindow cellWindow = (CellWindow) getCellWindow(position);
        if (cellWindow != null) {
            cellWindow.setWindowImage(bitmap);
        }
    }

    private PlayEventListener listener;

    public void setWindowListener(PlayEventListener listener) {
        this.listener = listener;
    }

    /**
     * Attached to this view on construction and on each replacement.
     */
    private CellMoveDelegate policy;

    /**
     * Set policy
     *
     * @param policy
     */
    public void setWindowPolicy(CellMoveDelegate policy) {
        // A null policy is replaced by a new default, so the field is never set to null here.
        if (policy == null) {
            policy = new DefaultCellMoveDelegate();
        }
        this.policy = policy;
        policy.attach(this);
        // The touch handler is refreshed after attach so it picks up the new policy.
        eventHandle.refreshPolicy();
    }

    protected void setWindowRelative(CellWindow cellWindow) {
        pageWin.setWindowRelative(cellWindow);
    }

    /**
     * Set window swap in moving
     *
     * @param windowSwapInMoving
     */
    public void setWindowSwapInMoving(boolean windowSwapInMoving) {
        // Stored on the current policy as its scrollable flag.
        if (policy != null) {
            policy.setScrollable(windowSwapInMoving);
        }
    }

    /**
     * Calls the cell's resumePlay; stopWindow and destroyWindow use this after clearing smart
     * mode.
     */
    public void resetCell(int position) {
        if (getCellWindow(position) != null) {
            ((CellWindow) getCellWindow(position)).resumePlay();
        }
    }

    /**
     * Set up the split window layout
     *
     * @param splitType
     * @param streamType
     * @param layoutMode
     */
    public void setSplitWindowLayout(int splitType, int streamType, int layoutMode) {
        // splitType is passed as setSplitWindow's streamType and streamType as its codeSplit;
        // layoutMode is not used.
        setSplitWindow(splitType, streamType);
    }

    public void updateCellPage(int position) {
        if (pageHandle == null) {
            return;
        }
        // Skipped without a facade; bindCamera calls this after opening a stream.
        pageHandle.onWindowSelected(position);
    }

    /**
     * whether to play
     *
     * @param position
     */
    public boolean isPlaying(int position) {
        // False without a controller.
        return playerComponent != null && playerComponent.isPlaying(position);
    }

    public boolean isPageSelectable(int page) {
        if (playCore != null) {
            // Defers to playCore's isResumeAllowed; true when there is no playCore.
            return playCore.isResumeAllowed(page);
        }
        return true;
    }

    /**
     * get smart mode
     *
     * @return the smart mode
     */
    public boolean isMultiPage() {
        // False without a facade; otherwise the facade's smart flag, which also sets
        // getPageCellNumber to 1.
        return pageHandle == null ? false : pageHandle.isSmart();
    }
}
