/*
 * A FrameLayout that hosts one cell of a multi-window player: a CellPlayWindow for video, a
 * CellWindowBar toolbar, a fisheye overlay and a drag-rectangle overlay. bind, or init, builds
 * these children once, and later bind calls reattach them. The page handle is reached through the
 * parent PageWindow and its parent PlayWindow, and most state queries go to it keyed by position.
 * When no page handle is reachable or it reports recording, dispatchTouchEvent runs its own
 * pipeline: a pinch detector, a Handler that posts long-press and touch-down messages, and a
 * GestureDetector. GestureController and StreamController callbacks are forwarded to the
 * CellWindowListener with this cell as the argument, or applied to the play window.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.CoordinateData;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CellWidowFishEyeCoordiater;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CellWindowSitPositionCoordiater;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.CustomBaseView;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.PinchZoomDetector;

import app.log.Logger2;
import app.player.PlayerFacade;
import app.player.cell.CellMoveDelegate;
import app.playwindow.gesture.CellWindowListener;
import app.playwindow.gesture.GestureController;
import app.playwindow.gesture.LayoutHelper;
import app.playwindow.gesture.StreamController;
import app.playwindow.gesture.WindowGestureListener;

public class CellWindow extends FrameLayout implements GestureController, StreamController {
    private CellPlayWindow playWindow;
    private CellWindowBar toolBar;

    /**
     * Changed only by enable and disable, and only when both the play window and the toolbar
     * exist; read back by isCellEnabled.
     */
    boolean enabled = false;
    /**
     * Index of this cell, used as the key for every page-handle query (getBufferState match,
     * isPaused, isOpened, isMuted, isWindowPlaying, isAudioOn).
     */
    int position;
    private CellWindowSitPositionCoordiater sitPositionCoordiater;

    /**
     * cusResource supplies the toolbar height through getWidth(); orientation.isCustomEnabled()
     * chooses top or bottom placement. initToolBar and initPlayWindow read both fields, so they
     * must be set before those run.
     */
    LayoutHelper cusResource;
    CellWindowListener eventHandle;
    CellMoveDelegate orientation;

    /**
     * Does nothing, not even clearing the flag, unless both children exist; otherwise detaches the
     * video surface and tells the toolbar.
     */
    protected void disable() {
        CellWindowBar localToolBar = toolBar;
        CellPlayWindow localFullWindow = playWindow;
        if (localFullWindow != null && localToolBar != null) {
            enabled = false;
            localFullWindow.detachSurface();
            toolBar.onDisabled();
        }
    }

    public void disableCell() {
        disable();
    }

    /**
     * Same guard as disable; brings the play window's children to front before notifying the
     * toolbar.
     */
    protected void enable() {
        CellWindowBar localToolBar = toolBar;
        CellPlayWindow localFullWindow = playWindow;
        if (localFullWindow != null && localToolBar != null) {
            enabled = true;
            localFullWindow.bringChildrenToFront();
            toolBar.onEnabled();
        }
    }

    /**
     * defStyleAttr is passed on as the cell index handed to CellPlayWindow; the listener and
     * orientation arguments are null here.
     */
    public CellWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, null, null, defStyleAttr);
    }

    /**
     * Builds no children; bind must run before methods that use playWindow or toolBar without a
     * null check.
     */
    public CellWindow(Context context) {
        super(context);
    }

    protected void hide() {
        setVisibility(View.GONE);
        if(playWindow != null)
            playWindow.hideSurface();
    }

    protected void show() {
        setVisibility(View.VISIBLE);
        if(playWindow != null)
            playWindow.showSurface();
    }

    /**
     * Returns early when detached, because getPageHandle needs the parent chain. The cell is
     * enabled only when getBufferState for the frame-rate value equals position. For example, a
     * buffer state of 2 enables the cell at position 2 and disables every other cell. The toolbar
     * is then re-laid out and placed at the bottom unless custom mode is on.
     */
    public void updateOnAttach() {
        if(getParent() == null)
            return;
        int mMode = getPageHandle().getFrameRate();
        if (getPageHandle().getBufferState(mMode) == position) {
            enable();
        } else {
            disable();
        }

        final CellWindowBar tmpToolBar = toolBar;
        if (tmpToolBar != null) {
            tmpToolBar.refreshLayout();
            if (!orientation.isCustomEnabled()) {
                setToolbarPosOnButtom();
            } else {
                setToolbarPosOnTop();
            }
        }
    }

    /**
     * Also false while no camera info has been set.
     */
    public boolean isLcpbCamera(){
        if(cameraInfo != null && cameraInfo.contains("LCPBCamera")) {
            return true;
        }
        return false;
    }

    /** Stops the LC playback stream (local or cloud) of this cell's window. */
    public void stopLcpbPlay() {
        if (playWindow != null && playWindow.getLCPlayWindow() != null) {
            playWindow.getLCPlayWindow().stopRtspPlayback();
            playWindow.getLCPlayWindow().stopCloud();
        }
    }

    /**
     * Relays out the play window and resets the toolbar state, each only if it exists.
     */
    public void stopAll() {
        CellPlayWindow playWindow = this.playWindow;
        if (playWindow != null)
            playWindow.relayoutViews();

        CellWindowBar toolBar = this.toolBar;
        if (toolBar != null)
            toolBar.resetState();
    }

    /**
     * Only hides the window image; nothing else changes.
     */
    public void resumePlay() {
        if (playWindow == null)
            return;
        playWindow.hideWindowImage();
    }

    /**
     * Only shows the camera cover; nothing else changes.
     */
    public void startPlay() {
        if (playWindow == null)
            return;
        playWindow.showCameraCover();
    }

    /**
     * Children are added in order, and later children draw above earlier ones, so the fisheye and
     * drag-rectangle overlays sit above the video and toolbar. The gesture objects are created
     * last and wrap this cell.
     */
    void init(Context context, CellWindowListener msgHandle, CellMoveDelegate orientation, int index) {
        this.eventHandle = msgHandle;
        Logger2.log("apptest", "initCellWindow win: " + this + " msg:" + this.eventHandle);
        this.setBackgroundColor(Color.GRAY);

        // The play window must exist before initPlayWindow, which sets its layout params and adds
        // it as a child.
        playWindow = new CellPlayWindow(getContext(), cusResource, this, index);

        initToolBar(context);
        initPlayWindow(context);
        initFishEye(context);
        initSitPosition(context);
        gestureHelper = new PinchZoomDetector(this);
        touchListener = new WindowGestureListener(this, orientation);
        gestureDetector = new GestureDetector(touchListener);
    }

    /**
     * The first bind creates all children and gesture objects. Later binds reuse them: they
     * reattach the play window to the new resource and listener, rebind the toolbar, clear the
     * fisheye data and reset the drag rectangle. The fields are assigned first because the init
     * methods read them.
     */
    public void bind(LayoutHelper resWrapper, CellWindowListener msgHandle, CellMoveDelegate orientation, int index) {
        this.cusResource = resWrapper;
        this.eventHandle = msgHandle;
        this.orientation = orientation;
        this.setBackgroundColor(Color.TRANSPARENT);

        if (playWindow == null) {
            this.playWindow = new CellPlayWindow(getContext(), cusResource, this, index);
            initPlayWindow(getContext());
            initToolBar(getContext());
            initFishEye(getContext());
            initSitPosition(getContext());
            gestureHelper = new PinchZoomDetector(this);
            touchListener = new WindowGestureListener(this, orientation);
            gestureDetector = new GestureDetector(touchListener);
        } else {
            playWindow.attach(resWrapper, eventHandle);
            toolBar.bind(getContext(), resWrapper);
            fishEyeCoordiater.clear();
            sitPositionCoordiater.reset();
            this.invalidate();
        }
    }

    /**
     * Refreshes the cached screen geometry, then clamps to [screenX, screenX + width]. For
     * example, with screenX 100 and width 400, a value of 50 gives 100 and a value of 600 gives
     * 500.
     */
    private float clampX(float value) {
        getWindowInfo();
        if (value <= screenX) {
            value = screenX;
        }
        if (value >= screenX + width) {
            value = screenX + width;
        }

        return value;
    }

    private float clampY(float value) {
        getWindowInfo();
        if (value <= screenY) {
            value = screenY;
        }
        if (value >= screenY + height) {
            value = screenY + height;
        }

        return value;
    }

    /**
     * Filled by getWindowInfo and left at -1 until the first clamp. Callers write clampX(x) -
     * screenX; Java evaluates the left operand first, so the subtraction uses the freshly
     * refreshed value.
     */
    float screenX = -1;
    float screenY = -1;
    int width = -1;
    int height = -1;

    /**
     * Uses the measured size, so the result is meaningful only after a measure pass.
     */
    private void getWindowInfo() {
        int location[] = new int[2];
        getLocationOnScreen(location);
        screenX = location[0];
        screenY = location[1];
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Requires an attached cell. It shows the cover when the page handle reports this cell's
     * stream type as paused, and hides the window image otherwise.
     */
    private void refreshPlayState() {
        if (getPageHandle().isPaused(getPageHandle().getStreamType(position))) {
            playWindow.showCameraCover();
        } else {
            playWindow.hideWindowImage();
        }
    }

    /**
     * Converts raw screen coordinates to cell-local ones clamped inside the cell. For example,
     * with the cell at (100,200) and size 400x300, raw (50,300) becomes (0,100). The rectangle
     * starts hidden and appears only on updateDrag.
     */
    public void beginDrag(float x, float y) {
        if (sitPositionCoordiater != null) {
            sitPositionCoordiater.setPointStart(clampX(x) - screenX, clampY(y) - screenY);
            sitPositionCoordiater.setVisibility(View.INVISIBLE);
        }
        CellWindowListener localHandle = eventHandle;
        if (localHandle != null) {
            localHandle.onCellDrag(this, clampX(x) - screenX, clampY(y) - screenY);
        }

    }

    /**
     * Sets the opposite corner of the rectangle and raises the overlay above the other children
     * before showing it.
     */
    public void updateDrag(float x, float y) {
        if (sitPositionCoordiater != null) {
            sitPositionCoordiater.setPointRect(clampX(x) - screenX, clampY(y) - screenY);
            sitPositionCoordiater.bringToFront();
            sitPositionCoordiater.setVisibility(View.VISIBLE);
        }
        CellWindowListener localHandle = eventHandle;
        if (localHandle != null) {
            localHandle.onCellScroll(this, clampX(x) - screenX, clampY(y) - screenY);
        }
    }

    /**
     * Clears and hides the rectangle, then reports the final clamped local point to the listener.
     */
    public void endDrag(float x, float y) {
        if (sitPositionCoordiater != null) {
            sitPositionCoordiater.reset();
            sitPositionCoordiater.setVisibility(View.INVISIBLE);
        }
        CellWindowListener localHandle = eventHandle;
        if (localHandle != null) {
            localHandle.onCellTranslate(this, clampX(x) - screenX, clampY(y) - screenY);
        }
    }

    /**
     * Coordinates are forwarded unchanged, with no clamping.
     */
    public void moveCellPlay(float x, float y) {
        final CellPlayWindow tmpPlayWindow = playWindow;
        if (tmpPlayWindow != null) {
            tmpPlayWindow.dispatchTouch(x, y);
        }
    }

    private CellWindowBar createToolBar(Context context) {
        return new CellWindowBar(context, this);
    }

    /**
     * The toolbar gets a fixed view id. Its placement reads orientation and cusResource, so both
     * must already be set.
     */
    void initToolBar(Context context) {
        toolBar = createToolBar(context);
        toolBar.setId(0x5F000010);

        if (!orientation.isCustomEnabled()) {
            setToolbarPosOnButtom();
        } else {
            setToolbarPosOnTop();
        }
        addView(toolBar);
    }

    /**
     * Gravity is the opposite of the toolbar's: top when not in custom mode, bottom in custom
     * mode.
     */
    void initPlayWindow(Context context) {
        if (!orientation.isCustomEnabled()) {
            setViewContainOnTop();
        } else {
            setViewContainOnButtom();
        }
        LayoutParams localLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        localLayoutParams.gravity = Gravity.CENTER;
        // addView installs these centered full-size params on the play window, in place of the top
        // or bottom params set just above; initViews runs only after the play window is attached.
        addView(playWindow, localLayoutParams);
        playWindow.initViews();
    }

    private void initFishEye(Context context) {
        fishEyeCoordiater = new CellWidowFishEyeCoordiater(context);
        addView(fishEyeCoordiater);
    }

    private void initSitPosition(Context context) {
        sitPositionCoordiater = new CellWindowSitPositionCoordiater(context);
        addView(sitPositionCoordiater);
    }


    public CellPlayWindow getCellPlayWin() {
        return this.playWindow;
    }

    public RelativeLayout getToolBar() {
        return toolBar;
    }

    public void setToolBar(RelativeLayout paramRelativeLayout) {

    }

    /**
     * Returns when the toolbar is missing. Otherwise it requests focus for the toolbar, then calls
     * enable, which still requires the play window.
     */
    public void setFocusCell() {
        RelativeLayout localToolBar = toolBar;
        if (localToolBar == null) {
            return;
        }
        localToolBar.requestFocus();
        enable();
    }

    public void setToolbarImage(int idx, String path) {
        toolBar.setToolbarImage(idx, path);
    }

    public void setFormat(int format) {
        if (playWindow != null) {
            playWindow.setFormat(format);
        }
    }

    public LayoutHelper getCusResource() {
        return cusResource;
    }

    /**
     * No null check, so zoom and moveByDirection need a bound cell.
     */
    public void zoom(ZoomType zoomType) {
        playWindow.onZoom(zoomType);
    }

    public void moveByDirection(Direction direction) {
        playWindow.onDirection(direction);
    }

    /**
     * Raw coordinates of the ACTION_DOWN that scheduled the pending long press. They are used by
     * the slop test and passed to onLongPress.
     */
    float downRawX;
    float downRawY;

    /** Set per position by PlayWindow.enableDrag / enableClick. */
    public boolean isDragOutEnabled() {
        return getPageHandle().isOpened(position);
    }

    /**
     * Requires an attached cell, since getPageHandle returns null otherwise.
     */
    public boolean isSelfDragMode() {
        return getPageHandle().isClickDragEnabled(position);
    }

    public boolean isCellEnabled() {
        return enabled;
    }

    /**
     * Passes the pinch scale to the listener unchanged.
     */
    @Override
    public void onScale(float scale) {
        eventHandle.onCellZoom(this, scale);
    }

    /**
     * The listener's answer decides whether the tap is consumed.
     */
    @Override
    public boolean onTouchDown(MotionEvent ev) {
        return eventHandle.onCellTap(this, ev);
    }

    public void hideToolBarIfNeeded() {
        final CellWindowBar tmpToolBar = toolBar;
        if (tmpToolBar != null) {
            tmpToolBar.hideIfNeeded();
        }
    }

    public void refresh() {
        refreshPlayState();
    }

    public ImageView getOpenView() {
        return getCellPlayWin().getOpenView();
    }

    public ImageView getRefreshView() {
        return getCellPlayWin().getRefrshView();
    }

    public ImageView getReplayView() {
        return getCellPlayWin().getReplayView();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    int viewType;


    public void setToolbarImageVisible(int idx, int visible) {
        toolBar.setToolbarImageVisible(idx, visible);
    }

    public void setToolbarExInfo(String arg){
        toolBar.setToolbarExInfo(arg);
    }

    /**
     * Returns null before the first bind.
     */
    public CustomBaseView getCustomView() {
        if (playWindow != null)
            return playWindow.getCustomView();
        return null;
    }

    public void setCustomView(CustomBaseView view, int... args) {
        if (playWindow != null)
            playWindow.setCustomView(view, args);
    }

    public void setWindowImage(Bitmap bitmap) {
        getCellPlayWin().setWindowImage(bitmap);
    }

    /**
     * Returns null before the first bind instead of failing.
     */
    public SurfaceView getDispalyView() {
        return getCellPlayWin() == null ? null : getCellPlayWin().getSurfaceView();
    }

    private CellWidowFishEyeCoordiater fishEyeCoordiater;

    /**
     * Raised to the front so the fisheye overlay draws above the video after each update.
     */
    public void setCoordinateData(CoordinateData coordinateData) {
        fishEyeCoordiater.setCoordinateData(coordinateData);
        fishEyeCoordiater.bringToFront();
    }

    /**
     * Read by isLcpbCamera. setCameraInfo also pushes the value to the play window, which
     * therefore must exist.
     */
    private String cameraInfo;

    public void setCameraInfo(String cameraInfo) {
        this.cameraInfo = cameraInfo;
        playWindow.setCameraInfo(cameraInfo);
    }

    public void setViewContainOnButtom() {
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        localLayoutParams.gravity = Gravity.BOTTOM;
        playWindow.setLayoutParams(localLayoutParams);
    }

    public void setViewContainOnTop() {
        FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        localLayoutParams.gravity = Gravity.TOP;
        playWindow.setLayoutParams(localLayoutParams);
    }

    /**
     * The toolbar spans the full width, and its height is taken from cusResource.getWidth().
     * requestLayout applies the new params.
     */
    public void setToolbarPosOnButtom() {
        FrameLayout.LayoutParams localLayoutParamsSelf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cusResource.getWidth());
        localLayoutParamsSelf.gravity = Gravity.BOTTOM;
        toolBar.setLayoutParams(localLayoutParamsSelf);
        toolBar.requestLayout();
    }

    public void setToolbarPosOnTop() {
        FrameLayout.LayoutParams localLayoutParamsSelf = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cusResource.getWidth());
        localLayoutParamsSelf.gravity = Gravity.TOP;
        toolBar.setLayoutParams(localLayoutParamsSelf);
        toolBar.requestLayout();
    }

    /**
     * A second finger cancels any pending long press, so a pinch never fires one.
     */
    public void cancelLongPressOnMultiTouch(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            if (touchHandler.hasMessages(TOUCH_SHOW_LONG_PRESS)) {
                touchHandler.removeMessages(TOUCH_SHOW_LONG_PRESS);
            }
        }
    }

    /**
     * Message codes for touchHandler: 6 fires the long press and 7 reports the touch-down point.
     */
    public static final int TOUCH_SHOW_LONG_PRESS = 6;
    public static final int TOUCH_CHECK_LOACL = 7;

    /**
     * Created together in init or bind; dispatchTouchEvent's custom path uses all three.
     */
    GestureDetector gestureDetector;
    PinchZoomDetector gestureHelper;
    WindowGestureListener touchListener;

    /**
     * Uses default dispatch when a page handle is reachable and not recording. Otherwise the event
     * goes to the pinch detector, long-press cancelling, drag start, handleTouch, the
     * GestureDetector, and finally the children, and true is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getPageHandle() != null && getPageHandle().isRecording() == false) {
            return super.dispatchTouchEvent(ev);
        } else {
            // The pinch detector sees every event first. If it takes the DOWN, the whole gesture
            // is swallowed until UP or CANCEL clears consumedTouch.
            boolean consumed = gestureHelper.handleTouch(ev);

            cancelLongPressOnMultiTouch(ev);

            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Holds for secondary finger downs too, so each new pointer restarts the
                    // rectangle while the window is busy.
                    if (isBusy()) {
                        beginDrag(ev.getRawX(), ev.getRawY());
                    }
                    if (consumed) {
                        consumedTouch = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (consumedTouch) {
                        consumedTouch = false;
                        return true;
                    }
                    break;
            }

            // The rest of a gesture taken by the pinch detector is swallowed
            if (consumedTouch) {
                return true;
            }

            // Runs only for gestures the pinch detector did not take.
            handleTouch(ev);

            if (gestureDetector != null)
                gestureDetector.onTouchEvent(ev);

            // Compares the unmasked action, so this matches only a plain single-finger up. The up
            // event serves as both start and end, with zero velocity.
            if (ev.getAction() == MotionEvent.ACTION_UP && ev.getPointerCount() == 1) {
                touchListener.endGesture(ev, ev, 0, 0);
            }
            // The children still receive the event, but true is returned whatever they do.
            super.dispatchTouchEvent(ev);
            return true;
        }
    }

    /**
     * Set when the pinch detector takes a down event and cleared on UP or CANCEL; while set, every
     * event is swallowed.
     */
    boolean consumedTouch = false;

    /**
     * The listener is notified before the default handling, on every event that reaches this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        eventHandle.onCellTouch(this, ev);
        return super.onTouchEvent(ev);
    }

    /**
     * The switch is on the masked action; ACTION_POINTER_UP and other actions fall through
     * untouched.
     */
    public void handleTouch(MotionEvent ev) {
        int currentPointerCount = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (currentPointerCount) {
            case MotionEvent.ACTION_DOWN:
                // Only one long press is pending at a time. Zooming is checked first, so when
                // zooming and busy are both true the delay is 100 ms; busy alone gives 50 ms,
                // neither gives 450 ms.
                if (!touchHandler.hasMessages(TOUCH_SHOW_LONG_PRESS)) {
                    Message msg = new Message();
                    msg.what = TOUCH_SHOW_LONG_PRESS;

                    // Long press fires sooner while zooming or while the window is busy
                    int delay = 450;
                    if (isZooming() == true) {
                        delay = 100;
                    } else {
                        boolean isPlaying = isBusy();
                        if (isPlaying == true) {
                            delay = 50;
                        }
                    }

                    touchHandler.sendMessageDelayed(msg, delay);

                    // Down coordinates are stored only when a new long press is scheduled, so a
                    // repeated down keeps the first point.
                    downRawX = ev.getRawX();
                    downRawY = ev.getRawY();
                }

                // Every ACTION_DOWN posts a check carrying a copy of the event. The handler reads its
                // raw coordinates after this dispatch has returned.
                Message msg = new Message();
                msg.what = TOUCH_CHECK_LOACL;
                msg.obj = MotionEvent.obtain(ev);
                touchHandler.sendMessage(msg);

                break;

            // Lifting the finger before the delay ends cancels the long press.
            case MotionEvent.ACTION_UP:
                if (touchHandler.hasMessages(TOUCH_SHOW_LONG_PRESS)) {
                    touchHandler.removeMessages(TOUCH_SHOW_LONG_PRESS);
                }

                break;
            // Movement past the slop cancels the pending long press, except while zooming, when it
            // is kept.
            case MotionEvent.ACTION_MOVE: {
                if (isMovedBeyondSlop(ev)) {
                    if (touchHandler.hasMessages(TOUCH_SHOW_LONG_PRESS)) {
                        if (!isZooming()) {
                            touchHandler.removeMessages(TOUCH_SHOW_LONG_PRESS);
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Compares squared distance with 300, so the radius is about 17.3 px. For example, (12,12)
     * gives 288 and does not count, while (13,12) gives 313 and does.
     */
    boolean isMovedBeyondSlop(MotionEvent ev) {
        float distX = ev.getRawX() - downRawX;
        float distY = ev.getRawY() - downRawY;
        int slop = 300;
        return (distX * distX + distY * distY) > slop;
    }

    /**
     * Any exception, including the null page handle of a detached cell, yields false.
     */
    @Override
    public boolean isBusy() {

        try {
            return getPageHandle().isWindowPlaying(this.position);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The answer comes from the page handle's isAudioOn for this position; any exception yields
     * false.
     */
    @Override
    public boolean isZooming() {
        try {
            return getPageHandle().isAudioOn(position);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the view. Long press
     * reports the stored down point, not the latest one. The check message recycles the copy
     * obtained in handleTouch, pairing each obtain with one recycle.
     */
    Handler touchHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TOUCH_SHOW_LONG_PRESS:
                    onLongPress(downRawX, downRawY);
                    return;

                case TOUCH_CHECK_LOACL:
                    MotionEvent ev = (MotionEvent) msg.obj;
                    onTouchDownAt(ev.getRawX(), ev.getRawY());
                    ev.recycle();
                    return;
            }
        }
    };

    public void onTouchDownAt(float x, float y) {
        eventHandle.onCellMove(this, x, y);
    }

    public void onControl(ControlType type) {
        eventHandle.onCellControl(this, type);
    }

    /**
     * The coordinates are ignored; the listener gets only the cell.
     */
    public void onLongPress(float x, float y) {
        eventHandle.onCellPress(this);
    }

    /**
     * Zero in both fields means there is no previous point; canTranslate clears them at the start
     * of each translation.
     */
    float lastX = 0;
    float lastY = 0;

    @Override
    public boolean canTranslate() {
        lastX = 0;
        lastY = 0;

        return eventHandle.isCellActive(this);
    }

    /**
     * The first call after a reset stores the point and returns false. Later calls report deltas
     * scaled by twice the cell size, with y inverted. For example, with width 400 and height 300,
     * moving 100 px right and 75 px down gives (0.5, -0.5). A point at exactly (0,0) is also
     * treated as no previous point.
     */
    @Override
    public boolean moveTo(float x, float y) {
        if (lastX == 0 && lastY == 0) {
            lastX = x;
            lastY = y;
            return false;
        }

        int width = this.getWidth();
        int height = this.getHeight();
        boolean result = eventHandle.canCellMove(this,
                (float) 2 * (x - lastX) / width, (float) -2 * (y - lastY) / height);
        lastX = x;
        lastY = y;

        return result;
    }


    @Override
    public void resetGesture() {
        eventHandle.resetCells();
    }

    @Override
    public void reset() {
        eventHandle.onCellClick(this);
    }

    /**
     * Only selection is checked; the direction is not used.
     */
    @Override
    public boolean canTranslateEnd(Direction direction) {
        return eventHandle.isCellSelected(this);
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent currentEvent, float velocityX, float velocityY, Direction direction) {
        return eventHandle.onCellFling(this, downEvent, currentEvent, velocityX, velocityY, direction);
    }

    @Override
    public boolean onFlingUpdate(MotionEvent downEvent, MotionEvent currentEvent, float distanceX, float distanceY, Direction direction) {
        return eventHandle.onCellFlingBegin(this, downEvent, currentEvent, distanceX, distanceY, direction);
    }


    @Override
    public boolean canFling(Direction direction) {
        return eventHandle.onCellDirection(this, direction);
    }

    /**
     * Always returns true after notifying the listener.
     */
    @Override
    public boolean onFlinging(Direction direction) {
        eventHandle.onCellSwipe(this, direction);
        return true;
    }

    @Override
    public boolean onScrollStart(MotionEvent starEvent, MotionEvent endEvent, float distX, float distY, Direction direction) {
        return eventHandle.onCellGesture(this, starEvent, endEvent, distX, distY, direction);
    }

    @Override
    public boolean isFlingEdge(Direction direction) {

        return eventHandle.canCellSwipe(this, direction);
    }

    @Override
    public boolean onGestureEnd(MotionEvent bindEvent, MotionEvent currentEvent, float velocityX, float velocityY, Direction direction, boolean hasDetected) {
        return eventHandle.onCellTranslateEnd(this, bindEvent, currentEvent, velocityX, velocityY, direction, hasDetected);
    }

    /**
     * Casts require the parent to be a PageWindow and the grandparent a PlayWindow. The result is
     * isMuted for this position, and false when detached.
     */
    @Override
    public boolean isFlingActive() {
        FrameLayout vg = (PageWindow) getParent();
        if (vg == null)
            return false;

        PlayWindow tmpPageWindow = (PlayWindow) vg.getParent();
        if (tmpPageWindow != null && tmpPageWindow.getPageHandle() != null)
            return tmpPageWindow.getPageHandle().isMuted(position);
        return false;
    }

    /**
     * Same parent walk as isFlingActive, but answers with isOpened for this position.
     */
    @Override
    public boolean isTranslateActive() {
        FrameLayout vg = (PageWindow) getParent();
        if (vg == null)
            return false;

        PlayWindow tmpPageWindow = (PlayWindow) vg.getParent();
        if (tmpPageWindow != null && tmpPageWindow.getPageHandle() != null)
            return tmpPageWindow.getPageHandle().isOpened(position);
        return false;
    }

    /**
     * Returns null when the cell has no parent or the PageWindow has no parent; the casts require
     * that exact hierarchy.
     */
    public PlayerFacade getPageHandle() {
        FrameLayout vg = (PageWindow) getParent();
        if (vg == null)
            return null;

        PlayWindow tmpPageWindow = (PlayWindow) vg.getParent();
        if (tmpPageWindow == null)
            return null;

        return tmpPageWindow.getPageHandle();
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Changes the key for page-handle queries; the enabled state follows only on the next
     * updateOnAttach.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Leaves the position field unchanged and only notifies the listener.
     */
    @Override
    public void setWindowIndex(int position) {
        this.eventHandle.onCellIndex(this, position);
    }

    protected CellWindowListener getEventHandle() {
        return eventHandle;
    }

    @Override
    public void setStreamSize(int width, int height) {
        playWindow.setStreamSize(width, height);
    }

    @Override
    public void onStreamStart() {
        this.getCellPlayWin().hideRefreshView();
    }

    /**
     * Shows the cover and hides the replay, refresh and open views.
     */
    @Override
    public void onStreamStop() {
        this.getCellPlayWin().showCoverViews();
        this.getCellPlayWin().hideReplayView();
        this.getCellPlayWin().hideRefreshView();
        this.getCellPlayWin().hideOpenView();
    }

    /**
     * Shows the refresh view and hides the replay, open and cover views.
     */
    @Override
    public void onStreamResume() {
        this.getCellPlayWin().showRefreshView();
        this.getCellPlayWin().hideReplayView();
        this.getCellPlayWin().hideOpenView();
        this.getCellPlayWin().hideCoverViews();
    }

    /**
     * Hides only the cover views; the other views keep their state.
     */
    @Override
    public void onStreamPause() {
        this.getCellPlayWin().hideCoverViews();
    }
}
