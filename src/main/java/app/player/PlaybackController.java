/*
 * Turns player commands addressed by window index into calls on the LCOpenSDK_PlayWindow that
 * PlayWindowManager holds for that index, or into manager calls for per-index state such as pause
 * and suppression flags. Many methods look the window up and do nothing, or return a fallback,
 * when none is bound; others call it directly and so need a bound window. Stopping through
 * startPlay or restartPlay marks the window suppressed, and restorePlayback replays the manager's
 * stored url and brother json for the index and clears that mark.
 */
package app.player;

import android.text.TextUtils;

import app.player.cell.CellTouchHandler;
import com.lechange.opensdk.LCOpenSDK_PlayWindow;

/**
 * 播放器命令接口，转发到 PlayWindowManager
 */
public class PlaybackController {

    /**
     * Owns the windows, stream data and per-index flags that every method here reads or changes.
     */
    PlayWindowManager manager;

    public PlaybackController(PlayWindowManager manager) {
        this.manager = manager;
    }

    /**
     * 设置解码引擎
     */
    public void setDecodeEngine2(int playWindowIndex, int engine) {
        // An unbound index is ignored silently, the same guard the other optional setters below
        // use.
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).setDecodeEngine(engine);
    }

    /**
     * 设置解密key
     */
    public void setKey2(int playWindowIndex, String strKey) {
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).setKey(strKey);
    }

    /**
     * 设置标识
     */
    public void setIdentity2(int playWindowIndex) {
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).setIdentity();
    }

    /**
     * The flag goes to the manager's log configuration; no window is touched.
     */
    public void setMute(boolean logEnable) {
        manager.configureLog(logEnable);
    }

    /**
     * The value goes straight to the manager; no window is looked up here.
     */
    public void setSplitMode(int logEnable) {
        manager.noop(logEnable);
    }

    /**
     * 设置播放速度
     */
    public void setPlaySpeed2(int playWindowIndex, float value) {
        // No null check, so an index with no bound window throws NullPointerException.
        manager.getWindow(playWindowIndex).setPlaySpeed(value);
    }

    /**
     * 设置增强模式
     */
    public void setEnhanceMode(int playWindowIndex, int sEnhanceMode) {
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).setSEnhanceMode(sEnhanceMode);
    }

    /**
     * 用于播放器功能回调
     */
    public void setDisplayEntity(CellTouchHandler callback) {
        manager.setController(callback);
    }

    /**
     * 停止当前窗口并标记状态
     */
    public int startPlay(int playWindowIndex) {
        LCOpenSDK_PlayWindow window = manager.getWindow(playWindowIndex);
        if (window != null) {
            // The stop comes before the suppression mark, so the mark is only set once stopWindow
            // has returned.
            manager.stopWindow(playWindowIndex, window);
            manager.setSuppressed(playWindowIndex, true);
        }
        // Returns 0 in every case, including when no window was bound and nothing was stopped.
        return 0;
    }

    /**
     * 停止当前窗口并标记状态
     * @param playWindowIndex 播放器索引
     */
    public void restartPlay(int playWindowIndex) {
        // Same steps as startPlay without a return value; an unbound index is a no-op.
        LCOpenSDK_PlayWindow window = manager.getWindow(playWindowIndex);
        if (window != null) {
            manager.stopWindow(playWindowIndex, window);
            manager.setSuppressed(playWindowIndex, true);
        }
    }

    /**
     * 停止音频
     */
    public int stopAudio(int playWindowIndex) {
        LCOpenSDK_PlayWindow window = manager.getWindow(playWindowIndex);
        if (window != null) {
            return window.stopAudio();
        }
        // -1 signals that no window is bound; otherwise the SDK's own stopAudio result is
        // returned.
        return -1;
    }

    /**
     * 停止录像
     */
    public int stopRecord3(int playWindowIndex) {
        // Needs a bound window; with none it throws NullPointerException.
        return manager.getWindow(playWindowIndex).stopRecord();
    }

    /**
     * 拿到取流链接信息，准备播放
     */
    public void openStream(int playWindowIndex, LCOpenSDK_PlayWindow surfaceView, String data) {
        // Opens with isSupport false; openStreamWithFlag passes it explicitly.
        openStreamWithFlag(playWindowIndex, surfaceView, data, false);
    }

    /**
     * 拿到取流链接信息，准备播放
     */
    public void openStreamWithFlag(int playWindowIndex, LCOpenSDK_PlayWindow surfaceView, String data, boolean isSupport) {
        manager.playWindow(playWindowIndex, surfaceView, data, isSupport);
    }

    public void clearAll() {
        manager.stopAllWindows();
    }

    /**
     * Only audio is stopped across windows; stopping the windows themselves is done by clearAll.
     */
    public void destroyAll() {
        manager.stopAllAudio();
    }

    /**
     * 获取窗口的放大倍数
     */
    public float getScale2(int playWindowIndex) {
        if (manager.getWindow(playWindowIndex) != null)
            return manager.getWindow(playWindowIndex).getScale();
        // 1 means no magnification and is reported when no window is bound.
        return 1;
    }

    public boolean isPlaying(int playWindowIndex) {
        return manager.isWindowBusy(playWindowIndex);
    }

    public boolean isOpened(int playWindowIndex) {
        // True as soon as a window is bound at the index, even if it is stopped or paused;
        // isPlaying asks the manager's busy state instead.
        return manager.getWindow(playWindowIndex) != null;
    }

    public boolean hasStreamPlayed(int index){
        if (manager.getWindow(index) != null)
            return manager.getWindow(index).isStreamPlayed();
        // No bound window means no stream can have played.
        return false;
    }

    public void bindWindow(int playWindowIndex, LCOpenSDK_PlayWindow surface) {
        manager.bindWindow(playWindowIndex, surface);
    }


    public void updatePosition(int playWindowIndex, int displayWidth, int displayHeight) {
        manager.refreshPage(playWindowIndex, displayWidth, displayHeight);
    }


    public void selectRegion(int playWindowIndex, int x, int y, int scale) {
        manager.refreshPages(playWindowIndex, x, y, scale);
    }


    /**
     * 开启电子放大模式
     */
    public void beginZoom(int playWindowIndex) {
        // Zoom runs as beginZoom, then zoom for each new scale, then endZoom; each step ignores an
        // unbound index.
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).doEZoomBegin();
    }

    /**
     * 关闭电子放大模式
     */
    public void endZoom(int playWindowIndex) {
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).doEZoomEnd();
    }

    /**
     * 设置电子放大大小
     */

    public void zoom(int playWindowIndex, float scale) {
        if (manager.getWindow(playWindowIndex) != null)
            manager.getWindow(playWindowIndex).doEZooming(scale);
    }

    public void onWindowMaximized(int playWindowIndex, int startX, int startY) {
        manager.pauseOtherWindows(playWindowIndex, startX, startY);
    }

    public void onWindowResumed(int playWindowIndex, int startX, int startY) {
        manager.resumeOtherWindows(playWindowIndex, startX, startY);
    }

    /**
     * 开始平移
     */
    public boolean beginTranslate(int playWindowIndex) {
        app.log.Logger2.log("26499", "onTranslateBegin index:" + playWindowIndex);
        LCOpenSDK_PlayWindow window = manager.getWindow(playWindowIndex);
        // Returns false for an unbound index; otherwise the SDK's answer on whether translation
        // began.
        if (window == null) return false;

        return window.doTranslateBegin();
    }

    /**
     * 结束平移
     */
    public boolean endTranslate(int playWindowIndex) {

        // Unlike beginTranslate there is no null check, so this pairs with a successful
        // beginTranslate on a bound window.
        return manager.getWindow(playWindowIndex).doTranslateEnd();
    }

    /**
     * 平移
     */
    public void translate(int playWindowIndex, float offsetX, float offsetY) {
        manager.getWindow(playWindowIndex).doTranslating(offsetX, offsetY);
    }

    /**
     * 暂停播放
     */
    public void pausePlay(int playWindowIndex) {
        // pause() runs before the paused flag is set, so if pause throws the flag stays unchanged;
        // needs a bound window.
        manager.getWindow(playWindowIndex).pause();
        // 记录暂停状态
        manager.setPaused(playWindowIndex, true);
    }

    /**
     * 恢复播放
     */
    public void restorePlayback(int playWindowIndex) {
        if (manager.getWindow(playWindowIndex) != null) {
            // Replays the stored url first, then the brother stream, then notifies the controller,
            // and clears the suppression set by startPlay or restartPlay last; an unbound index
            // does nothing.
            manager.playByJson(manager.getWindow(playWindowIndex), manager.getUrl(playWindowIndex));
            // TextUtils.isEmpty treats null and an empty string alike, so either skips the brother
            // stream.
            if (!TextUtils.isEmpty(manager.getBrotherJson(playWindowIndex))) {
                manager.getWindow(playWindowIndex).playBrotherWithJsonString(playWindowIndex, manager.getBrotherJson(playWindowIndex));
            }
            manager.getController().onSurfaceReady(playWindowIndex);
            manager.setSuppressed(playWindowIndex, false);
        }
    }


    /**
     * 启动音频
     */
    public int startAudio(int playWindowIndex) {
        // Needs a bound window; returns the SDK's playAudio result.
        return manager.getWindow(playWindowIndex).playAudio();
    }

    public void openBrotherStream(int playWindowIndex, LCOpenSDK_PlayWindow surface, String data) {
        openBrotherStreamWithFlag(playWindowIndex, surface, data, false);
    }

    public void openBrotherStreamWithFlag(int playWindowIndex, LCOpenSDK_PlayWindow surface, String data, boolean isSupport) {
        // The brother stream goes through the manager's replaceWindow rather than playWindow.
        manager.replaceWindow(playWindowIndex, surface, data, isSupport);
    }

    /**
     * 继续播放
     */
    public int resumePlay(int playWindowIndex) {
        // The paused flag is cleared only after resume() returns, and 0 is returned in every case.
        manager.getWindow(playWindowIndex).resume();
        // 清除暂停状态
        manager.setPaused(playWindowIndex, false);
        return 0;
    }

    /**
     * seek播放
     */
    public void seekTo(int playWindowIndex, long time) {
        manager.seekWindow(playWindowIndex, time);
    }

    public void setGlobalMute(boolean mute) {
        // The mute flag is stored through the manager's setRecordAllowed.
        manager.setRecordAllowed(mute);
    }

}
