/*
 * Plays a device's local recording segments in an LCOpenSDK play window, one segment at a time.
 * initView creates the window, reads the DHCameraInfo extra and asks the view model for records.
 * When dHCameraRecordInfoLiveData emits, startPlayback starts segment 0, and onPlayFinished walks
 * viewModel.playPosition through pageData. SDK callbacks are posted to the UI thread with
 * runOnUiThread. They share isPlaying, isSeeking, isReplayPending and playParams with the button
 * and seek bar handlers, while orientation requests are applied to the layout in
 * onConfigurationChanged.
 */
package com.brirafen.admin.view.activity.function.play

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPlayDeviceMonitorBinding
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.DHCameraRecordInfo
import com.brirafen.admin.db.bean.play.LCPlayParams
import com.brirafen.admin.utils.ext.isLegacyAndroid
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.ocr.util.DimensionUtils
import com.brirafen.ocr.util.LogUtils2
import com.lechange.opensdk.LCOpenSDK_EventListener
import com.lechange.opensdk.LCOpenSDK_PlayWindow

class PlayDeviceMonitorActivity :
    BaseDataBindingVMActivity<PlayDeviceMonitorViewModel, ActivityPlayDeviceMonitorBinding>() {

    // 竖屏
    private val ORIENT_PORTRAIT = 1

    // 横屏
    private val ORIENT_LANDSCAPE = 0
    /**
     * Tracks the orientation last requested, not the one read from the configuration; only the
     * llFullscreen click changes it.
     */
    private var orientationMode = ORIENT_PORTRAIT

    /**
     * Captured in initView before any flags are changed, so portrait mode can put back the bars
     * the page started with.
     */
    private var systemUiVisibilityBackup = 0

    private var playWindow: LCOpenSDK_PlayWindow? = null
    /**
     * Set by onPlayBegan and onPlayFinished and flipped by the pause button; onResume reads it to
     * decide whether to resume.
     */
    private var isPlaying = false

    /**
     * Assigned only in startPlayback, so onDestroy and the seek handler check isInitialized in
     * case no segment was ever started.
     */
    private lateinit var playParams: LCPlayParams

    //播放滑动条
    private var isSeeking = false

    private lateinit var dhCameraInfo: DHCameraInfo

    //是否已经播放完成待播放
    private var isReplayPending = false

    //按当前横竖屏调整播放区域和系统栏
    private fun updateLayoutForOrientation() {
        if (orientationMode == ORIENT_PORTRAIT) {
            showTitleBar()
            binding.frLiveWindow.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionUtils.toPixels(220f).toInt()
                )
            binding.rlFullSetting.visibility = View.GONE
            // Restoring the backup clears the immersive, fullscreen and hide-navigation flags set
            // in landscape.
            window.decorView.systemUiVisibility = systemUiVisibilityBackup
        } else {
            hideTitleBar()
            binding.frLiveWindow.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            binding.rlFullSetting.visibility = View.VISIBLE
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Checks the record data, builds playParams for pageData[position], sizes the seek bar and
     * starts playback; on any failed check it shows a toast and closes the activity, and position
     * must be a valid index into pageData.
     */
    private fun startPlayback(info: DHCameraRecordInfo, position: Int) {
        val cloudRecordInfo = info.videoLocalRecordInfo
        val pageData = cloudRecordInfo?.pageData
        if (pageData.isNullOrEmpty()) {
            showToast("未查询到视频片段")
            finish()
            return
        }
        if (info.videoLocalRecordInfo == null) {
            showToast("未获取到记录请重试一次")
            finish()
            return
        }
        if (info.getlechangeTokenInfo?.token.isNullOrEmpty()) {
            showToast("播放token不能为空")
            finish()
            return
        }
        val cloudRecord = info.videoLocalRecordInfo ?: return
        val playInfo = info.getlechangeTokenInfo?.token ?: ""
        playParams = LCPlayParams(
            playToken = playInfo,
            deviceSn = dhCameraInfo.deviceId,
            channelID = dhCameraInfo.channelId.toInt(),
            fileId = cloudRecord.pageData[position].recordId,
            startTime = cloudRecord.pageData[position].beginTime.toLong() / 1000,
            endTime = cloudRecord.pageData[position].endTime.toLong() / 1000,
            offsetTime = cloudRecord.pageData[position].offsetTime?.toIntOrNull() ?: 0,
            isCloud = false
        )
        // The bar spans the segment length in seconds, for example 5600 - 5000 = 600.
        binding.seekBar.max = (playParams.endTime - playParams.startTime).toInt()
        if (playParams.isCloud) {
            // Record type 1000 and a one-day timeout, as the playback camera of the other
            // monitor screen uses; the device serial is the decrypt key, as for RTSP playback.
            playWindow?.playCloud(
                playParams.playToken,
                playParams.deviceSn,
                playParams.channelID.toString(),
                playParams.deviceSn,
                playParams.fileId,
                1000,
                playParams.offsetTime,
                24 * 3600
            )
        } else {
            playWindow?.playRtspPlayback(
                playParams.playToken,
                playParams.deviceSn,
                playParams.channelID,
                playParams.deviceSn,
                playParams.fileId,
                playParams.startTime,
                playParams.endTime,
                playParams.offsetTime,
                true
            )
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Each emission plays segment 0 of the new record info.
        viewModel.dHCameraRecordInfoLiveData.observe(this) { info ->
            startPlayback(info, 0)
        }
    }

    override fun initView() {
        setToolbarBackground(this)
        // 获取当前页面的系统UI可见性标志
        systemUiVisibilityBackup = window.decorView.systemUiVisibility
        // The title bar stays hidden on the legacy path, which returns before the window, the
        // layout and every listener below are set up.
        hideTitleBar()
        if (isLegacyAndroid()) {
            showToast("版本过低无法播放，请尝试其它手机播放")
            return
        } else {
            // 初始化播放窗口
            playWindow = LCOpenSDK_PlayWindow()
            // The cast throws if the "data" extra is missing or is not a DHCameraInfo.
            val data: DHCameraInfo = intent.getSerializableExtra("data") as DHCameraInfo
            viewModel.getVideoLocalRecords(data.deviceId, data.channelId, data.beginTime ?: "")
            binding.tvOperationTime.text = "操作时间:" + data.beginTime
            dhCameraInfo = data

            // orientationMode starts as portrait, so this shows the title bar and gives the play
            // area its fixed height.
            updateLayoutForOrientation()

            // 输入默认参数
            playWindow?.initPlayWindow(getActivityContext(), binding.frLiveWindowContent, 0)
            playWindow?.setWindowListener(object : LCOpenSDK_EventListener() {
                // Runs on an SDK thread; view changes and isPlaying are posted to the UI thread,
                // and the spinner started in initView stops here.
                override fun onPlayBegan(windowId: Int) {
                    super.onPlayBegan(windowId)
                    LogUtils2.logError("onPlayBegan", windowId.toString())
                    runOnUiThread {
                        isPlaying = true
                        binding.progressBar.cancelAnimator()
                        binding.progressBar.visibility = View.GONE
                        binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                    }
                }

                // Advances while a later segment exists: with 3 segments and playPosition 1, 2 > 1
                // so index 2 plays; at index 2 the test fails and isReplayPending is set for the
                // pause button.
                override fun onPlayFinished(windowId: Int) {
                    super.onPlayFinished(windowId)
                    runOnUiThread {
                        isPlaying = false
                        binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                        val recordInfo =
                            viewModel.dHCameraRecordInfoLiveData.value!!.videoLocalRecordInfo!!
                        if (recordInfo.pageData.size - 1 > viewModel.playPosition) {
                            viewModel.playPosition++
                            startPlayback(
                                viewModel.dHCameraRecordInfoLiveData.value!!,
                                viewModel.playPosition
                            )
                            isReplayPending = false
                        } else {
                            isReplayPending = true
                        }
                    }
                }

                override fun onPlayerResult(windowID: Int, status: String?, type: Int) {
                    super.onPlayerResult(windowID, status, type)
                    LogUtils2.logError("onPlayerResult", "$windowID $status, $type")
                    // Decides per type whether the status is a failure: type 0 and 1 use fixed
                    // status sets, type 5 flags any status outside its four listed values, type 99
                    // always flags, and other types never do.
                    val shouldShowToast = when (type) {
                        0 -> status in setOf("0", "1", "3", "7")
                        1 -> status in setOf("0", "4", "7", "11", "14")
                        5 -> !(status == "1000" || status == "0" || status == "2000" || status == "4000")
                        99 -> true
                        else -> false
                    }
                    if (shouldShowToast) {
                        runOnUiThread {
                            showToast("播放失败")
                        }
                    }
                }

                override fun onPlayerTime(windowId: Int, time: Long) {
                    super.onPlayerTime(windowId, time)
                    LogUtils2.logError(
                        "onPlayerTime",
                        "onPlayerTime: index= " + windowId + " , time= " + time
                    )

                    runOnUiThread {
                        // While the user drags, the thumb is left alone so callbacks don't pull it
                        // away from the finger.
                        if (!isSeeking) {
                            // 回放正常播放时，更新当前的相对时间
                            binding.seekBar.progress = (time - playParams.startTime).toInt()
                        }
                    }
                }
            })
            playWindow?.openTouchListener()
        }
        //全屏点击监听
        binding.llFullscreen.setOnClickListener {
            // Only the requested orientation changes here; the layout follows when
            // onConfigurationChanged runs.
            if (orientationMode == ORIENT_PORTRAIT) {
                orientationMode = ORIENT_LANDSCAPE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                orientationMode = ORIENT_PORTRAIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        //全屏返回
        binding.ivFullBack.setOnClickListener {
            onBackPressed()
        }
        //全屏退出
        binding.tvFullOut.setOnClickListener {
            // Reuses the fullscreen toggle, which in landscape switches back to portrait.
            binding.llFullscreen.performClick()
        }
        //视频暂停开始
        binding.llPalyPause.setOnClickListener {
            // The icon changes at once; isPlaying is flipped at the end of the handler either way.
            if (isPlaying) {
                binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_play)
                playWindow?.pause()
            } else {
                binding.ivPalyPause.setImageResource(R.mipmap.lc_demo_live_video_icon_h_pause)
                // After the last segment has finished, pressing play restarts from the first
                // segment instead of resuming.
                if (isReplayPending) {
                    viewModel.playPosition = 0
                    startPlayback(
                        viewModel.dHCameraRecordInfoLiveData.value!!,
                        viewModel.playPosition
                    )
                    isReplayPending = false
                } else {
                    playWindow?.resume()
                }
            }
            isPlaying = !isPlaying
        }
        // The spinner keeps turning until onPlayBegan cancels it.
        binding.progressBar.startSpin()
        //播放滑动条监听
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils2.logError("onStopTrackingTouch", seekBar?.progress.toString())
                // Seek bar progress is seconds since the segment start, so the segment start is
                // added to get the absolute time used by playRtspPlayback.
                val segmentStart = if (::playParams.isInitialized) playParams.startTime else 0L
                // Before any segment has started, the offset is sent with a start of 0.
                playWindow?.seek((seekBar?.progress ?: 0).toLong() + segmentStart)
                isSeeking = false
            }
        })
    }

    //横屏时返回先退出全屏
    override fun onBackPressed() {
        // In landscape, back first leaves fullscreen by reusing the toggle; only a portrait back
        // press leaves the page.
        if (orientationMode == ORIENT_PORTRAIT) {
            super.onBackPressed()
        } else {
            binding.llFullscreen.performClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stop call matches the isCloud flag that chose the start call, and it is skipped when
        // playback never started.
        if (::playParams.isInitialized) {
            if (playParams.isCloud) {
                playWindow?.stopCloud()
            } else {
                playWindow?.stopRtspPlayback()
            }
        }
        // The listener is detached before the window is released, so its callbacks no longer reach
        // this activity.
        playWindow?.setWindowListener(null)
        playWindow?.uninitPlayWindow()
    }

    override fun onPause() {
        super.onPause()
        // Always pauses; playback is resumed in onResume only if it was playing, so a video the
        // user paused stays paused.
        playWindow?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (isPlaying) {
            playWindow?.resume()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_play_device_monitor
    override fun getTitleText(): CharSequence = "视频监控"
}
