/*
 * Keeps a paged grid of play windows: each cell index maps to a WindowSlot that holds an
 * LCOpenSDK_PlayWindow, its stream JSON, an idle flag and a mapped play index, and cells are
 * grouped into pages of pageSize. setWindowLayout builds the slots and page groups. After that,
 * playWindow or replaceWindow attach windows and append a new page once the last page is fully
 * busy, while trimPages drops trailing idle pages and saves remapped indexes in smallToBig so
 * recreated slots get them back. Stream JSON is dispatched on whether it names LCRTCamera (live),
 * LCPBCamera (recorded playback with record-file lookup and seeking) or neither (generic JSON
 * play). Touch, paging, focus and single-window changes update the shared page and selection state
 * and report to the CellTouchHandler controller, and the refresh methods stop or pause windows on
 * pages left and start those on pages shown.
 */
package app.player;

import android.text.TextUtils;
import android.util.Log;

import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBCamera;
import com.android.dahua.dhplaycomponent.camera.PBCamera.LCPBRecordFileInfo;
import com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera;
import app.player.cell.CellTouchHandler;
import com.android.dahua.dhplaycomponent.windowcomponent.utils.SnapshotManager;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.lechange.common.log.Logger;
import com.lechange.opensdk.LCOpenSDK_EventListener;
import com.lechange.opensdk.LCOpenSDK_PlayWindow;
import com.lechange.opensdk.LCOpenSDK_Utils;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放窗口管理器
 */
public class PlayWindowManager {
    /**
     * Receives touch, focus, paging and mode callbacks. The touch, paging, focus and mode-switch
     * paths call it without a null check, so setController must run before them.
     */
    private CellTouchHandler controller;

    /**
     * Slots keyed by cell index (grid position). Because this is a ConcurrentHashMap, trimPages
     * can remove entries while stopAllWindows is still iterating the same map without a
     * ConcurrentModificationException.
     */
    private Map<Integer, WindowSlot> windowSlots;

    // 回收窗口时保存的播放索引
    private Map<Integer, Integer> smallToBig = new HashMap<>();

    /**
     * One group per page: a group's index is its page number and its list holds the cell indexes
     * on that page. setWindowLayout rebuilds the list, and other methods extend or shorten it one
     * page at a time.
     */
    private List<WindowGroup2> groups = new LinkedList<>();

    // 窗口选择索引
    private int selectedIndex = 0;

    // 窗口播放索引
    private int playIndex = 0;

    // 是否全屏播放
    private boolean singleWindowMode = false;

    // 是否锁定
    private boolean inputLocked = false;

    /**
     * Set by setOption key 1 and by setGestureEnabled; touch start and end are not taken while
     * this is false.
     */
    private boolean gestureEnabled = true;

    /**
     * True between an accepted touch start and its end, so a second touch start is refused until
     * onTouchEnd clears it; setOption key 2 also writes it.
     */
    private boolean touchActive = false;

    /**
     * Gates nextPage and prevPage; setOption key 3 turns it off for any nonzero value.
     */
    private boolean navigationEnabled = true;

    /**
     * Only stored by setKeepAlive and reported by isAutoPlay.
     */
    private boolean autoPlayAllowed = false;

    /**
     * Set by setRecordAllowed; setSuppressed can mark a slot suppressed only while this is true.
     */
    private boolean brotherEnabled = false;

    // 每页窗口个数
    private int pageSize = 0;
    /**
     * Page size in force before the latest layout change; it stays zero until setWindowLayout has
     * changed the size twice, and flushFirstWindow passes it to the controller.
     */
    private int lastPageSize = 0;

    /**
     * Page shown before the last page change; it is reported alongside currentPage to the
     * controller.
     */
    private int previousPage = 0 ;
    /**
     * Zero-based page in grid mode; in single-window mode getCurrentPage reports the selected play
     * index instead.
     */
    private int currentPage = 0 ;
    // 总页数
    private int pageCount = 1 ;

    // 窗口总个数
    private int windowCount = 0 ;
    // 最大窗口个数 
    private  int maxWindows = 16 ;

    // 停止播放
    private boolean forceStop = false;

    /**
     * When true, a trailing idle page still counts in getVisiblePageCount and trimPages skips its
     * final page reset.
     */
    private boolean pagesLocked = false;

    /**
     * Only stored and returned here.
     */
    private boolean autoStart = true;

    /**
     * Per window index, the begin and end times of the record file that playPlayback last started;
     * seekPlayback seeks inside the running stream only when the target falls strictly within this
     * range.
     */
    private Map<Integer, TimeRange> beginTimeRange;


    /**
     * Logging is switched on at construction. Slots and groups stay empty until setWindowLayout
     * runs, which playWindow and replaceWindow rely on because they read groups.get(pageCount -
     * 1).
     */
    public PlayWindowManager() {
        windowSlots =  new ConcurrentHashMap<>();
        beginTimeRange = new HashMap<>();
        configureLog(true);
    }

    /**
     * 窗口组
     */
    private class WindowGroup2 {
        // 组索引
        int index;
        // 当前组下的窗口索引
        List<Integer> windowIndexes ;
        /**
         * The index stays 0 until the creator sets it to the page number.
         */
        public WindowGroup2() {
            windowIndexes = new ArrayList<Integer>();
        }

        // 组中所有窗口是否空闲
        public boolean allIdle() {
            // Cells whose slot is missing count as idle, and an empty group returns true.
            Iterator<Integer> it = windowIndexes.iterator();
            while (it.hasNext()) {
                WindowSlot slot = getSlot(it.next());
                if(slot != null) {
                    if (!slot.idle) {
                        return false;
                    }
                }
            }
            return true;
        }

        // 组中所有窗口是否占用
        public boolean allBusy() {
            // Unlike allIdle, a missing slot makes the group not busy. An empty group still
            // returns true, so it counts as both idle and busy.
            Iterator<Integer> it = windowIndexes.iterator();
            while (it.hasNext()) {
                WindowSlot slot = getSlot(it.next());
                if(slot == null || slot.idle) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Times are stored in the units of the record file info and start at 0, so a range that
     * seekPlayback creates on demand covers nothing and forces a full restart.
     */
    private class TimeRange {
        private int beginTime = 0 ;
        private int endTime = 0 ;

        public TimeRange() {

        }

        public int getEndTime2() {
            return endTime;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }
    }

    /**
     * Per-cell state. cellIndex equals the slot's key in windowSlots, while mappedIndex is the
     * play index; it starts equal to the cell index and only swapWindows changes it.
     */
    private class WindowSlot {
        LCOpenSDK_PlayWindow window;
        LCOpenSDK_EventListener listener;
        String tag;

        /**
         * True when no window is playing in this cell; page growth and trimming are decided from
         * this flag.
         */
        boolean idle;

        /**
         * Grid position, the same value as the map key.
         */
        int cellIndex;

        // 关联播放库索引
        int mappedIndex;

        /**
         * Stored from the auto flag of playWindow or replaceWindow.
         */
        boolean autoPlay;
        /**
         * Stream description as JSON; its text decides which play and stop calls are used.
         */
        String url;
        /**
         * Secondary stream JSON, replayed with playBrotherWithJsonString when a live window is
         * restarted.
         */
        String brotherJson;
        /**
         * Blocks replay of a live stream in refreshPages and refreshPage.
         */
        boolean suppressed;
        /**
         * When true, resumeOtherWindows and refreshPage leave a recorded-playback window paused
         * instead of resuming it; isResumeAllowed reports true for missing slots.
         */
        boolean resumeAllowed;

        /**
         * When on, a restarted live window also gets switcherPlayer(false, false).
         */
        boolean switched = false;
        boolean muted = false;
        boolean paused = false;
        boolean zoomed = false;
        boolean soundOn = false;
        /**
         * Set once playPlayback has started a recorded stream; setting it true also marks the slot
         * busy.
         */
        boolean playbackActive = false;

        /**
         * When true, playByJson skips the generic JSON play for this window; the live and playback
         * camera paths ignore it.
         */
        boolean skipPlay = false;

        /**
         * New slots start idle with an empty tag.
         */
        public WindowSlot() {
            idle = true;
            tag = "";
        }
    }

    /**
     * Makes the generic stop in stopWindow call stopPlay(true) instead of stopPlay().
     */
    public void setForceStop(boolean forceStop) {
        this.forceStop = forceStop;
    }

    public boolean isForceStop() {
        return forceStop;
    }

    /**
     * Looked up by cell index; an unknown cell only logs an error.
     */
    public void setSkipPlay(int index, boolean skipPlay) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            ws.skipPlay = skipPlay;
        }
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * Enables setSuppressed; while this is off, suppression requests are stored as false.
     */
    public void setRecordAllowed(boolean brotherEnabled) {
        this.brotherEnabled = brotherEnabled;
    }

    /**
     * Chooses the play call from the JSON text. Text containing LCRTCamera starts live RTSP with
     * the camera's token, device, key, channel and stream mode. Text containing LCPBCamera goes
     * through playPlayback. Any other text is played raw, unless it is empty, equals Gson's
     * "null", or the slot keyed by the window's own index has skipPlay set; that index must exist
     * in windowSlots for this branch. A null window does nothing.
     */
    public void playByJson(LCOpenSDK_PlayWindow window, String jsonStr) {
        if (window != null) {
            if (!TextUtils.isEmpty(jsonStr) && jsonStr.contains("LCRTCamera")) {
                LCRTCamera LCRTCamera = new Gson().fromJson(jsonStr, com.android.dahua.dhplaycomponent.camera.RTCamera.LCRTCamera.class);
                if (LCRTCamera != null) {
                    window.playRtspReal(LCRTCamera.getCameraParam().getToken(), LCRTCamera.getCameraParam().getDeviceID(),
                            LCRTCamera.getCameraParam().getEncryptKey(), LCRTCamera.getCameraParam().getChannelID(), LCRTCamera.getCameraParam().getBateMode(),false);
                }
            } else if (!TextUtils.isEmpty(jsonStr) && jsonStr.contains("LCPBCamera")) {
                LCPBCamera LCPBCamera = new Gson().fromJson(jsonStr, LCPBCamera.class);
                if (LCPBCamera != null) {
                    playPlayback(window, LCPBCamera);
                }
            } else if (!windowSlots.get(window.getIndex()).skipPlay
                    && !TextUtils.isEmpty(jsonStr) && !JsonNull.INSTANCE.toString().equals(jsonStr)) {
                window.playWithJsonString(jsonStr);
            }
        }
    }

    /**
     * The camera's isCloud flag chooses between the cloud stop and the RTSP playback stop; a null
     * camera does nothing.
     */
    public void stopPlayback(LCOpenSDK_PlayWindow window, LCPBCamera LCPBCamera) {
        if (LCPBCamera == null) {
            return;
        }
        if (LCPBCamera.getCameraParam().getIsCloud()) {
            window.stopCloud();
        } else{
            window.stopRtspPlayback();
        }
    }

    /**
     * Starts recorded playback in the record file that contains or follows the camera's start
     * time, then marks the slot busy and stores that file's time range for later seeks. Nothing is
     * played when the camera or window is null or no file matches, and an empty file list only
     * seeks the window to 0.
     */
    public void playPlayback(LCOpenSDK_PlayWindow window, LCPBCamera LCPBCamera) {
        if (LCPBCamera == null) {
            return;
        }
        if (window == null) {
            return;
        }

        String token = LCPBCamera.getCameraParam().getToken();
        String devId = LCPBCamera.getCameraParam().getDeviceID();
        int channelId = LCPBCamera.getCameraParam().getChannelID();
        String password = LCPBCamera.getCameraParam().getEncryptKey();
        List<LCPBRecordFileInfo> LCPBRecordFileInfo = LCPBCamera.getCameraParam().getRecordFilelist();
        if (LCPBRecordFileInfo != null && LCPBRecordFileInfo.size() != 0) {
            // This first pick, from the stored file index, is replaced below by the time-based
            // search.
            LCPBRecordFileInfo lpfi = LCPBRecordFileInfo.get(LCPBCamera.getCameraParam().getFileIndex());
            // Example: files [100,200) and [300,400) with start time 250 give index 1, the next
            // file after the gap.
            int fileIndex = findRecordIndex(LCPBCamera.getCameraParam().getStartTime(), LCPBRecordFileInfo);
            if (fileIndex < 0) {
                lpfi = LCPBRecordFileInfo.get(0);
                // 查询失败
                return;
            } else {
                lpfi = LCPBRecordFileInfo.get(fileIndex);
                int begin = 0;
                if (lpfi.getBeginTime() > lpfi.getEndTime()) {
                    begin = lpfi.getBeginTime() ;

                    if(this.findRecordIndex(begin,LCPBRecordFileInfo) < 0 ){
                        return;
                    }

                    LCPBCamera.getCameraParam().setOffsetTime(begin - lpfi.getBeginTime());
                }
            }

            // Cloud records play by record id and type, with the camera's offset as the seek
            // position.
            if (LCPBCamera.getCameraParam().getIsCloud()) {
                int day = 86400;
                String recordId = lpfi.getRecordID();
                int recordType = lpfi.getRecordType();
                int seek =  LCPBCamera.getCameraParam().getOffsetTime();
                window.playCloud(token, devId, String.valueOf(channelId), password, recordId,
                        recordType, seek, day);
            } else if (LCPBCamera.getCameraParam().getIsByFile()) {
                // By-file playback passes the whole file's span, with both times multiplied by
                // 1000, plus the offset as seek.
                String recordId = lpfi.getRecordID();

                int seek =  LCPBCamera.getCameraParam().getOffsetTime();

                window.playRtspPlayback(token, devId,
                        channelId, password, recordId,
                        lpfi.getBeginTime() * 1000L, lpfi.getEndTime() * 1000L, seek, false);
            } else if (LCPBCamera.getCameraParam().getIsByTime()) {
                // midTime ends up equal to the camera's start time, so by-time playback runs from
                // the requested start to the end of the matched file. Example: file 100–400 and
                // start 250 give 250–400, each multiplied by 1000.
                long midTime = lpfi.getBeginTime();
                midTime+=LCPBCamera.getCameraParam().getStartTime()-midTime;
                long end = lpfi.getEndTime();
                long begin = midTime;

                window.playRtspPlaybackByUtcTime(token, devId, password,
                        channelId, begin * 1000L, end * 1000L);
            } else {

                // In the remaining case the camera's own start and end times bound the request,
                // combined with the matched file's record id.
                String recordId = lpfi.getRecordID();

                long begin = LCPBCamera.getCameraParam().getStartTime();
                long end = LCPBCamera.getCameraParam().getEndTime();

                int offset = LCPBCamera.getCameraParam().getOffsetTime();

                window.playRtspPlayback(token, devId,channelId, password, recordId,
                        begin * 1000L, end * 1000L, offset, false);
            }

            // Marks the slot with the window's own index busy, so paging treats it as occupied.
            setPlaybackActive(window.getIndex(),true);

            // indexOfWindow returns 0 when the window is in no slot, so in that case the range is
            // stored under cell 0.
            int index = indexOfWindow(window);
            TimeRange timeRange = null;

            if(this.beginTimeRange.containsKey(index)) {
                timeRange = this.beginTimeRange.get(index);
            } else {
                timeRange = new TimeRange();
                this.beginTimeRange.put(index,timeRange);
            }
            // Overwrites any previous range for this cell with the matched file's span.
            timeRange.setBeginTime(lpfi.getBeginTime());
            timeRange.setEndTime(lpfi.getEndTime());

        } else {
            // With no record files nothing is started; the window is only sought to the beginning.
            window.seekAsync(0L);
            return;
        }
    }

    /**
     * Takes a snapshot first, before the stream is stopped, then stops the window the way its JSON
     * was started: live RTSP, recorded playback, or the brother stream plus the generic play. A
     * null window does nothing, and slot state is left untouched.
     */
    public void stopWindow(int index, LCOpenSDK_PlayWindow window) {

        if(window == null) {
            return;
        }

        releaseRenderer(index, window);

        if(!TextUtils.isEmpty(getUrl(index)) &&  getUrl(index).contains("LCRTCamera")){
            window.stopRtspReal();
        }  else if(!TextUtils.isEmpty(getUrl(index)) &&  getUrl(index).contains("LCPBCamera")){
            LCPBCamera LCPBCamera =
                    new Gson().fromJson(getUrl(index), LCPBCamera.class);

            if (LCPBCamera != null) {
                stopPlayback(window, LCPBCamera);
            }
        }  else {
            // 停止辅助码流
            window.stopBrotherPlay();
            if (forceStop) {
                window.stopPlay(true);
            } else {
                window.stopPlay();
            }
        }
    }

    // 释放整个画面
    public void releaseAllWindows() {
        // Uninitialises every attached window and detaches its listener; the slots, their URLs and
        // the page layout stay in place.
        for (Map.Entry<Integer, WindowSlot> al : windowSlots.entrySet()) {
            if(al.getValue().window != null) {
                al.getValue().listener = null;
                al.getValue().window.setWindowListener(null);
                al.getValue().window.uninitPlayWindow();
                al.getValue().idle = true;
                al.getValue().window = null;
            }
        }
    }

    /**
     * Key 0 locks input when on is 1. Keys 1, 2 and 3 set gestures, touch activity and navigation
     * to true only when on is 0. Other keys are ignored. Example: setOption(3, 1) disables page
     * navigation.
     */
    public void setOption(int key, int on) {
        switch (key) {
            case 0:
                this.inputLocked = (on == 1);
                break;
            case 1:
                this.gestureEnabled = (on == 0);
                break;
            case 3:
                this.navigationEnabled = (on == 0);
                break;
            case 2:
                this.touchActive = (on == 0);
                break;
            default:
                break;
        }
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    /**
     * Always returns true.
     */
    public boolean setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
        return true;
    }

    /**
     * Reports whether the page may be swiped: false when the controller handles the pinch at this
     * key's cell.
     */
    public boolean canSwipe(int key, float x, float y) {
        return !controller.onPinchEvent(getCellIndex(key), x, y );
    }

    /**
     * Looked up by cell index; returns false when the cell has no slot.
     */
    public boolean setSwitcherOn(int index, boolean on) {
        WindowSlot ws = getSlot(index);
        if(ws == null) {
            return false;
        }
        ws.switched = on;
        return true;
    }

    public boolean isSwitcherOn(int index) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            return ws.switched;
        }
        return false;
    }

    /**
     * The key is a play index, converted to its cell. If the controller consumes the touch-down,
     * the touch is not taken here. Otherwise an unlocked, gesture-enabled manager with no touch in
     * progress starts one, selects the cell and returns true.
     */
    public boolean onTouchStart(int key, float x, float y) {
        if(controller.onTouchDown(getCellIndex(key), x, y)){
            return false;
        }

        if (!isLocked() && gestureEnabled) {
            if(!touchActive) {
                touchActive = true;
                setSelectedIndex(getCellIndex(key));
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * One column in single-window mode; otherwise the page size is returned as the column count.
     */
    public int getColumnCount() {
        if(isSingleMode()) {
            return 1;
        } else {
            return pageSize;
        }
    }

    /**
     * Ends the touch started by onTouchStart and returns true only when one was active, input is
     * unlocked and gestures are enabled, clearing the active flag. A move consumed by the
     * controller returns false and leaves the touch active.
     */
    public boolean onTouchEnd(int key, float x, float y) {

        if(controller.onTouchMove(getCellIndex(key), x, y)){
            return false;
        }
        if (!isLocked() && gestureEnabled) {
            if(touchActive) {
                touchActive = false;
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * On the last visible page the controller is told onFullscreenChanged(false) instead of
     * moving; locked input or disabled navigation does nothing.
     */
    public void nextPage() {
        if(isLocked()) {
            return;
        }
        if(!navigationEnabled ) {
            return ;
        }
        if (!hasNextPage()) {
            controller.onFullscreenChanged(false);
        } else {
            setCurrentPage(getCurrentPage()+1, true);
        }
    }

    /**
     * On the first page the controller gets onFullscreenChanged(true). Otherwise at most one
     * trailing idle page is trimmed (left = true) before stepping back one page with focus.
     */
    public void prevPage() {
        if(isLocked()) {
            return ;
        }

        if(!navigationEnabled ) {
            return ;
        }
        if (!hasPreviousPage()) {
            controller.onFullscreenChanged(true);
        } else {
            trimPages(false,true);
            setCurrentPage(getCurrentPage() - 1 , true);
        }
    }

    public boolean isLocked() {
        return inputLocked;
    }

    /**
     * Returns an empty string for an unknown cell and logs it; a known slot with no URL set
     * returns null.
     */
    public String getUrl(int cellId) {
        if (windowSlots.containsKey(cellId)) {
            return windowSlots.get(cellId).url;
        }
        Logger2.e("PlayWindowManager" , "index= " + cellId + " is not exist");
        return "";
    }

    public boolean isSingleMode() {
        return singleWindowMode;
    }

    /**
     * Attaches a new event listener to the slot whose play index is key, leaving its idle flag and
     * URL unchanged. If no slot has that play index, the window gets no listener.
     */
    public void bindWindow(int key, LCOpenSDK_PlayWindow window) {
        WindowSlot ws = findSlotByPlayIndex(key);
        if(ws  != null)  {
            LCOpenSDK_EventListener listener = new PlayEventListener(this);
            window.setWindowListener(listener);
            ws.window = window ;
            ws.listener =listener;
        }
    }

    /**
     * Swaps only the play indexes of the two slots, so each cell now answers to the other's play
     * index; returns false if either play index has no slot.
     */
    public boolean swapWindows(int wid, int wid1) {
        WindowSlot ws0 = findSlotByPlayIndex(wid);
        WindowSlot ws1 = findSlotByPlayIndex(wid1);
        if(ws0 != null && ws1 != null) {
            int cell0 = ws0.mappedIndex;
            int cell1 = ws1.mappedIndex;
            ws0.mappedIndex = cell1 ;
            ws1.mappedIndex = cell0 ;
        } else {
            return false;
        }
        return true ;
    }

    /**
     * Hands the window to SnapshotManager for a snapshot keyed by the cell's URL; cells with no
     * URL get no snapshot.
     */
    public void releaseRenderer(int index, LCOpenSDK_PlayWindow window) {
        String url = getUrl(index);
        if(!TextUtils.isEmpty(url)){
            SnapshotManager.getInstance().takeSnapshot(url, window);
        }
    }

    /**
     * Frees a cell for reuse: marks it idle, stops the stream, then detaches the SDK listener and
     * drops the window. Unknown cells and slots without a window are left alone.
     */
    private void releaseWindow(int index) {

        if(!windowSlots.containsKey(index)) {
            return;
        }
        if(windowSlots.get(index).window != null) {
            windowSlots.get(index).idle = true;
            windowSlots.get(index).listener = null;
            this.stopWindow(index,windowSlots.get(index).window);
            windowSlots.get(index).window.setWindowListener(null);
            windowSlots.get(index).window = null;
        }
    }

    /**
     * Puts a new window and URL into an existing cell. Any window already there is stopped and
     * trailing idle pages are trimmed first. Afterwards, as in playWindow, a new page of idle
     * slots is appended when the last page is fully busy and the window limit allows it.
     */
    public void replaceWindow(int cell, LCOpenSDK_PlayWindow window, String url, boolean auto) {

        if (!windowSlots.containsKey(cell)) {
            Logger2.e("PlayWindowManager", "!mCellWinMap.containsKey( " + cell+ " )");
            return;
        }

        LCOpenSDK_PlayWindow oldWindow = windowSlots.get(cell).window;

        if (oldWindow != null) {
            windowSlots.get(cell).idle = false;
            windowSlots.get(cell).listener = null;

            // 停止当前画面
            stopWindow(cell , windowSlots.get(cell).window);
            windowSlots.get(cell).window.setWindowListener(null);
            windowSlots.get(cell).window = null;

            // 尝试回收整组(会改变总页数)
            trimPages(false, false);
        }

        WindowSlot ws = windowSlots.get(cell);

        ws.window = window;

        ws.url = url;

        ws.idle = false;

        ws.autoPlay = auto;

        PlayEventListener listener = new PlayEventListener(this);

        window.setWindowListener(listener);

        ws.listener = listener;

        // Needs groups to hold pageCount entries, as setWindowLayout sets up.
        WindowGroup2 lg = groups.get(pageCount - 1);

        // 当前域中窗口都是占用 需要增加窗口
        if (lg.allBusy() && (windowCount < maxWindows || maxWindows == 0)) {
            // maxWindows of 0 means no limit. Example: pageSize 4 and one full page give pageCount
            // 2, windowCount 8 and new slots for cells 4 to 7.
            pageCount++;
            windowCount += pageSize;

            WindowGroup2 nlg = new WindowGroup2();
            // The new group's index is its position in groups, which equals the new page number
            // while groups holds one entry per page.
            nlg.index = groups.size();

            groups.add(nlg);

            if (pageSize > 0) {
                // First cell of the new page.
                int toc = (pageCount - 1) * pageSize;

                for (int i = 0; i < pageSize; i++) {
                    WindowSlot slot = new WindowSlot();

                    slot.window = null;
                    slot.idle = true;
                    slot.cellIndex = toc;
                    // A play index saved when this cell was trimmed is restored, so a swapped
                    // mapping survives removing and re-adding the page.
                    if (smallToBig.get(toc) != null) {
                        slot.mappedIndex = smallToBig.get(toc).intValue();
                        smallToBig.remove(toc);
                    } else {
                        slot.mappedIndex =toc;
                    }
                    windowSlots.put(toc, slot);
                    nlg.windowIndexes.add(Integer.valueOf(toc));
                    toc++;
                }
            }
        }
    }

    /**
     * Puts window and url into cell index, first releasing whatever was playing there. The cell
     * must already have a slot, because the lookup below is used without a null check. The same
     * page-growth rule as replaceWindow then applies, and the method always returns true.
     */
    public boolean playWindow(int index , LCOpenSDK_PlayWindow window, String url, boolean autoPlay) {
        if (windowSlots.containsKey(index)) {
            if (!windowSlots.get(index).idle) {
                releaseWindow(index);
            }
        }

        WindowSlot ws = windowSlots.get(index);
        ws.window = window;
        ws.url = url;
        ws.idle = false;
        ws.autoPlay = autoPlay;

        PlayEventListener listener = new PlayEventListener(this);

        window.setWindowListener(listener);

        ws.listener = listener;

        WindowGroup2 lg = groups.get(pageCount - 1);

        // 当前域中窗口都是占用 需要增加窗口
        if (lg.allBusy() && (windowCount < maxWindows || maxWindows == 0)) {
            pageCount++;

            windowCount += pageSize;

            WindowGroup2 nlg = new WindowGroup2();
            nlg.index = groups.size();

            groups.add(nlg);

            if (pageSize > 0) {
                int toc = (pageCount - 1) * pageSize;

                for (int i = 0; i < pageSize; i++) {
                    WindowSlot slot = new WindowSlot();

                    slot.window = null;
                    slot.idle = true;
                    slot.cellIndex = toc;
                    if (smallToBig.get(toc) != null) {
                        slot.mappedIndex = smallToBig.get(toc).intValue();
                        smallToBig.remove(toc);
                    } else {
                        slot.mappedIndex =toc;
                    }
                    windowSlots.put(toc, slot);
                    nlg.windowIndexes.add(Integer.valueOf(toc));
                    toc++;
                }
            }
        }
        return true;
    }

    /**
     * Translates a play index to the cell that shows it. When no slot has that play index, the
     * value is returned unchanged, which matches unswapped cells anyway.
     */
    public int getCellIndex(int playIndex) {
        WindowSlot ws = findSlotByPlayIndex(playIndex);

        return ws != null?ws.cellIndex: playIndex;
    }

    /**
     * Does nothing with its argument.
     */
    public void noop(int index)
    {

    }


    /**
     * Returns 0 for an unknown cell, which cannot be told apart from play index 0.
     */
    public int getMappedIndex(int cell) {
        WindowSlot ws = getSlot(cell);
        if(ws == null) {
            return 0;
        }
        return ws.mappedIndex ;
    }

    /**
     * In grid mode this counts pages; in single-window mode it counts windows, since there each
     * window is a page. A fully idle last page is left out unless pagesLocked is set, but at least
     * one page remains. Example: pageSize 4, pageCount 3 and an idle last page give 2 pages, or 8
     * windows in single mode.
     */
    public int getVisiblePageCount() {
        WindowGroup2 last = findGroup(pageCount-1);
        if(singleWindowMode) {
            if(!pagesLocked && (last != null && last.allIdle())){
                return Math.max(( pageCount-1) , 1) * pageSize;
            }
            return windowCount;
        } else {
            if(!pagesLocked && (last != null && last.allIdle())){
                return Math.max(( pageCount-1) , 1);
            }
            return  pageCount;
        }
    }

    /**
     * Toggles single-window mode around the given play index.
     */
    public boolean switchToWindow(int playIndex) {
        return switchWindowMode(playIndex);
    }

    /**
     * Finds the cell by reference equality on the window; 0 is returned both for cell 0 and when
     * nothing matches.
     */
    private int indexOfWindow(LCOpenSDK_PlayWindow window) {
        if (window != null) {
            if(windowSlots.size() != 0){
                Iterator<Map.Entry<Integer, WindowSlot>> entries =  windowSlots.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry<Integer, WindowSlot> entry = entries.next();
                    if(entry.getValue().window == window) {
                        return  entry.getKey();
                    }
                }

            }
        }

        return 0;
    }

    // 是否自动播放
    public boolean isAutoPlay() {
        return autoPlayAllowed;
    }

    /**
     * Looked up by play index; an unknown play index reports idle.
     */
    public boolean isWindowIdle(int cell)
    {
        WindowSlot ws = findSlotByPlayIndex(cell);
        if(ws != null) {
            return ws.idle;
        } else {
            return  true ;
        }
    }

    /**
     * Both branches set the same level 1 for the common logger and the play SDK; only the
     * stream-saving flag follows open.
     */
    public void configureLog(boolean open) {
        if(open){
            Logger.setLogLevel(1,"");
            LCOpenSDK_Utils.setPlaysdkLogLevel(1);
        } else {
            Logger.setLogLevel(1,"");
            LCOpenSDK_Utils.setPlaysdkLogLevel(1);
        }
        LCOpenSDK_Utils.setSaveStreamFlag(open);
    }

    /**
     * Returns an empty string for an unknown cell.
     */
    public String getTag(int cell) {
        WindowSlot window = getSlot(cell);
        if(window != null) {
           return window.tag;
        }
        return "";
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Rebuilds the paging for a new page size and records maxWindows (0 means no limit), keeping
     * the page of the selected play index current. Single-window mode, if on, is left first.
     * Returns false when input is locked or the size is unchanged. pageSize must be positive
     * because it is used as a divisor.
     */
    public boolean setWindowLayout(int maxWindow, int pageSize) {

        if(isLocked()) {
            return false;
        }
        // Stored even when the method returns false below.
        maxWindows = maxWindow ;
        // Play index of the selected cell, captured before the layout changes.
        int playCount =  currentWindowIndex();

        if ( isSingleMode()) {
            switchWindowMode(playCount);
        }

        if (this.pageSize == pageSize) {
            return false;
        }

        lastPageSize= this.pageSize;

        this.pageSize = pageSize;

        int cIndex = 0;

        // On the first layout there is no earlier size, so page 0 is used.
        if (lastPageSize == 0) {
            cIndex = 0;
        } else {
            cIndex =  playCount;
        }

        previousPage=currentPage;
        // Example: selected play index 6 with new pageSize 4 gives page 1.
        currentPage=cIndex / pageSize;

        // Existing windows, capped at maxWindows unless that is 0.
        int maxC = (windowCount <= maxWindows || maxWindows == 0) ? windowCount : maxWindows;

        // Rounded-up division. Example: 9 windows, maxWindows 16 and pageSize 4 give 3 pages and
        // windowCount 12; with 0 windows the result becomes one page.
        this.pageCount = (pageSize + maxC - 1) / pageSize;

        this.pageCount = pageCount == 0?1:pageCount;

        this.windowCount = pageCount * pageSize;

        // Groups are rebuilt from scratch. Each position mIndex goes to page mIndex / pageSize,
        // stored as the cell that shows play index mIndex, so a swapped cell sits on the page of
        // its play index.
        groups.clear();

        for (int mIndex = 0; mIndex < windowCount; mIndex++) {
            int gi = mIndex / this.pageSize;

            WindowGroup2 grp = null;

            if (gi >= groups.size()) {
                grp = new WindowGroup2();
                grp.index = gi;
                groups.add(grp);
            }

            groups.get(gi).windowIndexes.add(Integer.valueOf(getCellIndex(mIndex)));

            // Positions without a slot get a fresh idle one, restoring any play index that
            // trimPages saved for that cell.
            if (!windowSlots.containsKey(mIndex)) {
                WindowSlot ws2 = new WindowSlot();

                ws2.cellIndex = mIndex;

                ws2.window = null;
                ws2.idle = true;
                if (smallToBig.get(mIndex) != null) {
                    ws2.mappedIndex = smallToBig.get(mIndex).intValue();
                    smallToBig.remove(mIndex);
                } else {
                    ws2.mappedIndex = mIndex;
                }

                windowSlots.put(mIndex, ws2);
            }
        }
        // 尝试回收多余窗口 [最后一组也全部空闲]
        trimPages(false,false);
        return true;
    }

    /**
     * Detaches every window from its slot and marks the slot idle without calling stop on the SDK
     * window, trimming trailing idle pages on each pass. Then it returns to page 0, leaves
     * single-window mode, and if the selected cell lies beyond the first page it refocuses
     * position 0.
     */
    public void stopAllWindows() {
        for (Map.Entry<Integer, WindowSlot> al : windowSlots.entrySet()) {
            if(al.getValue().window != null) {
                // 停止当前画面
                al.getValue().listener = null;
                al.getValue().idle = true;
                al.getValue().window = null;
            }
            // 如果域中所有窗口都空闲 剩余回收域中的窗口
            trimPages(false,false);
        }

        previousPage=currentPage;
        currentPage=0;

        if(isSingleMode()) {
            switchWindowMode(getSelectedIndex());
        }

        // Compares a cell index with pageSize, so any selected cell past the first page triggers
        // the refocus.
        if( getSelectedIndex() >= pageSize  ) {
            this.focusWindow(0,true);
        }
    }

    // 停止所有正在播放音频的窗口
    public void stopAllAudio() {
        // Stops audio on every attached window regardless of page.
        for (Map.Entry<Integer, WindowSlot> al : windowSlots.entrySet()) {
            if (al.getValue().window != null) {
                al.getValue().window.stopAudio();
            }
        }
    }

    /**
     * Works on positions page*size through page*size+size-1, each converted to its cell; winIdx is
     * a cell index and keeps playing. Cells without a window, or with an empty or Gson "null" URL,
     * are skipped. Recording is stopped first. JSON containing PBCamera or PbCamera is then
     * paused, which resumeOtherWindows later resumes, and anything else is fully stopped.
     */
    public void pauseOtherWindows(int winIdx, int page,int size) {
        for(int i = page * size; i < page * size + size;i++){
            int index = getCellIndex(i);
            if(index != winIdx){
                WindowSlot ws = getSlot(index);
                if(ws != null ){
                    if(ws.window != null ) {
                        if(TextUtils.isEmpty(getUrl(index)) ||  JsonNull.INSTANCE.toString().equals(getUrl(index))){
                            continue;
                        }

                        // 停止录像
                        if(ws.window.isRecording()) {
                            ws.window.stopRecord();
                        }
                        // 回放特殊处理
                        if(getUrl(index).contains("PBCamera") || getUrl(index).contains("PbCamera")){
                            ws.window.pause();
                        } else {
                            stopWindow(index, ws.window);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses pauseOtherWindows for the same positions. Paused recorded streams are resumed
     * unless resumeAllowed is set. Other streams are started again from their JSON, with the
     * brother stream, the switcher state and an onSurfaceReady notice restored.
     */
    public void resumeOtherWindows(int exceptIndex, int page, int size) {
        for (int i = page * size; i < page * size + size; i++) {
            int cellIndex = getCellIndex(i);
            if (cellIndex == exceptIndex) {
                continue;
            }

            WindowSlot slot = this.getSlot(cellIndex);
            if (slot == null) {
                continue;
            }

            if (slot.window == null) {
                continue;
            }

            if(TextUtils.isEmpty(getUrl(cellIndex)) || JsonNull.INSTANCE.toString().equals(getUrl(cellIndex))) {
                continue;
            }

            if (getUrl(cellIndex).contains("PBCamera") ||
                    getUrl(cellIndex).contains("PbCamera")) {

                if (slot.resumeAllowed) {
                    continue;
                }

                slot.window.resume();
            } else {
                this.playByJson(slot.window, slot.url);
                if(!TextUtils.isEmpty(windowSlots.get(cellIndex).brotherJson)) {
                    slot.window.playBrotherWithJsonString(cellIndex, windowSlots.get(cellIndex).brotherJson);
                }

                if (this.isSwitcherOn(cellIndex)) {
                    slot.window.switcherPlayer(false, false);
                }
                if (controller != null) {
                    controller.onSurfaceReady(cellIndex);
                }
            }
        }
    }

    /**
     * Suppression is stored only after setRecordAllowed(true); otherwise the flag is set to false.
     */
    public void setSuppressed(int cell, boolean suppressed) {
        WindowSlot ws = getSlot(cell);
        if(ws != null) {
            ws.suppressed = suppressed && brotherEnabled;
        }
    }

    /**
     * Always returns true. While locked, touch, paging, layout changes and single-window switching
     * are refused.
     */
    public boolean setLocked(boolean locked) {
        inputLocked = locked;
        return true;
    }

    public void setPagesLocked(boolean locked) {
        pagesLocked = locked;
    }

    /**
     * Always returns true.
     */
    public boolean setKeepAlive(boolean autoPlay) {
        autoPlayAllowed = autoPlay;
        return true;
    }

    public void setController(CellTouchHandler controller) {
        this.controller = controller;
    }

    public CellTouchHandler getController() {
        return controller;
    }

    /**
     * Returns the first record file, in list order, that contains nBeginTime (begin inclusive, end
     * exclusive) or starts after it, so a time in a gap maps to the next file. Example: with files
     * [100,200) and [300,400), 150 gives 0, 250 gives 1 and 450 gives -1. A null or empty list
     * gives -1.
     */
    public int findRecordIndex(int nBeginTime,
                               List<LCPBRecordFileInfo> LCPBRecordFileInfo){
        if (LCPBRecordFileInfo == null || LCPBRecordFileInfo.size() == 0){
            return -1;
        }

        int nFileCount = LCPBRecordFileInfo.size();

        for (int i = 0; i < nFileCount; i++){
            LCPBRecordFileInfo lpfi = LCPBRecordFileInfo.get(i);
            long nBegin = lpfi.getBeginTime();
            long nEnd = lpfi.getEndTime();
            if((nBeginTime >= nBegin  && nBeginTime < nEnd) || (nBeginTime < nBegin)){
                return i;
            }
        }
        return -1;
    }

    /**
     * The index argument is not used. The controller is told the current page size, current page,
     * previous page size and previous page, and the method always returns true.
     */
    public boolean flushFirstWindow(int index) {
        if(controller != null) {
            controller.onRegionSelected(this.pageSize, getCurrentPage(), lastPageSize, previousPage);
        }
        return true;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * 聚焦窗口
     */
    private boolean focusWindow(int selectedIndex, boolean controller2){
        // selectedIndex here is a position (play index), not a cell; positions at or beyond
        // windowCount return false.
        if(selectedIndex < windowCount) {
            int nIndex = currentWindowIndex() ;

            // Pages of the target position and of the currently selected play index. Example with
            // pageSize 4: positions 5 and 2 are on pages 1 and 0.
            int selPage = selectedIndex/pageSize;
            int lastPage = nIndex/pageSize;

            // Selects the cell that shows this position, which differs from the position only
            // after swapWindows.
            setSelectedIndex(this.getCellIndex(selectedIndex));

            this.controller.focusCell(selectedIndex);

            // The page follows the focus only when controller2 is true; setCurrentPage passes
            // false because it sets the page itself.
            if(selPage != lastPage) {
                if(controller2) {
                    setCurrentPage(selPage, false);
                }
            }

            // In a multi-window grid, each other slot on the current page is reported to the
            // controller by play index via onPlayPaused.
            if(!isSingleMode() && pageSize != 1) {
                WindowGroup2 group = findGroup(currentPage);
                if (group != null) {
                    Iterator<Integer> it = group.windowIndexes.iterator();
                    while (it.hasNext()) {
                        WindowSlot pmi = this.getSlot(it.next());
                        if (pmi == null) {
                            continue;
                        }
                        if(pmi.mappedIndex != selectedIndex) {
                            controller.onPlayPaused(pmi.mappedIndex);
                        }
                    }
                }
            }
            return true;
        }
        return  false;
    }

    /**
     * 尝试回收整页 [最后一页&& page大于1]
     */
    private void trimPages(boolean requireAllIdle, boolean left) {

        // With requireAllIdle, nothing is trimmed while any slot is busy.
        if(requireAllIdle){
            Iterator<Map.Entry<Integer, WindowSlot>> entries =  windowSlots.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<Integer, WindowSlot> entry = entries.next();
                if(!entry.getValue().idle ) {
                   return ;
                }
            }
        }

        // Removes trailing pages while the last page is fully idle and the page before it is not
        // fully busy, so an idle last page after a full page is kept as a spare. Example: pages
        // [full][idle] stay at 2 pages, while [half used][idle] drop to 1.
        while (pageCount > 1) {
            WindowGroup2 lastGroup = findGroup(pageCount -1 );

            WindowGroup2 nd = findGroup(pageCount -2 );
            if(lastGroup == null || !lastGroup.allIdle() || nd == null || nd.allBusy()) {
                break;
            }
            // 总页数减一
            pageCount--;
            windowCount = pageCount * pageSize;
            Iterator<Integer> it = lastGroup.windowIndexes.iterator();
            while (it.hasNext()) {
                int nIndex = it.next();
                // Play indexes changed by swapWindows are saved under their cell before the slot
                // is removed, so they are restored when the page is recreated.
                if(windowSlots.get(nIndex).mappedIndex != nIndex){
                    smallToBig.put(nIndex, windowSlots.get(nIndex).mappedIndex);
                }
                windowSlots.remove(nIndex);
            }
            groups.remove(lastGroup);

            // left limits the trim to one page and also skips the page checks below.
            if(left) {
                return;
            }
        }

        // 当前页码大于等于播放页数 释放所有窗口
        if (this.currentPage >= pageCount) {
            // The current page no longer exists, so each slot's window is stopped (stopWindow
            // returns at once for slots without a window) and paging returns to page 0 with focus.
            for (Map.Entry<Integer, WindowSlot> entry : windowSlots.entrySet()) {
                stopWindow(entry.getKey(), entry.getValue().window);
            }
            setCurrentPage(0,true);
        }

        WindowGroup2 last = findGroup(pageCount -1 );

        if(!pagesLocked && last != null && last.allIdle()){
            if(this.currentPage > pageCount - 1 && pageCount > 1){
                for (Map.Entry<Integer, WindowSlot> entry : windowSlots.entrySet()) {
                    stopWindow(entry.getKey(), entry.getValue().window);
                }
                setCurrentPage(0,true);
            }
        }
    }

    /**
     * Compares against getVisiblePageCount, so an idle trailing page means there is no next page
     * unless pagesLocked is set; in single-window mode the counts are windows.
     */
    private boolean hasNextPage() {
        int nCount = getVisiblePageCount();
        if (nCount <= (getCurrentPage()+1) ) {
            return false;
        }
        return true;
    }

    private boolean hasPreviousPage() {
        if (getCurrentPage() != 0) {
            return true;
        }
        return false;
    }

    /**
     * In grid mode index is a page, and focus moves to the same place within that page. In
     * single-window mode index is a window position and the page is derived from it. Both report
     * the change to the controller with mode 0.
     */
    private void setCurrentPage(int index , boolean focus ) {

        if(!isSingleMode()){
            // 计算出当前页第一个需要更新的位置
            int fixIndex = currentWindowIndex() == -1? 0: currentWindowIndex();

            // Example: pageSize 4, selected play index 6 and target page 0 give position 2, the
            // same place in the page as before.
            int it = pageSize * index + fixIndex % pageSize;

            previousPage = currentPage;

            currentPage = index;

            if (focus) {
                // 设置当前选择的画面
                focusWindow(it, false);
            }

            controller.updatePlayState(getCurrentPage(),previousPage , getCellIndex(it), 0);
        } else {
            // Play index before the change, reported as the previous value.
            int index2 = currentWindowIndex();
            previousPage = currentPage;
            // Example: index 5 with pageSize 4 gives page 1.
            currentPage = index / pageSize;

            if (focus) {
                focusWindow(index, false);
            }
            playIndex = getCellIndex(index);

            controller.updatePlayState(index, index2, getCellIndex(index), 0);
        }

    }

    /**
     * 当前选中窗口的播放索引
     */
    private int currentWindowIndex() {
        // Yields 0 when the selected cell has no slot.
        return getMappedIndex(getSelectedIndex());
    }

    /**
     * Linear search by page number; returns null when that page has no group.
     */
    private WindowGroup2 findGroup(int pageIndex) {
        Iterator<WindowGroup2> it = groups.iterator();
        while (it.hasNext()) {
            WindowGroup2 gp = it.next() ;
            if (gp.index == pageIndex) {
                return gp;
            }
        }
        return null;
    }

    /**
     * Linear scan for the first slot whose play index equals wid; returns null if there is none.
     */
    private WindowSlot findSlotByPlayIndex(int wid ) {
        Iterator<Map.Entry<Integer, WindowSlot>> entries = windowSlots.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<Integer, WindowSlot> entry = entries.next();

            WindowSlot slot = entry.getValue();
            if(slot.mappedIndex == wid ){
                return slot;
            }
        }
        return null;
    }

    /**
     * 切换单画面模式
     */
    private boolean switchWindowMode(int index) {

        if(inputLocked){
            return false;
        }
        int lastPage = currentPage;

        // The target is looked up by play index, and its cell becomes the selection before the
        // toggle.
        WindowSlot windowSlot = findSlotByPlayIndex(index);
        if(windowSlot == null) {
            return false;
        }
        setSelectedIndex(windowSlot.cellIndex);
        // Leaving single mode reports mode 2 and returns the controller's onPlayResumed result;
        // entering stores the cell in playIndex, reports mode 1 and returns onSeekRequested.
        // getCurrentPage is read after the flag changes, so it gives the grid page when leaving
        // and the play index when entering.
        if( singleWindowMode) {
            singleWindowMode = false;
            controller.updatePlayState(getCurrentPage(), lastPage, selectedIndex , 2);
            return controller.onPlayResumed(index);
        } else {
            playIndex = windowSlot.cellIndex;
            singleWindowMode = true;
            controller.updatePlayState(getCurrentPage(), lastPage, selectedIndex , 1);
            return controller.onSeekRequested(index);
        }
    }

    public int getWindowCount()
    {
        return windowCount;
    }

    public int getPlayIndex() {
        // -1 signals grid mode.
        return singleWindowMode ? playIndex : -1;
    }

    /**
     * Returns null for an unknown cell after logging it; most per-cell getters and setters build
     * on this.
     */
    private WindowSlot getSlot(int index) {
        WindowSlot ls = null;

        if (windowSlots.containsKey(index)) {
            ls = windowSlots.get(index);
        } else {
            Logger2.e("PlayWindowManager" , "index= " + index + " is not exist");
        }
        return ls;
    }

    /**
     * Looked up by play index, while setSoundOn uses the cell index; the two agree unless
     * swapWindows has moved play indexes. isZoomed, isMuted and isPaused below follow the same
     * pattern.
     */
    public boolean isSoundOn(int index) {
        WindowSlot ws = findSlotByPlayIndex(index);
        if(ws != null) {
            return ws.soundOn;
        }
        return false ;
    }

    public int getCurrentPage() {
        // In single-window mode each window is a page, so the selected play index is returned.
        return isSingleMode() ? this.currentWindowIndex() : currentPage;
    }


    /**
     * Returns null for an unknown cell or a slot without a window.
     */
    public LCOpenSDK_PlayWindow getWindow(int wid) {
        WindowSlot slot = getSlot(wid);
        return  slot != null ? slot.window: null;
    }

    public boolean isZoomed(int index) {
        WindowSlot ws = findSlotByPlayIndex(index);
        if(ws != null){
            return ws.zoomed;
        }
        return false;
    }

    public boolean isMuted(int index) {
        WindowSlot ws = findSlotByPlayIndex(index);
        if(ws != null){
            return ws.muted;
        }
        return false;
    }


    public boolean isPaused(int index) {
        WindowSlot ws = findSlotByPlayIndex(index);
        if(ws != null) {
            return ws.paused;
        }
        return false;
    }

    /**
     * Looked up by cell index, and an unknown cell reports not busy, whereas isWindowIdle reports
     * idle for an unknown play index.
     */
    public boolean isWindowBusy(int cell) {
        WindowSlot ws = getSlot(cell);
        if(ws != null) {
            return !ws.idle;
        }
        return false;
    }

    /**
     * Notifies the controller of the new and previous cell when a controller is set; always
     * returns true.
     */
    public boolean setSelectedIndex(int cell) {
        int pre = selectedIndex ;
        selectedIndex = cell;
        if(controller != null) {
            controller.onCellResize(selectedIndex, pre);
        }
        return true;
    }

    public boolean isResumeAllowed(int index) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            return  ws.resumeAllowed;
        }
        return true ;
    }

    public void setResumeAllowed(int cell, boolean resumeAllowed) {
        WindowSlot ws = getSlot(cell);
        if(ws != null) {
             ws.resumeAllowed = resumeAllowed;
        }
    }

    /**
     * Only stores the flag; the window itself is not paused here.
     */
    public boolean setPaused(int index, boolean paused) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            ws.paused = paused;
            return true ;
        }
        return false ;
    }

    /**
     * Whatever zoomed is set to, the window is passed the inverse of its current scale. Example:
     * scale 2.0 gives doEZooming(0.5).
     */
    public boolean setZoomed(int index, boolean zoomed) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            ws.zoomed = zoomed;
            if(ws.window != null) {
                float bac =  ws.window.getScale();
                float scale = 1.0F / bac;

                ws.window.doEZooming(scale);
            }
            return true;
        }
        return false ;
    }


    public boolean isPlaybackActive(int index) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            return ws.playbackActive ;
        }
        return false;
    }


    /**
     * Setting true also marks the slot busy; setting false leaves the idle flag alone.
     */
    public boolean setPlaybackActive(int index, boolean playbackActive) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            ws.playbackActive = playbackActive ;
            if (playbackActive) {
                ws.idle = false;
            }
            return true;
        }
        return false ;
    }

    public boolean setWindowTag(int index, String paramString) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            ws.tag = paramString ;
            return true;
        }
        return false;
    }

    /**
     * Recorded-playback JSON seeks through seekPlayback, with mill narrowed to int; any other
     * stream seeks the window directly. Nothing happens when the cell has no window.
     */
    public void seekWindow(int cellId ,long mill) {
        LCOpenSDK_PlayWindow lc = getWindow(cellId);
        if(lc != null) {
            String json = getUrl(cellId);
            if(!TextUtils.isEmpty(json) && json.contains("LCPBCamera")){
                LCPBCamera LCPBCamera = ( new Gson().fromJson(json, LCPBCamera.class));
                if(LCPBCamera != null) {
                    seekPlayback(cellId,(int)mill,LCPBCamera);
                }
            } else {
                lc.seekAsync(mill);
            }
        }
    }

    /**
     * Sets the camera's start time to mill, picks the record file covering it, and sets the
     * camera's file index and offset, never below 0. If mill lies strictly inside the range
     * playPlayback stored for this cell, the running stream is sought to mill minus that begin.
     * Otherwise the controller gets onSurfaceReady and playback restarts from the new start.
     * Example: stored range 1000–2000 and mill 1500 give seekAsync(500), while mill 2500 restarts.
     */
    public void seekPlayback(int cellId, int mill, LCPBCamera LCPBCamera) {
        if (LCPBCamera == null) {
            return;
        }

        LCPBCamera.getCameraParam().setStartTime(mill);
        // A cell's first seek gets a 0–0 range, which no time falls strictly inside, so it
        // restarts playback.
        if(!beginTimeRange.containsKey(cellId)) {
            beginTimeRange.put(cellId,new TimeRange());
        }

        int begin = beginTimeRange.get(cellId).getBeginTime();
        int nEnd = beginTimeRange.get(cellId).getEndTime2();

        LCOpenSDK_PlayWindow mInPlayWindow = getWindow(cellId);

        List<LCPBRecordFileInfo> LCPBRecordFileInfo = LCPBCamera.getCameraParam().getRecordFilelist();
        if (LCPBRecordFileInfo != null && LCPBRecordFileInfo.size() != 0) {

            int nFileIndex = this.findRecordIndex(mill
                    ,LCPBRecordFileInfo);
            if (nFileIndex < 0) {
                return;
            } else {
                LCPBRecordFileInfo lpfi = LCPBRecordFileInfo.get(nFileIndex);
                LCPBCamera.getCameraParam().setFileIndex(nFileIndex);

                // Offset within the file; a target before the file's begin, as in a gap, starts at
                // 0.
                int seektime = mill - lpfi.getBeginTime();

                if (seektime <= 0) {
                    seektime = 0;
                }
                LCPBCamera.getCameraParam().setOffsetTime(seektime);
            }

            if (mInPlayWindow != null) {
                Log.d("seekLCOpenPBByTime", mill + "   " + begin + "  " + nEnd);
                if ( mill > begin   && mill  < nEnd ) {
                    int seektime = mill - begin;
                    Log.d("seekLCOpenPBByTime", " seekTime  " + seektime + "  " + nEnd);
                    mInPlayWindow.seekAsync(seektime);
                } else {
                    if(controller != null){
                        controller.onSurfaceReady(cellId);
                    }
                    playPlayback(mInPlayWindow, LCPBCamera);
                }
            }
        }
    }

    /**
     * When count is below pageSize, walks the positions of page using the pageSize argument (1 in
     * single mode). Inside the range given by selectedIndex and the manager's own page size, it
     * plays unplayed, unsuppressed windows; elsewhere it stops recording and the stream. Otherwise
     * it visits only the positions of page selectedIndex and starts those with a URL that have not
     * streamed and are not suppressed.
     */
    public void refreshPages(int count, int selectedIndex, int pageSize, int page) {
        if(count  < pageSize) {
            int toc = (singleWindowMode? 1 :pageSize) * page;
            int _limit =(singleWindowMode? 1 :pageSize) * (page + 1);

            // Example: manager pageSize 4 and selectedIndex 1 keep positions 4 to 7 playing.
            int nStart = ( singleWindowMode? 1 : this.pageSize ) *selectedIndex;
            int nEnd = ( singleWindowMode? 1 : this.pageSize ) * (selectedIndex + 1);
            for (int i = toc; i < _limit; i++) {
                int index =getCellIndex(i);

                WindowSlot ws= getSlot(index);
                if (i >= nStart && i < nEnd) {
                    if(ws != null){
                        if(ws.window != null){
                            // isStreamPlayed keeps a window that already streamed from being
                            // started again.
                            if(!ws.window.isStreamPlayed() && !ws.suppressed) {
                                playByJson(ws.window,ws.url);

                                if(!TextUtils.isEmpty(windowSlots.get(index).brotherJson)) {
                                    ws.window.playBrotherWithJsonString(index, windowSlots.get(index).brotherJson);
                                }

                                if(this.isSwitcherOn(index)) {
                                    ws.window.switcherPlayer(false,false);
                                }
                                if(controller != null){
                                    controller.onSurfaceReady(index);
                                }
                            }
                        }
                    }
                } else {
                    if(ws != null){
                        if(ws.window != null){
                            if(ws.window.isRecording()) {
                                ws.window.stopRecord();
                            }
                            stopWindow(index,ws.window);
                        }
                    }
                }
            }
            return ;
        } else {
            int toc = ( singleWindowMode? 1 :this.pageSize) * selectedIndex;

            int _limit =(singleWindowMode? 1 :this.pageSize) * (selectedIndex + 1);

            for (int i = toc; i < _limit; i++) {
                int index = getCellIndex(i);

                WindowSlot ws= getSlot(index);

                if(ws != null){
                    if(ws.window != null){
                        // 检测窗口是否播放过
                        if(!ws.window.isStreamPlayed() && !ws.suppressed && !TextUtils.isEmpty(ws.url)) {
                            playByJson(ws.window,ws.url);
                            if(!TextUtils.isEmpty(windowSlots.get(index).brotherJson)) {
                                ws.window.playBrotherWithJsonString(index, windowSlots.get(index).brotherJson);
                            }

                            if(this.isSwitcherOn(index)) {
                                ws.window.switcherPlayer(false,false);
                            }
                            if(controller != null){
                                controller.onSurfaceReady(index);
                            }
                        }
                    }
                }
            }
            return ;
        }
    }

    /**
     * Moves playback from page currentPage to newPage. On the old page, recording stops, recorded
     * streams pause and other streams stop. On the new page, unplayed windows with a valid URL
     * either resume (recorded, unless resumeAllowed) or restart (live, unless suppressed).
     * gridType 1 and 2, the codes switchWindowMode sends to updatePlayState, do nothing. The
     * currentPage parameter shadows the field.
     */
    public void refreshPage(int newPage, int currentPage, int gridType) {
        if (gridType == 1 || gridType == 2) {
            return;
        }

        // Single-window mode treats each window as a page, so the range is a single position.
        int toc = ( singleWindowMode? 1 :pageSize) * currentPage;
        int _limit =(singleWindowMode? 1 :pageSize) * (currentPage + 1);

        for(int i = toc; i < _limit;i++){
            int playIndex = getCellIndex(i);
            WindowSlot ws = getSlot(playIndex);
            if(ws != null){
                if(ws.window != null ){
                    if(ws.window.isRecording()) {
                        ws.window.stopRecord();
                    }
                    // 回放特殊处理
                    if(!TextUtils.isEmpty(getUrl(playIndex)) && (getUrl(playIndex).contains("PBCamera") || getUrl(playIndex).contains("PbCamera"))){
                        ws.window.pause();
                    } else {
                        stopWindow(playIndex,ws.window);
                    }
                }
            }
        }

        int tocs = ( singleWindowMode? 1 :pageSize) * newPage;
        int _limits =(singleWindowMode? 1 :pageSize) * (newPage + 1);

        for(int i = tocs; i < _limits;i++){
            int index= getCellIndex(i);

            WindowSlot ws = getSlot(index);
            if(ws != null){
                if(ws.window != null ){
                    // 检测窗口是否播放过
                    if(!ws.window.isStreamPlayed()){
                        // 播放地址为有效信息
                        if(!TextUtils.isEmpty(getUrl(index)) && !JsonNull.INSTANCE.toString().equals(getUrl(index))){
                            if(getUrl(index).contains("PBCamera") || getUrl(index).contains("PbCamera")){

                                if(ws.resumeAllowed){
                                    continue;
                                }
                                ws.window.resume();
                            } else {
                                if(!ws.suppressed) {
                                    playByJson(ws.window,ws.url);
                                    if(!TextUtils.isEmpty(windowSlots.get(index).brotherJson)) {
                                        ws.window.playBrotherWithJsonString(index, windowSlots.get(index).brotherJson);
                                    }

                                    if(this.isSwitcherOn(index)) {
                                        ws.window.switcherPlayer(false,false);
                                    }
                                    if(controller != null){
                                        controller.onSurfaceReady(index);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean setSoundOn(int index, boolean on) {
        WindowSlot ws = getSlot(index);
        if(ws != null) {
            ws.soundOn = on ;
            return true;
        }
        return false ;
    }

    /**
     * Returns an empty string for an unknown cell; a known slot returns its brotherJson as stored.
     */
    public String getBrotherJson(int cell) {
        if (windowSlots.containsKey(cell)) {
            return windowSlots.get(cell).brotherJson;
        }
        Logger2.e("PlayWindowManager" , "index= " + cell + " is not exist");
        return "";
    }

}
