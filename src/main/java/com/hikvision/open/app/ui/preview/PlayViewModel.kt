/*
 * Drives one lazily created player through live preview, stream switching and time-ranged
 * playback, and reports results to the UI through LiveData. Each start method fills the shared
 * playConfig from the decode and private-data flags, builds request headers, sets status to
 * LOADING, and then runs player setup on the IO dispatcher. Errors in that setup are routed back
 * through onPlayerStatus as FAILED. The player's status and talk callbacks move status between
 * PLAYING, FAIL and STOP and post PlayResult values, while most control calls do nothing, or
 * return false, unless status is PLAYING. A successful startRecord sets recordPath, which
 * transVideo later copies into the external cache through FileTransClient, reporting progress as
 * 0, 1 or -1.
 */
package com.hikvision.open.app.ui.preview

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hikvision.hatomplayer.DefaultHatomPlayer
import com.hikvision.hatomplayer.PlayCallback
import com.hikvision.hatomplayer.PlayConfig
import com.hikvision.hatomplayer.core.CorrectType
import com.hikvision.hatomplayer.core.PlaceType
import com.hikvision.hatomplayer.core.PlaybackSpeed
import com.hikvision.hatomplayer.core.Quality
import com.hikvision.hatomplayer.util.FileUtil
import com.hikvision.hpsclient.WaterConfig
import com.hikvision.hpsclient.WaterOffset
import com.hikvision.open.app.model.PlayResult
import com.hikvision.open.app.model.PlayStatus
import com.hikvision.open.app.utils.FileTransClient
import com.hikvision.open.app.utils.RecordUtils
import com.hikvision.open.app.utils.AppContext
import com.hikvision.open.app.utils.TimeUtils
import com.hikvision.open.app.utils.launchOnUI
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class PlayViewModel : ViewModel(), PlayCallback.PlayStatusCallback, PlayCallback.VoiceTalkCallback {
    /**
     * Path of the latest recording. startRecord sets it only when the player accepts the path, and
     * transVideo replaces it with the copy's path after deleting the original file.
     */
    var recordPath = ""
    var url: String = ""
        private set
    /**
     * One calendar is reused for both playback bounds, so startPlayback sets its time immediately
     * before each formatting call.
     */
    private val formatCalendar = Calendar.getInstance()

    // status相关
    var status = PlayStatus.IDLE
        /**
         * Written only inside this class: LOADING when a start method runs, PLAYING on the first
         * SUCCESS callback, and STOP or FAIL from stopPlay and the callbacks. Nearly every control
         * method checks it before touching the player.
         */
        private set

    // 播放相关
    private val hatomPlayer by lazy { DefaultHatomPlayer() }
    /**
     * A single config object is mutated by every start method rather than recreated, so its
     * hardDecode value is what setDecodeThreads and setExpectedFrameRate check while playing.
     */
    private var playConfig = PlayConfig()
    /**
     * Passed to the player by each start method, so setSurfaceTexture must be called before
     * starting for the new surface to be used.
     */
    private var surfaceTexture: SurfaceTexture? = null
    var startTime: Long = 0L
        private set
    var endTime: Long = 0L
        private set
    /**
     * These two flags reach playConfig only when a start method runs. Changing them during
     * playback takes effect on the next start.
     */
    private var hardDecode = false
    private var privateDataFlag = false


    /**
     * Public and mutable; observers should use the read-only view declared next.
     */
    val playResult = MutableLiveData<PlayResult>()
    val playResultLiveData: LiveData<PlayResult> = playResult

    private val talkResult = MutableLiveData<PlayResult>()
    val talkResultLiveData: LiveData<PlayResult> = talkResult

    /**
     * Set to 0 when a transfer starts, 1 when it succeeds or the target already exists, and -1
     * when it fails.
     */
    private val transProgress = MutableLiveData<Int>()
    val transProgressLiveData: LiveData<Int> = transProgress
    private val client by lazy { FileTransClient() }

    /**
     * Builds the copy target as "<cache>/file/<name>", for example "/x/file/a.mp4" for a recording
     * named a.mp4 when the external cache is /x. If there is no external cache dir, the parent
     * becomes empty and the path starts with "/file/". mkdir creates only the last directory
     * level.
     */
    private fun buildFilePath(file: File): String {
        val fileParentPath = AppContext.context().externalCacheDir?.run { this.absolutePath } ?: ""
        val targetParent = File("$fileParentPath", "file")
        if (!targetParent.exists()) {
            targetParent.mkdir()
        }
        return "$fileParentPath/file/${file.name}"
    }

    /**
     * Returns false if init returns -1, or if startTrans returns -1, in which case the client is
     * also released. Otherwise it polls until the transfer completes, then cancels and releases
     * the client and returns true. It runs on the IO dispatcher through transVideo's flowOn.
     */
    private suspend fun uploadFile(video: File, filePath: String) =
        if (-1 == client.init())
            false
        else if (
            -1 == client.startTrans(video.absolutePath, filePath)
        ) {
            client.release()
            false
        }
        else {
            // 等待传输完成
            var progress = 0f
            // Polls with no pause between reads and exits only once the reported fraction reaches
            // 1 or more.
            while (progress < 1) {
                progress = client.getProgressPercent()
            }
            client.cancel()
            client.release()
            true
        }

    /**
     * Builds the same configuration as startPreview, but calls changeStream(quality) on the
     * existing player instead of start.
     */
    fun changeStream(quality: Quality, url: String) {
        this.url = url
        // 播放配置
        playConfig.secretKey = null // 没有秘钥可以为 null
        playConfig.privateData = privateDataFlag
        playConfig.hardDecode = hardDecode

        // 设置水印
        val subTitleList = mutableListOf<String>()
        val waterOffSet = mutableListOf<WaterOffset>().apply {
            add(WaterOffset(500, 160))
        }
        playConfig.waterConfig = WaterConfig(1, subTitleList, waterOffSet, 5, 35)
        // 水印字体文件
        val ttfPath = FileUtil.getExternalAppFilesPath() + "/font/songti.ttf"
        playConfig.ttfPath = ttfPath
        val header = HashMap<String, String>()
        header["token"] = "s"
        // The surface and callback are set on the calling thread before the IO block applies the
        // config and source.
        hatomPlayer.setSurfaceTexture(surfaceTexture)
        hatomPlayer.setPlayStatusCallback(this)
        // Set before the coroutine launches, so any callback arriving during setup sees LOADING.
        // That lets a failure pass the IDLE/STOP check in onPlayerStatus.
        status = PlayStatus.LOADING

        // Setup runs on IO. The catch runs in the collecting coroutine and reports FAILED with
        // code "-1", which stops playback and posts a failure result.
        launchOnUI {
            flow {
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setDataSource(this@PlayViewModel.url, header)
                hatomPlayer.changeStream(quality)
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    onPlayerStatus(PlayCallback.Status.FAILED, "-1")
                }
                .collect()
        }
    }

    /**
     * 预览
     */
    fun startPreview(url: String) {
        this.url = url
        // 播放配置
        playConfig.secretKey = null // 没有秘钥可以为 null
        playConfig.privateData = privateDataFlag
        playConfig.hardDecode = hardDecode

        // 设置水印
        val subTitleList = mutableListOf<String>()
        val waterOffSet = mutableListOf<WaterOffset>().apply {
            add(WaterOffset(500, 160))
        }
        playConfig.waterConfig = WaterConfig(1, subTitleList, waterOffSet, 5, 35)
        // 水印字体文件
        val ttfPath = FileUtil.getExternalAppFilesPath() + "/font/songti.ttf"
        playConfig.ttfPath = ttfPath
        hatomPlayer.setSurfaceTexture(surfaceTexture)
        hatomPlayer.setPlayStatusCallback(this)
        status = PlayStatus.LOADING
        val header = HashMap<String, String>()
        header["token"] = "s"

        launchOnUI {
            flow {
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setDataSource(this@PlayViewModel.url, header)
                hatomPlayer.start()
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    onPlayerStatus(PlayCallback.Status.FAILED, "-1")
                }
                .collect()
        }
    }

    /**
     * 回放
     */
    fun startPlayback(url: String, startTime: Long, endTime: Long) {
        this.url = url
        // Kept so callers can read the requested range. Only the formatted header strings are
        // passed to the player.
        this.startTime = startTime
        this.endTime = endTime
        // 播放配置
        playConfig.secretKey = null // 没有秘钥可以为 null
        playConfig.privateData = privateDataFlag
        playConfig.hardDecode = hardDecode

        // 设置水印
        val subTitleList = mutableListOf<String>()
        val waterOffSet = mutableListOf<WaterOffset>().apply { add(WaterOffset(500, 160)) }
        playConfig.waterConfig = WaterConfig(1, subTitleList, waterOffSet, 5, 35)
        // 水印字体文件
        val ttfPath = FileUtil.getExternalAppFilesPath() + "/font/songti.ttf"
        playConfig.ttfPath = ttfPath
        val header = HashMap<String, String>()
        // Both bounds are formatted into the startTime and endTime headers and sent alongside the
        // token header.
        formatCalendar.timeInMillis = startTime
        val startTimeStr = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(formatCalendar)
        header["startTime"] = startTimeStr

        formatCalendar.timeInMillis = endTime
        val endTimeStr = TimeUtils.calendarToyyyy_MM_dd_T_HH_mm_SSSZ(formatCalendar)
        header["endTime"] = endTimeStr
        header["token"] = "s"
        hatomPlayer.setSurfaceTexture(surfaceTexture)
        hatomPlayer.setPlayStatusCallback(this)
        status = PlayStatus.LOADING

        launchOnUI {
            flow {
                Log.e("csllog_hik", "开始播放")
                hatomPlayer.setPlayConfig(playConfig)
                hatomPlayer.setDataSource(this@PlayViewModel.url, header)
                hatomPlayer.start()
                emit(true)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    onPlayerStatus(PlayCallback.Status.FAILED, "-1")
                }
                .collect()
        }
    }

    /**
     * If the target already exists, the upload is skipped and recordPath is left unchanged, yet
     * progress still ends at 1. An upload failure throws, and the catch maps it to -1. onStart
     * posts 0 on the collector before any IO work starts.
     */
    fun transVideo() {
        launchOnUI {
            flow {
                val file = File("$recordPath")
                val filePath = buildFilePath(file)
                if (!FileUtil.isFileExists(filePath)) {
                    if (!uploadFile(file, filePath))
                        throw FileNotFoundException()
                    // The original is deleted only after a successful upload. A later call then
                    // finds the copy already present and skips the transfer.
                    FileUtil.deleteFile(recordPath)
                    recordPath = filePath
                }
                emit(true)
            }
                .flowOn(Dispatchers.IO)
                .onStart { transProgress.value = 0 }
                .catch { transProgress.value = -1 }
                .collect { transProgress.value = 1 }
        }
    }

    /**
     * 音频开关
     *
     * @param enable
     * @return
     */
    fun enableAudio(enable: Boolean) = if (status != PlayStatus.PLAYING) false
    else hatomPlayer.enableAudio(enable) == 0

    /**
     * 开启回调私有数据
     */
    fun setPrivateDataFlag(flag: Boolean) {
        // Read only by the start methods when they build playConfig.
        privateDataFlag = flag
    }

    /**
     * 设置播放画面
     */
    fun setSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        this.surfaceTexture = surfaceTexture
    }

    /**
     * 是否硬解
     */
    fun setHardDecode(hardDecode: Boolean) {
        this.hardDecode = hardDecode
    }

    /**
     * 暂停
     */
    fun pausePlay() =
        if (status != PlayStatus.PLAYING) false
        else {
            // Pausing leaves status at PLAYING, so resumePlay's check still passes afterwards.
            hatomPlayer.pause()
            true
        }

    /**
     * 恢复
     */
    fun resumePlay() =
        if (status != PlayStatus.PLAYING) false
        else {
            hatomPlayer.resume()
            true
        }

    /**
     * 停止播放
     */
    fun stopPlay() {
        // The early return makes repeated stops harmless; the FINISH and FAILED callbacks rely on
        // it. Status becomes STOP before the asynchronous stop, so gated controls refuse at once.
        if (status == PlayStatus.IDLE || status == PlayStatus.STOP) return
        status = PlayStatus.STOP
        launchOnUI {
            flow {
                hatomPlayer.stop()
                emit(Unit)
            }
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect()
        }
    }

    fun setPlaybackSpeed(speed: PlaybackSpeed) {
        if (status != PlayStatus.PLAYING) return
        hatomPlayer.setPlaybackSpeed(speed)
    }

    /**
     * When not playing, these return -1, 0L and -1L respectively instead of querying the player.
     */
    fun getFrameRate() = if (PlayStatus.PLAYING != status) -1 else hatomPlayer.frameRate
    fun getTotalTraffic() = if (PlayStatus.PLAYING != status) 0L else hatomPlayer.totalTraffic
    fun getOsdTime() = if (PlayStatus.PLAYING != status) -1L else hatomPlayer.osdTime

    /**
     * Posts through LiveData value assignment, which LiveData allows only on the main thread.
     */
    override fun onPlayerStatus(status: PlayCallback.Status, errorCode: String) {
        Log.e("csllog_hik", "播放回调: $status, $errorCode")
        when (status) {
            PlayCallback.Status.SUCCESS -> {
                // The first SUCCESS switches to PLAYING and posts a plain success. A SUCCESS while
                // already PLAYING posts success with an extra "1" argument, so observers can tell
                // the two cases apart.
                if (this.status != PlayStatus.PLAYING) {
                    this.status = PlayStatus.PLAYING
                    playResult.value = PlayResult(PlayCallback.Status.SUCCESS)
                } else {
                    playResult.value = PlayResult(PlayCallback.Status.SUCCESS, null, "1")
                }
            }
            PlayCallback.Status.FAILED -> {
                // FAILED is ignored once IDLE or STOP, such as after stopPlay or FINISH. stopPlay
                // must run before status becomes FAIL, because it sets STOP itself and skips only
                // IDLE and STOP.
                if (this.status != PlayStatus.IDLE && this.status != PlayStatus.STOP) {
                    stopPlay()
                    this.status = PlayStatus.FAIL
                } else {
                    return
                }
                playResult.value = PlayResult(PlayCallback.Status.FAILED, errorCode)
            }
            PlayCallback.Status.EXCEPTION -> {
                // Handled whatever the current status, and posted to observers as FAILED rather
                // than EXCEPTION.
                stopPlay()
                this.status = PlayStatus.FAIL
                playResult.value = PlayResult(PlayCallback.Status.FAILED, errorCode)
            }
            PlayCallback.Status.FINISH -> {
                stopPlay()
                // stopPlay already sets STOP when it runs; setting it again covers the case where
                // stopPlay returned early.
                this.status = PlayStatus.STOP
                playResult.value = PlayResult(PlayCallback.Status.FINISH)
            }
            else -> {

            }
        }
    }

    /**
     * A talk failure or exception closes the voice talk before posting. Unlike onPlayerStatus, an
     * exception is posted as EXCEPTION.
     */
    override fun onTalkStatus(status: PlayCallback.Status, errorCode: String) {
        when (status) {
            PlayCallback.Status.SUCCESS -> {
                talkResult.value = PlayResult(PlayCallback.Status.SUCCESS)
            }
            PlayCallback.Status.FAILED -> {
                closeVoiceTalk()
                talkResult.value = PlayResult(PlayCallback.Status.FAILED, errorCode)
            }
            PlayCallback.Status.EXCEPTION -> {
                closeVoiceTalk()
                talkResult.value = PlayResult(PlayCallback.Status.EXCEPTION, errorCode)
            }
            else -> {

            }
        }
    }

    /**
     * 鱼眼校正模式, 模式, 安装位置
     */
    fun setFishEyeMode(@CorrectType correctType: Int, @PlaceType placeType: Int) =
        if (PlayStatus.PLAYING != status) false
        else hatomPlayer.setFishEyeMode(correctType, placeType) == 0

    /**
     * 鱼眼校正开关
     *
     *@param enable
     */
    fun setFishEyeEnabled(enable: Boolean) =
        if (PlayStatus.PLAYING != status) false
        else hatomPlayer.setFishEyeEnable(enable) == 0

    /**
     * 鱼眼校正处理
     */
    fun handleFishEyeCorrect(
        surface: Boolean,
        odata0: Float,
        odata1: Float,
        odata2: Float,
        odata3: Float
    ) = if (PlayStatus.PLAYING != status) false
    else hatomPlayer.handleFishEyeCorrect(surface, odata0, odata1, odata2, odata3) == 0

    // 电子放大
    fun openDigitalZoom(original: Rect, current: Rect) =
        if (PlayStatus.PLAYING != status) false
        else hatomPlayer.openDigitalZoom(original, current) == 0

    /**
     * 关闭电子放大
     */
    fun closeDigitalZoom() =
        if (PlayStatus.PLAYING != status) false
        else hatomPlayer.closeDigitalZoom() == 0

    /**
     * 设置解码线程数
     */
    fun setDecodeThreads(threadNum: Int) =
        if (PlayStatus.PLAYING != status) false
        else if (playConfig.hardDecode) false
        else hatomPlayer.setDecodeThreadNum(threadNum) == 0

    // 其他功能
    /**
     * 设置期望帧率
     */
    fun setExpectedFrameRate(frameRate: Float) =
        if (PlayStatus.PLAYING != status) false
        else if (playConfig.hardDecode) false
        else hatomPlayer.setExpectedFrameRate(frameRate) == 0

    /**
     * 设置fec配置参数
     */
    fun setOriginalFecParam(horizontal: Float, vertical: Float, windowSize: Int, depth: Int) {
        // These parameters are applied only while playing and are dropped silently otherwise.
        if (PlayStatus.PLAYING != status) return
        hatomPlayer.setOriginalFECParam(horizontal, vertical, windowSize, depth)
    }

    fun setPrivateRatio(ratio: Float) {
        if (PlayStatus.PLAYING != status) return
        // Passes the ratio straight to the player's setPrivateFatio, and only while playing.
        hatomPlayer.setPrivateFatio(ratio)
    }

    /**
     * 录像
     */
    fun startRecord() = if (status != PlayStatus.PLAYING) false
    else {
        // A new path comes from RecordUtils on each call. It is stored in recordPath only if the
        // player returns 0, so a failed start keeps the previous path.
        val path = RecordUtils.recordPath(AppContext.context())
        val result = hatomPlayer.startRecord(path) == 0
        if (result) this.recordPath = path
        result
    }

    fun stopRecord() {
        // Like the other controls, this stops recording only while status is PLAYING.
        if (status != PlayStatus.PLAYING) return
        hatomPlayer.stopRecord()
    }

    /**
     * Not gated on status. It is called from onTalkStatus on talk failure, and runs stopVoiceTalk
     * on the IO dispatcher.
     */
    fun closeVoiceTalk() {
        launchOnUI {
            withContext(Dispatchers.IO) {
                hatomPlayer.stopVoiceTalk()
            }
        }
    }
}
