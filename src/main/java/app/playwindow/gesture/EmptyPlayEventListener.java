/*
 * Implements every PlayEventListener callback with an empty body, returning false from each
 * boolean callback and doing nothing in each void one. A listener can extend it and override only
 * the callbacks it needs, leaving the rest at these defaults. It holds no fields, so nothing is
 * shared between calls and no call order is required.
 */
package app.playwindow.gesture;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.EpochTime;

public class EmptyPlayEventListener implements PlayEventListener {
    @Override
    public boolean onReady(int mWindowIndex) {
        // false is the result of every boolean callback in this class, including onStart, onStop,
        // onEvent, onPair and onSwipe, so an override that needs another answer must return it
        // itself.
        return false;
    }

    @Override
    public boolean onStart(int mWindowIndex) {
        return false;
    }

    @Override
    public boolean onTranslateDirection(int mWindowIndex, Direction direction) {
        return false;
    }

    @Override
    public boolean onDirectionFling(int mWindowIndex, Direction direction) {
        return false;
    }

    @Override
    public boolean onFlingEvent(int windowIndex, MotionEvent event, MotionEvent event1, float velocityX, float velocityY, Direction direction) {
        // This method and onFlingTouch take the same arguments and both return false here, so
        // overriding one leaves the other at false.
        return false;
    }

    @Override
    public boolean onTouchEvent(int mWindowIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onOffsetChanged(int mWindowIndex, int offsetX, int offsetY) {

    }

    /**
     * Overrides match the interface by position, so left and top receive the interface's direction
     * and index values.
     */
    @Override
    public void onLayoutChanged(int mWindowIndex, int left, int top) {

    }

    /**
     * The second argument is the value the interface names orientation, whatever the local name
     * says.
     */
    @Override
    public void onSizeChanged(int mWindowIndex, int width) {

    }

    /**
     * height and height1 receive the interface's deltaX and deltaY, because parameters bind by
     * position.
     */
    @Override
    public void onScroll(int mWindowIndex, int height, int height1) {

    }

    @Override
    public boolean onStop(int mWindowIndex) {
        return false;
    }

    @Override
    public void onVisible(int mWindowIndex) {

    }

    @Override
    public void onScaleBegin(int mWindowIndex, float scaleX, float scaleY) {

    }

    @Override
    public void onScaleStep(int mWindowIndex, float scaleX, float scaleY) {

    }

    @Override
    public boolean onScaleEnd(int mWindowIndex, float scaleX, float scaleY) {
        return false;
    }

    @Override
    public void onTranslateMove(int mWindowIndex, float x, float y) {

    }

    @Override
    public void onTranslateStep(int mWindowIndex, float x, float y) {

    }

    /**
     * left, top and right receive the interface's arg1, row and col values.
     */
    @Override
    public void onRegion(int mWindowIndex, int left, int top, int right) {

    }

    @Override
    public void onIndexChanged(int mWindowIndex, int index) {

    }

    @Override
    public void onPan(int mWindowIndex, float left, float top) {

    }

    @Override
    public void onPanMove(int mWindowIndex, float x, float y) {

    }

    @Override
    public void onPosition(int mWindowIndex, int left, int top) {

    }

    @Override
    public boolean onEvent(EventType event, String key, String value) {
        return false;
    }

    @Override
    public void onChanged(int mWindowIndex) {

    }

    @Override
    public void onSelected(int index) {

    }

    @Override
    public void onHide(int mWindowIndex) {

    }

    @Override
    public void onReset(int mWindowIndex) {

    }

    @Override
    public void onZoomBegin(int mWindowIndex, ZoomType zoomType) {

    }

    @Override
    public void onFullScreenChanged(boolean full) {

    }

    @Override
    public void onZoomEnd(int mWindowIndex, ZoomType zoomType) {

    }

    @Override
    public void onDirectionChanged(Direction direction) {

    }

    @Override
    public void onMove(int mWindowIndex, float x, float y) {

    }

    @Override
    public void onDirectionEnd(Direction direction) {

    }

    @Override
    public void onShow(int mWindowIndex) {

    }

    /**
     * distanceX and distanceY here receive the values the interface names velocityX and velocityY.
     */
    @Override
    public boolean onFlingTouch(int windowIndex, MotionEvent event, MotionEvent event1, float distanceX, float distanceY, Direction direction) {
        return false;
    }

    @Override
    public void onControlChanged(int mWindowIndex, ControlType controlType) {

    }

    @Override
    public void onDetach(int windowIndex) {

    }

    @Override
    public void onClose(int mWindowIndex) {

    }

    @Override
    public boolean onPair(int mWindowIndex, int channel) {
        return false;
    }

    @Override
    public void onAttach(int windowIndex, EpochTime epochTime, int channel) {

    }

    @Override
    public void onAlpha(int mWindowIndex, float mTransAlpha) {

    }


    @Override
    public void onDragged(int mWindowIndex, float x, float y) {

    }

    @Override
    public boolean onSwipe(int windowIndex, Direction direction) {
        return false;
    }

    @Override
    public void onRotate(int index, float rotation) {

    }


    @Override
    public void onSwap(int windowIndex, EpochTime epochTime, EpochTime epochTime1) {

    }

    @Override
    public void onBadFile(int index) {

    }

    @Override
    public void onFrameLost(int index) {

    }

    /**
     * The arguments arrive in the interface's order (index, IvsMsg, buffer, time, frameTime,
     * frameNumber); the local names ivs, imgBuf, imgLen, startTime and endTime do not change which
     * value each holds.
     */
    @Override
    public void onIVSInfo(int index, String ivs, byte[] imgBuf, long imgLen, long startTime, long endTime) {

    }

    @Override
    public void onNetworkDisconnected(int index) {

    }

    @Override
    public void onPlayFinished(int index) {

    }

    /**
     * i, version, sessionCode and timeCost receive the interface's handle, logInfo, localTime and
     * playerTime values.
     */
    @Override
    public void onPlayerTimeAndStamp(int i, String version, long sessionCode, long timeCost) {

    }

    @Override
    public void onProgressStatus(int index, String nStatus) {

    }

    /**
     * dwDateType receives the value the interface names length.
     */
    @Override
    public void onReceiveData(int index, int dwDateType) {

    }

    /**
     * mplayQuality and reason receive the interface's index and errorcode values.
     */
    @Override
    public void onRecordStop(int mplayQuality, int reason) {

    }

    @Override
    public void onResolutionChanged(int index, int width, int height) {

    }

    @Override
    public void onStreamLogInfo(int index, String sLogInfo) {

    }

    @Override
    public void onZoomTo(int index, float percent) {

    }

    @Override
    public void onWindowClosed(int index) {

    }
}
