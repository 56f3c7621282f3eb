/*
 * Declares the callbacks a play window raises: lifecycle notices (ready, start, stop, show, hide,
 * close, attach, detach), gesture steps (fling, scroll, pan, scale, translate, swipe, drag, zoom),
 * layout and selection changes, and playback notices such as lost frames, network loss, finished
 * play, resolution changes and stream logs. EmptyPlayEventListener implements every method with an
 * empty body that returns false where a boolean is needed, so a listener can extend it in place of
 * implementing them all.
 */
package app.playwindow.gesture;

import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.EpochTime;

public interface PlayEventListener {
    /**
     * Most callbacks take the window index first; onEvent, onFullScreenChanged, onDirectionChanged
     * and onDirectionEnd carry none, and the playback notices from onBadFile on call it index, or
     * handle in onPlayerTimeAndStamp.
     */
    boolean onReady(int windowIndex);
    boolean onEvent(EventType event, String key, String value);
    boolean onStart(int windowIndex);
    boolean onTranslateDirection(int windowIndex, Direction direction);
    boolean onDirectionFling(int windowIndex, Direction direction);
    /**
     * onFlingEvent and onFlingTouch take the same arguments: two motion events, two velocities and
     * the direction.
     */
    boolean onFlingEvent(int windowIndex, MotionEvent event, MotionEvent event1, float velocityX, float velocityY, Direction direction);
    boolean onTouchEvent(int windowIndex, MotionEvent event);
    void onScroll(int windowIndex, int deltaX, int deltaY);
    boolean onStop(int windowIndex);
    void onPan(int windowIndex, float deltaX, float deltaY);
    void onVisible(int windowIndex);
    /**
     * Scaling is reported as begin, step and end, and of the three only onScaleEnd returns a
     * boolean.
     */
    void onScaleBegin(int windowIndex, float scaleX, float scaleY);
    void onScaleStep(int windowIndex, float scaleX, float scaleY);
    boolean onScaleEnd(int windowIndex, float scaleX, float scaleY);
    void onTranslateMove(int windowIndex, float deltaX, float deltaY);
    void onTranslateStep(int windowIndex, float deltaX, float deltaY);
    void onRegion(int windowIndex, int arg1, int row, int col);
    void onIndexChanged(int windowIndex, int newIndex);
    void onPanMove(int windowIndex, float arg1, float arg2);
    void onPosition(int windowIndex, int xOffset, int yOffset);
    void onOffsetChanged(int windowIndex, int xOffset, int yOffset);
    void onSelected(int index);
    void onChanged(int windowIndex);
    void onHide(int windowIndex);
    void onSizeChanged(int windowIndex, int orientation);
    void onLayoutChanged(int windowIndex, int direction, int index);
    void onFullScreenChanged(boolean full);
    void onReset(int windowIndex);
    /**
     * Zoom begin and end each carry the ZoomType, so an implementation can pair them.
     */
    void onZoomBegin(int windowIndex, ZoomType ziz);
    void onZoomEnd(int windowIndex, ZoomType ziz);
    void onDirectionChanged(Direction direction);
    void onDirectionEnd(Direction direction);
    void onShow(int windowIndex);
    boolean onFlingTouch(int windowIndex, MotionEvent event, MotionEvent event1, float velocityX, float velocityY, Direction direction);
    void onControlChanged(int windowIndex, ControlType type);
    void onDetach(int windowIndex);
    void onClose(int windowIndex);
    /**
     * onPair returns a boolean for a channel number, while onAttach returns nothing and also
     * receives an EpochTime.
     */
    boolean onPair(int windowIndex, int channelNo);
    void onAttach(int windowIndex, EpochTime time, int channelNo);
    void onAlpha(int windowIndex, float alpha);
    void onDragged(int windowIndex, float x, float y);
    boolean onSwipe(int windowIndex, Direction direction);
    void onRotate(int windowIndex, float rotation);
    void onSwap(int windowIndex, EpochTime from, EpochTime to);
    void onBadFile(int index);
    void onFrameLost(int index);
    /**
     * Delivers an IVS message string together with a byte buffer and three long values.
     */
    void onIVSInfo(int index, String IvsMsg, byte[] buffer, long time, long frameTime, long frameNumber);
    void onNetworkDisconnected(int index);
    void onPlayFinished(int index);
    void onPlayerTimeAndStamp(int handle, String logInfo,long localTime,long playerTime);
    void onProgressStatus(int index, String progress);
    void onReceiveData(int index, int length);
    void onRecordStop(int index, int errorcode);
    void onResolutionChanged(int index, int width, int height);
    void onStreamLogInfo(int index, String logInfo);
    void onZoomTo(int index, float ratio);

    void onWindowClosed(int index);
    void onMove(int index, float rawX, float rawY);
}
