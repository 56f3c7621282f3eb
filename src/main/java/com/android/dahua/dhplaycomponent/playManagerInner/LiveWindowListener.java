/*
 * Adapts gesture, window-layout and stream events from the play-window layer into calls on an
 * optional StreamCallback, WindowCallback and PtzController, and on the PlayWindowManager given to
 * the constructor. Stream result codes become a PlayStatusType through a mapper chosen from the
 * class of the camera parameter stored for the channel's window. A Handler keeps a per-channel
 * start timeout: a stream-start request schedules a message keyed by channel + 1, and played,
 * finished, failed or disconnected events remove it; if none arrives in time, a timeout status is
 * reported. The three callbacks and the delay are set after construction and may stay null or
 * zero, so each use checks for null first. release() drops every reference and the handler itself,
 * so it should be the last call made on an instance.
 */
package com.android.dahua.dhplaycomponent.playManagerInner;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.camera.PBCamera.CloudBasePBCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.CloudPBCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.DPSPBCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.ExpressPbCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.FileCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.FinanceCloudPBCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.RTSPPBCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.CloudBaseRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.CloudRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.CommunityCloudRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.DPSRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.ExpressRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.FinanceCloudRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera;
import com.android.dahua.dhplaycomponent.camera.RTCamera.RTSPRTCamera;
import com.android.dahua.dhplaycomponent.common.PlayStatusType;
import com.android.dahua.dhplaycomponent.common.PtzOperation;
import com.android.dahua.dhplaycomponent.common.PtzZoomState;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ControlType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.Direction;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.EventType;
import com.android.dahua.dhplaycomponent.windowcomponent.entity.ZoomType;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.EpochTime;

import app.log.Logger2;
import app.playwindow.core.api.PlayWindowManager;
import app.playwindow.core.api.PtzController;
import app.playwindow.core.api.StreamCallback;
import app.playwindow.core.api.WindowCallback;
import app.playwindow.gesture.EmptyPlayEventListener;
import app.playwindow.gesture.PlayEventListener;

/**
 * 播放监听器
 */

public class LiveWindowListener extends EmptyPlayEventListener implements PlayEventListener {

    /**
     * Receives the PTZ commands built from zoom, rotate, swipe and direction gestures; while null,
     * those gestures send no PTZ command.
     */
    private PtzController ptzController = null;
    /**
     * Receives play statuses, timeouts, timestamps and stream data; while null, onScroll and
     * onAttach return without doing anything, including the manager update.
     */
    private StreamCallback streamCallback = null;
    /**
     * Receives the window, touch and layout events; when it is set, onPair, onFlingTouch and
     * onTouchEvent forward to it and return false instead of asking the superclass.
     */
    private WindowCallback windowCallback = null;
    /**
     * Set once in the constructor and cleared only by release(); it supplies the per-channel
     * WindowChannelInfo used for status mapping and mp4 timing, and is told about played, loading
     * and paging changes.
     */
    private PlayWindowManager phoneNoView = null;
    /**
     * Start timeout in seconds; 0 or a negative value disables the timeout because onVisible
     * schedules a message only when it is above zero.
     */
    private int delaySeconds = 0;

    /**
     * Messages carry only a what code of channel + 1; when one is delivered, the channel has not
     * reported played, finished, failed or disconnected within delaySeconds.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (streamCallback != null) {
                // Undoes the +1 offset applied in onVisible, so a message with what 3 reports a
                // timeout for channel 2; -1 stands in for the result code because no player code
                // exists for a timeout.
                streamCallback.onPlayStatus(msg.what - 1, PlayStatusType.eStatusTimeOut, -1);
            }
        }

    };

    /**
     * The manager may be null; every later use is guarded, so a null manager only turns off status
     * mapping and window updates.
     */
    public LiveWindowListener(PlayWindowManager phoneNoView) {
        this.phoneNoView = phoneNoView;
    }

    /**
     * 将AppLogic方向改成转换为playclient方向
     */
    private PtzOperation toPtzOperation(Direction direction) {


        // Any Direction constant not listed below leaves this null, and the PTZ controller then
        // receives a null operation; a null direction throws a NullPointerException at the switch.
        PtzOperation ptzOperation = null;

        switch (direction) {

            case Up:
                ptzOperation = PtzOperation.up;
                break;
            case Down:
                ptzOperation = PtzOperation.down;
                break;
            case Left:
                ptzOperation = PtzOperation.left;
                break;
            case Right:
                ptzOperation = PtzOperation.right;
                break;
            case Left_up:
                ptzOperation = PtzOperation.leftUp;
                break;
            case Left_down:
                ptzOperation = PtzOperation.leftDown;
                break;
            case Right_up:
                ptzOperation = PtzOperation.rightUp;
                break;
            case Right_down:
                ptzOperation = PtzOperation.rightDown;
                break;


        }

        return ptzOperation;
    }


    /**********************************资源回收**********************************/

    public void clearMessages() {
        // Removes every pending timeout for every channel at once, unlike removeStreamMessage,
        // which removes one channel's; after release() the handler is null and this call does
        // nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Uses the same channel + 1 key as onVisible, so removeStreamMessage(0) cancels the message
     * scheduled with what 1; cancelling a channel that has nothing pending does nothing.
     */
    public void removeStreamMessage(int channel) {
        if (handler != null) {
            handler.removeMessages(channel + 1);
        }

    }

    /**
     * Pending messages are removed before the handler reference is cleared so no timeout fires
     * into an instance with no callbacks; afterwards every guarded method of this class skips its
     * handler, callback and manager work.
     */
    public void release() {
        this.ptzController = null;
        this.streamCallback = null;
        this.windowCallback = null;
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        this.phoneNoView = null;

    }


    public void setStreamCallback(StreamCallback streamCallback) {
        this.streamCallback = streamCallback;
    }

    public void setWindowCallback(WindowCallback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public void setPtzController(PtzController ptzController) {
        this.ptzController = ptzController;
    }

    /**
     * Read only when a stream-start request arrives, so a new value affects the next request, not
     * a timeout that is already scheduled.
     */
    public void setDelaySeconds(int delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    /**********************************流处理**********************************/

    @Override
    public void onReceiveData(int channel, int dataType) {

        if (streamCallback != null) {
            streamCallback.onReceiveData(channel, dataType);
        }
    }


    /**
     * Turns a player result for a channel into a PlayStatusType, cancels the start timeout on
     * terminal statuses, and then notifies both the stream callback and the manager. Nothing
     * happens at all when the stream callback is null, and the method returns early when the
     * manager, the window info or its camera parameter is missing.
     */
    @Override
    public void onScroll(int channel, int resultID, int m_type) {
        Logger2.e("LiveWindowListener", "onPlayerResult" + "type:" + m_type + "code:" + "---" + resultID);

        if (streamCallback != null) {
            if (phoneNoView == null) {
                return;
            }

            // Stays eStatusUnknow when the camera parameter matches none of the classes tested
            // below and m_type is not 99.
            PlayStatusType status = PlayStatusType.eStatusUnknow;
            WindowChannelInfo win_info = phoneNoView.getWindowChannelInfo(channel);

            if (win_info == null || win_info.getCameraParam() == null) {
                return;
            }

            // RTSP cameras are tested in their own if, not in the else-if chain, so a class that
            // also matched a later test would have its status replaced there.
            if (win_info.getCameraParam() instanceof RTSPRTCamera ||
                    win_info.getCameraParam() instanceof RTSPPBCamera) {
                Logger2.e("LiveWindowListener", "code1:" + resultID);
                status = PlayStateMapper.toPlayStatusFromState(resultID);
            }
            if (win_info.getCameraParam() instanceof LCRTCamera) {
                Logger2.e("LiveWindowListener", "LCRTCamera code:" + resultID);
                // For LCRTCamera the mapper depends on m_type: with m_type 5 the code is treated
                // as a result and mapped with PlayResultMapper, any other m_type maps it as a
                // state.
                if (m_type == 5)
                    status = PlayResultMapper.toPlayStatusFromResult(resultID);
                else
                    status = PlayStateMapper.toPlayStatusFromState(resultID);
            } else if (win_info.getCameraParam() instanceof ExpressRTCamera ||
                    win_info.getCameraParam() instanceof ExpressPbCamera ||
                    win_info.getCameraParam() instanceof DPSRTCamera ||
                    win_info.getCameraParam() instanceof DPSPBCamera ||
                    win_info.getCameraParam() instanceof CloudBaseRTCamera ||
                    win_info.getCameraParam() instanceof CloudBasePBCamera ||
                    win_info.getCameraParam() instanceof FinanceCloudRTCamera ||
                    win_info.getCameraParam() instanceof FinanceCloudPBCamera) {
                status = PlayStatusMapper.toPlayStatus(resultID);
                Logger2.e("LiveWindowListener", "code2:" + resultID);
            } else if (win_info.getCameraParam() instanceof CloudRTCamera ||
                    win_info.getCameraParam() instanceof CloudPBCamera) {
                status = PlayErrorMapper.toPlayStatusFromError(resultID);
                Logger2.e("LiveWindowListener", "code3:" + resultID);
            }
            // Runs after the chain, so for LCPBCamera only an m_type of 1 assigns a status;
            // LCPBCamera with any other m_type keeps what the earlier tests left, eStatusUnknow
            // unless another test matched.
            if (win_info.getCameraParam() instanceof LCPBCamera && m_type == 1) {
                status = PlayErrorMapper.toPlayStatusFromError(resultID);
            }
            // Also outside the chain, so for a CommunityCloudRTCamera the state mapping here
            // replaces whatever status an earlier test assigned.
            if (win_info.getCameraParam() instanceof CommunityCloudRTCamera) {
                Logger2.e("LiveWindowListener", "CommunityCloudRTCamera:" + resultID);
                status = PlayStateMapper.toPlayStatusFromState(resultID);
            }
            // Checked last, so m_type 99 forces ePlayFailed for every camera class, overriding all
            // mappings above.
            if(m_type == 99){// type 99 is reported as a failure
                status = PlayStatusType.ePlayFailed;
            }

            // These four statuses end the stream attempt, so the pending start timeout for this
            // channel is cancelled; without this a failed stream would later be reported as a
            // timeout as well.
            if (status == PlayStatusType.eNetworkaAbort ||
                    status == PlayStatusType.ePlayFailed ||
                    status == PlayStatusType.ePlayEnd ||
                    status == PlayStatusType.eBadFile) {
                if (handler != null) {
                    handler.removeMessages(channel + 1);
                }
            }
            Logger2.e("LiveWindowListener", status.toString());
            // The callback receives the raw resultID alongside the mapped status, while the
            // manager receives only the status.
            streamCallback.onPlayStatus(channel, status, resultID);
            phoneNoView.onPlayStatus(channel, status);
        }

    }

    @Override
    public boolean onStart(int channel) {
        Logger2.e("LiveWindowListener", "onWindowLongPressed" + channel);
        return super.onStart(channel);
    }

    @Override
    public void onChanged(int channel) {
        Logger2.e("LiveWindowListener", "onMoveWindowBegin" + channel);
        super.onChanged(channel);
        if (windowCallback != null) {
            windowCallback.onStart(channel);
        }

    }

    @Override
    public boolean onScaleEnd(int channel, float vx, float vy) {
        Logger2.e("LiveWindowListener", "onMoveWindowEnd" + channel + "x:" + vx + "y:" + vy);
        super.onScaleEnd(channel, vx, vy);
        if (windowCallback != null) {
            windowCallback.onMoveEnd(channel, vx, vy);
        }
        // Always returns false, whatever the superclass returned.
        return false;
    }

    @Override
    public void onDetach(int channel) {

        super.onDetach(channel);
        Logger2.e("LiveWindowListener", "onWindowSelected" + channel);

        if (windowCallback != null) {
            windowCallback.onDetach(channel);
        }

    }

    @Override
    public void onMove(int channel, float vx, float vy) {
        Logger2.e("LiveWindowListener", "onMovingWindow" + channel + "x:" + vx + "y:" + vy);
        super.onMove(channel, vx, vy);
        if (windowCallback != null) {
            windowCallback.onMove(channel, vx, vy);

        }
    }

    @Override
    public void onRegion(int nCurCellNumber, int nCurPageIndex, int nPreCellNumber, int nPrePageIndex) {
        super.onRegion(nCurCellNumber, nCurPageIndex, nPreCellNumber, nPrePageIndex);


        Logger2.e("LiveWindowListener", "onSplitNumber---prePage:" + nPrePageIndex + "---newPage:" + nCurPageIndex);
        Logger2.e("LiveWindowListener", "onSplitNumber---nPreCellNumber:" + nPreCellNumber + "---nCurCellNumber" + nCurCellNumber);
        if (phoneNoView != null) {
            phoneNoView.onSplitNumber(nCurCellNumber, nCurPageIndex, nPreCellNumber, nPrePageIndex);
        }

        if (windowCallback != null) {
            windowCallback.onRegion(nCurCellNumber, nCurPageIndex, nPreCellNumber, nPrePageIndex);
        }

    }

    @Override
    public void onSizeChanged(int _nPreWndServIndx, int _nCurWndServIndx) {
        Logger2.e("LiveWindowListener", "onSwapCell moveWinIndex=" + _nPreWndServIndx + " desWinIndex=" + _nCurWndServIndx);
        super.onSizeChanged(_nPreWndServIndx, _nCurWndServIndx);
        if (windowCallback != null) {
            windowCallback.onSizeChanged(_nPreWndServIndx, _nCurWndServIndx);
        }

    }

    @Override
    public void onOffsetChanged(int newOffset, int oldOffSet, int wndSerialNum) {
        super.onOffsetChanged(newOffset, oldOffSet, wndSerialNum);
        Logger2.e("LiveWindowListener", "onPageChange---prePage:" + oldOffSet + "---newPage:" + newOffset + "---type:" + wndSerialNum);
        if (phoneNoView != null) {
            phoneNoView.onPageChange(newOffset, oldOffSet, wndSerialNum);


        }

        if (windowCallback != null) {
            windowCallback.onOffsetChanged(newOffset, oldOffSet, wndSerialNum);
        }

    }

    @Override
    public void onLayoutChanged(int largeenlargecell, int x, int y) {
        super.onLayoutChanged(largeenlargecell, x, y);

        if (windowCallback != null) {
            windowCallback.onLayoutChanged(largeenlargecell, x, y);
        }
    }

    @Override
    public void onIndexChanged(int nNewWinIndex, int nOldWinIndex) {
        super.onIndexChanged(nNewWinIndex, nOldWinIndex);
        Logger2.e("LiveWindowListener", "oldWinIndex:---" + nOldWinIndex + "---newWinIndex:" + nNewWinIndex);

        // Skips the callback when the reported new and old index are equal, so only a real change
        // of selected window is forwarded.
        if (nOldWinIndex != nNewWinIndex) {
            if (windowCallback != null) {
                windowCallback.onIndexChanged(nNewWinIndex, nOldWinIndex);
            }
        }

    }

    @Override
    public boolean onPair(int channel, int second_channel) {
        Logger2.e("LiveWindowListener", "onWindowDBClick---nWinIndex:" + channel);
        // When a window callback exists, it handles the event and false is returned; only without
        // one does the superclass decide the result.
        if (windowCallback != null) {
            windowCallback.onPair(channel, second_channel);
            return false;
        } else {
            return super.onPair(channel, second_channel);
        }

    }


    @Override
    public void onSelected(int channel) {
        Logger2.e("LiveWindowListener", "onFishEyeZoomBegin");
        super.onSelected(channel);

        if (windowCallback != null) {
            windowCallback.onSelected(channel);
        }

    }

    @Override
    public void onTranslateMove(int channel, float v3, float v4) {
        super.onTranslateMove(channel, v3, v4);

        if (windowCallback != null) {
            windowCallback.onTranslateMove(channel, v3, v4);
        }
    }

    @Override
    public void onReset(int channel) {
        Logger2.e("LiveWindowListener", "onEZoomEnd");
        super.onReset(channel);

    }

    @Override
    public void onControlChanged(int channel, ControlType controlType) {
        super.onControlChanged(channel, controlType);
        Logger2.e("LiveWindowListener", "onControlClick" + channel);

        if (windowCallback != null) {
            windowCallback.onControlChanged(channel, controlType);
        }
    }


    @Override
    public void onClose(int channel) {
        Logger2.e("LiveWindowListener", "onPTZZoomBegin");
        super.onClose(channel);

        if (ptzController != null) {
            // Starts a PTZ zoom with a value of 0 and the default operation; onRotate then sends
            // zooming updates and onZoomEnd sends the zoom end with the direction.
            ptzController.onPtzZoom(channel, 0, PtzOperation.deFault, PtzZoomState.zoomBegin);
        }

    }

    @Override
    public void onPan(int channel, float v3, float v4) {


        if (windowCallback != null) {
            windowCallback.onPan(channel, v3, v4);
        }


    }

    @Override
    public void onAlpha(int channel, float alpha) {
        Logger2.e("LiveWindowListener", "onFishEyeZooming" + alpha);
        super.onAlpha(channel, alpha);
        if (windowCallback != null) {
            windowCallback.onAlpha(channel, alpha);
        }

    }

    @Override
    public void onRotate(int channel, float Degree) {
        Logger2.e("LiveWindowListener", "onPTZZooming" + Degree);
        super.onRotate(channel, Degree);


        if (ptzController != null) {
            // The rotation value from the gesture is passed through unchanged as the zooming
            // amount, with the default operation.
            ptzController.onPtzZoom(channel, Degree, PtzOperation.deFault, PtzZoomState.zooming);
        }

    }

    @Override
    public void onZoomBegin(int channel, ZoomType type) {
        Logger2.e("LiveWindowListener", "onFishEyeZoomEnd" + type.toString());
        super.onZoomBegin(channel, type);


        if (windowCallback != null) {
            windowCallback.onZoomBegin(channel);
        }

    }

    @Override
    public void onZoomEnd(int channel, ZoomType type) {
        Logger2.e("LiveWindowListener", "onPTZZoomEnd" + type.toString());
        super.onZoomEnd(channel, type);


        // Only ZOOM_IN and ZOOM_OUT send a zoom end to the controller; any other ZoomType ends
        // without a PTZ call.
        switch (type) {

            case ZOOM_IN:

                if (ptzController != null) {

                    ptzController.onPtzZoom(channel, 0, PtzOperation.zoomin, PtzZoomState.zoomEnd);
                }


                break;
            case ZOOM_OUT:

                if (ptzController != null) {

                    ptzController.onPtzZoom(channel, 0, PtzOperation.zoomout, PtzZoomState.zoomEnd);
                }
                break;
        }

    }

    @Override
    public void onZoomTo(int channel, float nRate) {
        Logger2.e("LiveWindowListener", "onEZooming" + nRate);
        super.onZoomTo(channel, nRate);

    }

    @Override
    public void onShow(int channel) {
        Logger2.e("LiveWindowListener", "onEZoomBegin");
        super.onShow(channel);

    }

    @Override
    public void onTranslateStep(int channel, float vx, float vy) {
        super.onTranslateStep(channel, vx, vy);
    }

    @Override
    public void onPanMove(int channel, float vx, float vy) {
        super.onPanMove(channel, vx, vy);

        if (windowCallback != null) {
            // Forwards the pan-move values as the window callback's translate-end event.
            windowCallback.onTranslateEnd(channel, vx, vy);
        }
    }

    @Override
    public void onScaleStep(int channel, float vx, float vy) {


        if (windowCallback != null) {
            windowCallback.onScaleStep(channel, vx, vy);
        }
    }

    @Override
    public void onScaleBegin(int channel, float vx, float vy) {


        if (windowCallback != null) {
            windowCallback.onScaleBegin(channel, vx, vy);
        }
    }

    @Override
    public void onDragged(int channel, float vx, float vy) {
        super.onDragged(channel, vx, vy);

        if (windowCallback != null) {
            windowCallback.onDragged(channel, vx, vy);
        }
    }

    @Override
    public void onPosition(int nPercent, int nStamp, int nSeekType) {
        super.onPosition(nPercent, nStamp, nSeekType);

        if (windowCallback != null) {
            windowCallback.onPosition(nPercent, nStamp, nSeekType);
        }
    }

    @Override
    public void onNetworkDisconnected(int channel) {
        super.onNetworkDisconnected(channel);
        Logger2.e("LiveWindowListener", "onNetworkDisconnected" + channel);
        if (handler != null) {
            handler.removeMessages(channel + 1);
        }
        if (streamCallback != null) {
            streamCallback.onPlayStatus(channel, PlayStatusType.eNetworkaAbort, -1);
        }
        if (phoneNoView != null) {
            phoneNoView.onPlayStatus(channel, PlayStatusType.eNetworkaAbort);
        }

    }

    @Override
    public void onResolutionChanged(int channel, int widht, int height) {
        if (streamCallback != null) {
            streamCallback.onResolutionChanged(channel, widht, height);
        }
    }

    @Override
    public void onPlayFinished(int channel) {
        super.onPlayFinished(channel);
        if (handler != null) {
            handler.removeMessages(channel + 1);
        }
        if (streamCallback != null) {
            streamCallback.onPlayStatus(channel, PlayStatusType.ePlayOver, -1);
        }
    }

    @Override
    public void onPlayerTimeAndStamp(int channel, String fileName, long millisecond, long season) {
        super.onPlayerTimeAndStamp(channel, fileName, millisecond, season);

        if (phoneNoView != null) {
            // The millisecond value is stored as the window's current progress before the stream
            // callback hears of it, so readers of the window info see the same position the
            // callback receives.
            WindowChannelInfo win_info = phoneNoView.getWindowChannelInfo(channel);
            if (win_info != null) {
                win_info.setCurrentProgress(millisecond);
            }

        }
        if (streamCallback != null) {
            streamCallback.onPlayerTimeAndStamp(channel, millisecond, season);
        }
    }

    @Override
    public void onProgressStatus(int channel, String message) {
        super.onProgressStatus(channel, message);
        if (streamCallback != null) {
            streamCallback.onProgressStatus(channel, message);
        }
    }

    @Override
    public void onStreamLogInfo(int channel, String log) {
        super.onStreamLogInfo(channel, log);
        if (streamCallback != null) {
            streamCallback.onStreamLogInfo(channel, log);
        }
    }

    @Override
    public void onBadFile(int channel) {
        super.onBadFile(channel);
        if (streamCallback != null) {
            streamCallback.onPlayStatus(channel, PlayStatusType.eBadFile, -1);
        }
    }

    @Override
    public void onIVSInfo(int channel, String frameTimeString, byte[] data, long dataSize, long dataWidth, long dataHeight) {
        super.onIVSInfo(channel, frameTimeString, data, dataSize, dataWidth, dataHeight);

    }

    @Override
    public void onAttach(int channel, EpochTime timeOfAttach, int nResID) {
        super.onAttach(channel, timeOfAttach, nResID);
        if (streamCallback != null) {
            if (phoneNoView != null) {
                WindowChannelInfo win_info = phoneNoView.getWindowChannelInfo(channel);
                if (win_info != null && win_info.getCameraParam() != null) {
                    // The mp4 start time is set by onSwap; when it is above 0 for a FileCamera,
                    // nResID is reported as milliseconds converted to whole seconds by integer
                    // division, so 12345 becomes 12.
                    if ((win_info.getCameraParam() instanceof FileCamera) && win_info.getMp4StartTime() > 0) {
                        streamCallback.onPlayTime(channel, nResID / 1000);
                    } else {
                        // All other cameras, and file cameras without a stored mp4 start time,
                        // report the attach time as epoch seconds.
                        streamCallback.onPlayTime(channel, timeOfAttach.toEpochSeconds());
                    }
                }
            }
        }
    }

    @Override
    public void onSwap(int channel, EpochTime startTime, EpochTime endTime) {
        super.onSwap(channel, startTime, endTime);
        if (streamCallback != null) {
            // Both ends of the range are converted to epoch seconds before reaching the callback.
            streamCallback.onTimeRange(channel, startTime.toEpochSeconds(), endTime.toEpochSeconds());
        }
        if (phoneNoView != null) {
            WindowChannelInfo win_info = phoneNoView.getWindowChannelInfo(channel);
            // mp4 files keep their start time for the attach callback
            if (win_info != null && win_info.getCameraParam() != null && win_info.getCameraParam() instanceof FileCamera
                    && ((FileCamera) win_info.getCameraParam()).getFileCameraParam().getFilePath().toLowerCase()
                    .contains("mp4")) {
                // The match is a case-insensitive substring test on the whole path, so both
                // clip.MP4 and a folder named mp4 qualify; the stored start time switches onAttach
                // to the nResID-based time.
                win_info.setMp4StartTime(startTime.toEpochSeconds());
            }
        }
    }

    @Override
    public void onFrameLost(int lostframes) {

    }

    @Override
    public boolean onFlingTouch(int channel, MotionEvent downMotionEvent, MotionEvent currentMotionEvent, float distanceX, float distanceY, Direction direction) {


        // As in onPair, a present window callback takes the fling and false is returned; otherwise
        // the superclass result is returned.
        if (windowCallback != null) {
            windowCallback.onFlingTouch(channel, downMotionEvent, currentMotionEvent, distanceX, distanceY, direction);
        } else {
            return super.onFlingTouch(channel, downMotionEvent, currentMotionEvent, distanceX, distanceY, direction);
        }
        return false;
    }

    @Override
    public void onDirectionEnd(Direction direction) {
        Logger2.e("LiveWindowListener", "onSlippingBegin" + direction.toString());
        super.onDirectionEnd(direction);

        if (ptzController != null && phoneNoView != null) {
            // PTZ is checked for the currently selected window, not for a channel passed in,
            // because this event carries only a direction.
            if (phoneNoView.isPtzEnabled(phoneNoView.getSelectedWindowIndex())) {
                // Channel -1 is passed because no channel is known for this event; this call and
                // onDirectionChanged's differ only in the third argument, false here and true
                // there.
                ptzController.onPtzDirection(-1, toPtzOperation(direction), false, false);
            }

        }


    }

    @Override
    public void onDirectionChanged(Direction direction) {
        Logger2.e("LiveWindowListener", "onSlippingEnd" + direction.toString());
        super.onDirectionChanged(direction);

        if (ptzController != null && phoneNoView != null) {
            if (phoneNoView.isPtzEnabled(phoneNoView.getSelectedWindowIndex())) {
                // Same selected-window PTZ check as onDirectionEnd, with the third argument true.
                ptzController.onPtzDirection(-1, toPtzOperation(direction), true, false);
            }

        }

    }

    @Override
    public void onVisible(int channel) {
        Log.d("LiveWindowListener", "onStreamStartRequest---" + channel);

        if (handler != null) {
            // The timeout is scheduled only with a positive delay, for example a delay of 5 on
            // channel 2 posts what 3 to fire after 5000 ms.
            if (delaySeconds > 0) {
                // Scheduling the same channel again before a cancel leaves more than one message
                // with this what pending; a single removeMessages(channel + 1) clears them all.
                handler.sendEmptyMessageDelayed(channel + 1, delaySeconds * 1000);
            }

        }

        if (streamCallback != null) {
            // The start-request status is reported whether or not a timeout was scheduled.
            streamCallback.onPlayStatus(channel, PlayStatusType.eStreamStartRequest, -1);
        }

        if (phoneNoView != null) {
            phoneNoView.onStreamStartRequest(channel);
        }

    }

    @Override
    public void onHide(int channel) {
        super.onHide(channel);
        Logger2.e("LiveWindowListener", "onStreamPlayed---" + channel);
        if (handler != null) {
            // The stream is playing, so its start timeout is cancelled before the played status is
            // reported.
            handler.removeMessages(channel + 1);
        }

        if (streamCallback != null) {
            streamCallback.onPlayStatus(channel, PlayStatusType.eStreamPlayed, -1);
        }

        if (phoneNoView != null) {
            phoneNoView.onStreamPlayed(channel);
        }
        if (phoneNoView != null) {
            // After the played notice, the manager is told the window is playing, its controls are
            // enabled and loading is off.
            phoneNoView.setPlaying(channel, true);
        }
        if (phoneNoView != null) {
            phoneNoView.setControlsEnabled(channel, true);
        }
        if (phoneNoView != null) {
            phoneNoView.setLoading(channel, false);
        }

    }

    @Override
    public void onRecordStop(int channel, int resultId) {
        //录像结束
    }

    @Override
    public boolean onSwipe(int channel, Direction direction) {
        Logger2.e("LiveWindowListener", "onWindowLongPressBegin" + channel);
        if (ptzController != null && phoneNoView != null) {
            // Unlike the direction events above, this one checks PTZ for the pressed channel and
            // passes that channel on, with the fourth argument true.
            if (phoneNoView.isPtzEnabled(channel)) {
                ptzController.onPtzDirection(channel, toPtzOperation(direction), false, true);
            }

        }

        return super.onSwipe(channel, direction);
    }

    @Override
    public boolean onTranslateDirection(int channel, Direction direction) {
        Logger2.e("LiveWindowListener", "onWindowLongPressing" + channel);
        return super.onTranslateDirection(channel, direction);
    }

    @Override
    public boolean onDirectionFling(int channel, Direction direction) {
        Logger2.e("LiveWindowListener", "onWindowLongPressEnd" + channel);
        if (ptzController != null && phoneNoView!=null) {
            if (phoneNoView.isPtzEnabled(channel)){



                // Same call as in onSwipe except that the third argument is true.
                ptzController.onPtzDirection(channel, toPtzOperation(direction), true, true);
            }
        }

        return super.onDirectionFling(channel, direction);
    }

    @Override
    public boolean onFlingEvent(int channel, MotionEvent downMotionEvent, MotionEvent currentMotionEvent, float velocityX, float velocityY, Direction direction) {
        return super.onFlingEvent(channel, downMotionEvent, currentMotionEvent, velocityX, velocityY, direction);
    }

    @Override
    public boolean onStop(int channel) {
        super.onStop(channel);
        // Returns true whatever the superclass returned.
        return true;
    }


    @Override
    public boolean onReady(int channel) {
        super.onReady(channel);
        // Returns true whatever the superclass returned.
        return true;
    }

    @Override
    public boolean onTouchEvent(int channel, MotionEvent event) {

        // Same routing as onPair: a present window callback gets the touch and false is returned,
        // otherwise the superclass answers.
        if (windowCallback != null) {
            windowCallback.onTouchEvent(channel, event);
        } else {
            return super.onTouchEvent(channel, event);
        }
        return false;
    }

    @Override
    public void onWindowClosed(int channel) {
        super.onWindowClosed(channel);
    }

    @Override
    public void onFullScreenChanged(boolean full) {
        super.onFullScreenChanged(full);
    }

    @Override
    public boolean onEvent(EventType eventType, String param1, String param2) {
        return super.onEvent(eventType, param1, param2);
    }


}
